/*
 * Declares the views and bindable variables of the receipt layout, plus the static methods that
 * inflate it or bind an already inflated view. A subclass supplies setVm and setClick and does the
 * view updates. The five view fields are fixed at construction, while mVm and mClick change
 * through the setters and are read back unchanged by the getters, which return null until a setter
 * has run.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class FragmentReceiptBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.LinearLayout llSc;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final com.jalsania.erpwms.ui.widget.BarcodeScanView scView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smRefresh;
    /**
     * Protected so the implementing subclass's setter can assign it directly.
     */
    @Bindable
    protected com.jalsania.erpwms.viewmodel.state.ReceiptViewModel mVm;
    @Bindable
    protected com.jalsania.erpwms.ui.fragment.receipt.ReceiptFragment.ProxyClick mClick;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will track.
     */
    protected FragmentReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView label
            , android.widget.LinearLayout llSc
            , androidx.recyclerview.widget.RecyclerView rvList
            , com.jalsania.erpwms.ui.widget.BarcodeScanView scView
            , com.scwang.smart.refresh.layout.SmartRefreshLayout smRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.llSc = llSc;
        this.rvList = rvList;
        this.scView = scView;
        this.smRefresh = smRefresh;
    }

    public abstract void setVm(@Nullable com.jalsania.erpwms.viewmodel.state.ReceiptViewModel vm);

    @Nullable
    public com.jalsania.erpwms.viewmodel.state.ReceiptViewModel getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable com.jalsania.erpwms.ui.fragment.receipt.ReceiptFragment.ProxyClick click);

    @Nullable
    public com.jalsania.erpwms.ui.fragment.receipt.ReceiptFragment.ProxyClick getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the component from DataBindingUtil.getDefaultComponent(), which is null unless
        // the app has set one; the deprecated overload then does the inflation of
        // fragment_receipt.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReceiptBinding>inflateInternal(inflater, com.jalsania.erpwms.R.layout.fragment_receipt, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root view comes back detached.
        return ViewDataBinding.<FragmentReceiptBinding>inflateInternal(inflater, com.jalsania.erpwms.R.layout.fragment_receipt, null, false, component);
    }

    @NonNull
    public static FragmentReceiptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReceiptBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for an already inflated fragment_receipt view and casts it to this
        // type.
        return (FragmentReceiptBinding) bind(component, view, com.jalsania.erpwms.R.layout.fragment_receipt);
    }
}
