/*
 * Lists the users an expense is split among, lets the user pick some of them, and then either
 * opens the settle screen with that list or sends each picked user a reminder chat message.
 * onCreate reads the intent extras, wires the row and button handlers, and then fetches the split
 * users from the API. The response replaces expenseUserList and builds the adapter on that same
 * list. validate, getRequest and getPlayersName all read the isSelected flags on expenseUserList.
 * The isSendReminder extra decides which of the two paths the button takes.
 */
package com.norvirex.norvirex.team

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager.VERTICAL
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
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityListBinding
import com.norvirex.norvirex.model.ExpenseModel
import com.norvirex.norvirex.model.ExpensePerUserModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SettleExpenseUserSelectionActivityKt : BaseActivity() {
    private lateinit var binding: ActivityListBinding
    /**
     * Comes from the "expenseData" extra. If it stays null, the users request is sent with id -1
     * and no model is passed on to the settle screen.
     */
    private var expenseModel: ExpenseModel? = null
    private var expenseUsersAdapter: ExpenseUsersAdapterKt? = null
    /**
     * Set once from the intent. It decides the title, the button label and what the button does.
     */
    private var isSendReminder = false
    /**
     * Stays empty until the API answers, so the button cannot pass validate before then. It is
     * replaced as a whole, never appended to.
     */
    private var expenseUserList = ArrayList<ExpensePerUserModel>()
    /**
     * Put into the reminder text. It stays blank when the "team_name" extra is absent.
     */
    private var teamName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // initData must run before the fetch, because the request takes the expense id from the
        // expenseModel that initData sets.
        initData()
        bindWidgetEventHandler()
        getExpenseSplitUsersDetails()
        try {
            FirebaseHelper.getInstance(this).logEvent("settle_payment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindWidgetEventHandler() {

        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Ignores taps that arrive before any users are loaded or that carry a negative
                // position.
                if (adapter == null || adapter.data.size <= 0 || position < 0) {
                    return
                }
                // The position indexes the adapter's data, which is expenseUserList from the last
                // successful fetch.
                val obj = expenseUsersAdapter!!.data[position] as ExpensePerUserModel
                expenseUsersAdapter?.setOnItemClick(position, obj)
                // The button shows only while the adapter reports at least one selected player.
                // isNullOrEmpty also covers a null adapter or a null list.
                binding.btnAddTeam.visibility = if (!expenseUsersAdapter?.selectedPlayers.isNullOrEmpty()) {
                    VISIBLE
                } else {
                    GONE
                }
            }
        })

        binding.btnAddTeam.setOnClickListener {
            if (validate()) {
                if (isSendReminder) {
                    sendReminderConfirmation()
                } else {
                    val i = Intent(this, SettleExpenseActivityKt::class.java)
                    // Attaches the fetched list to the model, with each user's isSelected flag, so
                    // the settle screen receives the choices made here.
                    expenseModel?.splitUsers = expenseUserList
                    i.putExtra("expenseData", expenseModel)
                    settleExpenseResult.launch(i)

                    Utils.activityChangeAnimationSlide(this, true)
                    try {
                        FirebaseHelper.getInstance(this).logEvent("settle_payment_next_step")
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                showBottomErrorBar(this, getString(R.string.err_settle_up_minimum_user_select))
            }
        }
    }

    /**
     * Registered in a property initializer, so the launcher exists before the activity starts, as
     * the result API requires. Only RESULT_OK from the settle screen closes this screen with OK.
     * Any other result leaves it open for a new choice.
     */
    private val settleExpenseResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Passing true shows the empty-state view with the given message and the create-expense label,
     * and hides the data layout. Passing false does the reverse.
     */
    private fun emptyViewVisibility(visibility: Boolean, emptyMessage: String) {
        try {
            if (!visibility) {
                binding.viewEmpty.root.visibility = GONE
                binding.lnrViewData.visibility = VISIBLE
            } else {
                binding.viewEmpty.root.visibility = VISIBLE
                binding.lnrViewData.visibility = GONE
                binding.viewEmpty.ivImage.setImageResource(R.drawable.cric_pay_blank_stat)
                binding.viewEmpty.tvTitle.text = emptyMessage
                binding.viewEmpty.tvDetail.visibility = GONE
                binding.viewEmpty.btnAction.text = getString(R.string.create_expense)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Builds the body for sendMultipleMessages with one message object per selected user. For
     * example, three loaded users with two selected give a "messages" array of two entries. Each
     * call also logs a send_reminder analytics event, even if no user is selected.
     */
    private fun getRequest(): JsonObject {
        val jsonObject = JsonObject()
        val toJson = JsonArray()

        expenseUserList.forEach {
            if (it.isSelected) {

                val jsonData = JsonObject()
                // The conversation id is derived from the split user's id and the current user's
                // id. A null split user id becomes 0.
                val conversationId = Utils.getConversationId(it.splitUserId?.toLong() ?: 0, NorviRex.getApp().currentUser.userId)
                jsonData.addProperty("conversation_id", conversationId)
                jsonData.addProperty("deviceId", Utils.udid(this))
                jsonData.addProperty("from_id", NorviRex.getApp().currentUser.userId)
                jsonData.addProperty("ipAddress", Utils.getMyIpAddress(true))
                // The amount shown is the currency, a space and the user's amount, so "INR" and
                // 150 give "INR 150", followed by the team name.
                jsonData.addProperty("text", getString(R.string.send_reminder_message, it.splitUserName, NorviRex.getApp().database.currentUserCurrency + " " + it.splitUserAmount, teamName))
                jsonData.addProperty("to_id", it.splitUserId)
                jsonData.addProperty("topic", NorviRex.getApp().topicChatConversation + conversationId)
                toJson.add(jsonData)
            }
        }
        jsonObject.add("messages", toJson)

        try {
            FirebaseHelper.getInstance(this).logEvent("send_reminder")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * isSendReminder is read before "expenseData" because the title chosen there depends on it.
     * Without the "expenseData" extra the title is never set.
     */
    private fun initData() {
        if (intent != null) {
            if (intent.hasExtra("isSendReminder")) {
                isSendReminder = intent.extras?.getBoolean("isSendReminder") ?: false
            }
            if (intent.hasExtra("expenseData")) {
                expenseModel = intent.extras!!.get("expenseData") as ExpenseModel?
                title = if (isSendReminder) {
                    getString(R.string.select_player)
                } else {
                    getString(R.string.settle) + " " + expenseModel?.expenseTitle
                }
            }

            if (intent != null && intent.hasExtra("team_name")) {
                teamName = intent.extras!!.getString("team_name")!!
            }
        }

        binding.lnrMain.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.rvList.layoutManager = LinearLayoutManager(this, VERTICAL, false)
        val paddingSize = Utils.convertDp2Pixels(this, 4)
        binding.rvList.setPadding(paddingSize, paddingSize, paddingSize, paddingSize)

        // The button label matches the action the button will take: send a reminder or go to the
        // next step.
        binding.btnAddTeam.text = getString(if (isSendReminder) R.string.send_reminder else R.string.next)
    }

    /**
     * Finishes through the slide helper instead of calling super, so that back presses get the
     * slide-out animation.
     */
    override fun onBackPressed() {
        Utils.finishActivitySlide(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow leaves the screen the same way the back key does.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns true at the first selected user. An empty list, or a list with nothing selected,
     * gives false.
     */
    private fun validate(): Boolean {
        expenseUserList.forEach {
            if (it.isSelected) {
                return true
            }
        }

        return false
    }

    fun getExpenseSplitUsersDetails() {
        // The progress bar stays visible while this request is in flight. onRestart uses that
        // visibility to decide whether to fetch again.
        binding.progressBar.visibility = VISIBLE
        val call = NorviRex.apiClient.getExpenseSplitUsersDetails(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            expenseModel?.expenseId ?: -1
        )
        ApiCallManager.enqueue("getExpenseSplitUsersDetails", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, jsonResponse: BaseResponse?) {

                binding.progressBar.visibility = GONE
                // An error is only logged. The progress bar is hidden and the list and views stay
                // unchanged.
                if (error != null) {
                    Logger.d("getExpenseSplitUsersDetails err $error")
                    return
                }
                Logger.d("getExpenseSplitUsersDetails JSON $jsonResponse")
                try {
                    val jsonArray: JSONArray? = jsonResponse!!.jsonArray
                    // The list and adapter are replaced only when the array has entries. A null or
                    // empty array keeps the previous list, which is empty on the first load and
                    // leads to the empty view below.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        val gson = Gson()
                        val typeListExpense = object : TypeToken<ArrayList<ExpensePerUserModel>>() {}.type
                        expenseUserList = gson.fromJson(jsonArray.toString(), typeListExpense)
                        expenseUsersAdapter = ExpenseUsersAdapterKt(R.layout.raw_expense_user_list_item, expenseUserList)
                        binding.rvList.adapter = expenseUsersAdapter
                    }

                    // With no users, the empty view is shown. Otherwise the data layout is shown.
                    if (expenseUserList.size == 0) {
                        val emptyText = getString(R.string.error_book_ground)
                        emptyViewVisibility(true, emptyText)
                    } else {
                        emptyViewVisibility(false, "")
                    }
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
    }

    /**
     * Joins the names of the selected users in list order with ", ". For example, picking A and
     * then C from A, B, C gives "A, C", and no selection gives "".
     */
    fun getPlayersName() :String{
        var players = ""

        expenseUserList.forEach {
            if (it.isSelected) {
                players = if (players.isNotEmpty()) {
                    "$players, ${it.splitUserName}"
                } else {
                    "${it.splitUserName}"
                }
            }
        }

        return players
    }

    override fun onRestart() {
        super.onRestart()
        // The user list request is dropped in onStop, so it is started again if it had not
        // finished yet.
        if (binding.progressBar.visibility == VISIBLE) {
            getExpenseSplitUsersDetails()
        }
    }

    override fun onStop() {
        // Drops pending requests by their tags, so that no callback touches the views after the
        // screen is stopped.
        ApiCallManager.cancelCall("getExpenseSplitUsersDetails")
        ApiCallManager.cancelCall("sendMultipleMessages")
        super.onStop()
    }

    /**
     * Shows a blocking progress indicator while the messages are sent, and hides it in the
     * callback whatever the outcome.
     */
    fun sendMultipleMessages(request: JsonObject) {
        Logger.d("sendMultipleMessages request $request")
        val pb = Utils.showProgress(this, true)

        val call = NorviRex.apiClient.sendMultipleMessages(Utils.udid(this), NorviRex.getApp().accessToken, request)

        ApiCallManager.enqueue("add_player_to_team", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, jsonResponse: BaseResponse?) {
                Utils.hideProgress(pb)

                // On failure the server's error message is shown and the screen stays open, so the
                // user can retry.
                if (error != null) {
                    Logger.d("sendMultipleMessages err $error")
                    showBottomErrorBar(this@SettleExpenseUserSelectionActivityKt, error.message)
                    return
                }
                val json: JSONObject? = jsonResponse?.jsonObject
                Logger.d("sendMultipleMessages response $json")
                try {
                    // On success the server's "message" text is shown as a toast, and the caller
                    // is told OK before the screen closes.
                    Utils.showToast(this@SettleExpenseUserSelectionActivityKt, json?.optString("message"), 2, true)
                    setResult(RESULT_OK)
                    finish()

                    // Remember when a reminder was last sent for this expense
                    PreferenceUtil.getInstance(this@SettleExpenseUserSelectionActivityKt, AppConstants.APP_PREF).putLong("key_last_cric_pay_send_reminder_time" + expenseModel?.expenseId, System.currentTimeMillis())

                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
            }
        })
    }

    /**
     * The dialog names the selected players. Only a tap on the view with id btnAction builds the
     * request and sends it. Other taps, such as cancel, send nothing.
     */
    fun sendReminderConfirmation() {
        Utils.showAlertNew(
            this,
            getString(R.string.send_reminder),
            getString(R.string.send_reminder_confirmation, getPlayersName()),
            getString(R.string.send_reminder_confirmation_note), true, 3,
            getString(R.string.btn_remind),
            getString(R.string.btn_cancel),
            { v: View ->
                if (v.id == R.id.btnAction) {
                    sendMultipleMessages(getRequest())
                }
            },
            false
        )
    }
}
