/*
 * Exposes the thirteen views of the product item layout as fields and offers static ways to obtain
 * the binding for that layout. The inflate overloads all reach inflateInternal with
 * item_product_item_layout, either directly or through DataBindingUtil's default component. bind
 * wraps a view that was already inflated. This class declares no bindable variable and no setter.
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

public abstract class ItemProductItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView lb;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCurrentNum;

  @NonNull
  public final TextView tvFnsku;

  /**
   * Uses the project's EllipsizeClickTextView type, so code that reaches it gets that class's
   * methods rather than only TextView's.
   */
  @NonNull
  public final EllipsizeClickTextView tvProductName;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvWaitQuantity;

  /**
   * Each view argument is stored unchanged in the field of the same name, and _localFieldCount
   * goes to the base class.
   */
  protected ItemProductItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPic, TextView lb, View line, TextView tv1, TextView tv2,
      TextView tv3, TextView tvCurrentNum, TextView tvFnsku, EllipsizeClickTextView tvProductName,
      TextView tvSku, TextView tvStore, TextView tvTotalNum, TextView tvWaitQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.lb = lb;
    this.line = line;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCurrentNum = tvCurrentNum;
    this.tvFnsku = tvFnsku;
    this.tvProductName = tvProductName;
    this.tvSku = tvSku;
    this.tvStore = tvStore;
    this.tvTotalNum = tvTotalNum;
    this.tvWaitQuantity = tvWaitQuantity;
  }

  @NonNull
  public static ItemProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; with false, a non-null root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductItemLayoutBinding>inflateInternal(inflater, R.layout.item_product_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached.
    return ViewDataBinding.<ItemProductItemLayoutBinding>inflateInternal(inflater, R.layout.item_product_item_layout, null, false, component);
  }

  @NonNull
  public static ItemProductItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout id and casts the result to this type.
    return (ItemProductItemLayoutBinding)bind(component, view, R.layout.item_product_item_layout);
  }
}
