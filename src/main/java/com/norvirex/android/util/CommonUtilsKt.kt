/*
 * Gives Java code static entry points to the package's helpers. Every member carries @JvmStatic,
 * so Java calls it on the class with no INSTANCE. Each member either passes its arguments
 * unchanged to a package-level function named in full, or calls an extension of the same name on
 * its first parameter. The object holds no state, so calls need no order beyond what the target
 * functions require. Members that share a name differ only in parameter types or count, and the
 * compiler picks one from the argument types.
 */
package com.norvirex.android.util

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.PromotionAdModel
import com.norvirex.norvirex.model.SponsorPromotion
import java.io.File

/**
 * The app's helpers as CommonUtilsKt.x(...): the name Java gives the functions of CommonUtils.kt, which
 * much of the app (Kotlin included) calls them by. Each member hands over to the top-level function
 * of the same name (CommonUtils.kt, whose own class is CommonUtilsFunctions); Kotlin code can also
 * import those directly.
 */
object CommonUtilsKt {

    /**
     * The call is package-qualified so that it delegates. Written without the package inside the
     * object, the call would resolve to this same member first, because members of the enclosing
     * object outrank top-level functions. It would then recurse until the stack overflows. Every
     * qualified call below relies on the same rule.
     */
    @JvmStatic
    fun showBottomErrorBar(context: Context?, message: String?) = com.norvirex.android.util.showBottomErrorBar(context, message)

    @JvmStatic
    fun showBottomErrorBar(context: Context?, title: String?, message: String?) = com.norvirex.android.util.showBottomErrorBar(context, title, message)

    /**
     * With an explicit receiver, the call resolves to the extension on Context rather than to this
     * member, so no qualification is needed. The receiver may be null because the call compiles
     * without a safe-call, which means the extension accepts Context?.
     */
    @JvmStatic
    fun showBottomErrorBar(receiver: Context?, message: String?, duration: Int) = receiver.showBottomErrorBar(message, duration)

    /**
     * A long argument from Java lands here and an int argument lands on the overload above. Each
     * passes duration on with its own type.
     */
    @JvmStatic
    fun showBottomErrorBar(receiver: Context?, message: String?, duration: Long) = receiver.showBottomErrorBar(message, duration)

    @JvmStatic
    fun showBottomErrorBarWithAction(context: Context?, message: String?, actionText: String?) = com.norvirex.android.util.showBottomErrorBarWithAction(context, message, actionText)

    @JvmStatic
    fun showBottomWarningBar(context: Context?, message: String?) = com.norvirex.android.util.showBottomWarningBar(context, message)

    @JvmStatic
    fun showBottomWarningBar(context: Context?, title: String?, message: String?) = com.norvirex.android.util.showBottomWarningBar(context, title, message)

    @JvmStatic
    fun showBottomSuccessBar(context: Context?, message: String?) = com.norvirex.android.util.showBottomSuccessBar(context, message)

    @JvmStatic
    fun showBottomSuccessBar(context: Context?, title: String?, message: String?) = com.norvirex.android.util.showBottomSuccessBar(context, title, message)

    @JvmStatic
    fun showTopSuccessBar(context: Context?, message: String?) = com.norvirex.android.util.showTopSuccessBar(context, message)

    @JvmStatic
    fun showToastSuccess(context: Context?, message: String?) = com.norvirex.android.util.showToastSuccess(context, message)

    @JvmStatic
    fun showToastError(context: Context?, message: String?) = com.norvirex.android.util.showToastError(context, message)

    @JvmStatic
    fun resolveColorAttr(context: Context?, attr: Int): Int = com.norvirex.android.util.resolveColorAttr(context, attr)

    /**
     * The Float and Int textSize overloads reach separate top-level overloads. Java matches an int
     * argument exactly to the Int version rather than widening it to float.
     */
    @JvmStatic
    fun getPaint(context: Context?, color: Int, textSize: Float, fontRes: Int): Paint = com.norvirex.android.util.getPaint(context, color, textSize, fontRes)

    @JvmStatic
    fun getPaint(context: Context?, color: Int, textSize: Int, fontRes: Int): Paint = com.norvirex.android.util.getPaint(context, color, textSize, fontRes)

    /**
     * The fragment parameter is non-nullable. A Java caller passing null fails Kotlin's parameter
     * check with an exception before the extension runs.
     */
    @JvmStatic
    fun getPaint(receiver: Fragment, color: Int, textSize: Float, fontRes: Int): Paint = receiver.getPaint(color, textSize, fontRes)

    @JvmStatic
    fun visibleGone(receiver: View?, isVisible: Boolean) = receiver.visibleGone(isVisible)

    @JvmStatic
    fun setDrawableAtEnd(receiver: TextView?, resId: Int) = receiver.setDrawableAtEnd(resId)

    @JvmStatic
    fun makeSpannableText(context: Context?, text: String?, colorRes: Int): SpannableString = com.norvirex.android.util.makeSpannableText(context, text, colorRes)

    @JvmStatic
    fun getSizeInMb(file: File?): Double = com.norvirex.android.util.getSizeInMb(file)

    @JvmStatic
    fun isUnFold(context: Context?): Boolean = com.norvirex.android.util.isUnFold(context)

    /**
     * The nullable Pair means a null result from the target reaches the caller unchanged. Java
     * callers must check it before reading first or second.
     */
    @JvmStatic
    fun getAddressFromLatLng(context: Context?, latitude: Double, longitude: Double): Pair<String, String>? = com.norvirex.android.util.getAddressFromLatLng(context, latitude, longitude)

