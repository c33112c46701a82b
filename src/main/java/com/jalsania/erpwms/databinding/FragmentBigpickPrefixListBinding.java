/*
 * Declares the binding type for the fragment_bigpick_prefix_list layout. It exposes ten views as
 * final fields and two bindable variables: a BigPickingViewModel and the fragment's click handler.
 * The protected constructor stores views that the concrete class has already located. setVm and
 * setClick are abstract so each assignment can be paired with a dirty flag and a rebind. All
 * static inflate and bind overloads end in ViewDataBinding calls with this layout id, and they use
 * DataBindingUtil's default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.fragment.bigpicking.BigPickingPrefixFragment;
import com.jalsania.erpwms.ui.widget.ConfirmButton;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.viewmodel.state.BigPickingViewModel;

public abstract class FragmentBigpickPrefixListBinding extends ViewDataBinding {
  @NonNull
  public final ConfirmButton btnConfirm;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * l2 is typed as a plain View, so only View members are available on it.
   */
  @NonNull
  public final View l2;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t11;

  @NonNull
  public final TextView t3;

  /**
   * The concrete class attaches its back callback through this toolbar's clickBackCall.
   */
  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvInOrder;

  @NonNull
  public final TextView tvShelvesProgress;

  /**
   * The concrete class reads three observable fields from this view model: the start-pick state,
   * the pick progress and the shipment number.
   */
  @Bindable
  protected BigPickingViewModel mVm;

  /**
   * Its clickBack and clickConfirm methods are called when the toolbar back action and the confirm
   * button fire.
   */
  @Bindable
  protected BigPickingPrefixFragment.ProxyClick mClick;

  /**
   * The concrete class supplies these views by casting entries of its bindings array in this same
   * parameter order.
   */
  protected FragmentBigpickPrefixListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConfirmButton btnConfirm, ConstraintLayout clTop, View l2,
      RecyclerView rvList, TextView t1, TextView t11, TextView t3, MyToolbar toolbar,
      TextView tvInOrder, TextView tvShelvesProgress) {
    // _localFieldCount sets how many observable-field slots the binding can register; the concrete
    // class passes 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.clTop = clTop;
    this.l2 = l2;
    this.rvList = rvList;
    this.t1 = t1;
    this.t11 = t11;
    this.t3 = t3;
    this.toolbar = toolbar;
    this.tvInOrder = tvInOrder;
    this.tvShelvesProgress = tvShelvesProgress;
  }

  public abstract void setVm(@Nullable BigPickingViewModel Vm);

  @Nullable
  public BigPickingViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable BigPickingPrefixFragment.ProxyClick Click);

  @Nullable
  public BigPickingPrefixFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentBigpickPrefixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBigpickPrefixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_bigpick_prefix_list and returns its binding, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentBigpickPrefixListBinding>inflateInternal(inflater, R.layout.fragment_bigpick_prefix_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBigpickPrefixListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBigpickPrefixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBigpickPrefixListBinding>inflateInternal(inflater, R.layout.fragment_bigpick_prefix_list, null, false, component);
  }

  public static FragmentBigpickPrefixListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBigpickPrefixListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class to build for the view, and the result is cast to
    // this type.
    return (FragmentBigpickPrefixListBinding)bind(component, view, R.layout.fragment_bigpick_prefix_list);
  }
}
