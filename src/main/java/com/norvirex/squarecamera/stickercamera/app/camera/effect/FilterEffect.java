package com.norvirex.squarecamera.stickercamera.app.camera.effect;

import android.content.Context;

import com.norvirex.squarecamera.stickercamera.app.camera.util.GPUImageFilterTools;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * One photo filter of the filter strip: its title, its type, and a degree (strength) kept for the
 * caller. getFilter gives a new filter of the type each time, for the thumbnail that shows it.
 */
public class FilterEffect {

    private final Context context;
    private final String title;
    private final GPUImageFilterTools.FilterType type;
    private int degree;

    public FilterEffect(Context context, String title, GPUImageFilterTools.FilterType type, int degree) {
        this.context = context == null ? null : context.getApplicationContext();
        this.title = title;
        this.type = type;
        this.degree = degree;
    }

    public String getTitle() {
        return title;
    }

    public GPUImageFilterTools.FilterType getType() {
        return type;
    }

    public GPUImageFilter getFilter() {
        return GPUImageFilterTools.createFilterForType(context, type);
    }
}
