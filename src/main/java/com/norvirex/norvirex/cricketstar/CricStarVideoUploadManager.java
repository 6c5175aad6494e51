/*
 * Drives picking, recording and uploading of cricket-star media for a host activity, and reports
 * each video's outcome to that activity through CricStarMediaUploadListener. The camera, gallery,
 * video and multi-photo clicks open the matching picker or recorder, and each result is delivered
 * to the activity by request code. A video upload runs as a chain of asynchronous calls:
 * getVideoUploadUrl asks the API for an upload address and server file name, moveFile places the
 * clip under that name in the video cache folder, uploadVideo sends the bytes, and
 * uploadVideoThumb posts the thumbnail and then deletes the cached copy. Each step starts the next
 * only on success, and failure at any step ends the chain with onUploadFailure, or
 * onMediaUploadCancel for a cancelled video call. newFilePath and isVideoOrPhoto are shared state
 * that the steps overwrite, so they describe only the most recent upload.
 */
package com.norvirex.norvirex.cricketstar;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialcamera.MaterialCamera;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.CricStarMediaUploadListener;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.NorviRexS3Client;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.CricketStarVideosModel;
import com.norvirex.norvirex.scorecard.VideoThumSelectionDialogFragment;
import com.norvirex.imagefileselector.CommonUtils;
import com.norvirex.imagefileselector.ImageFileSelector;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.imagehelper.LocalMedia;
import com.orhanobut.logger.Logger;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Serves as the media-pick callback and as the thumbnail-selection callback, and is passed to
 * ProgressRequestBody as its upload-progress listener.
 */
