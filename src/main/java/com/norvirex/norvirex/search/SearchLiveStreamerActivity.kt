/*
 * Lets the user look up a match official by mobile number or email and send the chosen one back to
 * the calling screen as an activity result. Find checks the input, runs a search request and fills
 * playerList, which AddLiveStreamerAdapter shows. When the server answers with error code 20056
 * for any type other than 7, a placeholder Player goes into newPlayersList instead, which
 * AddNewPlayerAdapter shows in the same RecyclerView. The Add button either returns the first
 * search result as it is, or checks the typed name, creates the official on the server and then
 * returns it.
 */
package com.norvirex.norvirex.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.request.CreateMatchOfficialRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivitySearchLiveStreamerBinding
import com.norvirex.norvirex.matches.AddNewPlayerAdapter
import com.norvirex.norvirex.matches.MatchOfficialValidationBottomSheetFragmentKt
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

/**
 * The launching intent must carry extras, because several of them are read with extras!!, and
 * these values fill the id fields below once, in onCreate.
 */
class SearchLiveStreamerActivity : MultiLingualBaseActivity() {
    private lateinit var binding: ActivitySearchLiveStreamerBinding
    /**
     * Taken from the "official_type" extra. It picks the title and the input mode, and it is
     * mapped by getType or getOfficialType before it goes to the server.
     */
    var serviceTypeId: Int = 0
        private set
    /**
     * maxLength and minLength start at 10, and initData replaces them only for a country with
     * isEmailLoginEnabled == 0. validateMobile checks the trimmed input against both bounds,
     * inclusive.
     */
    private var maxLength: Int = 10
    private var minLength: Int = 10
    var addPlayerAdapter: AddLiveStreamerAdapter? = null
        private set
    var addNewPlayerAdapter: AddNewPlayerAdapter? = null
        private set
    /**
     * Set by initData from the current user. Without a user they fall back to id 1 and the fixed
     * "+91" code.
     */
    private var countryId: Int = 1
    private var countryCode: String? = ""
    private var country: Country? = null
    private var tournamentId: Int = 0
    private var matchId: Int = 0
    private var groundId: Int = 0
    private var matchOfficialId: Int = 0
    /**
     * Read from the "position" extra and passed to getType as the role. It is also echoed back in
     * the result of a newly created official.
     */
    private var position: Int = 0
    /**
     * Search results, shown by addPlayerAdapter. Each new search clears and refills the list, and
     * only element 0 is ever returned.
     */
    private val playerList: ArrayList<MatchOfficials> = arrayListOf()
    /**
     * Placeholder players that were not found by the search, shown by addNewPlayerAdapter.
     * addOfficialApiCall reads only element 0.
     */
    private val newPlayersList: ArrayList<Player> = arrayListOf()

