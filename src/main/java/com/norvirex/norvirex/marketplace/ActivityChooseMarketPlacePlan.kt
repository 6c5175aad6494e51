/*
 * planAdapter is the state everything here shares. getPlans creates it from the reply and sets its
 * first selection, a row tap rewrites its selectedPos, and payForPlan reads the row at that
 * position to build PaymentRequestDetails. The payment screen is started for a result, and
 * onActivityResult passes RESULT_OK on only when that screen returns it.
 */
package com.norvirex.norvirex.marketplace

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityMarketPostPlansBinding
import com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt
import com.norvirex.norvirex.marketplace.adapter.MarketPlanAdapterKt
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.TitleValueModel

/**
 * The plan a seller pays for before a post ("market_place_id") is shown again: the plans the server
 * offers, the one it names ("extra_plan_id") picked first, then the payment screen. The result is
 * RESULT_OK once the plan is paid.
 */
class ActivityChooseMarketPlacePlan : MultiLingualBaseActivity() {

    private lateinit var binding: ActivityMarketPostPlansBinding
    /**
     * Null until the plans arrive; before then taps change nothing and Next shows the choose-plan
     * error.
     */
    private var planAdapter: MarketPlanAdapterKt? = null
    /**
     * Request code that onActivityResult matches to pick out the payment screen's answer.
     */
    private val REQUEST_PAYMENT = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarketPostPlansBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.market_choose_plan)
        binding.cardBottom.visibility = View.GONE
        binding.rvPostPlans.layoutManager = LinearLayoutManager(this)
        // The selection lives in the adapter: a tap stores the position and redraws all rows, so
        // the old and new choice both update.
        binding.rvPostPlans.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                planAdapter?.selectedPos = position
                planAdapter?.notifyDataSetChanged()
            }
        })
        // Cancel closes without setting a result, which the caller receives as RESULT_CANCELED.
        binding.btnCancel.setOnClickListener { Utils.finishActivitySlide(this) }
        binding.btnNext.setOnClickListener { payForPlan() }
        getPlans()
    }

    private fun getPlans() {
        val dialog = Utils.showProgress(this, true)
        // The post id defaults to 0 when the caller gives none and is sent like that.
        ApiCallManager.enqueue("getMarketPlacePlans", NorviRex.apiClient.getMarketPlacePlans(Utils.udid(this), NorviRex.getApp().accessToken,
            intent.getIntExtra("market_place_id", 0)), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (err != null) {
                    showBottomErrorBar(err.message)
                    return
                }
                // A reply with no JSON object leaves the list empty and planAdapter null.
                val data = response?.jsonObject ?: return
                // The note is server HTML, shown as styled text.
                binding.tvNote.text = Html.fromHtml(data.optString("note"))
                val plans = ArrayList<TitleValueModel>()
                val array = data.optJSONArray("plans")
                // Each plan object is turned back into JSON text and read by Gson as a
                // TitleValueModel; a missing plans array gives zero plans.
                for (i in 0 until (array?.length() ?: 0)) {
                    plans.add(Gson().fromJson(array!!.getJSONObject(i).toString(), TitleValueModel::class.java))
                }
                planAdapter = MarketPlanAdapterKt(plans, true)
                // indexOfFirst gives -1 when no plan has the id, which is also the case when
                // extra_plan_id is missing and defaults to -1, so nothing starts selected and Next
                // shows the error until a row is tapped.
                planAdapter!!.selectedPos = plans.indexOfFirst { it.id == intent.getIntExtra("extra_plan_id", -1) }
                binding.rvPostPlans.adapter = planAdapter
            }
        })
    }

    private fun payForPlan() {
        // getOrNull turns both a -1 selection and a missing adapter into null.
        val plan = planAdapter?.let { it.data.getOrNull(it.selectedPos) }
        if (plan == null) {
            showBottomErrorBar(getString(R.string.market_choose_plan_error))
            return
        }
        val payment = PaymentRequestDetails().apply {
            title = getString(R.string.market_place)
            planTitle = plan.title
            productDescription = plan.text
            paymentFor = "MARKET_PLACE"
            planId = plan.id
            price = plan.value
            // The currency is the leading non-digit part of the price text, e.g. "$25" gives "$";
            // a price that starts with a digit gives an empty currency.
            currency = plan.value?.takeWhile { !it.isDigit() }
            // A missing post or seller id goes to the payment screen as -1.
            marketPlaceOrJobOrTournamentId = intent.getIntExtra("market_place_id", -1)
            sellerOrJobUserId = intent.getIntExtra("seller_id", -1)
        }
        // The payment details travel as the extra_payment_details extra, so PaymentRequestDetails
        // must be something an Intent can carry.
        val intent = Intent(this, MakePaymentAlternatePaymentActivityKt::class.java)
        intent.putExtra("extra_payment_details", payment)
        startActivityForResult(intent, REQUEST_PAYMENT)
        Utils.activityChangeAnimationSlide(this, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as a cancelled payment, keeps this screen open so another plan
        // can be picked.
        if (requestCode == REQUEST_PAYMENT && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            Utils.finishActivitySlide(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up closes with the slide animation; super still runs, so the base class sees the item
        // too.
        if (item.itemId == android.R.id.home) Utils.finishActivitySlide(this)
        return super.onOptionsItemSelected(item)
    }
}
