/*
 * Inflates or wraps the fragment_service_about layout and collects twenty-eight of its descendant
 * views, plus the root, into final fields. inflate builds the view tree and passes it to bind.
 * bind looks each id up in a fixed order, stops at the first absent one and throws with its
 * resource name, so a returned object holds no null. No child here is wrapped in a nested binding,
 * so every field is a plain widget that the screen fills in itself.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of fragment_service_about that its screen looks up.
 */
public final class FragmentServiceAboutBinding implements ViewBinding {
  /**
   * Given back by getRoot; it is the root passed to bind, cast to LinearLayout only once all
   * twenty-eight lookups have succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout latDateScoring;

  @NonNull
  public final TextView tvLastDateScoring;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final TextView tvMatches;

  @NonNull
  public final CardView cardAllTimeRanking;

  @NonNull
  public final CardView cardCurrentTimeRanking;

  @NonNull
  public final ConstraintLayout consLayPastRanking;

  @NonNull
  public final TextView tvAllTimeLocation;

  @NonNull
  public final TextView tvMonthLocation;

  @NonNull
  public final TextView tvAllTimeRankingType;

  @NonNull
  public final TextView tvCurrentTimeRankingType;

  @NonNull
  public final AppCompatImageView ivInfoRank;

  @NonNull
  public final TextView tvTitleDOB;

  @NonNull
  public final LinearLayout lnrDetailsTitle;

  @NonNull
  public final TextView tvTitleDetails;

  @NonNull
  public final TextView tvInfoMsg;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvCharges;

  @NonNull
  public final TextView tvLocation;

  /**
   * Only the reference is kept; nothing in this class configures the WebView or loads content into
   * it.
   */
  @NonNull
  public final WebView webViewAbout;

  @NonNull
  public final TextView tvTitleExperience;

  @NonNull
  public final LinearLayout lnrLinks;

  @NonNull
  public final AppCompatImageView ivFacebook;

  @NonNull
  public final AppCompatImageView ivYoutube;

  @NonNull
  public final LinearLayout layoutBattingStyle;

  @NonNull
  public final TextView txtTitleCurrentRank;

  @NonNull
  public final TextView tvCurrentTimeRanking;

  @NonNull
  public final TextView tvAllTimeRanking;

