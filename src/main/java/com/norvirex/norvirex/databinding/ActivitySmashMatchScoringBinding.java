/*
 * Maps the activity_smash_match_scoring layout onto ten typed child fields plus its LinearLayout
 * root: two EditTexts, four TextViews, two Buttons and two inner LinearLayouts. inflate creates
 * the tree and defers to bind, which resolves the children one by one and stops at the first
 * absent ID. The public constructor accepts views directly and stores them without any lookup, so
 * a caller can also assemble a binding from views it already holds.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivitySmashMatchScoringBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddSetScore;

  @NonNull
  public final Button btnStartMatch;

  @NonNull
  public final EditText edtTeamAName;

  @NonNull
  public final EditText edtTeamBName;

  @NonNull
  public final LinearLayout layNewMatch;

  @NonNull
  public final LinearLayout layScore;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamASetScore;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final TextView tvTeamBSetScore;

  public ActivitySmashMatchScoringBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddSetScore,
      @NonNull Button btnStartMatch,
      @NonNull EditText edtTeamAName,
      @NonNull EditText edtTeamBName,
      @NonNull LinearLayout layNewMatch,
      @NonNull LinearLayout layScore,
      @NonNull TextView tvTeamAName,
      @NonNull TextView tvTeamASetScore,
      @NonNull TextView tvTeamBName,
      @NonNull TextView tvTeamBSetScore) {
    this.rootView = rootView;
    this.btnAddSetScore = btnAddSetScore;
    this.btnStartMatch = btnStartMatch;
    this.edtTeamAName = edtTeamAName;
    this.edtTeamBName = edtTeamBName;
    this.layNewMatch = layNewMatch;
    this.layScore = layScore;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamASetScore = tvTeamASetScore;
    this.tvTeamBName = tvTeamBName;
    this.tvTeamBSetScore = tvTeamBSetScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmashMatchScoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater so the root gets parent's layout params without being attached
   * during inflation. The explicit addView then attaches it only when attachToParent is true,
   * which needs a non-null parent.
   */
  @NonNull
  public static ActivitySmashMatchScoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_smash_match_scoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmashMatchScoringBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path, with id still naming the view that was not found.
    missingId: {
      id = R.id.btnAddSetScore;
      Button btnAddSetScore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSetScore == null) {
        break missingId;
      }

      id = R.id.btnStartMatch;
      Button btnStartMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnStartMatch == null) {
        break missingId;
      }

      id = R.id.edtTeamAName;
      EditText edtTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (edtTeamAName == null) {
        break missingId;
      }

      id = R.id.edtTeamBName;
      EditText edtTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (edtTeamBName == null) {
        break missingId;
      }

      id = R.id.layNewMatch;
      LinearLayout layNewMatch = ViewBindings.findChildViewById(rootView, id);
      if (layNewMatch == null) {
        break missingId;
      }

      id = R.id.layScore;
      LinearLayout layScore = ViewBindings.findChildViewById(rootView, id);
      if (layScore == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamASetScore;
      TextView tvTeamASetScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamASetScore == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTeamBSetScore;
      TextView tvTeamBSetScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBSetScore == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a LinearLayout; a root of another type gives
      // a ClassCastException here even after every child lookup has succeeded.
      return new ActivitySmashMatchScoringBinding((LinearLayout) rootView, btnAddSetScore, btnStartMatch, edtTeamAName, edtTeamBName, layNewMatch, layScore, tvTeamAName, tvTeamASetScore, tvTeamBName, tvTeamBSetScore);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so when
    // tvTeamBSetScore is absent the message ends in id/tvTeamBSetScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
