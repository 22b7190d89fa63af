/*
 * Checks DialogQueue, with MessageDialogs shown on a WidgetLogActivity host. Each dialog's dismiss
 * listener removes its own number from the queue and asks the queue to show the next one, which
 * the test expects to be the smallest number left.
 */
package com.garbeto.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.garbeto.library.customdialog.MessageDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class DialogQueueTest extends AppTest {

    // The dialogs on screen, by title
    static String showing() {
        // Titles of the dialogs still showing, run together, so a single title means only one
        // dialog is up.
        StringBuilder titles = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing()) titles.append(MainActivityTest.title((AlertDialog) dialog));
        return titles.toString();
    }

    @Test
    public void showsOneAtATimeSmallestNumberNext() {
        Activity activity = Robolectric.buildActivity(WidgetLogActivity.class).setup().get();
        DialogQueue queue = new DialogQueue();
        // Indexed by number, so slot 0 stays empty.
        MessageDialog[] dialogs = new MessageDialog[4];
        for (int number = 3; number >= 1; number--) {
            // The lambda needs an effectively final copy of the loop variable.
            int entry = number;
            dialogs[number] = new MessageDialog();
            dialogs[number].Builder(activity, true).setTitle("dialog " + number).onDismissListener(d -> {
                queue.remove(entry);
                queue.showNext();
            });
            queue.add(dialogs[number], number);
        }
        // Numbers are added as 3, 2, 1; the first one added shows at once and later ones wait.
        assertEquals("dialog 3", showing());

        dialogs[3].dismiss();
        // Runs the dismiss listener, which is posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("dialog 1", showing());
        dialogs[1].dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("dialog 2", showing());
    }
}
