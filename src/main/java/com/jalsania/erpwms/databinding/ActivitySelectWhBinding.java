/*
 * Declares the typed view fields and bindable variables for activity_select_wh: a
 * ConstraintLayout, two TextViews, two views typed only as View, a list inside a refresh
 * container, a search field and a toolbar. It also holds a SelectWhViewModel and the activity's
 * ProxyClick. Setters are abstract so a subclass decides how an assignment schedules rebinding;
 * getters return the stored fields. Static inflate and bind overloads resolve to inflateInternal
 * or bind with R.layout.activity_select_wh, and the overloads without a component use
 * DataBindingUtil's default.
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
import com.jalsania.erpwms.ui.activity.SelectWhActivity;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.ui.widget.SearchEditText;
import com.jalsania.erpwms.viewmodel.request.SelectWhViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySelectWhBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final View l1;

  @NonNull
  public final View l2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchEditText searchView;

  @NonNull
  public final SmartRefreshLayout smRefresh;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Protected so a subclass's setVm can assign it; outside code reads it through getVm.
   */
  @Bindable
  protected SelectWhViewModel mVm;

  /**
   * Holds the activity's click handler in the same way, written by the subclass's setClick and
   * read through getClick.
   */
  @Bindable
  protected SelectWhActivity.ProxyClick mClick;

  /**
   * Each view reference is final and set once here, so it stays fixed for the binding's lifetime;
   * _localFieldCount limits how many observable fields the binding can track.
   */
  protected ActivitySelectWhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl1, View l1, View l2, RecyclerView recyclerView, SearchEditText searchView,
      SmartRefreshLayout smRefresh, MyToolbar toolbar, TextView tvLeft, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1 = cl1;
    this.l1 = l1;
    this.l2 = l2;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.smRefresh = smRefresh;
    this.toolbar = toolbar;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  /**
   * Abstract so the concrete subclass can pair the assignment with change tracking and a rebind
   * request.
   */
  public abstract void setVm(@Nullable SelectWhViewModel vm);

  @Nullable
  public SelectWhViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable SelectWhActivity.ProxyClick click);

  @Nullable
  public SelectWhActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivitySelectWhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectWhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; otherwise root only informs
    // layout parameters.
    return ViewDataBinding.<ActivitySelectWhBinding>inflateInternal(inflater, R.layout.activity_select_wh, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectWhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectWhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root layout_ attributes are not applied until the
    // view is attached somewhere.
    return ViewDataBinding.<ActivitySelectWhBinding>inflateInternal(inflater, R.layout.activity_select_wh, null, false, component);
  }

  @NonNull
  public static ActivitySelectWhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectWhBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_select_wh hierarchy.
    return (ActivitySelectWhBinding)bind(component, view, R.layout.activity_select_wh);
  }
}
