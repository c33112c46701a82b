/*
 * Holds typed references to the four views of the fragment_inventory_query_detail layout, with no
 * bindable variable. It provides inflate and bind factories for that layout. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads. Those
 * call inflateInternal or the protected bind with this layout id, and a concrete subclass passes
 * the views in through the constructor.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentInventoryQueryDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final SmartRefreshLayout rlDetail;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Each view is assigned once, in parameter order; the subclass must pass the views it found in
   * this order.
   */
  protected FragmentInventoryQueryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFilter, SmartRefreshLayout rlDetail, RecyclerView rvDetail,
      MyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFilter = ivFilter;
    this.rlDetail = rlDetail;
    this.rvDetail = rvDetail;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentInventoryQueryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers need not provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInventoryQueryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_inventory_query_detail under the given root and
    // returns its binding.
    return ViewDataBinding.<FragmentInventoryQueryDetailBinding>inflateInternal(inflater, R.layout.fragment_inventory_query_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInventoryQueryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInventoryQueryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view is returned detached, and the caller must attach it.
    return ViewDataBinding.<FragmentInventoryQueryDetailBinding>inflateInternal(inflater, R.layout.fragment_inventory_query_detail, null, false, component);
  }

  public static FragmentInventoryQueryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInventoryQueryDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_inventory_query_detail.
    return (FragmentInventoryQueryDetailBinding)bind(component, view, R.layout.fragment_inventory_query_detail);
  }
}