    /**
     * The toolbar home arrow closes the screen without a result, but the item still goes on to
     * super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivitySearchLiveStreamerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.elevation = 0F
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        serviceTypeId = intent.getIntExtra("official_type", 0)
        tournamentId = intent.getIntExtra("tournament_id", 0)
        matchId = intent.getIntExtra("match_id", 0)
        groundId = intent.extras!!.getInt("extra_ground_id")
        position = intent.extras!!.getInt("position")
        matchOfficialId = intent.extras!!.getInt("match_official_id")

        // Titles by service type: 1, 2, 3 and 7 each have their own string, and every other value
        // uses the generic officials title.
        if (serviceTypeId == 1) {
            title = getString(R.string.add_an_umpire)
        } else if (serviceTypeId == 2) {
            title = getString(R.string.add_scorer)
        } else if (serviceTypeId == 3) {
            title = getString(R.string.add_a_commentator)
        } else if (serviceTypeId == 7) {
            title = getString(R.string.add_live_streamer)
        } else {
            title = getString(R.string.add_officials)
        }
        // initData must run after the binding is inflated, because it sets the filters, input type
        // and hint of edtNumber.
        initData()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {

        binding.rvPlayerList.addOnItemTouchListener(object : OnItemClickListener() {
            // Handles the remove controls of both row layouts. Each branch deletes the row at the
            // tapped position from its backing list and hides the Add button.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view != null && view.id == R.id.tvRemove) {
                    if (addPlayerAdapter != null) {
                        // The adapter is built on playerList itself, so removing from the list and
                        // then calling notifyItemRemoved keeps them in step.
                        playerList.removeAt(position)
                        binding.btnAddAll.visibility = View.GONE
                        // Every removal is notified, including the last search result. The Add
                        // button stays hidden until another result or player is added.
                        addPlayerAdapter?.notifyItemRemoved(position)
                    }
                } else if (view != null && view.id == R.id.btnClose) {
                    if (addNewPlayerAdapter != null) {
                        newPlayersList.removeAt(position)
                        binding.btnAddAll.visibility = View.GONE
                        addNewPlayerAdapter?.notifyItemRemoved(position)
                        // After a placeholder is removed, the keyboard is shown again so the user
                        // can type another number or email straight away.
                        Utils.showKeyboardForce(this@SearchLiveStreamerActivity, binding.edtNumber)
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
            }
        })

        // A search starts only after validateMobile passes, so a badly sized phone number never
        // reaches the server.
        binding.btnFind.setOnClickListener {

            if (validateMobile()) {
                getPlayerProfileByMobile()
            }
        }

        // Search results win over placeholders. If playerList has any entry, its first element
        // goes back with all the incoming extras. Otherwise the first placeholder's name is
        // checked and the official is created on the server. If both lists are empty, an error bar
        // is shown.
        binding.btnAddAll.setOnClickListener {
            if (playerList.isNotEmpty()) {
                val data = Intent()
                val extras = intent.extras
                data.putExtras(extras!!)
                data.putExtra("selected_official", playerList[0])
                setResult(Activity.RESULT_OK, data)
                finish()
            } else if (newPlayersList.isNotEmpty()) {
                if (validate(0)) {
                    addOfficialApiCall()
                }
            } else {
                showBottomErrorBar(this@SearchLiveStreamerActivity, getString(R.string.error_select_live_streamer))
            }
        }
    }

    /**
     * Maps the service type and role to the type sent when an official is created. For example,
     * type 1 with role 1 or 2 gives 1, type 1 with role 3 gives 4, type 1 with role 4 gives 5, and
     * type 4 gives 6. Any other pair, such as type 7 with any role, passes the type through
     * unchanged.
     */
    private fun getType(type: Int, role: Int): Int {
        return if (type == 1 && (role == 1 || role == 2)) {
            1
        } else if (type == 1 && role == 3) {
            4
        } else if (type == 1 && role == 4) {
            5
        } else if (type == 4) {
            6
        } else {
            type
        }
    }

    /**
     * Sets up edtNumber for the kind of key the user may type. Type 7 gets plain text. A country
     * with isEmailLoginEnabled == 0 gets digits only, with a length filter of mobileMaxLength. Any
     * other country, or no country found, gets email-style text.
     */
    private fun initData() {
        countryCode = if (NorviRex.getApp().currentUser != null) NorviRex.getApp().currentUser.countryCode else "+91"
        countryId = if (NorviRex.getApp().currentUser != null) NorviRex.getApp().currentUser.countryId else 1
        country = NorviRex.getApp().database.getCountryFromId(countryId)

        if (serviceTypeId != 7) {
            if (country != null) {
                if (country!!.isEmailLoginEnabled == 0) {
                    maxLength = country!!.mobileMaxLength
                    minLength = country!!.mobileMinLength
                    // The LengthFilter stops typing beyond maxLength. minLength is enforced only
                    // later, in validateMobile.
                    val FilterArray = arrayOfNulls<InputFilter>(1)
                    FilterArray[0] = InputFilter.LengthFilter(maxLength)
                    binding.edtNumber.filters = FilterArray
                    binding.edtNumber.inputType = InputType.TYPE_CLASS_NUMBER
                    binding.edtNumber.hint = Utils.getLocaleString(this, R.string.add_via_phone_number)
                } else {
                    // email / phone number
                    binding.edtNumber.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    binding.edtNumber.hint = getString(R.string.add_via_phone_number_or_email)
                }
            } else {
                // email / phone number
                binding.edtNumber.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                binding.edtNumber.hint = getString(R.string.add_via_phone_number_or_email)
            }
        } else {
            binding.edtNumber.inputType = InputType.TYPE_CLASS_TEXT
            binding.edtNumber.hint = getString(R.string.add_via_phone_number_or_email)
        }
    }

