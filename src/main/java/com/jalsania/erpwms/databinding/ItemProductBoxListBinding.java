/*
 * Exposes the fourteen views of the item_product_box_list layout as public final fields, so
 * callers reach them without an id lookup. An instance comes from the inflate overloads, which
 * create the layout from R.layout.item_product_box_list, or from bind on a view tree that already
 * exists. Each of these goes through ViewDataBinding with DataBindingUtil's default component
 * unless a component is given. A subclass looks the views up and hands them to the protected
 * constructor, which only stores them.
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

public abstract class ItemProductBoxListBinding extends ViewDataBinding {
  @NonNull
  public final DescTextView descFnskuName;

  @NonNull
  public final DescTextView descPreCount;

  @NonNull
  public final DescTextView descShopName;

  @NonNull
  public final DescTextView descSkuName;

  @NonNull
  public final DescTextView descTransitCount;

  @NonNull
  public final DescTextView descWaitCount;

  @NonNull
  public final ImageView ivEdit1;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ConstraintLayout layoutProduct;

  @NonNull
  public final TextView tvNoLock;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTotalDesc;

  @NonNull
  public final TextView tvWhPosition;

  @NonNull
  public final TextView tvWmsIvnt;

  /**
   * A subclass must keep this parameter order. Six DescTextViews and five TextViews share types,
   * so a swapped view would compile and end up in the wrong field.
   */
  protected ItemProductBoxListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DescTextView descFnskuName, DescTextView descPreCount, DescTextView descShopName,
      DescTextView descSkuName, DescTextView descTransitCount, DescTextView descWaitCount,
      ImageView ivEdit1, ImageView ivProduct, ConstraintLayout layoutProduct, TextView tvNoLock,
      TextView tvProductName, TextView tvTotalDesc, TextView tvWhPosition, TextView tvWmsIvnt) {
    // The superclass receives the root and the local field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.descFnskuName = descFnskuName;
    this.descPreCount = descPreCount;
    this.descShopName = descShopName;
    this.descSkuName = descSkuName;
    this.descTransitCount = descTransitCount;
    this.descWaitCount = descWaitCount;
    this.ivEdit1 = ivEdit1;
    this.ivProduct = ivProduct;
    this.layoutProduct = layoutProduct;
    this.tvNoLock = tvNoLock;
    this.tvProductName = tvProductName;
    this.tvTotalDesc = tvTotalDesc;
    this.tvWhPosition = tvWhPosition;
    this.tvWmsIvnt = tvWmsIvnt;
  }

  /**
   * A non-null root provides layout params, and attachToRoot decides whether the row is added to
   * root. With a null root, attachToRoot has no effect.
   */
  @NonNull
  public static ItemProductBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument types the result of inflateInternal, so no cast is needed.
    return ViewDataBinding.<ItemProductBoxListBinding>inflateInternal(inflater, R.layout.item_product_box_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is not attached and takes no container layout params.
   */
  @NonNull
  public static ItemProductBoxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductBoxListBinding>inflateInternal(inflater, R.layout.item_product_box_list, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated from item_product_box_list elsewhere, using the default
   * component.
   */
  @NonNull
  public static ItemProductBoxListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductBoxListBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general binding. If that binding is not an
    // ItemProductBoxListBinding, this cast throws ClassCastException.
    return (ItemProductBoxListBinding)bind(component, view, R.layout.item_product_box_list);
  }
}
