/*
 * Decodes a resource with ImageDecoder, which yields an animatable drawable for an animated GIF;
 * play and pause start and stop it when the current drawable is animatable.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that plays an animated GIF resource; play and pause start and stop it. */
public class GifView extends AppCompatImageView {

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resId) {
        try {
            // ImageDecoder needs API 28; on any failure the plain resource is set, which may not
            // animate, and then play and pause do nothing.
            Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(), resId));
            setImageDrawable(drawable);
        } catch (Exception e) {
            setImageResource(resId);
        }
    }

    public void play() {
        // Also a no-op when no drawable is set; a decoded animation does not run until this is
        // called.
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).start();
        }
    }

    public void pause() {
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).stop();
        }
    }
}
