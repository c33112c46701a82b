/*
 * Holds typed references to the views of the fragment_take_stock_detail_layout layout and two
 * bindable variables: a TakeStockDetailViewModel and a TakeStockDetailFragment.ProxyClick. The
 * static inflate and bind methods are the entry points; the overloads without a component pass
 * DataBindingUtil's default one and end in ViewDataBinding with this layout id. The constructor
 * assigns the views once, and the getters return the variables as stored, so both are null until
 * the abstract setters, implemented in a subclass, assign them.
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
import com.jalsania.erpwms.ui.widget.LabelBarcodeSelectScanView;
import com.jalsania.erpwms.ui.widget.LabelBarcodeSpannerScanView;
import com.jalsania.erpwms.ui.widget.LabelLeftRightView;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.viewmodel.state.TakeStockDetailViewModel;

/**
 * Shares its view model and click types with FragmentStockAdjustDetailLayoutBinding, but
 * labelProductNo is a LabelBarcodeSelectScanView and labelWh a LabelBarcodeSpannerScanView, so
 * code that uses those fields cannot treat the two bindings alike.
 */
public abstract class FragmentTakeStockDetailLayoutBinding extends ViewDataBinding {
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
  public final LabelBarcodeSelectScanView labelProductNo;

  @NonNull
  public final LabelBarcodeSpannerScanView labelWh;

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
   * Read back by getViewmodel without any check, so it is null before setViewmodel has been
   * called.
   */
  @Bindable
  protected TakeStockDetailViewModel mViewmodel;

  /**
   * Same handler type as the stock adjust binding, so one TakeStockDetailFragment.ProxyClick can
   * serve either layout.
   */
  @Bindable
  protected TakeStockDetailFragment.ProxyClick mClick;

  protected FragmentTakeStockDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConfirmButton btnConfirm, ConstraintLayout cl1,
      ConstraintLayout clProduct, ClearEditText clearText, ImageView ivPic,
      LabelLeftRightView labelAccount, LabelBarcodeSelectScanView labelProductNo,
      LabelBarcodeSpannerScanView labelWh, View line, View line1, View line2, TextView t3,
      TextView t4, TextView t5, MyToolbar toolbar, TextView tv1, TextView tv2, TextView tv3,
      TextView tvFnsku, FrameLayout tvNum, EllipsizeClickTextView tvProductName, TextView tvSku,
      TextView tvStore) {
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
   * Abstract; the subclass that implements it decides whether the change leads to a rebind of the
   * layout.
   */
  public abstract void setViewmodel(@Nullable TakeStockDetailViewModel viewmodel);

  @Nullable
  public TakeStockDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Abstract as well; getClick only returns mClick, so a new handler is visible there only once
   * the implementation has stored it.
   */
  public abstract void setClick(@Nullable TakeStockDetailFragment.ProxyClick click);

  @Nullable
  public TakeStockDetailFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * With attachToParent false the returned root is not yet in parent and must be added by the
   * caller, for example as a fragment's view.
   */
  @NonNull
  public static FragmentTakeStockDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; every non-deprecated inflate overload reaches this one or its sibling with
   * DataBindingUtil's default component.
   */
  @Deprecated
  @NonNull
  public static FragmentTakeStockDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_take_stock_detail_layout, parent, attachToParent, component);
  }

  /**
   * Inflates with a null parent and attachToParent false, so no container influences the root's
   * layout parameters.
   */
  @NonNull
  public static FragmentTakeStockDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTakeStockDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_take_stock_detail_layout, null, false, component);
  }

  /**
   * The view passed in must be the root of this layout, because the object from
   * ViewDataBinding.bind is cast to FragmentTakeStockDetailLayoutBinding.
   */
  @NonNull
  public static FragmentTakeStockDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component in place of the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentTakeStockDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTakeStockDetailLayoutBinding)bind(component, view, R.layout.fragment_take_stock_detail_layout);
  }
}
