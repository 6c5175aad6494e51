/*
 * Runs a screen for registering a new service provider or updating an existing one. The screen has
 * a form, a logo picker, a grid of cover images and a two-step save. onCreate wires the widgets,
 * the image picker and the city autocomplete, then checkIsEdit reads intent extras to choose the
 * create or edit flow; the edit flow fills the form from the server. Save runs validateFields,
 * posts the form as JSON, then chains checkLogoAndUpload, uploadPhoto and checkIsUploadCoverMedia
 * so images upload one at a time. The shared dialog field holds the progress dialog that this
 * chain closes, and isForLogo routes each picked image to the logo or to the cover list.
 */
package com.norvirex.norvirex.booking

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddOtherServiceProviderBinding
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.EcoSystemModel
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.model.OtherServiceProviderModel
import com.norvirex.norvirex.scorecard.MediaAdapter
import com.norvirex.norvirex.scorecard.SlideshowDialogFragment
import com.norvirex.norvirex.tournament.TextEditorActivity
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.yalantis.ucrop.UCropMulti
import java.io.File
import java.util.Date
import org.json.JSONObject

/**
 * Also serves as the OnPhotoSelect listener, so the camera and gallery choices from the picker
 * sheet come back to onCameraClick and onGalleryClick here.
 */
class AddUpdateOtherServiceProviderActivityKt : BaseActivity(), OnPhotoSelect {
    /**
     * Both flags start true for a new provider, are set false in the edit flow, and become true
     * again when a cropped image arrives. checkLogoAndUpload and checkIsUploadCoverMedia upload
     * only while the matching flag is true.
     */
    var isLogoUpdated = true
    var isCoverUpdated = true
    var mCurrentSelectFile: File? = null
    var mImageFileSelector: ImageFileSelector? = null
    var grounds = ArrayList<Any>()
    var cameraGranted = false
    /**
     * Holds the local crop output paths. In the create flow validateFields refuses to save while
     * either path is empty.
     */
    var logoImagePath = ""
    var covorImagePath = ""
    /**
     * Set to true when the round logo icon is tapped and to false when the add tile in the grid is
     * tapped. initPicker reads it to pick the crop ratio, and the crop branch of onActivityResult
     * reads it to decide where the result goes.
     */
    private var isForLogo = false
    lateinit var binding: ActivityAddOtherServiceProviderBinding
    internal var dialog: Dialog? = null
    var startdate = Date()
    var endDate = Date()
    /**
     * Stays 0 for a new provider, so the save request sends update_id 0. After a successful save
     * it takes the id from the response: optInt gives 0 if the key is missing, and -1 is used when
     * there is no JSON at all.
     */
    internal var providerId = 0
    /**
     * A value of 0 means no city has been resolved yet. It is filled from the loaded details, from
     * an autocomplete pick, or by matching the typed text at save time.
     */
    var cityId = 0
    var cities: ArrayList<City> = ArrayList()
    /**
     * Both default to 10 and are replaced by the per-country limits when those are found.
     * maxLength also caps typing through an InputFilter, so with a maximum of 10 and a minimum of
     * 8, a 9-digit number passes validation and an 11th digit cannot be typed.
     */
    var maxLength = 10
    var minLength = 10

    /**
     * Becomes true only after the provider details load successfully. From then on validateFields
     * no longer requires new logo or cover paths.
     */
    internal var isEditFlow = false
    var mediaAdapter: MediaAdapter? = null
    /**
     * Holds the image grid's items. checkIsUploadCoverMedia uses it as a queue during save and
     * removes its head as each entry is handled, so the list is empty once the save chain
     * finishes.
     */
    var uploadMediaList: MutableList<Media>? = ArrayList()
    /**
     * Both come first from the intent and are then overwritten by the loaded details. Only when
     * both are 1 does the success alert use the published message.
     */
    internal var isPublished = 0
    internal var isActive = 0

    private var presentEcosystemModel: EcoSystemModel? = null

