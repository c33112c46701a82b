/*
 * Holds typed references to the four views of the item_right_arrow layout, including the root
 * ConstraintLayout clBg. It also offers static factories that inflate that layout or wrap a view
 * already inflated from it. The inflate overloads funnel into inflateInternal with
 * R.layout.item_right_arrow, and the bind overloads funnel into the base bind with the same id.
 * The subclass finds the views and passes them to the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

public abstract class ItemRightArrowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvLeft;

  /**
   * Each field is assigned once from a view the subclass located. The argument order must line up
   * with the order of the subclass's casts.
   */
  protected ItemRightArrowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBg, ImageView ivRight, TextView tvBody, TextView tvLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.ivRight = ivRight;
    this.tvBody = tvBody;
    this.tvLeft = tvLeft;
  }

  @NonNull
  public static ItemRightArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root provides layout params and is the attach target only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRightArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRightArrowBinding>inflateInternal(inflater, R.layout.item_right_arrow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRightArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRightArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned root has no parent layout params.
    return ViewDataBinding.<ItemRightArrowBinding>inflateInternal(inflater, R.layout.item_right_arrow, null, false, component);
  }

  public static ItemRightArrowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRightArrowBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by layout id, so view must be the root of an item_right_arrow
    // layout for this cast to hold.
    return (ItemRightArrowBinding)bind(component, view, R.layout.item_right_arrow);
  }
}
