/*
 * Gives typed access to the views of the activity_widget_log layout: three image buttons, four
 * text views and a MaterialSwitch under a RelativeLayout root. Both inflate overloads end in bind,
 * and bind can also be called on a view tree inflated elsewhere. bind resolves every field once,
 * so the fields are final and fixed for the binding's life.
 */
package com.garbeto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.garbeto.weather.R;

public final class ActivityWidgetLogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the given view to RelativeLayout, so a
   * layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton BackBtn;

  @NonNull
  public final TextView LogIsOff;

  @NonNull
  public final TextView TitleText;

  @NonNull
  public final ImageButton deleteLog;

  @NonNull
  public final TextView emptyLog;

  @NonNull
  public final TextView log;

  @NonNull
  public final MaterialSwitch logSwitch;

  @NonNull
  public final ImageButton menuBtn;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityWidgetLogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton BackBtn, @NonNull TextView LogIsOff, @NonNull TextView TitleText,
      @NonNull ImageButton deleteLog, @NonNull TextView emptyLog, @NonNull TextView log,
      @NonNull MaterialSwitch logSwitch, @NonNull ImageButton menuBtn) {
    this.rootView = rootView;
    this.BackBtn = BackBtn;
    this.LogIsOff = LogIsOff;
    this.TitleText = TitleText;
    this.deleteLog = deleteLog;
    this.emptyLog = emptyLog;
    this.log = log;
    this.logSwitch = logSwitch;
    this.menuBtn = menuBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not applied to any container and the view is
   * left unattached.
   */
  @NonNull
  public static ActivityWidgetLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching by
    // hand means bind gets the inflated root, whereas inflating with attach true would return the
    // parent.
    View root = inflater.inflate(R.layout.activity_widget_log, parent, false);
    // Setting attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetLogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break jumps past the return to the code after this block with id still set to the failed
    // lookup. For example, a missing logSwitch leaves id at R.id.logSwitch.
    missingId: {
      id = R.id.BackBtn;
      ImageButton BackBtn = ViewBindings.findChildViewById(rootView, id);
      if (BackBtn == null) {
        break missingId;
      }

      id = R.id.LogIsOff;
      TextView LogIsOff = ViewBindings.findChildViewById(rootView, id);
      if (LogIsOff == null) {
        break missingId;
      }

      id = R.id.TitleText;
      TextView TitleText = ViewBindings.findChildViewById(rootView, id);
      if (TitleText == null) {
        break missingId;
      }

      id = R.id.deleteLog;
      ImageButton deleteLog = ViewBindings.findChildViewById(rootView, id);
      if (deleteLog == null) {
        break missingId;
      }

      id = R.id.emptyLog;
      TextView emptyLog = ViewBindings.findChildViewById(rootView, id);
      if (emptyLog == null) {
        break missingId;
      }

      id = R.id.log;
      TextView log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      id = R.id.logSwitch;
      MaterialSwitch logSwitch = ViewBindings.findChildViewById(rootView, id);
      if (logSwitch == null) {
        break missingId;
      }

      id = R.id.menuBtn;
      ImageButton menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      return new ActivityWidgetLogBinding((RelativeLayout) rootView, BackBtn, LogIsOff, TitleText,
          deleteLog, emptyLog, log, logSwitch, menuBtn);
    }
    // getResourceName turns the int into the package:type/name form, so for that case the message
    // ends in id/logSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
