/*
 * Gives final, typed references to the five views of the activity_log layout under its
 * LinearLayout root. inflate builds that layout and hands the root to bind. bind finds each view
 * by id, then builds the holder or throws with the name of the first id it could not find.
 */
package com.garbeto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbeto.weather.R;

public final class ActivityLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton BackBtn;

  @NonNull
  public final TextView TitleText;

  @NonNull
  public final ImageButton deleteLog;

  @NonNull
  public final TextView logTxt;

  @NonNull
  public final ImageButton shareLog;

  private ActivityLogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton BackBtn,
      @NonNull TextView TitleText, @NonNull ImageButton deleteLog, @NonNull TextView logTxt,
      @NonNull ImageButton shareLog) {
    this.rootView = rootView;
    this.BackBtn = BackBtn;
    this.TitleText = TitleText;
    this.deleteLog = deleteLog;
    this.logTxt = logTxt;
    this.shareLog = shareLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens below, and only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the most recent id tried, so a break leaves it pointing at the missing view for the
    // message below.
    missingId: {
      id = R.id.BackBtn;
      ImageButton BackBtn = ViewBindings.findChildViewById(rootView, id);
      if (BackBtn == null) {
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

      id = R.id.logTxt;
      TextView logTxt = ViewBindings.findChildViewById(rootView, id);
      if (logTxt == null) {
        break missingId;
      }

      id = R.id.shareLog;
      ImageButton shareLog = ViewBindings.findChildViewById(rootView, id);
      if (shareLog == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityLogBinding((LinearLayout) rootView, BackBtn, TitleText, deleteLog, logTxt,
          shareLog);
    }
    // The message gives the resource name of the missing id, such as
    // com.garbeto.weather:id/BackBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws, no caller can get a binding with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
