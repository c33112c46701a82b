/*
 * Declares the typed view binding for the fragment_shelves_manager layout. It exposes fifteen
 * non-null view references and three bindable variables: a CommonConfigViewModel, a
 * ShelvesDetailViewModel and a ShelvesDetailFragment.ProxyClick. The static inflate and bind
 * methods resolve the layout resource and a binding component, and they return an instance of the
 * concrete subclass. That subclass implements the abstract setters, marks the binding dirty and
 * refreshes the views.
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
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesDetailFragment;
import com.jalsania.erpwms.ui.widget.ConfirmButton;
import com.jalsania.erpwms.ui.widget.LabelBarcodeScanView;
import com.jalsania.erpwms.ui.widget.LabelBarcodeSelectScanView;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.viewmodel.request.CommonConfigViewModel;
import com.jalsania.erpwms.viewmodel.state.ShelvesDetailViewModel;

/**
 * Subclasses receive every view from the layout through the constructor; the fields are final, so
 * the view references cannot change after binding.
 */
public abstract class FragmentShelvesManagerBinding extends ViewDataBinding {
  @NonNull
  public final ConfirmButton btnConfirm;

  @NonNull
  public final ConstraintLayout clShelfFillModel;

  @NonNull
  public final LabelBarcodeSelectScanView labelProductNo;

  @NonNull
  public final LabelBarcodeScanView labelWh;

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
   * Holds the value last given to setVm; getVm reads it directly, so it is null until a setter
   * runs.
   */
  @Bindable
  protected CommonConfigViewModel mVm;

  @Bindable
  protected ShelvesDetailViewModel mViewmodel;

  @Bindable
  protected ShelvesDetailFragment.ProxyClick mClick;

  /**
   * _localFieldCount tells the base class how many observable-field slots the concrete binding
   * will register through updateRegistration.
   */
  protected FragmentShelvesManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConfirmButton btnConfirm, ConstraintLayout clShelfFillModel,
      LabelBarcodeSelectScanView labelProductNo, LabelBarcodeScanView labelWh, View line1,
      View line2, AppCompatRadioButton rbReceiptByBox, AppCompatRadioButton rbReceiptByPiece,
      RecyclerView rvProductList, FrameLayout t1, TextView t3, TextView t4, MyToolbar toolbar,
      TextView tvInOrder, TextView tvReceiptModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.clShelfFillModel = clShelfFillModel;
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
   * Each setter is abstract so the concrete binding can store the value, flag the affected
   * expressions and request a rebind, while its getter stays a plain field read here.
   */
  public abstract void setVm(@Nullable CommonConfigViewModel Vm);

  public CommonConfigViewModel getVm() {
    return mVm;
  }

  public abstract void setViewmodel(@Nullable ShelvesDetailViewModel Viewmodel);

  public ShelvesDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(@Nullable ShelvesDetailFragment.ProxyClick Click);

  public ShelvesDetailFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentShelvesManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShelvesManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_shelves_manager through the data-binding path, so the result is
    // the binding for that layout and not just the root view.
    return ViewDataBinding.<FragmentShelvesManagerBinding>inflateInternal(inflater, R.layout.fragment_shelves_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShelvesManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShelvesManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root view comes back detached and
    // without parent layout params.
    return ViewDataBinding.<FragmentShelvesManagerBinding>inflateInternal(inflater, R.layout.fragment_shelves_manager, null, false, component);
  }

  public static FragmentShelvesManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShelvesManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated elsewhere; the cast holds only if the view's root tag matches this
    // layout.
    return (FragmentShelvesManagerBinding)bind(component, view, R.layout.fragment_shelves_manager);
  }
}
