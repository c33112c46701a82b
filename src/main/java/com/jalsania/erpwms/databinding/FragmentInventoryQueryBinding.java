/*
 * Holds typed references to the views of the fragment_inventory_query layout and to one bindable
 * InventoryQueryViewModel, and provides static factories that inflate or bind that layout. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to the overload that
 * takes one. Those overloads call ViewDataBinding.inflateInternal or the protected bind with the
 * layout id. A concrete subclass fills the final view fields through the protected constructor and
 * implements setVm, which writes the mVm field that getVm returns.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.BarcodeScanView;
import com.jalsania.erpwms.ui.widget.DescTextView;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.ui.widget.StateView;
import com.jalsania.erpwms.viewmodel.state.InventoryQueryViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentInventoryQueryBinding extends ViewDataBinding {
  @NonNull
  public final DescTextView descProductCount;

  @NonNull
  public final DescTextView descProductTypeCount;

  @NonNull
  public final ConstraintLayout layoutInventoryDetail;

  @NonNull
  public final LinearLayout layoutQueryType;

  @NonNull
  public final ConstraintLayout layoutWarehouse;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final SmartRefreshLayout rlProduct;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final BarcodeScanView scView;

  @NonNull
  public final StateView stateWarehouse;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvBox;

  @NonNull
  public final TextView tvCheckDetails;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvQueryType;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvSkuTypeCount;

  @NonNull
  public final TextView tvWarehouseName;

  @Bindable
  protected InventoryQueryViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register
   * listeners for. Each view is assigned once here, so the subclass must pass them in this
   * parameter order. Swapping two arguments of the same type, such as two TextViews, would still
   * compile but would point a field at the wrong view.
   */
  protected FragmentInventoryQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DescTextView descProductCount, DescTextView descProductTypeCount,
      ConstraintLayout layoutInventoryDetail, LinearLayout layoutQueryType,
      ConstraintLayout layoutWarehouse, LinearLayout llTab, SmartRefreshLayout rlProduct,
      RecyclerView rvProduct, BarcodeScanView scView, StateView stateWarehouse, MyToolbar toolbar,
      TextView tvBox, TextView tvCheckDetails, TextView tvProduct, TextView tvQueryType,
      TextView tvSetting, TextView tvSkuName, TextView tvSkuTypeCount, TextView tvWarehouseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descProductCount = descProductCount;
    this.descProductTypeCount = descProductTypeCount;
    this.layoutInventoryDetail = layoutInventoryDetail;
    this.layoutQueryType = layoutQueryType;
    this.layoutWarehouse = layoutWarehouse;
    this.llTab = llTab;
    this.rlProduct = rlProduct;
    this.rvProduct = rvProduct;
    this.scView = scView;
    this.stateWarehouse = stateWarehouse;
    this.toolbar = toolbar;
    this.tvBox = tvBox;
    this.tvCheckDetails = tvCheckDetails;
    this.tvProduct = tvProduct;
    this.tvQueryType = tvQueryType;
    this.tvSetting = tvSetting;
    this.tvSkuName = tvSkuName;
    this.tvSkuTypeCount = tvSkuTypeCount;
    this.tvWarehouseName = tvWarehouseName;
  }

  /**
   * Implementations store the view model in mVm and schedule a rebind; null is accepted.
   */
  public abstract void setVm(@Nullable InventoryQueryViewModel vm);

  @Nullable
  public InventoryQueryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentInventoryQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that have no binding component get the default one; root and attachToRoot are handed
    // on unchanged to the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInventoryQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_inventory_query and returns the binding made for
    // its root view, typed through the generic argument.
    return ViewDataBinding.<FragmentInventoryQueryBinding>inflateInternal(inflater, R.layout.fragment_inventory_query, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInventoryQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInventoryQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned detached, and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentInventoryQueryBinding>inflateInternal(inflater, R.layout.fragment_inventory_query, null, false, component);
  }

  public static FragmentInventoryQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInventoryQueryBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected bind resolves the binding of an already inflated view for this layout id; the
    // cast holds only if the view came from fragment_inventory_query.
    return (FragmentInventoryQueryBinding)bind(component, view, R.layout.fragment_inventory_query);
  }
}
