/*
 * Hosts MyTeamsFragmentKt and passes a team-selection result back to whichever screen started this
 * activity. The search menu item does not search here; it ends the activity with a "search" flag
 * so the caller decides what to do. Results that arrive with REQ_SEARCH branch two ways. If they
 * carry "Selected Team", they are returned marked from_search and the choice is logged to
 * analytics. If they carry "search", the new-team screen is opened with REQ_ADD_NEW_TEAM. That
 * screen's OK result is forwarded unchanged and this activity closes.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.ActivityMomentsOfMatchBinding
import com.norvirex.norvirex.model.Team
import java.util.ArrayList

/**
 * Common activity to show MyTeams and search team logic
 *
 */
class AddTeamInTournamentFromMyTeamsActivityKt : MultiLingualBaseActivity() {

    lateinit var binding: ActivityMomentsOfMatchBinding
    /**
     * Stays 0 unless the launching intent has a "tournament_id" extra.
     */
    var tournamentId: Int? = 0
    /**
     * These request codes are the only values onActivityResult acts on. A result with any other
     * code is ignored.
     */
    val REQ_SEARCH = 4
    val REQ_ADD_NEW_TEAM = 2

    private fun initData() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.fr_my_teams)
        if (intent.hasExtra("tournament_id")) {
            // Since hasExtra already confirmed the key, getInt returns the stored value. The -1
            // fallback applies only if the extras bundle is null. For example, an intent carrying
            // tournament_id 57 gives 57.
            tournamentId = intent?.extras?.getInt("tournament_id", 0) ?: -1
        }
        val teamsFragment = MyTeamsFragmentKt()
        // The fragment's tag is its class simple name. Using replace means a repeat call swaps out
        // the fragment instead of stacking another one.
        showFragment(teamsFragment)
    }

    private fun showFragment(fragment: Fragment?) {
        if (fragment == null) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.layContainer, fragment, fragment.javaClass.simpleName).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, or an OK result with null data, leaves this activity open and
        // unchanged.
        if (resultCode != Activity.RESULT_OK) return
        if (data != null) {
            if (requestCode == REQ_SEARCH) {
                if (data.hasExtra("Selected Team")) {
                    // The incoming intent is reused as this activity's result, with the flag added
                    // so the caller can tell where the team came from.
                    data.putExtra("from_search", true)
                    setResult(RESULT_OK, data)
                    // The result is set and finish is requested before the analytics call, so a
                    // logging failure cannot block returning the team.
                    finish()
                    try {
                        // The "Selected Team" extra is read as an ArrayList of Team, and only its
                        // first element's pk_teamID and fk_createdBy are logged. A null list logs
                        // "null" strings. An empty list throws IndexOutOfBoundsException, which
                        // the catch below swallows.
                        FirebaseHelper.getInstance(this@AddTeamInTournamentFromMyTeamsActivityKt)
                            .logEvent(
                                "teams_added_to_tournament", "source",
                                "search", "tournamentId", tournamentId.toString(), "team_iD", (data.extras?.getSerializable(
                                    "Selected Team"
                                ) as ArrayList<Team>?)?.get(
                                    0
                                )?.pk_teamID.toString(), "team_created_by_id", (data.extras?.getSerializable(
                                    "Selected Team"
                                ) as ArrayList<Team>?)?.get(
                                    0
                                )?.fk_createdBy.toString()
                            )
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                } else if (data.hasExtra("search")) {
                    val `in` = Intent(this, AddOneOrMoreNewTeamsInTournamentActivityKt::class.java)
                    // The value of the "search" extra is forwarded to the new-team screen under
                    // the key "from_search".
                    `in`.putExtra("from_search", data?.extras?.getString("search"))
                    if (intent?.extras != null) {
                        // All of this activity's launch extras, including tournament_id, are
                        // copied so the new-team screen works in the same tournament.
                        `in`.putExtras(intent?.extras!!)
                    }
                    startActivityForResult(`in`, REQ_ADD_NEW_TEAM)
                    Utils.activityChangeAnimationSlide(this, true)
                }
            } else if (requestCode == REQ_ADD_NEW_TEAM) {
                //AddOneOrMoreNewTeamsInTournamentActivityKt process result
                setResult(Activity.RESULT_OK, data)
                // The new-team screen's data is forwarded without any change.
                finish()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The keyboard is hidden and the slide-out transition is applied after the default back
        // handling has already begun finishing the activity.
        Utils.hideSoftKeyboard(this@AddTeamInTournamentFromMyTeamsActivityKt)
        Utils.finishActivitySlide(this@AddTeamInTournamentFromMyTeamsActivityKt)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityMomentsOfMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_video_help, menu)
        val search = menu.findItem(R.id.action_search)
        val videoHelp = menu.findItem(R.id.action_video_help)
        // This reuses the help-video menu, showing only the search item.
        search.isVisible = true
        videoHelp.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_search -> {
                val data = Intent()
                // The caller receives "search" = true and is responsible for opening the search
                // flow.
                data.putExtra("search", true)
                setResult(RESULT_OK, data)
                finish()
            }
            R.id.action_video_help -> {
                try {
                    val intent = Intent(this@AddTeamInTournamentFromMyTeamsActivityKt, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        if (NorviRex.getApp().helpVideos != null) NorviRex.getApp().helpVideos.addTournamentTeamVideo else getString(R.string.help_video_add_toournament_team)
                    )
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
        // The superclass result is returned even for items handled above.
        return super.onOptionsItemSelected(item)
    }
}
