package app.core.common.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.norvirex.android.util.Utils
import java.io.File

/** The scan-tag screen's helpers; each is the app's own Utils helper of the same job. */
object AppUtils {
    @JvmStatic
    fun isEmptyString(text: String?): Boolean = Utils.isEmptyString(text)

    @JvmStatic
    fun loadImageFromUrl(
        context: Context?, url: String?, imageView: ImageView?, withCrop: Boolean, withPlaceHolder: Boolean,
        drawableIcon: Int, isBlur: Boolean, blurPlaceHolder: File?, width: String?, imagePath: String?
    ) = Utils.setImageFromUrl(context, url, imageView, withCrop, withPlaceHolder, drawableIcon, isBlur, blurPlaceHolder, width, imagePath)

    /** What a player, team or tournament QR code holds: its profile link. */
    @JvmStatic
    fun getQrCodeContent(type: String?, id: Int, name: String?): String = Utils.getQrCodeUrl(type, id, name)

    @JvmStatic
    fun scanMediaFile(context: Context?, file: File?) = Utils.scanMountedMedia(context, file)

    /** An illustrated prompt; the dialog the app shows is always cancelable, whatever is asked. */
    @JvmStatic
    fun showAlertDialogWithImage(
        activity: Activity?, imageRes: Int, title: String?, message: String?, positiveText: String?,
        negativeText: String?, listener: View.OnClickListener?, cancelable: Boolean
    ) = Utils.ShowPermissionAlertCustom(activity, imageRes, title, message, positiveText, negativeText, listener)
}
