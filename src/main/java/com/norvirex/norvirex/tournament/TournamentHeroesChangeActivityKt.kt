/*
 * Fetches the suggested hero slots for the tournament id from the intent, lists them, and replaces
 * a slot's player with the one picked in TournamentHeroesSelectionActivity. The row index goes to
 * the picker and comes back as "position", so onActivityResult edits only that slot. slots is both
 * the list the adapter shows and what saveHeroes sends, so a pick is displayed and saved from the
 * same objects. Each of the two calls shows a progress dialog that its callback hides before it
 * looks at the result.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.SetTournamentHeroRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityTournamentHeroesChangeBinding
import com.google.gson.JsonElement
import org.json.JSONArray

/**
 * The organiser sets the heroes of a tournament: one row per hero title, as the leaderboard
 * suggests them; a row opens the leaderboard to pick another player. Saving sends every title
 * with its player and ends with RESULT_OK.
 */
class TournamentHeroesChangeActivityKt : MultiLingualBaseActivity() {

    /**
     * Fields are mutable so a pick can overwrite the player of a slot in place while its heroType
     * stays.
     */
    class HeroSlot(var heroType: String, var playerId: Int, var playerName: String, var teamName: String, var photo: String)

    private lateinit var binding: ActivityTournamentHeroesChangeBinding
    /**
     * Read from the "tournament_id" extra, 0 when absent; it is passed to the picker under a
     * different key, "tournamentId".
     */
    private var tournamentId = 0
    private val slots = ArrayList<HeroSlot>()
    private var adapter: BaseQuickAdapter<HeroSlot, BaseViewHolder>? = null
    private var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTournamentHeroesChangeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.set_tournament_heroes)
        tournamentId = intent.getIntExtra("tournament_id", 0)
        binding.rvHeroes.layoutManager = LinearLayoutManager(this)
        // The adapter is given slots itself, so getHeroes refreshes the list by clearing and
        // refilling slots and then calling notifyDataSetChanged.
        adapter = object : BaseQuickAdapter<HeroSlot, BaseViewHolder>(R.layout.raw_tournament_hero_slot, slots) {
            override fun convert(helper: BaseViewHolder, item: HeroSlot) {
                helper.setText(R.id.tvHeroType, item.heroType)
                helper.setText(R.id.tvPlayerName, item.playerName)
                helper.setText(R.id.tvTeamName, item.teamName)
            }
        }
        binding.rvHeroes.adapter = adapter
        binding.rvHeroes.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                val intent = Intent(this@TournamentHeroesChangeActivityKt, TournamentHeroesSelectionActivity::class.java)
                intent.putExtra("tournamentId", tournamentId)
                // The tapped index goes out as "position" and comes back in the result, naming the
                // slot to update.
                intent.putExtra("position", position)
                startActivityForResult(intent, REQUEST_SELECT_HERO)
            }
        })
        binding.btnSave.setOnClickListener { saveHeroes() }
        getHeroes()
    }

    private fun getHeroes() {
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getTournamentLeaderboardHeroes", NorviRex.apiClient.getTournamentLeaderboardHeroes(Utils.udid(this), NorviRex.getApp().accessToken, tournamentId), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (errorResponse != null) {
                    CommonUtilsKt.showBottomErrorBar(this@TournamentHeroesChangeActivityKt, errorResponse.message)
                    return
                }
                // Slots are cleared only after a successful reply, so a failed load keeps what is
                // on screen.
                slots.clear()
                // data has to be a JSON array of slot objects; JSONArray rejects anything else
                // with a JSONException.
                val array = JSONArray((response!!.data as JsonElement).toString())
                for (i in 0 until array.length()) {
                    val json = array.getJSONObject(i)
                    // optString and optInt give an empty string or 0 for a missing key, so an
                    // entry without a player becomes a slot with playerId 0.
                    slots.add(HeroSlot(json.optString("hero_type"), json.optInt("player_id"), json.optString("player_name"), json.optString("team_name"), json.optString("profile_photo")))
                }
                adapter?.notifyDataSetChanged()
                binding.tvEmpty.visibility = if (slots.isEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    private fun saveHeroes() {
        if (slots.isEmpty()) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_no_tournament_heroes_geneated))
            return
        }
        // Every slot is sent, changed or not, as its hero type with its current playerId.
        val request = SetTournamentHeroRequest(tournamentId, slots.map { SetTournamentHeroRequest.Hero(it.heroType, it.playerId) })
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("setTournamentHeroes", NorviRex.apiClient.setTournamentHeroes(Utils.udid(this), NorviRex.getApp().accessToken, request), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (errorResponse != null) {
                    CommonUtilsKt.showBottomErrorBar(this@TournamentHeroesChangeActivityKt, errorResponse.message)
                    return
                }
                // RESULT_OK tells the caller the heroes were saved; on error the screen stays open
                // and shows the error bar.
                setResult(Activity.RESULT_OK)
                Utils.finishActivitySlide(this@TournamentHeroesChangeActivityKt)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_HERO && resultCode == Activity.RESULT_OK && data != null) {
            // -1 when the extra is missing; the indices check then skips the update, as it does
            // for an index that no longer exists after a reload shortened the list.
            val position = data.getIntExtra("position", -1)
            if (position in slots.indices) {
                // A missing player_id becomes 0 and missing strings become empty, the same
                // defaults used when loading.
                slots[position].playerId = data.getIntExtra("player_id", 0)
                slots[position].playerName = data.getStringExtra("player_name") ?: ""
                slots[position].teamName = data.getStringExtra("team_name") ?: ""
                slots[position].photo = data.getStringExtra("profile_photo") ?: ""
                adapter?.notifyItemChanged(position)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Request code checked in onActivityResult to tell a hero pick from other results.
         */
        const val REQUEST_SELECT_HERO = 11
    }
}
