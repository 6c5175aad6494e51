/*
 * Shows an academy's coaches in a vertical list and lets the user add, edit or delete them before
 * moving on to the academy's images screen. onCreate reads the academy, city, place and status
 * extras, initControl wires the list and buttons, and getAcademyCoaches fills the shared coaches
 * list from the API and attaches a new adapter to it. Deleting goes through deleteTeamConfirmation
 * and then deleteCoach, which removes the row locally once the server accepts. Add and edit
 * screens return through onActivityResult, which triggers a reload. An OK result from the images
 * screen is passed back to this activity's caller, and the activity then finishes.
 */
package com.norvirex.norvirex.booking

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityCoachesBinding
import com.norvirex.norvirex.model.TeamPlayers
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

class CoachesActivityKt : ScreenCaptureActivity() {
    lateinit var binding: ActivityCoachesBinding
    /**
     * The adapter is built over this same list instance, so clear, add and removeAt here change
     * what the list shows once the adapter is notified.
     */
    internal val coaches = ArrayList<TeamPlayers>()
    /**
     * Stays null until a load returns at least one coach; deleteCoach checks it before notifying.
     */
    internal var coachesAdaperKt: CoachHorozontalAdapter? = null
    internal var academyId: Int = 0
    /**
     * Request codes that onActivityResult uses to tell a returning add or edit screen from the
     * images screen.
     */
    private val RQ_ADD_COACH = 5
    private val RQ_ADD_PHOTO = 6
    /**
     * Becomes null when the launching intent has no place extra; it is forwarded unchanged to the
     * images screen.
     */
    private var placeId: String? = ""
    internal var cityId = 0
    /**
     * One field serves both API calls, so a second request started before the first finishes
     * overwrites the reference to the first progress dialog.
     */
    internal var dialog: Dialog? = null
    /**
     * Both status values are only read from the intent and passed on to the images screen.
     */
    private var isActive = 0
    private var isPublished = 0


