package com.norvirex.android.text.style;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Sets a font on a stretch of text (titles in the app's bold font); from a Typeface or a font file in the assets. */
public class TypefaceSpan extends MetricAffectingSpan {

    private final Typeface typeface;

    public TypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    public TypefaceSpan(Context context, String fontAssetPath) {
        this(Typeface.createFromAsset(context.getAssets(), fontAssetPath));
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        apply(p);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        apply(tp);
    }

    private void apply(Paint paint) {
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
