// Stand-in for the maker's dialog library (not served): a title and message closed with "OK".
package com.garbeto.library.customdialog;

public class MessageDialog extends DialogBase<MessageDialog> {
    @Override
    public void show() {
        if (rightButtonText == null) rightButtonText = context.getString(android.R.string.ok);
        super.show();
    }
}
