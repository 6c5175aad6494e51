/*
 * Renders a story card with a match's best batting and bowling performances, built from a JSON
 * argument, plus a footer for sharing, saving and swiping up to the scorecard. onViewCreated calls
 * initViews, which reads the arguments and styles the footer; setData then inflates one row per
 * batting and bowling entry, and a single index counter numbers the rows. The footer actions rely
 * on the parent fragment being a StoryMatchResultFragmentKt, which supplies the share message, the
 * save toggle and whether saving is enabled. Sharing hides the footer, draws the main layout with
 * the hashtag text and logo into a bitmap, then shows the footer again.
 */
package com.norvirex.norvirex.story

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.util.setTypeFaceById
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoryMatchBestPerfCardBinding
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.android.datatransport.runtime.scheduling.constants.SharedKeys
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

@SuppressLint("SetTextI18n")
class StoryMatchBestPerformanceFragmentKt : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every access uses safe calls, so calls
     * outside that window do nothing.
     */
    private var binding: FragmentStoryMatchBestPerfCardBinding? = null

    private var jsonObj: JSONObject? = null
    /**
     * Read from the "match_id" argument in initViews and used when swiping up to open the
     * scoreboard.
     */
    var matchId: Int = 0
        private set
    /**
     * Passed to Utils.is100BallsMatch to decide whether bowling rows show balls and 0s instead of
     * overs and maidens.
     */
    private var matchType: String? = ""
    /**
     * Running id for inflated rows that is never reset, so bowling rows continue after batting
     * rows: with two batsmen (ids 0 and 1), the first bowler gets id 2.
     */
    private var index: Int = 0
    /**
     * Set to empty before each share; shareBitmap starts the share chooser only while this is
     * empty.
     */
    private var packageValue: String? = null
    private var linkText: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentStoryMatchBestPerfCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, because the fragment can outlive its
        // view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews fills fields and rows first; the listeners read matchId and the parent only
        // when they fire.
        initViews()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        binding?.viewFooter?.ivShare?.setOnClickListener { view ->
            packageValue = ""
            // The cast throws if the parent fragment is absent or of another type.
            linkText = (parentFragment as StoryMatchResultFragmentKt).shareMessage
            // The footer is hidden before capture so it is not drawn into the shared image;
            // shareBitmap makes it visible again.
            setShareViewVisibility(false)
            shareView()
        }

        binding?.viewFooter?.ivHart?.setOnClickListener { view ->
            try {
                FirebaseHelper.getInstance(activity).logEvent(
                    "story_highlights",
                    "categories",
                    "Your Match"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (parentFragment as StoryMatchResultFragmentKt).saveUnsaveStory()
        }

        // Only a swipe up does anything beyond logging: it opens the scoreboard for matchId.
        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                try {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "story_seemore",
                        "categories",
                        "Your Match"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                Logger.d("onSwipeTop")
                startActivity(ScoreBoardActivity.getStartIntent(requireActivity(), matchId, null))
                Utils.activityChangeAnimationBottom(activity, true)
            }

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }
        })
    }

    companion object {
    }

    private fun initViews() {
        // Fails if the argument is missing or is not valid JSON.
        val obj = JSONObject(requireArguments().getString(SharedKeys.filterDataListKey))
        matchId = requireArguments().getInt("match_id")
        matchType = requireArguments().getString("match_type")
        jsonObj = obj
        binding?.tvTitle?.text = obj.optString("title")
        binding?.viewFooter?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_views_dark, 0, 0)
        binding?.viewFooter?.ivAppIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.ivShare?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.ivHart?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        // The heart is shown only when the parent's isStorySaveEnable is exactly 1.
        binding?.viewFooter?.ivHart?.visibility = if ((parentFragment as StoryMatchResultFragmentKt).isStorySaveEnable == 1) View.VISIBLE else View.GONE

        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        // The animation starts after 200 ms; the isAdded check skips it if the fragment has been
        // detached by then, and any error from the animation is ignored.
        Handler()
            .postDelayed({
                if (isAdded) {
                    try {
                        binding?.viewFooter?.lottieView?.setLottiAnimation(R.raw.swipe_up_dark)
                    } catch (e: Exception) {
                    }
                }
            }, 200)

        // Runs last because it reads jsonObj, which is set above.
        setData()
    }

    @Throws(JSONException::class)
    fun setData() {
        // The "data" object is required; the !! throws if it is missing.
        val data = jsonObj!!.optJSONObject("data")!!

        // Both "batting" and "bowling" arrays must be present, since optJSONArray returns null for
        // a missing key and length() would then fail.
        val batting = data.optJSONArray(SharedKeys.battingKey)
        for (i in 0 until batting.length()) {
            val data = batting.getJSONObject(i)
            batsmanData(data)
        }
        val bowling = data.optJSONArray("bowling")
        for (i in 0 until bowling.length()) {
            val data = bowling.getJSONObject(i)
            bowlingData(data)
        }
    }

    private fun batsmanData(playerData: JSONObject) {
        // The row is inflated without a parent and only joins a container at addView below.
        val view = requireActivity().layoutInflater.inflate(R.layout.raw_score, null)

        val out_type = view.findViewById(R.id.txt_out_type) as TextView
        // The team name is shown as a 12sp italic line and hidden when empty.
        if (!Utils.isEmptyString(playerData.optString("team_name"))) {
            out_type.text = playerData.optString("team_name")
            out_type.setTypeFaceById(R.font.secondary_italic_400)
            out_type.setTextSize(12F)
            out_type.visibility = View.VISIBLE
        } else {
            out_type.visibility = View.GONE
        }

        val txtName = view.findViewById(R.id.txtName) as TextView
        txtName.setTextColor(resources.getColor(R.color.colorAccent))

        // Star rule: status "SB" (any case) appends "*" to name; otherwise a present player_name
        // gets "*" when is_out is 0, and a missing is_out also counts as 0. For example,
        // {"player_name":"A","is_out":0} shows "A*".
        if (!Utils.isEmptyString(playerData.optString("status")) && playerData.optString(
                "status"
            ).equals("SB", true)
        ) {
            txtName.text = playerData.optString("name") + "*"
        } else if (playerData.has("player_name")) {
            txtName.text = playerData.optString("player_name") + (if (playerData.optInt("is_out") == 0) "*" else "")
        } else {
            txtName.text = playerData.optString("name")
        }

        // optString returns an empty string for missing keys, so absent stats leave blank cells.
        val strRuns = playerData.optString("runs")
        val strBalls = playerData.optString("balls")
        (view.findViewById(R.id.txtRun) as TextView).text = strRuns
        (view.findViewById(R.id.txtBall) as TextView).text = strBalls
        (view.findViewById(R.id.txt_four) as TextView).text = playerData.optString("4s")
        (view.findViewById(R.id.txt_six) as TextView).text = playerData.optString("6s")
        (view.findViewById(R.id.txt_sr) as TextView).text = playerData.optString("strike_rate")

        view.findViewById<ImageView>(R.id.img_line).visibility = View.GONE
        // The id comes from the shared counter; the tag holds player_id, which is 0 when absent.
        view.id = index
        view.tag = playerData.optInt("player_id")

        binding?.layBestBatsman?.addView(view)
        index++
    }

    private fun bowlingData(playerData: JSONObject) {
        val view = requireActivity().layoutInflater.inflate(R.layout.raw_bowling, null)

        val layMain = view.findViewById(R.id.lnr_main) as LinearLayout
        // The bottom padding is 15 raw pixels, not dp.
        layMain.setPadding(0, 0, 0, 15)

        val txtName = view.findViewById(R.id.txtName) as TextView
        if (playerData.has("player_name")) {
            txtName.text = playerData.optString("player_name")
        } else {
            txtName.text = playerData.optString("name")
        }

        val out_type = view.findViewById(R.id.txt_out_type) as TextView
        if (!Utils.isEmptyString(playerData.optString("team_name"))) {
            out_type.text = playerData.optString("team_name")
            // The team name gets 12dp side padding and 3dp bottom padding, converted to pixels.
            out_type.setPadding(
                Utils.convertDp2Pixels(activity, 12),
                0,
                Utils.convertDp2Pixels(
                    activity,
                    12
                ),
                Utils.convertDp2Pixels(activity, 3)
            )
            out_type.visibility = View.VISIBLE
        } else {
            out_type.visibility = View.GONE
        }

        val strOvers = playerData.optString("overs")
        val strBalls = playerData.optString("balls")
        val strMadians = playerData.optString("maidens")
        val strRuns = playerData.optString("runs")
        val strWickets = playerData.optString("wickets")
        val str0s = playerData.optString("0s")

        // This is the same TextView as txtName; only its colour is set here.
        val txtink = view.findViewById<TextView>(R.id.txtName)
        txtink.setTextColor(resources.getColor(R.color.colorAccent))
        val txtOver = view.findViewById(R.id.txover) as TextView
        txtOver.text = strOvers

        val txtMdns = view.findViewById(R.id.txtmadain) as TextView
        txtMdns.text = strMadians

        val txtRuns = view.findViewById(R.id.txt_run) as TextView
        txtRuns.text = strRuns

        val txtWkt = view.findViewById(R.id.txt_wkt) as TextView
        txtWkt.text = strWickets

        val tvEco = view.findViewById<TextView>(R.id.txt_eco)
        tvEco.text = playerData.optString("economy_rate")

        // 100-ball matches show balls instead of overs and 0s instead of maidens, without economy
        if (Utils.is100BallsMatch(matchType)) {
            tvEco.visibility = View.GONE
            // The maidens column is reused for the count of 0s.
            txtMdns.text = str0s
            // The header is shared by all bowler rows, so each row rewrites the same labels with
            // the same values.
            binding?.viewBowlingHeader?.tvBowlingHeaderEconomy?.visibility = View.GONE
            binding?.viewBowlingHeader?.tvBowlingHeaderMaiden?.text = "0s"
            txtOver.text = strBalls
            binding?.viewBowlingHeader?.tvBowlingHeaderOver?.text = "B"
            txtOver.text = strBalls
        }

        view.id = index
        view.tag = playerData.optInt("player_id")

        binding?.layBestBowler?.addView(view)

        // The header background is reapplied after every bowler row, with the same result each
        // time.
        binding?.viewBowlingHeader?.lnrBowlingHeader?.setBackgroundResource(R.color.white)
        index++
    }

    fun setSaveState(
        hartState: Int,
        hashTags: String?,
        swipeUp: String?,
        viewCount: Int
    ) {
        // Fills the footer from caller-supplied values; only the view-count visibility depends on
        // a check.
        binding?.viewFooter?.tvSeeMore?.text = swipeUp
        binding?.viewFooter?.tvHasTag?.text = hashTags
        binding?.viewFooter?.ivHart?.setImageResource(
            if (hartState == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white
        )
        // Counts of zero or less hide the view, although its text is still set, for example to
        // "0".
        binding?.viewFooter?.tvViews?.visibility =
            if (viewCount > 0) View.VISIBLE else View.GONE
        binding?.viewFooter?.tvViews?.text = viewCount.toString()
    }

    private fun shareView() {
        shareBitmap()
    }

    private fun shareBitmap() {
        try {
            // When packageValue is non-empty no share starts, but the footer is still restored.
            if (Utils.isEmptyString(packageValue)) {
                val bitBuilder: Bitmap? = getShareBitmap()
                Utils.startShare(
                    activity,
                    bitBuilder,
                    "image/*",
                    "Share via",
                    linkText,
                    true,
                    "Story Match Best Performer",
                    ""
                )
            }
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            // The footer is also restored on failure, so it never stays hidden after a share
            // attempt.
            setShareViewVisibility(true)
        }
    }

    private fun getShareBitmap(): Bitmap? {
        try {
            // The size comes from layMain; a zero width or height, such as before layout or with a
            // null binding, makes createBitmap throw, which is caught and gives null.
            val bitmap = Bitmap.createBitmap(
                binding?.layMain?.width ?: 0,
                binding?.layMain?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )
            val canvas: Canvas = Canvas(bitmap)
            binding?.layMain?.draw(canvas)

            val mBitmap =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            // A 50-pixel-high strip spanning the full canvas width holds the hashtag text, so it
            // is placed at x = 0.
            val bitmapTag = Bitmap.createBitmap(
                canvas.width,
                50,
                Bitmap.Config.ARGB_8888
            )
            val canvasTag: Canvas = Canvas(bitmapTag)
            val paint = requireActivity().getPaint(R.color.grayscale80, 40F, R.font.secondary_regular_400)
            // The text's x is the strip's horizontal midpoint and its baseline is at y = 30.
            canvasTag.drawText(
                binding?.viewFooter?.tvHasTag?.text.toString(),
                (canvasTag.width / 2).toFloat(),
                30F,
                paint
            )

            // The strip sits above the logo: on a 1000-pixel-high capture with a 100-pixel logo, y
            // = 1000 - 100 - 50 - 20 = 830.
            canvas.drawBitmap(
                bitmapTag,
                (bitmap.width / 2 - bitmapTag.width / 2).toFloat(),
                (bitmap.height - mBitmap.height - bitmapTag.height - 20).toFloat(),
                null
            )

            // The logo is centred horizontally and placed 30 pixels above the bottom edge; with
            // the numbers above, y = 870.
            canvas.drawBitmap(
                mBitmap,
                (bitmap.width / 2 - mBitmap.width / 2).toFloat(),
                (bitmap.height - mBitmap.height - 30).toFloat(),
                null
            )

            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the footer is restored and null is returned, and shareBitmap passes that
            // null to Utils.startShare.
            setShareViewVisibility(true)
        }
        return null
    }

    private fun setShareViewVisibility(visible: Boolean) {
        // Shows or hides the whole footer, including the share, heart and lottie views.
        binding?.viewFooter?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
