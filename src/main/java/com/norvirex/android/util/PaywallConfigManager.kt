/*
 * Decides whether a placement is locked behind the paywall, draws a lock overlay over the locked
 * card, and reads JSON assets off the main thread. PaywallConfigManager keeps the server's paywall
 * settings as Gson JSON in the preferences and finds a placement's PaywallConfig, which is locked
 * only when isLocked is 1 and the user is not Pro. Callers pass that config to a setLockView
 * overload. That overload copies the app-wide become-pro button text into it, calls the matching
 * showPaywallOverlay, and then logs an analytics event. showPaywallOverlay blurs the background
 * view off the main thread, fills the lock texts and sends taps on the unlock area to
 * onLockedPrivilegeClick. A null config hides the overlay root instead.
 */
package com.norvirex.android.util

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.aminography.primedatepicker.utils.gone
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.Button
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawLockCardSmallOverlayBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.team.TeamInsightsActivity
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.PaywallConfig

import kotlin.io.readText
import kotlin.io.use

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends a "paywall_pro_visit" analytics event with the placement's type string as its "source".
 * Any exception from the helper is printed and swallowed, so a logging failure does not reach the
 * caller after the overlay is already showing.
 */
fun logPaywallEvent(activity: Activity, placementType: PaywallPlacements) {
    try {
        FirebaseHelper.getInstance(activity)
            .logEvent(
                "paywall_pro_visit",
                "source",
                placementType.type
            )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Reads the whole asset as text on the IO dispatcher. If the trimmed text starts with "[", it
 * becomes a JSONArray; anything else becomes a JSONObject. A key is honoured only for a top-level
 * object that has it: with {"a":1}, key "a" gives 1, while key "b" or no key gives the whole
 * object. A missing file and invalid JSON both give null, so callers cannot tell the two apart.
 */
suspend fun readJsonFromAssets(
    context: Context,
    fileName: String,
    key: String? = null
): Any? {
    return withContext(Dispatchers.IO) {
        try {
            val inputStream = context.assets.open(fileName)
            // use closes the reader, and the asset stream under it, even when readText throws.
            val jsonString = inputStream.bufferedReader().use { it.readText() }

            val jsonObject: Any? = try {
                if (jsonString.trim().startsWith("[")) JSONArray(jsonString)
                else JSONObject(jsonString)
            } catch (e: Exception) {
                e.printStackTrace()
                // This returns null from withContext at once, so the key lookup below is skipped.
                return@withContext null
            }

            if (key != null && jsonObject is JSONObject && jsonObject.has(key)) {
                return@withContext jsonObject.get(key)
            }

            return@withContext jsonObject
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }
    }
}

/** readJsonFromAssetsAsync with the activity handed in. */
@JvmName("readJsonFromAssetsAsyncFor")
fun readJsonFromAssetsAsync(activity: FragmentActivity?, fileName: String, key: String? = null, callback: (Any?) -> Unit) {
    // With a null activity nothing is launched, so the callback is never called.
    activity?.readJsonFromAssetsAsync(fileName, key, callback)
}

/**
 * The work runs in the activity's lifecycleScope, so it is cancelled if the activity is destroyed
 * first. In that case the callback is not called. Otherwise the callback runs on the main thread
 * with the parsed value or null.
 */
fun FragmentActivity.readJsonFromAssetsAsync(
    fileName: String,
    key: String? = null,
    callback: (Any?) -> Unit
) {
    lifecycleScope.launch(Dispatchers.IO) {
        // readJsonFromAssets switches to IO by itself, so launching on IO here only decides where
        // the coroutine starts.
        val result = readJsonFromAssets(this@readJsonFromAssetsAsync, fileName, key)
        withContext(Dispatchers.Main) {
            callback(result)
        }
    }
}

/**
 * Lock overlay for a plain view root. The button text is overridden before showPaywallOverlay runs
 * so the overlay shows the app-wide text, and the event is logged only after the overlay is set
 * up. If rootView is null, the overlay step does nothing but the event is still logged.
 */
fun FragmentActivity.setLockView(
    bgView: View?,
    rootView: View?,
    config: PaywallConfig?,
    placementType: PaywallPlacements
) {
    if (config != null) {
        // This writes into the caller's config object, so the replaced lockButtonText remains for
        // anyone else holding the same instance.
        if (!NorviRex.getApp().becomeProConfig.buttonText.isNullOrEmpty()) {
            config.lockButtonText = NorviRex.getApp().becomeProConfig.buttonText
        }
        showPaywallOverlay(this, bgView, rootView, config, placementType)
        logPaywallEvent(this, placementType)
    } else {
        rootView?.gone()
    }
}

/** The same, with the activity handed in. */
@JvmName("setLockViewFor")
fun setLockView(activity: FragmentActivity?, bgView: View?, rootView: View?, config: PaywallConfig?, placementType: PaywallPlacements) {
    activity?.setLockView(bgView, rootView, config, placementType)
}

/** The same on an insight card's lock overlay. */
@JvmName("setLockViewForInsightCard")
fun setLockView(activity: FragmentActivity?, bgView: View?, binding: RawLockInsightCardOverlayBinding?, config: PaywallConfig?, placementType: PaywallPlacements) {
    // Calls the insight-card overload below that takes a PaywallConfig, with isSelf left at false.
    activity?.setLockView(bgView, binding, config, placementType)
}

/**
 * Same flow as the view-root version, but for the small card's generated binding.
 */
fun FragmentActivity.setLockView(
    bgView: View?,
    binding: RawLockCardSmallOverlayBinding?,
    config: PaywallConfig?,
    placementType: PaywallPlacements
) {
    if (config != null) {
        if (!NorviRex.getApp().becomeProConfig.buttonText.isNullOrEmpty()) {
            config.lockButtonText = NorviRex.getApp().becomeProConfig.buttonText
        }
        showPaywallOverlay(this, bgView, binding, config, placementType)
        logPaywallEvent(this, placementType)
    } else {
        binding?.root?.gone()
    }
}

/**
 * GraphConfig variant. The lock is decided here from the config itself. The overlay is filled
 * inline rather than through showPaywallOverlay, no analytics event is logged, and the raw
 * placementSource string goes to the click handler. Only lockText and lockButtonText are used; the
 * title view is left as it is.
 */
fun FragmentActivity.setLockView(
    bgView: View?,
    binding: RawLockInsightCardOverlayBinding?,
    config: GraphConfig?,
    placementSource: String
) {
    // The overlay is shown only when isLocked is exactly 1. Any other value hides it.
    if (config != null && config.isLocked == 1) {
        if (!NorviRex.getApp().becomeProConfig.buttonText.isNullOrEmpty()) {
            config.lockButtonText = NorviRex.getApp().becomeProConfig.buttonText
        }
        binding?.apply {
            bgView?.let {
                // BlurDrawable is built on the Default dispatcher, and only the background
                // assignment goes back to Main. If building it fails, the trace is printed and the
                // root keeps its old background.
                lifecycleScope.launch(Dispatchers.Default) {
                    try {
                        val blurDrawable = BlurDrawable(it, 30)

                        withContext(Dispatchers.Main) {
                            binding.root.background = blurDrawable
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            Utils.animateVisible(binding.root)
            tvLockMessage.goneVisible(config.lockText.isNullOrEmpty())
            tvLockAction.goneVisible(config.lockButtonText.isNullOrEmpty())

            // The lock text goes through replaceWithImageSpans with the {pro} token and the pro
            // tag drawable. The button text below is set as it is.
            tvLockMessage.text =
                config.lockText.orEmpty().replaceWithImageSpans(
                    this@setLockView,
                    "{pro}",
                    R.drawable.ic_pro_tag
                )
            tvLockAction.text = config.lockButtonText.orEmpty()

            binding.lnrUnlockPro.setOnClickListener {
                onLockedPrivilegeClick(this@setLockView, placementSource)
            }
        } ?: run {
            // binding is null
            binding?.root?.gone()
        }
    } else {
        binding?.root?.gone()
    }
}

fun FragmentActivity.setLockView(
    bgView: View?,
    binding: RawLockInsightCardOverlayBinding?,
    config: PaywallConfig?,
    placementType: PaywallPlacements,
    isSelf: Boolean = false
) {
    if (config != null) {
        if (!NorviRex.getApp().becomeProConfig.buttonText.isNullOrEmpty()) {
            config.lockButtonText = NorviRex.getApp().becomeProConfig.buttonText
        }
        showPaywallOverlay(this, bgView, binding, config, placementType, isSelf)
        logPaywallEvent(this, placementType)
    } else {
        binding?.root?.gone()
    }
}

/**
 * Fills a lock overlay found by view ids. The unlock area gets a dark background, the root is
 * animated in, and lockTitle and lockButtonText both go through the {pro} image-span replacement.
 * Nothing happens when rootView is null. When config is null, both texts become empty strings.
 */
fun showPaywallOverlay(
    activity: FragmentActivity,
    bgView: View?,
    rootView: View?,
    config: PaywallConfig?,
    placementType: PaywallPlacements
) {
    rootView?.let {
        // The root must contain lnrUnlockPro, tvLockMessage and tvLockAction. A missing id gives
        // null, and the lookups below then throw.
        val llLock = rootView.findViewById<View>(R.id.lnrUnlockPro)!!
        val tvLockMessage = rootView.findViewById<TextView>(R.id.tvLockMessage)!!
        val tvLockAction = rootView.findViewById<Button>(R.id.tvLockAction)!!

        bgView?.let {
            // Because of lifecycleScope, a blur still running when the activity is destroyed is
            // cancelled rather than touching a dead view.
            activity.lifecycleScope.launch(Dispatchers.Default) {
                try {
                    val blurDrawable = BlurDrawable(it, 30)

                    withContext(Dispatchers.Main) {
                        rootView.background = blurDrawable
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        llLock.setBackgroundColor(
            ContextCompat.getColor(
                activity,
                com.norvirex.android.R.color.black_70_opacity
            )
        )
        Utils.animateVisible(rootView)

        tvLockMessage.goneVisible(config?.lockTitle.isNullOrEmpty())
        tvLockAction.goneVisible(config?.lockButtonText.isNullOrEmpty())

        tvLockMessage.text =
            config?.lockTitle.orEmpty().replaceWithImageSpans(
                activity,
                "{pro}",
                R.drawable.ic_pro_tag
            )
        tvLockAction.text = config?.lockButtonText.orEmpty().replaceWithImageSpans(
            activity,
            "{pro}",
            R.drawable.ic_pro_tag
        )

        llLock.setOnClickListener {
            onLockedPrivilegeClick(activity, placementType.type)
        }
    }
}

/**
 * Same steps as the view-root overlay, but the views come from the small card's binding, so no id
 * lookups can fail. A null binding does nothing.
 */
fun showPaywallOverlay(
    activity: FragmentActivity,
    bgView: View?,
    binding: RawLockCardSmallOverlayBinding?,
    config: PaywallConfig?,
    placementType: PaywallPlacements
) {
    binding?.apply {
        bgView?.let {
            activity.lifecycleScope.launch(Dispatchers.Default) {
                try {
                    val blurDrawable = BlurDrawable(it, 30)

                    withContext(Dispatchers.Main) {
                        binding.root.background = blurDrawable
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        binding.lnrUnlockPro.setBackgroundColor(
            ContextCompat.getColor(
                activity,
                com.norvirex.android.R.color.black_70_opacity
            )
        )
        Utils.animateVisible(binding.root)

        binding.tvLockMessage.goneVisible(config?.lockTitle.isNullOrEmpty())
        binding.tvLockAction.goneVisible(config?.lockButtonText.isNullOrEmpty())

        binding.tvLockMessage.text =
            config?.lockTitle.orEmpty().replaceWithImageSpans(
                activity,
                "{pro}",
                R.drawable.ic_pro_tag
            )

        binding.tvLockAction.text = config?.lockButtonText.orEmpty().replaceWithImageSpans(
            activity,
            "{pro}",
            R.drawable.ic_pro_tag
        )

        binding.lnrUnlockPro.setOnClickListener {
            onLockedPrivilegeClick(activity, placementType.type)
        }
    }
}

/**
 * Insight-card overlay. isSelf chooses between selfLockTitle/selfLockDescription and
 * lockTitle/lockDescription for the title and message. The button text is always lockButtonText,
 * set without {pro} replacement.
 */
fun showPaywallOverlay(
    activity: FragmentActivity,
    bgView: View?,
    binding: RawLockInsightCardOverlayBinding?,
    config: PaywallConfig?,
    placementType: PaywallPlacements,
    isSelf: Boolean = false
) {
    binding?.apply {
        bgView?.let {
            activity.lifecycleScope.launch(Dispatchers.Default) {
                try {
                    val blurDrawable = BlurDrawable(it, 30)

                    withContext(Dispatchers.Main) {
                        binding.root.background = blurDrawable
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Inside TeamInsightsActivity, the unlock area keeps the background from its layout
        // instead of getting the dark tint.
        if (activity !is TeamInsightsActivity) {
            binding.lnrUnlockPro.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    com.norvirex.android.R.color.black_70_opacity
                )
            )
        }
        Utils.animateVisible(binding.root)

        if (isSelf) {
            binding.tvLockTitle.goneVisible(config?.selfLockTitle.isNullOrEmpty())
            binding.tvLockMessage.goneVisible(config?.selfLockDescription.isNullOrEmpty())
            // Passing 0 for all four positions removes any start, top, end or bottom drawable from
            // the title, so only the text, with its spans, is shown.
            binding.tvLockTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.tvLockTitle.text =
                config?.selfLockTitle.orEmpty().replaceWithImageSpans(
                    activity,
                    "{pro}",
                    R.drawable.ic_pro_tag
                )
            binding.tvLockMessage.text =
                config?.selfLockDescription.orEmpty().replaceWithImageSpans(
                    activity,
                    "{pro}",
                    R.drawable.ic_pro_tag
                )
        } else {
            binding.tvLockTitle.goneVisible(config?.lockTitle.isNullOrEmpty())
            binding.tvLockMessage.goneVisible(config?.lockDescription.isNullOrEmpty())
            binding.tvLockTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.tvLockTitle.text =
                config?.lockTitle.orEmpty().replaceWithImageSpans(
                    activity,
                    "{pro}",
                    R.drawable.ic_pro_tag
                )
            binding.tvLockMessage.text =
                config?.lockDescription.orEmpty().replaceWithImageSpans(
                    activity,
                    "{pro}",
                    R.drawable.ic_pro_tag
                )
        }
        binding.tvLockAction.goneVisible(config?.lockButtonText.isNullOrEmpty())
        binding.tvLockAction.text = config?.lockButtonText.orEmpty()

        binding.lnrUnlockPro.setOnClickListener {
            onLockedPrivilegeClick(activity, placementType.type)
        }
    }
}

/**
 * The paywall configuration from the server: which cards (placements) are locked for users who are
 * not Pro, with the texts of their locks and of the priming card shown while they are still open.
 * Kept in the preferences between launches; Pro users find nothing locked.
 */
object PaywallConfigManager {

    /**
     * Three separate preference entries, each holding one model as a Gson JSON string.
     */
    private const val KEY_PAYWALL = "pref_key_paywall_config"
    private const val KEY_INSIGHTS_PAYWALL = "pref_key_insights_paywall_config"
    private const val KEY_PRIMING = "pref_key_paywall_priming_config"

    private val gson = com.google.gson.Gson()

    private fun prefs() = PreferenceUtil.getInstance(NorviRex.getApp(), AppConstants.APP_PREF)

    /**
     * An empty stored string counts as nothing stored. A Gson parse failure is a RuntimeException
     * and also gives null, so a corrupt entry falls back to the caller's default instead of
     * crashing.
     */
    private fun <T> read(key: String, type: Class<T>): T? {
        val json = prefs().getString(key)
        if (json.isEmpty()) return null
        return try {
            gson.fromJson(json, type)
        } catch (e: RuntimeException) {
            null
        }
    }

    /** The priming settings: whether priming cards show and whether the paywalled features are locked yet. */
    val paywallPrimingConfig: com.norvirex.norvirex.model.PaywallPrimingConfig?
        get() = read(KEY_PRIMING, com.norvirex.norvirex.model.PaywallPrimingConfig::class.java)

    /**
     * Passing null stores Gson's "null" text, which read then parses back to null.
     */
    fun updatePaywallPrimingConfig(config: com.norvirex.norvirex.model.PaywallPrimingConfig?) =
        prefs().putString(KEY_PRIMING, gson.toJson(config))

    /**
     * Never returns null: a missing or unreadable entry gives a freshly constructed default model.
     */
    fun getPaywallConfig(): com.norvirex.norvirex.model.PaywallConfigModel =
        read(KEY_PAYWALL, com.norvirex.norvirex.model.PaywallConfigModel::class.java) ?: com.norvirex.norvirex.model.PaywallConfigModel()

    fun updatePaywallConfig(config: com.norvirex.norvirex.model.PaywallConfigModel?) = prefs().putString(KEY_PAYWALL, gson.toJson(config))

    fun getInsightsPaywallConfig(): com.norvirex.norvirex.model.InsightsPaywallConfigModel =
        read(KEY_INSIGHTS_PAYWALL, com.norvirex.norvirex.model.InsightsPaywallConfigModel::class.java)
            ?: com.norvirex.norvirex.model.InsightsPaywallConfigModel()

    fun updateInsightsPaywallConfig(config: com.norvirex.norvirex.model.InsightsPaywallConfigModel?) =
        prefs().putString(KEY_INSIGHTS_PAYWALL, gson.toJson(config))

    /** The configuration of a placement, from the app's and the insights' lists. */
    fun getPaywallConfigFor(placement: PaywallPlacements): PaywallConfig? {
        val insights = getInsightsPaywallConfig()
        val all = (getPaywallConfig().paywallConfig.orEmpty() + insights.teamInsights.orEmpty() + insights.playerInsights.orEmpty() +
            insights.tournamentInsights.orEmpty() + insights.groundInsights.orEmpty())
        return all.firstOrNull { it?.placementType == placement.type }
    }

    /** The placement's configuration when it is locked for this user; null when it is open. */
    fun getPaywallConfigIfLocked(placement: PaywallPlacements): PaywallConfig? {
        // The Pro check comes first, so a Pro user gets null whatever the stored configuration
        // says.
        if (isProUser()) return null
        val config = getPaywallConfigFor(placement) ?: return null
        // Only exactly 1 locks; for example, 0 or 2 counts as open.
        return if (config.isLocked == 1) config else null
    }

    /**
     * A locked placement goes to onLocked with its configuration. An open one goes to onUnlocked,
     * with a priming card added to the container when priming is on and the user is not Pro.
     */
    fun handlePaywallFlow(activity: FragmentActivity?, placement: PaywallPlacements, primingContainer: android.view.ViewGroup?,
                          callback: PaywallFlowCallback) {
        val locked = getPaywallConfigIfLocked(placement)
        if (locked != null) {
            // Hiding the container on lock makes sure an earlier priming card does not stay
            // visible over the locked card.
            primingContainer?.gone()
            callback.onLocked(locked)
            return
        }
        val config = getPaywallConfigFor(placement)
        // The placement is open but gets no priming card when any input is missing, the user is
        // Pro, or isShowPaywallPriming is not exactly 1. A null priming config counts as off.
        if (activity == null || primingContainer == null || config == null || isProUser() ||
            paywallPrimingConfig?.isShowPaywallPriming != 1
        ) {
            callback.onUnlocked(null)
            return
        }
        val card = com.norvirex.android.view.PaywallPrimingCardView(activity)
        card.bind(config)
        // Clearing first means repeated calls replace the priming card instead of stacking copies.
        primingContainer.removeAllViews()
        primingContainer.addView(card)
        primingContainer.visibility = View.VISIBLE
        callback.onUnlocked(card)
    }

    /** handlePaywallFlow with the two outcomes as functions: onNotLocked gets the priming card (or null), onLocked the configuration. */
    fun handlePaywallFlow(activity: FragmentActivity?, placement: PaywallPlacements, priceContainer: android.view.ViewGroup?,
                          onNotLocked: (com.norvirex.android.view.PaywallPrimingCardView?) -> Unit, onLocked: (PaywallConfig?) -> Unit) {
        // Copying the lambdas into differently named locals keeps the calls inside the anonymous
        // object apart from its own onLocked and onUnlocked members. priceContainer is used as the
        // priming container.
        val whenLocked = onLocked
        val whenOpen = onNotLocked
        handlePaywallFlow(activity, placement, priceContainer, object : PaywallFlowCallback {
            override fun onLocked(config: PaywallConfig?) = whenLocked(config)
            override fun onUnlocked(primingCardView: com.norvirex.android.view.PaywallPrimingCardView?) = whenOpen(primingCardView)
        })
    }

    /** For the insights cards: onAccepted loads the real data, onDeclined the locked placement with its configuration. */
    fun handleInsightsPaywallFlow(activity: FragmentActivity?, placement: PaywallPlacements, onAccepted: () -> Unit,
                                  onDeclined: (PaywallConfig?) -> Unit) {
        // Only the lock check applies here: insights placements never get a priming card, and
        // onAccepted takes no arguments.
        val locked = getPaywallConfigIfLocked(placement)
        if (locked != null) onDeclined(locked) else onAccepted()
    }
}
