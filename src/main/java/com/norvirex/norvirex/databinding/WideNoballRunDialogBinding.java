/*
 * Holds typed references to the views with ids in the wide_noball_run_dialog layout, so callers
 * reach them without repeated lookups. inflate builds the tree from that layout and passes its
 * root to bind. bind looks up each of the eighteen children by id and builds the binding only when
 * every one is found; otherwise it throws, naming the first id it could not find. The fields are
 * final, so a binding stays tied to the one tree it was built from.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class WideNoballRunDialogBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it receives, so the layout's root must be a LinearLayout
   * or bind fails with a ClassCastException; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CheckBox cbBoundary;

  @NonNull
  public final RadioButton cbBye;

  @NonNull
  public final RadioButton cbFromBat;

  @NonNull
  public final RadioButton cbLegBye;

  @NonNull
  public final EditText etRun;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * Typed as RadioGroup, so callers can read the checked button with getCheckedRadioButtonId or
   * clear it with clearCheck.
   */
  @NonNull
  public final RadioGroup layBye;

  @NonNull
  public final LinearLayout layMore;

  /**
   * The binding only finds this list; it shows nothing until the caller gives it a layout manager
   * and an adapter.
   */
  @NonNull
  public final RecyclerView recyclerviewRuns;

  @NonNull
  public final TextView tvChangeKeeper;

  @NonNull
  public final TextView tvKeeperName;

  @NonNull
  public final TextView tvRun;

  @NonNull
  public final TextView tvRunType;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as passed, with no lookups or checks, so any caller other than bind
   * must supply views from the same tree.
   */
  public WideNoballRunDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull CheckBox cbBoundary, @NonNull RadioButton cbBye, @NonNull RadioButton cbFromBat, @NonNull RadioButton cbLegBye, @NonNull EditText etRun, @NonNull ImageView ivSettings, @NonNull LinearLayout layBottom, @NonNull RadioGroup layBye, @NonNull LinearLayout layMore, @NonNull RecyclerView recyclerviewRuns, @NonNull TextView tvChangeKeeper, @NonNull TextView tvKeeperName, @NonNull TextView tvRun, @NonNull TextView tvRunType, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.cbBoundary = cbBoundary;
    this.cbBye = cbBye;
    this.cbFromBat = cbFromBat;
    this.cbLegBye = cbLegBye;
    this.etRun = etRun;
    this.ivSettings = ivSettings;
    this.layBottom = layBottom;
    this.layBye = layBye;
    this.layMore = layMore;
    this.recyclerviewRuns = recyclerviewRuns;
    this.tvChangeKeeper = tvChangeKeeper;
    this.tvKeeperName = tvKeeperName;
    this.tvRun = tvRun;
    this.tvRunType = tvRunType;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout on every call; show this view so that the fields point into what
   * is on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached, and the root's XML layout params are not resolved against
   * any container.
   */
  @NonNull
  public static WideNoballRunDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WideNoballRunDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root afterwards, because inflating with
    // attach set returns the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.wide_noball_run_dialog, parent, false);
    // When attachToParent is true and parent is null, this throws NullPointerException, so a
    // parent must be passed whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WideNoballRunDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so id still holds
    // the failed view's id. Example: if etRun is absent, the first six lookups succeed, id becomes
    // R.id.etRun, the break fires, and the message names that resource.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById returns null when no descendant has the id; assigning the result to a
      // Button throws ClassCastException if the view at that id has another type.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cbBoundary;
      CheckBox cbBoundary = ViewBindings.findChildViewById(rootView, id);
      if (cbBoundary == null) {
        break missingId;
      }

      id = R.id.cbBye;
      RadioButton cbBye = ViewBindings.findChildViewById(rootView, id);
      if (cbBye == null) {
        break missingId;
      }

      id = R.id.cbFromBat;
      RadioButton cbFromBat = ViewBindings.findChildViewById(rootView, id);
      if (cbFromBat == null) {
        break missingId;
      }

      id = R.id.cbLegBye;
      RadioButton cbLegBye = ViewBindings.findChildViewById(rootView, id);
      if (cbLegBye == null) {
        break missingId;
      }

      id = R.id.etRun;
      EditText etRun = ViewBindings.findChildViewById(rootView, id);
      if (etRun == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layBye;
      RadioGroup layBye = ViewBindings.findChildViewById(rootView, id);
      if (layBye == null) {
        break missingId;
      }

      id = R.id.layMore;
      LinearLayout layMore = ViewBindings.findChildViewById(rootView, id);
      if (layMore == null) {
        break missingId;
      }

      id = R.id.recyclerviewRuns;
      RecyclerView recyclerviewRuns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRuns == null) {
        break missingId;
      }

      id = R.id.tvChangeKeeper;
      TextView tvChangeKeeper = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeKeeper == null) {
        break missingId;
      }

      id = R.id.tvKeeperName;
      TextView tvKeeperName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeeperName == null) {
        break missingId;
      }

      id = R.id.tvRun;
      TextView tvRun = ViewBindings.findChildViewById(rootView, id);
      if (tvRun == null) {
        break missingId;
      }

      id = R.id.tvRunType;
      TextView tvRunType = ViewBindings.findChildViewById(rootView, id);
      if (tvRunType == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new WideNoballRunDialogBinding((LinearLayout) rootView, btnCancel, btnDone, cbBoundary, cbBye, cbFromBat, cbLegBye, etRun, ivSettings, layBottom, layBye, layMore, recyclerviewRuns, tvChangeKeeper, tvKeeperName, tvRun, tvRunType, tvSubTitle, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a missing view show up when the binding is built, not later when one of
    // the non-null fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
