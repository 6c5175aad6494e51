/*
 * Lets the user assign a match's overs to up to three power plays, shown as three eight-column
 * grids with one cell per over. initData either fetches saved selections from the server
 * (getPowerPlayData, when matchId > 0) or parses a JSON string passed in by the caller. Both paths
 * fill listOvers1..3 with one PowerPlayOver per over and then call setData to attach the adapters.
 * Each grid's click listener toggles isPowerPlay and sets isDisable on the same index in the other
 * two lists, so one over belongs to at most one power play. The Done button runs validate and then
 * submitPowerPlayData, which either returns the JSON to the caller or posts it to the server.
 */
package com.norvirex.norvirex.matches

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.afollestad.dragselectrecyclerview.DragSelectReceiver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.flashbar.Flashbar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityPowerPlaySelectionBinding
import com.norvirex.norvirex.model.PowerPlayOver
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PowerPlaySelectionActivity : MultiLingualBaseActivity() {
    /**
     * A value above 0 means selections are loaded from and submitted to the server; otherwise they
     * travel in and out through intent extras.
     */
    private var matchId = 0
    private var teamId = 0
    private var currentInning = 1
    /**
     * Number of overs in the match, which is also the number of cells in each grid; 0 leaves all
     * three lists empty.
     */
    private var matchOvers = 0
    /**
     * Element k of each of these three lists is over k + 1, so the same index in all three lists
     * refers to the same over; the click handlers rely on this.
     */
    private var listOvers1 = ArrayList<PowerPlayOver>()
    private var listOvers2 = ArrayList<PowerPlayOver>()
    private var listOvers3 = ArrayList<PowerPlayOver>()
    private var adapterPowerPlay1: PowerPlayOversAdapter? = null
    private var adapterPowerPlay2: PowerPlayOversAdapter? = null
    private var adapterPowerPlay3: PowerPlayOversAdapter? = null
    /**
     * JSON with a "power_play_data" array, read only when matchId is not positive; it uses the
     * same shape that submitPowerPlayData returns.
     */
    private var powerPlayData: String? = ""
    /**
     * Echoed back unchanged as "is_start_match" in the submitted JSON.
     */
    private var isStartMatch = 0
    private lateinit var binding: ActivityPowerPlaySelectionBinding

    /**
     * The listeners can be registered before initData because they read the adapters only when a
     * cell is clicked; a click before setData has run would hit a null adapter through !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()

        FirebaseHelper.getInstance(this@PowerPlaySelectionActivity)
        binding = ActivityPowerPlaySelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_select_power_play)

        bindWidgetEventHandler()
        initData()
    }

    private fun bindWidgetEventHandler() {

        // Submission happens only when validate passes; validate shows its own message on failure.
        binding.btnDone.setOnClickListener {
            if (validate())
                submitPowerPlayData()
        }

        // Power play 1 grid: a disabled cell is ignored, and the over must stay part of one
        // unbroken run of selected overs before the toggle is applied.
        binding.recyclePowerPlay1.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                Logger.d(" simple click")

                // already disable then not selectable
                if (adapterPowerPlay1!!.data[position]?.isDisable == 1) {
                    return
                }

                // selecting an over that is not next to the already selected overs is not allowed
                if (position > 0 && adapterPowerPlay1!!.data[position]?.isPowerPlay == 0 && getSelectedOvers(adapterPowerPlay1!!.data) > 0 && adapterPowerPlay1!!.data[position - 1]?.isPowerPlay == 0 && (position == adapterPowerPlay1!!.data.size - 1 || adapterPowerPlay1!!.data[position + 1]?.isPowerPlay == 0)
                ) {
                    Utils.showSnackBar(this@PowerPlaySelectionActivity,Flashbar.Gravity.BOTTOM,3000, "",getString(R.string.error_select_powerplay_overs),1, true,"",null,"",null)
                    return
                }

                // an over in the middle of the selected overs can not be unselected
                if (position < adapterPowerPlay1!!.data.size - 1 && adapterPowerPlay1!!.data[position]?.isPowerPlay == 1 && adapterPowerPlay1!!.data[position + 1]?.isPowerPlay == 1 && position > 0 && adapterPowerPlay1!!.data[position - 1]?.isPowerPlay == 1
                ) {
                    Utils.showSnackBar(this@PowerPlaySelectionActivity,Flashbar.Gravity.BOTTOM,3000, "",getString(R.string.error_unselect_powerplay_overs),1, true,"",null,"",null)
                    return
                }

                // first over can not be selected while overs are selected and the second over is not one of them
                if (position == 0 && position < adapterPowerPlay1!!.data.size - 1 && adapterPowerPlay1!!.data[position]?.isPowerPlay == 0 && getSelectedOvers(adapterPowerPlay1!!.data) > 0 && adapterPowerPlay1!!.data[position + 1]?.isPowerPlay == 0
                ) {
                    Utils.showSnackBar(this@PowerPlaySelectionActivity,Flashbar.Gravity.BOTTOM,3000, "",getString(R.string.error_unselect_powerplay_overs),1, true,"",null,"",null)
                    return
                }

                // Toggles between 1 and 0. When the over becomes selected, it is cleared and
                // disabled in power plays 2 and 3; when it is cleared, it is re-enabled there.
                adapterPowerPlay1!!.data[position]?.isPowerPlay =
                    if (adapterPowerPlay1!!.data[position]?.isPowerPlay == 1) 0 else 1
                if (adapterPowerPlay1!!.data[position]?.isPowerPlay == 1) {
                    adapterPowerPlay2!!.data[position]?.isDisable = 1
                    adapterPowerPlay2!!.data[position]?.isPowerPlay = 0
                    adapterPowerPlay3!!.data[position]?.isDisable = 1
                    adapterPowerPlay3!!.data[position]?.isPowerPlay = 0
                } else {
                    adapterPowerPlay2!!.data[position]?.isDisable = 0
                    adapterPowerPlay3!!.data[position]?.isDisable = 0
                }

                // All three grids are refreshed at this position because the toggle may have
                // changed the cell in each of them.
                adapterPowerPlay1!!.notifyItemChanged(position)
                adapterPowerPlay2!!.notifyItemChanged(position)
                adapterPowerPlay3!!.notifyItemChanged(position)
            }

            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemLongClick(adapter, view, position)
                Logger.d("on long click ")
            }
        })

        binding.recyclePowerPlay2.addOnItemTouchListener(object : OnItemClickListener() {


            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemLongClick(adapter, view, position)
                Logger.d("on long click ")
            }

            // Applies the same disabled, adjacency and end-of-run checks as grid 1 to power play
            // 2, and then requires the over to come at or after power play 1's last selected over.
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                Logger.d(" simple click")

                // already disable then not selectable
                if (adapterPowerPlay2!!.data[position]?.isDisable == 1) {
                    return
                }

                // selecting an over that is not next to the already selected overs is not allowed
                if (position > 0 && adapterPowerPlay2!!.data[position]?.isPowerPlay == 0 && getSelectedOvers(adapterPowerPlay2!!.data) > 0 && adapterPowerPlay2!!.data[position - 1]?.isPowerPlay == 0 && (position == adapterPowerPlay2!!.data.size - 1 || adapterPowerPlay2!!.data[position + 1]?.isPowerPlay == 0)
                ) {
                    Utils.showSnackBar(this@PowerPlaySelectionActivity, Flashbar.Gravity.BOTTOM, 3000, "", getString(R.string.error_select_powerplay_overs), 1, true, "", null, "", null)
                    return
                }

                // an over in the middle of the selected overs can not be unselected
                if (position < adapterPowerPlay2!!.data.size - 1 && adapterPowerPlay2!!.data[position]?.isPowerPlay == 1 && adapterPowerPlay2!!.data[position + 1]?.isPowerPlay == 1 && position > 0 && adapterPowerPlay2!!.data[position - 1]?.isPowerPlay == 1
                ) {
                    Utils.showSnackBar(
                        this@PowerPlaySelectionActivity,
                        Flashbar.Gravity.BOTTOM,
                        3000,
                        "",
                        getString(R.string.error_unselect_powerplay_overs),
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                    return
                }


                // This message is shown when power play 1 is empty, but the click then goes on to
                // the position check below.
                if (getSelectedOvers(adapterPowerPlay1!!.data) == 0) {
                    Utils.showSnackBar(this@PowerPlaySelectionActivity,Flashbar.Gravity.BOTTOM,3000, "",getString(R.string.error_select_power_play1),1, true,"",null,"",null)
                }

                // Any over before power play 1's last selected index is ignored without a message.
                // Example: power play 1 covers indexes 0 to 5, so a click on index 3 returns here
                // and a click on index 7 goes through. With power play 1 empty the limit is 0, so
                // no position is blocked.
                if (position < getPositionOfMaxOverOfPowerPlay(adapterPowerPlay1!!.data)) {
                    return
                }

                // Same toggle as grid 1: selecting the over clears and disables it in power plays
                // 1 and 3, and clearing it re-enables it there.
                adapterPowerPlay2!!.data[position]?.isPowerPlay =
                    if (adapterPowerPlay2!!.data[position]?.isPowerPlay == 1) 0 else 1
                if (adapterPowerPlay2!!.data[position]?.isPowerPlay == 1) {
                    adapterPowerPlay1!!.data[position]?.isDisable = 1
                    adapterPowerPlay1!!.data[position]?.isPowerPlay = 0
                    adapterPowerPlay3!!.data[position]?.isDisable = 1
                    adapterPowerPlay3!!.data[position]?.isPowerPlay = 0
                    adapterPowerPlay1!!.notifyItemChanged(position)
                    adapterPowerPlay3!!.notifyItemChanged(position)
                } else {
                    adapterPowerPlay1!!.data[position]?.isDisable = 0
                    adapterPowerPlay3!!.data[position]?.isDisable = 0
                }

                adapterPowerPlay1!!.notifyItemChanged(position)
                adapterPowerPlay3!!.notifyItemChanged(position)
                adapterPowerPlay2!!.notifyItemChanged(position)
            }
        })

        binding.recyclePowerPlay3.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemLongClick(adapter, view, position)
                Logger.d("on long click ")
            }

            // Power play 3 may change only when power plays 1 and 2 both have overs, and only at
            // or after power play 2's last selected index.
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                Logger.d(" simple click")

                // already disable then not selectable
                if (adapterPowerPlay3!!.data[position]?.isDisable == 1) {
                    return
                }

                // The count is taken before the toggle, so it describes the selection as it was
                // before this click.
                val powerplayListSize = getSelectedOvers(adapterPowerPlay3!!.data)

                // selecting an over that is not next to the already selected overs is not allowed
                if (position > 0 && adapterPowerPlay3!!.data[position]?.isPowerPlay == 0 && powerplayListSize > 0 && adapterPowerPlay3!!.data[position - 1]?.isPowerPlay == 0 && (position == adapterPowerPlay3!!.data.size - 1 || adapterPowerPlay3!!.data[position + 1]?.isPowerPlay == 0)
                ) {
                    Utils.showSnackBar(
                        this@PowerPlaySelectionActivity,
                        Flashbar.Gravity.BOTTOM,
                        3000,
                        "",
                        getString(R.string.error_select_powerplay_overs),1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )

                    return
                }

                // an over in the middle of the selected overs can not be unselected
                if (position < adapterPowerPlay3!!.data.size - 1 && adapterPowerPlay3!!.data[position]?.isPowerPlay == 1 && adapterPowerPlay3!!.data[position + 1]?.isPowerPlay == 1 && position > 0 && adapterPowerPlay3!!.data[position - 1]?.isPowerPlay == 1
                ) {
                    Utils.showSnackBar(this@PowerPlaySelectionActivity,Flashbar.Gravity.BOTTOM,3000, "",getString(R.string.error_unselect_powerplay_overs),1, true,"",null,"",null)
                    return
                }

                // Unlike grid 2, both of these checks return, so nothing changes in power play 3
                // until the earlier power plays are filled.
                if (getSelectedOvers(adapterPowerPlay1!!.data) == 0) {
                    Utils.showSnackBar(this@PowerPlaySelectionActivity,Flashbar.Gravity.BOTTOM,3000, "",getString(R.string.error_select_power_play1),1, true,"",null,"",null)
                    return
                }

                if (getSelectedOvers(adapterPowerPlay2!!.data) == 0) {
                    Utils.showSnackBar(this@PowerPlaySelectionActivity,Flashbar.Gravity.BOTTOM,3000, "", getString(R.string.error_select_power_play2),1, true,"",null,"",null)
                    return
                }


                // Example: power play 2 ends at index 9, so a click on index 8 is ignored and a
                // click on index 10 proceeds.
                if (position < getPositionOfMaxOverOfPowerPlay(adapterPowerPlay2!!.data)) {
                    return
                }

                // Selecting the over clears and disables it in power plays 1 and 2; clearing it
                // re-enables it there.
                adapterPowerPlay3!!.data[position]?.isPowerPlay =
                    if (adapterPowerPlay3!!.data[position]?.isPowerPlay == 1) 0 else 1
                if (adapterPowerPlay3!!.data[position]?.isPowerPlay == 1) {
                    adapterPowerPlay1!!.data[position]?.isDisable = 1
                    adapterPowerPlay1!!.data[position]?.isPowerPlay = 0
                    adapterPowerPlay2!!.data[position]?.isDisable = 1
                    adapterPowerPlay2!!.data[position]?.isPowerPlay = 0
                } else {
                    adapterPowerPlay1!!.data[position]?.isDisable = 0
                    adapterPowerPlay2!!.data[position]?.isDisable = 0
                }

                adapterPowerPlay1!!.notifyItemChanged(position)
                adapterPowerPlay2!!.notifyItemChanged(position)
                adapterPowerPlay3!!.notifyItemChanged(position)
            }
        })
    }

    /**
     * The fallbacks apply only when the intent has no extras at all; Bundle.getInt with a missing
     * key returns 0, so a missing "current_inning" gives 0, not 1.
     */
    private fun initData() {
        matchId = intent.extras?.getInt("match_id") ?: 0
        currentInning = intent.extras?.getInt("current_inning") ?: 1
        matchOvers = intent.extras?.getInt("match_overs") ?: 0
        teamId = intent?.extras?.getInt("teamId", 0) ?: 0
        powerPlayData = intent?.extras?.getString("extra_power_play_data", "")
        isStartMatch = intent?.extras?.getInt("FromStartMatch", 0) ?: 0
        // Eight cells per row in each grid.
        binding.recyclePowerPlay1.layoutManager = GridLayoutManager(this, 8)
        binding.recyclePowerPlay2.layoutManager = GridLayoutManager(this, 8)
        binding.recyclePowerPlay3.layoutManager = GridLayoutManager(this, 8)

        // With a match id, the lists are built in the network callback; otherwise they are built
        // here from the passed-in JSON.
        if (matchId > 0) {
            getPowerPlayData()
        } else {
            listOvers1.clear()
            var overListPowerPlay1 = JSONArray()
            var overListPowerPlay2 = JSONArray()
            var overListPowerPlay3 = JSONArray()

            // Entries of "power_play_data" are matched to power plays by their position in the
            // array, not by any number inside them; entries after the third are ignored, and an
            // entry without "overs" throws at the !! call.
            if (!Utils.isEmptyString(powerPlayData)) {
                val jsonObject = JSONObject(powerPlayData!!)

                val powerPlaysDetails = jsonObject.optJSONArray("power_play_data")
                if (powerPlaysDetails != null && powerPlaysDetails.length() > 0) {

                    for (i in 0 until powerPlaysDetails.length()) {
                        when (i) {
                            0 -> overListPowerPlay1 = powerPlaysDetails.getJSONObject(i)
                                .optJSONArray("overs")!!
                            1 -> overListPowerPlay2 = powerPlaysDetails.getJSONObject(i)
                                .optJSONArray("overs")!!
                            2 -> overListPowerPlay3 = powerPlaysDetails.getJSONObject(i)
                                .optJSONArray("overs")!!
                        }
                    }
                }
            }

            // Builds over numbers 1 to matchOvers. An over is marked in a list when its number
            // equals an entry of that power play's "overs" array.
            for (j in 1..matchOvers) {
                val powerPlay = PowerPlayOver(j, 0)
                val powerPlay2 = PowerPlayOver(j, 0)
                val powerPlay3 = PowerPlayOver(j, 0)

                for (i in 0 until overListPowerPlay1.length()) {
                    if (overListPowerPlay1[i] == powerPlay.over) {
                        powerPlay.isPowerPlay = 1
                        powerPlay.powerPlayNumber = 1
                        break
                    }
                }

                for (i in 0 until overListPowerPlay2.length()) {
                    if (overListPowerPlay2[i] == powerPlay2.over) {
                        powerPlay2.isPowerPlay = 1
                        powerPlay2.powerPlayNumber = 2
                        break
                    }
                }

                for (i in 0 until overListPowerPlay3.length()) {
                    if (overListPowerPlay3[i] == powerPlay3.over) {
                        powerPlay3.isPowerPlay = 1
                        powerPlay3.powerPlayNumber = 3
                        break
                    }
                }

                // an over selected in one power play is disabled in the other two
                if (powerPlay.isPowerPlay == 1) {
                    powerPlay2.isDisable = 1
                    powerPlay3.isDisable = 1
                } else if (powerPlay2.isPowerPlay == 1) {
                    powerPlay.isDisable = 1
                    powerPlay3.isDisable = 1
                } else if (powerPlay3.isPowerPlay == 1) {
                    powerPlay.isDisable = 1
                    powerPlay2.isDisable = 1
                }
                listOvers1.add(powerPlay)
                listOvers2.add(powerPlay2)
                listOvers3.add(powerPlay3)
            }

            setData()
        }
    }

    /**
     * A new adapter is created over each list on every load, and each grid is pointed at it; the
     * click handlers read these adapters.
     */
    private fun setData() {
        adapterPowerPlay1 =
            PowerPlayOversAdapter(this, R.layout.raw_power_play_over, listOvers1)
        adapterPowerPlay2 =
            PowerPlayOversAdapter(this, R.layout.raw_power_play_over, listOvers2)
        adapterPowerPlay3 =
            PowerPlayOversAdapter(this, R.layout.raw_power_play_over, listOvers3)

        binding.recyclePowerPlay1.adapter = adapterPowerPlay1
        binding.recyclePowerPlay2.adapter = adapterPowerPlay2
        binding.recyclePowerPlay3.adapter = adapterPowerPlay3

    }

    /**
     * Power play 2 requires power play 1, and power play 3 requires power play 2. Only power play
     * 1, or no selection at all, also passes.
     */
    private fun validate(): Boolean {
        if (getSelectedOvers(adapterPowerPlay2!!.data) > 0 && getSelectedOvers(adapterPowerPlay1!!.data) == 0) {
            Utils.showSnackBar(this@PowerPlaySelectionActivity, Flashbar.Gravity.BOTTOM, 3000, "", getString(R.string.error_select_power_play1), 1, true, "", null, "", null)
            return false
        }

        if (getSelectedOvers(adapterPowerPlay3!!.data) > 0 && getSelectedOvers(adapterPowerPlay2!!.data) == 0) {
            Utils.showSnackBar(
                this@PowerPlaySelectionActivity,
                Flashbar.Gravity.BOTTOM,
                3000,
                "",
                getString(R.string.error_select_power_play2),
                1,
                true,
                "",
                null,
                "",
                null
            )
            return false
        }

        return true
    }

    /**
     * These getters return the live lists, not copies, so a caller that changes them changes what
     * the grids show.
     */
    fun getListOvers1(): ArrayList<PowerPlayOver> {
        return listOvers1
    }

    fun getListOvers2(): ArrayList<PowerPlayOver> {
        return listOvers2
    }

    fun getListOvers3(): ArrayList<PowerPlayOver> {
        return listOvers3
    }

    /**
     * Counts the entries with isPowerPlay == 1 and returns 0 for an empty list.
     */
    fun getSelectedOvers(listOvers: List<PowerPlayOver>): Int {
        var data = 0

        listOvers.forEach {
            if (it.isPowerPlay == 1) {
                data++
            }
        }
        Logger.d("data selected $data")
        return data
    }

    /**
     * Returns the index of the last selected entry. Example: flags [0,1,1,0] give 2. It returns 0
     * when nothing is selected, which looks the same as having only index 0 selected.
     */
    fun getPositionOfMaxOverOfPowerPlay(listOvers: List<PowerPlayOver>): Int {
        var data = 0

        listOvers.forEachIndexed { index, it ->
            if (it.isPowerPlay == 1) {
                data = index
            }
        }
        Logger.d("data index $data")
        return data
    }

    /**
     * Fetches the saved selections for this match and inning behind a progress dialog, then
     * rebuilds all three lists and adapters from the response.
     */
    fun getPowerPlayData() {
        val dialog = Utils.showProgress(this@PowerPlaySelectionActivity, true)

        ApiCallManager.enqueue(
            "getPowerPlayDetail",
            NorviRex.apiClient.getPowerPlayDataNew(
                Utils.udid(this@PowerPlaySelectionActivity),
                NorviRex.getApp().accessToken,
                matchId,
                currentInning
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // When the activity is already finishing, the callback returns before hiding
                    // the dialog or touching any views.
                    if (isFinishing) {
                        return
                    }
                    Utils.hideProgress(dialog)

                    // On an error, the grids are built with every over unselected and enabled, so
                    // the screen still opens.
                    if (err != null) {
                        Logger.d("getPowerPlayDetail err $err")

                        listOvers1.clear()
                        for (i in 1..matchOvers) {
                            val over = PowerPlayOver(i, 0)
                            val over2 = PowerPlayOver(i, 0)
                            val over3 = PowerPlayOver(i, 0)

                            listOvers1.add(over)
                            listOvers2.add(over2)
                            listOvers3.add(over3)
                        }

                        setData()
                        return
                    }
                    Logger.d("getPowerPlayDetail JSON " + response + "!!.data")
                    // The Gson array is re-read as an org.json JSONArray, and each element is
                    // decoded into a PowerPlayOver inside the over loop, for overs times entries
                    // decodes in total.
                    val result = response!!.data as JsonArray
                    try {
                        val jsonArray = JSONArray(result.toString())
                        val gson = Gson()

                        listOvers1.clear()
                        listOvers2.clear()
                        listOvers3.clear()
                        for (i in 1..matchOvers) {
                            val over = PowerPlayOver(i, 0)
                            val over2 = PowerPlayOver(i, 0)
                            val over3 = PowerPlayOver(i, 0)

                            for (j in 0 until jsonArray.length()) {
                                val powerPlayOverData = gson.fromJson(
                                    jsonArray[j].toString(),
                                    PowerPlayOver::class.java
                                )
                                // The first response entry whose over matches i decides the cell:
                                // its powerPlayNumber picks the list that takes isPowerPlay, and
                                // the other two lists are disabled. An entry whose number is not 1
                                // to 3 leaves all three cells as they were built.
                                if (i == powerPlayOverData.over?.toInt()) {
                                    when (powerPlayOverData.powerPlayNumber) {
                                        1 -> {
                                            over.isPowerPlay = powerPlayOverData.isPowerPlay
                                            over2.isDisable = 1
                                            over3.isDisable = 1
                                        }

                                        2 -> {
                                            over2.isPowerPlay = powerPlayOverData.isPowerPlay
                                            over.isDisable = 1
                                            over3.isDisable = 1
                                        }

                                        3 -> {
                                            over3.isPowerPlay = powerPlayOverData.isPowerPlay
                                            over.isDisable = 1
                                            over2.isDisable = 1
                                        }
                                    }
                                    break
                                }

                            }

                            listOvers1.add(over)
                            listOvers2.add(over2)
                            listOvers3.add(over3)

                        }

                        setData()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Maps drag-select state onto power play 1 only: an index counts as selected when its
     * isPowerPlay is 1, and setting it writes 1 or 0 and refreshes that cell.
     */
    inner class MyReceiver : DragSelectReceiver {
        override fun getItemCount(): Int = adapterPowerPlay1?.itemCount ?: 0

        override fun isIndexSelectable(index: Int): Boolean = true

        override fun isSelected(position: Int): Boolean {

            Logger.d(" isSelected $position")
            return adapterPowerPlay1?.getItem(position)?.isPowerPlay == 1
        }

        override fun setSelected(index: Int, selected: Boolean) {
            Logger.d(" sel ind $index is selc $selected")
            adapterPowerPlay1!!.getItem(index)?.isPowerPlay = if (selected) 1 else 0
            adapterPowerPlay1!!.notifyItemChanged(index)
        }
    }
    /**
     * The action-bar Up button behaves like Back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds {"power_play_data":[three objects with "overs" and "power_play_no" 1 to
     * 3],"is_start_match":...}. All three objects are always present, even with empty "overs".
     * Overs are listed in ascending order because the lists are walked by index.
     */
    fun submitPowerPlayData() {

        val data = JsonObject()
        // Ends as the highest-numbered power play that has overs. Example: overs in power plays 1
        // and 2 give 2, and no overs give 0.
        var powerPlayNumber = 0
        val powerPlay = JsonArray()
        val power1 = JsonObject()


        val powerPlayOver = JsonArray()
        for (i in 0 until adapterPowerPlay1!!.data.size) {
            if (adapterPowerPlay1?.getItem(i)?.isPowerPlay == 1) {
                powerPlayOver.add(adapterPowerPlay1?.getItem(i)?.over)
            }
        }

        if (powerPlayOver.size() > 0) {
            powerPlayNumber = 1
        }
        power1.add("overs", powerPlayOver)
        power1.addProperty("power_play_no", 1)

        powerPlay.add(power1)

        val powerPlayOver1 = JsonArray()
        for (i in 0 until adapterPowerPlay2!!.data.size) {
            if (adapterPowerPlay2?.getItem(i)?.isPowerPlay == 1) {
                val id: Int? = adapterPowerPlay2?.getItem(i)?.over
                powerPlayOver1.add(id)
            }
        }

        if (powerPlayOver1.size() > 0) {
            powerPlayNumber = 2
        }

        val power2 = JsonObject()
        power2.add("overs", powerPlayOver1)
        power2.addProperty("power_play_no", 2)

        powerPlay.add(power2)

        val powerPlayOver3 = JsonArray()
        for (i in 0 until adapterPowerPlay3!!.data.size) {
            if (adapterPowerPlay3?.getItem(i)?.isPowerPlay == 1) {
                val id: Int? = adapterPowerPlay3?.getItem(i)?.over
                powerPlayOver3.add(id)
            }
        }

        if (powerPlayOver3.size() > 0) {
            powerPlayNumber = 3
        }

        val power3 = JsonObject()
        power3.add("overs", powerPlayOver3)
        power3.addProperty("power_play_no", 3)
        powerPlay.add(power3)

        data.add("power_play_data", powerPlay)
        data.addProperty("is_start_match", isStartMatch)

        // Without a match id, the JSON string goes back to the caller under
        // "extra_power_play_data", the key initData reads, so reopening the screen with it
        // restores the same selection.
        if (matchId <= 0) {
            Logger.d("Submit data $data")
            val returnIntent = Intent()
            returnIntent.putExtra("extra_power_play_data", data.toString())
            returnIntent.putExtra("extra_power_play_number", powerPlayNumber)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        } else {


            // Server submissions also carry the match and inning so the server can tell which
            // innings the power plays belong to.
            data.addProperty("match_id", matchId)
            data.addProperty("inning", currentInning)

            Logger.d("Submit data $data")


            val dialog = Utils.showProgress(this@PowerPlaySelectionActivity, true)

            ApiCallManager.enqueue(
                "submitPowerPlayDetail",
                NorviRex.apiClient.submitPowerPlayDataNew(
                    Utils.udid(this@PowerPlaySelectionActivity),
                    NorviRex.getApp().accessToken,
                    data
                ), object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (isFinishing) {
                            return
                        }
                        Utils.hideProgress(dialog)

                        // On failure, the server message is shown as a toast and the activity
                        // stays open so the user can retry.
                        if (err != null) {
                            Logger.d("submitPowerPlayDetail err $err")
                            Utils.showToast(this@PowerPlaySelectionActivity, err.message, 1, false)
                            return
                        }
                        Logger.d("submitPowerPlayDetail JSON " + response + "!!.data")

                        // On success, only the power play count is returned; the JSON itself is
                        // not sent back to the caller.
                        val returnIntent = Intent()
                        returnIntent.putExtra("extra_power_play_number", powerPlayNumber)
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                    }
                }
            )

        }
    }
}
