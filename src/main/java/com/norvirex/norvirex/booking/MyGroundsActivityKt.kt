/*
 * Shows the grounds returned for the current access token in a vertical list, where each one can
 * be opened for editing or deleted after a confirmation. onCreate sets up the list and its click
 * handling, then getMyGrounds fetches the grounds, fills groundsArrayList and attaches a
 * BookGroundAdapter, or shows the empty view. Click handlers look up grounds by adapter position
 * in groundsArrayList, so that list must stay in the same order as the rows on screen. deleteCoach
 * removes an entry only after the server answers without an error. Both network calls store their
 * progress indicator in the shared dialog field.
 */
package com.norvirex.norvirex.booking

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityCoachesBinding
import com.norvirex.norvirex.model.BookGroundModel
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

class MyGroundsActivityKt : ScreenCaptureActivity() {

    lateinit var binding: ActivityCoachesBinding
    private var groundAdapter: BookGroundAdapter? = null
    /**
     * Progress indicator of the latest request; each call overwrites it, so hideProgress always
     * acts on the most recently shown one.
     */
    internal var dialog: Dialog? = null
    /**
     * Backing list handed to the adapter in getMyGrounds; click and delete positions index
     * straight into it.
     */
    private var groundsArrayList: ArrayList<BookGroundModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityCoachesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The non-null assertion throws if the applied theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        initControl()
        val title = getString(R.string.my_grounds)
        setTitle(title)


