/*
 * Gives typed access to the tagNameTxt text view of the tag_view layout, under a LinearLayout
 * root. Both inflate overloads end in bind, which throws if that view is absent.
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

public final class TagViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagNameTxt;

  private TagViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tagNameTxt) {
    this.rootView = rootView;
    this.tagNameTxt = tagNameTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Adding by hand keeps root as the inflated tag rather than the parent. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagViewBinding bind(@NonNull View rootView) {
    // The required view is looked up; if it is missing, the block is left with its id.
    int id;
    missingId: {
      id = R.id.tagNameTxt;
      TextView tagNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (tagNameTxt == null) {
        break missingId;
      }

      // Reached only when tagNameTxt was found; the root is cast to LinearLayout, the layout's
      // root type.
      return new TagViewBinding((LinearLayout) rootView, tagNameTxt);
    }
    // Only tagNameTxt can fail, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
