/*
 * Wraps one inflated layout and holds direct references to sixteen child views found by resource
 * id, plus the root ConstraintLayout. The static inflate methods create the view tree, and bind
 * looks up each child and builds the holder. If a child is absent, bind throws instead of
 * returning a partly filled holder. There are no variables or observers; callers write to the
 * views themselves.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.DescTextView;
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView;

public final class ItemBigPickingProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierRowBottom;

  @NonNull
  public final DescTextView descFnsku;

  @NonNull
  public final DescTextView descSku;

  @NonNull
  public final DescTextView descStore;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final CardView ivPicCard;

  @NonNull
  public final LinearLayout llDescSkuCol;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final LinearLayout llWh;

  @NonNull
  public final TextView tvPicked;

  @NonNull
  public final EllipsizeClickTextView tvProductName;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvTotalLine;

  @NonNull
  public final TextView tvWh;

  @NonNull
  public final View vDividerVertical;

  /**
   * This constructor is private and reached only through bind, after every lookup has succeeded,
   * so each field holds a found view.
   */
  private ItemBigPickingProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierRowBottom, @NonNull DescTextView descFnsku,
      @NonNull DescTextView descSku, @NonNull DescTextView descStore, @NonNull ImageView ivChevron,
      @NonNull ImageView ivPic, @NonNull CardView ivPicCard, @NonNull LinearLayout llDescSkuCol,
      @NonNull LinearLayout llProgressBar, @NonNull LinearLayout llWh, @NonNull TextView tvPicked,
      @NonNull EllipsizeClickTextView tvProductName, @NonNull TextView tvRemain,
      @NonNull TextView tvTotalLine, @NonNull TextView tvWh, @NonNull View vDividerVertical) {
    this.rootView = rootView;
    this.barrierRowBottom = barrierRowBottom;
    this.descFnsku = descFnsku;
    this.descSku = descSku;
    this.descStore = descStore;
    this.ivChevron = ivChevron;
    this.ivPic = ivPic;
    this.ivPicCard = ivPicCard;
    this.llDescSkuCol = llDescSkuCol;
    this.llProgressBar = llProgressBar;
    this.llWh = llWh;
    this.tvPicked = tvPicked;
    this.tvProductName = tvProductName;
    this.tvRemain = tvRemain;
    this.tvTotalLine = tvTotalLine;
    this.tvWh = tvWh;
    this.vDividerVertical = vDividerVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigPickingProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigPickingProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attachment is done by hand below. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_big_picking_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigPickingProductListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in field order, and the first view not found ends the search. The variable id
    // then holds that view's id, so the exception names only the first missing view.
    missingId: {
      id = R.id.barrier_row_bottom;
      Barrier barrierRowBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierRowBottom == null) {
        break missingId;
      }

      id = R.id.desc_fnsku;
      DescTextView descFnsku = ViewBindings.findChildViewById(rootView, id);
      if (descFnsku == null) {
        break missingId;
      }

      id = R.id.desc_sku;
      DescTextView descSku = ViewBindings.findChildViewById(rootView, id);
      if (descSku == null) {
        break missingId;
      }

      id = R.id.desc_store;
      DescTextView descStore = ViewBindings.findChildViewById(rootView, id);
      if (descStore == null) {
        break missingId;
      }

      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_pic_card;
      CardView ivPicCard = ViewBindings.findChildViewById(rootView, id);
      if (ivPicCard == null) {
        break missingId;
      }

      id = R.id.ll_desc_sku_col;
      LinearLayout llDescSkuCol = ViewBindings.findChildViewById(rootView, id);
      if (llDescSkuCol == null) {
        break missingId;
      }

      id = R.id.ll_progress_bar;
      LinearLayout llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }

      id = R.id.ll_wh;
      LinearLayout llWh = ViewBindings.findChildViewById(rootView, id);
      if (llWh == null) {
        break missingId;
      }

      id = R.id.tv_picked;
      TextView tvPicked = ViewBindings.findChildViewById(rootView, id);
      if (tvPicked == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      EllipsizeClickTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tv_total_line;
      TextView tvTotalLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLine == null) {
        break missingId;
      }

      id = R.id.tv_wh;
      TextView tvWh = ViewBindings.findChildViewById(rootView, id);
      if (tvWh == null) {
        break missingId;
      }

      id = R.id.v_divider_vertical;
      View vDividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (vDividerVertical == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ItemBigPickingProductListBinding((ConstraintLayout) rootView, barrierRowBottom,
          descFnsku, descSku, descStore, ivChevron, ivPic, ivPicCard, llDescSkuCol, llProgressBar,
          llWh, tvPicked, tvProductName, tvRemain, tvTotalLine, tvWh, vDividerVertical);
    }
    // getResourceName gives the package:type/entry form, which identifies the absent view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
