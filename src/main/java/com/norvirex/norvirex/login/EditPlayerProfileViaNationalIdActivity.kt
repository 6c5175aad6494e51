/*
 * Lets the user edit an existing team player's name, identifier and, optionally, profile photo,
 * then saves the result to the server and to the local database. initConmpo reads the team and
 * player from intent extras, fills the form, and picks one of two form layouts depending on
 * whether the application ID matches the ttcc ID. Tapping btnAdd runs validate, then
 * updatePlayerApiCall; a successful response writes player and team-mapping rows, then either
 * chains uploadPlayerProfilePic when a cropped image is pending in imagePath, or returns through
 * backIntent. The photo flow goes from the OnPhotoSelect callbacks through ImageFileSelector to
 * cropping, and ends in onActivityResult, which stores the cropped path in imagePath.
 */
package com.norvirex.norvirex.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BuildConfig
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.request.UpdatePlayerViaNationalIdRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentAddPlayerViaNationalidBinding
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamPlayerMapping
import com.norvirex.norvirex.model.TeamPlayers
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.yalantis.ucrop.UCropMulti
import org.json.JSONException
import org.json.JSONObject
import java.io.File

class EditPlayerProfileViaNationalIdActivity : ScreenCaptureActivity(), View.OnClickListener, OnPhotoSelect {
    /**
     * Player being edited, read from the "Selected Player" extra and sent back under the same key
     * by backIntent; the ttcc request branch and the ttcc layout dereference it with !!.
     */
    internal var player: TeamPlayers? = null
    /**
     * Team read from the "team_name" extra; its pk_teamID goes into the update request and into
     * the local TeamPlayerMapping row.
     */
    internal var mTeam: Team? = null
    /**
     * Assigned from the player's name only inside the successful update callback; as a lateinit,
     * reading it before then throws.
     */
    internal lateinit var playerNameOld: String
    /**
     * Path of the cropped image waiting for upload; null means no new photo. It is cleared on
     * every tap of the picture and decides whether a successful update chains a photo upload.
     */
    var imagePath: String? = null
    lateinit var binding: FragmentAddPlayerViaNationalidBinding
    /**
     * Created in initPicker during onCreate; later methods use !!, so they rely on onCreate having
     * run first.
     */
    var mImageFileSelector: ImageFileSelector? = null
    /**
     * File returned by the selector before cropping; it is set and logged in the selector
     * callback.
     */
    var mCurrentSelectFile: File? = null
    /**
     * Request code for the camera permission; onRequestPermissionsResult forwards any other code
     * to the image selector.
     */
    val REQUEST_CAMERA = 23
    /**
     * Seeded from the player's registrationId in initConmpo and overwritten from the school field
     * when the school radio is chosen; the update request gets its ID from getRegistrationID
     * instead.
     */
    var registrationId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be inflated and set before initConmpo, because that method reads and
        // configures its views.
        binding = FragmentAddPlayerViaNationalidBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTitle(getString(R.string.edit_player_profile))

        ButterKnife.bind(this)

