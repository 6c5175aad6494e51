/*
 * Fills one shared "about" layout for several kinds of service profile. Each of the four About
 * setters puts its own content into the same labels: tvTitleDOB as a heading, tvMatches as its
 * value, and tvExperience and tvCharges. The binding exists only between onCreateView and
 * onDestroyView, so the host must call the setters after the view is created. setServiceAbout also
 * stores serviceType and serviceId, which the past-ranking request sends later. For officials, a
 * tap on a ranking card either requests past rankings, whose reply opens a bottom sheet that can
 * be shared as a branded image, or requests calculation info, whose reply opens an info sheet.
 */
package com.norvirex.norvirex.booking

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Base64
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentServiceAboutBinding
import com.norvirex.norvirex.model.OtherServiceProviderModel
import com.norvirex.norvirex.model.StreamProviderModel
import com.norvirex.norvirex.model.TitleValueModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.orhanobut.logger.Logger

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Loads nothing itself in onViewCreated; all content arrives from the host through the public
 * setters, which it may call more than once.
 */
class ServiceAboutFragmentKt : Fragment() {
    /**
     * Written only by setServiceAbout and read by getPastRankingForOfficialsApi through
     * toString(), so a null is sent as the text "null".
     */
    private var serviceType: String? = null
    private var serviceId: Int? = null
    /**
     * Nullable so the view tree is not held after onDestroyView; every use goes through ?. or let,
     * so a setter called without a view changes no views.
     */
    private var binding: FragmentServiceAboutBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentServiceAboutBinding.inflate(inflater, container, false)

