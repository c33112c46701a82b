/*
 * Gives typed, final references to the views of the fragment_examine_receipt layout and holds two
 * bindable variables: a ReceiptExamineFragment.ProxyClick and a ReceiptExamineViewModel. Callers
 * get an instance from the static inflate or bind factories. The constructor only stores views
 * that the generated subclass has already resolved. The variables are written through abstract
 * setters that a subclass implements. They are read back through getters that return the protected
 * fields as they stand, with no null check or copying.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptExamineFragment;
import com.jalsania.erpwms.ui.widget.ConfirmButton;
import com.jalsania.erpwms.ui.widget.LabelBarcodeSelectScanView;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.viewmodel.state.ReceiptExamineViewModel;

public abstract class FragmentExamineReceiptBinding extends ViewDataBinding {
  @NonNull
  public final ConfirmButton cb;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl222;

  @NonNull
  public final ConstraintLayout cl33;

  @NonNull
  public final ConstraintLayout clCb;

  @NonNull
  public final ConstraintLayout clReceiptModel;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LabelBarcodeSelectScanView labelProductNo;

  @NonNull
  public final View line11;

  @NonNull
  public final View ll1;

  @NonNull
  public final View ll2;

  @NonNull
  public final AppCompatRadioButton rbReceiptByBox;

  @NonNull
  public final AppCompatRadioButton rbReceiptByPiece;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tt1;

  @NonNull
  public final TextView tt12;

  @NonNull
  public final TextView tvInOrder;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvReceiptModel;

  @NonNull
  public final TextView tvRight;

  /**
   * Read by getClick. Nothing in this class writes it, so it holds whatever the subclass's
   * setClick stored, or null.
   */
  @Bindable
  protected ReceiptExamineFragment.ProxyClick mClick;

  /**
   * Read by getVm and written only through the subclass's setVm implementation, which this class
   * leaves abstract.
   */
  @Bindable
  protected ReceiptExamineViewModel mVm;

  /**
   * Receives views the generated subclass has already pulled out of its mapped bindings array.
   * Each argument is stored in the field with the same name, and _localFieldCount is passed
   * unchanged to ViewDataBinding.
   */
  protected FragmentExamineReceiptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConfirmButton cb, ConstraintLayout cl1, ConstraintLayout cl2,
      ConstraintLayout cl222, ConstraintLayout cl33, ConstraintLayout clCb,
      ConstraintLayout clReceiptModel, ImageView ivArrow, LabelBarcodeSelectScanView labelProductNo,
      View line11, View ll1, View ll2, AppCompatRadioButton rbReceiptByBox,
      AppCompatRadioButton rbReceiptByPiece, RecyclerView rvProduct, MyToolbar toolbar, TextView tt1,
      TextView tt12, TextView tvInOrder, TextView tvLeft, TextView tvReceiptModel,
      TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl222 = cl222;
    this.cl33 = cl33;
    this.clCb = clCb;
    this.clReceiptModel = clReceiptModel;
    this.ivArrow = ivArrow;
    this.labelProductNo = labelProductNo;
    this.line11 = line11;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.rbReceiptByBox = rbReceiptByBox;
    this.rbReceiptByPiece = rbReceiptByPiece;
    this.rvProduct = rvProduct;
    this.toolbar = toolbar;
    this.tt1 = tt1;
    this.tt12 = tt12;
    this.tvInOrder = tvInOrder;
    this.tvLeft = tvLeft;
    this.tvReceiptModel = tvReceiptModel;
    this.tvRight = tvRight;
  }

  /**
   * Left abstract, so storing the value in mClick and any rebinding of views that use it are up to
   * the subclass.
   */
  public abstract void setClick(@Nullable ReceiptExamineFragment.ProxyClick click);

  @Nullable
  public ReceiptExamineFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Left abstract like setClick, so the subclass decides how the new view model reaches mVm and
   * the views.
   */
  public abstract void setVm(@Nullable ReceiptExamineViewModel vm);

  @Nullable
  public ReceiptExamineViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentExamineReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the deprecated four-argument overload,
    // which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExamineReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_examine_receipt, attaching it to root when attachToRoot is true, and
    // returns the binding for it as this type.
    return ViewDataBinding.<FragmentExamineReceiptBinding>inflateInternal(inflater, R.layout.fragment_examine_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExamineReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExamineReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentExamineReceiptBinding>inflateInternal(inflater, R.layout.fragment_examine_receipt, null, false, component);
  }

  public static FragmentExamineReceiptBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExamineReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build, and the cast holds only for a
    // view inflated from fragment_examine_receipt.
    return (FragmentExamineReceiptBinding)bind(component, view, R.layout.fragment_examine_receipt);
  }
}
