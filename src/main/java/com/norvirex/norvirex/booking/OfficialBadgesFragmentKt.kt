/*
 * Shows a match official's badges, both won and locked, in a three-column grid. setData stores the
 * official's id and kind and fetches the badges from the server. The response replaces the shared
 * badges list and installs a new grid adapter over it. Tapping a cell opens the detail dialog on
 * that same list at the tapped position. Every view access goes through the nullable binding, so a
 * response that arrives while there is no view still fills the list but sets no adapter.
 */
package com.norvirex.norvirex.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentNewsBinding
import com.norvirex.norvirex.model.PlayerBadgeData
import com.orhanobut.logger.Logger

/**
 * The badges of a match official (setData: the official and their kind), won ones and still
 * locked ones; a tap opens the badge full screen.
 */
class OfficialBadgesFragmentKt : Fragment() {
    private var binding: FragmentNewsBinding? = null
    /**
     * If setData receives a null id, this is sent as 0 in the request.
     */
    private var serviceId: Int? = 0
    private var serviceType: String? = null
    private val badges = ArrayList<PlayerBadgeData>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNewsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is switched off, so only setData reloads the badges.
        binding?.swipeLayout?.isEnabled = false
        binding?.recycleNews?.layoutManager = GridLayoutManager(activity, 3)
        binding?.recycleNews?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The list passed here is the one the adapter shows, so the position matches the
                // tapped cell. A null or empty serviceType makes each page use the badge's own
                // official type.
                OfficialBadgesDetailsDialogFragment.show(childFragmentManager, "official_profile", badges, position, serviceType)
            }
        })
    }

    fun setData(serviceId: Int?, serviceType: String?, serviceTypeId: Int?) {
        this.serviceId = serviceId
        this.serviceType = serviceType
        getOfficialBadges()
    }

    private fun getOfficialBadges() {
        binding?.progressBar?.visibility = View.VISIBLE
        ApiCallManager.enqueue("getOfficialBadges",
            NorviRex.apiClient.getOfficialBadges(Utils.udid(activity), NorviRex.getApp().accessToken, serviceId ?: 0, serviceType ?: ""),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached. It is dropped then,
                    // before anything touches the activity or the views.
                    if (!isAdded) return
                    binding?.progressBar?.visibility = View.GONE
                    if (err != null) {
                        Logger.d("getOfficialBadges err $err")
                        return
                    }
                    // The server's array is parsed with Gson. A missing array gives an empty list,
                    // which leads to the empty view instead of a crash.
                    val list: List<PlayerBadgeData> = response?.jsonArray?.let {
                        Gson().fromJson(it.toString(), object : TypeToken<List<PlayerBadgeData>>() {}.type)
                    } ?: emptyList()
                    // The list is cleared and refilled in place instead of replaced, so the click
                    // handler keeps passing the same object the grid shows.
                    badges.clear()
                    badges.addAll(list)
                    binding?.recycleNews?.adapter = BadgeAdapter(badges)
                    // The empty view shows only when the server returned no badges.
                    binding?.viewEmpty?.root?.visibility = if (badges.isEmpty()) View.VISIBLE else View.GONE
                }
            })
    }

    /**
     * Dropping the binding releases the views. Any later callback then finds it null and skips the
     * view updates.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private class BadgeAdapter(data: List<PlayerBadgeData>) :
        BaseQuickAdapter<PlayerBadgeData, BaseViewHolder>(R.layout.raw_official_badge_item, data) {
        override fun convert(holder: BaseViewHolder, item: PlayerBadgeData) {
            holder.setText(R.id.tvBadgeName, item.badgeName)
            holder.setText(R.id.tvBadgeValue, item.badgeValue)
            // An isUnlocked value of 1 shows the unlocked icon, and any other value, including
            // null, shows the locked one.
            Utils.setImageFromUrl(mContext, if (item.isUnlocked == 1) item.unlockedIcon else item.lockedIcon,
                holder.getView(R.id.ivBadge), false, false, -1, false, null, "", "")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = OfficialBadgesFragmentKt()
    }
}
