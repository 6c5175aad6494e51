/*
 * Shows the user's phone-contact connections on two tabs, "follow" and "invite", after their
 * contacts have been uploaded to the server. On start it asks the server whether contacts are
 * already uploaded: success builds the tab pager, while any error shows an empty state with an
 * import button. An import reads device contacts through KontactPicker and uploads them. Each
 * stage announces itself as a local broadcast with an "extra_status" value, which the activity's
 * own SyncReceiver routes to setProfileProgress to update the views. The shared flag
 * isContactsProcessed decides which progress widgets are used and which menu items appear, and the
 * options menu can re-import or remove the uploaded contacts.
 */
package com.norvirex.norvirex.user

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.UploadContactRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityTeamSelectionBinding
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.deepakkumardk.kontactpickerlib.KontactPicker
import com.deepakkumardk.kontactpickerlib.model.MyContacts
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Listens to its own TabLayout so that picking a tab moves the pager and triggers the first load
 * of that tab's fragment.
 */
class ConnectionsActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener {
    /**
     * Initial page, read from the "position" intent extra (default 0) the first time the pager is
     * built.
     */
    var position = 0
    /**
     * The fragment references stay null until initFragment first loads that tab. Setting them back
     * to null makes the next initFragment call fetch fresh data.
     */
    var contactsToFollowFragmentKt: ContactsFollowFragmentKt? = null
    var contactsToInviteFragmentKt: ContactsToInviteFragmentKt? = null
    /**
     * Nullable but always read with !!. It becomes true when the server reports contacts uploaded
     * or an upload completes, and false after removal. It drives the menu and the branch taken in
     * setProfileProgress.
     */
    var isContactsProcessed: Boolean? = false
    /**
     * Set true when an import starts and back to false on a "completed" or "error" status.
     */
    private var isServiceRunning: Boolean? = false
    /**
     * Copied from the "isFromSource" intent extra and sent as the "source" parameter of analytics
     * events.
     */
    var isFromSource: String? = ""
    /**
     * Null until the first setPagerAdapter call; removeUploadedContacts clears it so the next
     * successful import builds a new one.
     */
    var adapter: CommonPagerAdapter? = null
        internal set
    private var syncReceiver: SyncReceiver? = null
    /**
     * Assigned in onCreate only when the splash check lets creation continue.
     */
    lateinit var binding: ActivityTeamSelectionBinding

