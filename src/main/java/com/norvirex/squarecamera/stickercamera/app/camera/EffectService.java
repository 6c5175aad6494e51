/*
 * Supplies the fixed set of local filter effects offered for a photo, through one lazily created
 * shared instance. getLocalFilters builds a fresh list on every call and fills it with fifteen
 * FilterEffect objects. Each pairs a Chinese display title with a GPUImageFilterTools filter type,
 * and each passes 0 as the last argument. The order of the add calls is the order callers receive,
 * with the NORMAL type at index 0 and the ACV_ curve-based types after it.
 */
package com.norvirex.squarecamera.stickercamera.app.camera;

import android.content.Context;

import com.norvirex.squarecamera.stickercamera.app.camera.effect.FilterEffect;
import com.norvirex.squarecamera.stickercamera.app.camera.util.GPUImageFilterTools;

import java.util.ArrayList;
import java.util.List;

public class EffectService {
    public static EffectService mInstance;

    /**
     * Lazily creates the single instance; the repeated null check inside the synchronized block
     * keeps two racing threads from making two instances.
     */
    public static EffectService getInst() {
        if (null == mInstance) {
            synchronized (EffectService.class) {
                if (null == mInstance) {
                    mInstance = new EffectService();
                }
            }
        }

        return mInstance;
    }

    /**
     * The return type is a raw List, but every element is a FilterEffect. Because a new list and
     * new FilterEffect objects are made each time, a caller may reorder or trim its copy without
     * changing what later calls return.
     */
    public List getLocalFilters(Context context) {
        List<FilterEffect> localFilters = new ArrayList<>();
        // NORMAL sits first, so position 0 in any list shown from this data is the plain,
        // unfiltered choice.
        localFilters.add(new FilterEffect(context, "原始", GPUImageFilterTools.FilterType.NORMAL, 0));
        localFilters.add(new FilterEffect(context, "暧昧", GPUImageFilterTools.FilterType.ACV_AIMEI, 0));
        localFilters.add(new FilterEffect(context, "淡蓝", GPUImageFilterTools.FilterType.ACV_DANLAN, 0));
        localFilters.add(new FilterEffect(context, "蛋黄", GPUImageFilterTools.FilterType.ACV_DANHUANG, 0));
        localFilters.add(new FilterEffect(context, "复古", GPUImageFilterTools.FilterType.ACV_FUGU, 0));
        localFilters.add(new FilterEffect(context, "高冷", GPUImageFilterTools.FilterType.ACV_GAOLENG, 0));
        localFilters.add(new FilterEffect(context, "怀旧", GPUImageFilterTools.FilterType.ACV_HUAIJIU, 0));
        localFilters.add(new FilterEffect(context, "胶片", GPUImageFilterTools.FilterType.ACV_JIAOPIAN, 0));
        localFilters.add(new FilterEffect(context, "可爱", GPUImageFilterTools.FilterType.ACV_KEAI, 0));
        localFilters.add(new FilterEffect(context, "落寞", GPUImageFilterTools.FilterType.ACV_LOMO, 0));
        localFilters.add(new FilterEffect(context, "加强", GPUImageFilterTools.FilterType.ACV_MORENJIAQIANG, 0));
        localFilters.add(new FilterEffect(context, "暖心", GPUImageFilterTools.FilterType.ACV_NUANXIN, 0));
        localFilters.add(new FilterEffect(context, "清新", GPUImageFilterTools.FilterType.ACV_QINGXIN, 0));
        localFilters.add(new FilterEffect(context, "日系", GPUImageFilterTools.FilterType.ACV_RIXI, 0));
        localFilters.add(new FilterEffect(context, "温暖", GPUImageFilterTools.FilterType.ACV_WENNUAN, 0));

        return localFilters;
    }
}