public class CricStarVideoUploadManager implements ProgressRequestBody.UploadCallbacks, OnPhotoSelect,
        VideoThumSelectionDialogFragment.ThumbSelection {

    /**
     * Host activity; used for permissions, strings, the cache folder, and launching pickers whose
     * results it receives.
     */
    public AppCompatActivity context;
    /**
     * Stays null until a caller assigns it; onGalleryClick and takePicture return early while it
     * is null.
     */
    public ImageFileSelector mImageFileSelector;
    /**
     * Sent as cricket_star_id when an upload URL is requested, and again as the second id of the
     * thumbnail upload.
     */
    public int mediaUploadTypeId = 0;
    /**
     * Only the value CRIC_STAR_VIDEO, matched case-insensitively, lets a video move past the
     * upload-URL step and on to the thumbnail step.
     */
    public String mediaUploadType = "";
    public int uploadedMediaId = 0;
    /**
     * Null unless the host is one of the two activity types checked in the constructor; each
     * notification checks for null first.
     */
    public CricStarMediaUploadListener mediaUploadListener;
    public List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Set true when the video upload starts and false when the thumbnail upload starts.
     */
    public boolean isVideoOrPhoto;
    /**
     * Absolute path of the last file handed to uploadVideo; the no-argument deleteRecordedVideo
     * deletes it.
     */
    public String newFilePath;

    /**
     * The listener is taken from the activity only when it is CricketStarChooseVideoActivityKt or
     * CricketStarRegistrationCompletedActivityKt; any other host gets no upload notifications.
     */
    public CricStarVideoUploadManager(AppCompatActivity context,String mediaUploadType, int mediaUploadTypeId) {
        this.context = context;
        this.mediaUploadType = mediaUploadType;
        this.mediaUploadTypeId = mediaUploadTypeId;
        if(context instanceof CricketStarChooseVideoActivityKt)
            mediaUploadListener = (CricStarMediaUploadListener) context;
        else if(context instanceof CricketStarRegistrationCompletedActivityKt)
            mediaUploadListener = (CricStarMediaUploadListener) context;
    }

    @Override
    public void onCameraClick() {
        checkCameraPermission();
    }

    @Override
    public void onGalleryClick() {
        if (mImageFileSelector == null)
            return;
        // Picked images are requested at an output size of 1000 by 1000.
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.selectImage(context);
    }

    @Override
    public void onVideoClick() {
        takeVideoClip();
    }

    @Override
    public void onMultiPhotoClick() {
        openSelector();
    }

    /**
     * Requesting permission for camera access
     */
    public final void requestCameraPermission() {
        // Only a click on btnAction asks the system for CAMERA again, under request code 23;
        // clicks on any other view do nothing here.
        View.OnClickListener listener = view -> {
            if (view.getId() == R.id.btnAction) {
                // Request for camera permission once again.
                ActivityCompat.requestPermissions(context,
                        new String[]{Manifest.permission.CAMERA},
                        23);
            }
        };

        // Shows an explanation dialog rather than the bare system prompt; the system request
        // happens only through the listener above.
        Utils.showNewPermission(
                context,
                R.drawable.camera_graphic,
                context.getString(R.string.permission_title),
                context.getString(R.string.camera_permission_msg),
                context.getString(R.string.im_ok),
                context.getString(R.string.not_now),
                listener,
                false
        );
    }

    /**
     * check camera perimission
     */
    public void checkCameraPermission() {
        // Check if the Camera permission is already available.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Camera permission has not been granted.
            requestCameraPermission();
        } else {
            // Camera permissions is already available take picture.
            takePicture();
        }
    }

    /**
     * Uses the same 1000 by 1000 output size as the gallery path.
     */
    public void takePicture() {
        if (mImageFileSelector == null)
            return;
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.takePhoto(context);
    }

    public final void openSelector() {

        // Multi-photo path: the host receives the chosen images under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_style)// 主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(5)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public final void takeVideoClip() {
        // Recordings are saved in the same cache folder that getVideoUploadUrl later copies the
        // server-named file into.
        File saveDir = CommonUtils.generateExternalVideoCacheFile(context, "");

        WindowManager wm = context.getWindowManager();
        Display d = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        // Records a portrait clip at 2,048,000 bits per second video and 50,000 audio, 24 frames
        // per second, with a 15000 ms countdown and automatic submit; 6969 is the request code the
        // host receives the clip under.
        new MaterialCamera(context)
                .saveDir(saveDir)
                .showPortraitWarning(false)
                .allowRetry(false)
                .defaultToFrontFacing(false)
                .videoEncodingBitRate(1024000 * 2)
                .audioEncodingBitRate(50000)
                .countdownMillis(15000)
                .autoSubmit(true)
                .videoFrameRate(24)
                .videoPreferredAspect(4f / 3f)
                .qualityProfile(MaterialCamera.QUALITY_HIGH)
                .screenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .iconRecord(R.drawable.video_record)
                .iconStop(R.drawable.video_stop)
                .iconRearCamera(R.drawable.camera_flip)
                .iconFrontCamera(R.drawable.swap_camera)
                .labelConfirm(R.string.mcam_use_video)
                .start(6969);
    }

    /**
     * Starts a video upload by registering newFile's name, type and role with the API; the
     * response supplies the upload address, the server file name and the video id used by the
     * later steps.
     */
    public void getVideoUploadUrl(CricketStarVideosModel cricketStarVideosModel, File newFile, Bitmap bitmap) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("file_name", newFile.getName());
        jsonObject.addProperty("file_type", "video/mp4");
        jsonObject.addProperty("file_category", "CRIC_STAR_VIDEO");
        jsonObject.addProperty("cricket_star_id", mediaUploadTypeId);
        jsonObject.addProperty("role_video_id", cricketStarVideosModel.getRoleVideoId());

        Logger.d("request -- getVideoUploadUrl "+jsonObject.toString());

        Call<JsonObject> call = NorviRex.apiClient.getVideoUploadUrl(Utils.udid(context), NorviRex.getApp().getAccessToken(), jsonObject);
        // The tag includes the model's angle, so requests for videos of different angles get
        // distinct tags.
        ApiCallManager.enqueue("get_video_upload_url"+cricketStarVideosModel.getAngle(), call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Any API error ends the chain here and passes the server message to the listener.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    if(mediaUploadListener != null)
                        mediaUploadListener.onUploadFailure(cricketStarVideosModel, errorResponse.getMessage());
                    return;
                }
                Logger.d("getVideoUploadUrl response " + baseResponse);
                JsonObject jsonObject = (JsonObject) baseResponse.getData();

                try {
                    // The result is converted to org.json so the opt* getters can be used; a
                    // missing key gives an empty string, or 0 for the id.
                    JSONObject jsonObject1 =new JSONObject(jsonObject.toString());

                    String mediaUploadUrl = jsonObject1.optString("media_upload_url");
                    jsonObject1.optString("media_download_url");
                    String fileName = jsonObject1.optString("file_name");
                    int id = jsonObject1.optInt("cric_star_video_id");

                    File localDestVideoDir = CommonUtils.generateExternalVideoCacheFile(context, "");
                    // The target is named by the server's file_name, so the copy made from newFile
                    // carries that name and not the recorded one.
                    File localDestVideoFile = new File(localDestVideoDir, fileName);

                    Logger.d("upload video ---"+newFile.getParent());
                    Logger.d("upload video ---"+localDestVideoFile.exists());

                    // For any other upload type the chain stops after the address is fetched, and
                    // no upload or listener call follows.
                    if(mediaUploadType.equalsIgnoreCase("CRIC_STAR_VIDEO")){
                        try {
                            moveFile(newFile, localDestVideoFile, mediaUploadUrl, bitmap, cricketStarVideosModel, id);
                        } catch (IOException e) {
                            e.printStackTrace();
                            if(mediaUploadListener != null)
                                mediaUploadListener.onUploadFailure(cricketStarVideosModel, context.getString(R.string.upload_video_unsuccessfull));
                        }
                    }
                } catch (JSONException e) {
                    // A JSONException is only printed, and the listener receives no call.
                    e.printStackTrace();
                }
            }
        });
    }

    public final void moveFile(File src, File dest, String mediaUploadUrl, Bitmap bitmap, CricketStarVideosModel cricketStarVideosModel, int id) throws IOException {
        // On API 26 and above, src is copied to dest and kept, as the screens retry a failed
        // upload from it. uploadVideo is reached only if dest exists afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            java.nio.file.Path from = src.toPath();
            java.nio.file.Path to = dest.toPath();
            try {
                Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
                Logger.d("upload video ---"+dest.exists());
                if(dest.exists()){
                    uploadVideo(mediaUploadUrl, dest, bitmap, cricketStarVideosModel, id);
                }
            } catch (IOException ex) {
                // Rewraps the error with both paths in the message; getVideoUploadUrl catches it
                // and reports a failed upload.
                throw new IOException(
                        "Failed to move " + src + " to " + dest + " - " + ex.getMessage()
                );
            }
        } else {
            // Before API 26 the clip is renamed, so it leaves src; if src is missing or the rename
            // returns false, the method returns without uploading or throwing.
            if (src.exists()) {
                boolean isRenamed = src.renameTo(dest);
                Logger.d("TAGrenamed: " + isRenamed);
                if (isRenamed) {
                    uploadVideo(mediaUploadUrl, dest, bitmap, cricketStarVideosModel, id);
                }
            }
        }
    }

    /**
     * Sends the raw clip as video/mp4 with its byte length to mediaUploadUrl, then passes the
     * bitmap on to the thumbnail step.
     */
    public void uploadVideo(String mediaUploadUrl, File newFile, Bitmap bitmap, CricketStarVideosModel cricketStarVideosModel, int id) {
        Logger.d("request -- uploadVideo "+cricketStarVideosModel.getVideoOrder());

        // Kept so the no-argument deleteRecordedVideo can remove this exact file later.
        newFilePath = newFile.getAbsolutePath();
        isVideoOrPhoto = true;
        RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"), newFile);
        // Retrofit requires a base URL to build; the actual target is the mediaUploadUrl argument
        // given to uploadMedia.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(GlobalConstant.API_BASE_URL)
                .build();

        // Create Retrofit
        NorviRexS3Client norviRexS3Client = retrofit.create(NorviRexS3Client.class);
        // Read before the call is queued and sent as the content length alongside the body built
        // from the same file.
        long clip_size = newFile.length();
        Call<ResponseBody> call = norviRexS3Client.uploadMedia("video/mp4", clip_size, mediaUploadUrl, requestBody);
        // Unlike the API calls, this uses a plain Callback, so HTTP status is checked through
        // isSuccessful rather than an ErrorResponse.
        ApiCallManager.enqueue(cricketStarVideosModel.getAngle(), call, new Callback() {
            @Override
            public void onResponse(@NotNull Call apiCall, @NotNull Response response) {
                Logger.d("response " + response.isSuccessful());
                Logger.d("response code " + response.code());
                Logger.d("response msg " + response.message());
                Logger.d("response body " + response.body());
                if (!response.isSuccessful()) {
                    if(mediaUploadListener != null)
                        mediaUploadListener.onUploadFailure(cricketStarVideosModel, context.getString(R.string.upload_video_unsuccessfull));
                    return;
                }
                // The thumbnail is named after the uploaded file with .mp4 removed, e.g.
                // clip_7.mp4 gives clip_7.
                File thumbFile = Utils.bitmapToFile(context, bitmap,  newFile.getName().replace(".mp4",""));
                // Repeats the type check, so the thumbnail step runs only for CRIC_STAR_VIDEO.
                if(mediaUploadType.equalsIgnoreCase("CRIC_STAR_VIDEO")){
                    uploadVideoThumb(thumbFile, newFile.getName(), cricketStarVideosModel, id);
                }
            }

            @Override
            public void onFailure(@NotNull Call apiCall, @NotNull Throwable e) {
                // A cancelled call is reported as a cancellation, and any other failure as an
                // upload error.
                if (apiCall.isCanceled()) {
                    Logger.d("cancel --- " + apiCall.isCanceled());
                    if(mediaUploadListener != null)
                        mediaUploadListener.onMediaUploadCancel(cricketStarVideosModel);
                } else {
                    e.printStackTrace();
                    // Cancels the failed call before reporting it, so isCanceled is true on it
                    // afterwards.
                    apiCall.cancel();
                    if(mediaUploadListener != null)
                        mediaUploadListener.onUploadFailure(cricketStarVideosModel, context.getString(R.string.upload_video_unsuccessfull));
                }
            }
        });
    }

    /**
     * Receives thumbnail upload progress from the ProgressRequestBody built in uploadVideoThumb
     * and takes no action.
     */
    @Override
    public void onProgressUpdate(int percentage) {
    }

    /**
     * Final step of the chain: anInt is the cric_star_video_id from getVideoUploadUrl, and success
     * here is the only point where onMediaUploaded fires.
     */
    public final void uploadVideoThumb(File file, String fileName, CricketStarVideosModel cricketStarVideosModel, int anInt) {
        Logger.d("request -- uploadVideoThumb "+cricketStarVideosModel.getVideoOrder()+" "+anInt+"  "+mediaUploadTypeId);

        isVideoOrPhoto = false;
        // Passing this as the callback routes progress to onProgressUpdate.
        MultipartBody.Part photo = ProgressRequestBody.createMultipartBodyPart(file, CricStarVideoUploadManager.this);
        // Sent as a form part that marks the file as a video thumbnail.
        RequestBody mediaType = createPartFromString("CRIC_STAR_VIDEO_THUMBNAIL");
        Call<JsonObject> call = NorviRex.apiClient.uploadMedia(Utils.udid(context), NorviRex.getApp().getAccessToken(), anInt, mediaUploadTypeId, mediaType, photo);
        ApiCallManager.enqueue("upload_thumb"+cricketStarVideosModel.getAngle(), call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    if(mediaUploadListener != null)
                        mediaUploadListener.onUploadFailure(cricketStarVideosModel, errorResponse.getMessage());
                    return;
                }
                // Rebuilds the path of the server-named copy, the same cache folder plus the name
                // used for the thumbnail, and deletes it once the thumbnail is stored; the
                // original src from API 26 on is not touched.
                deleteRecordedVideo(new File(CommonUtils.generateExternalVideoCacheFile(context, ""), fileName).getAbsolutePath());

                Logger.d("response " + baseResponse);
                JSONObject jsonObject = new JSONObject();

                try {
                    // An exception thrown by the listener is caught and printed, so it does not
                    // escape the callback.
                    if(mediaUploadListener != null)
                        mediaUploadListener.onMediaUploaded(cricketStarVideosModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Deletes the file last given to uploadVideo; before any upload newFilePath is null, and new
     * File(null) throws NullPointerException.
     */
    public final void deleteRecordedVideo() {
        deleteRecordedVideo(newFilePath);
    }

    /**
     * Deletes only when the file exists, and logs the outcome either way.
     */
    private void deleteRecordedVideo(String path) {
        File myFile = new File(path);
        if(myFile.exists()) {
            boolean deleted = myFile.delete();
            Logger.e(path, " isdelete " + deleted);
        }else{
            Logger.e("NOT EXIST ", " PATH>>  "+ path);
        }
    }

    @NonNull
    public final RequestBody createPartFromString(String descriptionString) {
        // Wraps plain text as a multipart/form-data part for the thumbnail request.
        return RequestBody.create(MultipartBody.FORM, descriptionString);
    }

    /**
     * Logs the selection and does not keep the chosen bitmap; the thumbnail used by uploadVideo
     * comes from getVideoUploadUrl's bitmap argument.
     */
    @Override
    public void onThumbnailSelection(String fileName, Bitmap bitmap) {
        Logger.d("upload video --- thumb Selected");

        File myFile = new File(fileName);

    }

}
