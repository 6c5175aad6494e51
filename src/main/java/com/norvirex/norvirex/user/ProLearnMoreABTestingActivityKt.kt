/*
 * Shows a list of Pro feature cards fetched from the server, and routes taps on each card's
 * buttons to a purchase screen or to a sample insight screen. onCreate sets up the list and starts
 * the fetch. The response is parsed with Gson into learnMoreList and wrapped in an adapter the
 * first time. A progress dialog stays up while the request is in flight; onStop hides it, cancels
 * the request by its tag and flags a reload that onStart then performs. A successful purchase
 * result is passed back to this screen's caller before it closes.
 */
package com.norvirex.norvirex.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.ground.GroundInsightsActivityKt
import com.norvirex.norvirex.insights.LearnMoreABTestingAdapter
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.insights.ProPaymentScreenActivityKt
import com.norvirex.norvirex.insights.player.PlayerInsightsActivity
import com.norvirex.norvirex.insights.team.TeamInsightsActivity
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt
import com.norvirex.norvirex.model.ProLearnMoreData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONException

class ProLearnMoreABTestingActivityKt : BaseActivity() {
    internal var proLearnMoreAdapterKt: LearnMoreABTestingAdapter? = null
    internal var hideGoPro=false
    /**
     * Request code for the payment screen; onActivityResult only reacts to a RESULT_OK that comes
     * back with this code.
     */
    private val goProRequestCode = 100
    internal var learnMoreList = arrayListOf<ProLearnMoreData>()
    internal var shareText = ""
    /**
     * Non-null only while the fetch is in flight; onStop calls it to close the dialog that
     * onApiResponse would otherwise close.
     */
    private var hidePendingProgress: (() -> Unit)? = null
    /**
     * Set by onStop when it interrupted a pending fetch, so onStart knows to fetch again.
     */
    private var reloadOnStart = false
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pro_what_cric_insights)
        supportActionBar?.elevation = 0f

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initViews()
        attachItemClickListener()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var eventHandled = true

        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_share -> {
                // shareText starts empty, and while it is blank the click is consumed without
                // opening the share sheet.
                if(shareText.isNullOrBlank()){
                    return true
                }
                showShareDialog()
            }
            else -> eventHandled =
                super.onOptionsItemSelected(item)
        }


        return eventHandled
    }

    fun attachItemClickListener() {
        // Listens for taps on child views inside rows; plain row taps do nothing because
        // onSimpleItemClick is empty.
        findViewById<RecyclerView>(R.id.rvList)!!.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Rows are backed by ProLearnMoreData, which is what getInsightsWhatYouGetData
                // puts into the adapter.
                val data = adapter?.getItem(position) as ProLearnMoreData
                when {
                    view?.id == com.norvirex.norvirex.alpha.R.id.btnGoPro -> {
                        onGoProClick(data)
                    }
                    view?.id == R.id.btnSample -> {
                        // The card type is matched case-insensitively; for example "Team" becomes
                        // "team" and opens TeamInsightsActivity. A null type turns into the text
                        // "null" and, like any unknown type, opens nothing. Each branch marks the
                        // target as a sample and tags its origin as "Sample".
                        when (data.type.toString().lowercase()) {
                            "batting", "bowling", "compare", "player" -> {
                                val intent = Intent(this@ProLearnMoreABTestingActivityKt, PlayerInsightsActivity::class.java)
                                intent.putExtra("playerId", data.id)
                                intent.putExtra("pro_from_tag", "Sample")

                                intent.putExtra("isSample", true)
                                startActivity(intent)
                                Utils.activityChangeAnimationSlide(this@ProLearnMoreABTestingActivityKt, true)
                            }
                            "team" -> {
                                val intent = Intent(this@ProLearnMoreABTestingActivityKt, TeamInsightsActivity::class.java)
                                // Team is the only branch that sends the id as a String; each
                                // target screen reads its id under its own key.
                                intent.putExtra("teamId", data.id.toString())
                                intent.putExtra("pro_from_tag", "Sample")

                                intent.putExtra("isSample", true)
                                startActivity(intent)
                                Utils.activityChangeAnimationSlide(this@ProLearnMoreABTestingActivityKt, true)
                            }
                            "past_match", "match" -> {
                                val intent = Intent(this@ProLearnMoreABTestingActivityKt, PastMatchInsightActivityKT::class.java)
                                intent.putExtra("match_id", data.id)
                                intent.putExtra("isSample", true)
                                intent.putExtra("pro_from_tag", "Sample")

                                startActivity(intent)
                                Utils.activityChangeAnimationSlide(this@ProLearnMoreABTestingActivityKt, true)

                            }
                            "tournament" -> {
                                val intent = Intent(this@ProLearnMoreABTestingActivityKt, TournamentInsightsActivityKt::class.java)
                                intent.putExtra("isSample", true)
                                intent.putExtra("tournament_id", data.id)
                                intent.putExtra("title", "Tournament Insights")
                                intent.putExtra("pro_from_tag", "Sample")
                                startActivity(intent)
                                Utils.activityChangeAnimationSlide(this@ProLearnMoreABTestingActivityKt, true)
                            }
                            "GROUND".lowercase() -> {
                                val intent = Intent(this@ProLearnMoreABTestingActivityKt, GroundInsightsActivityKt::class.java)
                                intent.putExtra("isSample", true)
                                intent.putExtra("extra_ground_id", data.id)
                                intent.putExtra("extra_ground_name", "Ground Insights")
                                intent.putExtra("pro_from_tag", "Sample")
                                startActivity(intent)
                                Utils.activityChangeAnimationSlide(this@ProLearnMoreABTestingActivityKt, true)

                            }
                        }

                    }
                }
            }
        })
    }

    fun initViews() {
       hideGoPro = intent.getBooleanExtra("extra_hide_go_pro",false)
        findViewById<RecyclerView>(R.id.rvList)!!.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvList)!!.setPadding(0, Utils.convertDp2Pixels(this, 12), 0, 0)
        ViewCompat.setNestedScrollingEnabled(findViewById<RecyclerView>(R.id.rvList)!!, false)

        this.title = getString(R.string.menu_cric_insight)
        // The fetch is started here rather than in onStart; onStart only repeats it after onStop
        // interrupted it.
        getInsightsWhatYouGetData()
        // Analytics is wrapped so a failure there only prints a stack trace and does not stop
        // setup.
        try {
            FirebaseHelper.getInstance(this).logEvent("ch_pro_learn_more_visit")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun onGoProClick(data: ProLearnMoreData) {
        val purchaseIntent = Intent(this, ProPaymentScreenActivityKt::class.java)
        // Started for a result so onActivityResult can see whether the purchase went through.
        startActivityForResult(purchaseIntent, goProRequestCode)
        Utils.activityChangeAnimationSlide(this, true)

        try {
            FirebaseHelper.getInstance(this).logEvent("ch_pro_learn_more_go_pro_click", "cardType", data.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for the payment request is handled: the same result and data are handed
        // to whoever started this screen, and it closes. Cancels and other codes leave it open.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                goProRequestCode -> {
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }

            }
        }
    }

    override fun onBackPressed() {
        // Finishes directly, so the Up button and Back both just close the screen.
        finish()
    }

    fun showShareDialog() {

        try {
            // This local shadows the field and holds the full message built from the string
            // resource with the field's text filled in.
            val shareText =  getString(R.string.share_monthly_scorer_contest,shareText)
                    val shareBottomSheet = ShareBottomSheetFragment.newInstance(null as android.graphics.Bitmap?)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "text/plain")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            // Any exception while building or showing the sheet, including these casts of the
            // title, is caught below and the sheet is simply not shown.
            bundle.putString("extra_share_content_type", title as String)
            bundle.putString("extra_share_content_name", title as String)
            shareBottomSheet.arguments = bundle
            shareBottomSheet.show(supportFragmentManager, shareBottomSheet.tag)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun getInsightsWhatYouGetData() {
        // The hide action is stored so onStop can close this dialog if the activity stops before
        // the response arrives.
        var progressDialog = Utils.showProgress(this, true)
        hidePendingProgress = { Utils.hideProgress(progressDialog) }

        // The call is enqueued under this tag, the same one onStop passes to cancelCall.
        ApiCallManager.enqueue("getInsightsWhatYouGetData", NorviRex.apiClient.getInsightLearnMoreDataVersionTwo(Utils.udid(this),
            NorviRex.getApp().accessToken,"en"), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // Clearing the pending action first means a later onStop will not hide the dialog
                // again or schedule a reload.
                hidePendingProgress = null
                Utils.hideProgress(progressDialog)

                // On error the list and adapter are left as they were; only a log line is written.
                if (err != null) {
                    Logger.d("""getInsightsWhatYouGetData err $err""")
                    return
                }
                // response is force-unwrapped, so a null response with no error throws here.
                Logger.d("""getInsightsWhatYouGetData ${response!!.data}""")
                try {

                    val jsonArray = response.jsonArray
                    // A null or empty array leaves the current list untouched.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        val gSon = Gson()
                        learnMoreList.clear()
                        val type = object : TypeToken<ArrayList<ProLearnMoreData>>() {}.type
                        learnMoreList = gSon.fromJson(jsonArray.toString(), type)

                            // The adapter is created and attached only on the first successful
                            // load.
                            if (proLearnMoreAdapterKt == null) {
                                proLearnMoreAdapterKt = LearnMoreABTestingAdapter(
                                    this@ProLearnMoreABTestingActivityKt,
                                    R.layout.raw_learnmore_main_ab_testing,
                                    learnMoreList
                                )
                                findViewById<RecyclerView>(R.id.rvList)!!.adapter = proLearnMoreAdapterKt
                            }


                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Reset before reloading so the reload runs once per interruption. For example, the user
        // leaves while the fetch is pending, onStop sets the flag, and on return the list is
        // fetched again.
        if (reloadOnStart) {
            reloadOnStart = false
            getInsightsWhatYouGetData()
        }
    }

    override fun onStop() {
        // A non-null action means the fetch had not answered yet, so the dialog is closed, the
        // action dropped and a reload scheduled. If the response already came, nothing is
        // scheduled.
        hidePendingProgress?.let {
            it()
            hidePendingProgress = null
            reloadOnStart = true
        }
        // The request is cancelled by the tag used in getInsightsWhatYouGetData, whether or not it
        // is still pending.
        ApiCallManager.cancelCall("getInsightsWhatYouGetData")
        super.onStop()
    }

}
