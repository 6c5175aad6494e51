/*
 * Shows a two-tab screen that lists either quizzes or polls. The choice is made once in onCreate,
 * from an intent extra or, when that is absent, from the last path segment of the launching URI.
 * The TabLayout and ViewPager are kept in step: pager swipes select tabs, and selecting a tab
 * moves the pager and calls initFragment. Each page is a QuizPollListFragmentKt that gets its
 * filter only the first time its tab is set up. nullAllFragment clears that record so the filters
 * are applied again.
 */
package com.norvirex.norvirex.quiz

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.databinding.ActivityTeamSelectionBinding
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

class AllQuizPollActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener {
    /**
     * Sets the screen title and is passed to both pages' filters; true means quizzes, false means
     * polls.
     */
    var isQuiz=true
    lateinit var binding: ActivityTeamSelectionBinding
    var adapter: CommonPagerAdapter? = null
    /**
     * Non-null once the ongoing page has had its filter set; initFragment checks this (and
     * attempted) so each page is set up only once.
     */
    var onGoing: QuizPollListFragmentKt? = null
    var attempted: QuizPollListFragmentKt? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the helper reports that it started the splash screen, setup stops before the layout
        // is inflated.
        if (checkAndStartSplashIfNeeded()) return

        setCustomThemeNoActionBar()
        binding = ActivityTeamSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        if(intent.hasExtra("extra_is_quiz")){
            isQuiz = intent.extras?.get("extra_is_quiz") as Boolean
        }else{
            // Deep-link case: a URI whose last segment is exactly "quiz" opens quizzes, and any
            // other last segment opens polls.
            isQuiz = intent.data?.lastPathSegment?.equals("quiz")!!
        }
        if(isQuiz){
            title = getString(R.string.title_quizzes_activity)
        }else{
            title = getString(R.string.title_polls_activity)
        }

        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initPageControls()
        // Status bar colours are applied only when an app config has been loaded.
        if (NorviRex.getApp().yourAppConfig != null) {
            setStatusBarColor(
                this, NorviRex.getApp().yourAppConfig.colorPrimary,
                NorviRex.getApp().yourAppConfig.colorPrimaryDark
            )
        }
    }

    private fun initPageControls() {
        binding.layoutNoInternet.root.visibility = View.GONE

        // Tab order must match the fragment order added below: index 0 is ongoing (filter
        // "nonattempted") and index 1 is attempted.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(Utils.getLocaleString(this, R.string.title_on_going)))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(Utils.getLocaleString(this, R.string.title_attempted)))

        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        //Creating our pager adapter
        adapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayout.tabCount)

        adapter?.fragments?.add(QuizPollListFragmentKt())
        adapter?.fragments?.add(QuizPollListFragmentKt())
        //Adding adapter to pager
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.pager.adapter = adapter
        binding.tabLayout.addOnTabSelectedListener(this)


        // The first page is set up 500 ms later on the current thread's looper. Later tab changes
        // go through onTabSelected, and the null checks in initFragment prevent a second setup.
        Handler().postDelayed({
            initFragment(0)
        }, 500)


    }

    /**
     * Casts the adapter's fragment at this position and sets its filter once. Positions other than
     * 0 and 1 are ignored, and a null adapter leaves the field null, so the next call tries again.
     */
    private fun initFragment(position: Int) {
        when (position) {
            0 -> {
                if (onGoing == null) {
                    onGoing = adapter?.getFragment(position) as QuizPollListFragmentKt?
                    onGoing?.setFilterType("nonattempted",isQuiz)
                }
            }

            1 -> {
                if (attempted == null) {
                    attempted = adapter?.getFragment(position) as QuizPollListFragmentKt?
                    attempted?.setFilterType("attempted",isQuiz)
                }
            }

        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        binding.pager.currentItem = tab!!.position
        initFragment(tab.position)

    }

    /**
     * Forgets both configured pages and moves to the attempted page. If the pager was not already
     * there, the page change selects tab 1 through the listener, and initFragment(1) sets that
     * page's filter again.
     */
    fun nullAllFragment() {
        onGoing = null
        attempted = null
        if ((adapter?.count ?: 0) > 0)
            binding.pager.currentItem = 1
    }

    override fun onBackPressed() {
        // When this is the task's last activity, the splash screen is started first so the app
        // still has a screen after this one finishes.
        if (Utils.isLastActivity(this)) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
        // RESULT_OK is returned whether the user left through the toolbar's home button or the
        // back key.
        setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

        }
        return super.onOptionsItemSelected(item)
    }
}