    /**
     * Returns false and shows an error bar at the first failing check. Because the keyboard is
     * hidden first, the bar is not covered by it.
     */
    private fun validateMobile(): Boolean {
        Utils.hideKeyboard(this, binding.edtNumber)
        
        if (serviceTypeId == 7) {
            if (!Utils.isEmpty(binding.edtNumber)) {
                showBottomErrorBar(this, getString(R.string.error_enter_full_phone_number_email))
                return false
            }
        } else {
            if (country != null) {
                if (country!!.isEmailLoginEnabled == 0) {
                    if (!Utils.isEmpty(binding.edtNumber)) {
                        showBottomErrorBar(this, getString(R.string.error_enter_full_phone_number))
                        return false
                    }

                    // For a phone-only country with both bounds set to 10, a 5-digit entry fails
                    // the lower bound and gets the valid-number error. A 10-digit entry passes on
                    // to the search.
                    if (binding.edtNumber.text.toString().trim { it <= ' ' }.length > maxLength || binding.edtNumber.text.toString()
                            .trim { it <= ' ' }.length < minLength
                    ) {
                        binding.edtNumber.requestFocus()
                        showBottomErrorBar(this, getString(R.string.error_please_enter_valid__phone_number))
                        return false
                    }
                } else {
                    // email / phone number
                    if (!Utils.isEmpty(binding.edtNumber)) {
                        showBottomErrorBar(this, getString(R.string.error_enter_full_phone_number_email))
                        return false
                    }
                }
            } else {
                // email / phone number
                if (!Utils.isEmpty(binding.edtNumber)) {
                    showBottomErrorBar(this, getString(R.string.error_enter_full_phone_number_email))
                    return false
                }
            }
        }
        return true
    }

    // add new player who not exist as user
    fun addNewPlayerToList(player: Player?) {
        if (player == null) {
            return
        }
        newPlayersList.add(player)
        binding.rvPlayerList.visibility = View.VISIBLE
        binding.btnAddAll.visibility = View.VISIBLE
        if (addNewPlayerAdapter == null) {
            addNewPlayerAdapter = AddNewPlayerAdapter(R.layout.raw_add_new_player_list_item, newPlayersList, true)
            binding.rvPlayerList.adapter = addNewPlayerAdapter
        } else {
            // The RecyclerView may be showing search results. Its adapter is swapped back only
            // when a different one is attached, which avoids rebinding on every add.
            if (binding.rvPlayerList.adapter !== addNewPlayerAdapter) {
                binding.rvPlayerList.adapter = addNewPlayerAdapter
            }
            addNewPlayerAdapter!!.notifyDataSetChanged()
        }
        binding.edtNumber.setText("")
    }

