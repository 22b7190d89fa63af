// Stand-in for the maker's dialog library (not served): a dialog with a view of the caller's
// under its message.
package com.garbeto.library.customdialog;

import android.view.View;

public class CustomViewDialog extends DialogBase<CustomViewDialog> {
    public CustomViewDialog dialogWithTwoButtons() {
        return this;
    }

    public CustomViewDialog addCustomView(View view) {
        customView = view;
        return this;
    }
}
