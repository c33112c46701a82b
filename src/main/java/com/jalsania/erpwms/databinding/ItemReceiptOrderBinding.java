/*
 * Holds typed references to the eight views of the item_receipt_order layout. It also offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * inflate overload ends in inflateInternal with R.layout.item_receipt_order, and every bind
 * overload ends in the base bind keyed by the same layout id. The concrete subclass does the
 * actual view lookup and passes the results to the constructor. The public final fields are set
 * once there and never reassigned.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.ImageSizeView;

public abstract class ItemReceiptOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageSizeView item;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llSuper;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvTotalWaitQuantity;

  /**
   * Receives views the subclass has already located, so the argument order here must match the
   * order of its casts, or a field would hold the wrong view. _localFieldCount is the number of
   * observable fields the base class tracks for this binding.
   */
  protected ItemReceiptOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageSizeView item, View line, LinearLayout llSuper, TextView t2, TextView tvCreateTime,
      TextView tvOrderSn, TextView tvSupplierName, TextView tvTotalWaitQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.line = line;
    this.llSuper = llSuper;
    this.t2 = t2;
    this.tvCreateTime = tvCreateTime;
    this.tvOrderSn = tvOrderSn;
    this.tvSupplierName = tvSupplierName;
    this.tvTotalWaitQuantity = tvTotalWaitQuantity;
  }

  @NonNull
  public static ItemReceiptOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component. root supplies layout params, and the new view
    // is attached to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiptOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReceiptOrderBinding>inflateInternal(inflater, R.layout.item_receipt_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceiptOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiptOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root carries no parent layout
    // params until the caller adds it somewhere.
    return ViewDataBinding.<ItemReceiptOrderBinding>inflateInternal(inflater, R.layout.item_receipt_order, null, false, component);
  }

  public static ItemReceiptOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceiptOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding type is resolved from the layout id, so view must be the root of an
    // item_receipt_order layout for this cast to succeed.
    return (ItemReceiptOrderBinding)bind(component, view, R.layout.item_receipt_order);
  }
}
