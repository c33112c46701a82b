/*
 * Holds typed references to the views of the fragment_stock_adjust_detail_layout layout and two
 * bindable variables: a TakeStockDetailViewModel and a TakeStockDetailFragment.ProxyClick. Callers
 * get an instance through the static inflate or bind methods, and each of them ends in
 * ViewDataBinding with this layout id. The constructor fills the view fields once, and they never
 * change after that. Setting the variables is left to a concrete subclass, while the getters here
 * only return the stored fields, which stay null until set.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.fragment.takestock.TakeStockDetailFragment;
import com.jalsania.erpwms.ui.widget.ClearEditText;
import com.jalsania.erpwms.ui.widget.ConfirmButton;
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView;
import com.jalsania.erpwms.ui.widget.LabelBarcodeScanView;
import com.jalsania.erpwms.ui.widget.LabelLeftRightView;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.viewmodel.state.TakeStockDetailViewModel;

/**
 * Takes the same view model and click types as FragmentTakeStockDetailLayoutBinding; the visible
 * difference is that labelProductNo and labelWh are both LabelBarcodeScanView here.
 */
public abstract class FragmentStockAdjustDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConfirmButton btnConfirm;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ClearEditText clearText;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LabelLeftRightView labelAccount;

  @NonNull
  public final LabelBarcodeScanView labelProductNo;

  @NonNull
  public final LabelBarcodeScanView labelWh;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView t5;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvFnsku;

  @NonNull
  public final FrameLayout tvNum;

  @NonNull
  public final EllipsizeClickTextView tvProductName;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStore;

  /**
   * Returned as is by getViewmodel, so code that reads it before a view model has been set must
   * handle null.
   */
  @Bindable
  protected TakeStockDetailViewModel mViewmodel;

  /**
   * Holds the click handler for this screen; like mViewmodel it is null until setClick runs.
   */
  @Bindable
  protected TakeStockDetailFragment.ProxyClick mClick;

  protected FragmentStockAdjustDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConfirmButton btnConfirm, ConstraintLayout cl1,
      ConstraintLayout clProduct, ClearEditText clearText, ImageView ivPic,
      LabelLeftRightView labelAccount, LabelBarcodeScanView labelProductNo,
      LabelBarcodeScanView labelWh, View line, View line1, View line2, TextView t3, TextView t4,
      TextView t5, MyToolbar toolbar, TextView tv1, TextView tv2, TextView tv3, TextView tvFnsku,
      FrameLayout tvNum, EllipsizeClickTextView tvProductName, TextView tvSku, TextView tvStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.cl1 = cl1;
    this.clProduct = clProduct;
    this.clearText = clearText;
    this.ivPic = ivPic;
    this.labelAccount = labelAccount;
    this.labelProductNo = labelProductNo;
    this.labelWh = labelWh;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvFnsku = tvFnsku;
    this.tvNum = tvNum;
    this.tvProductName = tvProductName;
    this.tvSku = tvSku;
    this.tvStore = tvStore;
  }

  /**
   * Implemented by a concrete subclass; getViewmodel shows a new value only if that implementation
   * assigns it to mViewmodel.
   */
  public abstract void setViewmodel(@Nullable TakeStockDetailViewModel viewmodel);

  @Nullable
  public TakeStockDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(@Nullable TakeStockDetailFragment.ProxyClick click);

  @Nullable
  public TakeStockDetailFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToParent true the inflated root is added
   * to parent, otherwise parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentStockAdjustDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the overloads without a component argument pass
   * DataBindingUtil.getDefaultComponent() into this one.
   */
  @Deprecated
  @NonNull
  public static FragmentStockAdjustDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stock_adjust_detail_layout, parent, attachToParent, component);
  }

  /**
   * No parent is given, so the root gets no layout parameters from a container until it is added
   * to one.
   */
  @NonNull
  public static FragmentStockAdjustDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStockAdjustDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stock_adjust_detail_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_stock_adjust_detail_layout, because the
   * result of ViewDataBinding.bind is cast to this type.
   */
  @NonNull
  public static FragmentStockAdjustDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStockAdjustDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentStockAdjustDetailLayoutBinding)bind(component, view, R.layout.fragment_stock_adjust_detail_layout);
  }
}
