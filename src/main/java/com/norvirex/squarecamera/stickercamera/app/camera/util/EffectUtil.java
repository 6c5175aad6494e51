package com.norvirex.squarecamera.stickercamera.app.camera.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.norvirex.norvirex.R;
import com.norvirex.squarecamera.customview.MyImageViewDrawableOverlay;
import com.norvirex.squarecamera.stickercamera.app.model.Addon;

import java.util.ArrayList;
import java.util.List;

/**
 * The stickers a profile photo can carry, and putting them on the photo's sticker layer.
 */
public class EffectUtil {

    public interface StickerCallback {
        void onRemoveSticker(Addon addon);
    }

    public static final List<Addon> addonList = new ArrayList<>();

    static {
        addonList.add(new Addon(R.drawable.sticker_ball));
        addonList.add(new Addon(R.drawable.sticker_star));
        addonList.add(new Addon(R.drawable.sticker_trophy));
    }

    /** Puts the addon's sticker on the layer; null when its drawable cannot be read. */
    public static MyImageViewDrawableOverlay.Sticker addStickerImage(MyImageViewDrawableOverlay overlay, Context context, Addon addon,
                                                                     StickerCallback callback) {
        Drawable drawable = ContextCompat.getDrawable(context, addon.getId());
        if (drawable == null || overlay == null) {
            return null;
        }
        return overlay.addSticker(drawable.mutate(), addon);
    }

    /** Paints the layer's stickers onto the saved photo, scaled to its canvas. */
    public static void applyOnSave(Canvas canvas, MyImageViewDrawableOverlay overlay) {
        if (overlay == null || overlay.getWidth() == 0 || overlay.getHeight() == 0) {
            return;
        }
        overlay.drawStickers(canvas, (float) canvas.getWidth() / overlay.getWidth(), (float) canvas.getHeight() / overlay.getHeight());
    }

    /** Stickers live on each screen's own layer, so nothing is kept from an earlier session to clear. */
    public static void clear() {
    }
}
