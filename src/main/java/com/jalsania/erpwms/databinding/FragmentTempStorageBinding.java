/*
 * Declares the binding type for the temporary-storage detail layout: typed references to its
 * views, three bindable variables (a CommonConfigViewModel, a ShelvesTempStorageDetailViewModel
 * and a ProxyClick), and static factories that inflate or attach fragment_temp_storage. The
 * factories without a component argument pass DataBindingUtil's default component on, and the
 * abstract setters leave the subclass to decide which variables trigger view updates.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesTempStorageDetailFragment;
import com.jalsania.erpwms.ui.widget.ConfirmButton;
import com.jalsania.erpwms.ui.widget.LabelBarcodeScanView;
import com.jalsania.erpwms.ui.widget.LabelBarcodeSelectScanView;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.viewmodel.request.CommonConfigViewModel;
import com.jalsania.erpwms.viewmodel.state.ShelvesTempStorageDetailViewModel;

public abstract class FragmentTempStorageBinding extends ViewDataBinding {
  @NonNull
  public final ConfirmButton btnConfirm;

  @NonNull
  public final ConstraintLayout clShelfFillModel;

  @NonNull
  public final FrameLayout flDown;

  @NonNull
  public final LabelBarcodeSelectScanView labelProductNo;

  @NonNull
  public final LabelBarcodeScanView labelWh;

  /**
   * Plain View fields, so line1 and line2 are reachable here only as Views, without a more
   * specific type.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatRadioButton rbReceiptByBox;

  @NonNull
  public final AppCompatRadioButton rbReceiptByPiece;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final FrameLayout t1;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvInOrder;

  @NonNull
  public final TextView tvReceiptModel;

  /**
   * Two view models are bound side by side: mVm holds the config view model and mViewmodel the
   * detail view model, each with its own setter and getter.
   */
  @Bindable
  protected CommonConfigViewModel mVm;

  @Bindable
  protected ShelvesTempStorageDetailViewModel mViewmodel;

  @Bindable
  protected ShelvesTempStorageDetailFragment.ProxyClick mClick;

  /**
   * Arguments are stored one to one in the order the subclass passes them; _localFieldCount goes
   * to ViewDataBinding to size the observable-field registrations.
   */
  protected FragmentTempStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConfirmButton btnConfirm, ConstraintLayout clShelfFillModel, FrameLayout flDown,
      LabelBarcodeSelectScanView labelProductNo, LabelBarcodeScanView labelWh, View line1,
      View line2, AppCompatRadioButton rbReceiptByBox, AppCompatRadioButton rbReceiptByPiece,
      RecyclerView rvProductList, FrameLayout t1, TextView t3, TextView t4, MyToolbar toolbar,
      TextView tvInOrder, TextView tvReceiptModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.clShelfFillModel = clShelfFillModel;
    this.flDown = flDown;
    this.labelProductNo = labelProductNo;
    this.labelWh = labelWh;
    this.line1 = line1;
    this.line2 = line2;
    this.rbReceiptByBox = rbReceiptByBox;
    this.rbReceiptByPiece = rbReceiptByPiece;
    this.rvProductList = rvProductList;
    this.t1 = t1;
    this.t3 = t3;
    this.t4 = t4;
    this.toolbar = toolbar;
    this.tvInOrder = tvInOrder;
    this.tvReceiptModel = tvReceiptModel;
  }

  /**
   * Abstract so the subclass decides whether storing the value schedules a rebind; getVm returns
   * the last value stored, possibly null.
   */
  public abstract void setVm(@Nullable CommonConfigViewModel vm);

  @Nullable
  public CommonConfigViewModel getVm() {
    return mVm;
  }

  public abstract void setViewmodel(@Nullable ShelvesTempStorageDetailViewModel viewmodel);

  @Nullable
  public ShelvesTempStorageDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(@Nullable ShelvesTempStorageDetailFragment.ProxyClick click);

  @Nullable
  public ShelvesTempStorageDetailFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentTempStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTempStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_temp_storage under root; when attachToRoot is false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentTempStorageBinding>inflateInternal(inflater, R.layout.fragment_temp_storage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTempStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTempStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root view is inflated detached and gets no layout params from a container.
    return ViewDataBinding.<FragmentTempStorageBinding>inflateInternal(inflater, R.layout.fragment_temp_storage, null, false, component);
  }

  @NonNull
  public static FragmentTempStorageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTempStorageBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated; the cast assumes it came from fragment_temp_storage with its
    // binding tags in place.
    return (FragmentTempStorageBinding)bind(component, view, R.layout.fragment_temp_storage);
  }
}
