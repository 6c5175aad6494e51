/*
 * Holds typed references to the button, two lists, switch and five text views of the
 * activity_add_rounds layout. A caller gets an instance in one of two ways: from an inflate
 * method, which inflates the layout and hands its root to bind, or from bind directly on a root
 * that is already inflated. bind looks up every view in a fixed order and either returns a fully
 * populated binding or throws, so no field is null once an instance exists.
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
import com.norvirex.android.view.Button;
import com.norvirex.android.view.Switch;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_add_rounds. */
public final class ActivityAddRoundsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView rvKnockOut;

  @NonNull
  public final RecyclerView rvRoundRobin;

  @NonNull
  public final Switch switchBonusPoint;

  @NonNull
  public final TextView tvBonusDetail;

  @NonNull
  public final TextView tvBonusHeader;

  @NonNull
  public final TextView tvBonusTitle;

  @NonNull
  public final TextView tvKnockOut;

  @NonNull
  public final TextView tvRoundRobin;

  /**
   * Private, so the only way to get an instance is through bind, after all nine lookups have
   * succeeded.
   */
  private ActivityAddRoundsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone, @NonNull RecyclerView rvKnockOut, @NonNull RecyclerView rvRoundRobin, @NonNull Switch switchBonusPoint, @NonNull TextView tvBonusDetail, @NonNull TextView tvBonusHeader, @NonNull TextView tvBonusTitle, @NonNull TextView tvKnockOut, @NonNull TextView tvRoundRobin) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rvKnockOut = rvKnockOut;
    this.rvRoundRobin = rvRoundRobin;
    this.switchBonusPoint = switchBonusPoint;
    this.tvBonusDetail = tvBonusDetail;
    this.tvBonusHeader = tvBonusHeader;
    this.tvBonusTitle = tvBonusTitle;
    this.tvKnockOut = tvKnockOut;
    this.tvRoundRobin = tvRoundRobin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received, so the view tree and the typed fields always come from
    // the same inflation.
    return rootView;
  }

  @NonNull
  public static ActivityAddRoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // always false here. When attaching is requested, addView below does it, so root stays the
    // layout's own root rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_add_rounds, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRoundsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that when a lookup fails it still holds the id that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. Only the first
    // missing view in lookup order is reported: with btnDone present and rvKnockOut absent, the
    // message names rvKnockOut even if later views are missing too.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rvKnockOut;
      RecyclerView rvKnockOut = ViewBindings.findChildViewById(rootView, id);
      if (rvKnockOut == null) {
        break missingId;
      }

      id = R.id.rvRoundRobin;
      RecyclerView rvRoundRobin = ViewBindings.findChildViewById(rootView, id);
      if (rvRoundRobin == null) {
        break missingId;
      }

      id = R.id.switchBonusPoint;
      Switch switchBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (switchBonusPoint == null) {
        break missingId;
      }

      id = R.id.tvBonusDetail;
      TextView tvBonusDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusDetail == null) {
        break missingId;
      }

      id = R.id.tvBonusHeader;
      TextView tvBonusHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusHeader == null) {
        break missingId;
      }

      id = R.id.tvBonusTitle;
      TextView tvBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusTitle == null) {
        break missingId;
      }

      id = R.id.tvKnockOut;
      TextView tvKnockOut = ViewBindings.findChildViewById(rootView, id);
      if (tvKnockOut == null) {
        break missingId;
      }

      id = R.id.tvRoundRobin;
      TextView tvRoundRobin = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundRobin == null) {
        break missingId;
      }
      // Reached only when every lookup above returned a view.
      return new ActivityAddRoundsBinding((LinearLayout) rootView, btnDone, rvKnockOut, rvRoundRobin, switchBonusPoint, tvBonusDetail, tvBonusHeader, tvBonusTitle, tvKnockOut, tvRoundRobin);
    }
    // Turns the numeric id into its full resource name for the message. This local shares the
    // label's name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
