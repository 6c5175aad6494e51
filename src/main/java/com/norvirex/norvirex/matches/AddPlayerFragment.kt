/*
 * Lets the user look people up by mobile number or email and collect them as players for a team or
 * as scorers, then hands the collected list back to the host activity. A lookup either adds a
 * server player to mSelectedPlayers, shown by AddPlayerAdapter, or, on error code 19051, adds an
 * editable draft to newPlayersList, shown by AddNewPlayerAdapter. A draft is submitted through
 * checkPlayerExistApiCall, then createPlayerApiCall or createScorerApiCall, then an optional photo
 * upload, and only then joins the selected list. Contact picking, barcode scanning, camera,
 * gallery and cropping all report back through onActivityResult and onRequestPermissionsResult.
 * selectedPosition and imagePath carry the draft in flight across these asynchronous steps.
 */
package com.norvirex.norvirex.matches

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.CheckPlayerExistRequest
import com.norvirex.norvirex.api.request.CreatePlayerRequest
import com.norvirex.norvirex.api.request.CreateUserRequest
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentAddPlayerBinding
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.UpdateProfilePic
import com.norvirex.norvirex.team.AddPlayerViaPhoneNumberActivityKt
import com.norvirex.norvirex.user.BarcodeScannerActivityKt
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.yalantis.ucrop.UCropMulti

import java.io.File

import org.json.JSONException
import org.json.JSONObject

/**
 * The host activity must be a ScreenCaptureActivity, because initPicker casts to it to reach the
 * shared image selector. The listener interfaces let this fragment receive clicks, photo-source
 * choices from Utils.selectImage, upload progress and tooltip events.
 */
