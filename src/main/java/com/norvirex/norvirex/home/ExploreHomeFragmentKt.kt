package com.norvirex.norvirex.home

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.norvirex.android.easylocation.EasyLocationRequest
import com.norvirex.android.easylocation.LocationBaseFragment
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.android.view.HidingScrollListener
import com.norvirex.norvirex.MatchesLiveFragment
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.filter.FilterCommonActivity
import com.norvirex.norvirex.model.FilterValue
import com.norvirex.norvirex.tournament.TournamentFragment
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity
import androidx.appcompat.app.AppCompatActivity

/**
 * The matches or the tournaments around the user, as ExploreHomeActivityKt shows them (its
 * "Content Type" extra, MATCHES or TOURNAMENT). The list is a child MatchesLiveFragment or
 * TournamentFragment; they call back here for the location (the device's, or one picked by hand
 * through the filter), to reset their filter and to hide the toolbar while scrolling.
 */
class ExploreHomeFragmentKt : LocationBaseFragment() {

    private var matchesFragment: MatchesLiveFragment? = null
    private var tournamentFragment: TournamentFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = FrameLayout(requireContext())
        layout.id = R.id.layContainer
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isTournament = (activity as? ExploreHomeActivityKt)?.containerContentType == ExploreHomeActivityKt.ContentType.TOURNAMENT
        val child: Fragment = if (isTournament) TournamentFragment().also { tournamentFragment = it }
        else MatchesLiveFragment().also { matchesFragment = it }
        childFragmentManager.beginTransaction().replace(R.id.layContainer, child).commitNow()
        // Opened for nearby cricket ("extra_is_nearby"), the list starts in its nearby state with no location yet,
        // which offers to use the device's location or pick one by hand.
        val isNearby = activity?.intent?.getBooleanExtra("extra_is_nearby", false) == true
        view.post {
            if (child.isAdded) {
                if (isNearby) {
                    showNearby(0.0, 0.0)
                } else {
                    matchesFragment?.setLiveMatchData()
                    tournamentFragment?.setAllTournamentData()
                }
            }
        }
    }

    /** The toolbar of the host hides while the list scrolls down and comes back on the way up. */
    fun getHidingScrollListener(): HidingScrollListener = object : HidingScrollListener() {
        override fun onHide() {
            (activity as? AppCompatActivity)?.supportActionBar?.hide()
        }

        override fun onShow() {
            (activity as? AppCompatActivity)?.supportActionBar?.show()
        }
    }

    /** The device's location; the list is reloaded around it when it arrives. */
    fun getCurrentLocation() {
        requestSingleLocationFix(
            EasyLocationRequest.Builder().setLocationFetchTimeout(10000).setFallBackToLastLocationTime(60000).build()
        )
    }

    /** A place picked by hand: the list's filter screen, where the location is chosen. */
    fun selectLocationManually() {
        onFilterActivity()
    }

    /** The filter of the list shown; its result goes back to that list. */
    fun onFilterActivity() {
        tournamentFragment?.onFilterActivity()
        matchesFragment?.let { matches ->
            if (matches.filterValueMatches == null) {
                matches.filterValueMatches = FilterValue()
            }
            val intent = Intent(requireContext(), FilterCommonActivity::class.java)
            intent.putExtra("extra_filter_value", matches.filterValueMatches)
            intent.putExtra("filterType", "ALL_MATCHES")
            intent.putExtra("activity_title", getString(R.string.matches_filte_title))
            matches.intentFilterActivityResultLauncher.launch(intent)
        }
    }

    fun resetMatchFilter() {
        matchesFragment?.resetMatchFilter()
    }

    fun resetTournamentFilter() {
        tournamentFragment?.setFilterData(null, null, null, null, null)
    }

    /** Guests are asked to sign in; others open the tournament registration. */
    fun registerTournament() {
        if (NorviRex.getApp().isGuestUser) {
            CommonUtilsKt.showBottomWarningBar(activity, getString(R.string.please_login_msg))
            return
        }
        startActivity(Intent(requireContext(), TournamentRegistrationActivity::class.java))
        Utils.activityChangeAnimationSlide(activity, true)
    }

    override fun onLocationReceived(location: Location) {
        showNearby(location.latitude, location.longitude)
    }

    private fun showNearby(latitude: Double, longitude: Double) {
        matchesFragment?.setDataWithNearby(null, null, null, true, latitude, longitude, true)
        tournamentFragment?.setFilterDataWithNearBy(null, null, null, null, null, latitude, longitude, true)
    }

    override fun noLocationReceived() {
        selectLocationManually()
    }

    override fun onLocationPermissionGranted() = Unit

    override fun onLocationPermissionDenied() {
        selectLocationManually()
    }

    override fun onLocationProviderEnabled() = Unit

    override fun onLocationProviderDisabled() {
        selectLocationManually()
    }
}
