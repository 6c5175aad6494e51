package com.norvirex.norvirex.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerBadgeData
import com.norvirex.norvirex.tournament.CommonPagerAdapter

/**
 * Badges of match officials full screen, one page each, opened on the tapped one: an official's
 * badge list, or the badges just won shown on the home screen.
 */
class OfficialBadgesDetailsDialogFragment : DialogFragment(), OfficialBadgesDetailsFragment.InnerFragmentCallback {
    private var badges: ArrayList<PlayerBadgeData> = arrayListOf()
    private var position = 0
    private var officialType: String? = null
    private var source: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        // Read back from the arguments, so a dialog the system recreates shows the same badges.
        arguments?.let {
            badges = it.getParcelableArrayList("badges") ?: arrayListOf()
            position = it.getInt("position")
            officialType = it.getString("official_type")
            source = it.getString("source")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pager = ViewPager(requireContext())
        pager.id = R.id.viewPager
        val adapter = CommonPagerAdapter(childFragmentManager, 0)
        badges.forEach {
            adapter.addFragment(OfficialBadgesDetailsFragment.newInstance(it, officialType ?: it.officialType, source, this), it.badgeName ?: "")
        }
        pager.adapter = adapter
        if (position in badges.indices) {
            pager.currentItem = position
        }
        // The page shown, the opened one first, logs its opening and brings its badge in.
        val showBadge = { page: Int -> (adapter.getFragment(page) as? OfficialBadgesDetailsFragment)?.apply { onVisibleToUser(); showLoadAnimation() } }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(page: Int) {
                showBadge(page)
            }
        })
        pager.post { showBadge(pager.currentItem) }
        return pager
    }

    override fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Shows the badges from the one at position (-1: the first); officialType, when empty, is
         * each badge's own.
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, source: String?, badges: ArrayList<PlayerBadgeData>, position: Int, officialType: String?) {
            val dialog = OfficialBadgesDetailsDialogFragment()
            dialog.arguments = Bundle().apply {
                putParcelableArrayList("badges", badges)
                putInt("position", maxOf(position, 0))
                putString("official_type", officialType?.takeIf { it.isNotEmpty() })
                putString("source", source)
            }
            dialog.show(fragmentManager, "official_badges")
        }
    }
}
