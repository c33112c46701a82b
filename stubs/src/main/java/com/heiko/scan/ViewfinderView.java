// Stand-in for the scan viewfinder view (com.heiko.scan): written from this app's calls; not the library's code.
package com.heiko.scan;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The overlay of a scan screen: a square frame in the middle (300dp, at most 80% of the smaller
 * side), the area around it dimmed, corner marks, a moving scan line, and a label under the frame.
 *
 * <p>Optional XML attributes, looked up by name in the app's attrs at run time (they are used
 * only if the app declares them): {@code labelText} (string), {@code labelTextColor} (color),
 * {@code labelTextSize} (dimension).
 */
public class ViewfinderView extends View {
    private static final int FRAME_SIZE_DP = 300;
    private static final long ANIMATION_DELAY = 16L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private String labelText;
    private int labelTextColor = Color.WHITE;
    private float labelTextSize;
    private int maskColor = 0x60000000;
    private int frameColor = 0x7FFFFFFF;
    private int cornerColor = 0xFF1FB3E2;
    private int laserColor = 0xFF1FB3E2;
    private int scannerOffset;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        labelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        if (attrs != null) readAttrs(context, attrs);
    }

    private void readAttrs(Context context, AttributeSet attrs) {
        int textId = attrId(context, "labelText");
        int colorId = attrId(context, "labelTextColor");
        int sizeId = attrId(context, "labelTextSize");
        // obtainStyledAttributes wants the ids in ascending order
        int[] ids = java.util.stream.IntStream.of(textId, colorId, sizeId).filter(i -> i != 0).sorted().toArray();
        if (ids.length == 0) return;
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        try {
            for (int i = 0; i < ids.length; i++) {
                if (!a.hasValue(i)) continue;
                if (ids[i] == textId) labelText = a.getString(i);
                else if (ids[i] == colorId) labelTextColor = a.getColor(i, labelTextColor);
                else if (ids[i] == sizeId) labelTextSize = a.getDimension(i, labelTextSize);
            }
        } finally {
            a.recycle();
        }
    }

    private static int attrId(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
        invalidate();
    }

    public int getLabelTextColor() {
        return labelTextColor;
    }

    public void setLabelTextColor(int color) {
        this.labelTextColor = color;
        invalidate();
    }

    public float getLabelTextSize() {
        return labelTextSize;
    }

    /** @param size in pixels */
    public void setLabelTextSize(float size) {
        this.labelTextSize = size;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, FRAME_SIZE_DP, getResources().getDisplayMetrics());
        size = Math.min(size, (int) (Math.min(w, h) * 0.8f));
        int left = (w - size) / 2;
        int top = (h - size) / 2;
        frame.set(left, top, left + size, top + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame.isEmpty()) return;
        int width = getWidth();
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(frameColor);
        canvas.drawRect(frame, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(cornerColor);
        int len = (int) (20 * density);
        int thick = (int) (4 * density);
        drawCorner(canvas, frame.left, frame.top, len, thick, 1, 1);
        drawCorner(canvas, frame.right, frame.top, len, thick, -1, 1);
        drawCorner(canvas, frame.left, frame.bottom, len, thick, 1, -1);
        drawCorner(canvas, frame.right, frame.bottom, len, thick, -1, -1);

        paint.setColor(laserColor);
        int lineY = frame.top + scannerOffset;
        canvas.drawRect(frame.left + thick, lineY, frame.right - thick, lineY + 2 * density, paint);
        scannerOffset += (int) Math.max(1, 2 * density);
        if (scannerOffset >= frame.height()) scannerOffset = 0;

        if (!TextUtils.isEmpty(labelText)) {
            textPaint.setColor(labelTextColor);
            textPaint.setTextSize(labelTextSize);
            int textWidth = Math.max(1, width - (int) (40 * density));
            StaticLayout layout = StaticLayout.Builder.obtain(labelText, 0, labelText.length(), textPaint, textWidth)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .build();
            canvas.save();
            canvas.translate((width - textWidth) / 2f, frame.bottom + 24 * density);
            layout.draw(canvas);
            canvas.restore();
        }
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }

    private void drawCorner(Canvas canvas, int x, int y, int len, int thick, int dx, int dy) {
        canvas.drawRect(Math.min(x, x + dx * len), Math.min(y, y + dy * thick),
                Math.max(x, x + dx * len), Math.max(y, y + dy * thick), paint);
        canvas.drawRect(Math.min(x, x + dx * thick), Math.min(y, y + dy * len),
                Math.max(x, x + dx * thick), Math.max(y, y + dy * len), paint);
    }
}
