// Stand-in for the maker's dialog library, which no registry serves: what BasicDialog,
// MessageDialog and CustomViewDialog share, written from the app's calls.
package com.garbeto.library.customdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * A chained builder for a real Android dialog. Builder stores the settings; show() creates and
 * shows the dialog, whose buttons run the events and whose dismissal runs the dismiss listener.
 */
public abstract class DialogBase<T extends DialogBase<T>> {
    public AlertDialog dialog;
    Context context;
    boolean cancelable;
    String title, message, leftButtonText, rightButtonText;
    DialogButtonEvents events;
    DialogInterface.OnDismissListener onDismissListener;
    View customView;

    @SuppressWarnings("unchecked")
    T self() {
        return (T) this;
    }

    public T Builder(Context context, boolean cancelable) {
        this.context = context;
        this.cancelable = cancelable;
        return self();
    }

    public T setTitle(String title) {
        this.title = title;
        return self();
    }

    public T setMessage(String message) {
        this.message = message;
        return self();
    }

    public T setLeftButtonText(String text) {
        leftButtonText = text;
        return self();
    }

    public T setRightButtonText(String text) {
        rightButtonText = text;
        return self();
    }

    public T onButtonClick(DialogButtonEvents events) {
        this.events = events;
        return self();
    }

    public T onDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
        return self();
    }

    /**
     * The left button closes the dialog after its event; the right one leaves that to its event.
     */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setView(customView)
                .setCancelable(cancelable)
                .setOnDismissListener(onDismissListener);
        if (leftButtonText != null)
            builder.setNegativeButton(leftButtonText, null);
        if (rightButtonText != null)
            builder.setPositiveButton(rightButtonText, null);
        dialog = builder.create();
        dialog.show();
        if (leftButtonText != null) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
            if (events != null) events.onLeftButtonClick();
            dialog.dismiss();
        });
        if (rightButtonText != null) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (events != null) events.onRightButtonClick();
            else dialog.dismiss();
        });
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
