/*
 * Declares the data-binding base type for item_goods_item_layout, holding final references to its
 * twelve child views. These include the EllipsizeClickTextView product name, the LinearLayout
 * llBoxData and the plain View line. Callers read these fields directly. The static factories pick
 * a binding component and the layout ID and delegate to ViewDataBinding, which creates
 * ItemGoodsItemLayoutBindingImpl to fill the fields.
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
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView;

public abstract class ItemGoodsItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBoxData;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCurrentNum;

  @NonNull
  public final TextView tvFnsku;

  @NonNull
  public final EllipsizeClickTextView tvProductName;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * Parameters follow the alphabetical field order. The Impl must keep that order, because the
   * many TextView parameters would accept a swapped slot without any compile error.
   */
  protected ItemGoodsItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic, View line, LinearLayout llBoxData, TextView tv1, TextView tv2, TextView tv3,
      TextView tvCurrentNum, TextView tvFnsku, EllipsizeClickTextView tvProductName, TextView tvSku,
      TextView tvStore, TextView tvTotalNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.line = line;
    this.llBoxData = llBoxData;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCurrentNum = tvCurrentNum;
    this.tvFnsku = tvFnsku;
    this.tvProductName = tvProductName;
    this.tvSku = tvSku;
    this.tvStore = tvStore;
    this.tvTotalNum = tvTotalNum;
  }

  @NonNull
  public static ItemGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with this one layout ID.
    return ViewDataBinding.<ItemGoodsItemLayoutBinding>inflateInternal(inflater, R.layout.item_goods_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsItemLayoutBinding>inflateInternal(inflater, R.layout.item_goods_item_layout, null, false, component);
  }

  public static ItemGoodsItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding for item_goods_item_layout, so view
    // must be that layout's root.
    return (ItemGoodsItemLayoutBinding)bind(component, view, R.layout.item_goods_item_layout);
  }
}
