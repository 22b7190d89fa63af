/*
 * Tests the About page. The first test reads the version row and the sizes of the API and library
 * lists, then checks that Back finishes the page. The second test presses the update button twice
 * against the test server. The first press finds the same version and shows a toast. The second
 * press finds a higher version, shows a dialog, and its positive button opens a link.
 */
package com.garbeto.weather.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garbeto.weather.AppTest;
import com.garbeto.weather.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AboutActivityTest extends AppTest {

    @Test
    public void listsTheAppItsApisAndLibraries() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        RecyclerView about = activity.findViewById(R.id.aboutList);
        // Row 0 is created and bound by hand, so the test does not depend on the list having laid
        // out its rows.
        RecyclerView.ViewHolder version = about.getAdapter().createViewHolder(about, 0);
        about.getAdapter().bindViewHolder(version, 0);

        // The number in brackets is the app's version code, 1, which the update check compares
        // with the server's.
        assertEquals("Version 1.0 (1)", ((TextView) version.itemView.findViewById(R.id.ValueTxt)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.ApisList)).getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.LibrariesList)).getAdapter().getItemCount());

        activity.findViewById(R.id.BackBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateButtonTellsWhetherANewerVersionExists() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.findViewById(R.id.updateBtn).performClick();
        // The check finishes later than the click, so the test waits for the toast before it reads
        // its text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You have the latest version", ShadowToast.getTextOfLatestToast());

        // The server's code of 2 is now above the app's 1, so the next check reports a newer
        // version and shows a dialog instead of a toast.
        server.versionCode = 2;
        activity.findViewById(R.id.updateBtn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("https://weather-app.example/redirect?link=weather-app-versions", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
