/*
 * Binds an array of weather alerts into RecyclerView rows. Each row shows the sender, event and
 * description, with "N/A" for empty strings. It also shows a status found by comparing the current
 * time with the alert's start and end, the formatted start and end times, and one inflated tag
 * view per tag.
 */
package com.garbeto.weather.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garbeto.weather.R;
import com.garbeto.weather.data_classes.Alert;
import com.garbeto.weather.functions;

import java.util.Calendar;
import java.util.Date;

public class AlertsListAdapter extends RecyclerView.Adapter<AlertsListAdapter.ViewHolder> {
    Context context;
    Alert[] alerts;

    public AlertsListAdapter(Context context, Alert[] alerts) {
        this.context = context;

        // A null array is replaced by an empty one, so getItemCount returns 0 and onBindViewHolder
        // never indexes a null array.
        if (alerts == null) {
            alerts = new Alert[0];
        }
        this.alerts = alerts;
    }

    // Creates a new view for a recycler view item
    @NonNull
    @Override
    public AlertsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.alert_layout, parent, false);

        return new AlertsListAdapter.ViewHolder(v);
    }

    // Replaces the content for a recycler view item
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Alert alert = alerts[position];

        // Set data
        holder.getSourceTxt().setText(alert.getSender_name().equals("") ? "N/A" : alert.getSender_name());
        holder.getEventTxt().setText(alert.getEvent().equals("") ? "N/A" : alert.getEvent());
        holder.getDescriptionTxt().setText(!alert.getDescription().equals("") ? alert.getDescription() : "N/A");

        // The current time is read once per bind, so the status and both time labels are judged
        // against the same instant.
        Date currentDate = Calendar.getInstance().getTime();

        setStatus(currentDate, alert, holder.getStatusTxt(), holder.getStatusIcon());
        // Start and end are Unix seconds; multiplying by 1000L gives the milliseconds Date expects
        // (1700000000 becomes 1700000000000), and the long literal keeps the product in long
        // arithmetic.
        holder.getStartTxt().setText(functions.setTime(context, currentDate, new Date(alert.getStart() * 1000L), null, true));
        holder.getEndTxt().setText(functions.setTime(context, currentDate, new Date(alert.getEnd() * 1000L), null, true));

        addTags(alert, holder.getTagsLL());
    }

    // Adds every tag that the alert has (ex. heat, weather, etc...)
    private void addTags(Alert alert, LinearLayout tagsContainer) {
        // Remove tags left over from a recycled view
        tagsContainer.removeAllViews();

        // With no tags the container stays empty, because removeAllViews has already cleared any
        // views left from a recycled row.
        if (alert.getTags() == null) return;

        for (String tag : alert.getTags()) {
            // The view is inflated without a parent, so the container's default layout params
            // apply when addView attaches it.
            View v = LayoutInflater.from(context).inflate(R.layout.tag_view, null); // Get the tag view
            ((TextView) v.findViewById(R.id.tagNameTxt)).setText(tag); // Set the tag name

            tagsContainer.addView(v); // Add the tag view
        }
    }

    // Set status text and icon background
    private void setStatus(Date currentDate, Alert alert, TextView statusTxt, View statusIcon) {
        // Milliseconds are converted to seconds to match the alert's start and end. For example,
        // at 1000 s an alert starting at 1200 is upcoming, one ending at 900 has ended, and times
        // equal to start or end count as started.
        long currentSeconds = currentDate.getTime() / 1000L;

        if (currentSeconds < alert.getStart()) { // Upcoming
            statusTxt.setText(R.string.status_upcoming);
            statusIcon.setBackgroundResource(R.drawable.status_upcoming);
        }
        else if (currentSeconds > alert.getEnd()) { // Ended
            statusTxt.setText(R.string.status_ended);
            statusIcon.setBackgroundResource(R.drawable.status_ended);
        }
        else { // Started
            statusTxt.setText(R.string.status_started);
            statusIcon.setBackgroundResource(R.drawable.status_started);
        }
    }

    @Override
    public int getItemCount() {
        return alerts.length;
    }

    /**
     * The holder caches no child views; every getter calls findViewById on itemView again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public TextView getSourceTxt() {
            return itemView.findViewById(R.id.sourceTxt);
        }

        public TextView getEventTxt() {
            return itemView.findViewById(R.id.eventTxt);
        }

        public TextView getDescriptionTxt() {
            return itemView.findViewById(R.id.descriptionTxt);
        }

        public TextView getStartTxt() {
            return itemView.findViewById(R.id.startTxt);
        }

        public TextView getEndTxt() {
            return itemView.findViewById(R.id.endTxt);
        }

        public TextView getStatusTxt() {
            return itemView.findViewById(R.id.statusTxt);
        }

        public View getStatusIcon() {
            return itemView.findViewById(R.id.statusIcon);
        }

        public LinearLayout getTagsLL() {
            return itemView.findViewById(R.id.tagsLL);
        }
    }
}