        initConmpo()
        initPicker()
    }

    /**
     * The home/up button hides the keyboard and finishes without setting a result, so the caller
     * gets no updated player on this path.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                Utils.hideSoftKeyboard(this)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns RESULT_OK with the player under the same extra key that initConmpo read it from.
     */
    fun backIntent() {
        val intent = Intent()
        intent.putExtra("Selected Player", player)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnAdd -> {
                // No request is sent unless every visible required field passes validate.
                if (validate()) {
                    updatePlayerApiCall()
                }
            }

            R.id.imgVPlayerProfilePicture -> {
                // Clearing the path here discards any earlier crop, so a photo is only uploaded if
                // a new crop completes.
                imagePath = null
                selectImage()
                return
            }
        }
    }

    private fun initPicker() {
        mImageFileSelector = ImageFileSelector(this)
        // On a non-empty path, the callback wraps the single path in a list and starts cropping;
        // the cropped file comes back through onActivityResult. An empty path or a selector error
        // shows the same error bar.
        mImageFileSelector!!.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String) {
                if (!Utils.isEmptyString(file)) {
                    mCurrentSelectFile = File(file)
                    Logger.e("mCurrentSelectFile ", "- $mCurrentSelectFile")
                    val list = java.util.ArrayList<String>()
                    list.add(file)
                    Utils.startCrop(
                        this@EditPlayerProfileViaNationalIdActivity,
                        list,
                        1.0F,
                        1.0F
                    )
                } else {
                    showBottomErrorBar(
                        this@EditPlayerProfileViaNationalIdActivity,
                        "select image file error"
                    )
                }
            }

            override fun onError() {
                showBottomErrorBar(
                    this@EditPlayerProfileViaNationalIdActivity,
                    "select image file error"
                )
            }
        })
    }

    /**
     * Shows a custom permission dialog first; only a tap on its btnAction view triggers the system
     * request, whose outcome arrives in onRequestPermissionsResult with REQUEST_CAMERA.
     */
    private fun requestCameraPermission() {
        val onClickListener = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> {
                    ActivityCompat.requestPermissions(
                        this@EditPlayerProfileViaNationalIdActivity,
                        arrayOf<String>(Manifest.permission.CAMERA), REQUEST_CAMERA
                    )
                }
            }
        }

        Utils.showNewPermission(
            this, R.drawable.camera_graphic,
            getString(R.string.permission_title), getString(R.string.camera_permission_msg),
            getString(R.string.im_ok), getString(R.string.not_now), onClickListener, false
        )
    }

    /**
     * Passes this activity as the OnPhotoSelect listener, so the camera and gallery choices come
     * back to onCameraClick and onGalleryClick.
     */
    private fun selectImage() {
        Utils.selectImage(
            this,
            this,
            false,
            getString(R.string.title_select_photo)
        )
    }

    internal fun takePicture() {
        // Sets the 1000 by 1000 output size before taking the photo, the same size the gallery
        // path uses; the photo result is handled by the selector through onActivityResult.
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.takePhoto(this)
    }

    override fun onCameraClick() {
        // The camera path goes through the permission check first; the gallery path below calls
        // the selector directly.
        checkCameraPermission()
    }

    override fun onGalleryClick() {
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.selectImage(this)
    }

    override fun onMultiPhotoClick() {

    }

    override fun onVideoClick() {

    }

    private fun updatePlayerApiCall() {
        val countryCode = NorviRex.getApp().currentUser.countryCode

        // The ttcc branch builds the identifier from either the mobile or the unique-ID field, and
        // always sends isSchoolId and isNationalId as 0. The other branch takes the identifier
        // from whichever ID radio is checked and derives the flags from the radio states.
        val request = if (BuildConfig.APPLICATION_ID.equals("com.norvirex.ttcc", true)) {
            val userId = player!!.userRegistrationId
            val playerId = player!!.playerId
            // mobile number or unique id
            val identityId = if (isMobileNumber()) {
                (countryCode.substring(1) + '-' + binding.edtMobileNumber.text.toString().trim())
            } else {
                (binding.edtUniqueId.text.toString().trim())
            }
            val playerName = binding.etSearchName.text.toString().trim()
            val associationId = GlobalConstant.ASSOCIATION_ID
            val pfTeamId = mTeam!!.pk_teamID
            // mobileID and isTournamentAPI are opposites here: a mobile identifier gives 1 and 0,
            // and a unique ID gives 0 and 1.
            val mobileId = if (isMobileNumber()) 1 else 0
            val tournamentAPI = if (!isMobileNumber()) 1 else 0
            UpdatePlayerViaNationalIdRequest(
                userRegistrationId = userId,
                playerId = playerId,
                registrationId = identityId,
                playerName = playerName,
                associationId = associationId,
                isSchoolId = 0,
                isNationalId = 0,
                pkTeamId = pfTeamId,
                mobileID = mobileId,
                isTournamentAPI = tournamentAPI,
            )
        } else {

            // In this branch a missing player or team falls back to 0 instead of throwing, and
            // both the name and the identifier are sent untrimmed.
            UpdatePlayerViaNationalIdRequest(
                userRegistrationId = player?.userRegistrationId ?: 0L,
                playerId = player?.playerId ?: 0,
                registrationId = getRegistrationID(),
                playerName = binding.etSearchName.text.toString(),
                associationId = GlobalConstant.ASSOCIATION_ID,
                isSchoolId = if (binding.rbSchoolId.isChecked) 1 else 0,
                isNationalId = if (binding.rbNationalId.isChecked) 1 else 0,
                pkTeamId = mTeam?.pk_teamID ?: 0,
                mobileID = 0,
                isTournamentAPI = if (binding.rbAssociationId.isChecked) 1 else 0
            )
        }
        // The progress dialog is hidden at the top of the callback on both outcomes; the call tag
        // lets onStop cancel it.
        val dialog = Utils.showProgress(this@EditPlayerProfileViaNationalIdActivity, true)
        ApiCallManager.enqueue(
            "edit_player_registration",
            NorviRex.apiClient.updatePlayerVianationalId(
                Utils.udid(this@EditPlayerProfileViaNationalIdActivity),
                NorviRex.getApp().accessToken, request
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(response: ErrorResponse?, result: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (response != null) {
                        Logger.d("err $response")
                        showBottomErrorBar(
                            this@EditPlayerProfileViaNationalIdActivity,
                            response.message
                        )
                    } else {
                        // A null error response is taken to mean a result is present; the Gson
                        // object is reparsed as an org.json object because the Player constructor
                        // takes that type.
                        val json = result!!.data as JsonObject
                        Logger.d("JSON $json")
                        try {
                            val jsonObject = JSONObject(json.toString())
                            playerNameOld = player!!.name
                            Logger.e("Data Of Player" + player!!.playerId)
                            val playerMaster = Player(jsonObject, true)
                            // The returned player is written to UserMaster, and a team mapping row
                            // follows; the mapping flag is 1 only when the signed-in user's ID
                            // equals the player's ID.
                            NorviRex.getApp().database.insert(
                                NorviRexContract.UserMaster.TABLE,
                                playerMaster.contentValue
                            )

                            val teamPlayerMapping = TeamPlayerMapping(
                                mTeam!!.pk_teamID, playerMaster.pkPlayerId,
                                if (NorviRex.getApp().currentUser.userId == playerMaster.pkPlayerId) 1 else 0, playerMaster.playerSkill
                            )

                            NorviRex.getApp().database.insert(
                                NorviRexContract.TeamPlayerMapping.TABLE,
                                teamPlayerMapping.contentValue
                            )

                            // With a pending crop, finishing is delegated to the upload callback.
                            // If the upload then fails, the screen stays open showing the error,
                            // while the updated profile rows are already stored.
                            if (imagePath != null) {
                                uploadPlayerProfilePic(playerMaster)
                            } else {
                                Utils.showToast(
                                    this@EditPlayerProfileViaNationalIdActivity,
                                    "Player profile successfully updated.",
                                    2,
                                    false
                                )
                                backIntent()
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }


    /**
     * Builds a multipart part from imagePath, which the caller has checked is non-null, and
     * uploads it against the player's pkPlayerId. Guest users send a null auth ID. On success, the
     * returned "url" becomes the player's photo (optString yields an empty string if the key is
     * missing), the UserMaster row matching the player ID is rewritten, and the activity finishes
     * through backIntent.
     */
    fun uploadPlayerProfilePic(player: Player) {
        val imageFile = File(imagePath)
        val mediaFile = ProgressRequestBody.createMultipartBodyPart(imageFile, null)
        var authId: String? = null
        if (!NorviRex.getApp().isGuestUser) {
            authId = NorviRex.getApp().accessToken
        }

        val dialog = Utils.showProgress(this@EditPlayerProfileViaNationalIdActivity, true)
        ApiCallManager.enqueue(
            "upload_media",
            NorviRex.apiClient.uploadMedia(
                Utils.udid(this@EditPlayerProfileViaNationalIdActivity),
                authId,
                player.pkPlayerId,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                mediaFile
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(response: ErrorResponse?, result: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (response != null) {
                        Logger.d("err $response")
                        showBottomErrorBar(
                            this@EditPlayerProfileViaNationalIdActivity,
                            response.message
                        )
                    } else {
                        val json = result!!.data as JsonObject
                        Logger.d("JSON $json")
                        try {
                            val jsonObject = JSONObject(json.toString())
                            player.photo = jsonObject.optString("url")

                            // The where clause compares the ID as a quoted string, built by
                            // concatenation with no selection arguments.
                            NorviRex.getApp().database.update(
                                NorviRexContract.UserMaster.TABLE,
                                player.contentValue,
                                NorviRexContract.UserMaster.C_PK_USERID + "=='" + player.pkPlayerId + "'", null
                            )

                            Utils.showToast(
                                this@EditPlayerProfileViaNationalIdActivity,
                                "Player profile successfully updated.",
                                2,
                                false
                            )

                            backIntent()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Checks run in a fixed order and only the first failure is reported and focused. A required
     * ID field counts only while it is visible, so the layout chosen by the radio buttons decides
     * what is enforced. The emptiness check uses untrimmed text, so a name of only spaces passes
     * it and is then judged by isNameValid on the trimmed text.
     */
    private fun validate(): Boolean {
        if (binding.etSearchName.text.toString().isEmpty()) {
            binding.ilName.error = getString(R.string.error_please_enter_name)
            binding.etSearchName.requestFocus()
            return false
        }

        if (!Utils.isNameValid(binding.etSearchName.text.toString().trim())) {
            binding.ilName.error = getString(R.string.error_please_valid_name)
            binding.etSearchName.requestFocus()
            return false
        }

        // In the ttcc layout, exactly one of the mobile or unique-ID inputs is expanded, so at
        // most one of these checks applies.
        if (BuildConfig.APPLICATION_ID.equals("com.norvirex.ttcc", true)) {
            if (binding.llNumber.visibility == View.VISIBLE && binding.edtMobileNumber.text.toString().isEmpty()) {
                binding.tilMobile.error = getString(R.string.error_enter_unique_id)
                binding.edtMobileNumber.requestFocus()
                return false
            } else if (binding.tilUniqueId.visibility == View.VISIBLE && binding.edtUniqueId.text.toString().isEmpty()) {
                binding.tilUniqueId.error = getString(R.string.error_enter_unique_id)
                binding.edtUniqueId.requestFocus()
                return false
            }

        } else {
            if (binding.tilNationalId.visibility == View.VISIBLE && binding.etNationalId.text.toString().isEmpty()) {
                binding.tilNationalId.error = getString(R.string.error_enter_player_id)
                binding.etNationalId.requestFocus()
                return false
            } else if (binding.tilSchoolId.visibility == View.VISIBLE && binding.etSchoolId.text.toString().isEmpty()) {
                binding.tilSchoolId.error = getString(R.string.error_enter_school_id)
                binding.etSchoolId.requestFocus()
                return false
            } else if (binding.tilAssociationId.visibility == View.VISIBLE && binding.etAssociationId.text.toString().isEmpty()) {
                // The association error message is formatted with the association radio's current
                // label.
                binding.tilAssociationId.error = getString(R.string.error_enter_player_id, binding.rbAssociationId.text.toString())
                binding.etAssociationId.requestFocus()
                return false
            }
        }

        return true
    }


    /**
     * Takes the photo at once if the permission is already held; otherwise it goes through the
     * explanatory dialog first.
     */
    internal fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this@EditPlayerProfileViaNationalIdActivity,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestCameraPermission()
        } else {
            takePicture()
        }
    }

    /**
     * Reads the input that matches the checked radio, untrimmed; with no radio checked it returns
     * an empty string.
     */
    fun getRegistrationID(): String {
        val registrationId = when (binding.rgAddViaId.checkedRadioButtonId) {
            R.id.rbAssociationId -> {
                binding.etAssociationId.text.toString()
            }
            R.id.rbSchoolId -> {
                binding.etSchoolId.text.toString()
            }
            R.id.rbNationalId -> {
                binding.etNationalId.text.toString()
            }
            else -> {
                ""
            }
        }
        return registrationId
    }

    /**
     * Joins the titles of the enabled ID types with "/", adding the separator only after a
     * non-blank prefix; with only the school and association types enabled, titled A and C, the
     * result is "A/C". A missing config gives an empty string.
     */
    fun getSelectedIdText(): String {
        var mCaptchaCode = ""
        if (NorviRex.getApp().yourAppConfig != null) {
            mCaptchaCode = if (NorviRex.getApp().yourAppConfig.isSchoolId == 1) {
                (mCaptchaCode + NorviRex.getApp().yourAppConfig.schoolIdTitleText)
            } else {
                (mCaptchaCode + "")
            }
            if (NorviRex.getApp().yourAppConfig.isNationalid == 1) {
                mCaptchaCode += (if (mCaptchaCode.isBlank()) "" else "/") +
                        NorviRex.getApp().yourAppConfig.nationalIdTitleText
            }
            if (NorviRex.getApp().yourAppConfig.isAssociationId == 1) {
                mCaptchaCode += (if (mCaptchaCode.isBlank()) "" else "/") +
                        NorviRex.getApp().yourAppConfig.associationIdTitleText
            }
        }
        return mCaptchaCode
    }

    fun initConmpo() {
        // Requires an action bar, since the !! throws without one.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.tvAddPlayerTitle.visibility = View.GONE
        binding.btnAdd.text = getString(R.string.title_update)
        mTeam = intent.getParcelableExtra("team_name")

        player = intent.getParcelableExtra("Selected Player")
        Logger.d("Player Name:" + player?.userRegistrationId)

        binding.btnAdd.setOnClickListener(this)
        binding.imgVPlayerProfilePicture.setOnClickListener(this)

        // The existing photo is loaded only when the player has a non-empty profilePhoto URL.
        if (!Utils.isEmptyString(player?.profilePhoto)) {
            Utils.setImageFromUrl(
                this,
                player?.profilePhoto,
                binding.imgVPlayerProfilePicture,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        }

        // The ttcc layout uses the unique-ID group. A player stored with mobileId 1 is shown in
        // mobile mode with the number locked and the ID radio hidden; any other player shows the
        // ID field with the mobile radio hidden. Because one radio is always hidden, the user
        // cannot switch modes in practice.
        if (BuildConfig.APPLICATION_ID.equals("com.norvirex.ttcc", true)) {
            binding.layoutNationalId.visibility = View.GONE
            binding.llUniqueId.visibility = View.VISIBLE
            binding.tvWeWillSendSms.text = getString(R.string.inform_add_player_twenty)

            binding.edtCountryCode.setText(NorviRex.getApp().currentUser.countryCode)
            if (player != null && player?.mobileId == 1) {
                binding.rbPlayerId.visibility = View.GONE
                Utils.expand(binding.llNumber)
                Utils.collapse(binding.tilUniqueId)

                binding.rbMobile.isChecked = true
                binding.edtMobileNumber.isEnabled = false
                // Shows the part after the first dash of the stored ID, so "1-5550100" shows
                // "5550100".
                binding.edtMobileNumber.setText(player!!.registrationId.split("-")[1])
            } else {
                binding.rbMobile.visibility = View.GONE
                Utils.expand(binding.tilUniqueId)
                Utils.collapse(binding.llNumber)
                binding.rbPlayerId.visibility = View.VISIBLE
                binding.rbPlayerId.isChecked = true
                binding.edtUniqueId.setText(player!!.registrationId)
            }

            // Toggles between the mobile row and the unique-ID field to match the checked radio;
            // the mobile branch acts only while the number row is hidden.
            binding.rgAddViaUniqueId.setOnCheckedChangeListener { radioGroup, i ->
                if (radioGroup.checkedRadioButtonId == binding.rbMobile.id) {
                    if (binding.llNumber.visibility == View.GONE) {
                        if (binding.tilUniqueId.visibility == View.VISIBLE) {
                            Utils.collapse(binding.tilUniqueId)
                        }
                        Utils.expand(binding.llNumber)
                    }
                } else if (radioGroup.checkedRadioButtonId == binding.rbPlayerId.id) {
                    Utils.collapse(binding.llNumber)
                    Utils.expand(binding.tilUniqueId)
                }
            }
        } else {
            // The other layout shows the school, national and association ID group. Its listener
            // collapses the other two inputs and expands the one for the checked radio, and the
            // message text lists the enabled ID titles from getSelectedIdText.
            binding.layoutNationalId.visibility = View.VISIBLE
            binding.llUniqueId.visibility = View.GONE
            binding.tvWeWillSendSms.text = getString(R.string.inform_player_while_add_srilanka, getString(R.string.app_name), getSelectedIdText())
            binding.rgAddViaId.setOnCheckedChangeListener { radioGroup, i ->
                if (radioGroup.checkedRadioButtonId == binding.rbSchoolId.id) {

                    if (binding.tilSchoolId.visibility == View.GONE) {
                        if (binding.tilNationalId.visibility == View.VISIBLE) {
                            Utils.collapse(binding.tilNationalId)
                        }
                        if (binding.tilAssociationId.visibility == View.VISIBLE) {
                            Utils.collapse(binding.tilAssociationId)
                        }
                        Utils.expand(binding.tilSchoolId)
                        // Only the school branch copies its field into registrationId, and only
                        // when the school field was hidden before.
                        registrationId = binding.etSchoolId.text.toString().trim()
                    }
                } else if (radioGroup.checkedRadioButtonId == binding.rbNationalId.id) {
                    if (binding.tilSchoolId.visibility == View.VISIBLE) {
                        Utils.collapse(binding.tilSchoolId)
                    }

                    if (binding.tilAssociationId.visibility == View.VISIBLE) {
                        Utils.collapse(binding.tilAssociationId)
                    }

                    Utils.expand(binding.tilNationalId)

                } else if (radioGroup.checkedRadioButtonId == binding.rbAssociationId.id) {
                    if (binding.tilNationalId.visibility == View.VISIBLE) {
                        Utils.collapse(binding.tilNationalId)
                    }

                    if (binding.tilSchoolId.visibility == View.VISIBLE) {
                        Utils.collapse(binding.tilSchoolId)
                    }

                    Utils.expand(binding.tilAssociationId)
                }
            }
        }

        // Runs for both layouts: config flags hide the ID radios that are not enabled and set
        // their labels and hints from the configured titles.
        if (NorviRex.getApp().yourAppConfig != null) {
            binding.rbSchoolId.visibility =
                if (NorviRex.getApp().yourAppConfig.isSchoolId == 1) View.VISIBLE else View.GONE
            binding.rbNationalId.visibility =
                if (NorviRex.getApp().yourAppConfig.isNationalid == 1) View.VISIBLE else View.GONE
            binding.rbAssociationId.visibility =
                if (NorviRex.getApp().yourAppConfig.isAssociationId == 1) View.VISIBLE else View.GONE

            binding.rbSchoolId.text = NorviRex.getApp().yourAppConfig.schoolIdTitleText
            binding.rbNationalId.text = NorviRex.getApp().yourAppConfig.nationalIdTitleText
            binding.rbAssociationId.text = NorviRex.getApp().yourAppConfig.associationIdTitleText

            binding.tilSchoolId.hint =
                getString(R.string.hint_enter_player_id, NorviRex.getApp().yourAppConfig.schoolIdTitleText)
            binding.tilNationalId.hint =
                getString(R.string.hint_enter_player_id, NorviRex.getApp().yourAppConfig.nationalIdTitleText)
            binding.tilAssociationId.hint =
                getString(R.string.hint_enter_player_id, NorviRex.getApp().yourAppConfig.associationIdTitleText)
        }

        // Prefills the name, and for a non-empty stored ID checks the radio matching the player's
        // flags. Because the listener above is already registered, checking a radio also expands
        // its field. All three inputs receive the same ID, so whichever type is selected shows it.
        if (player != null) {
            binding.etSearchName.setText(player!!.name)
            registrationId = player!!.registrationId
            if (!Utils.isEmptyString(registrationId)) {
                binding.rbSchoolId.isChecked = player?.schoolId == 1
                binding.rbNationalId.isChecked = player?.nationalId == 1
                binding.rbAssociationId.isChecked = player?.associationId == 1

                binding.etSchoolId.setText(player!!.registrationId)
                binding.etNationalId.setText(player!!.registrationId)
                binding.etAssociationId.setText(player!!.registrationId)
            }
        }
    }

    override fun onBackPressed() {
        // Hides the keyboard before the default back handling finishes the activity.
        Utils.hideSoftKeyboard(this)
        super.onBackPressed()

    }

    /**
     * True only when the mobile radio in the ttcc group is checked; it decides how
     * updatePlayerApiCall builds the identifier and the mobile flags.
     */
    fun isMobileNumber() = binding.rgAddViaUniqueId.checkedRadioButtonId == R.id.rbMobile

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled. Request 609 is read here; every other code is
        // forwarded to the image selector so that its camera and gallery results reach the
        // callback set in initPicker.
        if (resultCode == Activity.RESULT_OK) {
            // crop result
            if (requestCode == 609) {
                Logger.d("DATA CROPER")
                val output = UCropMulti.getOutput(data!!)
                // A null crop output resets the picture to the placeholder and leaves imagePath
                // unchanged.
                if (output == null) {
                    binding.imgVPlayerProfilePicture.setBackgroundResource(R.drawable.ic_placeholder_player)
                    return
                }
                // Each entry overwrites imagePath, so with several outputs the last one is
                // uploaded.
                for (cut in output) {
                    imagePath = cut.cutPath
                    Logger.e("imagePath", "= $imagePath")
                    binding.imgVPlayerProfilePicture.visibility = View.VISIBLE
                    Utils.setImageFromUrl(
                        this,
                        cut.cutPath,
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


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA) {
            // The photo is taken only when exactly one result comes back and it is granted; any
            // other outcome shows the error bar.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else
                showBottomErrorBar(
                    this@EditPlayerProfileViaNationalIdActivity,
                    "You need to grant camera permission to use camera"
                )
        } else {
            mImageFileSelector!!.onRequestPermissionsResult(requestCode, permissions, grantResults)

        }
    }


    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The selector is created in onCreate, which runs before this restore, so the !! holds
        // here.
        mImageFileSelector!!.onRestoreInstanceState(savedInstanceState)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Forwards the outgoing state so the selector can save its own data alongside the
        // activity's.
        mImageFileSelector!!.onSaveInstanceState(outState)
    }

    override fun onStop() {
        // Cancels any calls still pending under the two tags used by the update and the upload
        // when the activity stops.
        ApiCallManager.cancelCall("edit_player_registration")
        ApiCallManager.cancelCall("upload_media")

        super.onStop()
    }
}
