/*
 * Binds the fragment_my_match layout, whose root is a LinearLayout, to typed references for five
 * buttons, two lists, a progress bar, a swipe-refresh container, two text views, two inner
 * layouts, a plain view and two nested bindings. The private constructor leaves bind as the only
 * way to get an instance, whether called directly or through the inflate overloads. bind resolves
 * sixteen ids in field order and throws a NullPointerException naming the first id it cannot find.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_my_match. */
public final class FragmentMyMatchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Button is the com.norvirex.android.view class, not android.widget.Button; bind assigns each
   * lookup to its declared type, so a view of another class under one of these ids throws
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnAddOrSearch;

  @NonNull
  public final Button btnAddTeam;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout layoutEmptyView;

  @NonNull
  public final LinearLayout layoutTeamData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTeams;

  @NonNull
  public final RecyclerView rvTeamsSearch;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMsgEmpty;

  /**
   * viewEmpty and viewSearch hold nested bindings, built by passing each found container to
   * RawEmptyViewActionBinding.bind and IncludeToolbarSearchBinding.bind, so the views inside those
   * includes are reached through these objects.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final IncludeToolbarSearchBinding viewSearch;

  /**
   * Kept as a plain View: bind only checks that the id exists and applies no narrower cast.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private, so the only way to get an instance is bind, which calls this after every lookup has
   * returned non-null.
   */
  private FragmentMyMatchBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd, @NonNull Button btnAddOrSearch, @NonNull Button btnAddTeam, @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull LinearLayout layoutEmptyView, @NonNull LinearLayout layoutTeamData, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvTeams, @NonNull RecyclerView rvTeamsSearch, @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvError, @NonNull TextView tvMsgEmpty, @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull IncludeToolbarSearchBinding viewSearch, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAddOrSearch = btnAddOrSearch;
    this.btnAddTeam = btnAddTeam;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutTeamData = layoutTeamData;
    this.progressBar = progressBar;
    this.rvTeams = rvTeams;
    this.rvTeamsSearch = rvTeamsSearch;
    this.swipeLayout = swipeLayout;
    this.tvError = tvError;
    this.tvMsgEmpty = tvMsgEmpty;
    this.viewEmpty = viewEmpty;
    this.viewSearch = viewSearch;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_match, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added with parent.addView;
    // bind then runs on the already attached root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMatchBinding bind(@NonNull View rootView) {
    // id holds the most recently requested id, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnAddOrSearch;
      Button btnAddOrSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOrSearch == null) {
        break missingId;
      }

      id = R.id.btnAddTeam;
      Button btnAddTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTeam == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layoutEmptyView;
      LinearLayout layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.layoutTeamData;
      LinearLayout layoutTeamData = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvTeams;
      RecyclerView rvTeams = ViewBindings.findChildViewById(rootView, id);
      if (rvTeams == null) {
        break missingId;
      }

      id = R.id.rvTeamsSearch;
      RecyclerView rvTeamsSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamsSearch == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvMsgEmpty;
      TextView tvMsgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgEmpty == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its container is found, before the remaining ids are
      // checked.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewSearch;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      IncludeToolbarSearchBinding binding_viewSearch = IncludeToolbarSearchBinding.bind(viewSearch);

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after all sixteen lookups succeed, so a root of
      // another class throws ClassCastException here even when every child exists.
      return new FragmentMyMatchBinding((LinearLayout) rootView, btnAdd, btnAddOrSearch, btnAddTeam, btnCancel, btnDone, layoutEmptyView, layoutTeamData, progressBar, rvTeams, rvTeamsSearch, swipeLayout, tvError, tvMsgEmpty, binding_viewEmpty, binding_viewSearch, viewTop);
    }
    // Example: with R.id.tvError absent, the eleven lookups before it succeed, id still holds
    // R.id.tvError, and the message appends the resource name getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
