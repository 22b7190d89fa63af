package com.garbeto.weather.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garbeto.weather.HourlyActivity;
import com.garbeto.weather.R;
import com.garbeto.weather.data_classes.Hourly;
import com.garbeto.weather.functions;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows 24 hourly rows, either as full rows that open HourlyActivity or as time-only rows used as
 * a selector.
 */
public class HourlyListAdapter extends RecyclerView.Adapter<HourlyListAdapter.ViewHolder> {
    Hourly[] hourlyList;
    Context context;
    long dt;
    /**
     * Milliseconds, compared against hour start times. It stays -1 in time-only mode, where it is
     * never read.
     */
    long current = -1;

    int selected;
    ViewHolder[] Views;
    HourlyActivity hourlyActivity;
    boolean onlyTime;

    String degree = "°";

    // Normal constructor
    public HourlyListAdapter(Hourly[] hourlyList, Context context, long dt, long current) {
        this.context = context;
        this.hourlyList = UpdateList(hourlyList);
        this.dt = dt;
        this.current = current; // Current time in milliseconds
    }

    // Only time constructor
    public HourlyListAdapter(Hourly[] hourlyList, Context context, boolean onlyTime, int lastOpen, HourlyActivity hourlyActivity) {
        this.context = context;
        this.hourlyList = UpdateList(hourlyList);
        this.onlyTime = onlyTime;
        this.selected = lastOpen;
        this.hourlyActivity = hourlyActivity;
        // Sized from the trimmed list, so it always has 24 slots.
        Views = new ViewHolder[this.hourlyList.length];
    }

    // Keep the 24 entries that follow the first one
    private Hourly[] UpdateList(Hourly[] hourlyList) {
        Hourly[] temp = new Hourly[24];

        for (int i = 0; i < temp.length; i++) temp[i] = hourlyList[i + 1];

        return temp;
    }

    // Creates a new view for a recycler view item
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hourly_list_layout, parent, false);

        return new ViewHolder(v);
    }

    // Replaces the content for a recycler view item
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        Hourly data = hourlyList[position];

        // Set correct format according to the phone settings
        String format = DateFormat.is24HourFormat(context) ? "H:mm" : "h:mm a";

        SimpleDateFormat SDF = new SimpleDateFormat(format);

        String time = SDF.format(new Date(data.getDt() * 1000L)); // Get time from the unix time stamp

        holder.getTimeTxt().setText(time); // Set time

        if (!onlyTime) { // Normal view

            // Hours that started before current are shown at half opacity.
            if (data.getDt() * 1000L < current) { // Careful! We need to multiply by 1000 to get the same time format as current
                dimView(holder);
            }
            else { // Make sure we undim all other elements
                // A recycled holder may still be dimmed, so restore full opacity.
                normalView(holder);
            }

            String temp = Round(data.getTemp()) + degree;

            holder.getTemp().setText(temp); // Set temperature

            holder.getIcon().setImageResource(functions.setIcon(context, data.getWeather().getIcon())); // Set icon

            // Launch HourlyActivity with this specific item on click
            holder.getView().setOnClickListener(v -> {
                Intent intent = new Intent(context, HourlyActivity.class);

                // Send the position of the hour and the dt
                intent.putExtra("position", position);
                intent.putExtra("dt", dt);

                context.startActivity(intent);
            });
        }
        else { // Only show time so the user can select and see what the current position is
            // Hide unwanted views for a better minimalistic view
            holder.getIcon().setVisibility(View.GONE);
            holder.getTemp().setVisibility(View.GONE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.getTimeTxt().getLayoutParams();
            // setMargins takes pixels, not dp.
            params.setMargins(10, 20, 10, 20);

            // Store the holder before select or deselect, because both look it up by position.
            Views[position] = holder;

            // Both branches restyle the row, because a recycled holder may still carry the
            // selected look.
            if (selected == position) { // Select the view if it is selected so we can see what the current position is
                select(selected);
            }
            else {
                deselect(position);
            }

            holder.getTimeTxt().setLayoutParams(params);

            // Set the current position on click to let the main activity know
            holder.getView().setOnClickListener(v -> hourlyActivity.setSelected(position));
        }
    }

    @Override
    public int getItemCount() {
        return hourlyList.length;
    }

    /**
     * Rounds half up: "2.5" gives 3 and "-2.5" gives -2.
     */
    int Round(String temp) {
        return Math.round(Float.parseFloat(temp));
    }

    // Dim the view
    private void dimView(ViewHolder holder) {
        holder.getView().setAlpha(.5f);
    }

    // Undim the view
    private void normalView(ViewHolder holder) {
        holder.getView().setAlpha(1f);
    }

    // Set the selected position
    public void select(int position) {
        // Views[position] must already be bound, or its slot is still null. The previous selection
        // is not restyled here.
        selected = position;
        Views[selected].getView().setBackgroundResource(R.drawable.background2); // Selected background
        Views[selected].getTimeTxt().setTextColor(functions.setColor(context, R.attr.colorOnPrimary)); // Selected color
    }

    // Deselect any selected position
    private void deselect(int position) {
        Views[position].getView().setBackgroundColor(Color.TRANSPARENT); // Set transparent to remove any selected background
        Views[position].getTimeTxt().setTextColor(functions.setColor(context, R.attr.colorOnSurfaceVariant)); // Back to normal color
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView Temp;
        TextView TimeTxt;
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);

            Temp = itemView.findViewById(R.id.TempTxt);
            TimeTxt = itemView.findViewById(R.id.TimeTxt);
            icon = itemView.findViewById(R.id.icon);
        }

        public TextView getTemp() {
            return Temp;
        }

        public TextView getTimeTxt() {
            return TimeTxt;
        }

        public ImageView getIcon() {
            return icon;
        }

        public View getView() {
            return itemView;
        }
    }
}
