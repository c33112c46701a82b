/*
 * Base type of the about screen binding. It holds the two views reached by id, the vm and click
 * values that FragmentAboutBindingImpl fills in through its setters, and the inflate and bind
 * entry points. Getters return the stored fields directly. Setters are left to the subclass so it
 * can mark its own dirty bits and request a rebind. Every inflate overload ends in inflateInternal
 * with R.layout.fragment_about, and bind checks an existing view against the same layout.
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
import com.jalsania.erpwms.ui.fragment.setting.AboutFragment;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.ui.widget.RightArrowView;
import com.jalsania.erpwms.viewmodel.state.AboutViewModel;

/**
 * Views and variables of fragment_about: vm and click, with ids 7 and 2 in BR. The version row
 * shows vm's version name and code and opens the update log through click.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {
  /**
   * Both views are final and set once in the constructor from the slots that the subclass mapped.
   */
  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final RightArrowView versionUpdate;

  /**
   * These stay null until a value is set, so their getters can return null.
   */
  @Bindable
  protected AboutViewModel mVm;

  @Bindable
  protected AboutFragment.ProxyClick mClick;

  /**
   * The views arrive already cast by the subclass and are stored without further checks.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyToolbar toolbar, RightArrowView versionUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.versionUpdate = versionUpdate;
  }

  /**
   * Implementations store the value in mVm, which is protected so they can write it, and then
   * schedule a rebind.
   */
  public abstract void setVm(@Nullable AboutViewModel vm);

  @Nullable
  public AboutViewModel getVm() {
    return mVm;
  }

  /**
   * As with setVm, the subclass stores the value in mClick and marks its own dirty bit.
   */
  public abstract void setClick(@Nullable AboutFragment.ProxyClick click);

  @Nullable
  public AboutFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; prefer this over the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root at once; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent means the root's layout attributes from the XML are not applied
    // until the view is added to a parent.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_about layout for this cast to hold.
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
