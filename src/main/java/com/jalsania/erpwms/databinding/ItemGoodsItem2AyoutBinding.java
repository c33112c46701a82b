/*
 * Declares the data-binding base type for item_goods_item2_ayout: a goods row exposing twenty-one
 * child references plus the binding of an included receipt-inputs layout. Callers read or fill
 * these public final fields directly, and nothing here sets text or state. The static inflate and
 * bind methods pick a binding component and the layout ID, then delegate to ViewDataBinding.
 * ViewDataBinding produces ItemGoodsItem2AyoutBindingImpl, which fills every field through the
 * constructor below.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptStateClass;
import com.jalsania.erpwms.ui.widget.DeleteView;
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView;

public abstract class ItemGoodsItem2AyoutBinding extends ViewDataBinding {
  /**
   * This field is a nested binding rather than a view. The Impl builds it by calling
   * LayoutReceiptInputsBinding.bind on the include's root, so the included layout's children are
   * reached through this object.
   */
  @NonNull
  public final LayoutReceiptInputsBinding boxReceiptInputs;

  @NonNull
  public final ReceiptStateClass cState;

  @NonNull
  public final DeleteView composeDelete;

  @NonNull
  public final EditText etNum;

  /**
   * A ConstraintLayout Group, so changing its visibility changes every view it references at once.
   */
  @NonNull
  public final Group groupSingle;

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
  public final TextView tvCurrentNum;

  @NonNull
  public final TextView tvFnsku;

  @NonNull
  public final TextView tvNm;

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
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvWaitQuantity;

  /**
   * Parameters follow the alphabetical field order, not the layout's slot order. The Impl must
   * pass its slots in exactly this order, because adjacent parameters of the same type, such as
   * tv1, tv2 and tv3, would swap without any compile error.
   */
  protected ItemGoodsItem2AyoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutReceiptInputsBinding boxReceiptInputs, ReceiptStateClass cState, DeleteView composeDelete,
      EditText etNum, Group groupSingle, ImageView ivPic, View line, TextView t3, TextView tv1,
      TextView tv2, TextView tv3, TextView tvCurrentNum, TextView tvFnsku, TextView tvNm,
      EllipsizeClickTextView tvProductName, TextView tvReset, TextView tvRq, TextView tvScanNum,
      TextView tvSku, TextView tvStore, TextView tvTotalNum, TextView tvWaitQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxReceiptInputs = boxReceiptInputs;
    this.cState = cState;
    this.composeDelete = composeDelete;
    this.etNum = etNum;
    this.groupSingle = groupSingle;
    this.ivPic = ivPic;
    this.line = line;
    this.t3 = t3;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCurrentNum = tvCurrentNum;
    this.tvFnsku = tvFnsku;
    this.tvNm = tvNm;
    this.tvProductName = tvProductName;
    this.tvReset = tvReset;
    this.tvRq = tvRq;
    this.tvScanNum = tvScanNum;
    this.tvSku = tvSku;
    this.tvStore = tvStore;
    this.tvTotalNum = tvTotalNum;
    this.tvWaitQuantity = tvWaitQuantity;
  }

  @NonNull
  public static ItemGoodsItem2AyoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsItem2AyoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource keeps the spelling item_goods_item2_ayout, and each R.layout reference
    // in this class must match it.
    return ViewDataBinding.<ItemGoodsItem2AyoutBinding>inflateInternal(inflater, R.layout.item_goods_item2_ayout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsItem2AyoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsItem2AyoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is returned unattached.
    return ViewDataBinding.<ItemGoodsItem2AyoutBinding>inflateInternal(inflater, R.layout.item_goods_item2_ayout, null, false, component);
  }

  public static ItemGoodsItem2AyoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsItem2AyoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding for item_goods_item2_ayout, so view
    // must be the root of that layout.
    return (ItemGoodsItem2AyoutBinding)bind(component, view, R.layout.item_goods_item2_ayout);
  }
}
