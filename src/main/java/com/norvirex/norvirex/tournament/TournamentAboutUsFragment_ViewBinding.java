/*
 * Binds the views of a TournamentAboutUsFragment into its fields through Butter Knife, and later
 * clears them. The constructor looks each view up under a root the caller passes in and stores it
 * straight into the fragment. unbind nulls those same fields and the stored target. The caller
 * must build the binding only once that root holds every id, and must call unbind no more than
 * once, since a second call throws. Unqualified ids come from com.norvirex.norvirex.R and
 * qualified ones from the alpha R class.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TournamentAboutUsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which sets it to null. unbind reads this
   * field to refuse a second call.
   */
  public TournamentAboutUsFragment target;

  /**
   * This is the only constructor, so the caller must supply the root view; nothing derives it from
   * the fragment. Every lookup is required: Utils throws IllegalStateException when an id is
   * absent under source or the view found is not of the requested class. The string such as "field
   * 'web'" names the field in that message. A throw partway through leaves the fields before it
   * already assigned.
   */
  @UiThread
  public TournamentAboutUsFragment_ViewBinding(TournamentAboutUsFragment target, View source) {
    this.target = target;

    // The WebView is found under the id tvAboutUs, not under an id matching the field name, so the
    // layout must keep a WebView under that id.
    target.web = Utils.findRequiredViewAsType(source, R.id.tvAboutUs, "field 'web'", WebView.class);
    target.cardAbout = Utils.findRequiredViewAsType(source, R.id.cardAbout, "field 'cardAbout'", CardView.class);
    // Unlike its neighbours, this lookup checks only that the id is present and not the view's
    // class, so any kind of view under viewEmpty is accepted.
    target.viewEmpty = Utils.findRequiredView(source, com.norvirex.norvirex.alpha.R.id.viewEmpty, "field 'viewEmpty'");
    // This TextView is the project class from com.norvirex.android.view. A plain platform
    // TextView under this id fails the type check.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAboutUsShare = Utils.findRequiredViewAsType(source, R.id.tvAboutUsShare, "field 'tvAboutUsShare'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvOrganizerName = Utils.findRequiredViewAsType(source, R.id.tvOrganizerName, "field 'tvOrganizerName'", TextView.class);
    target.tvOrganizerLocation = Utils.findRequiredViewAsType(source, R.id.tvOrganizerLocation, "field 'tvOrganizerLocation'", TextView.class);
    target.tvOrganizerTournamentCount = Utils.findRequiredViewAsType(source, R.id.tvOrganizerTournamentCount, "field 'tvOrganizerTournamentCount'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.ivAddOvelay = Utils.findRequiredViewAsType(source, R.id.ivAddOvelay, "field 'ivAddOvelay'", ImageView.class);
    target.tvCircleOverlayButton = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.tvCircleOverlayButton, "field 'tvCircleOverlayButton'", TextView.class);
    target.cardOrganizer = Utils.findRequiredViewAsType(source, R.id.cardOrganizer, "field 'cardOrganizer'", CardView.class);
    target.layOrganizerDetail = Utils.findRequiredViewAsType(source, R.id.layOrganizerDetail, "field 'layOrganizerDetail'", LinearLayout.class);
    target.cardTournament = Utils.findRequiredViewAsType(source, R.id.cardTournament, "field 'cardTournament'", CardView.class);
    // cardShare, cardQrCode and the sharing icons use the alpha R, while cardTournament and
    // cardFindEcosystem beside them use the main R. Moving an id between the two resource classes
    // means changing its qualifier here.
    target.cardShare = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.cardShare, "field 'cardShare'", CardView.class);
    target.cardFindEcosystem = Utils.findRequiredViewAsType(source, R.id.cardFindEcosystem, "field 'cardFindEcosystem'", CardView.class);
    target.layTournamentDetail = Utils.findRequiredViewAsType(source, R.id.layTournamentDetail, "field 'layTournamentDetail'", LinearLayout.class);
    target.lnrRating = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.lnrRating, "field 'lnrRating'", LinearLayout.class);
    target.tvRatings = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.tvRatings, "field 'tvRatings'", TextView.class);
    target.tvTotalRatings = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.tvTotalRatings, "field 'tvTotalRatings'", TextView.class);
    target.layAssociations = Utils.findRequiredViewAsType(source, R.id.layAssociations, "field 'layAssociations'", LinearLayout.class);
    target.cardAssociation = Utils.findRequiredViewAsType(source, R.id.cardAssociation, "field 'cardAssociation'", CardView.class);
    target.ivWhatsApp = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.ivWhatsApp, "field 'ivWhatsApp'", ImageView.class);
    target.ivFacebook = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.ivFacebook, "field 'ivFacebook'", ImageView.class);
    target.ivTwitter = Utils.findRequiredViewAsType(source, R.id.ivTwitter, "field 'ivTwitter'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.ivMore, "field 'ivMore'", ImageView.class);
    // This Button is the project class from com.norvirex.android.view, so a platform Button under
    // btnFindEcosystem fails the type check.
    target.btnFindEcosystem = Utils.findRequiredViewAsType(source, R.id.btnFindEcosystem, "field 'btnFindEcosystem'", Button.class);
    target.imgOrganiserArrow = Utils.findRequiredViewAsType(source, R.id.imgOrganiserArrow, "field 'imgOrganiserArrow'", ImageView.class);
    target.cardQrCode = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.cardQrCode, "field 'cardQrCode'", CardView.class);
    target.ivFullScreen = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.ivFullScreen, "field 'ivFullScreen'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
  }

  /**
   * Runs at most once per binding. The first call takes the target, nulls this.target and then
   * nulls every field bound above, so the fragment stops referencing its views. A later call finds
   * null and throws IllegalStateException. Subclasses that override it must call super, as
   * CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    TournamentAboutUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // This list mirrors the constructor one for one. A field added there but not here keeps its
    // view referenced after unbind.
    target.web = null;
    target.cardAbout = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvAboutUsShare = null;
    target.tvDetail = null;
    target.tvOrganizerName = null;
    target.tvOrganizerLocation = null;
    target.tvOrganizerTournamentCount = null;
    target.ivImage = null;
    target.ivAddOvelay = null;
    target.tvCircleOverlayButton = null;
    target.cardOrganizer = null;
    target.layOrganizerDetail = null;
    target.cardTournament = null;
    target.cardShare = null;
    target.cardFindEcosystem = null;
    target.layTournamentDetail = null;
    target.lnrRating = null;
    target.tvRatings = null;
    target.tvTotalRatings = null;
    target.layAssociations = null;
    target.cardAssociation = null;
    target.ivWhatsApp = null;
    target.ivFacebook = null;
    target.ivTwitter = null;
    target.ivMore = null;
    target.btnFindEcosystem = null;
    target.imgOrganiserArrow = null;
    target.cardQrCode = null;
    target.ivFullScreen = null;
    target.ivShare = null;
    target.ivQrCode = null;
  }
}
