/*
 * Shows a team's expenses as a paged list and lets the user create, open, settle or pay an
 * expense. onCreate reads the team id and name, wires the click handlers, then asks the server
 * whether creating expenses is allowed. Whether that check succeeds or fails, it loads the first
 * page through getExpenseList. The first successful response builds the adapter; later responses
 * either replace the rows or append a page. The loadmore and loadingData flags and the last
 * baseResponse are shared between getExpenseList and onLoadMoreRequested to keep only one page
 * request running and to supply the next-page cursor. Screens opened from here return results that
 * reload the list from the first page.
 */
package com.norvirex.norvirex.team

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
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
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import org.json.JSONException

import retrofit2.Call

/**
 * Implements the adapter's load-more callback so the list can ask this activity for the next page
 * through onLoadMoreRequested.
 */
class CricPayExpensesActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    lateinit var binding: ActivityListBinding
    private val REQ_ADD_EXPENSE: Int = 1

    private var teamId: Int = 0
    /**
     * False while a list request is running and true once a response, success or error, has been
     * handled; onLoadMoreRequested pages only when it is true, and the full-screen progress bar
     * shows only when it is false.
     */
    private var loadmore = false
    /**
     * True from the start of a list request until its response is handled, so a second load-more
     * cannot start meanwhile.
     */
    private var loadingData = false
    /**
     * Last successful list response; its page data gives the nextPage and datetime cursor for the
     * next request.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Rows known to this screen; it is given to the adapter when the adapter is built and decides
     * whether the empty view is shown.
     */
    private val expenseList = ArrayList<ExpenseModel>()
    private var expensesAdapterKt: ExpensesAdapterKt? = null
    /**
     * Row whose settle or pay button was last tapped; settleExpenseResult reads it to reopen that
     * expense's details.
     */
    private var expenseModel: ExpenseModel? = null
    private var teamName: String = ""
    /**
     * Set by checkForCreateExpenseEnableOrNot; it controls the create button and the empty-view
     * action button.
     */
    private var isAllowCreateExpense: Boolean = false

    /**
     * On an OK result, logs every key and value found in the returned extras.
     */
    private val upiIntentResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Logger.d("upiIntentResult success")
                result.data?.extras!!.run {
                    keySet().forEach { key ->
                        Logger.i(key, " : ${get(key)}")
                        Logger.d("RESULT ---  $key - ${get(key)}")
                    }
                }
            }
        }

    /**
     * Shared by the create button, row taps and the post-settle details screen. On an OK result it
     * shows the success dialog only when an expenseId extra came back, then always reloads the
     * list.
     */
    val addUpdateExpenseResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                Logger.d("addExpenseResult success")
                if (data != null && data.hasExtra("expenseId"))
                    // A missing id falls back to -1, which sendExpenseNotification ignores, so no
                    // notification can go out for it.
                    showExpenseAddedSuccessMessage(
                        data.extras!!.getInt("expenseId", -1),
                        data.extras?.getString("paidByName", "")!!
                    )

                // Null cursor values request the first page, and true replaces the current rows
                // instead of appending.
                getExpenseList(
                    null,
                    null,
                    true
                )
            }
        }

    /**
     * After a settle, the list is reloaded and the same expense's details are opened again.
     */
    val settleExpenseResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Logger.d("settleExpenseResult success")

                getExpenseList(
                    null,
                    null,
                    true
                )

                val intent = Intent(this, ExpenseDetailsActivityKt::class.java)
                intent.putExtra("expenseId", expenseModel?.expenseId)
                intent.putExtra("teamId", teamId)
                intent.putExtra("team_name", teamName)
                // Launched through addUpdateExpenseResult, so returning OK from the details screen
                // reloads the list once more.
                addUpdateExpenseResult.launch(intent)
                Utils.activityChangeAnimationSlide(this, true)
            }
        }

    /**
     * Wires row taps, the settle and pay buttons inside rows, the create button and the empty
     * view's action button.
     */
    private fun bindWidgetEventHandler() {
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // Skips taps when the adapter has no rows or the position is negative, which
                // avoids indexing outside the data.
                if (adapter != null && adapter.data.size > 0 && position >= 0) {
                    val expenseModel: ExpenseModel =
                        expensesAdapterKt!!.data[position] as ExpenseModel
                    val intent = Intent(this@CricPayExpensesActivityKt, ExpenseDetailsActivityKt::class.java)
                    intent.putExtra("expenseId", expenseModel?.expenseId)
                    intent.putExtra("teamId", teamId)
                    intent.putExtra("team_name", teamName)
                    addUpdateExpenseResult.launch(intent)
                    Utils.activityChangeAnimationSlide(this@CricPayExpensesActivityKt, true)
                }
            }

            // Stores the tapped row in the expenseModel field before branching, because
            // settleExpenseResult needs it after the settle screen returns.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                super.onItemChildClick(adapter, view, i)
                if (expensesAdapterKt == null) return
                expenseModel = expensesAdapterKt!!.data[i] as ExpenseModel
                if (view!!.id == R.id.btnSettle) {
                    val intent = Intent(this@CricPayExpensesActivityKt, SettleExpenseUserSelectionActivityKt::class.java)
                    intent.putExtra("expenseData", expenseModel)
                    settleExpenseResult.launch(intent)
                    Utils.activityChangeAnimationSlide(this@CricPayExpensesActivityKt, true)
                } else if (view.id == R.id.btnPay) {
                    val intent = Intent(this@CricPayExpensesActivityKt, ViewCricPayUpiQRActivityKt::class.java)
                    intent.putExtra("expenseData", expenseModel)
                    startActivity(intent)
                    overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out)
                    // Analytics failures are caught so they cannot stop the navigation that has
                    // already started.
                    try {
                        FirebaseHelper.getInstance(this@CricPayExpensesActivityKt).logEvent("team_pay_qr_visit")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        })

        binding.btnAddTeam.setOnClickListener {
            // Only the team id is passed; a created expense comes back through
            // addUpdateExpenseResult with its id and payer name.
            val intent = Intent(this, AddTeamExpenseActivityKt::class.java)
            intent.putExtra("teamId", teamId)
            addUpdateExpenseResult.launch(intent)
            Utils.activityChangeAnimationSlide(this, true)
            try {
                FirebaseHelper.getInstance(this).logEvent("create_expense")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.viewEmpty.btnAction.setOnClickListener {
            // Reuses the create button's handler, so both entry points open the same screen and
            // log the same event.
            binding.btnAddTeam.callOnClick()
        }
    }

    /**
     * True shows the empty view with the message and hides the data area; false does the reverse.
     * The action button appears only when creating expenses is allowed.
     */
    private fun emptyViewVisibility(visibility: Boolean, message: String) {
        try {
            if (!visibility) {
                binding.viewEmpty.root.visibility = View.GONE
                binding.lnrViewData.visibility = View.VISIBLE
            } else {
                binding.viewEmpty.root.visibility = View.VISIBLE
                binding.lnrViewData.visibility = View.GONE
                binding.viewEmpty.ivImage.setImageResource(R.drawable.cric_pay_blank_stat)
                binding.viewEmpty.tvTitle.text = message
                binding.viewEmpty.tvDetail.visibility = View.GONE
                if (isAllowCreateExpense)
                    binding.viewEmpty.btnAction.visibility = View.VISIBLE
                else
                    binding.viewEmpty.btnAction.visibility = View.GONE
                binding.viewEmpty.btnAction.text = getString(R.string.create_expense)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the team id and name from the launching intent; without a teamId extra the id stays 0.
     */
    private fun initData() {
        if (intent != null) {
            if (intent.hasExtra("teamId"))
                teamId = intent.extras!!.getInt("teamId")

            if (intent.hasExtra("team_name"))
                teamName = intent.extras?.getString("team_name")!!
        }
        binding.rvList.setPadding(0, 0, 0, 0)
        with(binding.btnAddTeam) {
            visibility = View.VISIBLE
            text = getString(R.string.create_expense)
        }
        binding.lnrMain.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
    }

    /**
     * Shows a blocking progress dialog and asks the server about the team. Any error response sets
     * creation as not allowed; any other response sets it as allowed. Both then load the first
     * page, and the refresh flag does not matter here because the adapter is not built yet.
     */
    fun checkForCreateExpenseEnableOrNot() {
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "checkForCreateExpenseEnableOrNot",
            NorviRex.apiClient.checkForCreateExpenseEnableOrNot(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                teamId
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(progressDialog)
                    if (errorResponse != null) {
                        Logger.d("checkForCreateExpenseEnableOrNot err $errorResponse")
                        isAllowCreateExpense = false
                        getExpenseList(null, null, false)
                    } else
                        try {
                            Logger.d("checkForCreateExpenseEnableOrNot $response")
                            isAllowCreateExpense = true
                            getExpenseList(null, null, false)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                }
            })
    }

    /**
     * nextpage and dateTime form the cursor; nulls request the first page. Each request asks for
     * 12 items. isRefreshList only matters once the adapter exists.
     */
    fun getExpenseList(nextpage: Long?, dateTime: Long?, isRefreshList: Boolean) {
        // Button visibility is updated on every call, so a refresh always reflects the latest
        // permission.
        if (isAllowCreateExpense) {
            binding.btnAddTeam.visibility = View.VISIBLE
        } else {
            binding.btnAddTeam.visibility = View.GONE
        }
        // loadmore starts false, so the first load shows the progress bar. After any response it
        // becomes true, so later refreshes and page loads do not show it.
        if (!loadmore)
            binding.progressBar.visibility = View.VISIBLE

        // Marks a request as running; onLoadMoreRequested ignores scroll triggers until the
        // response resets these flags.
        loadmore = false
        loadingData = true

        ApiCallManager.enqueue(
            "getExpenseList",
            NorviRex.apiClient.getExpenseList(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                teamId,
                nextpage, dateTime, 12
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE
                    // On error, paging is re-enabled, the adapter is told the load failed, and the
                    // server message replaces the list only when no rows exist.
                    if (errorResponse != null) {
                        loadmore = true
                        loadingData = false
                        expensesAdapterKt?.loadMoreFail()
                        Logger.d("getExpenseList err $errorResponse")
                        if (expenseList.isEmpty())
                            emptyViewVisibility(true, errorResponse.message)
                    } else {
                        baseResponse = response
                        Logger.d("getExpenseList JSON $response")

                        try {
                            val jsonArray = response!!.jsonArray
                            var expenseLists = ArrayList<ExpenseModel>()
                            // A missing or empty array leaves expenseLists empty, so an empty page
                            // is handled the same way as no results.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                val gson = Gson()
                                expenseLists =
                                    gson.fromJson(
                                        jsonArray.toString(),
                                        typeListExpense().type
                                    )
                            }
                            // The first successful response builds the layout manager and adapter
                            // and registers this activity as the load-more listener. Later
                            // responses reuse that adapter.
                            if (expensesAdapterKt == null) {
                                expenseList.clear()
                                expenseList.addAll(expenseLists)
                                val layoutManager = LinearLayoutManager(this@CricPayExpensesActivityKt, RecyclerView.VERTICAL, false)
                                binding.rvList.layoutManager = layoutManager
                                expensesAdapterKt = ExpensesAdapterKt(
                                    R.layout.raw_expense_list_item,
                                    expenseList
                                )
                                expensesAdapterKt?.setEnableLoadMore(true)
                                binding.rvList.adapter = expensesAdapterKt
                                expensesAdapterKt!!.setOnLoadMoreListener(
                                    this@CricPayExpensesActivityKt,
                                    binding!!.rvList
                                )
                                // On the first build, only a response without page data ends
                                // load-more here. A last page that carries page data is ended
                                // later by onLoadMoreRequested once it finds no next page.
                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    expensesAdapterKt!!.loadMoreEnd(true)
                                }
                            } else {
                                // A refresh clears both lists and hands the new rows to the
                                // adapter. Otherwise the page is appended and the adapter's
                                // loading footer is marked complete.
                                if (isRefreshList) {
                                    expensesAdapterKt?.data?.clear()
                                    expenseList.clear()

                                    expenseList.addAll(expenseLists)
                                    expensesAdapterKt?.setNewData(expenseLists)
                                    expensesAdapterKt?.setEnableLoadMore(true)
                                } else {
                                    expensesAdapterKt?.addData(expenseLists)
                                    expensesAdapterKt?.loadMoreComplete()
                                }

                                // A nextPage of 0 marks the last page. For example, page.nextPage
                                // == 0L ends load-more, so scrolling further requests nothing.
                                if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                    expensesAdapterKt?.loadMoreEnd(true)
                                }
                            }

                            // Reset only after the rows are applied, so onLoadMoreRequested can
                            // page again.
                            loadmore = true
                            loadingData = false
                            // An empty result shows the empty view with the
                            // R.string.error_book_ground text; otherwise the data area is shown.
                            if (expenseList.size == 0) {
                                val message = getString(R.string.error_book_ground)
                                emptyViewVisibility(true, message)
                            } else {
                                emptyViewVisibility(false, "")
                            }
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
     * Shows the notification nudge when Utils says to; otherwise slides the screen closed. The
     * back event is logged in both cases. super is not called, so finishing happens in
     * finishActivitySlide or in the nudge's buttons.
     */
    override fun onBackPressed() {
        if (Utils.isNotificationNudge(this)) {
            showNotificationEnableNudge()
        } else {
            Utils.finishActivitySlide(this)
        }
        try {
            FirebaseHelper.getInstance(this).logEvent("cricpay_back","screenname",localClassName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * initData runs before checkForCreateExpenseEnableOrNot so the permission and list requests
     * carry the team id from the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = getString(R.string.cric_pay)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initData()

        bindWidgetEventHandler()

        checkForCreateExpenseEnableOrNot()
    }

    /**
     * Requests the next page only when no request is running, the previous response has been
     * handled, and the last response reports a next page. The cursor comes from that response, and
     * the rows are appended. When paging is idle but no page remains, the footer is ended. While a
     * request is running, nothing happens.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                getExpenseList(
                    baseResponse!!.page.nextPage,
                    baseResponse!!.page.datetime,
                    false
                )
                return
            }
        }

        if (loadmore)
            expensesAdapterKt?.loadMoreEnd(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow goes through the same back handling as the system back button,
        // including the nudge.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Cancels the list and permission calls by their enqueue tags when the screen stops; the
     * notification call is not cancelled here.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getExpenseList")
        ApiCallManager.cancelCall("checkForCreateExpenseEnableOrNot")
        super.onStop()
    }

    /**
     * Skips negative ids, such as the -1 fallback from addUpdateExpenseResult. It posts team_id
     * and expense_id as a JSON body behind a blocking progress dialog, then shows the server's
     * error or success message in a bottom bar.
     */
    fun sendExpenseNotification(expenseId: Int) {
        if (expenseId < 0)
            return
        val input = JsonObject()
        input.addProperty("team_id", teamId)
        input.addProperty("expense_id", expenseId)
        Logger.d("sendExpenseNotification request $input")

        val request: Call<JsonObject> = NorviRex.apiClient.sendExpenseNotification(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            input
        )

        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "sendExpenseNotification",
            request,
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    Utils.hideProgress(progressDialog)

                    if (errorResponse != null) {
                        Logger.d("sendExpenseNotification err $errorResponse")
                        CommonUtilsKt.showBottomErrorBar(
                            this@CricPayExpensesActivityKt,
                            errorResponse.message
                        )
                    } else {
                        try {
                            Logger.d("sendExpenseNotification response${response?.jsonObject}")
                            // The success bar appears only when the response has a JSON object.
                            // optString returns an empty string for a missing message key, and
                            // that empty text is still shown.
                            response?.jsonObject?.optString("message")?.let {
                                CommonUtilsKt.showBottomSuccessBar(
                                    this@CricPayExpensesActivityKt,
                                    it
                                )
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Shows the payer's name in a success dialog. Only the btnAction button, labelled to notify
     * members, sends the notification for this expense.
     */
    fun showExpenseAddedSuccessMessage(expenseId: Int, paidByName: String) {
        Utils.showAlertNew(this, getString(R.string.title_success),
            getString(R.string.msg_expense_added_successfully, paidByName),
            "",
            true, 2, getString(R.string.yes_notify_them),
            getString(R.string.no_its_fine),
            { btn ->
                when (btn.id) {
                    R.id.btnAction -> sendExpenseNotification(expenseId)
                }
            }, false
        )
    }

    /**
     * Offers to turn on notifications. The positive button opens the system notification settings
     * and closes the screen. The negative button stores the current time under
     * key_last_notification_dialog_nudge_time in APP_PREF and closes the screen.
     */
    private fun showNotificationEnableNudge() {
        Utils.ShowPermissionAlertCustom(
            this,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.cric_pay_notification_nudge_msg),
            getString(R.string.sure),
            getString(R.string.not_now),
            { btn ->
                when (btn.id) {
                    R.id.btnPositive -> {
                        Utils.startNotiSettingsScreen(this)
                        finish()
                        try {
                            FirebaseHelper.getInstance(this).logEvent("turn_on_noti_cric_pay")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    R.id.btnNegative -> {
                        PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                            .putLong(
                                "key_last_notification_dialog_nudge_time",
                                System.currentTimeMillis()
                            )
                        finish()
                    }
                }
            })
    }

    // Gson type token for parsing the expense list
    private fun typeListExpense() = object : TypeToken<ArrayList<ExpenseModel>>() {}
}
