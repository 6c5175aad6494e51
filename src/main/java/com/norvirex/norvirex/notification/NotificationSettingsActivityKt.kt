/*
 * Shows the notification options for one category as a toggleable list and sends the edited
 * choices back to the server. Intent extras set the category, match, tournament, type and whether
 * toggling is allowed. getNotificationSettings fills notificationsList and builds the adapter. The
 * Done button runs updateNotificationSetting, which serializes the adapter's rows and closes the
 * screen on success. Both requests go through ApiCallManager under fixed tags; onStop cancels
 * them, and onStart refetches if a fetch was cut off.
 */
package com.norvirex.norvirex.notification

import android.app.Dialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityNotificationBinding
import com.norvirex.norvirex.model.NotificationCategory
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

class NotificationSettingsActivityKt : BaseActivity() {

    lateinit var binding: ActivityNotificationBinding
    /**
     * Holds the most recent progress dialog; each request replaces it, and both callbacks and
     * onStop hide whatever it currently points to.
     */
    internal var dialog: Dialog? = null
    /**
     * Stays null until a fetch returns at least one row, so the request builders and the click
     * listener assume a successful load has already happened.
     */
    var settingsAdapter: NotificationSettingsAdapter? = null
    internal var notificationsList: ArrayList<NotificationCategory> = ArrayList()
    /**
     * Defaults apply when the matching intent extra is absent; matchId starts at -1, while the
     * other two start at 0.
     */
    var subCategoryId: Int? = 0
    var matchId: Int? = -1
    var tournamentId: Int? = 0
    var type = ""
    var canChangeSwitch = true
    /**
     * True only between enqueueing the fetch and its callback, so onStop can tell whether that
     * fetch was interrupted.
     */
    private var loadingSettings = false
    private var reloadOnStart = false

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Extras must be read before either fetch path runs, because the fetch uses subCategoryId,
        // matchId, tournamentId and type.
        initControl()
        if (!Utils.isNetworkAvailable(this)) {
            binding.progressBar.visibility = View.GONE
            // With no network, the retry block passed here re-runs the same fetch.
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.swipeLayout) {
                getNotificationSettings()
            }
        } else {
            getNotificationSettings()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home/up arrow closes the screen with a slide transition, and the item is still
            // passed to super.
            Utils.finishActivitySlide(this)
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        if (reloadOnStart) {
            reloadOnStart = false
            getNotificationSettings()
        }
    }

    override fun onStop() {
        super.onStop()
        // An unfinished fetch is cancelled below and would never reach its callback, so its dialog
        // is hidden here and reloadOnStart schedules a fresh fetch.
        if (loadingSettings) {
            reloadOnStart = true
            loadingSettings = false
            Utils.hideProgress(dialog)
        }
        // Cancels by the same tag strings used in enqueue; changing a tag in one place without the
        // other leaves that call running after stop.
        ApiCallManager.cancelCall("get-notifications-settings")
        ApiCallManager.cancelCall("update-notifications-settings-for-user")
    }

    private fun initControl() {
        if (intent.hasExtra("categoryId"))
            subCategoryId = intent.getIntExtra("categoryId", 0)
        if (intent.hasExtra("match_id"))
            matchId = intent.getIntExtra("match_id", -1)
        if (intent.hasExtra("tournament_id"))
            tournamentId = intent.getIntExtra("tournament_id", -1)
        if (intent.hasExtra("type"))
            type = intent.getStringExtra("type")!!
        if (intent.hasExtra("canChagne"))
            canChangeSwitch = intent.getBooleanExtra("canChagne", true)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Example: categoryName "Cricket" gives "Cricket - " followed by the notification title
        // string; with no extra, the generic settings title is used.
        title = if (intent.hasExtra("categoryName"))
            intent.getStringExtra("categoryName") + " - " + getString(R.string.title_notification_activity)
        else
            getString(R.string.notifications_settings_title)

        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recycleNotification.layoutManager = linearLayoutManager
        // Pull-to-refresh is turned off; the swipe layout is only referred to by the no-internet
        // view.
        binding.swipeLayout.isEnabled = false

        binding.recycleNotification.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // Toggling is allowed only when the adapter's flag, copied from the "canChagne"
                // extra, is true; any change then reveals the Done button.
                if (settingsAdapter!!.canChangeSwitch) {
                    settingsAdapter!!.setCheckItem(i)
                    binding.btnDone.visibility = View.VISIBLE
                }
            }
        })

        binding.btnDone.setOnClickListener {
            updateNotificationSetting()
        }
    }

    /**
     * Rebuilt on every read from the adapter's current rows. For example, rows 5 (on) and 7 (off)
     * give
     * {"notification_setting_data":[{"subcategory_id":5,"is_active":1},{"subcategory_id":7,"is_active":0}]}.
     */
    private val request: JsonObject
        get() {
            val req = JsonObject()
            val notificationData = JsonArray()
            for (i in 0 until settingsAdapter!!.data.size) {
                val notificationPref = JsonObject()
                notificationPref.addProperty("subcategory_id", settingsAdapter!!.data[i].subCategoryId)
                notificationPref.addProperty("is_active", if (settingsAdapter!!.data[i].isActive) 1 else 0)
                notificationData.add(notificationPref)
            }
            req.add("notification_setting_data", notificationData)

            return req
        }

    /**
     * Same row loop as request, but it uses the keys sub_category_id and is_enable, adds each
     * row's category_id, and repeats the screen-wide match_id, tournament_id and type in every
     * entry.
     */
    val associationRequest: JsonObject
        get() {
            val req = JsonObject()
            val notificationData = JsonArray()
            for (i in 0 until settingsAdapter!!.data.size) {
                val notificationPref = JsonObject()
                notificationPref.addProperty("sub_category_id", settingsAdapter!!.data[i].subCategoryId)
                notificationPref.addProperty("is_enable", if (settingsAdapter!!.data[i].isActive) 1 else 0)
                notificationPref.addProperty("category_id", settingsAdapter!!.data[i].categoryId)
                notificationPref.addProperty("match_id", matchId)
                notificationPref.addProperty("tournament_id", tournamentId)
                notificationPref.addProperty("type", type)
                notificationData.add(notificationPref)
            }
            req.add("notification_setting_data", notificationData)

            Logger.d("reequesttttttttttt $req")
            return req
        }

    fun getNotificationSettings() {
        // The inline progress bar is hidden because a modal progress dialog is shown instead.
        binding.progressBar.visibility = View.GONE

        val call: Call<JsonObject>
        call = if ("0".equals("1", ignoreCase = true) && NorviRex.getApp().yourAppConfig != null && NorviRex.getApp().yourAppConfig.isHavingNotification() == 1) {
            NorviRex.apiClient.getAssociationNotificationsSettings(Utils.udid(this@NotificationSettingsActivityKt), NorviRex.getApp().accessToken, type, matchId!!, tournamentId!!)
        } else {
            // The !! on subCategoryId relies on it never being set to null; both its default and
            // the intent read give an Int.
            NorviRex.apiClient.getNotificationsSettingsByCategory(Utils.udid(this@NotificationSettingsActivityKt), NorviRex.getApp().accessToken, subCategoryId!!)
        }

        dialog = Utils.showProgress(this, true)

        loadingSettings = true
        ApiCallManager.enqueue("get-notifications-settings", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                loadingSettings = false
                if (error != null) {
                    showBottomErrorBar(error.message)
                    Logger.d("err $error")
                    error.code
                    Utils.hideProgress(dialog)
                } else {
                    // A successful response must carry an array in data; another shape makes this
                    // cast throw.
                    val jsonResArray = baseResponse!!.data as JsonArray
                    Logger.d("getAllRounds $jsonResArray")
                    try {
                        // The list is cleared before parsing, so a repeated fetch replaces rows
                        // instead of appending. If a JSONException occurs, rows parsed before the
                        // bad element are kept.
                        notificationsList.clear()
                        val tempArray = JSONArray(jsonResArray.toString())
                        for (i in 0 until tempArray.length()) {
                            val jsonObject = tempArray.getJSONObject(i)
                            val notificationCategory = NotificationCategory(jsonObject)
                            notificationsList.add(notificationCategory)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // With zero rows, no adapter is created and the description is left unchanged,
                    // so settingsAdapter keeps its previous value, which is null on a first load.
                    if (notificationsList.size > 0) {
                        // The description shown comes only from the first row.
                        binding.tvDescription.text = notificationsList[0].categoryDescription
                        settingsAdapter = NotificationSettingsAdapter(notificationsList, true)
                        settingsAdapter!!.canChangeSwitch = canChangeSwitch
                        binding.recycleNotification.adapter = settingsAdapter
                    }

                    Utils.hideProgress(dialog)
                }
            }
        })
    }

    //send changed notification settings to server
    fun updateNotificationSetting() {
        binding.progressBar.visibility = View.GONE

        val call: Call<JsonObject>
        call = if ("0".equals("1", ignoreCase = true) && NorviRex.getApp().yourAppConfig != null && NorviRex.getApp().yourAppConfig.isHavingNotification() == 1) {
            NorviRex.apiClient.updateAssociationNotificationPref(Utils.udid(this@NotificationSettingsActivityKt), NorviRex.getApp().accessToken, associationRequest)
        } else {
            NorviRex.apiClient.updateNotificationForUser(Utils.udid(this@NotificationSettingsActivityKt), NorviRex.getApp().accessToken, request)
        }

        dialog = Utils.showProgress(this, true)

        // Unlike the fetch, this request does not set loadingSettings, so an update cut off by
        // onStop is not retried on start.
        ApiCallManager.enqueue("update-notifications-settings-for-user", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, jsonResponse: BaseResponse?) {
                if (error != null) {
                    showBottomErrorBar(error.message)
                    Logger.d("err $error")
                    Utils.hideProgress(dialog)
                } else {
                    // On success, data is expected to be an object whose "message" string is shown
                    // as a toast before the screen closes; on error, the screen stays open so the
                    // user can retry Done.
                    val jsonResArray = jsonResponse!!.data as JsonObject
                    val jsonObject = JSONObject(jsonResArray.toString())
                    Logger.d("update-notifications-settings-for-user $jsonObject")
                    Utils.showToast(applicationContext, jsonObject.optString("message").toString(), 2, false)
                    Utils.hideProgress(dialog)
                    Utils.finishActivitySlide(this@NotificationSettingsActivityKt)
                }
            }
        })
    }
}
