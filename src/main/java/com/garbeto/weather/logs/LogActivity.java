/*
 * Shows the saved crash logs and keeps the crash flags in CheckState in step with them. Opening
 * the screen clears hasNewCrash. Deleting replaces the logs and clears both flags. Sharing writes
 * the text to a cache file named shareFileName, which onDestroy deletes again.
 */
package com.garbeto.weather.logs;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.garbeto.weather.SaveSystem;
import com.garbeto.weather.data_classes.CheckState;
import com.garbeto.weather.databinding.ActivityLogBinding;
import com.garbeto.weather.functions;

import java.util.ArrayList;

/**
 * Shows the saved crash logs, newest first. Opening it marks the crashes as seen, so the menu
 * entry is no longer red.
 */
public class LogActivity extends AppCompatActivity {
    /**
     * The same name is used to write the shared file and to delete it in onDestroy.
     */
    static final String shareFileName = "crash_logs.txt";
    ActivityLogBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        showLogs();

        CheckState state = SaveSystem.loadStateData(this);
        state.setHasNewCrash(false);
        SaveSystem.SaveState(this, new Gson().toJson(state));
    }

    void showLogs() {
        ArrayList<String> logs = SaveSystem.loadLogData(this).getLogs();
        StringBuilder text = new StringBuilder();
        // The stored list runs oldest to newest, so walking back from its end puts the newest
        // crash on top.
        for (int i = logs.size() - 1; i >= 0; i--) text.append(logs.get(i));
        binding.logTxt.setText(text.toString().trim());
    }

    // Clears the logs and the crash flags, so the menu hides its crash-log entry.
    public void deleteLog(View view) {
        // A freshly built RuntimeExceptions is saved over the stored logs before the flags are
        // cleared.
        SaveSystem.SaveLog(this, new Gson().toJson(new RuntimeExceptions()));
        CheckState state = SaveSystem.loadStateData(this);
        state.setHasCrashLogs(false);
        state.setHasNewCrash(false);
        SaveSystem.SaveState(this, new Gson().toJson(state));
        // Redraws from storage so the text matches what was just saved.
        showLogs();
    }

    public void shareLog(View view) {
        functions.shareText(this, binding.logTxt.getText().toString(), shareFileName);
    }

    public void Back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the cache file that shareText wrote under shareFileName.
        SaveSystem.deleteTempFile(this, shareFileName);
    }
}
