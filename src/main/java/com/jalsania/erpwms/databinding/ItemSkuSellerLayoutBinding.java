/*
 * Gives typed access to the views of the item_sku_seller_layout layout, with static factories that
 * inflate it or attach to an existing view. All inflate and bind overloads route through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_sku_seller_layout, so
 * the concrete subclass mapped to that id performs the view lookup. One field is the custom
 * ReceiptStateClass view, which callers drive through its own methods. No variables are declared,
 * so the binding only exposes views.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptStateClass;
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView;

public abstract class ItemSkuSellerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clTop;

  @NonNull
  public final ReceiptStateClass cvCompose;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final CardView ivPicCard;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView tvFnsku;

  @NonNull
  public final EllipsizeClickTextView tvProductName;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvSku;

  /**
   * The concrete subclass passes 0 for _localFieldCount because it observes nothing. The views
   * arrive in the fixed order of this parameter list, which the subclass must follow slot by slot.
   */
  protected ItemSkuSellerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clTop, ReceiptStateClass cvCompose, ImageView ivPic, CardView ivPicCard,
      ImageView ivRight, View lineBottom, TextView t1, TextView t2, TextView t3, TextView tvFnsku,
      EllipsizeClickTextView tvProductName, TextView tvSellerName, TextView tvSku) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.cvCompose = cvCompose;
    this.ivPic = ivPic;
    this.ivPicCard = ivPicCard;
    this.ivRight = ivRight;
    this.lineBottom = lineBottom;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.tvFnsku = tvFnsku;
    this.tvProductName = tvProductName;
    this.tvSellerName = tvSellerName;
    this.tvSku = tvSku;
  }

  /**
   * Uses the default component. root supplies layout params even when attachToRoot is false.
   */
  @NonNull
  public static ItemSkuSellerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands component to inflateInternal as given; null means binding adapters get no component.
   */
  @Deprecated
  @NonNull
  public static ItemSkuSellerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sku_seller_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, leaving the root without container layout params.
   */
  @NonNull
  public static ItemSkuSellerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSkuSellerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSkuSellerLayoutBinding>inflateInternal(inflater, R.layout.item_sku_seller_layout, null, false, component);
  }

  /**
   * The view has to come from item_sku_seller_layout, since the lookup is keyed on that layout id.
   */
  public static ItemSkuSellerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSkuSellerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The unchecked cast is sound only because that layout id maps to this binding type.
    return (ItemSkuSellerLayoutBinding)bind(component, view, R.layout.item_sku_seller_layout);
  }
}
