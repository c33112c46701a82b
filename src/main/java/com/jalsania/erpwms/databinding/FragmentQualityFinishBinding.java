/*
 * Declares the handles and bindable click handler for the quality-finish layout: a ComposeView
 * content area and a tips TextView. The click object is stored in mClick, read by getClick and
 * written only through the subclass's setClick, which also schedules a rebind. The inflate and
 * bind overloads all resolve to the fragment_quality_finish resource, using DataBindingUtil's
 * default component when none is passed.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.fragment.quality.QualityFinishFragment;

public abstract class FragmentQualityFinishBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView content;

  @NonNull
  public final TextView tvTips;

  /**
   * Held here but set only by the subclass, so the layout's click expressions and getClick see the
   * same object.
   */
  @Bindable
  protected QualityFinishFragment.ProxyClick mClick;

  /**
   * The subclass passes 0 for _localFieldCount and supplies the two views it found by id.
   */
  protected FragmentQualityFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView content, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.tvTips = tvTips;
  }

  /**
   * Abstract because storing the value must also mark the binding dirty and notify listeners,
   * which the subclass does.
   */
  public abstract void setClick(@Nullable QualityFinishFragment.ProxyClick click);

  @Nullable
  public QualityFinishFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentQualityFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQualityFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the view is added to root or root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentQualityFinishBinding>inflateInternal(inflater, R.layout.fragment_quality_finish, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentQualityFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQualityFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached with no parent, for content given a parent later.
    return ViewDataBinding.<FragmentQualityFinishBinding>inflateInternal(inflater, R.layout.fragment_quality_finish, null, false, bindingComponent);
  }

  public static FragmentQualityFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQualityFinishBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an existing view; its layout must be fragment_quality_finish for the cast to hold.
    return (FragmentQualityFinishBinding)bind(bindingComponent, view, R.layout.fragment_quality_finish);
  }
}
