/*
 * Shows a tournament's groups in a list fetched from the server and lets the user add, edit or
 * delete groups, or pick one to hand back to the caller when opened in selection mode. onCreate
 * binds the layout, then initControl reads the intent extras and wires the buttons and row clicks,
 * and then getTournamentGroups loads and parses the list. Add and edit both open
 * AddGroupActivityKt with REQUEST_ADD_GROUPS, and an OK result triggers a fresh load. Deletion
 * asks for confirmation, calls the API, and then removes the row by its position in groups.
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
import com.norvirex.norvirex.model.GroupsModelKt
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

/**
 * As an InsightsFilter, a language choice arriving through onApplyFilter switches the app language
 * and reopens the info dialog.
 */
class TournamentGroupsActivityKt : MultiLingualBaseActivity(), InsightsFilter {
    private lateinit var binding: FragmentPlayerMatchesBinding
    /**
     * Rebuilt by getTournamentGroups on each load and read by list position when a row is edited
     * or deleted.
     */
    internal val groups = ArrayList<GroupsModelKt>()
    /**
     * Progress dialog of the most recent request; each new request overwrites it before the
     * previous one is hidden.
     */
    internal var dialog: Dialog? = null
    /**
     * Request code 0 is used for both adding and editing, so onActivityResult reloads the list in
     * either case.
     */
    private val REQUEST_ADD_GROUPS = 0
    internal var tournamentId = 0
    internal var groupAdapterKt: GroupAdapterKt? = null
    /**
     * Set to 28% of the screen width with integer maths; for example, 1080 px gives 1080 * 28 /
     * 100 = 302, which is passed to the adapter.
     */
    internal var width = 0
    /**
     * When greater than 0 after a load, the matching group's edit screen opens automatically;
     * onActivityResult resets it to 0 so this happens only once.
     */
    internal var groupId: Int? = 0
    internal var isGroupSelection: Boolean = false

    /**
     * Showing the view stretches it to fill its parent with no margins and fills in fixed title,
     * detail and image; hiding it only sets it to GONE.
     */
    private fun emptyViewVisibility(visible: Boolean, errorMessage: String) {
        if (visible) {
            val params = binding.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT
            binding.viewEmpty.root.layoutParams = params
            // Adds 25 dp of padding on the left and right of the detail text.
            binding.viewEmpty.tvDetail.setPadding(
                Utils.convertDp2Pixels(
                    this,
                    25
                ), 0, Utils.convertDp2Pixels(this, 25), 0
            )
            binding.viewEmpty.root.setBackgroundResource(R.color.white)
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.tvDetail.text = Utils.getLocaleString(this, R.string.no_groups_msg)
            binding.viewEmpty.tvTitle.text =
                Utils.getSpanTextSingle(this, getString(R.string.add_groups), getString(R.string.add_groups))!!
            binding.viewEmpty.ivImage.setImageResource(R.drawable.groups_blank_state)
        } else {
            binding.viewEmpty.root.visibility = View.GONE
        }
    }

    private fun initControl() {
        // The caller must supply tournament_id as an Int, because this cast throws on a missing or
        // non-Int value.
        tournamentId = intent.extras?.get("tournament_id") as Int
        // Falls back to 0, which means no group is opened for editing.
        groupId = intent.extras?.getInt("extra_ground_id", 0)

        if (intent.hasExtra("hasSelectOption")) {
            isGroupSelection = intent.extras?.getBoolean("hasSelectOption", false) ?: false
        }

        binding.btnAddTeam.visibility = View.VISIBLE
        binding.btnCancel.visibility = View.VISIBLE
        binding.btnAddTeam.text = getString(R.string.add_groups)
        binding.rvMatches.setBackgroundColor(ContextCompat.getColor(this, R.color.grayscale10))
        binding.rvMatches.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Child clicks on the delete and edit icons act on that row, while a plain row click
        // passes the position to the adapter's onRoundClick.
        binding.rvMatches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)

