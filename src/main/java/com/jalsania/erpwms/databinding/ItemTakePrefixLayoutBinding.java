/*
 * Exposes the views of item_take_prefix_layout, including the binding of an included layout as
 * icProduct, and one bindable ProductItemOb value. setInfo is abstract, and getInfo returns the
 * value held in mInfo. The static inflate and bind overloads all resolve through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_take_prefix_layout,
 * so the concrete subclass mapped to that id supplies the views and the setInfo implementation.
 * Callers reach the included layout's views through icProduct rather than through fields of this
 * class.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.data.model.bean.ProductItemOb;
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView;

public abstract class ItemTakePrefixLayoutBinding extends ViewDataBinding {
  /**
   * The included layout's views are reached through this nested binding, not through fields of
   * this class.
   */
  @NonNull
  public final ItemProductInfoLayoutBinding icProduct;

  @NonNull
  public final ImageView ivTakeState;

  @NonNull
  public final View l1;

  @NonNull
  public final TextView tt1;

  @NonNull
  public final TextView tt3;

  @NonNull
  public final TextView tvLockSize;

  @NonNull
  public final EllipsizeClickTextView tvProductName;

  @NonNull
  public final TextView tvWh;

  @Bindable
  protected ProductItemOb mInfo;

  /**
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected ItemTakePrefixLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemProductInfoLayoutBinding icProduct, ImageView ivTakeState, View l1, TextView tt1,
      TextView tt3, TextView tvLockSize, EllipsizeClickTextView tvProductName, TextView tvWh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icProduct = icProduct;
    this.ivTakeState = ivTakeState;
    this.l1 = l1;
    this.tt1 = tt1;
    this.tt3 = tt3;
    this.tvLockSize = tvLockSize;
    this.tvProductName = tvProductName;
    this.tvWh = tvWh;
  }

  /**
   * Abstract, so the concrete subclass decides how the value is stored and reflected in the views;
   * null is accepted.
   */
  public abstract void setInfo(@Nullable ProductItemOb info);

  @Nullable
  public ProductItemOb getInfo() {
    return mInfo;
  }

  /**
   * Uses the default component; a non-null root supplies layout params, and attachToRoot decides
   * whether the view is added.
   */
  @NonNull
  public static ItemTakePrefixLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component goes to inflateInternal as given; null leaves binding adapters without a component.
   */
  @Deprecated
  @NonNull
  public static ItemTakePrefixLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_take_prefix_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ItemTakePrefixLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTakePrefixLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTakePrefixLayoutBinding>inflateInternal(inflater, R.layout.item_take_prefix_layout, null, false, component);
  }

  /**
   * Works only for a view inflated from item_take_prefix_layout, because the lookup is keyed on
   * that layout id.
   */
  public static ItemTakePrefixLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTakePrefixLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTakePrefixLayoutBinding)bind(component, view, R.layout.item_take_prefix_layout);
  }
}
