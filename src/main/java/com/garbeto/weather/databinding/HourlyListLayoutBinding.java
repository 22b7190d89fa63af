/*
 * Gives typed access to the TimeTxt text, TempTxt text and icon of the hourly_list_layout layout,
 * under a RelativeLayout root. inflate passes the inflated root to bind, which returns a binding
 * only if all three views are found.
 */
package com.garbeto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbeto.weather.R;

public final class HourlyListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TempTxt;

  @NonNull
  public final TextView TimeTxt;

  @NonNull
  public final ImageView icon;

  private HourlyListLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView TempTxt,
      @NonNull TextView TimeTxt, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.TempTxt = TempTxt;
    this.TimeTxt = TimeTxt;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching here keeps root as the inflated row, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.hourly_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyListLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // If both TempTxt and icon are missing, the first break fires at TempTxt, so only that id is
    // reported.
    missingId: {
      id = R.id.TempTxt;
      TextView TempTxt = ViewBindings.findChildViewById(rootView, id);
      if (TempTxt == null) {
        break missingId;
      }

      id = R.id.TimeTxt;
      TextView TimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (TimeTxt == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; another root type throws
      // ClassCastException here.
      return new HourlyListLayoutBinding((RelativeLayout) rootView, TempTxt, TimeTxt, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
