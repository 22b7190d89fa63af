/*
 * Holds typed references to the views of the activity_main layout so callers can reach them
 * without repeated id lookups. Either inflate method builds the view tree from that layout and
 * hands its root to bind. bind looks up each child by id in a fixed order, wraps the nested menu
 * subtree in its own ActivityMenuBinding, and passes everything to the private constructor. Every
 * field is final, so a binding describes one view tree for its whole life. A required view that
 * cannot be found stops binding with a NullPointerException naming that view's resource.
 */
package com.garbeto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbeto.weather.R;
import com.garbeto.weather.views.WeatherRender;

/**
 * Each public field points at the view with the matching id inside the root; fields marked
 * Nullable are the only ones that may be null, and only because bind looks them up without the
 * missing-view check.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind stores whatever view it was given with no cast, so for this
   * layout the root may be any View type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView AlertsList;

  @NonNull
  public final TextView CityTxt;

  @NonNull
  public final TextView CloudsTxt;

  @NonNull
  public final TextView CurrentTempTxt;

  @NonNull
  public final RecyclerView DailyList;

  @NonNull
  public final TextView FeelsLikeTxt;

  @NonNull
  public final RecyclerView HourlyList;

  @NonNull
  public final TextView InfoTxt;

  @NonNull
  public final TextView LUTxt;

  @NonNull
  public final ProgressBar MRMSProgress;

  @NonNull
  public final RelativeLayout MRMSRL;

  @NonNull
  public final TextView MRMSTitle;

  @NonNull
  public final TextView MRTxt;

  @NonNull
  public final TextView MSTxt;

  /**
   * May be null: bind looks up MainLL without a missing check, so a root lacking this id still
   * binds, and callers must test it before use.
   */
  @Nullable
  public final LinearLayout MainLL;

  @NonNull
  public final ProgressBar SRSSProgress;

  @NonNull
  public final RelativeLayout SRSSRL;

  @NonNull
  public final TextView SRSSTitle;

  @NonNull
  public final TextView SRTxt;

  @NonNull
  public final TextView SSTxt;

  @NonNull
  public final TextView SourceTxt;

  @NonNull
  public final LinearLayout alertsLL;

  @NonNull
  public final TextView cloudsTitle;

  @NonNull
  public final RelativeLayout dataRL;

  @NonNull
  public final View dimLayout;

  @NonNull
  public final TextView humidityTitle;

  @NonNull
  public final TextView humidityTxt;

  @NonNull
  public final RelativeLayout lists;

  @NonNull
  public final TextView loadingTxt;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final LinearLayout maxCurrentTempView;

  @NonNull
  public final TextView maxTempTxt;

  /**
   * Not a raw view but a binding over the subtree with id menu, built by ActivityMenuBinding.bind,
   * so that subtree's children are reached through it, for example menu.logBtn.
   */
  @NonNull
  public final ActivityMenuBinding menu;

  @NonNull
  public final ImageButton menuBtn;

  @NonNull
  public final TextView minTempTxt;

  @NonNull
  public final TextView minTempTxtTitle;

  /**
   * May be null for the same reason as MainLL; bind does not require it.
   */
  @Nullable
  public final NestedScrollView nestedList;

  @NonNull
  public final TextView pressureTitle;

  @NonNull
  public final TextView pressureTxt;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final View relativeLayout;

  @NonNull
  public final LinearLayout tempLL;

  @NonNull
  public final TextView tempTitle;

  /**
   * Optional as well, and typed only as View, so no particular widget type is expected for
   * topView.
   */
  @Nullable
  public final View topView;

  @NonNull
  public final TextView uviTitle;

  @NonNull
  public final TextView uviTxt;

  @NonNull
  public final TextView visibilityTitle;

  @NonNull
  public final TextView visibilityTxt;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final WeatherRender weatherRenderer;

  @NonNull
  public final TextView windTitle;

  @NonNull
  public final TextView windTxt;

  /**
   * Only bind calls this, after every required lookup has succeeded, so the NonNull fields receive
   * non-null views; it checks nothing itself and only copies each argument into the field of the
   * same name.
   */
  private ActivityMainBinding(@NonNull View rootView, @NonNull RecyclerView AlertsList,
      @NonNull TextView CityTxt, @NonNull TextView CloudsTxt, @NonNull TextView CurrentTempTxt,
      @NonNull RecyclerView DailyList, @NonNull TextView FeelsLikeTxt,
      @NonNull RecyclerView HourlyList, @NonNull TextView InfoTxt, @NonNull TextView LUTxt,
      @NonNull ProgressBar MRMSProgress, @NonNull RelativeLayout MRMSRL,
      @NonNull TextView MRMSTitle, @NonNull TextView MRTxt, @NonNull TextView MSTxt,
      @Nullable LinearLayout MainLL, @NonNull ProgressBar SRSSProgress, @NonNull RelativeLayout SRSSRL,
      @NonNull TextView SRSSTitle, @NonNull TextView SRTxt, @NonNull TextView SSTxt,
      @NonNull TextView SourceTxt, @NonNull LinearLayout alertsLL, @NonNull TextView cloudsTitle,
      @NonNull RelativeLayout dataRL, @NonNull View dimLayout, @NonNull TextView humidityTitle,
      @NonNull TextView humidityTxt, @NonNull RelativeLayout lists, @NonNull TextView loadingTxt,
      @NonNull LinearLayout loadingView, @NonNull LinearLayout maxCurrentTempView,
      @NonNull TextView maxTempTxt, @NonNull ActivityMenuBinding menu,
      @NonNull ImageButton menuBtn, @NonNull TextView minTempTxt,
      @NonNull TextView minTempTxtTitle, @Nullable NestedScrollView nestedList,
      @NonNull TextView pressureTitle, @NonNull TextView pressureTxt,
      @NonNull View relativeLayout, @NonNull LinearLayout tempLL, @NonNull TextView tempTitle,
      @Nullable View topView, @NonNull TextView uviTitle, @NonNull TextView uviTxt,
      @NonNull TextView visibilityTitle, @NonNull TextView visibilityTxt,
      @NonNull ImageView weatherIcon, @NonNull WeatherRender weatherRenderer,
      @NonNull TextView windTitle, @NonNull TextView windTxt) {
    this.rootView = rootView;
    this.AlertsList = AlertsList;
    this.CityTxt = CityTxt;
    this.CloudsTxt = CloudsTxt;
    this.CurrentTempTxt = CurrentTempTxt;
    this.DailyList = DailyList;
    this.FeelsLikeTxt = FeelsLikeTxt;
    this.HourlyList = HourlyList;
    this.InfoTxt = InfoTxt;
    this.LUTxt = LUTxt;
    this.MRMSProgress = MRMSProgress;
    this.MRMSRL = MRMSRL;
    this.MRMSTitle = MRMSTitle;
    this.MRTxt = MRTxt;
    this.MSTxt = MSTxt;
    this.MainLL = MainLL;
    this.SRSSProgress = SRSSProgress;
    this.SRSSRL = SRSSRL;
    this.SRSSTitle = SRSSTitle;
    this.SRTxt = SRTxt;
    this.SSTxt = SSTxt;
    this.SourceTxt = SourceTxt;
    this.alertsLL = alertsLL;
    this.cloudsTitle = cloudsTitle;
    this.dataRL = dataRL;
    this.dimLayout = dimLayout;
    this.humidityTitle = humidityTitle;
    this.humidityTxt = humidityTxt;
    this.lists = lists;
    this.loadingTxt = loadingTxt;
    this.loadingView = loadingView;
    this.maxCurrentTempView = maxCurrentTempView;
    this.maxTempTxt = maxTempTxt;
    this.menu = menu;
    this.menuBtn = menuBtn;
    this.minTempTxt = minTempTxt;
    this.minTempTxtTitle = minTempTxtTitle;
    this.nestedList = nestedList;
    this.pressureTitle = pressureTitle;
    this.pressureTxt = pressureTxt;
    this.relativeLayout = relativeLayout;
    this.tempLL = tempLL;
    this.tempTitle = tempTitle;
    this.topView = topView;
    this.uviTitle = uviTitle;
    this.uviTxt = uviTxt;
    this.visibilityTitle = visibilityTitle;
    this.visibilityTxt = visibilityTxt;
    this.weatherIcon = weatherIcon;
    this.weatherRenderer = weatherRenderer;
    this.windTitle = windTitle;
    this.windTxt = windTxt;
  }

  /**
   * Returns the view bind was given, which after inflate is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the caller must
   * place getRoot() into a view hierarchy itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root; with false, parent may be null and only informs inflation.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout's own root rather than
    // the parent, while a non-null parent still lets LayoutInflater build layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Adding the root by hand after inflation yields the same tree as inflating attached, yet
    // keeps root pointing at the layout's top view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view in the new tree makes this throw rather than return a partial
    // binding.
    return bind(root);
  }

  /**
   * Works on any view containing the expected ids, not only one from inflate; lookups run in a
   * fixed order and the first failure wins. For example, if both CityTxt and DailyList are absent,
   * the exception names CityTxt because its check comes first.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block has two exits: the return of a finished binding at its end, or a break
    // that leaves id holding the resource id of the failed lookup for the message below.
    missingId: {
      // Setting id before each lookup is what lets a break report the right view; dropping one of
      // these assignments would make a failure name the previous view instead.
      id = R.id.AlertsList;
      RecyclerView AlertsList = ViewBindings.findChildViewById(rootView, id);
      if (AlertsList == null) {
        break missingId;
      }

      id = R.id.CityTxt;
      TextView CityTxt = ViewBindings.findChildViewById(rootView, id);
      if (CityTxt == null) {
        break missingId;
      }

      id = R.id.CloudsTxt;
      TextView CloudsTxt = ViewBindings.findChildViewById(rootView, id);
      if (CloudsTxt == null) {
        break missingId;
      }

      id = R.id.CurrentTempTxt;
      TextView CurrentTempTxt = ViewBindings.findChildViewById(rootView, id);
      if (CurrentTempTxt == null) {
        break missingId;
      }

      id = R.id.DailyList;
      RecyclerView DailyList = ViewBindings.findChildViewById(rootView, id);
      if (DailyList == null) {
        break missingId;
      }

      id = R.id.FeelsLikeTxt;
      TextView FeelsLikeTxt = ViewBindings.findChildViewById(rootView, id);
      if (FeelsLikeTxt == null) {
        break missingId;
      }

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

      id = R.id.MRMSProgress;
      ProgressBar MRMSProgress = ViewBindings.findChildViewById(rootView, id);
      if (MRMSProgress == null) {
        break missingId;
      }

      id = R.id.MRMSRL;
      RelativeLayout MRMSRL = ViewBindings.findChildViewById(rootView, id);
      if (MRMSRL == null) {
        break missingId;
      }

      id = R.id.MRMSTitle;
      TextView MRMSTitle = ViewBindings.findChildViewById(rootView, id);
      if (MRMSTitle == null) {
        break missingId;
      }

      id = R.id.MRTxt;
      TextView MRTxt = ViewBindings.findChildViewById(rootView, id);
      if (MRTxt == null) {
        break missingId;
      }

      id = R.id.MSTxt;
      TextView MSTxt = ViewBindings.findChildViewById(rootView, id);
      if (MSTxt == null) {
        break missingId;
      }

      // Optional view: looked up with its id inline and no null check, and id is left unchanged,
      // so a null here neither aborts binding nor alters what a later failure reports.
      LinearLayout MainLL = ViewBindings.findChildViewById(rootView, R.id.MainLL);

      id = R.id.SRSSProgress;
      ProgressBar SRSSProgress = ViewBindings.findChildViewById(rootView, id);
      if (SRSSProgress == null) {
        break missingId;
      }

      id = R.id.SRSSRL;
      RelativeLayout SRSSRL = ViewBindings.findChildViewById(rootView, id);
      if (SRSSRL == null) {
        break missingId;
      }

      id = R.id.SRSSTitle;
      TextView SRSSTitle = ViewBindings.findChildViewById(rootView, id);
      if (SRSSTitle == null) {
        break missingId;
      }

      id = R.id.SRTxt;
      TextView SRTxt = ViewBindings.findChildViewById(rootView, id);
      if (SRTxt == null) {
        break missingId;
      }

      id = R.id.SSTxt;
      TextView SSTxt = ViewBindings.findChildViewById(rootView, id);
      if (SSTxt == null) {
        break missingId;
      }

      id = R.id.SourceTxt;
      TextView SourceTxt = ViewBindings.findChildViewById(rootView, id);
      if (SourceTxt == null) {
        break missingId;
      }

      id = R.id.alertsLL;
      LinearLayout alertsLL = ViewBindings.findChildViewById(rootView, id);
      if (alertsLL == null) {
        break missingId;
      }

      id = R.id.cloudsTitle;
      TextView cloudsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cloudsTitle == null) {
        break missingId;
      }

      id = R.id.dataRL;
      RelativeLayout dataRL = ViewBindings.findChildViewById(rootView, id);
      if (dataRL == null) {
        break missingId;
      }

      // The resource id is dim_layout while the field is dimLayout, so search the layout for
      // dim_layout when tracing this view.
      id = R.id.dim_layout;
      View dimLayout = ViewBindings.findChildViewById(rootView, id);
      if (dimLayout == null) {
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

      id = R.id.lists;
      RelativeLayout lists = ViewBindings.findChildViewById(rootView, id);
      if (lists == null) {
        break missingId;
      }

      id = R.id.loadingTxt;
      TextView loadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingTxt == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.maxCurrentTempView;
      LinearLayout maxCurrentTempView = ViewBindings.findChildViewById(rootView, id);
      if (maxCurrentTempView == null) {
        break missingId;
      }

      id = R.id.maxTempTxt;
      TextView maxTempTxt = ViewBindings.findChildViewById(rootView, id);
      if (maxTempTxt == null) {
        break missingId;
      }

      // Only the presence of the menu subtree is checked here; its inner views are checked next by
      // ActivityMenuBinding.bind.
      id = R.id.menu;
      View menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }
      // If the menu subtree lacks one of its own required views, this throws from
      // ActivityMenuBinding.bind and names that inner view; it also fails with a
      // ClassCastException if the menu view is not a RelativeLayout.
      ActivityMenuBinding binding_menu = ActivityMenuBinding.bind(menu);

      id = R.id.menuBtn;
      ImageButton menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.minTempTxt;
      TextView minTempTxt = ViewBindings.findChildViewById(rootView, id);
      if (minTempTxt == null) {
        break missingId;
      }

      id = R.id.minTempTxtTitle;
      TextView minTempTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (minTempTxtTitle == null) {
        break missingId;
      }

      // Same optional pattern as MainLL: nestedList may end up null.
      NestedScrollView nestedList = ViewBindings.findChildViewById(rootView, R.id.nestedList);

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

      // No lookup: the root view itself fills this field, so it can never be missing.
      View relativeLayout = rootView;

      id = R.id.tempLL;
      LinearLayout tempLL = ViewBindings.findChildViewById(rootView, id);
      if (tempLL == null) {
        break missingId;
      }

      id = R.id.tempTitle;
      TextView tempTitle = ViewBindings.findChildViewById(rootView, id);
      if (tempTitle == null) {
        break missingId;
      }

      View topView = ViewBindings.findChildViewById(rootView, R.id.topView);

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

      id = R.id.weatherIcon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weatherRenderer;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // WeatherRender fails with ClassCastException rather than the missing-view exception; the
      // same holds for every typed lookup here.
      WeatherRender weatherRenderer = ViewBindings.findChildViewById(rootView, id);
      if (weatherRenderer == null) {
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

      // Reached only when every required lookup succeeded; the argument order must match the
      // constructor's parameters exactly, since many neighbouring parameters share a type and a
      // swap would still compile.
      return new ActivityMainBinding(rootView, AlertsList, CityTxt, CloudsTxt, CurrentTempTxt,
          DailyList, FeelsLikeTxt, HourlyList, InfoTxt, LUTxt, MRMSProgress, MRMSRL, MRMSTitle,
          MRTxt, MSTxt, MainLL, SRSSProgress, SRSSRL, SRSSTitle, SRTxt, SSTxt, SourceTxt, alertsLL,
          cloudsTitle, dataRL, dimLayout, humidityTitle, humidityTxt, lists, loadingTxt, loadingView,
          maxCurrentTempView, maxTempTxt, binding_menu, menuBtn, minTempTxt, minTempTxtTitle,
          nestedList, pressureTitle, pressureTxt, relativeLayout, tempLL, tempTitle, topView,
          uviTitle, uviTxt, visibilityTitle, visibilityTxt, weatherIcon, weatherRenderer, windTitle,
          windTxt);
    }
    // getResourceName turns the numeric id into its full name, for example
    // com.garbeto.weather:id/CityTxt, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is signalled with a NullPointerException, so callers that want to survive a
    // missing view must catch it around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
