/*
 * Lets a team member create or edit an expense and split it among team players. onCreate fills the
 * form from the intent, binds listeners and then loads the team's players. When they arrive, the
 * payer spinner and the split list are built, and an edited expense's shares are marked on the
 * players. The players list is the shared state: each TeamPlayers carries its own selection and
 * typed amount, and every rebuild of SplitExpensesAdapterKt reads from it. Save checks the form
 * with validate, builds the request with getRequest and shares, and sends it.
 */
package com.norvirex.norvirex.team

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddTeamExpenseBinding
import com.norvirex.norvirex.model.ExpenseModel
import com.norvirex.norvirex.model.TeamPlayers
import com.orhanobut.logger.Logger
import java.util.Date
import kotlin.math.abs
import kotlin.math.roundToLong

/**
 * Creates a CricPay expense for a team ("teamId"), or edits one ("expenseData"): its title,
 * amount, date and note, the player who paid, and the players it is split among, equally or by
 * the amount typed for each. On success the caller gets RESULT_OK with the expense id and the
 * payer's name.
 */
class AddTeamExpenseActivityKt : BaseActivity(), DateTimePicker.DateTimePickerListener {

    companion object {
        const val SPLIT_EQUALLY = "EQUALLY"
        const val SPLIT_UNEQUALLY = "UNEQUALLY"
        private const val DATE_FORMAT = "EEE, dd-MM-yyyy"
        private const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

        /**
         * The equal shares of total among count players, in the smallest currency unit: every share
         * is the total divided evenly, and the units left over go one each to the first players, so
         * the shares always add up to the total (1000 among 3 gives 333.34, 333.33, 333.33).
         */
        @JvmStatic
        fun splitEqually(total: Double, count: Int): List<Double> {
            // A zero or negative count yields no shares, so shares gets an empty list when nobody
            // is selected.
            if (count <= 0) return emptyList()
            // Working in whole hundredths keeps the shares exact; 0.05 becomes 5 units.
            val units = (total * 100).roundToLong()
            val base = units / count
            val left = units % count
            // For 5 units among 3: base 1 and left 2, so the shares are 0.02, 0.02 and 0.01.
            return (0 until count).map { (base + if (it < left) 1 else 0) / 100.0 }
        }
    }

