/*
 * Gives callers final, typed references to every view of the fragment_fielding_comparision layout,
 * many of them in pairs whose ids end in PlayerA and PlayerB. The two inflate overloads inflate
 * the layout detached and pass its root to bind, while callers holding an inflated root call bind
 * directly. bind resolves the required ids one by one under that root, turns the included
 * viewEmpty view into its own binding, reuses the root itself as nestedScrollView, and only then
 * builds the instance. The first id it cannot find stops the process with a NullPointerException
 * that names it, so every instance bind returns has all fields set.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Every field is final and assigned once in the constructor, so a binding never changes which view
 * a field points to after it is built.
 */
public final class FragmentFieldingComparisionBinding implements ViewBinding {
  /**
   * The layout's top view; because bind casts it, a layout root that is not a NestedScrollView
   * makes bind fail with a ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CardView cardBowlingBadges;

  @NonNull
  public final CardView cardMatches;

  @NonNull
  public final CardView cardPlayerAMatches;

  @NonNull
  public final CardView cardPlayerBMatches;

  @NonNull
  public final CardView cardTypeOfWicket;

  /**
   * SquaredImageView comes from com.norvirex.android.view, not android.widget; each iv id in the
   * layout must be declared with that class, or the typed lookup in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final SquaredImageView ivBadgesLegendPlayerA;

  @NonNull
  public final SquaredImageView ivBadgesLegendPlayerB;

  @NonNull
  public final SquaredImageView ivInfoBowlingBadges;

  @NonNull
  public final SquaredImageView ivInfoMatches;

  @NonNull
  public final SquaredImageView ivInfoTypeOfWicket;

  @NonNull
  public final SquaredImageView ivShareBowlingBadges;

  @NonNull
  public final SquaredImageView ivShareMatches;

  @NonNull
  public final SquaredImageView ivShareTypeOfWicket;

  /**
   * The legend image pairs are resolved independently of each other; nothing in this class ties a
   * PlayerA view to its PlayerB partner.
   */
  @NonNull
  public final SquaredImageView ivTypeOfWicketLegendPlayerA;

  @NonNull
  public final SquaredImageView ivTypeOfWicketLegendPlayerB;

  @NonNull
  public final SquaredImageView ivVideoBowlingBadges;

  @NonNull
  public final SquaredImageView ivVideoMatches;

  @NonNull
  public final SquaredImageView ivVideoTypeOfWicket;

  @NonNull
  public final LinearLayout lnrInsightData;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child, so
   * after bind both fields refer to one view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Looked up under this layout's root only, so a view with the same id elsewhere, such as the
   * progressBar in the face-off list layout, cannot be picked up by mistake.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBadges;

  @NonNull
  public final RecyclerView rvTypeOfWickets;

  /**
   * TextView is com.norvirex.android.view.TextView rather than android.widget.TextView; every tv
   * field below uses that same class.
   */
  @NonNull
  public final TextView tvBadgesPlayerAName;

  @NonNull
  public final TextView tvBadgesPlayerBName;

  @NonNull
  public final TextView tvBowlingBadges;

  @NonNull
  public final TextView tvMatches;

  /**
   * The field name mirrors R.id.tvMatchesPlayerAMaches exactly, spelling included, so the layout
   * id must keep that spelling for bind to compile.
   */
  @NonNull
  public final TextView tvMatchesPlayerAMaches;

  @NonNull
  public final TextView tvMatchesPlayerAName;

  @NonNull
  public final TextView tvMatchesPlayerBMaches;

  @NonNull
  public final TextView tvMatchesPlayerBName;

  @NonNull
  public final TextView tvTypeOfWicket;

  @NonNull
  public final TextView tvTypeOfWicketPlayerAName;

  @NonNull
  public final TextView tvTypeOfWicketPlayerATotal;

  @NonNull
  public final TextView tvTypeOfWicketPlayerBName;

  @NonNull
  public final TextView tvTypeOfWicketPlayerBTotal;

