/*
 * Declares the typed base for the product adjust layout: it keeps the confirm button, remark and
 * total count inputs, the product and warehouse scan views, the toolbar and the bindings of two
 * included layouts. It declares no bindable variables, so it only provides view access. Every
 * inflate and bind overload leads to ViewDataBinding with the fragment_product_adjust resource,
 * using the default component unless the caller gives one.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.ConfirmButton;
import com.jalsania.erpwms.ui.widget.LabelBarcodeSelectScanView;
import com.jalsania.erpwms.ui.widget.LabelEditText;
import com.jalsania.erpwms.ui.widget.MyToolbar;

public abstract class FragmentProductAdjustBinding extends ViewDataBinding {
  public final ConfirmButton btnConfirm;

  public final EditText etRemark;

  public final LabelEditText etTotalCount;

  /**
   * Nested binding for an included layout, giving typed access to views inside the include rather
   * than a single view.
   */
  public final LayoutProductDetailBinding includeProductDetail;

  public final ItemWarehouseDetailBinding includeWarehouseDetail;

  public final LabelBarcodeSelectScanView scanProduct;

  public final LabelBarcodeSelectScanView scanWarehouse;

  public final MyToolbar toolbar;

  /**
   * The view arguments are stored as given, so the caller must pass views from this layout with
   * the two included bindings already created.
   */
  protected FragmentProductAdjustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConfirmButton btnConfirm, EditText etRemark, LabelEditText etTotalCount,
      LayoutProductDetailBinding includeProductDetail,
      ItemWarehouseDetailBinding includeWarehouseDetail, LabelBarcodeSelectScanView scanProduct,
      LabelBarcodeSelectScanView scanWarehouse, MyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etRemark = etRemark;
    this.etTotalCount = etTotalCount;
    this.includeProductDetail = includeProductDetail;
    this.includeWarehouseDetail = includeWarehouseDetail;
    this.scanProduct = scanProduct;
    this.scanWarehouse = scanWarehouse;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentProductAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach, so the caller places the root in the
    // hierarchy.
    return ViewDataBinding.<FragmentProductAdjustBinding>inflateInternal(inflater, R.layout.fragment_product_adjust, null, false, component);
  }

  @NonNull
  public static FragmentProductAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductAdjustBinding>inflateInternal(inflater, R.layout.fragment_product_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductAdjustBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to come from fragment_product_adjust.
    return (FragmentProductAdjustBinding)bind(component, view, R.layout.fragment_product_adjust);
  }
}
