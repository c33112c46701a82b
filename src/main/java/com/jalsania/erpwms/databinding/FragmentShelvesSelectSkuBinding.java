/*
 * Gives typed access to the fragment_shelves_select_sku layout, whose single bound view is a
 * ComposeView exposed as content. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). bind wraps a view hierarchy that is already inflated.
 * Callers hold this abstract type, while FragmentShelvesSelectSkuBindingImpl supplies the
 * rebinding behavior.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

@SuppressWarnings("unused")
public abstract class FragmentShelvesSelectSkuBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView content;

    /**
     * The subclass passes the view it found in the layout as content, so content is set once here
     * and never reassigned.
     */
    protected FragmentShelvesSelectSkuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

    @NonNull
    public static FragmentShelvesSelectSkuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShelvesSelectSkuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The generic inflateInternal returns this type. With attachToParent true the root is
        // added to parent; with false, parent only supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shelves_select_sku, parent, attachToParent, component);
    }

    @NonNull
    public static FragmentShelvesSelectSkuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShelvesSelectSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the root comes back detached, and its XML layout
        // params have no parent to apply to yet.
        return ViewDataBinding.<FragmentShelvesSelectSkuBinding>inflateInternal(inflater, R.layout.fragment_shelves_select_sku, null, false, component);
    }

    public static FragmentShelvesSelectSkuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShelvesSelectSkuBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime which binding to build for the given view.
        return (FragmentShelvesSelectSkuBinding)bind(component, view, R.layout.fragment_shelves_select_sku);
    }
}
