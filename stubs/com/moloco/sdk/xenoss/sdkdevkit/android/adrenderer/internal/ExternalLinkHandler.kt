// Stand-in for Moloco SDK internals (com.moloco.sdk), not the real SDK: no ad is served here. These
// are the pieces the in-tree VAST render session and button modifier use, doing the least work. Opens a link outside the ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

public fun interface ExternalLinkHandler {
  public fun openUrl(url: String)
}
