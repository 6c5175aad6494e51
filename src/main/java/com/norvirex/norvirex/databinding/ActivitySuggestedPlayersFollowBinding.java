/*
 * Gives the suggested-players screen typed access to its views. inflate expands
 * activity_suggested_players_follow and hands the root to bind, which looks up each required child
 * by ID in a fixed order and passes them all to the private constructor. The binding keeps only
 * these final references and shares no other state. If any listed ID cannot be found, bind throws
 * a NullPointerException naming the first one missing, so a caller never receives a partly filled
 * binding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so one
 * binding points at one view tree for its whole life.
 */
public final class ActivitySuggestedPlayersFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgToolCross;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout lnrData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleNews;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvNote;

  /**
   * Holds the binding of an included layout rather than its bare root view, so callers reach that
   * layout's own children through it.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final LinearLayout viewSearch;

  private ActivitySuggestedPlayersFollowBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext,
      @NonNull Button btnSkip,
      @NonNull EditText edtSearch,
      @NonNull ImageView imgToolCross,
      @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout lnrData,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycleNews,
      @NonNull RecyclerView rvSearchResult,
      @NonNull TextView tvNote,
      @NonNull RawEmptyViewActionBinding viewEmpty,
      @NonNull LinearLayout viewSearch) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.edtSearch = edtSearch;
    this.imgToolCross = imgToolCross;
    this.layoutBottom = layoutBottom;
    this.lnrData = lnrData;
    this.progressBar = progressBar;
    this.recycleNews = recycleNews;
    this.rvSearchResult = rvSearchResult;
    this.tvNote = tvNote;
    this.viewEmpty = viewEmpty;
    this.viewSearch = viewSearch;
  }

  /**
   * Returns the same LinearLayout that bind was given, which is the view every other field was
   * found beneath.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout params declared on the layout's root are not resolved against
   * any container, and nothing is attached.
   */
  @NonNull
  public static ActivitySuggestedPlayersFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestedPlayersFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type
    // without attaching. The attach is done separately by addView, so when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_suggested_players_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestedPlayersFollowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Lookups run in the order listed. The first null breaks out of this block, so the constructor
    // call is skipped and nothing partial is returned.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgToolCross;
      ImageView imgToolCross = ViewBindings.findChildViewById(rootView, id);
      if (imgToolCross == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.lnrData;
      LinearLayout lnrData = ViewBindings.findChildViewById(rootView, id);
      if (lnrData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleNews;
      RecyclerView recycleNews = ViewBindings.findChildViewById(rootView, id);
      if (recycleNews == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Fetched as a plain View because only its nested binding is stored. That binding is built
      // only after the null check, so it never receives null.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewSearch;
      LinearLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the root to be a
      // LinearLayout; any other root type throws ClassCastException here.
      return new ActivitySuggestedPlayersFollowBinding((LinearLayout) rootView, btnNext, btnSkip, edtSearch, imgToolCross, layoutBottom, lnrData, progressBar, recycleNews, rvSearchResult, tvNote, binding_viewEmpty, viewSearch);
    }
    // Turns the numeric ID into its package:type/entry resource name. For example, a missing
    // tvNote leaves id at R.id.tvNote, and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
