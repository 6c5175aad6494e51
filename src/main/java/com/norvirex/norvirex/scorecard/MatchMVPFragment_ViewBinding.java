/*
 * Fills the fragment's seven @BindView fields from the inflated root by id, failing when a view is
 * missing or has the wrong type. unbind clears those fields and drops the target; a second call
 * throws.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class MatchMVPFragment_ViewBinding implements Unbinder {
  public MatchMVPFragment target;

  @UiThread
  public MatchMVPFragment_ViewBinding(MatchMVPFragment target, View source) {
    this.target = target;

    target.tvMvpError = Utils.findRequiredViewAsType(source, R.id.tvMvpError, "field 'tvMvpError'", TextView.class);
    target.layMvpTitle = Utils.findRequiredViewAsType(source, R.id.layMvpTitle, "field 'layMvpTitle'", LinearLayout.class);
    target.tvMvpCalculation = Utils.findRequiredViewAsType(source, R.id.tvMvpCalculation, "field 'tvMvpCalculation'", TextView.class);
    target.layHeader = Utils.findRequiredViewAsType(source, R.id.layHeader, "field 'layHeader'", LinearLayout.class);
    target.recycleMVPPlayer = Utils.findRequiredViewAsType(source, R.id.recycle_MVPPlayer, "field 'recycleMVPPlayer'", RecyclerView.class);
    target.cardPromotionalBanner = Utils.findRequiredViewAsType(source, R.id.cardPromotionalBanner, "field 'cardPromotionalBanner'", CardView.class);
    target.imgMiddleAdBanner = Utils.findRequiredViewAsType(source, R.id.imgMiddleAdBanner, "field 'imgMiddleAdBanner'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchMVPFragment target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMvpError = null;
    target.layMvpTitle = null;
    target.tvMvpCalculation = null;
    target.layHeader = null;
    target.recycleMVPPlayer = null;
    target.cardPromotionalBanner = null;
    target.imgMiddleAdBanner = null;
  }
}
