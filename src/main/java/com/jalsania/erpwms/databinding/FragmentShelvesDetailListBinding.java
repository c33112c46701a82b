/*
 * Declares the typed view references and bindable variables for the shelves detail list layout: a
 * toolbar, a recycler list, a confirm button, several text views and two plain views. Its
 * variables are a click handler and a warehouse view model. The constructor stores each view once,
 * from the views its subclass maps out of the inflated hierarchy; the variables can be read here
 * but are set only through the abstract setters. Every static factory resolves to
 * R.layout.fragment_shelves_detail_list, either inflating it or binding an existing view, and
 * casts the result to this type.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesPrefixListFragment;
import com.jalsania.erpwms.ui.widget.ConfirmButton;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.viewmodel.request.SelectWhViewModel;

public abstract class FragmentShelvesDetailListBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor, so it always points at the
     * same view from this inflation.
     */
    @NonNull
    public final ConfirmButton btnConfirm;

    @NonNull
    public final ConstraintLayout clTop;

    /**
     * l1 and l2 are typed as plain View, so only base View methods are available on them.
     */
    @NonNull
    public final View l1;

    @NonNull
    public final View l2;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView t1;

    @NonNull
    public final TextView t11;

    @NonNull
    public final TextView t2;

    @NonNull
    public final TextView t3;

    @NonNull
    public final MyToolbar toolbar;

    @NonNull
    public final TextView tvInOrder;

    @NonNull
    public final TextView tvShelvesProgress;

    @NonNull
    public final TextView tvVendor;

    /**
     * Written by the subclass setters. The getters return the last stored value, which is null
     * before any setter runs.
     */
    @Bindable
    protected ShelvesPrefixListFragment.ProxyClick mClick;

    @Bindable
    protected SelectWhViewModel mVm;

    /**
     * _localFieldCount is passed straight to the base class, which sizes its table of observed
     * slots from it.
     */
    protected FragmentShelvesDetailListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConfirmButton btnConfirm, ConstraintLayout clTop, View l1,
        View l2, RecyclerView rvList, TextView t1, TextView t11, TextView t2, TextView t3,
        MyToolbar toolbar, TextView tvInOrder, TextView tvShelvesProgress, TextView tvVendor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.clTop = clTop;
        this.l1 = l1;
        this.l2 = l2;
        this.rvList = rvList;
        this.t1 = t1;
        this.t11 = t11;
        this.t2 = t2;
        this.t3 = t3;
        this.toolbar = toolbar;
        this.tvInOrder = tvInOrder;
        this.tvShelvesProgress = tvShelvesProgress;
        this.tvVendor = tvVendor;
    }

    public abstract void setClick(@Nullable ShelvesPrefixListFragment.ProxyClick click);

    @Nullable
    public ShelvesPrefixListFragment.ProxyClick getClick() {
        return mClick;
    }

    public abstract void setVm(@Nullable SelectWhViewModel vm);

    @Nullable
    public SelectWhViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentShelvesDetailListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot follows LayoutInflater: when it is true, the new
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShelvesDetailListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentShelvesDetailListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shelves_detail_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentShelvesDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShelvesDetailListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // With a null parent, the root element's layout params are not generated and the view is not
    // attached.
    return (FragmentShelvesDetailListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shelves_detail_list, null, false, component);
    }

    @NonNull
    public static FragmentShelvesDetailListBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShelvesDetailListBinding bind(@NonNull View view,
        @Nullable Object component) {
    return (FragmentShelvesDetailListBinding)bind(component, view, R.layout.fragment_shelves_detail_list);
    }
}
