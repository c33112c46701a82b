/*
 * Declares the view handles and two bindable variables, a QualityViewModel and a click handler,
 * for the quality-list layout. The layout includes a toolbar, a barcode scan view in a container,
 * labels and a ComposeView content area. The variables are stored in mVm and mClick, read by the
 * getters and written only through the abstract setters a subclass provides, so setting a variable
 * can also trigger a rebind. Each inflate and bind overload resolves to the fragment_quality_list
 * resource, using DataBindingUtil's default component when none is passed.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.fragment.quality.QualityListFragment;
import com.jalsania.erpwms.ui.widget.BarcodeScanView;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.viewmodel.state.QualityViewModel;

public abstract class FragmentQualityListBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView content;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout llSc;

  @NonNull
  public final BarcodeScanView scView;

  @NonNull
  public final TextView t1;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Read by getVm; only the subclass's setVm writes it, which keeps binding expressions and
   * callers reading the same view model.
   */
  @Bindable
  protected QualityViewModel mVm;

  /**
   * Same pattern as mVm: getClick reads it and only setClick writes it.
   */
  @Bindable
  protected QualityListFragment.ProxyClick mClick;

  /**
   * Views are stored unchanged in parameter order, which the subclass's call must follow;
   * _localFieldCount is how many observable fields the subclass watches.
   */
  protected FragmentQualityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView content, TextView label, LinearLayout llSc, BarcodeScanView scView, TextView t1,
      MyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.label = label;
    this.llSc = llSc;
    this.scView = scView;
    this.t1 = t1;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the subclass can mark the binding dirty and request a rebind alongside storing the
   * value.
   */
  public abstract void setVm(@Nullable QualityViewModel vm);

  @Nullable
  public QualityViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable QualityListFragment.ProxyClick click);

  @Nullable
  public QualityListFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentQualityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQualityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only lends layout parameters and the view stays detached.
    return ViewDataBinding.<FragmentQualityListBinding>inflateInternal(inflater, R.layout.fragment_quality_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentQualityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQualityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentQualityListBinding>inflateInternal(inflater, R.layout.fragment_quality_list, null, false, bindingComponent);
  }

  public static FragmentQualityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQualityListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an existing view; the cast holds only when its layout is fragment_quality_list.
    return (FragmentQualityListBinding)bind(bindingComponent, view, R.layout.fragment_quality_list);
  }
}
