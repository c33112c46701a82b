// Stand-in for the HMS Scan Kit (com.huawei.hms.hmsscankit): written from this app's calls; not the library's code.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * The scanning view of the scan SDK, without its decoder: this stand-in shows no camera preview
 * (a black view) and decodes nothing, since the SDK is not available here.
 *
 * <p>HOW A RESULT REACHES IT: call {@link #deliverResult(String)} (or
 * {@link #deliverResult(HmsScan...)}) with the decoded text, e.g. from a test or from another
 * decoder; the {@link OnResultCallback} set with {@link #setOnResultCallback} then receives it on
 * the main thread, as an array holding one {@link HmsScan}. Results are dropped before
 * {@link #onCreate} and after {@link #onDestroy}.
 *
 * <p>{@link #switchLight()} really toggles the torch of the back camera where the device has one.
 */
public class RemoteView extends FrameLayout {
    private static final String TAG = "RemoteView";

    private final Rect boundingBox;
    private final int format;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnResultCallback resultCallback;
    private boolean lightOn;
    private boolean created;
    private boolean destroyed;

    private RemoteView(Context context, Rect boundingBox, int format) {
        super(context);
        this.boundingBox = boundingBox;
        this.format = format;
        setBackgroundColor(Color.BLACK);
    }

    public static class Builder {
        private Activity context;
        private Rect boundingBox;
        private int format = HmsScan.ALL_SCAN_TYPE;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        /** The area (in window pixels) where codes are looked for; null = the whole view. */
        public Builder setBoundingBox(Rect rect) {
            this.boundingBox = rect;
            return this;
        }

        /** The formats to recognise (bits, OR-ed together). */
        public Builder setFormat(int format, int... moreFormats) {
            int all = format;
            if (moreFormats != null) {
                for (int f : moreFormats) all |= f;
            }
            this.format = all;
            return this;
        }

        public RemoteView build() {
            if (context == null) throw new IllegalStateException("RemoteView.Builder: setContext(activity) first");
            return new RemoteView(context, boundingBox == null ? null : new Rect(boundingBox), format);
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.resultCallback = callback;
    }

    public Rect getBoundingBox() {
        return boundingBox == null ? null : new Rect(boundingBox);
    }

    public int getFormat() {
        return format;
    }

    /** Hands a decoded text to the result callback (see the class comment). */
    public void deliverResult(String text) {
        deliverResult(new HmsScan(text, format));
    }

    /** Hands decoded codes to the result callback (see the class comment). */
    public void deliverResult(HmsScan... result) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> deliverResult(result));
            return;
        }
        if (!created || destroyed || resultCallback == null) return;
        resultCallback.onResult(result);
    }

    /** Turns the torch on if it is off and off if it is on. */
    public void switchLight() {
        boolean want = !lightOn;
        if (setTorch(want)) lightOn = want;
    }

    /** True while the torch is on. */
    public boolean getLightStatus() {
        return lightOn;
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
    }

    /**
     * onStart, onResume and onPause are empty in this stub. In the Scan Kit's RemoteView, the
     * activity's lifecycle calls are forwarded to these methods so that the camera preview and
     * scanning start and stop with the activity.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
        if (lightOn && setTorch(false)) lightOn = false;
    }

    public void onDestroy() {
        destroyed = true;
        resultCallback = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private boolean setTorch(boolean on) {
        try {
            CameraManager manager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
            if (manager == null) return false;
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics c = manager.getCameraCharacteristics(id);
                Boolean flash = c.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                Integer facing = c.get(CameraCharacteristics.LENS_FACING);
                if (Boolean.TRUE.equals(flash) && facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    manager.setTorchMode(id, on);
                    return true;
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "torch", e);
        }
        return false;
    }
}
