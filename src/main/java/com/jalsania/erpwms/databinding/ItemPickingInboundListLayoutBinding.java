/*
 * Exposes the seven views of one packing-inbound order row, from ivChecked to the ImageSizeView
 * rvList, plus the static ways to create or attach the binding. inflate goes through
 * ViewDataBinding.inflateInternal with R.layout.item_picking_inbound_list_layout, and bind wraps a
 * row view that is already inflated. The overloads without a component use DataBindingUtil's
 * default one. The fields are final and set only by the constructor, so each binding keeps the
 * same view objects for its lifetime.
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
import com.jalsania.erpwms.ui.widget.ImageSizeView;

/**
 * Order row of PackingInboundListAdapter (read through BaseViewHolder by id).
 */
public abstract class ItemPickingInboundListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChecked;

  /**
   * The subclass casts slot 7 to ImageSizeView, so the rv_list view in the layout must be of that
   * class.
   */
  @NonNull
  public final ImageSizeView rvList;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvTime;

  /**
   * Views come in alphabetical field order, each from its own slot, and _localFieldCount is 0
   * because nothing is observed.
   */
  protected ItemPickingInboundListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivChecked, ImageSizeView rvList, TextView tvNo,
      TextView tvNum, TextView tvOrderType, TextView tvSupplierName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChecked = ivChecked;
    this.rvList = rvList;
    this.tvNo = tvNo;
    this.tvNum = tvNum;
    this.tvOrderType = tvOrderType;
    this.tvSupplierName = tvSupplierName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemPickingInboundListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPickingInboundListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params; a RecyclerView item must use false,
    // because the list attaches it itself.
    return ViewDataBinding.<ItemPickingInboundListLayoutBinding>inflateInternal(inflater, R.layout.item_picking_inbound_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPickingInboundListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPickingInboundListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not taken from a container.
    return ViewDataBinding.<ItemPickingInboundListLayoutBinding>inflateInternal(inflater, R.layout.item_picking_inbound_list_layout, null, false, component);
  }

  public static ItemPickingInboundListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPickingInboundListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_picking_inbound_list_layout for this cast to hold.
    return (ItemPickingInboundListLayoutBinding)bind(component, view, R.layout.item_picking_inbound_list_layout);
  }
}
