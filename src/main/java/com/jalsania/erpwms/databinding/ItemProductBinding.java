/*
 * Exposes the nineteen views of the item_product layout as public final fields, so callers reach
 * them without looking views up by id. An instance comes from one of the static inflate overloads,
 * which create the layout from R.layout.item_product, or from bind, which wraps a view tree that
 * is already inflated. Every overload goes through ViewDataBinding and uses DataBindingUtil's
 * default component when none is given. The protected constructor only stores the views that a
 * subclass has already found.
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

public abstract class ItemProductBinding extends ViewDataBinding {
  @NonNull
  public final DescTextView descFnskuName;

  @NonNull
  public final DescTextView descPreCount;

  @NonNull
  public final DescTextView descShopName;

  @NonNull
  public final DescTextView descSkuName;

  @NonNull
  public final DescTextView descTransitCount;

  @NonNull
  public final DescTextView descWaitCount;

  @NonNull
  public final ImageView ivEdit1;

  @NonNull
  public final ImageView ivEdit2;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ConstraintLayout layoutProduct;

  @NonNull
  public final LinearLayout layoutTotal;

  @NonNull
  public final TextView tvLockCount;

  @NonNull
  public final TextView tvNoLock;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalDesc;

  @NonNull
  public final TextView tvUnlockCount;

  @NonNull
  public final TextView tvWhPosition;

  @NonNull
  public final TextView tvWmsIvnt;

  /**
   * Views arrive in the same order as the fields above. A subclass must keep that order, because
   * the same-typed parameters (six DescTextViews, eight TextViews) would accept a swapped view
   * without a compile error.
   */
  protected ItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DescTextView descFnskuName, DescTextView descPreCount, DescTextView descShopName,
      DescTextView descSkuName, DescTextView descTransitCount, DescTextView descWaitCount,
      ImageView ivEdit1, ImageView ivEdit2, ImageView ivProduct, ConstraintLayout layoutProduct,
      LinearLayout layoutTotal, TextView tvLockCount, TextView tvNoLock, TextView tvProductName,
      TextView tvTotal, TextView tvTotalDesc, TextView tvUnlockCount, TextView tvWhPosition,
      TextView tvWmsIvnt) {
    // The superclass gets the root and the local field count before any view is stored.
    // ItemProductBindingImpl passes 0 for the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.descFnskuName = descFnskuName;
    this.descPreCount = descPreCount;
    this.descShopName = descShopName;
    this.descSkuName = descSkuName;
    this.descTransitCount = descTransitCount;
    this.descWaitCount = descWaitCount;
    this.ivEdit1 = ivEdit1;
    this.ivEdit2 = ivEdit2;
    this.ivProduct = ivProduct;
    this.layoutProduct = layoutProduct;
    this.layoutTotal = layoutTotal;
    this.tvLockCount = tvLockCount;
    this.tvNoLock = tvNoLock;
    this.tvProductName = tvProductName;
    this.tvTotal = tvTotal;
    this.tvTotalDesc = tvTotalDesc;
    this.tvUnlockCount = tvUnlockCount;
    this.tvWhPosition = tvWhPosition;
    this.tvWmsIvnt = tvWmsIvnt;
  }

  /**
   * When root is non-null, the inflated row takes its layout params from root, and it is added to
   * root only if attachToRoot is true. When root is null, attachToRoot has no effect.
   */
  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument types the result of inflateInternal, so this call needs no cast.
    return ViewDataBinding.<ItemProductBinding>inflateInternal(inflater, R.layout.item_product, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductBinding>inflateInternal(inflater, R.layout.item_product, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated from item_product elsewhere, using the default component.
   */
  @NonNull
  public static ItemProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general binding, hence the cast. If the returned
    // object is not an ItemProductBinding, the cast throws ClassCastException.
    return (ItemProductBinding)bind(component, view, R.layout.item_product);
  }
}
