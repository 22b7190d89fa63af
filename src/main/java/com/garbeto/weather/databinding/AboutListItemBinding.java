/*
 * Binds the about_list_item layout to typed view fields: inflate builds the view tree and hands it
 * to bind, which looks up the two text views and the inner linear layout by id and throws an
 * exception naming the first one it cannot find.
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

public final class AboutListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView NameTxt;

  @NonNull
  public final TextView ValueTxt;

  @NonNull
  public final LinearLayout layoutItem;

  private AboutListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView NameTxt,
      @NonNull TextView ValueTxt, @NonNull LinearLayout layoutItem) {
    this.rootView = rootView;
    this.NameTxt = NameTxt;
    this.ValueTxt = ValueTxt;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply only the root's layout parameters; attaching is done by
    // addView below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.about_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id naming the first view
    // not found; for example, a missing ValueTxt yields a message with the ValueTxt resource name,
    // and layoutItem is never looked up.
    missingId: {
      id = R.id.NameTxt;
      TextView NameTxt = ViewBindings.findChildViewById(rootView, id);
      if (NameTxt == null) {
        break missingId;
      }

      id = R.id.ValueTxt;
      TextView ValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (ValueTxt == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new AboutListItemBinding((LinearLayout) rootView, NameTxt, ValueTxt, layoutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