    /**
     * The binding must be inflated before any setup step touches views. checkIsEdit runs last
     * because it builds the media adapter and may start the details request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddOtherServiceProviderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        bindWidgetEventHandler()
        initPicker()
        setAdapterForCityTown()

        checkIsEdit()
    }

    /**
     * The about field cannot be typed into directly. A decoration change on it opens
     * TextEditorActivity instead, and the edited HTML comes back through onActivityResult.
     */
    private fun bindWidgetEventHandler() {
        binding.edtAbout.setPadding(10, 8, 10, 10)
        binding.edtAbout.setPlaceholder(getString(R.string.about_other_service_provider))
        binding.edtAbout.setEditorHeight(100)
        binding.edtAbout.setInputEnabled(false)
        binding.edtAbout.setOnDecorationChangeListener { _, _ ->
            Logger.e("onStateChangeListener ")
            openEditor()
        }

        binding.imgCircleIcon.setOnClickListener {
            isForLogo = true
            selectImage(getString(R.string.add_tournament_banner))
        }

        // Guest users get neither the form nor the save button. Signed-in users get their name and
        // mobile number filled in, and a phone length filter based on their country.
        if (NorviRex.getApp().isGuestUser) {
            binding.tournamentScrollView.visibility = View.GONE
            binding.btnSave.visibility = View.GONE
        } else {
            var currentUser = NorviRex.getApp().currentUser
            binding.etContactPersonName.setText(currentUser?.name)
            binding.etProviderNumber.setText(currentUser.mobile)

            val mobileLength =
                NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(currentUser.countryId)
            if (mobileLength != null) {
                maxLength = mobileLength.mobileMaxLength
                minLength = mobileLength.mobileMinLength
            }
            var fArray: Array<InputFilter> = arrayOf(InputFilter.LengthFilter(maxLength))

            binding.etProviderNumber.filters = fArray
            binding.tournamentScrollView.visibility = View.VISIBLE
            binding.btnSave.visibility = View.VISIBLE
        }

        binding.btnSave.setOnClickListener {
            if (validateFields()) {
                registerStreamProviderApi()
            }
        }

        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                // The item with mediaId -1 is the add tile that addDefaultMedia keeps at the end
                // of the grid. Tapping it picks a cover image; tapping any other item opens a
                // slideshow of the adapter's whole list, starting at that position.
                if ((mediaAdapter?.data?.get(i) as Media).mediaId == -1) {
                    isForLogo = false
                    selectImage(getString(R.string.add_tournament_banner))
                } else {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("images", mediaAdapter?.data as ArrayList<out Parcelable>)
                    bundle.putInt("position", i)
                    bundle.putBoolean("isShare", true)
                    val ft = supportFragmentManager.beginTransaction()
                    val newFragment = SlideshowDialogFragment.newInstance()
                    newFragment.arguments = bundle
                    newFragment.show(ft, "slideshow")
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                super.onItemChildClick(adapter, view, i)
                // The only child view handled is the delete icon, which asks for confirmation
                // before anything is removed.
                when (view!!.id) {
                    R.id.ivDelete -> {
                        showRemoveConfirmation((mediaAdapter?.data?.get(i) as Media).mediaId, i)
                    }
                }
            }

        })
    }

    /**
     * Edit mode needs an ecosystemId extra greater than 0. It turns off both update flags so that
     * unchanged images are not uploaded again, then loads the details, and the media grid is built
     * once they arrive. Otherwise the grid is built here, but only when an ecosystemData extra is
     * present, and delete icons stay hidden because nothing is on the server yet.
     */
    private fun checkIsEdit() {
        if (intent.hasExtra("ecosystemId") && intent.getIntExtra("ecosystemId", 0) > 0) {
            providerId = intent.getIntExtra("ecosystemId", 0)
            isPublished = intent.getIntExtra("extra_is_published", 0)
            isActive = intent.getIntExtra("extra_is_active", 0)
            presentEcosystemModel = intent.extras?.get("ecosystemData") as EcoSystemModel?
            title = getString(R.string.title_update).plus(" ").plus(presentEcosystemModel?.title)
            binding.btnSave.text = getString(R.string.title_update)
            isLogoUpdated = false
            isCoverUpdated = false
            binding.ilYoutubeLink.hint = getString(R.string.youtube_channel_optional)
            getOtherServiceProviderDetails()
        } else {
            if (intent.hasExtra("ecosystemData")) {
                presentEcosystemModel = intent.extras?.get("ecosystemData") as EcoSystemModel?
                title = "Register ".plus(presentEcosystemModel?.title)

                binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
                mediaAdapter = MediaAdapter(R.layout.raw_media, uploadMediaList)
                mediaAdapter?.showDelete = false
                mediaAdapter?.isAddOption = true
                // Appends the trailing add tile so the empty grid still offers a way to add
                // images.
                addDefaultMedia()
                mediaAdapter?.bucket = "live_stream_provider_cover/"
                binding.recyclerView.adapter = mediaAdapter
            }
        }
    }

    /**
     * On error the failure is only logged, the progress dialog closes and the form stays empty. On
     * success the JSON is mapped to OtherServiceProviderModel and isEditFlow is set, which relaxes
     * the image checks in validateFields.
     */
    fun getOtherServiceProviderDetails() {
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getOtherServiceProviderDetails",
            NorviRex.apiClient.getOtherServiceProviderDetails(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                providerId
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {
                    Utils.hideProgress(dialog)

                    if (err != null) {
                        Logger.d("getOtherServiceProviderDetails $err")
                    } else {
                        Logger.d("getOtherServiceProviderDetails $resp")

                        val response: JSONObject? = resp?.jsonObject
                        val data =
                            Gson().fromJson(response.toString(), OtherServiceProviderModel::class.java)
                        isEditFlow = true

                        Utils.setImageFromUrl(
                            this@AddUpdateOtherServiceProviderActivityKt,
                            data.logo,
                            binding.imgCircleIcon,
                            false,
                            false,
                            -1,
                            false,
                            null,
                            "s",
                            "live_stream_provider_logo/"
                        )

                        binding.etCompanyName.setText(data.name)
                        binding.etAddress.setText(data.address)
                        binding.atCity.setText(data.cityName)
                        // A missing city id becomes 0. registerStreamProviderApi then tries to
                        // match the city name shown in the field.
                        cityId = data.cityId ?: 0
                        binding.edtAbout.html = data.aboutUs
                        binding.etProviderNumber.setText(data.mobile)
                        binding.etContactPersonName.setText(data.contactPersonName)
                        binding.etYoutubeLink.setText(data.youtubeLink)
                        binding.etFacebookLink.setText(data.facebookLink)
                        isActive = data.isActive ?: 0
                        isPublished = data.isPublish ?: 0
                        // The server's media list replaces the local one. At save time
                        // checkIsUploadCoverMedia skips any entry whose URL contains "http"
                        // instead of uploading it again.
                        uploadMediaList = data.marketPlaceMedia

                        binding.recyclerView.layoutManager = GridLayoutManager(this@AddUpdateOtherServiceProviderActivityKt, 3)
                        mediaAdapter = MediaAdapter(R.layout.raw_media, uploadMediaList)
                        // Delete icons are shown here because these items exist on the server;
                        // showRemoveConfirmation then deletes them through the API.
                        mediaAdapter?.showDelete = true
                        mediaAdapter?.isAddOption = true
                        addDefaultMedia()
                        mediaAdapter?.bucket = "live_stream_provider_cover/"
                        binding.recyclerView.adapter = mediaAdapter
                    }
                }
            })
    }

    /**
     * Sends the current HTML so the editor opens with the existing text. The result comes back
     * under REQUEST_TEXT_EDITOR.
     */
    private fun openEditor() {
        val intent = Intent(this, TextEditorActivity::class.java)
        intent.putExtra("extra_editor_text", binding.edtAbout.html)
        intent.putExtra("activity_title", getString(R.string.describe_your_tournament))
        startActivityForResult(intent, REQUEST_TEXT_EDITOR)
        Utils.activityChangeAnimationSlide(this, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results other than RESULT_OK are ignored for every request code, so a cancelled picker
        // result never reaches mImageFileSelector.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_TEXT_EDITOR) {
                val html: String
                // The about text changes only when the editor returns the extra; otherwise the old
                // HTML stays.
                if (data != null && data.hasExtra("extra_editor_text")) {
                    html = data.extras?.getString("extra_editor_text", "") ?: ""
                    binding.edtAbout.html = html
                }
            } else if (requestCode == 609) {
                // result of the multi crop screen
                Logger.d("DATA CROPER")
                val resultUriList = UCropMulti.getOutput(data!!)

                val images = resultUriList
                images?.let { uriList ->
                    for (cutInfo in uriList) {
                        // A logo result replaces the single logo path, so with several crop
                        // outputs the last one wins. Each cover result becomes a new grid item.
                        if (isForLogo) {
                            isLogoUpdated = true
                            logoImagePath = cutInfo.cutPath
                            binding.imgCircleIcon.visibility = View.VISIBLE
                            Utils.setImageFromUrl(this, cutInfo.cutPath, binding.imgCircleIcon, true, true, -1, true, File(logoImagePath), "", "")
                        } else {
                            isCoverUpdated = true
                            covorImagePath = cutInfo.cutPath
                            mediaAdapter?.let {
                                // Removes the last adapter entry, which is the add tile, before
                                // adding the new image. addDefaultMedia then puts a tile back at
                                // the end, so the tile stays last.
                                mediaAdapter?.data?.removeAt(mediaAdapter?.data?.size?.minus(1)!!)
                                val media = Media()
                                media.mediaUrl = cutInfo.cutPath
                                media.mediaType = "image"
                                media.isPhoto = 1
                                // Skipped when uploadMediaList already holds an equal Media, as
                                // judged by Media's equals.
                                if (!uploadMediaList?.contains(media)!!) {
                                    uploadMediaList?.add(media)
                                }
                                mediaAdapter?.notifyDataSetChanged()
                                addDefaultMedia()
                            }
                        }
                    }
                }
            } else {
                // Any other request code goes to the file selector, which turns camera or gallery
                // results into its Callback in initPicker.
                mImageFileSelector?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Finishes without calling setResult, so the caller gets the default RESULT_CANCELED.
     */
    override fun onBackPressed() {
        Utils.finishActivitySlide(this)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * With no cities stored, it clears the stored sync time to 0, enqueues the metadata job and
     * shows a progress dialog. It then waits for the "intent_action_metadata_sync" broadcast, and
     * SyncReceiver calls this method again. If the cities are still empty then, the job is
     * enqueued once more and the same receiver is reused.
     */
    private fun setAdapterForCityTown() {
        val list: MutableList<City> = NorviRex.getApp().database.cities
        if (list.size == 0) {
            val prefs = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            prefs.putLong("sync_date_time", 0L)
            val syncIntent = Intent(this, MetaDataIntentJobService::class.java)
            MetaDataIntentJobService.enqueueWork(this, syncIntent)
            dialog = Utils.showProgress(this, getString(R.string.loadin_meta_data), false)

            // Registered at most once. onDestroy unregisters it and clears the field.
            if (receiver == null) {
                receiver = SyncReceiver()
                LocalBroadcastManager.getInstance(this)
                    .registerReceiver(receiver!!, IntentFilter("intent_action_metadata_sync"))
            }

        } else {
            cities = ArrayList(list)
            var groundCity = arrayOfNulls<String>(list.size)
            for (n in list.indices) {
                groundCity[n] = list[n].cityName
            }
            // Create an ArrayAdapter
            val adapter: ArrayAdapter<*> = ArrayAdapter(this, R.layout.raw_autocomplete_city_item, groundCity)
            // Suggestions appear only after two characters are typed.
            binding.atCity.setThreshold(2)
            binding.atCity.setAdapter(adapter)

            // The picked name is compared case-insensitively against every city, and the loop does
            // not stop at the first match. If two cities share a name, the last one in the list
            // sets cityId.
            binding.atCity.setOnItemClickListener { parent, view, position, id ->
                for (city in list) {
                    val selectedItem: String = adapter.getItem(position) as String
                    if (selectedItem.equals(city.cityName, true)) {
                        cityId = city.pkCityId
                        val prefs = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                        prefs.getLong("sync_ground_date_time", 0L)
                    }
                }

            }

            binding.atCity.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
    }

    override fun onCameraClick() {
        checkCameraPermission()
    }

    override fun onGalleryClick() {
        // Caps the output at 1000 by 1000 before opening the gallery, the same size takePicture
        // uses.
        mImageFileSelector?.setOutPutImageSize(1000, 1000)

        // FOR GALLERY SELECT IMAGE
        mImageFileSelector?.selectImage(this)
    }

    override fun onVideoClick() {
    }

    override fun onMultiPhotoClick() {
    }

    /**
     * When permission is missing, the method only starts the request flow and returns. takePicture
     * then runs from onRequestPermissionsResult once the grant arrives.
     */
    internal fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            checkAndRequestPermissions()
            return
        }
        takePicture()
    }

    /**
     * Returns true and sets cameraGranted when the camera is already allowed. Otherwise it shows a
     * custom explanation dialog, asks the system for the permission only if the positive button is
     * pressed, and returns false.
     */
    fun checkAndRequestPermissions(): Boolean {

        val cameraPermission = ContextCompat.checkSelfPermission(
            this, Manifest.permission.CAMERA
        )

        val listPermissionsNeeded = ArrayList<String>()

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        } else {
            cameraGranted = true
        }

        if (!listPermissionsNeeded.isEmpty()) {

            Utils.ShowPermissionAlertCustom(this,
                R.drawable.camera_graphic,
                getString(R.string.permission_title),
                getString(R.string.camera_permission_msg),
                getString(R.string.im_ok),
                getString(R.string.not_now),
                View.OnClickListener {
                    if (it.id == R.id.btnPositive) {
                        requestPermissions(
                            listPermissionsNeeded.toTypedArray(),
                            REQUEST_CAMERA_PERMISSION
                        )
                    }
                })
            return false
        }
        return true
    }

    internal fun takePicture() {
        mImageFileSelector?.setOutPutImageSize(1000, 1000)

        // FOR CAPTURE IMAGE
        mImageFileSelector?.takePhoto(this)
    }

    /**
     * Passes the bundle to the selector so a pending capture file survives recreation;
     * onRestoreInstanceState hands it back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // save current select file
        mImageFileSelector?.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // try to recover select file
        mImageFileSelector?.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Walks the permissions and grantResults arrays in pairs and takes the picture if the camera
     * is granted. cameraGranted is never reset, so an earlier grant also counts. Other request
     * codes go to super and then to the file selector.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {

            if (grantResults.isNotEmpty()) {
                val len = permissions.size
                var i = 0
                while (i < len) {
                    val permission = permissions[i]

                    if (permission == Manifest.permission.CAMERA && grantResults[i] ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        Logger.e("msg", "CAMERA granted")
                        cameraGranted = true
                    }
                    i++
                }
            }

            if (cameraGranted) {
                takePicture()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            // FOR INIT PERMISSION FOR CAPTURE AND GALLERY IMAGE
            mImageFileSelector?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Opens the camera or gallery choice sheet. The choice arrives in onCameraClick or
     * onGalleryClick.
     */
    fun selectImage(title: String) {
        Utils.selectImage(this, this, false, title)
    }

    /**
     * Must run before any image is picked, because onGalleryClick, takePicture and
     * onActivityResult all use mImageFileSelector through safe calls and do nothing while it is
     * null.
     */
    private fun initPicker() {
        mImageFileSelector = ImageFileSelector(this)
        mImageFileSelector?.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String) {
                if (!TextUtils.isEmpty(file)) {
                    mCurrentSelectFile = File(file)
                    val img = ArrayList<String>()
                    img.add(file)
                    // Logos are cropped square (1:1) and covers at 8:3. The cropped output is
                    // handled by the multi-crop branch of onActivityResult.
                    if (isForLogo) {
                        Utils.startCrop(this@AddUpdateOtherServiceProviderActivityKt, img, 1f, 1f)
                    } else {
                        Utils.startCrop(this@AddUpdateOtherServiceProviderActivityKt, img, 8f, 3f)
                    }
                } else {
                    CommonUtilsKt.showBottomErrorBar(
                        this@AddUpdateOtherServiceProviderActivityKt,
                        "select image file error"
                    )
                }
            }

            override fun onError() {
                CommonUtilsKt.showBottomErrorBar(
                    this@AddUpdateOtherServiceProviderActivityKt,
                    getString(R.string.error_select_file)
                )
            }
        })
    }

    private var receiver: SyncReceiver? = null

    /**
     * Ignores the broadcast once the activity is finishing. Otherwise it closes the metadata
     * dialog and retries the city setup.
     */
    inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!this@AddUpdateOtherServiceProviderActivityKt.isFinishing) {
                dialog?.dismiss()
                setAdapterForCityTown()
            }
        }
    }

    /**
     * Unregisters from LocalBroadcastManager so the finished activity is not called back. Clearing
     * the field keeps the next registration check correct.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver!!)
            receiver = null
        }
    }

    /**
     * Clears the earlier errors, then checks the fields in screen order and stops at the first
     * failure. That field gets an inline error, focus and scrolling, and a bottom bar shows the
     * same message. The trim { it <= ' ' } call removes spaces and control characters from both
     * ends, so a name made only of spaces counts as empty.
     */
    private fun validateFields(): Boolean {
        binding.ilCompanyName.error = null
        binding.ilCity.error = null
        binding.ilContactPersonName.error = null
        binding.ilProviderNumber.error = null
        if (binding.etCompanyName.getText().toString().trim { it <= ' ' }.isEmpty()) {
            binding.ilCompanyName.error = getString(R.string.error_valid_company_name)
            binding.etCompanyName.requestFocus()
            focusOnView(binding.etCompanyName)
            CommonUtilsKt.showBottomErrorBar(this, "", getString(R.string.error_valid_company_name))
            return false
        } else if (!Utils.isNameValid(binding.etCompanyName.getText().toString().trim { it <= ' ' })) {
            binding.ilCompanyName.error = getString(R.string.error_please_valid_name)
            binding.etCompanyName.requestFocus()
            focusOnView(binding.etCompanyName)
            CommonUtilsKt.showBottomErrorBar(this, "", getString(R.string.error_please_valid_name))
            return false
        } else if (binding.etAddress.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding.ilAddress.error = getString(R.string.enter_address)
            binding.etAddress.requestFocus()
            focusOnView(binding.etAddress)
            CommonUtilsKt.showBottomErrorBar(this, "", getString(R.string.enter_address))
            return false
        } else if (binding.atCity.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding.ilCity.error = getString(R.string.error_valid_city)
            binding.atCity.requestFocus()
            CommonUtilsKt.showBottomErrorBar(this, "", getString(R.string.error_valid_city))
            return false
        } else if (binding.etContactPersonName.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding.ilContactPersonName.error = getString(R.string.error_valid_contact_person_name)
            binding.etContactPersonName.requestFocus()
            focusOnView(binding.etContactPersonName)
            CommonUtilsKt.showBottomErrorBar(this, "", getString(R.string.error_valid_contact_person_name))
            return false
        } else if (!Utils.isNameValid(binding.etContactPersonName.getText().toString().trim { it <= ' ' })) {
            binding.ilContactPersonName.error = getString(R.string.error_please_valid_name)
            binding.etContactPersonName.requestFocus()
            CommonUtilsKt.showBottomErrorBar(this, "", getString(R.string.error_please_valid_name))
            focusOnView(binding.etContactPersonName)
            return false
        } else if (binding.etProviderNumber.text.toString().trim { it <= ' ' }.length > maxLength || binding.etProviderNumber.text.toString().trim { it <= ' ' }.length < minLength) {
            binding.ilProviderNumber.error = getString(R.string.error_valid_contact_person_number)
            CommonUtilsKt.showBottomErrorBar(this, "", getString(R.string.error_valid_contact_person_number))
            focusOnView(binding.etContactPersonName)
            binding.etProviderNumber.requestFocus()
            return false
        } else if (Utils.isEmptyString(logoImagePath) && !isEditFlow) {
            CommonUtilsKt.showBottomErrorBar(this, "", getString(R.string.error_logo_validation))
            binding.tournamentScrollView.smoothScrollTo(0, 0)
            return false
        } else if (Utils.isEmptyString(covorImagePath) && !isEditFlow) {
            CommonUtilsKt.showBottomErrorBar(this, "", getString(R.string.error_cover_validation))
            binding.tournamentScrollView.smoothScrollTo(0, 0)
            return false
        }

        // Reached only when every check passed. It turns off error display on the four main
        // layouts.
        binding.ilCompanyName.isErrorEnabled = false
        binding.ilCity.isErrorEnabled = false
        binding.ilContactPersonName.isErrorEnabled = false
        binding.ilProviderNumber.isErrorEnabled = false
        return true
    }

    /**
     * Posting the scroll lets it run after the current layout and focus change, so view.bottom
     * holds its laid-out value.
     */
    private fun focusOnView(view: View?) {
        binding.tournamentScrollView.post(Runnable {
            if (view != null) {
                binding.tournamentScrollView.scrollTo(0, view.bottom)
            }
        })
    }

    /**
     * Matching the typed text against the loaded cities happens only while cityId is still 0; a
     * non-zero id from a pick or from the loaded details is sent as it is. If no city name
     * matches, the request is not sent.
     */
    private fun registerStreamProviderApi() {
        if (cityId == 0) {
            for (city in cities) {
                if (binding.atCity.text.toString().trim { it <= ' ' }.equals(city.cityName, true)) {
                    cityId = city.pkCityId
                    break
                }
            }
        }

        if (cityId == 0) {
            CommonUtilsKt.showBottomErrorBar(
                this,
                "",
                getString(R.string.city_no_available)
            )
            return
        }


        // Latitude and longitude are always sent as 0. update_id is 0 for a new provider and the
        // existing id when editing.
        val json = JsonObject()
        json.addProperty("update_id", providerId)
        json.addProperty("service_type", presentEcosystemModel?.typeText)
        json.addProperty("name", binding.etCompanyName.getText().toString())
        json.addProperty("address", binding.etAddress.getText().toString())
        json.addProperty("city_id", cityId)
        json.addProperty("contact_person_name", binding.etContactPersonName.getText().toString())
        json.addProperty("country_code", NorviRex.getApp().currentUser.countryCode)
        json.addProperty("mobile", binding.etProviderNumber.getText().toString())
        json.addProperty("about_us", binding.edtAbout.html)
        json.addProperty("facebook_link", binding.etFacebookLink.getText().toString())
        json.addProperty("youtube_link", binding.etYoutubeLink.getText().toString())
        json.addProperty("latitude", 0)
        json.addProperty("longitude", 0)
        Logger.d("request $json")
        // This dialog stays open after a successful response and is closed later by the upload
        // chain. Only an error response closes it here.
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("addUpdateOtherServiceProvider",
            NorviRex.apiClient.addUpdateOtherServiceProvider(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                json
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {
                    if (err != null) {
                        Utils.hideProgress(dialog)
                        CommonUtilsKt.showBottomErrorBar(
                            this@AddUpdateOtherServiceProviderActivityKt,
                            "",
                            err.message
                        )
                    } else {
                        val response: JSONObject? = resp?.jsonObject
                        Logger.d("addUpdateOtherServiceProvider Response $response")
                        if (response != null)
                            providerId = response.optInt("id")
                        else
                            providerId = -1
                        // Uploads must run after this response, because they need the provider id
                        // it returns.
                        checkLogoAndUpload(providerId)
                    }
                }
            })
    }

    /**
     * The logo goes first and only when a new crop exists. With no new logo, the chain moves
     * straight to the cover images.
     */
    private fun checkLogoAndUpload(providerId: Int) {
        if (!TextUtils.isEmpty(logoImagePath) && isLogoUpdated) {
            Logger.d("Inside Logo Path$logoImagePath")
            uploadPhoto(providerId, logoImagePath, "logo")
        } else {
            checkIsUploadCoverMedia(providerId)
        }
    }

    /**
     * Sends the file as one multipart part with the type string ("logo" or "cover") and the
     * provider id. Success and failure both continue with checkIsUploadCoverMedia.
     */
    private fun uploadPhoto(providerId: Int, filePath: String, type: String) {
        Logger.d("Profile pic file path: %s", filePath)

        val f = File(filePath)

        val part = ProgressRequestBody.createMultipartBodyPart(f, null)
        val userProfilePic = ProgressRequestBody.createMultipartBodyPartString(type)
        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(Utils.udid(this), NorviRex.getApp().accessToken, part, userProfilePic, null, providerId, null, null, null, null), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {
                if (err != null) {
                    Utils.hideProgress(dialog)
                    CommonUtilsKt.showBottomErrorBar(
                        this@AddUpdateOtherServiceProviderActivityKt,
                        "",
                        err.message
                    )
                    // A failed upload still reports the error, drops a failed cover from the head of
                    // the list and then continues the chain, so the progress dialog is eventually
                    // closed by checkIsUploadCoverMedia.
                    if (type.equals("cover", true) && uploadMediaList!!.size > 0)
                        uploadMediaList!!.removeAt(0)
                    checkIsUploadCoverMedia(providerId)
                } else {
                    // A cover upload removes the head of uploadMediaList. The logo is not in that
                    // list.
                    if (type.equals("cover", true)) {
                        if (uploadMediaList!!.size > 0)
                            uploadMediaList!!.removeAt(0)
                    }

                    checkIsUploadCoverMedia(providerId)
                }
            }
        })
    }

    fun checkIsUploadCoverMedia(providerId: Int) {
        if (!uploadMediaList.isNullOrEmpty() && isCoverUpdated) {
            if (uploadMediaList!!.size > 0) {
                // Entries with a null URL, or a URL containing "http", are removed without
                // uploading. Only local file paths are sent.
                if (uploadMediaList!![0].mediaUrl != null && !uploadMediaList!![0].mediaUrl.contains("http")) {
                    Logger.d("Inside Cover Path${uploadMediaList!![0].mediaUrl}")
                    uploadPhoto(providerId, uploadMediaList!![0].mediaUrl, "cover")
                } else {
                    uploadMediaList!!.removeAt(0)
                    checkIsUploadCoverMedia(providerId)
                }
            } else {
                Utils.hideProgress(dialog)
            }
        } else {
            Utils.hideProgress(dialog)
            showSuccessAlert()
        }
    }

    /**
     * The published message is used only when both isPublished and isActive are 1.
     */
    private fun showSuccessAlert() {
        val message = if (isPublished == 1 && isActive == 1) getString(R.string.success_register_academy_msg_published)
        else getString(R.string.success_register_other_service_provider_msg)
        Utils.showAlertNew(
            this,
            "",
            message,
            "",
            true,
            2,
            getString(R.string.btn_ok),
            "",
            View.OnClickListener { item ->
                if (item.id == R.id.btnAction) {
                    // RESULT_OK tells the caller that the provider was saved.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            },
            false
        )
    }

    /**
     * Request codes that route results in onActivityResult and onRequestPermissionsResult.
     */
    companion object {
        const val REQUEST_CAMERA_PERMISSION = 1
        const val REQUEST_SELECT_SERVER = 3
        const val REQUEST_TEXT_EDITOR = 5
    }

    /**
     * Keeps exactly one add tile (mediaId -1) at the end of the grid. It adds one when the data is
     * empty or when the last item is a real image, and does nothing when the adapter is null. For
     * example, [A, B] becomes [A, B, tile], and [A, tile] stays as it is.
     */
    fun addDefaultMedia() {
        if (mediaAdapter != null) {
            val media = Media()
            media.mediaId = -1
            if (mediaAdapter?.data != null && mediaAdapter!!.data.size == 0) {
                if (mediaAdapter != null && mediaAdapter?.data != null) {
                    mediaAdapter?.data?.add(media)
                }
            } else if (mediaAdapter?.data!![mediaAdapter?.data!!.size - 1].mediaId != -1) {
                if (mediaAdapter != null && mediaAdapter?.data != null) {
                    mediaAdapter?.data?.add(media)
                }
            }
        }
    }

    /**
     * Images whose URL contains "http" are deleted on the server first. Local, not yet uploaded
     * images are only removed from the list.
     */
    fun showRemoveConfirmation(mediaId: Int?, position: Int) {
        Utils.showAlertNew(
            this,
            getString(R.string.remove),
            getString(R.string.remove_city_confirmation, "this Image"),
            "",
            true,
            1,
            getString(R.string.btn_remove),
            getString(R.string.btn_cancel),
            View.OnClickListener { item ->
                if (item.id == R.id.btnAction) {
                    if ((mediaAdapter!!.data[position] as Media).mediaUrl.contains("http")) {
                        deletePhoto(mediaId!!, position)
                    } else {
                        updateMediaList(position)
                    }
                }
            },
            false
        )
    }

    /**
     * Uses the narrower notifyItemRemoved while items remain and a full refresh when the list
     * becomes empty. The add tile is then appended again.
     */
    fun updateMediaList(position: Int) {
        mediaAdapter?.data?.removeAt(position)
        val mediaListSize: Int = mediaAdapter?.data?.size ?: 0
        if (mediaListSize > 0) {
            mediaAdapter?.notifyItemRemoved(position)
        } else {
            mediaAdapter?.notifyDataSetChanged()
        }
        addDefaultMedia()
    }

    /**
     * A null id returns without doing anything. If the server reports an error, the list is left
     * unchanged. The grid item is removed only after the server confirms the delete.
     */
    fun deletePhoto(mediaId: Int?, position: Int) {
        mediaId ?: return
        val callPost = NorviRex.apiClient.removeServiceProviderMedia(
            Utils.udid(this), NorviRex.getApp().accessToken, "$mediaId"
        )
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("removePhotoFromPost",
            callPost,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {

                    if (err != null) {
                        Logger.d("err $err")
                        CommonUtilsKt.showBottomErrorBar(this@AddUpdateOtherServiceProviderActivityKt, err.message)
                        Utils.hideProgress(dialog)
                        return
                    }
                    updateMediaList(position)
                    Utils.hideProgress(dialog)
                }

            })
    }
}
