/*
 * Binds the login screen's views to a LoginViewModel and a LoginActivity.ProxyClick, keeping three
 * edit texts, their clear buttons, a pair of labels with underlines and the login button in step
 * with observable fields. Setters and field-change callbacks only set bits in mDirtyFlags under a
 * lock and request a rebind; executeBindings later takes and clears those bits and updates just
 * the views whose inputs changed. Text typed into the username, password and url fields flows back
 * into the view model through three InverseBindingListener objects. Clicks reach the ProxyClick
 * through nine OnClickListener wrappers that all call _internalCallbackOnClick with their own
 * source id. Listeners, text watchers and click wrappers are attached only on a full rebind, which
 * invalidateAll schedules from the constructor.
 */
package com.jalsania.erpwms.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalsania.erpwms.R;

// 本页面数据绑定核心类
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.jalsania.erpwms.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings that this layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Nine click wrappers, one per clickable view; each holds this binding and a source id from 1
     * to 9 and forwards its clicks to _internalCallbackOnClick. They are final and built once in
     * the constructor, so setClick never has to replace them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback136;
    @Nullable
    private final android.view.View.OnClickListener mCallback134;
    @Nullable
    private final android.view.View.OnClickListener mCallback135;
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    @Nullable
    private final android.view.View.OnClickListener mCallback132;
    @Nullable
    private final android.view.View.OnClickListener mCallback129;
    @Nullable
    private final android.view.View.OnClickListener mCallback133;
    @Nullable
    private final android.view.View.OnClickListener mCallback130;
    @Nullable
    private final android.view.View.OnClickListener mCallback131;
    // views that have an id but no binding expression, mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 15 to 18 follow the tagged views at 0 to 14, filling the 19-slot array the
        // public constructor asks mapBindings for.
        sViewsWithIds.put(R.id.some_id, 15);
        sViewsWithIds.put(R.id.tv2, 16);
        sViewsWithIds.put(R.id.ll1, 17);
        sViewsWithIds.put(R.id.ll2, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag bits
    private long mDirtyFlags = 0xffffffffffffffffL;
    // 输出的密码
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in etPassword once executeBindings installs this listener,
        // and copies the text into viewmodel.password. With no view model or a null password field
        // the edit stays in the view only. Setting the field fires its change callback, which
        // marks bit 0x40 and schedules a pass that writes the same text back;
        // TextViewBindingAdapter.setText leaves the view alone when the text is equal, so the
        // round trip stops there.
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.get()
            //         is viewmodel.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            com.jalsania.erpwms.viewmodel.state.LoginViewModel viewmodel = mViewmodel;
            // viewmodel != null
            if (viewmodel != null) {
                // viewmodel.password
                com.jalsania.common.callback.databind.StringObservableField password = viewmodel.getPassword();
                // viewmodel.password != null
                if (password != null) {
                    // viewmodel.password.set(((java.lang.String) callbackArg_0))
                    password.set(callbackArg_0);
                }
            }
        }
    };
    // 输入的请求地址
    private androidx.databinding.InverseBindingListener etUrlandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the password listener, from etUrl into viewmodel.url; the resulting change
        // marks bit 0x10, which also re-evaluates the url clear button.
        @Override
        public void onChange() {
            // Inverse of viewmodel.url.get()
            //         is viewmodel.url.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUrl);
            // localize variables for thread safety
            com.jalsania.erpwms.viewmodel.state.LoginViewModel viewmodel = mViewmodel;
            // viewmodel != null
            if (viewmodel != null) {
                // viewmodel.url
                com.jalsania.common.callback.databind.StringObservableField url = viewmodel.getUrl();
                // viewmodel.url != null
                if (url != null) {
                    // viewmodel.url.set(((java.lang.String) callbackArg_0))
                    url.set(callbackArg_0);
                }
            }
        }
    };
    // 输入的用户名
    private androidx.databinding.InverseBindingListener etUsernameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path again, from etUsername into viewmodel.username; the change marks bit 0x1, so
        // the next pass also recomputes whether userClear should show.
        @Override
        public void onChange() {
            // Inverse of viewmodel.username.get()
            //         is viewmodel.username.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUsername);
            // localize variables for thread safety
            com.jalsania.erpwms.viewmodel.state.LoginViewModel viewmodel = mViewmodel;
            // viewmodel != null
            if (viewmodel != null) {
                // viewmodel.username
                com.jalsania.common.callback.databind.StringObservableField username = viewmodel.getUsername();
                // viewmodel.username != null
                if (username != null) {
                    // viewmodel.username.set(((java.lang.String) callbackArg_0))
                    username.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * mapBindings walks root and fills a 19-slot array with the views, found by binding tag or by
     * the ids in sViewsWithIds, before the private constructor casts them into fields.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 10 is the number of observable-field slots, the localFieldId values 0 to 9 that
        // onFieldChange switches on. Each array index must match the slot mapBindings filled for
        // that view; a wrong index fails the cast or binds the wrong view.
        super(bindingComponent, root, 10
                , (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[14]
                , (android.widget.EditText) bindings[7] // 密码
                , (android.widget.EditText) bindings[11] // 请求地址
                , (android.widget.EditText) bindings[5] // 用户名
                , (android.widget.ImageView) bindings[9] // 显示密码
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[4]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[16]
                , (android.widget.ImageView) bindings[12] // 清除请求地址
                , (android.widget.ImageView) bindings[6] // 清除用户名
        );
        // Clear the binding tags mapBindings used to find each view; setRootTag then attaches this
        // binding to root so it can be looked up from the view later.
        this.btnLogin.setTag(null);
        this.etPassword.setTag(null);
        this.etUrl.setTag(null);
        this.etUsername.setTag(null);
        this.ivShowPass.setTag(null);
        this.line1.setTag(null);
        this.line2.setTag(null);
        this.ll3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passClear.setTag(null);
        this.t3.setTag(null);
        this.t4.setTag(null);
        this.tv111.setTag(null);
        this.urlClear.setTag(null);
        this.userClear.setTag(null);
        setRootTag(root);
        // listeners
        mCallback136 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 9);
        mCallback134 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 7);
        mCallback135 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 8);
        mCallback128 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 1);
        mCallback132 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 5);
        mCallback129 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        mCallback133 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 6);
        mCallback130 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 3);
        mCallback131 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 4);
        // Must come after the wrappers exist, because the first executeBindings this schedules
        // hands them to the views.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x2000, replacing the all-ones start value; every mask tested in
     * executeBindings includes 0x2000, so the next pass refreshes every view and attaches all
     * listeners. Alongside it, 0x800 marks a new click proxy and 0x1000 a new view model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set, that is, between a setter or field change and the
     * executeBindings pass that clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set a layout variable by id: 7 goes to setVm, 2 to setClick and 6 to
     * setViewmodel. A value of the wrong type throws ClassCastException at the cast; an unknown id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setVm((com.jalsania.erpwms.viewmodel.request.RequestLoginRegisterViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.activity.LoginActivity.ProxyClick) variable);
        }
        else if (6 == variableId) {
            setViewmodel((com.jalsania.erpwms.viewmodel.state.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; unlike the other two setters it sets no dirty bit and requests no
     * rebind.
     */
    public void setVm(@Nullable com.jalsania.erpwms.viewmodel.request.RequestLoginRegisterViewModel Vm) {
        this.mVm = Vm;
    }
    /**
     * Sets 0x800 under the lock, notifies observers of property 2, then asks for a rebind; the
     * next pass re-reads the four commands from the proxy and re-applies the focus and text-change
     * commands. The click wrappers read mClick at click time, so they use the new proxy even
     * before that pass runs.
     */
    public void setClick(@Nullable com.jalsania.erpwms.ui.activity.LoginActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is in every view-model mask, so the next pass re-reads all fields from the new
     * model, moves the registration slots to its fields and rewrites every bound value; with a
     * null model the texts get null and boolean values fall back to false.
     */
    public void setViewmodel(@Nullable com.jalsania.erpwms.viewmodel.state.LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when a field registered through updateRegistration changes; localFieldId is the slot
     * given there. Slot n sets bit 1<<n: 0 username, 1 isCanSubmit, 2 urlFocus, 3 userFocus, 4
     * url, 5 passFocus, 6 password, 7 daMainNameSuffixText, 8 and 9 isSingleVisible. Returning
     * true makes the base class schedule a rebind; an unknown slot returns false and nothing is
     * redone.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelUsername((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelIsCanSubmit((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelUrlFocus((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelUserFocus((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 4 :
                return onChangeViewmodelUrl((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewmodelPassFocus((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 6 :
                return onChangeViewmodelPassword((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 7 :
                return onChangeViewmodelDaMainNameSuffixText((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 8 :
                return onChangeViewmodelIsSingleVisible((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 9 :
                return onChangeViewmodelIsSingleVisible1((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the whole-value change an observable field sends from set, marks the slot
     * dirty; any other property id returns false and triggers no rebind. The other handlers below
     * follow the same rule with their own bits.
     */
    private boolean onChangeViewmodelUsername(com.jalsania.common.callback.databind.StringObservableField ViewmodelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsCanSubmit(com.jalsania.common.callback.databind.BooleanObservableField ViewmodelIsCanSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUrlFocus(com.jalsania.common.callback.databind.BooleanObservableField ViewmodelUrlFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUserFocus(com.jalsania.common.callback.databind.BooleanObservableField ViewmodelUserFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUrl(com.jalsania.common.callback.databind.StringObservableField ViewmodelUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassFocus(com.jalsania.common.callback.databind.BooleanObservableField ViewmodelPassFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(com.jalsania.common.callback.databind.StringObservableField ViewmodelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDaMainNameSuffixText(com.jalsania.common.callback.databind.StringObservableField ViewmodelDaMainNameSuffixText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * isSingleVisible is registered twice, in slots 8 and 9, so one change sets both 0x100 and
     * 0x200: one value feeds ll3, the other the labels and underlines.
     */
    private boolean onChangeViewmodelIsSingleVisible(com.jalsania.common.callback.databind.BooleanObservableField ViewmodelIsSingleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsSingleVisible1(com.jalsania.common.callback.databind.BooleanObservableField ViewmodelIsSingleVisible1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    // dispatches the clicks of all views to the ProxyClick; sourceId tells which view was clicked
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the wrappers built in the constructor: 1 for t3 and 2 for line1 call
        // tabClick(true), 3 for t4 and 4 for line2 call tabClick(false), 5 userClear calls
        // clearData(1), 6 passClear clearData(2), 8 urlClear clearData(3), 7 ivShowPass showPass
        // and 9 btnLogin login. Each case copies mClick once so the null check and the call see
        // the same proxy; with no proxy set the click does nothing, and an id outside 1 to 9 is
        // ignored.
        switch(sourceId) {
            case 1: {
                // mClick.tabClick( (boolean) true)
                com.jalsania.erpwms.ui.activity.LoginActivity.ProxyClick mClick = this.mClick;
                // mClick != null
                if (mClick != null) {
                    mClick.tabClick(true);
                }
                break;
            }
            case 2: {
                // mClick.tabClick( (boolean) true)
                com.jalsania.erpwms.ui.activity.LoginActivity.ProxyClick mClick = this.mClick;
                // mClick != null
                if (mClick != null) {
                    mClick.tabClick(true);
                }
                break;
            }
            case 3: {
                // mClick.tabClick( (boolean) false)
                com.jalsania.erpwms.ui.activity.LoginActivity.ProxyClick mClick = this.mClick;
                // mClick != null
                if (mClick != null) {
                    mClick.tabClick(false);
                }
                break;
            }
            case 4: {
                // mClick.tabClick( (boolean) false)
                com.jalsania.erpwms.ui.activity.LoginActivity.ProxyClick mClick = this.mClick;
                // mClick != null
                if (mClick != null) {
                    mClick.tabClick(false);
                }
                break;
            }
            case 5: {
                // mClick.clearData( (int) 1)
                com.jalsania.erpwms.ui.activity.LoginActivity.ProxyClick mClick = this.mClick;
                // mClick != null
                if (mClick != null) {
                    mClick.clearData(1);
                }
                break;
            }
            case 6: {
                // mClick.clearData( (int) 2)
                com.jalsania.erpwms.ui.activity.LoginActivity.ProxyClick mClick = this.mClick;
                // mClick != null
                if (mClick != null) {
                    mClick.clearData(2);
                }
                break;
            }
            case 7: {
                // mClick.showPass()
                com.jalsania.erpwms.ui.activity.LoginActivity.ProxyClick mClick = this.mClick;
                // mClick != null
                if (mClick != null) {
                    mClick.showPass();
                }
                break;
            }
            case 8: {
                // mClick.clearData( (int) 3)
                com.jalsania.erpwms.ui.activity.LoginActivity.ProxyClick mClick = this.mClick;
                // mClick != null
                if (mClick != null) {
                    mClick.clearData(3);
                }
                break;
            }
            case 9: {
                // mClick.login()
                com.jalsania.erpwms.ui.activity.LoginActivity.ProxyClick mClick = this.mClick;
                // mClick != null
                if (mClick != null) {
                    mClick.login();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the dirty bits under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read both variables once so the whole pass works with one click proxy and one view model
        // even if a setter runs meanwhile.
        com.jalsania.erpwms.ui.activity.LoginActivity.ProxyClick click = mClick;
        com.jalsania.erpwms.viewmodel.state.LoginViewModel viewmodel = mViewmodel;
        // Defaults used when the proxy, the view model or a field is null: null commands and
        // texts, false booleans, and zero for visibilities and colors.
        com.jalsania.erpwms.data.bindadapter.BindingCommand<java.lang.String> clickTextChange = null;
        com.jalsania.erpwms.data.bindadapter.BindingCommand<java.lang.Boolean> clickUserChange = null;
        com.jalsania.erpwms.data.bindadapter.BindingCommand<java.lang.Boolean> clickPassCommand = null;
        com.jalsania.erpwms.data.bindadapter.BindingCommand<java.lang.Boolean> clickDomainCommand = null;
        java.lang.String viewmodelDaMainNameSuffixText = null;
        java.lang.Boolean viewmodelIsSingleVisible = null;
        java.lang.String viewmodelUsername = null;
        boolean viewmodelUsernameEmpty = false;
        java.lang.String viewmodelPassword = null;
        boolean viewmodelPasswordEmpty = false;
        java.lang.String viewmodelUrl = null;
        boolean viewmodelUrlEmpty = false;
        boolean viewmodelIsCanSubmit = false;
        boolean viewmodelPassFocus = false;
        boolean viewmodelUrlFocus = false;
        boolean viewmodelUserFocus = false;
        boolean viewmodelIsSingleVisibleGet2 = false;
        int line1Visibility = 0;
        int line2Visibility = 0;
        int t3TextColor = 0;
        int t4TextColor = 0;
        boolean userClearVisible = false;
        boolean urlClearVisible = false;
        boolean passClearVisible = false;

        // 0x2800 means a full rebind or a new click proxy; a null proxy leaves all four commands
        // null, and those nulls are still passed to the edit texts below.
        if (((dirtyFlags & 0x2800L) != 0)) {
            if (click != null) {
                // read click.textChange
                clickTextChange = click.getTextChange();
                // read click.userChange
                clickUserChange = click.getUserChange();
                // read click.passCommand
                clickPassCommand = click.getPassCommand();
                // read click.domainCommand
                clickDomainCommand = click.getDomainCommand();
            }
        }

        // 0x3009 covers a full rebind, a new view model, a userFocus change or a username change;
        // focus is included because the clear button depends on both. updateRegistration moves
        // slot 0 to the current field and drops the listener on any earlier one. The empty test
        // then sets a local bit, 0x4000 for text present or 0x8000 for empty, which decides below
        // whether userFocus is read.
        if (((dirtyFlags & 0x3009L) != 0) ) {
            com.jalsania.common.callback.databind.StringObservableField viewmodelUsername1 = null;
            if (viewmodel != null) {
                // viewmodel.username
                viewmodelUsername1 = viewmodel.getUsername();
            }
            updateRegistration(0, viewmodelUsername1);

            if (viewmodelUsername1 != null) {
                // read viewmodel.username.get()
                viewmodelUsername = viewmodelUsername1.get();
            }
            viewmodelUsernameEmpty = android.text.TextUtils.isEmpty(viewmodelUsername);
            if (((dirtyFlags & 0x3009L) != 0)) {
                if (viewmodelUsernameEmpty) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }

        // A null field or value unboxes to false, so setEnableClick gets false until isCanSubmit
        // holds true.
        if (((dirtyFlags & 0x3002L) != 0)) {
            com.jalsania.common.callback.databind.BooleanObservableField viewmodelIsCanSubmit1 = null;
            if (viewmodel != null) {
                // viewmodel.isCanSubmit
                viewmodelIsCanSubmit1 = viewmodel.isCanSubmit();
            }
            updateRegistration(1, viewmodelIsCanSubmit1);

            // read viewmodel.isCanSubmit.get()
            viewmodelIsCanSubmit = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsCanSubmit1 != null ? viewmodelIsCanSubmit1.get() : null);
        }

        // Same pattern for the url in slot 4, with local bit 0x400000 for text present and
        // 0x800000 for empty; mask 0x3014 adds the urlFocus bit 0x4.
        if (((dirtyFlags & 0x3014L) != 0) ) {
            com.jalsania.common.callback.databind.StringObservableField viewmodelUrl1 = null;
            if (viewmodel != null) {
                // viewmodel.url
                viewmodelUrl1 = viewmodel.getUrl();
            }
            updateRegistration(4, viewmodelUrl1);

            if (viewmodelUrl1 != null) {
                // read viewmodel.url.get()
                viewmodelUrl = viewmodelUrl1.get();
            }
            viewmodelUrlEmpty = android.text.TextUtils.isEmpty(viewmodelUrl);
            if (((dirtyFlags & 0x3014L) != 0)) {
                if (viewmodelUrlEmpty) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }

        // Same pattern for the password in slot 6, with 0x1000000 for text present and 0x2000000
        // for empty; mask 0x3060 adds the passFocus bit 0x20.
        if (((dirtyFlags & 0x3060L) != 0)  ) {
            com.jalsania.common.callback.databind.StringObservableField viewmodelPassword1 = null;
            if (viewmodel != null) {
                // viewmodel.password
                viewmodelPassword1 = viewmodel.getPassword();
            }
            updateRegistration(6, viewmodelPassword1);

            if (viewmodelPassword1 != null) {
                // read viewmodel.password.get()
                viewmodelPassword = viewmodelPassword1.get();
            }
            viewmodelPasswordEmpty = android.text.TextUtils.isEmpty(viewmodelPassword);
            if (((dirtyFlags & 0x3060L) != 0) ) {
                if (viewmodelPasswordEmpty) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }

        // The raw String, null included, goes straight to tv111.
        if (((dirtyFlags & 0x3080L) != 0) ) {
            com.jalsania.common.callback.databind.StringObservableField viewmodelDaMainNameSuffixText1 = null;
            if (viewmodel != null) {
                // viewmodel.daMainNameSuffixText
                viewmodelDaMainNameSuffixText1 = viewmodel.getDaMainNameSuffixText();
            }
            updateRegistration(7, viewmodelDaMainNameSuffixText1);

            if (viewmodelDaMainNameSuffixText1 != null) {
                // read viewmodel.daMainNameSuffixText.get()
                viewmodelDaMainNameSuffixText = viewmodelDaMainNameSuffixText1.get();
            }
        }

        // Slot 8 keeps the boxed Boolean, null included, for the ll3 visibility call; slot 9 below
        // reads the same field unboxed.
        if (((dirtyFlags & 0x3100L) != 0)) {
            com.jalsania.common.callback.databind.BooleanObservableField viewmodelIsSingleVisible1 = null;
            if (viewmodel != null) {
                // viewmodel.isSingleVisible
                viewmodelIsSingleVisible1 = viewmodel.isSingleVisible();
            }
            updateRegistration(8, viewmodelIsSingleVisible1);

            if (viewmodelIsSingleVisible1 != null) {
                // read viewmodel.isSingleVisible.get()
                viewmodelIsSingleVisible = viewmodelIsSingleVisible1.get();
            }
        }

        // Slot 9 unboxes isSingleVisible with null read as false. Example: true gives line1
        // INVISIBLE, line2 VISIBLE, t4 colored c_0c0e17 and t3 c_8993a3; false or null flips each
        // of the four choices.
        if (((dirtyFlags & 0x3200L) != 0) ) {
            com.jalsania.common.callback.databind.BooleanObservableField viewmodelIsSingleVisible1 = null;
            if (viewmodel != null) {
                // viewmodel.isSingleVisible
                viewmodelIsSingleVisible1 = viewmodel.isSingleVisible();
            }
            updateRegistration(9, viewmodelIsSingleVisible1);

            // read viewmodel.isSingleVisible.get()
            viewmodelIsSingleVisibleGet2 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsSingleVisible1 != null ? viewmodelIsSingleVisible1.get() : null);
            if (((dirtyFlags & 0x3200L) != 0)) {
                if (viewmodelIsSingleVisibleGet2) {
                    dirtyFlags |= 0x88200000L;
                }
                else {
                    dirtyFlags |= 0x44100000L;
                }
            }
            // the underline of the selected tab is shown, the other one is hidden
            line1Visibility = viewmodelIsSingleVisibleGet2 ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            line2Visibility = viewmodelIsSingleVisibleGet2 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            t4TextColor = viewmodelIsSingleVisibleGet2 ? getColorFromResource(t4, R.color.c_0c0e17) : getColorFromResource(t4, R.color.c_8993a3);
            if (((dirtyFlags & 0x3200L) != 0)) {
                if (!viewmodelIsSingleVisibleGet2) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            t3TextColor = !viewmodelIsSingleVisibleGet2 ? getColorFromResource(t3, R.color.c_0c0e17) : getColorFromResource(t3, R.color.c_8993a3);
        }

        // the focus is read only while the url is not empty
        if (((dirtyFlags & 0x400000L) != 0) ) {
            // Reached only when the url block ran and found text; urlFocus is then registered in
            // slot 2 and read with null as false. When the url is empty this slot is not updated
            // and viewmodelUrlFocus stays false for this pass.
            com.jalsania.common.callback.databind.BooleanObservableField viewmodelUrlFocus1 = null;
            if (viewmodel != null) {
                // viewmodel.urlFocus
                viewmodelUrlFocus1 = viewmodel.getUrlFocus();
            }
            updateRegistration(2, viewmodelUrlFocus1);

            // read viewmodel.urlFocus.get()
            viewmodelUrlFocus = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelUrlFocus1 != null ? viewmodelUrlFocus1.get() : null);
            if (viewmodelUrlFocus) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
        }
        // the focus is read only while the user name is not empty
        if (((dirtyFlags & 0x4000L) != 0) ) {
            // Example: username "abc" with userFocus true sets 0x4000, this block reads true, and
            // userClearVisible becomes true; with username "" the block is skipped and
            // userClearVisible is false whatever the focus.
            com.jalsania.common.callback.databind.BooleanObservableField viewmodelUserFocus1 = null;
            if (viewmodel != null) {
                // viewmodel.userFocus
                viewmodelUserFocus1 = viewmodel.getUserFocus();
            }
            updateRegistration(3, viewmodelUserFocus1);

            // read viewmodel.userFocus.get()
            viewmodelUserFocus = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelUserFocus1 != null ? viewmodelUserFocus1.get() : null);
            if (viewmodelUserFocus) {
                dirtyFlags |= 0x200000000L;
            }
            else {
                dirtyFlags |= 0x100000000L;
            }
        }
        // the focus is read only while the password is not empty
        if (((dirtyFlags & 0x1000000L) != 0)) {
            // Same gate for the password: passFocus is registered in slot 5 and read only when
            // 0x1000000 marked the password as non-empty.
            com.jalsania.common.callback.databind.BooleanObservableField viewmodelPassFocus1 = null;
            if (viewmodel != null) {
                // viewmodel.passFocus
                viewmodelPassFocus1 = viewmodel.getPassFocus();
            }
            updateRegistration(5, viewmodelPassFocus1);

            // read viewmodel.passFocus.get()
            viewmodelPassFocus = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelPassFocus1 != null ? viewmodelPassFocus1.get() : null);
            if (viewmodelPassFocus) {
                dirtyFlags |= 0x20000000L;
            }
            else {
                dirtyFlags |= 0x10000000L;
            }
        }

        // a clear button is shown only while its field has text and focus
        if (((dirtyFlags & 0x3009L) != 0)) {
            // Each visibility uses the same mask as the block that computed its inputs, so it is
            // only pushed to the view in passes that recomputed it.
            userClearVisible = !viewmodelUsernameEmpty ? viewmodelUserFocus : false;
        }
        if (((dirtyFlags & 0x3014L) != 0)) {
            urlClearVisible = !viewmodelUrlEmpty ? viewmodelUrlFocus : false;
        }
        if (((dirtyFlags & 0x3060L) != 0)) {
            passClearVisible = !viewmodelPasswordEmpty ? viewmodelPassFocus : false;
        }

        // Done once per full rebind: the nine click wrappers and the three inverse text watchers
        // are attached, and clickTouchArea is applied with a value per view. setTextWatcher
        // replaces any watcher it set before on the same view, and only the inverse listener is
        // passed, so typing flows back to the view model.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.btnLogin.setOnClickListener(mCallback136);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUrl, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etUrlandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etUsernameandroidTextAttrChanged);
            this.ivShowPass.setOnClickListener(mCallback134);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.clickTouchArea(ivShowPass, 14);
            this.line1.setOnClickListener(mCallback129);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.clickTouchArea(line1, 8);
            this.line2.setOnClickListener(mCallback131);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.clickTouchArea(line2, 8);
            this.passClear.setOnClickListener(mCallback133);
            this.t3.setOnClickListener(mCallback128);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.clickTouchArea(this.t3, 45);
            this.t4.setOnClickListener(mCallback130);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.clickTouchArea(this.t4, 45);
            this.urlClear.setOnClickListener(mCallback135);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.clickTouchArea(urlClear, 20);
            this.userClear.setOnClickListener(mCallback132);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.clickTouchArea(userClear, 20);
        }
        // Receives the unboxed isCanSubmit, false when the field or its value is null.
        if (((dirtyFlags & 0x3002L) != 0)) {
            this.btnLogin.setEnableClick(viewmodelIsCanSubmit);
        }
        // Mask 0x3040 leaves out the passFocus bit 0x20, so a focus change alone never rewrites
        // the password text.
        if ((dirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(etPassword, viewmodelPassword);
        }
        // Runs on a full rebind and on every setClick: clickTextChange is shared by all three edit
        // texts, while each gets its own focus command, passCommand, domainCommand and userChange.
        if ((dirtyFlags & 0x2800L) != 0) {
            // 不仅文本改变时有监听，焦点转移时也有监听
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.onFocusChangeCommand(etPassword, clickPassCommand);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.addTextChangedListener(etPassword, clickTextChange);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.onFocusChangeCommand(etUrl, clickDomainCommand);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.addTextChangedListener(etUrl, clickTextChange);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.onFocusChangeCommand(etUsername, clickUserChange);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.addTextChangedListener(etUsername, clickTextChange);
        }
        // As with the password, the url and username texts are rewritten only for their own text
        // bit, 0x10 or 0x1, or a variable change, never for a focus change.
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(etUrl, viewmodelUrl);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(etUsername, viewmodelUsername);
        }
        // Applied together so the underlines and label colors always reflect the same slot-9
        // reading.
        if ((dirtyFlags & 0x3200L) != 0) {
            this.line1.setVisibility(line1Visibility);
            this.line2.setVisibility(line2Visibility);
            this.t3.setTextColor(t3TextColor);
            this.t4.setTextColor(t4TextColor);
        }
        // ll3 gets the boxed slot-8 value, which may be null.
        if ((dirtyFlags & 0x3100L) != 0) {
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.isVisible(ll3, viewmodelIsSingleVisible, null);
        }
        // passClear is refreshed whenever the password or passFocus changes, the two inputs of
        // passClearVisible.
        if (((dirtyFlags & 0x3060L) != 0)) {
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.isVisible(passClear, passClearVisible, null);
        }
        // Refreshed for a suffix change, a new view model or a full rebind.
        if (((dirtyFlags & 0x3080L) != 0) ) {
            TextViewBindingAdapter.setText(tv111, viewmodelDaMainNameSuffixText);
        }
        // urlClear follows the url text and urlFocus through mask 0x3014.
        if (((dirtyFlags & 0x3014L) != 0)) {
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.isVisible(urlClear, urlClearVisible, null);
        }
        // userClear follows the username text and userFocus through mask 0x3009, matching the
        // block that computed userClearVisible.
        if (((dirtyFlags & 0x3009L) != 0)) {
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.isVisible(userClear, userClearVisible, null);
        }
    }
}
