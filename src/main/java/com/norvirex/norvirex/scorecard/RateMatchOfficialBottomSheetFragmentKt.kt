/*
 * Shows a bottom sheet where the user rates a match's ground and its officials, then sends every
 * given rating in one bulk request. newInstance puts the match id and rate model into fields, and
 * onViewCreated first wires the submit button and rating bar, then calls setData. setData fills
 * the ground section and merges the umpire, scorer and commentator groups into one list for the
 * adapter. On submit, giveRatingCall reads the ground rating from the binding and the official
 * ratings from the adapter's items, posts them, and on success notifies the ReviewListener chosen
 * in onCreate. Both the success path and the empty path cast the host activity to
 * ScoreBoardActivity.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.flashbar.Flashbar
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ReviewListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.RateMatchOfficialBottomSheetDialogBinding
import com.norvirex.norvirex.model.MatchEcoSystemRateModel
import com.norvirex.norvirex.model.MatchServicesData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONObject

class RateMatchOfficialBottomSheetFragmentKt : BottomSheetDialogFragment() {
    /**
     * Stays -1 unless newInstance sets it, and is sent as match_id in the request.
     */
    internal var matchId: Int? = -1
    private var binding: RateMatchOfficialBottomSheetDialogBinding? = null
    /**
     * Set only through newInstance as a plain field, not through the fragment's arguments Bundle.
     */
    internal var matchEcoSystemRateModel: MatchEcoSystemRateModel? = null
    /**
     * Created in setData only when there is at least one official; while null, giveRatingCall can
     * send nothing but the ground rating.
     */
    private var rateMatchOfficialAdapterKt: RateMatchOfficialAdapterKt? = null
    internal var reviewListener: ReviewListener? = null

    companion object {
        fun newInstance(matchId: Int, model: MatchEcoSystemRateModel?): RateMatchOfficialBottomSheetFragmentKt {
            val f = RateMatchOfficialBottomSheetFragmentKt()
            f.matchEcoSystemRateModel = model
            f.matchId = matchId
            return f
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        try {
            // The first non-null host wins, checked as target fragment, then parent fragment, then
            // activity. A host that does not implement ReviewListener fails the cast and is
            // rethrown with a clearer message.
            reviewListener = when {
                targetFragment != null -> targetFragment as ReviewListener?
                parentFragment != null -> parentFragment as ReviewListener?
                else -> activity as ReviewListener?
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement ReviewListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RateMatchOfficialBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
        setData()
    }

    private fun bindWidgetEventHandler() {
        binding?.btnSubmit?.setOnClickListener {
            giveRatingCall()
        }

        // Snaps any change below 1 back to 1.0, so a bar the user has touched never goes under one
        // star. Setting it inside the listener fires it again with 1.0, which stops there.
        binding?.ratingBar?.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar, _, _ ->
            if (ratingBar.rating < 1.0f) ratingBar.rating = 1.0f
        }
    }

    private fun giveRatingCall() {
        val jsonObject = JsonObject()
        val ratingArray = JsonArray()

        //check for ground rating
        if ((binding?.ratingBar?.rating ?: 0F) > 0F) {

            if (!matchEcoSystemRateModel?.matchGround?.data.isNullOrEmpty()) {
                val ratingObj = JsonObject()
                ratingObj.addProperty("rating", binding?.ratingBar?.rating)
                ratingObj.addProperty("comment", binding?.edtComment?.text.toString())
                // Only the first ground entry is rated. A null groundId or ratingId is written by
                // Gson as JSON null.
                ratingObj.addProperty("eco_system_id", matchEcoSystemRateModel?.matchGround?.data?.get(0)?.groundId)
                ratingObj.addProperty("type", "GROUND")
                ratingObj.addProperty("rating_id", matchEcoSystemRateModel?.matchGround?.data?.get(0)?.ratingId)
                ratingArray.add(ratingObj)
            }
        }

        // Each official with a positive rating becomes one entry and unrated officials are
        // skipped. A missing ratingId is sent as -1.
        rateMatchOfficialAdapterKt?.data?.forEachIndexed { _, matchServicesData ->
            if ((matchServicesData?.rating ?: 0F) > 0F) {

                val ratingObj = JsonObject()
                ratingObj.addProperty("rating", matchServicesData?.rating)
                ratingObj.addProperty("comment", matchServicesData?.comment)
                ratingObj.addProperty("eco_system_id", matchServicesData?.serviceId)
                ratingObj.addProperty("type", matchServicesData?.matchServiceTypeName)
                ratingObj.addProperty("rating_id", matchServicesData?.ratingId ?: -1)
                ratingArray.add(ratingObj)
            }
        }
        // For example, ground at 4 stars with umpires at 0 and 3 gives two entries. If every
        // rating is 0, a toast is shown and no request goes out.
        if (ratingArray.size() == 0) {
            Utils.showToast(activity, "Please give rating", 1, true)
            return
        }

        // The body has the form {"rating":[...], "match_id":id}.
        jsonObject.add("rating", ratingArray)
        jsonObject.addProperty("match_id", matchId)

        val dialog = Utils.showProgress(activity, true)
        Logger.d("request  -- $jsonObject")
        val call = NorviRex.apiClient.giveRateBulk(Utils.udid(activity), NorviRex.getApp().accessToken, jsonObject)
        ApiCallManager.enqueue("giveRate", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {

                // The response may arrive after the fragment is detached, when activity would be
                // null.
                if (!isAdded)
                    return

                Utils.hideProgress(dialog)
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    Utils.showSnackBar(
                        activity,
                        Flashbar.Gravity.BOTTOM,
                        5000L,
                        "",
                        errorResponse.message,
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                    return
                }

                Logger.d("giveRate $baseResponse")
                try {
                    // The label is needed because the local progress variable named dialog hides
                    // the fragment's own dialog property, which is the sheet being closed here.
                    this@RateMatchOfficialBottomSheetFragmentKt.dialog?.dismiss()
                    // If data is not a JsonObject the cast throws, and the listener and success
                    // bar are skipped after the sheet has already closed.
                    val data = baseResponse?.data as JsonObject
                    val jo = JSONObject(data.toString())

                    reviewListener?.onSuccessfulReview()
                    val message = jo.optString("message")

                    (activity as ScoreBoardActivity).showBottomSuccessBar(message)
                } catch (e: Exception) {
                    // Any failure in casting, parsing or the ScoreBoardActivity cast ends up here
                    // and is only logged.
                    e.printStackTrace()
                }
            }
        })
    }

    private fun setData() {

        // The layout manager is set before the null check, so the list is configured even when
        // there is no model.
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.isNestedScrollingEnabled = false
        if (binding == null || matchEcoSystemRateModel == null) return

        //ground
        if (!matchEcoSystemRateModel?.matchGround?.data.isNullOrEmpty()) {
            if (Utils.isEmptyString(matchEcoSystemRateModel?.matchGround?.data?.get(0)?.media)) {
                binding?.ivImage?.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    context,
                    matchEcoSystemRateModel?.matchGround?.data?.get(0)?.media,
                    binding?.ivImage,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "ground_media/"
                )
            }

            binding?.tvName?.text = matchEcoSystemRateModel?.matchGround?.data?.get(0)?.name
            binding?.tvHeaderTitle?.text = matchEcoSystemRateModel?.matchGround?.title
            binding?.edtComment?.setText(matchEcoSystemRateModel?.matchGround?.data?.get(0)?.comment)
            // A non-null rating is required here, and a null one throws.
            binding?.ratingBar?.rating = matchEcoSystemRateModel?.matchGround?.data?.get(0)?.rating!!
        } else {
            // Hiding lnrGround also marks "no ground" for the empty check at the end of this
            // method.
            binding?.lnrGround?.visibility = View.GONE
            binding?.tvHeaderTitle?.visibility = View.GONE
        }

        // The groups are merged in the order umpires, scorers, commentators, and only the first
        // item of each gets the group's headerTitle. For example, 2 umpires and 1 scorer give
        // [U1(title), U2, S1(title)]. This changes the model's own items.
        val list = ArrayList<MatchServicesData>()
        matchEcoSystemRateModel?.matchUmpires?.data?.forEachIndexed { index, data ->
            if (index == 0) {
                data.headerTitle = matchEcoSystemRateModel?.matchUmpires?.title
            }
            list.add(data)
        }
        matchEcoSystemRateModel?.matchScorers?.data?.forEachIndexed { index, data ->
            if (index == 0) {
                data.headerTitle = matchEcoSystemRateModel?.matchScorers?.title
            }
            list.add(data)
        }
        matchEcoSystemRateModel?.matchCommentators?.data?.forEachIndexed { index, data ->
            if (index == 0) {
                data.headerTitle = matchEcoSystemRateModel?.matchCommentators?.title
            }
            list.add(data)
        }


        // With no officials and the ground section hidden, there is nothing to rate, so an error
        // bar is shown and the sheet closes.
        if (list.isNotEmpty()) {
            binding?.recyclerView?.visibility = View.VISIBLE
            rateMatchOfficialAdapterKt = RateMatchOfficialAdapterKt(
                R.layout.raw_rate_match_official,
                list
            )
            binding?.recyclerView?.adapter = rateMatchOfficialAdapterKt
        } else if (binding?.lnrGround?.visibility == View.GONE) {
            (activity as ScoreBoardActivity).showBottomErrorBar(
                getString(R.string.no_match_official_added),
                6000
            )
            dismiss()
        }
    }

    /**
     * Commits with state loss allowed, so showing after the host has saved its state does not
     * throw. The added sheet may then be missing after a restore.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
