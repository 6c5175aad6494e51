/*
 * Binds the children of the R.layout.fragment_leaderboard tree to typed final fields, including
 * three included sub-layouts that are wrapped in their own binding objects. inflate builds the
 * tree and passes its root to bind. bind looks up each of the nineteen children by ID in a fixed
 * order, wrapping the three included roots as it goes, and constructs the object only after every
 * lookup succeeds. A missing view ends the search at once with a NullPointerException naming that
 * ID, so the layout and this class must keep the same set of IDs.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.observablescrollview.ObservableRecyclerView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentLeaderboardBinding implements ViewBinding {
  /**
   * Root of the tree; because bind casts the passed view to LinearLayout, the layout's top element
   * must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final ViewPager leaderPager;

  @NonNull
  public final LinearLayout lnrFilter;

  @NonNull
  public final LinearLayout primingContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ObservableRecyclerView rvLeaderBoard;

  @NonNull
  public final Spinner spinnerBattingBowlingTypeFilter;

  @NonNull
  public final Spinner spinnerFilter;

  @NonNull
  public final Spinner spinnerFilterTeam;

  @NonNull
  public final Spinner spinnerFilterTournament;

  @NonNull
  public final TextView tvMvpCalculation;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtFielder1;

  @NonNull
  public final TextView txtFielder2;

  /**
   * Holds the binding built from the included view rather than the view itself; the same holds for
   * viewLock and viewProPrivilege.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewLock;

  @NonNull
  public final RawProPrivilegeBinding viewProPrivilege;

  /**
   * Stores references only; callers going through bind get the guarantee that each argument was
   * found in the tree.
   */
  public FragmentLeaderboardBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull CardView cardTop, @NonNull RelativeLayout layTop, @NonNull ViewPager leaderPager,
      @NonNull LinearLayout lnrFilter, @NonNull LinearLayout primingContainer,
      @NonNull ProgressBar progressBar, @NonNull ObservableRecyclerView rvLeaderBoard,
      @NonNull Spinner spinnerBattingBowlingTypeFilter, @NonNull Spinner spinnerFilter,
      @NonNull Spinner spinnerFilterTeam, @NonNull Spinner spinnerFilterTournament,
      @NonNull TextView tvMvpCalculation, @NonNull TextView txtError, @NonNull TextView txtFielder1,
      @NonNull TextView txtFielder2, @NonNull RawEmptyViewActionBinding viewEmpty,
      @NonNull RawLockInsightCardOverlayBinding viewLock,
      @NonNull RawProPrivilegeBinding viewProPrivilege) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cardTop = cardTop;
    this.layTop = layTop;
    this.leaderPager = leaderPager;
    this.lnrFilter = lnrFilter;
    this.primingContainer = primingContainer;
    this.progressBar = progressBar;
    this.rvLeaderBoard = rvLeaderBoard;
    this.spinnerBattingBowlingTypeFilter = spinnerBattingBowlingTypeFilter;
    this.spinnerFilter = spinnerFilter;
    this.spinnerFilterTeam = spinnerFilterTeam;
    this.spinnerFilterTournament = spinnerFilterTournament;
    this.tvMvpCalculation = tvMvpCalculation;
    this.txtError = txtError;
    this.txtFielder1 = txtFielder1;
    this.txtFielder2 = txtFielder2;
    this.viewEmpty = viewEmpty;
    this.viewLock = viewLock;
    this.viewProPrivilege = viewProPrivilege;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only to build layout params; the explicit
    // addView then attaches when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is updated before every lookup so that, after a break, it still holds the ID that failed,
    // and the message below is built from it.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The ID is named card_top while the field is cardTop, so when this lookup fails, search the
      // layout for the ID name, not the field name.
      id = R.id.card_top;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.layTop;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.leaderPager;
      ViewPager leaderPager = ViewBindings.findChildViewById(rootView, id);
      if (leaderPager == null) {
        break missingId;
      }

      id = R.id.lnrFilter;
      LinearLayout lnrFilter = ViewBindings.findChildViewById(rootView, id);
      if (lnrFilter == null) {
        break missingId;
      }

      id = R.id.primingContainer;
      LinearLayout primingContainer = ViewBindings.findChildViewById(rootView, id);
      if (primingContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvLeaderBoard;
      ObservableRecyclerView rvLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderBoard == null) {
        break missingId;
      }

      id = R.id.spinnerBattingBowlingTypeFilter;
      Spinner spinnerBattingBowlingTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBattingBowlingTypeFilter == null) {
        break missingId;
      }

      id = R.id.spinnerFilter;
      Spinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.spinnerFilterTeam;
      Spinner spinnerFilterTeam = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilterTeam == null) {
        break missingId;
      }

      id = R.id.spinnerFilterTournament;
      Spinner spinnerFilterTournament = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilterTournament == null) {
        break missingId;
      }

      id = R.id.tvMvpCalculation;
      TextView tvMvpCalculation = ViewBindings.findChildViewById(rootView, id);
      if (tvMvpCalculation == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // Same naming split as card_top: txt_fielder1 and txt_fielder2 bind to the fields
      // txtFielder1 and txtFielder2.
      id = R.id.txt_fielder1;
      TextView txtFielder1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder1 == null) {
        break missingId;
      }

      id = R.id.txt_fielder2;
      TextView txtFielder2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder2 == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Found as a plain View because it is the root of an included layout; the null check runs
      // first, so the nested bind is only given a view that was found.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs before viewLock and viewProPrivilege are searched, so any exception thrown here
      // surfaces ahead of a missing-ID error for those later views.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewLock;
      View viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewLock = RawLockInsightCardOverlayBinding.bind(viewLock);

      id = R.id.viewProPrivilege;
      View viewProPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (viewProPrivilege == null) {
        break missingId;
      }
      RawProPrivilegeBinding binding_viewProPrivilege = RawProPrivilegeBinding.bind(viewProPrivilege);

      // Reached only when all nineteen lookups and the three nested binds have completed; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new FragmentLeaderboardBinding((LinearLayout) rootView, btnDone, cardTop, layTop,
          leaderPager, lnrFilter, primingContainer, progressBar, rvLeaderBoard,
          spinnerBattingBowlingTypeFilter, spinnerFilter, spinnerFilterTeam, spinnerFilterTournament,
          tvMvpCalculation, txtError, txtFielder1, txtFielder2, binding_viewEmpty, binding_viewLock,
          binding_viewProPrivilege);
    }
    // Example: if progressBar is absent, id still equals R.id.progressBar here, and the message
    // ends with its full resource name in package:id/progressBar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
