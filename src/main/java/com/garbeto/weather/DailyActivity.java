/*
 * Shows one day of the saved full forecast in detail. onCreate binds the views, loads the day list
 * from SaveSystem and reads the chosen index and update time from the intent. It then builds the
 * horizontal date list and fills the page. Each later pick in that list goes through setSelected,
 * which chooses a slide animation, moves the selection and repaints with DisplayData. The field
 * selected indexes dailyArray and is shared by DisplayData and openUVIndexInfo. animationSlide is
 * first set by initialize and replaced on each switch, and DisplayData plays whichever one is
 * current.
 */
package com.garbeto.weather;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbeto.weather.adapters.DailyListAdapter;
import com.garbeto.weather.data_classes.Daily;
import com.garbeto.weather.data_classes.FullWeather;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Shows one forecast day in detail, with a horizontal list of dates for switching between them.
 */
public class DailyActivity extends AppCompatActivity {
    final String TAG = "DailyActivity";
    RecyclerView DailyList;
    ScrollView mainScrollView;
    TextView
    dayTempTxt,
    nightTempTxt,
    dayTempFLTxt,
    nightTempFLTxt,
    minTempTxt,
    maxTempTxt,
    infoTxt,
    descriptionTxt,
    cloudsTxt,
    humidityTxt,
    pressureTxt,
    windSpeedAndDegreeTxt,
    uviTxt,
    rainTxt,
    snowTxt,
    SRSSTxt,
    MRMSTxt,
    lastUpdatedTxt;
    ImageView icon;

    /**
     * The days of the saved full answer, loaded once in onCreate; every screen value comes from
     * the entry at selected.
     */
    Daily[] dailyArray;
    DailyListAdapter dailyListAdapter;

