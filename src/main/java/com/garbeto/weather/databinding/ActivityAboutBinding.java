/*
 * Binds the activity_about layout to eleven typed views under a RelativeLayout root: three text
 * views, three RecyclerViews, two buttons, a logo image, a nested scroll view and an inner
 * relative layout. inflate builds the tree without attaching it and passes it to bind, which
 * resolves each view by id in a fixed order and throws as soon as one is absent.
 */
package com.garbeto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbeto.weather.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ApiTxt;

  @NonNull
  public final RecyclerView ApisList;

  @NonNull
  public final ImageButton BackBtn;

  @NonNull
  public final RecyclerView LibrariesList;

  @NonNull
  public final TextView LibrariesTxt;

  @NonNull
  public final TextView TitleText;

  @NonNull
  public final RecyclerView aboutList;

  @NonNull
  public final RelativeLayout list;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final NestedScrollView nestedList;

  @NonNull
  public final Button updateBtn;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking it is
   * non-null.
   */
  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView ApiTxt,
      @NonNull RecyclerView ApisList, @NonNull ImageButton BackBtn,
      @NonNull RecyclerView LibrariesList, @NonNull TextView LibrariesTxt,
      @NonNull TextView TitleText, @NonNull RecyclerView aboutList, @NonNull RelativeLayout list,
      @NonNull ImageView logo, @NonNull NestedScrollView nestedList, @NonNull Button updateBtn) {
    this.rootView = rootView;
    this.ApiTxt = ApiTxt;
    this.ApisList = ApisList;
    this.BackBtn = BackBtn;
    this.LibrariesList = LibrariesList;
    this.LibrariesTxt = LibrariesTxt;
    this.TitleText = TitleText;
    this.aboutList = aboutList;
    this.list = list;
    this.logo = logo;
    this.nestedList = nestedList;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a given parent still supplies the root's
    // layout parameters; addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it; since id
    // is set before each lookup, it names the first view not found. Checks run in order from
    // ApiTxt to updateBtn, so if both logo and updateBtn are absent, the exception reports logo.
    missingId: {
      id = R.id.ApiTxt;
      TextView ApiTxt = ViewBindings.findChildViewById(rootView, id);
      if (ApiTxt == null) {
        break missingId;
      }

      id = R.id.ApisList;
      RecyclerView ApisList = ViewBindings.findChildViewById(rootView, id);
      if (ApisList == null) {
        break missingId;
      }

      id = R.id.BackBtn;
      ImageButton BackBtn = ViewBindings.findChildViewById(rootView, id);
      if (BackBtn == null) {
        break missingId;
      }

      id = R.id.LibrariesList;
      RecyclerView LibrariesList = ViewBindings.findChildViewById(rootView, id);
      if (LibrariesList == null) {
        break missingId;
      }

      id = R.id.LibrariesTxt;
      TextView LibrariesTxt = ViewBindings.findChildViewById(rootView, id);
      if (LibrariesTxt == null) {
        break missingId;
      }

      id = R.id.TitleText;
      TextView TitleText = ViewBindings.findChildViewById(rootView, id);
      if (TitleText == null) {
        break missingId;
      }

      id = R.id.aboutList;
      RecyclerView aboutList = ViewBindings.findChildViewById(rootView, id);
      if (aboutList == null) {
        break missingId;
      }

      id = R.id.list;
      RelativeLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nestedList;
      NestedScrollView nestedList = ViewBindings.findChildViewById(rootView, id);
      if (nestedList == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      Button updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityAboutBinding((RelativeLayout) rootView, ApiTxt, ApisList, BackBtn,
          LibrariesList, LibrariesTxt, TitleText, aboutList, list, logo, nestedList, updateBtn);
    }
    // getResourceName turns the numeric id into its resource name for the message, and the failure
    // is raised as NullPointerException rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
