/*
 * Exposes six text views of the product total layout and one bindable ProductTotalOb variable,
 * info. The static inflate and bind methods create or wrap a tree from
 * R.layout.item_product_total_layout and return the generated subclass, which implements setInfo.
 * getInfo reads back whatever is currently held in mInfo. As in the other bindings, overloads
 * without a component use DataBindingUtil's default component.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.data.model.bean.ProductTotalOb;

@SuppressWarnings("unchecked")
public abstract class ItemProductTotalLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Holds the info variable; it is null until a value is set through the subclass, which is why
   * getInfo is nullable.
   */
  @Bindable
  protected ProductTotalOb mInfo;

  /**
   * Only stores the six views; the bindable variable is not touched here and keeps its default of
   * null.
   */
  protected ItemProductTotalLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView t1, TextView t2, TextView t3, TextView tv1, TextView tv2,
      TextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  /**
   * Implementation is left to the generated subclass; null is an allowed argument.
   */
  public abstract void setInfo(@Nullable ProductTotalOb info);

  @Nullable
  public ProductTotalOb getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemProductTotalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductTotalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the total layout; root lends layout parameters, and it receives the view only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemProductTotalLayoutBinding>inflateInternal(inflater, R.layout.item_product_total_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductTotalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductTotalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductTotalLayoutBinding>inflateInternal(inflater, R.layout.item_product_total_layout, null, false, component);
  }

  public static ItemProductTotalLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductTotalLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must come from the total layout for the cast to succeed.
    return (ItemProductTotalLayoutBinding)bind(component, view, R.layout.item_product_total_layout);
  }
}
