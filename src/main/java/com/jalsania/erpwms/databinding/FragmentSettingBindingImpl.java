/*
 * Implements the settings screen binding. It maps the layout's fourteen views, wires four click
 * listeners and a toolbar back callback, and keeps four text views and one arrow row in step with
 * observable strings from the settings and app view models. Setters and observed-field callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits,
 * re-reads and re-registers only the sources whose bits are set, then writes only the affected
 * views. Clicks are routed by source id to the click handler current at the moment of the click.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.generated.callback.Function0;
import com.jalsania.erpwms.generated.callback.OnClickListener;

import kotlin.Unit;

public class FragmentSettingBindingImpl extends FragmentSettingBinding implements OnClickListener.Listener, Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 10 to 13 hold views that are referenced only by id and never bound; slots 0 to 9 are
     * the tagged root and the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_top, 10);
        sViewsWithIds.put(R.id.iv_head, 11);
        sViewsWithIds.put(R.id.tv_left, 12);
        sViewsWithIds.put(R.id.iv_right, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener aboutClickListener;
    @Nullable
    private final android.view.View.OnClickListener pickWareHouseClickListener;
    @Nullable
    private final android.view.View.OnClickListener exitLoginClickListener;
    @Nullable
    private final android.view.View.OnClickListener selectLanguageClickListener;
    @NonNull
    private final kotlin.jvm.functions.Function0 backCallback;

    /**
     * Bit map: 0x1 vm.mobile, 0x2 app.appWhName, 0x4 vm.versionName, 0x8 vm.headName, 0x10
     * vm.versionCode, 0x20 app, 0x40 vm, 0x80 click, 0x100 full rebind. It starts at all ones, and
     * invalidateAll in the constructor sets it to 0x100.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 5 is the number of observed slots, matching cases 0 to 4 of onFieldChange. The array
        // indexes map slots to views; for example, slot 1 is the toolbar and slot 2 is tvName.
        super(bindingComponent, root, 5, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[9],
            (de.hdodenhof.circleimageview.CircleImageView) bindings[11], (android.widget.ImageView) bindings[13], (com.jalsania.erpwms.ui.widget.RightArrowView) bindings[5],
            (com.jalsania.erpwms.ui.widget.RightArrowView) bindings[4], (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1], (android.widget.TextView) bindings[7],
            (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[3],
            (android.widget.TextView) bindings[2]);
        // Only views found through tags are cleared; clTop, ivHead, ivRight and tvLeft were found
        // by id and carry no binding tag.
        this.clAbout.setTag(null);
        this.exitLogin.setTag(null);
        this.language.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectWh.setTag(null);
        this.toolbar.setTag(null);
        this.tvBody.setTag(null);
        this.tvBody2.setTag(null);
        this.tvMobile.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        aboutClickListener = new OnClickListener(this, 4);
        pickWareHouseClickListener = new OnClickListener(this, 2);
        exitLoginClickListener = new OnClickListener(this, 5);
        selectLanguageClickListener = new OnClickListener(this, 3);
        backCallback = new Function0(this, 1);
        // Must run after the listeners exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x100 is part of every mask in executeBindings, so a full invalidation re-reads
                // every source and reattaches every listener.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 1, 7 and 2 go to setApp, setVm and setClick. Any other id changes nothing and
        // returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setApp((com.jalsania.erpwms.app.event.AppViewModel) variable);
        }
        else if (7 == variableId) {
            setVm((com.jalsania.erpwms.viewmodel.state.SettingViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.setting.SettingFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApp(@Nullable com.jalsania.erpwms.app.event.AppViewModel App) {
        this.mApp = App;
        synchronized(this) {
            // 0x20 is part of mask 0x122, so a new app model re-reads appWhName and moves the
            // LiveData registration in slot 1 to the new model's LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.jalsania.erpwms.viewmodel.state.SettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 appears in all four view-model masks, so a new vm re-reads and re-registers
            // mobile, versionName, headName and versionCode.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.setting.SettingFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings tests 0x80. The listeners read mClick when a click
            // arrives, so a new handler takes effect without rebinding.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration. A true return tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMobile((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeAppAppWhName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmVersionName((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeVmHeadName((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeVmVersionCode((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMobile(com.jalsania.common.callback.databind.StringObservableField VmMobile, int fieldId) {
        // Field id 0 means the whole observable changed. Any other id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppAppWhName(androidx.lifecycle.MutableLiveData<java.lang.String> AppAppWhName, int fieldId) {
        // The LiveData slot follows the same rule: a value change sets 0x2, which mask 0x122 picks
        // up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVersionName(com.jalsania.common.callback.databind.StringObservableField VmVersionName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHeadName(com.jalsania.common.callback.databind.StringObservableField VmHeadName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVersionCode(com.jalsania.common.callback.databind.StringObservableField VmVersionCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are taken and zeroed under the lock, a change that arrives during
            // this pass sets fresh bits for the next pass rather than being cleared unseen.
            mDirtyFlags = 0;
        }
        com.jalsania.common.callback.databind.StringObservableField vmMobile = null;
        com.jalsania.erpwms.app.event.AppViewModel app = mApp;
        java.lang.String vmHeadName = null;
        java.lang.String vmMobileGet = null;
        com.jalsania.erpwms.viewmodel.state.SettingViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> appAppWhName = null;
        com.jalsania.common.callback.databind.StringObservableField vmHeadName1 = null;
        java.lang.String vmVersionNameGet = null;
        java.lang.String appWhNameGetValue = null;
        java.lang.String vmVersionCodeGet = null;
        com.jalsania.erpwms.ui.fragment.setting.SettingFragment.ProxyClick click = mClick;
        com.jalsania.common.callback.databind.StringObservableField vmVersionName = null;
        com.jalsania.common.callback.databind.StringObservableField vmVersionCode = null;

        // 0x122 covers a full rebind, a new app model or a new appWhName value. If app or its
        // LiveData is null, the row receives null text.
        if ((dirtyFlags & 0x122L) != 0) {



                if (app != null) {
                    // read app.appWhName
                    appAppWhName = app.getAppWhName();
                }
                // Runs even when appAppWhName is null, which drops the listener on any LiveData
                // previously held in slot 1.
                updateLiveDataRegistration(1, appAppWhName);


                if (appAppWhName != null) {
                    // read app.appWhName.getValue()
                    appWhNameGetValue = appAppWhName.getValue();
                }
        }
        // 0x15d is the union of the four view-model masks below, so this single test skips all of
        // them when none is dirty.
        if ((dirtyFlags & 0x15d) != 0) {

            // Worked case: only vm.versionName changed, so the flags are 0x4. 0x122 & 0x4 is 0 and
            // 0x15d & 0x4 is nonzero; of the inner masks only 0x144 matches, so only versionName
            // is re-read and only tvBody is set.
            if ((dirtyFlags & 0x141L) != 0) {
                // read vm.mobile
                vmMobile = (vm != null) ? vm.getMobile() : null;
                // Re-registering on each pass moves the listener to the current vm's field, or
                // clears it when vm is null.
                updateRegistration(0, vmMobile);

                // read vm.mobile.get()
                vmMobileGet = ((vmMobile != null) ? vmMobile.get() : null);
            }

            if ((dirtyFlags & 0x144L) != 0) {
                // read vm.versionName
                vmVersionName = (vm != null) ? vm.getVersionName() : null;
                updateRegistration(2, vmVersionName);

                // read vm.versionName.get()
                vmVersionNameGet = ((vmVersionName != null) ? vmVersionName.get() : null);
            }

            if ((dirtyFlags & 0x148L) != 0) {
                // read vm.headName
                vmHeadName1 = (vm != null) ? vm.getHeadName() : null;
                updateRegistration(3, vmHeadName1);

                // read vm.headName.get()
                vmHeadName = ((vmHeadName1 != null) ? vmHeadName1.get() : null);
            }

            if ((dirtyFlags & 0x150L) != 0) {
                // read vm.versionCode
                vmVersionCode = (vm != null) ? vm.getVersionCode() : null;
                updateRegistration(4, vmVersionCode);

                // read vm.versionCode.get()
                vmVersionCodeGet = ((vmVersionCode != null) ? vmVersionCode.get() : null);
            }
        }
        // Listeners are attached only on a full rebind. They never need replacing, because they
        // are final and dispatch through mClick.
        if ((dirtyFlags & 0x100L) != 0) {

            this.clAbout.setOnClickListener(aboutClickListener);
            this.exitLogin.setOnClickListener(exitLoginClickListener);
            this.language.setOnClickListener(selectLanguageClickListener);
            this.selectWh.setOnClickListener(pickWareHouseClickListener);
            this.toolbar.clickBackCall(backCallback);
        }
        // The writes below reuse the masks of the reads above, so each view is written only when a
        // value it shows was re-read in this pass.
        if ((dirtyFlags & 0x122L) != 0) {

            this.selectWh.setRightText(appWhNameGetValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBody, vmVersionNameGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBody2, vmVersionCodeGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobile, vmMobileGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmHeadName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match those given in the constructor. An unknown id does nothing, and a
        // null handler drops the click.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                com.jalsania.erpwms.ui.fragment.setting.SettingFragment.ProxyClick click = mClick;
                if (click != null) {
                    click.pickWareHouse();
                }
                break;
            }
            case 3: {
                com.jalsania.erpwms.ui.fragment.setting.SettingFragment.ProxyClick click = mClick;
                if (click != null) {
                    click.selectLanguage();
                }
                break;
            }
            case 4: {
                com.jalsania.erpwms.ui.fragment.setting.SettingFragment.ProxyClick click = mClick;
                if (click != null) {
                    click.about();
                }
                break;
            }
            case 5: {
                com.jalsania.erpwms.ui.fragment.setting.SettingFragment.ProxyClick click = mClick;
                if (click != null) {
                    click.exitLogin();
                }
                break;
            }
        }
    }
    @Override
    public final Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        com.jalsania.erpwms.ui.fragment.setting.SettingFragment.ProxyClick click = mClick;
        // Only the back callback, source id 1, reaches this path, so sourceId is not checked; null
        // is returned in place of Unit.
        if (click != null) {
            click.clickBack();
        }
        return null;
    }
}
