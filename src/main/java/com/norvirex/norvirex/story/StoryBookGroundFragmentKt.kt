/*
 * Shows one ground-booking story card inside a story viewer, built entirely from a JSON object
 * passed in the fragment arguments. onViewCreated calls initViews, which parses that JSON and
 * styles the footer. initViews then calls setData, which picks a photo, text or day-wise slot
 * layout and ends by repainting the footer white. bindWidgetEventHandler wires the footer: share
 * captures the card as a bitmap, swipe-up or a slot's book action opens the ground booking screen,
 * and the heart asks a StoryCommonFragmentKt parent to save the story. The story's creator also
 * gets a delete button with a one-time guide and a confirmation dialog; confirming calls the
 * remove API and closes the host activity with RESULT_OK.
 */
package com.norvirex.norvirex.story

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getGroundBookingLegendList
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.LegendsAdapter
import com.norvirex.norvirex.booking.OnSlotBookListener
import com.norvirex.norvirex.databinding.FragmentStoryBookGroundCardBinding
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt
import com.norvirex.norvirex.groundbooking.adapter.DayWiseSlotsAdapterKt
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.norvirex.model.StoryHome
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import org.json.JSONObject

class StoryBookGroundFragmentKt : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access below uses ?. and becomes
     * a no-op once the view is gone, including inside delayed handlers and API callbacks.
     */
    private var binding: FragmentStoryBookGroundCardBinding? = null
    private var storyHome: StoryHome? = null
    private var isPreviewStory = false
    /**
     * The parsed story payload that every method reads. It is set once in initViews before setData
     * or any click handler runs, and its opt* reads return 0 or an empty string for missing keys
     * instead of throwing.
     */
    private var jsonObject: JSONObject? = null
    /**
     * Starts empty and is replaced only when the payload has a "slots" array. Its first entry
     * supplies the initial date that the Book button passes on.
     */
    private var slotPerDayDataList: ArrayList<SlotPerDayData> = ArrayList()
    private var dayWiseSlotsAdapterKt: DayWiseSlotsAdapterKt? = null
    /**
     * Only read by shareBitmap, which starts the share only when Utils.isEmptyString accepts this
     * value. The share click resets it before every share.
     */
    private var packageValue: String? = null
    /**
     * Built in setData from the payload's share_text plus the parent's appLinkUrl. It stays null
     * when the parent is not a StoryCommonFragmentKt.
     */
    private var linkText: String? = null
    private var legendsAdapter: LegendsAdapter? = null
    /**
     * Holds the guide currently on screen so that hideShowCase can remove it before a new one is
     * built or when its target is tapped.
     */
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStoryBookGroundCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindWidgetEventHandler()
    }

    private fun initViews() {
        // requireArguments throws when the fragment was created without arguments, so the
        // "filter_data_list" JSON string must always be supplied by whoever creates this fragment.
        jsonObject = JSONObject(requireArguments().getString("filter_data_list"))
        isPreviewStory = requireArguments().getBoolean("is_preview", false)
        storyHome = arguments?.getParcelable<StoryHome>("extra_story")

        // A preview hides the whole footer, which removes share, save, delete and swipe-up from
        // the card. Otherwise the footer gets the dark styling below, though setRedTheme later
        // repaints most of these views white.
        if (isPreviewStory) {
            binding?.viewFooter?.root?.visibility = View.GONE
        } else {
            binding?.viewFooter?.tvHasTag?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.grayscale90
                )
            )
            binding?.viewFooter?.tvSeeMore?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            binding?.viewFooter?.tvSeeMore?.setBackgroundResource(R.drawable.ripple_btn_save_corner)
            binding?.viewFooter?.tvSeeMore?.setPadding(
                Utils.convertDp2Pixels(
                    activity,
                    12
                ),
                Utils.convertDp2Pixels(
                    activity,
                    5
                ),
                Utils.convertDp2Pixels(
                    activity,
                    12
                ),
                Utils.convertDp2Pixels(
                    activity,
                    5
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
            binding?.viewFooter?.ivAppIcon?.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.grayscale90
                )
            )
            binding?.viewFooter?.ivShare?.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.grayscale90
                )
            )
            binding?.viewFooter?.ivHart?.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.grayscale90
                )
            )
            binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
            // The 500 ms delay lets the footer lay out before the swipe-up animation starts. The
            // isAdded check skips it if the fragment was detached in the meantime, and any failure
            // from the animation helper is only printed.
            Handler(Looper.myLooper()!!).postDelayed({
                if (isAdded) {
                    try {
                        binding?.viewFooter?.lottieView?.setLottiAnimation(R.raw.swipe_up)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, 500)
        }
        // The legend list is static and set up before setData, so it shows the same way for every
        // story type.
        legendsAdapter = LegendsAdapter(R.layout.raw_legends, getGroundBookingLegendList())
        legendsAdapter?.setTransparentTheme(true)
        binding?.rvLegends?.adapter = legendsAdapter
        setData()
    }

    private fun bindWidgetEventHandler() {
        binding?.viewFooter?.ivShare?.setOnClickListener {
            packageValue = ""
            // The footer is hidden while the share image is built; shareBitmap shows it again
            // whether sharing succeeds or throws.
            setShareViewVisibility(false)
            shareView()
        }
        binding?.btnBook?.setOnClickListener {
            // The elvis fallback only applies when jsonObject itself is null. A payload without
            // "city_id" gives optInt's default of 0, so the booking screen receives 0, not -1.
            val cityId = jsonObject?.optInt("city_id") ?: -1
            val groundId = jsonObject?.optInt("type_id") ?: -1
            val intent = Intent(activity, BookAGroundListActivityKt::class.java)
            intent.putExtra("city_id", cityId)
            intent.putExtra("extra_ground_id", groundId)
            if (slotPerDayDataList.isNotEmpty()) {
                intent.putExtra("extra_init_date", slotPerDayDataList[0].slotDate)
            }
            startActivity(intent)
            Utils.activityChangeAnimationBottom(activity, true)
        }
        // Swipe gestures on the footer: swipe-up logs an analytics event and then reuses the Book
        // button's click path, while swipe-down only writes a log line.
        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }

            override fun onSwipeTop() {
                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent("story_seemore", ("categories"), ("bookmyground"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.d("onSwipeTop")
                binding?.btnBook?.callOnClick()
            }
        })
        // Analytics failures are caught so that the save toggle below still runs.
        binding?.viewFooter?.ivHart?.setOnClickListener {
            try {
                FirebaseHelper.getInstance(activity)
                    .logEvent("story_highlights", ("categories"), ("bookmyground"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val parentFragment = parentFragment

            // Saving is delegated to the parent story container. Under any other parent the heart
            // tap only logs the event.
            if (parentFragment is StoryCommonFragmentKt) {
                parentFragment.saveUnsaveStory()
            }
        }
    }

    private fun shareView() {
        shareBitmap()
    }

    private fun shareBitmap() {
        try {
            // Utils.startShare receives the composed bitmap, which may be null if getShareBitmap
            // failed, together with linkText and the payload title used for both text arguments.
            if (Utils.isEmptyString(packageValue)) {
                Utils.startShare(
                    activity, getShareBitmap(), "image/*", "Share via",
                    linkText, true, jsonObject?.optString("title"),
                    jsonObject?.optString("title")
                )
            }
            // The footer is restored on both the normal and the exception path so a failed share
            // never leaves it hidden.
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Draws layMain into a bitmap, then stacks under it a 50 px strip with the hashtag text and
     * the app logo, all on a white background. Worked example: a 1080x1600 card and a 200 px logo
     * give a 1080x1910 image. The card is drawn at y=10, the hashtag strip at y=1620, and the logo
     * at y=1670 ending at 1870, which leaves 40 px of white at the bottom.
     */
    private fun getShareBitmap(): Bitmap? {
        try {
            // If layMain has not been laid out, its width or height is 0, Bitmap.createBitmap
            // throws IllegalArgumentException, and the catch below restores the footer and returns
            // null.
            val whChart =
                Bitmap.createBitmap(binding?.layMain?.width?:0, binding?.layMain?.height?:0, Bitmap.Config.ARGB_8888)
            val c1 = Canvas(whChart)
            binding?.layMain?.draw(c1)

            val logo = BitmapFactory.decodeResource(
                resources,
                R.drawable.norvirex_logo
            )

            // The strip is exactly as wide as the card, so the x offset computed for it below is
            // always 0. Only the logo is actually centred.
            val watermarkBitmapNew = Bitmap.createBitmap(c1.width, 50, Bitmap.Config.ARGB_8888)
            val canvasNew = Canvas(watermarkBitmapNew)

            val paint = requireActivity().getPaint(
                R.color.grayscale80,
                40f,
                R.font.secondary_regular_400
            )
            // The text baseline sits 30 px down the 50 px strip. Whether the text is centred on
            // width/2 depends on the alignment of the paint returned by getPaint.
            canvasNew.drawText(
                binding?.viewFooter?.tvHasTag?.text.toString(),
                (canvasNew.width / 2).toFloat(),
                30f,
                paint
            )

            //add canvas to final bitmap
            val bitmapShare = Bitmap.createBitmap(
                whChart.width,
                whChart.height + logo.height + watermarkBitmapNew.height + 60,
                Bitmap.Config.ARGB_8888
            )
            val combineCanvas = Canvas(bitmapShare)
            // The white fill covers the 10 px gap above the card and the gaps around the strip and
            // logo, which would otherwise stay transparent in ARGB_8888.
            combineCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.white))
            combineCanvas.drawBitmap(whChart, 0f, 10f, null)
            combineCanvas.drawBitmap(
                watermarkBitmapNew,
                (whChart.width / 2 - watermarkBitmapNew.width / 2).toFloat(),
                (whChart.height + 20).toFloat(),
                null
            )
            combineCanvas.drawBitmap(
                logo,
                (whChart.width / 2 - logo.width / 2).toFloat(),
                (whChart.height + watermarkBitmapNew.height + 20).toFloat(),
                null
            )
            return bitmapShare
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
        return null
    }

    private fun setShareViewVisibility(visibility: Boolean) {
        binding?.viewFooter?.root?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Deletes this story on the server by the payload's "_id", using the device id and the
     * session's access token. The progress dialog is shown before the call is queued and hidden on
     * both outcomes.
     */
    fun deleteOtherServiceProvider() {
        val callGetdeleteOtherProvider = NorviRex.apiClient.removeStoryById(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            jsonObject?.optString("_id")
        )
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("removeStoryById", callGetdeleteOtherProvider, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // On error, the message is shown on the host activity if one is still attached,
                // and the method returns so the activity stays open.
                if (errorResponse != null) {
                    Logger.d("removeStoryById err $errorResponse")
                    activity?.let {
                        showBottomErrorBar(
                            it,
                            errorResponse.message
                        )
                    }
                    Utils.hideProgress(dialog)
                    return
                }

                // On success, the host activity returns RESULT_OK so its caller can react, then
                // finishes. The progress dialog is hidden after finish is requested.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Only a click whose view id is btnAction, the delete button of the alert, triggers the API
     * call. Cancel and any other view leave the story untouched.
     */
    fun deleteStoryConfirmation() {
        Utils.showAlertNew(activity, getString(R.string.mnu_title_delete), getString(R.string.alert_msg_confirmed_delete_story),
            "", true, 1,
            getString(R.string.btn_delete), getString(R.string.btn_cancel),
            { v ->
                if (v?.id == R.id.btnAction) {
                    deleteOtherServiceProvider()
                }
            }, false)
    }

    /**
     * Shows the delete guide at most once per install. The preference flag is written right away,
     * before the 600 ms delayed showing, so the guide counts as seen even if the view disappears
     * before the delay ends.
     */
    fun displayDeleteStoryHelp(ivDelete: View?) {
        if (PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                .getBoolean("pref_key_delete_ground_story_help", false)
        ) {
            return
        }

        try {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (ivDelete != null) {
                        showDeleteStoryHelp(ivDelete)
                    }
                },
                600
            )

            PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                .putBoolean("pref_key_delete_ground_story_help", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Also writes the seen flag, so calling it directly, as the language-switch path does, keeps
     * displayDeleteStoryHelp from showing the guide again later.
     */
    fun showDeleteStoryHelp(ivDelete: View?) {
        if (ivDelete == null) {
            return
        }

        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
            .putBoolean("pref_key_delete_ground_story_help", true)

        // language switch re-shows the guide, a click on the target hides it
        val showcaseListener =
            ShowcaseListener { id, _ ->
                if (id == R.id.tvShowCaseLanguage) {
                    // Switching guide language hides the current guide and rebuilds it
                    // recursively, so the title and description are fetched again through
                    // Utils.getLocaleString in the new language.
                    Utils.setAppGuideLanguage(requireActivity())
                    showcaseViewBuilder!!.hide()
                    showDeleteStoryHelp(ivDelete)
                } else if (id == ivDelete.id) {
                    hideShowCase()
                }
            }

        // hide old showcaseview
        hideShowCase()
        showcaseViewBuilder = ShowcaseViewBuilder(requireActivity(), ivDelete)
        showcaseViewBuilder!!.setShowcaseShape(1)
            .setTitle(Utils.getLocaleString(requireActivity(), R.string.delete))
            .setDescription(
                Utils.getLocaleString(
                    requireActivity(),
                    R.string.delete_story_help
                )
            ).setLanguage(Utils.getLocaleString(requireActivity(), R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener).setHideOnTargetClick(
                ivDelete.id,
                showcaseListener
            )
            .hasNextButton(true).hasSkipButton(true).setShowcaseMargin(
                Utils.convertDp2Pixels(
                    requireActivity(), 1
                )
            )
        showcaseViewBuilder!!.show()
    }

    private fun hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }
    }

    /**
     * Runs last in setData, so its white colours override the dark footer colours chosen in
     * initViews for the same views, and it also whitens the title and city name. It schedules the
     * swipe-up animation again with the same 500 ms delay and isAdded guard, silently ignoring
     * failures.
     */
    private fun setRedTheme() {
        binding?.viewFooter?.tvHasTag?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.viewFooter?.tvSeeMore?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.viewFooter?.tvViews?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_views,
            0,
            0
        )
        binding?.viewFooter?.ivAppIcon?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.ivShare?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.ivHart?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.lottieView?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        Handler(Looper.myLooper()!!).postDelayed({
            if (isAdded) {
                try {
                    binding?.viewFooter?.lottieView?.setLottiAnimation(R.raw.swipe_up)
                } catch (e: Exception) {
                }
            }
        }, 500)
        binding?.tvTitle?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.tvCityName?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
    }

    /**
     * The payload's "type" chooses the layout, matched without regard to case: "bookmygroundphoto"
     * shows the photo card, "bookmygroundtext" shows the text card, and any other value, including
     * a missing type, shows the slot list. All three containers are hidden first so that exactly
     * one stays visible.
     */
    fun setData() {
        binding?.tvTitle?.setText(jsonObject?.optString("name"))
        // Only an is_partner value of exactly 1 adds the verified badge at the end of the title.
        // The else branch clears any badge left from an earlier call.
        if (jsonObject?.optInt("is_partner") == 1) {
            binding?.tvTitle?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                Utils.setVectorForPreLollipop(R.drawable.ic_verified_tag, activity),
                null
            )
        } else {
            binding?.tvTitle?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
        val parentFragment = parentFragment

        if (parentFragment is StoryCommonFragmentKt) {
            linkText = jsonObject!!.optString("share_text") + parentFragment.appLinkUrl
        }
        binding?.viewFooter?.tvHasTag?.setText(jsonObject?.optString("hash_code"))
        binding?.viewFooter?.tvSeeMore?.text = jsonObject?.optString("bottom_text")
        binding?.viewFooter?.ivHart?.visibility = if (jsonObject?.optInt(
                "is_story_save_enable"
            ) == 1
        ) View.VISIBLE else View.GONE
        binding?.viewFooter?.ivHart?.setImageResource(if (jsonObject?.optInt("is_story_save") == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
        // optString returns an empty string for a missing key, so a story without "total_views"
        // hides the view counter.
        binding?.viewFooter?.tvViews?.visibility =
            if (!jsonObject?.optString("total_views").isNullOrEmpty()) View.VISIBLE else View.GONE
        binding?.viewFooter?.tvViews?.text = jsonObject?.optString("total_views")
        binding?.tvCityName?.text = jsonObject?.optString("city_name")
        binding?.cardSlots?.gone()
        binding?.rtlPhotoStory?.gone()
        binding?.rtlTextStory?.gone()

        if (jsonObject?.optString("type").equals("bookmygroundphoto", true)) {
            binding?.rtlPhotoStory?.visible()
            val rawListDate = jsonObject?.optJSONObject("data")

            if (!rawListDate?.optString("media").isNullOrEmpty()) {
                Utils.setImageFromUrl(
                    activity, rawListDate?.optString("media"), binding?.imgPhotoStoryMedia,
                    true, true, -1, false, null, "l", "story_photo/"
                )
            }
            if (!rawListDate?.optString("caption_text").isNullOrEmpty()) {
                binding?.lnrPhotoStoryCaption?.visible()
                binding?.tvPhotoStoryCaption?.setText(rawListDate?.optString("caption_text"))
            }
        } else if (jsonObject?.optString("type").equals("bookmygroundtext", true)) {
            binding?.rtlTextStory?.visible()
            val rawListDate = jsonObject?.optJSONObject("data")

            // The grey card background is used only when there is story text. A valid
            // back_ground_color below then overrides it on layMain.
            if (!rawListDate?.optString("story_text").isNullOrEmpty()) {
                binding?.tvTextStoryText?.setText(rawListDate?.optString("story_text"))
                binding?.layMain?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.grayscale90
                    )
                )
            }
            // Utils.isValidHex is checked before Color.parseColor, which throws
            // IllegalArgumentException on malformed colour strings.
            if (!rawListDate?.optString("back_ground_color").isNullOrEmpty() && Utils.isValidHex(
                    rawListDate?.optString("back_ground_color")
                )
            ) {
                binding?.imgBackground?.setBackgroundColor(
                    Color.parseColor(
                        rawListDate?.optString(
                            "back_ground_color"
                        )
                    )
                )
                binding?.layMain?.setBackgroundColor(Color.parseColor(rawListDate?.optString("back_ground_color")))
            }
        } else {
            binding?.cardSlots?.visible()
            // Gson fills the list from the "slots" array. Without that array the adapter is still
            // created, but over the current list, which is empty on a first call.
            val sData = jsonObject?.optJSONArray("slots")
            val gson = Gson()
            if (sData != null) {
                val userListType = object : TypeToken<ArrayList<SlotPerDayData>>() {}.type
                slotPerDayDataList = gson.fromJson(sData.toString(), userListType)
            }
            // onSlotBookListener is a property initialised when the fragment is constructed, so it
            // is ready here even though it is declared below this method.
            dayWiseSlotsAdapterKt = DayWiseSlotsAdapterKt(
                R.layout.raw_booking_amount_per_day,
                slotPerDayDataList, onSlotBookListener
            )
            dayWiseSlotsAdapterKt?.isForStory = true
            dayWiseSlotsAdapterKt?.isTransparentTheme = true
            binding?.recyclerView?.adapter = dayWiseSlotsAdapterKt

            // The same media URL is shown twice: blurred as the card background and sharp in
            // ivMedia. The last argument to setImageFromUrl differs between the ground media here
            // and the story photo above.
            if (!jsonObject?.optString("media").isNullOrEmpty()) {
                Utils.setImageBlur(
                    activity,
                    jsonObject?.optString("media"),
                    -1,
                    null,
                    -1,
                    -1,
                    binding?.imgBackground
                )
                Utils.setImageFromUrl(
                    activity, jsonObject?.optString("media"), binding?.ivMedia,
                    true, true, -1, false, null, "l", "ground_media/"
                )
            }
        }
        // The delete button appears only for a signed-in user whose id equals story_created_by. A
        // missing creator field reads as 0 through optInt.
        binding?.viewFooter?.ivDelete?.visibility = if (!NorviRex.getApp().isGuestUser
                && jsonObject?.optInt("story_created_by") == NorviRex.getApp().currentUser.userId
            ) View.VISIBLE else View.GONE
        setRedTheme()

        binding?.viewFooter?.ivDelete?.setOnClickListener { deleteStoryConfirmation() }
        // The delete guide is offered only when the button is actually visible, so other viewers
        // never get the help prompt or the preference flag.
        if (binding?.viewFooter?.ivDelete?.visibility == View.VISIBLE) {
            displayDeleteStoryHelp(binding?.viewFooter?.ivDelete)
        }
    }

    /**
     * Passed to the slot adapter. Only onBookClick has behaviour; the call, venue, add-venue and
     * invoice callbacks are deliberately empty on a story card.
     */
    private val onSlotBookListener: OnSlotBookListener = object : OnSlotBookListener {
        override fun onCallReceiverClick(receiverNumber: String) {
        }

        override fun onGroundVenueClick(latitude: String, longitude: String) {
        }

        override fun onAddVenueClick(groundTitle: String, latitude: String, longitude: String) {
        }

        override fun onBookClick(date: String, view: View?) {
            // Booking from a slot row forwards to the Book button. The other slot
            // callbacks do nothing on a story card.
            binding?.btnBook?.callOnClick()
        }

        override fun onInvoiceClick(invoiceId: Int) {
        }
    }

    companion object {}

    /**
     * Adds the same spacing on all four sides of every item, so neighbouring items end up twice
     * the spacing apart, for example 8 px gives 16 px between two rows.
     */
    class ItemOffsetDecoration : RecyclerView.ItemDecoration() {
        var spacing = 0
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            // Kotlin's indexed-set syntax calls Rect.set(left, top, right, bottom), with spacing
            // passed for every side. The default of 0 adds no offset.
            outRect[spacing, spacing, spacing] = spacing
        }
    }
}