    @JvmStatic
    fun getCurrentUserId(): Int = com.norvirex.android.util.getCurrentUserId()

    @JvmStatic
    fun isProUser(): Boolean = com.norvirex.android.util.isProUser()

    @JvmStatic
    fun isNorviRex(): Boolean = com.norvirex.android.util.isNorviRex()

    @JvmStatic
    fun isWhiteLabel(): Boolean = com.norvirex.android.util.isWhiteLabel()

    @JvmStatic
    fun checkIsYourApp(): Boolean = com.norvirex.android.util.checkIsYourApp()

    @JvmStatic
    fun shouldShowInsights(): Boolean = com.norvirex.android.util.shouldShowInsights()

    @JvmStatic
    fun checkAllowToDisplayAds(): Boolean = com.norvirex.android.util.checkAllowToDisplayAds()

    @JvmStatic
    fun checkAllowToDisplayAds(receiver: Context?): Boolean = receiver.checkAllowToDisplayAds()

    @JvmStatic
    fun isAllowToShareInsightsWithImage(): Boolean = com.norvirex.android.util.isAllowToShareInsightsWithImage()

    @JvmStatic
    @JvmOverloads
    fun checkAllowProFeature(activity: FragmentActivity?, source: String = ""): Boolean = com.norvirex.android.util.checkAllowProFeature(activity, source)

    @JvmStatic
    fun setIsAllowToTakeScreenshot(activity: Activity?) = com.norvirex.android.util.setIsAllowToTakeScreenshot(activity)

    @JvmStatic
    fun setProStatus(context: Context?, callback: OnCallBackResponse?) = com.norvirex.android.util.setProStatus(context, callback)

    @JvmStatic
    fun isShowAssociationDataLockedDialog(activity: Activity?, error: ErrorResponse?): Boolean = com.norvirex.android.util.isShowAssociationDataLockedDialog(activity, error)

    @JvmStatic
    fun isContainAbusiveWords(context: Context?, text: String?): Boolean = com.norvirex.android.util.isContainAbusiveWords(context, text)

    @JvmStatic
    @JvmOverloads
    fun gotoMatchTypeApi(activity: Activity?, matchId: Int?, isInsights: Boolean = false, source: String? = "", tab: String? = "") = com.norvirex.android.util.gotoMatchTypeApi(activity, matchId, isInsights, source, tab)

    @JvmStatic
    fun listingSponsorImpressionCall(activity: Activity?, sponsor: SponsorPromotion?, isViewed: Boolean) = com.norvirex.android.util.listingSponsorImpressionCall(activity, sponsor, isViewed)

    @JvmStatic
    fun handleMatchTournamentSponsorCardRedirection(activity: Activity?, sponsor: SponsorPromotion?, source: String?) = com.norvirex.android.util.handleMatchTournamentSponsorCardRedirection(activity, sponsor, source)

    @JvmStatic
    fun getBrandPromotionData(activity: Activity?, placement: String?, callback: OnCallBackResponse?) = com.norvirex.android.util.getBrandPromotionData(activity, placement, callback)

    @JvmStatic
    fun setBrandPromotionViewAndClick(activity: Activity?, promotion: PromotionAdModel?, screenType: String?, isViewed: Int, isClicked: Int) = com.norvirex.android.util.setBrandPromotionViewAndClick(activity, promotion, screenType, isViewed, isClicked)

    @JvmStatic
    fun handlePromotionRedirection(activity: Activity?, promotion: PromotionAdModel?, screenType: String?) = com.norvirex.android.util.handlePromotionRedirection(activity, promotion, screenType)

    @JvmStatic
    fun getChallengesDataForLeaderboard(activity: Activity?, callback: OnCallBackResponse?, categoryType: String?, ballType: String?, matchTypeId: Int, source: String?) = com.norvirex.android.util.getChallengesDataForLeaderboard(activity, callback, categoryType, ballType, matchTypeId, source)

    /**
     * This overload and the one above differ only in matchTypeId's type, Int or String?. Each
     * reaches the top-level overload with the same parameter types, and only this version accepts
     * null.
     */
    @JvmStatic
    fun getChallengesDataForLeaderboard(activity: Activity?, callback: OnCallBackResponse?, categoryType: String?, ballType: String?, matchTypeId: String?, source: String?) = com.norvirex.android.util.getChallengesDataForLeaderboard(activity, callback, categoryType, ballType, matchTypeId, source)

    @JvmStatic
    fun checkSellerPayment(activity: Activity?, sellerId: Int, marketPlaceId: Int?, callback: OnCallBackResponse?) = com.norvirex.android.util.checkSellerPayment(activity, sellerId, marketPlaceId, callback)

    @JvmStatic
    fun getLookingForTypeById(activity: Activity?, id: String?, callback: OnCallBackResponse?) = com.norvirex.android.util.getLookingForTypeById(activity, id, callback)

    @JvmStatic
    @JvmOverloads
    fun setProPrivilegeAnimation(isVisible: Boolean, viewRawProPrivilege: View?, lottieFileProPrivilege: LottieAnimationView?, lottieShimmer: LottieAnimationView?, isLoop: Boolean = true) = com.norvirex.android.util.setProPrivilegeAnimation(isVisible, viewRawProPrivilege, lottieFileProPrivilege, lottieShimmer, isLoop)

    /**
     * There is no declared return type, so it is inferred from the top-level function. Changing
     * that function's return type changes this member's signature for every Java caller.
     */
    @JvmStatic
    fun getGroundBookingLegendList() = com.norvirex.android.util.getGroundBookingLegendList()
}
