/*
 * Declares the data-binding base for window_product_scan_result. Its final fields cover a toolbar,
 * a product image, product, SKU and FNSKU description views, their containing layouts, and a
 * product list. The overloads without a component take DataBindingUtil's default component and
 * forward to deprecated overloads, which give the layout id to ViewDataBinding's inflateInternal
 * or bind. The concrete subclass produced there fills the eight fields through the protected
 * constructor.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.DescTextView;
import com.jalsania.erpwms.ui.widget.MyToolbar;

public abstract class WindowProductScanResultBinding extends ViewDataBinding {
  @NonNull
  public final DescTextView descFnskuName;

  @NonNull
  public final DescTextView descProductName;

  @NonNull
  public final DescTextView descSkuName;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout layoutFnsku;

  @NonNull
  public final ConstraintLayout layoutSku;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * _localFieldCount sets how many observable fields ViewDataBinding tracks; the concrete subclass
   * passes 0. The remaining parameters arrive in the order the subclass casts them from its mapped
   * array.
   */
  protected WindowProductScanResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DescTextView descFnskuName, DescTextView descProductName,
      DescTextView descSkuName, ImageView ivProduct, LinearLayout layoutFnsku,
      ConstraintLayout layoutSku, RecyclerView rvProduct, MyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descFnskuName = descFnskuName;
    this.descProductName = descProductName;
    this.descSkuName = descSkuName;
    this.ivProduct = ivProduct;
    this.layoutFnsku = layoutFnsku;
    this.layoutSku = layoutSku;
    this.rvProduct = rvProduct;
    this.toolbar = toolbar;
  }

  @NonNull
  public static WindowProductScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the binding component so callers only choose the container and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowProductScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding; attachToRoot decides
    // whether the view is added to root.
    return ViewDataBinding.<WindowProductScanResultBinding>inflateInternal(inflater, R.layout.window_product_scan_result, root, attachToRoot, component);
  }

  @NonNull
  public static WindowProductScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the returned root is detached and lacks parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowProductScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null with false means the inflated FrameLayout is neither attached nor given container
    // layout params.
    return ViewDataBinding.<WindowProductScanResultBinding>inflateInternal(inflater, R.layout.window_product_scan_result, null, false, component);
  }

  public static WindowProductScanResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowProductScanResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind returns a ViewDataBinding for this layout; the cast exposes the typed
    // fields.
    return (WindowProductScanResultBinding)bind(component, view, R.layout.window_product_scan_result);
  }
}
