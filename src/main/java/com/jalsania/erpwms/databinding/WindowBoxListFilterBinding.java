/*
 * Declares the data-binding base for window_box_list_filter. It holds final references to a close
 * icon, a barcode scan view, a filter list, and confirm and reset buttons, plus static factories.
 * The plain inflate and bind overloads supply DataBindingUtil's default component and forward to
 * deprecated overloads that take an explicit component. Those hand the layout id to
 * ViewDataBinding's inflateInternal or bind, which create the concrete subclass instance; that
 * instance fills these fields through the protected constructor.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.BarcodeScanView;
import com.jalsania.erpwms.ui.widget.ConfirmButton;

public abstract class WindowBoxListFilterBinding extends ViewDataBinding {
  @NonNull
  public final ConfirmButton confirm;

  @NonNull
  public final ConfirmButton confirmReset;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final BarcodeScanView scView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the concrete
   * subclass passes 0, since this layout observes nothing.
   */
  protected WindowBoxListFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConfirmButton confirm, ConfirmButton confirmReset, ImageView ivClose,
      RecyclerView rvFilter, BarcodeScanView scView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.confirmReset = confirmReset;
    this.ivClose = ivClose;
    this.rvFilter = rvFilter;
    this.scView = scView;
  }

  @NonNull
  public static WindowBoxListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowBoxListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding; attachToRoot decides
    // whether the inflated view is added to root.
    return ViewDataBinding.<WindowBoxListFilterBinding>inflateInternal(inflater, R.layout.window_box_list_filter, root, attachToRoot, component);
  }

  @NonNull
  public static WindowBoxListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation without a parent, so the window's root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowBoxListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null with false, so the view gets no container layout params and is never attached.
    return ViewDataBinding.<WindowBoxListFilterBinding>inflateInternal(inflater, R.layout.window_box_list_filter, null, false, component);
  }

  public static WindowBoxListFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowBoxListFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding for this layout id; the cast narrows
    // it to this type.
    return (WindowBoxListFilterBinding)bind(component, view, R.layout.window_box_list_filter);
  }
}
