/*
 * Holds direct references to the five child views of one product line in a box row, so the row can
 * be filled without repeated lookups. Both inflate overloads build the tree from item_box_product
 * and hand it to bind. bind looks up each child by id in a fixed order and either returns a
 * binding holding all five or throws. Each inflated line needs its own binding, because the fields
 * point into that one tree.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.DescTextView;

/**
 * One product line inside a box row of BoxQueryItemAdapter (plain view binding, no <layout> root).
 */
public final class ItemBoxProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DescTextView descFnskuName;

  @NonNull
  public final DescTextView descShopName;

  @NonNull
  public final DescTextView descSkuName;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvProductTotal;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every view exists.
   */
  private ItemBoxProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull DescTextView descFnskuName, @NonNull DescTextView descShopName,
      @NonNull DescTextView descSkuName, @NonNull ImageView ivProduct,
      @NonNull TextView tvProductTotal) {
    this.rootView = rootView;
    this.descFnskuName = descFnskuName;
    this.descShopName = descShopName;
    this.descSkuName = descSkuName;
    this.ivProduct = ivProduct;
    this.tvProductTotal = tvProductTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout parameters on the layout's root are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout's own root and never the
    // parent, which is what bind needs to search.
    View root = inflater.inflate(R.layout.item_box_product, parent, false);
    // When attachToParent is true, the view is added here after inflation, so parent must be
    // non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxProductBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // The first view that is not found is named in the exception.
    missingId: {
      id = R.id.desc_fnskuName;
      DescTextView descFnskuName = ViewBindings.findChildViewById(rootView, id);
      if (descFnskuName == null) {
        break missingId;
      }

      id = R.id.desc_shopName;
      DescTextView descShopName = ViewBindings.findChildViewById(rootView, id);
      if (descShopName == null) {
        break missingId;
      }

      id = R.id.desc_skuName;
      DescTextView descSkuName = ViewBindings.findChildViewById(rootView, id);
      if (descSkuName == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_productTotal;
      TextView tvProductTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTotal == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemBoxProductBinding((ConstraintLayout) rootView, descFnskuName, descShopName,
          descSkuName, ivProduct, tvProductTotal);
    }
    // Turns the numeric id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
