/*
 * Binds fragment_boundary_tracker, whose root is a RelativeLayout holding containers, a scroll
 * view, two lists, five text views and three included sub-layouts. inflate builds the tree and
 * passes the root to bind. bind finds plain views by id; for each include it finds the included
 * root and hands it to that layout's own bind, so the field holds a nested binding rather than a
 * view. Lookups run in a fixed order, and the first missing id aborts with a NullPointerException
 * naming it.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_boundary_tracker. */
public final class FragmentBoundaryTrackerBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind, never looked up by id, so the layout's top element must be
   * a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layData;

  @NonNull
  public final LinearLayout ll6Leaderboard;

  @NonNull
  public final LinearLayout llMainSix;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout primingContainer;

  @NonNull
  public final RecyclerView recycle6s;

  @NonNull
  public final RecyclerView recycleTeams;

  /**
   * tv6sDigit1 to tv6sDigit5 are five separate views, each found by its own lookup. Nothing here
   * groups them, so code that updates them addresses each field in turn.
   */
  @NonNull
  public final TextView tv6sDigit1;

  @NonNull
  public final TextView tv6sDigit2;

  @NonNull
  public final TextView tv6sDigit3;

  @NonNull
  public final TextView tv6sDigit4;

  @NonNull
  public final TextView tv6sDigit5;

  /**
   * viewEmpty, viewLock and viewProPrivilege hold nested bindings, not views. Callers reach the
   * included views through those bindings.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewLock;

  @NonNull
  public final RawProPrivilegeBinding viewProPrivilege;

  /**
   * Private, and called only from bind once every plain view and included root has been found and
   * wrapped, which keeps all sixteen fields non-null.
   */
  private FragmentBoundaryTrackerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layData, @NonNull LinearLayout ll6Leaderboard, @NonNull LinearLayout llMainSix, @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout primingContainer, @NonNull RecyclerView recycle6s, @NonNull RecyclerView recycleTeams, @NonNull TextView tv6sDigit1, @NonNull TextView tv6sDigit2, @NonNull TextView tv6sDigit3, @NonNull TextView tv6sDigit4, @NonNull TextView tv6sDigit5, @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull RawLockInsightCardOverlayBinding viewLock, @NonNull RawProPrivilegeBinding viewProPrivilege) {
    this.rootView = rootView;
    this.layData = layData;
    this.ll6Leaderboard = ll6Leaderboard;
    this.llMainSix = llMainSix;
    this.nestedScrollView = nestedScrollView;
    this.primingContainer = primingContainer;
    this.recycle6s = recycle6s;
    this.recycleTeams = recycleTeams;
    this.tv6sDigit1 = tv6sDigit1;
    this.tv6sDigit2 = tv6sDigit2;
    this.tv6sDigit3 = tv6sDigit3;
    this.tv6sDigit4 = tv6sDigit4;
    this.tv6sDigit5 = tv6sDigit5;
    this.viewEmpty = viewEmpty;
    this.viewLock = viewLock;
    this.viewProPrivilege = viewProPrivilege;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoundaryTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root neither takes a container's layout params nor gets
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoundaryTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only in the branch below. That branch
    // calls parent.addView directly, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_boundary_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoundaryTrackerBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup. A failed lookup breaks out with id still naming the
    // missing view, which the lines after the block turn into the error message.
    missingId: {
      id = R.id.layData;
      // findChildViewById looks only beneath rootView, not at rootView itself, and returns null if
      // nothing has the id.
      LinearLayout layData = ViewBindings.findChildViewById(rootView, id);
      if (layData == null) {
        break missingId;
      }

      id = R.id.ll6Leaderboard;
      LinearLayout ll6Leaderboard = ViewBindings.findChildViewById(rootView, id);
      if (ll6Leaderboard == null) {
        break missingId;
      }

      id = R.id.llMainSix;
      LinearLayout llMainSix = ViewBindings.findChildViewById(rootView, id);
      if (llMainSix == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.primingContainer;
      LinearLayout primingContainer = ViewBindings.findChildViewById(rootView, id);
      if (primingContainer == null) {
        break missingId;
      }

      id = R.id.recycle6s;
      RecyclerView recycle6s = ViewBindings.findChildViewById(rootView, id);
      if (recycle6s == null) {
        break missingId;
      }

      id = R.id.recycleTeams;
      RecyclerView recycleTeams = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeams == null) {
        break missingId;
      }

      id = R.id.tv6sDigit1;
      TextView tv6sDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (tv6sDigit1 == null) {
        break missingId;
      }

      id = R.id.tv6sDigit2;
      TextView tv6sDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (tv6sDigit2 == null) {
        break missingId;
      }

      id = R.id.tv6sDigit3;
      TextView tv6sDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (tv6sDigit3 == null) {
        break missingId;
      }

      id = R.id.tv6sDigit4;
      TextView tv6sDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (tv6sDigit4 == null) {
        break missingId;
      }

      id = R.id.tv6sDigit5;
      TextView tv6sDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (tv6sDigit5 == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // The included layout is fetched as a plain View under the id viewEmpty; its concrete type
      // is left to the nested binding.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The nested bind runs right after the null check and before the later ids are searched.
      // Anything it raises therefore surfaces before the remaining lookups here.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewLock;
      View viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewLock = RawLockInsightCardOverlayBinding.bind(viewLock);

      id = R.id.viewProPrivilege;
      View viewProPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (viewProPrivilege == null) {
        break missingId;
      }
      RawProPrivilegeBinding binding_viewProPrivilege = RawProPrivilegeBinding.bind(viewProPrivilege);
      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new FragmentBoundaryTrackerBinding((RelativeLayout) rootView, layData, ll6Leaderboard, llMainSix, nestedScrollView, primingContainer, recycle6s, recycleTeams, tv6sDigit1, tv6sDigit2, tv6sDigit3, tv6sDigit4, tv6sDigit5, binding_viewEmpty, binding_viewLock, binding_viewProPrivilege);
    }
    // For example, if every view through tv6sDigit5 exists but viewEmpty does not, id holds
    // R.id.viewEmpty, and the message ends in id/viewEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
