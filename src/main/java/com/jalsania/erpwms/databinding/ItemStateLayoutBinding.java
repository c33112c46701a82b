/*
 * Exposes the two views of item_state_layout, a FrameLayout and a TextView, and provides static
 * factories that inflate the layout or attach to an inflated view. Each overload resolves through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind using R.layout.item_state_layout, and
 * the concrete subclass mapped to that id fills both fields. The default-component overloads pass
 * DataBindingUtil.getDefaultComponent(). There are no variables, so callers set the text and
 * background views directly.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

public abstract class ItemStateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final TextView tvText;

  /**
   * flBg is the layout's root view, so the same view is also returned as the binding root; the
   * subclass passes 0 observed fields.
   */
  protected ItemStateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBg, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBg = flBg;
    this.tvText = tvText;
  }

  /**
   * attachToRoot alone decides whether the view is added to root; a non-null root still supplies
   * layout params.
   */
  @NonNull
  public static ItemStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component reaches inflateInternal untyped; null gives binding adapters no component.
   */
  @Deprecated
  @NonNull
  public static ItemStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_state_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attaching.
   */
  @NonNull
  public static ItemStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStateLayoutBinding>inflateInternal(inflater, R.layout.item_state_layout, null, false, component);
  }

  /**
   * Valid only for a view inflated from item_state_layout, because the lookup is keyed on that
   * layout id.
   */
  public static ItemStateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStateLayoutBinding)bind(component, view, R.layout.item_state_layout);
  }
}
