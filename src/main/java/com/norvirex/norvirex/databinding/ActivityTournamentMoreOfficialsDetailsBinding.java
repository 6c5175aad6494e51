/*
 * Binds activity_tournament_more_officials_details, whose root is a NestedScrollView, to typed
 * fields. These cover its continue and skip buttons, a checkbox, three ChipCloud groups, edtMobile
 * with its TextInputLayout, two RecyclerViews and a note TextView. The inflate overloads inflate
 * the layout and defer to bind. bind resolves the eleven children in declaration order and returns
 * a binding only when every one exists, otherwise throwing with the resource name of the first
 * missing id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_tournament_more_officials_details. */
public final class ActivityTournamentMoreOfficialsDetailsBinding implements ViewBinding {
  /**
   * The scroll container itself; bind receives it and casts it, so this is the same view instance
   * passed in.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final CheckBox cbSameRange;

  @NonNull
  public final ChipCloud chipCloudContacts;

  @NonNull
  public final ChipCloud chipCloudDays;

  @NonNull
  public final ChipCloud chipCloudMatches;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final TextInputLayout ilMobile;

  @NonNull
  public final RecyclerView recyclerBudget;

  @NonNull
  public final RecyclerView recyclerViewOfficialType;

  @NonNull
  public final TextView tvNote;

  /**
   * Private, reached only from bind after all eleven lookups succeed, so no field is ever null.
   */
  private ActivityTournamentMoreOfficialsDetailsBinding(@NonNull NestedScrollView rootView, @NonNull Button btnContinue, @NonNull Button btnSkip, @NonNull CheckBox cbSameRange, @NonNull ChipCloud chipCloudContacts, @NonNull ChipCloud chipCloudDays, @NonNull ChipCloud chipCloudMatches, @NonNull EditText edtMobile, @NonNull TextInputLayout ilMobile, @NonNull RecyclerView recyclerBudget, @NonNull RecyclerView recyclerViewOfficialType, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.cbSameRange = cbSameRange;
    this.chipCloudContacts = chipCloudContacts;
    this.chipCloudDays = chipCloudDays;
    this.chipCloudMatches = chipCloudMatches;
    this.edtMobile = edtMobile;
    this.ilMobile = ilMobile;
    this.recyclerBudget = recyclerBudget;
    this.recyclerViewOfficialType = recyclerViewOfficialType;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTournamentMoreOfficialsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root's layout_ attributes have no parent to be resolved
    // against during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTournamentMoreOfficialsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the NestedScrollView root, which bind
    // needs; with true it would return parent.
    View root = inflater.inflate(R.layout.activity_tournament_more_officials_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTournamentMoreOfficialsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still holding its value, skipping the later
    // lookups and the return.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.cbSameRange;
      CheckBox cbSameRange = ViewBindings.findChildViewById(rootView, id);
      if (cbSameRange == null) {
        break missingId;
      }

      id = R.id.chipCloudContacts;
      ChipCloud chipCloudContacts = ViewBindings.findChildViewById(rootView, id);
      if (chipCloudContacts == null) {
        break missingId;
      }

      id = R.id.chipCloudDays;
      ChipCloud chipCloudDays = ViewBindings.findChildViewById(rootView, id);
      if (chipCloudDays == null) {
        break missingId;
      }

      id = R.id.chipCloudMatches;
      ChipCloud chipCloudMatches = ViewBindings.findChildViewById(rootView, id);
      if (chipCloudMatches == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.ilMobile;
      // TextInputLayout and EditText are looked up separately by their own ids, so the layout must
      // carry both ids.
      TextInputLayout ilMobile = ViewBindings.findChildViewById(rootView, id);
      if (ilMobile == null) {
        break missingId;
      }

      id = R.id.recyclerBudget;
      RecyclerView recyclerBudget = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBudget == null) {
        break missingId;
      }

      id = R.id.recyclerViewOfficialType;
      RecyclerView recyclerViewOfficialType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOfficialType == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }
      // The cast requires rootView to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityTournamentMoreOfficialsDetailsBinding((NestedScrollView) rootView, btnContinue, btnSkip, cbSameRange, chipCloudContacts, chipCloudDays, chipCloudMatches, edtMobile, ilMobile, recyclerBudget, recyclerViewOfficialType, tvNote);
    }
    // For example, a layout without tvNote fails only at the last check, and the message ends with
    // id/tvNote.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException before any binding is created, so there is no partial binding
    // to clean up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
