/*
 * Single no-argument callback, onDismiss, for code run on dismissal.
 */
package com.garbeto.weather;

public interface SnackbarOnDismiss {
    void onDismiss();
}
