/*
 * Gives access to item_confirm_buttom_layout through its root view alone, with no typed child
 * fields and no variables. Every inflate and bind overload delegates to ViewDataBinding with this
 * layout id. ViewDataBinding builds the concrete subclass, which passes only the root to this
 * constructor. Component-less overloads pass DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for item_confirm_buttom_layout: the root alone, no variables.
 */
public abstract class ItemConfirmButtomLayoutBinding extends ViewDataBinding {
  /**
   * Only the root is stored; children are reached through getRoot().
   */
  protected ItemConfirmButtomLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true, the layout is added to root during inflation.
   */
  @NonNull
  public static ItemConfirmButtomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConfirmButtomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the concrete class that is built.
    return ViewDataBinding.<ItemConfirmButtomLayoutBinding>inflateInternal(inflater, R.layout.item_confirm_buttom_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConfirmButtomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConfirmButtomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the result detached.
    return ViewDataBinding.<ItemConfirmButtomLayoutBinding>inflateInternal(inflater, R.layout.item_confirm_buttom_layout, null, false, component);
  }

  /**
   * Wraps an existing root of this layout without inflating.
   */
  public static ItemConfirmButtomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConfirmButtomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_confirm_buttom_layout for this cast to hold.
    return (ItemConfirmButtomLayoutBinding)bind(component, view, R.layout.item_confirm_buttom_layout);
  }
}
