/*
 * Declares the abstract binding for the big-picking product list layout. It exposes four views as
 * final fields (layoutSummary, rvList, toolbar and tvSummary) and holds one variable, a
 * BigPickingProductListFragment.ProxyClick, which the implementing class stores through setClick.
 * Static inflate and bind factories create it from R.layout.fragment_big_picking_product_list
 * through ViewDataBinding. Callers then fill rvList and tvSummary directly through the fields.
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
import com.jalsania.erpwms.ui.fragment.bigpicking.BigPickingProductListFragment;
import com.jalsania.erpwms.ui.widget.MyToolbar;

public abstract class FragmentBigPickingProductListBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, set once by the constructor, so the binding always
   * points at the same view instances.
   */
  @NonNull
  public final ConstraintLayout layoutSummary;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvSummary;

  /**
   * Stays null until setClick stores a handler; getClick returns that value unchanged.
   */
  @Bindable
  protected BigPickingProductListFragment.ProxyClick mClick;

  /**
   * Initializes the binding.
   *
   * @param _bindingComponent The binding component for dependency injection from
   *         the data binding library. This may be null.
   * @param _root The root of the view hierarchy.
   * @param _localFieldCount The number of ObservableFields held by this binding, specified by the
   *         binding layout file.
   */
  protected FragmentBigPickingProductListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutSummary, RecyclerView rvList, MyToolbar toolbar,
      TextView tvSummary) {
    // The views are assigned in parameter order, so a caller passing them positionally must keep
    // layoutSummary first and tvSummary last.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSummary = layoutSummary;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvSummary = tvSummary;
  }

  /**
   * Abstract, so whether a new handler triggers a rebind depends on the implementing class.
   */
  public abstract void setClick(@Nullable BigPickingProductListFragment.ProxyClick click);

  @Nullable
  public BigPickingProductListFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentBigPickingProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so this overload and the four-argument one reach
    // inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBigPickingProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, and the binding still
    // refers to the inflated layout's views.
    return ViewDataBinding.<FragmentBigPickingProductListBinding>inflateInternal(inflater, R.layout.fragment_big_picking_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBigPickingProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBigPickingProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is inflated detached; the caller must
    // attach it.
    return ViewDataBinding.<FragmentBigPickingProductListBinding>inflateInternal(inflater, R.layout.fragment_big_picking_product_list, null, false, component);
  }

  public static FragmentBigPickingProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBigPickingProductListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding is built for the view, and the cast assumes that binding
    // is this type.
    return (FragmentBigPickingProductListBinding)bind(component, view, R.layout.fragment_big_picking_product_list);
  }
}
