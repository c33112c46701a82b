/*
 * Gives typed references to the three named views of item_search_edit_text_layout: its text input,
 * its clear frame and its cancel text. Code that holds the binding uses these to attach its own
 * listeners. Instances are created through the static inflate overloads or by bind on an existing
 * root. Every path ends in ViewDataBinding, which constructs the concrete subclass; the overloads
 * without a component pass the default one.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

/**
 * Content of SearchEditText: the input, its clear button and the cancel text.
 */
public abstract class ItemSearchEditTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etText;

  @NonNull
  public final FrameLayout flClear;

  @NonNull
  public final TextView tvCancel;

  /**
   * The three views are assigned once and stay fixed. The root itself is not exposed as a field
   * here, only through getRoot().
   */
  protected ItemSearchEditTextLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etText, FrameLayout flClear, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.flClear = flClear;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static ItemSearchEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is built, so it must match this class.
    return ViewDataBinding.<ItemSearchEditTextLayoutBinding>inflateInternal(inflater, R.layout.item_search_edit_text_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the root's layout_ attributes are not applied.
    return ViewDataBinding.<ItemSearchEditTextLayoutBinding>inflateInternal(inflater, R.layout.item_search_edit_text_layout, null, false, component);
  }

  /**
   * Binds a root inflated elsewhere, using the default component.
   */
  public static ItemSearchEditTextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchEditTextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_search_edit_text_layout for this cast to hold.
    return (ItemSearchEditTextLayoutBinding)bind(component, view, R.layout.item_search_edit_text_layout);
  }
}
