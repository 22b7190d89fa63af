/*
 * Binds the activity_uvindex_info layout: inflate builds the tree from that layout and hands its
 * root to bind, which looks up nine child views by id in a fixed order and stores them in final
 * fields beside the root. None of the views is optional, so any absent one stops binding with a
 * NullPointerException naming its resource, and the root itself must be a RelativeLayout or the
 * final cast fails.
 */
package com.garbeto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbeto.weather.R;

public final class ActivityUvindexInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  /**
   * Five required LinearLayouts with ids i1 to i5; bind checks them in number order, so with both
   * i2 and i4 missing the error names i2.
   */
  @NonNull
  public final LinearLayout i1;

  @NonNull
  public final LinearLayout i2;

  @NonNull
  public final LinearLayout i3;

  @NonNull
  public final LinearLayout i4;

  @NonNull
  public final LinearLayout i5;

  @NonNull
  public final ScrollView mainView;

  @NonNull
  public final TextView uviTitle;

  @NonNull
  public final TextView uviTxt;

  private ActivityUvindexInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backBtn,
      @NonNull LinearLayout i1, @NonNull LinearLayout i2, @NonNull LinearLayout i3,
      @NonNull LinearLayout i4, @NonNull LinearLayout i5, @NonNull ScrollView mainView,
      @NonNull TextView uviTitle, @NonNull TextView uviTxt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.i1 = i1;
    this.i2 = i2;
    this.i3 = i3;
    this.i4 = i4;
    this.i5 = i5;
    this.mainView = mainView;
    this.uviTitle = uviTitle;
    this.uviTxt = uviTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUvindexInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUvindexInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own top view; when attachToParent is true,
    // parent must be non-null because it is then dereferenced to add the root.
    View root = inflater.inflate(R.layout.activity_uvindex_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUvindexInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break leaves id on the view that failed and the message
    // below names exactly that one.
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.i1;
      LinearLayout i1 = ViewBindings.findChildViewById(rootView, id);
      if (i1 == null) {
        break missingId;
      }

      id = R.id.i2;
      LinearLayout i2 = ViewBindings.findChildViewById(rootView, id);
      if (i2 == null) {
        break missingId;
      }

      id = R.id.i3;
      LinearLayout i3 = ViewBindings.findChildViewById(rootView, id);
      if (i3 == null) {
        break missingId;
      }

      id = R.id.i4;
      LinearLayout i4 = ViewBindings.findChildViewById(rootView, id);
      if (i4 == null) {
        break missingId;
      }

      id = R.id.i5;
      LinearLayout i5 = ViewBindings.findChildViewById(rootView, id);
      if (i5 == null) {
        break missingId;
      }

      id = R.id.mainView;
      ScrollView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      // uviTitle and uviTxt use the same ids as views in activity_main, but each binding searches
      // only the root it is given, so the two layouts' views never mix.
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

      // The root is cast only after all nine lookups succeed, so a root that is not a
      // RelativeLayout fails here with ClassCastException rather than the missing-view exception.
      return new ActivityUvindexInfoBinding((RelativeLayout) rootView, backBtn, i1, i2, i3, i4, i5,
          mainView, uviTitle, uviTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
