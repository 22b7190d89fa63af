/*
 * Gives typed access to the views of the alert_layout layout: six text views, a plain statusIcon
 * view and the tagsLL container, all under a LinearLayout root. The inflate overloads inflate that
 * layout and pass the root to bind. bind looks up the eight views by id and either returns a
 * binding holding all of them or throws, naming the first one not found.
 */
package com.garbeto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbeto.weather.R;

public final class AlertLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTxt;

  @NonNull
  public final TextView endTxt;

  @NonNull
  public final TextView eventTxt;

  @NonNull
  public final TextView sourceTxt;

  @NonNull
  public final TextView startTxt;

  /**
   * Declared as plain View, so bind accepts any view class under this id and callers get only View
   * methods.
   */
  @NonNull
  public final View statusIcon;

  @NonNull
  public final TextView statusTxt;

  /**
   * A nested LinearLayout found by id, separate from the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout tagsLL;

  private AlertLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionTxt,
      @NonNull TextView endTxt, @NonNull TextView eventTxt, @NonNull TextView sourceTxt,
      @NonNull TextView startTxt, @NonNull View statusIcon, @NonNull TextView statusTxt,
      @NonNull LinearLayout tagsLL) {
    this.rootView = rootView;
    this.descriptionTxt = descriptionTxt;
    this.endTxt = endTxt;
    this.eventTxt = eventTxt;
    this.sourceTxt = sourceTxt;
    this.startTxt = startTxt;
    this.statusIcon = statusIcon;
    this.statusTxt = statusTxt;
    this.tagsLL = tagsLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps root as the inflated LinearLayout,
    // whereas attach true would return the parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The lookups run in field order, so when several views are missing only the first is
    // reported: descriptionTxt before endTxt, and so on.
    missingId: {
      id = R.id.descriptionTxt;
      TextView descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      id = R.id.endTxt;
      TextView endTxt = ViewBindings.findChildViewById(rootView, id);
      if (endTxt == null) {
        break missingId;
      }

      id = R.id.eventTxt;
      TextView eventTxt = ViewBindings.findChildViewById(rootView, id);
      if (eventTxt == null) {
        break missingId;
      }

      id = R.id.sourceTxt;
      TextView sourceTxt = ViewBindings.findChildViewById(rootView, id);
      if (sourceTxt == null) {
        break missingId;
      }

      id = R.id.startTxt;
      TextView startTxt = ViewBindings.findChildViewById(rootView, id);
      if (startTxt == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      View statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusTxt;
      TextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.tagsLL;
      LinearLayout tagsLL = ViewBindings.findChildViewById(rootView, id);
      if (tagsLL == null) {
        break missingId;
      }

      // The cast matches the layout's root type; a different root would throw ClassCastException
      // here rather than the missing-view error.
      return new AlertLayoutBinding((LinearLayout) rootView, descriptionTxt, endTxt, eventTxt,
          sourceTxt, startTxt, statusIcon, statusTxt, tagsLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
