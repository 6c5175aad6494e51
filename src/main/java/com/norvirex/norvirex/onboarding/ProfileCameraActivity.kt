/*
 * Lets the user pick a gallery image or take a camera photo, crop it to a square, decorate it with
 * stickers and save the result as a JPEG. Both sources go through ImageFileSelector, whose success
 * callback passes the file path to startCrop. The crop result comes back in onActivityResult,
 * which loads the bitmap asynchronously and shows the sticker tray. Done draws the photo and
 * stickers onto one canvas in savePicture, and SavePicToFileTask writes it on a background thread,
 * stores the path in preferences and finishes with RESULT_OK. resultUri and currentBitmap are set
 * by the crop result and read by Done; the selector is created in onCreate and receives forwarded
 * results, permissions and saved state.
 */
package com.norvirex.norvirex.onboarding

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.FrameLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.applyEdgeToEdge
import com.norvirex.android.util.isVisible
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityProfileCameraBinding
import com.norvirex.imagefileselector.ImageFileSelector
import com.norvirex.squarecamera.stickercamera.app.camera.adapter.StickerToolRecycleAdapter
import com.norvirex.squarecamera.stickercamera.app.camera.util.EffectUtil
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.norvirex.squarecamera.util.FileUtils
import com.norvirex.squarecamera.util.ImageUtils
import com.norvirex.squarecamera.util.StringUtils
import com.norvirex.squarecamera.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.imagehelper.PictureFileUtils
import com.imagehelper.PictureMimeType
import com.orhanobut.logger.Logger
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio

import java.io.File
import java.util.Date

class ProfileCameraActivity : MultiLingualBaseActivity() {

    private var stickerAdapter: StickerToolRecycleAdapter? = null
    /**
     * Output URI of the last successful crop; Done uses it to tell "nothing picked yet" (finish)
     * apart from "cropped but bitmap still loading" (ignore the press).
     */
    private var resultUri: Uri? = null

    lateinit var binding: ActivityProfileCameraBinding

    private var mImageFileSelector: ImageFileSelector? = null

    /**
     * Set only in the asyncLoadImage callback; when non-null, Done saves, and savePicture also
     * uses it as its fallback image.
     */
    private var currentBitmap: Bitmap? = null

    /**
     * Set from the "new_user" extra; picks the analytics source on Done and the placeholder/skip
     * setup in initData.
     */
    private var isNewUser = false
    /**
     * Stays -1 unless the new-user extra path reads "extra_gender"; 1 selects the female
     * placeholder, and any other value selects the male one.
     */
    private var gender = -1

    companion object {
        /**
         * The intent carries no extras, so an activity started this way takes the existing-user
         * path in initData.
         */
        fun getStartIntent(context: Context): Intent {
            val intent = Intent(context, ProfileCameraActivity::class.java)
            return intent
        }

        fun startActivity(context: Context) {
            val intent = Intent(context, ProfileCameraActivity::class.java)
            context.startActivity(intent)
        }
        /**
         * Request code for the camera permission only; any other permission code is relayed to the
         * image selector.
         */
        const val REQUEST_CAMERA = 23
    }