    /**
     * Shows or hides the empty view
     *
     * @param status whether the empty view is shown
     */
    private fun emptyViewVisibility(status: Boolean, message: String) {
        // When shown, the empty view always uses the fixed coach title, detail and image, whatever
        // text the caller passes.
        if (status) {
            binding.viewEmpty.root.visibility = View.VISIBLE
            // Decoding the blank-state drawable can exhaust memory; catching the error keeps the
            // title, detail and add button visible without the picture.
            try {
                binding.viewEmpty.ivImage.setImageResource(R.drawable.coach_blank_state)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
            binding.viewEmpty.tvTitle.setText(R.string.no_coaches_title)
            // This action button opens the add-coach screen (see its listener in initControl).
            binding.viewEmpty.ivAction.visibility = View.VISIBLE
            binding.viewEmpty.tvDetail.setText(R.string.no_coaches_message)
        } else {
            binding.viewEmpty.root.visibility = View.GONE
        }
    }

    private fun initControl() {
        binding.rvCoaches.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Only child views are handled, and they are told apart by view id; a tap on the row
        // itself does nothing.
        binding.rvCoaches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)

                if (view!!.id == R.id.ivDelete) {
                    // delete coach
                    var coach: TeamPlayers = adapter!!.data[position] as TeamPlayers
                    deleteTeamConfirmation(coach, position)
                } else if (view.id == R.id.ivEdit) {
                    // open edit coach
                    var intent = Intent(this@CoachesActivityKt, AddCoachActivityKt::class.java)
                    intent.putExtra("extra_academy_id", academyId)
                    intent.putExtra("city_id", cityId)
                    var coach: TeamPlayers = adapter!!.data[position] as TeamPlayers
                    // Edit uses the same screen and extras as add, plus the chosen coach, and
                    // returns under the same request code so a reload follows.
                    intent.putExtra("extra_coaches", coach)
                    startActivityForResult(intent, RQ_ADD_COACH)
                    Utils.activityChangeAnimationSlide(this@CoachesActivityKt, true)
                }
            }
        })
        // Finishes with OK without going through the images step.
        binding.btnSaveCancel.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }

        binding.btnSave.setOnClickListener {
            // The images step needs at least one coach; otherwise an error bar is shown and
            // nothing is launched.
            if (coaches.size > 0) {
                val intent = Intent(this, ServicesImagesActivityKt::class.java)
                intent.putExtra("extra_academy_id", academyId)
                intent.putExtra("city_id", cityId)
                intent.putExtra("extra_place_id", placeId)
                intent.putExtra("extra_type_ID", 1)
                intent.putExtra("extra_is_published", isPublished)
                intent.putExtra("extra_is_active", isActive)

                startActivityForResult(intent, RQ_ADD_PHOTO)
                Utils.activityChangeAnimationSlide(this, true)
            } else {
                CommonUtilsKt.showBottomErrorBar(
                    this,
                    getString(R.string.error_add_coatches_for_next)
                )
            }
        }

        binding.viewEmpty.ivAction.setOnClickListener {
            val intent = Intent(this, AddCoachActivityKt::class.java)
            intent.putExtra("extra_academy_id", academyId)
            intent.putExtra("city_id", cityId)
            startActivityForResult(intent, RQ_ADD_COACH)
            Utils.activityChangeAnimationSlide(this, true)
        }
    }

    /**
     * This method is used to delete coach
     */
    fun deleteCoach(coachId: Int, position: Int) {
        // The coach id goes to the API as a string, alongside the device id and the access token.
        val call = NorviRex.apiClient.removeCoachFromAcademy(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            coachId.toString()
        )

        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("deleteTeamFromTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    CommonUtilsKt.showBottomErrorBar(this@CoachesActivityKt, err.message)
                } else {
                    if (coachesAdaperKt != null) {
                        // The row is removed only while the position is still inside the list;
                        // with 3 coaches, position 3 is skipped and nothing is removed.
                        if (coaches.size > position) {
                            coaches.removeAt(position)
                            coachesAdaperKt!!.notifyDataSetChanged()
                        }
                    }

                    // After the last coach is removed, the empty view with its add button replaces
                    // the list.
                    if (coaches.size == 0) {
                        emptyViewVisibility(true, "")
                    }
                }
                // The progress dialog is hidden on both the error and the success path.
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Asks for confirmation before deleting a coach
     */
    fun deleteTeamConfirmation(coach: TeamPlayers, i: Int) {
        Utils.showAlertNew(this@CoachesActivityKt,
            getString(R.string.mnu_title_delete),
            getString(R.string.alert_msg_confirmed_delete_coach),
            "",
            java.lang.Boolean.TRUE,
            1,
            getString(R.string.btn_delete),
            getString(R.string.btn_cancel),
            View.OnClickListener {
                // Only the dialog's action button starts the delete; a click from any other view
                // id does nothing here.
                if (it.id == R.id.btnAction) {
                    deleteCoach(coach.playerId, i)
                }
            },
            false)
    }


    /**
     * This method is used to get all coaches of the academy
     */
    fun getAcademyCoaches() {
        // academyId is 0 when the launching intent carried no academy extra.
        val call = NorviRex.apiClient.getAcademyCoaches(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            academyId
        )

        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("getAllRounds", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // On error, the bottom bar with the save buttons is hidden and the empty view is
                // shown instead of a list.
                if (err != null) {
                    Logger.d("err $err")
                    Utils.hideProgress(dialog)
                    binding.layBottom.visibility = View.GONE
                    emptyViewVisibility(true, "")
                } else {
                    // The Gson array is re-read through org.json from its string form; optString
                    // and optInt yield an empty string or 0 for any key that is missing.
                    val array = baseResponse!!.data as JsonArray
                    Logger.d("getAllCoaches $array")

                    try {
                        // The list is cleared first, so a reload replaces the rows instead of
                        // appending; a JSONException partway through keeps the rows already
                        // parsed.
                        coaches.clear()
                        val jsonArray = JSONArray(array.toString())
                        for (i in 0 until jsonArray.length()) {
                            val obj = jsonArray.getJSONObject(i)
                            var coach = TeamPlayers()
                            coach.name = obj.optString("contact_person_name")
                            coach.playerId = obj.optInt("service_id")
                            coach.profilePhoto = obj.optString("profile_photo")
                            coach.playerSkills = obj.optString("coach_profile")
                            coach.mobile = obj.optString("contact_no")

                            coaches.add(coach)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    if (coaches.size > 0) {
                        binding.layBottom.visibility = View.VISIBLE
                        // A fresh adapter is created on every successful load rather than
                        // notifying the old one.
                        coachesAdaperKt = CoachHorozontalAdapter(
                            this@CoachesActivityKt,
                            R.layout.raw_horizontal_coach,
                            coaches,
                            false
                        )
                        binding.rvCoaches.adapter = coachesAdaperKt
                        emptyViewVisibility(false, "")
                    } else {
                        emptyViewVisibility(true, getString(R.string.no_groups_msg))
                    }

                    Utils.hideProgress(dialog)
                }
            }
        })
    }

    /**
     * handle Actvity result
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results are ignored, so closing an add screen without saving causes no reload.
        if (resultCode == RESULT_OK) {
            if (requestCode == RQ_ADD_COACH) {
                getAcademyCoaches()
            } else if (requestCode == RQ_ADD_PHOTO) {
                // The images screen's result data is handed straight to this activity's caller.
                setResult(RESULT_OK, data)
                finish()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()

        binding = ActivityCoachesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // A missing academy or city extra falls back to 0 through the elvis operator.
        academyId = intent.extras?.get("extra_academy_id") as Int? ?: 0
        cityId = intent.extras?.get("city_id") as Int? ?:0
        placeId = intent.extras?.get("extra_place_id") as String?
        isPublished = intent.getIntExtra("extra_is_published", 0)
        isActive = intent.getIntExtra("extra_is_active", 0)

        initControl()
        title = getString(R.string.academy_coaches)
        // The first load starts after initControl, so the list already has its layout manager and
        // touch listener when the adapter arrives.
        getAcademyCoaches()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_coach, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Home finishes with the slide animation; the call still continues to the
                // superclass below.
                Utils.finishActivitySlide(this)
            }
            R.id.action_add_coach -> {
                // The menu's add action opens the same screen as the empty view's add button, with
                // the same extras and request code.
                val intent = Intent(this, AddCoachActivityKt::class.java)
                intent.putExtra("extra_academy_id", academyId)
                intent.putExtra("city_id", cityId)
                startActivityForResult(intent, RQ_ADD_COACH)
                Utils.activityChangeAnimationSlide(this, true)
            }
        }

        // Every item, handled or not, also goes to the superclass, and its return value is used.
        return super.onOptionsItemSelected(item)
    }
}