                if (view!!.id == R.id.ivDelete) {
                    deleteTeamConfirmation(adapter!!.data[position] as GroupsModelKt, position)
                } else if (view.id == R.id.ivEdit) {
                    val intent = Intent(this@TournamentGroupsActivityKt, AddGroupActivityKt::class.java)
                    intent.putExtra("tournament_id", tournamentId)
                    // The group is taken from this activity's groups list at the adapter position,
                    // so both must be in the same order.
                    intent.putExtra("hasGroups", groups.get(position))
                    startActivityForResult(intent, REQUEST_ADD_GROUPS)
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // The adapter exists only after a load that returned at least one group.
                groupAdapterKt!!.onRoundClick(position)
            }
        })

        // Only the tournament id is sent, with no hasGroups extra, so the add screen starts
        // without an existing group.
        binding.btnAddTeam.setOnClickListener {
            val intent = Intent(this, AddGroupActivityKt::class.java)
            intent.putExtra("tournament_id", tournamentId)
            startActivityForResult(intent, REQUEST_ADD_GROUPS)
        }

        // In selection mode this button returns the selected row's groupId as tournament_group_id
        // and needs a selected position above -1; otherwise it only closes the screen.
        binding.btnCancel.setOnClickListener {
            if (isGroupSelection) {
                if (groupAdapterKt != null && groupAdapterKt!!.getSelectedPos() > -1) {
                    val intent = Intent()
                    intent.putExtra("tournament_group_id", groupAdapterKt!!.data[groupAdapterKt!!.getSelectedPos()].groupId)
                    setResult(RESULT_OK, intent)
                    Utils.finishActivitySlide(this)
                } else {
                    showBottomErrorBar(this, getString(R.string.msg_add_group))
                }
            } else {
                Utils.finishActivitySlide(this)
            }
        }
    }

    private fun showInfo() {
        // Information dialog that has only an OK button and no click listener.
        Utils.showAlertNew(
            this,
            getString(R.string.groups_title),
            getString(R.string.add_group_info),
            "",
            true,
            4,
            getString(R.string.btn_ok),
            "",
            null,
            false
        )
    }

    /**
     * Deletion starts only when the dialog's btnAction button is clicked; a group with a null
     * groupId is never sent for deletion.
     */
    fun deleteTeamConfirmation(model: GroupsModelKt, position: Int) {
        Utils.showAlertNew(
            this,
            getString(R.string.mnu_title_delete),
            getString(R.string.alert_msg_confirmed_delete_group),
            "",
            true,
            1,
            getString(R.string.btn_delete),
            getString(R.string.btn_cancel),
            View.OnClickListener { view ->
                if (view.id == R.id.btnAction) {
                    model.groupId?.let { deleteTeamFromTournament(it, position) }
                }
            },
            false
        )
    }

    /**
     * Deletes on the server first; on an error the message is shown and the list stays unchanged.
     */
    fun deleteTeamFromTournament(groupId: String, position: Int) {
        val call = NorviRex.apiClient.removeGroupFromTournament(Utils.udid(this), NorviRex.getApp().accessToken, groupId)
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("deleteTeamFromTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(errResponse: ErrorResponse?, response: BaseResponse?) {
                if (errResponse != null) {
                    Logger.d("err ${errResponse}")
                    showBottomErrorBar(this@TournamentGroupsActivityKt, errResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }

                // Removes the row only if the position still exists in groups, because the list
                // may have been reloaded while the request was in flight.
                if (groupAdapterKt != null && groups.size > position) {
                    groups.removeAt(position)
                    groupAdapterKt!!.notifyDataSetChanged()
                }

                // Deleting the last group switches the screen to the empty state.
                if (groups.size == 0) {
                    emptyViewVisibility(true, getString(R.string.no_groups_msg))
                }

                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * A failed request shows the empty state instead of an error bar and still honours the
     * auto-add extra.
     */
    fun getTournamentGroups() {
        val call = NorviRex.apiClient.getTournamentGroups(Utils.udid(this), NorviRex.getApp().accessToken, tournamentId)
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getAllRounds", call, object : CallbackAdapter() {
            override fun onApiResponse(errResponse: ErrorResponse?, response: BaseResponse?) {
                if (errResponse != null) {
                    Logger.d("err ${errResponse}")
                    Utils.hideProgress(dialog)

                    emptyViewVisibility(true, getString(R.string.no_groups_msg))

                    // Opens the add screen once when the caller asked for it, even though loading
                    // failed.
                    if (intent.hasExtra("extra_is_add_group") && intent.extras?.getBoolean("extra_is_add_group") == true) {
                        intent.removeExtra("extra_is_add_group")
                        binding.btnAddTeam.callOnClick()
                    }
                    return
                }

                // The response data is expected to be a JsonArray; it is turned back into text and
                // parsed with org.json, because GroupsModelKt is built from a JSONObject.
                val jsonObject = response!!.data as JsonArray
                Logger.d("getAllRounds ${jsonObject}")

                // The list is cleared first, so a parse error part way through leaves only the
                // groups read before the failing element.
                try {
                    groups.clear()
                    val jsonArray = JSONArray(jsonObject.toString())

                    for (i in 0 until jsonArray.length()) {
                        val jsonGroup = jsonArray.getJSONObject(i)
                        val group = GroupsModelKt(jsonGroup)
                        groups.add(group)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // An empty result shows the empty state; a non-empty result stores a
                // per-tournament preference flag and builds a new adapter on every load.
                if (groups.size > 0) {
                    val appPref = PreferenceUtil.getInstance(this@TournamentGroupsActivityKt, AppConstants.APP_PREF)
                    // The key is KEY_GROUP_ADDED with the tournament id appended, so for
                    // tournament 42 the key ends in 42.
                    appPref!!.putBoolean(AppConstants.KEY_GROUP_ADDED + tournamentId, true)
                    val displaymetrics = resources.displayMetrics
                    val screenWidth = displaymetrics.widthPixels
                    width = screenWidth * 28 / 100

                    groupAdapterKt = GroupAdapterKt(R.layout.raw_add_groups, groups, width)
                    groupAdapterKt!!.setSelectionOption(isGroupSelection)
                    binding.rvMatches.adapter = groupAdapterKt
                    emptyViewVisibility(false, "")

                    // Open the requested group for editing right away
                    if (groupId!! > 0) {
                        for (i in 0 until groups.size) {
                            // groupId is a String in the model and is parsed to Int before it is
                            // compared with the id from the intent extra.
                            if (groups.get(i).groupId?.toInt() == groupId) {
                                val intent = Intent(this@TournamentGroupsActivityKt, AddGroupActivityKt::class.java)
                                intent.putExtra("tournament_id", tournamentId)
                                intent.putExtra("hasGroups", groups.get(i))
                                startActivityForResult(intent, REQUEST_ADD_GROUPS)
                                break
                            }
                        }
                    }
                } else {
                    emptyViewVisibility(true, getString(R.string.no_groups_msg))
                }

                Utils.hideProgress(dialog)

                // This runs once while the extra is set; the extra is then removed so reloads
                // triggered by onActivityResult do not open the add screen again.
                if (intent.hasExtra("extra_is_add_group") && intent.extras?.getBoolean("extra_is_add_group") == true) {
                    intent.removeExtra("extra_is_add_group")
                    binding.btnAddTeam.callOnClick()
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, such as a custom one, is ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (requestCode == REQUEST_ADD_GROUPS) {
                    groupId = 0
                    getTournamentGroups()
                }
            }
            // A cancel from either child screen also closes this screen with RESULT_CANCELED.
            Activity.RESULT_CANCELED -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun onApplyFilter(langId: Int?, language: String?) {
        // Expects a non-null language id.
        Utils.setMultiLang(this, langId!!)
        showInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = FragmentPlayerMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // initControl must run before getTournamentGroups, because it sets tournamentId and
        // groupId from the intent.
        initControl()
        title = getString(R.string.groups_title)
        getTournamentGroups()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        menu.findItem(R.id.action_video_help).isVisible = true
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> Utils.finishActivitySlide(this)
            R.id.action_info -> showInfo()
            R.id.action_video_help -> {
                try {
                    val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
                    // Uses the video id provided by the server when helpVideos is loaded, and
                    // otherwise the id bundled as a string resource.
                    intent.putExtra("extra_video_id",
                        if (NorviRex.getApp().helpVideos != null) NorviRex.getApp().helpVideos.roundGroupVideo
                        else getString(R.string.help_video_round_group))
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }

            }
        }
        // Always returns the superclass result, even for items handled above.
        return super.onOptionsItemSelected(item)
    }
}
