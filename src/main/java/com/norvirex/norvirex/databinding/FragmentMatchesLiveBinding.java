/*
 * Binds the fragment_matches_live layout to typed, final view references, so callers need no
 * per-view lookups. inflate builds the view tree from that layout and hands it to bind. bind finds
 * every required child by id, wraps the two included layouts in their own binding objects, and
 * passes everything to the constructor. The first child that cannot be found stops binding with a
 * NullPointerException naming its resource, so an instance exists only when every field is filled.
 * getRoot returns the RelativeLayout at the top of the tree, which is also the object held in
 * layRoot.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds one public final reference per required view (27 in all). They are set once in the
 * constructor and never reassigned, so a binding stays tied to the tree it was built from.
 */
public final class FragmentMatchesLiveBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts it to RelativeLayout, so a layout whose root has
   * another type fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAddPlayer;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgToolBack;

  @NonNull
  public final ImageView imgToolCross;

  @NonNull
  public final FrameLayout layContainer;

  /**
   * Same object as rootView. bind takes it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout layRoot;

  @NonNull
  public final LinearLayout laySearch;

  @NonNull
  public final LinearLayout laySquadBanner;

  /**
   * A binding for an included layout, not a plain view. bind builds it from the child found under
   * R.id.layoutGuestUser.
   */
  @NonNull
  public final RawGuestUserBinding layoutGuestUser;

  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final LinearLayout lnrTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMatches;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvChangeLocation;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPostLocation;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSquadBanner;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtTourTitle;

  /**
   * Like layoutGuestUser, this is a nested binding, built from the child with id viewEmpty.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final LinearLayout viewLocation;

  @NonNull
  public final CardView viewSearch;

  /**
   * Stores each argument unchanged and checks none of them. The non-null guarantee comes from
   * bind, which calls this only after every lookup has succeeded.
   */
  public FragmentMatchesLiveBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddPlayer,
      @NonNull TextView btnContact, @NonNull EditText edtSearch, @NonNull ImageView imgToolBack,
      @NonNull ImageView imgToolCross, @NonNull FrameLayout layContainer,
      @NonNull RelativeLayout layRoot, @NonNull LinearLayout laySearch,
      @NonNull LinearLayout laySquadBanner, @NonNull RawGuestUserBinding layoutGuestUser,
      @NonNull LinearLayout lnrBtm, @NonNull LinearLayout lnrTop, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvMatches, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvChangeLocation, @NonNull TextView tvCount, @NonNull TextView tvNote,
      @NonNull TextView tvPostLocation, @NonNull TextView tvSort, @NonNull TextView tvSquadBanner,
      @NonNull TextView txtError, @NonNull TextView txtTourTitle,
      @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull LinearLayout viewLocation,
      @NonNull CardView viewSearch) {
    this.rootView = rootView;
    this.btnAddPlayer = btnAddPlayer;
    this.btnContact = btnContact;
    this.edtSearch = edtSearch;
    this.imgToolBack = imgToolBack;
    this.imgToolCross = imgToolCross;
    this.layContainer = layContainer;
    this.layRoot = layRoot;
    this.laySearch = laySearch;
    this.laySquadBanner = laySquadBanner;
    this.layoutGuestUser = layoutGuestUser;
    this.lnrBtm = lnrBtm;
    this.lnrTop = lnrTop;
    this.progressBar = progressBar;
    this.rvMatches = rvMatches;
    this.swipeLayout = swipeLayout;
    this.tvChangeLocation = tvChangeLocation;
    this.tvCount = tvCount;
    this.tvNote = tvNote;
    this.tvPostLocation = tvPostLocation;
    this.tvSort = tvSort;
    this.tvSquadBanner = tvSquadBanner;
    this.txtError = txtError;
    this.txtTourTitle = txtTourTitle;
    this.viewEmpty = viewEmpty;
    this.viewLocation = viewLocation;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchesLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root itself rather than the parent, while
    // parent still supplies layout params. bind therefore always receives the layout's own root,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_matches_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchesLiveBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, reported by the exception below.
    int id;
    // Every step writes its id before searching, so on a break id holds the first view that was
    // not found. If several are missing, only the earliest in this order is reported: with both
    // btnAddPlayer and tvSort absent, the message names btnAddPlayer.
    missingId: {
      id = R.id.btnAddPlayer;
      // findChildViewById searches the root's children and their subtrees, not the root itself. It
      // returns null when no view has the id; a view found with the id but of another type fails
      // with a ClassCastException instead.
      Button btnAddPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlayer == null) {
        break missingId;
      }

      id = R.id.btn_contact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgToolBack;
      ImageView imgToolBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolBack == null) {
        break missingId;
      }

      id = R.id.imgToolCross;
      ImageView imgToolCross = ViewBindings.findChildViewById(rootView, id);
      if (imgToolCross == null) {
        break missingId;
      }

      id = R.id.layContainer;
      FrameLayout layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      // No lookup here, because the root itself fills this role and findChildViewById would not
      // match it. The six lookups above have already run before this cast.
      RelativeLayout layRoot = (RelativeLayout) rootView;

      id = R.id.laySearch;
      LinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.laySquadBanner;
      LinearLayout laySquadBanner = ViewBindings.findChildViewById(rootView, id);
      if (laySquadBanner == null) {
        break missingId;
      }

      id = R.id.layoutGuestUser;
      // Kept only as a plain View, since only the nested binding is stored. Anything thrown by the
      // nested bind passes through uncaught.
      View layoutGuestUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestUser == null) {
        break missingId;
      }
      RawGuestUserBinding binding_layoutGuestUser = RawGuestUserBinding.bind(layoutGuestUser);

      id = R.id.lnr_btm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.lnrTop;
      LinearLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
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

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPostLocation;
      TextView tvPostLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPostLocation == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvSquadBanner;
      TextView tvSquadBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadBanner == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_tour_title;
      TextView txtTourTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTourTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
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

      // Reached only when all 25 lookups returned non-null. The root is cast again for the
      // rootView parameter, so rootView and layRoot end up as one object.
      return new FragmentMatchesLiveBinding((RelativeLayout) rootView, btnAddPlayer, btnContact,
          edtSearch, imgToolBack, imgToolCross, layContainer, layRoot, laySearch, laySquadBanner,
          binding_layoutGuestUser, lnrBtm, lnrTop, progressBar, rvMatches, swipeLayout,
          tvChangeLocation, tvCount, tvNote, tvPostLocation, tvSort, tvSquadBanner, txtError,
          txtTourTitle, binding_viewEmpty, viewLocation, viewSearch);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of both inflate and bind receive this exception directly; nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