    lateinit var binding: ActivityAddTeamExpenseBinding
    private var teamId = 0
    /**
     * Null when creating. Set from the "expenseData" extra when editing, which switches the title
     * and button text and adds expense_id to the request.
     */
    private var expenseModel: ExpenseModel? = null
    /**
     * Filled by getTeamPlayers. Holds each player's selection and typed amount across adapter
     * rebuilds, and is read in the same order by the payer spinner.
     */
    private val players = ArrayList<TeamPlayers>()
    private var splitAdapter: SplitExpensesAdapterKt? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddTeamExpenseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // initData must run before bindWidgetEventHandler: it sets the amount text and the split
        // radio before their listeners exist, so those writes neither rebuild the list nor clear
        // typed amounts.
        initData()
        bindWidgetEventHandler()
        // Players load last, since the request needs teamId from initData.
        getTeamPlayers()
    }

    private fun initData() {
        teamId = intent.getIntExtra("teamId", 0)
        expenseModel = intent.getParcelableExtra("expenseData")
        binding.rvPlayers.layoutManager = LinearLayoutManager(this)
        // TYPE_NULL stops keyboard input, so the date changes only through the picker and stays in
        // DATE_FORMAT.
        binding.edtExpenseDate.inputType = InputType.TYPE_NULL
        binding.edtExpenseDate.setText(Utils.getCurrentDateByFormat(DATE_FORMAT))
        title = getString(R.string.create_expense)
        expenseModel?.let {
            title = getString(R.string.team_edit_expense)
            binding.btnSave.text = getString(R.string.title_update)
            binding.edtExpenseTitle.setText(it.expenseTitle)
            binding.edtTotalAmount.setText(it.totalExpense?.let { amount -> plain(amount) })
            binding.edtDescription.setText(it.description)
            if (!Utils.isEmptyString(it.expenseDate)) {
                binding.edtExpenseDate.setText(Utils.changeDateformate(it.expenseDate, SERVER_DATE_FORMAT, DATE_FORMAT))
            }
            // Only unequal is set here; isSplitEqually treats any other radio state as equal.
            if (it.splitType.equals(SPLIT_UNEQUALLY, true)) binding.rbSplitUnequally.isChecked = true
        }
    }

    private fun bindWidgetEventHandler() {
        binding.edtExpenseDate.setOnClickListener {
            Utils.hideKeyboard(this, it)
            val selected = Utils.getDateFromString(binding.edtExpenseDate.text.toString(), DATE_FORMAT)
            DateTimePicker(this).showDatePicker(this, DATE_FORMAT, 0, Date().time, selected.time)
        }
        binding.edtTotalAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit rebuilds the adapter, so equal shares follow the total as it is typed;
            // before players load the rebuild returns at once.
            override fun afterTextChanged(s: Editable?) {
                setSplitAdapter()
            }
        })
        binding.rgSplitType.setOnCheckedChangeListener { _, _ ->
            // A change of mode starts the typed amounts afresh.
            players.forEach { it.perPersonAmount = "" }
            setSplitAdapter()
        }
        binding.rvPlayers.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                togglePlayer(position)
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Taps on the checkbox or the name toggle the player too, besides taps on the row.
                if (view?.id == R.id.cbFilterCheck || view?.id == R.id.tvPlayerName) togglePlayer(position)
            }
        })
        binding.btnSave.setOnClickListener {
            val error = validate()
            if (error != null) {
                showBottomErrorBar(this, getString(error))
            } else {
                Utils.hideSoftKeyboard(this)
                createExpense(getRequest())
            }
        }
    }

    private fun togglePlayer(position: Int) {
        // Does nothing before the list is built or for a position outside the adapter's data.
        val adapter = splitAdapter ?: return
        val player = adapter.data.getOrNull(position) ?: return
        adapter.setOnItemClick(position, player)
    }

    private val isSplitEqually: Boolean
        get() = !binding.rbSplitUnequally.isChecked

    /**
     * Blank or non-numeric text counts as 0.0, which validate rejects.
     */
    private fun totalAmount(): Double = binding.edtTotalAmount.text.toString().trim().toDoubleOrNull() ?: 0.0

    /** The adapter holds the total it divides, so it is made again when the total or the mode changes. */
    private fun setSplitAdapter() {
        // With no players loaded there is nothing to split, and the list stays empty.
        if (players.isEmpty()) return
        val adapter = SplitExpensesAdapterKt(R.layout.raw_split_expense_player, players, totalAmount())
        // The selection is read back from the players' flags, so a rebuild keeps who is selected.
        adapter.selectedPlayers.addAll(players.filter { it.isSelected })
        adapter.setSplitEqually(isSplitEqually)
        adapter.updatePerPersonAmount()
        splitAdapter = adapter
        binding.rvPlayers.adapter = adapter
    }

    /**
     * The spinner is filled from players in list order, so its position indexes players directly.
     * Null before the list loads or with no selection.
     */
    private fun paidBy(): TeamPlayers? = players.getOrNull(binding.spinnerPaidBy.selectedItemPosition)

    /** The message of the first rule the form breaks, or null when it can be sent. */
    fun validate(): Int? {
        val total = totalAmount()
        val selected = players.filter { it.isSelected }
        return when {
            binding.edtExpenseTitle.text.toString().trim().isEmpty() -> R.string.team_error_expense_title
            total <= 0.0 -> R.string.team_error_expense_amount
            paidBy() == null -> R.string.team_error_expense_paid_by
            selected.isEmpty() -> R.string.team_error_expense_players
            // Under an unequal split, every selected player needs a typed amount above zero; a
            // blank, missing or unparseable amount counts as 0.0.
            !isSplitEqually && selected.any { (it.perPersonAmount?.trim()?.toDoubleOrNull() ?: 0.0) <= 0.0 } ->
                R.string.team_error_expense_player_amount
            !isSplitEqually && abs(selected.sumOf { it.perPersonAmount.trim().toDouble() } - total) >= 0.005 ->
                R.string.team_error_expense_split_total
            else -> null
        }
    }

    /** Each selected player with the share they owe. */
    fun shares(): List<Pair<TeamPlayers, Double>> {
        val selected = players.filter { it.isSelected }
        return if (isSplitEqually) {
            // Shares go to the selected players in list order, so the extra units from
            // splitEqually land on the earliest of them.
            selected.zip(splitEqually(totalAmount(), selected.size))
        } else {
            // Typed amounts are sent as they stand; validate has already checked them against the
            // total.
            selected.map { it to (it.perPersonAmount?.trim()?.toDoubleOrNull() ?: 0.0) }
        }
    }

    private fun getRequest(): JsonObject {
        val request = JsonObject()
        // expense_id goes only with an edited expense that has a positive id; a new expense is
        // sent without it.
        expenseModel?.expenseId?.takeIf { it > 0 }?.let { request.addProperty("expense_id", it) }
        request.addProperty("team_id", teamId)
        request.addProperty("expense_title", binding.edtExpenseTitle.text.toString().trim())
        request.addProperty("description", binding.edtDescription.text.toString().trim())
        // The displayed date is converted back from DATE_FORMAT to SERVER_DATE_FORMAT.
        request.addProperty(
            "expense_date",
            Utils.changeDateformate(binding.edtExpenseDate.text.toString(), DATE_FORMAT, SERVER_DATE_FORMAT)
        )
        request.addProperty("total_expense", totalAmount())
        request.addProperty("paid_by_users_ids", paidBy()?.playerId)
        request.addProperty("split_type", if (isSplitEqually) SPLIT_EQUALLY else SPLIT_UNEQUALLY)
        val splitUsers = JsonArray()
        shares().forEach { (player, amount) ->
            val user = JsonObject()
            user.addProperty("split_user_id", player.playerId)
            user.addProperty("split_user_amount", amount)
            splitUsers.add(user)
        }
        request.add("split_users", splitUsers)
        return request
    }

    private fun createExpense(request: JsonObject) {
        Logger.d("createExpense request $request")
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "createExpense",
            NorviRex.apiClient.createExpense(Utils.udid(this), NorviRex.getApp().accessToken, request),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (error != null) {
                        Logger.d("createExpense err $error")
                        showBottomErrorBar(this@AddTeamExpenseActivityKt, error.message)
                        return
                    }
                    val data = response?.jsonObject
                    // Falls back to the edited expense's id, then to -1, when the response has no
                    // data or no expense_id.
                    val expenseId = data?.optInt("expense_id", expenseModel?.expenseId ?: -1) ?: (expenseModel?.expenseId ?: -1)
                    // An analytics failure is caught, so it cannot stop the result from being set.
                    try {
                        FirebaseHelper.getInstance(this@AddTeamExpenseActivityKt).logEvent("create_expense_done")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val result = Intent()
                    result.putExtra("expenseId", expenseId)
                    // The payer's name goes back with the id, or an empty string when no payer is
                    // selected.
                    result.putExtra("paidByName", paidBy()?.name.orEmpty())
                    setResult(Activity.RESULT_OK, result)
                    Utils.finishActivitySlide(this@AddTeamExpenseActivityKt)
                }
            })
    }

    /** The team's players to pick the payer and the split from; the current user pays by default. */
    private fun getTeamPlayers() {
        binding.progressBar.visibility = View.VISIBLE
        ApiCallManager.enqueue(
            "get_team_player",
            NorviRex.apiClient.getTeamPlayer(Utils.udid(this), NorviRex.getApp().accessToken, teamId.toString(), 0, 100),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE
                    if (error != null) {
                        Logger.d("getTeamPlayer err $error")
                        showBottomErrorBar(this@AddTeamExpenseActivityKt, error.message)
                        return
                    }
                    // A missing or unreadable array ends the callback and leaves the form as it
                    // was.
                    val array = try {
                        response?.jsonArray
                    } catch (e: Exception) {
                        null
                    } ?: return
                    // Cleared first, so a repeated load replaces the players instead of adding to
                    // them.
                    players.clear()
                    for (i in 0 until array.length()) {
                        array.optJSONObject(i)?.let { players.add(TeamPlayers(it)) }
                    }
                    val editing = expenseModel
                    // When editing, the saved split marks the matching players as selected with
                    // their amounts; split users not among the loaded players are dropped.
                    editing?.splitUsers?.forEach { user ->
                        players.firstOrNull { it.playerId == user.splitUserId }?.let {
                            it.isSelected = true
                            it.perPersonAmount = user.splitUserAmount?.let { amount -> plain(amount) }.orEmpty()
                        }
                    }
                    binding.spinnerPaidBy.adapter = ArrayAdapter(
                        this@AddTeamExpenseActivityKt, android.R.layout.simple_spinner_dropdown_item, players.map { it.name }
                    )
                    // An edited expense keeps its payer, and a new one defaults to the current
                    // user. When no player matches, the spinner keeps its initial position.
                    val payerId = editing?.paidByUsersIds ?: NorviRex.getApp().currentUser?.userId
                    val payer = players.indexOfFirst { it.playerId == payerId }
                    if (payer >= 0) binding.spinnerPaidBy.setSelection(payer)
                    // Built last, after the selection and amounts from the edited expense are in
                    // place.
                    setSplitAdapter()
                }
            })
    }

    /**
     * Whole amounts lose the decimal point: 250.0 becomes "250", while 12.5 stays "12.5".
     */
    private fun plain(amount: Double): String = if (amount % 1.0 == 0.0) amount.toLong().toString() else amount.toString()

    override fun onDatePicked(date: String?) {
        // The picker was opened with DATE_FORMAT, and the field is later parsed with that same
        // format.
        binding.edtExpenseDate.setText(date)
    }

    override fun onTimePicked(time: String?) {
    }

    override fun onDateTimePicked(dateTime: String?) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            Utils.finishActivitySlide(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Cancels the call enqueued under the "get_team_player" tag before the activity goes away.
        ApiCallManager.cancelCall("get_team_player")
        super.onDestroy()
    }
}
