/*
 * Binds CommentaryFragment's eight view fields by id from an inflated layout, and clears them on
 * unbind. ButterKnife.bind in onCreateView finds this class by the name of the fragment's class.
 * findRequiredViewAsType fails with an exception when a view is missing or has the wrong type.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class CommentaryFragment_ViewBinding implements Unbinder {
  public CommentaryFragment target;

  /**
   * Runs every lookup at once. The layout must contain all eight ids, including the banner card
   * and the image.
   */
  public CommentaryFragment_ViewBinding(CommentaryFragment target, View source) {
    this.target = target;

    target.relError = Utils.findRequiredViewAsType(source, R.id.rel_error, "field 'relError'", RelativeLayout.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.layNoInternet = Utils.findRequiredViewAsType(source, R.id.layNoInternet, "field 'layNoInternet'", LinearLayout.class);
    target.btnTryAgain = Utils.findRequiredViewAsType(source, R.id.btnTryAgain, "field 'btnTryAgain'", Button.class);
    target.spinnerTeamName = Utils.findRequiredViewAsType(source, R.id.spinnerTeamName, "field 'spinnerTeamName'", Spinner.class);
    target.spinnerCommentaryType = Utils.findRequiredViewAsType(source, R.id.spinnerCommentaryType, "field 'spinnerCommentaryType'", Spinner.class);
    target.cardPromotionalBanner = Utils.findRequiredViewAsType(source, R.id.cardPromotionalBanner, "field 'cardPromotionalBanner'", CardView.class);
    target.imgMiddleAdBanner = Utils.findRequiredViewAsType(source, R.id.imgMiddleAdBanner, "field 'imgMiddleAdBanner'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CommentaryFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relError = null;
    target.txt_error = null;
    target.layNoInternet = null;
    target.btnTryAgain = null;
    target.spinnerTeamName = null;
    target.spinnerCommentaryType = null;
    target.cardPromotionalBanner = null;
    target.imgMiddleAdBanner = null;
  }
}
