/*
 * Each click forwards both the fixed source id and the clicked view, so the listener can branch on
 * the id and still use the view. Both fields are final and set once, so an instance always reports
 * the same source.
 */
package com.jalsania.erpwms.generated.callback;

/**
 * Click callback shared by the binding classes: each bound view gets its own instance with a
 * source id, and a click is routed back to the owning binding with that id.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
