/*
 * Shows a tournament's scorers in a three-column grid and lets the user add or remove them. The
 * list is loaded from the tournament detail request and kept in scorerDataset. Any add or remove
 * sends the whole resulting list of user ids to the add-scorer request. The response then rebuilds
 * scorerDataset and the adapter. New scorers come back from AddPlayerActivity through
 * onActivityResult, removals go through a confirmation dialog, and a one-time showcase points at
 * the help-video menu item.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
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
import com.norvirex.norvirex.api.request.AddScorerToTournamentRequestKt
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMyMatchBinding
import com.norvirex.norvirex.matches.AddPlayerActivity
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.ScorerModelKt
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Call

class TournamentScorerActivityKt : MultiLingualBaseActivity(), InsightsFilter {

    /**
     * Progress dialog shared by both network requests; each request overwrites it and hides it in
     * its own callback.
     */
    internal var dialog: Dialog? = null
    /**
     * Read from the launching intent in initControl and sent with both the detail request and the
     * add-scorer request.
     */
    internal var tournamentId: Int = 0
    internal var scorerAdapter: ScorerAdapterKt? = null
    /**
     * Taken from the "scorerId" extra and handed to each new adapter as a string, together with
     * the logged-in user's id.
     */
    var creatorId:Int=0
    internal var cityId:Int=0
    private val REQ_SEARCH = 4
    private val RC_PLAYER_SELECTION = 5
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null

    /**
     * Current scorers in server order; positions here match adapter positions, which the delete
     * path depends on.
     */
    internal var scorerDataset:ArrayList<ScorerModelKt> = ArrayList()

    private lateinit var binding: FragmentMyMatchBinding


    /**
     * Shows the help-video showcase only while the "key_video_help" preference is false. The flag
     * is written inside the delayed block, right after the showcase is shown, so leaving within
     * that one second keeps it unset.
     */
    private fun displayVideoHelp(view: View?) {
        val preferenceUtil = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        val viewShown = preferenceUtil.getBoolean("key_video_help", false)
        if (viewShown) {
            return
        }
        Handler().postDelayed({
            showVideoHelp(view)
            PreferenceUtil.getInstance(applicationContext, AppConstants.APP_PREF).putBoolean("key_video_help", true)
        }, 1000)
    }

    /**
     * Swaps between the grid and the empty-state layout; the message is applied only when showing
     * the empty state.
     */
    private fun emptyViewVisibility(isEmpty: Boolean, msg: String?) {
        if (isEmpty) {
            binding.layoutTeamData.visibility = View.GONE
            binding.layoutEmptyView.visibility = View.VISIBLE
            binding.tvMsgEmpty.text = msg
        } else {
            binding.layoutTeamData.visibility = View.VISIBLE
            binding.layoutEmptyView.visibility = View.GONE
        }
    }

    private fun initControl(){
        // The three extras must be present and hold Int values; a missing or differently typed
        // extra makes the cast throw before the screen is set up.
        tournamentId = intent.extras?.get("tournament_id") as Int
        creatorId= intent.extras!!.get("scorerId") as Int
        cityId=intent.extras!!.get("city_id") as Int

        // Pull-to-refresh is turned off here, so reloading happens only through
        // getTournamentScorer.
        binding.swipeLayout.isEnabled=false
        binding.btnDone.visibility=View.VISIBLE
        binding.btnCancel.visibility=View.VISIBLE
        binding.btnDone.text=getString(R.string.add_scorer)
        val gridLayoutManager=GridLayoutManager(this,3)
        binding.rvTeams.layoutManager=gridLayoutManager

        // Plain item taps do nothing; only the delete button inside a cell reacts, and it passes
        // the adapter position on to the confirmation dialog.
        binding.rvTeams.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {

            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?,
                                          view: View?,
                                          position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    R.id.btnDelete -> {
                        deleteScorerConfirmation(position)
                    }
                }
            }

        })

        binding.btnDone.setOnClickListener(View.OnClickListener {
            // Opens the player picker in scorer mode with an empty id list, filtered by the
            // tournament's city; the chosen player or players arrive in onActivityResult under
            // RC_PLAYER_SELECTION.
            val intent = Intent(this, AddPlayerActivity::class.java)
            intent.putExtra("player_ids", "")
            intent.putExtra("isAddScorer", true)
            intent.putExtra("city_id", cityId)
            startActivityForResult(
                intent,
                RC_PLAYER_SELECTION
            )
        })

        binding.btnCancel.setOnClickListener(View.OnClickListener {
            Utils.finishActivitySlide(this)
        })

        // The first load runs only after binding-backed views and listeners are set, because its
        // callback writes to those views.
        getTournamentScorer()
    }

    private fun showInfo() {
        Utils.showAlertNew(
            this@TournamentScorerActivityKt,
            R.string.scorers_title.toString(),
            R.string.add_scorer_msg.toString(),
            "",
            true,
            4,
            getString(R.string.btn_ok),
            "",
            null,
            true,
            getString(R.string.app_name),
            getString(R.string.app_name)
        )
    }

    /**
     * used to show show case for different features
     *
     * @param view
     */
    private fun showVideoHelp(view: View?) {
        // Returns without doing anything when the menu item's view could not be found.
        if (view == null) {
            return
        }
        // Tapping the language option changes the guide language, closes the current showcase and
        // calls this method again so the texts are reloaded in the new language; tapping the
        // target itself just closes it.
        val listener = ShowcaseListener { viewId: Int, _: View? ->
            when (viewId) {
                R.id.tvShowCaseLanguage -> {
                    Utils.setAppGuideLanguage(this@TournamentScorerActivityKt)
                    hideShowCase()
                    showVideoHelp(view)
                }
                view.id -> hideShowCase()
            }
        }
        // Closes any showcase already on screen before a new builder replaces the reference.
        hideShowCase()
        showcaseViewBuilder = ShowcaseViewBuilder(this@TournamentScorerActivityKt, view)
        showcaseViewBuilder!!
            .setShowcaseShape(0)
            .setTitle(Utils.getLocaleString(this, R.string.help_video))
            .setDescription(Utils.getLocaleString(this, R.string.video_help))
            .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
            .setHideOnTargetClick(view.id, listener)
        showcaseViewBuilder!!.show()
    }

    /**
     * Sends the complete desired scorer list and treats the returned array as the new list. The
     * server reply, not the local edit, decides what is shown.
     */
    fun addScorer(array: JsonArray) {
        Logger.json(array.toString())
        val addTournamentScorerRequestKt = AddScorerToTournamentRequestKt(array, tournamentId.toString())

        val call: Call<JsonObject> = NorviRex.apiClient.addTournamentScorer(Utils
            .udid(this),
            NorviRex.getApp().accessToken, addTournamentScorerRequestKt)
        dialog = Utils.showProgress(this,true)
        ApiCallManager.enqueue("addTournamentRound", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?,
                                       responseObj: BaseResponse?) {
                // On failure the current list and adapter stay as they were; only the error bar
                // and the progress dialog change.
                if (error != null) {
                    Logger.d("err $error")
                    val msg = error.message
                    this@TournamentScorerActivityKt.showBottomErrorBar(msg)
                    Utils.hideProgress(dialog)
                } else {
                    val jsonArr = responseObj!!.data as JsonArray
                    Logger.d("getAllRounds $jsonArr")
                    try {
                        // Cleared in place, so an adapter built on this same list sees the change.
                        // A JSONException partway through keeps only the entries parsed before it.
                        scorerDataset.clear()
                        val jsonArray = JSONArray(jsonArr.toString())
                        for (i in 0 until jsonArray.length()) {
                            val `object` = jsonArray.getJSONObject(i)
                            val scorerModel = ScorerModelKt(`object`)
                            scorerDataset.add(scorerModel)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // When the reply is empty, the old adapter stays attached to the now-cleared
                    // list and the empty view with the add-scorer hint covers it.
                    if(scorerDataset.size>0) {
                        scorerAdapter = ScorerAdapterKt(R.layout.raw_team_data_grid_activity, scorerDataset, this@TournamentScorerActivityKt, true)
                        scorerAdapter!!.creatorId=creatorId.toString()
                        scorerAdapter!!.loginUserId=NorviRex.getApp().currentUser.userId.toString()
                        binding.rvTeams.adapter = scorerAdapter
                        emptyViewVisibility(false,"")
                    }
                    else{
                        emptyViewVisibility(true,getString(R.string.add_scorer_msg))
                    }
                    Utils.hideProgress(dialog)
                }
            }
        })
    }

    /**
     * Merges existing scorers with the players picked in the multi-select result. Duplicates are
     * dropped through Gson JsonObject equality, so an id counts as repeated only when both its
     * value and its JSON type match. For example, picking players 12, 15 and 12 adds only two new
     * entries.
     */
    fun callAddScorerSToTournament(playerList: ArrayList<Player>) {
        val teamJsonArray = JsonArray()
        val hsBaseTeamId: HashSet<ScorerModelKt> = HashSet()
        hsBaseTeamId.addAll(scorerDataset)
        for (i in scorerDataset.indices) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("user_id", scorerDataset[i].userId)
            if (!teamJsonArray.contains(jsonObject)) {
                teamJsonArray.add(jsonObject)
            }
        }
        // Picked ids are added as strings, after the existing scorers, so the existing order is
        // kept at the front.
        for (i in playerList.indices) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("user_id",playerList[i].pkPlayerId.toString())
            if (!teamJsonArray.contains(jsonObject)) {
                teamJsonArray.add(jsonObject)
            }
        }
        addScorer(teamJsonArray)
    }

    /**
     * Single-player version of the merge above: all current scorer ids first, then the chosen
     * player's id if an equal entry is not already in the array.
     */
    fun callAddScorerToTournament(player: Player) {
        val teamJsonArray = JsonArray()
        for (i in scorerDataset.indices) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("user_id", scorerDataset[i].userId)
            if (!teamJsonArray.contains(jsonObject)) {
                teamJsonArray.add(jsonObject)
            }
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("user_id", player.pkPlayerId.toString())
        if (!teamJsonArray.contains(jsonObject)) {
            teamJsonArray.add(jsonObject)
        }
        addScorer(teamJsonArray)
    }

    /**
     * Builds the list with the given position left out. With three scorers and index 1, it sends
     * the ids at positions 0 and 2. An index outside the range sends everything unchanged.
     */
    fun callRemoveScorerToTournament(index: Int) {
        val teamJsonArray = JsonArray()
        for (i in scorerDataset.indices) {
            if(index==i){
                continue
            }
            val jsonObject = JsonObject()
            jsonObject.addProperty("user_id", scorerDataset[i].userId)
            teamJsonArray.add(jsonObject)
        }
        addScorer(teamJsonArray)
    }

    /**
     * Only a tap on the dialog's action button removes the scorer; cancel or any other view just
     * closes the dialog.
     */
    fun deleteScorerConfirmation(position: Int) {
        Utils.showAlertNew(this@TournamentScorerActivityKt,
            getString(R.string.remove), getString(R.string.alert_msg_confirmed_delete_scorer),
            "", true, 1, getString(R.string.btn_remove), getString(R.string.btn_cancel), View.OnClickListener { view ->
                if (view.id == R.id.btnAction) {
                    callRemoveScorerToTournament(position)
                }
            }, false)
    }

    /**
     * Loads the tournament detail and keeps only its "scorers" array. A reply without that array
     * yields an empty list and the empty-state hint.
     */
    fun getTournamentScorer() {
        dialog = Utils.showProgress(this,true)
        val call = NorviRex.apiClient.getTournamentDetail(Utils.udid(this),NorviRex.getApp().accessToken,tournamentId)

        ApiCallManager.enqueue("my_team", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, responseObj: BaseResponse?) {
                // Stops any refresh indicator first, whatever the outcome of the request.
                binding.swipeLayout.isRefreshing=false
                if (error != null) {
                    // On error the request's message is shown in the empty-state view instead of a
                    // snackbar.
                    Utils.hideProgress(dialog)

                    val msg = error.message
                    emptyViewVisibility(true,msg)
                } else {
                    Logger.d("JSON $responseObj")
                    try {
                        val data=responseObj!!.jsonObject
                        if(data!=null){
                            // A new list object is assigned rather than cleared, so an adapter
                            // attached earlier keeps its old list until the new adapter replaces
                            // it.
                            scorerDataset=ArrayList()
                            if(data.optJSONArray("scorers")!=null){
                                val jsonArray = data.optJSONArray("scorers")
                                for (i in 0 until jsonArray.length()) {
                                    scorerDataset.add(ScorerModelKt(jsonArray.optJSONObject(i)))
                                }
                            }

                            binding.swipeLayout.isRefreshing=false
                            if(scorerDataset.size==0){
                                emptyViewVisibility(true,getString(R.string.add_scorer_msg))
                            }
                            else{
                                emptyViewVisibility(false,"")
                                scorerAdapter = ScorerAdapterKt(R.layout.raw_team_data_grid_activity, scorerDataset, this@TournamentScorerActivityKt, true)
                                scorerAdapter!!.creatorId=creatorId.toString()
                                scorerAdapter!!.loginUserId=NorviRex.getApp().currentUser.userId.toString()
                                binding.rvTeams.adapter = scorerAdapter
                            }
                        }

                        // Also reached when the reply carries no JSON object, so the dialog closes
                        // even though the list is left untouched.
                        Utils.hideProgress(dialog)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    fun hideShowCase() {
        if (showcaseViewBuilder != null)
            showcaseViewBuilder!!.hide()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode==REQ_SEARCH){
                // Both request codes accept a single "Selected Player" parcelable; only
                // RC_PLAYER_SELECTION also accepts a "player_list" array, used when no single
                // player is returned.
                if (data!!.hasExtra("Selected Player")) {
                    val player:Player? = data.extras!!.getParcelable("Selected Player")

                    if (player != null) {
                        callAddScorerToTournament(player)
                    }
                }
            }
            else if(requestCode==RC_PLAYER_SELECTION){
                if (data!!.hasExtra("Selected Player")) {
                    val player:Player? = data.extras!!.getParcelable("Selected Player")

                    if (player != null) {
                        callAddScorerToTournament(player)
                    }
                } else {
                    val players:ArrayList<Player>? = data.getParcelableArrayListExtra<Player>("player_list")
                    // A list that is missing or empty sends no request.
                    if (players?.size ?:0 >0 && players!= null) {
                        callAddScorerSToTournament(players)
                    }
                }
            }
        }
    }

    /**
     * Called through InsightsFilter with the chosen language index, which must not be null. It
     * applies that language and reopens the info alert.
     */
    override fun onApplyFilter(integer: Int?, b: String?) {
        Utils.setMultiLang(this, integer!!)
        showInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before the layout is inflated so the views pick it up; binding must
        // exist before initControl runs, since initControl reads it.
        setCustomTheme()
        binding = FragmentMyMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.scorers_title)

        initControl()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        menu.findItem(R.id.action_video_help).isVisible = true
        // Posted so the lookup runs after the menu has been laid out; before that, the action
        // item's view cannot be found by id.
        Handler().post {
            val view = findViewById<View>(R.id.action_video_help)
            displayVideoHelp(view!!)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            Utils.finishActivitySlide(this@TournamentScorerActivityKt)
        } else if (id == R.id.action_info) {
            showInfo()
        }else if (item.itemId == R.id.action_video_help) {
            try {
                val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
                // Uses the add-scorer video id from the app's help-video config when that config
                // is loaded, and the bundled string resource otherwise.
                intent.putExtra("extra_video_id", if (NorviRex.getApp().helpVideos != null) NorviRex.getApp().helpVideos.addScorerVideo else getString(R.string.help_video_add_scorer))
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        // Each branch still falls through to the superclass, which gets every item, including the
        // home button.
        return super.onOptionsItemSelected(item)
    }
}
