package com.garbeto.weather;

import com.garbeto.library.customdialog.BasicDialog;
import com.garbeto.library.customdialog.CustomViewDialog;
import com.garbeto.library.customdialog.MessageDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.TreeMap;

/**
 * Shows dialogs and Snackbars one at a time. Each entry has its own number, which is also its
 * priority: the waiting entry with the smallest number is shown next.
 */
public class DialogQueue {
    final TreeMap<Integer, Runnable> waiting = new TreeMap<>();
    /**
     * The number of the entry on screen, or null when nothing is shown.
     */
    Integer showing;

    public void add(BasicDialog dialog, int number) {
        add(number, dialog::show);
    }

    public void add(MessageDialog dialog, int number) {
        add(number, dialog::show);
    }

    public void add(CustomViewDialog dialog, int number) {
        add(number, dialog::show);
    }

    public void add(Snackbar snackbar, int number) {
        add(number, snackbar::show);
    }

    // Shows the entry at once when nothing is on screen, otherwise it waits for showNext.
    private void add(int number, Runnable show) {
        waiting.put(number, show);
        if (showing == null) showNext();
    }

    public void remove(int number) {
        waiting.remove(number);
        if (showing != null && showing == number) showing = null;
    }

    public void showNext() {
        if (showing != null || waiting.isEmpty()) return;
        showing = waiting.firstKey();
        waiting.remove(showing).run();
    }
}
