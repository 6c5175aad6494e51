/*
 * Lets the user pick a country during sign-in from the countries in the local database, with a
 * search box that narrows the list as they type. The full list is kept in countries, and the
 * adapter always shows a filtered copy of it. A tap sends the chosen Country as a Parcelable under
 * "extra_country", with request key "requestCountry", through the parent fragment manager, then
 * hides the keyboard and pops the back stack. The back arrow does the same without a result.
 */
package com.norvirex.norvirex.onboarding

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.util.resIdByName
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentLoginCountrySelectionBinding
import com.norvirex.norvirex.model.Country

/**
 * Picks the country of sign-in from the countries in the local database. The choice goes back to
 * the step that opened it (LoginLandingFragment, LoginWithGuestFragment) as the fragment result
 * "requestCountry" with "extra_country", and this step closes.
 */
class LoginCountrySelectionFragment : Fragment() {

    var binding: FragmentLoginCountrySelectionBinding? = null
    private val countries = ArrayList<Country>()
    private var adapter: CountryAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoginCountrySelectionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        countries.addAll(NorviRex.database.countries)
        // The adapter gets its own copy, so replacing its data while filtering leaves countries
        // whole.
        adapter = CountryAdapter(ArrayList(countries))
        binding?.recycleCountry?.layoutManager = LinearLayoutManager(requireActivity())
        binding?.recycleCountry?.adapter = adapter

        binding?.ivBack?.setOnClickListener {
            Utils.hideKeyboard(requireActivity(), binding?.edtSearchCountry)
            requireActivity().supportFragmentManager.popBackStack()
        }

        binding?.recycleCountry?.addOnItemTouchListener(object :
            com.chad.library.adapter.base.listener.OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val country = adapter.data[position] as Country
                val result = Bundle()
                result.putParcelable("extra_country", country)
                // The result goes through parentFragmentManager, so the step that opened this one
                // must listen for "requestCountry" on that same manager.
                parentFragmentManager.setFragmentResult("requestCountry", result)
                Utils.hideKeyboard(requireActivity(), binding?.edtSearchCountry)
                // The keyboard is hidden before the pop so it does not stay open over the step
                // beneath.
                requireActivity().supportFragmentManager.popBackStack()
            }
        })

        binding?.edtSearchCountry?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Each change refilters the full list. An empty query shows every country, names
                // match ignoring case, and codes match as typed. So "ind" finds a name such as
                // "India", and "44" finds any code containing 44.
                val text = s.toString().trim()
                adapter?.setNewData(ArrayList(countries.filter {
                    text.isEmpty() || (it.countryName ?: "").contains(text, true) ||
                            (it.countryCode ?: "").contains(text)
                }))
            }
        })
    }

    /** One row a country: its flag, name and calling code. */
    class CountryAdapter(data: List<Country>) :
        BaseQuickAdapter<Country, BaseViewHolder>(R.layout.raw_login_country_item, data) {
        override fun convert(holder: BaseViewHolder, item: Country) {
            holder.setText(R.id.tvCountryName, item.countryName)
            holder.setText(R.id.tvCountryCode, item.countryCode)
            holder.setImageResource(
                R.id.ivFlag,
                resIdByName(mContext, "${item.countryShortName?.lowercase()}_", "drawable")
            )
        }
    }
}
