/*
 * Shows the user's smash matches in a pull-to-refresh list loaded from the API, and sends a tapped
 * match either to the scoring screen or to a video player. onCreate inflates the binding, wires
 * the listeners in initWidgetControl, then calls getMatchListingData, which fills the shared
 * matchesData list and binds a new adapter. A swipe, or a return from the scoring screen with
 * RESULT_OK, reloads the list without the progress dialog. An error or an empty response replaces
 * the list with an empty view whose button repeats the start-new-match click.
 */
package com.norvirex.norvirex.smash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivitySmashMatchListingBinding
import com.norvirex.norvirex.smash.model.SmashMatch
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class SmashMatchListingActivity : MultiLingualBaseActivity(),
    SwipeRefreshLayout.OnRefreshListener {

    lateinit var binding: ActivitySmashMatchListingBinding
    /**
     * The click listener indexes this list by adapter position and the adapter is built from it.
     * It is cleared and refilled only on a non-empty response, so positions stay aligned with what
     * is shown.
     */
    val matchesData = ArrayList<SmashMatch>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivitySmashMatchListingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws if the activity has no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.all_matches)

        initWidgetControl()

        getMatchListingData(false)
    }

    private fun initWidgetControl() {
        binding.laySwipeRefreshLayout.setOnRefreshListener(this)
        binding.laySwipeRefreshLayout.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.colorAccent
        )

        binding.btnStartNewMatch.setOnClickListener {
            // A guest cannot start a match and only gets a login prompt in the bottom error bar.
            if (!NorviRex.getApp().isGuestUser) {
                val intentActivity = SmashMatchScoringActivity.getIntentActivity(this@SmashMatchListingActivity)
                resumeMatchLauncher.launch(intentActivity)
            } else {
                showBottomErrorBar(this, getString(R.string.please_login_msg))
            }
        }

        binding.recyclerViewMatches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The match opens for resuming only when a logged-in user created it and its
                // matchStatus is not 3. Every other case falls through to video playback, which
                // does nothing when youtubeVideoId is null or blank.
                if (NorviRex.getApp().isGuestUser ||
                    matchesData[position].createdBy != NorviRex.getApp().currentUser.userId ||
                    matchesData[position].matchStatus == 3
                ) {
                    // play video
                    if (!matchesData[position].youtubeVideoId.isNullOrBlank()) {
                        val intent = Intent(this@SmashMatchListingActivity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra("extra_video_id", matchesData[position].youtubeVideoId)
                        startActivity(intent)
                    }
                } else {
                    val intentForResumeActivity = SmashMatchScoringActivity.getIntentForResumeActivity(
                        this@SmashMatchListingActivity,
                        matchesData[position].matchId
                    )
                    resumeMatchLauncher.launch(intentForResumeActivity)
                }
            }
        })
    }

    /**
     * Registering in a property initializer runs during construction, before the activity starts,
     * as the Activity Result API requires. Both the new-match and the resume launches share this
     * launcher, so either one returning RESULT_OK triggers a reload.
     */
    val resumeMatchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                getMatchListingData(true)
            }
        }

    /**
     * The first load passes false and shows a blocking progress dialog. A refresh passes true and
     * relies on the swipe spinner. The callback clears both before it looks at the result.
     */
    fun getMatchListingData(isPullToRefresh: Boolean) {
        val smashMatchListing = NorviRex.apiClient.getSmashMatchListing(Utils.udid(this), NorviRex.getApp().accessToken)
        val dialog = if (!isPullToRefresh) Utils.showProgress(this, true) else null

        ApiCallManager.enqueue("get-match-listing", smashMatchListing, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                binding.laySwipeRefreshLayout.isRefreshing = false
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    emptyViewVisibility(true, errorResponse.message)
                } else {
                    // When errorResponse is null, baseResponse is assumed to be non-null; the !!
                    // throws otherwise.
                    val jsonArray = baseResponse!!.jsonArray
                    Logger.d("get_smash_matches $jsonArray")
                    if (jsonArray != null && jsonArray.length() > 0) {
                        emptyViewVisibility(false, "")
                        // The list is cleared only here. An empty or failed reload leaves the old
                        // items in matchesData while the list stays hidden behind the empty view.
                        matchesData.clear()
                        val gson = Gson()
                        for (i in 0 until jsonArray.length()) {
                            val matchJsonObj = jsonArray.getJSONObject(i)
                            // Each element is turned back into a string and parsed by Gson into a
                            // SmashMatch. A malformed element throws out of the callback.
                            val match = gson.fromJson(matchJsonObj.toString(), SmashMatch::class.java)
                            matchesData.add(match)
                        }
                        Logger.d("ballList size " + matchesData.size)

                        // The start button becomes visible only after matches load. For example, 3
                        // parsed items show the button and set a fresh adapter.
                        if (matchesData.size > 0) {
                            binding.btnStartNewMatch.visibility = View.VISIBLE
                            bindAdapter()
                        }
                    } else {
                        emptyViewVisibility(true, "")
                    }
                }
            }
        })
    }

    private fun bindAdapter() {
        binding.recyclerViewMatches.adapter = SmashMatchesAdapterKt(R.layout.raw_smash_match_card, matchesData)
    }

    /**
     * When isShow is true, the list is hidden and the empty view is shown. A blank message falls
     * back to error_no_data_found; the empty-array branch passes "" for this reason.
     */
    private fun emptyViewVisibility(isShow: Boolean, emptyMessage: String) {
        if (!isShow) {
            binding.viewEmpty.root.gone()
            binding.laySwipeRefreshLayout.visible()
        } else {
            binding.laySwipeRefreshLayout.gone()
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.visibility = View.VISIBLE
            binding.viewEmpty.btnAction.visible()
            binding.viewEmpty.btnAction.text = getString(R.string.start_match)
            binding.viewEmpty.ivImage.setImageResource(R.drawable.past_match_blank_state)

            if (Utils.isEmptyString(emptyMessage)) {
                binding.viewEmpty.tvTitle.setText(R.string.error_no_data_found)
            } else {
                binding.viewEmpty.tvTitle.text = emptyMessage
            }

            // callOnClick reuses the guest check and the launcher of btnStartNewMatch.
            binding.viewEmpty.btnAction.setOnClickListener { binding.btnStartNewMatch.callOnClick() }
            binding.viewEmpty.tvDetail.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow acts as back, and super is still called so its result is returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRefresh() {
        getMatchListingData(true)
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, SmashMatchListingActivity::class.java))
        }
    }
}
