/*
 * Lets the user pick one or more images, crop them, give each a caption and post them one by one
 * as status uploads. Picker results go to the crop screen, and cropped results come back through
 * onActivityResult into selectList. selectList feeds both the thumbnail strip and the full-size
 * pager, and two listeners keep these on the same item. Sending from any page starts a chain: each
 * successful upload removes the head of selectList and starts the next, and the activity finishes
 * with RESULT_OK once the list is empty. Two flags, addImageFromPlus and isEditCroping, tell each
 * crop result whether to replace the list, append to it or overwrite the current item.
 */
package com.norvirex.norvirex.addstory

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddPhotosStatusBinding
import com.norvirex.norvirex.model.AddStorySettingForGround
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.imagefileselector.ImageFileSelector
import com.imagehelper.LocalMedia
import com.imagehelper.PictureMimeType
import com.orhanobut.logger.Logger
import com.yalantis.ucrop.UCropMulti

import java.io.File

import org.json.JSONObject

/**
 * The intent may carry ground settings and slot data, and both are optional. Every use of them
 * here falls back to a default when they are absent.
 */
class ActivityAddPhotoStatusKt : BaseActivity() {
    private lateinit var binding: ActivityAddPhotosStatusBinding
    /**
     * Thumbnail adapter. It stays null until the first crop result arrives, and onActivityResult
     * uses that null to choose between building both adapters and only refreshing them.
     */
    var addPhotoStatusMediaAdapter: AddPhotoStatusMediaAdapter? = null
    private var mImageFileSelector: ImageFileSelector? = null
    var addStorySettingForGround: AddStorySettingForGround? = null
    /**
     * True when the next crop result should be added to selectList instead of replacing its
     * contents. The plus icon and the crop menu item set it, and nothing in this class sets it
     * back to false.
     */
    private var addImageFromPlus: Boolean = false
    /**
     * True only for a crop started from the crop menu item, so that the result overwrites the
     * image on the current pager page instead of being appended. The plus icon resets it to false.
     */
    private var isEditCroping: Boolean = false
    /**
     * Read from the intent, and only its ground id is used, sent with each upload.
     */
    private var slotPerDayData: SlotPerDayData? = null
    private var imagePagerAdapter: ImagePagerAdapter? = null
    /**
     * Body of the latest successful upload response; its "message" is shown in the final toast.
     */
    private var jsonObject: JSONObject? = null
    /**
     * Backs the pager pages and sets the upload order: uploads take item 0 and remove it on
     * success.
     */
    private val selectList = ArrayList<LocalMedia>()
    /**
     * Progress dialog shared across the whole upload chain. The send button sets it, and it is
     * hidden on an error or when the list drains.
     */
    private var dialog: Dialog? = null

