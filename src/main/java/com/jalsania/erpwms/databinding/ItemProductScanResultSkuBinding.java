/*
 * Gives typed access to the views of the sku scan result layout: the product name row with its
 * image, three description text views and a trailing image. The static inflate methods create the
 * tree and its binding from R.layout.item_product_scan_result_sku, optionally into a parent. The
 * bind methods wrap a tree that was already inflated. In both cases the data binding library picks
 * the generated subclass that fills the fields, and methods without a component use
 * DataBindingUtil's default component.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.DescTextView;

@SuppressWarnings("unchecked")
public abstract class ItemProductScanResultSkuBinding extends ViewDataBinding {
  @NonNull
  public final DescTextView descProductName;

  @NonNull
  public final DescTextView descShopName;

  @NonNull
  public final DescTextView descSkuName;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout layoutProductName;

  /**
   * The fields are final, so the views are fixed for the life of the binding; the subclass passes
   * 0 as _localFieldCount.
   */
  protected ItemProductScanResultSkuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DescTextView descProductName, DescTextView descShopName,
      DescTextView descSkuName, ImageView ivProduct, ImageView ivRight,
      LinearLayout layoutProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descProductName = descProductName;
    this.descShopName = descShopName;
    this.descSkuName = descSkuName;
    this.ivProduct = ivProduct;
    this.ivRight = ivRight;
    this.layoutProductName = layoutProductName;
  }

  /**
   * Forwards with the default component; attachToRoot decides whether the tree is added to root.
   */
  @NonNull
  public static ItemProductScanResultSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductScanResultSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductScanResultSkuBinding>inflateInternal(inflater, R.layout.item_product_scan_result_sku, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductScanResultSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductScanResultSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the result has no parent.
    return ViewDataBinding.<ItemProductScanResultSkuBinding>inflateInternal(inflater, R.layout.item_product_scan_result_sku, null, false, component);
  }

  public static ItemProductScanResultSkuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductScanResultSkuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must come from the sku layout for the cast to hold.
    return (ItemProductScanResultSkuBinding)bind(component, view, R.layout.item_product_scan_result_sku);
  }
}
