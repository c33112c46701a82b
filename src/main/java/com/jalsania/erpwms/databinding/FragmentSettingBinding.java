/*
 * Declares the typed view references and bindable variables for the settings screen layout, and
 * the factories that inflate or bind that layout. Each public view field is assigned once in the
 * constructor, from views the subclass pulls out of the inflated hierarchy. There are three
 * variables: an app-wide view model, a settings view model and a click handler. They can be read
 * here but are set only through the abstract setters, whose implementation flags the change and
 * schedules a rebind. Every factory passes R.layout.fragment_setting to the data binding library
 * and casts the result to this type.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.app.event.AppViewModel;
import com.jalsania.erpwms.ui.fragment.setting.SettingFragment;
import com.jalsania.erpwms.ui.widget.ConfirmButton;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.ui.widget.RightArrowView;
import com.jalsania.erpwms.viewmodel.state.SettingViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentSettingBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so it always refers to the same
     * view object from this inflation.
     */
    @NonNull
    public final ConstraintLayout clAbout;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ConfirmButton exitLogin;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final RightArrowView language;

    @NonNull
    public final RightArrowView selectWh;

    @NonNull
    public final MyToolbar toolbar;

    @NonNull
    public final TextView tvBody;

    @NonNull
    public final TextView tvBody2;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvName;

    /**
     * Written only by the subclass setters, which also raise change flags. Assigning these fields
     * directly would skip the flags, and no rebind would be scheduled.
     */
    @Bindable
    protected AppViewModel mApp;

    @Bindable
    protected SettingViewModel mVm;

    @Bindable
    protected SettingFragment.ProxyClick mClick;

    /**
     * _localFieldCount tells the base class how many observed slots to track; the subclass passes
     * the number of observables it registers.
     */
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clAbout, ConstraintLayout clTop, ConfirmButton exitLogin,
        CircleImageView ivHead, ImageView ivRight, RightArrowView language,
        RightArrowView selectWh, MyToolbar toolbar, TextView tvBody, TextView tvBody2,
        TextView tvLeft, TextView tvMobile, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAbout = clAbout;
        this.clTop = clTop;
        this.exitLogin = exitLogin;
        this.ivHead = ivHead;
        this.ivRight = ivRight;
        this.language = language;
        this.selectWh = selectWh;
        this.toolbar = toolbar;
        this.tvBody = tvBody;
        this.tvBody2 = tvBody2;
        this.tvLeft = tvLeft;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
    }

    public abstract void setApp(@Nullable AppViewModel app);

    @Nullable
    public AppViewModel getApp() {
        return mApp;
    }

    public abstract void setVm(@Nullable SettingViewModel vm);

    @Nullable
    public SettingViewModel getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable SettingFragment.ProxyClick click);

    @Nullable
    public SettingFragment.ProxyClick getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component so that adapters supplied through a DataBindingComponent
    // apply. attachToRoot follows LayoutInflater: when it is true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_setting through the library and casts the binding it builds for that
    // layout to this type.
    return (FragmentSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // With a null parent, the layout params of the XML root are not resolved against a container,
    // and the view is not attached anywhere.
    return (FragmentSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
    }
}