        // binding was assigned just above, so the let branch returns the root; the trailing null
        // only satisfies the nullable return type.
        binding?.let {
            return it.root
        }
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed views be collected while the fragment instance
        // lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    // Role ids: 1 = umpire, 2 = scorer, 3 = commentator
    fun setServiceAbout(
        jsonObject: JSONObject,
        serviceRoleId: Int?,
        serviceType: String?,
        serviceId: Int?
    ) {
        // Kept for the past-ranking request, which runs later when consLayPastRanking is tapped.
        this.serviceType = serviceType
        this.serviceId = serviceId
        // Only scorers have a last scoring date; the date is reformatted from a timestamp pattern
        // to day-month-year. The row's visibility is left untouched when the date is empty or the
        // role is another one.
        if (serviceRoleId == 2) {
            if (!Utils.isEmptyString(jsonObject.optString("scoring_last_date"))) {
                binding?.latDateScoring?.visibility = View.VISIBLE
                binding?.tvLastDateScoring?.text =
                    Utils.changeDateformate(
                        jsonObject.optString("scoring_last_date"),
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "dd-MM-yyyy"
                    )
            }
        }
        // Officials never show the location row, unlike the other setters, which fill tvLocation.
        binding?.layoutLocation?.visibility = View.GONE
        // optString returns an empty string for a missing key, so an absent count shows "-".
        if (Utils.isEmptyString(jsonObject.optString("matches_count"))) {
            binding?.tvMatches?.text = "-"
        } else {
            binding?.tvMatches?.text = jsonObject.optString("matches_count")
        }
        // The ranking cards and all their listeners exist only for the three role ids above; any
        // other id leaves the cards as the layout defines them.
        if (serviceRoleId == 1 || serviceRoleId == 2 || serviceRoleId == 3) {
            binding?.cardAllTimeRanking?.visibility = View.VISIBLE
            binding?.cardCurrentTimeRanking?.visibility = View.VISIBLE
            // Each tap starts a fresh request with its own progress dialog; the analytics call is
            // wrapped so a logging failure cannot stop the tap.
            binding?.consLayPastRanking?.setOnClickListener {
                getPastRankingForOfficialsApi()

                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent("Officials_profile_new", "source", "Past rankings list click")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // All four location and ranking-type labels open the host's filter screen, but only
            // when the fragment sits in a ServicesProfileActivity; in any other host the tap does
            // nothing.
            binding?.tvAllTimeLocation?.setOnClickListener {
                if (activity is ServicesProfileActivity) {
                    (activity as ServicesProfileActivity).onFilterActivity()
                }
            }
            binding?.tvMonthLocation?.setOnClickListener {
                if (activity is ServicesProfileActivity) {
                    (activity as ServicesProfileActivity).onFilterActivity()
                }
            }
            binding?.tvAllTimeRankingType?.setOnClickListener {
                if (activity is ServicesProfileActivity) {
                    (activity as ServicesProfileActivity).onFilterActivity()
                }
            }
            binding?.tvCurrentTimeRankingType?.setOnClickListener {
                if (activity is ServicesProfileActivity) {
                    (activity as ServicesProfileActivity).onFilterActivity()
                }
            }

            // Maps the role id to the uppercase role name the calculation-info endpoint takes. The
            // empty fallback cannot be reached here because this code runs only inside the 1/2/3
            // check.
            binding?.ivInfoRank?.setOnClickListener {
                getCalculationInfoForOfficalsLeaderBoardApi(
                    when (serviceRoleId) {
                        1 -> {
                            "UMPIRE"
                        }

                        2 -> {
                            "SCORER"
                        }

                        3 -> {
                            "COMMENTATOR"
                        }

                        else -> {
                            ""
                        }
                    }
                )
            }
        }
        // tvTitleDOB is reused as the heading above tvMatches; an unknown role falls back to the
        // generic matches title.
        binding?.tvTitleDOB?.text =
            getString(
                when (serviceRoleId) {
                    1 -> {
                        R.string.matches_umpired
                    }

                    2 -> {
                        R.string.matches_scored
                    }

                    3 -> {
                        R.string.matches_commentated
                    }

                    else -> {
                        R.string.tab_title_matches
                    }
                }
            )

        // Lowercase role name used for the details title and the warning message; an empty string
        // marks an unknown role.
        val role = when (serviceRoleId) {
            1 -> {
                "umpire"
            }

            2 -> {
                "scorer"
            }

            3 -> {
                "commentator"
            }

            else -> {
                ""
            }
        }

        if (role.isNotEmpty()) {
            binding?.lnrDetailsTitle?.visibility = View.VISIBLE
            // Capitalises the first letter: "scorer" becomes "Scorer", because the first match of
            // 's' is at index 0, so only that character is replaced.
            binding?.tvTitleDetails?.text =
                getString(R.string.title_details, role.replaceFirst(
                    role.first().toString(),
                    role.first().toString().uppercase(Locale.ROOT),
                    ignoreCase = true
                )
                )
        } else {
            binding?.lnrDetailsTitle?.visibility = View.GONE
        }

        // Same condition as the check above. For an unknown role tvInfoMsg keeps whatever
        // visibility and text it already had.
        if (!Utils.isEmptyString(role)) {
            binding?.tvInfoMsg?.visibility = View.VISIBLE
            binding?.tvInfoMsg?.text =
                getString(R.string.ecosystem_warning_info_msg, role)
        }

        // A value of "5" shows as "5" followed by a space and the localised years suffix; a
        // missing value shows "-".
        if (!Utils.isEmptyString(jsonObject.optString("experience"))) {
            binding?.tvExperience?.text = jsonObject.optString("experience") + " " + getString(R.string.yrs)
        } else {
            binding?.tvExperience?.text = "-"
        }

        if (!Utils.isEmptyString(jsonObject.optString("price"))) {
            // The price is shown after the currency string with no separator, exactly as the
            // server sent it.
            binding?.tvCharges?.text = getString(R.string.rupees) + jsonObject.optString("price")
        } else {
            binding?.tvCharges?.text = "-"
        }
    }

    /**
     * Shows a live-stream provider's city, streamed-video count, HTML "about" text, price and
     * social links; does nothing when there is no view.
     */
    fun setLiveStreamProviderAbout(streamProviderModel: StreamProviderModel) {
        binding?.let {
            if (Utils.isEmptyString(streamProviderModel.cityName)) {
                binding?.tvLocation?.text = "-"
            } else {
                binding?.tvLocation?.text = streamProviderModel.cityName
            }
            binding?.tvTitleDOB?.text = getString(R.string.streamed_videos)
            if (Utils.isEmptyString(streamProviderModel.matchCount)) {
                binding?.tvMatches?.text = "-"
            } else {
                // Both counts are turned into strings and placed in the streamed_videos_count
                // format.
                binding?.tvMatches?.text =
                    getString(R.string.streamed_videos_count, streamProviderModel.streamedMatchesCount.toString(), streamProviderModel.matchesCount.toString())
            }

            // Exactly one of tvExperience and the WebView is used: "-" in the text view when there
            // is no about text, otherwise the HTML in the WebView with the text view hidden.
            if (Utils.isEmptyString(streamProviderModel.aboutUs)) {
                binding?.tvExperience?.text = "-"
                binding?.webViewAbout?.visibility = View.GONE
            } else {
                binding?.webViewAbout?.visibility = View.VISIBLE
                binding?.tvExperience?.visibility = View.GONE
                // Pinch zoom stays on without on-screen zoom buttons, and the vertical scrollbar
                // is hidden.
                binding?.webViewAbout?.settings?.setBuiltInZoomControls(true)
                binding?.webViewAbout?.settings?.setDisplayZoomControls(false)
                binding?.webViewAbout?.isScrollbarFadingEnabled = true
                binding?.webViewAbout?.isVerticalScrollBarEnabled = false

                // Base64 keeps loadData from reading characters such as '#' or '%' in the HTML as
                // URL syntax; toByteArray encodes as UTF-8, which matches the charset named in the
                // MIME type.
                val data =
                    Base64.encodeToString(streamProviderModel.aboutUs?.toByteArray(), Base64.DEFAULT)
                binding?.webViewAbout?.loadData(data, "text/html; charset=UTF-8", "base64")
            }

            binding?.tvTitleExperience?.text = getString(R.string.more_details)

            if (Utils.isEmptyString(streamProviderModel.price)) {
                binding?.tvCharges?.text = "-"
            } else {
                binding?.tvCharges?.text = streamProviderModel.price
            }

            // Each icon is shown only for a non-blank link, so a null or whitespace-only link
            // hides it. The click listeners are set either way, and a hidden icon cannot be
            // tapped.
            binding?.lnrLinks?.visibility = View.VISIBLE
            binding?.ivFacebook?.visibility =
                if (streamProviderModel.facebookLink?.isNotBlank() == true) View.VISIBLE else View.GONE
            binding?.ivYoutube?.visibility =
                if (streamProviderModel.youtubeLink?.isNotBlank() == true) View.VISIBLE else View.GONE

            binding?.ivYoutube?.setOnClickListener {
                Utils.openDefaultAppBrowser(activity, streamProviderModel.youtubeLink)
            }
            binding?.ivFacebook?.setOnClickListener {
                Utils.openDefaultAppBrowser(activity, streamProviderModel.facebookLink)
            }
        }
    }

    /**
     * Organizer profile: cities go in the location field, the tournament count under a tournaments
     * heading, and the description as plain text under "more details". The batting-style row is
     * hidden.
     */
    fun setOrganizerAbout(jsonObject: JSONObject) {
        binding?.let {
            if (Utils.isEmptyString(jsonObject.optString("cities"))) {
                binding?.tvLocation?.text = "-"
            } else {
                binding?.tvLocation?.text = jsonObject.optString("cities")
            }
            if (Utils.isEmptyString(jsonObject.optString("total_tournaments"))) {
                binding?.tvMatches?.text = "-"
            } else {
                binding?.tvMatches?.text = jsonObject.optString("total_tournaments")
            }
            binding?.tvTitleDOB?.text = getString(R.string.tournaments_organised)
            if (Utils.isEmptyString(jsonObject.optString("description"))) {
                binding?.tvExperience?.text = "-"
            } else {
                binding?.tvExperience?.text = jsonObject.optString("description")
            }
            binding?.tvTitleExperience?.text = getString(R.string.more_details)

            binding?.layoutBattingStyle?.visibility = View.GONE
        }
    }

    /**
     * Other providers show their address under a literal "Address" heading in place of a count.
     * Their about text uses the same HTML WebView path as stream providers.
     */
    fun setOtherServiceProviderAbout(otherServiceProviderModel: OtherServiceProviderModel) {
        binding?.let {
            if (Utils.isEmptyString(otherServiceProviderModel.cityName)) {
                binding?.tvLocation?.text = "-"
            } else {
                binding?.tvLocation?.text = otherServiceProviderModel.cityName
            }
            binding?.tvTitleDOB?.text = "Address"
            if (Utils.isEmptyString(otherServiceProviderModel.address)) {
                binding?.tvMatches?.text = "-"
            } else {
                binding?.tvMatches?.text = otherServiceProviderModel.address
            }

            if (Utils.isEmptyString(otherServiceProviderModel.aboutUs)) {
                binding?.tvExperience?.text = "-"
                binding?.webViewAbout?.visibility = View.GONE
            } else {
                binding?.webViewAbout?.visibility = View.VISIBLE
                binding?.tvExperience?.visibility = View.GONE
                binding?.webViewAbout?.settings?.setBuiltInZoomControls(true)
                binding?.webViewAbout?.settings?.setDisplayZoomControls(false)
                binding?.webViewAbout?.isScrollbarFadingEnabled = true
                binding?.webViewAbout?.isVerticalScrollBarEnabled = false

                val data =
                    Base64.encodeToString(otherServiceProviderModel.aboutUs?.toByteArray(), Base64.DEFAULT)
                binding?.webViewAbout?.loadData(data, "text/html; charset=UTF-8", "base64")
            }

            binding?.tvTitleExperience?.text = getString(R.string.more_details)
            binding?.layoutBattingStyle?.visibility = View.GONE

            binding?.lnrLinks?.visibility = View.VISIBLE
            binding?.ivFacebook?.visibility =
                if (otherServiceProviderModel.facebookLink?.isNotBlank() == true) View.VISIBLE else View.GONE
            binding?.ivYoutube?.visibility =
                if (otherServiceProviderModel.youtubeLink?.isNotBlank() == true) View.VISIBLE else View.GONE

            binding?.ivYoutube?.setOnClickListener {
                Utils.openDefaultAppBrowser(activity, otherServiceProviderModel.youtubeLink)
            }
            binding?.ivFacebook?.setOnClickListener {
                Utils.openDefaultAppBrowser(activity, otherServiceProviderModel.facebookLink)
            }
        }
    }

    /**
     * Fills both ranking cards. Dashes in the header become spaces, and the same highlights text
     * goes on both location labels.
     */
    fun setUpRankingData(currentData: JSONObject, pastData: JSONObject, highlightsData: String) {
        binding?.let {
            it.txtTitleCurrentRank.text = currentData.optString("header").replace("-", " ")
            it.tvAllTimeLocation.text = highlightsData
            it.tvMonthLocation.text = highlightsData
            // A rank of 12 reads "#12 in", followed by leaderboard_info with its parentheses
            // removed, so "(Umpires)" shows as "Umpires".
            it.tvCurrentTimeRanking.text = "#" + currentData.optString("rank") + " in"
            it.tvCurrentTimeRankingType.text = currentData.optString("leaderboard_info").replace("(", "").replace(")", "")

            it.tvAllTimeRanking.text = "#" + pastData.optString("rank") + " in"
            it.tvAllTimeRankingType.text = pastData.optString("leaderboard_info").replace("(", "").replace(")", "")

        }
    }

    /**
     * Builds and shows the past-ranking sheet from the response body. The whole build is in one
     * try, so a missing view, a failed cast or a bad field logs a stack trace and shows no sheet.
     */
    private fun openPastRankingSheet(data: JSONObject) {
        try {
            val layoutInflater = LayoutInflater.from(requireContext())
            val addBidBottomSheet =
                BottomSheetDialog(ContextThemeWrapper(requireContext(), R.style.BottomSheetDialog))
            val bottomSheetView: View =
                layoutInflater.inflate(R.layout.bottom_past_ranking_sheet_dialog, null)
            addBidBottomSheet.setContentView(bottomSheetView)
            addBidBottomSheet.setCancelable(true)
            // design_bottom_sheet is the Material dialog's sheet container; setting it to expanded
            // opens the sheet at full height at once.
            val bottomSheet = addBidBottomSheet.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }

            val txtTitle = bottomSheetView.findViewById(R.id.txtTitle) as com.norvirex.android.view.TextView
            val ivProfile = bottomSheetView.findViewById(R.id.ivProfile) as ImageView
            val ivLogo = bottomSheetView.findViewById(R.id.ivLogo) as ImageView
            val txtName = bottomSheetView.findViewById(R.id.txtName) as com.norvirex.android.view.TextView
            val txtType = bottomSheetView.findViewById(R.id.txtType) as com.norvirex.android.view.TextView
            val txtRank = bottomSheetView.findViewById(R.id.txtRank) as com.norvirex.android.view.TextView
            val txtLocation = bottomSheetView.findViewById(R.id.txtLocation) as com.norvirex.android.view.TextView
            val rvRanking = bottomSheetView.findViewById(R.id.rvRanking) as RecyclerView
            val btnAction = bottomSheetView.findViewById(R.id.btnAction) as Button
            val ivShare = bottomSheetView.findViewById(R.id.ivShare) as ImageView
            val btnCancel = bottomSheetView.findViewById(R.id.btnCancel) as Button
            val consLayInfo =
                bottomSheetView.findViewById(R.id.consLayInfo) as ConstraintLayout
            val linearLayoutButton =
                bottomSheetView.findViewById(R.id.linearLayoutButton) as LinearLayout
            // The info block and button row stay hidden in the normal view; the share handler
            // shows the info block only while the image is captured.
            consLayInfo.visibility = View.GONE
            linearLayoutButton.visibility = View.GONE

            txtTitle.text = data.optString("header")
            Utils.setImageFromUrl(
                requireContext(),
                data.optString("profile_photo"),
                ivProfile,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "user_profile/"
            )
            txtName.text = data.optString("name")
            txtType.text = data.optString("type")
            txtRank.text = "Current Rank: " + data.optString("current_rank")
            txtLocation.text =
                data.optString("city_name") + " | " + data.optString("match_type")
            // The logo is loaded now but hidden, so it appears only in the shared image, when the
            // share handler makes it visible.
            Utils.setImageFromUri(
                requireContext(),
                Uri.parse(data.optString("logo")),
                ivLogo,
                true,
                false
            )
            ivLogo.visibility = View.GONE

            val shareText = data.optString("share_text")

            // The adapter is attached before the list is filled, so notifyDataSetChanged after the
            // loop is what makes the rows appear.
            val list = ArrayList<TitleValueModel>()
            val adapter = PastRankingOfficialsAdapter(R.layout.raw_past_ranking, list)
            rvRanking.adapter = adapter

            val rankingArray: JSONArray = data.optJSONArray("past_ranking")

            // The range 0..length-1 is inclusive; an empty array gives 0..-1 and adds no rows.
            for (i in 0..rankingArray.length() - 1) {
                list.add(
                    TitleValueModel(
                        rankingArray.getJSONObject(i)?.optString("title"),
                        rankingArray.getJSONObject(i)?.optString("value"),
                    )
                )
            }
            adapter.notifyDataSetChanged()

            // Before capture, the info block and logo are shown and the share icon is hidden, so
            // the image holds the branded card without the icon. The 50 ms delay inside shareRank
            // gives these changes time to be laid out before drawing.
            ivShare.setOnClickListener {
                consLayInfo.visibility = View.VISIBLE
                ivLogo.visibility = View.VISIBLE
                linearLayoutButton.visibility = View.GONE
                ivShare.visibility = View.GONE
                shareRank(
                    shareText,
                    null,
                    bottomSheetView.findViewById(R.id.parentCardView) as ViewGroup
                )

                // Restore the sheet's normal look once the share image has been captured
                lifecycleScope.launch {
                    // Three seconds is 3000 ms. The coroutine runs in the fragment's lifecycle
                    // scope, not the dialog's, so it is cancelled only when the fragment is
                    // destroyed.
                    delay(TimeUnit.SECONDS.toMillis(3))
                    consLayInfo.visibility = View.GONE
                    ivLogo.visibility = View.GONE
                    linearLayoutButton.visibility = View.GONE
                    ivShare.visibility = View.VISIBLE
                }

                try {
                    (FirebaseHelper.getInstance(activity).logEvent(
                        "Officials_profile_new",
                        "source",
                        "Share past rankings click"
                    ))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Closing is the only way out through a button; setCancelable(true) also allows
            // back-press and outside-touch dismissal.
            btnCancel.setOnClickListener {
                addBidBottomSheet.dismiss()
            }
            addBidBottomSheet.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches this official's past rankings using serviceType and serviceId from the last
     * setServiceAbout call. The progress dialog is hidden first in the callback for both outcomes;
     * on error the result is only logged and no sheet opens.
     */
    private fun getPastRankingForOfficialsApi() {
        val dialog = Utils.showProgress(requireActivity(), true)
        ApiCallManager.enqueue(
            "get-officials-leaderboard-past-ranking",
            NorviRex.apiClient.getPastRankingForOfficials(
                Utils.udid(requireContext()),
                NorviRex.getApp().accessToken,
                serviceType.toString(),
                serviceId.toString()
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, res: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d(
                            "get-officials-leaderboard-past-ranking  err $err"
                        )
                    } else {
                        // On success both the response and its JSON body are assumed non-null; the
                        // body is passed whole to the sheet builder.
                        val jsonObject = res!!.jsonObject
                        Logger.d(
                            "get-officials-leaderboard-past-ranking " + res.data
                        )
                        openPastRankingSheet(jsonObject!!)
                    }
                }
            }
        )
    }

    /**
     * Fetches how the officials leaderboard is calculated for one role name and shows it in an
     * info sheet. Unlike the past-ranking request, this one shows no progress dialog.
     */
    private fun getCalculationInfoForOfficalsLeaderBoardApi(roleName: String) {
        ApiCallManager.enqueue(
            "get-official-leaderboard-calculation-info",
            NorviRex.apiClient.getCaluclationInfoForOfficalsLeaderBoard(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                roleName
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, res: BaseResponse?) {
                    // The reply may arrive after the fragment is detached; returning early avoids
                    // requireContext throwing in showInfoSheet.
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err get-official-leaderboard-calculation-info $err")
                    } else {
                        try {
                            val jsonObject = res!!.jsonObject
                            Logger.d("get-official-leaderboard-calculation-info $jsonObject")

                            val description = jsonObject.optString("description")
                            val caluclation_header = jsonObject.optString("caluclation_header")
                            val calculation_text = jsonObject.optString("calculation_text")

                            // The arguments are positional: description becomes the sheet title,
                            // caluclation_header the description, and calculation_text the HTML
                            // info message.
                            showInfoSheet(true, description, caluclation_header, calculation_text)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        )
    }

    /**
     * Draws the view into a bitmap 30 px taller than the view. A new ARGB_8888 bitmap starts fully
     * transparent, so those extra rows stay transparent. A view with zero width or height makes
     * createBitmap throw, and the method returns null.
     */
    fun shareBitmap(layout: ViewGroup): Bitmap? {
        return try {
            val returnedBitmap =
                Bitmap.createBitmap(layout.width, (layout.height) + 30, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(returnedBitmap)
            layout.draw(canvas)
            layout.visibility = View.VISIBLE
            returnedBitmap
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * Stacks three images on a white canvas: the captured card at y=20, the app logo centred below
     * it, then a 35 dp white strip with the website line. For a 1000×600 card, the capture is
     * 1000×630 and a 200×100 logo is drawn at x=400, y=630. The strip starts at y=730, and the
     * canvas is 630+100+35 dp tall. A null capture throws at the !! and the method returns null.
     */
    private fun getLogoBitmap(layout: ViewGroup): Bitmap? {
        return try {
            val imageResult = shareBitmap(layout)
            val canvas = Canvas(imageResult!!)
            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            // Despite its name, footerHeight holds the canvas width and is used as the strip's
            // width.
            val footerHeight = canvas.width

            val link = Bitmap.createBitmap(
                footerHeight,
                Utils.convertDp2Pixels(requireContext(), 35), Bitmap.Config.ARGB_8888
            )
            val canvasWebsite = Canvas(link)
            val myFont =
                ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)
            val paint = Paint()
            paint.apply {
                color = ContextCompat.getColor(requireContext(), R.color.grayscale40)
                textAlign = Paint.Align.CENTER
                typeface = myFont
                textSize = Utils.convertDp2Pixels(requireContext(), 14).toFloat()
            }
            canvasWebsite.drawColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
            // With Align.CENTER, x is the text's midpoint, so half the strip width centres it; 16
            // dp is the baseline measured from the strip's top.
            canvasWebsite.drawText(
                getString(R.string.website_link),
                (canvasWebsite.width / 2).toFloat(),
                Utils.convertDp2Pixels(requireContext(), 16).toFloat(),
                paint
            )

            val overlay = Bitmap.createBitmap(
                imageResult.width,
                logo.height + imageResult.height + link.height,
                Bitmap.Config.ARGB_8888
            )
            val canvasShare = Canvas(overlay)
            canvasShare.drawColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            canvasShare.drawBitmap(imageResult, 0f, 20f, null)
            canvasShare.drawBitmap(logo, ((imageResult.width - logo.width) / 2).toFloat(), imageResult.height.toFloat(), null)
            canvasShare.drawBitmap(link, 0f, (imageResult.height + logo.height).toFloat(), null)
            overlay
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * Runs on the calling thread's looper after 50 ms, which is the main thread when called from
     * the click listener. The bitmap is built inside the delayed block, so the capture reflects
     * the visibility changes made just before. The result goes to ShareBottomSheetFragment along
     * with share text, MIME type and titles as arguments.
     */
    private fun shareRank(data: String?, title: String?, parentCardView: ViewGroup) {
        Handler().postDelayed({
            val bottomSheetFragment = ShareBottomSheetFragment.newInstance(
                getLogoBitmap(parentCardView)
            )
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString(
                "dialog_title",
                getString(R.string.alert_title_share_score)
            )
            bundle.putString("extra_share_text", data)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString(
                "extra_share_content_type",
                getString(R.string.mnu_title_score_board)
            )
            bundle.putString("extra_share_content_name", title)

            bottomSheetFragment.arguments = bundle
            bottomSheetFragment.show(requireFragmentManager(), bottomSheetFragment.tag)
        }, 50)
    }

    /**
     * Shows a sheet with an icon, a title, a plain description and an HTML message. The only
     * caller passes isInfoAlert as true, so only the first branch is used by the code here.
     */
    private fun showInfoSheet(
        isInfoAlert: Boolean,
        title: String?,
        description: String?,
        infoMessage: String?
    ) {
        try {
            val layoutInflater = LayoutInflater.from(requireContext())
            val addBidBottomSheet =
                BottomSheetDialog(ContextThemeWrapper(requireContext(), R.style.BottomSheetDialog))
            val bottomSheetView: View =
                layoutInflater.inflate(R.layout.bottom_scorer_leaderboard_sheet_dialog, null)
            addBidBottomSheet.setContentView(bottomSheetView)
            addBidBottomSheet.setCancelable(true)
            val tvTitle = bottomSheetView.findViewById(R.id.tvTitle) as TextView
            val tvTitleName = bottomSheetView.findViewById(R.id.tvTitleName) as TextView
            val tvDescription = bottomSheetView.findViewById(R.id.tvDescription) as TextView
            val tvInfoMsg = bottomSheetView.findViewById(R.id.tvInfoMsg) as TextView
            val ivCenter = bottomSheetView.findViewById(R.id.ivCenter) as ImageView
            val btnAction = bottomSheetView.findViewById(R.id.btnAction) as Button

            btnAction.visibility = View.GONE
            tvDescription.text = description
            // Flag 0 is the legacy HTML mode, which turns the server's markup into styled text.
            tvInfoMsg.text =
                Html.fromHtml(infoMessage, 0)

            if (isInfoAlert) {
                ivCenter.setImageResource(R.drawable.info_alert)
                tvDescription.gravity = Gravity.START
                // The title is shown only when it is non-empty, so an info sheet without a title
                // keeps only its icon and text.
                tvTitle.visibility = if (!Utils.isEmptyString(title)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                tvTitle.text = title
            } else {
                tvTitle.visibility = View.GONE
                tvTitleName.text = title
                tvTitleName.visibility = View.VISIBLE
                tvTitleName.gravity = Gravity.CENTER
                ivCenter.visibility = View.GONE

                tvTitle.visibility = if (!Utils.isEmptyString(title)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            btnAction.setOnClickListener {
                addBidBottomSheet.dismiss()
            }

            addBidBottomSheet.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
