/*
 * Lets the user pick phone contacts, filter them by typed text, and either hand one contact back
 * to the caller or send the selected contacts to the server in one bulk add-to-team request.
 * Control runs from onCreate into initData, which asks for READ_CONTACTS; once it is granted,
 * loadContacts fills contactsList and setAdapter builds a fresh adapter over it. Search edits swap
 * the adapter's data between filter results and the full list. Taps change the selection kept
 * inside the adapter, and that selection drives the summary text, the add button, getRequest and
 * the analytics count. addPlayersToTeam posts the request and, on success, returns the added
 * players through the result intent.
 */
package com.norvirex.norvirex.team

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddPlayerViaContactsBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.deepakkumardk.kontactpickerlib.KontactPicker
import com.deepakkumardk.kontactpickerlib.model.MyContacts
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AddPlayerViaContactsActivityKt : BaseActivity() {
    /**
     * Taken from the "extra_select_contact" extra. When true, tapping a contact with a valid name
     * returns it at once instead of adding it to a multi-selection.
     */
    private var isSelectContact = false
    var contactsAdapterKt: ContactsAdapterKtV1? = null
    var team: Team? = null
    lateinit var binding: ActivityAddPlayerViaContactsBinding
    /**
     * The complete list from the picker. filter searches it, and a cleared search box shows it
     * again, so the adapter only ever holds this list or a subset of it.
     */
    var contactsList: List<MyContacts> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before the layout is inflated so that inflation uses it.
        setCustomTheme()
        binding = ActivityAddPlayerViaContactsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The title is the string resource with every period removed.
        title = getString(R.string.add_player_from_contacts_or_link).replace(".", "")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initData()
        bindWidgetEventHandler()
    }

    /**
     * If no other activity is left in the task, SplashActivity is started before this one
     * finishes. RESULT_OK is set with no data, so the caller gets no added players. An exception
     * is printed and swallowed, and the screen then stays open.
     */
    private fun onBackButton() {
        try {
            Utils.hideSoftKeyboard(this)
            if (Utils.isLastActivity(this)) {
                val launchIntent = Intent(this, SplashActivity::class.java)
                startActivity(launchIntent)

            }
            setResult(Activity.RESULT_OK)
            Utils.finishActivitySlide(this)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * super is not called, so only onBackButton finishes the activity.
     */
    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this)
        onBackButton()
    }


    private fun initData() {

        val isOnline = Utils.isNetworkAvailable(this@AddPlayerViaContactsActivityKt)
        // When offline, the no-internet layout is shown with a retry that requests the permission.
        // When online, that layout is hidden and the permission is requested right away.
        if (!isOnline) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayout, {
                requestContactPermission()
            })

        } else {
            binding.layoutNoInternet.root.visibility = View.GONE
            requestContactPermission()
        }

        binding.edtSearch.hint = getString(R.string.quick_search)
        // Read from the "team_name" extra. It can be null, and then getRequest and the analytics
        // event get no real team id.
        team = intent.getParcelableExtra("team_name")
        // The add button stays hidden until the selection is non-empty.
        binding.btnAddPlayer.visibility = View.GONE
        if (intent.hasExtra("extra_select_contact")) {
            isSelectContact = intent.getBooleanExtra("extra_select_contact", false)
            title = getString(R.string.select_from_contacts_or_link)
        }
    }

    private fun bindWidgetEventHandler() {

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Every edit, including clearing the box, runs the filter again against
                // contactsList.
                updateAdapter()
            }
        })

        binding.recyclerViewContacts.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // position indexes the adapter's current data, which is the filtered list while a
                // search is active.
                val contacts = contactsAdapterKt?.getItem(position) as MyContacts?
                if (Utils.isNameValid(contacts?.contactName)) {
                    if (isSelectContact) {
                        val intent = Intent()
                        intent.putExtra(
                            "Selected Contact", contactsAdapterKt?.data?.get(
                                position
                            )
                        )
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                        return
                    }

                    // The cap is 16. With 16 selected, tapping a new contact shows an error, while
                    // tapping one of the 16 still goes through and can drop the count to 15.
                    val text = contactsAdapterKt?.selectedContacts?.size ?: 0
                    if (text >= 16 && !contacts!!.isSelected) {
                        showBottomErrorBar("", getString(R.string.add_player_via_contact_maximum_err))
                        return
                    }

                    // The selection state lives in the adapter. The summary and the button are
                    // rebuilt from selectedContacts after this call.
                    contactsAdapterKt?.onContactSelect(position)
                    var contactName = ""
                    if (!contactsAdapterKt?.selectedContacts.isNullOrEmpty()) {
                        for (i in contactsAdapterKt?.selectedContacts!!.indices) {
                            val contact = contactsAdapterKt?.selectedContacts!![i]
                            // Names are joined with commas, and no separator is added while the
                            // text so far is blank. For example, "Ann" then "Bo" gives "Ann,Bo".
                            contactName =
                                "$contactName${if (contactName.isNullOrBlank()) "" else ","}${contact.contactName}"
                        }
                        binding.tvSelectedContact.text = contactName
                        binding.tvSelectedContact.visibility = View.VISIBLE
                    } else {
                        binding.tvSelectedContact.visibility = View.GONE
                    }
                    binding.btnAddPlayer.visibility =
                        if (contactsAdapterKt?.selectedContacts.isNullOrEmpty()) View.GONE else View.VISIBLE
                } else {
                    showBottomErrorBar("", getString(R.string.error_please_valid_name))
                }
            }
        })
        binding.btnAddPlayer.setOnClickListener {
            addPlayersToTeam()
        }

        binding.imgCross.setOnClickListener {
            // Clearing the text fires afterTextChanged, which restores the full list and hides the
            // cross.
            binding.edtSearch.setText("")
                if (Utils.isEmptyString(binding.edtSearch.text.toString())) {
                    Utils.hideKeyboard(this, binding.edtSearch)
                }
        }
    }

    /**
     * A new adapter is built every time, so any earlier selection is lost. That is why the summary
     * and the add button are hidden here. An empty contact list shows the empty view instead.
     */
    private fun setAdapter() {
        binding.progressBar.visibility = View.GONE
        Logger.d("loadContacts --- ended")
        Logger.d("set adapter -- ")
        if (contactsList.isNotEmpty()) {
            contactsAdapterKt = ContactsAdapterKtV1(R.layout.raw_contacts, contactsList)
            binding.recyclerViewContacts.adapter = contactsAdapterKt
            binding.searchBar.visibility = View.VISIBLE
            binding.tvSelectedContact.visibility = View.GONE
            binding.btnAddPlayer.visibility = View.GONE
            emptyViewVisibility(false)
            binding.mainLayout.visibility = View.VISIBLE
        } else {
            emptyViewVisibility(true)
        }
    }

    private fun updateAdapter() {
        // Does nothing until contacts have loaded and the adapter exists.
        if (contactsAdapterKt != null) {
            if (binding.edtSearch.text.toString().isNotEmpty() && binding.edtSearch.text
                    .toString().isNotEmpty()
            ) {
                val query = filter(binding.edtSearch.text.toString())
                contactsAdapterKt?.setNewData(query)
                binding.imgCross.visibility = View.VISIBLE
            } else {
                contactsAdapterKt?.setNewData(contactsList)
                binding.imgCross.visibility = View.GONE
            }
        }
    }

    /**
     * Names are matched case-insensitively. Numbers are matched as raw substrings. For example,
     * "an" matches "Ann" and "Dan", and "98" matches any number containing "98".
     */
    private fun filter(charText: String): ArrayList<MyContacts> {
        var charText = charText
        charText = charText.lowercase(Locale.ROOT)
        val filteredList = ArrayList<MyContacts>()
        for (contactsInfo in contactsList) {
            if (contactsInfo.contactName!!.lowercase(Locale.ROOT).contains(charText)
                || contactsInfo.contactNumber!!.contains(charText)
            ) filteredList.add(contactsInfo)
        }
        return filteredList
    }


    /**
     * Shows the empty view or hides it. When shown, its button goes through the permission check
     * again and so reloads the contacts.
     */
    private fun emptyViewVisibility(isToShow: Boolean) {
        if (isToShow) {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.mainLayout.visibility = View.GONE

            binding.viewEmpty.tvDetail.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.setImageResource(R.drawable.contacts_blankstate)
            binding.viewEmpty.tvTitle.setText(R.string.contact_empty_msg)
            binding.viewEmpty.tvTitle.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.grayscale90
                )
            )
            binding.viewEmpty.tvTitle.textSize = 20f
            binding.viewEmpty.tvDetail.visibility = View.GONE
            binding.viewEmpty.btnAction.visibility = View.VISIBLE
            binding.viewEmpty.btnAction.text = getString(R.string.menu_refresh)

            binding.viewEmpty.btnAction.setOnClickListener {
                requestContactPermission()
            }
        } else {
            binding.viewEmpty.root.visibility = View.GONE

        }
    }

    /**
     * Shows a blocking progress dialog, sends the bulk request built by getRequest, and closes the
     * dialog first in the callback before any other branch. On an error the message is shown and
     * the screen stays open with the selection intact.
     */
    fun addPlayersToTeam() {
        val request = getRequest()
        Logger.d("PLAYER IDS $request")
        val addPlayerDialog = Utils.showProgress(this, true)

        val call = NorviRex.apiClient.addPlayerToTeamBulk(
            Utils.udid(this@AddPlayerViaContactsActivityKt),
            NorviRex.getApp().accessToken, request
        )
        ApiCallManager.enqueue("add_player_to_team", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(addPlayerDialog)

                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    showBottomErrorBar(errorResponse.message)
                    return
                }

                // The Gson data is turned back into text and re-parsed as an org.json JSONObject
                // so the opt accessors can be used. A parse failure just returns and leaves the
                // screen open.
                val joo = baseResponse!!.data as JsonObject
                Logger.d("JSON $joo")
                val jsonObject: JSONObject
                val newlyAddedPlayerCount: String

                try {
                    jsonObject = JSONObject(joo.toString())
                    // optString returns "" when the key is absent, so the analytics event still
                    // gets a value.
                    newlyAddedPlayerCount = jsonObject.optString("newly_created_player_count")
                } catch (e1: JSONException) {
                    e1.printStackTrace()
                    return
                }


                try {
                    // Analytics has its own try block so that a logging failure cannot stop the
                    // result from being returned.
                    FirebaseHelper.getInstance(this@AddPlayerViaContactsActivityKt)
                        ?.logEvent(
                            "players_added_to_team", "source",
                            getString(R.string.contact),
                            "count", contactsAdapterKt?.selectedContacts?.size.toString(),
                            "newPlayerCount", newlyAddedPlayerCount,
                            "teamId",
                            team?.pk_teamID.toString(), "addedBy",
                            NorviRex.getApp().currentUser.userId.toString()
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    val addPlayerllist: JSONArray? = jsonObject.optJSONArray("added_players")
                    jsonObject.optJSONArray("not_added_players")
                    jsonObject.optJSONArray("already_added_players")
                    val selectedPlayerList: ArrayList<Player> = ArrayList()

                    // Only "added_players" becomes Player objects. A missing or empty array
                    // returns an empty list.
                    if (addPlayerllist != null && addPlayerllist.length() > 0) {
                        for (j in 0 until addPlayerllist.length()) {
                            val player = Player(addPlayerllist.optJSONObject(j))
                            selectedPlayerList.add(player)
                        }
                    }
                    // The caller receives "is_from_contact", the added players, and the server's
                    // "message" text.
                    val intent = Intent()
                    intent.putExtra("is_from_contact", true)
                    intent.putExtra("extra_added_players", selectedPlayerList)
                    intent.putExtra("extra_message", jsonObject.optString("message"))
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }


    /**
     * Builds a body like {"team_id":…, "players":[{"mobile":"…","name":"…"}]}, taking entries in
     * selection order. With no selection, "players" is an empty array.
     */
    private fun getRequest(): JsonObject {
        val loginRequest = JsonObject()
        loginRequest.addProperty("team_id", team?.pk_teamID)
        val loginRequestPlayerArray = JsonArray()
        if (!contactsAdapterKt?.selectedContacts.isNullOrEmpty()) {
            for (i in contactsAdapterKt?.selectedContacts!!.indices) {
                val job1 = JsonObject()
                job1.addProperty("mobile", contactsAdapterKt?.selectedContacts!![i].contactNumber)
                job1.addProperty("name", contactsAdapterKt?.selectedContacts!![i].contactName)
                loginRequestPlayerArray.add(job1)
            }
        }
        loginRequest.add("players", loginRequestPlayerArray)
        return loginRequest
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun loadContacts() {
        // The spinner stays visible until the picker callback runs setAdapter, which hides it.
        // Each call replaces contactsList.
        binding.progressBar.visibility = View.VISIBLE
        KontactPicker.getAllKontactsWithUri(this) {
            contactsList = it
            setAdapter()
        }
    }

    fun requestContactPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            loadContacts()
        } else {

            // Request code 102 is the one matched in onRequestPermissionsResult.
            requestPermissions(
                arrayOf(Manifest.permission.READ_CONTACTS),
                102
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            // The permission is checked again with checkSelfPermission rather than by reading
            // grantResults. A denial shows an error bar and loads nothing.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                loadContacts()
            } else {
                showBottomErrorBar(getString(R.string.permission_not_granted))

            }
        }
    }

    /**
     * Each pause stores false under "is_required_send_notification" in the app preferences.
     */
    override fun onPause() {
        super.onPause()
        Logger.e("Service Stopped")
        val preferenceUtil = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        preferenceUtil!!.putBoolean("is_required_send_notification", false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackButton()
                return true
            }
            // The refresh action reloads contacts through the same permission path. This rebuilds
            // the adapter and clears the selection.
            R.id.action_update -> {
                requestContactPermission()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
