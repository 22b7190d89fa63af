/*
 * Binds the activity_menu layout: inflate builds the tree and passes its root to bind, which finds
 * three required text views by id in order and stops with a NullPointerException naming the first
 * one absent. ActivityMainBinding also calls bind on its own menu subtree.
 */
package com.garbeto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbeto.weather.R;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView logBtn;

  @NonNull
  public final TextView menuBtn;

  @NonNull
  public final TextView openWidgetLog;

  private ActivityMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView logBtn,
      @NonNull TextView menuBtn, @NonNull TextView openWidgetLog) {
    this.rootView = rootView;
    this.logBtn = logBtn;
    this.menuBtn = menuBtn;
    this.openWidgetLog = openWidgetLog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's top view, then added to parent by hand when
    // asked, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.logBtn;
      TextView logBtn = ViewBindings.findChildViewById(rootView, id);
      if (logBtn == null) {
        break missingId;
      }

      id = R.id.menuBtn;
      TextView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.openWidgetLog;
      TextView openWidgetLog = ViewBindings.findChildViewById(rootView, id);
      if (openWidgetLog == null) {
        break missingId;
      }

      // The cast means bind accepts only a RelativeLayout root; any other root fails with
      // ClassCastException after all three lookups succeed.
      return new ActivityMenuBinding((RelativeLayout) rootView, logBtn, menuBtn, openWidgetLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
