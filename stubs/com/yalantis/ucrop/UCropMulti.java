// Stand-in for uCrop (the LuckSiege fork, with UCropMulti; not served): a small working
// replacement with only the members this app calls, written from the app's own calls.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.model.CutInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Crops several pictures: UCropMulti.of(pictures, destination folder), the ratio and size limit,
 * then start(activity); the activity gets REQUEST_MULTI_CROP back, and getOutput gives each
 * picture with its cropped file (cutPath).
 */
public class UCropMulti {
    public static final int REQUEST_MULTI_CROP = 609;
    static final String EXTRA_CUT_INFOS = "com.yalantis.ucrop.CutInfos";
    static final String EXTRA_OUTPUT_DIR = "com.yalantis.ucrop.OutputDir";

    private final Bundle extras = new Bundle();

    private UCropMulti(ArrayList<CutInfo> pictures, Uri destinationFolder) {
        extras.putParcelableArrayList(EXTRA_CUT_INFOS, pictures);
        extras.putParcelable(EXTRA_OUTPUT_DIR, destinationFolder);
    }

    public static UCropMulti of(ArrayList<CutInfo> pictures, Uri destinationFolder) {
        return new UCropMulti(pictures, destinationFolder);
    }

    public UCropMulti withAspectRatio(float x, float y) {
        extras.putFloat(UCrop.EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCropMulti withMaxResultSize(int width, int height) {
        extras.putInt(UCrop.EXTRA_MAX_SIZE_X, width);
        extras.putInt(UCrop.EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCropMulti withOptions(UCrop.Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, UCropActivity.class);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, REQUEST_MULTI_CROP);
    }

    public static List<CutInfo> getOutput(Intent intent) {
        return intent.getParcelableArrayListExtra(EXTRA_CUT_INFOS);
    }
}