    /**
     * Any error from the server, whatever its cause, is treated as "nothing uploaded yet" and
     * switches the screen to the import prompt.
     */
    private fun checkUserUploadContacts() {
        ApiCallManager.enqueue("checkUserUploadContacts", NorviRex.apiClient.checkUserUploadContacts(Utils.udid(this), NorviRex.getApp().accessToken), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("checkUserUploadContacts err $err")
                    emptyViewVisibility(true)

                    binding.layoutNoInternet.root.visibility = View.GONE
                    binding.tabLayout.visibility = View.GONE
                    binding.btnCreateTeam.visibility = View.VISIBLE
                    // A scroll-flags value of zero clears every flag on the collapsing toolbar
                    // while only the prompt is shown.
                    val layout =binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
                    layout.scrollFlags=0
                    binding.btnCreateTeam.text=getString(R.string.btn_find_my_contacts)
                    // When offline, the no-internet layout is shown, and its retry action starts
                    // the import directly.
                    binding.btnCreateTeam.setOnClickListener {
                        if (!Utils.isNetworkAvailable(this@ConnectionsActivityKt)) {
                            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab, View.OnClickListener { loadLocalContacts() })
                            return@setOnClickListener
                        }
                        binding.layoutNoInternet.root.visibility = View.GONE
                        loadLocalContacts()
                    }

                } else {
                    try {
                        // If response is null, the !! throws before isContactsProcessed is set,
                        // and the catch leaves the screen unchanged.
                        Logger.d("checkUserUploadContacts " + response!!.data)
                        isContactsProcessed = true
                        setPagerAdapter()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Hiding only removes the empty view and leaves the pager as it was. Showing also hides the
     * pager, fills in the empty-state texts and image, and wires the action button.
     */
    private fun emptyViewVisibility(show: Boolean) {
        if (!show) {
            binding.viewEmpty.root.visibility = View.GONE
            return
        }
        binding.viewEmpty.root.visibility = View.VISIBLE
        binding.pager.visibility = View.GONE
        val emptyBinding = binding.viewEmpty
        emptyBinding.tvDetail.visibility = View.VISIBLE
        Utils.setImageFromUrl(this, "https://media.example/android_resources/friends_graphic.png", emptyBinding.ivImage, false, true, -1, false, null, "", "")
        emptyBinding.tvTitle.setText(R.string.phone_contact_blank_stat)
        emptyBinding.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.grayscale90))
        emptyBinding.tvTitle.textSize = 20f
        emptyBinding.tvDetail.setText(R.string.phone_contact_blank_stat_detail)
        emptyBinding.btnAction.text = getString(R.string.btn_find_my_contacts)
        // The import starts before the analytics event is logged, and a logging failure is caught,
        // so it cannot stop the import.
        emptyBinding.btnAction.setOnClickListener {
            loadLocalContacts()

            try {
                FirebaseHelper.getInstance(this).logEvent("Contact_Import")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each tab's fragment is fetched from the adapter and loaded once. For example, the first
     * selection of tab 1 stores the invite fragment and calls getContactsInvite(null, null, true),
     * and later selections skip it because the field is non-null. Positions other than 0 and 1 are
     * ignored.
     */
    private fun initFragment(selectedItemPosition: Int) {
        when (selectedItemPosition) {
            // If the adapter returns null, the field stays null, and the load is retried on the
            // next call for this position.
            0 -> if (contactsToFollowFragmentKt == null) {
                contactsToFollowFragmentKt = adapter!!.getFragment(selectedItemPosition) as ContactsFollowFragmentKt?
                if (contactsToFollowFragmentKt != null) (contactsToFollowFragmentKt as ContactsFollowFragmentKt).getContactsFollow(null, null, true)
            }
            1 -> if (contactsToInviteFragmentKt == null) {
                contactsToInviteFragmentKt = adapter!!.getFragment(selectedItemPosition) as ContactsToInviteFragmentKt?
                if (contactsToInviteFragmentKt != null) (contactsToInviteFragmentKt as ContactsToInviteFragmentKt).getContactsInvite(null, null, true)
            }
        }
    }

    /**
     * Runs once from onCreate: it reads the source, clears the notification flag, starts the
     * server check and logs the landing-page visit.
     */
    private fun initPageControls() {
        if(intent!=null && intent.hasExtra("isFromSource")){
            isFromSource = intent.extras?.getString("isFromSource","")
        }
        val pref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!
        // The same false value is written again on every resume and pause.
        pref.putBoolean("is_required_send_notification", false)
        checkUserUploadContacts()
        try {
            FirebaseHelper.getInstance(this).logEvent("find_friends_landing_page_visit", "source", isFromSource)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With the permission already granted, the import starts at once. Otherwise request code 102
     * is used, and onRequestPermissionsResult starts the import if access is then granted.
     */
    private fun loadLocalContacts() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            startContactService()
        }
        else {
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), 102)
        }

    }

    /**
     * Used by both the system back key and the toolbar home button, so both paths return
     * RESULT_OK. When Utils.isLastActivity reports true, SplashActivity is started before this
     * activity slides out.
     */
    private fun onBackButton() {
        try {
            Utils.hideSoftKeyboard(this)
            if (Utils.isLastActivity(this)) {
                startActivity(Intent(this, SplashActivity::class.java))
            }
            setResult(Activity.RESULT_OK)
            Utils.finishActivitySlide(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Does not call super; finishing is done inside onBackButton.
     */
    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this)
        onBackButton()
    }

    /**
     * If checkAndStartSplashIfNeeded returns true, creation stops before the layout, binding and
     * server check are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (checkAndStartSplashIfNeeded()) {
            return
        }
        setCustomThemeNoActionBar()
        binding = ActivityTeamSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        title = getString(R.string.title_find_friends)
        binding.rtlProgress.visibility = View.VISIBLE
        binding.tvToolBarTitle.text = getString(R.string.title_find_friends)
        // Safe to dereference only because setSupportActionBar ran just above.
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        initPageControls()
    }

    /**
     * Delete is always offered, while settings and update appear only after contacts are
     * processed. The invalidateOptionsMenu calls elsewhere re-run this method after the flag
     * changes.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_friends, menu)
        val menuItemSettings = menu.findItem(R.id.action_settings)
        val menuDelete = menu.findItem(R.id.action_delete)

        val menuUpdate = menu.findItem(R.id.action_update)

        menuItemSettings.isVisible = isContactsProcessed!!
        menuDelete.isVisible = true
        menuUpdate.isVisible = isContactsProcessed!!
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Unregisters the single receiver created in onResume, if one was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (syncReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver!!)
        }
    }

    /**
     * Update re-runs the contact import. Delete asks for confirmation before removing the uploaded
     * contacts from the server.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackButton()
                true
            }
            R.id.action_update -> {
                loadLocalContacts()
                true
            }
            R.id.action_delete -> {
                deleteTeamConfirmation()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * The receiver is not unregistered here, so status broadcasts still update the views while the
     * activity is paused.
     */
    override fun onPause() {
        super.onPause()
        Logger.e("Service Stopped")
        val pref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!
        pref.putBoolean("is_required_send_notification", false)
    }

    /**
     * Checks the current permission state instead of reading grantResults; a denial shows an error
     * bar, and nothing else happens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                startContactService()
            } else {
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.permission_not_granted))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered on the first resume only. onDestroy unregisters the one
        // held in syncReceiver.
        if (syncReceiver == null) {
            syncReceiver = SyncReceiver()
            LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver!!, IntentFilter("intent_sync_contact_broadcast"))
        }
        Logger.e("Running")
        val pref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!
        pref.putBoolean("is_required_send_notification", false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
    /**
     * Syncs the pager, loads the tab's fragment on its first selection, and refreshes the menu.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        binding.pager.currentItem = tab!!.position
        initFragment(tab.position)
        invalidateOptionsMenu()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    fun setCurrentPage(page: Int) {
        binding.pager.currentItem = page
    }

    /**
     * Switches from the empty or import state to the tab view. The first call creates the adapter
     * with the follow and invite fragments. Later calls, for example after a re-import completes,
     * keep the adapter and clear the fragment fields so the current tab reloads.
     */
    fun setPagerAdapter() {

        val params = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        // This scroll-flags value is applied whenever the tabs are shown; the empty and import
        // states set zero instead.
        params.scrollFlags = 5
        binding.collapsingToolbar.layoutParams = params
        binding.btnCreateTeam.visibility = View.GONE
        title = (getString(R.string.title_find_friends))
        binding.tvToolBarTitle.text = getString(R.string.title_find_friends)
        binding.pager.visibility = View.VISIBLE
        if (adapter == null) {
            adapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayout.tabCount)
            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
            binding.tabLayout.visibility = View.VISIBLE
            adapter!!.addFragment(ContactsFollowFragmentKt(), getString(R.string.follow))
            adapter!!.addFragment(ContactsToInviteFragmentKt(), getString(R.string.invite))
            // The page-change listener moves the tab indicator on swipe, and the tab listener
            // moves the pager on tap. Together they keep both in step.
            binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
            binding.pager.adapter = adapter
            // The limit equals the page count, so both pages stay alive while the user switches
            // tabs.
            binding.pager.offscreenPageLimit = adapter!!.count
            binding.tabLayout.addOnTabSelectedListener(this)
            binding.tabLayout.setupWithViewPager(binding.pager)
            // For example, an intent with position=1 opens on the invite tab, and 500 ms later
            // initFragment(1) loads it.
            position = intent.getIntExtra("position", 0)
            setCurrentPage(position)
        } else {
            contactsToFollowFragmentKt = null
            contactsToInviteFragmentKt = null
        }
        // The menu refresh and the first load of the current tab run from a Handler post 500 ms
        // later instead of inline.
        Handler().postDelayed({
            invalidateOptionsMenu()
            initFragment(binding.pager.currentItem)
        }, 500)
    }

    /**
     * Deletes the uploaded contacts on the server. The progress dialog is hidden first on both
     * paths. An error leaves all state untouched and only shows the message.
     */
    private fun removeUploadedContacts() {
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("removeUploadedContacts", NorviRex.apiClient.removeUploadedContacts(Utils.udid(this), NorviRex.getApp().accessToken), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                if (err != null) {
                    Logger.d("removeUploadedContacts err $err")
                    CommonUtilsKt.showBottomErrorBar(this@ConnectionsActivityKt, err.getMessage())
                    return
                }
                try {
                    // On success the state returns to "not processed": the adapter and fragment
                    // fields are cleared and the empty view and import button come back.
                    title = getString(R.string.title_find_friends)
                    adapter = null
                    contactsToFollowFragmentKt = null
                    contactsToInviteFragmentKt = null
                    isContactsProcessed = false
                    emptyViewVisibility(true)
                    binding.tvToolBarTitle.text = getString(R.string.title_find_friends)
                    binding.layoutNoInternet.root.visibility = View.GONE
                    binding.tabLayout.visibility = View.GONE
                    val layout =binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
                    layout.scrollFlags=0
                    binding.btnCreateTeam.visibility = View.VISIBLE
                    binding.btnCreateTeam.text=getString(R.string.btn_find_my_contacts)

                    binding.btnCreateTeam.setOnClickListener {
                        if (!Utils.isNetworkAvailable(this@ConnectionsActivityKt)) {
                            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.container,
                                     View.OnClickListener { loadLocalContacts() })
                            return@setOnClickListener
                        }
                        binding.layoutNoInternet.root.visibility = View.GONE
                        loadLocalContacts()
                    }
                    // If response is null, the !!
                    // throws into the catch, so only the success bar is skipped.
                    val jsonObject = response!!.jsonObject
                    // The menu is refreshed so that settings and update disappear now that
                    // isContactsProcessed is false.
                    invalidateOptionsMenu()
                    Logger.d("jsonObject $jsonObject")
                    val msg = jsonObject.optString("message")
                    CommonUtilsKt.showBottomSuccessBar(this@ConnectionsActivityKt, "", msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Handles the statuses "inProgress", "uploading", "completed" and "error", compared
     * case-insensitively. A re-import, when contacts are already processed, shows only the thin
     * progressBar. A first import uses the detailed layProgress panel. Any other status changes
     * nothing in either branch.
     */
    private fun setProfileProgress(status: String, intent: Intent) {
        isServiceRunning = true
        emptyViewVisibility(false)
        if (isContactsProcessed!!) {
            when {
                // The non-short-circuit or evaluates both comparisons, but the result is the same
                // as ||.
                status.equals("inProgress", ignoreCase = true) or status.equals("uploading", ignoreCase = true) -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                status.equals("completed", ignoreCase = true) -> {
                    binding.progressBar.visibility = View.GONE
                    setPagerAdapter()
                    isServiceRunning = false
                }
                status.equals("error", ignoreCase = true) -> {
                    isServiceRunning = false
                    binding.progressBar.visibility = View.GONE
                    // Error broadcasts from uploadContact always carry extras. A null dialog_msg,
                    // when the error had no message, shows no bar.
                    val dialogMsg = intent.extras!!.getString("dialog_msg")
                    if (dialogMsg != null) {
                        CommonUtilsKt.showBottomErrorBar(this, dialogMsg)
                    }
                }
            }
            return
        } else {
            if (status.equals("inProgress", ignoreCase = true)) {
                // For example, the first broadcast from startContactService carries 49. Since 49 >
                // 0, the layProgress panel becomes visible.
                val progress = intent.extras!!.getInt("extraProgress")
                binding.tvContactStatusDetail.visibility = View.VISIBLE
                binding.progressBarContact.visibility = View.VISIBLE
                binding.tvContactStatusTitle.text = getString(R.string.fetching_your_contacts)
                if (progress > 0) {
                    binding.layProgress.visibility = View.VISIBLE
                }
            } else if (status.equals("uploading", ignoreCase = true)) {
                binding.tvPercentage.visibility = View.GONE
                binding.tvContactStatusDetail.visibility = View.GONE
                binding.progressBarContact.visibility = View.GONE
                binding.tvContactStatusTitle.text = getString(R.string.uploading_to_server)
            } else if (status.equals("completed", ignoreCase = true)) {

                binding.layProgress.visibility = View.GONE
                // The flag is set before setPagerAdapter so that its delayed menu refresh shows
                // the update and settings items.
                isContactsProcessed = true
                setPagerAdapter()
                isServiceRunning = false
            } else if (status.equals("error", ignoreCase = true)) {
                isServiceRunning = false
                binding.layProgress.visibility = View.GONE
                val dialogMsg = intent.extras!!.getString("dialog_msg")
                if (dialogMsg != null) {
                    CommonUtilsKt.showBottomErrorBar(this, dialogMsg)
                }
                // A failed first import goes back to the empty state, and the return skips hiding
                // the import button.
                emptyViewVisibility(true)
                return
            }
        }

        // Reached only on the first-import path for non-error statuses, including unknown ones.
        binding.btnCreateTeam.visibility = View.GONE
    }

    /**
     * Status is driven entirely by broadcasts to SyncReceiver, so the views change when
     * LocalBroadcastManager delivers them, not when they are sent.
     */
    private fun startContactService() {
        var intent = Intent()
        intent.action = "intent_sync_contact_broadcast"
        intent.putExtra("extra_status", "inProgress")
        intent.putExtra("extraProgress", 49)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

        // The callback sends "uploading" and uploadContact sends it again, so the receiver sees
        // that status twice. Both runs set the same views.
        KontactPicker.getAllKontactsWithUri(this){contacts->
            intent =  Intent()
            intent.action = "intent_sync_contact_broadcast"
            intent.putExtra("extra_status", "uploading")
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            uploadContact(contacts)
        }

        // Set right after the contact read is started, before any contacts arrive.
        isServiceRunning = true
        invalidateOptionsMenu()
        try {
            FirebaseHelper.getInstance(this).logEvent("contact_import_find_friends", "source", isFromSource)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only a click on the view with id btnAction starts the removal; any other button in the alert
     * does nothing here.
     */
    fun deleteTeamConfirmation() {
        val onclickListener = View.OnClickListener { view ->
            when (view.id) {
                R.id.btnAction ->  removeUploadedContacts()
            }
        }
        Utils.showAlertNew(this, getString(R.string.remove),
                getString(R.string.contats_remove_msg), "", true, 1, getString(R.string.btn_remove), getString(R.string.btn_cancel), onclickListener, false)
    }

    /**
     * An inner class, so it can call setProfileProgress on this activity. Broadcasts without
     * "extra_status" are ignored, but a broadcast with no extras at all makes the !! throw.
     */
    inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val status = intent.extras!!.getString("extra_status")
            if (status != null) {
                setProfileProgress(status, intent)
            }
        }
    }


    /**
     * Sends every contact in one request and reports the outcome as a broadcast. An error sends
     * "error" with the message as dialog_msg, and success sends "completed", which makes
     * setProfileProgress build the tabs.
     */
    fun uploadContact(contacts : List<MyContacts>) {
        var intent = Intent()
        intent.action = "intent_sync_contact_broadcast"
        intent.putExtra("extra_status", "uploading")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

        val jsonArray = JsonArray()
        // Each contact becomes {name, mobile, country_code} with an empty country code. For
        // example, two contacts give a two-element array, and an empty list still sends an empty
        // array.
        contacts.forEach {
            val obj = JsonObject()
            obj.addProperty("name",it.contactName)
            obj.addProperty("mobile",it.contactNumber)
            obj.addProperty("country_code","")
            jsonArray.add(obj)
        }
        val request = UploadContactRequest(jsonArray)
        Logger.d("uploadContacts request")
        ApiCallManager.enqueue("uploadContacts", NorviRex.apiClient.uploadContacts(Utils.udid(this), NorviRex.getApp().accessToken, request),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (err != null) {
                            Logger.d("uploadContacts err $err")

                            intent = Intent()
                            intent.action = "intent_sync_contact_broadcast"
                            intent.putExtra("extra_status", "error")
                            intent.putExtra("dialog_msg", err.message)
                            LocalBroadcastManager.getInstance(this@ConnectionsActivityKt).sendBroadcast(intent)
                            return
                        } else {
                            Logger.d("uploadContacts res $response")

                            intent = Intent()
                            intent.action = "intent_sync_contact_broadcast"
                            intent.putExtra("extra_status", "completed")
                            LocalBroadcastManager.getInstance(this@ConnectionsActivityKt).sendBroadcast(intent)

                        }
                    }

                })
    }

}
