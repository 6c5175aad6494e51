// Stand-in for PictureSelector v2 (LuckSiege; not served): a small working replacement with only
// the members this app calls, written from the app's own calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.imagehelper.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The picker: it hands on to the system's document picker for the kind of media asked, copies
 * each picked item into the app's cache (so callers get a file path) and returns them.
 */
public class PictureSelectorActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        int mimeType = getIntent().getIntExtra(PictureSelectionModel.EXTRA_MIME_TYPE, 0);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(mimeType == 1 ? "image/*" : mimeType == 2 ? "video/*" : "*/*");
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(PictureSelectionModel.EXTRA_MULTIPLE, false));
        startActivityForResult(pick, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK || resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = getIntent().getIntExtra(PictureSelectionModel.EXTRA_MAX, Integer.MAX_VALUE);
        ArrayList<LocalMedia> media = new ArrayList<>();
        // Picks beyond the maximum are dropped here, after the system picker has returned. The
        // library's own gallery stops the user from selecting more than the maximum in the first
        // place.
        for (int i = 0; i < uris.size() && media.size() < max; i++) {
            LocalMedia item = copyToCache(uris.get(i), i);
            if (item != null) {
                media.add(item);
            }
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(PictureSelector.EXTRA_RESULT, media));
        finish();
    }

    private LocalMedia copyToCache(Uri uri, int index) {
        String type = getContentResolver().getType(uri);
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + index
                + (extension == null ? "" : "." + extension));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        LocalMedia item = new LocalMedia();
        item.setPath(file.getAbsolutePath());
        // The compress path is set to the uncompressed cache copy, because this stub never
        // compresses; the library fills it only after compression has run.
        item.setCompressPath(file.getAbsolutePath());
        item.setPictureType(type);
        return item;
    }
}
