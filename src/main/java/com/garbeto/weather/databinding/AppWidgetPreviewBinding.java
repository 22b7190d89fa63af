/*
 * Gives typed access to the views of the app_widget_preview layout: a RelativeLayout holding the
 * CityTxt, InfoTxt, TempTxt and apitime texts, the icon and mainRL. inflate passes the inflated
 * root to bind. bind looks up six views by id, reuses the root as background, and throws naming
 * the first id it cannot find.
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

public final class AppWidgetPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView CityTxt;

  @NonNull
  public final TextView InfoTxt;

  @NonNull
  public final TextView TempTxt;

  @NonNull
  public final TextView apitime;

  /**
   * Holds the root itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout mainRL;

  private AppWidgetPreviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView CityTxt,
      @NonNull TextView InfoTxt, @NonNull TextView TempTxt, @NonNull TextView apitime,
      @NonNull RelativeLayout background, @NonNull ImageView icon,
      @NonNull RelativeLayout mainRL) {
    this.rootView = rootView;
    this.CityTxt = CityTxt;
    this.InfoTxt = InfoTxt;
    this.TempTxt = TempTxt;
    this.apitime = apitime;
    this.background = background;
    this.icon = icon;
    this.mainRL = mainRL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching by hand keeps root as the inflated view,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_widget_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetPreviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.CityTxt;
      TextView CityTxt = ViewBindings.findChildViewById(rootView, id);
      if (CityTxt == null) {
        break missingId;
      }

      id = R.id.InfoTxt;
      TextView InfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (InfoTxt == null) {
        break missingId;
      }

      id = R.id.TempTxt;
      TextView TempTxt = ViewBindings.findChildViewById(rootView, id);
      if (TempTxt == null) {
        break missingId;
      }

      id = R.id.apitime;
      TextView apitime = ViewBindings.findChildViewById(rootView, id);
      if (apitime == null) {
        break missingId;
      }

      // The root is reused rather than looked up, since findChildViewById only searches below
      // rootView and would not find the root's own id. id keeps R.id.apitime, which does no harm
      // because no break occurs before the next assignment.
      RelativeLayout background = (RelativeLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mainRL;
      RelativeLayout mainRL = ViewBindings.findChildViewById(rootView, id);
      if (mainRL == null) {
        break missingId;
      }

      // The same root is passed as both rootView and background.
      return new AppWidgetPreviewBinding((RelativeLayout) rootView, CityTxt, InfoTxt, TempTxt,
          apitime, background, icon, mainRL);
    }
    // id holds the failed lookup, for example R.id.icon, and getResourceName gives its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
