/*
 * Gives fixed, typed references to the views of the item_receipt_item2_layout row, including a
 * nested LayoutReceiptInputsBinding for the embedded input box. Callers get an instance in one of
 * two ways: the static inflate overloads inflate the layout, and bind attaches to a root that is
 * already inflated. Both paths end in ViewDataBinding, which builds the concrete subclass and
 * hands the views it found to the protected constructor. The overloads without a component only
 * fill in the default binding component and delegate.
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

/**
 * Receipt product row of ReceiptItemAdapter; boxReceiptInputs is the included
 * layout_receipt_inputs.
 */
public abstract class ItemReceiptItem2LayoutBinding extends ViewDataBinding {
  @NonNull
  public final LayoutReceiptInputsBinding boxReceiptInputs;

  @NonNull
  public final ReceiptStateClass cState;

  @NonNull
  public final DeleteView composeDelete;

  @NonNull
  public final EditText etNum;

  /**
   * groupSingle is a ConstraintLayout Group, so setting its visibility applies to every view it
   * references in the layout and can override visibility set on those views one by one.
   */
  @NonNull
  public final Group groupSingle;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvFnsku;

  @NonNull
  public final EllipsizeClickTextView tvProductName;

  @NonNull
  public final TextView tvScanNum;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvWaitQuantity;

  /**
   * Only subclasses call this, with views already found in the inflated tree. Each reference is
   * assigned once and never changes, so a recycled row keeps the same view objects.
   */
  protected ItemReceiptItem2LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutReceiptInputsBinding boxReceiptInputs, ReceiptStateClass cState,
      DeleteView composeDelete, EditText etNum, Group groupSingle, ImageView ivPic,
      TextView tvFnsku, EllipsizeClickTextView tvProductName, TextView tvScanNum, TextView tvSku,
      TextView tvStore, TextView tvWaitQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxReceiptInputs = boxReceiptInputs;
    this.cState = cState;
    this.composeDelete = composeDelete;
    this.etNum = etNum;
    this.groupSingle = groupSingle;
    this.ivPic = ivPic;
    this.tvFnsku = tvFnsku;
    this.tvProductName = tvProductName;
    this.tvScanNum = tvScanNum;
    this.tvSku = tvSku;
    this.tvStore = tvStore;
    this.tvWaitQuantity = tvWaitQuantity;
  }

  @NonNull
  public static ItemReceiptItem2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root only supplies layout
    // parameters and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiptItem2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_receipt_item2_layout and returns its binding. The
    // type argument fixes the expected class, so the layout id must stay the one this class
    // describes.
    return ViewDataBinding.<ItemReceiptItem2LayoutBinding>inflateInternal(inflater, R.layout.item_receipt_item2_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceiptItem2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container. Prefer
    // the overload that takes a parent when those sizes matter.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiptItem2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReceiptItem2LayoutBinding>inflateInternal(inflater, R.layout.item_receipt_item2_layout, null, false, component);
  }

  /**
   * Wraps a row root that was inflated without this class, using the default component.
   */
  public static ItemReceiptItem2LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceiptItem2LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_receipt_item2_layout for this cast to hold.
    return (ItemReceiptItem2LayoutBinding)bind(component, view, R.layout.item_receipt_item2_layout);
  }
}
