/*
 * Shows a head-to-head comparison between the insights player and an opponent picked through a
 * separate player-selection activity, using a ViewPager with batting and bowling pages and an
 * optional fielding page. setData stores the insights and query map and resets the opponent
 * header. Once an opponent is known, setOpponentPlayerData reveals the comparison, builds the
 * pager on first use and pushes data to the current page through initFragment. The three cached
 * page fields make each page receive data once per opponent, and nullAllFragments clears them when
 * a new pick comes back. Share and save draw the visible comparison into a framed bitmap that is
 * either written as a PNG or passed to a share sheet.
 */
package com.norvirex.norvirex.insights.player

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.LinkTouchMovementMethod
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.FragmentFaceOffBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.SelectPlayerActivity
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileOutputStream

class ComparePlayerFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses safe calls and
     * delayed callbacks that run after the view is gone change nothing.
     */
    private var binding: FragmentFaceOffBinding? = null
    /**
     * Assigned in bindWidgetEventHandler during onViewCreated; the select-player click listener
     * relies on it, and that listener can only fire after the assignment has run.
     */
    private lateinit var selectPlayerLauncher: ActivityResultLauncher<Intent>
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * A non-null cached page means that page has already received data for the current opponent;
     * initFragment fills these fields and nullAllFragments clears them.
     */
    private var frgBatList: BattingComparisonFragmentKt? = null
    private var frgBowlList: BowlingComparisonFragment? = null
    private var frgFieldlList: FieldingComparisonFragment? = null
    /**
     * Zero means no timing is in progress; startTimer sets it and resetTimer reports the elapsed
     * time and returns it to zero.
     */
    private var startTime: Long = 0
    /**
     * Comes either from the host intent's "OPPONENT_PLAYER" extra in onViewCreated or from the
     * picker result in selectPlayerLauncher.
     */
    private var opponentPlayer: PlayerDataItem? = null
    private var statesPagerAdapter: CommonPagerAdapter? = null
    internal var playerInsights: PlayerInsights? = null
    private var isSample: Boolean = false
    /**
     * Read from remote config; the fielding page is added only when this is true and the user is
     * pro.
     */
    private var isShowFielding: Boolean = false
    /**
     * Built by addDeepLink only on the share path, so saving a file leaves it unchanged.
     */
    private var shareText: String? = null

    //for sharing
    var shareContentType: String? = null
    /**
     * False selects the share sheet in shareBitmap and true selects writing a PNG file.
     */
    private var isShareOrSave: Boolean = false
    /**
     * These control whether the bottom share bar is shown for each page; onPageSelected reads them
     * with !!, so they must not be set to null, and the fielding page reuses the bowling value.
     */
    var battingShareOption: Boolean? = false
    var bowlingShareOption: Boolean? = false
    /**
     * Starts true and is refreshed from isProUser in setData; setLockView only blurs when it is
     * false.
     */
    private var isUserPro: Boolean = true
    /**
     * Passed unchanged to each comparison page's setData.
     */
    private var queryMap: MutableMap<String, String> = LinkedHashMap()

    //setData
    fun setData(playerInsights: PlayerInsights?, queryMap: MutableMap<String, String>) {
        // The header image and name are applied 400 ms later from the parameter, and the activity
        // is checked again inside the callback because the fragment may detach in the meantime.
        // The opponent slot is reset to a placeholder and the comparison hidden until an opponent
        // is shown.
        this.playerInsights = playerInsights
        this.queryMap = queryMap
        isUserPro = isProUser()
        Handler().postDelayed({
            if (playerInsights != null && activity != null) {
                if (Utils.isEmptyString(playerInsights.profilePhoto)) {
                    Utils.setImageBlur(activity, "", R.drawable.ic_placeholder_player, null, -1, -1, binding?.imgPlayer)
                } else {
                    Utils.setImageFromUrl(
                            activity,
                            playerInsights.profilePhoto,
                            binding?.imgPlayer,
                            false,
                            false,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                    )
                }
                binding?.tvPlayerName?.text = playerInsights.name
            }
        }, 400)
        binding?.imgSelectPlayer?.setImageResource(R.drawable.player_male_default)
        binding?.tvSelectPlayerName?.text = getString(R.string.select_player)
        binding?.rltFaceOff?.visibility = View.GONE
        binding?.topCard?.visibility = View.INVISIBLE
        // An opponent that is already known, from the intent or an earlier pick, is shown again
        // right away instead of staying hidden.
        if (opponentPlayer != null && activity != null) {
            setOpponentPlayerData()
        }
        // Non-pro users get a blurred overlay over the opponent picker.
        if (!isUserPro) {
            setLockView(binding?.lnrSelectPlayer, binding?.viewSelectPlayerLock)
        }
        displayChangePlayerHelp()
    }

    /**
     * Highlights the fielding tab with white text on grayscale80, while the other two tabs get
     * grayscale80 text on grayscale10; setBatsMenView and setBowlerView follow the same pattern
     * for their own tab.
     */
    fun setFielderView() {
        binding?.txtFielder1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
        binding?.txtFielder2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
        binding?.txtFielding?.setTextColor(Color.WHITE)

        binding?.txtFielder1?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))
        binding?.txtFielder2?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))
        binding?.txtFielding?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
    }

    /**
     * Fills share_face_off with "name vs opponent", then appends a deep link that holds the player
     * id and the host activity's insight name with spaces turned into hyphens, so "First Last"
     * becomes "First-Last". The cast requires the host to be PlayerInsightsActivity, or it throws
     * ClassCastException.
     */
    private fun addDeepLink() {
        // The message names the player being compared and the chosen opponent.
        shareText = getString(R.string.share_face_off, playerInsights?.name + " vs " + opponentPlayer?.playerName)

        shareText += " " + getString(R.string.deep_link_common, "https://scoreapp.example/player-insight/" + playerInsights?.playerId + "/" + (activity as PlayerInsightsActivity).playerInsights?.name?.replace(" ", "-"))
        shareContentType = getString(R.string.title_compare)
    }

    fun setBatsMenView() {
        binding?.txtFielder1?.setTextColor(Color.WHITE)
        binding?.txtFielder2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
        binding?.txtFielding?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
        binding?.txtFielder1?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
        binding?.txtFielder2?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))
        binding?.txtFielding?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))
    }

    fun setBowlerView() {
        binding?.txtFielder1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
        binding?.txtFielding?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
        binding?.txtFielder2?.setTextColor(Color.WHITE)
        binding?.txtFielder1?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))
        binding?.txtFielding?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))
        binding?.txtFielder2?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
    }

    /**
     * Only the first call starts timing; later calls keep the original start until resetTimer
     * runs.
     */
    fun startTimer() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
    }

    /**
     * Elapsed time is cut down to whole seconds, so 2500 ms gives 2 and 900 ms gives 0. An event
     * is logged only for one second or more, and startTime is zeroed even when logging throws.
     */
    fun resetTimer() {
        try {
            if (startTime > 0) {
                val endTime = System.currentTimeMillis()
                val timeSec = ((endTime - startTime) / 1000).toInt()
                Logger.d("timer--- Sec " + timeSec)
                if (timeSec > 0) {
                    FirebaseHelper.getInstance(activity).logEvent("player_insights_compare_time_spent", "timeSpent", timeSec.toString())

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        startTime = 0
    }

    /**
     * Batting and bowling pages are always added, and fielding is added as page 2 only under the
     * remote flag plus pro status. offscreenPageLimit equals the page count, so every page
     * fragment is kept alive and stays reachable through getFragment in initFragment.
     */
    private fun bindViewPager() {
        statesPagerAdapter = CommonPagerAdapter(childFragmentManager, 2)
        statesPagerAdapter?.addFragment(BattingComparisonFragmentKt(), "")
        statesPagerAdapter?.addFragment(BowlingComparisonFragment(), "")

        if (isShowFielding && isProUser()) {
            statesPagerAdapter?.addFragment(FieldingComparisonFragment(), "")
            binding?.txtFielding?.visible()
            binding?.ivDivider?.visible()
        }
        binding?.viewPager?.offscreenPageLimit = statesPagerAdapter!!.count
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // yet not implemented

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                //yet not implemented

            }

            // Tab clicks change currentItem, which lands here. This shows or hides the share bar,
            // moves the tab highlight, and then loads the page's data.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        setShareOption(battingShareOption!!)
                        setBatsMenView()
                    }
                    1 -> {
                        setShareOption(bowlingShareOption!!)
                        setBowlerView()
                    }
                    2 -> {
                        setShareOption(bowlingShareOption!!)
                        setFielderView()
                    }
                }
                if (playerInsights != null) {
                    initFragment(position)
                }
            }
        })
        // The adapter is attached after the listener, so the listener is already present when
        // pages are selected later.
        binding?.viewPager?.adapter = statesPagerAdapter
    }

    fun setShareOption(isShow: Boolean) {
        if (isShow) {
            binding?.layBottom?.visibility = View.VISIBLE
        } else {
            binding?.layBottom?.visibility = View.GONE
        }
    }

    private fun bindWidgetEventHandler() {
        val binding = this.binding
        if (binding != null) {
            // Only sharing builds the text and deep link first; saving renders the same view
            // without them.
            binding.btnShare.setOnClickListener {
                isShareOrSave = false
                addDeepLink()
                shareView(binding.lnrInsightData)
            }
            binding.btnSave.setOnClickListener {
                isShareOrSave = true
                shareView(binding.lnrInsightData)
            }
            binding.txtFielder1.setOnClickListener { binding.viewPager.currentItem = 0 }
            binding.txtFielder2.setOnClickListener { binding.viewPager.currentItem = 1 }
            // Without a fielding page, ViewPager clamps index 2 to the last page.
            binding.txtFielding.setOnClickListener { binding.viewPager.currentItem = 2 }

            // The picker receives the current player id so that player can be told apart, along
            // with the sample flag and a compare flag under the key "isComapre", which must match
            // the key the picker reads.
            binding.lnrSelectPlayer.setOnClickListener {
                val intent = Intent(activity, SelectPlayerActivity::class.java)
                playerInsights?.playerId?.let { it1 -> intent.putExtra("playerId", it1) }
                intent.putExtra("isSample", isSample)
                intent.putExtra("isComapre", true)
                selectPlayerLauncher.launch(intent)
            }

            // The unlock button works only when hosted by PlayerInsightsActivity and does nothing
            // otherwise.
            binding.viewSelectPlayerLock.lnrUnlockPro.setOnClickListener {
                val activity = (activity as? PlayerInsightsActivity) ?: return@setOnClickListener
                activity.onLockedPrivilegeClick(ProPrivilegesSources.PLAYER_INSIGHTS_NUDGE.source)
            }
            binding.tvDescription.gone()
            binding.tvDescription.movementMethod = LinkTouchMovementMethod.getInstance()
            binding.tvDescription.text = getString(R.string.compare_description)
        }

        // Runs again every time the view is created. On RESULT_OK with a "Selected Player" extra,
        // the cached pages are cleared first so each page gets the new opponent when it is next
        // initialised.
        selectPlayerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    data.let {
                        opponentPlayer = it.getParcelableExtra("Selected Player")
                        if (opponentPlayer != null && activity != null) {
                            nullAllFragments()
                            setOpponentPlayerData()
                        }
                    }
                }
            }
        }
    }

    //get Bitmap for sharing
    private fun getShareBitmap(view: View?): Bitmap? {
        // Stacks three layers on a grayscale10 background: the logo centred at y=10, the captured
        // view at logo height + 20, and an 80 px strip with the website text at logo height + view
        // height + 30. For a 1000×1500 view and a 200 px logo, the result is 1000×1780, with the
        // view at y=220 and the strip starting at y=1730.
        try {
            // A view with zero width or height makes createBitmap throw, and the catch then
            // returns null.
            val returnedBitmap = Bitmap.createBitmap(view?.width ?: 0, view?.height ?: 0, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(returnedBitmap)
            val drawable: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            view?.draw(canvas)
            val websiteBitmap = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)

            val canvasWebsite = Canvas(websiteBitmap)

            val typeFaceRegular = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)

            val textPaint = Paint()
            textPaint.color = ContextCompat.getColor(
                    requireActivity(),
                    R.color.grayscale80
            )
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.typeface = typeFaceRegular
            textPaint.textSize = 40f
            // The text is centred horizontally with its baseline 30 px into the strip.
            canvasWebsite.drawText(getString(R.string.website_link), (canvasWebsite.width / 2).toFloat(), 30f, textPaint)

            val newBitmap = Bitmap.createBitmap(returnedBitmap.width, returnedBitmap.height + drawable.height + websiteBitmap.height, Bitmap.Config.ARGB_8888)

            val canvas2 = Canvas(newBitmap)
            canvas2.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))
            canvas2.drawBitmap(drawable, ((returnedBitmap.width / 2) - drawable.width / 2).toFloat(), 10f, null)
            canvas2.drawBitmap(returnedBitmap, 0f, (drawable.height + 20).toFloat(), null)
            canvas2.drawBitmap(websiteBitmap, 0f, (drawable.height + returnedBitmap.height + 30).toFloat(), null)

            return newBitmap

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    //share bitmap
    private fun shareBitmap(view: View?) {
        // Saving writes "face-off<millis>.png" into a packageName/batting-insight folder under the
        // app's external Pictures directory and makes the file readable by all. A null bitmap
        // there throws at b1!! and only the stack trace is printed. Sharing passes the bitmap and
        // share metadata to ShareBottomSheetFragment.
        try {
            val b1 = getShareBitmap(view)
            if (isShareOrSave) {
                val dirPath = requireActivity().packageName + File.separator + "batting-insight"
                val root = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator + dirPath + File.separator)
                root.mkdirs()
                val fname = "face-off" + System.currentTimeMillis() + ".png"
                val file = File(root, fname)
                if (file.exists()) {
                    file.delete()
                }
                FileOutputStream(file).use { out ->
                    b1!!.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.flush()
                }
                file.setReadable(true, false)
            } else {
                // The bundle keys are read by ShareBottomSheetFragment and replace any arguments
                // set by newInstance.
                val shareBottomSheet = ShareBottomSheetFragment.newInstance(b1)
                val bundle = Bundle()
                bundle.putString("extra_share_type", "image/*")
                bundle.putString("dialog_title", "Share via")
                bundle.putString("extra_share_text", shareText)
                bundle.putBoolean("extra_is_share", true)
                bundle.putString("extra_share_content_type", "Player Compare Insights")
                bundle.putString("extra_share_content_name", shareContentType)
                shareBottomSheet.arguments = bundle
                shareBottomSheet.show(requireActivity().supportFragmentManager, shareBottomSheet.tag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //share view
    private fun shareView(view: View?) {
        shareBitmap(view)
    }

    fun setOpponentPlayerData() {
        // Falls back to the placeholder image when the opponent has no photo URL, in the same way
        // as the main player header in setData.
        if (Utils.isEmptyString(opponentPlayer?.profilePhoto)) {
            Utils.setImageBlur(activity, "", R.drawable.ic_placeholder_player, null, -1, -1, binding?.imgSelectPlayer)
        } else {
            Utils.setImageFromUrl(
                    activity,
                    opponentPlayer?.profilePhoto,
                    binding?.imgSelectPlayer,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
            )
        }
        binding?.tvSelectPlayerName?.text = opponentPlayer?.playerName
        binding?.rltFaceOff?.visibility = View.VISIBLE
        binding?.topCard?.visibility = View.VISIBLE

        // The pager is built when the first opponent is shown; later opponents reuse it and rely
        // on the cleared cache to refresh the pages.
        if (statesPagerAdapter == null) {
            bindViewPager()
        }
        if (playerInsights != null) {
            // onPageSelected does not fire for the page already showing, so the current page is
            // loaded here once the pager has attached it.
            binding?.viewPager?.let { vp -> vp.post { if (binding != null) initFragment(vp.currentItem) } }
        }
        try {
            // The analytics source is the host intent's "pro_from_tag", or empty when that is
            // absent.
            val source = activity?.intent?.getStringExtra("pro_from_tag") ?: ""
            FirebaseHelper.getInstance(activity)?.logEvent("pro_player_insights_compare", "comparePlayerId", opponentPlayer?.playerId.toString(), "source", source)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Blurs the given view with radius 30 into the overlay's background and then animates the
     * overlay into view, and does this only for non-pro users.
     */
    private fun setLockView(view: View?, binding: RawLockInsightCardOverlayBinding?) {
        if (!isUserPro) {
            val blurDrawable = BlurDrawable(view, 30)
            binding?.root?.background = blurDrawable
            binding?.root?.let { Utils.animateVisible(it) }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFaceOffBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes pending Handler and post callbacks skip view work.
        binding = null
    }

    /**
     * Hides the comparison until an opponent exists. It then reads the fielding flag, the sample
     * flag and any preset opponent from the host intent before wiring the handlers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            it.rltFaceOff.visibility = View.INVISIBLE
            it.topCard.visibility = View.INVISIBLE
            it.tvTitle.text = getString(R.string.title_head_to_head)
        }
        isShowFielding = Utils.getRemoteConfigDate().getBoolean("is_show_fielding_compare_insights")
        // True only when the "isSample" extra is present and set to true.
        isSample = activity?.intent?.let { activity?.intent!!.hasExtra("isSample") } == true && activity?.intent?.extras?.getBoolean("isSample", false) ?: false
        // The extra is cast to PlayerDataItem?, so an extra of any other type throws
        // ClassCastException.
        activity?.intent?.let { if (activity?.intent!!.hasExtra("OPPONENT_PLAYER")) opponentPlayer = activity?.intent?.extras?.get("OPPONENT_PLAYER") as PlayerDataItem? }
        bindWidgetEventHandler()

    }

    //display help
    fun displayChangePlayerHelp() {
        // The help is shown once per install. The preference is set inside the delayed callback,
        // so it is marked as seen even if the view was destroyed and nothing was shown.
        if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getBoolean("pref_change_player_help", false))
            return

        try {
            Handler().postDelayed(
                    {
                        showChangePlayerHelp(binding?.lnrSelectPlayer)
                        PreferenceUtil.getInstance(
                                activity,
                                AppConstants.APP_PREF
                        ).putBoolean("pref_change_player_help", true)
                    },
                    1000
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any showcase already open is hidden first, so only one is shown at a time. Tapping the
     * language option switches the guide language and rebuilds the showcase recursively so the
     * text is shown in the new language, and tapping the target closes it.
     */
    fun showChangePlayerHelp(view: View?) {
        if (view != null) {
            val listener = ShowcaseListener { showcaseId, _ ->
                when (showcaseId) {
                    R.id.tvShowCaseLanguage -> {
                        Utils.setAppGuideLanguage(activity)
                        hideShowCase()
                        showChangePlayerHelp(view)
                    }
                    view.id -> {
                        hideShowCase()
                    }
                }
            }
            hideShowCase()
            showcaseViewBuilder = ShowcaseViewBuilder(activity, view)
            showcaseViewBuilder?.setShowcaseShape(1)
                    ?.setTitle(Utils.getLocaleString(activity, R.string.change_player))
                    ?.setDescription(Utils.getLocaleString(activity, R.string.change_player_help))
                    ?.setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
                    ?.addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                    ?.setHideOnTargetClick(view.id, listener)
                    ?.setShowcaseMargin(Utils.convertDp2Pixels(activity, -4))
            showcaseViewBuilder?.show()
        }
    }

    fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }


    //load fragments in viewpager
    private fun initFragment(index: Int) {
        // The page type is decided from the adapter position, so index 2 matches only when the
        // fielding page was added.
        println(" position $index")
        // Each page gets its data once. The reference is cached only when the page is attached, so
        // a page skipped here while its activity is null is tried again on the next call.
        when (statesPagerAdapter?.getFragment(index)) {
            is BattingComparisonFragmentKt -> {
                // A non-null cache skips the page, so a later setData on this fragment does not
                // push new insights to pages that already have data unless nullAllFragments runs
                // first.
                if (frgBatList == null) {
                    frgBatList = (statesPagerAdapter?.getFragment(index) as BattingComparisonFragmentKt?)?.takeIf { it.activity != null }
                    if (frgBatList != null && frgBatList!!.activity != null) {
                        frgBatList!!.setData(playerInsights, opponentPlayer, queryMap)
                    }
                }

            }
            is BowlingComparisonFragment -> {
                if (frgBowlList == null) {
                    frgBowlList = (statesPagerAdapter?.getFragment(index) as BowlingComparisonFragment?)?.takeIf { it.activity != null }
                    if (frgBowlList != null && frgBowlList!!.activity != null) {
                        frgBowlList!!.setData(playerInsights, opponentPlayer, queryMap)
                    }
                }
            }
            is FieldingComparisonFragment -> {
                if (frgFieldlList == null) {
                    frgFieldlList = (statesPagerAdapter?.getFragment(index) as FieldingComparisonFragment?)?.takeIf { it.activity != null }
                    if (frgFieldlList != null && frgFieldlList!!.activity != null) {
                        frgFieldlList!!.setData(playerInsights, opponentPlayer, queryMap)
                    }
                }
            }
        }
    }

    /**
     * Called before setOpponentPlayerData when the picker returns a new opponent, so the next
     * initFragment for each page sends the new pairing.
     */
    fun nullAllFragments() {
        frgBatList = null
        frgBowlList = null
        frgFieldlList = null
    }

}