    /**
     * Runs the base back behaviour and then also calls Utils.finishActivitySlide; the cancel
     * button and the toolbar home item both route here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Utils.finishActivitySlide(this)
    }

    /**
     * initData must read the settings before initPicker runs, since the picker's image limit comes
     * from them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddPhotosStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCustomTheme()
        initData()
        initPicker()
        bindWidgetEventHandler()
    }

    /**
     * Keeps the pager and the thumbnail strip in step: a swipe marks the matching thumbnail, and a
     * tap on a thumbnail moves the pager.
     */
    private fun bindWidgetEventHandler() {
        binding.viewPagerImages.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                addPhotoStatusMediaAdapter?.setSelectedPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        binding.recyclerViewImages.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?, view: View?,
                position: Int
            ) {
                // Tapping thumbnail 2, for example, moves the pager to page 2 and highlights that
                // thumbnail.
                binding.viewPagerImages.currentItem = position
                addPhotoStatusMediaAdapter?.setSelectedPosition(position)
            }
        })
        binding.btnCancel.setOnClickListener {
            onBackPressed()
        }
        // With isEditCroping false, the crop result from this pick is appended to the current set
        // and does not overwrite the current page.
        binding.imgAddIcon.setOnClickListener {
            addImageFromPlus = true
            isEditCroping = false
            mImageFileSelector?.selectImage(this)
        }
    }

    private fun initData() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.update_status)
        val addStorySetting = intent.hasExtra("market_place_setting_data")
        if (addStorySetting) {
            this.addStorySettingForGround =
                intent.extras?.get("market_place_setting_data") as AddStorySettingForGround?
        }
        // Extras are read with a nullable cast, so a missing value leaves the field null and the
        // defaults apply.
        if (intent.hasExtra("extra_all_slot_data")) {
            slotPerDayData =
                intent.extras?.get("extra_all_slot_data") as SlotPerDayData?
        }
        mImageFileSelector?.selectImage(this)
    }

    /**
     * Builds the selector with the image limit (5 when no settings arrived), sends every result to
     * Utils.startCrop, and then opens the picker straight away.
     */
    fun initPicker() {
        mImageFileSelector = ImageFileSelector(
            this,
            addStorySettingForGround?.availableStoryCount ?: 5
        )
        mImageFileSelector?.setCallback(object : ImageFileSelector.Callback {
            // A single path is wrapped in a one-item list, because startCrop takes a list; an
            // empty path is ignored.
            override fun onSuccess(file: String?) {
                if (!Utils.isEmptyString(file)) {
                    val selectList = arrayListOf<String>()
                    selectList.add(file ?: "")
                    Utils.startCrop(this@ActivityAddPhotoStatusKt, selectList)
                    Logger.e("mCurrentSelectFile - $file")
                }
            }

            override fun onSuccessMultiple(selectedImages: ArrayList<*>?) {
                Logger.d("selected files ${selectedImages?.size}")
                Utils.startCrop(this@ActivityAddPhotoStatusKt, selectedImages as ArrayList<String>)
            }

            // A picker error closes the screen without setting a result.
            override fun onError() {
                Logger.d("error in image picker")
                finish()
            }
        })
        mImageFileSelector?.selectImage(this)
    }

    /**
     * The list changes only on RESULT_OK with request code 609. A cancel with request code 188
     * logs an event and may close the screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picked pictures come back through the selector, which hands them to the crop.
        mImageFileSelector?.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (requestCode == 609) {
                Logger.d("DATA CROPER")
                val resultList = UCropMulti.getOutput(data!!)
                if (resultList != null) {
                    // The first pick (addImageFromPlus false) replaces the whole list; later picks
                    // keep the existing items.
                    if (!addImageFromPlus) {
                        selectList.clear()
                    }
                    for (item in resultList) {
                        val mediaData = LocalMedia()
                        val mimeType =
                            PictureMimeType.createImageType(item.path)
                        mediaData.isCut = true
                        mediaData.path = item.path
                        mediaData.cutPath = item.cutPath
                        mediaData.compressPath = item.cutPath
                        mediaData.pictureType = mimeType
                        mediaData.height = item.imageHeight
                        mediaData.width = item.imageWidth
                        // In edit mode the result replaces the item on the current page and keeps
                        // its caption. For example, cropping page 1 of three leaves three items,
                        // with the new image at index 1.
                        if (isEditCroping) {
                            mediaData.caption = selectList[binding.viewPagerImages.currentItem].caption
                            selectList[binding.viewPagerImages.currentItem] = mediaData
                        } else {
                            selectList.add(mediaData)
                        }
                    }

                    // The adapters exist after the first result, so later results only refresh
                    // them. offscreenPageLimit follows the item count so that every page stays
                    // built.
                    if (addPhotoStatusMediaAdapter != null) {
                        addPhotoStatusMediaAdapter?.setNewData(selectList)
                        imagePagerAdapter?.notifyDataSetChanged()
                        binding.viewPagerImages.offscreenPageLimit =
                            imagePagerAdapter?.count ?: 1
                    } else {
                        initAdapter(selectList)
                    }
                    invalidateOptionsMenu()
                    // Hides the plus icon once the limit is reached. With availableStoryCount 3
                    // and three images it is GONE; with no settings the threshold is 0, so the
                    // icon is always hidden.
                    binding.imgAddIcon.visibility =
                        if (selectList.size >= addStorySettingForGround?.availableStoryCount ?: 0) View.GONE else View.VISIBLE
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 188) {
            try {
                FirebaseHelper.getInstance(this)
                    .logEvent("market_add_post_cancel", "cancelledFrom", this.javaClass.simpleName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A cancel with nothing selected yet leaves the screen, while already collected images
            // keep it open. A Firebase exception is caught so it cannot stop this step.
            if (selectList.isEmpty()) Utils.finishActivitySlide(this)
        }
    }

    /**
     * The thumbnail adapter gets the list passed in, while the pager always reads this.selectList.
     * onActivityResult passes that same field.
     */
    fun initAdapter(selectList: java.util.ArrayList<LocalMedia>?) {
        addPhotoStatusMediaAdapter = selectList?.let {
            AddPhotoStatusMediaAdapter(
                R.layout.raw_media_ground_status,
                selectList
            )
        }
        binding.recyclerViewImages.adapter = addPhotoStatusMediaAdapter
        imagePagerAdapter = ImagePagerAdapter(this, this.selectList)
        binding.viewPagerImages.adapter = imagePagerAdapter
        binding.viewPagerImages.offscreenPageLimit = imagePagerAdapter?.count ?: 1
    }

    /**
     * Builds one page per item of mediaArrayList, each with the image, a caption field and a send
     * button.
     */
    inner class ImagePagerAdapter(
        context: Context,
        val mediaArrayList: ArrayList<LocalMedia>
    ) : PagerAdapter() {
        private val context: Context

        init {
            this.context = context
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return mediaArrayList.size
        }

        /**
         * POSITION_NONE makes every notifyDataSetChanged drop and rebuild all pages. Removals,
         * in-place crops and upload drains therefore show at once, and each page's captured
         * position matches the list again.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val obj = mediaArrayList[position]

            val view =
                LayoutInflater.from(context).inflate(R.layout.raw_pager_image, container, false)
            val imageView = view.findViewById<ImageView>(R.id.img_bg)

            val edtChat = view.findViewById<EditText>(R.id.edtChat)
            val btnSend = view.findViewById<AppCompatImageView>(R.id.ivSend)

            // A captionLimit of 100, for example, stops typing at 100 characters; with no settings
            // the limit is 280.
            edtChat.filters =
                arrayOf<InputFilter>(
                    InputFilter.LengthFilter(
                        addStorySettingForGround?.captionLimit ?: 280
                    )
                ) // caption length limit from the ground settings
            // An item without a compressPath shows a fixed placeholder drawable.
            if (Utils.isEmptyString(obj.compressPath)) {
                imageView.setImageResource(R.drawable.about)
            } else {
                Utils.setImageFromUrl(
                    context,
                    obj.compressPath,
                    imageView,
                    true,
                    false,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }
            // setText runs before the watcher is attached, so restoring the saved caption does not
            // trigger it.
            edtChat.setText(obj.caption)
            edtChat.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Each keystroke writes the caption into the item at this page's position, and
                    // the upload later reads it from that same item.
                    mediaArrayList[position].caption = edtChat.text.toString()
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            // The send button on any page uploads the whole list, not just that page's image.
            btnSend.setOnClickListener {
                setDialog(Utils.showProgress(this@ActivityAddPhotoStatusKt, true))
                checkIsUploadMedia()
            }

            container.addView(view)
            return view
        }
    }

    /**
     * Sends one image and its caption as multipart parts. On success it drops the head of
     * selectList and hands back to checkIsUploadMedia for the next item; on an error it stops the
     * chain.
     */
    fun bmgStoryWithPhotoCaption(mediaFile: String?, caption: String) {
        Logger.d("Profile pic file path: %s", mediaFile)
        // Shows progress again only when a dialog exists but is hidden, as after an earlier
        // failure. When there is no dialog yet, none is created here.
        if (dialog != null && !dialog!!.isShowing) {
            dialog = Utils.showProgress(this, true)
        }
        val media = ProgressRequestBody.createMultipartBodyPart(File(mediaFile), null)
        val photoCaption = ProgressRequestBody.createMultipartBodyPartString(
            "photo_caption_text",
            caption
        )

        // Tagged "upload_media"; the ground id falls back to -1 when no slot data arrived.
        ApiCallManager.enqueue(
            "upload_media",
            NorviRex.apiClient.bmgStoryWithPhotoCaption(
                Utils.udid(this), NorviRex.getApp().accessToken,
                media,
                photoCaption,
                slotPerDayData?.bookingAppGroundId ?: -1
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // A failed upload stops here with its error shown: it and the images after it
                    // stay on the screen to be sent again, and those already posted are gone.
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        Utils.hideProgress(dialog)
                        Utils.showToast(this@ActivityAddPhotoStatusKt, errorResponse.message, 1, false)
                        addPhotoStatusMediaAdapter?.notifyDataSetChanged()
                        invalidateOptionsMenu()
                    } else {
                        Logger.d("JSON $baseResponse")
                        // The size check keeps an already empty list from throwing before the
                        // chain checks it again.
                        if (selectList.size > 0)
                            selectList.removeAt(0)
                        setJsonObject(baseResponse?.jsonObject)
                        checkIsUploadMedia()
                    }
                }
            })
    }

    /**
     * Uploads run one at a time from the head of selectList. Each successful response removes item 0 and
     * calls back here (the pager is told of each removal), so the list drains to empty unless one fails. Only then is the
     * progress hidden and the activity finished with RESULT_OK.
     */
    fun checkIsUploadMedia() {
        imagePagerAdapter?.notifyDataSetChanged() // the pager shows selectList, which the uploads drain
        if (selectList.isNotEmpty()) {
            bmgStoryWithPhotoCaption(
                selectList?.get(0)?.compressPath,
                selectList?.get(0)?.caption ?: ""
            )
        } else {
            Utils.hideProgress(dialog)
            // The toast uses the stored response's "message" when there is one; otherwise null is
            // passed.
            if (jsonObject != null) {
                Utils.showToast(this, jsonObject!!.optString("message"), 2, true)
            } else {
                Utils.showToast(this, null, 2, true)
            }
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_crop_delete, menu)
        val menuItem = menu.findItem(R.id.action_delete)
        // Delete shows only with two or more images, so the last image cannot be removed. Each
        // invalidateOptionsMenu call after a list change re-runs this check.
        menuItem.isVisible = this.selectList.size > 1
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_crop) {
            // With both flags set, the crop result replaces the current page's image and the list
            // is not cleared.
            isEditCroping = true
            addImageFromPlus = true
            val cropList = arrayListOf<String>()
            selectList.get(binding.viewPagerImages.currentItem)?.compressPath?.let { cropList.add(it) }
            Utils.startCrop(this, cropList)
        } else if (item.itemId == R.id.action_delete) {
            // Removes the current page's item from the thumbnail adapter's data, then refreshes
            // both views, the plus icon and the menu.
            addPhotoStatusMediaAdapter?.data?.removeAt(binding.viewPagerImages.currentItem)
            addPhotoStatusMediaAdapter?.notifyItemRemoved(binding.viewPagerImages.currentItem)
            imagePagerAdapter?.notifyDataSetChanged()
            binding.imgAddIcon.visibility =
                if (selectList.size >= addStorySettingForGround?.availableStoryCount ?: 0) View.GONE else View.VISIBLE
            invalidateOptionsMenu()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Cancels the calls under these two tags once the screen stops.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getMarketPlaceFormData")
        ApiCallManager.cancelCall("removePhotoFromPost")
    }

    /**
     * The send button calls this before the chain starts, so the error and completion paths have a
     * dialog to hide.
     */
    fun setDialog(dialog: Dialog?) {
        this.dialog = dialog
    }

    fun setJsonObject(jsonObject: JSONObject?) {
        this.jsonObject = jsonObject
    }
}
