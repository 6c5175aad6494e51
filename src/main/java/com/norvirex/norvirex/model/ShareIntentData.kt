package com.norvirex.norvirex.model

import android.graphics.Bitmap
import android.os.Parcelable
import com.norvirex.android.util.ShareSheetSource
import kotlinx.parcelize.Parcelize

/**
 * What one share carries: the image and text, the source it is logged and branded by, and where
 * the shared link leads back into the app.
 */
@Parcelize
data class ShareIntentData @JvmOverloads constructor(
    var bitmap: Bitmap? = null,
    var shareSource: ShareSheetSource? = null,
    var mimeType: String? = null,
    var title: String? = null,
    var shareText: String? = null,
    var isShareEvent: Boolean? = false,
    var contentType: String? = null,
    var contentName: String? = null,
    var redirectionType: String? = null,
    var redirectionId: String? = null,
    var externalShareText: String? = null,
    var url: String? = null,
    var entityId: String? = null,
    var entityType: String? = null,
    var autoOpenWhatsApp: Boolean? = false
) : Parcelable
