/*
 * Lets a guest pick a country and a city from the local city table, then saves the city id in
 * preferences and opens the news feed. The country comes from the fragment arguments or the first
 * stored country at start. Later it comes from a "requestCountry" fragment result sent after
 * LoginCountrySelectionFragment has replaced this screen. When a country's city cursor is empty,
 * syncCitiesData pages cities from the API into the CityMaster table and then rebuilds the
 * autocomplete adapter through setCityUi. cityId is shared state between the suggestion click, the
 * text watcher and the continue button.
 */
package com.norvirex.norvirex.onboarding

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FilterQueryProvider
import androidx.compose.runtime.external.kotlinx.collections.immutable.adapters.constants.DisplayStrings
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.fragment.app.Fragment
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.resIdByName
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.FragmentLoginWithGuestBinding
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention
import com.rommansabbir.animationx.animationXFade
import java.util.Locale
import org.json.JSONException

class LoginWithGuestFragment : Fragment() {

    /**
     * Assigned only in onCreateView and read through safe calls everywhere, so view work before
     * inflation is silently skipped.
     */
    var binding: FragmentLoginWithGuestBinding? = null
        private set
    /**
     * Country whose id drives both the local city queries and the API request; every one of those
     * calls falls back to id 0 when this is null.
     */
    var selectedCountry: Country? = null
    /**
     * Stays non-null for the whole of a paged city sync, so later pages reuse the open dialog
     * instead of stacking a second one.
     */
    var progressDialog: ProgressDialog? = null
        private set
    /**
     * Id of the city picked from the suggestions; 0 means no valid pick, which is both the start
     * value and what any text edit resets it to.
     */
    private var cityId: Int? = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoginWithGuestBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs before the text watcher is attached, so its clear() of the city field does
        // not pass through the watcher.
        initData()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {

        binding?.ivBack?.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        binding?.btnLatsPlay?.setOnClickListener {
            // The string comparison is always true, so only cityId == 0 blocks continuing. cityId
            // is set only by picking a suggestion, and any later edit of the text clears it.
            if (cityId == 0 && "0".equals("0", true)) {
                showError(true, "", getString(R.string.error_valid_city), binding?.acCityName)
                return@setOnClickListener
            }

            try {
                // A failure in analytics is caught so it cannot stop the guest from continuing.
                FirebaseHelper.getInstance(requireActivity()).logEvent("onboarding_explore_as_guest")

            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            showError(false, "", "", null)
            Utils.hideSoftKeyboard(requireActivity())
            // Stores the picked city's _id under "pref_city_id"; for example, choosing a row with
            // _id 42 stores 42.
            PreferenceUtil.getInstance(
                requireActivity(),
                AppConstants.APP_PREF
            ).putInteger("pref_city_id", cityId)

            // The comparison is always false, so this always opens NewsFeedActivity; finishing the
            // activity afterwards keeps back from returning to onboarding.
            startActivity(
                if ("0".equals("1", true)) Intent(requireActivity(),
                    AssociationMainActivity::class.java) else Intent(
                    requireContext(),
                    NewsFeedActivity::class.java
                )
            )
            requireActivity().finish()
        }

        binding?.acCityName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit resets the pick, including the clear() done on a country change, so a
                // typed name that was never chosen from the list fails the continue check.
                cityId = 0
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding?.layCountry?.setOnClickListener {
            try {
                // commitAllowingStateLoss lets the swap happen even after state is saved, at the
                // risk of losing it; any exception is swallowed and the screen stays as it is.
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_start_up,
                        R.anim.slide_start_down,
                        R.anim.slide_end_up,
                        R.anim.slide_end_down
                    )
                    .replace(R.id.layContainer, LoginCountrySelectionFragment())
                    .addToBackStack("country")
                    .commitAllowingStateLoss()

            } catch (e: Exception) {

            }

        }

        // Registered with this fragment as lifecycle owner, so the picked country is delivered
        // once this screen is started again after the selection screen pops.
        parentFragmentManager.setFragmentResultListener(
            "requestCountry",
            this
        ) { _, bundle ->
            selectedCountry = bundle.getParcelable("extra_country")
            Logger.d("result ${selectedCountry?.getCountryName()}")
            if (selectedCountry != null) {
                // The drawable name is the lowercased short name plus an underscore, for example
                // "IN" becomes "in_".
                binding?.ivFlag?.setImageResource(
                    resIdByName(
                        requireActivity(),
                        "${selectedCountry?.getCountryShortName()?.lowercase(Locale.ROOT)}_",
                        "drawable"
                    )
                )
                binding?.tvCountryName?.text = selectedCountry?.getCountryName()
                // Clearing the text also clears cityId through the watcher, since a city from the
                // old country is no longer valid.
                binding?.acCityName?.text?.clear()
                val cursor = NorviRex.database.getCitiesCursorOfCountry(
                    selectedCountry?.pk_CountryId ?: 0
                )
                // The cursor only tells whether this country's cities are already stored; it is
                // closed right after, and setCityUi opens its own.
                if (cursor != null && cursor.count > 0) {
                    setCityUi()
                } else {
                    syncCitiesData(Utils.udid(activity), null, null)
                }
                cursor?.close()
            }
        }
    }

