/*
 * Declares typed handles to the fifteen views of the product-item dialog layout and static ways to
 * build them. Each inflate overload and bind resolves to the fragment_product_item_dialog_layout
 * resource and funnels into ViewDataBinding's inflateInternal or bind with a binding component,
 * the default from DataBindingUtil when none is given. A concrete subclass finds the views and
 * passes them to the protected constructor, which stores them as public final fields. No bindable
 * variables are declared, so callers fill these views directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView;

public abstract class FragmentProductItemDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout grFnSku;

  @NonNull
  public final ConstraintLayout grSkuProductName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final CardView ivPicCard;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout smRefresh;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView tvFnsku;

  @NonNull
  public final EllipsizeClickTextView tvProductName;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are stored unchanged in declaration order, which the subclass call must follow;
   * _localFieldCount is the number of observed fields, 0 in the subclass.
   */
  protected FragmentProductItemDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout grFnSku, ConstraintLayout grSkuProductName,
      ImageView ivBack, ImageView ivPic, CardView ivPicCard, ImageView ivRight, View lineBottom,
      RecyclerView rvList, LinearLayout smRefresh, TextView t1, TextView t2, TextView tvFnsku,
      EllipsizeClickTextView tvProductName, TextView tvSku, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grFnSku = grFnSku;
    this.grSkuProductName = grSkuProductName;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.ivPicCard = ivPicCard;
    this.ivRight = ivRight;
    this.lineBottom = lineBottom;
    this.rvList = rvList;
    this.smRefresh = smRefresh;
    this.t1 = t1;
    this.t2 = t2;
    this.tvFnsku = tvFnsku;
    this.tvProductName = tvProductName;
    this.tvSku = tvSku;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentProductItemDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductItemDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the new view is added to root; with false root only supplies layout
    // parameters, per LayoutInflater.
    return ViewDataBinding.<FragmentProductItemDialogLayoutBinding>inflateInternal(inflater, R.layout.fragment_product_item_dialog_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentProductItemDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, for views whose parent is set later, such as dialog content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductItemDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing null and false leaves the view detached and without parent layout parameters.
    return ViewDataBinding.<FragmentProductItemDialogLayoutBinding>inflateInternal(inflater, R.layout.fragment_product_item_dialog_layout, null, false, bindingComponent);
  }

  public static FragmentProductItemDialogLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductItemDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects which binding class is built; the cast holds only when the view's
    // layout is this one.
    return (FragmentProductItemDialogLayoutBinding)bind(bindingComponent, view, R.layout.fragment_product_item_dialog_layout);
  }
}
