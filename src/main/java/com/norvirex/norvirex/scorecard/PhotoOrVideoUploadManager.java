package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.imagefileselector.ImageFileSelector;
import com.norvirex.norvirex.MediaUploadListener;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Media;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import okhttp3.MultipartBody;

/**
 * Adds a photo to a match (toss, innings start, scoreboard) or a tournament: asks for the camera or
 * the gallery, then uploads the picture against it. A screen that lists the photos
 * (MediaUploadListener) shows the new one.
 */
public class PhotoOrVideoUploadManager implements OnPhotoSelect {
    public AppCompatActivity activity;
    public int id;
    public boolean isTournament;
    public ImageFileSelector imageFileSelector;

    public PhotoOrVideoUploadManager(AppCompatActivity activity, int id, boolean isTournament) {
        this.activity = activity;
        this.id = id;
        this.isTournament = isTournament;
        imageFileSelector = new ImageFileSelector(activity);
        imageFileSelector.setOutPutImageSize(1000, 1000);
        imageFileSelector.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String file) {
                if (!Utils.isEmptyString(file)) {
                    uploadMedia(file);
                }
            }

            @Override
            public void onError() {
                CommonUtilsKt.showBottomErrorBar(activity, activity.getString(R.string.no_data));
            }
        });
    }

    public void selectImage() {
        if (NorviRex.getApp().isGuestUser()) {
            Utils.showToast(activity, activity.getString(R.string.please_login_msg), 3, false);
            return;
        }
        Utils.selectImage(activity, this, false, activity.getString(R.string.menu_take_photo));
    }

    @Override
    public void onCameraClick() {
        imageFileSelector.takePhoto(activity);
    }

    @Override
    public void onGalleryClick() {
        imageFileSelector.selectImage(activity);
    }

    @Override
    public void onVideoClick() {
    }

    @Override
    public void onMultiPhotoClick() {
    }

    public void uploadMedia(String path) {
        MultipartBody.Part filePart = ProgressRequestBody.createMultipartBodyPart(new File(path), null);
        final Dialog dialog = Utils.showProgress(activity, true);
        ApiCallManager.enqueue("upload_match_media", NorviRex.apiClient.uploadMedia(Utils.udid(activity), NorviRex.getApp().getAccessToken(),
                null, null, isTournament ? null : id, isTournament ? id : null, filePart, null, null, null, null, null, null, null, null), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (errorResponse != null) {
                    Logger.d("upload_match_media err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(activity, errorResponse.getMessage());
                    return;
                }
                try {
                    JsonObject data = (JsonObject) baseResponse.getData();
                    JSONObject jsonObject = new JSONObject(data == null ? "{}" : data.toString());
                    if (activity instanceof MediaUploadListener) {
                        Media media = new Media(jsonObject.optInt("media_id"), "image", jsonObject.optString("url"));
                        ((MediaUploadListener) activity).onMediaUploaded(media);
                    }
                    CommonUtilsKt.showBottomSuccessBar(activity, "", jsonObject.optString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        imageFileSelector.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        imageFileSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onSaveInstanceState(Bundle outState) {
        imageFileSelector.onSaveInstanceState(outState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        imageFileSelector.onRestoreInstanceState(savedInstanceState);
    }
}
