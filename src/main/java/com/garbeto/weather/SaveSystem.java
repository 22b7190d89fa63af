/*
 * Stores app data as JSON text files in the app's private files directory and reads it back into
 * typed objects with Gson. Each kind of data has a fixed file name. The save methods pass a
 * caller's string to SaveData, which replaces the whole file. The load methods read through
 * LoadData, which creates a missing file and returns null for empty or {} content. On that null,
 * some loaders return a fresh default object and others return null to the caller. Separate
 * helpers write and delete files in the cache directory.
 */
package com.garbeto.weather;

import android.content.Context;

import com.google.gson.Gson;
import com.garbeto.weather.data_classes.CheckState;
import com.garbeto.weather.data_classes.CurrentWeather;
import com.garbeto.weather.data_classes.FullWeather;
import com.garbeto.weather.data_classes.OldMoonData;
import com.garbeto.weather.data_classes.WidgetUpdate;
import com.garbeto.weather.logs.RuntimeExceptions;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

public class SaveSystem {
    /**
     * Names are relative to getFilesDir; each save method and its matching loader use the same
     * name.
     */
    static final String
            CheckFile = "CheckState.json",
            LogFile = "Log.json",
            OldMoonDataFile = "OldMoonData.json",
            FullWeatherFile = "FullWeatherData.json",
            CurrentWeatherFile = "CurrentWeatherData.json",
            WidgetDataFile = "WidgetData.json";

    /**
     * Copies the stream into memory in 1024-byte chunks and decodes it with the platform default
     * charset. The stream is closed by try-with-resources. An IOException stops the reading, and
     * whatever was read so far is returned.
     */
    public String readTextFile(InputStream inputStream) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        byte[] buf = new byte[1024];
        int len;
        try (inputStream) {
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.close();
        } catch (IOException ignored) { }
        return outputStream.toString();
    }

    public static CheckState loadStateData(Context context){
        String json = LoadData(context, CheckFile);
        // An empty or missing file yields a default CheckState rather than null.
        if(json == null) return new CheckState();
        return new Gson().fromJson(json, CheckState.class);
    }

    public static RuntimeExceptions loadLogData(Context context){
        String json = LoadData(context, LogFile);
        // An empty or missing file yields a default RuntimeExceptions rather than null.
        if(json == null) return new RuntimeExceptions();
        return new Gson().fromJson(json, RuntimeExceptions.class);
    }

    public static OldMoonData loadOldMoonData(Context context){
        String json = LoadData(context, OldMoonDataFile);
        // Unlike the state and log loaders, this returns null when nothing is saved, so callers
        // must check.
        if(json == null) return null;
        return new Gson().fromJson(json, OldMoonData.class);
    }

    public static FullWeather loadFullWeather(Context context){
        String json = LoadData(context, FullWeatherFile);
        // Returns null when nothing is saved.
        if(json == null) return null;
        return new Gson().fromJson(json, FullWeather.class);
    }

    public static WidgetUpdate loadWidgetData(Context context){
        String json = LoadData(context, WidgetDataFile);
        // An empty or missing file yields a default WidgetUpdate.
        if(json == null) return new WidgetUpdate();
        return new Gson().fromJson(json, WidgetUpdate.class);
    }

    public static CurrentWeather loadCurrentWeather(Context context){
        String json = LoadData(context, CurrentWeatherFile);
        // Returns null when nothing is saved.
        if(json == null) return null;
        return new Gson().fromJson(json, CurrentWeather.class);
    }

    /**
     * Writes json into a file in the cache directory, replacing any earlier contents because
     * FileWriter truncates. The File is returned even when writing failed, after the stack trace
     * is printed.
     */
    public static File createTempFile(Context context, String json, String fileName){
        File file = new File(context.getCacheDir(), fileName);
        try{
            if(!file.exists())
                file.createNewFile();

            try (FileWriter fileWriter = new FileWriter(file)) {
                fileWriter.write(json);
            }
        }catch (IOException e){
            e.printStackTrace();
        }
        return file;
    }

    public static boolean deleteTempFile(Context context, String fileName){
        File file = new File(context.getCacheDir(), fileName);
        // False when the file does not exist or could not be removed.
        return file.delete();
    }

    /**
     * FileWriter opens without append, so each save replaces the file entirely. IOExceptions are
     * printed and swallowed, so the caller is never told that a save failed.
     */
    static void SaveData(Context context, String Saves, String json){
        File file = new File(context.getFilesDir(), Saves);
        try {
            if(!file.exists())
                file.createNewFile();

            try (FileWriter fileWriter = new FileWriter(file)) {
                fileWriter.write(json);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Returns null when the file is empty or holds an empty JSON object
    static String LoadData(Context context, String path){
        File file = new File(context.getFilesDir(), path);

        try {
            // Creating a missing file means a first load reads an empty file and returns null
            // instead of failing to open it.
            if (!file.exists())
                file.createNewFile();

            FileReader reader = new FileReader(file.getAbsolutePath());
            StringBuilder stringBuilder = new StringBuilder();

            try (BufferedReader bufferedReader = new BufferedReader(reader)) {
                String line;
                // readLine drops line breaks, so multi-line JSON is joined onto one line; JSON
                // tolerates this because a line break between tokens is only whitespace.
                while ((line = bufferedReader.readLine()) != null)
                    stringBuilder.append(line);
            }

            // Only the exact text {} counts as empty, so an empty object written with spaces
            // inside is returned as it is.
            if(stringBuilder.toString().equals("") || stringBuilder.toString().equals("{}"))
                return null;

            return new String(stringBuilder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException, which is printed and then reported as null, the same
        // as an empty file.
        return null;
    }

    /**
     * Builds the path only; the file is neither created nor read.
     */
    public static File getLogFile(Context context){
        return new File(context.getFilesDir(), LogFile);
    }

    /**
     * Each save wrapper stores the caller's JSON under its fixed file name without checking it.
     */
    public static void SaveState(Context context, String json){
        SaveData(context, CheckFile, json);
    }

    public static void SaveLog(Context context, String json){
        SaveData(context, LogFile, json);
    }

    public static void SaveOldMoonData(Context context, String json){
        SaveData(context, OldMoonDataFile, json);
    }

    public static void SaveFullWeatherData(Context context, String json){
        SaveData(context, FullWeatherFile, json);
    }

    public static void SaveCurrentWeatherData(Context context, String json){
        SaveData(context, CurrentWeatherFile, json);
    }

    public static void SaveWidgetData(Context context, String json){
        SaveData(context, WidgetDataFile, json);
    }
}
