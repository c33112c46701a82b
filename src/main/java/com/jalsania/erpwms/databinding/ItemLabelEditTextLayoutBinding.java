/*
 * Holds typed references to the five views of the item_label_edit_text_layout layout: the
 * ConstraintLayout clBg, the label tvLabel, the EditText etText, the FrameLayout flClear and the
 * ImageView ivClear. No bindable variable is declared, so callers read and write these views
 * directly. The inflate overloads create the tree through ViewDataBinding.inflateInternal and the
 * bind overloads wrap one that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

public abstract class ItemLabelEditTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final EditText etText;

  @NonNull
  public final FrameLayout flClear;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvLabel;

  /**
   * Views are found before this runs and stored once in final fields, so they cannot be swapped
   * after construction.
   */
  protected ItemLabelEditTextLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBg, EditText etText, FrameLayout flClear,
      ImageView ivClear, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.etText = etText;
    this.flClear = flClear;
    this.ivClear = ivClear;
    this.tvLabel = tvLabel;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemLabelEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLabelEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLabelEditTextLayoutBinding>inflateInternal(inflater, R.layout.item_label_edit_text_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLabelEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so the returned root is not attached anywhere until the caller adds it.
   */
  @NonNull
  @Deprecated
  public static ItemLabelEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLabelEditTextLayoutBinding>inflateInternal(inflater, R.layout.item_label_edit_text_layout, null, false, component);
  }

  public static ItemLabelEditTextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding built for view, and the result is cast to this type.
   */
  @Deprecated
  public static ItemLabelEditTextLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemLabelEditTextLayoutBinding)bind(component, view, R.layout.item_label_edit_text_layout);
  }
}