    /**
     * Creates an official from the first placeholder. The mobile, email and country code come from
     * the Player, and the name comes from the EditText in the first row of the list. The service
     * type is computed by getType(serviceTypeId, position).
     */
    fun addOfficialApiCall() {
        val cityId = NorviRex.getApp().currentUser.cityId
        Logger.d("cityId $cityId")
        val mobile = newPlayersList[0].mobile
        val email = newPlayersList[0].email
        val countryCode = newPlayersList[0].countryCode
        // The name is read from the row view rather than the model, so validate(0) must have
        // checked that same EditText just before this call.
        val etName = addNewPlayerAdapter?.getViewByPosition(
            binding.rvPlayerList,
            0,
            R.id.etPlayerName
        ) as EditText
        val request = CreateMatchOfficialRequest(
            matchId, tournamentId, getType(serviceTypeId, position), cityId,
            countryCode, mobile,
            etName.text.toString(), NorviRex.getApp().currentUser.countryId, email
        )

        Logger.d("create_official request $request")

        val builder = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "create_official",
            NorviRex.apiClient.addMatchOfficial(Utils.udid(this), NorviRex.getApp().getAccessToken(), request),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(builder)
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        showBottomErrorBar(this@SearchLiveStreamerActivity, errorResponse.message)
                    } else {
                        val jsonObject = baseResponse?.jsonObject
                        Logger.d("JSON $jsonObject")
                        try {
                            // When is_official_added is 1, the response is parsed as the official.
                            // A new official is returned with the incoming extras plus the
                            // creation details. An official that already exists goes to the
                            // confirmation dialog. Either way, the popup handling below is
                            // skipped.
                            if (jsonObject != null && jsonObject.optInt("is_official_added") == 1) {
                                val model = MatchOfficials(JSONObject(jsonObject.toString()))
                                if (model.isNewMatchOfficial == 1) {
                                    val data = Intent()
                                    val extras = intent.extras
                                    data.putExtras(extras!!)
                                    data.putExtra("selected_official", model)
                                    data.putExtra("from_add", true)
                                    data.putExtra("official_type", request.serviceType)
                                    data.putExtra("position", position)
                                    data.putExtra("match_official_id", model.matchOfficialId)
                                    setResult(Activity.RESULT_OK, data)
                                    finish()
                                    Utils.activityChangeAnimationSlide(this@SearchLiveStreamerActivity, false)
                                } else {
                                    showMatchOfficialExists(model)
                                }
                                return
                            }
                            // Otherwise the response may carry popup_data, which names an
                            // analytics event and lists service_ids. If popup_data is missing, the
                            // popupObject!! inside the try throws, and that exception is caught
                            // there. The bottom sheet is then skipped too.
                            val popupObject = jsonObject?.optJSONObject("popup_data")
                            try {
                                val mFirebaseAnalytics = FirebaseHelper.getInstance(this@SearchLiveStreamerActivity)
                                mFirebaseAnalytics.logEvent(popupObject!!.optString("event_name"),
                                    "match_creator_id",
                                    NorviRex.getApp().currentUser.userId.toString(),
                                    "official_id", popupObject.optJSONArray("service_ids").toString())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (popupObject != null) {
                                val bottomSheet = MatchOfficialValidationBottomSheetFragmentKt.newInstance(jsonObject)
                                // The sheet cannot be dismissed by tapping outside it or pressing
                                // back, so the user has to act on its choices.
                                bottomSheet.isCancelable = false
                                bottomSheet.show(supportFragmentManager, bottomSheet.tag)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        )
    }

    /**
     * Service type 7 is sent to the search APIs as 5, and every other type is sent unchanged.
     */
    fun getOfficialType(officialType: Int): Int {
        return if (officialType == 7) 5 else officialType
    }

    fun getPlayerProfileByMobile() {
        val builder = Utils.showProgress(this, true)

        val keyword = binding.edtNumber.text.toString().trim { it <= ' ' }
        val searchKeyword = if (TextUtils.isDigitsOnly(keyword)) {
            "mobile"
        } else {
            "email"
        }

        val call: Call<JsonObject>
        // The static flag on AssociationMainActivity chooses the association search, which also
        // sends GlobalConstant.ASSOCIATION_ID. Otherwise the general search is used with the same
        // remaining arguments.
        if (AssociationMainActivity.isAssociationMatchOfficial) {
            call = NorviRex.apiClient.searchAssociationMatchOfficials(
                Utils.udid(this),
                NorviRex.getApp().getAccessToken(),
                GlobalConstant.ASSOCIATION_ID,
                getOfficialType(serviceTypeId),
                searchKeyword,
                keyword,
                null,
                null,
                12
            )
        } else {
            call = NorviRex.apiClient.searchMatchOfficials(
                Utils.udid(this),
                NorviRex.getApp().getAccessToken(),
                getOfficialType(serviceTypeId),
                searchKeyword,
                keyword,
                null,
                null,
                12
            )
        }
        ApiCallManager.enqueue("getPlayerProfileByMobile", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(builder)
                if (errorResponse != null) {
                    // Any error clears the earlier search results, so the Add button can no longer
                    // return a stale official.
                    playerList.clear()
                    addPlayerAdapter?.notifyDataSetChanged()
                    // Error code 20056 is turned into a placeholder Player for every type except
                    // 7, and the user can then add that player. For type 7, and for all other
                    // codes, only the error message is shown.
                    if (errorResponse.code == 20056 && serviceTypeId != 7) {
                        val player = Player()
                        if (searchKeyword.isNotBlank()) {
                            player.name = ""
                        }
                        // The placeholder's mobile or email is taken from the trimmed search
                        // keyword.
                        if (TextUtils.isDigitsOnly(keyword)) {
                            player.mobile = keyword
                        } else {
                            player.email = keyword
                        }
                        player.countryCode = countryCode

                        addNewPlayerToList(player)
                    } else {
                        showBottomErrorBar(this@SearchLiveStreamerActivity, errorResponse.message)
                    }
                } else {
                    val data = baseResponse!!.data as JsonArray
                    Logger.d("JSON $data")
                    try {
                        // The Gson array is turned into text and parsed again with org.json,
                        // because MatchOfficials is built from a JSONObject. If parsing fails, the
                        // list keeps whatever was added before the exception and the list is not
                        // refreshed.
                        playerList.clear()
                        val jsonArray = JSONArray(data.toString())
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val model = MatchOfficials(jsonObject)
                            playerList.add(model)
                        }
                        addPlayerToList()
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
     * Shows playerList in the RecyclerView, creating the adapter on first use and reattaching it
     * if the placeholder adapter is showing. Visibility is set only when the adapter is created,
     * because addNewPlayerToList may already have shown the list.
     */
    fun addPlayerToList() {
        if (addPlayerAdapter == null) {
            addPlayerAdapter =
                AddLiveStreamerAdapter(R.layout.raw_add_player_list_item, playerList)
            binding.rvPlayerList.visibility = View.VISIBLE
            binding.rvPlayerList.adapter = addPlayerAdapter
        } else {
            if (binding.rvPlayerList.adapter !== addPlayerAdapter) {
                binding.rvPlayerList.adapter = addPlayerAdapter
            }
            addPlayerAdapter!!.notifyDataSetChanged()
        }
        binding.edtNumber.setText("")
        binding.btnAddAll.visibility = View.VISIBLE
    }

    /**
     * Sends a remove request for the official's entry in this match. The result is only logged,
     * and neither list nor the screen changes.
     */
    fun removeMatchOfficial(officialId: Int) {
        val builder = Utils.showProgress(this, true)
        ApiCallManager.enqueue("remove_official",
            NorviRex.apiClient.removeMatchOfficial(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), matchId, officialId)
            , object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(builder)
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                    } else {
                        val jsonObject = baseResponse!!.data as JsonObject
                        Logger.d("JSON REMOVE OFFICIAL $jsonObject")
                    }
                }
            })
    }

    /**
     * Same as removeMatchOfficial, but for the tournament-level entry, which is identified by
     * tournamentOfficialId.
     */
    fun removeOfficialFromTournament(officialId: Int) {
        val builder = Utils.showProgress(this, true)
        ApiCallManager.enqueue("remove_official",
            NorviRex.apiClient.removeOfficialFromTournament(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), officialId)
            , object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(builder)
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                    } else {
                        val jsonObject = baseResponse!!.data as JsonObject
                        Logger.d("JSON REMOVE OFFICIAL $jsonObject")
                    }
                }
            })
    }

    /**
     * Asks the user to confirm an official that already exists. The message shows the primary
     * number when it is non-empty and the email otherwise.
     */
    fun showMatchOfficialExists(official: MatchOfficials) {
        val message = getString(R.string.already_exists_official_msg, official.name,
            if (!Utils.isEmptyString(official.primaryNumber)) official.primaryNumber else official.email,
            official.matchServiceType)
        val title = getString(R.string.already_exists_official_title, official.matchServiceType)

        Utils.showAlertNew(this@SearchLiveStreamerActivity, title, message, "",
            true, 3, getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel), View.OnClickListener { view ->
                when (view.id) {
                    // Confirming returns the existing official. Unlike the other result paths, the
                    // incoming extras are not copied into the returned intent.
                    R.id.btnAction -> {
                        val data = Intent()
                        data.putExtra("selected_official", official)
                        setResult(Activity.RESULT_OK, data)
                        finish()
                        Utils.activityChangeAnimationSlide(this@SearchLiveStreamerActivity, false)
                    }

                    // Cancelling keeps the screen open and removes the entry the create call made:
                    // from the match when matchId is positive, and from the tournament when both
                    // tournamentId and tournamentOfficialId are positive.
                    R.id.btnCancel -> {
                        if (matchId > 0) {
                            removeMatchOfficial(official.matchOfficialId)
                        }
                        if (tournamentId > 0 && official.tournamentOfficialId > 0) {
                            removeOfficialFromTournament(official.tournamentOfficialId)
                        }
                    }
                }
            }, false)
    }

    /**
     * Checks the name in the placeholder row at itemPosition. It shows the error on that row's
     * TextInputLayout and moves focus to the EditText. When no placeholder adapter exists, it
     * returns true.
     */
    fun validate(itemPosition: Int): Boolean {
        Utils.hideSoftKeyboard(this@SearchLiveStreamerActivity)

        //Validate Name
        if (addNewPlayerAdapter != null) {
            val etPlayerName = addNewPlayerAdapter?.getViewByPosition(
                binding.rvPlayerList, itemPosition,
                R.id.etPlayerName
            ) as EditText?
            val ilName = addNewPlayerAdapter?.getViewByPosition(binding.rvPlayerList,
                itemPosition,
                R.id.ilName) as TextInputLayout?

            if (TextUtils.isEmpty(etPlayerName?.text.toString().trim { it <= ' ' })) {
                ilName?.error = getString(R.string.error_please_enter_name)
                etPlayerName?.requestFocus()
                return false
            } else if (!Utils.isNameValid(etPlayerName?.text.toString().trim { it <= ' ' })) {
                ilName?.error = getString(R.string.error_please_valid_name)
                etPlayerName?.requestFocus()
                return false
            }
        }

        return true
    }
}
