/*
 * Declares the binding for the fragment_test layout: final references to its five ConfirmButtons,
 * its barcode scan views, a labelled edit text and a search edit text, plus two bindable
 * variables, a TestViewModel and a TestFragment.ProxyClick handler. The static inflate and bind
 * factories always create or attach an instance through ViewDataBinding with
 * R.layout.fragment_test. FragmentTestBindingImpl supplies the setters, which store the variables
 * and schedule a rebind. Callers get an instance from a factory first, then call setVm and
 * setClick so the views show model state and route clicks.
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
import com.jalsania.erpwms.ui.fragment.TestFragment;
import com.jalsania.erpwms.ui.widget.BarcodeScanView;
import com.jalsania.erpwms.ui.widget.ConfirmButton;
import com.jalsania.erpwms.ui.widget.LabelBarcodeScanView;
import com.jalsania.erpwms.ui.widget.LabelEditText;
import com.jalsania.erpwms.ui.widget.SearchEditText;
import com.jalsania.erpwms.viewmodel.state.TestViewModel;

public abstract class FragmentTestBinding extends ViewDataBinding {
  /**
   * Read by the subclass's binding pass and inverse listener; null until setVm is called.
   */
  @Bindable
  protected TestViewModel mVm;

  @Bindable
  protected TestFragment.ProxyClick mClick;

  public final ConfirmButton btnDialog;

  public final ConfirmButton btnExit;

  public final ConfirmButton btnHollow;

  public final ConfirmButton btnLogin;

  public final ConfirmButton btnOpen;

  public final LabelEditText labelEditText;

  public final BarcodeScanView scView;

  public final BarcodeScanView scView2;

  public final LabelBarcodeScanView scView3;

  public final SearchEditText searchEditText;

  /**
   * Receives views the subclass has already resolved from the layout; _localFieldCount tells the
   * base class how many observable fields it will track.
   */
  protected FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConfirmButton btnDialog, ConfirmButton btnExit, ConfirmButton btnHollow,
      ConfirmButton btnLogin, ConfirmButton btnOpen, LabelEditText labelEditText,
      BarcodeScanView scView, BarcodeScanView scView2, LabelBarcodeScanView scView3,
      SearchEditText searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialog = btnDialog;
    this.btnExit = btnExit;
    this.btnHollow = btnHollow;
    this.btnLogin = btnLogin;
    this.btnOpen = btnOpen;
    this.labelEditText = labelEditText;
    this.scView = scView;
    this.scView2 = scView2;
    this.scView3 = scView3;
    this.searchEditText = searchEditText;
  }

  public abstract void setVm(@Nullable TestViewModel vm);

  /**
   * Returns null before any setVm call.
   */
  public TestViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable TestFragment.ProxyClick click);

  public TestFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is neither attached nor given parent layout params, so the caller
    // adds the root view itself.
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, null, false, component);
  }

  public static FragmentTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_test layout; the result is cast to this
    // type.
    return (FragmentTestBinding)bind(component, view, R.layout.fragment_test);
  }
}
