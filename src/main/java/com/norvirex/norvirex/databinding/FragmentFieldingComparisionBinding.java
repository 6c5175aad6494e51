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

public final class FragmentFieldingComparisionBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CardView cardMatches;

  @NonNull
  public final CardView cardPlayerAMatches;

  @NonNull
  public final CardView cardPlayerBMatches;

  @NonNull
  public final CardView cardTypeOfWicket;

  @NonNull
  public final SquaredImageView ivInfoMatches;

  @NonNull
  public final SquaredImageView ivInfoTypeOfWicket;

  @NonNull
  public final SquaredImageView ivShareMatches;

  @NonNull
  public final SquaredImageView ivShareTypeOfWicket;

  @NonNull
  public final LinearLayout lnrInsightData;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBadges;

  @NonNull
  public final RecyclerView rvTypeOfWickets;

  @NonNull
  public final TextView tvMatches;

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
  public final TextView tvTypeOfWicketPlayerATotal;

  @NonNull
  public final TextView tvTypeOfWicketPlayerBTotal;

  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  public FragmentFieldingComparisionBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardMatches,
      @NonNull CardView cardPlayerAMatches,
      @NonNull CardView cardPlayerBMatches,
      @NonNull CardView cardTypeOfWicket,
      @NonNull SquaredImageView ivInfoMatches,
      @NonNull SquaredImageView ivInfoTypeOfWicket,
      @NonNull SquaredImageView ivShareMatches,
      @NonNull SquaredImageView ivShareTypeOfWicket,
      @NonNull LinearLayout lnrInsightData,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvBadges,
      @NonNull RecyclerView rvTypeOfWickets,
      @NonNull TextView tvMatches,
      @NonNull TextView tvMatchesPlayerAMaches,
      @NonNull TextView tvMatchesPlayerAName,
      @NonNull TextView tvMatchesPlayerBMaches,
      @NonNull TextView tvMatchesPlayerBName,
      @NonNull TextView tvTypeOfWicket,
      @NonNull TextView tvTypeOfWicketPlayerATotal,
      @NonNull TextView tvTypeOfWicketPlayerBTotal,
      @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.cardMatches = cardMatches;
    this.cardPlayerAMatches = cardPlayerAMatches;
    this.cardPlayerBMatches = cardPlayerBMatches;
    this.cardTypeOfWicket = cardTypeOfWicket;
    this.ivInfoMatches = ivInfoMatches;
    this.ivInfoTypeOfWicket = ivInfoTypeOfWicket;
    this.ivShareMatches = ivShareMatches;
    this.ivShareTypeOfWicket = ivShareTypeOfWicket;
    this.lnrInsightData = lnrInsightData;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rvBadges = rvBadges;
    this.rvTypeOfWickets = rvTypeOfWickets;
    this.tvMatches = tvMatches;
    this.tvMatchesPlayerAMaches = tvMatchesPlayerAMaches;
    this.tvMatchesPlayerAName = tvMatchesPlayerAName;
    this.tvMatchesPlayerBMaches = tvMatchesPlayerBMaches;
    this.tvMatchesPlayerBName = tvMatchesPlayerBName;
    this.tvTypeOfWicket = tvTypeOfWicket;
    this.tvTypeOfWicketPlayerATotal = tvTypeOfWicketPlayerATotal;
    this.tvTypeOfWicketPlayerBTotal = tvTypeOfWicketPlayerBTotal;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFieldingComparisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFieldingComparisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fielding_comparision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFieldingComparisionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.tvTypeOfWicketPlayerATotal;
      TextView tvTypeOfWicketPlayerATotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketPlayerATotal == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketPlayerBTotal;
      TextView tvTypeOfWicketPlayerBTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketPlayerBTotal == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      return new FragmentFieldingComparisionBinding((NestedScrollView) rootView, cardMatches, cardPlayerAMatches, cardPlayerBMatches, cardTypeOfWicket, ivInfoMatches, ivInfoTypeOfWicket, ivShareMatches, ivShareTypeOfWicket, lnrInsightData, nestedScrollView, progressBar, rvBadges, rvTypeOfWickets, tvMatches, tvMatchesPlayerAMaches, tvMatchesPlayerAName, tvMatchesPlayerBMaches, tvMatchesPlayerBName, tvTypeOfWicket, tvTypeOfWicketPlayerATotal, tvTypeOfWicketPlayerBTotal, binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
