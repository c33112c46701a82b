/*
 * Holds typed references to the views of the fragment_inventory_query_box_detail layout and
 * provides static factories that inflate or bind it. It declares no bound variable, so code that
 * uses the binding fills the views through these fields. A concrete subclass supplies every view
 * through the protected constructor. Each inflate or bind overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one. That overload
 * calls inflateInternal or the protected bind with this layout id.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.DescTextView;
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.ui.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentInventoryQueryBoxDetailBinding extends ViewDataBinding {
  @NonNull
  public final DescTextView descBoxCount;

  @NonNull
  public final DescTextView descBoxStockNum;

  @NonNull
  public final DescTextView descFnskuName;

  @NonNull
  public final DescTextView descLockBoxNum;

  @NonNull
  public final DescTextView descShopName;

  @NonNull
  public final DescTextView descSkuName;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ConstraintLayout layoutProduct;

  @NonNull
  public final SmartRefreshLayout rlDetail;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final StateView svBoxType;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvNoLock;

  @NonNull
  public final EllipsizeClickTextView tvProductName;

  @NonNull
  public final TextView tvTotalDesc;

  @NonNull
  public final TextView tvWhPosition;

  @NonNull
  public final TextView tvWmsIvnt;

  /**
   * Each view is assigned exactly once here, in parameter order. Six arguments share the
   * DescTextView type and four share TextView, so a swapped pair would compile but would point a
   * field at the wrong view.
   */
  protected FragmentInventoryQueryBoxDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DescTextView descBoxCount, DescTextView descBoxStockNum,
      DescTextView descFnskuName, DescTextView descLockBoxNum, DescTextView descShopName,
      DescTextView descSkuName, ImageView ivFilter, ImageView ivProduct,
      ConstraintLayout layoutProduct, SmartRefreshLayout rlDetail, RecyclerView rvDetail,
      StateView svBoxType, MyToolbar toolbar, TextView tvNoLock, EllipsizeClickTextView tvProductName,
      TextView tvTotalDesc, TextView tvWhPosition, TextView tvWmsIvnt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descBoxCount = descBoxCount;
    this.descBoxStockNum = descBoxStockNum;
    this.descFnskuName = descFnskuName;
    this.descLockBoxNum = descLockBoxNum;
    this.descShopName = descShopName;
    this.descSkuName = descSkuName;
    this.ivFilter = ivFilter;
    this.ivProduct = ivProduct;
    this.layoutProduct = layoutProduct;
    this.rlDetail = rlDetail;
    this.rvDetail = rvDetail;
    this.svBoxType = svBoxType;
    this.toolbar = toolbar;
    this.tvNoLock = tvNoLock;
    this.tvProductName = tvProductName;
    this.tvTotalDesc = tvTotalDesc;
    this.tvWhPosition = tvWhPosition;
    this.tvWmsIvnt = tvWmsIvnt;
  }

  @NonNull
  public static FragmentInventoryQueryBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers need not have one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInventoryQueryBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_inventory_query_box_detail under the given root
    // and returns the binding made for it.
    return ViewDataBinding.<FragmentInventoryQueryBoxDetailBinding>inflateInternal(inflater, R.layout.fragment_inventory_query_box_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInventoryQueryBoxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInventoryQueryBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached, and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<FragmentInventoryQueryBoxDetailBinding>inflateInternal(inflater, R.layout.fragment_inventory_query_box_detail, null, false, component);
  }

  public static FragmentInventoryQueryBoxDetailBinding bind(@NonNull View view) {
    // Resolves the binding of a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInventoryQueryBoxDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_inventory_query_box_detail.
    return (FragmentInventoryQueryBoxDetailBinding)bind(component, view, R.layout.fragment_inventory_query_box_detail);
  }
}
