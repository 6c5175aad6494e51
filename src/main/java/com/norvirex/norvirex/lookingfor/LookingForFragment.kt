/*
 * Shows a feed of "looking for" posts. It puts the user's own posts at the top of a paged server
 * feed, narrows the feed with a query map built from server-supplied filter models, and sends taps
 * on each card to contact, edit, close, delete, share, map and profile actions. Data moves from
 * getMyLookingFeedLimitedWithCount into getLookingFeedApi, which builds the adapter on the first
 * response (while baseResponse is still null) and later replaces or appends rows;
 * onLoadMoreRequested feeds the next page back through the same call. filterList and
 * filterQueryMap are shared state: the bottom sheet, the type chips, a location fix and the
 * relevant-post popup all write the map and then refetch from page one. The last feed and filter
 * JSON are cached in preferences, so setOldFeedData can show them before a request finishes or
 * after one fails.
 */
package com.norvirex.norvirex.lookingfor

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.provider.Settings
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.window.layout.FoldingFeature

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.easylocation.LocationBaseV1Fragment
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.DMOpenSources
import com.norvirex.android.util.InAppRedirectionType
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.openMiniProfile
import com.norvirex.android.util.shareContent
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.isGpsEnabled
import com.norvirex.android.util.isUnFold
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.getLookingForConfigData
import com.norvirex.android.util.getLookingForTypeById
import com.norvirex.android.view.TextView
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.EcosystemListingActivityKt
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.chat.ChatUserModulesActivity
import com.norvirex.norvirex.databinding.FragmentLookingForBinding
import com.norvirex.norvirex.filter.FilterBottomSheetKt
import com.norvirex.norvirex.filter.FilterSelectionListener
import com.norvirex.norvirex.filter.FilterSourcesType
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt
import com.norvirex.norvirex.home.ExploreHomeActivityKt
import com.norvirex.norvirex.lookingfor.adapter.ChipViewFilterAdapterKt
import com.norvirex.norvirex.lookingfor.adapter.LookingForAdapter
import com.norvirex.norvirex.lookingfor.model.LookingFor
import com.norvirex.norvirex.lookingfor.model.LookingPostAddPopUp
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.FilterModelV1
import com.norvirex.norvirex.model.FilterModelV1Deserializer
import com.norvirex.norvirex.model.applyFilterSelections
import com.norvirex.norvirex.model.resetAll
import com.norvirex.norvirex.model.syncSelectedOptions
import com.norvirex.norvirex.model.toQueryMap
import com.norvirex.norvirex.player.MiniProfileSources
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.facebook.gamingservices.cloudgaming.constants.MiscStrings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import java.util.Locale

import org.json.JSONArray
import org.json.JSONException

/**
 * Serves as both the swipe-refresh listener and the load-more listener. The same instance is
 * handed to the refresh layout in initData and to the adapter once the first feed page arrives.
 * onLocationUpdate and onFoldStateChanged override hooks of LocationBaseV1Fragment, and location
 * fixes reach this class through the first of them after startLocationUpdates.
 */
