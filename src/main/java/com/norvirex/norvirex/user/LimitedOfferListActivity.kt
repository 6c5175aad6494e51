/*
 * Shows a list of limited offers fetched from the API, with a "become pro" button for guests and
 * non-pro users. onCreate inflates the layout and then calls initData, which reads the extras,
 * sets up the list and button, starts the fetch and logs a visit event. bindWidgetEventHandler
 * then wires the button and the item taps. The fetch is enqueued under the tag
 * "getLimitedOffersData", and onStop cancels that same tag. An item tap routes by user state:
 * guests get a warning, pro users open the privileges screen, and everyone else goes through the
 * button's own click handler.
 */
package com.norvirex.norvirex.user

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityProWhatCricInsightsBinding
import com.norvirex.norvirex.insights.ProPrivilegesActivityKt
import com.norvirex.norvirex.user.adapter.LimitedOffersListAdapterKt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONException

class LimitedOfferListActivityKt : BaseActivity() {

    /**
     * Created once, on the first non-empty response, and then attached to rvList.
     */
    internal var limitedOffersListAdapterKt: LimitedOffersListAdapterKt? = null
    /**
     * Holds the offers exactly as Gson parsed them, as untyped values such as maps, lists, strings
     * and numbers.
     */
    internal var learnMoreList: ArrayList<Any> = ArrayList()
    var hideGoPro: Boolean = false
    var shareText: String = ""
    lateinit var binding: ActivityProWhatCricInsightsBinding

    /**
     * Taken from the "isFromSource" extra and sent with the visit event; it stays null when the
     * intent has no extras.
     */
    var source: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProWhatCricInsightsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.elevation = 0F
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        initData()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        binding.btnPrimaryAction.setOnClickListener {
            onLockedPrivilegeClick(this, "LIMITED_OFFERS")

            // Analytics failures are caught here so they cannot interrupt the click.
            try {
                FirebaseHelper.getInstance(this).logEvent("limited_offer_go_pro_click")
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }

        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (NorviRex.getApp().isGuestUser) {
                    showBottomWarningBar(this@LimitedOfferListActivityKt,
                        getString(R.string.please_login_msg))
                } else if (NorviRex.getApp().currentUser.isPro == 1) {
                    Intent(this@LimitedOfferListActivityKt, ProPrivilegesActivityKt::class.java).apply {
                        putExtra("pro_from_tag", "LIMITED_OFFER_CLICK")
                        startActivity(this)
                        Utils.activityChangeAnimationSlide(this@LimitedOfferListActivityKt, true)
                    }
                } else {
                    // Non-pro users are sent through the "become pro" flow
                    binding.btnPrimaryAction.callOnClick()
                }


            }

        })


    }

    private fun initData() {
        intent.apply {
            hideGoPro = getBooleanExtra("extra_hide_go_pro", false)
        }
        val extras = intent.extras
        // If the intent carries no extras, the safe call leaves source null rather than the ""
        // default.
        source = extras?.getString("isFromSource", "")

        binding.rvList.layoutManager = LinearLayoutManager(this);
        binding.rvList.setPadding(0, Utils.convertDp2Pixels(this, 12), 0, 0)
        ViewCompat.setNestedScrollingEnabled(binding.rvList, false)
        title = getString(R.string.offers)

        // The button is hidden only for a logged-in user whose isPro is 1. For example, a guest
        // sees it even if the stored user is pro.
        binding.btnPrimaryAction.visibility =
            if (!NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1) View.GONE
            else View.VISIBLE

        binding.btnPrimaryAction.text = getString(R.string.btn_become_pro)

        getLimitedOffersData()

        try {
            FirebaseHelper.getInstance(this)
                .logEvent("ch_pro_limited_offer_visit", "source", source)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getLimitedOffersData() {
        // The progress dialog is dismissed as the first step of the callback, so it closes on both
        // the error path and the success path.
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getLimitedOffersData",
            NorviRex.apiClient.getLimitedOffersData(Utils.udid(this),
                NorviRex.getApp().accessToken),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, data: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    // On error the failure is only logged, and the list keeps whatever it showed
                    // before.
                    if (error != null) {
                        Logger.d("getLimitedOffersData err " + error)
                        return
                    }

                    // When no error is reported, data is asserted non-null.
                    Logger.d("getLimitedOffersData " + data!!.data)

                    try {
                        val jsonArray = data.jsonArray

                        // A null or empty array leaves the list and adapter untouched.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            val gson = Gson()
                            learnMoreList.clear()
                            // The anonymous TypeToken subclass keeps the generic ArrayList type at
                            // runtime, so Gson knows what to build.
                            learnMoreList = gson.fromJson(jsonArray.toString(),
                                object : TypeToken<ArrayList<Any>>() {

                                }.type)
                            // An adapter is built and attached only when none exists yet.
                            if (limitedOffersListAdapterKt == null) {

                                limitedOffersListAdapterKt = LimitedOffersListAdapterKt(
                                    R.layout.raw_limited_offer_img,
                                    learnMoreList)

                                binding.rvList.adapter = limitedOffersListAdapterKt
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Back navigation finishes through the slide helper instead of calling super.
     */
    override fun onBackPressed() {
        Utils.finishActivitySlide(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * The home/up arrow behaves like Back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.action_share -> {
                // Sharing runs only when shareText has non-whitespace content; the tap is consumed
                // either way.
                if (shareText.isNotBlank()) shareFeatures()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        // Cancels the request that getLimitedOffersData enqueued under this same tag.
        ApiCallManager.cancelCall("getLimitedOffersData")
        super.onStop()
    }

    /**
     * Share data
     *
     */
    fun shareFeatures() {
        try {
            // shareText is inserted into the formatted share message resource.
            val msg = getString(R.string.share_monthly_scorer_contest, shareText)
            // The null is typed as Bitmap? so the call resolves to the bitmap-taking factory. No
            // image is passed, and the arguments below set plain-text sharing.
            val fragment = ShareBottomSheetFragment.newInstance(null as android.graphics.Bitmap?)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "text/plain")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", msg)
            bundle.putBoolean("extra_is_share", true)
            // The cast holds because initData set title from a string resource.
            bundle.putString("extra_share_content_type", title as String)
            bundle.putString("extra_share_content_name", title as String)
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, fragment.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
