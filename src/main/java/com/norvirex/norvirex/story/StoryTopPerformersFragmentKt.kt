/*
 * Shows a daily top performers story card built from a JSON string passed in the arguments under
 * "filter_data_list". onViewCreated runs initViews, which parses that JSON, sets default gray
 * footer styling and then calls setData. setData fills the title and footer, lays the players out
 * in a three-column grid, and picks a red or orange theme from the ball type. The footer has three
 * actions: share renders the card into a watermarked bitmap, swipe-up opens the leaderboard
 * activity with the card's date and overs, and the heart button passes saving to the parent. The
 * parent fragment must be a StoryCommonFragmentKt, because setData and the heart click cast to it.
 */
package com.norvirex.norvirex.story

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.util.toColorIntOrNull
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoryTopPerformersCardBinding
import com.norvirex.norvirex.leaderboard.DailyTopPerformersActivityKt
import com.norvirex.norvirex.model.MVPPLayerModel
import com.norvirex.norvirex.newsfeed.NewsFeedTopPerformersAdapter
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONObject

class StoryTopPerformersFragmentKt : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through ?. so work
     * after the view is destroyed does nothing.
     */
    var binding: FragmentStoryTopPerformersCardBinding? = null
    /**
     * Built in setData from "share_text" plus the parent's appLinkUrl and passed to
     * Utils.startShare as the share text.
     */
    var linkText: String? = null
    /**
     * The share button sets this to "" before sharing, and shareBitmap only starts a share when
     * Utils.isEmptyString(packageValue) holds.
     */
    var packageValue: String? = null
    /**
     * Copied from the JSON in setData; swipe-up passes only its first space-separated word as
     * "overs".
     */
    var over: String? = ""
    /**
     * Copied from the JSON in setData and expected in "dd MMM yyyy" form, since swipe-up converts
     * it from that pattern.
     */
    var date: String? = ""
    /**
     * True only when "ball_type" is exactly "TENNIS"; selects the theme, the watermark logo and
     * text colour, and the leaderboard tab position.
     */
    var isTenisBall: Boolean = false

    /**
     * Assigned in initViews before setData runs; setData dereferences it with !!, so calling
     * setData earlier throws.
     */
    var jsonObject: JSONObject? = null

    companion object {
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStoryTopPerformersCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the destroyed view hierarchy; later callbacks then see null
        // and skip their work.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first, since it fills date, over and isTenisBall, which the handlers
        // read when an event fires.
        initViews()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        // The footer is hidden before capture so it is left out of the shared image; shareBitmap
        // makes it visible again whether or not sharing succeeds.
        binding?.viewFooter?.ivShare?.setOnClickListener {
            packageValue = ""
            setShareViewVisibility(false)
            shareView()
        }

        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                try {
                FirebaseHelper.getInstance(activity).logEvent("story_seemore", "categories", "Badge leaderboard")
                }catch (e: Exception) {
                    e.printStackTrace()
                }

                Logger.d("onSwipeTop")
                val intent = Intent(activity, DailyTopPerformersActivityKt::class.java)
                intent.putExtra("extra_init_date",Utils.changeDateformate(date,"dd MMM yyyy","yyyy-MM-dd"))
                // Keeps the first word of over, e.g. "20 Overs" gives "20".
                intent.putExtra("overs",over?.split(" ")?.get(0))
                // Tab position 1 for leather ball cards and 0 for tennis ball cards.
                intent.putExtra("position",if (!isTenisBall) 1 else 0)
                startActivity(intent)
                Utils.activityChangeAnimationBottom(activity, true)



            }

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }
        })

        binding?.viewFooter?.ivHart?.setOnClickListener {
            try {
                FirebaseHelper.getInstance(activity).logEvent("story_highlights", "categories", "Badge leaderboard")
            }catch (e: Exception) {
                e.printStackTrace()
            }
            // The cast throws ClassCastException if the parent is not a StoryCommonFragmentKt; the
            // saved state is applied to the icon through setSaveState.
            val fragment = this.parentFragment as StoryCommonFragmentKt
            fragment.saveUnsaveStory()
        }
    }

    /**
     * Draws layMain into a bitmap of its own size, then adds the hashtag strip and the logo. With
     * a zero width or height, createBitmap throws; the catch then restores the footer and returns
     * null.
     */
    private fun getShareBitmap(): Bitmap? {
        try {
            val bitmap = Bitmap.createBitmap(binding?.layMain?.width ?: 0, binding?.layMain?.height ?: 0, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            binding?.layMain?.draw(canvas)




            //Draw watermark logo
            val waterMarkLogo = BitmapFactory.decodeResource(resources, if (!isTenisBall) R.drawable.norvirex_logo_white else R.drawable.norvirex_logo)
            // A 50 px tall transparent strip, as wide as the card, that holds only the hashtag
            // text.
            var myBitmap = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            var canvas2: Canvas = Canvas(myBitmap)

            val xpos = canvas.width
            // White 40f text on leather ball cards and grayscale80 on tennis ball cards, matching
            // the logo variant chosen above.
            val paint: Paint = getPaint(
                requireActivity(),
                if (!isTenisBall) R.color.white else R.color.grayscale80,
                40f, R.font.secondary_regular_400
            )

            // x is half the card width and the baseline is 30 px down inside the 50 px strip.
            canvas2.drawText("${binding?.viewFooter?.tvHasTag?.text}", (xpos / 2) .toFloat(), 30f, paint)




            //Draw watermark logo
            canvas.drawBitmap(
                myBitmap, (bitmap.width / 2 - myBitmap.width / 2).toFloat(), ((bitmap.height - waterMarkLogo.height) - myBitmap.height - 20).toFloat(), null
            )

            // The strip sits at height minus logo height minus 50 minus 20, and the logo at height
            // minus logo height minus 30. For example, with a 1000 px card and a 60 px logo, the
            // strip spans 870–920 and the logo starts at 910.
            canvas.drawBitmap(
                waterMarkLogo, ((bitmap.width / 2 - waterMarkLogo.width / 2)).toFloat(), ((bitmap.height - waterMarkLogo.height) - 30).toFloat(), null
            )




            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
        return null
    }

    private fun shareBitmap() {
        try {
            // A null bitmap from getShareBitmap is passed on unchanged; footer visibility is
            // restored after the call in every path.
            if (Utils.isEmptyString(packageValue)) {
                Utils.startShare(activity, getShareBitmap(), "image/*", "Share via", linkText, true, "Story Daily Top Performer", "")
            }
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    private fun shareView() {
        shareBitmap()
    }


    private fun setShareViewVisibility(visibility: Boolean) {
        // GONE rather than INVISIBLE, so the footer takes no space while the card is captured.
        binding?.viewFooter?.root?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    private fun initViews() {
        // Throws if the arguments or the "filter_data_list" string are missing, or if the string
        // is not valid JSON.
        jsonObject = JSONObject(requireArguments().getString("filter_data_list"))
        // Dark defaults; setData's theme call overrides these colours right after.
        binding?.viewFooter?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_views_dark, 0, 0)

        binding?.viewFooter?.ivAppIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.ivShare?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.ivHart?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.grayscale90))

        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        // The isAdded check stops the animation from starting after the fragment is detached. Both
        // theme methods post their own animation with the same 500 ms delay after this one, so
        // theirs runs later and takes effect.
        Handler().postDelayed({
            if (isAdded)
                try {
                    binding?.viewFooter?.lottieView?.setLottiAnimation(R.raw.swipe_up)
                } catch (ex: Exception) {
                }
        }, 500)
        setData()

    }

    /**
     * Can be called again to refresh the card; every value comes from jsonObject, and missing keys
     * give optString's "" or optInt's 0.
     */
    fun setData() {
        binding?.tvTitle?.text = jsonObject!!.optString("title")
        linkText = jsonObject!!.optString("share_text")+(parentFragment as StoryCommonFragmentKt).appLinkUrl
        binding?.viewFooter?.tvHasTag?.text = jsonObject!!.optString("hash_code")
        binding?.viewFooter?.tvSeeMore?.text = jsonObject!!.optString("bottom_text")
        // The heart shows only when "is_story_save_enable" is 1; a missing key gives 0 and hides
        // it.
        binding?.viewFooter?.ivHart?.visibility = if(jsonObject!!.optInt("is_story_save_enable") == 1) View.VISIBLE else View.GONE
        binding?.viewFooter?.ivHart?.setImageResource(if(jsonObject!!.optInt("is_story_save") == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
        // A missing "total_views" gives "", which hides the view counter.
        binding?.viewFooter?.tvViews?.visibility = if (jsonObject!!.optString("total_views").isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.viewFooter?.tvViews?.text = jsonObject!!.optString("total_views").toString()

        date = jsonObject!!.optString("date")
        over = jsonObject!!.optString("over")

        // Reads as "date | city | over", with empty segments when keys are missing.
        binding?.tvDesc?.text = "${date} | ${jsonObject!!.optString("city_name")} | ${over}"
        isTenisBall = jsonObject!!.optString("ball_type") == "TENNIS"

        // "dtp_list" must be present as a JSON array, because array.length() is called on the
        // result without a null check.
        val array = jsonObject!!.optJSONArray("dtp_list")
        val teamList: ArrayList<MVPPLayerModel> = ArrayList()
        val gson = Gson()
        for (i in 0 until array.length()) {
            // Each element is turned back into a string and parsed by Gson into one
            // MVPPLayerModel.
            teamList.add(gson.fromJson(array.getJSONObject(i).toString(), MVPPLayerModel::class.java))
        }
        Logger.d("Ball type ${jsonObject!!.optString("ball_type")}")
        Logger.d("Is tennis ball ${isTenisBall}")
        binding?.recyclerViewPlayers?.layoutManager = GridLayoutManager(activity, 3)
        val newsFeedTopPerformersAdapter = NewsFeedTopPerformersAdapter(R.layout.raw_news_feed_daily_top_performers, activity, teamList)
        binding?.recyclerViewPlayers?.adapter = newsFeedTopPerformersAdapter

        // A "color" value parseColor cannot read, such as "red1", leaves the backgrounds as they were.
        jsonObject!!.optString("color").toColorIntOrNull()?.let {
            binding?.layRoot?.setBackgroundColor(it)
            binding?.layMain?.setBackgroundColor(it)
        }
        // Tennis ball cards get the orange theme with dark gray text, and all others get the red
        // theme with white text.
        if (isTenisBall){
            Utils.setImageFromUrl(activity,"https://media.sportsapp.example/android_resources/tennis_ball_graphic.png",binding?.ivBall, false, false, -1, false, null, "", "")
            setOrangeTheme()
        }
        else{
            Utils.setImageFromUrl(activity,"https://media.sportsapp.example/android_resources/leather_ball_graphic.png",binding?.ivBall, false, false, -1, false, null, "", "")
            setRedTheme()
        }

    }

    /**
     * 1 shows the filled heart; any other value shows the outline.
     */
    fun setSaveState(isSave: Int) {
        binding?.viewFooter?.ivHart?.setImageResource(if(isSave == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
    }

    /**
     * White text and icons, and it queues the light swipe_up animation after 500 ms.
     */
    private fun setRedTheme(){
        binding?.viewFooter?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))

        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_views, 0, 0)
        binding?.viewFooter?.ivAppIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.ivShare?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.ivHart?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))

        binding?.viewFooter?.lottieView?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))


        Handler().postDelayed({
            if (isAdded)
                try {
                    binding?.viewFooter?.lottieView?.setLottiAnimation(R.raw.swipe_up)
                } catch (ex: Exception) {

                }
        }, 500)


        binding?.tvTitle?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.tvDesc?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))

    }
    /**
     * Gray text and icons, and it queues the dark swipe_up_dark animation after 500 ms.
     */
    fun setOrangeTheme(){
        binding?.viewFooter?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))

        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_views_dark, 0, 0)
        binding?.viewFooter?.ivAppIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.ivShare?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.ivHart?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.lottieView?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.grayscale90))

        binding?.tvTitle?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.tvDesc?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))

        Handler().postDelayed({
            if (isAdded)
                try {
                    binding?.viewFooter?.lottieView?.setLottiAnimation(R.raw.swipe_up_dark)
                } catch (ex: Exception) {

                }
        }, 500)

    }
}
