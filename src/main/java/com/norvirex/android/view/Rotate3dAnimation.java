package com.norvirex.android.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

/**
 * A coin flip: turns the image view in 3D between the given angles around x, y and z, and swaps its
 * picture between the two sides half way through each turn (and each repeat).
 */
public class Rotate3dAnimation extends Animation {

    private final ImageView view;
    private int currentDrawable;
    private int nextDrawable;
    private final float fromXDegrees;
    private final float toXDegrees;
    private final float fromYDegrees;
    private final float toYDegrees;
    private final float fromZDegrees;
    private final float toZDegrees;
    private float centerX;
    private float centerY;
    private Camera camera;
    private float lastTime;
    private boolean swapped;

    public Rotate3dAnimation(ImageView view, int currentDrawable, int nextDrawable, float fromXDegrees, float toXDegrees,
                             float fromYDegrees, float toYDegrees, float fromZDegrees, float toZDegrees) {
        this.view = view;
        this.currentDrawable = currentDrawable;
        this.nextDrawable = nextDrawable;
        this.fromXDegrees = fromXDegrees;
        this.toXDegrees = toXDegrees;
        this.fromYDegrees = fromYDegrees;
        this.toYDegrees = toYDegrees;
        this.fromZDegrees = fromZDegrees;
        this.toZDegrees = toZDegrees;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        centerY = height / 2f;
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime < lastTime) {
            // A repeat started: the side now showing is the one to leave.
            int shown = currentDrawable;
            currentDrawable = nextDrawable;
            nextDrawable = shown;
            swapped = false;
        }
        lastTime = interpolatedTime;
        if (!swapped && interpolatedTime >= 0.5f) {
            view.setImageResource(nextDrawable);
            swapped = true;
        }
        float x = fromXDegrees + (toXDegrees - fromXDegrees) * interpolatedTime;
        float y = fromYDegrees + (toYDegrees - fromYDegrees) * interpolatedTime;
        float z = fromZDegrees + (toZDegrees - fromZDegrees) * interpolatedTime;
        if (swapped) {
            // The new side is drawn the right way round rather than mirrored.
            x = x >= 90 ? x - 180 : x;
            y = y >= 90 ? y - 180 : y;
        }
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateX(x);
        camera.rotateY(y);
        camera.rotateZ(z);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
