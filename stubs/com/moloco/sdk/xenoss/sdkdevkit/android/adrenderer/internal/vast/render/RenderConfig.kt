// Stand-in for Moloco SDK internals (com.moloco.sdk), not the real SDK: no ad is served here. These
// are the pieces the in-tree VAST render session and button modifier use, doing the least work. How the video is to be rendered: its resource, size and settings.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

public class RenderConfig(
  private val resource: String?,
  private val width: Int?,
  private val height: Int?,
  private val settings: Map<String, String>?,
) {
  public fun resource(): String? = resource

  public fun width(): Int? = width

  public fun height(): Int? = height

  public fun settings(): Map<String, String>? = settings
}
