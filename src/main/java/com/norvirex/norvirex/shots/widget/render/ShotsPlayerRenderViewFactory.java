package com.norvirex.norvirex.shots.widget.render;

import android.content.Context;

import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/** Draws the app's video players on a TextureView, so a player can move between list cards. */
public class ShotsPlayerRenderViewFactory extends RenderViewFactory {

    public static ShotsPlayerRenderViewFactory create() {
        return new ShotsPlayerRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new TextureRenderView(context);
    }
}
