/*
 * Records an uncaught crash before the app dies: it marks the saved state as having crash logs and
 * a new crash, appends the stack trace under a timestamp header to the stored log list, then hands
 * the throwable to the handler that was default when this was built, so normal crash handling
 * still runs.
 */
package com.garbeto.weather.logs;

import android.content.Context;

import com.google.gson.Gson;
import com.garbeto.weather.SaveSystem;
import com.garbeto.weather.data_classes.CheckState;
import com.garbeto.weather.functions;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Calendar;

public class CustomExceptionHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler defaultUEH;
    Calendar calendar;

    Context context;

    public CustomExceptionHandler(Context context){
        // Read at construction, so build this before installing it as the default, or it would
        // forward to itself.
        this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        CheckState checkState = SaveSystem.loadStateData(context);
        // Both flags end up true whatever was stored.
        if (checkState.hasCrashLogs()==false){
            checkState.setHasCrashLogs(true);
        }
        checkState.setHasNewCrash(true);
        SaveSystem.SaveState(context,new Gson().toJson(checkState));

        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        String stackTrace = writer.toString();
        printWriter.close();

        calendar = Calendar.getInstance();
        String header = "\n\n-- " + functions.timeFormat(calendar) + " -- \n";
        String log = header + stackTrace;

        RuntimeExceptions runtimeExceptions = SaveSystem.loadLogData(context);
        runtimeExceptions.addLog(log);
        SaveSystem.SaveLog(context,new Gson().toJson(runtimeExceptions));

        defaultUEH.uncaughtException(thread, throwable);
    }
}
