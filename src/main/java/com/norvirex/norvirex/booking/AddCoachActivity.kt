/*
 * Lets a user create a new academy coach or edit an existing one, with an optional profile photo.
 * When the Done button is pressed, the form is checked by validate(). Then addCoach or updateCoach
 * sends the request, depending on whether a coach was passed in. If a cropped photo path exists,
 * uploadCoachProfilePic then sends it under the id from the request, and the screen finishes with
 * RESULT_OK. The photo path runs from the OnPhotoSelect callbacks to ImageFileSelector, then
 * onSuccess starts cropping, and onActivityResult stores the cropped path in imagePath. initPicker
 * must run in onCreate, because every later selector call dereferences mImageFileSelector with !!.
 */
package com.norvirex.norvirex.booking

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.AddCoachToAcademyRequest
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddCoachBinding
import com.norvirex.norvirex.model.TeamPlayers
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.yalantis.ucrop.UCropMulti
import java.io.File

class AddCoachActivityKt : BaseActivity(), OnPhotoSelect {

    /**
     * Path of the last cropped image; while it is null or empty, saving finishes without any
     * upload.
     */
    private var imagePath: String? = null
    private var mCurrentSelectFile: File? = null
    /**
     * Created in initPicker; the lifecycle, permission and result callbacks below all assume it is
     * already set.
     */
    private var mImageFileSelector: ImageFileSelector? = null

    private val academyCoaches: ArrayList<Any> = ArrayList()
    /**
     * Request code for the camera permission; permission results with any other code are passed on
     * to the image selector.
     */
    private val REQUEST_CAMERA = 23

    private lateinit var binding: ActivityAddCoachBinding
    /**
     * Both limits default to 10, so a number must be exactly 10 characters unless the country
     * lookup replaces them.
     */
    private var maxLength: Int = 10
    private var minLength: Int = 10
    private var academyId = 0
    private var cityId = 0
    /**
     * A non-null coach puts the screen in edit mode: the form is pre-filled and Done calls
     * updateCoach.
     */
    private var coach: TeamPlayers? = null
    /**
     * Set after a successful create, so a Done press after a failed photo upload skips creating
     * the coach again.
     */
    private var createdCoachId: Int? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddCoachBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        val actionbarTitle = getString(R.string.title_add_coach)
        title = actionbarTitle


        // Falls back to country id 1 when no user is signed in.
        val countryId = if (NorviRex.getApp().currentUser != null) NorviRex.getApp()
            .currentUser!!.countryId else 1
        val mobileMaxLength =
            NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(countryId)
        // With a lookup result of max 12 and min 9, for example, an 11-digit number would pass
        // validate().
        if (mobileMaxLength != null) {
            maxLength = mobileMaxLength.mobileMaxLength
            minLength = mobileMaxLength.mobileMinLength
        }

        // A missing extra becomes null and then 0; an extra of another type would throw at this
        // cast.
        academyId = intent.extras?.get("extra_academy_id") as Int? ?: 0
        cityId = intent.extras?.get("city_id") as Int? ?: 0

