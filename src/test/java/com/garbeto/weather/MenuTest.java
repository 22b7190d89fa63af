/*
 * Tests the main screen's slide-out menu under Robolectric. openMenu taps the menu button and
 * checks that the menu and its dimming layer show, and assertClosed checks that both have gone
 * again. The first test walks each way of opening a page or closing the menu. The second saves a
 * crash state before the activity starts, then deletes the logs in LogActivity while the main
 * activity is paused.
 */
package com.garbeto.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import com.garbeto.weather.about.AboutActivity;
import com.garbeto.weather.data_classes.CheckState;
import com.garbeto.weather.logs.LogActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MenuTest extends AppTest {

    /**
     * Returns the activity it was given, so a test can open the menu on the same line that
     * launches the activity.
     */
    MainActivity openMenu(MainActivity activity) {
        ((View) activity.findViewById(R.id.menuBtn)).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menu).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dim_layout).getVisibility());
        return activity;
    }

    /**
     * An open menu is VISIBLE, but a closed menu is GONE while the dim layer is only INVISIBLE, so
     * the two checks differ.
     */
    void assertClosed(MainActivity activity) {
        assertEquals(View.GONE, activity.findViewById(R.id.menu).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.dim_layout).getVisibility());
    }

    @Test
    public void entriesOpenTheirPagesAndClose() {
        MainActivity activity = openMenu(launchMain(new Intent(app, MainActivity.class)));
        View menu = activity.findViewById(R.id.menu);
        // Nothing here saves crash logs, so the log entry stays hidden. The crash test saves a
        // state that makes it visible.
        assertEquals(View.GONE, menu.findViewById(R.id.logBtn).getVisibility());

        // This searches inside the menu, so it finds the menu's own view with this id, not the
        // toolbar button. Tapping it opens AboutActivity.
        menu.findViewById(R.id.menuBtn).performClick();
        // getNextStartedActivity consumes the intent it returns, so the next check sees only the
        // following start.
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertClosed(activity);

        ((View) activity.findViewById(R.id.menuBtn)).performClick();
        menu.findViewById(R.id.openWidgetLog).performClick();
        assertEquals(WidgetLogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ((View) activity.findViewById(R.id.menuBtn)).performClick();
        activity.findViewById(R.id.dim_layout).performClick();
        assertClosed(activity);

        ((View) activity.findViewById(R.id.menuBtn)).performClick();
        activity.onBackPressed();
        assertClosed(activity);
    }

    @Test
    public void newCrashShowsTheCrashLogEntryInRedUntilTheLogsAreDeleted() {
        // The saved state says there are crash logs and one of them is new.
        CheckState state = new CheckState();
        state.setHasCrashLogs(true);
        state.setHasNewCrash(true);
        // Saved before the activity is built, so MainActivity finds it when it starts.
        SaveSystem.SaveState(app, new Gson().toJson(state));

        // Built directly rather than through launchMain so the controller stays at hand to pause
        // and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = openMenu(controller.get());
        View logBtn = activity.findViewById(R.id.menu).findViewById(R.id.logBtn);
        assertEquals(View.VISIBLE, logBtn.getVisibility());
        assertEquals(R.drawable.menu_with_dot, shadowOf(((ImageButton) activity.findViewById(R.id.menuBtn)).getDrawable()).getCreatedFromResId());

        logBtn.performClick();
        Intent logs = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogActivity.class.getName(), logs.getComponent().getClassName());

        // The main activity pauses while LogActivity deletes the logs, and it resumes afterwards,
        // as it would on a phone.
        controller.pause();
        Robolectric.buildActivity(LogActivity.class, logs).setup().get().findViewById(R.id.deleteLog).performClick();
        controller.resume();
        // The same button view is checked again without reopening the menu, so resuming must
        // update it in place.
        assertEquals(View.GONE, logBtn.getVisibility());
        assertEquals(R.drawable.ic_menu, shadowOf(((ImageButton) activity.findViewById(R.id.menuBtn)).getDrawable()).getCreatedFromResId());
    }
}
