/*
 * Crops a photo file through the system crop intent into a new jpg in the app's pictures folder
 * and reports every outcome to one Callback through report. The setters only store values that
 * crop reads when it builds the intent, so they must be called before cropImageCircle. The screen
 * must forward onActivityResult and both state methods, because success is judged by the size of
 * outFile, not by the returned intent.
 */
package com.norvirex.imagefileselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Crops a photo with the system crop screen (the aspect and output size set), as a circle for a
 * profile picture. The result reaches the callback with the input and output files. Without a crop
 * screen on the device, the photo comes back whole.
 */
public class ImageCropper {

    public enum CropperResult {
        success, error_illegal_input_file, error_illegal_out_file, cancel
    }

    public interface Callback {
        void onCropperCallback(CropperResult result, File srcFile, File outFile, Uri outputUri);
    }

    /**
     * It differs from the selector's 1793 and 1794, so a screen can pass every result to both
     * helpers and each acts only on its own code.
     */
    public static final int REQUEST_CROP = 1795;
    private static final String STATE_SRC = "image_cropper_src";
    private static final String STATE_OUT = "image_cropper_out";

    private final Activity activity;
    private Callback callback;
    /**
     * Zero, the default, for either value of a pair keeps that pair out of the intent; scale is
     * always sent and is false unless set.
     */
    private int outputX;
    private int outputY;
    private int aspectX;
    private int aspectY;
    private boolean scale;
    private File srcFile;
    private File outFile;

    public ImageCropper(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setOutPut(int width, int height) {
        outputX = width;
        outputY = height;
    }

    public void setOutPutAspect(int x, int y) {
        aspectX = x;
        aspectY = y;
    }

    public void setScale(boolean scale) {
        this.scale = scale;
    }

    public void cropImageCircle(File file) {
        crop(file == null ? null : file.getPath(), true);
    }

    private void crop(String path, boolean circle) {
        srcFile = path == null ? null : new File(path);
        // A null path and a missing file both end here, before any output file is made.
        if (srcFile == null || !srcFile.exists()) {
            report(CropperResult.error_illegal_input_file);
            return;
        }
        outFile = CommonUtils.generateExternalImageCacheFile(activity, ".jpg");
        try {
            // Both uris come from a FileProvider under this authority; a failure here or anywhere
            // before the launch is caught below as error_illegal_out_file.
            String authority = activity.getPackageName() + ".provider";
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(FileProvider.getUriForFile(activity, authority, srcFile), "image/*");
            intent.putExtra("crop", "true");
            if (aspectX > 0 && aspectY > 0) {
                intent.putExtra("aspectX", aspectX);
                intent.putExtra("aspectY", aspectY);
            }
            if (outputX > 0 && outputY > 0) {
                intent.putExtra("outputX", outputX);
                intent.putExtra("outputY", outputY);
            }
            intent.putExtra("scale", scale);
            intent.putExtra("circleCrop", circle);
            Uri outUri = FileProvider.getUriForFile(activity, authority, outFile);
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, outUri);
            // Grant flags reach uris in the data and the clip data but not in extras, so the
            // output uri also goes into the clip data to give the crop app write access.
            intent.setClipData(ClipData.newRawUri("", outUri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // With no app for the crop action, the uncropped source file stands as the output and
            // success is reported at once.
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                outFile = srcFile;
                report(CropperResult.success);
                return;
            }
            activity.startActivityForResult(intent, REQUEST_CROP);
        } catch (Exception e) {
            e.printStackTrace();
            report(CropperResult.error_illegal_out_file);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            report(CropperResult.cancel);
        } else if (outFile == null || !outFile.exists() || outFile.length() == 0) {
            report(CropperResult.error_illegal_out_file);
        } else {
            report(CropperResult.success);
        }
    }

    /**
     * These paths let onActivityResult find the output file when the screen was recreated during
     * the crop; the callback is not saved and must be set again.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            return;
        }
        if (srcFile != null) {
            outState.putString(STATE_SRC, srcFile.getAbsolutePath());
        }
        if (outFile != null) {
            outState.putString(STATE_OUT, outFile.getAbsolutePath());
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        String src = savedInstanceState.getString(STATE_SRC);
        String out = savedInstanceState.getString(STATE_OUT);
        srcFile = src == null ? null : new File(src);
        outFile = out == null ? null : new File(out);
    }

    private void report(CropperResult result) {
        if (callback != null) {
            // Only success carries a file uri; srcFile and outFile are passed as they are,
            // possibly null, on every result.
            Uri outputUri = result == CropperResult.success && outFile != null ? Uri.fromFile(outFile) : null;
            callback.onCropperCallback(result, srcFile, outFile, outputUri);
        }
    }
}
