/*
 * Declares the data-binding base type for item_expand_text_layout, holding final references to its
 * five child views so callers can use them without lookups. Its static inflate and bind methods
 * only choose a binding component and the layout ID, then hand off to ViewDataBinding.
 * ViewDataBinding builds the concrete ItemExpandTextLayoutBindingImpl for that layout, and that
 * subclass resolves the views passed to the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.EllipsisTextView;

public abstract class ItemExpandTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final EllipsisTextView tvSuggestWh;

  @NonNull
  public final TextView tvTitle;

  /**
   * The fields are filled once here from views the subclass already resolved. _localFieldCount is
   * the number of observable fields the base class tracks, and the Impl passes 0.
   */
  protected ItemExpandTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitle, LinearLayout llExpand, TextView tv2, EllipsisTextView tvSuggestWh,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitle = ivTitle;
    this.llExpand = llExpand;
    this.tv2 = tv2;
    this.tvSuggestWh = tvSuggestWh;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemExpandTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpandTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExpandTextLayoutBinding>inflateInternal(inflater, R.layout.item_expand_text_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExpandTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpandTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root is not part of any
    // container.
    return ViewDataBinding.<ItemExpandTextLayoutBinding>inflateInternal(inflater, R.layout.item_expand_text_layout, null, false, component);
  }

  public static ItemExpandTextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExpandTextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class for item_expand_text_layout, so
    // view must be the root of that layout.
    return (ItemExpandTextLayoutBinding)bind(component, view, R.layout.item_expand_text_layout);
  }
}
