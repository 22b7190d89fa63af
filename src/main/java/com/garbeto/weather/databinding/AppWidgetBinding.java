/*
 * Gives typed access to the views of the app_widget layout under a RelativeLayout root. These are
 * the CityTxt, InfoTxt, TempTxt, apitime and failsTxt texts, the icon and two status images, and
 * the nested layouts contentRL, mainRL and notLoadedLL. inflate inflates that layout and hands its
 * root to bind, which fills eleven fields by id lookup and one, background, by reusing the root
 * itself. Any lookup that comes back null ends in a NullPointerException naming that id.
 */
package com.garbeto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbeto.weather.R;

public final class AppWidgetBinding implements ViewBinding {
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
   * Same object as rootView, so changes made through either reference affect the one root layout.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final RelativeLayout contentRL;

  @NonNull
  public final TextView failsTxt;

  @NonNull
  public final ImageView icon;

  /**
   * Bound from the XML id location_off, whose underscore becomes the camelCase field name, as with
   * network_off below.
   */
  @NonNull
  public final ImageView locationOff;

  @NonNull
  public final RelativeLayout mainRL;

  @NonNull
  public final ImageView networkOff;

  @NonNull
  public final LinearLayout notLoadedLL;

  private AppWidgetBinding(@NonNull RelativeLayout rootView, @NonNull TextView CityTxt,
      @NonNull TextView InfoTxt, @NonNull TextView TempTxt, @NonNull TextView apitime,
      @NonNull RelativeLayout background, @NonNull RelativeLayout contentRL,
      @NonNull TextView failsTxt, @NonNull ImageView icon, @NonNull ImageView locationOff,
      @NonNull RelativeLayout mainRL, @NonNull ImageView networkOff,
      @NonNull LinearLayout notLoadedLL) {
    this.rootView = rootView;
    this.CityTxt = CityTxt;
    this.InfoTxt = InfoTxt;
    this.TempTxt = TempTxt;
    this.apitime = apitime;
    this.background = background;
    this.contentRL = contentRL;
    this.failsTxt = failsTxt;
    this.icon = icon;
    this.locationOff = locationOff;
    this.mainRL = mainRL;
    this.networkOff = networkOff;
    this.notLoadedLL = notLoadedLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's XML layout params go unused until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater so that bind receives the inflated root,
    // not the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetBinding bind(@NonNull View rootView) {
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

      // No lookup is needed: findChildViewById searches only below the view it is given, so the
      // root's own id could not be found that way, and the root is cast instead. id still holds
      // R.id.apitime here, but nothing can break before it is reassigned.
      RelativeLayout background = (RelativeLayout) rootView;

      id = R.id.contentRL;
      RelativeLayout contentRL = ViewBindings.findChildViewById(rootView, id);
      if (contentRL == null) {
        break missingId;
      }

      id = R.id.failsTxt;
      TextView failsTxt = ViewBindings.findChildViewById(rootView, id);
      if (failsTxt == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.location_off;
      ImageView locationOff = ViewBindings.findChildViewById(rootView, id);
      if (locationOff == null) {
        break missingId;
      }

      id = R.id.mainRL;
      RelativeLayout mainRL = ViewBindings.findChildViewById(rootView, id);
      if (mainRL == null) {
        break missingId;
      }

      id = R.id.network_off;
      ImageView networkOff = ViewBindings.findChildViewById(rootView, id);
      if (networkOff == null) {
        break missingId;
      }

      id = R.id.notLoadedLL;
      LinearLayout notLoadedLL = ViewBindings.findChildViewById(rootView, id);
      if (notLoadedLL == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as background, both from the same
      // RelativeLayout cast.
      return new AppWidgetBinding((RelativeLayout) rootView, CityTxt, InfoTxt, TempTxt, apitime,
          background, contentRL, failsTxt, icon, locationOff, mainRL, networkOff, notLoadedLL);
    }
    // Reached only through a break. For a missing network_off view, id is R.id.network_off and its
    // resource name ends in id/network_off.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
