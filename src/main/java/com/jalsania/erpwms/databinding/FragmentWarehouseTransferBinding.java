/*
 * Abstract binding for the fragment_warehouse_transfer layout. It holds typed references to the
 * layout's confirm button, quantity input, new-warehouse, origin-warehouse and product scan views,
 * toolbar and two include bindings. It also declares two bindable view-model variables, a
 * StockAdjustViewModel and a CommonConfigViewModel. Their setters are abstract and their getters
 * return the stored fields. The static inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that do the work with this layout's id.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.ConfirmButton;
import com.jalsania.erpwms.ui.widget.LabInputClearView;
import com.jalsania.erpwms.ui.widget.LabelBarcodeScanView;
import com.jalsania.erpwms.ui.widget.LabelBarcodeSelectScanView;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.viewmodel.request.CommonConfigViewModel;
import com.jalsania.erpwms.viewmodel.state.StockAdjustViewModel;

public abstract class FragmentWarehouseTransferBinding extends ViewDataBinding {
  @NonNull
  public final ConfirmButton btnConfirm;

  @NonNull
  public final LabInputClearView etTotalCount;

  @NonNull
  public final LayoutProductDetailBinding includeProductDetail;

  @NonNull
  public final ItemWarehouseDetailBinding includeWarehouseDetail;

  @NonNull
  public final LabelBarcodeScanView scanNewWarehouse;

  @NonNull
  public final LabelBarcodeSelectScanView scanOriginWarehouse;

  @NonNull
  public final LabelBarcodeSelectScanView scanProduct;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Bindable layout variable read back through getVm. It stays null until a value is stored in it.
   */
  @Bindable
  protected StockAdjustViewModel mVm;

  /**
   * Second bindable variable, kept separately from mVm and read through getCommVm.
   */
  @Bindable
  protected CommonConfigViewModel mCommVm;

  /**
   * Views arrive already located by the subclass. _localFieldCount is handed straight to
   * ViewDataBinding so it can size its tracking of observed fields.
   */
  protected FragmentWarehouseTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConfirmButton btnConfirm, LabInputClearView etTotalCount,
      LayoutProductDetailBinding includeProductDetail,
      ItemWarehouseDetailBinding includeWarehouseDetail, LabelBarcodeScanView scanNewWarehouse,
      LabelBarcodeSelectScanView scanOriginWarehouse, LabelBarcodeSelectScanView scanProduct,
      MyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etTotalCount = etTotalCount;
    this.includeProductDetail = includeProductDetail;
    this.includeWarehouseDetail = includeWarehouseDetail;
    this.scanNewWarehouse = scanNewWarehouse;
    this.scanOriginWarehouse = scanOriginWarehouse;
    this.scanProduct = scanProduct;
    this.toolbar = toolbar;
  }

  /**
   * Abstract: the concrete binding decides how a new view model is stored and applied to the
   * layout. Null is an accepted value.
   */
  public abstract void setVm(@Nullable StockAdjustViewModel vm);

  @Nullable
  public StockAdjustViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract setter for the shared configuration view model. Null is accepted.
   */
  public abstract void setCommVm(@Nullable CommonConfigViewModel commVm);

  @Nullable
  public CommonConfigViewModel getCommVm() {
    return mCommVm;
  }

  /**
   * root supplies layout parameters, and the inflated view is added to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static FragmentWarehouseTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWarehouseTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload does the actual inflation and lets the caller pick the binding
    // component explicitly.
    return ViewDataBinding.<FragmentWarehouseTransferBinding>inflateInternal(inflater, R.layout.fragment_warehouse_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWarehouseTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWarehouseTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWarehouseTransferBinding>inflateInternal(inflater, R.layout.fragment_warehouse_transfer, null, false, component);
  }

  public static FragmentWarehouseTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWarehouseTransferBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_warehouse_transfer for this cast to hold.
    return (FragmentWarehouseTransferBinding)bind(component, view, R.layout.fragment_warehouse_transfer);
  }
}
