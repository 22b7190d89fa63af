/*
 * Checks the dialog asking for location all the time, which MainActivity only shows when started
 * with the startFromWidget extra. prompt() finds it among Robolectric's shown dialogs by title,
 * and the user's answer is read back from the state SaveSystem keeps.
 */
package com.garbeto.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BackgroundLocationPromptTest extends AppTest {

    Intent fromWidget() {
        return new Intent(app, MainActivity.class).putExtra("startFromWidget", true);
    }

    AlertDialog prompt() {
        // Dialogs without an alertTitle view are skipped, since title() would fail on them; null
        // means no dialog has that title.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.findViewById(R.id.alertTitle) != null
                    && MainActivityTest.title((AlertDialog) dialog).equals("Access location all the time"))
                return (AlertDialog) dialog;
        return null;
    }

    @Test
    public void dontShowAgainIsKept() {
        launchMain(fromWidget());
        AlertDialog dialog = prompt();
        ((CheckBox) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setChecked(true);
        // The check box ticked just before is the first child of the dialog's custom panel; with
        // it ticked, the negative answer is saved as a lasting refusal.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(SaveSystem.loadStateData(app).isRequestForBgLocation());

        // Empties Robolectric's list of shown dialogs, so prompt() below sees only the second
        // launch's.
        ShadowDialog.reset();
        launchMain(fromWidget());
        assertEquals(null, prompt());
    }

    @Test
    public void goToSettingsOpensTheAppsSettings() {
        MainActivity activity = launchMain(fromWidget());
        prompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The settings screen opens for this app's own package.
        assertEquals("package:com.garbeto.weather", intent.getDataString());
    }

    @Test
    public void startWithoutTheWidgetDoesNotAsk() {
        launchMain(new Intent(app, MainActivity.class));
        assertEquals(null, prompt());
    }
}
