/*
 * Binds the go_pro_plans_bottom_sheet_dialog layout to six typed view fields: an upgrade
 * container, a plans RecyclerView and four text views. Each inflate call builds the tree and
 * passes its root to bind. bind is the only path to an instance, because the constructor is
 * private. It checks the six views in a fixed order and returns a binding only when all of them
 * exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Holds the views of go_pro_plans_bottom_sheet_dialog: the Pro plans sheet (the plans to pick from, the upgrade offer, done). */
public final class GoProPlansBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrUpgradeUI;

  @NonNull
  public final RecyclerView recyclerViewPlans;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvUpgradeDescription;

  @NonNull
  public final TextView tvUpgradeNote;

  @NonNull
  public final TextView tvUpgradeTitle;

  private GoProPlansBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnrUpgradeUI, @NonNull RecyclerView recyclerViewPlans, @NonNull TextView tvDone, @NonNull TextView tvUpgradeDescription, @NonNull TextView tvUpgradeNote, @NonNull TextView tvUpgradeTitle) {
    this.rootView = rootView;
    this.lnrUpgradeUI = lnrUpgradeUI;
    this.recyclerViewPlans = recyclerViewPlans;
    this.tvDone = tvDone;
    this.tvUpgradeDescription = tvUpgradeDescription;
    this.tvUpgradeNote = tvUpgradeNote;
    this.tvUpgradeTitle = tvUpgradeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoProPlansBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoProPlansBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent
    // without adding it. The addView call below then attaches it only on request, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.go_pro_plans_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoProPlansBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups from lnrUpgradeUI down to tvUpgradeTitle. The first null
    // breaks out past the return to the throw below. If both tvDone and tvUpgradeNote were
    // missing, tvDone is reported because it is checked first.
    missingId: {
      id = R.id.lnrUpgradeUI;
      LinearLayout lnrUpgradeUI = ViewBindings.findChildViewById(rootView, id);
      if (lnrUpgradeUI == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlans;
      RecyclerView recyclerViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlans == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvUpgradeDescription;
      TextView tvUpgradeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeDescription == null) {
        break missingId;
      }

      id = R.id.tvUpgradeNote;
      TextView tvUpgradeNote = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeNote == null) {
        break missingId;
      }

      id = R.id.tvUpgradeTitle;
      TextView tvUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTitle == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned views. The cast also requires the
      // inflated root to be a LinearLayout.
      return new GoProPlansBottomSheetDialogBinding((LinearLayout) rootView, lnrUpgradeUI, recyclerViewPlans, tvDone, tvUpgradeDescription, tvUpgradeNote, tvUpgradeTitle);
    }
    // id still holds the failed lookup's id, so getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
