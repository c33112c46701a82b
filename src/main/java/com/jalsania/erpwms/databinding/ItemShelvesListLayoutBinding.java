/*
 * Gives typed references to the views of item_shelves_list_layout: four text views and an
 * ImageSizeView held as rvList. All the static inflate and bind overloads end in ViewDataBinding
 * with R.layout.item_shelves_list_layout. ViewDataBinding constructs the concrete subclass and
 * passes the views it found into the protected constructor. The overloads without a component
 * supply the default one.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.ImageSizeView;

/**
 * Order row of ShelvesListAdapter (read through BaseViewHolder by id).
 */
public abstract class ItemShelvesListLayoutBinding extends ViewDataBinding {
  /**
   * Typed as ImageSizeView, so code using it gets that widget's own methods.
   */
  @NonNull
  public final ImageSizeView rvList;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTime;

  /**
   * Each view is assigned once and stays fixed for the life of the binding, so a recycled row
   * keeps the same references.
   */
  protected ItemShelvesListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageSizeView rvList, TextView tvNo, TextView tvNum, TextView tvStore, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvNo = tvNo;
    this.tvNum = tvNum;
    this.tvStore = tvStore;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemShelvesListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root gives layout parameters without the row being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShelvesListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the shelves row layout id. A root from another layout would give another binding type,
    // and the return would fail.
    return ViewDataBinding.<ItemShelvesListLayoutBinding>inflateInternal(inflater, R.layout.item_shelves_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShelvesListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShelvesListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout_ attributes are not applied.
    return ViewDataBinding.<ItemShelvesListLayoutBinding>inflateInternal(inflater, R.layout.item_shelves_list_layout, null, false, component);
  }

  /**
   * For a root inflated elsewhere, using the default component.
   */
  public static ItemShelvesListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShelvesListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_shelves_list_layout for this cast to hold.
    return (ItemShelvesListLayoutBinding)bind(component, view, R.layout.item_shelves_list_layout);
  }
}
