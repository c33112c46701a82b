/*
 * Gives typed access to the connect-setting layout, which exposes just its toolbar, and provides
 * static factories for creating the binding. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads inflate
 * R.layout.fragment_connect_setting through inflateInternal. The bind overloads do the same for a
 * view that is already inflated.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.MyToolbar;

public abstract class FragmentConnectSettingBinding extends ViewDataBinding {
  @NonNull
  public final MyToolbar toolbar;

  /**
   * Called by the generated subclass with the toolbar it resolved from the mapped views;
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected FragmentConnectSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentConnectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; the result is the binding
    // for that layout, typed as this class.
    return ViewDataBinding.<FragmentConnectSettingBinding>inflateInternal(inflater, R.layout.fragment_connect_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentConnectSettingBinding>inflateInternal(inflater, R.layout.fragment_connect_setting, null, false, component);
  }

  public static FragmentConnectSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id tells the lookup which binding class to build, and the cast depends on
    // the view coming from fragment_connect_setting.
    return (FragmentConnectSettingBinding)bind(component, view, R.layout.fragment_connect_setting);
  }
}
