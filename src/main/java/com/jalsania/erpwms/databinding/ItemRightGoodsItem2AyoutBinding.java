/*
 * Holds typed references to the eighteen named views of the item_right_goods_item2_ayout layout,
 * among them an EditText, a ReceiptStateClass, a DeleteView and an EllipsizeClickTextView. It also
 * offers static factories that inflate that layout or wrap a root already inflated from it. Every
 * inflate overload reaches inflateInternal with R.layout.item_right_goods_item2_ayout, and every
 * bind overload reaches the base bind with the same id. The concrete subclass performs the view
 * lookup. The public final fields are assigned once, so a caller keeping the binding reads the
 * same view instances for its whole life.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptStateClass;
import com.jalsania.erpwms.ui.widget.DeleteView;
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView;

public abstract class ItemRightGoodsItem2AyoutBinding extends ViewDataBinding {
  @NonNull
  public final ReceiptStateClass cState;

  @NonNull
  public final DeleteView composeDelete;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final View line;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvFnsku;

  @NonNull
  public final TextView tvNm;

  /**
   * Typed as EllipsizeClickTextView, so the element with id tv_product_name must be that class for
   * the cast to succeed.
   */
  @NonNull
  public final EllipsizeClickTextView tvProductName;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvRq;

  @NonNull
  public final TextView tvScanNum;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvWaitQuantity;

  /**
   * The eighteen view arguments are ordered by field name, not by binding slot. The subclass must
   * pass its casts in exactly this sequence, or fields would receive mismatched views.
   */
  protected ItemRightGoodsItem2AyoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReceiptStateClass cState, DeleteView composeDelete, EditText etNum,
      ImageView ivPic, View line, TextView t3, TextView tv1, TextView tv2, TextView tv3,
      TextView tvFnsku, TextView tvNm, EllipsizeClickTextView tvProductName, TextView tvReset,
      TextView tvRq, TextView tvScanNum, TextView tvSku, TextView tvStore,
      TextView tvWaitQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cState = cState;
    this.composeDelete = composeDelete;
    this.etNum = etNum;
    this.ivPic = ivPic;
    this.line = line;
    this.t3 = t3;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvFnsku = tvFnsku;
    this.tvNm = tvNm;
    this.tvProductName = tvProductName;
    this.tvReset = tvReset;
    this.tvRq = tvRq;
    this.tvScanNum = tvScanNum;
    this.tvSku = tvSku;
    this.tvStore = tvStore;
    this.tvWaitQuantity = tvWaitQuantity;
  }

  @NonNull
  public static ItemRightGoodsItem2AyoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root gives layout params and is attached to only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRightGoodsItem2AyoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRightGoodsItem2AyoutBinding>inflateInternal(inflater, R.layout.item_right_goods_item2_ayout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRightGoodsItem2AyoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRightGoodsItem2AyoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so no parent layout params are applied.
    return ViewDataBinding.<ItemRightGoodsItem2AyoutBinding>inflateInternal(inflater, R.layout.item_right_goods_item2_ayout, null, false, component);
  }

  public static ItemRightGoodsItem2AyoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRightGoodsItem2AyoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by layout id, so view must be the root of item_right_goods_item2_ayout
    // for this cast to hold.
    return (ItemRightGoodsItem2AyoutBinding)bind(component, view, R.layout.item_right_goods_item2_ayout);
  }
}