    private fun initData() {
        selectedCountry = arguments?.getParcelable("extra_country")
        Logger.d("result ${selectedCountry?.getCountryName()}")

        val countries = NorviRex.database.countries
        // Without an argument, the first stored country is preselected; if none are stored,
        // selectedCountry stays null.
        if (selectedCountry == null && countries.size > 0) {
            selectedCountry = countries[0]
        }

        if (selectedCountry != null) {
            binding?.ivFlag?.setImageResource(
                resIdByName(
                    requireActivity(),
                    "${selectedCountry?.getCountryShortName()?.lowercase(Locale.ROOT)}_",
                    "drawable"
                )
            )
            binding?.tvCountryName?.text = selectedCountry?.getCountryName()
            binding?.acCityName?.text?.clear()
            val cursor = NorviRex.database.getCitiesCursorOfCountry(
                selectedCountry?.pk_CountryId ?: 0
            )
            if (cursor != null && cursor.count > 0) {
                setCityUi()
            } else {
                syncCitiesData(Utils.udid(activity), null, null)
            }
            cursor?.close()
        }
        // Binds an adapter even while a sync is running or no country was found, querying with id
        // 0 in that case; a finished sync rebuilds it.
        setCityUi()
        // Posted so focus and the keyboard are requested once the field is attached to the window.
        binding?.acCityName?.post {
            binding?.acCityName?.requestFocus()
            Utils.showKeyboard(
                requireActivity(),
                binding?.acCityName
            )
        }

    }

