/*
 * Shows one match-awards story card and lets the user share it, save it, or swipe up to open the
 * full scoreboard. The match id and a JSON payload come from the fragment arguments. Up to three
 * award entries from that payload are paged in a ViewPager with a carousel transformer. The
 * footer's share button renders the main layout into a bitmap, stamps the hashtag and logo onto
 * it, and passes it to Utils.startShare. The parent fragment must be a StoryMatchResultFragmentKt:
 * it supplies the share message, the save flag and the save action, and it can push footer state
 * back through setSaveState.
 */
package com.norvirex.norvirex.story

import android.annotation.SuppressLint
import android.content.Context.LAYOUT_INFLATER_SERVICE
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.norvirex.android.util.Utils
import com.norvirex.android.util.Utils.activityChangeAnimationBottom
import com.norvirex.android.util.Utils.isEmptyString
import com.norvirex.android.util.Utils.startShare
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.view.CarouselEffectTransformer
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoryMatchAwardsCardBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.orhanobut.logger.Logger

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

/**
 * Lifecycle order matters: onCreateView creates the binding, then onViewCreated runs initViews
 * before bindWidgetEventHandler, and onDestroyView drops the binding.
 */
class StoryMatchAwardsFragmentKt : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every view access goes through safe
     * calls, so anything that runs outside that window does nothing.
     */
    private var binding: FragmentStoryMatchAwardsCardBinding? = null
    /**
     * Parsed in initViews from the "filter_data_list" argument. Its "title" string fills the
     * header and its "data" object feeds setData.
     */
    private var jsonObj: JSONObject?=null
    /**
     * Read from the "match_id" argument (getInt yields 0 when the key is absent) and passed to
     * ScoreBoardActivity on swipe up.
     */
    var matchId = 0

    /**
     * Refreshed from the parent's shareMessage on every share tap and handed to startShare as the
     * accompanying text.
     */
    private var linkText: String? = null
    /**
     * Reset to an empty string on each share tap; shareBitmap only calls startShare while this is
     * empty.
     */
    private var packageValue: String? = null
    /**
     * Award entries in display order; the adapter's page count and the ViewPager's offscreen limit
     * both read its size, and setData clears it first so a rerun does not duplicate pages.
     */
    private val list = ArrayList<Player>()
    /**
     * Assigned only when the payload contains a player_of_the_match object; holds the type 1 entry
     * that is also the first element of list.
     */
    var playerOfMAtch: Player? = null
    private var arrayList = ArrayList<Any>()

    /**
     * Wires the footer's share, save and swipe gestures; called from onViewCreated after initViews
     * has filled the views.
     */
    private fun bindWidgetEventHandler() {

        binding?.viewFooter?.ivShare?.setOnClickListener {
            Logger.d("ivShare click")
            // Share flow: the footer is hidden before the capture, and shareBitmap or
            // getShareBitmap shows it again afterwards, whether the share succeeds or throws.
            packageValue = ""
            // Throws if the parent fragment is not a StoryMatchResultFragmentKt, as do the other
            // parent casts in this class.
            linkText = (parentFragment as StoryMatchResultFragmentKt).shareMessage
            setShareViewVisibility(false)
            shareView()
        }

        binding?.viewFooter?.ivHart?.setOnClickListener {

            // Analytics failure is caught and printed so that saveUnsaveStory still runs after it.
            try {
                FirebaseHelper.getInstance(activity).logEvent("story_highlights", "categories", "Your Match")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            (parentFragment as StoryMatchResultFragmentKt).saveUnsaveStory()
        }

        // Swipe detection is attached to the footer root, so gestures only register on the footer
        // area.
        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                Logger.d("onSwipeTop")

                // Logged before navigating; a failure here is printed and does not block opening
                // the scoreboard.
                try {
                    FirebaseHelper.getInstance(activity).logEvent("story_seemore", "categories", "Your Match")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }


                // Opens the scoreboard for matchId with a null third argument, then applies the
                // bottom transition animation once the activity has been started.
                startActivity(ScoreBoardActivity.getStartIntent(requireActivity(), matchId,null))
                activityChangeAnimationBottom(activity, true)

            }

            // Swipe down is only logged and takes no action.
            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")

            }
        })
    }

    /**
     * Builds the share image by drawing layMain onto a canvas of its own size, then painting a 50
     * px hashtag strip and the logo near the bottom edge. If layMain has zero width or height, or
     * the binding is gone, createBitmap throws; the catch then restores the footer and the method
     * returns null.
     */
    private fun getShareBitmap(): Bitmap? {
        try {
            Logger.d("getShareBitmap")
            val bitmap = Bitmap.createBitmap(
                binding?.layMain?.width ?: 0,
                binding?.layMain?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            binding?.layMain?.draw(canvas)


            // Horizontal placement: the text strip is as wide as the canvas, so its x offset works
            // out to 0, while the logo is centred with (bitmap width minus logo width) / 2.
            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            val textBitmap = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val textCanvas = Canvas(textBitmap)

            // The hashtag is drawn at the strip's horizontal midpoint with its baseline 30 px
            // down; how it aligns around that point depends on the Paint returned by getPaint.
            val paint: Paint = getPaint(requireActivity(), R.color.white, 40f, R.font.secondary_regular_400)
            // This hashtag text is whatever setSaveState last put in the footer, so the image
            // carries the latest value pushed in.
            val hasTagText = binding?.viewFooter?.tvHasTag?.text

            textCanvas.drawText("$hasTagText", (textCanvas.width / 2).toFloat(), 30f, paint)

            // Vertical placement, traced for a 1600 px tall bitmap and a 100 px logo: the strip
            // spans 1430 to 1480 and the logo spans 1470 to 1570. The logo is drawn second, so it
            // covers the bottom 10 px of the strip and ends 30 px above the bottom edge.
            canvas.drawBitmap(
                textBitmap,
                (bitmap.width / 2 - textBitmap.width / 2).toFloat(),
                (bitmap.height - logoBitmap.height - textBitmap.height - 20).toFloat(),
                null
            )


            canvas.drawBitmap(
                logoBitmap,
                (bitmap.width / 2 - logoBitmap.width / 2).toFloat(),
                (bitmap.height - logoBitmap.height  - 30).toFloat(),
                null
            )
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // Showing the footer again here keeps it visible when no image can be produced.
            setShareViewVisibility(true)
        }
        return null
    }


    /**
     * requireArguments throws if the fragment was added without arguments. A "filter_data_list"
     * value that is not a JSON object makes the JSONObject constructor throw JSONException, which
     * is not caught in this method.
     */
    private fun initViews() {
        requireArguments().getInt("match_id").apply {
            matchId = this
        }
        jsonObj = JSONObject(requireArguments().getString("filter_data_list"))
        binding?.tvTitle?.text = jsonObj?.optString("title")
        // The save heart appears only when the parent's isStorySaveEnable equals 1; any other
        // value removes it from the layout.
        binding?.viewFooter?.ivHart?.visibility= if ((parentFragment as StoryMatchResultFragmentKt).isStorySaveEnable==1)View.VISIBLE else View.GONE
        // The swipe-up hint animation is always made visible; an exception while loading it is
        // swallowed, so the card still renders.
        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        try {
            binding?.viewFooter?.lottieView?.setLottiAnimation(R.raw.swipe_up)
        } catch (e: Exception) {
        }
        // Runs after jsonObj is assigned, because setData reads the "data" object from it.
        setData()
    }

    /**
     * Builds list in a fixed order (player of the match, best batter, best bowler) with types 1, 2
     * and 3 and their labels, then configures the ViewPager. Each award whose object is missing or
     * empty per isEmptyString is skipped, so the list holds between zero and three cards. For
     * example, a payload with only best_bowler yields a single type 3 page.
     */
    private fun setData() {
        try {
            val jsonObject = jsonObj!!.optJSONObject("data")
            list.clear()
            if(jsonObject.optJSONObject("player_of_the_match")!=null && !isEmptyString(jsonObject.optJSONObject("player_of_the_match").toString())){
                playerOfMAtch = Player(jsonObject.optJSONObject("player_of_the_match"),"Player Of The Match", true,1)
                list.add(playerOfMAtch!!)
            }


            if(jsonObject.optJSONObject("best_batsman") !=null && !isEmptyString(jsonObject.optJSONObject("best_batsman").toString())){
                val player = Player(jsonObject.optJSONObject("best_batsman"),"Best Batter", true,2)
                list.add(player)
            }


                if(jsonObject.optJSONObject("best_bowler")!=null && !isEmptyString(jsonObject.optJSONObject("best_bowler").toString())) {
                val player = Player(jsonObject.optJSONObject("best_bowler"), "Best Bowler", true,3)
                list.add(player)
            }

            // The adapter is only created while attached, because its inflater field calls
            // requireActivity during construction and would throw otherwise.
            if(activity!=null){
                Logger.d("activity not null")
                // Passing true selects the compact stat strings in every branch of
                // instantiateItem.
                binding?.viewPager?.adapter = MyFragmentPagerAdapter(true)
            }

            // Keeps every card alive at once; with three awards the limit is 3. ViewPager raises
            // values below 1 to 1, so an empty list still gets the default limit.
            binding?.viewPager?.offscreenPageLimit = list.size

            // Turning off padding clipping together with the padding below lets neighbouring cards
            // show at the edges of the pager.
            binding?.viewPager?.clipToPadding = false;

            // Padding is given in dp and scaled by screen density: 35 on the left and right, 25 on
            // the top and bottom. At density 3.0 that is 105 px and 75 px.
            binding?.viewPager?.setPadding(
                (35 * Utils.getScreenDensity(activity)).toInt(),
                (25 * Utils.getScreenDensity(activity)).toInt(),
                (35 * Utils.getScreenDensity(activity)).toInt(),
                (25 * Utils.getScreenDensity(activity)).toInt()
            )

            // The transformer is only installed while attached; false keeps the normal child
            // drawing order.
            if(activity!=null)binding?.viewPager?.setPageTransformer(
                false,
                CarouselEffectTransformer(activity, true)
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Creates one page per list entry from the raw_heroes_new_match layout. The page's View itself
     * is the key object, so isViewFromObject compares identity. isMatchHeroes picks short stat
     * lines; the other branch builds longer lines that add innings, highest score or wicket, and
     * batting average, with a line break in the middle.
     */
    private inner class MyFragmentPagerAdapter internal constructor(val isMatchHeroes:Boolean) : androidx.viewpager.widget.PagerAdapter() {
        private val mLayoutInflater: LayoutInflater = requireActivity().getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        override fun getCount(): Int {
            return list.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        @SuppressLint("SetTextI18n")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemView = mLayoutInflater.inflate(R.layout.raw_heroes_new_match, container, false)
            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            // The position is stored as the view tag so a page can be matched to its list index.
            itemView.tag = position
            val tvTeamName = itemView.findViewById<TextView>(R.id.tvTeamName)
            val tvPlayerName = itemView.findViewById<TextView>(R.id.tvPlayerName)
            val tvBatValue = itemView.findViewById<TextView>(R.id.tvBatValue)
            val tvBowlValue = itemView.findViewById<TextView>(R.id.tvBowlValue)
            val ivDivider = itemView.findViewById<ImageView>(R.id.ivDivider)
            val ivProTag = itemView.findViewById<ImageView>(R.id.ivProTag)
            val ivPlayer = itemView.findViewById<SquaredImageView>(R.id.ivPlayer)
            val rlMain = itemView.findViewById<LinearLayout>(R.id.rlMain)
            val layShare = itemView.findViewById<RelativeLayout>(R.id.layShare)
            val llBottom = itemView.findViewById<LinearLayout>(R.id.llBottom)
            val llMainData = itemView.findViewById<LinearLayout>(R.id.llMainData)
            val tvTeamRunOrWicket = itemView.findViewById<TextView>(R.id.tvTeamRunOrWicket)
            val tvRunWicketStatus = itemView.findViewById<TextView>(R.id.tvRunWicketStatus)
            val ivBottomVertical = itemView.findViewById<ImageView>(R.id.ivBottomVertical)
            val imgDividerOne = itemView.findViewById<ImageView>(R.id.imgDividerOne)
            val layEndorseRaw = itemView.findViewById<RelativeLayout>(R.id.layEndorseRaw)
            val btnEndorseRaw = itemView.findViewById<TextView>(R.id.btnEndorseRaw)
            val btnLikeRaw = itemView.findViewById<ImageView>(R.id.btnLikeRaw)
            val rlChangeHeroes = itemView.findViewById<RelativeLayout>(R.id.rlChangeHeroes)
            llBottom.visibility = View.GONE

            val data = list[position]
            Logger.d("GET ENDORSE:" + data.endorse + " IS LOGGED IN ENDORSE:" + data.isEndorsed)
            // The pro badge appears only when isPlayerPro equals 1.
            ivProTag.visibility = if (data.isPlayerPro == 1) View.VISIBLE else View.GONE
            // An empty photo value falls back to the bundled default player image; otherwise the
            // image is loaded through the shared URL helper.
            if (isEmptyString(data.photo)) {
                ivPlayer.setImageResource(R.drawable.player_male_default)
            } else {
                Utils.setImageFromUrl(context, data.photo, ivPlayer, true, true, -1, false, null, "sq",
                    "user_profile/")
            }

            // Title and team come from the first non-null score block, checked in this order: bat
            // first, bowl first, bat second, bowl second. A bowler with only a first bowling block
            // takes that block's title. If all four are null, both views keep their layout
            // defaults.
            if (data.scoreInfoBat1st!=null) {
                tvTitle.text = data.scoreInfoBat1st.matchTitle
                tvTeamName.text = data.scoreInfoBat1st.teamName
            } else if (data.scoreInfoBowl1st!=null) {
                tvTitle.text = data.scoreInfoBowl1st.matchTitle
                tvTeamName.text = data.scoreInfoBowl1st.teamName
            } else if (data.scoreInfoBat2nd!=null) {
                tvTitle.text = data.scoreInfoBat2nd.matchTitle
                tvTeamName.text = data.scoreInfoBat2nd.teamName
            } else if (data.scoreInfoBowl2nd!=null) {
                tvTitle.text = data.scoreInfoBowl2nd.matchTitle
                tvTeamName.text = data.scoreInfoBowl2nd.teamName
            }
            tvPlayerName.text = data.playerName
            // 1: player of the match, 2: best batter, 3: best bowler
            if (data.type == 1) {
                rlMain.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorAccent))
                llBottom.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
                llMainData.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorAccent))
                // For player of the match, the run/wicket figure, its status label and the first
                // divider are removed, leaving only the stat lines.
                tvRunWicketStatus.visibility = View.GONE
                tvTeamRunOrWicket.visibility = View.GONE
                imgDividerOne.visibility = View.GONE

                // With no first-innings batting block, only bowling is shown, and the batting line
                // and divider are hidden.
                if (data.scoreInfoBat1st==null) {
                    ivDivider.visibility = View.GONE
                    tvBatValue.visibility = View.GONE
                    if (data.scoreInfoBowl1st.bowlOver != null) {
                        tvBowlValue.visibility = View.VISIBLE
                        var bowlerFirstData = ""
                        if(isMatchHeroes) {
                            // Compact bowling line: overs, maidens, runs, wickets and economy, in
                            // that order, joined by spacer tags.
                            bowlerFirstData = data.scoreInfoBowl1st.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl1st.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl1st.bowlRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl1st.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl1st.bowlEco
                        }else{
                            bowlerFirstData = data.scoreInfoBowl1st.innings + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    data.scoreInfoBowl1st.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    data.scoreInfoBowl1st.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    data.scoreInfoBowl1st.bowlHeighestWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font><BR/>" +
                                    data.scoreInfoBowl1st.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl1st.bowlEco
                        }

                        var bowlerSecondData = ""
                        // A second bowling line, placed after a <br/>, is added only in compact
                        // mode and only when the second block has overs.
                        if (data.scoreInfoBowl2nd!=null && data.scoreInfoBowl2nd.bowlOver != null) {
                            if(isMatchHeroes) {
                                bowlerSecondData = "<br/>" + data.scoreInfoBowl2nd.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl2nd.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl2nd.bowlRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl2nd.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl2nd.bowlEco
                            }
                        }

                        // Html.fromHtml turns the tags into styled spans and line breaks before
                        // the text is set.
                        tvBowlValue.text = Html.fromHtml(bowlerFirstData + bowlerSecondData)
                    } else {
                        tvBowlValue.visibility = View.GONE
                        ivDivider.visibility = View.GONE
                    }
                } else {
                    // Batting path: the batting line is always built. The bowling line is added
                    // only when the first bowling block has overs, which covers an all-rounder
                    // award.
                    tvTeamRunOrWicket.text = data.scoreInfoBat1st.onlyRuns
                    var batsmanFirstData: String
                    if(isMatchHeroes){
                        // Compact batting line: runs, fours, sixes and strike rate.
                        batsmanFirstData = data.scoreInfoBat1st.batRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBat1st.batFour + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBat1st.batSix + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBat1st.strikeRate
                    }else{
                        batsmanFirstData = data.scoreInfoBat1st.innings + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +data.scoreInfoBat1st.batRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +data.scoreInfoBat1st.batHighScore + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +data.scoreInfoBat1st.batFour + "<font color='#BA4234'>&#160&#160&#160&#160</font><BR/>" +data.scoreInfoBat1st.batSix + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +data.scoreInfoBat1st.strikeRate + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +data.scoreInfoBat1st.batAvg
                    }
                    var batsmanSecondData = ""
                    // A second batting line is appended only when the second block exists and its
                    // fours value is non-null.
                    if (data.scoreInfoBat2nd!=null && data.scoreInfoBat2nd.batFour != null) {
                        if(isMatchHeroes) {
                            batsmanSecondData = "<br/>" + data.scoreInfoBat2nd.batRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +data.scoreInfoBat2nd.batFour + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +data.scoreInfoBat2nd.batSix + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +data.scoreInfoBat2nd.strikeRate

                        }
                    }
                    tvBatValue.text = Html.fromHtml(batsmanFirstData + batsmanSecondData)

                    // The bowling line is shown alongside batting only when the first bowling
                    // block exists and has overs; otherwise it and the divider are hidden.
                    if (data.scoreInfoBowl1st!=null && data.scoreInfoBowl1st.bowlOver != null) {
                        tvBowlValue.visibility = View.VISIBLE

                        var bowlerFirstData = ""

                        if(isMatchHeroes) {
                            bowlerFirstData = data.scoreInfoBowl1st.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl1st.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl1st.bowlRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl1st.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl1st.bowlEco
                        }else{
                            bowlerFirstData = data.scoreInfoBowl1st.innings + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl1st.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl1st.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl1st.bowlHeighestWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font><BR/>" + data.scoreInfoBowl1st.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl1st.bowlEco
                        }

                        var bowlerSecondData = ""

                        if (data.scoreInfoBowl2nd!=null && data.scoreInfoBowl2nd.bowlOver != null){
                            if(isMatchHeroes) {
                                bowlerSecondData = "<br/>" + data.scoreInfoBowl2nd.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl2nd.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl2nd.bowlRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl2nd.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl2nd.bowlEco
                            }
                        }

                        tvBowlValue.text = Html.fromHtml(bowlerFirstData + bowlerSecondData)
                    } else {
                        tvBowlValue.visibility = View.GONE
                        ivDivider.visibility = View.GONE
                    }
                }
            } else if (data.type == 2) {
                // Best batter card: the first batting block is read without null checks. Only the
                // batting line is visible, and the bowling line and divider are hidden.
                rlMain.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorAccent))
                llBottom.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorAccent))
                llMainData.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorAccent))
                ivBottomVertical.setImageResource(R.color.colorAccent30)
                // The runs-only figure fills the large value next to the batting stats.
                tvTeamRunOrWicket.text = data.scoreInfoBat1st.onlyRuns
                tvBatValue.visibility = View.VISIBLE
                var batsmanFirstData: String

                if(isMatchHeroes){
                    batsmanFirstData = data.scoreInfoBat1st.batRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBat1st.batFour + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBat1st.batSix + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBat1st.strikeRate
                }else{
                    batsmanFirstData = data.scoreInfoBat1st.innings + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +data.scoreInfoBat1st.batRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +data.scoreInfoBat1st.batHighScore + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +data.scoreInfoBat1st.batFour + "<font color='#BA4234'>&#160&#160&#160&#160</font><BR/>" +data.scoreInfoBat1st.batSix + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +data.scoreInfoBat1st.strikeRate + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +data.scoreInfoBat1st.batAvg
                }

                var batsmanSecondData = ""

                if (data.scoreInfoBat2nd!=null && data.scoreInfoBat2nd.batFour != null) {
                    if(isMatchHeroes) {
                        batsmanSecondData = "<br/>" + data.scoreInfoBat2nd.batRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +data.scoreInfoBat2nd.batFour + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +data.scoreInfoBat2nd.batSix + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +data.scoreInfoBat2nd.strikeRate
                    }
                }

                tvBatValue.text = Html.fromHtml(batsmanFirstData+batsmanSecondData)
                tvBowlValue.visibility = View.GONE
                ivDivider.visibility = View.GONE
            } else if (data.type == 3) {
                // Best bowler card: it uses its own background colours, and the first bowling
                // block is read through safe calls.
                rlMain.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.yellow_count))
                llBottom.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_eb9308))
                llMainData.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.yellow_count))
                ivBottomVertical.setImageResource(R.color.yellow_light)
                tvBowlValue.visibility = View.VISIBLE
                // Wickets-only figure, shown next to the literal "w" set on the following status
                // view.
                tvTeamRunOrWicket.text = data.scoreInfoBowl1st?.onlyWickets
                tvRunWicketStatus.text = "w"
                tvBowlValue.visibility = View.VISIBLE
                var bowlerFirstData = ""

                if(isMatchHeroes) {
                    bowlerFirstData = data.scoreInfoBowl1st?.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl1st?.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl1st?.bowlRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl1st?.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl1st?.bowlEco
                }else {

                    bowlerFirstData = data.scoreInfoBowl1st?.innings + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl1st?.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl1st?.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl1st?.bowlHeighestWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + "<BR/>" + data.scoreInfoBowl1st?.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl1st?.bowlEco
                }

                var bowlerSecondData = ""

                // The second-innings bowling line follows the same rule as in the other branches:
                // compact mode only, and only when it has overs.
                if (data.scoreInfoBowl2nd!=null && data.scoreInfoBowl2nd.bowlOver != null){
                    if(isMatchHeroes) {
                        bowlerSecondData = "<br/>" + data.scoreInfoBowl2nd.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl2nd.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl2nd.bowlRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl2nd.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + data.scoreInfoBowl2nd.bowlEco
                    }
                }

                tvBowlValue.text = Html.fromHtml(bowlerFirstData + bowlerSecondData)
                // Batting line and divider are hidden so that only bowling figures remain on this
                // card.
                tvBatValue.visibility = View.GONE
                ivDivider.visibility = View.GONE
            }
            // The view is added to the container and also returned as the page key; destroyItem
            // removes that same object.
            container.addView(itemView)
            return itemView
        }

        /**
         * Removes exactly the view that instantiateItem returned for this page.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    /**
     * GONE rather than INVISIBLE, so the footer also gives up its layout space while hidden.
     */
    private fun setShareViewVisibility(visible: Boolean) {
        binding?.viewFooter?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }


    private fun shareBitmap() {
        try {
            Logger.d("shareBitmap")
            if (isEmptyString(packageValue)) {
                Logger.d("shareBitmap -2 ")
                startShare(
                    activity, getShareBitmap(),
                    "image/*", "Share via", linkText, true, "Story Match Award","")
            }
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }
    /**
     * Entry point for the share tap; delegates straight to shareBitmap.
     */
    private fun shareView() {
        shareBitmap()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created here and released in onDestroyView, so view references never
        // outlive the fragment's view.
        binding = FragmentStoryMatchAwardsCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released; later calls such as
        // setSaveState then do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first so the footer and pager are filled before the handlers are
        // attached.
        initViews()
        bindWidgetEventHandler()
    }

    /**
     * Updates the footer from outside the fragment. A state of 1 shows the filled heart and any
     * other value the outline heart. The view count is hidden when it is 0 or negative, though its
     * text is still set. The hashtag set here is what getShareBitmap stamps onto shared images.
     */
    fun setSaveState(state: Int, hasTagText: String?, seeMoreText: String?, viewCount: Int) {
        binding?.viewFooter?.tvSeeMore?.text = seeMoreText
        binding?.viewFooter?.tvHasTag?.text = hasTagText
        binding?.viewFooter?.ivHart?.setImageResource(
            if (state == 1) R.drawable.ic_filled_hart_white
            else R.drawable.ic_hart_white
        )

        binding?.viewFooter?.tvViews?.visibility = if (viewCount > 0) View.VISIBLE else View.GONE
        binding?.viewFooter?.tvViews?.text = viewCount.toString()
    }

    companion object {

    }
}
