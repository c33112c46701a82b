/*
 * Exposes the one text view of the product filter title layout, along with the static ways to
 * obtain the binding. The inflate overloads all reach inflateInternal with
 * item_product_filter_title, and bind wraps a view that already exists. The overloads without a
 * component argument supply DataBindingUtil's default component and forward to the deprecated
 * forms.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

public abstract class ItemProductFilterTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  protected ItemProductFilterTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    // The local field count goes to the base class, which sizes its observable-listener slots from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemProductFilterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false only borrows root's layout parameters
    // when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductFilterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductFilterTitleBinding>inflateInternal(inflater, R.layout.item_product_filter_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductFilterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductFilterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<ItemProductFilterTitleBinding>inflateInternal(inflater, R.layout.item_product_filter_title, null, false, component);
  }

  @NonNull
  public static ItemProductFilterTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductFilterTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout id and casts the result to this type.
    return (ItemProductFilterTitleBinding)bind(component, view, R.layout.item_product_filter_title);
  }
}
