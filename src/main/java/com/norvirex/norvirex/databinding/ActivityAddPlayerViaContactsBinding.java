/*
 * Binds activity_add_player_via_contacts, a RelativeLayout screen with a search bar, a contact
 * list, a progress bar and two included sub-layouts. bind resolves each child by ID in a fixed
 * order. The layoutNoInternet and viewEmpty children are further wrapped by their own binding
 * classes and exposed as nested bindings. A missing ID aborts with a NullPointerException that
 * names it, and the finished object only holds the references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_add_player_via_contacts. */
public final class ActivityAddPlayerViaContactsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAddPlayer;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgCross;

  /**
   * Nested binding made from the layoutNoInternet child by RawNoInternetConnectionBinding.bind;
   * its own views are reached through it.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewContacts;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final TextView tvSelectedContact;

  /**
   * Nested binding made from the viewEmpty child by RawEmptyViewActionBinding.bind, created as the
   * final step of bind.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Public, so callers may build a binding from views and nested bindings they supply, skipping
   * every lookup and check in bind.
   */
  public ActivityAddPlayerViaContactsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddPlayer, @NonNull EditText edtSearch, @NonNull ImageView imgCross, @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull LinearLayout mainLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewContacts, @NonNull LinearLayout searchBar, @NonNull TextView tvSelectedContact, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.btnAddPlayer = btnAddPlayer;
    this.edtSearch = edtSearch;
    this.imgCross = imgCross;
    this.layoutNoInternet = layoutNoInternet;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.recyclerViewContacts = recyclerViewContacts;
    this.searchBar = searchBar;
    this.tvSelectedContact = tvSelectedContact;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPlayerViaContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPlayerViaContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout params; with attachToParent
    // true the root is added to parent below, which then must not be null.
    View root = inflater.inflate(R.layout.activity_add_player_via_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPlayerViaContactsBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as the single failure exit: a null lookup breaks out with id still set
    // to the missing view, and success returns from inside.
    missingId: {
      id = R.id.btnAddPlayer;
      Button btnAddPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlayer == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgCross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The nested bind runs straight after its null check in the middle of the sequence, so an
      // exception inside it propagates before mainLayout and the later views are looked up.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewContacts;
      RecyclerView recyclerViewContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContacts == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tvSelectedContact;
      TextView tvSelectedContact = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedContact == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // Built only after both nested bindings exist; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityAddPlayerViaContactsBinding((RelativeLayout) rootView, btnAddPlayer, edtSearch, imgCross, binding_layoutNoInternet, mainLayout, progressBar, recyclerViewContacts, searchBar, tvSelectedContact, binding_viewEmpty);
    }
    // For example, if progressBar is missing, id is R.id.progressBar at the break; the
    // layoutNoInternet nested binding has already been built by then, but viewEmpty has not been
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
