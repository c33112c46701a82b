/*
 * Declares typed handles to the nine views of a box query row and the static ways to create them.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * item_box_query layout. That call builds the concrete subclass, which fills these fields through
 * the protected constructor. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so a short form and its longer form behave the same under
 * the default.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.StateView;

/**
 * One box row of the box query list; BoxQueryItemAdapter fills every view itself.
 */
public abstract class ItemBoxQueryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llProductListContainer;

  @NonNull
  public final StateView svBoxType;

  @NonNull
  public final TextView tvBoxBindStatus;

  @NonNull
  public final TextView tvBoxCode;

  @NonNull
  public final TextView tvBoxSpec;

  @NonNull
  public final TextView tvBoxTotalCount;

  @NonNull
  public final TextView tvBoxWeight;

  @NonNull
  public final TextView tvShipmentBoxNo;

  @NonNull
  public final TextView tvWarehousePosition;

  /**
   * Only subclasses construct this; _localFieldCount is the number of observable fields they
   * watch, and the row's subclass passes 0.
   */
  protected ItemBoxQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llProductListContainer, StateView svBoxType, TextView tvBoxBindStatus,
      TextView tvBoxCode, TextView tvBoxSpec, TextView tvBoxTotalCount, TextView tvBoxWeight,
      TextView tvShipmentBoxNo, TextView tvWarehousePosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llProductListContainer = llProductListContainer;
    this.svBoxType = svBoxType;
    this.tvBoxBindStatus = tvBoxBindStatus;
    this.tvBoxCode = tvBoxCode;
    this.tvBoxSpec = tvBoxSpec;
    this.tvBoxTotalCount = tvBoxTotalCount;
    this.tvBoxWeight = tvBoxWeight;
    this.tvShipmentBoxNo = tvShipmentBoxNo;
    this.tvWarehousePosition = tvWarehousePosition;
  }

  /**
   * This is the usual entry point when inflating inside a list, where root supplies layout
   * parameters and attachToRoot is normally false.
   */
  @NonNull
  public static ItemBoxQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBoxQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument is unchecked; the layout id decides which concrete class is built.
    return ViewDataBinding.<ItemBoxQueryBinding>inflateInternal(inflater, R.layout.item_box_query, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBoxQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters of the row's root are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBoxQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the new tree is never attached anywhere.
    return ViewDataBinding.<ItemBoxQueryBinding>inflateInternal(inflater, R.layout.item_box_query, null, false, component);
  }

  /**
   * Wraps an already inflated row without inflating again.
   */
  public static ItemBoxQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBoxQueryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_box_query for this cast to hold.
    return (ItemBoxQueryBinding)bind(component, view, R.layout.item_box_query);
  }
}
