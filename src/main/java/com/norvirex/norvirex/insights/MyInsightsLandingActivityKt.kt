/*
 * Shows a swipeable carousel of landing cards built from static content fetched from the API, with
 * a header that follows the selected card. onCreate inflates the binding, sets the header padding
 * and the pro footer, starts the fetch and wires the action button. When the response arrives it
 * is parsed into MyInsightsLandingModel, and setupViewPager builds up to three cards in a fixed
 * order: insights, T-shirt claim, partner shop. The model and adapter fields are shared by the API
 * callback and the page listener, so the model must be assigned before setupViewPager runs.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CarouselEffectTransformer
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityGoProPersonalizedBinding
import com.norvirex.norvirex.insights.player.PlayerInsightsActivity
import com.norvirex.norvirex.model.MyInsightsLandingModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

class MyInsightsLandingActivityKt : BaseActivity() {
    lateinit var binding: ActivityGoProPersonalizedBinding
    internal var adapter: CommonPagerAdapter? = null
    internal var myInsightsLandingModel: MyInsightsLandingModel? = null
    internal var dialog: Dialog? = null
    /**
     * A child result that comes back with this request code and RESULT_OK is passed on to this
     * activity's caller in onActivityResult.
     */
    val myInsightsRequestCode = 561

    private fun setupActionButton() {
        binding.btnAction.setOnClickListener {
            onActionButtonClick(this@MyInsightsLandingActivityKt, it)
        }

    }

    private fun loadStaticContent() {

        ApiCallManager.enqueue("getMyInsightsStaticContent", NorviRex.apiClient.getMyInsightsStaticContent(
                Utils.udid(this@MyInsightsLandingActivityKt),
                NorviRex.getApp().accessToken),
                object : CallbackAdapter() {
                    // Any error only logs and returns, so no pager is built and the header texts
                    // stay unset.
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (err != null) {
                            Logger.d("getMyInsightsStaticContent err " + err)
                            return
                        }

                        // Assumes a non-null response whenever err is null.
                        val jsonObject = response!!.jsonObject
                        Logger.d("getMyInsightsStaticContent JSON " + jsonObject)

                        try {
                            val gson = Gson()
                            adapter = CommonPagerAdapter(supportFragmentManager, 0)
                            myInsightsLandingModel = gson.fromJson(jsonObject.toString(), MyInsightsLandingModel::class.java)
                            setupViewPager()

                            // The first page is shown without a page-selected event, so the header
                            // starts with the first shown card's text here.
                            val model = myInsightsLandingModel
                            // Mirrors the card order in setupViewPager. Insights data needs only
                            // to be non-null, while the other two sections also need isDisplay()
                            // == 1, so the header matches whichever card sits at position 0.
                            if (model?.myInsightsData != null) {
                                binding.tvName.text = model.myInsightsData?.headerTextOne
                                binding.tvHeaderTitle.text = model.myInsightsData?.headerTextTwo
                            } else if (model?.claimTShirtData?.isDisplay() == 1) {
                                binding.tvName.text = model.claimTShirtData?.headerTextOne
                                binding.tvHeaderTitle.text = model.claimTShirtData?.headerTextTwo
                            } else if (model?.partnerShopData?.isDisplay() == 1) {
                                binding.tvName.text = model.partnerShopData?.headerTextOne
                                binding.tvHeaderTitle.text = model.partnerShopData?.headerTextTwo
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }


                })


    }

    private fun setupHeaderAndProButton() {
        // Converts 18 dp to pixels by hand, for example density 3.0 gives 54 px, so the header
        // text lines up with the pager's side padding.
        binding.tvName.setPadding((18 * Utils.getScreenDensity(this@MyInsightsLandingActivityKt)).toInt(), 0, 0, 0)
        binding.tvHeaderTitle.setPadding((18 * Utils.getScreenDensity(this@MyInsightsLandingActivityKt)).toInt(), 0, 0, 0)
        // Only isPro == 0 shows the become-pro footer. Any other value hides it.
        if (NorviRex.getApp().currentUser.isPro == 0) {
            binding.btnBecomeProFooter.visibility = View.VISIBLE
        } else {
            binding.btnBecomeProFooter.visibility = View.GONE
        }
    }

    private fun setupViewPager() {

        adapter = CommonPagerAdapter(supportFragmentManager, 0)
        // Cards are added in a fixed order, and the cardType string given to each fragment is what
        // onPageSelected later switches on.
        if (myInsightsLandingModel?.myInsightsData != null) {
            adapter!!.addFragment(MyInsightsLandingFragmentKt.newInstance("MY_INSIGHTS", myInsightsLandingModel?.myInsightsData), "")
        }

        if (myInsightsLandingModel?.claimTShirtData != null) {
            if (myInsightsLandingModel?.claimTShirtData?.isDisplay() == 1) {
                adapter!!.addFragment(MyInsightsLandingFragmentKt.newInstance("CLAIM_T_SHIRT", myInsightsLandingModel?.claimTShirtData), "")
            }

        }

        if (myInsightsLandingModel?.partnerShopData != null) {
            if (myInsightsLandingModel?.partnerShopData?.isDisplay() == 1) {
                adapter!!.addFragment(MyInsightsLandingFragmentKt.newInstance("PARTNER_SHOP", myInsightsLandingModel?.partnerShopData), "")
            }

        }

        // If no section qualifies, the activity closes instead of showing an empty pager.
        if (adapter?.count == 0) {
            finish()
            return
        }
        val viewPager = binding.viewPager
        viewPager.adapter = adapter
        // Keeps every card alive, for example three cards gives a limit of 3, so
        // getFragment(position) in onPageSelected can return the created fragment for any page.
        viewPager.offscreenPageLimit = adapter!!.count
        // Turning off padding clipping together with the padding below lets the neighbouring cards
        // show at the edges of the carousel.
        viewPager.setClipToPadding(false)
        // set padding manually, the more you set the padding the more you see of prev & next page
        viewPager.setPadding((18 * Utils.getScreenDensity(this@MyInsightsLandingActivityKt)).toInt(), 0, (18 * Utils.getScreenDensity(this@MyInsightsLandingActivityKt)).toInt(), 0)
        viewPager.setPageTransformer(false, CarouselEffectTransformer(this@MyInsightsLandingActivityKt, false));
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i2: Int) {

            }

            override fun onPageSelected(position: Int) {

                // The header is updated only for a live MyInsightsLandingFragmentKt that is still
                // attached to an activity. A cardType outside the three known strings leaves the
                // header unchanged.
                if (adapter?.getFragment(position) is MyInsightsLandingFragmentKt) {
                    val fragment = adapter?.getFragment(position) as MyInsightsLandingFragmentKt?
                    if (fragment != null && fragment.activity != null) {
                        val model = myInsightsLandingModel
                        when (fragment.cardType) {
                            "MY_INSIGHTS" -> {
                                binding.tvName.text = model?.myInsightsData?.headerTextOne
                                binding.tvHeaderTitle.text = model?.myInsightsData?.headerTextTwo

                            }
                            "CLAIM_T_SHIRT" -> {
                                binding.tvName.text = model?.claimTShirtData?.headerTextOne
                                binding.tvHeaderTitle.text = model?.claimTShirtData?.headerTextTwo
                            }

                            "PARTNER_SHOP" -> {
                                binding.tvName.text = model?.partnerShopData?.headerTextOne
                                binding.tvHeaderTitle.text = model?.partnerShopData?.headerTextTwo
                            }
                        }
                    }


                }

            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions must hold. Other results fall through, and this activity stays open.
        if (resultCode == Activity.RESULT_OK && requestCode == myInsightsRequestCode) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    companion object {


        private fun onActionButtonClick(activity: MyInsightsLandingActivityKt, view: View) {
            // The branch is chosen by the button's current label, compared to the my_insights
            // string while ignoring case, not by a stored state flag.
            if (activity.binding.btnAction.text.toString().equals(activity.getString(R.string.my_insights), true)) {
                val user = NorviRex.getApp().currentUser
                // PlayerInsightsActivity opens only when there is a current user on a valid
                // device. The activity finishes in either case.
                if (user != null && user.isValidDevice == 1) {
                    val intent = Intent(activity, PlayerInsightsActivity::class.java)
                    intent.putExtra("pro_from_tag", GoProActivityKt::class.java.simpleName)
                    intent.putExtra("playerId", user.userId)
                    activity.startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                }

                activity.finish()

            } else {
                // For any other label, the payment-status panel is hidden and the main content is
                // shown again.
                activity.binding.layoutPaymentStatus.visibility = View.GONE
                activity.binding.mainLayout.visibility = View.VISIBLE
            }


        }


    }


    override fun onBackPressed() {
        // Leaving the screen always reports RESULT_OK, even when no card action was taken.
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoProPersonalizedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The non-null assertions require a theme that supplies an action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f

        title = getString(R.string.nav_my_insights)
        setupHeaderAndProButton()
        // The fetch is asynchronous, so the pager and header texts appear only after the callback
        // runs. setupActionButton does not depend on the fetch.
        loadStaticContent()
        setupActionButton()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Routes the toolbar up arrow through onBackPressed, so it also sets RESULT_OK and uses
        // the slide exit.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onStop() {
        // Cancels any call still queued under the pricing-plans tag once the activity stops being
        // visible.
        ApiCallManager.cancelCall("getPricingPlans")
        super.onStop()
    }

    override fun onDestroy() {
        // Uses the same tag as loadStaticContent, which ties the static-content request to this
        // activity's lifetime.
        ApiCallManager.cancelCall("getMyInsightsStaticContent")
        super.onDestroy()
    }


}
