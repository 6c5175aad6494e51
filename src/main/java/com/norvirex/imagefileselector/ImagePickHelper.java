/*
 * Wraps the AndroidX photo picker so the caller receives local file path strings instead of
 * content URIs. A constructor registers a result launcher on the context, which must be an
 * AppCompatActivity, for either single or multiple selection, and openImageSelection later
 * launches it for images only. Each returned URI is resolved with Compatibility.getPath, falling
 * back to getFilePathFromURI when that gives an empty string or throws, and the result goes to the
 * Callback set through setCallback. onActivityResult applies the same resolution to an intent
 * result keyed by REQUEST_SELECT_PICTURE.
 */
package com.norvirex.imagefileselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.norvirex.android.util.Utils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper to select images with the system photo picker
 *
 */
public class ImagePickHelper {
    /**
     * The only request code onActivityResult reacts to; no code in this class starts an activity
     * with it.
     */
    private static final int REQUEST_SELECT_PICTURE = 1793;
    public final Context mContext;

    /**
     * May be null; every result path checks it first, so results arriving before setCallback are
     * dropped silently.
     */
    public ImagePickHelper.Callback mCallback;
    public ActivityResultLauncher<PickVisualMediaRequest> pickMedia;

    public ImagePickHelper(Context mContext) {
        this.mContext = mContext;

            // The cast throws ClassCastException for any other Context, and AndroidX requires
            // registration before the activity reaches STARTED, so construct this helper early,
            // for example in onCreate.
            pickMedia = ((AppCompatActivity) mContext).registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                // Callback is invoked after the user selects a media item or closes the
                // photo picker.
                if (uri != null) {
                    Logger.d("PhotoPickerSelected URI: " + uri);
                    Logger.d("Gallery Uri " + uri);

                    String filePath = "";

                    try {
                        // A path is tried twice: getPath first, then getFilePathFromURI if getPath
                        // returns an empty string or throws.
                        filePath = Compatibility.getPath(mContext, uri);

                        if (Utils.isEmptyString(filePath)) {
                            filePath = Compatibility.getFilePathFromURI(mContext, uri);
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        filePath = Compatibility.getFilePathFromURI(mContext, uri);
                    }

                    // If both resolvers give an empty path, neither onSuccess nor onError is
                    // called, so the caller gets no signal at all.
                    if (mCallback != null && !Utils.isEmptyString(filePath)) {
                        mCallback.onSuccess(filePath);
                    }

                } else {
                    // A null URI means the picker was closed without a choice; only this case
                    // reports onError.
                    if (mCallback != null) {
                        mCallback.onError("No media selected");
                    }
                    Logger.d("PhotoPickerNo media selected");
                }
            });

    }

    public ImagePickHelper(Context mContext, int maxSelection) {
        this.mContext = mContext;

            pickMedia = ((AppCompatActivity) mContext).registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(maxSelection), uris -> {
                // Callback is invoked after the user selects media items or closes the
                // photo picker.
                if (uris != null && !uris.isEmpty()) {
                    Logger.d("PhotoPickerSelected URI: " + uris);
                    Logger.d("Gallery Uri " + uris);

                    // A single pick reports through onSuccess, not onSuccessMultiple, even with
                    // this constructor, so callers must handle both; picking 1 of up to 5 gives
                    // onSuccess.
                    if (uris.size() == 1){


                        String filePath = "";

                        try {
                            filePath = Compatibility.getPath(mContext, uris.get(0));
                            if (Utils.isEmptyString(filePath)) {
                                filePath = Compatibility.getFilePathFromURI(mContext, uris.get(0));
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                            filePath = Compatibility.getFilePathFromURI(mContext, uris.get(0));
                        }

                        if (mCallback != null && !Utils.isEmptyString(filePath)) {
                            mCallback.onSuccess(filePath);
                        }

                    } else {
                        // Unlike the single case, unresolved paths are still added, so the list
                        // keeps one entry per URI in picker order; 3 picks with one failure give 3
                        // entries, one of them empty.
                        ArrayList<String> uriList = new ArrayList<>();
                        for (int i = 0; i < uris.size(); i++) {
                            String filePath = "";

                            try {
                                filePath = Compatibility.getPath(mContext, uris.get(i));

                                if (Utils.isEmptyString(filePath)) {
                                    filePath = Compatibility.getFilePathFromURI(mContext, uris.get(i));
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                                filePath = Compatibility.getFilePathFromURI(mContext, uris.get(i));
                            }

                            uriList.add(filePath);
                        }

                        // uris is non-empty here, so the list is too, and onSuccessMultiple fires
                        // whenever a callback is set.
                        if (mCallback != null && !uriList.isEmpty()) {
                            mCallback.onSuccessMultiple(uriList);
                        }
                    }

                } else {
                    if (mCallback != null) {
                        mCallback.onError("No media selected");
                    }
                    Logger.d("PhotoPickerNo media selected");
                }
            });

    }


    /**
     * Works only if the host forwards its own onActivityResult here; non-OK results, other codes
     * and a null intent are ignored without calling onError.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_PICTURE:
                    if (data != null) {
                        Uri uri = data.getData();
                        Logger.d("Gallery Uri " + uri);
                        String filePath = "";

                        try {
                            filePath = Compatibility.getPath(mContext, uri);
                            if (Utils.isEmptyString(filePath)) {
                                filePath = Compatibility.getFilePathFromURI(mContext, uri);
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                            filePath = Compatibility.getFilePathFromURI(mContext, uri);
                        }

                        if (mCallback != null && !Utils.isEmptyString(filePath)) {
                            mCallback.onSuccess(filePath);
                        }

                    }
                    break;
            }
        }
    }

    /**
     * Uses whichever contract the constructor registered; both constructors assign pickMedia, and
     * ImageOnly excludes video.
     */
    public void openImageSelection() {

            pickMedia.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());


    }

    /**
     * The fragment argument is ignored; this is the same as openImageSelection.
     */
    public void selectImage(Fragment fragment) {
        openImageSelection();
    }

    /**
     * Both arguments are ignored; single or multiple selection is fixed by which constructor was
     * used.
     */
    public void selectorImage(AppCompatActivity mContext, Boolean getMultipleSelection) {
        openImageSelection();
    }

    public void setCallback(ImagePickHelper.Callback callback) {
        this.mCallback = callback;
    }

    public interface Callback {
        void onSuccess(String filePath);
        /**
         * The default is a no-op, so single-selection callers need not override it; the raw list
         * holds String file paths.
         */
        default void onSuccessMultiple(ArrayList uris){}
        void onError(String error);
    }

}
