/*
 * Abstract binding for the ivt_query_dialog layout: it exposes a close ImageView, a bottom
 * LinearLayout, a RecyclerView and a TextView as public final fields, and holds one bindable
 * variable, mClick, of type IvtQueryPopupView.ProxyClick. setClick is left to a subclass; getClick
 * returns whatever was last stored, or null before any set. The static inflate and bind factories
 * resolve to ViewDataBinding with R.layout.ivt_query_dialog, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.IvtQueryPopupView;

public abstract class IvtQueryDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView t1;

  @Bindable
  protected IvtQueryPopupView.ProxyClick mClick;

  protected IvtQueryDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout llBottom, RecyclerView rvList, TextView t1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llBottom = llBottom;
    this.rvList = rvList;
    this.t1 = t1;
  }

  /**
   * Accepts null, which leaves the dialog's tap handlers without a target.
   */
  public abstract void setClick(@Nullable IvtQueryPopupView.ProxyClick click);

  @Nullable
  public IvtQueryPopupView.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static IvtQueryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IvtQueryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IvtQueryDialogBinding>inflateInternal(inflater, R.layout.ivt_query_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static IvtQueryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IvtQueryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the caller must add the returned root itself.
    return ViewDataBinding.<IvtQueryDialogBinding>inflateInternal(inflater, R.layout.ivt_query_dialog, null, false, component);
  }

  public static IvtQueryDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IvtQueryDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds or finds the binding for a view inflated from this layout and casts it to this type.
    return (IvtQueryDialogBinding)bind(component, view, R.layout.ivt_query_dialog);
  }
}
