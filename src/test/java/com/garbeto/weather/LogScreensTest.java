/*
 * Covers the two log screens. WidgetLogActivity shows the widget counters and log entries that
 * SaveSystem keeps, and LogActivity shows crash traces saved by CustomExceptionHandler. Both
 * screens can delete what they show and share it. shared() follows a share from the chooser intent
 * to the file in the cache directory and returns its text for comparison with the screen.
 */
package com.garbeto.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import com.garbeto.weather.data_classes.CheckState;
import com.garbeto.weather.logs.CustomExceptionHandler;
import com.garbeto.weather.logs.LogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class LogScreensTest extends AppTest {
    /**
     * Four updates with three successful API calls, so the screen shows 75.0%; the two entries are
     * stored oldest first. The JSON uses unquoted keys and single quotes, which Gson's lenient
     * reading accepts.
     */
    static final String savedWidgetData = "{updates:4,WidgetUpdates:4,APICalls:3,failsRequests:1,nullLocations:1,firstUpdate:-1,isLogEnabled:true,"
            + "log:[{log:'first update\\n',time:" + System.currentTimeMillis() + "},{log:'second update\\n',time:" + System.currentTimeMillis() + "}]}";

    WidgetLogActivity widgetLog() {
        return Robolectric.buildActivity(WidgetLogActivity.class).setup().get();
    }

    // What the chooser that a share opens hands on: the shared file's text
    static String shared(Activity activity) throws Exception {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, which carries the file's URI.
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // Expects the shared file to lie directly in the cache directory, under the URI's last
        // segment.
        return new String(Files.readAllBytes(new File(activity.getCacheDir(), uri.getLastPathSegment()).toPath()));
    }

    @Test
    public void widgetLogIsEmptyAndOffUntilTurnedOn() {
        WidgetLogActivity activity = widgetLog();
        // Both notices show while nothing is saved and the log is off.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLog).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.LogIsOff).getVisibility());

        activity.findViewById(R.id.logSwitch).performClick();
        assertEquals("Widget log is enabled", ShadowToast.getTextOfLatestToast());
        assertTrue(SaveSystem.loadWidgetData(app).isLogEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.LogIsOff).getVisibility());
    }

    @Test
    public void widgetDataSavedAsNullShowsTheEmptyAndOffNotices() {
        // The literal JSON null, which must read as no data rather than fail.
        SaveSystem.SaveWidgetData(app, "null");
        WidgetLogActivity activity = widgetLog();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLog).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.LogIsOff).getVisibility());
    }

    @Test
    public void widgetLogShowsNewestFirstAndDeletes() {
        SaveSystem.SaveWidgetData(app, savedWidgetData);
        WidgetLogActivity activity = widgetLog();
        String log = text(activity, R.id.log);
        assertTrue(log.contains("Successful API requests: 3 (75.0%)"));
        // The screen lists entries newest first, the reverse of how they are stored.
        assertTrue(log.indexOf("second update") < log.indexOf("first update"));

        // Deleting asks first; the negative answer removes the entries only, and the counters
        // stay.
        activity.findViewById(R.id.deleteLog).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(0, SaveSystem.loadWidgetData(app).getLog().size());
        assertEquals(4, (int) SaveSystem.loadWidgetData(app).getWidgetUpdates());
        assertFalse(text(activity, R.id.log).contains("first update"));

        // The positive answer also resets the counters while leaving logging on.
        activity.findViewById(R.id.deleteLog).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(0, (int) SaveSystem.loadWidgetData(app).getWidgetUpdates());
        assertTrue(SaveSystem.loadWidgetData(app).isLogEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLog).getVisibility());
    }

    @Test
    public void widgetLogMenuSharesTheLog() throws Exception {
        SaveSystem.SaveWidgetData(app, savedWidgetData);
        WidgetLogActivity activity = widgetLog();
        activity.findViewById(R.id.menuBtn).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Item 0 of the popup is the share entry.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));

        assertEquals(text(activity, R.id.log), shared(activity));
    }

    @Test
    public void crashIsSavedShownSharedAndDeleted() throws Exception {
        Thread.UncaughtExceptionHandler system = Thread.getDefaultUncaughtExceptionHandler();
        // A do-nothing default handler is in place for the duration of the call and restored in
        // finally. If the app's handler passes the exception on to the default one, the test keeps
        // running.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> { });
        try {
            // Called directly with a made-up exception, so no thread actually dies.
            new CustomExceptionHandler(app).uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(system);
        }
        CheckState state = SaveSystem.loadStateData(app);
        // Saving a crash sets both flags: crash logs exist, and one of them is new.
        assertTrue(state.hasCrashLogs() && state.hasNewCrash());

        LogActivity activity = Robolectric.buildActivity(LogActivity.class).setup().get();
        assertTrue(text(activity, R.id.logTxt).contains("java.lang.IllegalStateException: boom"));
        // Opening the log screen clears the new-crash flag but not the logs.
        assertFalse(SaveSystem.loadStateData(app).hasNewCrash());

        activity.findViewById(R.id.shareLog).performClick();
        assertEquals(text(activity, R.id.logTxt), shared(activity));

        activity.findViewById(R.id.deleteLog).performClick();
        assertEquals("", text(activity, R.id.logTxt));
        assertFalse(SaveSystem.loadStateData(app).hasCrashLogs());
        // Deleting empties the saved RuntimeExceptions list as well as the screen and the flag.
        assertTrue(SaveSystem.loadLogData(app).getLogs().isEmpty());
    }
}
