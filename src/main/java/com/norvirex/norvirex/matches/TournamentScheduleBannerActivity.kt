/*
 * Fetches the banner types once, on creation, and shows them in a list built in code inside the
 * container. A tap replaces the container's fragment with the design picker and puts it on the
 * back stack. A back-stack listener hides the list while any entry is on the stack. It shows the
 * list again, with the screen's title, once the stack is empty. The up arrow takes the same way
 * back.
 */
package com.norvirex.norvirex.matches

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityMomentsOfMatchBinding
import com.norvirex.norvirex.model.TournamentScheduleTemplateTypeModel

/**
 * The tournament's schedule as shareable banners: lists the banner types the server offers
 * (whole schedule, by group, by date, by team); a pick opens the design picker
 * (TournamentScheduleTemplateDesignFragment) for the tournament handed in ("tournament_id").
 */
class TournamentScheduleBannerActivity : MultiLingualBaseActivity() {

    private lateinit var binding: ActivityMomentsOfMatchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMomentsOfMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.share_match_schedule)
        // The list is a plain view added to the container, not a fragment, so the later replace
        // leaves it in place; it has to be hidden by hand.
        val types = RecyclerView(this)
        types.layoutManager = LinearLayoutManager(this)
        binding.layContainer.addView(types)
        // The type list stays under the design picker and shows again when it is closed.
        supportFragmentManager.addOnBackStackChangedListener {
            types.visibility = if (supportFragmentManager.backStackEntryCount == 0) View.VISIBLE else View.GONE
            // Restores the screen's own title whenever the stack empties, whatever the picker
            // showed.
            if (supportFragmentManager.backStackEntryCount == 0) title = getString(R.string.share_match_schedule)
        }
        getBannerTypes(types)
    }

    private fun getBannerTypes(list: RecyclerView) {
        val call = NorviRex.apiClient.getTournamentScheduleTemplatesList(Utils.udid(this), NorviRex.getApp().accessToken)
        ApiCallManager.enqueue("get-tournament-schedule-banner-types", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                // On an error, or when the screen is closing, nothing is shown and no retry is
                // made; the list stays empty.
                if (errorResponse != null || isFinishing) return
                // The data is turned back into JSON text and parsed as a list; if Gson yields
                // null, an empty list is used.
                val types: ArrayList<TournamentScheduleTemplateTypeModel> = Gson().fromJson(response?.data.toString(),
                    object : TypeToken<ArrayList<TournamentScheduleTemplateTypeModel>>() {}.type) ?: ArrayList()
                list.adapter = object : BaseQuickAdapter<TournamentScheduleTemplateTypeModel, BaseViewHolder>(
                    R.layout.raw_squad_banner_design_selection, types) {
                    override fun convert(holder: BaseViewHolder, type: TournamentScheduleTemplateTypeModel) {
                        holder.setText(R.id.tvDesignName, type.name)
                        Utils.setImageFromUrl(mContext, type.image, holder.getView(R.id.ivDesign), false, false, -1, false, null, "l", "app_custom_banners")
                    }
                }
                list.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                        // Positions index the same list the adapter was given, so types[position]
                        // is the tapped row.
                        openDesigns(types[position])
                    }
                })
            }
        })
    }

    private fun openDesigns(type: TournamentScheduleTemplateTypeModel) {
        val fragment = TournamentScheduleTemplateDesignFragment()
        // Starts from a copy of the activity's extras so the picker gets the tournament id, then
        // adds the type; a missing typeId becomes 0.
        fragment.arguments = Bundle(intent.extras ?: Bundle()).apply {
            putInt(AppConstants.EXTRA_TOURNAMENT_BANNER_ID, type.typeId ?: 0)
            putString(AppConstants.EXTRA_TOURNAMENT_BANNER_NAME, type.name)
        }
        // The back-stack entry lets back pop the picker, and the listener above then brings the
        // list back.
        supportFragmentManager.beginTransaction().replace(binding.layContainer.id, fragment).addToBackStack(null).commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Pops the picker if one is open, otherwise closes the screen.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