    private fun bindWidgetEventHandler() {

        binding.btnFromGallery?.setOnClickListener {
            selectImageFromGallery()
        }

        binding.btnCamera?.setOnClickListener {
            checkCameraPermission()
        }

        binding.ivBack?.setOnClickListener {
           finish()
        }

        binding.ivOverlay?.setOnClickListener {
            // Tapping the overlay opens the gallery only while the gallery button is visible,
            // which stops once a crop succeeds and onActivityResult hides it.
            if (binding.btnFromGallery?.isVisible() == true) selectImageFromGallery()
        }
        binding.btnSkip?.setOnClickListener {
            try {
                FirebaseHelper.getInstance(this).logEvent("onboarding_profile_photo_skip")
            } catch (e: Exception) { e.printStackTrace() }
            // Skip reports RESULT_OK without saving any image path, the same as pressing Done with
            // nothing picked.
            setResult(Activity.RESULT_OK)
            finish()
        }
        binding.btnDone.setOnClickListener {
            // Three cases: bitmap loaded means save, and finishing waits for onPostExecute; no
            // crop yet means finish now; cropped but still loading means the press does nothing.
            if (currentBitmap != null) {
                savePicture()
                try {
                    FirebaseHelper.getInstance(this).logEvent("onboarding_profile_photo_uploaded", "source", if (isNewUser) "from_onboarding" else "from_profile")
                }catch (e: Exception) {e.printStackTrace()}
            } else if (resultUri == null) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        binding.recyclerViewSticker.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // position indexes EffectUtil.addonList, the same list setStickerData gives the
                // adapter, so the clicked item and the added sticker line up.
                stickerAdapter!!.setSelection(position)
                val addon = EffectUtil.addonList[position]

                EffectUtil.addStickerImage(binding.drawableOverlay, this@ProfileCameraActivity
                        , addon
                ) {
                }

                try {
                    // The resource entry name of the sticker id is used as its name; any failure
                    // here is caught so logging cannot stop the sticker from being placed.
                    FirebaseHelper.getInstance(this@ProfileCameraActivity).logEvent("sticker_select", *arrayOf("name", resources.getResourceEntryName(addon.id)))
                    Logger.d("CLICK >>" + resources.getResourceEntryName(addon.id))
                }catch (e: Exception) {e.printStackTrace()}
            }
        })
    }

    private fun initData() {
        // Width and height both equal the screen width, so the photo area is square like the 1:1
        // crop.
        val frameParam =
            FrameLayout.LayoutParams(UIUtils.getScreenWidth(), UIUtils.getScreenWidth())
        binding.ivProfilePic.layoutParams = frameParam

        // A new user gets a gender-based placeholder and a visible Skip button, and the early
        // return skips loading the current user's remote photo.
        intent.extras?.let {
            if (it.getBoolean("new_user", false)) {
                isNewUser = true
                // For example, extra_gender 1 shows player_female_default; a missing extra gives 0
                // and so the male placeholder.
                gender = this.intent?.extras?.getInt("extra_gender", 0) ?: 0
                if (gender == 1) binding.ivProfileDefault.setImageResource(R.drawable.player_female_default)
                else binding.ivProfileDefault.setImageResource(R.drawable.player_male_default)
                binding.btnSkip?.visible()
                return
            }
        }

        Utils.setImageFromUrl(this, NorviRex.getApp().currentUser.profilePhoto, binding.ivProfileDefault, false, false, -1, false, null, "m", "user_profile/")
    }

    private fun initPicker() {
        mImageFileSelector = ImageFileSelector(this)

        // The chosen file path, from gallery or camera, goes straight to cropping; an empty path
        // and any error are ignored.
        mImageFileSelector!!.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String?) {
                if (!Utils.isEmptyString(file)) {
                    Logger.e("mCurrentSelectFile - $file")
                    startCrop(file)
                }
            }

            override fun onError() {
            }
        })
    }

    private fun requestCameraPermission() {
        // A rationale dialog is shown first; the system request is made only when its action
        // button is tapped, and the answer returns to onRequestPermissionsResult under
        // REQUEST_CAMERA.
        Utils.showNewPermission(this, R.drawable.camera_graphic, getString(R.string.permission_title)
            , getString(R.string.camera_permission_msg), getString(R.string.im_ok)
            , getString(R.string.not_now), object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (v.id == R.id.btnAction) {
                        ActivityCompat.requestPermissions(
                            this@ProfileCameraActivity,
                            arrayOf(Manifest.permission.CAMERA),
                            REQUEST_CAMERA
                        )
                    }
                }
            }, false)
    }

    private fun takePicture() {
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.takePhoto(this, true)
        try{
            FirebaseHelper.getInstance(this).logEvent("onboarding_take_selfie")
        }catch (e: Exception) {e.printStackTrace()}

    }

    fun checkCameraPermission() {
        // With the permission already granted the photo is taken at once; otherwise the user sees
        // the rationale dialog.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            requestCameraPermission()
        } else {
            takePicture()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.d("Onctivityre result")
        // Results other than RESULT_OK, such as a cancelled crop or pick, are dropped and not
        // passed to the selector either.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                UCrop.REQUEST_CROP -> {
                    resultUri = UCrop.getOutput(data!!)
                    Logger.d("resultUri $resultUri")
                    // The bitmap arrives in a callback, but the sticker UI below is shown at once.
                    // Done pressed before the load finishes sees a null currentBitmap and is
                    // ignored until the bitmap arrives.
                    ImageUtils.asyncLoadImage(this, resultUri) {
                        currentBitmap = it

                        binding.ivProfilePic?.setImage(resultUri)
                        binding.ivProfileDefault.gone()

                        binding.drawableOverlay.visible()

                        Logger.d("final url $resultUri")
                    }
                    // The tray is shown and both source buttons hidden at once, before the bitmap
                    // callback runs, so no second pick can start from this screen.
                    binding.laySticker.visible()
                    binding.btnFromGallery.gone()
                    binding.btnCamera.gone()
                    setStickerData()
                }
                else -> mImageFileSelector?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileCameraBinding.inflate(layoutInflater)
        binding.root.applyEdgeToEdge()
        setContentView(binding.root)

        // initData must run after setContentView because it resizes and fills views from the
        // binding.
        initData()
        bindWidgetEventHandler()
        initPicker()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CAMERA -> {
                // Only one permission was requested, so exactly one result is expected; an empty
                // array, as when the request is interrupted, counts as denied.
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePicture()
                } else {
                    val errorMsg = getString(R.string.you_need_to_grant_camera_permission_to_use_camera)
                    showBottomErrorBar(this, errorMsg)
                }
                return
            }
            else -> mImageFileSelector!!.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    override fun onRestoreInstanceState(
        savedInstanceState: Bundle
    ) {
        super.onRestoreInstanceState(savedInstanceState)
        // Hands the bundle to the selector so it can restore what it wrote in onSaveInstanceState.
        mImageFileSelector?.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mImageFileSelector?.onSaveInstanceState(outState)
    }

    fun savePicture() {
        // The canvas matches the view's current size; with a 1080-pixel-wide screen, initData's
        // layout params give a 1080x1080 bitmap.
        val bitmap = Bitmap.createBitmap(binding.ivProfilePic.width, binding.ivProfilePic.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val baseRect = RectF(0f, 0f, binding.ivProfilePic.width.toFloat(), binding.ivProfilePic.height.toFloat())

        try {
            // The captured image is scaled into baseRect so it fills the whole canvas whatever its
            // own size.
            canvas.drawBitmap(binding.ivProfilePic.capture(), null, baseRect, null)
        } catch (e: InterruptedException) {
            e.printStackTrace()
            // Fall back to the loaded bitmap if the filtered capture is interrupted
            if (currentBitmap != null) canvas.drawBitmap(currentBitmap!!, null, baseRect, null)
        }

        // Stickers are drawn after the photo so they appear on top; the file write then runs off
        // the main thread.
        EffectUtil.applyOnSave(canvas, binding.drawableOverlay)
        SavePicToFileTask().execute(bitmap)
    }

    fun selectImageFromGallery() {
        mImageFileSelector?.selectImage(this)
        try{
            FirebaseHelper.getInstance(this).logEvent("onboarding_from_gallery")
        }catch (e: Exception){e.printStackTrace()}
    }

    fun setStickerData() {
        // Built only after a crop succeeds, so the sticker list has no adapter and no items to
        // click before then.
        stickerAdapter = StickerToolRecycleAdapter(
            R.layout.item_bottom_tool,
            this,
            EffectUtil.addonList
        )
        binding.recyclerViewSticker.adapter = stickerAdapter
    }

    fun startCrop(uri: String?) {
        val options = UCrop.Options()
        val mToolbarColor = ContextCompat.getColor(this, R.color.grayscale90)
        val mStatusBarColor = ContextCompat.getColor(this, R.color.grayscale90)
        val mToolbarWidgetColor = ContextCompat.getColor(this, R.color.grayscale20)
        options.setToolbarColor(mToolbarColor)
        options.setStatusBarColor(mStatusBarColor)
        options.setToolbarWidgetColor(mToolbarWidgetColor)
        options.setActiveWidgetColor(mToolbarColor)
        options.setShowCropGrid(false)
        options.setScaleEnabled(true)
        options.setCompressionQuality(90)
        options.setHideBottomControls(true)

        // A single 1:1 ratio at index 0, with the bottom controls hidden, leaves the user no way
        // to choose another ratio.
        val ratio = AspectRatio("1:1", 1f, 1f)
        options.setAspectRatioOptions(0, ratio)

        // The suffix comes from the source path, and the output name is the current time in
        // milliseconds, so each crop writes a new file in the disk cache dir.
        val suffix = PictureMimeType.getLastImgType(uri)
        // start launches the crop screen, and its result returns to onActivityResult under
        // UCrop.REQUEST_CROP.
        UCrop.of(
            Uri.fromFile(File(uri)),
            Uri.fromFile(
                File(
                    PictureFileUtils.getDiskCacheDir(
                        this
                    ),
                    System.currentTimeMillis().toString() + suffix
                )
            )
        )
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(UIUtils.getScreenWidth(), UIUtils.getScreenWidth())
            .withOptions(options)
            .start(this)
    }

    /**
     * An inner class, so onPostExecute can call setResult and finish on this activity.
     */
    inner class SavePicToFileTask : AsyncTask<Bitmap, Void, String>() {

        var bitmap: Bitmap? = null

        override fun doInBackground(vararg params: Bitmap): String? {
            try {
                bitmap = params[0]
                val savePath: String =
                    TimeUtils.dtFormat(Date(), "yyyyMMddHHmmss") + ".jpg"

                // Returns the path from saveToFile; any exception leads to null instead.
                return ImageUtils.saveToFile(FileUtils.getInst().photoSavedPath + "/" + savePath, false, bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        override fun onPostExecute(path: String?) {
            super.onPostExecute(path)
            // On a null or empty path no result is set and the activity stays open, so Done can be
            // pressed again.
            if (!StringUtils.isEmpty(path)) {
                val preferenceUtil = PreferenceUtil.getInstance(this@ProfileCameraActivity, AppConstants.CAMERA_PREF)
                // The path is stored under KEY_PROFILE_IMAGE_PATH in the CAMERA_PREF preferences
                // before the activity finishes with RESULT_OK.
                preferenceUtil.putString(AppConstants.KEY_PROFILE_IMAGE_PATH, path)

                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
