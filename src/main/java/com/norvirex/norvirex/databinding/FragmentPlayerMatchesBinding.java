/*
 * Holds typed references to every required view of the player matches fragment layout, so callers
 * use fields instead of repeated id lookups. A caller gets an instance through inflate, which
 * builds the layout and passes the new root to bind, or calls bind directly on a tree that is
 * already inflated. bind resolves each id in turn and either returns a fully populated instance or
 * throws, naming the first id it could not find. The included empty-state layout is wrapped in its
 * own RawEmptyViewActionBinding rather than exposed as a raw view.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentPlayerMatchesBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to LinearLayout, so a layout whose root
   * is another type fails there with ClassCastException.
   */
  public final LinearLayout rootView;

  public final Button btnAddTeam;

  public final Button btnCancel;

  public final Button btnDone;

  public final TextView btnTDRInquiry;

  public final CardView cardPromotionalBanner;

  public final CardView cardTop;

  public final EditText edtToolSearch;

  public final AppCompatImageView imgPromotionalBanner;

  public final AppCompatImageView imgTDRInquiryIcon;

  public final AppCompatImageView imgToolBack;

  public final AppCompatImageView imgToolCross;

  public final LinearLayout layBottom;

  public final ViewPager leaderPager;

  public final LinearLayout lnrTDRInquiry;

  public final ProgressBar progressBar;

  public final RecyclerView rvMatches;

  public final Spinner spinnerFilter;

  public final Spinner spinnerFilterTeam;

  public final SwipeRefreshLayout swipeLayout;

  public final TextView tvChangeLocation;

  public final TextView tvPostLocation;

  public final TextView tvTDRInquiryTitle;

  public final TextView txtError;

  public final TextView txtFielder1;

  public final TextView txtFielder2;

  /**
   * Nested binding for the included empty-state layout; its views are reached through this object,
   * not through fields here.
   */
  public final RawEmptyViewActionBinding viewEmpty;

  public final LinearLayout viewLocation;

  public final CardView viewSearch;

  /**
   * Stores each reference as given, with no null checks. Only bind guarantees that every argument
   * is non-null, so any other caller must supply complete views itself.
   */
  public FragmentPlayerMatchesBinding(LinearLayout rootView, Button btnAddTeam, Button btnCancel,
      Button btnDone, TextView btnTDRInquiry, CardView cardPromotionalBanner, CardView cardTop,
      EditText edtToolSearch, AppCompatImageView imgPromotionalBanner,
      AppCompatImageView imgTDRInquiryIcon, AppCompatImageView imgToolBack,
      AppCompatImageView imgToolCross, LinearLayout layBottom, ViewPager leaderPager,
      LinearLayout lnrTDRInquiry, ProgressBar progressBar, RecyclerView rvMatches,
      Spinner spinnerFilter, Spinner spinnerFilterTeam, SwipeRefreshLayout swipeLayout,
      TextView tvChangeLocation, TextView tvPostLocation, TextView tvTDRInquiryTitle,
      TextView txtError, TextView txtFielder1, TextView txtFielder2, RawEmptyViewActionBinding viewEmpty,
      LinearLayout viewLocation, CardView viewSearch) {
    this.rootView = rootView;
    this.btnAddTeam = btnAddTeam;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.btnTDRInquiry = btnTDRInquiry;
    this.cardPromotionalBanner = cardPromotionalBanner;
    this.cardTop = cardTop;
    this.edtToolSearch = edtToolSearch;
    this.imgPromotionalBanner = imgPromotionalBanner;
    this.imgTDRInquiryIcon = imgTDRInquiryIcon;
    this.imgToolBack = imgToolBack;
    this.imgToolCross = imgToolCross;
    this.layBottom = layBottom;
    this.leaderPager = leaderPager;
    this.lnrTDRInquiry = lnrTDRInquiry;
    this.progressBar = progressBar;
    this.rvMatches = rvMatches;
    this.spinnerFilter = spinnerFilter;
    this.spinnerFilterTeam = spinnerFilterTeam;
    this.swipeLayout = swipeLayout;
    this.tvChangeLocation = tvChangeLocation;
    this.tvPostLocation = tvPostLocation;
    this.tvTDRInquiryTitle = tvTDRInquiryTitle;
    this.txtError = txtError;
    this.txtFielder1 = txtFielder1;
    this.txtFielder2 = txtFielder2;
    this.viewEmpty = viewEmpty;
    this.viewLocation = viewLocation;
    this.viewSearch = viewSearch;
  }

  /**
   * Satisfies ViewBinding by returning the same LinearLayout that bind received, typed narrowly so
   * callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree. No parent is supplied, so the inflated root gets no layout
   * params from a container and is not added to any view.
   */
  public static FragmentPlayerMatchesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and adds the root by hand afterwards, so bind receives the
   * layout root itself rather than the parent the inflater would return when attaching. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  public static FragmentPlayerMatchesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent still matters here: the inflater uses it to build layout params for the
    // root, even though it does not attach the root.
    View root = inflater.inflate(R.layout.fragment_player_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child by id in a fixed order and builds the binding only when all are
   * found. Any missing id aborts the lookup and becomes a NullPointerException.
   */
  public static FragmentPlayerMatchesBinding bind(View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. Each step assigns it before searching.
    int id;
    // Labeled block that serves as a single exit for failures: every null check breaks out of it,
    // skips construction and lands on the throw below. Lookups stop at the first missing view, so
    // later ids are never checked. For example, if btnCancel is absent, the message names
    // btnCancel even if viewSearch is also absent.
    missingId: {
      id = R.id.btnAddTeam;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches.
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

      id = R.id.btnTDRInquiry;
      TextView btnTDRInquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnTDRInquiry == null) {
        break missingId;
      }

      id = R.id.cardPromotionalBanner;
      CardView cardPromotionalBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardPromotionalBanner == null) {
        break missingId;
      }

      // The resource is card_top while the field is cardTop; renaming either side means updating
      // this lookup.
      id = R.id.card_top;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.edtToolSearch;
      EditText edtToolSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtToolSearch == null) {
        break missingId;
      }

      id = R.id.imgPromotionalBanner;
      AppCompatImageView imgPromotionalBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgPromotionalBanner == null) {
        break missingId;
      }

      id = R.id.imgTDRInquiryIcon;
      AppCompatImageView imgTDRInquiryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTDRInquiryIcon == null) {
        break missingId;
      }

      id = R.id.imgToolBack;
      AppCompatImageView imgToolBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolBack == null) {
        break missingId;
      }

      id = R.id.imgToolCross;
      AppCompatImageView imgToolCross = ViewBindings.findChildViewById(rootView, id);
      if (imgToolCross == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.leaderPager;
      ViewPager leaderPager = ViewBindings.findChildViewById(rootView, id);
      if (leaderPager == null) {
        break missingId;
      }

      id = R.id.lnrTDRInquiry;
      LinearLayout lnrTDRInquiry = ViewBindings.findChildViewById(rootView, id);
      if (lnrTDRInquiry == null) {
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

      id = R.id.tvChangeLocation;
      TextView tvChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLocation == null) {
        break missingId;
      }

      id = R.id.tvPostLocation;
      TextView tvPostLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPostLocation == null) {
        break missingId;
      }

      id = R.id.tvTDRInquiryTitle;
      TextView tvTDRInquiryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTDRInquiryTitle == null) {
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

      id = R.id.viewEmpty;
      // Found as a plain View because it is the root of an included layout; the nested binding
      // resolves its children next.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Hands the lookups inside the included layout to RawEmptyViewActionBinding.bind. This runs
      // before viewLocation and viewSearch are looked up.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewLocation;
      LinearLayout viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      CardView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so all fields of the new instance
      // are set.
      return new FragmentPlayerMatchesBinding((LinearLayout) rootView, btnAddTeam, btnCancel,
          btnDone, btnTDRInquiry, cardPromotionalBanner, cardTop, edtToolSearch,
          imgPromotionalBanner, imgTDRInquiryIcon, imgToolBack, imgToolCross, layBottom,
          leaderPager, lnrTDRInquiry, progressBar, rvMatches, spinnerFilter, spinnerFilterTeam,
          swipeLayout, tvChangeLocation, tvPostLocation, tvTDRInquiryTitle, txtError, txtFielder1,
          txtFielder2, binding_viewEmpty, viewLocation, viewSearch);
    }
    // getResourceName turns the failing numeric id into its full resource name so the message is
    // readable, for example package:id/btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that a layout lacking a required view fails at bind time
    // rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
