package com.norvirex.android.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.insights.PayWallGoProBottomSheetFragmentKt
import com.norvirex.norvirex.insights.ProPaymentScreenActivityKt
import com.norvirex.norvirex.insights.ProPrivilegesActivityKt
import com.norvirex.norvirex.insights.player.PlayerInsightsActivity
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.ProConfig
import java.io.Serializable

/**
 * A tap on something locked behind Pro. A guest is asked to sign in; a signed-in user who is not
 * Pro is led to the Pro offer the server's "become Pro" config names (fetched first when it is not
 * stored yet). Nothing happens for a Pro user.
 */
fun onLockedPrivilegeClick(activity: FragmentActivity?, source: String?) {
    if (activity == null) return
    val app = NorviRex.getApp()
    if (app.isGuestUser) {
        Utils.openGusetUserPopup(activity)
        return
    }
    if (isProUser()) return
    val config = app.becomeProConfig
    if (config == null || config.redirectionType.isNullOrEmpty()) {
        activity.getBecomeProRedirectionConfig(true, source ?: "")
    } else {
        handleBecomeProRedirectionType(activity, config, source ?: "")
    }
}

@JvmName("onLockedPrivilegeClickOn")
fun FragmentActivity?.onLockedPrivilegeClick(source: String? = "") = onLockedPrivilegeClick(this, source)

@JvmName("onLockedPrivilegeClickOn")
fun androidx.fragment.app.Fragment?.onLockedPrivilegeClick(source: String? = "") = onLockedPrivilegeClick(this?.activity, source)

/** Opens the Pro offer of the kind the config names: the payment screen, the paywall or media drawer, or the Pro privileges. */
fun handleBecomeProRedirectionType(activity: FragmentActivity, config: ProConfig, source: String) {
    when (config.redirectionType) {
        AppConstants.BecomeProDialogType.MEDIA_DRAWER -> activity.openUnlockProMediaDrawer(source)
        AppConstants.BecomeProDialogType.PAYWALL_DRAWER -> {
            PayWallGoProBottomSheetFragmentKt.newInstance(source).show(activity.supportFragmentManager, "PayWallGoPro")
        }
        AppConstants.BecomeProDialogType.PRO_PRIVILEGES_SCREEN -> {
            activity.startActivity(Intent(activity, ProPrivilegesActivityKt::class.java).putExtra("pro_from_tag", source))
            Utils.activityChangeAnimationSlide(activity, true)
        }
        else -> {
            activity.startActivity(getPaymentScreenIntentForProPurchase(activity, config.planId, source))
            Utils.activityChangeAnimationSlide(activity, true)
        }
    }
}

private fun proPaymentIntent(context: Context, planId: Int?, source: String?, isUpgrade: Boolean, isRenew: Boolean): Intent {
    val details = PaymentRequestDetails()
    details.paymentFor = AppConstants.GO_PRO
    details.planId = planId ?: -1
    details.tagForEvent = source
    details.isUpgradePlan = if (isUpgrade) 1 else 0
    details.isRenewPlan = if (isRenew) 1 else 0
    return Intent(context, ProPaymentScreenActivityKt::class.java)
        .putExtra("extra_payment_details", details)
        .putExtra("pro_from_tag", source)
}

/** The Pro payment screen for a plan (-1 lets the user pick), tagged with where the user came from. */
fun getPaymentScreenIntentForProPurchase(context: Context, planId: Int?, source: String?): Intent =
    proPaymentIntent(context, planId, source, false, false)

@JvmName("getPaymentScreenIntentForProPurchaseOn")
fun Context.getPaymentScreenIntentForProPurchase(planId: Int?, source: String?): Intent =
    getPaymentScreenIntentForProPurchase(this, planId, source)

fun getPaymentScreenIntentForUpgradeProPurchase(context: Context, planId: Int?, source: String?): Intent =
    proPaymentIntent(context, planId, source, true, false)

fun getPaymentScreenIntentForRenewProPurchase(context: Context, planId: Int?, source: String?): Intent =
    proPaymentIntent(context, planId, source, false, true)

/** A player's insights: batting, bowling or a comparison (displayAs), from the source named. */
fun startPlayerInsightsActivity(context: Context?, playerId: Int?, screenName: String?, displayAs: String?,
                                playersList: ArrayList<Int>? = null, playerProfile: Any? = null) {
    if (context == null) return
    val intent = Intent(context, PlayerInsightsActivity::class.java)
        .putExtra("playerId", playerId ?: 0)
        .putExtra("pro_from_tag", screenName)
        .putExtra("extra_display_as", displayAs)
    if (playersList != null) intent.putIntegerArrayListExtra("extra_player_ids", playersList)
    when (playerProfile) {
        is Parcelable -> intent.putExtra("extra_player_profile", playerProfile)
        is Serializable -> intent.putExtra("extra_player_profile", playerProfile)
    }
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
    if (context is Activity) Utils.activityChangeAnimationSlide(context, true)
}

@JvmName("startPlayerInsightsActivityOn")
fun Context?.startPlayerInsightsActivity(playerId: Int?, screenName: String?, displayAs: String?, playersList: ArrayList<Int>? = null,
                                         playerProfile: Any? = null) =
    startPlayerInsightsActivity(this, playerId, screenName, displayAs, playersList, playerProfile)

/**
 * The "Pro privilege" strip (shown for Pro users): its animation and shimmer play while it is
 * visible and stop when hidden.
 */
fun setProPrivilegeAnimation(isVisible: Boolean, viewRawProPrivilege: View?, lottieFileProPrivilege: LottieAnimationView?,
                             lottieShimmer: LottieAnimationView?, isLoop: Boolean = true) {
    viewRawProPrivilege?.visibility = if (isVisible) View.VISIBLE else View.GONE
    for (lottie in listOfNotNull(lottieFileProPrivilege, lottieShimmer)) {
        if (isVisible) {
            lottie.repeatCount = if (isLoop) com.airbnb.lottie.LottieDrawable.INFINITE else 0
            lottie.playAnimation()
        } else {
            lottie.cancelAnimation()
        }
    }
}
