/*
 * Builds and launches an ACTION_SEND share chooser from a ShareIntentData. If there is a bitmap,
 * it is first branded with a logo and tag line by its share source, saved to a file and exposed
 * through a FileProvider URI. The text is then chosen and possibly rewritten for white-label
 * builds. Read access to the image is granted to each app that can handle the send intent.
 * Failures are caught and printed, so callers never see an exception.
 */
package com.norvirex.android.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri

import androidx.core.content.FileProvider

import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ShareIntentData

object ShareUtils {

    /**
     * Null or empty text returns null, so the caller adds no EXTRA_TEXT. White-label builds drop
     * everything from "via NorviRex App" onward and retag "#NorviRex" with the uppercased
     * Utils.getAppLastPackage().
     */
    private fun formatShareText(text: String?): String? {
        if (text.isNullOrEmpty()) return null

        return if (isWhiteLabel()) {
            text
                .substringBefore("via NorviRex App")
                .replace("#NorviRex", "#${Utils.getAppLastPackage().uppercase()} App")
        } else {
            text
        }
    }

    /**
     * Grants read access on the URI to each package that resolves the raw send intent, not the
     * chooser. This lets a target read the image even where the intent flag alone would not carry
     * to it.
     */
    private fun grantUriPermissions(context: Context, intent: Intent, uri: Uri) {
        val activities = context.packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        activities.forEach { resolveInfo ->
            context.grantUriPermission(
                resolveInfo.activityInfo.packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    /**
     * Empty strings stand in for null type or name, so the event is always logged with both
     * parameters. Any analytics failure is swallowed.
     */
    private fun logShareEvent(context: Context, contentType: String?, contentName: String?) {
        try {
            FirebaseHelper.getInstance(context)
                .logEvent(
                    "global_share_click",
                    "item_name",
                    contentType ?: "",
                    "value",
                    contentName ?: ""
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when the bitmap could not be written, and the caller then falls back to a
     * text-only share. The authority must match a FileProvider registered as the package name plus
     * ".provider".
     */
    private fun saveBitmapAndGetUri(context: Context, bitmap: Bitmap): Uri? {
        val file = saveBitmapToFile(bitmap, context) ?: return null
        return FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    }

    /**
     * Null context or data makes this a silent no-op. A non-empty packageName limits the share to
     * that app, and if that app is missing the user gets a toast and nothing is shared.
     */
    fun startShare(context: Context?, data: ShareIntentData?, packageName: String? = null) {
        if (context == null || data == null) return

        if (!packageName.isNullOrEmpty() && !Utils.appInstalledOrNot(packageName, context)) {
            Utils.showToast(context, context.getString(R.string.app_not_installed), 1, false)
            return
        }

        try {
            val shareIntent = Intent(Intent.ACTION_SEND)

            val processedBitmap = data.bitmap?.let {
                it.applyLogoAndTagLineBySource(data.shareSource, context)
            }

            val imageUri = processedBitmap?.let { saveBitmapAndGetUri(context, it) }
            // The MIME type follows whether the image really became a URI, not whether a bitmap
            // was supplied. A failed save therefore degrades to text/plain.
            shareIntent.type = if (imageUri != null) "image/*" else "text/plain"

            imageUri?.let { shareIntent.putExtra(Intent.EXTRA_STREAM, it) }
            // externalShareText wins only when non-empty. For example, externalShareText "" with
            // shareText "Won by 5 runs" shares "Won by 5 runs".
            val textToShare = formatShareText(data.externalShareText?.takeIf { it.isNotEmpty() } ?: data.shareText)
            if (!textToShare.isNullOrEmpty()) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, textToShare)
            }
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            if (!packageName.isNullOrEmpty() && Utils.appInstalledOrNot(packageName, context)) {
                shareIntent.setPackage(packageName)
            }

            val chooser = Intent.createChooser(shareIntent, data.title)
            imageUri?.let { grantUriPermissions(context, shareIntent, it) }

            context.startActivity(chooser)

            // A null isShareEvent counts as false. The event is logged only after startActivity
            // returns without throwing.
            if (data.isShareEvent == true) {
                logShareEvent(context, data.contentType, data.contentName)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
