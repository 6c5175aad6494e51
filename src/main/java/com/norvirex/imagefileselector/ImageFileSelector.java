/*
 * Turns a gallery pick or a camera shot into a local file path for a Callback. A launch starts an
 * intent under request code 1793 or 1794, and the screen passes the result to onActivityResult.
 * That method resolves each picked uri to a file through localPath, scales it down through resize
 * when an output size is set, and calls onSuccess, onSuccessMultiple or onError. The camera's
 * target file lives in photoPath between launch and result, so the screen must save and restore it
 * through the state methods to survive recreation.
 */
package com.norvirex.imagefileselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Gets a photo for a screen: chosen from the gallery (one, or up to maxSelection) or taken with
 * the camera. The result is a local file, scaled down to the output size when one is set. The
 * screen forwards its activity results and saved state.
 */
public class ImageFileSelector {

    public interface Callback {
        void onSuccess(String file);

        /**
         * An empty default, so a callback that does not override it hears nothing when several
         * pictures come back.
         */
        default void onSuccessMultiple(ArrayList files) {
        }

        void onError();
    }

    public static final int REQUEST_SELECT_PICTURE = 1793;
    public static final int REQUEST_TAKE_PHOTO = 1794;
    private static final String STATE_PHOTO_PATH = "image_file_selector_photo_path";

    private final Context context;
    /**
     * More than 1 turns on multiple picks for the overloads without the flag, and it also caps how
     * many picked items are read, with at least one read when it is 0 or less.
     */
    private final int maxSelection;
    private Callback callback;
    private int outputWidth;
    private int outputHeight;
    private String photoPath;

    public ImageFileSelector(Context context) {
        this(context, 1);
    }

    public ImageFileSelector(Context context, int maxSelection) {
        this.context = context;
        this.maxSelection = maxSelection;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Photos larger than this are scaled down to fit it; 0 keeps them as they are. */
    public void setOutPutImageSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public void selectImage(Activity activity) {
        selectImage(activity, maxSelection > 1);
    }

    /** The gallery (any app that offers pictures); several pictures when isMultiple. */
    public void selectImage(Activity activity, boolean isMultiple) {
        activity.startActivityForResult(galleryIntent(isMultiple), REQUEST_SELECT_PICTURE);
    }

    public void selectImage(Fragment fragment) {
        fragment.startActivityForResult(galleryIntent(maxSelection > 1), REQUEST_SELECT_PICTURE);
    }

    private Intent galleryIntent(boolean isMultiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // The extra is a request; a picker that still returns one item is handled as a single
        // pick.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiple);
        return Intent.createChooser(intent, null);
    }

    public void takePhoto(Activity activity) {
        takePhoto(activity, false);
    }

    /** The camera app, for the front camera when asked (a profile picture). */
    public void takePhoto(Activity activity, boolean isFrontCamera) {
        Intent intent = cameraIntent(isFrontCamera);
        // A null intent means cameraIntent has already called onError, so nothing is launched.
        if (intent != null) {
            activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }

    public void takePhoto(Fragment fragment) {
        Intent intent = cameraIntent(false);
        if (intent != null) {
            fragment.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }

    private Intent cameraIntent(boolean isFrontCamera) {
        try {
            File file = CommonUtils.generateExternalImageCacheFile(context, ".jpg");
            // Set before the uri is built, so it always names the file handed to the camera app,
            // whose size onActivityResult later checks.
            photoPath = file.getAbsolutePath();
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isFrontCamera) {
                // Two extra keys ask for the front camera; a camera app that reads neither opens
                // its usual one.
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
            }
            return intent;
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError();
            }
            return null;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_TAKE_PHOTO) {
            // Success needs a non-empty file at photoPath; an OK result with nothing written is
            // onError, and any other result code, such as a cancel, reports nothing.
            if (resultCode == Activity.RESULT_OK && photoPath != null && new File(photoPath).length() > 0) {
                deliver(photoPath);
            } else if (resultCode == Activity.RESULT_OK && callback != null) {
                callback.onError();
            }
        } else if (requestCode == REQUEST_SELECT_PICTURE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            if (data.getClipData() != null) {
                // Clip data wins over the single data uri. Example: maxSelection 3 with five items
                // picked reads the first three; selectImage(activity, true) with maxSelection 1
                // reads only one.
                for (int i = 0; i < data.getClipData().getItemCount() && i < Math.max(1, maxSelection); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            // One uri goes through deliver; with several, the first that cannot be resolved ends
            // the whole batch with a single onError and no partial list, and no uri at all is
            // onError too.
            if (uris.size() == 1) {
                deliver(localPath(uris.get(0)));
            } else if (uris.size() > 1) {
                ArrayList<String> files = new ArrayList<>();
                for (Uri uri : uris) {
                    String path = localPath(uri);
                    if (path == null || path.isEmpty()) {
                        if (callback != null) {
                            callback.onError();
                        }
                        return;
                    }
                    files.add(resize(path));
                }
                if (callback != null) {
                    callback.onSuccessMultiple(files);
                }
            } else if (callback != null) {
                callback.onError();
            }
        }
    }

    private String localPath(Uri uri) {
        // A file already on disk is used in place; otherwise the content is copied into the cache.
        String path = Compatibility.getPath(context, uri);
        return path == null || path.isEmpty() ? Compatibility.getFilePathFromURI(context, uri) : path;
    }

    /** Neither the picker nor the camera intent asks for a runtime permission here. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putString(STATE_PHOTO_PATH, photoPath);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_PHOTO_PATH)) {
            // Only a saved key overwrites photoPath; a key saved with a null path restores null.
            photoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
        }
    }

    private void deliver(String path) {
        if (callback == null) {
            return;
        }
        if (path == null || path.isEmpty()) {
            callback.onError();
            return;
        }
        callback.onSuccess(resize(path));
    }

    /** The photo scaled down into the output size, as a new file beside the original; the original when it fits. */
    private String resize(String path) {
        if (outputWidth <= 0 || outputHeight <= 0) {
            return path;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // outWidth stays 0 or less when the bounds cannot be read, so such a file, like one
        // already within both limits, comes back unchanged.
        if (bounds.outWidth <= 0 || (bounds.outWidth <= outputWidth && bounds.outHeight <= outputHeight)) {
            return path;
        }
        // One factor for both sides keeps the aspect ratio. Example: 4000x3000 into 1000x1000
        // gives min(0.25, 0.333) = 0.25, a 1000x750 picture; Math.max below keeps each side at
        // least 1 pixel.
        float scale = Math.min((float) outputWidth / bounds.outWidth, (float) outputHeight / bounds.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        // The format and the new file's extension both come from CompressFormatUtils by the source
        // path; the scaled copy goes to a new file in the app's pictures folder, and a failed
        // write falls back to the original path.
        Bitmap.CompressFormat format = CompressFormatUtils.parseFormat(path);
        File out = CommonUtils.generateExternalImageCacheFile(context, CompressFormatUtils.getExt(format));
        try (OutputStream os = new FileOutputStream(out)) {
            scaled.compress(format, 90, os);
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
    }
}
