/*
 * Fills an overview screen from a server JSON object in one of two shapes: a coach or ground
 * listing, or a shop listing. The fragment inflates its view binding in the normal lifecycle. The
 * host then calls setCoachOverviewData or setShopOverviewData with the object. Both setters reach
 * views only through the nullable binding, so calls made before onCreateView or after
 * onDestroyView change nothing on screen. HTML fields go to WebViews as base64 data, Gson lists
 * become chips or a RecyclerView adapter, and plain fields become text with "-" for missing
 * values, while emptyViewVisibility swaps between the data panel and a blank-state panel.
 */
package com.norvirex.norvirex.booking

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.norvirex.android.util.Utils
import com.norvirex.android.util.setTypeFaceById
import com.norvirex.norvirex.ContactUsActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentOverviewCoachBinding
import com.norvirex.norvirex.model.TitleValueModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import org.json.JSONObject

class OverviewFragmentKt : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses a safe call and the
     * fragment keeps no views once its view is gone.
     */
    var binding: FragmentOverviewCoachBinding? = null

    /**
     * With isEmpty false it shows viewData and the divider, hides the blank-state panel and
     * ignores title and subTitle; with true it does the reverse and fills the blank-state image,
     * title and subtitle.
     */
    private fun emptyViewVisibility(isEmpty: Boolean, title: String, subTitle: String) {
        binding?.let {

            when (isEmpty) {
                false -> {
                    it.viewEmpty.root.visibility = View.GONE
                    it.viewData.visibility = View.VISIBLE
                    it.ivDivider1.visibility = View.VISIBLE
                }
                true -> {
                    it.viewEmpty.root.visibility = View.VISIBLE
                    it.viewData.visibility = View.GONE
                    it.viewEmpty.ivImage.visibility = View.VISIBLE
                    it.viewEmpty.ivImage.setImageResource(R.drawable.overview_blankstate)
                    it.viewEmpty.tvTitle.text = title
                    it.viewEmpty.tvDetail.text = subTitle
                    it.ivDivider1.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Pinch zoom stays on while the on-screen zoom buttons and the vertical scrollbar are hidden;
     * only webView is set up here, not webViewGround.
     */
    private fun loadWebViewSettings() {
        binding?.webView?.settings?.builtInZoomControls = true
        binding?.webView?.settings?.displayZoomControls = false
        binding?.webView?.isScrollbarFadingEnabled = true
        binding?.webView?.isVerticalScrollBarEnabled = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOverviewCoachBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The data panel stays hidden until one of the setters decides what to show.
        binding?.viewData?.visibility = View.GONE
        loadWebViewSettings()
    }

    /**
     * isGround picks the ground layout (pitch types, boundary, facility icons, booking prompt) or
     * the coach layout (description, age group, duration). Both paths then fill the shared
     * facilities text and fees.
     */
    fun setCoachOverviewData(obj: JSONObject, isGround: Boolean) {
        if (isGround) {
            binding?.lnrGroundDetails?.visibility = View.VISIBLE
            binding?.viewData?.visibility = View.GONE
            if (!Utils.isEmptyString(obj.optString("other_facilities"))) {
                // The HTML is base64-encoded so that characters such as '#' and '%' are not read
                // as data-URL syntax by loadData.
                binding?.webViewGround?.loadData(
                    Base64.encodeToString(obj.optString("other_facilities").toByteArray(), Base64.DEFAULT),
                    "text/html; charset=UTF-8",
                    "base64"
                )
            } else {
                binding?.cardOtherDetails?.visibility = View.GONE
            }

            val gson = Gson()
            val typeListPerformance: Type = object : TypeToken<ArrayList<TitleValueModel>>() {
            }.type
            // Gson returns null for the empty string used when "pitch_types" is missing, which the
            // null check below covers.
            val pitchList = gson.fromJson<ArrayList<TitleValueModel>>(
                obj.optJSONArray("pitch_types")?.toString() ?: "", typeListPerformance
            )

            if (pitchList == null || pitchList.isEmpty()) {
                binding?.tvPitchTypeTitle?.visibility = View.GONE
                binding?.chipCloud?.visibility = View.GONE
            } else {
                binding?.chipCloud?.addChipsMatchType(pitchList)
            }


            val shortestBoundaryLength = obj.optString("shortest_boundary_length")
            val longestBoundaryLength = obj.optString("longest_boundary_length")

            // Both lengths must parse to numbers above zero; for example "65" and "80" give "65 -
            // 80\n(Approx)", while "0", "abc" or a missing value on either side gives "-".
            if (!Utils.isEmptyString(shortestBoundaryLength) && (shortestBoundaryLength.toDoubleOrNull()
                    ?: 0.0) > 0.0
                && !Utils.isEmptyString(longestBoundaryLength) && (longestBoundaryLength.toDoubleOrNull()
                    ?: 0.0) > 0.0
            ) {
                binding?.tvBoundaryLength?.text =
                    "$shortestBoundaryLength - $longestBoundaryLength\n(Approx)"
            } else {
                binding?.tvBoundaryLength?.text = "-"
            }


            // "facilities" is read twice: here as objects for the icon list, and again after the
            // branch through getString for the bullet text.
            val facilitiesList = gson.fromJson<ArrayList<TitleValueModel>>(
                obj.optJSONArray("facilities")?.toString() ?: "", typeListPerformance
            )
            // Keep only facilities that have an image
            val sortedList = ArrayList(facilitiesList.orEmpty().filter { !it.image.isNullOrEmpty() })

            if (sortedList.isEmpty()) {
                binding?.tvFacilitiesTitle?.visibility = View.GONE
                binding?.cardFacilities?.visibility = View.GONE
                binding?.recyclerViewFacilities?.visibility = View.GONE
            } else {
                val adapter = GroundFacilitiesAdapterKt(R.layout.raw_more_option, sortedList)
                binding?.recyclerViewFacilities?.adapter = adapter
            }

            // A missing "book_ground" also reads as 0, so the blank state with a contact button
            // appears unless the ground is flagged with a non-zero value.
            if (obj.optInt("book_ground") == 0) {
                emptyViewVisibility(
                    true,
                    getString(R.string.title_own_ground),
                    getString(R.string.msg_own_ground)
                )
                binding?.viewEmpty?.btnAction?.setText(R.string.contact_us)
                binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.visibility = View.GONE
                // activity!! throws if the fragment is detached when this runs.
                binding?.viewEmpty?.tvTitle?.setTextColor(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.grayscale90
                    )
                )
                binding?.viewEmpty?.tvTitle?.setTypeFaceById(R.font.secondary_medium_500)
                binding?.viewEmpty?.btnAction?.setOnClickListener {
                    val intent = Intent(activity, ContactUsActivity::class.java)
                    // The extras tell ContactUsActivity that the request is about a ground and
                    // prefill a message containing the ground's "name".
                    intent.putExtra("extra_contact_type", "GROUND")
                    intent.putExtra(
                        "extra_message",
                        getString(R.string.register_ground_ecosystem, obj.optString("name"))
                    )
                    startActivity(intent)
                }
            } else {
                // Bookable grounds hide the coach-only age, duration and participant rows.
                binding?.tvGroupAge?.visibility = View.GONE
                binding?.tvGroupAgeDetail?.visibility = View.GONE
                binding?.tvDuration?.visibility = View.GONE
                binding?.tvDurationDetail?.visibility = View.GONE
                binding?.tvParticipant?.visibility = View.GONE
                binding?.tvParticipantDetail?.visibility = View.GONE

                obj.optInt("created_by")
                val availableForBooking = obj.optInt("is_available_for_booking")
                obj.optInt("is_booked")

                if (availableForBooking == 1 && !NorviRex.getApp().isGuestUser) {
                    NorviRex.getApp().currentUser.userId
                }
            }
        } else {
            binding?.viewData?.visibility = View.VISIBLE
            if (!Utils.isEmptyString(obj.optString("description"))) {
                binding?.ivDivider?.visibility = View.VISIBLE
                binding?.webView?.loadData(
                    Base64.encodeToString(obj.optString("description").toByteArray(), Base64.DEFAULT),
                    "text/html; charset=UTF-8",
                    "base64"
                )
            } else {
                binding?.ivDivider?.visibility = View.GONE
            }

            // A missing or empty age group shows "-" rather than a blank field.
            if (Utils.isEmptyString(obj.optString("age_group"))) {
                binding?.tvGroupAgeDetail?.text = "-"
            } else {
                binding?.tvGroupAgeDetail?.text = obj.optString("age_group")
            }

            // Duration follows the same rule: its text, or "-" when missing or empty.
            if (!Utils.isEmptyString(obj.optString("duration"))) {
                binding?.tvDurationDetail?.text = obj.optString("duration")
            } else {
                binding?.tvDurationDetail?.text = "-"
            }
        }
        // Runs for both branches. Each entry is formatted through bullet_dot with two leading
        // spaces, and entries are joined by newlines; for ["Nets", "Parking"] the text is "  " +
        // bullet(Nets) + "\n  " + bullet(Parking).
        var sb = ""
        val facilitiesArray = obj.optJSONArray("facilities")
        if (facilitiesArray != null) {
            for (i in 0 until facilitiesArray.length()) {
                if (i == 0) {
                    sb += "  " + getString(
                        R.string.bullet_dot,
                        facilitiesArray.getString(i)
                    )
                } else {
                    sb += "\n  " + getString(
                        R.string.bullet_dot,
                        facilitiesArray.getString(i)
                    )
                }
            }
        }

        if (!Utils.isEmptyString(sb)) {
            binding?.tvFacilitiesDetail?.text = sb
            binding?.ivDivider1?.visibility = View.VISIBLE
        } else {
            // With no facilities, the heading, text and divider are all hidden, overriding the
            // divider visibility set earlier by emptyViewVisibility.
            binding?.tvFacilities?.visibility = View.GONE
            binding?.tvFacilitiesDetail?.visibility = View.GONE
            binding?.ivDivider1?.visibility = View.GONE

        }

        sb = ""
        val priceArray = obj.optJSONArray("price_data")
        // Fees come from "price_data" when it has entries, else from a single top-level "price"
        // prefixed with the rupees string, else "-".
        if (priceArray != null && priceArray.length() > 0) {
            for (i in 0 until priceArray.length()) {
                // This obj shadows the parameter inside the loop; the top-level "price" check
                // after the loop uses the parameter again.
                val obj = priceArray.optJSONObject(i)
                if (i == 0) {
                    // Each entry passes price + "/" + months + g_type to bullet_rupee_dot; for
                    // example price "500", months "3" and an empty g_type give the argument
                    // "500/3".
                    sb += "  " + getString(
                        R.string.bullet_rupee_dot, obj.optString("price")
                                + "/" + obj.optString("months") + obj.optString("g_type")
                    )
                } else {
                    sb += "\n  " + getString(
                        R.string.bullet_rupee_dot, obj.optString("price") + "/" +
                                obj.optString("months") + obj.optString("g_type")
                    )
                }

            }

            if (!Utils.isEmptyString(sb)) {
                binding?.tvFeesDetail?.text = sb
            } else {
                binding?.tvFeesDetail?.text = "-"
            }
        } else if (!Utils.isEmptyString(obj.optString("price"))) {
            binding?.tvFeesDetail?.text = getString(R.string.rupees) + obj.optString("price")
        } else {
            binding?.tvFeesDetail?.text = "-"
        }
    }

    /**
     * Shows the shop description as HTML or, if it is empty, the blank state with the no-shop
     * text. In both cases the coach and ground rows, facilities and fees are hidden, and the final
     * line makes viewData visible.
     */
    fun setShopOverviewData(jsonObject: JSONObject) {
        if (Utils.isEmptyString(jsonObject.optString("description"))) {
            emptyViewVisibility(
                true,
                getString(R.string.no_data),
                getString(R.string.no_shop_found)
            )
        } else {
            val htmlData = jsonObject.optString("description")
            val encodedHtml: String =
                Base64.encodeToString(htmlData.toByteArray(), Base64.DEFAULT)


            binding?.webView?.loadData(encodedHtml, "text/html; charset=UTF-8", "base64")
            emptyViewVisibility(false, "", "")
        }
        binding?.tvGroupAge?.visibility = View.GONE
        binding?.tvGroupAgeDetail?.visibility = View.GONE
        binding?.tvDuration?.visibility = View.GONE
        binding?.tvDurationDetail?.visibility = View.GONE
        binding?.tvParticipant?.visibility = View.GONE
        binding?.tvParticipantDetail?.visibility = View.GONE
        binding?.ivDivider?.visibility = View.GONE
        binding?.tvFacilities?.visibility = View.GONE
        binding?.tvFacilitiesDetail?.visibility = View.GONE
        binding?.tvFees?.visibility = View.GONE
        binding?.tvFeesDetail?.visibility = View.GONE
        binding?.viewData?.visibility = View.VISIBLE
    }
}
