/*
 * Declares the two view handles of the ClearEditText content, the input and its clear button,
 * along with the static ways to create them. Each inflate or bind overload ends in ViewDataBinding
 * with the item_clear_edit_text_layout id. ViewDataBinding then builds the concrete subclass,
 * which sets etText and flClear through the protected constructor. Component-less overloads use
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

/**
 * Content of ClearEditText: the input and its clear button.
 */
public abstract class ItemClearEditTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etText;

  @NonNull
  public final FrameLayout flClear;

  /**
   * _localFieldCount counts observed fields; the concrete subclass passes 0.
   */
  protected ItemClearEditTextLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etText, FrameLayout flClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.flClear = flClear;
  }

  /**
   * With attachToRoot true, the inflated content is added to root as part of inflation.
   */
  @NonNull
  public static ItemClearEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClearEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which concrete binding class is built.
    return ViewDataBinding.<ItemClearEditTextLayoutBinding>inflateInternal(inflater, R.layout.item_clear_edit_text_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClearEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClearEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the content detached, so the caller must add it somewhere.
    return ViewDataBinding.<ItemClearEditTextLayoutBinding>inflateInternal(inflater, R.layout.item_clear_edit_text_layout, null, false, component);
  }

  /**
   * Wraps content that is already inflated instead of inflating a new copy.
   */
  public static ItemClearEditTextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClearEditTextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_clear_edit_text_layout for this cast to hold.
    return (ItemClearEditTextLayoutBinding)bind(component, view, R.layout.item_clear_edit_text_layout);
  }
}