  /**
   * Private, so only bind creates instances; parameters follow the lookup order in bind with
   * rootView first, and since many share the TextView type, swapping two would compile yet wire
   * the wrong fields.
   */
  private FragmentServiceAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout latDateScoring, @NonNull TextView tvLastDateScoring, @NonNull LinearLayout layoutLocation, @NonNull TextView tvMatches, @NonNull CardView cardAllTimeRanking, @NonNull CardView cardCurrentTimeRanking, @NonNull ConstraintLayout consLayPastRanking, @NonNull TextView tvAllTimeLocation, @NonNull TextView tvMonthLocation, @NonNull TextView tvAllTimeRankingType, @NonNull TextView tvCurrentTimeRankingType, @NonNull AppCompatImageView ivInfoRank, @NonNull TextView tvTitleDOB, @NonNull LinearLayout lnrDetailsTitle, @NonNull TextView tvTitleDetails, @NonNull TextView tvInfoMsg, @NonNull TextView tvExperience, @NonNull TextView tvCharges, @NonNull TextView tvLocation, @NonNull WebView webViewAbout, @NonNull TextView tvTitleExperience, @NonNull LinearLayout lnrLinks, @NonNull AppCompatImageView ivFacebook, @NonNull AppCompatImageView ivYoutube, @NonNull LinearLayout layoutBattingStyle, @NonNull TextView txtTitleCurrentRank, @NonNull TextView tvCurrentTimeRanking, @NonNull TextView tvAllTimeRanking) {
    this.rootView = rootView;
    this.latDateScoring = latDateScoring;
    this.tvLastDateScoring = tvLastDateScoring;
    this.layoutLocation = layoutLocation;
    this.tvMatches = tvMatches;
    this.cardAllTimeRanking = cardAllTimeRanking;
    this.cardCurrentTimeRanking = cardCurrentTimeRanking;
    this.consLayPastRanking = consLayPastRanking;
    this.tvAllTimeLocation = tvAllTimeLocation;
    this.tvMonthLocation = tvMonthLocation;
    this.tvAllTimeRankingType = tvAllTimeRankingType;
    this.tvCurrentTimeRankingType = tvCurrentTimeRankingType;
    this.ivInfoRank = ivInfoRank;
    this.tvTitleDOB = tvTitleDOB;
    this.lnrDetailsTitle = lnrDetailsTitle;
    this.tvTitleDetails = tvTitleDetails;
    this.tvInfoMsg = tvInfoMsg;
    this.tvExperience = tvExperience;
    this.tvCharges = tvCharges;
    this.tvLocation = tvLocation;
    this.webViewAbout = webViewAbout;
    this.tvTitleExperience = tvTitleExperience;
    this.lnrLinks = lnrLinks;
    this.ivFacebook = ivFacebook;
    this.ivYoutube = ivYoutube;
    this.layoutBattingStyle = layoutBattingStyle;
    this.txtTitleCurrentRank = txtTitleCurrentRank;
    this.tvCurrentTimeRanking = tvCurrentTimeRanking;
    this.tvAllTimeRanking = tvAllTimeRanking;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentServiceAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only so it can build layout parameters; attaching is left
    // to the step below.
    View root = inflater.inflate(R.layout.fragment_service_about, parent, false);
    // Adding the view by hand means attachToParent true with a null parent reaches addView on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceAboutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still in scope at the throw below, holding the
    // id of the lookup that failed.
    int id;
    // Lookup order only decides which id is reported when several are missing; with tvTitleDOB and
    // tvCharges both absent, the checks stop at tvTitleDOB and tvCharges is never searched for.
    missingId: {
      id = R.id.latDateScoring;
      // findChildViewById searches the views below the given root, so an id carried only by the
      // root itself would not be found.
      LinearLayout latDateScoring = ViewBindings.findChildViewById(rootView, id);
      if (latDateScoring == null) {
        break missingId;
      }

      id = R.id.tvLastDateScoring;
      TextView tvLastDateScoring = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDateScoring == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.tvMatches;
      TextView tvMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvMatches == null) {
        break missingId;
      }

      id = R.id.cardAllTimeRanking;
      CardView cardAllTimeRanking = ViewBindings.findChildViewById(rootView, id);
      if (cardAllTimeRanking == null) {
        break missingId;
      }

      id = R.id.cardCurrentTimeRanking;
      CardView cardCurrentTimeRanking = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrentTimeRanking == null) {
        break missingId;
      }

      id = R.id.consLayPastRanking;
      ConstraintLayout consLayPastRanking = ViewBindings.findChildViewById(rootView, id);
      if (consLayPastRanking == null) {
        break missingId;
      }

      id = R.id.tvAllTimeLocation;
      TextView tvAllTimeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTimeLocation == null) {
        break missingId;
      }

      id = R.id.tvMonthLocation;
      TextView tvMonthLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthLocation == null) {
        break missingId;
      }

      id = R.id.tvAllTimeRankingType;
      TextView tvAllTimeRankingType = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTimeRankingType == null) {
        break missingId;
      }

      id = R.id.tvCurrentTimeRankingType;
      TextView tvCurrentTimeRankingType = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTimeRankingType == null) {
        break missingId;
      }

      id = R.id.ivInfoRank;
      AppCompatImageView ivInfoRank = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoRank == null) {
        break missingId;
      }

      id = R.id.tvTitleDOB;
      TextView tvTitleDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDOB == null) {
        break missingId;
      }

      id = R.id.lnrDetailsTitle;
      LinearLayout lnrDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnrDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDetails;
      TextView tvTitleDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDetails == null) {
        break missingId;
      }

      id = R.id.tvInfoMsg;
      TextView tvInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMsg == null) {
        break missingId;
      }

      id = R.id.tvExperience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tvCharges;
      TextView tvCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvCharges == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.webViewAbout;
      WebView webViewAbout = ViewBindings.findChildViewById(rootView, id);
      if (webViewAbout == null) {
        break missingId;
      }

      id = R.id.tvTitleExperience;
      TextView tvTitleExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExperience == null) {
        break missingId;
      }

      id = R.id.lnrLinks;
      LinearLayout lnrLinks = ViewBindings.findChildViewById(rootView, id);
      if (lnrLinks == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      AppCompatImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      AppCompatImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.layoutBattingStyle;
      LinearLayout layoutBattingStyle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBattingStyle == null) {
        break missingId;
      }

      id = R.id.txtTitleCurrentRank;
      TextView txtTitleCurrentRank = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCurrentRank == null) {
        break missingId;
      }

      id = R.id.tvCurrentTimeRanking;
      TextView tvCurrentTimeRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTimeRanking == null) {
        break missingId;
      }

      id = R.id.tvAllTimeRanking;
      TextView tvAllTimeRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTimeRanking == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order; the root is cast to LinearLayout only
      // here, so a root of another type fails with ClassCastException instead of the missing-view
      // error.
      return new FragmentServiceAboutBinding((LinearLayout) rootView, latDateScoring, tvLastDateScoring, layoutLocation, tvMatches, cardAllTimeRanking, cardCurrentTimeRanking, consLayPastRanking, tvAllTimeLocation, tvMonthLocation, tvAllTimeRankingType, tvCurrentTimeRankingType, ivInfoRank, tvTitleDOB, lnrDetailsTitle, tvTitleDetails, tvInfoMsg, tvExperience, tvCharges, tvLocation, webViewAbout, tvTitleExperience, lnrLinks, ivFacebook, ivYoutube, layoutBattingStyle, txtTitleCurrentRank, tvCurrentTimeRanking, tvAllTimeRanking);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which is what the
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate get either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
