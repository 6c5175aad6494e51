package com.norvirex.squarecamera.stickercamera.app.camera.util;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * The photo filters of the sticker camera, by type: NORMAL leaves the picture as it is; each ACV_*
 * look is a colour grade (a tint on the three channels, contrast, brightness and saturation) drawn by
 * one shader, at full strength until a FilterAdjuster turns it down.
 */
public final class GPUImageFilterTools {

    private GPUImageFilterTools() {
    }

    public enum FilterType {
        NORMAL,
        ACV_AIMEI,
        ACV_DANLAN,
        ACV_DANHUANG,
        ACV_FUGU,
        ACV_GAOLENG,
        ACV_HUAIJIU,
        ACV_JIAOPIAN,
        ACV_KEAI,
        ACV_LOMO,
        ACV_MORENJIAQIANG,
        ACV_NUANXIN,
        ACV_QINGXIN,
        ACV_RIXI,
        ACV_WENNUAN
    }

    /** A new filter of the type (a filter is bound to one view; each view needs its own). */
    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        if (type == null) {
            return new GPUImageFilter();
        }
        switch (type) {
            // tint r, g, b; contrast; brightness; saturation
            case ACV_AIMEI:         return new ColorGradeFilter(1.06f, 0.98f, 1.04f, 0.95f, 0.04f, 0.90f); // soft rose
            case ACV_DANLAN:        return new ColorGradeFilter(0.94f, 1.00f, 1.10f, 1.00f, 0.02f, 0.90f); // light blue
            case ACV_DANHUANG:      return new ColorGradeFilter(1.08f, 1.04f, 0.88f, 1.00f, 0.03f, 1.00f); // yolk yellow
            case ACV_FUGU:          return new ColorGradeFilter(1.10f, 1.00f, 0.82f, 0.90f, 0.00f, 0.70f); // retro
            case ACV_GAOLENG:       return new ColorGradeFilter(0.92f, 0.98f, 1.08f, 1.15f, -0.02f, 0.80f); // cold
            case ACV_HUAIJIU:       return new ColorGradeFilter(1.08f, 1.02f, 0.85f, 0.85f, 0.02f, 0.50f); // nostalgic
            case ACV_JIAOPIAN:      return new ColorGradeFilter(1.02f, 1.00f, 0.94f, 1.20f, -0.03f, 0.85f); // film
            case ACV_KEAI:          return new ColorGradeFilter(1.08f, 1.00f, 1.05f, 1.00f, 0.06f, 1.10f); // cute
            case ACV_LOMO:          return new ColorGradeFilter(1.05f, 1.05f, 0.90f, 1.30f, -0.05f, 1.15f); // lomo
            case ACV_MORENJIAQIANG: return new ColorGradeFilter(1.00f, 1.00f, 1.00f, 1.15f, 0.00f, 1.20f); // enhance
            case ACV_NUANXIN:       return new ColorGradeFilter(1.10f, 1.02f, 0.92f, 1.00f, 0.03f, 1.05f); // warm heart
            case ACV_QINGXIN:       return new ColorGradeFilter(0.96f, 1.05f, 1.02f, 0.95f, 0.05f, 0.95f); // fresh
            case ACV_RIXI:          return new ColorGradeFilter(0.98f, 1.02f, 1.04f, 0.90f, 0.07f, 0.85f); // Japanese style
            case ACV_WENNUAN:       return new ColorGradeFilter(1.12f, 1.03f, 0.88f, 1.05f, 0.02f, 1.05f); // warm
            case NORMAL:
            default:
                return new GPUImageFilter();
        }
    }

    /** The colour grade shader: tint, contrast about the middle grey, brightness, saturation, mixed in by intensity. */
    public static class ColorGradeFilter extends GPUImageFilter {

        private static final String FRAGMENT_SHADER = ""
                + "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform lowp vec3 tint;\n"
                + "uniform lowp float contrast;\n"
                + "uniform lowp float brightness;\n"
                + "uniform lowp float saturation;\n"
                + "uniform lowp float intensity;\n"
                + "void main() {\n"
                + "  lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
                + "  lowp vec3 rgb = color.rgb * tint;\n"
                + "  rgb = (rgb - vec3(0.5)) * contrast + vec3(0.5) + vec3(brightness);\n"
                + "  lowp float luminance = dot(rgb, vec3(0.2125, 0.7154, 0.0721));\n"
                + "  rgb = mix(vec3(luminance), rgb, saturation);\n"
                + "  gl_FragColor = vec4(mix(color.rgb, clamp(rgb, 0.0, 1.0), intensity), color.a);\n"
                + "}";

        private final float[] tint;
        private final float contrast;
        private final float brightness;
        private final float saturation;
        private float intensity = 1f;
        private int intensityLocation;

        public ColorGradeFilter(float red, float green, float blue, float contrast, float brightness, float saturation) {
            super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
            this.tint = new float[]{red, green, blue};
            this.contrast = contrast;
            this.brightness = brightness;
            this.saturation = saturation;
        }

        @Override
        public void onInit() {
            super.onInit();
            intensityLocation = android.opengl.GLES20.glGetUniformLocation(getProgram(), "intensity");
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            int program = getProgram();
            setFloatVec3(android.opengl.GLES20.glGetUniformLocation(program, "tint"), tint);
            setFloat(android.opengl.GLES20.glGetUniformLocation(program, "contrast"), contrast);
            setFloat(android.opengl.GLES20.glGetUniformLocation(program, "brightness"), brightness);
            setFloat(android.opengl.GLES20.glGetUniformLocation(program, "saturation"), saturation);
            setIntensity(intensity);
        }

        /** How much of the grade shows, 0 (none) to 1 (all). */
        public void setIntensity(float intensity) {
            this.intensity = Math.max(0f, Math.min(1f, intensity));
            if (isInitialized()) {
                setFloat(intensityLocation, this.intensity);
            }
        }
    }

    /** Turns a filter's strength up or down, for the filters that have one (the colour grades). */
    public static class FilterAdjuster {

        private final ColorGradeFilter adjustable;

        public FilterAdjuster(GPUImageFilter filter) {
            adjustable = filter instanceof ColorGradeFilter ? (ColorGradeFilter) filter : null;
        }

        public boolean canAdjust() {
            return adjustable != null;
        }

        /** percentage 0..100. */
        public void adjust(int percentage) {
            if (adjustable != null) {
                adjustable.setIntensity(percentage / 100f);
            }
        }
    }
}
