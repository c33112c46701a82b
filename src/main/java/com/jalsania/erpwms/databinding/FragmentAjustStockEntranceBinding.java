/*
 * Declares the abstract binding type for the stock-adjust entrance layout. It holds one
 * click-handler variable and offers static factories that either inflate
 * R.layout.fragment_ajust_stock_entrance or bind an existing view to that layout, all through
 * ViewDataBinding. The implementing class supplies setClick and the view wiring, so callers obtain
 * an instance through inflate or bind and then call setClick so that the layout's click targets
 * can reach the handler.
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

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.fragment.stock_adjust.StockAdjustEntranceFragment;

public abstract class FragmentAjustStockEntranceBinding extends ViewDataBinding {
  /**
   * Written by the implementing setClick and returned as-is by getClick; it is null until setClick
   * runs.
   */
  @Bindable
  protected StockAdjustEntranceFragment.ProxyClick mClick;

  /**
   * Initializes the binding.
   *
   * @param _bindingComponent The binding component for dependency injection from
   *         the data binding library. This may be null.
   * @param _root The root of the view hierarchy.
   * @param _localFieldCount The number of ObservableFields held by this binding, specified by the
   *         binding layout file.
   */
  protected FragmentAjustStockEntranceBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so that the implementing class can mark the binding dirty and request a rebind in
   * addition to storing the handler.
   */
  public abstract void setClick(@Nullable StockAdjustEntranceFragment.ProxyClick click);

  @Nullable
  public StockAdjustEntranceFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentAjustStockEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so every inflate overload ends in
    // inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAjustStockEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAjustStockEntranceBinding>inflateInternal(inflater, R.layout.fragment_ajust_stock_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAjustStockEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAjustStockEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is inflated detached, and the caller
    // must add it to a view hierarchy.
    return ViewDataBinding.<FragmentAjustStockEntranceBinding>inflateInternal(inflater, R.layout.fragment_ajust_stock_entrance, null, false, component);
  }

  public static FragmentAjustStockEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAjustStockEntranceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding is created for the view, and the cast assumes it is this
    // type.
    return (FragmentAjustStockEntranceBinding)bind(component, view, R.layout.fragment_ajust_stock_entrance);
  }
}
