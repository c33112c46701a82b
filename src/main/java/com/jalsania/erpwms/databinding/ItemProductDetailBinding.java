/*
 * Exposes the seven views of the item_product_detail layout as public final fields: five
 * DescTextViews, an ImageView and a ConstraintLayout. An instance comes from the static inflate
 * overloads, which create the layout from R.layout.item_product_detail, or from bind on a view
 * that is already inflated. Each overload goes through ViewDataBinding and uses DataBindingUtil's
 * default component when none is passed. A subclass finds the views and passes them to the
 * protected constructor, which stores them.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.DescTextView;

public abstract class ItemProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final DescTextView descFnskuName;

  @NonNull
  public final DescTextView descShopName;

  @NonNull
  public final DescTextView descSkuName;

  @NonNull
  public final DescTextView descStockCount;

  @NonNull
  public final DescTextView descUnlockCount;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ConstraintLayout layoutProduct;

  /**
   * A subclass must pass the views in this order. The five DescTextView parameters share a type,
   * so a swapped view would still compile.
   */
  protected ItemProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DescTextView descFnskuName, DescTextView descShopName, DescTextView descSkuName,
      DescTextView descStockCount, DescTextView descUnlockCount, ImageView ivProduct,
      ConstraintLayout layoutProduct) {
    // The root and the local field count reach the superclass before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.descFnskuName = descFnskuName;
    this.descShopName = descShopName;
    this.descSkuName = descSkuName;
    this.descStockCount = descStockCount;
    this.descUnlockCount = descUnlockCount;
    this.ivProduct = ivProduct;
    this.layoutProduct = layoutProduct;
  }

  /**
   * A non-null root gives the row its layout params, and attachToRoot decides whether the row is
   * added to root. With a null root, attachToRoot has no effect.
   */
  @NonNull
  public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductDetailBinding>inflateInternal(inflater, R.layout.item_product_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row is neither attached nor given a container's layout
   * params.
   */
  @NonNull
  public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductDetailBinding>inflateInternal(inflater, R.layout.item_product_detail, null, false, component);
  }

  @NonNull
  public static ItemProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general binding. If that binding is not an
    // ItemProductDetailBinding, this cast throws ClassCastException.
    return (ItemProductDetailBinding)bind(component, view, R.layout.item_product_detail);
  }
}
