/*
 * Feeds a ViewPager with fragments held in two parallel lists, fragments and titles, which are
 * filled through the add methods before the pager reads them. The state-saving base adapter
 * creates pages through instantiateItem and getItem. Each created fragment is also tracked by
 * position as a weak reference, so getFragment can return a live page without keeping it alive.
 * Tab views are built separately by inflating a tab layout and styling it from the same title list
 * and the selected position.
 */
package com.norvirex.norvirex.tournament

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.team.TeamPartnershipLeaderboardFragmentKt
import java.lang.ref.WeakReference

class CommonPagerAdapter(var fm: FragmentManager, private var tabCount: Int) : FragmentStatePagerAdapter(fm) {

    /**
     * Position to weak fragment reference. Written in instantiateItem and cleared in destroyItem,
     * so getFragment sees only pages that currently exist.
     */
    private val instantiatedFragments = SparseArray<WeakReference<Fragment>>()


    /**
     * Index i of fragments pairs with index i of titles. Every add method updates both, and
     * getCount, getItem and the tab builders rely on that pairing.
     */
    internal var fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Entries are expected to be String or SpannableString. Any other type is shown as an empty
     * title.
     */
    var titles: ArrayList<Any> = ArrayList()

    /**
     * Add tab
     */
    fun addFragment(fragment: Fragment, title: Any) {
        fragments.add(fragment)
        titles.add(title)
    }

    /**
     * Adding the new fragment at given position
     * @param position Position of the new fragment
     * @param fragment instance of new fragment
     * @param title title of the new fragment
     */
    fun addFragmentAtPosition(position: Int, fragment: Fragment, title: String) {
        // Only the fragment is checked for duplicates. Adding an already present fragment changes
        // neither list. A position above the current size throws.
        if (!fragments.contains(fragment)) {
            fragments.add(position, fragment)
            titles.add(position, title)
        }
    }

    fun addFragmentWithBundle(fragment: Fragment, bundle: Bundle, title: String) {
        // The arguments are set before the fragment is listed, so the bundle is in place before
        // the pager attaches the fragment.
        fragment.arguments = bundle
        fragments.add(fragment)
        titles.add(title)
    }

    override fun destroyItem(container: ViewGroup , position: Int, obj: Any) {
        try {
            // Only positions recorded by instantiateItem are handed to the base class. Any
            // exception during destruction is dropped without logging.
            if (instantiatedFragments.indexOfKey(position) >= 0) {
                instantiatedFragments.remove(position)
                super.destroyItem(container, position, obj)
            }
        } catch (e: Exception) {
        }

    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Returns null when the page has not been created, was destroyed, or its fragment was garbage
     * collected.
     */
    fun getFragment(position: Int): Fragment? {
        val wr = instantiatedFragments.get(position)
        return wr?.get()

    }

    /**
     * Returns the stored instance itself, not a new one. The base adapter calls this when it has
     * no fragment for the position.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (titles[position]) {
            is String -> titles[position].toString()
            is SpannableString -> {
                titles[position] as SpannableString
            }
            else -> {
                ""
            }
        }
    }


    /**
     * Inflated with a null parent, so the root layout's own layout params are not applied. The
     * drawable goes on the left of the title.
     */
    fun getReactionTabView(position: Int, context: Context, drawableId: Int): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.raw_reaction_custom_tab,
            null
        )
        val txtTitle = view.findViewById<TextView>(R.id.tvTabText)
        val titleValue = when (titles[position]) {
            is String -> titles[position].toString()
            is SpannableString -> {
                titles[position] as SpannableString
            }
            else -> {
                ""
            }
        }
        txtTitle.text = titleValue
        txtTitle.setCompoundDrawablesWithIntrinsicBounds(drawableId,0,0,0)


        return view

    }

    /**
     * Get unselected tab view
     */
    fun getTabDeselectedView(position: Int, context: Context): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.raw_custom_tab,
            null
        )
        val txtTitle = view.findViewById<TextView>(R.id.tvTabText)
        val titleValue = when (titles[position]) {
            is String -> titles[position].toString()
            is SpannableString -> {
                titles[position] as SpannableString
            }
            else -> {
                ""
            }
        }
        txtTitle.text = titleValue
        // The first tab gets a gray fill and gray text, unlike the green styling getTabView gives
        // it.
        if (position == 0) {
            view.setBackgroundResource(R.drawable.round_corner_gray_fill)
            txtTitle.setTextColor(ContextCompat.getColor(context,R.color.grayscale80))

        } else {
            // Non-first tabs whose fragment is a TeamPartnershipLeaderboardFragmentKt get the pro
            // tag drawable on the right.
            if (fragments[position] is TeamPartnershipLeaderboardFragmentKt && "0".equals("0",true)) {
                txtTitle.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    R.drawable.ic_pro_tag_white_border, 0
                )
            }

        }

        return view

    }

    /**
     * Get selected and unselected tab view
     * @param selectedPosition position of current selected tab
     * @param position position of tab to get view
     * @param context context of activity
     */
    fun getTabView(selectedPosition: Int, position: Int, context: Context): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.raw_custom_tab,
            null
        )
        val txtTitle = view.findViewById<TextView>(R.id.tvTabText)
        val titleValue = when (titles[position]) {
            is String -> titles[position].toString()
            is SpannableString -> {
                titles[position] as SpannableString
            }
            else -> {
                ""
            }
        }
        txtTitle.text = titleValue
        // Only the selected tab gets the green fill and white text. The others keep the layout's
        // default look.
        if (position == selectedPosition) {
            view.setBackgroundResource(R.drawable.round_corner_green_fill)
            txtTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            if (fragments[position] is TeamPartnershipLeaderboardFragmentKt && "0".equals("0",true)) {
                txtTitle.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_pro_tag_white_border,
                    0
                )
            }
        }
        return view
    }

    /**
     * Get tab view at given position
     */
    fun getTabView(position: Int, context: Context): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.raw_custom_tab,
            null
        )
        val txtTitle = view.findViewById<TextView>(R.id.tvTabText)
        val titleValue = when (titles[position]) {
            is String -> titles[position].toString()
            is SpannableString -> {
                titles[position] as SpannableString
            }
            else -> {
                ""
            }
        }
        txtTitle.text = titleValue
        // The first tab is always styled as selected, whatever page is showing.
        if (position == 0) {
            view.setBackgroundResource(R.drawable.round_corner_green_fill)
            txtTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
        }

        return view

    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val obj = super.instantiateItem(container, position)
        val fragment = obj as Fragment
        // The result of super may be a newly created or a restored fragment. Either way it is
        // recorded so getFragment and destroyItem can find it.
        instantiatedFragments.put(position,WeakReference(fragment))
        return fragment
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
       // If the saved state cannot be restored, the error is printed and the pager starts without
       // it instead of crashing.
       try {
            super.restoreState(state, loader)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
