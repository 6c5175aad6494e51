/*
 * Shows a tournament's rounds in a list loaded from the server, lets the user delete a round after
 * confirming, and opens a screen to add rounds. When started with the selection flag, it can
 * instead return the chosen round's id to the caller. onCreate runs initControl before
 * getTournamentRounds because the request sends the tournamentId read from the intent. The rounds
 * list is shared by the fetch, the delete path and the add-rounds screen, and it is passed to the
 * adapter. After an add returns OK, the list is reloaded and the user may be offered a jump to the
 * groups screen.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchesBinding
import com.norvirex.norvirex.model.Round
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Call

class TournamentRoundsActivityKt  : MultiLingualBaseActivity(), InsightsFilter {
    lateinit var binding: FragmentPlayerMatchesBinding

    /**
     * Request code used both when starting the add-rounds screen and when matching its result in
     * onActivityResult.
     */
    var REQUEST_ADD_ROUNDS: Int = 0
    /**
     * Rounds from the last fetch. Each fetch clears and refills it, and a successful delete
     * removes the deleted round.
     */
    var rounds = ArrayList<Round>()
    var tournamentId: Int = 0
    /**
     * Progress dialog of the most recent fetch. A new fetch overwrites it, and the response hides
     * whichever dialog is stored here at that moment.
     */
    var dialog: Dialog? = null
    /**
     * True only when the caller passed hasSelectOption. In that mode the cancel button returns the
     * selected round instead of just closing.
     */
    var isRoundSelection = false
    /**
     * Stays null until a fetch returns at least one round. Item clicks, the cancel button and
     * deleteRound dereference it with !!.
     */
    var roundAdapter: AddRoundAdapterKt? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = FragmentPlayerMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.rounds_title)

        // initControl must come first, since it sets the tournamentId that getTournamentRounds
        // sends.
        initControl()
        getTournamentRounds()
    }

    /**
     * When flag is true, makes the empty-state view fill its parent with no margins and pads its
     * detail text by 25dp on each side. It then fills in the add-rounds message, title and image.
     * When flag is false, it hides the view.
     */
    fun emptyViewVisibility(flag: Boolean, msg: String) {

        if (flag) {
            val params = binding.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT
            binding.viewEmpty.root.layoutParams = params
            binding.viewEmpty.tvDetail.setPadding(Utils.convertDp2Pixels(this, 25), 0, Utils.convertDp2Pixels(this, 25), 0)
            binding.viewEmpty.root.setBackgroundResource(R.color.white)
            binding.viewEmpty.root?.visibility = View.VISIBLE
            binding.viewEmpty.tvDetail.text = Utils.getLocaleString(this, R.string.add_Rounds_msg)
            binding.viewEmpty.tvTitle?.text = Utils.getSpanTextSingle(this, getString(R.string.title_activity_add_rounds), getString(R.string.title_activity_add_rounds))
            binding.viewEmpty.ivImage.setImageResource(R.drawable.rounds_blank_state)
        } else {
            binding.viewEmpty.root.visibility = View.GONE
        }
    }

    private fun getTournamentRounds() {
        val call: Call<JsonObject> = NorviRex.apiClient.getTournamentRound(Utils.udid(this), NorviRex.getApp().accessToken, tournamentId)
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getAllRounds", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, apiResponse: BaseResponse?) {
                // An error with code 23010 is not handled here; it falls through and is parsed as
                // if it were a success. Any other error hides the progress dialog, shows the empty
                // state and stops.
                if (errorResponse != null && errorResponse.code != 23010) {
                    Logger.d("err $errorResponse")
                    Utils.hideProgress(dialog)
                    val msg = getString(R.string.add_Rounds_msg)
                    emptyViewVisibility(true, msg)
                    return
                }

                val dataArray: JsonArray = apiResponse!!.data as JsonArray
                Logger.d("getAllRounds $dataArray")
                try {
                    rounds.clear()
                    // The Gson array is turned back into text and re-read as an org.json array,
                    // because Round is built from an org.json object.
                    val filterString = dataArray.toString()
                    val jsonArray = JSONArray(filterString)
                    val size = jsonArray.length()
                    for (i in 0 until size) {
                        val jsonObj = jsonArray.getJSONObject(i)
                        val round = Round(jsonObj)
                        rounds.add(round)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // For example, with three rounds and tournamentId 12, the preference key
                // KEY_ROUND_ADDED followed by 12 is set to true and a new adapter is attached. An
                // empty result shows the empty state and leaves any earlier adapter in place.
                if (rounds.size > 0) {
                    PreferenceUtil.getInstance(this@TournamentRoundsActivityKt, AppConstants.APP_PREF).putBoolean(AppConstants.KEY_ROUND_ADDED + tournamentId, true)
                    // A fresh adapter is built on every non-empty fetch and receives
                    // isRoundSelection, so it knows the screen is in selection mode.
                    roundAdapter = AddRoundAdapterKt(R.layout.raw_add_rounds, rounds, this@TournamentRoundsActivityKt, isRoundSelection, false)
                    binding.rvMatches.adapter = roundAdapter
                    emptyViewVisibility(false, "")
                } else {
                    val msg = getString(R.string.add_Rounds_msg)
                    emptyViewVisibility(true, msg)
                }
                Utils.hideProgress(dialog)
            }
        })
    }

    private fun initControl() {
        // The cast throws if tournament_id is missing or is not an Int.
        tournamentId = intent.extras?.get("tournament_id") as Int
        if (intent.hasExtra("hasSelectOption")) {
            isRoundSelection = intent.extras!!.getBoolean("hasSelectOption", false)
        }
        binding.btnAddTeam.visibility = View.VISIBLE
        binding.btnCancel.visibility = View.VISIBLE
        binding.btnAddTeam.text = getString(R.string.title_activity_add_rounds)
        binding.rvMatches.setBackgroundColor(ContextCompat.getColor(this, R.color.grayscale10))
        binding.rvMatches.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // A child click opens a delete confirmation for that row. Only the dialog's btnAction
        // button goes on to deleteRound for the round at that position.
        binding.rvMatches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val listener = View.OnClickListener { v ->
                    if (v.id != R.id.btnAction) return@OnClickListener

                    val round = rounds[position]
                    deleteRound(round, position)
                }
                Utils.showAlertNew(this@TournamentRoundsActivityKt, getString(R.string.delete_round_title),
                        getString(R.string.alert_msg_confirmed_delete_round, rounds[position].roundName), "", true, 1,
                        getString(R.string.btn_delete), getString(R.string.btn_cancel), listener, false)

            }

            // A plain row click is passed to the adapter together with the adapter's own item at
            // that position.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                roundAdapter!!.onRoundClick(position, roundAdapter!!.data[position] as Round)
            }
        })

        // Sends the current rounds to the add screen. Its result is caught in onActivityResult
        // through REQUEST_ADD_ROUNDS.
        binding.btnAddTeam.setOnClickListener {
            val intent = Intent(this, AddRoundsActivityKt::class.java)
            intent.putExtra("tournament_id", tournamentId)
            intent.putExtra("extra_tournament_rounds", rounds)
            startActivityForResult(intent, REQUEST_ADD_ROUNDS)
        }

        // In selection mode, returns the round at the adapter's selectedPos as tournament_round_id
        // with RESULT_OK. If there is no adapter or selectedPos is -1, it shows an error bar and
        // stays open. Outside selection mode, it simply closes the screen.
        binding.btnCancel.setOnClickListener {
            if (isRoundSelection) {
                if (roundAdapter!=null && roundAdapter!!.selectedPos > -1) {
                    val intent = Intent()
                    intent.putExtra("tournament_round_id", (roundAdapter!!.data[roundAdapter!!.selectedPos] as Round).roundId)
                    setResult(Activity.RESULT_OK, intent)
                    Utils.finishActivitySlide(this)
                } else {
                    showBottomErrorBar(this, getString(R.string.msg_add_rounds))
                }
            } else {
                Utils.finishActivitySlide(this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result from the add-rounds request reloads the list. Other request codes and
        // results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ADD_ROUNDS) {
            getTournamentRounds()

            // The reload has only been queued when this prompt appears, so the alert can show
            // before the list is refreshed.
            if (data!!.hasExtra("hasGroups") && data.extras?.getBoolean("hasGroups", false) == true) {//navigate to add groups activity
                Utils.showAlertNew(this@TournamentRoundsActivityKt, getString(R.string.add_groups),
                    getString(R.string.add_groups_msg), "", false, 3,
                    getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false)
            }
        }
    }

    /**
     * Handler for the add-groups prompt. Only btnAction opens the groups screen, in add mode, for
     * this tournament.
     */
    val listener = View.OnClickListener { v ->
        if (v.id == R.id.btnAction) { //navigate to add groups activity
            val intent = Intent(this, TournamentGroupsActivityKt::class.java)
            intent.putExtra("extra_is_add_group", true)
            intent.putExtra("tournament_id", tournamentId)
            startActivity(intent)
        }
    }

    /**
     * Deletes the round on the server. On success it removes the round from rounds, notifies the
     * adapter at pos, and shows the empty state once no rounds are left. An error shows the
     * server's message and changes nothing.
     */
    fun deleteRound(round: Round, pos: Int) {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("delete_match", NorviRex.apiClient.deleteTournamentRound(Utils.udid(this), NorviRex.getApp().accessToken, round.roundId), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, apiResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    showBottomErrorBar(this@TournamentRoundsActivityKt, errorResponse.message)
                    return
                }
                try {

                    rounds.remove(round)
                    roundAdapter!!.notifyItemRemoved(pos)

                    if (rounds.size == 0) {
                        val msg = getString(R.string.add_Rounds_msg)
                        emptyViewVisibility(true, msg)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        // The video help item is made visible on this screen.
        menu.findItem(R.id.action_video_help).isVisible = true
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_info -> {
                showInfo()
            }

            android.R.id.home -> {
                Utils.finishActivitySlide(this)
            }

            R.id.action_video_help -> {
                try {
                    val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
                    // Uses the help-video id from the app's helpVideos when that has been loaded,
                    // and otherwise falls back to a string resource.
                    intent.putExtra("extra_video_id", if (NorviRex.getApp().helpVideos != null) NorviRex.getApp().helpVideos.roundGroupVideo else getString(R.string.help_video_round_group))
                    startActivity(intent)
                } catch (anfe: ActivityNotFoundException) {
                    anfe.printStackTrace()
                }
            }
        }
        // Every branch still falls through to the superclass call, whose result is returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Applies the language given by type, which must be non-null, then opens the info alert again
     * so it appears in that language.
     */
    override fun onApplyFilter(type: Int?, bundle: String?) {
        Utils.setMultiLang(this, type!!)
        showInfo()
    }

    /**
     * Opens the rounds info alert with a single OK button and no click listener. It is reached
     * from the info menu item and after a language change.
     */
    private fun showInfo() {
        Utils.showAlertNew(this, R.string.rounds_title.toString(), R.string.add_Rounds_msg.toString(), "",
            true, 4, getString(R.string.btn_ok), "", null, true)
    }
}
