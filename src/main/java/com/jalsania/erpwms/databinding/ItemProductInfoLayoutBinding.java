/*
 * Holds the views of the product info layout and the bindable info object whose fields fill them.
 * Callers create the binding through the inflate overloads, which all resolve to inflateInternal
 * with item_product_info_layout, or through bind on an existing view. They then pass a
 * ProductItemOb to setInfo. setInfo is abstract here, so the subclass decides how a new value
 * reaches the views; getInfo only returns the last stored value.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.data.model.bean.ProductItemOb;

public abstract class ItemProductInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView c1;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView tvFnsku;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStore;

  @Bindable
  protected ProductItemOb mInfo;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; each view
   * argument is stored in the field of the same name.
   */
  protected ItemProductInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView c1, ImageView ivProduct, TextView t1, TextView t2, TextView t3,
      TextView tvFnsku, TextView tvSku, TextView tvStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c1 = c1;
    this.ivProduct = ivProduct;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.tvFnsku = tvFnsku;
    this.tvSku = tvSku;
    this.tvStore = tvStore;
  }

  public abstract void setInfo(@Nullable ProductItemOb info);

  @Nullable
  public ProductItemOb getInfo() {
    // Null until setInfo has been called, or after it was called with null.
    return mInfo;
  }

  @NonNull
  public static ItemProductInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false only takes layout parameters from a
    // non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductInfoLayoutBinding>inflateInternal(inflater, R.layout.item_product_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view with no parent, so it is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ItemProductInfoLayoutBinding>inflateInternal(inflater, R.layout.item_product_info_layout, null, false, component);
  }

  @NonNull
  public static ItemProductInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductInfoLayoutBinding)bind(component, view, R.layout.item_product_info_layout);
  }
}
