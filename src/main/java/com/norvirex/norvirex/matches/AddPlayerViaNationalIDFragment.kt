/*
 * Fragment screen that registers a new player for a team by name plus an identifier, with an
 * optional cropped profile photo, and hands the created player back to the host activity as its
 * result. On the add button, validate checks the visible fields and createPlayerApiCall posts the
 * request. It then stores the returned player and its team link in the local database, and either
 * uploads the photo or finishes at once; both paths end in changeActivity. Photo picking runs
 * through the host activity's ImageFileSelector, then a square crop whose result arrives in
 * onActivityResult and sets imagePath. The app config, read in onViewCreated, decides which ID
 * radio buttons show and sets their labels and hints.
 */
package com.norvirex.norvirex.matches

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.request.CreatePlayerViaNationalIdRequestKt
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.FragmentAddPlayerViaNationalidBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamPlayerMapping
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.android.gms.common.internal.constants.SharedStrings
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.yalantis.ucrop.UCropMulti
import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 * OnPhotoSelect receives the camera or gallery choice from the chooser opened in selectImage. The
 * item-selection and upload-progress callbacks are implemented but have empty bodies.
 */
class AddPlayerViaNationalIDFragment : Fragment(), AdapterView.OnItemSelectedListener,
    View.OnClickListener, ProgressRequestBody.UploadCallbacks, OnPhotoSelect {
    /**
     * Set in onCreateView and cleared in onDestroyView, so later access goes through a safe call
     * or a local copy. Network callbacks that return after the view is gone see null.
     */
    var binding: FragmentAddPlayerViaNationalidBinding? = null
    /**
     * Request code for a player search result; onActivityResult passes that result straight back
     * to the host activity.
     */
    private val REQ_SEARCH = 4
    /**
     * Request code for the camera permission asked in requestCameraPermission.
     * onRequestPermissionsResult handles this code here and forwards any other code to the image
     * selector.
     */
    private val REQUEST_CAMERA = 23
    /**
     * Borrowed from the host activity in initPicker, not created here. It receives this fragment's
     * activity and permission results for the codes the fragment does not handle itself.
     */
    var mImageFileSelector: ImageFileSelector? = null
    var mCurrentSelectFile: File? = null
    /**
     * Path of the cropped photo, set from the crop result and reset to null each time the picture
     * is tapped. createPlayerApiCall uploads a photo only when this is non-null.
     */
    var imagePath: String? = null
    /**
     * Read from the host intent's "team_name" extra; when that extra is absent, the request and
     * the mapping row use team id 0.
     */
    var team: Team? = null

    /**
     * Written only when the school ID option is picked; the request reads registrationID instead.
     */
    internal var registrationId = ""

    /**
     * Joins the titles of the enabled ID types in school, national, association order, with "/"
     * only between entries. Example: school off, national titled "X" and association titled "Y"
     * gives "X/Y". With no config, or with none enabled, the result is empty; it fills the notice
     * text in onViewCreated.
     */
    private val selectedIdText: String
        get() {
            var selectedIdText = ""
            if (NorviRex.getApp().yourAppConfig != null ) {
                if (NorviRex.getApp().yourAppConfig.isSchoolId ==
                    1
                ) {
                    selectedIdText =
                        selectedIdText + NorviRex.getApp().yourAppConfig.schoolIdTitleText
                }

                if (NorviRex.getApp().yourAppConfig.isNationalid ==
                    1
                ) {
                    selectedIdText =
                        selectedIdText + (if (selectedIdText.isBlank()) "" else "/") + NorviRex.getApp().yourAppConfig.nationalIdTitleText
                }

                if (NorviRex.getApp().yourAppConfig.isAssociationId ==
                    1
                ) {
                    selectedIdText =
                        selectedIdText + (if (!selectedIdText.isBlank()) "/" else "") + NorviRex.getApp().yourAppConfig.associationIdTitleText
                }

                return selectedIdText
            } else {
                return ""
            }
        }

    /**
     * Text of the field that matches the checked ID radio button, untrimmed. With no button
     * checked, or no binding, it is an empty string.
     */
    private val registrationID: String
        get() {
            return when (binding?.rgAddViaId?.checkedRadioButtonId) {
                R.id.rbSchoolId -> {
                    binding?.etSchoolId?.text.toString()
                }
                R.id.rbNationalId -> {
                    binding?.etNationalId?.text.toString()
                }
                R.id.rbAssociationId -> {
                    binding?.etAssociationId?.text.toString()
                }
                else -> {
                    ""
                }
            }

        }

    /**
     * Needs the host to be a ScreenCaptureActivity, or the cast throws. The callback receives a
     * picked or captured file path and starts a 1:1 crop, whose result returns through
     * onActivityResult under UCropMulti.REQUEST_MULTI_CROP. An empty path or a selector error
     * shows an error bar and leaves imagePath unchanged.
     */
    private fun initPicker() {
        mImageFileSelector = (requireActivity() as ScreenCaptureActivity).imageFileSelector
        mImageFileSelector!!.setCallback(object :
            ImageFileSelector.Callback {
            override fun onSuccess(file: String) {
                if (!TextUtils.isEmpty(file)) {
                    mCurrentSelectFile = File(file)
                    Logger.e("mCurrentSelectFile ", "- ${mCurrentSelectFile!!}")
                    val imagesPath = ArrayList<String>()
                    imagesPath.add(file)
                    Utils.startCrop(requireActivity(), imagesPath, 1f, 1f)
                } else {
                    CommonUtilsKt.showBottomErrorBar(
                        activity,
                        "select image file error"
                    )
                }
            }

            override fun onError() {
                CommonUtilsKt.showBottomErrorBar(
                    activity,
                    "select image file error"
                )
            }
        })
    }

    /**
     * True when the mobile option of the unique-ID group is checked; false for the other option or
     * when the binding is gone.
     */
    private fun isMobileNumber(): Boolean {
        return binding?.rgAddViaUniqueId?.checkedRadioButtonId == R.id.rbMobile
    }

    /**
     * Shows the app's own explanation dialog first. The system permission prompt is raised only
     * when its action button is tapped, and the answer arrives in onRequestPermissionsResult with
     * REQUEST_CAMERA.
     */
    private fun requestCameraPermission() {
        Utils.showNewPermission(
            activity, R.drawable.camera_graphic,
            getString(R.string.permission_title),
            getString(R.string.camera_permission_msg),
            getString(R.string.im_ok),
            getString(R.string.not_now),
            { v ->
                if (v.id == R.id.btnAction) {
                    requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        REQUEST_CAMERA
                    )
                }
            },
            false
        )
    }

    /**
     * Opens the camera-or-gallery chooser with this fragment as OnPhotoSelect, so the choice comes
     * back through onCameraClick or onGalleryClick.
     */
    private fun selectImage() {
        Utils.selectImage(activity, this, false,
            getString(R.string.title_select_photo))
    }

    /**
     * Requires imagePath to be set, which createPlayerApiCall checks before calling. The player id
     * ties the upload to the new player, the remaining nulls leave the other media fields empty,
     * and guests send no access token. On success the "url" field becomes the player's photo
     * before the result is returned. The call runs under the "upload_media" tag that onStop
     * cancels.
     */
    fun uploadPlayerProfilePic(player: Player) {
        val file = File(imagePath!!)
        val uploadMediaImageRequest = ProgressRequestBody.createMultipartBodyPart(
            file,
            null
        )

        val pd = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "upload_media",
            NorviRex.apiClient.uploadMedia(
                Utils.udid(activity),
                if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp().accessToken,
                player.pkPlayerId, null, null,
                null, null, null, null, null, null, null,
                null, null, uploadMediaImageRequest
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(pd)
                    if (error != null) {
                        Logger.d("err $error")
                        CommonUtilsKt.showBottomErrorBar(
                            activity,
                            error.message
                        )
                    } else {
                        // Assumes a successful response carries a JSON object. A JSON parse
                        // failure is only printed: the progress is already hidden, no result is
                        // set and the screen stays open.
                        val json = baseResponse!!.data as JsonObject

                        Logger.d("JSON $json")
                        try {
                            val jsonObject = JSONObject(json.toString())
                            player.photo = jsonObject.optString("url")
                            changeActivity(player,false)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                }
            })
    }

    /**
     * Returns early when the fragment is detached, since this runs from network callbacks that may
     * arrive late. The player goes back under the "Selected Player" extra, "from_search" is added
     * only for search results, and the host activity finishes.
     */
    fun changeActivity(player: Player, fromSearch: Boolean) {
        if (activity == null) {
            return
        }
        val intent = Intent()
        intent.putExtra("Selected Player", player)
        if (fromSearch) {
            intent.putExtra("from_search", true)
        }
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    /**
     * With the permission already granted the photo is taken at once; otherwise the flow resumes
     * in onRequestPermissionsResult.
     */
    internal fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestCameraPermission()
            return
        }
        takePicture()
    }

    internal fun takePicture() {
        // Caps the output at 1000 by 1000 before the capture starts; the gallery path sets the
        // same size. mImageFileSelector must already be set by initPicker.
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.takePhoto(this)
    }

    override fun onCameraClick() {
        checkCameraPermission()
    }

    override fun onGalleryClick() {
        if (mImageFileSelector != null)
            mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.selectImage(this)
    }

    override fun onMultiPhotoClick() {
        // not needed
    }

    override fun onVideoClick() {
        // not needed
    }

    /**
     * Builds the request from the form, sends it under the "add_player_registration" tag and, on
     * success, stores the player and hands it back. The log line and the unique-ID branch drop the
     * first character of the user's country code, so they assume a signed-in user with a non-empty
     * code.
     */
    fun createPlayerApiCall() {
        Logger.d("Main Value" + NorviRex.getApp().currentUser.countryCode.substring(1) + "-" + binding?.edtMobileNumber?.text)

        var createMatchRequest: CreatePlayerViaNationalIdRequestKt? = null
        // Unique-ID form: the ID is the country code without its first character, a dash and the
        // trimmed number, e.g. code "+1" and number "5550100" give "1-5550100". Otherwise it is
        // the trimmed unique ID. The last two flags record which of the two was sent.
        if ("com.norvirex.norvirex.alpha".equals("com.norvirex.ttcc", ignoreCase = true)) {
            var uniqueId = ""
            if (isMobileNumber()) {
                uniqueId = NorviRex.getApp().currentUser.countryCode.substring(1) + "-" + binding?.edtMobileNumber?.text.toString().trim { it <= ' ' }
            } else {
                uniqueId = binding?.edtUniqueId?.text.toString().trim { it <= ' ' }
            }
            createMatchRequest = CreatePlayerViaNationalIdRequestKt(
                uniqueId, binding?.etSearchName!!.text!!.toString().trim { it <= ' ' },
                GlobalConstant.ASSOCIATION_ID, 0, 0, team!!.pk_teamID, if (isMobileNumber()) 1 else 0, if (!isMobileNumber()) 1 else 0
            )
        } else {
            // ID-type form: the three flags mirror the checked radio button, so at most one of
            // them is 1, and the ID comes from registrationID. The !! on each radio check throws
            // if the binding is gone.
            createMatchRequest = CreatePlayerViaNationalIdRequestKt(
                registrationID, binding?.etSearchName?.text.toString(), GlobalConstant.ASSOCIATION_ID,
                if (binding?.rbSchoolId?.isChecked!!) 1 else 0,
                if (binding?.rbNationalId?.isChecked!!) 1 else 0,
                team?.pk_teamID ?: 0, 0,
                if (binding?.rbAssociationId?.isChecked!!) 1 else 0
            )
        }

        val pd = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "add_player_registration",
            NorviRex.apiClient.createPlayerViaNationalId(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, createMatchRequest
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(pd)
                    if (error != null) {
                        Logger.d("err $error")
                        CommonUtilsKt.showBottomErrorBar(
                            activity,
                            error.message
                        )
                    } else {
                        val json = baseResponse!!.data as JsonObject

                        Logger.d("JSON $json")
                        try {
                            val jsonObject = JSONObject(json.toString())
                            val player = Player(jsonObject, true)

                            // The player is cached locally and linked to the team. The mapping row
                            // marks the player as self (1) when the created player is the
                            // signed-in user. The team id falls back to 0 when team is null, as in
                            // the request.
                            NorviRex.getApp().database.insert(
                                NorviRexContract.UserMaster.TABLE,
                                player.contentValue
                            )

                            // currentUser!! throws if no user is signed in when the response
                            // arrives.
                            val isSelf = NorviRex.getApp().currentUser!!.userId == player.pkPlayerId

                            NorviRex.getApp().database.insert(
                                NorviRexContract.TeamPlayerMapping.TABLE,
                                TeamPlayerMapping(
                                    team?.pk_teamID ?: 0, player.pkPlayerId, if (isSelf) 1 else 0,
                                    player.playerSkill
                                ).contentValue
                            )


                            // The photo upload runs only after the player exists, since it needs
                            // the new player id; its own success path calls changeActivity.
                            if (imagePath != null) {
                                // upload image
                                uploadPlayerProfilePic(player)
                            } else {
                                changeActivity(player, false)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                }
            })
    }


    override fun onProgressUpdate(percentage: Int) {
    }

    /**
     * Only RESULT_OK results are handled. Cancelled results are dropped for every request code,
     * including those of the image selector.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // A picked search result is returned as is, with "from_search" set, and the activity
            // finishes; the add controls are hidden first. data!! throws if the result carries no
            // intent.
            if (requestCode == REQ_SEARCH) {
                if (data!!.hasExtra("Selected Player")) {
                    val playerSearch = data.extras!!.getParcelable<Player>(
                        "Selected Player"
                    )
                    binding?.btnAdd?.visibility=View.GONE
                    binding?.layoutAddNewplayer?.visibility=View.GONE
                    binding?.btnAdd?.text=getString(R.string.btn_title_add)
                    if (playerSearch != null) {
                        data.putExtra("from_search", true)
                        requireActivity().setResult(Activity.RESULT_OK, data)
                        requireActivity().finish()
                    }


                }
            } else if (requestCode == UCropMulti.REQUEST_MULTI_CROP) {
                Logger.d("DATA CROPER")
                // A null crop output shows the placeholder. Otherwise each cropped item overwrites
                // imagePath, so with several items the last one is the one uploaded.
                val resultUri = UCropMulti.getOutput(data!!)
                if (resultUri == null) {
                    binding?.imgVPlayerProfilePicture!!.setBackgroundResource(R.drawable.ic_placeholder_player)
                } else {
                    for (media in resultUri) {
                        imagePath = media.cutPath
                        Logger.e("imagePath", "= ${imagePath!!}")
                        binding?.imgVPlayerProfilePicture!!.visibility = View.VISIBLE
                        Utils.setImageFromUrl(
                            activity,
                            media.cutPath,
                            binding?.imgVPlayerProfilePicture,
                            true,
                            true,
                            -1,
                            true,
                            File(imagePath),
                            "",
                            ""
                        )
                    }
                }
            } else {
                // The remaining codes belong to the selector's camera or gallery request, which
                // then calls the callback set in initPicker.
                Logger.e("call ", "on ac")
                if (mImageFileSelector != null) {
                    mImageFileSelector!!.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddPlayerViaNationalidBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This local non-null copy shadows the field, so the listeners below keep this view's
        // binding.
        val binding = this.binding ?: return
        binding?.btnAdd?.setOnClickListener(this)
        binding?.imgVPlayerProfilePicture?.setOnClickListener(this)
        team = requireActivity().intent.getParcelableExtra("team_name")
        // Must run before any photo action, since takePicture dereferences mImageFileSelector with
        // !!.
        initPicker()
        // The unique ID flow is only used by the ttcc build of the app
        if ("com.norvirex.norvirex.alpha".equals("com.norvirex.ttcc", ignoreCase = true)) {
            binding?.layoutNationalId?.visibility = View.GONE
            binding?.llUniqueId?.visibility = View.VISIBLE
            binding?.tvWeWillSendSms?.text = getString(R.string.inform_add_player_twenty)
            binding?.edtCountryCode?.setText(NorviRex.getApp().currentUser.countryCode)
            // Switches between the mobile number row and the unique ID field with the expand and
            // collapse animations. Choosing mobile acts only while the number row is hidden.
            binding?.rgAddViaUniqueId?.setOnCheckedChangeListener() { it, p ->
                if (it.checkedRadioButtonId == binding?.rbMobile?.id) {
                    if (binding?.llNumber?.visibility == View.GONE) {
                        if (binding?.tilUniqueId?.visibility == View.VISIBLE) {
                            Utils.collapse(binding?.tilUniqueId)
                        }
                        Utils.expand(binding?.llNumber)
                    }
                } else if (it.checkedRadioButtonId == binding?.rbPlayerId?.id) {
                    Utils.collapse(binding?.llNumber)
                    Utils.expand(binding?.tilUniqueId)
                }
            }
            // Returning here skips the config-driven radio setup below, which applies only to the
            // ID-type form.
            return
        } else {
            binding?.layoutNationalId?.visibility = View.VISIBLE
            binding?.llUniqueId?.visibility = View.GONE
            binding?.tvWeWillSendSms?.text =
                getString(R.string.inform_player_while_add_srilanka, getString(R.string.app_name), selectedIdText)
            // Each ID option collapses the other two fields if they are shown and expands its own.
            // The school case does nothing when its field is already visible; otherwise it also
            // copies the current school ID into registrationId.
            binding?.rgAddViaId?.setOnCheckedChangeListener { it, public ->
                if (it.checkedRadioButtonId == binding?.rbSchoolId?.id) {
                    if (binding?.tilSchoolId?.visibility == View.GONE) {
                        if (binding?.tilNationalId?.visibility == View.VISIBLE) {
                            Utils.collapse(binding?.tilNationalId)
                        }
                        if (binding?.tilAssociationId?.visibility == View.VISIBLE) {
                            Utils.collapse(binding?.tilAssociationId)
                        }
                        Utils.expand(binding?.tilSchoolId)

                        registrationId = binding?.etSchoolId?.text.toString().trim { it <= ' ' }
                    }
                } else if (it.checkedRadioButtonId == binding?.rbNationalId?.id) {
                    if (binding?.tilSchoolId?.visibility == View.VISIBLE) {
                        Utils.collapse(binding?.tilSchoolId)
                    }
                    if (binding?.tilAssociationId?.visibility == View.VISIBLE) {
                        Utils.collapse(binding?.tilAssociationId)
                    }
                    Utils.expand(binding?.tilNationalId)
                } else if (it.checkedRadioButtonId == binding?.rbAssociationId?.id) {
                    if (binding?.tilNationalId?.visibility == View.VISIBLE) {
                        Utils.collapse(binding?.tilNationalId)
                    }
                    if (binding?.tilSchoolId?.visibility == View.VISIBLE) {
                        Utils.collapse(binding?.tilSchoolId)
                    }
                    Utils.expand(binding?.tilAssociationId)
                }

            }
        }

        // Without an app config, this code leaves the ID buttons' visibility, labels, hints and
        // checked state as inflated.
        if (NorviRex.getApp().yourAppConfig != null ) {
            binding?.rbSchoolId?.visibility =
                if (NorviRex.getApp().yourAppConfig.isSchoolId ==
                    1
                ) View.VISIBLE else View.GONE
            binding?.rbNationalId?.visibility =
                if (NorviRex.getApp().yourAppConfig.isNationalid ==
                    1
                ) View.VISIBLE else View.GONE
            binding?.rbAssociationId?.visibility =
                if (NorviRex.getApp().yourAppConfig.isAssociationId ==
                    1
                ) View.VISIBLE else View.GONE
            binding?.rbSchoolId?.text =
                NorviRex.getApp().yourAppConfig.schoolIdTitleText
            binding?.rbNationalId?.text =
                NorviRex.getApp().yourAppConfig.nationalIdTitleText
            binding?.rbAssociationId?.text =
                NorviRex.getApp().yourAppConfig.associationIdTitleText

            binding?.tilSchoolId?.hint =
                getString(R.string.hint_enter_player_id, NorviRex.getApp().yourAppConfig.schoolIdTitleText)
            binding?.tilNationalId?.hint =
                getString(R.string.hint_enter_player_id, NorviRex.getApp().yourAppConfig.nationalIdTitleText)
            binding?.tilAssociationId?.hint =
                getString(R.string.hint_enter_player_id, NorviRex.getApp().yourAppConfig.associationIdTitleText)
            // The first visible option is checked: school, else national, else association.
            // Example: school off and national on checks national. The listener is already set, so
            // this check also expands the matching field.
            binding?.rbSchoolId?.isChecked = binding?.rbSchoolId?.visibility == View.VISIBLE
            binding?.rbNationalId?.isChecked =
                binding?.rbSchoolId?.visibility == View.GONE && binding?.rbNationalId?.visibility == View.VISIBLE
            binding?.rbAssociationId?.isChecked =
                binding?.rbSchoolId?.visibility == View.GONE && binding?.rbNationalId?.visibility == View.GONE && binding?.rbAssociationId?.visibility == View.VISIBLE
        }
    }

    /**
     * Clears old errors, then reports only the first problem in order: empty name, invalid name,
     * then an empty visible field among national, school and association ID. A name made only of
     * spaces passes the empty check and is then tested by isNameValid after trimming. Returns true
     * when the binding is gone.
     */
    private fun validate(): Boolean {
        val binding = this.binding ?: return true
        binding?.ilName?.error = null
        binding?.tilSchoolId?.error = null
        binding?.tilNationalId?.error = null
        binding?.tilAssociationId?.error = null

        when {
            binding.etSearchName.text.toString().isEmpty() -> {
                binding?.ilName?.error = getString(R.string.error_please_enter_name)
                binding?.etSearchName?.requestFocus()
                return false
            }
            !Utils.isNameValid(binding.etSearchName.text!!.toString().trim { it <= ' ' }) -> {
                binding?.ilName?.error = getString(R.string.error_please_valid_name)
                binding?.etSearchName?.requestFocus()
                return false
            }
            "com.norvirex.norvirex.alpha".equals("com.norvirex.ttcc", ignoreCase = true) -> {
                    // In the unique-ID form the checks end here: only whichever of the mobile row
                    // or unique ID field is visible must be non-empty.
                    if (binding?.llNumber?.visibility == View.VISIBLE && binding?.edtMobileNumber?.text.toString().isEmpty()) {
                        binding?.tilMobile?.error = getString(R.string.error_enter_unique_id)
                        binding?.edtMobileNumber?.requestFocus()
                        return false
                    } else if (binding?.tilUniqueId?.visibility == View.VISIBLE && binding?.edtUniqueId?.text.toString().isEmpty()) {
                        binding?.tilUniqueId?.error = getString(R.string.error_enter_unique_id)
                        binding?.edtUniqueId?.requestFocus()
                        return false
                    }
                    return true
                }
            binding?.tilNationalId?.visibility == View.VISIBLE && binding?.etNationalId?.text.toString().isEmpty() -> {
                binding?.tilNationalId?.error =
                    getString(R.string.error_enter_player_id, binding?.rbNationalId?.text.toString())
                binding?.etNationalId?.requestFocus()
                return false
            }
            binding?.tilSchoolId?.visibility == View.VISIBLE && binding?.etSchoolId?.text.toString().isEmpty() -> {
                binding?.tilSchoolId?.error = getString(R.string.error_enter_player_id, binding?.rbSchoolId?.text.toString())
                binding?.etSchoolId?.requestFocus()
                return false
            }
            binding?.tilAssociationId?.visibility == View.VISIBLE && binding?.etAssociationId?.text.toString().isEmpty() -> {
                binding?.tilAssociationId?.error =
                    getString(R.string.error_enter_player_id, binding?.rbAssociationId?.text.toString())
                binding?.etAssociationId?.requestFocus()
                return false
            }
            else -> {
                return true
            }
        }
    }

    /**
     * Ignores clicks once the fragment is detached. Tapping the picture clears imagePath before
     * picking, so a cancelled pick leaves no photo to upload.
     */
    override fun onClick(v: View) {

        if (!isAdded) {
            return
        }
        when (v.id) {
            R.id.btnAdd -> {
                if (validate()) {
                    Utils.hideKeyboard(activity, v)
                    createPlayerApiCall()
                }
            }
            R.id.imgVPlayerProfilePicture -> {
                imagePath = null
                selectImage()
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {

    }


    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

    }

    /**
     * Only a single granted result counts as consent; anything else shows an error bar. Other
     * request codes are passed to the image selector, if one is set.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.size == 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                takePicture()

            } else {
                CommonUtilsKt.showBottomErrorBar(
                    activity,
                    "You need to grant camera permission to use camera"
                )
            }
        } else {
            if (mImageFileSelector != null) {
                mImageFileSelector!!.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
                )
            }
        }
    }

    /**
     * Each time the screen stops, cancels by tag the photo upload and the call named by the shared
     * constant, before the super call.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("upload_media")
        ApiCallManager.cancelCall(SharedStrings.addPlayerRegistrationCall)
        super.onStop()
    }

    /**
     * Takes an intent that may carry a "search" string to prefill the name. The cursor moves to
     * the end of the text, the keyboard is hidden and then shown again for the name field, and the
     * add button is made visible. The !! on the name text throws if the view is gone.
     */
    fun onAddNewItemClick(intent: Intent?) {

        if (null != intent && intent.hasExtra("search")) {
            binding?.etSearchName?.setText(intent.extras!!.getString("search"))
        }
        binding?.etSearchName?.requestFocus()
        binding?.etSearchName?.setSelection(binding?.etSearchName?.text!!.length)
        Utils.hideKeyboard(activity, binding?.etSearchName)
        Utils.showKeyboard(activity, binding?.etSearchName)

        Logger.d("name " + binding?.etSearchName?.text!!)

        binding?.btnAdd?.visibility = View.VISIBLE

    }

    /**
     * Drops the binding once the view is destroyed. Code that runs later sees null and skips its
     * UI work through the safe calls.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding = null

    }
}
