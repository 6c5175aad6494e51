/*
 * Runs a two-step ad form inside one activity. onCreate fetches the form data and fills a chip
 * list of categories, and the chip adapter reports each check and uncheck through the
 * ChipSelectListener methods, which keep the chosen list. Next with at least one chip swaps the
 * whole content view for the details form. The details form's Next builds one JSON request from
 * both screens and sends it. The chosen list and the first binding are the state the two steps
 * share.
 */
package com.norvirex.norvirex.marketplace

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddPostDetailsBinding
import com.norvirex.norvirex.databinding.ActivityChooseCategoryBinding
import com.norvirex.norvirex.marketplace.adapter.CategoryAdapterKt
import com.norvirex.norvirex.marketplace.model.MarketPlaceFormData
import com.norvirex.norvirex.marketplace.model.SubCategoryData
import com.orhanobut.logger.Logger

/**
 * Posting an ad: first what is sold (sub-category chips, the city), then the details (title, price,
 * description), then the post is sent and the caller told. A post handed in ("market_place_id") is
 * edited: it goes out under its id.
 */
class ActivityChooseCategoryKt : MultiLingualBaseActivity(), CategoryAdapterKt.ChipSelectListener {
    private lateinit var binding: ActivityChooseCategoryBinding
    /**
     * Changed only by the chip callbacks below; its order is the order of sub_category_ids in the
     * request.
     */
    private val chosen = ArrayList<SubCategoryData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.market_choose_category)
        binding.btnCancel.setOnClickListener { finish() }
        binding.btnNext.setOnClickListener {
            // An empty list keeps the user on the first step with an error bar; otherwise the
            // details form replaces this screen.
            if (chosen.isEmpty()) showBottomErrorBar(getString(R.string.market_choose_category_error)) else showDetails()
        }
        // Chips appear only after this reply, so until then chosen stays empty and Next can only
        // show the error.
        getMarketPlaceFormData()
    }

    private fun getMarketPlaceFormData() {
        binding.progressBar.visibility = View.VISIBLE
        ApiCallManager.enqueue("getMarketPlaceFormData",
            NorviRex.apiClient.getMarketPlaceFormData(Utils.udid(this), NorviRex.getApp().accessToken, -1, -1),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE
                    // On error no adapter is set, so the category list stays empty and only the
                    // server's message shows.
                    if (err != null) {
                        Logger.d("getMarketPlaceFormData err $err")
                        showBottomErrorBar(err.message)
                        return
                    }
                    // The data element is turned back into JSON text and read as
                    // MarketPlaceFormData; a null categoryData gives an empty chip list, and
                    // MAX_CATEGORIES is handed to the adapter as the limit behind
                    // chipMaximumLimitExceed.
                    val formData = Gson().fromJson(response!!.data.toString(), MarketPlaceFormData::class.java)
                    binding.rvCategory.adapter = CategoryAdapterKt(this@ActivityChooseCategoryKt, R.layout.raw_post_category,
                        formData.categoryData ?: emptyList(), MAX_CATEGORIES)
                }
            })
    }

    private fun showDetails() {
        val form = ActivityAddPostDetailsBinding.inflate(layoutInflater)
        // setContentView swaps in the details layout, but binding still holds the first screen's
        // views, so the city and notify switch read in addMarketPlacePost keep what was set before
        // Next.
        setContentView(form.root)
        setTitle(R.string.market_post_details)
        form.btnCancel.setOnClickListener { finish() }
        form.btnNext.setOnClickListener { addMarketPlacePost(form) }
    }

    /** The title and the price are needed; the post goes out with the chosen sub-categories and city. */
    private fun addMarketPlacePost(form: ActivityAddPostDetailsBinding) {
        val title = form.edtPostTitle.text.toString().trim()
        val price = form.edtPrice.text.toString().trim()
        // Both errors are set or cleared on every tap, and the return comes only after both, so
        // every missing field is marked at once and a field fixed since the last try loses its
        // message.
        form.ilPostTitle.error = if (title.isEmpty()) getString(R.string.market_post_title_error) else null
        form.ilPrice.error = if (price.isEmpty()) getString(R.string.market_post_price_error) else null
        if (title.isEmpty() || price.isEmpty()) return
        val request = JsonObject()
        request.addProperty("title", title)
        request.addProperty("price", price)
        // The editor's HTML goes out as it is; null becomes an empty description.
        request.addProperty("description", form.rEditorPostDescription.html ?: "")
        // Ids are joined with commas in the order the chips were checked, e.g. ids 4 then 9 give
        // "4,9".
        request.addProperty("sub_category_ids", chosen.joinToString(",") { it.subCategoryMasterId.toString() })
        request.addProperty("city_name", binding.atCity.text.toString().trim())
        // The switch goes out as 1 or 0.
        request.addProperty("is_notify", if (binding.switchNotify.isChecked) 1 else 0)
        // A post opened for editing (or resuming a draft) is sent again under its own id.
        if (intent.getIntExtra("market_place_id", 0) > 0) request.addProperty("market_place_id", intent.getIntExtra("market_place_id", 0))
        // The blocking dialog is hidden before either branch, so an error leaves the form open for
        // another try.
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("addMarketPlacePost",
            NorviRex.apiClient.addMarketPlacePost(Utils.udid(this), NorviRex.getApp().accessToken, request),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("addMarketPlacePost err $err")
                        showBottomErrorBar(err.message)
                        return
                    }
                    // RESULT_OK tells the caller the post was saved; an error sets no result and
                    // keeps the activity open.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
    }

    /**
     * A null sub-category from the adapter is skipped, so chosen holds only real entries.
     */
    override fun onChipSelect(subCategory: SubCategoryData?) {
        subCategory?.let { chosen.add(it) }
    }

    /**
     * Removes the first equal entry; a null or absent one leaves the list as it is.
     */
    override fun onChipDeselected(subCategory: SubCategoryData?) {
        chosen.remove(subCategory)
    }

    /**
     * The message is filled with the same limit given to the adapter, 3.
     */
    override fun chipMaximumLimitExceed() {
        showBottomErrorBar(getString(R.string.market_category_limit, MAX_CATEGORIES))
    }

    /**
     * Cancels the form-data fetch by its tag when the screen is no longer visible; the
     * addMarketPlacePost call is not cancelled here.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getMarketPlaceFormData")
        super.onStop()
    }

    companion object {
        const val MAX_CATEGORIES = 3
    }
}
