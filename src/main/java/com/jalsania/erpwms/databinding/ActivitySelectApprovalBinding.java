/*
 * Declares the typed view fields and bindable variables for activity_select_approval: a confirm
 * button, list, search field, refresh container and toolbar, plus a SearchApprovalViewModel and
 * the activity's ProxyClick handler. Setters are abstract so the implementation can mark dirty
 * bits and schedule a rebind instead of touching views directly; getters just return the stored
 * field. Static inflate and bind overloads resolve to inflateInternal or bind with
 * R.layout.activity_select_approval, and the overloads without a component use DataBindingUtil's
 * default.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.activity.SelectApprovalActivity;
import com.jalsania.erpwms.ui.widget.ConfirmButton;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.ui.widget.SearchEditText;
import com.jalsania.erpwms.viewmodel.request.SearchApprovalViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySelectApprovalBinding extends ViewDataBinding {
  @NonNull
  public final ConfirmButton btnConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchEditText searchView;

  @NonNull
  public final SmartRefreshLayout smRefresh;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Stored here so getVm can read it, but assigned by the subclass's setVm, which also marks it
   * dirty and requests a rebind.
   */
  @Bindable
  protected SearchApprovalViewModel mVm;

  /**
   * Source of the back, search, cancel and confirm handlers and of the text and enter callbacks
   * that the implementation wires into the views.
   */
  @Bindable
  protected SelectApprovalActivity.ProxyClick mClick;

  /**
   * The views arrive already located and cast by the subclass constructor; _localFieldCount is how
   * many observable fields the binding may register for change tracking.
   */
  protected ActivitySelectApprovalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConfirmButton btnConfirm, RecyclerView recyclerView,
      SearchEditText searchView, SmartRefreshLayout smRefresh, MyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.smRefresh = smRefresh;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model and schedule a rebind, so views change on the next binding
   * pass rather than inside this call.
   */
  public abstract void setVm(@Nullable SearchApprovalViewModel vm);

  @Nullable
  public SearchApprovalViewModel getVm() {
    return mVm;
  }

  /**
   * The same rule applies here: assignment only marks the click handler dirty, and the views pick
   * it up on the next pass.
   */
  public abstract void setClick(@Nullable SelectApprovalActivity.ProxyClick click);

  @Nullable
  public SelectApprovalActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivitySelectApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; otherwise root only informs
    // layout parameters.
    return ViewDataBinding.<ActivitySelectApprovalBinding>inflateInternal(inflater, R.layout.activity_select_approval, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectApprovalBinding>inflateInternal(inflater, R.layout.activity_select_approval, null, false, component);
  }

  @NonNull
  public static ActivitySelectApprovalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectApprovalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an activity_select_approval hierarchy.
    return (ActivitySelectApprovalBinding)bind(component, view, R.layout.activity_select_approval);
  }
}
