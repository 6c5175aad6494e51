/*
 * Shows a face-off between the current player and an opponent the user picks, split into a batting
 * page and a bowling page of a ViewPager. The host first calls setData with the player's insights;
 * tapping the opponent slot launches SelectPlayerActivity through selectPlayerLauncher, and its
 * result goes to setData(opponent), which reveals the face-off cards and passes both players' ids
 * to the two page fragments. shareBatting and shareBowling record, per page, whether the share bar
 * shows, and page changes restore that flag. Share and Save both render the insight area into a
 * branded bitmap, then open a share sheet or write a PNG; startTimer and resetTimer log time
 * spent.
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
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
import com.norvirex.norvirex.insights.adapter.FaceOffPagerAdapter
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.PlayerInsights
import com.google.ads.mediation.constants.CommonStrings
import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileOutputStream

/**
 * Top-level, so one launcher is shared by every instance; each call of bindWidgetEventHandler
 * registers a new one and overwrites it.
 */
lateinit var selectPlayerLauncher: ActivityResultLauncher<Intent>

class FaceOffFragment : Fragment() {

    // Set by the three-argument setData; addDeepLink and the select-player click read its
    // playerId.
    private var playerInsights: PlayerInsights? = null
    private var opponentPlayer: PlayerDataItem? = null
    // Created in bindViewPager; setData(opponent) rebuilds it if it is still null before asking it
    // for page fragments.
    private var statesPagerAdapter: FaceOffPagerAdapter? = null
    private var binding: FragmentFaceOffBinding? = null
    // Caches of the batting (index 0) and bowling (index 1) page fragments, fetched lazily from
    // the adapter in setData(opponent).
    private var frgBatList: FaceOffListFragment? = null
    private var frgBowlList: FaceOffListFragment? = null
    // Whether the batting and bowling pages want the share bar; onPageSelected unwraps them with
    // !!, so they must stay non-null.
    var battingShareOption: Boolean? = false
    var bowlingShareOption: Boolean? = false
    private var shareText: String? = null
    private var startTime: Long = 0
    private var shareContentType: String? = null
    // Stored by setData.
    private var queryMap: Map<String, String> = mutableMapOf()
    var isUserPro = true
    var isSample = false
    // Chooses the shareBitmap branch: true writes a PNG file, false opens the share sheet.
    var isShareOrSave: Boolean? = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFaceOffBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The face-off cards stay hidden, while still taking up layout space, until an opponent is
        // chosen in setData(opponent).
        binding?.rltFaceOff!!.visibility = View.INVISIBLE
        binding?.topCard!!.visibility = View.INVISIBLE

