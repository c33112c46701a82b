/*
 * Holds typed references to the views of the item_my_toolbar layout and offers the ways to create
 * or attach that binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_my_toolbar, which inflates the layout and returns the concrete binding for it.
 * bind instead wraps a view that has already been inflated. The overloads without a component pass
 * DataBindingUtil's default one on to the deprecated forms that take it explicitly.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

/**
 * Content of MyToolbar: back button, title and right text; clBg is the layout root.
 */
public abstract class ItemMyToolbarBinding extends ViewDataBinding {
  /**
   * All five view fields are final and set once in the constructor, so they keep pointing at the
   * same views for as long as the binding lives.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views the subclass has already found by id; the subclass passes 0 for
   * _localFieldCount because nothing in this layout is observed.
   */
  protected ItemMyToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBg, FrameLayout flBack, ImageView ivBack, TextView rightText,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.rightText = rightText;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMyToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<ItemMyToolbarBinding>inflateInternal(inflater, R.layout.item_my_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout params until it is added
    // somewhere.
    return ViewDataBinding.<ItemMyToolbarBinding>inflateInternal(inflater, R.layout.item_my_toolbar, null, false, component);
  }

  public static ItemMyToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_my_toolbar for this cast to hold.
    return (ItemMyToolbarBinding)bind(component, view, R.layout.item_my_toolbar);
  }
}
