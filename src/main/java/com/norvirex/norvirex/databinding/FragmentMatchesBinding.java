/*
 * Gives typed access to the views of the fragment_matches layout, whose root is a LinearLayout: a
 * pager, a list, two spinners, a pull-to-refresh wrapper and two included sections among them.
 * inflate builds the layout without attaching it, optionally adds it to the parent, then hands the
 * root to bind. bind resolves seventeen child ids in a fixed order and throws naming the first one
 * it cannot find, so every instance it returns has all its fields set. The action strip and
 * empty-state sections come back as their own RawStripWithActionBinding and
 * RawEmptyViewActionBinding objects, whose inner views are reached through them.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * All fields are final and set once, so an instance stays tied to the single view tree in which
 * bind found them.
 */
public final class FragmentMatchesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddTeam;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final FrameLayout layContainer;

  @NonNull
  public final ViewPager leaderPager;

  @NonNull
  public final LinearLayout lnrBottomNudge;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMatches;

  @NonNull
  public final Spinner spinnerFilter;

  @NonNull
  public final Spinner spinnerFilterTeam;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvBottomNudgeMessage;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtFielder1;

  @NonNull
  public final TextView txtFielder2;

  /**
   * Typed as a binding rather than a view because bind wraps the found view with
   * RawStripWithActionBinding.bind.
   */
  @NonNull
  public final RawStripWithActionBinding viewActionStrip;

  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Assigns each argument unchecked; bind is the path that guarantees all views are present and
   * come from one tree.
   */
  public FragmentMatchesBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddTeam,
      @NonNull Button btnDone, @NonNull CardView cardTop, @NonNull FrameLayout layContainer,
      @NonNull ViewPager leaderPager, @NonNull LinearLayout lnrBottomNudge,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvMatches,
      @NonNull Spinner spinnerFilter, @NonNull Spinner spinnerFilterTeam,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvBottomNudgeMessage,
      @NonNull TextView txtError, @NonNull TextView txtFielder1, @NonNull TextView txtFielder2,
      @NonNull RawStripWithActionBinding viewActionStrip,
      @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.btnAddTeam = btnAddTeam;
    this.btnDone = btnDone;
    this.cardTop = cardTop;
    this.layContainer = layContainer;
    this.leaderPager = leaderPager;
    this.lnrBottomNudge = lnrBottomNudge;
    this.progressBar = progressBar;
    this.rvMatches = rvMatches;
    this.spinnerFilter = spinnerFilter;
    this.spinnerFilterTeam = spinnerFilterTeam;
    this.swipeLayout = swipeLayout;
    this.tvBottomNudgeMessage = tvBottomNudgeMessage;
    this.txtError = txtError;
    this.txtFielder1 = txtFielder1;
    this.txtFielder2 = txtFielder2;
    this.viewActionStrip = viewActionStrip;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static FragmentMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself, while passing parent still
    // lets the inflater give the root layout params for that parent.
    View root = inflater.inflate(R.layout.fragment_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing id, and ClassCastException when rootView is
   * not a LinearLayout.
   */
  @NonNull
  public static FragmentMatchesBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the block, so the throw below reports the exact
    // view that failed.
    int id;
    // Any null lookup breaks here and skips the return. For example, if the first fourteen views
    // are found but txt_fielder2 is not, id still equals R.id.txt_fielder2 and the error names it.
    missingId: {
      id = R.id.btnAddTeam;
      Button btnAddTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTeam == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The layout ids mix styles, such as card_top and txt_fielder1 against camel-case fields;
      // the lookup must match the id string in the layout.
      id = R.id.card_top;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.layContainer;
      FrameLayout layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      id = R.id.leaderPager;
      ViewPager leaderPager = ViewBindings.findChildViewById(rootView, id);
      if (leaderPager == null) {
        break missingId;
      }

      id = R.id.lnrBottomNudge;
      LinearLayout lnrBottomNudge = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottomNudge == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMatches;
      RecyclerView rvMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvMatches == null) {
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

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvBottomNudgeMessage;
      TextView tvBottomNudgeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomNudgeMessage == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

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

      id = R.id.viewActionStrip;
      View viewActionStrip = ViewBindings.findChildViewById(rootView, id);
      if (viewActionStrip == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the sub-binding never gets null.
      RawStripWithActionBinding binding_viewActionStrip = RawStripWithActionBinding.bind(viewActionStrip);

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Same ordering as the action strip: the empty-state view is checked before
      // RawEmptyViewActionBinding.bind wraps it.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // The cast is valid only if the layout's root element is a LinearLayout.
      return new FragmentMatchesBinding((LinearLayout) rootView, btnAddTeam, btnDone, cardTop,
          layContainer, leaderPager, lnrBottomNudge, progressBar, rvMatches, spinnerFilter,
          spinnerFilterTeam, swipeLayout, tvBottomNudgeMessage, txtError, txtFielder1, txtFielder2,
          binding_viewActionStrip, binding_viewEmpty);
    }
    // getResourceName gives the package:type/name form of the id, so the message shows which
    // layout view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