  /**
   * A nested binding for the included layout; its own bind resolves the views inside it.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Stores references exactly as given, with no lookup or null check; bind is the path that
   * verifies each one before calling it.
   */
  public FragmentFieldingComparisionBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardBowlingBadges,
      @NonNull CardView cardMatches,
      @NonNull CardView cardPlayerAMatches,
      @NonNull CardView cardPlayerBMatches,
      @NonNull CardView cardTypeOfWicket,
      @NonNull SquaredImageView ivBadgesLegendPlayerA,
      @NonNull SquaredImageView ivBadgesLegendPlayerB,
      @NonNull SquaredImageView ivInfoBowlingBadges,
      @NonNull SquaredImageView ivInfoMatches,
      @NonNull SquaredImageView ivInfoTypeOfWicket,
      @NonNull SquaredImageView ivShareBowlingBadges,
      @NonNull SquaredImageView ivShareMatches,
      @NonNull SquaredImageView ivShareTypeOfWicket,
      @NonNull SquaredImageView ivTypeOfWicketLegendPlayerA,
      @NonNull SquaredImageView ivTypeOfWicketLegendPlayerB,
      @NonNull SquaredImageView ivVideoBowlingBadges,
      @NonNull SquaredImageView ivVideoMatches,
      @NonNull SquaredImageView ivVideoTypeOfWicket,
      @NonNull LinearLayout lnrInsightData,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvBadges,
      @NonNull RecyclerView rvTypeOfWickets,
      @NonNull TextView tvBadgesPlayerAName,
      @NonNull TextView tvBadgesPlayerBName,
      @NonNull TextView tvBowlingBadges,
      @NonNull TextView tvMatches,
      @NonNull TextView tvMatchesPlayerAMaches,
      @NonNull TextView tvMatchesPlayerAName,
      @NonNull TextView tvMatchesPlayerBMaches,
      @NonNull TextView tvMatchesPlayerBName,
      @NonNull TextView tvTypeOfWicket,
      @NonNull TextView tvTypeOfWicketPlayerAName,
      @NonNull TextView tvTypeOfWicketPlayerATotal,
      @NonNull TextView tvTypeOfWicketPlayerBName,
      @NonNull TextView tvTypeOfWicketPlayerBTotal,
      @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.cardBowlingBadges = cardBowlingBadges;
    this.cardMatches = cardMatches;
    this.cardPlayerAMatches = cardPlayerAMatches;
    this.cardPlayerBMatches = cardPlayerBMatches;
    this.cardTypeOfWicket = cardTypeOfWicket;
    this.ivBadgesLegendPlayerA = ivBadgesLegendPlayerA;
    this.ivBadgesLegendPlayerB = ivBadgesLegendPlayerB;
    this.ivInfoBowlingBadges = ivInfoBowlingBadges;
    this.ivInfoMatches = ivInfoMatches;
    this.ivInfoTypeOfWicket = ivInfoTypeOfWicket;
    this.ivShareBowlingBadges = ivShareBowlingBadges;
    this.ivShareMatches = ivShareMatches;
    this.ivShareTypeOfWicket = ivShareTypeOfWicket;
    this.ivTypeOfWicketLegendPlayerA = ivTypeOfWicketLegendPlayerA;
    this.ivTypeOfWicketLegendPlayerB = ivTypeOfWicketLegendPlayerB;
    this.ivVideoBowlingBadges = ivVideoBowlingBadges;
    this.ivVideoMatches = ivVideoMatches;
    this.ivVideoTypeOfWicket = ivVideoTypeOfWicket;
    this.lnrInsightData = lnrInsightData;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rvBadges = rvBadges;
    this.rvTypeOfWickets = rvTypeOfWickets;
    this.tvBadgesPlayerAName = tvBadgesPlayerAName;
    this.tvBadgesPlayerBName = tvBadgesPlayerBName;
    this.tvBowlingBadges = tvBowlingBadges;
    this.tvMatches = tvMatches;
    this.tvMatchesPlayerAMaches = tvMatchesPlayerAMaches;
    this.tvMatchesPlayerAName = tvMatchesPlayerAName;
    this.tvMatchesPlayerBMaches = tvMatchesPlayerBMaches;
    this.tvMatchesPlayerBName = tvMatchesPlayerBName;
    this.tvTypeOfWicket = tvTypeOfWicket;
    this.tvTypeOfWicketPlayerAName = tvTypeOfWicketPlayerAName;
    this.tvTypeOfWicketPlayerATotal = tvTypeOfWicketPlayerATotal;
    this.tvTypeOfWicketPlayerBName = tvTypeOfWicketPlayerBName;
    this.tvTypeOfWicketPlayerBTotal = tvTypeOfWicketPlayerBTotal;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns the same NestedScrollView that the constructor stored, typed narrowly so callers need
   * no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: no parent, no attachment, and the caller decides where the returned root
   * goes.
   */
  @NonNull
  public static FragmentFieldingComparisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails at addView, so a parent is required
   * whenever attachment is asked for.
   */
  @NonNull
  public static FragmentFieldingComparisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens by hand afterwards, so bind receives the
    // same root in both cases, while parent still lets the inflater derive the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_fielding_comparision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required id under rootView and returns a fully populated binding, or throws at
   * the first absent one.
   */
  @NonNull
  public static FragmentFieldingComparisionBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Leaving the block by break skips the return inside it; reaching the code after the block
    // therefore always means a lookup failed.
    missingId: {
      // Lookups run in alphabetical order of id name, which decides which id is reported when
      // several are absent: if both cardMatches and tvMatches were missing, the message names
      // cardMatches.
      id = R.id.cardBowlingBadges;
      // The generic return takes its type from the variable, so a view with this id but another
      // class fails with a ClassCastException, not the missing-id error.
      CardView cardBowlingBadges = ViewBindings.findChildViewById(rootView, id);
      if (cardBowlingBadges == null) {
        break missingId;
      }

      id = R.id.cardMatches;
      CardView cardMatches = ViewBindings.findChildViewById(rootView, id);
      if (cardMatches == null) {
        break missingId;
      }

      id = R.id.cardPlayerAMatches;
      CardView cardPlayerAMatches = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerAMatches == null) {
        break missingId;
      }