    /**
     * Index into dailyArray of the day on screen; it starts from the "position" extra and is
     * changed only by setSelected.
     */
    int selected;
    /**
     * Time of the last update in Unix seconds, from the "dt" extra; it is 0 when the extra is
     * absent, which setLU shows as N/A.
     */
    long dt;
    /**
     * The animation DisplayData plays on the page: a slide from the bottom on first show, from the
     * left or right after a switch.
     */
    Animation animationSlide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily);
        // The views and dailyArray must both be ready before the adapter is built and DisplayData
        // runs below.
        initialize();
        LoadAllDaily();

        Intent intent = getIntent();
        // Unlike the hourly list, the daily list shows every day, so the position is the index.
        selected = intent.getIntExtra("position", 0);
        dt = intent.getLongExtra("dt", 0);

        dailyListAdapter = new DailyListAdapter(dailyArray, this, true, selected, this);
        DailyList.setAdapter(dailyListAdapter);
        DailyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Brings the opening day into view, since in a horizontal list it may sit past the screen
        // edge.
        DailyList.scrollToPosition(selected);

        setLU();
        DisplayData();
    }

    /**
     * Called by the date list. Picking the shown day again does nothing; a later day slides in from
     * the right, an earlier one from the left.
     */
    public void setSelected(int position) {
        if (selected == position) return;

        // The old and new index are compared before selected is overwritten, e.g. going from 2 to
        // 4 loads slide_from_right and from 4 to 2 loads slide_from_left.
        animationSlide = AnimationUtils.loadAnimation(this, selected < position ? R.anim.slide_from_right : R.anim.slide_from_left);

        this.selected = position;
        dailyListAdapter.select(position);
        // Rebinding every row lets both the old and the new date redraw, not only the newly picked
        // one.
        dailyListAdapter.notifyDataSetChanged();

        DailyList.scrollToPosition(position);
        DisplayData();
    }

    /**
     * Appended to each rounded temperature below.
     */
    String degree = "°";

    void DisplayData() {
        Daily daily = dailyArray[selected];

        // Temperatures arrive as text and functions.Round parses and rounds them, so a day value
        // of "21.5" is shown as "22°".
        dayTempTxt.setText(functions.Round(daily.getTemp().getDay()) + degree);
        nightTempTxt.setText(functions.Round(daily.getTemp().getNight()) + degree);
        minTempTxt.setText(functions.Round(daily.getTemp().getMin()) + degree);
        maxTempTxt.setText(functions.Round(daily.getTemp().getMax()) + degree);
        dayTempFLTxt.setText(functions.Round(daily.getFeels_like().getDay()) + degree);
        nightTempFLTxt.setText(functions.Round(daily.getFeels_like().getNight()) + degree);

        infoTxt.setText(functions.getWeather(this, daily.getWeather().getMain()));
        descriptionTxt.setText(daily.getWeather().getDescription());
        cloudsTxt.setText(daily.getClouds() + "%");
        humidityTxt.setText(daily.getHumidity() + "%");
        pressureTxt.setText(daily.getPressure() + "hPa");
        windSpeedAndDegreeTxt.setText(functions.setWind(daily.getWind_speed(), daily.getWind_deg()));
        uviTxt.setText(functions.RoundToOneDecimal(daily.getUvi()));
        // The service leaves rain and snow out on a dry day.
        rainTxt.setText(functions.RoundToOneDecimal(daily.getRain() == null ? 0f : daily.getRain()) + " mm");
        snowTxt.setText(functions.RoundToOneDecimal(daily.getSnow() == null ? 0f : daily.getSnow()) + " mm");

        // Follows the phone's clock setting: "H:mm" gives "6:05", "h:mm a" gives "6:05 AM".
        SimpleDateFormat format = new SimpleDateFormat(DateFormat.is24HourFormat(this) ? "H:mm" : "h:mm a");
        // The service gives Unix seconds and Date takes milliseconds, hence the multiplication by
        // 1000.
        SRSSTxt.setText(functions.setTime(new Date(daily.getSunrise() * 1000L), format) + " / " + functions.setTime(new Date(daily.getSunset() * 1000L), format));
        MRMSTxt.setText(functions.setTime(new Date(daily.getMoonrise() * 1000L), format) + " / " + functions.setTime(new Date(daily.getMoonset() * 1000L), format));

        icon.setImageResource(functions.setIcon(this, daily.getWeather().getIcon()));
        // Plays the slide from the bottom on first show, or the sideways slide chosen in
        // setSelected.
        mainScrollView.startAnimation(animationSlide);
    }

    void setLU() {
        if (dt == 0L)
            lastUpdatedTxt.setText("Last updated: N/A");
        else
            lastUpdatedTxt.setText(functions.setTime(this, Calendar.getInstance().getTime(), new Date(dt * 1000L)));
    }

    void LoadAllDaily() {
        // The page shows only what was saved earlier; nothing is fetched here.
        FullWeather fullWeather = SaveSystem.loadFullWeather(this);
        dailyArray = fullWeather.getDaily();
    }

    public void openUVIndexInfo(View view) {
        if (dailyArray == null) {
            Toast.makeText(this, R.string.not_available, Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(this, UVIndexInfoActivity.class);
        // Hands the shown day's UV index to the info screen under "uvIndex".
        intent.putExtra("uvIndex", dailyArray[selected].getUvi());
        startActivity(intent);
    }

    private void initialize() {
        DailyList = findViewById(R.id.DailyList);
        mainScrollView = findViewById(R.id.mainSV);
        dayTempTxt = findViewById(R.id.DayTempTxt);
        nightTempTxt = findViewById(R.id.NightTempTxt);
        dayTempFLTxt = findViewById(R.id.DayTempFLTxt);
        nightTempFLTxt = findViewById(R.id.NightTempFLTxt);
        minTempTxt = findViewById(R.id.minTempTxt);
        maxTempTxt = findViewById(R.id.maxTempTxt);
        infoTxt = findViewById(R.id.InfoTxt);
        descriptionTxt = findViewById(R.id.DescriptionTxt);
        cloudsTxt = findViewById(R.id.CloudsTxt);
        humidityTxt = findViewById(R.id.humidityTxt);
        pressureTxt = findViewById(R.id.pressureTxt);
        windSpeedAndDegreeTxt = findViewById(R.id.windTxt);
        uviTxt = findViewById(R.id.uviTxt);
        rainTxt = findViewById(R.id.rainTxt);
        snowTxt = findViewById(R.id.snowTxt);
        SRSSTxt = findViewById(R.id.SRSSTxt);
        MRMSTxt = findViewById(R.id.MRMSTxt);
        icon = findViewById(R.id.icon);
        lastUpdatedTxt = findViewById(R.id.LUTxt);

        // The entry animation for the first DisplayData call; setSelected replaces it later.
        animationSlide = AnimationUtils.loadAnimation(this, R.anim.slide_from_bottom);
    }

    public void Back(View view) {
        finish();
    }
}
