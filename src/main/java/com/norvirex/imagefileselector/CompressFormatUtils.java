/*
 * Maps between bitmap compression formats and file extensions, in both directions, falling back to
 * JPEG for any format or extension it does not recognise.
 */
package com.norvirex.imagefileselector;

import android.graphics.Bitmap;

public class CompressFormatUtils {
    /**
     * WEBP gives ".webp" and PNG gives ".png"; every other format, JPEG included, gives ".jpg".
     */
    public static String getExt(Bitmap.CompressFormat format) {
        if (format == Bitmap.CompressFormat.WEBP) {
            return ".webp";
        } else if (format == Bitmap.CompressFormat.PNG) {
            return ".png";
        }

        return ".jpg";
    }

    public static Bitmap.CompressFormat parseFormat(String fpath) {
        int index = fpath.lastIndexOf(".");
        // A dot at index 0 counts as no extension, so ".png" alone gives JPEG, while "a.PNG"
        // matches case-insensitively and gives PNG.
        if (index <= 0) {
            return Bitmap.CompressFormat.JPEG;
        }

        String fext = fpath.substring(index + 1);
        if ("jpg".equalsIgnoreCase(fext) || "jpeg".equalsIgnoreCase(fext)) {
            return Bitmap.CompressFormat.JPEG;
        } else if ("png".equalsIgnoreCase(fext)) {
            return Bitmap.CompressFormat.PNG;
        } else if ("webp".equalsIgnoreCase(fext)) {
            return Bitmap.CompressFormat.WEBP;
        }

        return Bitmap.CompressFormat.JPEG;
    }

}
