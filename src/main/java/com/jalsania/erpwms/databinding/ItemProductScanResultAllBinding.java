/*
 * Exposes the views of the all-fields scan result layout as public final fields: four description
 * text views, two images and the product name row. The static inflate methods create the view tree
 * and its binding in one step from R.layout.item_product_scan_result_all. The bind methods instead
 * wrap a view that was already inflated from that layout. Both routes go through ViewDataBinding,
 * which builds the generated subclass that fills these fields, and the overloads without a
 * component argument use DataBindingUtil's default component.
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
public abstract class ItemProductScanResultAllBinding extends ViewDataBinding {
  @NonNull
  public final DescTextView descFnskuName;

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
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. Each view is stored once, and because the fields are final they are never
   * reassigned.
   */
  protected ItemProductScanResultAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DescTextView descFnskuName, DescTextView descProductName,
      DescTextView descShopName, DescTextView descSkuName, ImageView ivProduct, ImageView ivRight,
      LinearLayout layoutProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descFnskuName = descFnskuName;
    this.descProductName = descProductName;
    this.descShopName = descShopName;
    this.descSkuName = descSkuName;
    this.ivProduct = ivProduct;
    this.ivRight = ivRight;
    this.layoutProductName = layoutProductName;
  }

  /**
   * root supplies layout parameters for the new tree, and the tree is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ItemProductScanResultAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductScanResultAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductScanResultAllBinding>inflateInternal(inflater, R.layout.item_product_scan_result_all, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductScanResultAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductScanResultAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot set to false, the returned tree has no parent and gets no
    // layout parameters from a container.
    return ViewDataBinding.<ItemProductScanResultAllBinding>inflateInternal(inflater, R.layout.item_product_scan_result_all, null, false, component);
  }

  public static ItemProductScanResultAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductScanResultAllBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout; the cast holds only if the binding found or created
    // for it is of this type.
    return (ItemProductScanResultAllBinding)bind(component, view, R.layout.item_product_scan_result_all);
  }
}
