package com.garbeto.weather.logs;

import java.util.ArrayList;

/**
 * The saved crash logs, oldest first. SaveSystem keeps them as JSON in its log file.
 */
public class RuntimeExceptions {
    ArrayList<String> logs = new ArrayList<>();

    public void addLog(String log) {
        logs.add(log);
    }

    public ArrayList<String> getLogs() {
        return logs;
    }
}
