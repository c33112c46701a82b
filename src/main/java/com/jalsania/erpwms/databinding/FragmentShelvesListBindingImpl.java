/*
 * Binds the shelves-list screen layout to a ShelvesViewModel and a ShelvesListFragment.ProxyClick.
 * It pushes the model's selectLabel text into the label TextView and its labelHint text into the
 * barcode scan view's hint. It routes toolbar-back and label/icon taps back to the click proxy.
 * Setters and observable-field changes only OR bits into dirtyFlags and ask for a rebind.
 * executeBindings later takes a snapshot of those bits and refreshes only the views whose bits are
 * set.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.common.callback.databind.StringObservableField;
import com.jalsania.erpwms.R;
import com.jalsania.erpwms.generated.callback.Function0;
import com.jalsania.erpwms.generated.callback.OnClickListener;
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesListFragment;
import com.jalsania.erpwms.ui.widget.BarcodeScanView;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.viewmodel.state.ShelvesViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;

/**
 * Serves as its own Function0 and OnClickListener target, so each of the three listener objects
 * calls back here tagged with a source id (1 back, 2 label, 3 icon) that selects the action.
 */
public class FragmentShelvesListBindingImpl extends FragmentShelvesListBinding implements Function0.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView clickableIcon;
    @NonNull
    private final kotlin.jvm.functions.Function0 backCallback;
    @NonNull
    private final View.OnClickListener labelClickListener;
    @NonNull
    private final View.OnClickListener iconClickListener;
    /**
     * Bit meanings: 0x1 labelHint content changed, 0x2 selectLabel content changed, 0x4 vm
     * replaced, 0x8 click replaced, 0x10 full invalidation; guarded by synchronized (this) because
     * field-change callbacks and rebinds may run on different threads.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        // Views with ids but no expressions, mapped to their slots (5 to 8) in the bindings array;
        // slots 1 to 4 are the views carrying binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_sc, 5);
        sViewsWithIds.put(R.id.t1, 6);
        sViewsWithIds.put(R.id.smRefresh, 7);
        sViewsWithIds.put(R.id.rv_list, 8);
    }

    public FragmentShelvesListBindingImpl(DataBindingComponent component, View view) {
        // 9 is the total number of mapped views, so bindings holds slots 0 to 8 with slot 0 the
        // root.
        this(component, view, mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    private FragmentShelvesListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The 2 is the number of observable-field slots this binding watches: slot 0 for
        // vm.labelHint and slot 1 for vm.selectLabel.
        super(component,
                view,
                2,
                (TextView)bindings[2],// label
                (LinearLayout)bindings[5],
                (RecyclerView)bindings[8],
                (BarcodeScanView)bindings[4],// scView
                (SmartRefreshLayout)bindings[7],// smRefresh
                (TextView)bindings[6],// t1
                (MyToolbar)bindings[1]);// toolbar
        // Overwritten almost at once by invalidateAll, which sets exactly 0x10 so the first
        // executeBindings wires listeners and reads both fields.
        this.dirtyFlags = -1;
        // Clears the binding tags that were used to find these views, so they are not matched
        // again.
        this.label.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.clickableIcon = (ImageView)bindings[3];
        this.clickableIcon.setTag(null);
        this.scView.setTag(null);
        this.toolbar.setTag(null);
        this.setRootTag(view);
        // listeners
        this.backCallback = new Function0(this, 1);
        // The label and the icon get separate listener objects (ids 2 and 3) even though both end
        // in pickType.
        this.labelClickListener = new OnClickListener(this, 2);
        this.iconClickListener = new OnClickListener(this, 3);
        this.invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 is part of every mask tested in executeBindings, so
            // any bits already pending are covered anyway.
            this.dirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only the ids that setVm and setClick notify (7 and 2); any other id returns
        // false so the caller knows the variable is not part of this layout.
        if (7 == variableId) {
            this.setVm((ShelvesViewModel)variable);
        } else if (2 == variableId) {
            this.setClick((ShelvesListFragment.ProxyClick)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ShelvesViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable ShelvesListFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized (this) {
            // No mask in executeBindings tests 0x8 alone, because the click listeners read mClick
            // at tap time instead of capturing it.
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // localFieldId is the slot given to updateRegistration; a change on slot 0 marks the
            // hint dirty and a change on slot 1 marks the label dirty.
            return onChangeVmLabelHint((StringObservableField)object, fieldId);
        case 1 :
            return onChangeVmSelectLabel((StringObservableField)object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmLabelHint(StringObservableField VmLabelHint, int fieldId) {
        switch (fieldId) {
        // fieldId 0 signals that the whole field's value changed; any other property id is ignored
        // and returns false.
        case 0: {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }
    private boolean onChangeVmSelectLabel(StringObservableField VmSelectLabel, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        }
        return false;
    }

    @Override protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the pending bits and resets them under the lock, so changes arriving during
            // the rebind set fresh bits and cause another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShelvesViewModel vm = this.mVm;
        ShelvesListFragment.ProxyClick click = this.mClick;
        StringObservableField vmLabelHint = null;
        java.lang.String vmSelectLabelGet = null;
        StringObservableField vmSelectLabel = null;
        java.lang.String vmLabelHintGet = null;

        // 0x15 = 0x10|0x4|0x1 (hint) and 0x16 = 0x10|0x4|0x2 (label). For example, a selectLabel
        // set() gives 0x2: only the second branch runs and the hint view is left alone.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    // read vm.labelHint
                    vmLabelHint = vm.getLabelHint();
                }
                // Points slot 0 at the current labelHint field, so its later changes reach
                // onFieldChange. With a null vm, the slot is given null and the hint resolves to
                // null.
                this.updateRegistration(0, vmLabelHint);

                if (vmLabelHint != null) {
                    // read vm.labelHint.get()
                    vmLabelHintGet = vmLabelHint.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (vm != null) {
                    // read vm.selectLabel
                    vmSelectLabel = vm.getSelectLabel();
                }
                this.updateRegistration(1, vmSelectLabel);

                if (vmSelectLabel != null) {
                    // read vm.selectLabel.get()
                    vmSelectLabelGet = vmSelectLabel.get();
                }
            }
        }
        // Runs only on full invalidation, because the listener objects are final and read mClick
        // when fired, so a new click proxy needs no re-wiring.
        if ((dirtyFlags & 0x10L) != 0) {
            this.label.setOnClickListener(this.labelClickListener);
            this.clickableIcon.setOnClickListener(this.iconClickListener);
            this.toolbar.clickBackCall(this.backCallback);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.label, vmSelectLabelGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.scView.setEditTextHint(vmLabelHintGet);
        }
    }

    /**
     * sourceId is not checked because backCallback (id 1) is the only Function0. It returns null
     * as the Unit result, and a null click proxy makes a back press do nothing.
     */
    @Override public final Unit _internalCallbackInvoke(int sourceId  ) {
        // localize variables for thread safety
        ShelvesListFragment.ProxyClick click = this.mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.clickBack();
        }
        return null;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Ids 2 and 3 run the same pickType action, each reading mClick fresh and skipping it when
        // null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                ShelvesListFragment.ProxyClick click_0 = this.mClick;
                // click != null
                boolean clickJavaLangObjectNull_0 = false;
                clickJavaLangObjectNull_0 = (click_0) != (null);
                if (clickJavaLangObjectNull_0) {
                    click_0.pickType();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ShelvesListFragment.ProxyClick click_1 = this.mClick;
                // click != null
                boolean clickJavaLangObjectNull_1 = false;
                clickJavaLangObjectNull_1 = (click_1) != (null);
                if (clickJavaLangObjectNull_1) {
                    click_1.pickType();
                }
                break;
            }
        }
    }
}