    private fun setCityUi() {
        // Suggestions start after the first typed character.
        binding?.acCityName?.threshold = 1
        (binding?.acCityName?.adapter as? SimpleCursorAdapter)?.changeCursor(null)
        val cursorAdapter = SimpleCursorAdapter(
            requireActivity(),
            R.layout.raw_city_item,
            NorviRex.database.getCitiesCursorOfCountry(
                selectedCountry?.pk_CountryId ?: 0
            ),
            arrayOf("cityName"),
            intArrayOf(android.R.id.text1)
        )

        // set function to filter data of autocomplete
        cursorAdapter.cursorToStringConverter =
            SimpleCursorAdapter.CursorToStringConverter {
                // Supplies the text written into the field when a suggestion is chosen, taken from
                // the city name column.
                val c: Cursor? = it
                val colIndex =
                    c?.getColumnIndexOrThrow(NorviRexContract.CityMaster.C_CITYNAME)
                c?.getString(colIndex!!)
            }
        cursorAdapter.filterQueryProvider =
            FilterQueryProvider { constraint: CharSequence ->
                Logger.d("Query has ----$constraint $ country name ${selectedCountry?.getCountryName()}")
                // Each constraint runs a keyword query limited to the country selected when
                // filtering runs, not the one selected when the adapter was built.
                return@FilterQueryProvider NorviRex.database.getCitiesCursorByKeyword(
                    constraint.toString(),
                    selectedCountry?.pk_CountryId
                        ?: 0
                )
            }

        // bind autocomplete with their adapter.
        binding?.acCityName?.setAdapter(cursorAdapter)

        // remember the id of the city picked from the suggestions
        binding?.acCityName?.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, i, _ ->
                Utils.hideSoftKeyboard(requireActivity())
                // get corresponding cursor from the list of data.
                val selectedItem =
                    cursorAdapter.getItem(i) as Cursor
                // Reads the "_id" column of the row at the clicked position from the adapter's
                // cursor.
                cityId =
                    selectedItem.getInt(selectedItem.getColumnIndex("_id"))
            }

    }

    /**
     * Title and description are each hidden when null or empty; the continue check passes an empty
     * title, so only the description shows, and the given view shakes.
     */
    private fun showError(show: Boolean, title: String?, desc: String?, editText: View?) {
        if (show) {
            binding?.viewError?.root?.animationXFade(DisplayStrings.fadeInAnimation, 500L, null)
            binding?.viewError?.root?.visibility = View.VISIBLE

            binding?.viewError?.tvTitle?.visibility =
                if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding?.viewError?.tvDesc?.visibility =
                if (desc.isNullOrEmpty()) View.GONE else View.VISIBLE

            binding?.viewError?.tvTitle?.text = title
            binding?.viewError?.tvDesc?.text = desc

            editText?.animationXAttention("ATTENTION_SHAKE", 500, null)

        } else {
            // Hiding is immediate, with no fade.
            binding?.viewError?.root?.visibility = View.GONE
        }
    }

    private fun syncCitiesData(udid: String, page: Long?, indexKey: Long?) {
        // Skips creating a dialog when one is already showing from an earlier page or the activity
        // is closing.
        if (progressDialog == null && !requireActivity().isFinishing) {
            try {
                progressDialog = Utils.showProgress(
                    requireActivity(),
                    getString(R.string.loadin_country_data),
                    false
                )
            } catch (ex: Exception) {
            }
        }

        // Requests up to 1000 cities per page; page and indexKey are null for the first request
        // and come from the previous response after that.
        val call = NorviRex.apiClient.getCities(
            udid,
            selectedCountry?.pk_CountryId ?: 0,
            page,
            indexKey,
            1000
        )
        ApiCallManager.enqueue("get_metadata", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // On error the dialog closes and no further pages are requested, and the adapter
                // is not rebuilt.
                if (errorResponse != null) {
                    Utils.hideProgress(progressDialog)
                    progressDialog = null

                    Logger.d(errorResponse.message)

                } else {
                    Logger.d("Cities", "response: $baseResponse")
                    try {
                        if (baseResponse!!.jsonArray != null && baseResponse.jsonArray.length() > 0) {
                            // One ContentValues per JSON object, inserted in a single call; an
                            // empty or missing array skips the insert.
                            val valuess =
                                arrayOfNulls<ContentValues>(baseResponse.jsonArray.length())
                            for (i in 0 until baseResponse.jsonArray.length()) {
                                val city = City(
                                    baseResponse.jsonArray.getJSONObject(
                                        i
                                    )
                                )
                                valuess[i] = city.contentValue
                            }

                            NorviRex.database.insert(
                                NorviRexContract.CityMaster.TABLE,
                                valuess
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // For example, a first response that reports a next page leads to a second
                    // call with page.nextPage and page.datetime. Only a response with no next page
                    // closes the dialog and calls setCityUi.
                    if (baseResponse!!.hasPage() && baseResponse.page.hasNextPage()) {
                        syncCitiesData(
                            udid,
                            baseResponse.page.nextPage,
                            baseResponse.page.datetime
                        )
                    } else {
                        Utils.hideProgress(progressDialog)
                        progressDialog = null
                        setCityUi()
                    }
                }
            }
        })
    }
}
