/*
 * Declares the sixteen views of the receipt detail layout, including three ConfirmButtons, a
 * MyToolbar, a RecyclerView and several text views. It also declares the click handler and
 * ReceiptViewModel variables that an implementing subclass binds. The constructor sets the view
 * fields once from the inflated hierarchy; the two variables change only through the abstract
 * setters. The static inflate and bind methods create or find the binding for
 * fragment_receipt_detail, using the default DataBindingComponent unless a deprecated overload is
 * given one.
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
public abstract class FragmentReceiptDetailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.jalsania.erpwms.ui.widget.ConfirmButton btContinue;
    @NonNull
    public final com.jalsania.erpwms.ui.widget.ConfirmButton btnQuickStockIn;
    @NonNull
    public final com.jalsania.erpwms.ui.widget.ConfirmButton btnWholeReceiving;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTop;
    @NonNull
    public final android.view.View l1;
    @NonNull
    public final android.view.View l2;
    @NonNull
    public final android.widget.LinearLayout ll;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final android.widget.TextView t1;
    @NonNull
    public final android.widget.TextView t11;
    @NonNull
    public final android.widget.TextView t2;
    @NonNull
    public final android.widget.TextView t3;
    @NonNull
    public final com.jalsania.erpwms.ui.widget.MyToolbar toolbar;
    @NonNull
    public final android.widget.TextView tvInOrder;
    @NonNull
    public final android.widget.TextView tvVendor;
    @NonNull
    public final android.widget.TextView tvWaitQuantity;
    /**
     * Assigned by the subclass's setClick; null until then, and getClick returns it unchanged.
     */
    @Bindable
    protected com.jalsania.erpwms.ui.fragment.receipt.ReceiptDetailsFragment.ProxyClick mClick;
    @Bindable
    protected com.jalsania.erpwms.viewmodel.state.ReceiptViewModel mVm;

    /**
     * The subclass must pass the views in exactly this parameter order, which is alphabetical by
     * field name. The types would not catch a swap of two same-typed views such as t1 and t2.
     */
    protected FragmentReceiptDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.jalsania.erpwms.ui.widget.ConfirmButton btContinue
            , com.jalsania.erpwms.ui.widget.ConfirmButton btnQuickStockIn
            , com.jalsania.erpwms.ui.widget.ConfirmButton btnWholeReceiving
            , androidx.constraintlayout.widget.ConstraintLayout clTop
            , android.view.View l1
            , android.view.View l2
            , android.widget.LinearLayout ll
            , androidx.recyclerview.widget.RecyclerView rvList
            , android.widget.TextView t1
            , android.widget.TextView t11
            , android.widget.TextView t2
            , android.widget.TextView t3
            , com.jalsania.erpwms.ui.widget.MyToolbar toolbar
            , android.widget.TextView tvInOrder
            , android.widget.TextView tvVendor
            , android.widget.TextView tvWaitQuantity
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btContinue = btContinue;
        this.btnQuickStockIn = btnQuickStockIn;
        this.btnWholeReceiving = btnWholeReceiving;
        this.clTop = clTop;
        this.l1 = l1;
        this.l2 = l2;
        this.ll = ll;
        this.rvList = rvList;
        this.t1 = t1;
        this.t11 = t11;
        this.t2 = t2;
        this.t3 = t3;
        this.toolbar = toolbar;
        this.tvInOrder = tvInOrder;
        this.tvVendor = tvVendor;
        this.tvWaitQuantity = tvWaitQuantity;
    }

    /**
     * Left abstract; getClick only reads mClick, so any change tracking for this variable lives in
     * the implementing class.
     */
    public abstract void setClick(@Nullable com.jalsania.erpwms.ui.fragment.receipt.ReceiptDetailsFragment.ProxyClick click);

    @Nullable
    public com.jalsania.erpwms.ui.fragment.receipt.ReceiptDetailsFragment.ProxyClick getClick() {
        return mClick;
    }

    /**
     * Likewise abstract; getVm returns whatever the implementing setter stored in mVm.
     */
    public abstract void setVm(@Nullable com.jalsania.erpwms.viewmodel.state.ReceiptViewModel vm);

    @Nullable
    public com.jalsania.erpwms.viewmodel.state.ReceiptViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentReceiptDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent(), which is null unless the app has set a
        // default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReceiptDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReceiptDetailBinding>inflateInternal(inflater, com.jalsania.erpwms.R.layout.fragment_receipt_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReceiptDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the root view is returned detached.
        return ViewDataBinding.<FragmentReceiptDetailBinding>inflateInternal(inflater, com.jalsania.erpwms.R.layout.fragment_receipt_detail, null, false, component);
    }

    @NonNull
    public static FragmentReceiptDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReceiptDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for an already inflated fragment_receipt_detail view and casts it to
        // this type.
        return (FragmentReceiptDetailBinding) bind(component, view, com.jalsania.erpwms.R.layout.fragment_receipt_detail);
    }
}
