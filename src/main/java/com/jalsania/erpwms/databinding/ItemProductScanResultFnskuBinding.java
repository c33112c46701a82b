/*
 * Holds the views of the fnsku scan result layout: two description text views and a trailing
 * image. The static inflate methods build the tree from R.layout.item_product_scan_result_fnsku
 * and return its generated binding. The bind methods attach a binding to a tree already inflated
 * from that layout. The variants without a component argument supply DataBindingUtil's default
 * component.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.DescTextView;

@SuppressWarnings("unchecked")
public abstract class ItemProductScanResultFnskuBinding extends ViewDataBinding {
  @NonNull
  public final DescTextView descFnskuName;

  @NonNull
  public final DescTextView descShopName;

  @NonNull
  public final ImageView ivRight;

  /**
   * Only stores the three views supplied by the subclass; _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected ItemProductScanResultFnskuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DescTextView descFnskuName, DescTextView descShopName,
      ImageView ivRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descFnskuName = descFnskuName;
    this.descShopName = descShopName;
    this.ivRight = ivRight;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters, and the caller must add the
   * view to a parent itself.
   */
  @NonNull
  public static ItemProductScanResultFnskuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductScanResultFnskuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductScanResultFnskuBinding>inflateInternal(inflater, R.layout.item_product_scan_result_fnsku, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductScanResultFnskuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductScanResultFnskuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is returned unattached.
    return ViewDataBinding.<ItemProductScanResultFnskuBinding>inflateInternal(inflater, R.layout.item_product_scan_result_fnsku, null, false, component);
  }

  public static ItemProductScanResultFnskuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductScanResultFnskuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from the fnsku layout.
    return (ItemProductScanResultFnskuBinding)bind(component, view, R.layout.item_product_scan_result_fnsku);
  }
}
