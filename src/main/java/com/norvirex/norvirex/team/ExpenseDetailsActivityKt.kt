/*
 * Loads one expense by id, shows it, and offers actions chosen by the viewer's role: settle and
 * remind for the payer, edit and delete for the person who added it, and pay from a share row.
 * Settle, remind and edit run in other screens through changeResult. When one returns RESULT_OK,
 * or a delete or unsettle here succeeds, isChanged is set and the expense is reloaded or the
 * screen closes. onBackPressed turns isChanged into RESULT_OK for the caller.
 */
package com.norvirex.norvirex.team

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityExpenseDetailsBinding
import com.norvirex.norvirex.model.ExpenseModel
import com.norvirex.norvirex.model.ExpensePerUserModel
import com.orhanobut.logger.Logger

/**
 * One CricPay expense ("expenseId" of the team "teamId", "team_name"): what it was, who paid and
 * each player's share, settled or not. The payer settles shares, reminds the players who still owe,
 * or marks a settled share unsettled again; the player who added it edits or deletes it; a player
 * who owes the payer pays through the payer's UPI QR. Any change makes the result RESULT_OK, so the
 * list the screen came from reloads.
 */
class ExpenseDetailsActivityKt : BaseActivity() {

    lateinit var binding: ActivityExpenseDetailsBinding
    /**
     * Stays -1 when the extra is missing, and is sent as is to the detail, delete and unsettle
     * calls.
     */
    private var expenseId = -1
    private var teamId = 0
    private var teamName = ""
    /**
     * Null until the first load finishes; the child screens receive it as "expenseData".
     */
    private var expenseModel: ExpenseModel? = null
    /**
     * Set by any successful change, here or in a child screen, and read only by onBackPressed.
     */
    private var isChanged = false

