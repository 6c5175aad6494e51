/*
 * Shows the officials of the association, loaded once when the screen is created. If the screen
 * stops while the request is still out, onStop cancels it and hides its dialog, and the next
 * onStart loads the list again. hideDialog and reloadOnStart carry that state between the
 * callback, onStop and onStart. Each successful load replaces the adapter with a new one built
 * from the rows received.
 */
package com.norvirex.norvirex.tournament

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentAllRepresentativeBinding
import com.norvirex.norvirex.model.RepresentativeListModel

/**
 * The representatives (office bearers) of the app's association, from its side menu: photo,
 * name, and designation with city, in the order the server gives them.
 */
class RepresentativesActivity : MultiLingualBaseActivity() {

    lateinit var binding: FragmentAllRepresentativeBinding
    var adapter: RepresentativeAdapter? = null
    /**
     * Non-null only while a request is out, so onStop can tell that a load was cut short and still
     * has a dialog showing.
     */
    private var hideDialog: (() -> Unit)? = null
    /**
     * Set by onStop when it cut a load short; onStart clears it and loads again.
     */
    private var reloadOnStart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = FragmentAllRepresentativeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.nav_representatives)
        binding.rvRepresentatives.layoutManager = LinearLayoutManager(this)
        getRepresentatives()
    }

    private fun getRepresentatives() {
        val dialog = Utils.showProgress(this, true)
        hideDialog = { Utils.hideProgress(dialog) }
        ApiCallManager.enqueue("get-association-officials", NorviRex.apiClient.getRepresentatives(
            Utils.udid(this), NorviRex.getApp().accessToken, GlobalConstant.ASSOCIATION_ID.toString()),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    // Clearing it marks the load as done, so a later onStop neither hides a dialog
                    // nor schedules a reload.
                    hideDialog = null
                    // On error the list keeps its previous adapter, or stays empty on the first
                    // load.
                    if (err != null) {
                        showBottomErrorBar(err.message)
                        return
                    }
                    val rows = ArrayList<RepresentativeListModel>()
                    val data = response?.data
                    // A data field that is missing or not a JSON array gives an empty list rather
                    // than an error.
                    if (data != null && data.isJsonArray) {
                        // Each array element is mapped to RepresentativeListModel by Gson, with a
                        // new Gson instance for each row.
                        data.asJsonArray.forEach { rows.add(Gson().fromJson(it, RepresentativeListModel::class.java)) }
                    }
                    adapter = RepresentativeAdapter(rows)
                    binding.rvRepresentatives.adapter = adapter
                }
            })
    }

    override fun onStart() {
        super.onStart()
        if (reloadOnStart) {
            reloadOnStart = false
            getRepresentatives()
        }
    }

    override fun onStop() {
        // Cancelled by the same tag the request was enqueued with.
        ApiCallManager.cancelCall("get-association-officials")
        // Only an unfinished load leads to a reload on the next start; a finished one leaves
        // reloadOnStart false.
        if (hideDialog != null) {
            hideDialog?.invoke()
            hideDialog = null
            reloadOnStart = true
        }
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    class RepresentativeAdapter(rows: MutableList<RepresentativeListModel>) :
        BaseQuickAdapter<RepresentativeListModel, BaseViewHolder>(R.layout.raw_association_team, rows) {
        override fun convert(holder: BaseViewHolder, item: RepresentativeListModel) {
            holder.setText(R.id.tvTeamName, item.name)
            // Designation and city are joined with ", " after null or empty parts are dropped. For
            // example, a designation with an empty city shows the designation alone, and two empty
            // parts show an empty line.
            holder.setText(R.id.tvCity, listOf(item.designation, item.cityName).filter { !it.isNullOrEmpty() }.joinToString(", "))
            // The row layout has a stats area, which this list hides.
            holder.setGone(R.id.layStats, false)
            // The image falls back to the default player drawable.
            Utils.setImageFromUrl(mContext, item.photo, holder.getView<ImageView>(R.id.imgTeam), true, true,
                R.drawable.player_male_default, false, null, "s", "user_profile/")
        }
    }
}
