/*
 * Declares the base binding for a layout with six views (a divider View, an ImageSizeView and four
 * TextViews) and no bound variables. A concrete subclass fills the fields from its mapped view
 * slots. The static methods inflate or bind that layout, and the overloads without a component
 * argument use DataBindingUtil's default component.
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

import com.jalsania.erpwms.ui.widget.ImageSizeView;

public abstract class ItemBigpickListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View line;
    @NonNull
    public final ImageSizeView rvList;
    @NonNull
    public final TextView t2;
    @NonNull
    public final TextView tvNo;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvTime;
    /**
     * _localFieldCount sets how many observed-field slots the base class keeps. The concrete
     * subclass passes 0.
     */
    protected ItemBigpickListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View line, ImageSizeView rvList, TextView t2, TextView tvNo, TextView tvNum, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.rvList = rvList;
        this.t2 = t2;
        this.tvNo = tvNo;
        this.tvNum = tvNum;
        this.tvTime = tvTime;
    }
    @NonNull
    public static ItemBigpickListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBigpickListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with the given parent and attach setting and returns
        // the binding created for it.
        return (ItemBigpickListLayoutBinding)ViewDataBinding.<ItemBigpickListLayoutBinding>inflateInternal(inflater, com.jalsania.erpwms.R.layout.item_bigpick_list_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBigpickListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBigpickListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root is not attached and gets no container layout params.
        return (ItemBigpickListLayoutBinding)ViewDataBinding.<ItemBigpickListLayoutBinding>inflateInternal(inflater, com.jalsania.erpwms.R.layout.item_bigpick_list_layout, null, false, component);
    }
    public static ItemBigpickListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBigpickListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the data binding lookup choose the binding class for the view, and
        // the result is cast to this type.
        return (ItemBigpickListLayoutBinding)bind(component, view, com.jalsania.erpwms.R.layout.item_bigpick_list_layout);
    }
}
