// Stand-in for the maker's dialog library (not served): a title with a left and a right button.
package com.garbeto.library.customdialog;

public class BasicDialog extends DialogBase<BasicDialog> {
}
