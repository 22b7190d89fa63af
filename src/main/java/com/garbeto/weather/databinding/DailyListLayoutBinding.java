/*
 * Gives typed access to one row of the daily_list_layout layout: the DateTxt, TempMaxTxt,
 * TempMinTxt and TempDivide texts and the icon inside a RelativeLayout root, which is also exposed
 * as the field layout. inflate hands the inflated root to bind, which looks up five views by id
 * and throws naming the first one missing.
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

public final class DailyListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView DateTxt;

  @NonNull
  public final TextView TempDivide;

  @NonNull
  public final TextView TempMaxTxt;

  @NonNull
  public final TextView TempMinTxt;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView; bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final RelativeLayout layout;

  private DailyListLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView DateTxt,
      @NonNull TextView TempDivide, @NonNull TextView TempMaxTxt, @NonNull TextView TempMinTxt,
      @NonNull ImageView icon, @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.DateTxt = DateTxt;
    this.TempDivide = TempDivide;
    this.TempMaxTxt = TempMaxTxt;
    this.TempMinTxt = TempMinTxt;
    this.icon = icon;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params while root stays the
    // inflated row. addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.daily_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyListLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.DateTxt;
      TextView DateTxt = ViewBindings.findChildViewById(rootView, id);
      if (DateTxt == null) {
        break missingId;
      }

      id = R.id.TempDivide;
      TextView TempDivide = ViewBindings.findChildViewById(rootView, id);
      if (TempDivide == null) {
        break missingId;
      }

      id = R.id.TempMaxTxt;
      TextView TempMaxTxt = ViewBindings.findChildViewById(rootView, id);
      if (TempMaxTxt == null) {
        break missingId;
      }

      id = R.id.TempMinTxt;
      TextView TempMinTxt = ViewBindings.findChildViewById(rootView, id);
      if (TempMinTxt == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root cannot be found by its own id
      // and is cast directly. This step cannot fail the missing-view check.
      RelativeLayout layout = (RelativeLayout) rootView;

      return new DailyListLayoutBinding((RelativeLayout) rootView, DateTxt, TempDivide, TempMaxTxt,
          TempMinTxt, icon, layout);
    }
    // id is the last id assigned before the break, e.g. R.id.TempMinTxt when that text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
