/*
 * Holds the six views of one outbound product row, ivPic through tvTotalNum, which code fills
 * directly, plus the static entry points that produce the binding. inflate builds the row from
 * R.layout.item_outbound_product_item_layout through ViewDataBinding.inflateInternal, while bind
 * wraps a row view that is already inflated. The overloads without a component use
 * DataBindingUtil's default one. The views are final and set only by the constructor, so a row
 * keeps the same view objects for as long as its binding lives.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView;

/**
 * Product row of OutboundDetailAdapter.
 */
public abstract class ItemOutboundProductItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvFnsku;

  /**
   * A custom text view type: the subclass casts mapped slot 2 to it, so the layout must declare
   * that class for tv_product_name.
   */
  @NonNull
  public final EllipsizeClickTextView tvProductName;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * Parameters arrive in alphabetical field order, the subclass supplies the matching slot for
   * each, and 0 is passed for _localFieldCount because nothing is observed.
   */
  protected ItemOutboundProductItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPic, TextView tvFnsku, EllipsizeClickTextView tvProductName,
      TextView tvSku, TextView tvStore, TextView tvTotalNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tvFnsku = tvFnsku;
    this.tvProductName = tvProductName;
    this.tvSku = tvSku;
    this.tvStore = tvStore;
    this.tvTotalNum = tvTotalNum;
  }

  @NonNull
  public static ItemOutboundProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutboundProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root at once; a RecyclerView item must be inflated with
    // false, because the list attaches its item views itself.
    return ViewDataBinding.<ItemOutboundProductItemLayoutBinding>inflateInternal(inflater, R.layout.item_outbound_product_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOutboundProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutboundProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row's root layout params are not resolved from a container.
    return ViewDataBinding.<ItemOutboundProductItemLayoutBinding>inflateInternal(inflater, R.layout.item_outbound_product_item_layout, null, false, component);
  }

  public static ItemOutboundProductItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOutboundProductItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_outbound_product_item_layout for this cast to hold.
    return (ItemOutboundProductItemLayoutBinding)bind(component, view, R.layout.item_outbound_product_item_layout);
  }
}
