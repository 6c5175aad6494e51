/*
 * Shows a tabbed pager with a badges page and, when certificates are supplied, a certificates
 * page, and hands each page its data the first time it is reached. The host calls setData, which
 * stores the service details and certificates, clears the cached page references and calls
 * initPageControls. That method builds the adapter and tabs once per view and otherwise refreshes
 * only the current page. It does nothing until onCreateView has set the binding. Selecting a tab
 * moves the pager, feeds that page through initFragment, restyles the tab and logs an analytics
 * event.
 */
package com.norvirex.norvirex.booking

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.norvirex.android.util.applyChipViewStyle
import com.norvirex.android.util.goneVisible
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.FragmentTabViewPagerBinding
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

class OfficialAchievementsFragmentKt : Fragment(), TabLayout.OnTabSelectedListener {

    companion object

    /**
     * These service values and the certificate list are stored by setData and forwarded to the
     * child pages by initFragment.
     */
    var serviceId: Int? = 0
    var serviceTypeId: Int? = 0
    private val RC_FILTER = 501
    var adapter: CommonPagerAdapter? = null
    private var binding: FragmentTabViewPagerBinding? = null
    private var officialBadgesFragmentKt: OfficialBadgesFragmentKt? = null
    private var bowlingBadgesChildFragmentKt: ListFragmentKt? = null
    var serviceType: String? = null
    private var certificateList: ArrayList<CertificateFileDto>? = null
    /**
     * Clearing both cached page references makes the next initFragment call push the new values
     * again, instead of skipping pages that were already filled.
     */
    fun setData(serviceId: Int?, serviceType: String?, serviceTypeId: Int?, certificateList: ArrayList<CertificateFileDto>) {
        this.serviceId = serviceId
        this.serviceType = serviceType
        this.serviceTypeId = serviceTypeId
        this.certificateList = certificateList
        officialBadgesFragmentKt=null
        bowlingBadgesChildFragmentKt=null
        initPageControls()
    }


    private fun initData() {
        binding?.viewActionStrip?.let {
            it.root.visibility = View.GONE
        }
        binding?.tabLayout?.visibility = View.VISIBLE
    }

    /**
     * The page is matched by its type rather than its position, because the certificates page
     * exists only when certificates were present. Each type is filled once per reset; with
     * certificates, position 0 gets setData and position 1 gets the certificate list.
     */
    private fun initFragment(position: Int) {
        val fragment = adapter?.getFragment(position)
        if (fragment is OfficialBadgesFragmentKt) {
            if (officialBadgesFragmentKt == null) {
                officialBadgesFragmentKt = adapter?.getFragment(position) as OfficialBadgesFragmentKt?
                officialBadgesFragmentKt?.setData(serviceId, serviceType, serviceTypeId)
            }
        } else if (fragment is ListFragmentKt) {
            if (bowlingBadgesChildFragmentKt == null) {
                bowlingBadgesChildFragmentKt = adapter?.getFragment(position) as ListFragmentKt?
                bowlingBadgesChildFragmentKt?.getCertificateList(certificateList)
            }
        }
    }

    private fun initPageControls() {
        binding?.let { it ->
            var count: Int
            // The adapter and its tabs are built once per view. A later setData only refreshes the
            // current page, so the certificates tab exists only if certificates were present on
            // the first build.
            if (adapter == null) {
                count = it.tabLayout.tabCount
                adapter =
                    CommonPagerAdapter(childFragmentManager, count)
                it.tabLayout.applyChipViewStyle()

                adapter?.addFragment(
                    OfficialBadgesFragmentKt.newInstance(),
                    getString(R.string.title_badges)
                )

                // With a null or empty list only the badges page is added.
                if (!certificateList.isNullOrEmpty()) {
                    adapter?.addFragment(
                        ListFragmentKt(),
                        getString(R.string.certificates)
                    )
                }

                it.viewPager.addOnPageChangeListener(
                    TabLayout.TabLayoutOnPageChangeListener(it.tabLayout)
                )
                it.viewPager.adapter = adapter
                // Keeping every page offscreen stops the pager from destroying pages, so the
                // cached page references keep pointing at live fragments.
                it.viewPager.offscreenPageLimit = adapter?.count ?: 3
                it.tabLayout.setupWithViewPager(it.viewPager)
                it.tabLayout.addOnTabSelectedListener(this)
                // Whether the tab strip is shown depends on whether any certificates exist.
                it.tabLayout.goneVisible(certificateList.isNullOrEmpty())
                it.mainContent.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
                // Tabs are counted again here, after setupWithViewPager has created one tab per
                // adapter page.
                count = it.tabLayout.tabCount
                for (i in 0 until count) {
                    val tab = it.tabLayout.getTabAt(i)
                    // The selection listeners restyle tabs through the tvTabText view inside these
                    // custom views.
                    tab?.customView = adapter?.getTabView(i, requireActivity())
                }

                // Give the pager time to attach its fragments before filling the first tab
                Handler(Looper.getMainLooper()).postDelayed({
                    initFragment(0)
                }, 500)
            } else {
                // The adapter already exists, so only the visible page receives the values from
                // the latest setData.
                initFragment(it.viewPager.currentItem)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTabViewPagerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter as well makes the next view build its tabs from scratch.
        binding = null
        adapter = null
    }

    override fun onStop() {
        // Any pending request registered under this key is cancelled before the fragment stops.
        ApiCallManager.cancelCall("get_team_profile")
        super.onStop()
    }

    /**
     * Reselecting a tab does nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding?.viewPager?.currentItem = tab.position
        initFragment(tab.position)
        tab.customView?.let {
            it.setBackgroundResource(R.drawable.round_corner_green_fill)
            val tv = it.findViewById<TextView>(R.id.tvTabText)
            tv.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
        }

        // A logging failure is only printed, so it never blocks the tab switch.
        try {
            FirebaseHelper.getInstance(activity)
                .logEvent("player_badge_tab_visit", arrayOf("tabName", "${tab.text}".uppercase()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This reverts the selected style from onTabSelected to the gray background and gray text.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.let {
            it.setBackgroundResource(R.drawable.round_corner_gray_fill)
            val tv = it.findViewById<TextView>(R.id.tvTabText)
            tv.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.grayscale80
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }
}
