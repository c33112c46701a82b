/*
 * Abstract data-binding class for item_image_size_layout. It holds four FrameLayout, ImageView and
 * TextView sets (fl1–fl4, iv1–iv4, tv1–tv4), a size TextView and a ConfirmButton, and declares no
 * bindable variables. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * which builds the concrete subclass, ItemImageSizeLayoutBindingImpl, through the binding
 * component. The overloads without a component use DataBindingUtil's default one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.ConfirmButton;

public abstract class ItemImageSizeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConfirmButton btnPicker;

  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final FrameLayout fl2;

  @NonNull
  public final FrameLayout fl3;

  @NonNull
  public final FrameLayout fl4;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvIvSize;

  /**
   * Protected because only the generated subclass builds instances; it passes the views it has
   * already resolved, and _localFieldCount tells the base how many observable fields it tracks.
   */
  protected ItemImageSizeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConfirmButton btnPicker, FrameLayout fl1, FrameLayout fl2, FrameLayout fl3, FrameLayout fl4,
      ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, TextView tv1, TextView tv2,
      TextView tv3, TextView tv4, TextView tvIvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPicker = btnPicker;
    this.fl1 = fl1;
    this.fl2 = fl2;
    this.fl3 = fl3;
    this.fl4 = fl4;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvIvSize = tvIvSize;
  }

  @NonNull
  public static ItemImageSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so both paths share one
    // inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, and the cast
    // narrows that result to this type.
    return (ItemImageSizeLayoutBinding)ViewDataBinding.<ItemImageSizeLayoutBinding>inflateInternal(inflater, R.layout.item_image_size_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageSizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned view is detached and the caller must add
    // getRoot() to a parent itself.
    return (ItemImageSizeLayoutBinding)ViewDataBinding.<ItemImageSizeLayoutBinding>inflateInternal(inflater, R.layout.item_image_size_layout, null, false, component);
  }

  public static ItemImageSizeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageSizeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class registered for this layout id and builds it over an
    // existing view; the view must come from this layout for the cast to succeed.
    return (ItemImageSizeLayoutBinding)bind(component, view, R.layout.item_image_size_layout);
  }
}
