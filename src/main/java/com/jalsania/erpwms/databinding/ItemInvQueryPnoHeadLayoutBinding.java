/*
 * Abstract data-binding class for item_inv_query_pno_head_layout, with two bindable variables, a
 * ProductTotalOb and a ProductItemOb, and a product-name EllipsizeClickTextView. The getters read
 * the protected fields directly, while the setters are abstract; the generated subclass stores the
 * value, marks it dirty and requests a rebind. Static inflate and bind create that subclass
 * through ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.data.model.bean.ProductItemOb;
import com.jalsania.erpwms.data.model.bean.ProductTotalOb;
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView;

public abstract class ItemInvQueryPnoHeadLayoutBinding extends ViewDataBinding {
  /**
   * Assigned only through the subclass setter, which also flags it for the next executeBindings;
   * writing the field directly would not refresh the views.
   */
  @Bindable
  protected ProductTotalOb mPInfo;

  @Bindable
  protected ProductItemOb mInfo;

  @NonNull
  public final EllipsizeClickTextView tvProductName;

  /**
   * The subclass passes a local field count of 1, for the observed product-name field.
   */
  protected ItemInvQueryPnoHeadLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EllipsizeClickTextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProductName = tvProductName;
  }

  @Nullable
  public ProductTotalOb getPInfo() {
    return mPInfo;
  }

  public abstract void setPInfo(@Nullable ProductTotalOb pInfo);

  @Nullable
  public ProductItemOb getInfo() {
    return mInfo;
  }

  public abstract void setInfo(@Nullable ProductItemOb info);

  @NonNull
  public static ItemInvQueryPnoHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflate and bind overloads without a component forward to the deprecated ones with the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvQueryPnoHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding generated for this layout id, cast to the abstract type.
    return (ItemInvQueryPnoHeadLayoutBinding)ViewDataBinding.<ItemInvQueryPnoHeadLayoutBinding>inflateInternal(inflater, R.layout.item_inv_query_pno_head_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvQueryPnoHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvQueryPnoHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller attaches getRoot() to a parent.
    return (ItemInvQueryPnoHeadLayoutBinding)ViewDataBinding.<ItemInvQueryPnoHeadLayoutBinding>inflateInternal(inflater, R.layout.item_inv_query_pno_head_layout, null, false, component);
  }

  public static ItemInvQueryPnoHeadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvQueryPnoHeadLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from item_inv_query_pno_head_layout for the cast to hold.
    return (ItemInvQueryPnoHeadLayoutBinding)bind(component, view, R.layout.item_inv_query_pno_head_layout);
  }
}