class LookingForFragmentKt : LocationBaseV1Fragment(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Page size sent with every feed request. Later pages are chosen by the nextPage and datetime
     * values of the previous response, not by counting rows already shown.
     */
    private val PAGINATION_SIZE = 20
    /**
     * Holds the signed-in user's city id, or the cached pref_city_id for guests, and is -1 until
     * initData runs. The feed error path compares the cityid filter with this value to decide
     * whether the empty view's button is clicked automatically.
     */
    internal var userCityId = -1
        private set
    internal var lookingForAdapter: LookingForAdapter? = null
    private var binding: FragmentLookingForBinding? = null
    /**
     * Raw JSON of the last first-page feed, cached in preferences. While it is empty, the feed
     * request passes true for the flag that follows PAGINATION_SIZE.
     */
    private var oldData: String = ""
    /**
     * Cached filter JSON. initData(source) also checks it and forces a filter download when it is
     * empty, whatever the age of the last download.
     */
    private var oldFilterData: String = ""
    /**
     * Progress dialog shown while waiting for a location fix. It is dismissed before a new one is
     * shown and again when onLocationUpdate runs, so repeated taps never stack dialogs.
     */
    private var dialog: Dialog? = null

    /**
     * Last successful feed response. Null means no adapter has been built yet: getLookingFeedApi
     * then shows the full progress bar and creates a new adapter. After that, its page data drives
     * pagination and the end-of-list check.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Set false when a feed request starts and true once its response has been handled, on both
     * success and error. onLoadMoreRequested requires it, so a second page is never requested
     * before the previous one returns.
     */
    private var loadmore = false
    /**
     * True while a feed request is in flight. It blocks pull-to-refresh, the refresh that
     * scrollToTop may start, and load-more requests.
     */
    private var loadingData = false
    /**
     * Time of the last refresh started by a pull or by scrollToTop, where 0 means none yet. Both
     * refuse another refresh within 10 s: a pull 4 s after the previous one only stops the
     * spinner, while one 12 s later reloads.
     */
    private var lastRefreshTime: Long = 0
    private var chipViewFilterAdapter: ChipViewFilterAdapterKt<FilterModelV1.FilterOption>? = null
    /**
     * Request code for the location permission, matched again in onRequestPermissionsResult.
     */
    private val PERMISSIONS_REQUEST = 55
    private var txtViewCountFilter: TextView? = null
    private var filterView: View? = null
    private var handler: Handler? = null
    /**
     * Position of the hint currently shown in the text switcher, as an index into tabListHints.
     */
    private var currentIndex = 0
    /**
     * Number of hints, captured when startAnimation runs. hintChangeRunnable wraps currentIndex
     * back to 0 at this value, and rotation only continues while it is above 1.
     */
    private var statementsCount = 0
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Texts of the typeid filter options used as rotating hints. They are filled only the first
     * time filter data is handled, so later filter downloads keep the original hints.
     */
    private var tabListHints: List<String> = emptyList()
    /**
     * Filter models parsed from downloaded or cached JSON. The list stays empty until one of those
     * arrives; while it is empty, onFilterClicked downloads the filters instead of opening the
     * sheet.
     */
    var filterList: List<FilterModelV1> = ArrayList()
        private set
    /**
     * Query parameters sent with every feed request. The keys used here are cityid, typeid and
     * balltypeid, all with string values. cityid may hold several ids separated by commas, which
     * getCityString splits.
     */
    var filterQueryMap: MutableMap<String, String>? = mutableMapOf()
    /**
     * Total count of the user's own posts from the limited own-posts call. Above 1, tapping an own
     * post opens the my-posts list instead of the details dialog, and the adapter is told there
     * are multiple posts.
     */
    var myPostCount = 0
    /**
     * View of the toolbar's location menu item, captured by the global layout listener that
     * onViewCreated installs.
     */
    private var locationView: View? = null
    private var scrollTop = false

    companion object {
        const val RC_FILTER = 501
        const val REQUEST_ADD_UPDATE_POST = 502
    }

    /**
     * Moves to the next hint and wraps at statementsCount, so three hints cycle through indexes 0,
     * 1, 2, 0. The size check guards against tabListHints being shorter than statementsCount.
     * startAnimationTextSwitching posts this runnable again, which keeps the cycle going every 3 s
     * while there are at least two hints.
     */
    private val hintChangeRunnable = Runnable {
        currentIndex++
        if (currentIndex == statementsCount) {
            currentIndex = 0
        }
        if (currentIndex < tabListHints.size) {
            startAnimationTextSwitching(tabListHints[currentIndex])
        }
    }

    /**
     * Inserts one banner placeholder row when ads are allowed and the lookingForListing setting
     * equals 1. The row goes at lookingForAdPosition, or is appended when the list is shorter than
     * that: with position 5 and three rows it becomes the fourth row, with position 2 it becomes
     * the third. lookingForAdPosition must be non-null once the setting is 1. The default target
     * is lookingFeedList; setOldFeedData passes its own list.
     */
    private fun addBannerAds(list: ArrayList<LookingFor> = lookingFeedList) {
        if (activity != null && checkAllowToDisplayAds() && NorviRex.getApp().appAdsSetting != null) {
            val lookingForListening = NorviRex.getApp().appAdsSetting.lookingForListing
            if (lookingForListening != null && lookingForListening == 1) {
                val feedObject = LookingFor()
                feedObject.setItemType(LookingFor.BANNER_AD)
                Logger.d("here ---- added")
                if (list.size < NorviRex.getApp().appAdsSetting.lookingForAdPosition!!)
                    list.add(feedObject)
                else
                    list.add(NorviRex.getApp().appAdsSetting.lookingForAdPosition!!, feedObject)
            }
        }
    }

    /**
     * Rows shown after the first feed response, in this order: own posts, server posts, then the
     * banner inserted by addBannerAds. A refresh clears and refills it, and it is passed to
     * LookingForAdapter both on creation and through setNewData.
     */
    internal val lookingFeedList = ArrayList<LookingFor>()
    /**
     * The user's own posts from getMyLookingFeedLimitedWithCount, each flagged isMyPost. They are
     * put in front of the feed on the first load, on every refresh and in the cached view.
     */
    internal val lookingMyFeedList = ArrayList<LookingFor>()

    /**
     * Wires every click handler of the screen once, from onViewCreated, after initData has set the
     * layout manager. Card taps, the type chips, the two header cards, the location label and the
     * empty view all end up either opening another screen or refetching the feed.
     */
    private fun bindWidgetEventHandler() {
        binding?.rvDashboard?.addOnItemTouchListener(object : OnItemClickListener() {
            // Taps on closed posts are ignored; any other tap opens its details. Index i is the
            // adapter position, so it also counts own posts and the banner row.
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                Logger.d("onSimpleItemClick ")
                if (lookingForAdapter != null) {
                    val lookingFor = lookingForAdapter?.data?.get(i)
                    if (!lookingFor?.isClose!!)
                        onPostClick(lookingFor!!, i)
                }
            }

            // Dispatches on the id of the child view tapped inside a card. Every action is skipped
            // when the post is closed.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                Logger.d("onItemChildClick ")
                if (adapter != null) {
                    val lookingFor = lookingForAdapter?.data?.get(i)
                    if (!lookingFor?.isClose!!) {
                        when (view!!.id) {
                            // The call-to-action button leads to the notes dialog and then to
                            // contact, or, for the owner, to openRelevantPost.
                            R.id.tvTapInFo -> {
                                onActionClick(lookingFor)
                            }
                            R.id.foregroundView -> {
                                onPostClick(lookingFor!!, i)
                            }
                            R.id.lnrEdit -> {
                                // Opens the post editor on this post. The result returns through
                                // intentPostAddResultLauncher, which reloads own posts on
                                // RESULT_OK and through them the feed.
                                val intent = Intent(activity, LookingForPostActivity::class.java)
                                intent.putExtra("extra_post_feed_id", lookingFor?.feedId)
                                intent.putExtra("is_tournament_edit", true)
                                intentPostAddResultLauncher.launch(intent)
                                Utils.activityChangeAnimationSlide(activity, true)
                            }
                            R.id.tvDistance -> {
                                // With no distance on the card, the tap asks for the current
                                // location, so that the following refetch sends coordinates. With
                                // a distance and coordinates, it opens a map at the post instead.
                                if (lookingFor?.distance.isNullOrBlank()) {
                                    getCurrentLocation()
                                    try {
                                        FirebaseHelper.getInstance(requireActivity()).logEvent("looking_for_km_location", "km", "? KM")
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else if (lookingFor?.latitude != null && lookingFor.longitude != null) {
                                    try {
                                        // Builds a geo URI centred on the post with zoom 17 and a
                                        // pin labelled with the city name; latitude 12.5,
                                        // longitude 77.1 and city X give
                                        // geo:12.5,77.1?z=17&q=12.5,77.1(X). The fixed
                                        // Locale.ENGLISH keeps the formatting the same on every
                                        // device locale.
                                        val geoUri = String.format(
                                            Locale.ENGLISH,
                                            "geo:%s,%s?z=17&q=%s,%s(${lookingFor.cityName})",
                                            lookingFor.latitude,
                                            lookingFor.longitude,
                                            lookingFor.latitude, lookingFor.longitude
                                        )
                                        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
                                        // Pins the intent to one maps app component. If that
                                        // component is absent, startActivity throws, the catch
                                        // prints the trace, and the analytics event after it is
                                        // skipped.
                                        mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
                                        startActivity(mapIntent)
                                        FirebaseHelper.getInstance(requireActivity()).logEvent("looking_for_km_location", "km", lookingFor.distance)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            // Close and delete both load the config data first and then show a
                            // reasons sheet, which reports back through onPostCloseOrDelete with
                            // this position.
                            R.id.lnrClose -> {
                                onClosePostClick(lookingFor!!, i)
                            }
                            R.id.lnrDelete -> {
                                onDeletePostClick(lookingFor!!, i)
                            }
                            R.id.imgShare -> {
                                // Same share sheet as onShareAction, but without its analytics
                                // event.
                                activity?.shareContent(
                                    null,
                                    ShareSheetSource.LOOKING_FOR_POST_DETAILS,
                                    "text/plain", lookingFor!!.shareText,
                                    true,
                                    lookingFor.lookingType,
                                    lookingFor.userName,
                                    InAppRedirectionType.LOOKING_FOR.type
                                )
                            }
                            R.id.imgPlayer -> {
                                // Opens the author's mini profile, tagged with the looking-for
                                // source.
                                activity?.openMiniProfile(lookingFor!!.userId, MiniProfileSources.LOOKING_FOR.source)
                            }
                        }
                    }
                }
            }
        })

        // A chip tap toggles that option in the chip adapter, copies the chip selection into the
        // typeid filter model, and rebuilds filterQueryMap from all models. It then redraws the
        // menu badge and the location label and refetches page one as a filter request, so an
        // error shows the empty view instead of the cache.
        binding?.rvLookingTypeFilter?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                (adapter as ChipViewFilterAdapterKt<FilterModelV1.FilterOption>).onItemClick(i)
                filterList.firstOrNull { it.queryParam == "typeid" }?.let { typeModel ->
                    syncSelectedOptions(typeModel)
                }
                filterQueryMap = filterList.toQueryMap()
                activity?.invalidateOptionsMenu()
                setSpannedTextForFilter()
                getLookingFeedApi(null, null, true, true)
                try {
                    FirebaseHelper.getInstance(requireActivity()).logEvent("looking_list_filter", "post_type", adapter.data[i].text)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })


        // Guests get the login popup. Signed-in users open their own post list, and its result is
        // handled by intentPostAddUpdateResultLauncher.
        binding?.cardYou?.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                Utils.openGusetUserPopup(activity)
            } else {
                val intent = Intent(activity, MyLookingForPostListActivityKt::class.java)
                intentPostAddUpdateResultLauncher.launch(intent)
                Utils.activityChangeAnimationSlide(activity, true)
                try {
                    FirebaseHelper.getInstance(requireActivity()).logEvent("looking_for_my_active_posts_click")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Opens a new post form. The same listener is reached from the hint switcher, from the
        // empty view's button when no filter is set, and from onPostClick for owners of several
        // posts.
        binding?.cardPost?.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                Utils.openGusetUserPopup(activity)
            } else {
                val intent = Intent(activity, LookingForPostActivity::class.java)
                intentPostAddUpdateResultLauncher.launch(intent)
                Utils.activityChangeAnimationSlide(activity, true)
                try {
                    FirebaseHelper.getInstance(requireActivity()).logEvent("looking_for_click")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The underlined location label opens the filter sheet, or downloads filters first when
        // none are loaded.
        binding?.tvPostLocation?.setOnClickListener {
            onFilterClicked()
        }
        // The one button has three roles, chosen by the label that emptyViewVisibility wrote.
        // go_to_my_match opens nearby matches; otherwise, any selected filter option resets the
        // filters, and with none selected a new post is started. Because the choice compares
        // displayed text, emptyViewVisibility must have set the label first.
        binding?.viewEmpty?.btnAction?.setOnClickListener {
            if (binding?.viewEmpty?.btnAction?.text.toString() == getString(R.string.go_to_my_match)) {
                val intent = Intent(activity, ExploreHomeActivityKt::class.java)
                intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.MATCHES)
                intent.putExtra("extra_is_nearby", true)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            } else {
                if (filterList.sumOf { it.selectedOptions?.size ?: 0 } > 0) {
                    resetFilter()
                } else {
                    binding?.cardPost?.callOnClick()
                }
            }
        }
        // The empty view's image acts as the same button.
        binding?.viewEmpty?.ivImage?.setOnClickListener {
            binding?.viewEmpty?.btnAction?.callOnClick()

        }
        // Tapping the rotating hint behaves like the new-post card.
        binding?.textSwitchesStatement?.setOnClickListener {
            binding?.cardPost?.callOnClick()
        }

    }

    /**
     * Result of the edit screen: on RESULT_OK own posts are refetched with isRefresh true, which
     * in turn reloads the feed from page one.
     */
    val intentPostAddResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                getMyLookingFeedLimitedWithCount(true)
            }
        }

    /**
     * Result of the new-post and my-posts screens. A LookingPostAddPopUp parcel under
     * extra_post_add_response leads to showResponseAlert. Without one, the list only scrolls to
     * the top, which may start a refresh under the 10 s rule.
     */
    private val intentPostAddUpdateResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                if (data != null && data.hasExtra("extra_post_add_response")) {
                    // API 33 and later use the typed getParcelable. Older versions use the untyped
                    // call with a safe cast, which yields null for a parcel of another type, and
                    // that null takes the scroll-to-top branch.
                    val lookingPostAddPopUp: LookingPostAddPopUp? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.extras?.getParcelable("extra_post_add_response", LookingPostAddPopUp::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.extras?.getParcelable<Parcelable>("extra_post_add_response") as? LookingPostAddPopUp
                    }
                    if (lookingPostAddPopUp != null) {
                        showResponseAlert(lookingPostAddPopUp)
                    } else {
                        scrollToTop()
                    }
                } else {
                    scrollToTop()
                }
            }
        }

    /**
     * Has three outcomes. With GPS off, it opens the location settings and stops. With permission,
     * it shows a progress dialog and starts updates, which arrive in onLocationUpdate. Without
     * permission, it asks for it, and onRequestPermissionsResult calls back here when it is
     * granted.
     */
    private fun getCurrentLocation() {
        if (!requireActivity().isGpsEnabled()) {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            return
        } else if (hasLocationPermission()) {
            if (dialog != null && dialog!!.isShowing) {
                dialog?.dismiss()
            }
            dialog = Utils.showProgress(
                activity, getString(R.string.get_current_location),
                true
            )
            startLocationUpdates()
        } else requestPermission()
    }

    /**
     * Checks only ACCESS_FINE_LOCATION, the same permission that requestPermission asks for.
     */
    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Only the first fix is kept: a latitude or longitude of exactly 0.0 means "no location yet",
     * and later fixes are ignored once both are set. The coordinates are stored before geocoding,
     * so they stay in place even if the lookup below throws into the catch.
     */
    override fun onLocationUpdate(latitude: Double, longitude: Double) {
        super.onLocationUpdate(latitude, longitude)
        try {
            if (dialog != null && dialog!!.isShowing) {
                dialog?.dismiss()
            }
            Logger.d("Found location $latitude $longitude")
            if (this.latitude == 0.0 || this.longitude == 0.0) {
                this.latitude = latitude
                this.longitude = longitude
                // The first fix is also saved to preferences under key_eco_latitude and
                // key_eco_longitude.
                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putDouble("key_eco_latitude", latitude)
                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putDouble("key_eco_longitude", longitude)
                val gcd = Geocoder(requireActivity(), Locale.getDefault())
                if (isAdded) {
                    // getFromLocation is a blocking lookup that can throw IOException or return an
                    // empty or null list. Any exception skips to the catch, after the dialog was
                    // dismissed and the coordinates were stored.
                    val addresses: List<Address>? = gcd.getFromLocation(latitude, longitude, 1)
                    var address = ""
                    if (addresses != null && addresses.size > 0)
                        // The locality of the first address becomes the stored address text. It
                        // stays empty when the lookup returns nothing.
                        address = addresses[0].locality

                    var cityId = 0
                    if (addresses != null && addresses.isNotEmpty()) {
                        // The city id is resolved only when the first address has a first address
                        // line. Otherwise cityId stays 0 and is still saved to preferences, while
                        // filterQueryMap keeps its previous cityid.
                        if (!Utils.isEmptyString(addresses[0].getAddressLine(0))) {
                            cityId = NorviRex.database.getCityIdFromCity(addresses[0].locality)
                            // Puts the fix's city into the feed filter and marks the matching
                            // option in filterList, so the sheet, the badge and the label agree
                            // with the map.
                            filterQueryMap?.put("cityid", cityId.toString())
                            applyFilterSelections(filterList, filterQueryMap)
                        }
                    }
                    PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putInteger("key_eco_system_city_id", cityId)
                    PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putString("key_eco_system_address", address)
                    updateLookingFilterCount()
                    // Refetches page one as a filter request, now sending the stored coordinates.
                    getLookingFeedApi(null, null, true, true)
                    // Rebuilds the menu, which tints the location icon now that both coordinates
                    // are nonzero.
                    requireActivity().invalidateOptionsMenu()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure after the coordinates were stored still refetches the feed, so the new
            // coordinates reach the server.
            if (isAdded) getLookingFeedApi(null, null, true, true)
        }
    }

    private fun requestPermission() {
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSIONS_REQUEST)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked because a single permission is requested; a denial does
        // nothing.
        if (requestCode == PERMISSIONS_REQUEST && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getCurrentLocation()
        }
    }



    /**
     * Prepares the list view and seeds filterQueryMap before any request is made. typeid comes
     * from the launching intent, and cityid is set for signed-in users only. Guests get userCityId
     * from preferences but no cityid filter, which also affects the automatic empty-view click in
     * getLookingFeedApi.
     */
    private fun initData() {

        // An unfolded device gets a two-column staggered grid; any other device gets a single
        // vertical list.
        if (activity != null && isUnFold(requireActivity())) {
            binding?.rvDashboard?.layoutManager = WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        } else {
            binding?.rvDashboard?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
        binding?.rvDashboard?.setPadding(
            Utils.convertDp2Pixels(activity, 6), 0, Utils.convertDp2Pixels(activity, 6),
            Utils.convertDp2Pixels(activity, 4)
        )
        // Item animations are turned off here and again after each feed response, so replacing the
        // data does not animate rows.
        binding?.rvDashboard?.itemAnimator = null
        binding?.mSwipeRefreshLayout?.setOnRefreshListener(this)
        binding?.mSwipeRefreshLayout?.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent)
        binding?.mSwipeRefreshLayout?.visibility = View.VISIBLE
        binding?.tvWhatLookingFor?.text = getString(R.string.looking_for_lable)
        if (requireActivity().intent.hasExtra("looking_for_type_id")) {
            // getString with a default of an empty string, so an extra of another type puts an
            // empty typeid into the filter map.
            val id = requireActivity().intent?.extras?.getString("looking_for_type_id", "")
            id?.let { filterQueryMap?.put("typeid", it) }
        }
        if (!NorviRex.getApp().isGuestUser) {
            userCityId = NorviRex.getApp().currentUser.cityId
            filterQueryMap?.put("cityid", userCityId.toString())
        } else {
            userCityId = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getInteger("pref_city_id")
        }

    }

    /**
     * Guests only see a warning. Signed-in users have the tap logged with their user id and then
     * open the chat list.
     */
    private fun openChatConversations() {
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(activity, getString(R.string.please_login_msg))
        } else {
            try {
                FirebaseHelper.getInstance(activity).logEvent("chat_button_click", "userid", NorviRex.getApp().currentUser.userId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startActivity(Intent(activity, ChatUserModulesActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setHasOptionsMenu is called before super.onCreate so the fragment joins the host's menu
        // from its first build.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs on every invalidateOptionsMenu. It hides search, shows chat and location, tints the
     * location icon once a fix exists, and takes the filter item's action view to show a badge.
     * The badge counts selected options across all models: two cities and one type give 3.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home_seach_filter_white, menu)
        val mSearchMenuItem = menu.findItem(R.id.action_search)
        mSearchMenuItem.isVisible = false
        menu.findItem(R.id.action_chat_msg).isVisible = true
        menu.findItem(R.id.action_location).isVisible = true
        // Both coordinates must be nonzero, matching the "no fix yet" rule in onLocationUpdate.
        if (latitude != 0.0 && longitude != 0.0) {
            val item = menu.findItem(R.id.action_location)
            val drawableIcon = item.icon
            if (drawableIcon != null) {
                drawableIcon.setTint(ContextCompat.getColor(requireActivity(), R.color.colorAccent))
                item.icon = drawableIcon
            }
        }

        val itemFilter = menu.findItem(R.id.action_filter)
        filterView = itemFilter.actionView
        txtViewCountFilter = filterView?.findViewById(R.id.txtCount)
        filterView?.setOnClickListener {
            onFilterClicked()
        }
        // Counts selected options across all filter models; models with null selections count as
        // 0.
        var counter = 0
        filterList.forEach { counter += it.selectedOptions?.size ?: 0 }
        updateFilterCount(counter)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_chat_msg -> {
                openChatConversations()
            }

            R.id.action_location -> {
                getCurrentLocation()
                try {
                    FirebaseHelper.getInstance(requireActivity()).logEvent("looking_for_location_click")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLookingForBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Shows cached data whenever a feed is cached: own posts, then cached rows, then a banner, in
     * a new adapter. It is called with isError false when the view is created, and with the error
     * details after a failed feed request. Only when no feed is cached does it fall back to the
     * empty view, and only for errors. Cached filter JSON is applied only when a cached feed
     * exists.
     */
    fun setOldFeedData(code: Int, isError: Boolean, message: String?) {
        oldData = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("pref_looking_feed_data")
        oldFilterData = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("pref_looking_feed_filter_data_v1")
        if (!Utils.isEmptyString(oldData)) {
            try {
                val lookingForList = ArrayList<LookingFor>()
                lookingForList.addAll(lookingMyFeedList)
                val jsonArray = JSONArray(oldData)
                Logger.d("old data $jsonArray")
                for (pos in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(pos)
                    val lookingFor = LookingFor(jsonObject)
                    // Rows whose itemType is 0 are dropped here, just as in both network parsers.
                    if (lookingFor.itemType != 0)
                        lookingForList.add(lookingFor)
                }
                lookingForAdapter = LookingForAdapter(requireActivity(), R.layout.raw_my_looking_for, lookingForList)
                addBannerAds(lookingForList)
                binding?.rvDashboard?.adapter = lookingForAdapter
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            if (!Utils.isEmptyString(oldFilterData)) {
                // This parse sits outside the try, so malformed cached filter JSON throws
                // JSONException out of the method.
                val jsonArray = JSONArray(oldFilterData)
                Logger.d("getLookingFilterData: OLD  $jsonArray")
                handlerFilterDataResponse(jsonArray)
            }
        } else {
            if (isError) {
                emptyViewVisibility(isError, message, code)
            }
        }
    }

    /**
     * First step of every refresh. It loads up to a limited set of own posts with their total
     * count. It then calls getLookingFeedApi from page one when isRefresh is set, when no adapter
     * exists, or when the feed is empty. On error, own posts are cleared but the feed is still
     * requested, so a failure here does not block the main list.
     */
    fun getMyLookingFeedLimitedWithCount(isRefresh: Boolean) {
        ApiCallManager.enqueue(
            "getMyLookingFeedLimitedWithCount",
            NorviRex.apiClient.getMyLookingFeedLimitedWithCount(Utils.udid(activity), NorviRex.getApp().accessToken), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, result: BaseResponse?) {
                    if (error != null) {
                        Logger.d("getMyLookingFeedLimitedWithCount err " + error.toString())
                        lookingMyFeedList.clear()
                        // The error path passes isRefresh through, while the success path below
                        // always passes true.
                        if (isRefresh || lookingForAdapter == null || lookingFeedList.isEmpty()) {
                            getLookingFeedApi(null, null, isRefresh, false)
                        }
                    } else {
                        try {
                            val response = result?.jsonObject
                            lookingMyFeedList.clear()
                            Logger.d("getMyLookingFeedLimitedWithCount $response")
                            if (response != null) {
                                val posts = response.optJSONArray("posts")
                                if (posts != null && posts.length() > 0) {

                                    for (i in 0 until posts.length()) {
                                        val lookingFor = LookingFor(posts.getJSONObject(i))

                                        // The flag sends taps on these rows through the
                                        // multiple-posts rule in onPostClick.
                                        lookingFor.isMyPost = true

                                        if (lookingFor.itemType != 0) {
                                            lookingMyFeedList.add(lookingFor)
                                        }
                                    }
                                }
                            }
                            // The count comes from its own field, not from the number of posts
                            // returned, and is 0 when the response object is null. It also drives
                            // the header counter and setMultiplePosts.
                            myPostCount = response?.optInt("count") ?: 0
                            binding?.tvMyPostCount?.text = myPostCount.toString()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        if (isRefresh || lookingForAdapter == null || lookingFeedList.isEmpty()) {
                            getLookingFeedApi(null, null, true, false)
                        }
                    }
                }
            }
        )
    }

    /**
     * pageNo and requesttime are both null for page one; load-more passes the previous page's
     * nextPage and datetime. isRefresh replaces rows instead of appending them, and isForFilter
     * makes errors show the empty view instead of the cache. A new call never cancels an earlier
     * one, so the last response to arrive decides the rows.
     */
    fun getLookingFeedApi(pageNo: Long?, requesttime: Long?, isRefresh: Boolean, isForFilter: Boolean) {

        // The full progress bar appears only before the first response; later loads rely on the
        // swipe spinner or the load-more footer.
        if (baseResponse == null) {
            binding?.progressBar?.visibility = View.VISIBLE
        } else {
            binding?.progressBar?.visibility = View.GONE
        }
        // Blocks onLoadMoreRequested until this request's response has been handled.
        loadmore = false
        if (pageNo == null && requesttime == null && isRefresh) {
            scrollTop = false
        }
        loadingData = true

        // The flag after PAGINATION_SIZE is true only while no feed is cached. The coordinates are
        // 0.0 until a location fix arrives.
        ApiCallManager.enqueue(
            "getLookingForFeed",
            NorviRex.apiClient.getLookingForFeed(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                filterQueryMap,
                pageNo,
                requesttime,
                PAGINATION_SIZE,
                Utils.isEmptyString(oldData),
                "DNF",
                latitude,
                longitude
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, result: BaseResponse?) {
                    // Responses that arrive after the fragment is detached are dropped before any
                    // view or list is touched.
                    if (!isAdded) return
                    if (error != null) {
                        loadmore = true
                        loadingData = false
                        binding?.progressBar?.visibility = View.GONE
                        // Stops the load-more footer so it does not keep retrying after an error.
                        lookingForAdapter?.loadMoreEnd(true)
                        // An error on a later page, with rows already shown and no refresh, leaves
                        // the list as it is.
                        if (lookingFeedList.isEmpty() || isRefresh) {
                            binding?.mSwipeRefreshLayout?.isRefreshing = false
                            Logger.d("getLookingForFeed err " + error.message + " code " + error.code)
                            val cityid = filterQueryMap?.get("cityid")
                            val eventTypeId = filterQueryMap?.get("typeid")
                            val ballTypeId = filterQueryMap?.get("balltypeid")
                            // The empty view's button is clicked automatically only for a
                            // first-page request filtered by the user's own city with no type and
                            // no ball type, and only when the code is not 1998. That button then
                            // opens matches, resets filters or starts a post, according to its
                            // current label.
                            if (pageNo == null && cityid != null && cityid == userCityId.toString() && eventTypeId == null && ballTypeId == null && error.code != 1998) {
                                binding?.viewEmpty?.btnAction?.callOnClick()
                            } else if (isForFilter) {
                                // A request made for a filter shows the error text in the empty
                                // view, with the button label chosen by emptyViewVisibility.
                                emptyViewVisibility(true, error.message, error.code)
                            } else {
                                // Other errors fall back to the cached feed, and to the empty view
                                // only when nothing is cached.
                                setOldFeedData(error.code, true, error.message)
                            }
                        }
                    } else {
                        val lookingForList = ArrayList<LookingFor>()
                        try {
                            val response = result?.jsonArray
                            Logger.d("getLookingForFeed response " + response.toString())
                            if (response != null) {
                                for (pos in 0 until response.length()) {
                                    val jsonObject = response.getJSONObject(pos)
                                    val lookingFor = LookingFor(jsonObject)
                                    if (lookingFor.itemType != 0)
                                        lookingForList.add(lookingFor)
                                }
                            }
                            // First response: cache the raw page-one JSON for setOldFeedData,
                            // build the adapter over own posts plus server posts, attach
                            // load-more, and end load-more at once if the response carries no page
                            // information.
                            if (baseResponse == null) {
                                lookingFeedList.clear()
                                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putString("pref_looking_feed_data", response.toString())
                                baseResponse = result
                                lookingFeedList.addAll(lookingMyFeedList)
                                lookingFeedList.addAll(lookingForList)
                                lookingForAdapter = LookingForAdapter(requireActivity(), R.layout.raw_my_looking_for, lookingFeedList)
                                // Tells the adapter whether the user has more than one post;
                                // refreshes and appends set it again as well.
                                lookingForAdapter?.setMultiplePosts(myPostCount > 1)
                                lookingForAdapter?.setHasStableIds(true)
                                lookingForAdapter?.setEnableLoadMore(true)
                                addBannerAds()

                                binding?.rvDashboard?.adapter = lookingForAdapter
                                lookingForAdapter?.setOnLoadMoreListener(this@LookingForFragmentKt, binding?.rvDashboard)

                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    lookingForAdapter?.loadMoreEnd(true)
                                }
                                binding?.rvDashboard?.itemAnimator = null
                                animateFirstRaw()
                                // Signed-in users with no type filter are also checked for a
                                // relevant-post popup.
                                if (!NorviRex.getApp().isGuestUser) {
                                    val filterType = filterQueryMap?.get("typeid")
                                    if (Utils.isEmptyString(filterType)) {
                                        callRelevantPostData()
                                    }
                                }
                                // Also handles a deep link to one post, once the first page is in
                                // place.
                                openMyPost()
                            } else {
                                baseResponse = result
                                // A refresh rebuilds the rows in the same order as the first load
                                // (own posts, server posts, banner) and scrolls to the top.
                                if (isRefresh) {
                                    lookingForAdapter!!.data.clear()
                                    lookingForAdapter?.setMultiplePosts(myPostCount > 1)
                                    lookingFeedList.clear()
                                    lookingFeedList.addAll(lookingMyFeedList)
                                    lookingFeedList.addAll(lookingForList)
                                    addBannerAds()
                                    lookingForAdapter?.setNewData(lookingFeedList)
                                    lookingForAdapter?.setEnableLoadMore(true)
                                    // scrollToTop posts its refresh check; it starts another load
                                    // only if none started in the last 10 s and no request is
                                    // running when the check runs.
                                    scrollToTop()
                                } else {
                                    lookingForAdapter?.setMultiplePosts(myPostCount > 1)
                                    // A later page is appended without own posts or another
                                    // banner, and the footer returns to idle.
                                    lookingForAdapter?.addData(lookingForList)
                                    lookingForAdapter?.loadMoreComplete()
                                }
                                // Pagination ends when the page object reports nextPage as 0.
                                if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page != null && baseResponse!!.page.nextPage == 0L) {
                                    lookingForAdapter?.loadMoreEnd(true)
                                }
                                binding?.rvDashboard?.itemAnimator = null
                            }
                            // Clears both flags so the next refresh or page can start.
                            loadmore = true
                            loadingData = false
                            binding?.progressBar?.visibility = View.GONE
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            loadmore = true
                            loadingData = false
                            binding?.progressBar?.visibility = View.GONE
                            binding?.mSwipeRefreshLayout?.isRefreshing = false
                            activity?.let { showBottomErrorBar(it, getString(R.string.something_wrong)) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            loadmore = true
                            loadingData = false
                            binding?.progressBar?.visibility = View.GONE
                            binding?.mSwipeRefreshLayout?.isRefreshing = false
                            activity?.let { showBottomErrorBar(it, getString(R.string.something_wrong)) }
                        }
                        // Runs after success or parse failure alike, so the empty view follows
                        // whatever is in lookingFeedList at that point.
                        if (lookingFeedList.isEmpty()) {
                            emptyViewVisibility(true, getString(R.string.looking_for_blank_stat), 0)
                        } else
                            emptyViewVisibility(false, "", 0)

                        binding?.mSwipeRefreshLayout?.isRefreshing = false
                    }
                }
            }
        )
    }

    /**
     * Pushes the typeid model's options into the chips, so selections made in the sheet or by a
     * location fix show there as well.
     */
    private fun updateSlotsFilter() {
        val typeModel = filterList.firstOrNull { it.queryParam == "typeid" }
        chipViewFilterAdapter?.setNewData(typeModel?.orderedOptions)

    }

    /**
     * Downloads the filter models, caches their JSON and the download time (read by
     * initData(source) for its daily check), then applies them. On error only a message appears.
     * Even on success the sheet is not opened; the next filter tap opens it.
     */
    fun getLookingFilterData() {
        ApiCallManager.enqueue(
            "getLookingFilterData",
            NorviRex.apiClient.getLookingFilterData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, result: BaseResponse?) {
                    if (error != null) {
                        Logger.d("getLookingFilterData err $error")
                        activity?.let { showBottomErrorBar(it, error.message) }
                    } else {
                        try {
                            val response = result?.jsonArray
                            Logger.d("getLookingFilterData: $response")
                            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putString("pref_looking_feed_filter_data_v1", response.toString())
                            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putLong("pref_looking_feed_filter_time_v1", System.currentTimeMillis())
                            handlerFilterDataResponse(response)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        )
    }

    /**
     * Parses the array with the custom FilterModelV1Deserializer, then applies filterQueryMap to
     * the new models, so selections made earlier survive a fresh download. It also starts the hint
     * rotation and rebuilds the type chips from the typeid model's orderedOptions. A null array
     * changes nothing; an empty one empties filterList and skips the view updates.
     */
    fun handlerFilterDataResponse(response: JSONArray?) {
        if (response != null) {
            val gson = GsonBuilder()
                .registerTypeAdapter(FilterModelV1::class.java, FilterModelV1Deserializer()).create()

            val type = object : TypeToken<List<FilterModelV1>>() {}.type
            filterList = gson.fromJson(response.toString(), type) ?: emptyList()
            if (filterList.isNotEmpty()) {
                applyFilterSelections(filterList, filterQueryMap)
                val typeModel = filterList.firstOrNull { it.queryParam == "typeid" }
                if (tabListHints.isEmpty()) {
                    tabListHints = typeModel?.options?.mapNotNull { it.text } ?: emptyList()
                }
                startAnimation()
                chipViewFilterAdapter = ChipViewFilterAdapterKt(R.layout.raw_slots_time_filter, typeModel?.orderedOptions)
                binding?.rvLookingTypeFilter?.adapter = chipViewFilterAdapter
            }
        }
    }

    /**
     * Clears any pending rotation and, with two or more hints, schedules the next one in 3 s, so
     * repeated calls never stack. The text is set 1.2 s later on a separate Handler; that post is
     * checked against isAdded because onDestroyView clears only the field handler. The hint gets a
     * question mark appended and is read as HTML.
     */
    private fun startAnimationTextSwitching(string: String) {
        if (handler == null)
            handler = Handler()
        if (statementsCount > 1) {
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed(hintChangeRunnable, 3000)
        }
        Handler().postDelayed({
            if (isAdded)
                binding?.textSwitchesStatement?.setText(Html.fromHtml(string + "?", Html.FROM_HTML_MODE_COMPACT))
        }, 1200)
    }

    /**
     * Installs the view factory and the slide-up animations on the hint switcher, makes it
     * visible, and restarts from the first hint. statementsCount is fixed here from the current
     * hint list. Any exception from this setup is printed and leaves the switcher as it was.
     */
    private fun startAnimation() {
        try {
            binding?.textSwitchesStatement?.setFactory {
                val myText =
                    LayoutInflater.from(requireActivity()).inflate(R.layout.raw_text_view_item_hint_green_bold, null)
                return@setFactory myText
            }
            binding?.textSwitchesStatement?.inAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_up)
            binding?.textSwitchesStatement?.outAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_up_out)
            binding?.textSwitchesStatement?.visibility = View.VISIBLE

            currentIndex = 0
            statementsCount = tabListHints.size
            if (currentIndex < tabListHints.size) {
                startAnimationTextSwitching(tabListHints[currentIndex])
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests the next page only when no request is running, the previous one has finished, and
     * the last response reports a next page. Otherwise it ends the footer after 1.5 s, unless a
     * request has started in the meantime and cleared loadmore.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            val page = baseResponse!!.page
            getLookingFeedApi(page.nextPage, page.datetime, false, false)
        } else
            Handler().postDelayed({
                if (loadmore)
                    lookingForAdapter!!.loadMoreEnd(true)
            }, 1500)
    }

    /**
     * The first tap with no filters only downloads them; the sheet opens on a later tap. The tap
     * is logged either way.
     */
    fun onFilterClicked() {
        if (filterList.isEmpty()) {
            getLookingFilterData()
        } else {
            openFilterBottomSheet()
        }
        try {
            FirebaseHelper.getInstance(requireActivity()).logEvent("looking_for_main_filter")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The sheet gets filterList and returns a complete query map. That map replaces filterQueryMap
     * as a whole before the badge, label and chips are redrawn and page one is refetched as a
     * filter request.
     */
    private fun openFilterBottomSheet() {
        if (!isAdded) return
        val typeModel = filterList.firstOrNull { it.queryParam == "typeid" }
        Logger.d("type ----  $typeModel")
        val bottomSheet = FilterBottomSheetKt(
            getString(R.string.filter),
            FilterSourcesType.LOOKING_FOR,
            filterList,
            object : FilterSelectionListener {
                override fun onFiltersApplied(queryMap: MutableMap<String, String>) {
                    Logger.d("filter---- result ${queryMap.keys}")
                    Logger.d("filter---- result ${queryMap.entries}")
                    filterQueryMap = queryMap
                    updateLookingFilterCount()
                    getLookingFeedApi(null, null, true, true)
                }

            }
        )
        bottomSheet.show(childFragmentManager, bottomSheet.tag)
    }

    /**
     * Refreshes through getMyLookingFeedLimitedWithCount, which leads on to the feed. While
     * offline, during a running request, or within 10 s of the last refresh, it only stops the
     * spinner; offline also shows a message.
     */
    override fun onRefresh() {
        if (Utils.isNetworkAvailable(activity)) {
            if (!loadingData) {
                if (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= (10 * 1000)) {
                    lastRefreshTime = System.currentTimeMillis()
                    getMyLookingFeedLimitedWithCount(true)
                } else if (lastRefreshTime == 0L) {
                    lastRefreshTime = System.currentTimeMillis()
                    getMyLookingFeedLimitedWithCount(true)
                } else
                    binding?.mSwipeRefreshLayout?.isRefreshing = false
            } else
                binding?.mSwipeRefreshLayout?.isRefreshing = false
        } else {
            binding?.mSwipeRefreshLayout?.isRefreshing = false
            activity?.let { showBottomErrorBar(it, getString(R.string.alert_no_internet_found)) }
        }
    }

    /**
     * Order matters here: initData sets the layout manager and the starting filter, the listeners
     * are bound next, and the cached feed is shown last. Network loading is left to
     * initData(source).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
        setOldFeedData(0, false, "")
        // Keep a reference to the location menu item view once the toolbar is laid out
        val myToolbar: Toolbar? = requireActivity().findViewById(R.id.toolbar)
        if (myToolbar != null) {
            val vto: ViewTreeObserver? = myToolbar.viewTreeObserver
            // Runs on every global layout and records the view whose id is the location menu item.
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                for (i in 0 until myToolbar.childCount) {
                    val view: View = myToolbar.getChildAt(i)
                    if (view is ActionMenuView) {
                        for (j in 0 until view.childCount) {
                            val innerView: View = view.getChildAt(j)
                            if (innerView.id == R.id.action_location) {
                                locationView = innerView
                            }
                        }
                    }

                }
            }
            toolbarLayoutListener = listener
            vto?.addOnGlobalLayoutListener(listener)
        }
    }

    /**
     * Kept so onDestroyView can remove the listener from the activity's toolbar, which outlives
     * this fragment's view.
     */
    private var toolbarLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onDestroyView() {
        // Stops the hint rotation; the delayed text update that is still pending guards itself
        // with isAdded.
        handler?.removeCallbacksAndMessages(null)
        toolbarLayoutListener?.let { listener ->
            activity?.findViewById<Toolbar>(R.id.toolbar)?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        }
        toolbarLayoutListener = null
        super.onDestroyView()
    }

    /**
     * Raises a counter stored in preferences, up to a limit of 5. The counter rises only when the
     * adapter has rows and the first row already has a laid-out view.
     */
    fun animateFirstRaw() {
        val countPer = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getInteger(MiscStrings.firstRowAnimationCountKey)
        Logger.d("count >>  $countPer")
        if (countPer < 5) {
            try {
                if (lookingForAdapter != null && lookingFeedList.isNotEmpty()) {
                    val layoutManager = binding?.rvDashboard?.layoutManager
                    val view = layoutManager?.findViewByPosition(0)
                    if (layoutManager != null && view != null) {
                        val count = countPer + 1
                        PreferenceUtil.getInstance(
                            activity,
                            AppConstants.APP_PREF
                        ).putInteger(MiscStrings.firstRowAnimationCountKey, count)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * With status true, hides the list and shows the empty view with the message. The button's
     * label decides what its click listener does next. Code 1998 swaps in looking_server_down_msg,
     * hides the image and labels the button go_to_my_match. Any other code shows the image, and
     * the button reads reset_filter when any option is selected, or start_looking otherwise.
     */
    fun emptyViewVisibility(status: Boolean, error: String?, code: Int) {
        if (status) {
            binding?.mSwipeRefreshLayout?.visibility = View.GONE
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.tvDetail?.text = error
            binding?.viewEmpty?.tvTitle?.visibility = View.GONE
            binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
            if (code == 1998) {
                binding?.viewEmpty?.tvDetail?.text = getString(R.string.looking_server_down_msg)
                binding?.viewEmpty?.ivImage!!.visibility = View.GONE
                binding?.viewEmpty?.btnAction?.text = getString(R.string.go_to_my_match)
            } else {
                binding?.viewEmpty?.ivImage!!.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.looking_for_blanstate_icon)
                if (filterList.sumOf { it.selectedOptions?.size ?: 0 } > 0) {
                    binding?.viewEmpty?.btnAction?.text = getString(R.string.reset_filter)
                } else {
                    binding?.viewEmpty?.btnAction?.text = getString(R.string.start_looking)
                }
            }
        } else {
            binding?.viewEmpty?.root?.visibility = View.GONE
            binding?.mSwipeRefreshLayout?.visibility = View.VISIBLE
        }
    }


    /**
     * Joins the ids with commas and no spaces: [4, 9, 12] gives "4,9,12", and an empty list gives
     * an empty string.
     */
    fun getCityIds(list: List<Int>): String {
        val size = list.size
        var ids = ""
        for (i in 0 until size) {
            ids = if (i == 0) {
                list[i].toString()
            } else {
                ids + "," + list[i]
            }
        }
        return ids
    }

    /**
     * Logs the tap first. Guests then get the login popup, and the post's owner is sent to
     * openRelevantPost. Anyone else must accept the notes dialog (with asterisks removed) before
     * contactButtonClick runs; -1 and -2 are DialogInterface's positive and negative button ids.
     */
    fun onActionClick(lookingFor: LookingFor?) {

        try {
            FirebaseHelper.getInstance(requireActivity()).logEvent("looking_for_card_action", "activity type", "CTA", "postId", lookingFor?.feedId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.d("How " + lookingFor?.howToContact)
        if (NorviRex.getApp().isGuestUser) {
            Utils.openGusetUserPopup(activity)
        } else {
            if (lookingFor != null && lookingFor.userId == NorviRex.getApp().currentUser.userId) {
                openRelevantPost(lookingFor)
                return
            }
            if (lookingFor?.userId == NorviRex.getApp().currentUser.userId) {
                return
            }
            Utils.showAlert(
                activity,
                getString(R.string.important_notes),
                getString(R.string.looking_note).toString().replace("*", ""),
                getString(R.string.i_agree), getString(R.string.btn_cancel),
                DialogInterface.OnClickListener { dialog, which ->
                    if (which == -1) {
                        dialog.dismiss()
                        contactButtonClick(lookingFor!!)
                    } else if (which == -2) {
                        dialog.dismiss()
                    }
                },
                false
            )
        }
    }

    /**
     * Handles a deep link: when the host activity's intent carries looking_for_id, it fetches that
     * post and opens the details dialog. The position argument is the post's index among the
     * user's own posts, or -1 when it is not one of them. Fetch errors are ignored.
     */
    fun openMyPost() {
        if (requireActivity().intent != null && requireActivity().intent.hasExtra("looking_for_id")) {
            val lookingForId = requireActivity().intent?.extras?.getString("looking_for_id")
            Logger.d("here ---- $lookingForId")
            if (lookingForId != null) {
                getLookingForTypeById(requireActivity(), lookingForId, object : OnCallBackResponse {
                    override fun doOnSuccess(objects: Any?) {
                        val baseResponse = objects as BaseResponse
                        val jsonObject = baseResponse.jsonObject
                        val lookingFor = LookingFor(jsonObject)
                        Logger.d("jsonObject $jsonObject")
                        val fm = childFragmentManager
                        val moreInfoDialog = LookingMoreInfoDialogFragment.newInstance()
                        lookingFor.feedId = lookingForId
                        val args = Bundle()
                        args.putParcelable("extra_looking_data", lookingFor)
                        args.putInt("position", lookingMyFeedList.indexOf(lookingMyFeedList.firstOrNull { it.feedId == lookingForId }))
                        moreInfoDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        moreInfoDialog.arguments = args
                        moreInfoDialog.isCancelable = true
                        moreInfoDialog.show(fm, "fragment_alert")
                    }

                    override fun doOnError(`object`: Any?) {
                    }

                })
            }
        }
    }

    fun contactButtonClick(lookingFor: LookingFor) {
        // The contact mode is matched case-insensitively against "call", "whatsapp" and
        // "NORVIREX DM". A null mode throws here, and any other value only logs the event.
        if (lookingFor.howToContact!!.equals("call", true)) {
            try {
                // The country code and number are joined with nothing between them, so countryCode
                // 44 and number 123 dial tel:44123.
                val intent = Intent(Intent.ACTION_DIAL, (Uri.parse("tel:" + lookingFor.countryCode + lookingFor.mobileNumber)))
                // Starts the dialer as a new task. A device without a dialer ends in the catch,
                // which shows a not-supported message.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                activity?.let { showBottomErrorBar(it, getString(R.string.error_device_not_supported)) }
            }
        } else if (lookingFor.howToContact!!.equals("whatsapp", true)) {

            // A null or empty message text falls back to the default contact text for both the
            // whatsapp and the DM modes.
            if (lookingFor.contactMessageText == null || lookingFor.contactMessageText!!.isEmpty()) {
                Utils.startShareWhatsAppStatus(activity, getString(R.string.looking_for_contact_text), lookingFor.countryCode + lookingFor.mobileNumber)
            } else {
                Utils.startShareWhatsAppStatus(activity, lookingFor.contactMessageText, lookingFor.countryCode + lookingFor.mobileNumber)
            }
        } else if (lookingFor.howToContact!!.equals("NORVIREX DM", true)) {
            // Opens a direct chat with the author and passes the post id, type and opening message
            // as extras.
            startActivity(Intent(activity, ChatActivity::class.java).apply {
                putExtra("playerId", lookingFor.userId)
                putExtra("isFromSource", DMOpenSources.LOOKING_FOR.source)
                putExtra("extra_looking_post_id", lookingFor.feedId)
                putExtra("extra_dm_sub_type", lookingFor.type)
                if (lookingFor.contactMessageText == null || lookingFor.contactMessageText!!.isEmpty()) {
                    putExtra("extra_message", getString(R.string.looking_for_contact_text))
                } else {
                    putExtra("extra_message", lookingFor.contactMessageText)
                }
            })
        }
        // The contact event is logged after every mode, including values that matched no branch.
        try {
            FirebaseHelper.getInstance(requireActivity()).logEvent(
                "looking_for_card_contact", "contactMode", lookingFor.howToContact,
                "postId", lookingFor.feedId, "postType", lookingFor.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the config data on every tap and then shows the delete reasons sheet. On a config
     * error nothing is shown.
     */
    fun onDeletePostClick(lookingFor: LookingFor, position: Int) {
        getLookingForConfigData(requireActivity(), object : OnCallBackResponse {
            override fun doOnSuccess(objects: Any?) {
                // The close sheet hands the position back to onPostCloseOrDelete.
                CloseLookingPostBottomSheetKt.forReasons(objects as BaseResponse, lookingFor, "delete_reasons", getString(R.string.please_tell_us_why), "", "ACTION_DELETE", position)
                    .show(childFragmentManager, "fragment_alert")
            }

            override fun doOnError(`object`: Any?) {
            }
        })
    }

    /**
     * Clears every model, rebuilds the map from the cleared models, redraws the badge, label and
     * chips, and resets the chip adapter. It then refetches page one without the filter flag, so
     * an error falls back to the cached feed.
     */
    fun resetFilter() {
        filterList.resetAll()
        filterQueryMap = filterList.toQueryMap()
        updateLookingFilterCount()
        chipViewFilterAdapter?.reset()
        getLookingFeedApi(null, null, true, false)
    }

    /**
     * Redraws all rows first. A post with a tournament id above 0 opens that tournament's matches;
     * any other post opens the author's mini profile, which needs a non-null userId.
     */
    fun onProfileAction(lookingFor: LookingFor) {
        lookingForAdapter?.notifyDataSetChanged()
        if ((lookingFor.tournamentId ?: 0) > 0) {
            val intent = Intent(context, TournamentMatchesActivity::class.java)
            intent.putExtra("tournamentId", lookingFor.tournamentId)
            startActivity(intent)
        } else {
            Utils.openMiniProfile(requireActivity() as AppCompatActivity, lookingFor.userId!!, null, null)
        }
        try {
            FirebaseHelper.getInstance(requireActivity()).logEvent("looking_for_card_action", "activity type", "Profile")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Same share sheet as the card's share icon, followed by a share event.
     */
    fun onShareAction(lookingFor: LookingFor) {
        activity?.shareContent(
            null,
            ShareSheetSource.LOOKING_FOR_POST_DETAILS,
            "text/plain", lookingFor.shareText,
            true,
            lookingFor.lookingType,
            lookingFor.userName,
            InAppRedirectionType.LOOKING_FOR.type
        )
        try {
            FirebaseHelper.getInstance(requireActivity()).logEvent("looking_for_card_action", "activity type", "Share")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shown at most once: pref_get_my_relavent_post is set right after the alert appears, and
     * callRelevantPostData checks that flag before showing it. The positive button applies the
     * post's type as a feed filter.
     */
    fun showRelevantAlert(lookingPostAddPopUp: LookingPostAddPopUp) {
        Logger.d(lookingPostAddPopUp.cityId)
        if (lookingPostAddPopUp.isRelevant != null && lookingPostAddPopUp.isRelevant == 1) {
            Utils.showAlertCustomWithUrlImage(
                activity,
                lookingPostAddPopUp.icon,
                true,
                lookingPostAddPopUp.color,
                getString(R.string.hi_name, NorviRex.getApp().currentUser.name),
                lookingPostAddPopUp.message,
                lookingPostAddPopUp.primaryButtonText,
                lookingPostAddPopUp.secondaryButtonText,
                { view: View ->
                    if (view.id == R.id.btnPositive) {
                        showLookingRelevant(lookingPostAddPopUp)
                    }
                }
            )
            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("pref_get_my_relavent_post", true)
        }
    }

    fun showLookingRelevant(lookingPostAddPopUp: LookingPostAddPopUp) {
        applyFilterHere(lookingPostAddPopUp)
    }

    /**
     * Skipped when detached. Otherwise it sets typeid, marks the matching option, redraws the
     * counters and chips, and refetches page one as a filter request.
     */
    fun applyFilterHere(lookingPostAddPopUp: LookingPostAddPopUp?) {
        if (!isAdded) {
            return
        }
        filterQueryMap?.put("typeid", lookingPostAddPopUp?.typeId.toString())
        applyFilterSelections(filterList, filterQueryMap)
        updateLookingFilterCount()
        getLookingFeedApi(null, null, true, true)
    }

    /**
     * Calls the server unless both pref_get_my_relavent_post and pref_key_looking_filter_help are
     * true. Even when the call runs, the alert appears only while the first flag is false, so
     * after one display the request may still run but shows nothing.
     */
    fun callRelevantPostData() {
        if (!PreferenceUtil.getInstance(
                activity,
                AppConstants.APP_PREF
            ).getBoolean("pref_get_my_relavent_post", false) || !PreferenceUtil.getInstance(
                activity,
                AppConstants.APP_PREF
            ).getBoolean("pref_key_looking_filter_help", false)
        ) {
            ApiCallManager.enqueue(
                "getMyRelevantPostData",
                NorviRex.apiClient.getMyRelevantPostData(Utils.udid(activity), NorviRex.getApp().currentUser!!.accessToken),
                object : CallbackAdapter() {
                    override fun onApiResponse(error: ErrorResponse?, result: BaseResponse?) {
                        if (!isAdded) return
                        if (error != null) {
                            Logger.d("err $error")
                            return
                        }
                        try {
                            val response = result?.jsonObject
                            Logger.d("getMyRelevantPostData onApiResponse: $response")
                            if (response != null) {
                                // The whole response object is mapped onto LookingPostAddPopUp by
                                // Gson field names.
                                val lookingPostAddPopUp = Gson().fromJson(response.toString(), LookingPostAddPopUp::class.java)
                                if (!PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getBoolean("pref_get_my_relavent_post", false)) {
                                    if (lookingPostAddPopUp != null) {
                                        showRelevantAlert(lookingPostAddPopUp)
                                    }
                                }
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            return
                        }
                    }
                }
            )
        }
    }

    /**
     * Handles the result of a new post. cityId must be non-null, because it is read for logging
     * before anything else. A response that is not marked relevant shows its message in a success
     * bar and scrolls up. A relevant one shows a dialog: the negative button scrolls up, and the
     * positive button routes by post type as openRelevantPost does, then scrolls up.
     */
    fun showResponseAlert(lookingPostAddPopUp: LookingPostAddPopUp) {
        Logger.d(lookingPostAddPopUp.cityId)
        Logger.d("isRelevant " + lookingPostAddPopUp.cityId!!.size)
        if (lookingPostAddPopUp.isRelevant == null || lookingPostAddPopUp.isRelevant != 1) {
            lookingPostAddPopUp.message?.let {
                activity?.showBottomSuccessBar("", it)
            }
            scrollToTop()
        } else if (lookingPostAddPopUp.isRelevant == 1) {
            Utils.showAlertCustomWithImage(
                activity,
                R.drawable.modal_graphic,
                "",
                lookingPostAddPopUp.message,
                lookingPostAddPopUp.primaryButtonText,
                lookingPostAddPopUp.secondaryButtonText,
                { view: View ->
                    if (view.id == R.id.btnNegative) {
                        scrollToTop()
                    } else if (view.id == R.id.btnPositive) {
                        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("pref_kay_looking_my_post_enable_help", true)
                        // The same five types as in openRelevantPost open the relevant-posts list;
                        // groundId must be non-null there.
                        if (lookingPostAddPopUp.type.equals("team", true)
                            || lookingPostAddPopUp.type.equals("player", true)
                            || lookingPostAddPopUp.type.equals("match", true)
                            || lookingPostAddPopUp.type.equals("tournament", true)
                            || lookingPostAddPopUp.type.equals("teams_for_tournament", true)
                        ) {
                            val intent = Intent(activity, RelevantLookingForPostListActivityKt::class.java)
                            intent.putExtra("looking_for_id", lookingPostAddPopUp.postId)
                            intent.putExtra("city_id", getCityIds(lookingPostAddPopUp.cityId!!))
                            if (lookingPostAddPopUp.groundId!!.isEmpty()) {
                                intent.putExtra("extra_ground_id", "")
                            } else {
                                // Only the first ground id is passed; an empty list passes an
                                // empty string instead.
                                intent.putExtra("extra_ground_id", lookingPostAddPopUp.groundId!![0].toString())
                            }
                            intent.putExtra("extra_post_type", lookingPostAddPopUp.type)
                            startActivity(intent)
                        } else if (lookingPostAddPopUp.type.equals("ground", true) && lookingPostAddPopUp.isRedirectBmg == 1) {
                            startActivity(Intent(activity, BookAGroundListActivityKt::class.java).apply {
                                putExtra("isFromSource", "LOOKING_POST")
                                if (lookingPostAddPopUp.cityId != null && lookingPostAddPopUp.cityId!!.isNotEmpty())
                                    putExtra("city_id", lookingPostAddPopUp.cityId!![0])
                            })
                            Utils.activityChangeAnimationSlide(activity, true)
                        } else {
                            val intent = Intent(activity, EcosystemListingActivityKt::class.java)
                            intent.putExtra("ecosystemType", lookingPostAddPopUp.type)
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(activity, true)
                        }
                        scrollToTop()
                    }
                }
            )
        }
    }

    /**
     * Logs the tap, then routes by post type, case-insensitively. Five team, player, match and
     * tournament types open the relevant-posts list with the post's cities joined by commas and
     * its first ground; cityId and groundId must be non-null there. Ground posts with
     * isRedirectBmg 1 open ground booking with the first city, if any. Every other type opens the
     * ecosystem listing for that type.
     */
    fun openRelevantPost(lookingFor: LookingFor) {
        try {
            FirebaseHelper.getInstance(requireActivity()).logEvent("looking_show_relevant", "post_type", lookingFor.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (lookingFor.type.equals("team", true)
            || lookingFor.type.equals("player", true)
            || lookingFor.type.equals("match", true)
            || lookingFor.type.equals("tournament", true)
            || lookingFor.type.equals("teams_for_tournament", true)
        ) {
            val intent = Intent(activity, RelevantLookingForPostListActivityKt::class.java)
            intent.putExtra("city_id", getCityIds(lookingFor.cityId!!))
            intent.putExtra("looking_for_id", lookingFor.feedId)
            intent.putExtra("nofify_for_relevant_post", lookingFor.isNotifyForRelevant)

            if (lookingFor.groundId!!.isEmpty()) {
                intent.putExtra("extra_ground_id", "")
            } else {
                intent.putExtra("extra_ground_id", lookingFor.groundId!![0].toString())
            }
            intent.putExtra("extra_post_type", lookingFor.type)
            startActivity(intent)
        } else if (lookingFor.type.equals("ground", true) && lookingFor.isRedirectBmg == 1) {
            startActivity(Intent(activity, BookAGroundListActivityKt::class.java).apply {
                putExtra("isFromSource", "LOOKING_POST")
                if (lookingFor.cityId != null && lookingFor.cityId!!.isNotEmpty())
                    putExtra("city_id", lookingFor.cityId!![0])
            })
            Utils.activityChangeAnimationSlide(activity, true)
        } else {
            val intent = Intent(activity, EcosystemListingActivityKt::class.java)
            intent.putExtra("ecosystemType", lookingFor.type)
            startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)
        }
    }

    /**
     * Loads the config data on every tap and then shows the close sheet with both prompts. On a
     * config error nothing is shown.
     */
    fun onClosePostClick(lookingFor: LookingFor, position: Int) {
        getLookingForConfigData(requireActivity(), object : OnCallBackResponse {
            override fun doOnSuccess(objects: Any?) {
                // The close sheet hands the position back to onPostCloseOrDelete.
                CloseLookingPostBottomSheetKt.forReasons(objects as BaseResponse, lookingFor, "close_reasons", getString(R.string.close_post), getString(R.string.from_where_did_you_find_it), "ACTION_CLOSE", position)
                    .show(childFragmentManager, "fragment_alert")
            }

            override fun doOnError(`object`: Any?) {
            }
        })
    }

    /**
     * Guests get the login popup. An own post, when the user has more than one, redirects to the
     * my-posts list through cardYou's listener. Otherwise the post is fetched by id and, on
     * success, the details dialog opens with the card's own LookingFor and its adapter position.
     * Fetch errors are ignored.
     */
    fun onPostClick(lookingFor: LookingFor, position: Int) {
        if (NorviRex.getApp().isGuestUser) {
            Utils.openGusetUserPopup(activity)
        } else {
            if (lookingFor.isMyPost && myPostCount > 1) {
                binding?.cardYou?.callOnClick()
            } else {
                lookingFor.feedId?.let {
                    getLookingForTypeById(requireActivity(), it, object : OnCallBackResponse {
                        override fun doOnSuccess(objects: Any?) {
                            val moreInfoDialog = LookingMoreInfoDialogFragment.newInstance()
                            val args = Bundle()
                            args.putParcelable("extra_looking_data", lookingFor)
                            args.putInt("position", position)
                            moreInfoDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                            moreInfoDialog.arguments = args
                            moreInfoDialog.isCancelable = true
                            moreInfoDialog.show(childFragmentManager, "fragment_alert")
                        }

                        override fun doOnError(`object`: Any?) {
                        }
                    })
                }
            }
        }
    }

    /**
     * Removes the row when the position is below the row count: position 3 with 5 rows removes the
     * fourth. When the last row goes, no removal is signalled. Own posts are then refetched with
     * isRefresh true, which rebuilds the whole list in any case.
     */
    fun onPostCloseOrDelete(position: Int?) {
        if (lookingForAdapter != null && lookingForAdapter?.data?.size ?: 0 > position ?: -1) {
            lookingForAdapter?.data?.removeAt(position!!)
            val size = lookingForAdapter?.data?.size ?: 0
            if (size > 0)
                lookingForAdapter?.notifyItemRemoved(position!!)
        }
        getMyLookingFeedLimitedWithCount(true)
    }

    /**
     * Jumps to the first row and then, on the refresh layout's next message-loop pass, starts a
     * refresh with the spinner showing. The same 10 s rule as onRefresh applies, and nothing
     * starts while a feed request is running.
     */
    fun scrollToTop() {
        binding?.let {
            scrollTop = true
            it.rvDashboard.scrollToPosition(0)
            it.mSwipeRefreshLayout.post(Runnable {
                if (!loadingData) {
                    if (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= (10 * 1000)) {
                        it.mSwipeRefreshLayout.isRefreshing = true
                        lastRefreshTime = System.currentTimeMillis()
                        getMyLookingFeedLimitedWithCount(true)
                    } else if (lastRefreshTime == 0L) {
                        it.mSwipeRefreshLayout.isRefreshing = true
                        lastRefreshTime = System.currentTimeMillis()
                        getMyLookingFeedLimitedWithCount(true)
                    }
                }
            })
        }
    }

    /**
     * Underlines the location label and writes the city summary from getCityString into it.
     */
    fun setSpannedTextForFilter() {
        binding?.tvPostLocation?.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        binding?.tvPostLocation?.text = getCityString()
    }

    /**
     * Builds the location label: the first city's name from the local database, plus a count of
     * the other selected options. cityid "4,9" with three options selected gives "<city 4> + 2
     * more"; no cityid with two selections gives location_in_square + 2 more. The first id must be
     * numeric.
     */
    @Suppress("NAME_SHADOWING")
    fun getCityString(): String {
        val cityString = filterQueryMap?.get("cityid")?.let { cityId ->
            val cityId = cityId.split(",")
            if (cityId.isNotEmpty()) {
                NorviRex.getApp().database.getCityFromId(cityId[0].toInt())
            } else ""
        } ?: run { "" }
        val count = filterList.sumOf { it.selectedOptions?.size ?: 0 }
        return if (cityString.isBlank()) {
            StringBuilder().apply {
                append(getString(R.string.location_in_square))
                if (count > 0) append(" + $count more")
            }.toString()
        } else {
            StringBuilder().apply {
                append(cityString)
                if (count > 1) append(" + ${count - 1} more")
            }.toString()
        }
    }

    /**
     * Keeps the three filter displays in step: the menu badge, rebuilt by onCreateOptionsMenu, the
     * location label, and the type chips.
     */
    fun updateLookingFilterCount() {
        activity?.invalidateOptionsMenu()
        setSpannedTextForFilter()
        updateSlotsFilter()
    }

    /**
     * Does nothing until the menu has created the filter badge. A count of 0 hides the badge, and
     * any other count shows the number.
     */
    fun updateFilterCount(count: Int) {
        val countView = txtViewCountFilter
        if (countView != null) {
            activity?.runOnUiThread {
                countView.visibility = if (count == 0) View.GONE else View.VISIBLE
                countView.text = if (count > 0) count.toString() else ""
            }
        }
    }

    override fun onFoldStateChanged(state: FoldingFeature.State?) {
        super.onFoldStateChanged(state)
        // Only the flat state switches the list to two columns.
        if (state == FoldingFeature.State.FLAT) {
            binding?.rvDashboard?.layoutManager = WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }
    }

    fun initAd() {
        // The bottom sticky banner is shown only inside ExploreHomeActivityKt, with the view bound
        // and ads allowed, using the looking_for_bottom_sticky placement from the local database.
        if (binding != null && requireActivity() is ExploreHomeActivityKt && checkAllowToDisplayAds()) {
            val adsManager = activity?.let { AdsManager(it) }
            var placementConfig = NorviRex.getApp().database.getAdPlacementConfig("looking_for_bottom_sticky")
            adsManager?.showBannerAds(binding!!.adView.root, placementConfig, null)
        }
    }

    /**
     * Starts loading, apart from the no-argument initData that onViewCreated uses to set up views.
     * It begins the own-posts and feed chain, redraws the filter displays, refreshes filter data
     * when it is older than the last-download time allows or not cached, shows the bottom ad, and
     * logs the visit with the source and user id ("0" for guests).
     */
    fun initData(source: String?) {
        getMyLookingFeedLimitedWithCount(true)
        updateLookingFilterCount()
        // Filter data is refetched once a day or when nothing is cached
        if (System.currentTimeMillis() > PreferenceUtil.getInstance(
                activity,
                AppConstants.APP_PREF
            ).getLong("pref_looking_feed_filter_time_v1", 0) + 86400000
            || Utils.isEmptyString(oldFilterData)
        ) {
            getLookingFilterData()
        }
        initAd()
        try {
            FirebaseHelper.getInstance(requireActivity()).logEvent("looking_for_visit", "source", source, "userId",
                if (NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser == null) "0" else NorviRex.getApp().currentUser.userId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