        // The form is pre-filled before the length filter below is installed, so a longer stored
        // number is not cut here; validate() still checks its length.
        if (intent.hasExtra("extra_coaches")) {
            coach = intent.getParcelableExtra<TeamPlayers>("extra_coaches")
            setCoachData()
        }
        // The filter only caps typing at maxLength; the minimum is enforced only in validate().
        binding.etPhoneNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        initPicker()
        binding.tvAddPhoto.setOnClickListener {
            selectImage()
        }
        binding.imgVPlayerProfilePicture.setOnClickListener {
            selectImage()
        }
        binding.btnDone.setOnClickListener {
            if (validate()) {
                if (coach == null)
                    addCoach()
                else
                    updateCoach()
            }
        }
        // Closes the screen without sending anything or setting a result.
        binding.btnSaveAndAdd.setOnClickListener {
            finish()
        }

    }

    private fun initPicker() {

        val mImageFileSelectorImpl = ImageFileSelector(this)
        mImageFileSelector = mImageFileSelectorImpl
        // pick image call back
        mImageFileSelector!!.setCallback(object : ImageFileSelector.Callback {
            // The selector reports one path, which is wrapped in a list because Utils.startCrop
            // takes a list; the crop result returns through onActivityResult.
            override fun onSuccess(file: String) {
                if (!Utils.isEmptyString(file)) {
                    mCurrentSelectFile = File(file)
                    val stringArrayList = arrayListOf<String>()
                    stringArrayList.add(file)
                    Logger.e("mCurrentSelectFile ", "- $mCurrentSelectFile")
                    Utils.startCrop(this@AddCoachActivityKt, stringArrayList, 1f, 1f)

                } else {
                    showBottomErrorBar(
                        this@AddCoachActivityKt, "select image file error"
                    )
                }
            }

            override fun onError() {
                showBottomErrorBar(this@AddCoachActivityKt, "select image file error")
            }
        })

    }

    private fun selectImage() {

        Utils.selectImage(this, this, false, getString(R.string.title_select_photo))
    }

    /**
     * Checks run in order: empty name, name format, phone format, then phone length. The first
     * failure shows its error, focuses that field and returns false, so only one error appears at
     * a time. For example, with limits of 10 and 10, "98765" passes the format check and fails the
     * length check.
     */
    private fun validate(): Boolean {
        val playerName = binding.edtPlayerName.text.toString().trim()
        if (TextUtils.isEmpty(playerName)) {
            binding.inputPlayerName.error = getString(R.string.error_please_enter_name)
            binding.edtPlayerName.requestFocus()
            return false
        }
        if (!Utils.isNameValid(playerName)) {
            binding.inputPlayerName.error = getString(R.string.error_please_valid_name)
            binding.edtPlayerName.requestFocus()
            return false
        }

        if (!Utils.isValidMobileNumber(binding.etPhoneNumber.text.toString())) {
            binding.ilPhoneNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etPhoneNumber.requestFocus()
            return false
        }

        val coachPhoneNumber = binding.etPhoneNumber.text.toString().trim()
        if (coachPhoneNumber.length > maxLength || coachPhoneNumber.length < minLength) {
            binding.ilPhoneNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etPhoneNumber.requestFocus()
            return false
        }
        return true
    }

    /**
     * Sends the create request with 0 in the position where updateCoach passes the existing
     * coach's playerId.
     */
    fun addCoach() {
        // Once the coach record exists, only the photo upload is sent again.
        createdCoachId?.let {
            uploadCoachProfilePic(it)
            return
        }
        val coachName = binding.edtPlayerName.text.toString()
        val mobileNumber = binding.etPhoneNumber.text.toString()
        val coachDescription = binding.edtAboutCoach.text.toString()
        val createServiceRequest =
            AddCoachToAcademyRequest(coachName, cityId, academyId, 0, mobileNumber, coachDescription)
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "create_tournament_registration",
            NorviRex.apiClient.addCoachToAcademy(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                createServiceRequest
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    Utils.hideProgress(dialog)
                    if (errorResponse != null) {
                        showBottomErrorBar(this@AddCoachActivityKt, errorResponse.message)
                        return
                    }

                    val resp = baseResponse!!.jsonObject
                    Logger.d("Response$resp")
                    // The id returned by the server is kept in createdCoachId and also used as the
                    // key for the photo upload.
                    val serviceId = resp.optInt("service_id")
                    createdCoachId = serviceId
                    if (!Utils.isEmptyString(imagePath)) {
                        uploadCoachProfilePic(serviceId)
                    } else {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
        )
    }

    /**
     * Sends the same request shape as addCoach but with the existing coach's playerId. Any photo
     * is then uploaded against that playerId rather than a server-returned id.
     */
    fun updateCoach() {
        val coachName = binding.edtPlayerName.text.toString()
        val playerId = coach!!.playerId
        val mobileNumber = binding.etPhoneNumber.text.toString()
        val coachDescription = binding.edtAboutCoach.text.toString()
        val createServiceRequest =
            AddCoachToAcademyRequest(
                coachName,
                cityId,
                academyId,
                playerId,
                mobileNumber,
                coachDescription
            )
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "create_tournament_registration",
            NorviRex.apiClient.updateCoachDetail(
                Utils.udid(this),
                NorviRex.getApp().accessToken, createServiceRequest
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    Utils.hideProgress(dialog)
                    if (errorResponse != null) {
                        showBottomErrorBar(this@AddCoachActivityKt, errorResponse.message)
                        return
                    }

                    val resp = baseResponse!!.jsonObject
                    Logger.d("Response$resp")
                    // Shows the server's message before either uploading the photo or finishing.
                    Utils.showToast(this@AddCoachActivityKt, resp.optString("message"), 2, false)
                    if (!Utils.isEmptyString(imagePath)) {
                        uploadCoachProfilePic(coach!!.playerId)
                    } else {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
        )
    }

    /**
     * Only RESULT_OK results are handled. Results with request code 609 are read as crop output.
     * Any other result goes to the selector, which may call onSuccess and so start the crop.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 609) {
                Logger.d("DATA CROPER")
                // If there is no crop output, the placeholder is shown and the method returns
                // without touching imagePath.
                val list = UCropMulti.getOutput(data!!) ?: return binding.imgVPlayerProfilePicture.setBackgroundResource(
                    R.drawable.ic_placeholder_player
                )
                // Each entry overwrites imagePath, so after the loop it holds the last entry's cut
                // path.
                for (cutInfo in list) {
                    imagePath = cutInfo.cutPath
                    Utils.setImageFromUrl(
                        this,
                        cutInfo.cutPath,
                        binding.imgVPlayerProfilePicture,
                        true,
                        true,
                        -1,
                        true,
                        File(imagePath),
                        "",
                        ""
                    )
                }
            } else {
                mImageFileSelector!!.onActivityResult(requestCode, resultCode, data)
            }
        }
    }


    /**
     * Restores the selector's own state after the activity is recreated. This relies on onCreate
     * having already created the selector.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mImageFileSelector!!.onRestoreInstanceState(savedInstanceState)
    }


    /**
     * Saves the selector's state alongside the activity's so that a pick in progress survives
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mImageFileSelector!!.onSaveInstanceState(outState)
    }

    override fun onCameraClick() {
        checkCameraPermission()
    }

    override fun onGalleryClick() {
        // The output size must be set before selectImage, as takePicture does before takePhoto.
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.selectImage(this)
    }

    override fun onMultiPhotoClick() {

    }

    override fun onVideoClick() {

    }

    /**
     * Hides the keyboard before finishing; super is still called for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            Utils.hideSoftKeyboard(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Goes straight to the camera when permission is held; otherwise it asks through the
     * explanatory dialog first.
     */
    internal fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestCameraPermission()
        } else {
            takePicture()
        }
    }

    /**
     * Shows a custom dialog first; only a click on btnAction triggers the system permission
     * request, and other clicks do nothing here.
     */
    fun requestCameraPermission() {

        Utils.showNewPermission(this, R.drawable.camera_graphic, getString(R.string.permission_title),
            getString(R.string.camera_permission_msg),
            getString(R.string.im_ok),
            getString(R.string.not_now), View.OnClickListener {

                when (it.id) {
                    R.id.btnAction -> {
                        ActivityCompat.requestPermissions(
                            this@AddCoachActivityKt,
                            arrayOf(Manifest.permission.CAMERA),
                            REQUEST_CAMERA
                        )
                    }
                }
            }, false)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA) {

            // The camera opens only when exactly one result came back and it is a grant; any other
            // outcome shows an error.
            if ((grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                takePicture()
            } else {
                showBottomErrorBar(this, "You need to grant camera permission to use camera")

            }
        } else {
            mImageFileSelector!!.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    internal fun takePicture() {
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.takePhoto(this)
    }

    /**
     * Sends imagePath as a multipart part, with serviceId placed in one fixed position of the
     * upload call. Guest users send a null token. On success it finishes with RESULT_OK. On error
     * the screen stays open; in the add flow, createdCoachId makes the next Done press retry only
     * this upload.
     */
    fun uploadCoachProfilePic(serviceId: Int) {
        val file = File(imagePath)
        val imageBody = ProgressRequestBody.createMultipartBodyPart(file, null)
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "upload_media", NorviRex.apiClient.uploadMedia(
                Utils.udid(this),
                if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp().currentUser!!.accessToken,
                null,
                null,
                null,
                null,
                null,
                serviceId,
                null,
                null,
                null,
                null,
                null,
                null,
                imageBody
            ), object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    Utils.hideProgress(dialog)
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        showBottomErrorBar(this@AddCoachActivityKt, errorResponse.message)
                    } else {
                        // The response data must be a Gson JsonObject for this cast; it is only
                        // logged before finishing.
                        val jsonObject = baseResponse?.getData() as JsonObject
                        Logger.d("JSON $jsonObject")
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            })
    }

    /**
     * Copies the passed coach's name, mobile and skills into the form and loads its current
     * profile photo; imagePath stays unset, so no upload follows unless a new photo is cropped.
     */
    fun setCoachData() {
        binding.edtPlayerName.setText(coach!!.name)
        binding.etPhoneNumber.setText(coach!!.mobile)
        binding.edtAboutCoach.setText(coach!!.playerSkills)
        val imageUrl = coach!!.profilePhoto
        Utils.setImageFromUrl(
            this,
            imageUrl,
            binding.imgVPlayerProfilePicture,
            true,
            true,
            -1,
            false,
            null,
            "m",
            "services_media/"
        )
    }

}
