/*
 * Inflates or wraps the fragment_select_player layout and exposes its views, including nested
 * bindings for the search box and the empty state. inflate creates the tree and hands it to bind.
 * bind looks up fifteen child ids in order and throws on the first one missing, so an object it
 * returns has every field set. The constructor is public, so a caller can also build one directly
 * from views it already holds.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_select_player. */
public final class FragmentSelectPlayerBinding implements ViewBinding {
  /**
   * Root of the tree and the value of getRoot; bind stores the same object in rltMain as well.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnScanCode;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgToolBack;

  @NonNull
  public final LinearLayout laySearch;

  @NonNull
  public final RelativeLayout layoutTeamData;

  /**
   * Typed only as View, so nothing beyond the View methods is available on it without a cast.
   */
  @NonNull
  public final View lnrDivider;

  @NonNull
  public final LinearLayout lnrScanTeam;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Never looked up by id: bind passes the root itself here, so rltMain and rootView refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rltMain;

  @NonNull
  public final RecyclerView rvTeams;

  /**
   * Wrapper over the included search layout; its inner views are reached through this object
   * rather than as fields of this class.
   */
  @NonNull
  public final RawSearchViewBinding searchView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSelectTeamNote;

  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  public FragmentSelectPlayerBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone, @NonNull Button btnScanCode, @NonNull CardView card, @NonNull ImageView imgToolBack, @NonNull LinearLayout laySearch, @NonNull RelativeLayout layoutTeamData, @NonNull View lnrDivider, @NonNull LinearLayout lnrScanTeam, @NonNull ProgressBar progressBar, @NonNull LinearLayout rltMain, @NonNull RecyclerView rvTeams, @NonNull RawSearchViewBinding searchView, @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvNote, @NonNull TextView tvSelectTeamNote, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnScanCode = btnScanCode;
    this.card = card;
    this.imgToolBack = imgToolBack;
    this.laySearch = laySearch;
    this.layoutTeamData = layoutTeamData;
    this.lnrDivider = lnrDivider;
    this.lnrScanTeam = lnrScanTeam;
    this.progressBar = progressBar;
    this.rltMain = rltMain;
    this.rvTeams = rvTeams;
    this.searchView = searchView;
    this.swipeLayout = swipeLayout;
    this.tvNote = tvNote;
    this.tvSelectTeamNote = tvSelectTeamNote;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and is told not to attach; the view is
    // added below when asked, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_select_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and lands on the throw, with id still naming the failed lookup;
    // if rvTeams and tvNote were both absent, the message names rvTeams, the earlier of the two.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnScanCode;
      Button btnScanCode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanCode == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.imgToolBack;
      ImageView imgToolBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolBack == null) {
        break missingId;
      }

      id = R.id.laySearch;
      LinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.layoutTeamData;
      RelativeLayout layoutTeamData = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamData == null) {
        break missingId;
      }

      id = R.id.lnrDivider;
      View lnrDivider = ViewBindings.findChildViewById(rootView, id);
      if (lnrDivider == null) {
        break missingId;
      }

      id = R.id.lnrScanTeam;
      LinearLayout lnrScanTeam = ViewBindings.findChildViewById(rootView, id);
      if (lnrScanTeam == null) {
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

      id = R.id.searchView;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root view is found, so its own bind step runs
      // before swipeLayout and the later ids are looked up.
      RawSearchViewBinding binding_searchView = RawSearchViewBinding.bind(searchView);

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvSelectTeamNote;
      TextView tvSelectTeamNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTeamNote == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // The root is cast twice, once for rootView and once for rltMain; a root that is not a
      // LinearLayout throws ClassCastException here, after all lookups have passed.
      return new FragmentSelectPlayerBinding((LinearLayout) rootView, btnDone, btnScanCode, card, imgToolBack, laySearch, layoutTeamData, lnrDivider, lnrScanTeam, progressBar, (LinearLayout) rootView, rvTeams, binding_searchView, swipeLayout, tvNote, tvSelectTeamNote, binding_viewEmpty);
    }
    // Resolves the id of the first missing view to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
