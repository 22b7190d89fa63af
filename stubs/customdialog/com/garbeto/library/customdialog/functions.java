// Stand-in for the maker's dialog library (not served): its size helper.
package com.garbeto.library.customdialog;

import android.content.Context;

public class functions {
    public static int dpToPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
