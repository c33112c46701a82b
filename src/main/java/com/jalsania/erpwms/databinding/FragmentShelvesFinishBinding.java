/*
 * Declares the typed binding for the fragment_shelves_finish layout, which carries only a click
 * handler variable. A subclass supplies setClick. The static inflate and bind methods create or
 * attach the binding through ViewDataBinding, using either the default component or one passed in.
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
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesFinishFragment;

public abstract class FragmentShelvesFinishBinding extends ViewDataBinding {
  /**
   * Handler read by the subclass's callbacks when a button is pressed; null until setClick is
   * called.
   */
  @Bindable
  protected ShelvesFinishFragment.ProxyClick mClick;

  protected FragmentShelvesFinishBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the handler and request a rebind.
   */
  public abstract void setClick(@Nullable ShelvesFinishFragment.ProxyClick click);

  @Nullable
  public ShelvesFinishFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentShelvesFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShelvesFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_shelves_finish and returns its binding.
    return ViewDataBinding.<FragmentShelvesFinishBinding>inflateInternal(inflater, R.layout.fragment_shelves_finish, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShelvesFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShelvesFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentShelvesFinishBinding>inflateInternal(inflater, R.layout.fragment_shelves_finish, null, false, component);
  }

  @NonNull
  public static FragmentShelvesFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShelvesFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast holds only for a view of this layout.
    return (FragmentShelvesFinishBinding)bind(component, view, R.layout.fragment_shelves_finish);
  }
}
