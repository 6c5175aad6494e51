/*
 * Shows insights for one ground by hosting TournamentInsightsFragmentKt and passing it the ground
 * id and name from the intent. When offline, setup is handed to loadNoInternetConnectionView as a
 * callback instead of running straight away. checkIsSample switches a sample-note banner and its
 * bottom padding on or off. initPageControls commits the fragment, sends it the data after a delay
 * and logs a visit event. Both exit paths finish with RESULT_OK.
 */
package com.norvirex.norvirex.insights

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View

import com.norvirex.android.util.Utils
import com.norvirex.android.util.setIsAllowToTakeScreenshot
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityGroundInsightsBinding

class GroundInsightsActivityKt : BaseActivity() {

    lateinit var binding: ActivityGroundInsightsBinding
    var frgOverall: TournamentInsightsFragmentKt? = null
    /**
     * Stays 0 when extra_ground_id is absent.
     */
    var groundId = 0
    var isSample = false
    var groundName: String? = ""
    /**
     * Remains "" unless pro_from_tag is present; it is sent as the event's "source" value.
     */
    var tagForEvent: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setIsAllowToTakeScreenshot(this)
        binding = ActivityGroundInsightsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        groundId = intent.getIntExtra("extra_ground_id", 0)
        if (intent.hasExtra("extra_ground_name")) {
            groundName = intent.getStringExtra("extra_ground_name")
            // The title changes only when the name extra exists.
            title = groundName
        }

        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        if (!Utils.isNetworkAvailable(this@GroundInsightsActivityKt)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.rtlMainContainer) {
                initPageControls()
                checkIsSample()
            }
        } else {
            binding.layoutNoInternet.root.visibility = View.GONE
            initPageControls()
            checkIsSample()
        }
    }

    /**
     * Sample mode applies only when isSample is present and true. invalidateOptionsMenu then
     * rebuilds the menu, and 36 dp of bottom padding keeps content clear of the note bar.
     * Otherwise the note is hidden and the padding is reset to 0.
     */
    fun checkIsSample() {
        if (intent.hasExtra("isSample") && intent.extras!!.getBoolean("isSample", false)
        ) {
            isSample = intent.extras!!.getBoolean("isSample", false)
            invalidateOptionsMenu()
            binding.lnrSampleNote.visibility = View.VISIBLE
            binding.tvBecomePro.text = (getString(R.string.ground_sample_note))
            binding.rtlMainContainer.setPadding(0, 0, 0, Utils.convertDp2Pixels(this, 36))
        } else {
            binding.lnrSampleNote.visibility = View.GONE
            binding.rtlMainContainer.setPadding(0, 0, 0, 0)
        }
    }

    fun initPageControls() {
        binding.layoutNoInternet.root.visibility = View.GONE
        // The fragment is also added to the back stack.
        frgOverall = TournamentInsightsFragmentKt()
        supportFragmentManager.beginTransaction().replace(R.id.container, frgOverall!!)
            .addToBackStack(null).commit()
        // The data is sent 800 ms after the commit. The call passes -1, the ground id, an empty
        // string and the ground name, and reads frgOverall when it runs.
        Handler().postDelayed({
            frgOverall?.setGroundInsightsData(-1, groundId, "", groundName)
        }, 800)

        if (intent.hasExtra("pro_from_tag")) {
            tagForEvent = intent.extras!!.getString("pro_from_tag")
        }
        // Analytics errors are caught and printed so page setup continues.
        try {
            FirebaseHelper.getInstance(this).logEvent("pro_tournament_insights_visit", "source", tagForEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finishes directly without calling super, so the back-stack entry from initPageControls is
     * not popped first.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(RESULT_OK)
            Utils.finishActivitySlide(this)
        }
        return super.onOptionsItemSelected(item)
    }
}
