// Stand-in for XPopup (com.lxj.xpopup): written from this app's calls; not the library's code.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.activity.ComponentDialog;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * A popup: a FrameLayout shown full-window over the activity in its own dialog window.
 *
 * <p>On the first {@link #show()} the layout of {@link #getInnerLayoutId()} is inflated into this
 * view (so it is child 0), subclasses may add their own content ({@link #initPopupContent()}),
 * then {@link #onCreate()} runs once. The view itself is the dialog's content and paints the
 * shadow colour; a tap that lands outside the content (child 0) dismisses it when
 * {@code dismissOnTouchOutside} is on. Back dismisses it when {@code dismissOnBackPressed} is on,
 * unless the callback consumes the press. If the host lifecycle is destroyed, the popup is
 * dismissed and destroyed.
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ComponentDialog dialog;
    private boolean created;
    private boolean showing;
    private boolean destroyed;
    private Lifecycle observedLifecycle;
    private final LifecycleEventObserver hostObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                if (showing) dismiss();
                destroy();
            }
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** Layout inflated into this view as its first child; 0 = none. */
    protected int getInnerLayoutId() {
        return 0;
    }

    /** Layout of the content of Center/Bottom popups; 0 = none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content has been inflated, just before the popup first shows. */
    protected void onCreate() {
    }

    /** Called each time the popup has become visible. */
    protected void onShow() {
    }

    /** Called each time the popup has been dismissed. */
    protected void onDismiss() {
    }

    /** Called when the popup is torn down (destroy-on-dismiss, or the host was destroyed). */
    protected void onDestroy() {
    }

    /** Adds the content; the default inflates {@link #getInnerLayoutId()} as child 0. */
    protected void initPopupContent() {
        int id = getInnerLayoutId();
        if (id != 0) {
            View content = LayoutInflater.from(getContext()).inflate(id, this, false);
            addView(content);
        }
    }

    /** The popup's content: the first child of this view. */
    public View getPopupContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** The view inflated from the layout the subclass supplied. */
    public View getPopupImplView() {
        return getPopupContentView();
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    protected PopupInfo info() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        return popupInfo;
    }

    private XPopupCallback callback() {
        return popupInfo == null ? null : popupInfo.xPopupCallback;
    }

    /** Shows the popup over its activity (posted to the main thread if called elsewhere). */
    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::show);
            return this;
        }
        if (showing || destroyed) return this;
        Activity activity = findActivity(getContext());
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return this;
        PopupInfo info = info();
        if (!created) {
            created = true;
            initPopupContent();
            observeHost(info, activity);
            onCreate();
            XPopupCallback cb = callback();
            if (cb != null) cb.onCreated(this);
        }
        XPopupCallback cb = callback();
        if (cb != null) cb.beforeShow(this);
        // With hasBlurBg on, this only paints the flat shadowBgColor, whereas XPopup draws a
        // blurred copy of the screen behind the popup.
        setBackgroundColor(info.hasShadowBg || info.hasBlurBg ? info.shadowBgColor : Color.TRANSPARENT);
        if (dialog == null) dialog = createDialog(info);
        showing = true;
        dialog.show();
        // onShow runs on the next main-loop pass with no open animation, whereas XPopup calls it
        // once its show animation has ended.
        mainHandler.post(() -> {
            if (!showing) return;
            onShow();
            XPopupCallback c = callback();
            if (c != null) c.onShow(this);
        });
        return this;
    }

    /** Hides the popup; with isDestroyOnDismiss it is also torn down. */
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::dismiss);
            return;
        }
        if (!showing) return;
        XPopupCallback cb = callback();
        if (cb != null) cb.beforeDismiss(this);
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss(); // the dismiss listener finishes the job
                return;
            } catch (RuntimeException ignored) {
                // the window is already gone
            }
        }
        afterDismiss();
    }

    /** Dismisses, then runs {@code after} once the popup is gone. */
    public void dismissWith(Runnable after) {
        dismiss();
        // after runs on the next main-loop pass; XPopup runs it only once the dismiss animation
        // has finished.
        if (after != null) mainHandler.post(after);
    }

    private void afterDismiss() {
        if (!showing) return;
        showing = false;
        onDismiss();
        XPopupCallback cb = callback();
        if (cb != null) cb.onDismiss(this);
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) destroy();
    }

    /** Tears the popup down: it cannot be shown again. */
    public void destroy() {
        if (destroyed) return;
        destroyed = true;
        if (observedLifecycle != null) {
            observedLifecycle.removeObserver(hostObserver);
            observedLifecycle = null;
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (RuntimeException ignored) {
                }
            }
            dialog = null;
        }
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(this);
        if (created) onDestroy();
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void observeHost(PopupInfo info, Activity activity) {
        Lifecycle lifecycle = info.hostLifecycle;
        if (lifecycle == null && activity instanceof LifecycleOwner) {
            lifecycle = ((LifecycleOwner) activity).getLifecycle();
        }
        if (lifecycle != null) {
            observedLifecycle = lifecycle;
            lifecycle.addObserver(hostObserver);
        }
    }

    private ComponentDialog createDialog(PopupInfo info) {
        ComponentDialog d = new ComponentDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(this);
        d.setContentView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        d.setCancelable(false); // back goes through the dispatcher below
        d.setCanceledOnTouchOutside(false);
        Window window = d.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (info.isLightStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = window.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        d.getOnBackPressedDispatcher().addCallback(d, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                XPopupCallback cb = callback();
                if (cb != null && cb.onBackPressed(BasePopupView.this)) return;
                if (info().isDismissOnBackPressed) dismiss();
            }
        });
        d.setOnDismissListener(di -> afterDismiss());
        return d;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && showing) {
            View content = getPopupContentView();
            boolean outside = true;
            if (content != null) {
                Rect r = new Rect();
                content.getHitRect(r);
                outside = !r.contains((int) event.getX(), (int) event.getY());
            }
            if (outside) {
                XPopupCallback cb = callback();
                if (cb != null) cb.onClickOutside(this);
                if (info().isDismissOnTouchOutside) dismiss();
            }
        }
        return true; // touches never fall through to the activity below
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
