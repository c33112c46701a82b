/*
 * Abstract binding for the layout_product_detail layout, exposing a product name TextView, a
 * product ImageView, a ConstraintLayout and three DescTextViews for SKU, FNSKU and shop as public
 * final fields. The constructor stores each view once from arguments a subclass supplies. The
 * static inflate and bind factories all resolve to ViewDataBinding with
 * R.layout.layout_product_detail, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final DescTextView descFnskuName;

  @NonNull
  public final DescTextView descShopName;

  @NonNull
  public final DescTextView descSkuName;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ConstraintLayout layoutProduct;

  @NonNull
  public final TextView tvProductName;

  /**
   * Fields follow the parameter list; swapping two arguments of the same type, such as the
   * DescTextViews, would still compile but put each value in the wrong view.
   */
  protected LayoutProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DescTextView descFnskuName, DescTextView descShopName, DescTextView descSkuName,
      ImageView ivProduct, ConstraintLayout layoutProduct, TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descFnskuName = descFnskuName;
    this.descShopName = descShopName;
    this.descSkuName = descSkuName;
    this.ivProduct = ivProduct;
    this.layoutProduct = layoutProduct;
    this.tvProductName = tvProductName;
  }

  @NonNull
  public static LayoutProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutProductDetailBinding>inflateInternal(inflater, R.layout.layout_product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, giving a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutProductDetailBinding>inflateInternal(inflater, R.layout.layout_product_detail, null, false, component);
  }

  public static LayoutProductDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to create, and the result is cast to this type.
    return (LayoutProductDetailBinding)bind(component, view, R.layout.layout_product_detail);
  }
}
