/*
 * Exposes the single text view of the product filter item layout, along with the static entry
 * points that create the binding. Every inflate overload ends in inflateInternal with the same
 * layout resource. bind wraps a view that already exists by casting the result of the base bind.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated forms.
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

public abstract class ItemProductFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  protected ItemProductFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    // The local field count goes to the base class, which sizes its observable-listener slots from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root, when non-null,
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductFilterBinding>inflateInternal(inflater, R.layout.item_product_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is created detached and without parent layout parameters.
    return ViewDataBinding.<ItemProductFilterBinding>inflateInternal(inflater, R.layout.item_product_filter, null, false, component);
  }

  @NonNull
  public static ItemProductFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout id and casts the result to this type.
    return (ItemProductFilterBinding)bind(component, view, R.layout.item_product_filter);
  }
}
