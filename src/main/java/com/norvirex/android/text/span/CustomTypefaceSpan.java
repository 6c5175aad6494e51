package com.norvirex.android.text.span;

import android.content.Context;

import com.norvirex.android.text.style.TypefaceSpan;

/** The font span made from a font file in the assets (the path a font string names). */
public class CustomTypefaceSpan extends TypefaceSpan {

    public CustomTypefaceSpan(Context context, String fontAssetPath) {
        super(context, fontAssetPath);
    }
}