      id = R.id.cardPlayerBMatches;
      CardView cardPlayerBMatches = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerBMatches == null) {
        break missingId;
      }

      id = R.id.cardTypeOfWicket;
      CardView cardTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.ivBadgesLegendPlayerA;
      SquaredImageView ivBadgesLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgesLegendPlayerA == null) {
        break missingId;
      }

      // A pair's B view is checked after its A view, so a layout missing both
      // ivBadgesLegendPlayerA and ivBadgesLegendPlayerB reports the A id.
      id = R.id.ivBadgesLegendPlayerB;
      SquaredImageView ivBadgesLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgesLegendPlayerB == null) {
        break missingId;
      }

      id = R.id.ivInfoBowlingBadges;
      SquaredImageView ivInfoBowlingBadges = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBowlingBadges == null) {
        break missingId;
      }

      id = R.id.ivInfoMatches;
      SquaredImageView ivInfoMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoMatches == null) {
        break missingId;
      }

      id = R.id.ivInfoTypeOfWicket;
      SquaredImageView ivInfoTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.ivShareBowlingBadges;
      SquaredImageView ivShareBowlingBadges = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBowlingBadges == null) {
        break missingId;
      }

      id = R.id.ivShareMatches;
      SquaredImageView ivShareMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivShareMatches == null) {
        break missingId;
      }

      id = R.id.ivShareTypeOfWicket;
      SquaredImageView ivShareTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.ivTypeOfWicketLegendPlayerA;
      SquaredImageView ivTypeOfWicketLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeOfWicketLegendPlayerA == null) {
        break missingId;
      }

      id = R.id.ivTypeOfWicketLegendPlayerB;
      SquaredImageView ivTypeOfWicketLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeOfWicketLegendPlayerB == null) {
        break missingId;
      }

      id = R.id.ivVideoBowlingBadges;
      SquaredImageView ivVideoBowlingBadges = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBowlingBadges == null) {
        break missingId;
      }

      id = R.id.ivVideoMatches;
      SquaredImageView ivVideoMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMatches == null) {
        break missingId;
      }

      id = R.id.ivVideoTypeOfWicket;
      SquaredImageView ivVideoTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTypeOfWicket == null) {
        break missingId;
      }

      // nestedScrollView is skipped between lnrInsightData and progressBar because it is the root
      // itself, assigned after all the lookups.
      id = R.id.lnrInsightData;
      LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsightData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvBadges;
      RecyclerView rvBadges = ViewBindings.findChildViewById(rootView, id);
      if (rvBadges == null) {
        break missingId;
      }

      id = R.id.rvTypeOfWickets;
      RecyclerView rvTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeOfWickets == null) {
        break missingId;
      }

      id = R.id.tvBadgesPlayerAName;
      TextView tvBadgesPlayerAName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgesPlayerAName == null) {
        break missingId;
      }

      id = R.id.tvBadgesPlayerBName;
      TextView tvBadgesPlayerBName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgesPlayerBName == null) {
        break missingId;
      }

      id = R.id.tvBowlingBadges;
      TextView tvBowlingBadges = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingBadges == null) {
        break missingId;
      }

      id = R.id.tvMatches;
      TextView tvMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvMatches == null) {
        break missingId;
      }

      id = R.id.tvMatchesPlayerAMaches;
      TextView tvMatchesPlayerAMaches = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesPlayerAMaches == null) {
        break missingId;
      }

      id = R.id.tvMatchesPlayerAName;
      TextView tvMatchesPlayerAName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesPlayerAName == null) {
        break missingId;
      }

      id = R.id.tvMatchesPlayerBMaches;
      TextView tvMatchesPlayerBMaches = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesPlayerBMaches == null) {
        break missingId;
      }

      id = R.id.tvMatchesPlayerBName;
      TextView tvMatchesPlayerBName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesPlayerBName == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicket;
      TextView tvTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketPlayerAName;
      TextView tvTypeOfWicketPlayerAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketPlayerAName == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketPlayerATotal;
      TextView tvTypeOfWicketPlayerATotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketPlayerATotal == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketPlayerBName;
      TextView tvTypeOfWicketPlayerBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketPlayerBName == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketPlayerBTotal;
      TextView tvTypeOfWicketPlayerBTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketPlayerBTotal == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Fetched as a plain View because the included layout's inner views are resolved by its own
      // binding class.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // This nested bind can throw its own missing-view error for an id inside the included
      // layout, after all other ids here have passed.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // No lookup: the root itself is the view kept as nestedScrollView.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // Argument order must match the constructor's parameter list exactly; runs of same-typed
      // views such as the SquaredImageView and TextView groups would still compile if two were
      // swapped, binding the wrong view.
      return new FragmentFieldingComparisionBinding((NestedScrollView) rootView, cardBowlingBadges, cardMatches, cardPlayerAMatches, cardPlayerBMatches, cardTypeOfWicket, ivBadgesLegendPlayerA, ivBadgesLegendPlayerB, ivInfoBowlingBadges, ivInfoMatches, ivInfoTypeOfWicket, ivShareBowlingBadges, ivShareMatches, ivShareTypeOfWicket, ivTypeOfWicketLegendPlayerA, ivTypeOfWicketLegendPlayerB, ivVideoBowlingBadges, ivVideoMatches, ivVideoTypeOfWicket, lnrInsightData, nestedScrollView, progressBar, rvBadges, rvTypeOfWickets, tvBadgesPlayerAName, tvBadgesPlayerBName, tvBowlingBadges, tvMatches, tvMatchesPlayerAMaches, tvMatchesPlayerAName, tvMatchesPlayerBMaches, tvMatchesPlayerBName, tvTypeOfWicket, tvTypeOfWicketPlayerAName, tvTypeOfWicketPlayerATotal, tvTypeOfWicketPlayerBName, tvTypeOfWicketPlayerBTotal, binding_viewEmpty);
    }
    // Converts the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id surfaces to callers as this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