class AddPlayerFragment : Fragment(), AdapterView.OnItemSelectedListener, View.OnClickListener,
    ProgressRequestBody.UploadCallbacks, OnPhotoSelect, Tooltip.Callback {

    var tfRegular: Typeface? = null
    /**
     * The last file the image selector returned; it is only logged before cropping.
     */
    private var mCurrentSelectFile: File? = null
    /**
     * Shared with the host activity; its state is saved to and restored from this fragment's
     * bundle.
     */
    var mImageFileSelector: ImageFileSelector? = null
    /**
     * Created on the first call to addPlayerToList and given mSelectedPlayers.
     */
    internal var addPlayerAdapter: AddPlayerAdapter? = null
    /**
     * Created on the first call to addNewPlayerToList and given newPlayersList; its row views are
     * read back with getViewByPosition.
     */
    internal var addNewPlayerAdapter: AddNewPlayerAdapter? = null
    /**
     * Players found on the server or created here; this list is returned as the "player_list"
     * result. contains and indexOf decide duplicates, so Player equality matters.
     */
    private val mSelectedPlayers: ArrayList<Player> = ArrayList()
    /**
     * Drafts made from lookups that came back with error code 19051; each one stays here until it
     * is created on the server and removed by removeAddPlayerView.
     */
    val newPlayersList: ArrayList<Player> = ArrayList()
    /**
     * Path of the cropped photo for the draft being submitted. A non-empty value after creation
     * triggers uploadPlayerProfilePic; null or empty skips the upload.
     */
    var imagePath: String? = ""
    /**
     * Read from the "isAddScorer" intent extra. It switches texts, hides btnAddOneMore and sends
     * drafts to createScorerApiCall instead of createPlayerApiCall.
     */
    internal var isAddScorer = false
    var team: Team? = null
    /**
     * City sent with new scorers; 0 means unset, and createScorerApiCall then falls back to the
     * current user's city.
     */
    private var cityId = 0
    /**
     * Phone length bounds used by validateMobile and the input LengthFilter. They are taken from
     * the country in initData and replaced when a contact's number matches another country's code.
     */
    private var maxLength = 10
    private var minLength = 10
    /**
     * Country id sent in create requests; it is 1 without a signed-in user and can be changed by
     * getMobileNumberAndCountryCode.
     */
    private var countryId = 1
    /**
     * Dialing code sent with every lookup and stored on new drafts; it comes from the current
     * user, or is "+91" when there is none.
     */
    private var countryCode = ""
    private var country: Country? = null
    /**
     * Search key passed in as "from_search". When set, it changes the button and hint texts and
     * prefills the name of the next draft; it is cleared after the first error response.
     */
    private var defaultSearchKey: String? = ""
    /**
     * Index in newPlayersList of the draft being edited or submitted; it is -1 until one is
     * chosen, and removeAddPlayerView ignores negative values.
     */
    internal var selectedPosition = -1
    /**
     * Filled in initData with every country name, in database order.
     */
    var countryNameArray: ArrayList<String>? = ArrayList()
    var countries: ArrayList<Country>? = ArrayList()

    /**
     * Non-null only between onCreateView and onDestroyView; every access uses ?. so that callbacks
     * arriving after the view is gone skip their view updates.
     */
    internal var binding: FragmentAddPlayerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddPlayerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The image selector keeps its own state in the bundle; if it has not been obtained yet,
     * initPicker fetches it from the activity instead of restoring it.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (mImageFileSelector != null) {
            mImageFileSelector!!.onRestoreInstanceState(savedInstanceState)
        } else initPicker()
    }

    /**
     * Cancels the requests under these tags so their callbacks do not run after the fragment
     * stops; each tag matches one passed to ApiCallManager.enqueue below.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("upload_media")
        ApiCallManager.cancelCall("check_player_exist")
        ApiCallManager.cancelCall("create_player")
        ApiCallManager.cancelCall("create_user")
        super.onStop()
    }

    /**
     * Order matters: initData sets the country rules and view state that the handlers from
     * bindWidgetEventHandler rely on, and initPicker attaches the selector callback before any
     * photo can be picked.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initPicker()
        bindWidgetEventHandler()
    }

    /**
     * Saves the selector's pending state so that onViewStateRestored can hand it back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (mImageFileSelector != null) mImageFileSelector!!.onSaveInstanceState(outState)
    }

    /**
     * Sets country rules, texts and input mode from the signed-in user and the intent extras. The
     * player branch reads the search key and the team; the scorer branch reads cityId and shows
     * the SMS note.
     */
    private fun initData() {
        if (NorviRex.getApp().currentUser != null) {
            countryCode = NorviRex.getApp().currentUser.countryCode
        } else {
            countryCode = "+91"
        }

        countryId = if (NorviRex.getApp().currentUser != null) {
            NorviRex.getApp().currentUser.countryId
        } else {
            1
        }

        // Looks up the Country for countryId. A null result or an isEmailLoginEnabled other than 0
        // puts the whole screen in email mode.
        country = NorviRex.getApp().database.getCountryFromId(countryId)

        isAddScorer = activity?.intent?.extras?.getBoolean("isAddScorer", false) ?: false
        tfRegular = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)
        if (!isAddScorer) {
            //set tooltip according to isEmailLoginEnabled in country object
            binding?.tvAddContactNote?.text = Utils.getLocaleString(
                activity,
                R.string.add_player_from_contacts_or_link
            )
            if (country != null && country?.isEmailLoginEnabled == 0) {
                binding?.tvNoteOne?.text = getString(R.string.add_more_player_note_phone)
                binding?.tvNoteTwo?.text = getString(R.string.add_more_player_note_phone)
            } else {
                binding?.tvNoteOne?.text = getString(R.string.add_more_player_note_email)
                binding?.tvNoteTwo?.text = getString(R.string.add_more_player_note_email)
            }

            defaultSearchKey = activity?.intent?.extras?.getString("from_search", "")
            team = activity?.intent?.getParcelableExtra("team_name")
            binding?.btnFind?.text = Utils.getLocaleString(activity, R.string.find)

            // A search key from the previous screen turns the button into an add label.
            if (!defaultSearchKey.isNullOrBlank()) {
                binding?.btnFind?.text = getString(R.string.btn_title_add)
            }
        } else {
            //set tooltip according to isEmailLoginEnabled in country object
            binding?.tvAddContactNote?.text = Utils.getLocaleString(
                activity,
                R.string.add_scorer_from_contacts
            )
            cityId = activity?.intent?.getIntExtra("city_id", 0) ?: 0
            if (country != null && country?.isEmailLoginEnabled == 0) {
                binding?.tvNoteOne?.text = Utils.getLocaleString(activity, R.string.add_scorer_note_phone)
                binding?.tvNoteTwo?.text = getString(R.string.add_more_scorer_note_phone)
            } else {
                binding?.tvNoteOne?.text = Utils.getLocaleString(activity, R.string.add_scorer_note_email)
                binding?.tvNoteTwo?.text = getString(R.string.add_more_scorer_note_email)
            }
            binding?.tvWeWillSendSms?.text = getString(R.string.sms_msg)
            binding?.btnFind?.text = Utils.getLocaleString(activity, R.string.find)
        }

        // Hint example: with defaultSearchKey "abc" the hint is the localized text followed by "
        // of abc"; a blank key adds nothing.
        if (country != null && country?.isEmailLoginEnabled == 0) {
            binding?.edtNumber?.hint =
                Utils.getLocaleString(activity, R.string.valid_mobile_number_phone) + if (defaultSearchKey.isNullOrBlank()) "" else " of $defaultSearchKey"
        } else {
            binding?.edtNumber?.hint =
                Utils.getLocaleString(activity, R.string.valid_mobile_number) + if (defaultSearchKey.isNullOrBlank()) "" else " of $defaultSearchKey"
        }

        countries = NorviRex.getApp().database.countries

        val countrySize = countries?.size ?: 0
        countryNameArray = ArrayList()
        for (i in countries!!.indices) {
            countryNameArray?.add(countries!![i].countryName)
            val cId: Int = countries!![i].pk_CountryId
        }

        // Phone mode forces numeric input, and the LengthFilter stops typing past maxLength; email
        // mode accepts text with the email keyboard. For example, a country with min 10 and max 10
        // accepts exactly ten digits.
        if (country != null && country?.isEmailLoginEnabled == 0) {
            maxLength = country!!.mobileMaxLength
            minLength = country!!.mobileMinLength

            val filterArray: Array<InputFilter> =
                arrayOf(InputFilter.LengthFilter(maxLength))
            binding?.edtNumber?.filters = filterArray
            binding?.edtNumber?.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            binding?.edtNumber?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }

        val layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.rvPlayerList?.layoutManager = layoutManager

        binding?.rvNewPlayerList?.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Both result panels stay hidden until the first player or draft arrives.
        binding?.lnrPlayerListView?.visibility = View.GONE
        binding?.lnrBottom?.visibility = View.GONE

        // Inside AddPlayerViaPhoneNumberActivityKt, the contacts option and its separator are
        // hidden.
        if (activity is AddPlayerViaPhoneNumberActivityKt) {
            binding?.lnrAddFromContacts?.visibility = View.GONE
            binding?.lnrOr?.visibility = View.GONE
        }

        binding?.edtNumber?.requestFocus()
        Utils.showKeyboard(activity, binding?.edtNumber)
    }

    /**
     * Find and the keyboard search action both run validateMobile before the lookup. Row clicks in
     * the two lists remove, submit or pick photos, and btnAddAll either submits drafts or
     * finishes.
     */
    private fun bindWidgetEventHandler() {
        binding?.let { currentBinding ->
            currentBinding.txtWhyPhone.setOnClickListener(this)
            currentBinding.btnAddFromContact.setOnClickListener(this)
            currentBinding.btnFind.setOnClickListener {
                if (validateMobile()) {
                    getPlayerProfileByMobile()
                }
            }

            // Returns true only for the search action, so that the event is consumed; other
            // actions fall through to the default handling.
            currentBinding.edtNumber.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (validateMobile()) {
                        getPlayerProfileByMobile()
                    }
                    return@setOnEditorActionListener true
                }
                false
            }

            currentBinding.rvPlayerList.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    // The adapter position is used directly as the index into mSelectedPlayers.
                    if (view != null && view.id == R.id.tvRemove) {
                        addPlayerAdapter?.let {
                            mSelectedPlayers.removeAt(position)
                            // When both lists are empty the panels are hidden instead of animating
                            // the removal.
                            if (mSelectedPlayers.isEmpty() && newPlayersList.isEmpty()) {
                                currentBinding.lnrPlayerListView.visibility = View.GONE
                                currentBinding.lnrBottom.visibility = View.GONE
                            } else {
                                addPlayerAdapter?.notifyItemRemoved(position)
                            }

                            setAddButtonText()
                            currentBinding.lnrEmptyView.visibility =
                                if (mSelectedPlayers.isEmpty() && newPlayersList.isEmpty()) View.VISIBLE else View.GONE
                        }
                    }
                }
            })

            currentBinding.rvNewPlayerList.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {

                    super.onItemChildClick(adapter, view, position)
                    // btnClose drops the draft, btnAdd validates and submits it, and the photo
                    // view starts picking an image for it.
                    if (view != null && view.id == R.id.btnClose) {
                        removeAddPlayerView(position)
                    } else if (view != null && view.id == R.id.btnAdd) {
                        if (validate(position)) {
                            addNewPlayerFromList(position)
                        }
                    } else if (view != null && view.id == R.id.imgVPlayerProfilePicture) {
                        // The typed name is copied into the draft before the adapter refreshes,
                        // imagePath is reset, and selectedPosition records which draft the cropped
                        // photo belongs to.
                        val etPlayerName =
                            addNewPlayerAdapter?.getViewByPosition(currentBinding.rvNewPlayerList, position, R.id.etPlayerName) as EditText
                        imagePath = null
                        selectImage()
                        selectedPosition = position
                        newPlayersList[selectedPosition].name = etPlayerName.text.toString()
                        addNewPlayerAdapter?.notifyDataSetChanged()
                    }
                }
            })

            // While drafts are pending, each tap scrolls to the draft list and submits only the
            // draft at index 0. Once no drafts remain, the selected players are returned as
            // "player_list" and the activity finishes.
            currentBinding.btnAddAll.setOnClickListener {
                if (newPlayersList.isNotEmpty()) {

                    currentBinding.scrollView.smoothScrollTo(0, currentBinding.rvNewPlayerList.top)

                    val btnAdd = addNewPlayerAdapter?.getViewByPosition(
                        currentBinding.rvNewPlayerList,
                        0,
                        R.id.btnAdd
                    )
                    addNewPlayerFromList(0)
                } else {
                    val resultIntent = Intent()
                    resultIntent.putParcelableArrayListExtra("player_list", mSelectedPlayers)
                    activity?.setResult(Activity.RESULT_OK, resultIntent)
                    activity?.finish()
                    // Any exception from the analytics call is caught and printed; by then the
                    // result has already been set and finish has been called.
                    try {
                        FirebaseHelper.getInstance(activity).logEvent(
                            "players_added_to_team",
                            "source",
                            getString(R.string.phone_number),
                            "count",
                            "1",
                            "teamId",
                            team?.pk_teamID.toString(),
                            "addedBy",
                            NorviRex.getApp().currentUser.userId.toString()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Returns focus and scroll position to the search field for another lookup.
            currentBinding.btnAddOneMore.setOnClickListener {
                currentBinding.edtNumber.requestFocus()
                currentBinding.scrollView.smoothScrollTo(0, currentBinding.scrollView.top)
                Utils.showKeyboard(activity, currentBinding.edtNumber)
            }
        }

    }

    /**
     * Looks up edtNumber's trimmed text together with countryCode. A returned Player goes to the
     * selected list, error code 19051 turns the input into a new draft, and any other error shows
     * its message.
     */
    private fun getPlayerProfileByMobile() {
        var dialog = Utils.showProgress(activity, true)

        val call = NorviRex.apiClient.getPlayerProfileByMobileOrEmail(
            Utils.udid(activity), NorviRex.getApp().accessToken,
            countryCode, binding?.edtNumber?.text.toString().trim()
        )
        ApiCallManager.enqueue("getPlayerProfileByMobile", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, norviRexResponse: BaseResponse?) {
                // The response can arrive after the fragment is detached, so it hides the dialog
                // and returns before touching views or resources.
                Utils.hideProgress(dialog)
                if (!isAdded) return
                // After any response the screen switches to its add-more state: phone hint and
                // add_more button text.
                binding?.edtNumber?.hint =
                    getString(R.string.valid_mobile_number_phone)
                binding?.btnFind?.text = getString(R.string.add_more)
                var json: JSONObject? = null
                if (errorResponse != null) {
                    Logger.d("getPlayerProfileByMobile err " + errorResponse)
                    if (errorResponse.code == 19051) {
                        val player = Player()
                        if (!defaultSearchKey.isNullOrBlank()) {
                            player.name = defaultSearchKey
                        }
                        if (TextUtils.isDigitsOnly(binding?.edtNumber?.text.toString())) {
                            player.mobile = binding?.edtNumber?.text.toString()
                        } else {
                            player.email = binding?.edtNumber?.text.toString()
                        }
                        player.countryCode = countryCode
                        addNewPlayerToList(player)
                    } else {
                        showBottomErrorBar(activity, errorResponse.message)
                    }
                    // Clearing the key means only one draft gets the search name prefilled.
                    defaultSearchKey = ""
                    return
                } else if (norviRexResponse != null) {
                    json = norviRexResponse.jsonObject
                }

                Logger.d("getPlayerProfileByMobile JSON " + json)
                if (json != null) {
                    try {
                        // If parsing throws, the exception is printed and nothing is added.
                        val player = Player(json, true)
                        addPlayerToList(player)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Attaches a callback to the activity's selector. A non-empty picked path is passed to
     * Utils.startCrop with an aspect of 1.0 by 1.0, i.e. square; an empty path or an error shows a
     * message.
     */
    private fun initPicker() {
        mImageFileSelector = (requireActivity() as ScreenCaptureActivity).imageFileSelector
        if (null != mImageFileSelector) {
            mImageFileSelector?.setCallback(object : ImageFileSelector.Callback {
                override fun onSuccess(file: String) {
                    if (!Utils.isEmptyString(file)) {
                        mCurrentSelectFile = File(file)
                        Logger.e(
                            "mCurrentSelectFile ",
                            "- " + mCurrentSelectFile
                        )
                        val list = ArrayList<String>()
                        list.add(file)
                        Utils.startCrop(
                            requireActivity(),
                            list,
                            1.0f,
                            1.0f
                        )
                    } else {
                        showBottomErrorBar(activity, "select image file error")
                    }
                }

                override fun onError() {
                    showBottomErrorBar(activity, "select image file error")
                }
            })
        }
    }

    /**
     * Opens the system picker limited to phone-number contacts; any exception while starting it is
     * printed and ignored.
     */
    private fun getContact() {
        try {
            val contactData = Uri.parse("content://contacts")
            val intent = Intent(Intent.ACTION_PICK, contactData)
            intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            startActivityForResult(intent, RQ_PIC_CONTACT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only RESULT_OK results are handled; cancelled or failed results from every source are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // A scanned player is passed straight back to the caller with "from_search" set to
            // true, and this screen finishes.
            if (requestCode == REQ_ADD_PLAYER_SCAN_CODE) {
                if (data != null && data.hasExtra("Selected Player") && data.extras?.getParcelable<Player>(
                        "Selected Player"
                    ) != null
                ) {
                    data.putExtra("from_search", true)
                    activity?.setResult(Activity.RESULT_OK, data)
                    activity?.finish()
                }
            } else if (requestCode == RQ_PIC_CONTACT) {
                val uri = data?.data
                Logger.d("Uri $uri")
                var cursor: Cursor? = null
                // Only the number, display name and id columns are requested, and only the first
                // row is read.
                val projection = arrayOf(
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone._ID
                )
                if (uri != null && activity?.contentResolver != null)
                    cursor = activity?.contentResolver?.query(uri, projection, null, null, null)
                if (null != cursor && cursor.count > 0) {
                    cursor.moveToFirst()
                    var temp =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            .trim()
                    // Formatting is stripped before validation: for example, "+91 (98765) 432-10"
                    // becomes "+919876543210".
                    temp = temp.replace(" ", "")
                    temp = temp.replace("-", "")
                    temp = temp.replace("(", "")
                    temp = temp.replace(")", "")

                    // The cursor is closed before this early return so it is not left open.
                    if (!validateNumberFromContact(temp)) {
                        showBottomErrorBar(activity, getString(R.string.error_phone_number_not_valid))
                        cursor.close()
                        return
                    }

                    // Strips the matched country code and a leading 0, and updates countryId and
                    // the length limits used by the next validation.
                    temp = getMobileNumberAndCountryCode(temp)

                    val namec: String =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                            .trim()
                    val contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))
                    Logger.d("contactId $contactId")
                    // Fills the search field and triggers Find, so contact numbers go through the
                    // same validation and lookup as typed ones.
                    onAddFromContacts(namec, temp)
                }
                // Closes the cursor on the normal path; a null or empty cursor also reaches this
                // line.
                cursor?.close()
            } else if (requestCode == 609) {
                // Result of the multi-image crop screen
                Logger.d("DATA CROPER")
                val resultUri = UCropMulti.getOutput(data!!)
                resultUri?.forEach { cutInfo ->
                    imagePath = cutInfo.cutPath
                    // The cropped file is stored as the imageUri of the draft at selectedPosition;
                    // addNewPlayerFromList later turns it back into imagePath for the upload.
                    if (selectedPosition < newPlayersList.size && newPlayersList.size > 0) {
                        newPlayersList[selectedPosition].imageUri =
                            Uri.parse(cutInfo.cutPath)
                        addNewPlayerAdapter?.notifyDataSetChanged()
                    }
                }
            } else {
                Logger.e("call ", "on ac")
                // All other request codes are forwarded to the image selector; if the selector was
                // lost, initPicker attaches it again.
                if (null != mImageFileSelector) {
                    mImageFileSelector?.onActivityResult(requestCode, resultCode, data)
                } else {
                    initPicker()
                }
            }
        }
    }

    /**
     * Shows an explanation dialog first; the system request is made only when the user taps
     * btnAction, and the answer arrives in onRequestPermissionsResult under REQUEST_CAMERA.
     */
    private fun requestCameraPermission() {
        Utils.showNewPermission(activity, R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), View.OnClickListener {
            if (it.id == R.id.btnAction) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
            }
        }, false)
    }

    internal fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestCameraPermission()
        } else {
            takePicture()
        }
    }

    /**
     * Shows the source chooser; because this fragment is passed as the OnPhotoSelect, the choice
     * comes back through onCameraClick or onGalleryClick.
     */
    private fun selectImage() {
        Utils.selectImage(activity, this, false, getString(R.string.title_select_photo))
    }

    override fun onCameraClick() {
        checkCameraPermission()
    }

    override fun onGalleryClick() {
        // Output is limited to 1000 by 1000 before cropping, for the gallery here and for the
        // camera in takePicture.
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.selectImage(this)
    }

    /**
     * Video and multi-photo choices do nothing on this screen.
     */
    override fun onVideoClick() {

    }

    override fun onMultiPhotoClick() {

    }

    private fun showWhyPhoneAlert() {
        Utils.showAlert(
            activity,
            "Why phone number?",
            getString(R.string.why_need_user_number),
            "OK",
            "",
            DialogInterface.OnClickListener { dialog, id ->
                if (id == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss()
                }
            }, true
        )
    }

    /**
     * The isAdded guard stops clicks delivered after detachment from reaching requireActivity or
     * getString.
     */
    override fun onClick(view: View) {
        if (!isAdded) return

        when (view.id) {
            R.id.txt_why_phone -> {
                showWhyPhoneAlert()
            }
            R.id.btnAddFromContact -> {
                askForContactPermission()
            }

            R.id.btnScanCode -> {
                val barcodeIntent = Intent(activity, BarcodeScannerActivityKt::class.java)

                barcodeIntent.putExtra("barcodeScanType", "addPlayer")
                // The team is read again from the intent and forwarded to the scanner; the result
                // returns under REQ_ADD_PLAYER_SCAN_CODE.
                if (activity?.intent != null && requireActivity().intent.hasExtra(
                        "team_name"
                    )
                ) {
                    team =
                        requireActivity().intent.getParcelableExtra("team_name")
                    barcodeIntent.putExtra("team_name", team)
                }

                startActivityForResult(barcodeIntent, REQ_ADD_PLAYER_SCAN_CODE)
                activity?.overridePendingTransition(
                    R.anim.activity_start_in,
                    R.anim.activity_start_out
                )
            }
        }
    }

    /**
     * Follows the same pattern as the camera: an explanation dialog, then the system request on
     * btnAction. The isAdded check covers a dialog tapped after the fragment detached, and an
     * existing grant opens the picker directly.
     */
    fun askForContactPermission() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_CONTACTS
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            Utils.showNewPermission(activity, R.drawable.contact_graphic, getString(R.string.permission_title), getString(R.string.contact_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), View.OnClickListener {
                if (it.id == R.id.btnAction) {
                    if (isAdded) {
                        requestPermissions(
                            arrayOf(Manifest.permission.READ_CONTACTS),
                            PERMISSION_REQUEST_CONTACT
                        )
                    }
                }
            }, false)
        } else {
            getContact()
        }
    }

    /**
     * Only moves focus to the search field; the intent argument is not read.
     */
    fun onAddNewItemClick(data: Intent?) {
        binding?.edtNumber?.requestFocus()
    }

    internal fun takePicture() {
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.takePhoto(this)
    }

    /**
     * Uploads imagePath as the photo of a player that was just created. On success the returned
     * photo is set on the player and on the equal entry in mSelectedPlayers, then the player is
     * added. On failure only a message appears, so the player is not added to the selected list.
     */
    internal fun uploadPlayerProfilePic(player: Player) {
        // create RequestBody instance from file
        val imageFileBody = ProgressRequestBody.createMultipartBodyPart(File(imagePath), null)

        var dialog = Utils.showProgress(activity, true)

        // Guests send a null access token; the player id says whose photo is set, and the
        // remaining parameters are passed as null.
        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(
            Utils.udid(activity), if (!NorviRex.getApp().isGuestUser) NorviRex.getApp().accessToken else null, player.pkPlayerId, null, null, null, null, null, null, null, null, null, null, null, imageFileBody
        ), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, norviRexResponse: BaseResponse?) {
                Utils.hideProgress(dialog)

                if (errorResponse == null && norviRexResponse != null) {
                    val updateProfilePic: UpdateProfilePic = Gson().fromJson(norviRexResponse.jsonObject.toString(), UpdateProfilePic::class.java)
                    player.photo = updateProfilePic.profilePhoto
                    if (mSelectedPlayers.contains(player)) {
                        mSelectedPlayers[mSelectedPlayers.indexOf(player)].photo =
                            updateProfilePic.profilePhoto
                    }
                    addPlayerToList(player)
                } else {
                    showBottomErrorBar(
                        activity,
                        getString(R.string.profile_uploaded_after_refresh_msg)
                    )
                }
            }
        })
    }

    /**
     * First step of submitting a draft. Any error stops the chain and shows its message; otherwise
     * the same values go to scorer or player creation, chosen by isAddScorer.
     */
    fun checkPlayerExistApiCall(
        countryCode: String?,
        mobile: String?,
        email: String?,
        name: String?
    ) {
        val request = CheckPlayerExistRequest(countryCode, mobile, email, name)
        var dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("check_player_exist", NorviRex.apiClient.checkPlayerExist(
            Utils.udid(activity), NorviRex.getApp().accessToken, request
        ), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, norviRexResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (errorResponse != null) {
                    showBottomErrorBar(activity, errorResponse.message)
                    return
                }
                if (isAddScorer) {
                    createScorerApiCall(name, countryCode, mobile, email)
                } else {
                    createPlayerApiCall(name, countryCode, mobile, email)
                }
            }
        })
    }

    /**
     * Creates the player with countryId and the team id. On success, the submitted draft at
     * selectedPosition is removed first, then the player is either uploaded with a photo or added
     * directly.
     */
    fun createPlayerApiCall(
        name: String?,
        countryCode: String?,
        mobile: String?,
        email: String?
    ) {
        val request = CreatePlayerRequest(name, countryId.toString(), countryCode, mobile, team?.pk_teamID.toString(), email)
        Logger.d("create_player request " + request)
        var dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("create_player", NorviRex.apiClient.createPlayer(
            Utils.udid(activity), NorviRex.getApp().accessToken, request
        ), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, norviRexResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (errorResponse != null) {
                    showBottomErrorBar(activity, errorResponse.message)
                    return
                }
                val json = norviRexResponse?.jsonObject ?: return
                try {
                    val player = Player(json, true)
                    removeAddPlayerView(selectedPosition)
                    if (!Utils.isEmptyString(imagePath)) {
                        uploadPlayerProfilePic(player)
                    } else {
                        addPlayerToList(player)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun createScorerApiCall(
        name: String?,
        countryCode: String?,
        mobile: String?,
        email: String?
    ) {
        // The "city_id" extra defaults to 0, so without it the current user's city is used.
        if (cityId <= 0)
            cityId = NorviRex.getApp().currentUser.cityId
        val request = CreateUserRequest(name, countryId.toString(), countryCode, mobile, cityId.toString(), email)
        Logger.d("request $request")
        var dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("create_user", NorviRex.apiClient.createUser(
            Utils.udid(activity), NorviRex.getApp().accessToken, request
        ), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, norviRexResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (errorResponse != null) {
                    showBottomErrorBar(activity, errorResponse.message)
                    return
                }
                val json = norviRexResponse?.jsonObject ?: return
                try {
                    val player = Player(json, true)
                    // Completes the same way as createPlayerApiCall: the draft is dropped, then
                    // the photo is uploaded or the scorer is added directly.
                    removeAddPlayerView(selectedPosition)
                    if (!Utils.isEmptyString(imagePath)) {
                        uploadPlayerProfilePic(player)
                    } else {
                        addPlayerToList(player)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Adds a found or created player, reveals the panels and creates the adapter on first use;
     * later calls refresh it with notifyDataSetChanged. The search field is cleared for the next
     * lookup.
     */
    fun addPlayerToList(player: Player?) {
        if (player != null) {
            if (getActivity() == null) return
            // Looking up the same player again does not add a second row.
            if (!mSelectedPlayers.contains(player))
                mSelectedPlayers.add(player)

            binding?.lnrPlayerListView?.visibility = View.VISIBLE
            binding?.lnrBottom?.visibility = View.VISIBLE

            if (this.isAddScorer) {
                binding?.btnAddOneMore?.visibility = View.GONE
            }
            if (addPlayerAdapter == null) {
                addPlayerAdapter = AddPlayerAdapter(
                    R.layout.raw_add_player_list_item,
                    mSelectedPlayers
                )
                binding?.rvPlayerList?.visibility = View.VISIBLE
                binding?.rvPlayerList?.adapter = addPlayerAdapter
            } else {
                addPlayerAdapter?.notifyDataSetChanged()
            }
            binding?.edtNumber?.setText("")
            setAddButtonText()
            binding?.lnrEmptyView?.visibility =
                if (mSelectedPlayers.isEmpty() && newPlayersList.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Drafts are appended without a duplicate check; the first one creates the adapter with
     * isAddScorer so rows match the mode.
     */
    private fun addNewPlayerToList(player: Player?) {
        if (player != null) {
            newPlayersList.add(player)
            binding?.rvNewPlayerList?.visibility = View.VISIBLE
            binding?.lnrPlayerListView?.visibility = View.VISIBLE
            binding?.lnrBottom?.visibility = View.VISIBLE

            if (this.isAddScorer) {
                binding?.btnAddOneMore?.visibility = View.GONE
            }
            if (addNewPlayerAdapter == null) {
                addNewPlayerAdapter = AddNewPlayerAdapter(
                    R.layout.raw_add_new_player_list_item,
                    newPlayersList,
                    this.isAddScorer
                )
                binding?.rvNewPlayerList?.adapter = addNewPlayerAdapter
            } else {
                addNewPlayerAdapter?.notifyDataSetChanged()
            }
            binding?.edtNumber?.setText("")
            setAddButtonText()

            binding?.lnrEmptyView?.visibility =
                if (mSelectedPlayers.isEmpty() && newPlayersList.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * The tooltip, item-selection and upload-progress callbacks below have empty bodies, so those
     * events have no effect here.
     */
    override fun onTooltipShown(tooltipView: Tooltip.TooltipView?) {
    }

    override fun onTooltipHidden(tooltipView: Tooltip.TooltipView?) {
    }

    override fun onTooltipFailed(tooltipView: Tooltip.TooltipView?) {

    }

    override fun onTooltipClose(
        tooltipView: Tooltip.TooltipView?,
        byUser: Boolean,
        pressInside: Boolean
    ) {

    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    override fun onProgressUpdate(percentage: Int) {
    }

    /**
     * Takes the first country whose code prefixes the number, strips that code, and adopts the
     * country's id and length limits; a leading 0 is then dropped. Example: "+919876543210" with a
     * country coded "+91" gives "9876543210", and "09876543210" with no match gives "9876543210".
     */
    fun getMobileNumberAndCountryCode(mobile: String): String {
        var number = mobile

        if (countries == null || countries?.size == 0) {
            countries = NorviRex.getApp().database.countries
        }

        for (i in countries!!.indices) {
            val code: String = countries!![i].countryCode!!
            if (number.startsWith(code)) {
                number = number.replace(code, "")
                countryId = countries!![i].pk_CountryId
                maxLength = countries!![i].mobileMaxLength
                minLength = countries!![i].mobileMinLength
                break
            }
        }

        if (number.startsWith("0")) {
            number = number.substring(1)
        }
        return number
    }

    /**
     * Returns whether the digits after the first matching code fit that country's min and max;
     * numbers with no matching code pass. Example: "+91123" with a min of 10 leaves "123", whose
     * length is 3, so the result is false.
     */
    fun validateNumberFromContact(mobile: String): Boolean {
        if (countries == null || countries?.size == 0) {
            countries = NorviRex.getApp().database.countries
        }

        // Only the country whose dialing code prefixes the number decides the valid length
        for (i in countries!!.indices) {
            val code: String = countries!![i].countryCode!!
            if (mobile.startsWith(code)) {
                val number = mobile.replace(code, "")
                return number.trim().length <= countries!![i].mobileMaxLength &&
                        number.trim().length >= countries!![i].mobileMinLength
            }
        }
        return true
    }

    fun onAddFromContacts(name: String, mobile: String) {
        if (!Utils.isEmptyString(name)) {

        }
        binding?.edtNumber?.setText(mobile)
        binding?.btnFind?.visibility = View.VISIBLE
        binding?.btnFind?.callOnClick()
    }

    /**
     * Empty input fails with a phone or an email message, depending on the country mode. In phone
     * mode the trimmed length must lie within minLength..maxLength, so with 10..10 "98765" fails;
     * in email mode any non-empty text passes.
     */
    private fun validateMobile(): Boolean {
        Utils.hideKeyboard(activity, binding?.edtNumber)
        if (Utils.isEmptyString(binding?.edtNumber?.text.toString())) {
            if (country != null && country?.isEmailLoginEnabled == 0) {
                showBottomErrorBar(activity, getString(R.string.search_add_player_validation))
            } else {
                showBottomErrorBar(activity, getString(R.string.search_add_player_emeil_validation))
            }

            return false
        } else {
            if (country != null && country?.isEmailLoginEnabled == 0) {
                if (binding?.edtNumber?.text.toString().trim().length > maxLength ||
                    binding?.edtNumber?.text.toString().trim().length < minLength
                ) {
                    binding?.edtNumber?.requestFocus()
                    showBottomErrorBar(
                        activity,
                        getString(R.string.error_please_enter_valid__phone_number)
                    )
                    return false
                }
            }
        }
        return true
    }

    /**
     * Checks the name typed in the draft row at position. An empty name, or one rejected by
     * Utils.isNameValid, puts an error on the row's TextInputLayout and focuses the field.
     */
    private fun validate(position: Int): Boolean {
        Utils.hideSoftKeyboard(activity)
        if (addNewPlayerAdapter != null) {
            val etName =
                addNewPlayerAdapter?.getViewByPosition(binding?.rvNewPlayerList, position, R.id.etPlayerName) as EditText?
            val tilInputEditText =
                addNewPlayerAdapter?.getViewByPosition(binding?.rvNewPlayerList, position, R.id.ilName) as TextInputLayout?
            if (TextUtils.isEmpty(etName?.text.toString().trim())) {
                tilInputEditText?.error = getString(R.string.error_please_enter_name)
                etName?.requestFocus()
                return false
            } else {
                if (!Utils.isNameValid(etName?.text.toString().trim())) {
                    tilInputEditText?.error = getString(R.string.error_please_valid_name)
                    etName?.requestFocus()
                    return false
                }
            }

            return true
        } else {
            return true
        }
    }

    /**
     * Records selectedPosition, derives imagePath from the draft's cropped imageUri (null when it
     * has none), then submits the draft's contact details with the typed name. The name field is
     * cleared as soon as the request is queued, not when it succeeds.
     */
    fun addNewPlayerFromList(position: Int) {
        if (validate(position)) {
            val etName =
                addNewPlayerAdapter?.getViewByPosition(binding?.rvNewPlayerList, position, R.id.etPlayerName) as EditText
            selectedPosition = position
            if (newPlayersList[selectedPosition].imageUri != null && !Utils.isEmptyString(newPlayersList[selectedPosition].imageUri.toString())) {
                imagePath = newPlayersList[selectedPosition].imageUri.path
            } else {
                imagePath = null
            }
            checkPlayerExistApiCall(
                newPlayersList[selectedPosition].countryCode,
                newPlayersList[selectedPosition].mobile,
                newPlayersList[selectedPosition].email,
                etName.text.toString()
            )

            etName.setText("")
        }
    }

    /**
     * Removes the draft at position; when it was the last one, the list view is hidden instead of
     * animating. The empty view shows only when both lists are empty.
     */
    internal fun removeAddPlayerView(position: Int) {
        if (position < 0 || !isAdded()) return

        if (addNewPlayerAdapter != null) {
            newPlayersList.removeAt(position)
            if (newPlayersList.size == 0) {
                binding?.rvNewPlayerList?.visibility = View.GONE
            } else {
                addNewPlayerAdapter?.notifyItemRemoved(position)
            }
        }
        binding?.lnrEmptyView?.visibility =
            if (mSelectedPlayers.isEmpty() && newPlayersList.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * After this, late callbacks find binding null and skip their view changes.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Camera needs exactly one granted result, contacts checks the first result, and any other
     * code is passed to the image selector.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                showBottomErrorBar(activity, "You need to grant camera permission to use camera")
            }
        } else if (requestCode == PERMISSION_REQUEST_CONTACT) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                getContact()
            else
                showBottomErrorBar(
                    activity,
                    "You need to grant contacts permission to pick contacts"
                )
        } else {
            if (mImageFileSelector != null) mImageFileSelector!!.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }

    }

    /**
     * Request codes that tell results apart in onActivityResult and onRequestPermissionsResult;
     * they must stay distinct from each other and from 609.
     */
    companion object {
        const val REQUEST_CAMERA = 23
        const val PERMISSION_REQUEST_CONTACT = 12
        const val REQ_ADD_PLAYER_SCAN_CODE = 5
        const val RQ_PIC_CONTACT = 15

    }

    /**
     * Uses singular text for fewer than two selected entries and plural text otherwise: one
     * selected player shows add_in_team, two show add_them_in_team. Drafts are not counted.
     */
    fun setAddButtonText() {
        if (this.isAddScorer) {
            if (mSelectedPlayers.size < 2) {
                binding?.btnAddAll?.text = getString(R.string.add_scorer_title)
            } else {
                binding?.btnAddAll?.text = getString(R.string.add_scorers_title)
            }
        } else {
            if (mSelectedPlayers.size < 2) {
                binding?.btnAddAll?.text = getString(R.string.add_in_team)
            } else {
                binding?.btnAddAll?.text = getString(R.string.add_them_in_team)
            }
        }
    }

}
