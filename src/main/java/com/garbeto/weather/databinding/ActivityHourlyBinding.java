/*
 * Gives typed, final references to the views of the activity_hourly layout, so callers reach each
 * one without a lookup of their own. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind looks up every required child by id and either builds the holder
 * or throws, naming the first id it could not find. The private constructor only stores what bind
 * found, so inflate and bind are the only ways to get an instance, and none of its view fields is
 * ever null.
 */
package com.garbeto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbeto.weather.R;

public final class ActivityHourlyBinding implements ViewBinding {
  /**
   * The root passed to bind, held as a RelativeLayout because bind casts it to that type; getRoot
   * returns it so an activity can use it as its content view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView CloudsTxt;

  @NonNull
  public final TextView DescriptionTxt;

  @NonNull
  public final TextView FeelsLikeTxt;

  @NonNull
  public final RecyclerView HourlyList;

  @NonNull
  public final TextView InfoTxt;

  @NonNull
  public final TextView LUTxt;

  @NonNull
  public final TextView TempTxt;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView cloudsTitle;

  @NonNull
  public final TextView humidityTitle;

  @NonNull
  public final TextView humidityTxt;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ScrollView mainSV;

  @NonNull
  public final TextView pressureTitle;

  @NonNull
  public final TextView pressureTxt;

  @NonNull
  public final LinearLayout tempRL;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final TextView uviTitle;

  @NonNull
  public final TextView uviTxt;

  @NonNull
  public final TextView visibilityTitle;

  @NonNull
  public final TextView visibilityTxt;

  @NonNull
  public final RelativeLayout weatherRL;

  @NonNull
  public final TextView windTitle;

  @NonNull
  public final TextView windTxt;

  /**
   * Parameters come in the same order as the fields, and bind passes its locals by position.
   * Adding or removing a view means changing this signature, the assignments and the call in bind
   * together.
   */
  private ActivityHourlyBinding(@NonNull RelativeLayout rootView, @NonNull TextView CloudsTxt,
      @NonNull TextView DescriptionTxt, @NonNull TextView FeelsLikeTxt,
      @NonNull RecyclerView HourlyList, @NonNull TextView InfoTxt, @NonNull TextView LUTxt,
      @NonNull TextView TempTxt, @NonNull ImageButton backBtn, @NonNull TextView cloudsTitle,
      @NonNull TextView humidityTitle, @NonNull TextView humidityTxt, @NonNull ImageView icon,
      @NonNull ScrollView mainSV, @NonNull TextView pressureTitle, @NonNull TextView pressureTxt,
      @NonNull LinearLayout tempRL, @NonNull TextView title, @NonNull LinearLayout titleView,
      @NonNull TextView uviTitle, @NonNull TextView uviTxt, @NonNull TextView visibilityTitle,
      @NonNull TextView visibilityTxt, @NonNull RelativeLayout weatherRL,
      @NonNull TextView windTitle, @NonNull TextView windTxt) {
    this.rootView = rootView;
    this.CloudsTxt = CloudsTxt;
    this.DescriptionTxt = DescriptionTxt;
    this.FeelsLikeTxt = FeelsLikeTxt;
    this.HourlyList = HourlyList;
    this.InfoTxt = InfoTxt;
    this.LUTxt = LUTxt;
    this.TempTxt = TempTxt;
    this.backBtn = backBtn;
    this.cloudsTitle = cloudsTitle;
    this.humidityTitle = humidityTitle;
    this.humidityTxt = humidityTxt;
    this.icon = icon;
    this.mainSV = mainSV;
    this.pressureTitle = pressureTitle;
    this.pressureTxt = pressureTxt;
    this.tempRL = tempRL;
    this.title = title;
    this.titleView = titleView;
    this.uviTitle = uviTitle;
    this.uviTxt = uviTxt;
    this.visibilityTitle = visibilityTitle;
    this.visibilityTxt = visibilityTxt;
    this.weatherRL = weatherRL;
    this.windTitle = windTitle;
    this.windTxt = windTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from, and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams but attach is always false here. Adding the view is
    // left to the explicit addView below, so both overloads inflate the same way.
    View root = inflater.inflate(R.layout.activity_hourly, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the same lookups and checks apply on
    // every path.
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout that contains every listed id. The lookups run in a
   * fixed order and stop at the first id that is not found.
   */
  @NonNull
  public static ActivityHourlyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried. After a break it therefore names the view that was not
    // found, while the return at the end of the block skips the throw.
    missingId: {
      id = R.id.CloudsTxt;
      // findChildViewById returns null when no view has the id. If a view has the id but is not a
      // TextView, the assignment fails with a ClassCastException instead of reaching the null
      // check.
      TextView CloudsTxt = ViewBindings.findChildViewById(rootView, id);
      if (CloudsTxt == null) {
        break missingId;
      }

      id = R.id.DescriptionTxt;
      TextView DescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (DescriptionTxt == null) {
        break missingId;
      }

      id = R.id.FeelsLikeTxt;
      TextView FeelsLikeTxt = ViewBindings.findChildViewById(rootView, id);
      if (FeelsLikeTxt == null) {
        break missingId;
      }

      // HourlyList is only located here; its adapter and layout manager have to be set by whoever
      // uses the binding.
      id = R.id.HourlyList;
      RecyclerView HourlyList = ViewBindings.findChildViewById(rootView, id);
      if (HourlyList == null) {
        break missingId;
      }

      id = R.id.InfoTxt;
      TextView InfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (InfoTxt == null) {
        break missingId;
      }

      id = R.id.LUTxt;
      TextView LUTxt = ViewBindings.findChildViewById(rootView, id);
      if (LUTxt == null) {
        break missingId;
      }

      id = R.id.TempTxt;
      TextView TempTxt = ViewBindings.findChildViewById(rootView, id);
      if (TempTxt == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cloudsTitle;
      TextView cloudsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cloudsTitle == null) {
        break missingId;
      }

      id = R.id.humidityTitle;
      TextView humidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (humidityTitle == null) {
        break missingId;
      }

      id = R.id.humidityTxt;
      TextView humidityTxt = ViewBindings.findChildViewById(rootView, id);
      if (humidityTxt == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mainSV;
      ScrollView mainSV = ViewBindings.findChildViewById(rootView, id);
      if (mainSV == null) {
        break missingId;
      }

      id = R.id.pressureTitle;
      TextView pressureTitle = ViewBindings.findChildViewById(rootView, id);
      if (pressureTitle == null) {
        break missingId;
      }

      id = R.id.pressureTxt;
      TextView pressureTxt = ViewBindings.findChildViewById(rootView, id);
      if (pressureTxt == null) {
        break missingId;
      }

      id = R.id.tempRL;
      LinearLayout tempRL = ViewBindings.findChildViewById(rootView, id);
      if (tempRL == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleView;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.uviTitle;
      TextView uviTitle = ViewBindings.findChildViewById(rootView, id);
      if (uviTitle == null) {
        break missingId;
      }

      id = R.id.uviTxt;
      TextView uviTxt = ViewBindings.findChildViewById(rootView, id);
      if (uviTxt == null) {
        break missingId;
      }

      id = R.id.visibilityTitle;
      TextView visibilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (visibilityTitle == null) {
        break missingId;
      }

      id = R.id.visibilityTxt;
      TextView visibilityTxt = ViewBindings.findChildViewById(rootView, id);
      if (visibilityTxt == null) {
        break missingId;
      }

      id = R.id.weatherRL;
      RelativeLayout weatherRL = ViewBindings.findChildViewById(rootView, id);
      if (weatherRL == null) {
        break missingId;
      }

      id = R.id.windTitle;
      TextView windTitle = ViewBindings.findChildViewById(rootView, id);
      if (windTitle == null) {
        break missingId;
      }

      id = R.id.windTxt;
      TextView windTxt = ViewBindings.findChildViewById(rootView, id);
      if (windTxt == null) {
        break missingId;
      }

      // Reached only when all 25 lookups found a view. The cast fails with a ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivityHourlyBinding((RelativeLayout) rootView, CloudsTxt, DescriptionTxt,
          FeelsLikeTxt, HourlyList, InfoTxt, LUTxt, TempTxt, backBtn, cloudsTitle, humidityTitle,
          humidityTxt, icon, mainSV, pressureTitle, pressureTxt, tempRL, title, titleView,
          uviTitle, uviTxt, visibilityTitle, visibilityTxt, weatherRL, windTitle, windTxt);
    }
    // The resource name has the form package:type/entry, for example
    // com.garbeto.weather:id/CloudsTxt, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller of inflate or bind never receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
