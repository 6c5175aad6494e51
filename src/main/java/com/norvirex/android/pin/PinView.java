/*
 * Draws an EditText as a row of fixed-size digit boxes instead of a normal text field. The
 * constructor reads the box count from the pinItemCount attribute, caps the text length to it,
 * forces numeric input, and hides the cursor and background. onMeasure sizes the view to hold
 * exactly that many boxes plus spacing and padding. onDraw paints one rounded box per slot, with
 * each typed character centred inside it, or a bullet when passwordHidden is set; while focused,
 * the box at the current text length is outlined in the accent colour.
 */
package com.norvirex.android.pin;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.norvirex.norvirex.R;

/**
 * A field for a PIN or OTP: one box per digit (pinItemCount of them, 4 by default), the typed digits
 * in the boxes (dots when the password is hidden), the box to fill next outlined in the accent colour.
 */
public class PinView extends AppCompatEditText {

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    /**
     * Fixed at construction. The length filter, onMeasure and onDraw all rely on it.
     */
    private final int itemCount;
    private final int lineColor;
    private final int activeColor;
    /**
     * Box side in pixels. It is used for both width and height, so each box is square.
     */
    private int itemWidth;
    private int itemSpacing;
    private boolean passwordHidden;
    private boolean animationEnable;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PinView);
        // Defaults to 4 when the attribute is absent.
        itemCount = a.getInt(R.styleable.PinView_pinItemCount, 4);
        a.recycle();
        float density = getResources().getDisplayMetrics().density;
        itemWidth = (int) (48 * density);
        itemSpacing = (int) (8 * density);
        lineColor = ContextCompat.getColor(context, R.color.grayscale40);
        activeColor = ContextCompat.getColor(context, R.color.colorAccent);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density * 1.5f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // This replaces any filters set in XML. It keeps text.length() at or below itemCount, so
        // onDraw never has more characters than boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        // Calls requestLayout rather than only invalidate, because the size computed in onMeasure
        // depends on the box width.
        requestLayout();
    }

    public boolean isPasswordHidden() {
        return passwordHidden;
    }

    public void setPasswordHidden(boolean passwordHidden) {
        this.passwordHidden = passwordHidden;
        invalidate();
    }

    /** Whether a new digit pops into its box. */
    public void setAnimationEnable(boolean animationEnable) {
        this.animationEnable = animationEnable;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Only added characters trigger the pop, so deleting a digit does not animate. The whole
        // view scales, not a single box.
        if (animationEnable && lengthAfter > lengthBefore) {
            setScaleX(1.05f);
            setScaleY(1.05f);
            animate().scaleX(1f).scaleY(1f).setDuration(150).start();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 4 boxes at density 2 give 4*96 + 3*16 = 432 px plus horizontal padding.
        // resolveSize then fits that to the parent's spec.
        int width = itemCount * itemWidth + (itemCount - 1) * itemSpacing + getPaddingLeft() + getPaddingRight();
        int height = itemWidth + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so the EditText's own text rendering does not appear; only
        // what this method paints is shown.
        CharSequence text = getText() == null ? "" : getText();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        float top = getPaddingTop();
        float bottom = top + itemWidth;
        for (int i = 0; i < itemCount; i++) {
            float left = getPaddingLeft() + i * (itemWidth + itemSpacing);
            box.set(left, top, left + itemWidth, bottom);
            // When the text is full (length == itemCount), no index matches, so no box is
            // highlighted.
            boxPaint.setColor(i == text.length() && isFocused() ? activeColor : lineColor);
            canvas.drawRoundRect(box, itemWidth / 8f, itemWidth / 8f, boxPaint);
            if (i < text.length()) {
                String digit = passwordHidden ? "\u2022" : String.valueOf(text.charAt(i));
                // Computes a baseline that centres the glyph vertically. Ascent is negative, so
                // subtracting half of descent+ascent moves the baseline below the box centre.
                float y = box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(digit, box.centerX(), y, textPaint);
            }
        }
    }
}
