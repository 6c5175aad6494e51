/*
 * The screen runs in two stages inside one layout: first a list of post types fetched from the
 * server, then the form of the chosen type. onCreate reads the feed id. It then either loads the
 * type list or loads the existing post and goes straight to the form. showForm fills the form from
 * a LookingForTypeData, and validate checks the answers against that same type. addLookingForPost
 * turns them into a JSON request, then finishes with RESULT_OK and the server's reply. onStop
 * cancels a pending type-list request, and onRestart asks again when nothing was loaded.
 */
package com.norvirex.norvirex.lookingfor

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getLookingForTypeById
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityLookingForPostBinding
import com.norvirex.norvirex.lookingfor.model.LookingForTypeData
import com.norvirex.norvirex.lookingfor.model.LookingPostAddPopUp
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.City
import com.orhanobut.logger.Logger

/**
 * Posts what the user is looking for (a player, team, ground, umpire, ...). The server lists the
 * post types, each with the questions of its form (who, what, where, when, ball type, a note);
 * the user picks a type and answers them. Every question the type asks must be answered before
 * the post is sent; the server's answer (what matches the post) goes back to the board as
 * "extra_post_add_response". With "extra_post_feed_id" an existing post is loaded to edit.
 */
class LookingForPostActivity : BaseActivity() {
    lateinit var binding: ActivityLookingForPostBinding
    /**
     * Holds the fetched types; TypeAdapter is given this same list, and row taps look positions up
     * in it.
     */
    private val types = ArrayList<LookingForTypeData>()
    /**
     * The type whose form is shown; it stays null until showForm runs, and validate treats null as
     * nothing chosen.
     */
    var typeData: LookingForTypeData? = null
    /**
     * Set only when editing; it is sent back as "id" and stops onRestart from fetching the type
     * list.
     */
    private var feedId: String? = null
    private var cities: List<City> = emptyList()
    /**
     * Cities picked for where, kept in picking order and never holding two with the same pkCityId.
     */
    private val selectedCities = ArrayList<City>()
    private var typeAdapter: TypeAdapter? = null
    /**
     * Kept so that onStop can hide the progress dialog of a type-list request it cancels.
     */
    private var typeListDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityLookingForPostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.looking_for_lable)
        feedId = intent.getStringExtra("extra_post_feed_id")

        binding.recycleLookingOptions.layoutManager = LinearLayoutManager(this)
        // The position is looked up in types, and getOrNull ignores a position the list does not
        // have.
        binding.recycleLookingOptions.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                types.getOrNull(position)?.let { showForm(it) }
            }
        })
        setCities()
        binding.btnDone.setOnClickListener {
            if (validate()) {
                addLookingForPost()
            }
        }
        // The form stays hidden until showForm runs, whether a type is tapped or an edited post
        // loads.
        binding.layMain.visibility = View.GONE
        // An empty extra counts as none, so the screen starts a new post.
        if (feedId.isNullOrEmpty()) {
            getLookingForTypeList()
        } else {
            getPostToEdit(feedId!!)
        }
    }

    private fun getLookingForTypeList() {
        val dialog = Utils.showProgress(this, true)
        typeListDialog = dialog
        // The device's language code is sent with the request.
        ApiCallManager.enqueue("getLookingForTypeList",
            NorviRex.apiClient.getLookingForTypeList(Utils.udid(this), NorviRex.getApp().accessToken, java.util.Locale.getDefault().language),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The dialog is hidden before the error check so it closes on both paths.
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("getLookingForTypeList err $err")
                        showBottomErrorBar(err.message)
                        return
                    }
                    // Gson reads the array text as a list; a missing response or array gives an
                    // empty list.
                    val list: List<LookingForTypeData> = response?.jsonArray?.let {
                        Gson().fromJson(it.toString(), object : TypeToken<List<LookingForTypeData>>() {}.type)
                    } ?: emptyList()
                    // The list is refilled in place because the field is read-only and row taps
                    // read from it.
                    types.clear()
                    types.addAll(list)
                    typeAdapter = TypeAdapter(types)
                    binding.recycleLookingOptions.adapter = typeAdapter
                    // Only a successful answer makes the options visible.
                    binding.nestedScrollViewLookingForOptions.visibility = View.VISIBLE
                }
            })
    }

    private fun getPostToEdit(id: String) {
        getLookingForTypeById(this, id, object : OnCallBackResponse {
            override fun doOnSuccess(response: Any?) {
                // Anything other than a BaseResponse carrying an object leaves the screen as it
                // is.
                val json = (response as? BaseResponse)?.jsonObject ?: return
                showForm(Gson().fromJson(json.toString(), LookingForTypeData::class.java))
            }

            override fun doOnError(response: Any?) {
                showBottomErrorBar((response as? ErrorResponse)?.message)
            }
        })
    }

    /**
     * Shows the questions of one post type; a question the type does not ask stays hidden.
     */
    fun showForm(data: LookingForTypeData) {
        // Set first, because validate and addLookingForPost read the meaning of the answers from
        // this type.
        typeData = data
        binding.nestedScrollViewLookingForOptions.visibility = View.GONE
        binding.layMain.visibility = View.VISIBLE
        title = data.type

        fillChips(binding.layWhoType, binding.tvWhoTypeLabel, binding.chipCloudWho, data.whoLabelText, data.whoValueList, data.whoSelectedValue)
        fillChips(binding.layWhat, binding.tvLabelWhat, binding.chipCloudWhat, data.whatLabelText, data.whatValueList, data.whatSelectedValue)

        // Where is always shown and always required by validate; a label from the server replaces
        // the default hint.
        binding.layWhere.visibility = View.VISIBLE
        binding.ilWhere.hint = data.whereLabelText ?: getString(R.string.your_location)

        // A type with no when label hides the field, and validate requires a date only while the
        // field is visible.
        val asksWhen = !data.whenLabelText.isNullOrEmpty()
        binding.ilWhen.visibility = if (asksWhen) View.VISIBLE else View.GONE
        binding.ilWhen.hint = data.whenLabelText
        // For an edited post the saved answers fill the fields; a new type gives empty text.
        binding.etDateOrTime.setText(data.whenSelectedValue ?: "")

        val ballTypes = data.ballTypeValueList ?: emptyList()
        // The ball-type box appears only for types that list ball types, the same test validate
        // uses.
        binding.layBallType.visibility = if (ballTypes.isEmpty()) View.GONE else View.VISIBLE
        binding.tvBallTypeLabel.text = data.ballTypeLabelText

        binding.edtPostDescription.hint = data.commentLabelText
        binding.edtPostDescription.setText(data.commentSelectedValue ?: "")

        // Both flags count as set only at exactly 1; 0 or any other value hides the row or leaves
        // the switch off.
        binding.lnrNotify.visibility = if (data.isDisplayNotifyRelevantPost == 1) View.VISIBLE else View.GONE
        binding.switchNotify.isChecked = data.isNotifyRelevantPost == 1
    }

    private fun fillChips(layout: View, label: com.norvirex.android.view.TextView, chips: com.norvirex.android.chipcloud.ChipCloud,
                          labelText: String?, values: List<String>?, selected: String?) {
        // Cleared before anything else so that chips of a type shown earlier never remain.
        chips.removeAllViews()
        if (values.isNullOrEmpty()) {
            layout.visibility = View.GONE
            return
        }
        layout.visibility = View.VISIBLE
        label.text = labelText
        values.forEach { chips.addChip(it) }
        // indexOf finds the saved answer: with values ["Batsman", "Bowler"] and selected "Bowler",
        // chip 1 is selected; no match gives -1, and then no chip is selected.
        val index = values.indexOf(selected)
        if (index >= 0) {
            chips.setSelectedChip(index)
        }
    }

    private fun setCities() {
        // Cities come from the local database; if none are stored, the list is empty and no
        // suggestions appear.
        cities = NorviRex.getApp().database.cities ?: emptyList()
        val adapter = ArrayAdapter(this, R.layout.raw_autocomplete_city_item, cities.map { it.cityName })
        // Suggestions start from the second typed character.
        binding.atWhere.threshold = 2
        binding.atWhere.setAdapter(adapter)
        binding.atWhere.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val name = adapter.getItem(position)
            // The picked name is matched without regard to case and the first match wins; a city
            // already picked is not added twice.
            cities.firstOrNull { it.cityName.equals(name, true) }?.let {
                if (selectedCities.none { city -> city.pkCityId == it.pkCityId }) {
                    selectedCities.add(it)
                }
            }
            // The label lists every picked city, and the input is cleared so the next one can be
            // typed.
            binding.tvCityLimit.text = selectedCities.joinToString(", ") { it.cityName }
            binding.atWhere.setText("")
        }
    }

    /**
     * Every question the chosen type asks needs an answer: the first one missing is pointed out
     * and nothing is sent.
     */
    fun validate(): Boolean {
        // Copied to a local so the null check covers the reads below.
        val data = typeData
        if (data == null) {
            showBottomErrorBar(getString(R.string.looking_for_lable))
            return false
        }
        // A selectedIndex below 0 means no chip is chosen, and the group's own label is shown as
        // the message.
        if (!data.whoValueList.isNullOrEmpty() && binding.chipCloudWho.selectedIndex < 0) {
            showBottomErrorBar(data.whoLabelText)
            return false
        }
        if (!data.whatValueList.isNullOrEmpty() && binding.chipCloudWhat.selectedIndex < 0) {
            showBottomErrorBar(data.whatLabelText)
            return false
        }
        // At least one city is needed for every type.
        if (selectedCities.isEmpty()) {
            binding.ilWhere.error = getString(R.string.error_Please_enter_city_town)
            binding.atWhere.requestFocus()
            return false
        }
        // A passed check clears its earlier error so a stale message does not stay.
        binding.ilWhere.error = null
        // Spaces alone count as empty because the text is trimmed.
        if (binding.ilWhen.visibility == View.VISIBLE && binding.etDateOrTime.text.toString().trim().isEmpty()) {
            binding.ilWhen.error = data.whenLabelText
            binding.etDateOrTime.requestFocus()
            return false
        }
        binding.ilWhen.error = null
        // Ticking any one of the three boxes satisfies the check.
        if (!data.ballTypeValueList.isNullOrEmpty() && !binding.cbTennis.isChecked && !binding.cbLeather.isChecked && !binding.cbOther.isChecked) {
            showBottomErrorBar(getString(R.string.select_ball_type_msg))
            return false
        }
        return true
    }

    /**
     * Fixed names in the order tennis, leather, other; the array is empty when nothing is ticked.
     */
    private fun selectedBallTypes(): JsonArray {
        val ballTypes = JsonArray()
        if (binding.cbTennis.isChecked) ballTypes.add("TENNIS")
        if (binding.cbLeather.isChecked) ballTypes.add("LEATHER")
        if (binding.cbOther.isChecked) ballTypes.add("OTHER")
        return ballTypes
    }

    private fun addLookingForPost() {
        val data = typeData ?: return
        val request = JsonObject()
        if (!feedId.isNullOrEmpty()) {
            // Sent only when editing, as the feed id the screen was opened with.
            request.addProperty("id", feedId)
        }
        request.addProperty("type_id", data.typeId)
        request.addProperty("type", data.type)
        // getOrNull with index -1, or a missing list, gives null, so an unanswered or absent group
        // sends no key at all.
        data.whoValueList?.getOrNull(binding.chipCloudWho.selectedIndex)?.let { request.addProperty("who_selected_value", it) }
        data.whatValueList?.getOrNull(binding.chipCloudWhat.selectedIndex)?.let { request.addProperty("what_selected_value", it) }
        val cityIds = JsonArray()
        // Ids are sent as an array in picking order.
        selectedCities.forEach { cityIds.add(it.pkCityId) }
        request.add("where_selected_value", cityIds)
        // Always sent, as an empty string when the field is hidden.
        request.addProperty("when_selected_value", binding.etDateOrTime.text.toString().trim())
        request.add("ball_type_selected_value", selectedBallTypes())
        request.addProperty("comment_selected_value", binding.edtPostDescription.text.toString().trim())
        // The switch is sent as 1 or 0.
        request.addProperty("is_notify_relevant_post", if (binding.switchNotify.isChecked) 1 else 0)

        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("addLookingForPost",
            NorviRex.apiClient.addLookingForPost(Utils.udid(this), NorviRex.getApp().accessToken, request),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("addLookingForPost err $err")
                        showBottomErrorBar(err.message)
                        return
                    }
                    // The result is RESULT_OK even when the reply has no object; the extra is then
                    // absent.
                    val result = Intent()
                    response?.jsonObject?.let {
                        result.putExtra("extra_post_add_response", Gson().fromJson(it.toString(), LookingPostAddPopUp::class.java))
                    }
                    setResult(Activity.RESULT_OK, result)
                    finish()
                }
            })
    }

    override fun onStop() {
        // Only the type-list call is cancelled, and its callback then never hides the dialog, so
        // it is hidden here.
        ApiCallManager.cancelCall("getLookingForTypeList")
        Utils.hideProgress(typeListDialog)
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        // Fetches again only for a new post when no types were loaded and no type was chosen, as
        // after leaving while the list was loading.
        if (feedId.isNullOrEmpty() && types.isEmpty() && typeData == null) {
            getLookingForTypeList()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // No result is set, so the caller receives the default cancel.
            Utils.finishActivitySlide(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** The post types to choose from. */
    private class TypeAdapter(data: List<LookingForTypeData>) :
        BaseQuickAdapter<LookingForTypeData, BaseViewHolder>(R.layout.raw_looking_type_option, data) {
        override fun convert(holder: BaseViewHolder, item: LookingForTypeData) {
            // One row per type, showing its name.
            holder.setText(R.id.tvType, item.type)
        }
    }
}
