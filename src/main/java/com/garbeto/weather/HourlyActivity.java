/*
 * Shows the details of one hourly forecast entry and a horizontal list of all entries for picking
 * another. onCreate binds the views, loads the saved full weather and keeps its hourly array,
 * reads the chosen position and timestamp from the launching intent, then builds the adapter and
 * fills the detail views. setSelected switches the shown entry: it picks a slide direction, moves
 * the adapter's highlight and redraws. DisplayData reads the shared fields selected and
 * animationSlide, so both must be set before it runs.
 */
package com.garbeto.weather;

import android.content.Intent;
import android.os.Bundle;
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

import com.garbeto.weather.adapters.HourlyListAdapter;
import com.garbeto.weather.data_classes.FullWeather;
import com.garbeto.weather.data_classes.Hourly;

import java.util.Calendar;
import java.util.Date;

public class HourlyActivity extends AppCompatActivity {
    final String TAG = "HourlyActivity";
    RecyclerView HourlyList;
    ScrollView mainScrollView;
    TextView
    tempTxt,
    flTempTxt,
    pressureTxt,
    humidityTxt,
    uviTxt,
    cloudsTxt,
    visibilityTxt,
    lastUpdatedTxt,
    windSpeedAndDegreeTxt,
    infoTxt,
    descriptionTxt;
    ImageView icon;

    /**
     * Saved hourly entries; list position n is read from index n + 1 through getHourly.
     */
    Hourly[] hourlyArray;
    HourlyListAdapter hourlyListAdapter;

    /**
     * List position currently shown in the detail views.
     */
    int selected;
    /**
     * Update time from the intent in Unix seconds, or 0 when the extra is absent.
     */
    long dt;
    /**
     * Played on the detail view by every DisplayData call; initialize loads a slide from the
     * bottom, and setSelected replaces it with a sideways slide.
     */
    Animation animationSlide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hourly);
        // Views must be bound first, and hourlyArray loaded before the adapter below receives it.
        initialize();
        LoadAllHourly();

        Intent intent = getIntent();
        // A missing extra opens position 0, and a missing dt leaves 0, which setLU shows as N/A.
        selected = intent.getIntExtra("position", 0);
        dt = intent.getLongExtra("dt", 0);

        hourlyListAdapter = new HourlyListAdapter(hourlyArray, this, true, selected, this);
        HourlyList.setAdapter(hourlyListAdapter);
        HourlyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Brings the chosen entry into view when the screen opens.
        HourlyList.scrollToPosition(selected);

        setLU();
        DisplayData();
    }

    public void setSelected(int position){
        // Picking the entry already shown does nothing: no animation and no redraw.
        if(selected == position) return;

        // The direction compares the old selection with the new one, so it must be chosen before
        // selected is overwritten; moving from 2 to 5 slides in from the right, and moving from 5
        // to 2 slides in from the left.
        animationSlide = AnimationUtils.loadAnimation(this, selected < position ? R.anim.slide_from_right : R.anim.slide_from_left);

        this.selected = position;
        hourlyListAdapter.select(position);
        // Rebinds every row, so both the old and the new highlight are redrawn.
        hourlyListAdapter.notifyDataSetChanged();

        HourlyList.scrollToPosition(position);
        DisplayData();
    }

    String degree = "°";
    void DisplayData(){
        // Goes through getHourly, so the position offset applies here too.
        Hourly hourly = getHourly(selected);

        tempTxt.setText(functions.Round(hourly.getTemp()) + degree);
        flTempTxt.setText(functions.Round(hourly.getFeels_like()) + degree);
        infoTxt.setText(functions.getWeather(this, hourly.getWeather().getMain()));
        descriptionTxt.setText(hourly.getWeather().getDescription());
        cloudsTxt.setText(hourly.getClouds() + "%");
        visibilityTxt.setText(functions.toKm(hourly.getVisibility()) + "km");
        humidityTxt.setText(hourly.getHumidity() + "%");
        pressureTxt.setText(hourly.getPressure() + "hPa");

        windSpeedAndDegreeTxt.setText(functions.setWind(hourly.getWind_speed(), hourly.getWind_deg()));
        uviTxt.setText(functions.RoundToOneDecimal(hourly.getUvi()));

        icon.setImageResource(functions.setIcon(this, hourly.getWeather().getIcon()));
        // Plays the bottom slide on first display and the sideways slide after each change of
        // selection.
        mainScrollView.startAnimation(animationSlide);
    }

    void setLU(){
        // dt is in seconds and Date takes milliseconds, so dt 60 becomes 60000.
        Date LU = new Date(dt * 1000L);
        Calendar cal = Calendar.getInstance();

        // A zero timestamp means none was passed; otherwise setTime receives both the current time
        // and the update time.
        if(dt == 0L)
            lastUpdatedTxt.setText("Last updated: N/A");
        else
            lastUpdatedTxt.setText(functions.setTime(this, cal.getTime(), LU));
    }

    void LoadAllHourly(){
        FullWeather fullWeather = SaveSystem.loadFullWeather(this);
        hourlyArray = fullWeather.getHourly();
    }

    // The first hourly entry is skipped, so list positions are offset by one
    Hourly getHourly(int i){
        return hourlyArray[i+1];
    }

    public void openUVIndexInfo(View view) {
        // Without loaded hourly data, a short not-available notice is shown and no screen is
        // opened.
        if(hourlyArray == null){
            Toast.makeText(this, R.string.not_available, Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(this, UVIndexInfoActivity.class);
        // The UV value is sent as a float extra, which UVIndexInfoActivity reads back with
        // getFloatExtra under the same key.
        intent.putExtra("uvIndex", Float.valueOf(getHourly(selected).getUvi()));
        startActivity(intent);
    }

    private void initialize(){
        HourlyList = findViewById(R.id.HourlyList);
        mainScrollView = findViewById(R.id.mainSV);
        tempTxt = findViewById(R.id.TempTxt);
        flTempTxt = findViewById(R.id.FeelsLikeTxt);
        pressureTxt = findViewById(R.id.pressureTxt);
        humidityTxt = findViewById(R.id.humidityTxt);
        uviTxt = findViewById(R.id.uviTxt);
        cloudsTxt = findViewById(R.id.CloudsTxt);
        visibilityTxt = findViewById(R.id.visibilityTxt);
        windSpeedAndDegreeTxt = findViewById(R.id.windTxt);
        infoTxt = findViewById(R.id.InfoTxt);
        descriptionTxt = findViewById(R.id.DescriptionTxt);
        icon = findViewById(R.id.icon);

        lastUpdatedTxt = findViewById(R.id.LUTxt);

        // This is the first display's animation; setSelected later replaces it.
        animationSlide = AnimationUtils.loadAnimation(this, R.anim.slide_from_bottom);
    }

    /**
     * Click handler that closes this screen.
     */
    public void Back(View view) {
        finish();
    }
}
