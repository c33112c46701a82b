/*
 * Declares the binding for the fragment_confirm_dialog_layout layout. It exposes six views as
 * final fields: title, body, checkbox, cancel and confirm buttons, and a background container.
 * There are no bindable variables. The protected constructor stores views that a concrete class
 * locates. Callers get instances from inflate, which calls ViewDataBinding.inflateInternal with
 * this layout id, or from bind, which wraps an existing view. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.ConfirmButton;

public abstract class FragmentConfirmDialogLayoutBinding extends ViewDataBinding {
  /**
   * With no bindable variables, callers set text, checked state and listeners directly on these
   * fields.
   */
  @NonNull
  public final CheckBox cbExtra;

  @NonNull
  public final LinearLayout clBg;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final ConfirmButton tvCancel;

  @NonNull
  public final ConfirmButton tvConfirm;

  @NonNull
  public final TextView tvTitle;

  protected FragmentConfirmDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbExtra, LinearLayout clBg, TextView tvBody,
      ConfirmButton tvCancel, ConfirmButton tvConfirm, TextView tvTitle) {
    // _localFieldCount sets how many observable-field slots the binding can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbExtra = cbExtra;
    this.clBg = clBg;
    this.tvBody = tvBody;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged. With attachToRoot false, the dialog view takes
    // its layout params from root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfirmDialogLayoutBinding>inflateInternal(inflater, R.layout.fragment_confirm_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned view is detached and the caller must add
    // it.
    return ViewDataBinding.<FragmentConfirmDialogLayoutBinding>inflateInternal(inflater, R.layout.fragment_confirm_dialog_layout, null, false, component);
  }

  public static FragmentConfirmDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfirmDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class to build for the view, and the result is cast to
    // this type.
    return (FragmentConfirmDialogLayoutBinding)bind(component, view, R.layout.fragment_confirm_dialog_layout);
  }
}
