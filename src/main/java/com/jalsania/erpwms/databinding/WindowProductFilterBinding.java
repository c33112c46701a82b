/*
 * Declares the data-binding base for window_product_filter, exposing a close icon, a filter list,
 * and confirm and reset buttons as final fields. The static factories without a component
 * parameter fill in DataBindingUtil's default component and delegate to deprecated overloads.
 * Those pass the layout id to ViewDataBinding's inflateInternal or bind, and the concrete subclass
 * created there fills the fields via the protected constructor.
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
import com.jalsania.erpwms.ui.widget.ConfirmButton;

public abstract class WindowProductFilterBinding extends ViewDataBinding {
  @NonNull
  public final ConfirmButton confirm;

  @NonNull
  public final ConfirmButton confirmReset;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvFilter;

  /**
   * _localFieldCount is the number of observable fields the binding will track; the concrete
   * subclass supplies 0.
   */
  protected WindowProductFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConfirmButton confirm, ConfirmButton confirmReset, ImageView ivClose,
      RecyclerView rvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.confirmReset = confirmReset;
    this.ivClose = ivClose;
    this.rvFilter = rvFilter;
  }

  @NonNull
  public static WindowProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the common call needs only the inflater, the container and
    // the attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding; attachToRoot controls whether
    // the view joins root.
    return ViewDataBinding.<WindowProductFilterBinding>inflateInternal(inflater, R.layout.window_product_filter, root, attachToRoot, component);
  }

  @NonNull
  public static WindowProductFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the window root is returned on its own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false yields an unattached view without container layout params.
    return ViewDataBinding.<WindowProductFilterBinding>inflateInternal(inflater, R.layout.window_product_filter, null, false, component);
  }

  public static WindowProductFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowProductFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind gives back a ViewDataBinding for this layout; the cast narrows it to
    // this type for callers.
    return (WindowProductFilterBinding)bind(component, view, R.layout.window_product_filter);
  }
}
