/*
 * Gives typed access to the fragment_outbound_finish layout, which exposes no view fields and
 * carries one bindable variable: the OutboundFinishFragment.ProxyClick in mClick. Callers create
 * an instance through the static inflate or bind overloads. Each ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_outbound_finish, using the default component when
 * none is given. The click handler is then supplied through setClick and read back with getClick.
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
import com.jalsania.erpwms.ui.fragment.outbound.OutboundFinishFragment;

public abstract class FragmentOutboundFinishBinding extends ViewDataBinding {
  /**
   * Marked bindable, which gives it the variable id 2 that setVariable and notifyPropertyChanged
   * use for click; it stays null until setClick is called.
   */
  @Bindable
  protected OutboundFinishFragment.ProxyClick mClick;

  protected FragmentOutboundFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public OutboundFinishFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Abstract; FragmentOutboundFinishBindingImpl stores the value, raises property id 2 and
   * requests a rebind.
   */
  public abstract void setClick(@Nullable OutboundFinishFragment.ProxyClick click);

  @NonNull
  public static FragmentOutboundFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOutboundFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether root becomes the parent of the inflated view or only supplies
    // its layout params.
    return ViewDataBinding.<FragmentOutboundFinishBinding>inflateInternal(inflater, R.layout.fragment_outbound_finish, root, attachToParent, component);
  }

  @NonNull
  public static FragmentOutboundFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOutboundFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is never attached to a parent.
    return ViewDataBinding.<FragmentOutboundFinishBinding>inflateInternal(inflater, R.layout.fragment_outbound_finish, null, false, component);
  }

  public static FragmentOutboundFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOutboundFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_outbound_finish.
    return (FragmentOutboundFinishBinding)bind(component, view, R.layout.fragment_outbound_finish);
  }
}
