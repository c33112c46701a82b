/*
 * The listener and the source id are fixed at construction, so one listener implementation can
 * serve many callbacks and tell them apart only by id; invoke returns the listener's own Unit
 * result.
 */
package com.jalsania.erpwms.generated.callback;

/**
 * Lambda callback shared by the binding classes (Kotlin `() -> Unit` parameters such as
 * MyToolbar.clickBackCall): invoking it calls back the owning binding with the source id.
 */
public final class Function0 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    final Listener mListener;
    final int mSourceId;
    public Function0(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public kotlin.Unit invoke() {
        return mListener._internalCallbackInvoke(mSourceId );
    }
    public interface Listener {
        kotlin.Unit _internalCallbackInvoke(int sourceId );
    }
}
