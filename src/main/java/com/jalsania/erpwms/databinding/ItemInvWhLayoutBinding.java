/*
 * Abstract data-binding class for item_inv_wh_layout, holding a ProductItemOb variable and five
 * views: a plain View l1 and the TextViews tt1, tt3, tvLockSize and tvWh. getInfo reads the
 * protected field, and setInfo is left to the generated subclass. Static inflate and bind create
 * that subclass through ViewDataBinding for this layout id, using DataBindingUtil's default
 * component when none is given.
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
import com.jalsania.erpwms.data.model.bean.ProductItemOb;

public abstract class ItemInvWhLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View l1;

  @NonNull
  public final TextView tt1;

  @NonNull
  public final TextView tt3;

  @NonNull
  public final TextView tvLockSize;

  @NonNull
  public final TextView tvWh;

  /**
   * Should change only through setInfo, whose subclass version also schedules the rebind;
   * assigning the field directly does not refresh the views.
   */
  @Bindable
  protected ProductItemOb mInfo;

  /**
   * Protected, so instances come only from the generated subclass, which supplies the resolved
   * views and its observable field count.
   */
  protected ItemInvWhLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View l1, TextView tt1, TextView tt3, TextView tvLockSize, TextView tvWh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.l1 = l1;
    this.tt1 = tt1;
    this.tt3 = tt3;
    this.tvLockSize = tvLockSize;
    this.tvWh = tvWh;
  }

  @Nullable
  public ProductItemOb getInfo() {
    return mInfo;
  }

  public abstract void setInfo(@Nullable ProductItemOb info);

  @NonNull
  public static ItemInvWhLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the deprecated overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvWhLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight to inflateInternal, so with true the view is added to root
    // as it is inflated.
    return (ItemInvWhLayoutBinding)ViewDataBinding.<ItemInvWhLayoutBinding>inflateInternal(inflater, R.layout.item_inv_wh_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvWhLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvWhLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller adds getRoot() to a parent.
    return (ItemInvWhLayoutBinding)ViewDataBinding.<ItemInvWhLayoutBinding>inflateInternal(inflater, R.layout.item_inv_wh_layout, null, false, component);
  }

  public static ItemInvWhLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvWhLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an existing view, which must come from item_inv_wh_layout for the
    // cast to hold.
    return (ItemInvWhLayoutBinding)bind(component, view, R.layout.item_inv_wh_layout);
  }
}
