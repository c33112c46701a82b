/*
 * Wraps an inflated box-spec line and holds its three text views. inflate always inflates without
 * attaching; when asked, it adds the root to the parent itself and then hands the root to bind.
 * bind looks up each required view by id in a fixed order and builds the holder only when all
 * three are found. Otherwise it throws with the resource name of the first id that was not found.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.erpwms.R;

/**
 * One box-spec line of GoodsItemOrderListAdapter (plain view binding, no <layout> root).
 */
public final class ItemViewBoxDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBoxSpecValue;

  @NonNull
  public final TextView tvBoxTotalNum;

  @NonNull
  public final TextView tvSingleBoxNum;

  private ItemViewBoxDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBoxSpecValue,
      @NonNull TextView tvBoxTotalNum, @NonNull TextView tvSingleBoxNum) {
    this.rootView = rootView;
    this.tvBoxSpecValue = tvBoxSpecValue;
    this.tvBoxTotalNum = tvBoxTotalNum;
    this.tvSingleBoxNum = tvSingleBoxNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBoxDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBoxDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still applies the parent's layout params to the root, and the call returns the
    // inflated root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_view_box_data, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null; a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBoxDataBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // The first view that is not found is named in the exception.
    missingId: {
      id = R.id.tv_box_spec_value;
      TextView tvBoxSpecValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxSpecValue == null) {
        break missingId;
      }

      id = R.id.tv_box_total_num;
      TextView tvBoxTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_single_box_num;
      TextView tvSingleBoxNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleBoxNum == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemViewBoxDataBinding((LinearLayout) rootView, tvBoxSpecValue, tvBoxTotalNum,
          tvSingleBoxNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
