/*
 * Hosts a ground insights screen: it reads a ground id and an optional name from the launching
 * intent, titles the toolbar with the name, and then either shows a no-internet view whose retry
 * runs page setup or runs setup at once. Setup swaps in a GroundInsightsFragment, hands it the
 * ground id and starts its timer 800 ms later, then logs a visit event tagged with an optional
 * source extra. Up and back both finish with RESULT_OK.
 */
package com.norvirex.norvirex.insights.ground

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setIsAllowToTakeScreenshot
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityGroundInsightsBinding

class GroundInsightsActivityKt : BaseActivity() {
    var groundId: Int = 0
    var groundInsightsFragment: GroundInsightsFragment? = null
    lateinit var binding: ActivityGroundInsightsBinding
    var groundName: String? = ""
    var tagForEvent: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setIsAllowToTakeScreenshot(this)
        binding = ActivityGroundInsightsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Defaults to 0 when the extra is absent, and that 0 is still passed to the fragment.
        groundId = intent.getIntExtra("extra_ground_id",0)
        if (intent.hasExtra("extra_ground_name"))
        {
            groundName = intent.getStringExtra("extra_ground_name")
            setTitle(groundName.orEmpty())
        }
        supportActionBar?.elevation = 0.0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        applyInsetsForContentWithToolbar()

        //load common layout and view
        if (!Utils.isNetworkAvailable(this)) {
            // The retry listener calls initPageControls, which hides this view itself.
            loadNoInternetConnectionView(
                R.id.layoutNoInternet,
                R.id.rtlMainContainer,
                View.OnClickListener { initPageControls() })
        } else {
            binding.layoutNoInternet.root.visibility = View.GONE
            initPageControls()
        }
    }

    private fun initPageControls() {
        binding.layoutNoInternet.root.visibility = View.GONE
        groundInsightsFragment = GroundInsightsFragment()
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.container,
            groundInsightsFragment!!
        )
            .addToBackStack(null).commit()
        // Runs 800 ms after the commit, which is itself asynchronous, so the fragment gets its id
        // and timer start after it is created.
        Handler().postDelayed({
            groundInsightsFragment?.setData(groundId)
            groundInsightsFragment?.startTimer()
        }, 800)
        // Without this extra, the logged source stays the empty string.
        if (intent.hasExtra("pro_from_tag"))
            tagForEvent= intent.extras!!.getString("pro_from_tag")

        // A logging failure is only printed and does not stop the page from loading.
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "ground_insights_visit",
                "source", tagForEvent
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(RESULT_OK)
                Utils.finishActivitySlide(this)
            }
        }

        // Reached for every item, including home after its finish call.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Because super is not called, back closes the activity directly instead of popping the
     * fragment added to the back stack.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
    }
}