        bindViewPager()
        // isSample changes only when the host intent carries the flag as true; it is later
        // forwarded to SelectPlayerActivity.
        if (requireActivity().intent.hasExtra("isSample") && requireActivity().intent.extras!!.getBoolean("isSample", false)) {
            isSample = requireActivity().intent.extras!!.getBoolean("isSample", false)
        }
        // This also registers the activity-result launcher; registering during view creation keeps
        // it ahead of the fragment reaching STARTED, as registerForActivityResult requires.
        bindWidgetEventHandler()
    }

    private fun bindViewPager() {
        statesPagerAdapter = FaceOffPagerAdapter(childFragmentManager, 2)

        // A limit of 2 keeps both pages alive, so the cached batting and bowling fragments are not
        // destroyed when the user swipes.
        binding?.viewPager?.offscreenPageLimit = 2
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Switching pages restores that page's own share-bar flag and highlights its tab, so
            // the bar reflects only the page in view.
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
                }
            }
        })
        binding?.viewPager?.adapter = statesPagerAdapter
    }

    private fun bindWidgetEventHandler() {
        binding?.let { binding ->
            binding.btnShare.setOnClickListener {
                isShareOrSave = false
                addDeepLink()
                shareView(binding.lnrInsightData)
            }

            binding.btnSave.setOnClickListener {
                isShareOrSave = true
                shareView(binding.lnrInsightData)
            }

            binding.txtFielder1.setOnClickListener {
                binding.viewPager.currentItem = 0
            }
            binding.txtFielder2.setOnClickListener {
                binding.viewPager.currentItem = 1
            }

            // Passes the current player's id, converted to Int, so the picker knows who the
            // opponent is being chosen against; without setData having run, only isSample is sent.
            binding.lnrSelectPlayer.setOnClickListener {
                val intent = Intent(activity, SelectPlayerActivity::class.java)
                if (playerInsights != null) {
                    intent.putExtra("playerId", playerInsights!!.playerId.toInt())
                }
                intent.putExtra("isSample", isSample)
                selectPlayerLauncher.launch(intent)
            }
            // Only a PlayerInsightsActivity host can handle the unlock click; on any other host
            // the tap does nothing.
            binding.viewSelectPlayerLock.lnrUnlockPro.setOnClickListener {
                if (activity is PlayerInsightsActivity) {
                    (activity as PlayerInsightsActivity).onLockedPrivilegeClick(ProPrivilegesSources.PLAYER_INSIGHTS_NUDGE.source)
                }
            }
        }

        // Only a RESULT_OK result with a non-null "Selected Player" parcelable updates the
        // face-off, and only while the fragment is still attached to an activity.
        selectPlayerLauncher =
            registerForActivityResult<Intent, ActivityResult>(
                ActivityResultContracts.
                StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    if (data != null) {
                        opponentPlayer = data.getParcelableExtra("Selected Player")

                        if (opponentPlayer != null && activity != null) {
                            setData(opponentPlayer!!)
                        }
                    }
                }
            }
    }

    // The caption depends on the visible page: index 0 reads "as a Batsman vs", and any other
    // index reads "as a Bowler vs". The code force-unwraps playerInsights and casts the host to
    // PlayerInsightsActivity, so setData must have run inside that activity.
    private fun addDeepLink() {
        val opponent = if (binding != null && binding?.viewPager?.currentItem == 0) {
            binding?.tvPlayerName?.text.toString() + " as a Batsman vs " + "${opponentPlayer?.playerName}"
        } else {
            binding?.tvPlayerName?.text.toString() + " as a Bowler vs " + "${opponentPlayer?.playerName}"
        }
        shareText = getString(R.string.share_face_off, opponent)
        shareText += " "
        // The URL path is the player id followed by the host's player name with spaces turned into
        // hyphens, e.g. id 42 and "Ravi Kumar" give ".../player-insight/42/Ravi-Kumar".
        val userFacebook = "https://sports-app.example/player-insight/" + playerInsights!!.playerId + "/" +
                (activity as PlayerInsightsActivity).playerInsights?.name?.replace(" ", "-")
        shareText += getString(R.string.deep_link_common, userFacebook)
        shareContentType = getString(R.string.face_off)
    }

    // Resets the screen for a new main player. It hides the share bar, clears the opponent slot
    // back to the placeholder and hides the face-off cards, so setData(opponent) must follow
    // before any comparison shows.
    fun setData(playerInsights: PlayerInsights?, opponentPlayer: PlayerDataItem?, queryMap: Map<String, String>) {
        binding?.layBottom?.visibility = View.GONE
        this.playerInsights = playerInsights
        this.opponentPlayer = opponentPlayer
        this.queryMap = queryMap
        // Evaluated once per call; setLockView below and its own guard both depend on this cached
        // value.
        isUserPro = isProUser()

        // Photo and name load 400 ms later on the calling thread's looper. The activity check runs
        // at that moment because the fragment may have been detached during the delay.
        Handler().postDelayed({
            if (playerInsights != null && activity != null) {
                if (Utils.isEmptyString(playerInsights.profilePhoto)) {
                    Utils.setImageBlur(
                        activity,
                        "", R.drawable.ic_placeholder_player,
                        null, -1,
                        -1, binding?.imgPlayer
                    )
                } else {
                    Utils.setImageFromUrl(
                        activity, playerInsights.profilePhoto,
                        binding?.imgPlayer, false, false,
                        -1, false, null, "m",
                        "user_profile/"
                    )
                }
                binding?.tvPlayerName?.text = playerInsights.name
            }
        }, 400)

        binding?.let { binding ->
            binding.imgSelectPlayer.setImageResource(R.drawable.player_male_default)
            binding.tvSelectPlayerName.text = getString(R.string.select_player)
            binding.rltFaceOff.visibility = View.GONE
            binding.topCard.visibility = View.GONE

            // Free users get the select-player area blurred under the lock overlay, whose unlock
            // button is wired in bindWidgetEventHandler.
            if (!isUserPro) {
                setLockView(binding.lnrSelectPlayer, binding.viewSelectPlayerLock)
            }
        }
    }

    // An empty or null photo falls back to the blurred placeholder drawable; otherwise the image
    // loads from the URL.
    fun setData(opponentPlayer: PlayerDataItem?) {
        if (Utils.isEmptyString(opponentPlayer?.profilePhoto)) {
            Utils.setImageBlur(
                activity,
                "", R.drawable.ic_placeholder_player,
                null, -1,
                -1, binding?.imgSelectPlayer
            )
        } else {
            Utils.setImageFromUrl(
                activity, opponentPlayer?.profilePhoto, binding?.imgSelectPlayer,
                false, false, -1, false,
                null, "m", "user_profile/"
            )
        }

        binding?.tvSelectPlayerName?.text = opponentPlayer?.playerName
        binding?.rltFaceOff?.visibility = View.VISIBLE
        binding?.topCard?.visibility = View.VISIBLE

        // Guards against a call arriving before the pager was bound, because both page fragments
        // come from this adapter.
        if (statesPagerAdapter == null) {
            bindViewPager()
        }
        if (frgBatList == null) {
            // Cached once obtained. Data is pushed only when that page fragment is attached, so a
            // page not yet attached does not receive this opponent now.
            frgBatList = statesPagerAdapter?.getFragment(0) as FaceOffListFragment?
        }
        if (frgBatList?.activity != null) {
            frgBatList?.setData(playerInsights?.name, playerInsights?.playerId, opponentPlayer?.playerId, opponentPlayer?.playerName)
        }

        if (frgBowlList == null) {
            frgBowlList = statesPagerAdapter?.getFragment(1) as FaceOffListFragment?
        }
        if (frgBowlList?.activity != null) {
            frgBowlList?.setData(playerInsights?.name, playerInsights?.playerId, opponentPlayer?.playerId, opponentPlayer?.playerName)
        }

        // The analytics call is wrapped so that a logging failure cannot stop the face-off from
        // being shown.
        try {
            FirebaseHelper.getInstance(activity)
                .logEvent(CommonStrings.faceOffInsightsEvent, "faceoffPlayerId", opponentPlayer?.playerId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Changes only the bar's visibility; callers decide which page's flag applies.
    fun setShareOption(isVisible: Boolean) {
        binding?.layBottom?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // Stores the batting flag and applies it at once, whichever page is currently visible.
    fun shareBatting(isVisible: Boolean) {
        battingShareOption = isVisible
        setShareOption(isVisible)
    }

    fun shareBowling(isVisible: Boolean) {
        bowlingShareOption = isVisible
        setShareOption(isVisible)
    }

    // isUserPro is checked again, so a pro user never gets the overlay even if called directly.
    // The overlay background is a BlurDrawable built over the target view with the value 30, then
    // faded into view.
    private fun setLockView(view: View?, viewLock: RawLockInsightCardOverlayBinding?) {
        if (!isUserPro) {
            val mBlurDrawable = BlurDrawable(view, 30)
            viewLock?.root?.background = mBlurDrawable
            viewLock?.root?.let { Utils.animateVisible(it) }
        }
    }

    // Any failure, including a null bitmap or an I/O error, is caught and only printed, so neither
    // Save nor Share reports an error to the user.
    private fun shareBitmap(view: View?) {
        try {
            val topPreviewBitmap = getShareBitmap(view)
            if (isShareOrSave!!) {
                // The file goes to <app external Pictures
                // dir>/<package>/batting-insight/face-off<millis>.png. A timestamped name means
                // earlier saves are kept; the delete only clears a file with exactly the same
                // name.
                val path =
                    requireActivity().packageName + File.separator + "batting-insight"
                val folder = File(
                    requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString()
                            + File.separator + path + File.separator
                )
                folder.mkdirs()
                val fileName = "face-off" + System.currentTimeMillis() + ".png"
                val file = File(folder, fileName)
                if (file.exists()) file.delete()
                FileOutputStream(file).use { out ->
                    topPreviewBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.flush()
                }
                // Makes the file readable by everyone, not just the owner, so other apps can open
                // the saved image.
                file.setReadable(true, false)
            } else {
                // The share sheet receives the bitmap plus a bundle with the MIME type, dialog
                // title, the caption from addDeepLink and content labels.
                val shareBottomSheet = ShareBottomSheetFragment.newInstance(topPreviewBitmap)
                val shareBundle = Bundle()
                shareBundle.putString("extra_share_type", "image/*")
                shareBundle.putString("dialog_title", "Share via")
                shareBundle.putString("extra_share_text", shareText)
                shareBundle.putBoolean("extra_is_share", true)
                shareBundle.putString("extra_share_content_type", "Player Faceoff Insights")
                shareBundle.putString("extra_share_content_name", shareContentType)
                shareBottomSheet.arguments = shareBundle
                shareBottomSheet.show(requireActivity().supportFragmentManager, shareBottomSheet.tag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Highlights the batting tab with white text on grayscale80 and dims the bowling tab.
    // txtFielding is dimmed on both pages.
    private fun setBatsMenView() {
        binding?.txtFielder1?.setTextColor(Color.WHITE)
        binding?.txtFielder2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
        binding?.txtFielding?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
        binding?.txtFielder1?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
        binding?.txtFielder2?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))
        binding?.txtFielding?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))
    }

    // Mirror of setBatsMenView: the bowling tab is highlighted and the other two tabs are dimmed.
    private fun setBowlerView() {
        binding?.txtFielder1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
        binding?.txtFielding?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
        binding?.txtFielder2?.setTextColor(Color.WHITE)
        binding?.txtFielder1?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))
        binding?.txtFielding?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))
        binding?.txtFielder2?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
    }

    // Stacks three layers on a grayscale10 background: the logo centred at y=10, the view snapshot
    // at logo height + 20, and an 80-pixel website-text strip below it. A 1080×1500 view with a
    // 300×100 logo gives a 1080×1680 image with the logo at x=540−150=390. Returns null if
    // anything throws.
    private fun getShareBitmap(view: View?): Bitmap? {
        try {
            var width = 0
            var height = 0
            width = view?.width ?: 0
            height = view?.height ?: 0
            // The view must already be laid out: a zero width or height makes createBitmap throw,
            // and the method then returns null.
            val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val c = Canvas(b)
            val topLogoPreviewBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            view?.draw(c)

            val mTextBitmap = Bitmap.createBitmap(c.width, 80, Bitmap.Config.ARGB_8888)

            val mTextCanvas = Canvas(mTextBitmap)
            val typeFace = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)
            val mPaint = Paint()
            mPaint.color = ContextCompat.getColor(requireActivity(), R.color.grayscale80)
            mPaint.textAlign = Paint.Align.CENTER
            mPaint.typeface = typeFace
            mPaint.textSize = 40f
            // The text is centred horizontally on the strip's midpoint, with its baseline at y=30
            // of the 80-pixel strip at 40-pixel size.
            mTextCanvas.drawText(getString(R.string.website_link), (mTextCanvas.width / 2).toFloat(), 30f, mPaint)

            val finalWidth = b.width
            val finalHeight = b.height + topLogoPreviewBitmap.height + mTextBitmap.height

            val finalBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(finalBitmap)
            canvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))
            canvas.drawBitmap(topLogoPreviewBitmap, (b.width / 2 - topLogoPreviewBitmap.width / 2).toFloat(), 10f, null)
            canvas.drawBitmap(b, 0f, (topLogoPreviewBitmap.height + 20).toFloat(), null)
            canvas.drawBitmap(mTextBitmap, 0f, (topLogoPreviewBitmap.height + b.height + 30).toFloat(), null)
            return finalBitmap
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun shareView(view: View?) {
        shareBitmap(view)
    }

    // Keeps the first start time if the timer is already running, so repeated starts do not
    // shorten the measured span.
    fun startTimer() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }

    // Elapsed time is truncated to whole seconds, e.g. 2500 ms logs "2", and anything under one
    // second is not logged. startTime is always zeroed afterwards so the next startTimer begins
    // fresh.
    fun resetTimer() {
        if (startTime > 0) {
            try {
                val timer = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                Logger.d("timer--- Sec $timer")
                if (timer > 0) {
                    FirebaseHelper.getInstance(activity)
                        .logEvent(
                            "player_insights_faceoff_time_spent",
                            "timeSpent", timer.toString()
                        )
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        startTime = 0
    }
}
