/*
 * Wraps the root LinearLayout of item_ivt_query_head_layout, which has no child views or
 * variables; both inflate overloads end in bind, which checks the view for null and casts it.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalsania.erpwms.R;

/**
 * Plain view binding of item_ivt_query_head_layout; ItemInvQueryPnoHeadLayoutBindingImpl binds it
 * when present.
 */
public final class ItemIvtQueryHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemIvtQueryHeadLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIvtQueryHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIvtQueryHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, so bind
    // receives the LinearLayout; the view is added by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ivt_query_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIvtQueryHeadLayoutBinding bind(@NonNull View rootView) {
    // A null view fails fast here with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemIvtQueryHeadLayoutBinding((LinearLayout) rootView);
  }
}
