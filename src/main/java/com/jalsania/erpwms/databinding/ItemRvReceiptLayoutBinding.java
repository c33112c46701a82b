/*
 * Holds typed references to the six views of the item_rv_receipt_layout layout, among them an
 * ImageSizeView and an ImageView named ivRight. It also offers static factories that inflate that
 * layout or wrap a view already inflated from it. Every inflate overload ends in inflateInternal
 * with R.layout.item_rv_receipt_layout, and every bind overload ends in the base bind with the
 * same id. The concrete subclass finds the views. Compared with item_receipt_order, it exposes
 * ivRight and has no line, llSuper or t2 fields.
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

public abstract class ItemRvReceiptLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageSizeView item;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvTotalWaitQuantity;

  /**
   * Fields are set once from views the subclass located. The argument order must match the order
   * of the subclass's casts.
   */
  protected ItemRvReceiptLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageSizeView item, ImageView ivRight, TextView tvCreateTime, TextView tvOrderSn,
      TextView tvSupplierName, TextView tvTotalWaitQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivRight = ivRight;
    this.tvCreateTime = tvCreateTime;
    this.tvOrderSn = tvOrderSn;
    this.tvSupplierName = tvSupplierName;
    this.tvTotalWaitQuantity = tvTotalWaitQuantity;
  }

  @NonNull
  public static ItemRvReceiptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root supplies layout params and receives the view only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvReceiptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvReceiptLayoutBinding>inflateInternal(inflater, R.layout.item_rv_receipt_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvReceiptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvReceiptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemRvReceiptLayoutBinding>inflateInternal(inflater, R.layout.item_rv_receipt_layout, null, false, component);
  }

  public static ItemRvReceiptLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvReceiptLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by layout id, so view must be the root of item_rv_receipt_layout for
    // this cast to succeed.
    return (ItemRvReceiptLayoutBinding)bind(component, view, R.layout.item_rv_receipt_layout);
  }
}
