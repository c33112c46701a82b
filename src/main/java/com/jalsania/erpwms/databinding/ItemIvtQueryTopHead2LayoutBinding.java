/*
 * Gives typed access to the views of the item_ivt_query_top_head2_layout layout and holds an
 * InvQueryViewModel for it. The static inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a tree inflated elsewhere.
 * Each overload without a component argument forwards DataBindingUtil.getDefaultComponent() to its
 * deprecated counterpart. setVm is abstract, so a subclass decides how the view model reaches the
 * views, while getVm only reads back the stored field.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.viewmodel.state.InvQueryViewModel;

public abstract class ItemIvtQueryTopHead2LayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHead2;

  @NonNull
  public final TextView t22;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvTitle2;

  @Bindable
  protected InvQueryViewModel mVm;

  /**
   * The views are located before this constructor runs and arrive ready to store; _localFieldCount
   * tells the base class how many observable fields it must keep listeners for.
   */
  protected ItemIvtQueryTopHead2LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHead2, TextView t22, TextView tv3,
      TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHead2 = clHead2;
    this.t22 = t22;
    this.tv3 = tv3;
    this.tvTitle2 = tvTitle2;
  }

  public abstract void setVm(@Nullable InvQueryViewModel vm);

  @Nullable
  public InvQueryViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static ItemIvtQueryTopHead2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIvtQueryTopHead2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIvtQueryTopHead2LayoutBinding>inflateInternal(inflater, R.layout.item_ivt_query_top_head2_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIvtQueryTopHead2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIvtQueryTopHead2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIvtQueryTopHead2LayoutBinding>inflateInternal(inflater, R.layout.item_ivt_query_top_head2_layout, null, false, component);
  }

  public static ItemIvtQueryTopHead2LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIvtQueryTopHead2LayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for view, and the result is cast
    // to this type.
    return (ItemIvtQueryTopHead2LayoutBinding)bind(component, view, R.layout.item_ivt_query_top_head2_layout);
  }
}
