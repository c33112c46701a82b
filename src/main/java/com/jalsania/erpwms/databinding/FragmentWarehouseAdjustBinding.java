/*
 * Abstract binding for the fragment_warehouse_adjust layout. It exposes typed, non-null references
 * to the layout's confirm button, remark and total-count inputs, product and warehouse scan views,
 * toolbar and two nested include bindings. Callers get an instance from the static inflate or bind
 * factories. Each overload without a component argument passes DataBindingUtil's default component
 * to its matching overload, which hands the layout id to ViewDataBinding. A concrete subclass
 * supplies the actual views through the protected constructor.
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
import com.jalsania.erpwms.ui.widget.LabelBarcodeScanView;
import com.jalsania.erpwms.ui.widget.LabelBarcodeSelectScanView;
import com.jalsania.erpwms.ui.widget.LabelEditText;
import com.jalsania.erpwms.ui.widget.MyToolbar;

public abstract class FragmentWarehouseAdjustBinding extends ViewDataBinding {
  @NonNull
  public final ConfirmButton btnConfirm;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LabelEditText etTotalCount;

  @NonNull
  public final LayoutProductDetailBinding includeProductDetail;

  @NonNull
  public final ItemWarehouseDetailBinding includeWarehouseDetail;

  @NonNull
  public final LabelBarcodeSelectScanView scanProduct;

  @NonNull
  public final LabelBarcodeScanView scanWarehouse;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * The subclass passes in views it has already located. _localFieldCount tells ViewDataBinding
   * how many observable local fields to track; the concrete binding passes 2, one for each
   * include.
   */
  protected FragmentWarehouseAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConfirmButton btnConfirm, EditText etRemark, LabelEditText etTotalCount,
      LayoutProductDetailBinding includeProductDetail,
      ItemWarehouseDetailBinding includeWarehouseDetail,
      LabelBarcodeSelectScanView scanProduct, LabelBarcodeScanView scanWarehouse,
      MyToolbar toolbar) {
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

  /**
   * As with LayoutInflater, root supplies layout parameters for the inflated view, and
   * attachToRoot decides whether the view is also added to root.
   */
  @NonNull
  public static FragmentWarehouseAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWarehouseAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWarehouseAdjustBinding>inflateInternal(inflater, R.layout.fragment_warehouse_adjust, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * view to a hierarchy itself.
   */
  @NonNull
  public static FragmentWarehouseAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWarehouseAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWarehouseAdjustBinding>inflateInternal(inflater, R.layout.fragment_warehouse_adjust, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, instead of inflating a new one.
   */
  public static FragmentWarehouseAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWarehouseAdjustBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // The result of the generic bind is cast to this type, so the view must be the root of
    // fragment_warehouse_adjust.
    return (FragmentWarehouseAdjustBinding)bind(component, view, R.layout.fragment_warehouse_adjust);
  }
}
