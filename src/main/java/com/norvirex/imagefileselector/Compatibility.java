package com.norvirex.imagefileselector;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns what a picker hands back (a file or content uri) into a file path the app can read.
 */
public class Compatibility {

    /** The file behind the uri when there is one on disk: a file uri, or a media store row's data column; "" otherwise. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0 && !cursor.isNull(index)) {
                        String path = cursor.getString(index);
                        if (path != null && new File(path).canRead()) {
                            return path;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /** A copy of the uri's content in the app's cache, named after it; "" when it cannot be read. */
    public static String getFilePathFromURI(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        String name = "picked_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                String shown = new File(cursor.getString(0)).getName();
                if (!shown.isEmpty() && !shown.equals(".") && !shown.equals("..")) {
                    name = shown;
                }
            }
        } catch (Exception e) {
            // keep the generated name
        }
        File out = new File(context.getCacheDir(), name);
        for (int i = 1; out.exists(); i++) {
            out = new File(context.getCacheDir(), i + "_" + name);
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return "";
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                os.write(buffer, 0, read);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
