// Stand-in for uCrop (the LuckSiege fork, with UCropMulti; not served): a small working
// replacement with only the members this app calls, written from the app's own calls.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.model.CutInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The crop screen, without controls: it cuts the largest centred part of each picture that has
 * the asked ratio, scales it down to the size limit, writes it as JPEG and returns at once.
 */
public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Intent result = new Intent();
        try {
            ArrayList<CutInfo> pictures = in.getParcelableArrayListExtra(UCropMulti.EXTRA_CUT_INFOS);
            if (pictures != null) {
                Uri folder = in.getParcelableExtra(UCropMulti.EXTRA_OUTPUT_DIR);
                File dir = folder != null && folder.getPath() != null ? new File(folder.getPath()) : getCacheDir();
                dir.mkdirs();
                for (int i = 0; i < pictures.size(); i++) {
                    CutInfo info = pictures.get(i);
                    File out = new File(dir, "CROP_" + System.currentTimeMillis() + "_" + i + ".jpg");
                    Bitmap cut = crop(Uri.fromFile(new File(info.getPath())), Uri.fromFile(out), in);
                    info.setCutPath(out.getAbsolutePath());
                    info.setImageWidth(cut.getWidth());
                    info.setImageHeight(cut.getHeight());
                }
                result.putParcelableArrayListExtra(UCropMulti.EXTRA_CUT_INFOS, pictures);
            } else {
                Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                crop(in.getParcelableExtra(UCrop.EXTRA_INPUT_URI), output, in);
                // Only the output URI goes back, whereas uCrop also puts the cropped width,
                // height, offsets and ratio in the result.
                result.putExtra(UCrop.EXTRA_OUTPUT_URI, output);
            }
            setResult(RESULT_OK, result);
        } catch (IOException | RuntimeException e) {
            // Any failure comes back as RESULT_CANCELED with no error attached. uCrop answers with
            // its own error result code and the throwable, so here a caller cannot tell a failed
            // crop from a cancelled one.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Bitmap crop(Uri source, Uri destination, Intent options) throws IOException {
        Bitmap bitmap;
        try (InputStream input = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(input);
        }
        if (bitmap == null) {
            throw new IOException("cannot read " + source);
        }
        float ratioX = options.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float ratioY = options.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (ratioX > 0f && ratioY > 0f) {
            if (width * ratioY > height * ratioX) {
                width = Math.round(height * ratioX / ratioY);
            } else {
                height = Math.round(width * ratioY / ratioX);
            }
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
                Math.max(1, width), Math.max(1, height));
        int maxX = options.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = options.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        if (maxX > 0 && maxY > 0 && (cut.getWidth() > maxX || cut.getHeight() > maxY)) {
            float scale = Math.min(maxX / (float) cut.getWidth(), maxY / (float) cut.getHeight());
            cut = Bitmap.createScaledBitmap(cut, Math.max(1, Math.round(cut.getWidth() * scale)),
                    Math.max(1, Math.round(cut.getHeight() * scale)), true);
        }
        // A file is written directly; other places go through the content resolver.
        try (OutputStream output = "file".equals(destination.getScheme()) ? new FileOutputStream(destination.getPath())
                : getContentResolver().openOutputStream(destination)) {
            cut.compress(Bitmap.CompressFormat.JPEG, options.getIntExtra(UCrop.EXTRA_QUALITY, 90), output);
        }
        return cut;
    }
}
