// Stand-in for Moloco SDK internals (com.moloco.sdk), not the real SDK: no ad is served here. These
// are the pieces the in-tree VAST render session and button modifier use, doing the least work. The URLs an ad decision carries; any may be absent.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

public interface DecisionSource {
  public fun displayTrackingUrl(): String?

  public fun clickTrackingUrl(): String?

  public fun completionTrackingUrl(): String?

  public fun clickUrl(): String?

  public fun clickThroughUrl(): String?

  public fun companionUrl(): String?

  public fun endCardUrl(): String?
}
