/*
 * Holds final references to the views of the item_shelves_product_layout layout and offers static
 * factories that inflate that layout or attach to a view already inflated from it. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed on
 * R.layout.item_shelves_product_layout, which yields the concrete binding class mapped to that
 * layout. That subclass's constructor fills every view field once, so the fields never change
 * afterwards. The binding declares no variables, so callers fill the exposed views by hand.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.DeleteView;
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView;
import com.jalsania.erpwms.ui.widget.LabInputQuantityView;

public abstract class ItemShelvesProductLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LabInputQuantityView etInputQuantity;

  @NonNull
  public final DeleteView ivMore;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final View lineQuantity;

  @NonNull
  public final View lineSku;

  @NonNull
  public final View lineSuggest;

  @NonNull
  public final LinearLayout llWaitQuantity;

  @NonNull
  public final TextView tvFnsku;

  @NonNull
  public final TextView tvFnskuLabel;

  @NonNull
  public final EllipsizeClickTextView tvProductName;

  @NonNull
  public final TextView tvQuantityLabel;

  @NonNull
  public final TextView tvRecommendLabel;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvSkuLabel;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvStoreLabel;

  @NonNull
  public final TextView tvSuggestPosition;

  @NonNull
  public final TextView tvWaitQuantity;

  /**
   * Takes the views already located by the concrete subclass, in this fixed order.
   * _localFieldCount is the number of observed fields the base class should track; the concrete
   * subclass passes 0.
   */
  protected ItemShelvesProductLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabInputQuantityView etInputQuantity, DeleteView ivMore, ImageView ivPic, View lineQuantity,
      View lineSku, View lineSuggest, LinearLayout llWaitQuantity, TextView tvFnsku,
      TextView tvFnskuLabel, EllipsizeClickTextView tvProductName, TextView tvQuantityLabel,
      TextView tvRecommendLabel, TextView tvSku, TextView tvSkuLabel, TextView tvStore,
      TextView tvStoreLabel, TextView tvSuggestPosition, TextView tvWaitQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputQuantity = etInputQuantity;
    this.ivMore = ivMore;
    this.ivPic = ivPic;
    this.lineQuantity = lineQuantity;
    this.lineSku = lineSku;
    this.lineSuggest = lineSuggest;
    this.llWaitQuantity = llWaitQuantity;
    this.tvFnsku = tvFnsku;
    this.tvFnskuLabel = tvFnskuLabel;
    this.tvProductName = tvProductName;
    this.tvQuantityLabel = tvQuantityLabel;
    this.tvRecommendLabel = tvRecommendLabel;
    this.tvSku = tvSku;
    this.tvSkuLabel = tvSkuLabel;
    this.tvStore = tvStore;
    this.tvStoreLabel = tvStoreLabel;
    this.tvSuggestPosition = tvSuggestPosition;
    this.tvWaitQuantity = tvWaitQuantity;
  }

  /**
   * Inflates with the default component. A non-null root supplies layout params for the layout's
   * root view, while attachToRoot alone decides whether the view is also added to root.
   */
  @NonNull
  public static ItemShelvesProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes component through untyped to inflateInternal; a null component means no
   * DataBindingComponent is available to binding adapters.
   */
  @Deprecated
  @NonNull
  public static ItemShelvesProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_shelves_product_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no container layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ItemShelvesProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShelvesProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShelvesProductLayoutBinding>inflateInternal(inflater, R.layout.item_shelves_product_layout, null, false, component);
  }

  /**
   * The view must have been inflated from item_shelves_product_layout, because the lookup behind
   * bind is keyed on that layout id.
   */
  public static ItemShelvesProductLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShelvesProductLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is not checked at compile time; it holds only because the layout id selects this
    // binding type.
    return (ItemShelvesProductLayoutBinding)bind(component, view, R.layout.item_shelves_product_layout);
  }
}
