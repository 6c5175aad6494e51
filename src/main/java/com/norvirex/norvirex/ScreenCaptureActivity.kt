/*
 * A base activity that screens extend. It watches the window's fold posture, runs screenshot
 * detection while the screen is visible, and logs the seconds spent between resume and pause. It
 * also applies a stored theme and can send deep-link launches back to the splash screen. onCreate
 * starts the fold observer and builds the screenshot delegate and the image selector. The
 * start/stop pair and the resume/pause pair then drive detection and timing. Fold results pass
 * through currentFoldState, which the observer, onFoldStateChanged and isDeviceUnFold all read or
 * write on the main thread.
 */
package com.norvirex.norvirex

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowMetricsCalculator
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.applyEdgeToEdgeForContent
import com.norvirex.android.util.applyEdgeToEdgeForView
import com.norvirex.android.util.getCurrentUserId
import com.norvirex.android.util.isWhiteLabel
import com.norvirex.imagefileselector.ImageFileSelector
import com.norvirex.screenshotdetaction.ScreenshotDetectionDelegate
import com.orhanobut.logger.Logger
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlin.math.sqrt

/**
 * Screenshot callbacks reach onScreenCaptured because this activity registers itself as the
 * delegate's listener in onCreate.
 */
open class ScreenCaptureActivity : AppCompatActivity(), ScreenshotDetectionDelegate.ScreenshotDetectionListener {
    /**
     * Stays null until onCreate; onStart and onStop reach it through safe calls, so they do
     * nothing before it exists.
     */
    private var screenshotDetectionDelegate: ScreenshotDetectionDelegate?=null
    /**
     * Zero means no resume has been recorded yet, and logTimeSpent skips logging in that case.
     */
    private var startTime: Long = 0
    /**
     * Readable by subclasses but assigned only here, in onCreate, so it is null until then.
     */
    var imageFileSelector: ImageFileSelector? = null
        private set
    private var statusBarHeight = 0
    /**
     * Null means either no folding feature has been reported or the window is 7 inches diagonal or
     * smaller.
     */
    var currentFoldState: FoldingFeature.State? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeFoldState()
        FirebaseHelper.getInstance(this)
        screenshotDetectionDelegate = ScreenshotDetectionDelegate(this, this)
        imageFileSelector = ImageFileSelector(this)
    }

    /**
     * Collection runs only while the activity is at least STARTED, because repeatOnLifecycle
     * cancels it on stop and restarts it on the next start. debounce(100L) drops layout updates
     * that arrive within 100 ms of a newer one. collectLatest abandons processing of a stale
     * layout when a fresh one arrives.
     */
    fun observeFoldState() {
        val windowInfoTracker = WindowInfoTracker.getOrCreate(this)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                windowInfoTracker
                    .windowLayoutInfo(this@ScreenCaptureActivity)
                    .debounce(100L)
                    .collectLatest { layoutInfo ->
                        val foldings = layoutInfo.displayFeatures.filterIsInstance<FoldingFeature>()
                        // Layouts with no folding feature return here without touching
                        // currentFoldState, so the last known state is kept.
                        val fold = foldings.firstOrNull() ?: return@collectLatest
                        // These are the current window's bounds, not the whole display, so a
                        // window in split-screen yields a smaller size and may fall under the
                        // threshold.
                        val metrics =
                            WindowMetricsCalculator.getOrCreate()
                                .computeCurrentWindowMetrics(this@ScreenCaptureActivity)
                                .bounds
                        val widthPx = metrics.width()
                        val heightPx = metrics.height()
                        val displayMetrics = resources.displayMetrics
                        val xDpi = displayMetrics.xdpi
                        val yDpi = displayMetrics.ydpi

// Convert to inches
                        val widthInches = widthPx / xDpi
                        // For example, a 1800 by 2200 px window at 400 dpi on both axes gives 4.5
                        // by 5.5 inches.
                        val heightInches = heightPx / yDpi
                        Logger.d("currentFoldState widthInches $widthInches")
                        Logger.d("currentFoldState heightInches $heightInches")

// Calculate diagonal
                        val diagonalInches: Float =
                            sqrt((widthInches * widthInches + heightInches * heightInches).toDouble()).toFloat()
                        Logger.d("currentFoldState diagonalInches $diagonalInches")


                        // A diagonal of exactly 7.0 inches or less takes the else branch, so the
                        // fold is ignored on small windows.
                        if (diagonalInches > 7.0f) { // treat as foldable only if > 7 inches
                            val newState = fold.state
                            Logger.d("currentFoldState new $newState")

                            // Repeated emissions of the same posture are suppressed, so the hook
                            // fires only when the state actually changes.
                            if (newState != currentFoldState) {
                                currentFoldState = newState
                                onFoldStateChanged(newState)
                            }
                        } else {
                            // too small to be foldable -> reset
                            currentFoldState = null
                            // Unlike the branch above, this path calls the hook on every
                            // small-window emission, even when the state is already null.
                            onFoldStateChanged(null)
                        }
                    }
            }
        }
    }

    /**
     * Whole seconds come from integer division. For example, 2500 ms gives 2 seconds, while
     * anything under 1000 ms gives 0 and no event is logged.
     */
    private fun logTimeSpent() {
        if (startTime > 0 ) {
            val currentTime = System.currentTimeMillis()
            val secondsSpent = ((currentTime - startTime) / 1000).toInt()
            if (secondsSpent > 0) {
                FirebaseHelper.getInstance(this)
                    .logEvent("screen_time_spent",
                        "time_spent",
                        secondsSpent.toString(),
                        "screen_name",
                        this.javaClass.simpleName,
                        "user_id",
                        getCurrentUserId().toString())
            }
        }
    }
    /**
     * Subclasses override this to react to posture changes. The observer has already assigned
     * currentFoldState before calling, so the log prints the new value and the assignment here
     * repeats it.
     */
    open fun onFoldStateChanged(state: FoldingFeature.State?) {
        Logger.d("currentFoldState onFoldStateChanged $currentFoldState")
        currentFoldState=state
    }

   /**
    * A missing preference or an unrecognised code falls back to AppTheme. Like any setTheme call,
    * this must run before the content view is inflated for the theme to apply. Afterwards it
    * applies edge-to-edge insets with the flag set to false.
    */
   open fun setCustomTheme() {
        val preferencesHelperInstance =
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        val selectedThemeCode = preferencesHelperInstance.getString("app_base_theme")
        if (selectedThemeCode != null) {
            when (selectedThemeCode) {
                "PURPLE_KNIGHTS" -> setTheme(R.style.AppThemeKolkata)
                "LEGENDARY_NAWABS" -> setTheme(R.style.AppThemeLucknow)
                "RED_CHALLENGERS" -> setTheme(R.style.AppThemeBangalore)
                "THE_TITANS" -> setTheme(R.style.AppThemeGujarat)
                "CAPITAL_ROARS" ->setTheme(R.style.AppThemeDelhi)
                "ORANGE_RISERS" -> setTheme(R.style.AppThemeHyderabad)
                "MUMBAI_PALTAN" -> setTheme(R.style.AppThemeMumbai)
                "SADDA_PUNJAB" -> setTheme(R.style.AppThemePunjab)
                "YELLOW_WHISTLE" -> setTheme(R.style.AppThemeChennai)
                "PINK_ROYALS" -> setTheme(R.style.AppThemeRajasthan)
                "ENG_T20" -> setTheme(R.style.AppThemeENGT20)
                "ENG_2019" -> setTheme(R.style.AppThemeENG2019)
                "NZ_T20" -> setTheme(R.style.AppThemeNZT20)
                "NZ" -> setTheme(R.style.AppThemeNZ)
                "PAK" -> setTheme(R.style.AppThemePAK)
                "BLACK" -> setTheme(R.style.AppThemeBlack)
                "SA" -> setTheme(R.style.AppThemeSA)
                "AUS_T20" -> setTheme(R.style.AppThemeAUST20)
                "NZ_92" -> setTheme(R.style.AppThemeNZ1992)
                "WI_92" -> setTheme(R.style.AppThemeWI1992)
                "IND_2003" -> setTheme(R.style.AppThemeIND2003)
                else -> setTheme(R.style.AppTheme)
            }
        } else setTheme(R.style.AppTheme)
        applyInsetsForContentWithoutToolbar()



    }

    /**
     * Uses the same code-to-theme mapping as setCustomTheme but picks the _NoActionBar styles,
     * then applies insets with the helper's defaults.
     */
    open fun setCustomThemeNoActionBar() {
        val preferencesHelperInstance =
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        val selectedThemeCode = preferencesHelperInstance.getString("app_base_theme")
        if (selectedThemeCode != null) {
            when (selectedThemeCode) {
                "PURPLE_KNIGHTS" -> setTheme(R.style.AppThemeKolkata_NoActionBar)
                "LEGENDARY_NAWABS" -> setTheme(R.style.AppThemeLucknow_NoActionBar)
                "RED_CHALLENGERS" -> setTheme(R.style.AppThemeBangalore_NoActionBar)
                "THE_TITANS" -> setTheme(R.style.AppThemeGujarat_NoActionBar)
                "CAPITAL_ROARS" ->setTheme(R.style.AppThemeDelhi_NoActionBar)
                "ORANGE_RISERS" -> setTheme(R.style.AppThemeHyderabad_NoActionBar)
                "MUMBAI_PALTAN" -> setTheme(R.style.AppThemeMumbai_NoActionBar)
                "SADDA_PUNJAB" -> setTheme(R.style.AppThemePunjab_NoActionBar)
                "YELLOW_WHISTLE" -> setTheme(R.style.AppThemeChennai_NoActionBar)
                "PINK_ROYALS" -> setTheme(R.style.AppThemeRajasthan_NoActionBar)
                "ENG_T20" -> setTheme(R.style.AppThemeENGT20_NoActionBar)
                "ENG_2019" -> setTheme(R.style.AppThemeENG2019_NoActionBar)
                "NZ_T20" -> setTheme(R.style.AppThemeNZT20_NoActionBar)
                "NZ" -> setTheme(R.style.AppThemeNZ_NoActionBar)
                "PAK" -> setTheme(R.style.AppThemePAK_NoActionBar)
                "BLACK" -> setTheme(R.style.AppThemeBlack_NoActionBar)
                "SA" -> setTheme(R.style.AppThemeSA_NoActionBar)
                "AUS_T20" -> setTheme(R.style.AppThemeAUST20_NoActionBar)
                "NZ_92" -> setTheme(R.style.AppThemeNZ1992_NoActionBar)
                "WI_92" -> setTheme(R.style.AppThemeWI1992_NoActionBar)
                "IND_2003" -> setTheme(R.style.AppThemeIND2003_NoActionBar)
                else -> setTheme(R.style.AppTheme_NoActionBar)
            }
        } else setTheme(R.style.AppTheme_NoActionBar)
        applyInsetsForContentWithToolbar()

    }

   /**
    * Uses the same mapping again with the _NoActionBar_HomeScreen styles; a missing or unknown
    * code falls back to AppTheme_NoActionBar_HomeScreen.
    */
   open fun setCustomThemeHomeScreen() {
        val preferencesHelperInstance =
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        val selectedThemeCode = preferencesHelperInstance.getString("app_base_theme")
        if (selectedThemeCode != null) {
            when (selectedThemeCode) {
                "PURPLE_KNIGHTS" -> setTheme(R.style.AppThemeKolkata_NoActionBar_HomeScreen)
                "LEGENDARY_NAWABS" -> setTheme(R.style.AppThemeLucknow_NoActionBar_HomeScreen)
                "RED_CHALLENGERS" -> setTheme(R.style.AppThemeBangalore_NoActionBar_HomeScreen)
                "THE_TITANS" -> setTheme(R.style.AppThemeGujarat_NoActionBar_HomeScreen)
                "CAPITAL_ROARS" ->setTheme(R.style.AppThemeDelhi_NoActionBar_HomeScreen)
                "ORANGE_RISERS" -> setTheme(R.style.AppThemeHyderabad_NoActionBar_HomeScreen)
                "MUMBAI_PALTAN" -> setTheme(R.style.AppThemeMumbai_NoActionBar_HomeScreen)
                "SADDA_PUNJAB" -> setTheme(R.style.AppThemePunjab_NoActionBar_HomeScreen)
                "YELLOW_WHISTLE" -> setTheme(R.style.AppThemeChennai_NoActionBar_HomeScreen)
                "PINK_ROYALS" -> setTheme(R.style.AppThemeRajasthan_NoActionBar_HomeScreen)
                "ENG_T20" -> setTheme(R.style.AppThemeENGT20_NoActionBar_HomeScreen)
                "ENG_2019" -> setTheme(R.style.AppThemeENG2019_NoActionBar_HomeScreen)
                "NZ_T20" -> setTheme(R.style.AppThemeNZT20_NoActionBar_HomeScreen)
                "NZ" -> setTheme(R.style.AppThemeNZ_NoActionBar_HomeScreen)
                "PAK" -> setTheme(R.style.AppThemePAK_NoActionBar_HomeScreen)
                "BLACK" -> setTheme(R.style.AppThemeBlack_NoActionBar_HomeScreen)
                "SA" -> setTheme(R.style.AppThemeSA_NoActionBar_HomeScreen)
                "AUS_T20" -> setTheme(R.style.AppThemeAUST20_NoActionBar_HomeScreen)
                "NZ_92" -> setTheme(R.style.AppThemeNZ1992_NoActionBar_HomeScreen)
                "WI_92" -> setTheme(R.style.AppThemeWI1992_NoActionBar_HomeScreen)
                "IND_2003" -> setTheme(R.style.AppThemeIND2003_NoActionBar_HomeScreen)
                else -> setTheme(R.style.AppTheme_NoActionBar_HomeScreen)
            }
        } else setTheme(R.style.AppTheme_NoActionBar_HomeScreen)
        applyInsetsForContentWithToolbar()
    }
    /**
     * When an action bar exists, the whole title is wrapped in a bold font span from index 0 to
     * its length. Without an action bar, the platform's default handling is used.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(TypefaceSpan(ResourcesCompat.getFont(this, R.font.primary_bold_700)), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else super.setTitle(title)
    }

    /**
     * For every subclass except one whose simple name matches NewsFeedActivity (ignoring case),
     * this strips the saved fragment and saved-state-registry entries. Those screens therefore do
     * not get their fragments restored from this bundle on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!this::class.java.simpleName.equals("NewsFeedActivity",true)){
            outState.remove("androidx.lifecycle.BundlableSavedStateRegistry.key")
            outState.remove("android:fragments")
        }

    }

    /**
     * Pairs with onResume: each pause logs the interval since the most recent resume.
     */
    override fun onPause() {
        super.onPause()
        logTimeSpent()
    }



    override fun onResume() {
        super.onResume()
        // Reset on every resume, so a pause measures only the latest visible stretch and not the
        // total time since creation.
        startTime = System.currentTimeMillis()
    }

    override fun onStart() {
        super.onStart()
        // Detection runs only between onStart and onStop, so screenshots taken while the screen is
        // hidden do not trigger the share dialog.
        screenshotDetectionDelegate?.startScreenshotDetection()
    }

    override fun onStop() {
        super.onStop()
        screenshotDetectionDelegate?.stopScreenshotDetection()
    }


    /**
     * An empty path is ignored. Otherwise a share dialog fragment is built with image share
     * arguments and added without a container.
     */
    override fun onScreenCaptured(path: String) {
        if (!Utils.isEmptyString(path)) {
            val shareImageDialogFragment = ScreenCaptureShareFragment.newInstance(path)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", getString(R.string.screen_capture_share_ling))
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Story Screen Capture")
            bundle.putString("extra_share_content_name", "")
            shareImageDialogFragment.arguments = bundle
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(shareImageDialogFragment, shareImageDialogFragment.tag)
            // commitAllowingStateLoss avoids the exception a plain commit throws if this callback
            // arrives after the state has been saved.
            transaction.commitAllowingStateLoss()
            // The analytics failure is caught so that it cannot interrupt the share flow that was
            // already committed.
            try {
                FirebaseHelper.getInstance(this).logEvent("capture_screenshot", "item_name", "Story Screen Capture","share_class_name",this::class.java.simpleName)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onScreenCapturedWithDeniedPermission() {
    }

    /**
     * This relies on the helper's default arguments, whereas the variant below passes false
     * explicitly.
     */
    fun applyInsetsForContentWithToolbar() {
        applyEdgeToEdgeForContent(this)
    }

    fun applyInsetsForContentWithoutToolbar() {
        applyEdgeToEdgeForContent(this, false)
    }

    fun applyInsetsForView(targetView: View) {
        applyEdgeToEdgeForView(this, targetView)
    }


    /**
     * Posting defers the work until after layout, so width and height are measured values rather
     * than 0. The rectangle uses the view's own coordinates and covers all of it. Before API 29
     * (Q) nothing is set.
     */
    fun setGestureExclusion(view: View) {
        view.post {
            val exclusionRect = Rect(0, 0, view.width, view.height)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                view.systemGestureExclusionRects = listOf(exclusionRect)
            }
        }
    }

    fun redirectToSplash() {
        val tempIntent = Intent(this, SplashActivity::class.java)
        // CLEAR_TOP together with NEW_TASK brings up the splash screen, and finish() removes this
        // screen, so back navigation does not return here.
        tempIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(tempIntent)
        finish()
    }
    /**
     * This gives Java callers a static entry point and always uses checkHost = true.
     */
    companion object {
        /** The check of checkAndStartSplashIfNeeded, for the screen handed in (called as ScreenCaptureActivity.checkAndStartSplashIfNeeded(this)). */
        @JvmStatic
        fun checkAndStartSplashIfNeeded(activity: ScreenCaptureActivity): Boolean = activity.checkAndStartSplashIfNeeded()
    }

    /**
     * Returns true only after redirecting, when the launch intent's data URI has the host
     * "app-links.example" and one of three conditions holds: the app is white-label, the stored
     * profile_flow_started flag is set, or checkHost is true and the user is a guest. Passing
     * false skips only the guest check.
     */
    fun checkAndStartSplashIfNeeded(checkHost: Boolean=true):Boolean {

        intent?.data?.let { data ->
            data.host?.let {
                when (it) {
                    "app-links.example" -> {
                        // Handle host-specific logic
                        val isProfileLink =  PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean(
                            "profile_flow_started", false)
                        if (isWhiteLabel() || isProfileLink || (checkHost && NorviRex.getApp().isGuestUser)) {
                            redirectToSplash()
                            return true // Indicate that we are restarting
                        }
                    }
                   else ->{

                   }
                }
            }
        }
        // A false result covers a missing intent or data, a null host, any other host, or no
        // matching condition, and the caller continues normally.
        return false // Indicate that we are not restarting
    }

    fun isDeviceUnFold(): Boolean {
        Logger.d("currentFoldState $currentFoldState")
         // Only the FLAT posture counts as unfolded; null and any other state return false.
         return (currentFoldState != null && currentFoldState==FoldingFeature.State.FLAT)
    }
}
