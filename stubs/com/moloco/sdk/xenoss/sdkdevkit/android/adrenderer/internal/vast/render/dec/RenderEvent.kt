// Stand-in for Moloco SDK internals (com.moloco.sdk), not the real SDK: no ad is served here. These
// are the pieces the in-tree VAST render session and button modifier use, doing the least work. What a render session emits.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

public sealed class RenderEvent {
  public object DisplayStarted : RenderEvent()

  public object ClickThrough : RenderEvent()
}
