/*
 * Runs the photo flow for one screen. selectImage asks for camera or gallery through
 * Utils.selectImage, and the choice comes back to the OnPhotoSelect methods here. The host has to
 * forward its activity results to onActivityResult and its camera permission reply to
 * onRequestPermissionsResult. Either way the image becomes a file in the cache folder match_media
 * and is sent as a multipart part named "media". The camera file's path is the only state; the
 * host passes it through onSaveInstanceState and onRestoreInstanceState so a result that arrives
 * after recreation still finds the file. The video and multi-photo choices fall back to the
 * single-photo camera and gallery paths.
 */
package com.norvirex.norvirex.scorecard

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.gson.JsonObject
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.MediaUploadListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Media
import com.orhanobut.logger.Logger
import org.json.JSONObject
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.io.File

/**
 * Adds a photo to a match (or, with isTournament, to a tournament) from the toss, innings and
 * scoring screens: the scorer takes one with the camera or picks one from the gallery, and it is
 * uploaded (other/upload with the match or tournament id). The host screen hands over its
 * activity results, permission results and saved state.
 */
class PhotoOrVideoUploadManager(
    private val activity: Activity,
    private val id: Int,
    private val isTournament: Boolean
) : OnPhotoSelect {

    /** The file the camera writes into, kept across a recreation of the host. */
    private var cameraPath: String? = null

    /** Asks camera or gallery. */
    fun selectImage() {
        Utils.selectImage(activity, this, false, null)
    }

    override fun onCameraClick() {
        // Without camera permission this only asks for it. The camera opens from
        // onRequestPermissionsResult once permission is granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), RC_CAMERA_PERMISSION)
            return
        }
        openCamera()
    }

    private fun openCamera() {
        // Files go under the app's cache directory; mkdirs does nothing if the folder already
        // exists. Names use the current time in milliseconds, so captures made in different
        // milliseconds get distinct files.
        val folder = File(activity.cacheDir, "match_media")
        folder.mkdirs()
        val file = File(folder, "match_" + System.currentTimeMillis() + ".jpg")
        // Saved before the camera starts because, with EXTRA_OUTPUT set, the result intent need
        // not carry the image or its location. onActivityResult uploads from this path.
        cameraPath = file.absolutePath
        // The camera app writes through a content URI from FileProvider with authority packageName
        // + ".provider". That provider must be declared and must cover the cache path, or
        // getUriForFile throws.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // Grants the camera app write access to this URI so it can store the picture in the file.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        try {
            activity.startActivityForResult(intent, RC_CAMERA)
        } catch (e: android.content.ActivityNotFoundException) {
            // When no app can take the picture, the failure is only logged; the user sees nothing.
            Logger.d("no camera app $e")
        }
    }

    override fun onGalleryClick() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        try {
            activity.startActivityForResult(intent, RC_GALLERY)
        } catch (e: android.content.ActivityNotFoundException) {
            Logger.d("no gallery app $e")
        }
    }

    override fun onVideoClick() {
        onCameraClick()
    }

    override fun onMultiPhotoClick() {
        onGalleryClick()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results are ignored, and so are request codes other than the two handled here,
        // so the host can forward all its results.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // If the host was recreated and the path was not restored, cameraPath is null and the
            // photo is not uploaded.
            RC_CAMERA -> cameraPath?.let { upload(File(it)) }
            // A gallery pick is first copied into the cache, so upload always works on a local
            // File.
            RC_GALLERY -> data?.data?.let { copyToCache(it)?.let { file -> upload(file) } }
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A denial, or an empty result from an interrupted request, leaves the camera closed and
        // shows no message.
        if (requestCode == RC_CAMERA_PERMISSION && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            openCamera()
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_CAMERA_PATH, cameraPath)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Falls back to the current value when the bundle holds no path, so restoring never erases
        // a path that is already set.
        cameraPath = savedInstanceState.getString(KEY_CAMERA_PATH, cameraPath)
    }

    private fun copyToCache(uri: Uri): File? = try {
        val folder = File(activity.cacheDir, "match_media")
        folder.mkdirs()
        val file = File(folder, "match_" + System.currentTimeMillis() + ".jpg")
        // When openInputStream returns null, nothing is written; the length below then reads 0 and
        // null is returned.
        activity.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        // An empty copy counts as failure, so nothing gets uploaded for it.
        if (file.length() > 0) file else null
    } catch (e: Exception) {
        Logger.d("could not read the picked photo $e")
        null
    }

    private fun upload(file: File) {
        // Stops a camera result whose file was never written.
        if (!file.exists()) return
        val part = MultipartBody.Part.createFormData("media", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        val user = NorviRex.getApp().currentUser
        val progress = Utils.showProgress(activity, true)
        // The id fills one of two slots: the match slot when isTournament is false, the tournament
        // slot otherwise, with the other slot left null.
        ApiCallManager.enqueue(
            "upload_match_media",
            NorviRex.apiClient.uploadMedia(
                Utils.udid(activity), user?.accessToken, null, null,
                if (isTournament) null else id, if (isTournament) id else null,
                part, null, null, null, null, null, null, null, null
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Hidden first so that the error and success paths both close the progress
                    // dialog.
                    Utils.hideProgress(progress)
                    if (err != null) {
                        activity.showBottomErrorBar(err.message)
                        return
                    }
                    // When data is not a JSON object this gives null. The upload still counts as a
                    // success; only the MediaUploadListener call is skipped.
                    val data = response?.data as? JsonObject
                    Logger.d("match media uploaded $data")
                    // A screen that lists the photos shows the new one.
                    if (activity is MediaUploadListener && data != null) {
                        activity.onMediaUploaded(Media(JSONObject(data.toString())))
                    }
                    activity.showBottomSuccessBar(activity.getString(R.string.photo_uploaded))
                }
            })
    }

    /**
     * onActivityResult acts on these request codes alone, so the host must not reuse them for its
     * own requests.
     */
    companion object {
        const val RC_CAMERA = 4101
        const val RC_GALLERY = 4102
        const val RC_CAMERA_PERMISSION = 4103
        private const val KEY_CAMERA_PATH = "photo_or_video_camera_path"
    }
}
