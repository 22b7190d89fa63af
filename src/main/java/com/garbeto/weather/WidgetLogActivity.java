/*
 * Shows widget update statistics and a log held in the saved WidgetUpdate, and lets the user turn
 * logging on or off, delete the logs and share the shown text. update runs on every onResume and
 * after every change. It loads the saved data, builds the statistics and a newest-first log,
 * toggles the empty and log-off notices, and sets up the switch again. Each change is saved
 * through SaveSystem before update runs, so the screen always reflects the stored data. onDestroy
 * removes the shared file from the cache.
 */
package com.garbeto.weather;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.gson.Gson;
import com.garbeto.library.customdialog.BasicDialog;
import com.garbeto.library.customdialog.DialogButtonEvents;
import com.garbeto.weather.api.APICall;
import com.garbeto.weather.data_classes.WidgetUpdate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WidgetLogActivity extends AppCompatActivity {
    TextView emptyLogTxt, logTxt, logOffTxt;
    MaterialSwitch switchLog;
    WidgetUpdate widgetUpdate;
    /**
     * Text built by update; shareFileName names the cache file that is shared and later deleted.
     */
    String log, stats;
    static final String shareFileName = "widget_log.txt";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_log);
        // Views are only bound here; their content is filled by update from onResume, so returning
        // to the screen reloads the saved data.
        logTxt = findViewById(R.id.log);
        emptyLogTxt = findViewById(R.id.emptyLog);
        logOffTxt = findViewById(R.id.LogIsOff);
        switchLog = findViewById(R.id.logSwitch);
    }

    void update(){
        // If loading throws, for instance on JSON that Gson cannot parse, the catch saves a fresh
        // WidgetUpdate with logging off so the next load succeeds.
        try{
            widgetUpdate = SaveSystem.loadWidgetData(this);
        }catch (Exception e){
            e.printStackTrace();
            widgetUpdate = new WidgetUpdate(false);
            SaveSystem.SaveWidgetData(this, new Gson().toJson(widgetUpdate));
        }

        // Saved data that reads as null shows the empty notice and is then handled as a fresh
        // WidgetUpdate with logging off.
        if(widgetUpdate == null) {
            emptyLogTxt.setVisibility(View.VISIBLE);
            widgetUpdate = new WidgetUpdate(false);
        } else{
            log = "";
            // Empty when no widget updates have been counted yet.
            stats = setStatus();

            // Newest entries first
            if(widgetUpdate.getLog() != null && widgetUpdate.getLog().size() != 0){
                // Walks the list from its end to put the newest entries first.
                for(int i = widgetUpdate.getLog().size() - 1; i >= 0; i--){
                    log += widgetUpdate.getLog().get(i).getLog();
                    log += "\n";
                }
            }else
                log = "";

            // When both parts are empty, null clears the text and shows the empty notice.
            // Otherwise a header names APICall.days and the entry count, which is 0 when the list
            // is null.
            CharSequence logsToShow = (stats.equals("") && log.equals("")) ?
                    null :
                    stats + "\n\n\n--- Widget logs for the last " + APICall.days + " days ("+ (widgetUpdate.getLog() == null ? 0 : widgetUpdate.getLog().size()) +" logs) --- \n\n" + log;

            if(logsToShow == null)
                emptyLogTxt.setVisibility(View.VISIBLE);
            else
                emptyLogTxt.setVisibility(View.GONE);

            logTxt.setText(logsToShow);
        }

        // The switch shows the saved logging setting.
        switchLog.setChecked(widgetUpdate.isLogEnabled());
        switchLog.setOnCheckedChangeListener((compoundButton, b) -> {
            widgetUpdate.setIsLogEnabled(b);
            // Turning logging on before any widget update is counted stamps the first-update time
            // with the current time in milliseconds.
            if(b && widgetUpdate.getWidgetUpdates() == 0)
                widgetUpdate.setFirstUpdate(Calendar.getInstance().getTime().getTime());
            // Saved before update runs, so the reload reads the new setting.
            SaveSystem.SaveWidgetData(this, new Gson().toJson(widgetUpdate));
            Toast.makeText(this, "Widget log is " + (b ? "enabled" : "disabled"), Toast.LENGTH_SHORT).show();
            update();
        });

        // The log-off notice appears only when nothing is shown and logging is off.
        if(emptyLogTxt.getVisibility() == View.VISIBLE && !widgetUpdate.isLogEnabled())
            logOffTxt.setVisibility(View.VISIBLE);
        else
            logOffTxt.setVisibility(View.GONE);
    }

    private String setStatus(){
        // equals compares the Integer count with a boxed 0; with no updates there are no
        // statistics to show.
        if(widgetUpdate.getWidgetUpdates().equals(0)) return "";

        // Each percentage is taken against getUpdates, the count of updates with internet and
        // location on.
        return "Fail getting location: " + widgetUpdate.getNullLocations() + " (" + percentage(widgetUpdate.getNullLocations(), widgetUpdate.getUpdates()) + "%)\n" +
                "Fail requesting location: " + widgetUpdate.getFailsRequests()+ " (" + percentage(widgetUpdate.getFailsRequests(), widgetUpdate.getUpdates()) + "%)\n" +
                "Successful API requests: " + widgetUpdate.getAPICalls()+ " (" + percentage(widgetUpdate.getAPICalls(), widgetUpdate.getUpdates()) + "%)\n" +
                "Widget updates (Internet and Location is on): "+ widgetUpdate.getUpdates() +"\n" +
                "Widget updates: "+ widgetUpdate.getWidgetUpdates() + "\n" +
                "First update: " + timeFormat(widgetUpdate.getFirstUpdate());
    }

    private String percentage(Integer part, Integer whole){
        // Float division times 100, then rounded to one decimal: 3 of 8 gives 37.5. A whole of 0
        // yields NaN or Infinity instead of throwing.
        return functions.RoundToOneDecimal(String.valueOf(((float) part / (float) whole) * 100f));
    }

    /**
     * -1 is shown as N/A and 0 as Error; any other value is formatted with the default locale.
     */
    String timeFormat(long time){
        if(time == -1L)
            return "N/A";
        else if(time == 0L)
            return "Error";
        else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, MMM d h:mm:ss a, yyyy");
            return simpleDateFormat.format(new Date(time));
        }
    }

    public void Back(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        update();
    }

    public void deleteLog(View view) {
        BasicDialog dialog = new BasicDialog();
        dialog.Builder(this, true)
                .setTitle("Delete logs")
                .setLeftButtonText("only logs")
                .setRightButtonText("Delete all")
                .onButtonClick(new DialogButtonEvents() {
                    @Override
                    public void onLeftButtonClick() {
                        // Clears only the log entries and keeps the counters and the logging
                        // setting.
                        widgetUpdate.setLog(null);
                        SaveSystem.SaveWidgetData(WidgetLogActivity.this, new Gson().toJson(widgetUpdate));
                        dialog.dismiss();
                        update();
                    }

                    @Override
                    public void onRightButtonClick() {
                        // Starts over from a fresh WidgetUpdate that keeps only the logging
                        // setting, with the first update set to now. This local shadows the field,
                        // which is refreshed by the reload in update.
                        WidgetUpdate widgetUpdate = new WidgetUpdate(WidgetLogActivity.this.widgetUpdate.isLogEnabled());
                        widgetUpdate.setFirstUpdate(Calendar.getInstance().getTime().getTime());
                        SaveSystem.SaveWidgetData(WidgetLogActivity.this, new Gson().toJson(widgetUpdate));
                        dialog.dismiss();
                        update();
                    }
                })
                .show();
    }

    private void shareLogs(){
        // Shares exactly what is on screen, statistics header included.
        functions.shareText(this, logTxt.getText().toString(), shareFileName);
    }

    public void openMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenu().add(R.string.share_log);
        // The menu has a single item, so any click shares the logs.
        popupMenu.setOnMenuItemClickListener(item -> {
            shareLogs();
            return true;
        });
        popupMenu.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The result is ignored, which covers the case where no share file was ever created.
        SaveSystem.deleteTempFile(this, shareFileName);
    }
}
