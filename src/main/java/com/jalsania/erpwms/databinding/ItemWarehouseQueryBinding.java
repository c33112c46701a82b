/*
 * Abstract binding for the item_warehouse_query layout, exposing ten views as public final fields:
 * a product name text, a product image, SKU, FNSKU and shop DescTextViews, a product
 * ConstraintLayout, an edit ImageView, and a count LinearLayout with total and locked
 * DescTextViews. The constructor fills each field once from arguments a subclass supplies. The
 * static inflate and bind factories all resolve to ViewDataBinding with
 * R.layout.item_warehouse_query, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.DescTextView;

public abstract class ItemWarehouseQueryBinding extends ViewDataBinding {
  @NonNull
  public final DescTextView descFnskuName;

  @NonNull
  public final DescTextView descLockCount;

  @NonNull
  public final DescTextView descShopName;

  @NonNull
  public final DescTextView descSkuName;

  @NonNull
  public final DescTextView descTotal;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final ConstraintLayout layoutProduct;

  @NonNull
  public final TextView tvProductName;

  /**
   * Ten view arguments arrive in field order; the subclass must pass each one already cast to its
   * declared type.
   */
  protected ItemWarehouseQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DescTextView descFnskuName, DescTextView descLockCount, DescTextView descShopName,
      DescTextView descSkuName, DescTextView descTotal, ImageView ivEdit, ImageView ivProduct,
      LinearLayout layoutCount, ConstraintLayout layoutProduct, TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descFnskuName = descFnskuName;
    this.descLockCount = descLockCount;
    this.descShopName = descShopName;
    this.descSkuName = descSkuName;
    this.descTotal = descTotal;
    this.ivEdit = ivEdit;
    this.ivProduct = ivProduct;
    this.layoutCount = layoutCount;
    this.layoutProduct = layoutProduct;
    this.tvProductName = tvProductName;
  }

  @NonNull
  public static ItemWarehouseQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWarehouseQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_warehouse_query and returns the binding typed through
    // the explicit type argument; this overload is marked @Deprecated.
    return ViewDataBinding.<ItemWarehouseQueryBinding>inflateInternal(inflater, R.layout.item_warehouse_query, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWarehouseQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWarehouseQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the result is not attached and gets no
    // parent layout parameters.
    return ViewDataBinding.<ItemWarehouseQueryBinding>inflateInternal(inflater, R.layout.item_warehouse_query, null, false, component);
  }

  public static ItemWarehouseQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWarehouseQueryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already came from this layout, found by its layout id, and casts the
    // result to this type.
    return (ItemWarehouseQueryBinding)bind(component, view, R.layout.item_warehouse_query);
  }
}
