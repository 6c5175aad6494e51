/*
 * Hosts a single fragment picked by the ContentType sent in the launching intent, sets the
 * matching action-bar title, and feeds that fragment its data. onCreate inflates the layout and
 * calls initData, which reads the type, swaps the fragment in through showFragment and, for most
 * types, posts a 500 ms delayed call that loads data only if the fragment is attached by then. For
 * ABOUT_US it fetches the association detail over the network and passes the parsed JSON to the
 * fragment. Both the back key and the home arrow end in Utils.finishActivitySlide.
 */
package com.norvirex.norvirex.association

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityMomentsOfMatchBinding
import com.norvirex.norvirex.matches.MyTeamsFragment
import com.norvirex.norvirex.tournament.AssociationToursFragment
import com.norvirex.norvirex.tournament.TournamentAboutUsFragment
import com.norvirex.norvirex.tournament.TournamentNewsFragment
import com.norvirex.norvirex.tournament.YourAppMediaParentFragmentKt
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class CommonFragmentContainerActivityKt : MultiLingualBaseActivity() {
    /**
     * Starts as ABOUT_US but initData always overwrites it from the intent before it is used.
     */
    var containerContentType: ContentType = ContentType.ABOUT_US

    /**
     * Assigned in onCreate before initData runs, so showFragment can read binding.layContainer.
     */
    lateinit var binding: ActivityMomentsOfMatchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityMomentsOfMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initData()
    }

    /**
     * The intent must carry a ContentType under the key "Content Type"; a missing extra makes the
     * non-null cast throw and the activity crashes at startup.
     */
    fun initData() {
        intent.let {
            containerContentType = it.extras?.get("Content Type") as ContentType
        }
        when (containerContentType) {
            ContentType.CHILD_ASSOCIATION -> {
                if ("0".equals("1", true) && NorviRex.getApp().yourAppConfig != null) {
                    title = NorviRex.getApp().yourAppConfig.leaguesOptionText
                } else {
                    title = this.getString(R.string.tab_title_child_association)
                }
                val fragment = AssociationFragment()
                showFragment(fragment)
                // Load the data once the fragment has had time to attach
                Handler().postDelayed({
                    // If the fragment is not attached after 500 ms, or has been removed by then,
                    // the load is skipped and is not retried.
                    if (fragment.isAdded) {
                        fragment.setChildAssociationList(true, GlobalConstant.ASSOCIATION_ID.toString())
                    }
                }, 500)
            }

            ContentType.NEWS -> {
                title = this.getString(R.string.cricket_news)
                val fragment = TournamentNewsFragment()
                showFragment(fragment)
                Handler().postDelayed({
                    if (fragment.isAdded) {
                        fragment.setAssociationNewsData(true)
                    }
                }, 500)

            }

            ContentType.ABOUT_US -> {
                title = this.getString(R.string.tab_title_about_us)
                val fragment = TournamentAboutUsFragment()
                showFragment(fragment)
                // Here the data comes from a network request started right after the commit, not
                // from a timed post.
                getAssociationDetail(fragment)
            }

            ContentType.CONTACT_US -> {
                title = this.getString(R.string.contact_us)
                val fragment = YourAppContactUsFragment()
                // Nothing is loaded into this fragment from the activity.
                showFragment(fragment)
            }

            ContentType.MY_TEAMS_CRIC_PAY -> {
                title = this.getString(R.string.title_activity_select_team)
                val fragment = MyTeamsFragment()
                showFragment(fragment)
                Handler().postDelayed({
                    if (fragment.isAdded) {
                        fragment.setTeamsData(false)
                    }
                }, 500)
            }

            ContentType.MEDIA -> {
                title = this.getString(R.string.tab_title_media)
                val fragment = YourAppMediaParentFragmentKt()
                showFragment(fragment)
                Handler().postDelayed({
                    if (fragment.isAdded) {
                        fragment.setData(0)
                    }
                }, 500)
            }

            ContentType.TOURS -> {
                title = this.getString(R.string.tours)
                val fragment = AssociationToursFragment()
                showFragment(fragment)
                Handler().postDelayed({
                    if (fragment.isAdded) {
                        fragment.setToursData(GlobalConstant.ASSOCIATION_ID.toString(), null)
                    }
                }, 500)
            }

            else -> {}
        }
    }

    /**
     * A null fragment does nothing. The commit is asynchronous, so the fragment is not yet
     * attached when this returns, which is why callers wait before loading data. The tag is the
     * class's simple name, so the fragment can be looked up with findFragmentByTag.
     */
    fun showFragment(fragment: Fragment?) {
        if (fragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(binding.layContainer.id, fragment, fragment.javaClass.simpleName).commit()
        }
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        Utils.finishActivitySlide(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes through onBackPressed so it closes the screen the same way as the back
        // key; the result still comes from the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun getAssociationDetail(tournamentAboutUsFragment: TournamentAboutUsFragment) {

        // The dialog stays on screen until the callback runs, whether the call fails or succeeds.
        val mProgressDialog = Utils.showProgress(this@CommonFragmentContainerActivityKt, true)

        // The request sends the device id from Utils.udid, the app access token and the
        // association id as a string, under the call name "get_association_detail".
        ApiCallManager.enqueue("get_association_detail", NorviRex.apiClient.getAssociationDetail(Utils.udid(this@CommonFragmentContainerActivityKt), NorviRex.getApp().accessToken, GlobalConstant.ASSOCIATION_ID.toString()), object : CallbackAdapter() {

            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                Utils.hideProgress(mProgressDialog)
                // On error only the message is shown in a bottom bar, and the fragment gets no
                // data.
                if (err != null) {
                    Logger.d("err $err")
                    val message = err.message
                    showBottomErrorBar(this@CommonFragmentContainerActivityKt, message)
                    return
                }

                // Success assumes response and its data are non-null and that data is a Gson
                // JsonObject; otherwise the !! or the cast throws inside the callback.
                val jsonObject = response!!.data as JsonObject
                Logger.d("getAssociationDetail $jsonObject")

                try {
                    // The Gson object is turned back into text and parsed as an org.json
                    // JSONObject, because setData takes that type.
                    val jTournamentDetail = JSONObject(jsonObject.toString())
                    tournamentAboutUsFragment.setData(jTournamentDetail, resources.getString(R.string.association_about_blank_stat), false)

                } catch (e: JSONException) {
                    // A parse failure is only printed to the log, and the fragment gets no data.
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * Each constant picks one branch in initData; only MEDIA, TOURS and the other handled names
     * have a branch, and any constant added later falls into the empty else branch.
     */
    enum class ContentType {
        CHILD_ASSOCIATION,
        NEWS,
        ABOUT_US,
        CONTACT_US,
        TOURS,
        MY_TEAMS_CRIC_PAY,
        MEDIA
    }
}
