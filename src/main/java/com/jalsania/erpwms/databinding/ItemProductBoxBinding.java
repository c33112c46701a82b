/*
 * Exposes the eleven views of the item_product_box layout as public final fields. These include
 * six DescTextViews, a StateView and two TextViews. An instance comes from the static inflate
 * overloads, which create the layout from R.layout.item_product_box, or from bind on a view that
 * is already inflated. Every overload goes through ViewDataBinding and uses DataBindingUtil's
 * default component when the caller gives none. A subclass finds the views and passes them to the
 * protected constructor, which stores them and nothing else.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.DescTextView;
import com.jalsania.erpwms.ui.widget.StateView;

public abstract class ItemProductBoxBinding extends ViewDataBinding {
  @NonNull
  public final DescTextView descBoxCount;

  @NonNull
  public final DescTextView descBoxStockNum;

  @NonNull
  public final DescTextView descFnskuName;

  @NonNull
  public final DescTextView descLockBoxNum;

  @NonNull
  public final DescTextView descShopName;

  @NonNull
  public final DescTextView descSkuName;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ConstraintLayout layoutProduct;

  @NonNull
  public final StateView svBoxType;

  @NonNull
  public final TextView tvBoxDataList;

  @NonNull
  public final TextView tvProductName;

  /**
   * A subclass must pass the views in this parameter order. The six DescTextView parameters share
   * a type, so a swapped view would still compile.
   */
  protected ItemProductBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DescTextView descBoxCount, DescTextView descBoxStockNum, DescTextView descFnskuName,
      DescTextView descLockBoxNum, DescTextView descShopName, DescTextView descSkuName,
      ImageView ivProduct, ConstraintLayout layoutProduct, StateView svBoxType,
      TextView tvBoxDataList, TextView tvProductName) {
    // The root and the local field count go to the superclass before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.descBoxCount = descBoxCount;
    this.descBoxStockNum = descBoxStockNum;
    this.descFnskuName = descFnskuName;
    this.descLockBoxNum = descLockBoxNum;
    this.descShopName = descShopName;
    this.descSkuName = descSkuName;
    this.ivProduct = ivProduct;
    this.layoutProduct = layoutProduct;
    this.svBoxType = svBoxType;
    this.tvBoxDataList = tvBoxDataList;
    this.tvProductName = tvProductName;
  }

  /**
   * A non-null root supplies layout params for the inflated row, and attachToRoot decides whether
   * the row is added to it. With a null root, the flag has no effect.
   */
  @NonNull
  public static ItemProductBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument types the result of inflateInternal, so no cast is needed.
    return ViewDataBinding.<ItemProductBoxBinding>inflateInternal(inflater, R.layout.item_product_box, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row is neither attached nor given a container's layout
   * params.
   */
  @NonNull
  public static ItemProductBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductBoxBinding>inflateInternal(inflater, R.layout.item_product_box, null, false, component);
  }

  @NonNull
  public static ItemProductBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general binding. If that binding is not an
    // ItemProductBoxBinding, this cast throws ClassCastException.
    return (ItemProductBoxBinding)bind(component, view, R.layout.item_product_box);
  }
}
