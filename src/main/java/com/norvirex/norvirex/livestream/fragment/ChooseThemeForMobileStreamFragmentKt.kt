/*
 * Loads the phone-stream themes from the server once the view exists, shows them in a list, and
 * keeps the host StreamingLandingActivityV1 told which one is selected. getThemes fills themes and
 * builds the adapter. Both the load and every row tap end in updateValue, which reads the
 * adapter's selected index and passes that theme to the activity. The first load selects index 0
 * without a banner, while a tap passes showBanner as true.
 */
package com.norvirex.norvirex.livestream.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentChooseThemeForMobileStreamBinding
import com.norvirex.norvirex.livestream.activity.StreamingLandingActivityV1
import com.norvirex.norvirex.model.MobileStreamTheme
import com.norvirex.norvirex.premium.MobileStreamThemeSelectionAdapterKt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

/**
 * First page of the go-live sheet: the score overlay themes of a phone stream. The chosen one goes
 * into the stream's request data (updateValue), its banner shown over the camera preview.
 */
class ChooseThemeForMobileStreamFragmentKt : Fragment() {
    private var binding: FragmentChooseThemeForMobileStreamBinding? = null
    /**
     * Empty until the server answers, so updateValue finds nothing to send before then.
     */
    private var themes: List<MobileStreamTheme> = ArrayList()
    private var adapter: MobileStreamThemeSelectionAdapterKt? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentChooseThemeForMobileStreamBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recycleThemes?.layoutManager = LinearLayoutManager(requireContext())
        // Added before any adapter exists, so the adapter field is read when the tap happens
        // rather than captured here.
        binding?.recycleThemes?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                this@ChooseThemeForMobileStreamFragmentKt.adapter?.onItemSelect(position)
                updateValue(true)
            }
        })
        getThemes()
    }

    private fun getThemes() {
        ApiCallManager.enqueue("get_mobile_stream_themes",
            NorviRex.apiClient.getMobileTicketStreamingThemeData(Utils.udid(requireContext()), NorviRex.getApp().accessToken, 0, "-1"),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // A null binding means the view was destroyed while the call ran, so the
                    // answer is dropped rather than bound to a view that is gone.
                    if (error != null || binding == null) {
                        Logger.d("get_mobile_stream_themes err $error")
                        return
                    }
                    val list = response?.jsonArray ?: return
                    // The TypeToken carries the full list type, which lets Gson build
                    // MobileStreamTheme elements despite generic erasure.
                    themes = Gson().fromJson(list.toString(), object : TypeToken<ArrayList<MobileStreamTheme>>() {}.type)
                    adapter = MobileStreamThemeSelectionAdapterKt(R.layout.raw_mobile_ticker_theme_selection, themes)
                    binding?.recycleThemes?.adapter = adapter
                    // The first theme is chosen until the user picks another.
                    adapter?.onItemSelect(0)
                    updateValue(false)
                }
            })
    }

    /** Puts the chosen theme into the stream's request data; with showBanner its banner shows. */
    fun updateValue(showBanner: Boolean) {
        // A missing adapter gives index -1, and getOrNull turns that, or any index past the end,
        // into null, so nothing reaches the activity; with three themes and index 1 selected,
        // themes[1] is sent.
        val theme = themes.getOrNull(adapter?.getSelectedIndex() ?: -1) ?: return
        (activity as? StreamingLandingActivityV1)?.updateTheme(theme, showBanner)
    }
}
