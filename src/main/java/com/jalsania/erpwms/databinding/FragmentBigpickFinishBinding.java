/*
 * Declares the binding type for the fragment_bigpick_finish layout: it holds the click-handler
 * variable and the static factories that create the binding. Inflate overloads without a component
 * pass DataBindingUtil's default component to the overloads that take one, and those call
 * ViewDataBinding.inflateInternal with this layout id. bind wraps a view that already exists
 * instead of inflating a new one. setClick is abstract so that the concrete class can also record
 * a dirty flag and request a rebind.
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
import com.jalsania.erpwms.ui.fragment.bigpicking.BigPickFinishFragment;

public abstract class FragmentBigpickFinishBinding extends ViewDataBinding {
  @Bindable
  protected BigPickFinishFragment.ProxyClick mClick;

  protected FragmentBigpickFinishBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable BigPickFinishFragment.ProxyClick Click);

  @Nullable
  public BigPickFinishFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentBigpickFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged. With attachToRoot false, the view takes its
    // layout params from root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBigpickFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBigpickFinishBinding>inflateInternal(inflater, R.layout.fragment_bigpick_finish, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBigpickFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBigpickFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<FragmentBigpickFinishBinding>inflateInternal(inflater, R.layout.fragment_bigpick_finish, null, false, component);
  }

  public static FragmentBigpickFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBigpickFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to create for this view; the result is
    // then cast to this type.
    return (FragmentBigpickFinishBinding)bind(component, view, R.layout.fragment_bigpick_finish);
  }
}