    /**
     * Registered as a field initializer, since the Activity Result API needs registration before
     * the activity starts. Shared by settle, reminder and edit; RESULT_OK reloads the expense so
     * the screen shows the change.
     */
    private val changeResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            isChanged = true
            getExpenseDetail()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityExpenseDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.cric_pay)
        expenseId = intent.getIntExtra("expenseId", -1)
        teamId = intent.getIntExtra("teamId", 0)
        teamName = intent.getStringExtra("team_name").orEmpty()
        binding.rvSplitUsers.layoutManager = LinearLayoutManager(this)
        bindWidgetEventHandler()
        getExpenseDetail()
    }

    private fun bindWidgetEventHandler() {
        binding.btnSettle.setOnClickListener {
            // Opens the same screen as the reminder button, but without the "isSendReminder"
            // extra.
            changeResult.launch(Intent(this, SettleExpenseUserSelectionActivityKt::class.java).putExtra("expenseData", expenseModel))
            Utils.activityChangeAnimationSlide(this, true)
        }
        binding.btnSendReminder.setOnClickListener {
            changeResult.launch(
                Intent(this, SettleExpenseUserSelectionActivityKt::class.java)
                    .putExtra("expenseData", expenseModel)
                    .putExtra("isSendReminder", true)
                    .putExtra("team_name", teamName)
            )
            Utils.activityChangeAnimationSlide(this, true)
        }
        binding.btnEdit.setOnClickListener {
            changeResult.launch(
                Intent(this, AddTeamExpenseActivityKt::class.java).putExtra("teamId", teamId).putExtra("expenseData", expenseModel)
            )
            Utils.activityChangeAnimationSlide(this, true)
        }
        binding.btnDelete.setOnClickListener {
            Utils.showAlertNew(
                this, getString(R.string.team_delete_expense), getString(R.string.team_delete_expense_msg), "", true, 1,
                getString(R.string.btn_delete), getString(R.string.btn_cancel), { v ->
                    if (v.id == R.id.btnAction) deleteExpense()
                }, false
            )
        }
        binding.rvSplitUsers.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // A tap on a position with no row ends here.
                val share = adapter?.data?.getOrNull(position) as ExpensePerUserModel? ?: return
                // The payer may take back a share marked settled by mistake.
                if (expenseModel?.isUserPaidBy == 1 && share.isSettleUp == 1) {
                    Utils.showAlertNew(
                        this@ExpenseDetailsActivityKt, getString(R.string.team_unsettle),
                        getString(R.string.team_unsettle_msg, share.splitUserName), "", true, 3,
                        getString(R.string.team_unsettle), getString(R.string.btn_cancel), { v ->
                            if (v.id == R.id.btnAction) unsettleExpense(share)
                        }, false
                    )
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Opened with startActivity, not changeResult, so returning from the QR screen
                // neither reloads nor sets isChanged.
                if (view?.id == R.id.btnPay) {
                    startActivity(Intent(this@ExpenseDetailsActivityKt, ViewCricPayUpiQRActivityKt::class.java).putExtra("expenseData", expenseModel))
                    overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out)
                }
            }
        })
    }

    /**
     * Each load replaces expenseModel with the parsed response and rebinds the whole screen; a
     * response with no object leaves the old data shown.
     */
    private fun getExpenseDetail() {
        binding.progressBar.visibility = View.VISIBLE
        ApiCallManager.enqueue(
            "getExpenseDetailById",
            NorviRex.apiClient.getExpenseDetailById(Utils.udid(this), NorviRex.getApp().accessToken, expenseId),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE
                    if (error != null) {
                        Logger.d("getExpenseDetailById err $error")
                        showBottomErrorBar(this@ExpenseDetailsActivityKt, error.message)
                        return
                    }
                    val data = response?.jsonObject ?: return
                    expenseModel = Gson().fromJson(data.toString(), ExpenseModel::class.java)
                    bindExpense()
                }
            })
    }

    private fun bindExpense() {
        val expense = expenseModel ?: return
        val currency = NorviRex.getApp().database.currentUserCurrency
        val me = NorviRex.getApp().currentUser?.userId
        binding.tvExpenseTitle.text = expense.expenseTitle
        // Converted from the server timestamp to the same weekday and day-month-year format the
        // add screen uses.
        binding.tvDate.text = Utils.changeDateformate(expense.expenseDate, "yyyy-MM-dd'T'HH:mm:ss", "EEE, dd-MM-yyyy")
        binding.tvTotalExpense.text = getString(
            R.string.paid_by, "$currency ${expense.totalExpense}",
            if (expense.isUserPaidBy == 1) "you" else expense.paidByUsers
        )
        binding.tvDescription.text = expense.description
        binding.tvDescription.visibility = if (Utils.isEmptyString(expense.description)) View.GONE else View.VISIBLE
        binding.tvAddedBy.text = getString(R.string.team_expense_added_by, expense.addedByUserName)
        binding.rvSplitUsers.adapter = ExpensesPerPersonAdapterKt(R.layout.raw_expense_per_person, expense.splitUsers ?: ArrayList(), expense)
        val isPayer = expense.isUserPaidBy == 1
        // A share counts as owed only when it is unsettled and not the payer's own. For example,
        // an unsettled payer share plus one settled share from another player gives no owed share,
        // so the payer actions hide.
        val owed = expense.splitUsers.orEmpty().any { it.isSettleUp != 1 && it.splitUserId != expense.paidByUsersIds }
        // Payer actions show only when the viewer paid, the expense is not settled as a whole, and
        // someone still owes.
        binding.layPayerActions.visibility = if (isPayer && expense.isSettleUp != 1 && owed) View.VISIBLE else View.GONE
        // Edit and delete show only to the user who added the expense; with no current user they
        // stay hidden.
        binding.layOwnerActions.visibility = if (me != null && me == expense.addedByUserId) View.VISIBLE else View.GONE
    }

    private fun deleteExpense() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "deleteExpense",
            NorviRex.apiClient.deleteExpense(Utils.udid(this), NorviRex.getApp().accessToken, expenseId),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (error != null) {
                        showBottomErrorBar(this@ExpenseDetailsActivityKt, error.message)
                        return
                    }
                    // onBackPressed then sets RESULT_OK and closes, so the caller learns of the
                    // delete.
                    isChanged = true
                    onBackPressed()
                }
            })
    }

    private fun unsettleExpense(share: ExpensePerUserModel) {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "unsettleExpense",
            NorviRex.apiClient.unsettleExpense(Utils.udid(this), NorviRex.getApp().accessToken, share.expensePlayerMappingId ?: -1, expenseId),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (error != null) {
                        showBottomErrorBar(this@ExpenseDetailsActivityKt, error.message)
                        return
                    }
                    isChanged = true
                    // Reloaded so the share shows as unsettled and the payer actions are worked
                    // out again.
                    getExpenseDetail()
                }
            })
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, since it is
        // delivered on finish.
        if (isChanged) setResult(Activity.RESULT_OK)
        super.onBackPressed()
        Utils.finishActivitySlide(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Launching a child screen stops this one, so a detail load still pending then is cancelled;
     * changeResult reloads on return only for RESULT_OK.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getExpenseDetailById")
        super.onStop()
    }
}
