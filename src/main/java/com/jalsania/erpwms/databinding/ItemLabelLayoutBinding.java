/*
 * Exposes the two TextViews of the item_label_layout layout, a left and a right label, for callers
 * to fill in directly; no bindable variable exists and the root view is not exposed. inflate
 * builds the tree through ViewDataBinding.inflateInternal and bind wraps an existing tree. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated counterpart.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

public abstract class ItemLabelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLeftLabelText;

  @NonNull
  public final TextView tvRightLabelText;

  /**
   * Both labels are located before this runs and stored once in final fields.
   */
  protected ItemLabelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLeftLabelText, TextView tvRightLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLeftLabelText = tvLeftLabelText;
    this.tvRightLabelText = tvRightLabelText;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller attaches the view.
   */
  @NonNull
  public static ItemLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLabelLayoutBinding>inflateInternal(inflater, R.layout.item_label_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLabelLayoutBinding>inflateInternal(inflater, R.layout.item_label_layout, null, false, component);
  }

  public static ItemLabelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding built for view, and the result is cast to
   * ItemLabelLayoutBinding.
   */
  @Deprecated
  public static ItemLabelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLabelLayoutBinding)bind(component, view, R.layout.item_label_layout);
  }
}
