// Stand-in for the maker's dialog library (not served): the button events. Only the right button
// must be given, so a lambda can stand for it.
package com.garbeto.library.customdialog;

public interface DialogButtonEvents {
    default void onLeftButtonClick() {
    }

    void onRightButtonClick();
}
