package com.norvirex.android.util

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.norvirex.norvirex.model.ShareIntentData

/**
 * The share helpers of ApiExtension.kt as ApiExtensionKt.x(activity, ...): the name Java gives them,
 * which the app (Kotlin included) calls them by. Each hands over to the extension function of the same
 * name (ApiExtension.kt, whose own class is ApiExtensionFunctions).
 */
object ApiExtensionKt {

    @JvmStatic
    @JvmOverloads
    fun openShareSheet(activity: FragmentActivity, shareIntentData: ShareIntentData?, shareSource: String? = null) =
        activity.openShareSheet(shareIntentData, shareSource)

    @JvmStatic
    fun shareContent(
        activity: FragmentActivity, bitmap: Bitmap?, shareSource: ShareSheetSource?, mimeType: String?, title: String?,
        autoShare: Boolean?, redirectionType: String?, redirectionId: String?, url: String?, entityId: String?, entityType: String?
    ) = activity.shareContent(bitmap, shareSource, mimeType, title, autoShare, redirectionType, redirectionId, url, entityId, entityType)
}