        // Runs after initControl so the layout manager and click listener are in place before
        // results arrive.
        getMyGrounds()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_coach, menu)
        val addCoachItem = menu.findItem(R.id.action_add_coach)
        val addAcademyItem = menu.findItem(R.id.action_add_academy)
        // The menu resource also holds an add-coach item; here only the add-academy item is
        // visible.
        addCoachItem.isVisible = false
        addAcademyItem.isVisible = true
        return super.onCreateOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                Utils.finishActivitySlide(this)
            }
            R.id.action_add_academy -> {
                // This screen finishes after launching registration, so the list is fetched again
                // only when the screen is reopened.
                startActivity(Intent(this, RegisterAcademyActivityKt::class.java))
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initControl() {
        // The bottom layout from the shared layout is not used on this screen.
        binding.layBottom.visibility = View.GONE
        binding.rvCoaches.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvCoaches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Row children are told apart by view id; a click on any other child does nothing.
                when (view!!.id) {
                    R.id.ivDelete -> {
                        val coach = groundsArrayList[position]
                        deleteTeamConfirmation(coach, position)
                    }
                    R.id.ivEdit -> {
                        // The edit icon and a plain row click (below) both open
                        // RegisterGroundActivityKt with the ground id and active flag as extras,
                        // then close this screen.
                        intent = Intent(this@MyGroundsActivityKt, RegisterGroundActivityKt::class.java)
                        intent.putExtra("extra_ground_id", groundsArrayList[position].groundId)
                        intent.putExtra("extra_is_active", groundsArrayList[position].isActive)
                        startActivity(intent)
                        finish()
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                intent = Intent(this@MyGroundsActivityKt, RegisterGroundActivityKt::class.java)
                intent.putExtra("extra_ground_id", groundsArrayList[position].groundId)
                intent.putExtra("extra_is_active", groundsArrayList[position].isActive)
                startActivity(intent)
                finish()
            }
        })
    }

    /**
     * Asks for confirmation before deleting a ground
     *
     * @param coach ground to delete.
     * @param position position of the ground in the list.
     */
    fun deleteTeamConfirmation(coach: BookGroundModel, position: Int) {
        // The last argument is passed as true to Utils.showAlert; its effect is defined there.
        Utils.showAlert(this, getString(R.string.mnu_title_delete),
                getString(R.string.alert_msg_confirmed_delete_academy),
                getString(R.string.btn_yes), getString(R.string.btn_no), { dialog, which ->
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                dialog.dismiss()
            } else if (which == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss()

                // The position captured at click time is passed on so the row can be removed once
                // the server confirms.
                deleteCoach(coach.groundId, position)
            }
        }, true)
    }

    /**
     * Deletes a ground on the server and removes it from the list
     *
     * @param coachId ground id.
     * @param position position of the ground in the list.
     */
    private fun deleteCoach(coachId: Int, position: Int) {
        // The ground id is sent as a string through removeAcademy, and the request is queued under
        // the tag "deleteTeamFromTournament".
        val parms = NorviRex.apiClient.removeAcademy(Utils.udid(this), NorviRex.getApp().accessToken,
                coachId.toString())
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("deleteTeamFromTournament", parms, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // On error the list is left unchanged and the server message is shown in a bottom
                // bar.
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    val message = errorResponse.message!!
                    showBottomErrorBar(this@MyGroundsActivityKt, message)
                    Utils.hideProgress(dialog)

                } else {
                    // Removal happens only if an adapter exists and the position is still in
                    // range: with 3 grounds, position 2 removes the last one, but with 2 grounds,
                    // position 2 is skipped.
                    if (groundAdapter != null && groundsArrayList.size > position) {
                        groundsArrayList.removeAt(position)
                        groundAdapter!!.notifyDataSetChanged()
                    }
                    // Deleting the last remaining ground switches the screen to the empty view.
                    if (groundsArrayList.size == 0) {
                        emptyViewVisibility(true, "")
                    }
                    Utils.hideProgress(dialog)
                }
            }
        })
    }


    /**
     * Shows or hides the empty view
     *
     * @param isVisible whether the empty view is shown.
     * @param message not used.
     */
    private fun emptyViewVisibility(isVisible: Boolean, message: String) {
        if (isVisible) {
            binding.viewEmpty.root.visibility = View.VISIBLE
            // If decoding the blank-state image runs out of memory, the empty view is still shown,
            // just without the image.
            try {
                binding.viewEmpty.ivImage.setImageResource(R.drawable.coach_blank_state)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
            binding.viewEmpty.tvTitle.setText(R.string.no_coaches_title)
            binding.viewEmpty.ivAction.visibility = View.VISIBLE
            // The empty view's action button leads to academy registration, as the menu item does.
            binding.viewEmpty.ivAction.setOnClickListener {
                startActivity(Intent(this@MyGroundsActivityKt, RegisterAcademyActivityKt::class.java))
                finish()
            }
            binding.viewEmpty.tvDetail.text = getString(R.string.no_coaches_message)
        } else {
            binding.viewEmpty.root.visibility = View.GONE
        }
    }

    /**
     * Get my grounds list
     */
    private fun getMyGrounds() {
        val parms = NorviRex.apiClient.getMyGrounds(Utils.udid(this),
                NorviRex.getApp().accessToken)
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("get_my_grounds", parms, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // A failed fetch shows the empty view with no error message.
                if (err != null) {
                    Logger.d("err $err")
                    Utils.hideProgress(dialog)
                    emptyViewVisibility(true, "")
                } else {
                    // The Gson array is turned back into text and parsed again as an org.json
                    // JSONArray, because BookGroundModel is built from a JSONObject.
                    val json = baseResponse!!.data as JsonArray
                    Logger.d("get_my_grounds $json")
                    try {
                        // Clearing first keeps a repeated fetch from adding duplicate grounds.
                        groundsArrayList.clear()
                        val jsonArray = JSONArray(json.toString())
                        val length = jsonArray.length()
                        for (i in 0 until length) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val bookGroundModel = BookGroundModel(jsonObject)

                            groundsArrayList.add(bookGroundModel)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // A new adapter is created only when there is at least one ground; with zero
                    // grounds no adapter is attached and groundAdapter is left as it was.
                    if (groundsArrayList.size > 0) {
                        groundAdapter = BookGroundAdapter(this@MyGroundsActivityKt, R.layout.raw_book_ground, groundsArrayList)
                        groundAdapter!!.isMyGround = true
                        binding.rvCoaches.adapter = groundAdapter
                        emptyViewVisibility(false, "")
                    } else {
                        emptyViewVisibility(true, "")
                    }
                    // The progress indicator is hidden on both the non-empty and the empty path.
                    Utils.hideProgress(dialog)
                }
            }
        })
    }
}
