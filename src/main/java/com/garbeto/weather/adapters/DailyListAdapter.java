package com.garbeto.weather.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garbeto.weather.DailyActivity;
import com.garbeto.weather.R;
import com.garbeto.weather.data_classes.Daily;
import com.garbeto.weather.functions;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Runs in one of two modes: full forecast rows that open DailyActivity, or date-only rows used as
 * a selector, where Views tracks the holders so the selection can be restyled.
 */
public class DailyListAdapter extends RecyclerView.Adapter<DailyListAdapter.ViewHolder> {
    Context context;
    boolean onlyDate;
    /**
     * Only allocated by the date-only constructor, so select and deselect work only in that mode.
     */
    ViewHolder[] Views;
    int selected;
    DailyActivity dailyActivity;

    Daily[] dailyList;

    /**
     * Only set by the first constructor; it is passed unchanged to DailyActivity.
     */
    long dt;

    String degree = "°";

    // Full list of forecast days; clicking a day opens DailyActivity
    public DailyListAdapter(Daily[] dailyList, Context context, long dt) {
        this.dailyList = dailyList;
        this.context = context;
        this.dt = dt;
    }

    // This constructor is used to only show the date of the forecast so we can see all the forecasted days and select a specific one
    public DailyListAdapter(Daily[] dailyList, Context context, boolean onlyDate, int lastOpen, DailyActivity dailyActivity) {
        this.context = context;
        this.dailyList = dailyList;
        this.onlyDate = onlyDate;
        this.selected = lastOpen;
        this.dailyActivity = dailyActivity;
        // One slot per day. A slot stays null until its position has been bound at least once.
        Views = new ViewHolder[dailyList.length];
    }

    // Creates a new view for a recycler view item
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.daily_list_layout, parent, false);

        return new ViewHolder(v);
    }

    // Replaces the content for a recycler view item
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Daily data = dailyList[position];

        // Uses the default locale, e.g. "Mon, Jan 8".
        SimpleDateFormat format = new SimpleDateFormat("EEE, MMM d");

        String date = format.format(new Date(data.getDt() * 1000L)); // Get the date from the UNIX stamp

        holder.getDateTxt().setText(date); // Set the date text

        if (!onlyDate) { // Normal view
            // Temperatures arrive as strings. Round turns "21.5" into 22 and "-3.5" into -3, and
            // throws NumberFormatException on non-numeric text.
            String maxTemp = Round(data.getTemp().getMax()) + degree;
            String minTemp = Round(data.getTemp().getMin()) + degree;

            holder.getTempMax().setText(maxTemp);
            holder.getTempMin().setText(minTemp);

            holder.getIcon().setImageResource(functions.setIcon(context, data.getWeather().getIcon())); // Set the icon

            // Launch DailyActivity with the current day on click
            holder.getView().setOnClickListener(v -> {
                Intent intent = new Intent(context, DailyActivity.class);

                // Send the position of the day and the dt
                intent.putExtra("position", position);
                intent.putExtra("dt", dt);

                context.startActivity(intent);
            });
        }
        else { // Only show dates in the list so user can select what day he wants to see in DailyActivity
            // Hide unwanted views for a better minimalistic view
            holder.getTempMax().setVisibility(View.GONE);
            holder.getTempMin().setVisibility(View.GONE);
            holder.getIcon().setVisibility(View.GONE);
            holder.getView().findViewById(R.id.TempDivide).setVisibility(View.GONE);

            // This cast requires DateTxt to sit inside a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.getDateTxt().getLayoutParams();
            // setMargins takes pixels, not dp.
            params.setMargins(20, 15, 20, 15);

            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

            holder.getDateTxt().setLayoutParams(params);

            holder.getLayout().setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            holder.getLayout().setBackgroundResource(R.drawable.ripple_button2);

            // Store the holder before select or deselect, because both look it up by position.
            Views[position] = holder;

            // Both branches restyle the row, because a recycled holder may still carry the
            // selected look.
            if (position == selected) { // Select the view if it is selected so we can see what the current position is
                select(position);
            }
            else {
                deselect(position);
            }

            // Set the current position on click to let the main activity know
            holder.getView().setOnClickListener(v -> dailyActivity.setSelected(position));
        }
    }

    @Override
    public int getItemCount() {
        return dailyList.length;
    }

    /**
     * Rounds half up: "2.5" gives 3 and "-2.5" gives -2.
     */
    int Round(String temp) {
        return Math.round(Float.parseFloat(temp));
    }

    // Set the selected position
    public void select(int position) {
        // Only the new position is restyled. The previously selected row keeps its look until it
        // is deselected or rebound.
        selected = position;

        Views[selected].getView().setBackgroundResource(R.drawable.background2); // Selected background
        Views[selected].getDateTxt().setTextColor(functions.setColor(context, R.attr.colorOnPrimary)); // Selected color
    }

    // Deselect any selected position
    private void deselect(int position) {
        Views[position].getView().setBackgroundColor(Color.TRANSPARENT); // Set transparent to remove any selected background
        Views[position].getDateTxt().setTextColor(functions.setColor(context, R.attr.colorOnSurfaceVariant)); // Set not selected color
    }

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        TextView TempMax;
        TextView TempMin;
        TextView DateTxt;
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);

            TempMax = itemView.findViewById(R.id.TempMaxTxt);
            TempMin = itemView.findViewById(R.id.TempMinTxt);
            DateTxt = itemView.findViewById(R.id.DateTxt);
            icon = itemView.findViewById(R.id.icon);
            layout = itemView.findViewById(R.id.layout);
        }

        public TextView getTempMax() {
            return TempMax;
        }

        public TextView getTempMin() {
            return TempMin;
        }

        public TextView getDateTxt() {
            return DateTxt;
        }

        public ImageView getIcon() {
            return icon;
        }

        public View getView() {
            return itemView;
        }

        public RelativeLayout getLayout() {
            return layout;
        }
    }
}
