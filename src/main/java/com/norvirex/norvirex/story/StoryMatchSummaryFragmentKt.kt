/*
 * Shows one story card that summarises a finished match from JSON passed in the fragment
 * arguments. From that card the user can share it as an image, save it, or swipe up to open the
 * full scoreboard. onCreateView inflates the binding; onViewCreated then runs initViews, which
 * reads the arguments, styles the footer and calls setData, and then bindWidgetEventHandler, which
 * wires up the footer clicks and swipes. parentFragment is cast to StoryMatchResultFragmentKt for
 * the share text, the save toggle and the save-enabled flag, so this fragment must be hosted
 * inside that parent or the cast throws. Sharing hides the footer, draws the main layout with a
 * hashtag line and a logo into a bitmap, and then shows the footer again.
 */
package com.norvirex.norvirex.story

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoryMatchSummaryCardBinding
import com.norvirex.norvirex.model.MatchInning
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class StoryMatchSummaryFragmentKt : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through ?. so calls made
     * while no view exists do nothing.
     */
    private var binding: FragmentStoryMatchSummaryCardBinding? = null
    /**
     * The "data" object from the arguments; setData dereferences it with !!, so initViews must
     * assign it first.
     */
    private var jsonObj: JSONObject? = null
    /**
     * Read from the "match_id" argument and passed to ScoreBoardActivity on swipe up.
     */
    private var matchId = 0
    /**
     * Reset to empty on each share click; shareBitmap starts the share chooser only when
     * Utils.isEmptyString reports this value empty.
     */
    private var packageValue: String? = null
    /**
     * Taken from the parent's shareMessage and passed as the share text.
     */
    private var linkText: String? = null

    private fun bindWidgetEventHandler() {
        // The footer is hidden before the capture starts; shareBitmap or getShareBitmap makes it
        // visible again on both the success and the failure paths.
        binding?.viewFooter?.ivShare?.setOnClickListener {
            packageValue = ""
            linkText =
                (parentFragment as StoryMatchResultFragmentKt).shareMessage
            setShareViewVisibility(false)
            shareView()
        }
        binding?.viewFooter?.ivHart?.setOnClickListener {
            // Analytics failures are caught here so the parent's save/unsave toggle still runs.
            try {
                FirebaseHelper.getInstance(activity)
                    .logEvent("story_highlights", "categories", "Your Match")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (parentFragment as StoryMatchResultFragmentKt).saveUnsaveStory()
        }

        // The swipe detector sits on the footer root only, so swipes elsewhere on the card are not
        // handled here.
        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent("story_seemore", "categories", "Your Match")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.d("onSwipeTop")
                // requireActivity throws if the fragment is no longer attached when the swipe
                // arrives.
                val intent = ScoreBoardActivity.getStartIntent(requireActivity(), matchId, null)
                startActivity(intent)
                Utils.activityChangeAnimationBottom(activity, true)
            }

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }
        })
    }

    /**
     * Get share bitmap
     * return Bitmap
     */
    private fun getShareBitmap(): Bitmap? {
        // Any exception, for example createBitmap rejecting a zero width or height when layMain is
        // not laid out or the binding is null, restores the footer and returns null.
        return try {
            val width: Int = binding?.layMain?.width ?: 0
            val height: Int = binding?.layMain?.height ?: 0
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            binding?.layMain?.draw(canvas)
            val srcBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            // A 50 px strip as wide as the card holds the hashtag text, drawn with its x at half
            // the strip width and its baseline at 30.
            val bitmapText = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val bitmapCanvas = Canvas(bitmapText)
            val paint =
                getPaint(requireActivity(), R.color.grayscale80, 40F, R.font.secondary_regular_400)

            bitmapCanvas.drawText(
                binding?.viewFooter?.tvHasTag?.text.toString(),
                (bitmapCanvas.width / 2).toFloat(),
                30F,
                paint
            )
            // Example: for a 1600 px tall card and a 100 px tall logo, the text strip is drawn at
            // y = 1600 - 100 - 50 - 20 = 1430 and the logo at y = 1600 - 100 - 30 = 1470.
            canvas.drawBitmap(
                bitmapText,
                (bitmap.width / 2 - bitmapText.width / 2).toFloat(),
                (bitmap.height - srcBitmap.height - bitmapText.height - 20).toFloat(),
                null
            )

            //draw logo over the image 2
            canvas.drawBitmap(
                srcBitmap,
                (bitmap.width / 2 - srcBitmap.width / 2).toFloat(),
                (bitmap.height - srcBitmap.height - 30).toFloat(),
                null
            )


            //return bitmap
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
            null
        }
    }

    private fun initViews() {
        // requireArguments throws if no arguments were set, and the JSONObject constructor throws
        // if "filter_data_list" is absent or not valid JSON.
        matchId = requireArguments().getInt("match_id")
        // optJSONObject returns null when there is no "data" key, and setData would then fail at
        // its first !!.
        jsonObj = JSONObject(requireArguments().getString("filter_data_list")).optJSONObject("data")
        binding?.viewFooter?.tvHasTag?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.grayscale90
            )
        )
        binding?.viewFooter?.tvSeeMore?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.grayscale90
            )
        )
        binding?.viewFooter?.tvViews?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.grayscale90
            )
        )
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_views_dark,
            0,
            0
        )
        binding?.viewFooter?.ivAppIcon?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.ivShare?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.ivHart?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        // The save heart appears only when the parent's isStorySaveEnable is exactly 1; any other
        // value removes it from the layout.
        binding?.viewFooter?.ivHart?.visibility =
            (if ((parentFragment as StoryMatchResultFragmentKt).isStorySaveEnable == 1) View.VISIBLE else View.GONE)
        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        // The swipe-up animation starts after 200 ms; the isAdded check skips it if the fragment
        // was detached in the meantime, and errors from loading the animation are ignored.
        Handler().postDelayed ({
            if (isAdded){
                try {
                    binding?.viewFooter?.lottieView?.setLottiAnimation(R.raw.swipe_up_dark)
                }catch (e:Exception){
                }
            }
        },200)
        // Runs last, because it needs jsonObj, which was parsed just above.
        setData()
    }

    /**
     * true shows the footer; false sets it to GONE, so it also takes no layout space.
     */
    private fun setShareViewVisibility(flag: Boolean) {
        binding?.viewFooter?.root?.visibility = if (flag) View.VISIBLE else View.GONE
    }

    /**
     * Share bitmap in different application
     */
    private fun shareBitmap() {
        // getShareBitmap may return null, and that result is still passed on to Utils.startShare.
        try {
            if (Utils.isEmptyString(packageValue)) {
                Utils.startShare(
                    activity, getShareBitmap(), "image/*", "Share via", linkText, true,
                    "Story Match Summary Card", ""
                )
            }
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * The share click calls this, and it only delegates to shareBitmap.
     */
    private fun shareView() {
        shareBitmap()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the container supplies only the layout parameters.
        binding = FragmentStoryMatchSummaryCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after its view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindWidgetEventHandler()
    }

    /**
     * Fills the header, subtitle, logos, highlighted team line, result text and per-team innings
     * scores. Most reads use opt* getters, but getJSONObject inside the innings loops can throw
     * JSONException.
     */
    @Throws(JSONException::class)
    fun setData() {
        binding?.tvRoundName?.text = jsonObj!!.optString("tournament_round_name")
        binding?.tvTournamentName?.text = jsonObj!!.optString("tournament_name")
        val matchType = jsonObj!!.optString("match_type")
        // The result has the shape "<ground>, <city> | <dd-MMM-yy date> | " followed by either the
        // hundred-ball label or "<overs> Ov.".
        var subtitle =
            "${jsonObj!!.optString("ground_name")}, ${jsonObj!!.optString("city_name")} | ${
                Utils.changeDateformate(
                    jsonObj!!.optString("start_datetime"),
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd-MMM-yy"
                )
            } | "
        subtitle += if (Utils.is100BallsMatch(matchType)) {
            getString(R.string.hundred_ball_match)
        } else {
            "${jsonObj!!.optString("overs")} Ov."
        }
        binding?.tvGroundName?.text = subtitle
        val teamAObj = jsonObj!!.optJSONObject("team_a")
        val teamBObj = jsonObj!!.optJSONObject("team_b")
        val teamALabel = teamAObj.optString("name")
        val teamBLabel = teamBObj.optString("name")
        val teamName = "$teamALabel vs $teamBLabel"
        Utils.setImageFromUrl(
            activity,
            teamAObj.optString("logo"),
            binding?.civTeamALogo,
            true,
            true,
            -1,
            false,
            null,
            "m",
            "team_logo/"
        )
        Utils.setImageFromUrl(
            activity,
            teamBObj.optString("logo"),
            binding?.civTeamBLogo,
            true,
            true,
            -1,
            false,
            null,
            "m",
            "team_logo/"
        )

        // The list holds only the winning team name; it is given to getSpanText both for the "A vs
        // B" line and for the result summary.
        val list: ArrayList<String> = ArrayList()
        list.add(jsonObj!!.optString("winning_team"))
        binding?.tvTeamName?.text = Utils.getSpanText(activity, teamName, list)

        binding?.tvResult?.text = Utils.getSpanText(
            activity,
            jsonObj!!.optJSONObject("match_summary")
                .optString("summary"),
            list
        )

        val inningListA: MutableList<MatchInning> = ArrayList()
        val inningListB: MutableList<MatchInning> = ArrayList()
        val mainInningA: JSONArray = teamAObj.optJSONArray("innings")
        val mainInningB: JSONArray = teamBObj.optJSONArray("innings")

        // Innings are wrapped in MatchInning in JSON array order, each tagged with its team name.
        if (mainInningA.length() > 0) {
            for (j in 0 until mainInningA.length()) {
                val inning = mainInningA.getJSONObject(j)
                val matchInning = MatchInning(inning, teamALabel)
                inningListA.add(matchInning)
            }
        }
        if (mainInningB.length() > 0) {
            for (j in 0 until mainInningB.length()) {
                val inning = mainInningB.getJSONObject(j)
                val matchInning = MatchInning(inning, teamBLabel)
                inningListB.add(matchInning)
            }
        }
        binding?.tvTeamAName?.text = teamALabel
        binding?.tvTeamBName?.text = teamBLabel

        // The first innings sets the score text and later innings are appended; for two innings
        // the text reads "<score1> & <score2>". In appended innings the all-out label goes before
        // the score, while in the first innings it goes before the overs.
        for (i in inningListA.indices) {
            if (i == 0) {
                binding?.tvTeamAScore?.text = inningListA[i].getScoreSummary()
                // The overs or balls line is filled only when match_inning equals 1; otherwise the
                // overs view keeps its layout text.
                if (jsonObj!!.optInt("match_inning") == 1) {
                    binding?.tvTeamAOvers?.text = "${if (inningListA[i].getIsAllOut() == 1) {
                        getString(R.string.all_out)
                    } else {
                        ""
                    }}${
                        if (Utils.is100BallsMatch(matchType)) {
                            inningListA[i].getBallSummary()
                        } else {
                            inningListA[i].getOverSummary()
                        }
                    }"
                }
            } else {
                binding?.tvTeamAScore?.append(" & ${if (inningListA[i].getIsAllOut() == 1) {
                    getString(R.string.all_out)
                } else {
                    ""
                }}${inningListA[i].getScoreSummary()}")
            }
        }

        // Team B follows the same rules as team A: the first innings sets the score, later ones
        // are appended with " & ", and the overs line depends on match_inning.
        for (i in inningListB.indices) {
            if (i == 0) {
                binding?.tvTeamBScore?.text = inningListB[i].getScoreSummary()
                if (jsonObj!!.optInt("match_inning") == 1) {
                    binding?.tvTeamBOvers?.text =
                        "${if (inningListB[i].getIsAllOut() == 1) getString(R.string.all_out) else ""}${
                            if (Utils.is100BallsMatch(matchType)) {
                                inningListB[i].getBallSummary()
                            } else {
                                inningListB[i].getOverSummary()
                            }
                        }"
                }
            } else {
                binding?.tvTeamBScore?.append(
                    " & ${
                        if (inningListB[i].getIsAllOut() == 1) getString(R.string.all_out) else ""
                    }${inningListB[i].getScoreSummary()}"
                )
            }
        }
    }

    /**
     * saveState 1 shows the filled heart and any other value shows the outline. The view count is
     * hidden when it is zero or negative, but its text is still set.
     */
    fun setSaveState(saveState: Int, text: String?, seeMore: String?, views: Int) {
        binding?.viewFooter?.tvSeeMore?.text = seeMore
        binding?.viewFooter?.tvHasTag?.text = text
        binding?.viewFooter?.ivHart?.setImageResource(
            if (saveState == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white
        )
        binding?.viewFooter?.tvViews?.visibility = if (views > 0) View.VISIBLE else View.GONE
        binding?.viewFooter?.tvViews?.text = views.toString()
    }

    /**
     * Empty; the fragment is created with its plain constructor and arguments set from outside.
     */
    companion object {}
}
