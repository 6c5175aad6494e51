/*
 * Binds the fragment_states_list layout to typed fields. That layout contains a header row, a
 * RecyclerView, a progress bar, an error text and three included sub-layouts. inflate creates the
 * view tree and hands it to bind, which checks each required ID in order. bind wraps each include
 * in its own binding object and returns one instance whose fields are set once. If any required
 * view is absent, bind throws instead of returning, and the message carries the resource name of
 * the first missing ID.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import kotlinx.io.unsafe.strings.StringConstants;

/**
 * Each field is set once in the constructor. bind is the only path shown that confirms each view
 * exists before construction.
 */
public final class FragmentStatesListBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. It is the same object as rlMain, since bind passes the
   * cast root for both parameters.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnrOfficialBadgesHeader;

  @NonNull
  public final LinearLayout primingContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvBadgeTitle;

  @NonNull
  public final TextView tvBadgesUnlocked;

  @NonNull
  public final TextView txtError;

  /**
   * These three fields hold the bindings of included sub-layouts rather than the raw included
   * views.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewLock;

  @NonNull
  public final RawProPrivilegeBinding viewProPrivilege;

  public FragmentStatesListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lnrOfficialBadgesHeader, @NonNull LinearLayout primingContainer,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvBadgeTitle,
      @NonNull TextView tvBadgesUnlocked, @NonNull TextView txtError,
      @NonNull RawEmptyViewActionBinding viewEmpty,
      @NonNull RawLockInsightCardOverlayBinding viewLock,
      @NonNull RawProPrivilegeBinding viewProPrivilege) {
    this.rootView = rootView;
    this.lnrOfficialBadgesHeader = lnrOfficialBadgesHeader;
    this.primingContainer = primingContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlMain = rlMain;
    this.tvBadgeTitle = tvBadgeTitle;
    this.tvBadgesUnlocked = tvBadgesUnlocked;
    this.txtError = txtError;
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
  public static FragmentStatesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params from it; attaching
    // happens separately below. When attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_states_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatesListBinding bind(@NonNull View rootView) {
    // id keeps the most recently tried ID, so the error path after the block can name the view
    // whose lookup failed.
    int id;
    missingId: {
      id = R.id.lnrOfficialBadgesHeader;
      LinearLayout lnrOfficialBadgesHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrOfficialBadgesHeader == null) {
        break missingId;
      }

      id = R.id.primingContainer;
      LinearLayout primingContainer = ViewBindings.findChildViewById(rootView, id);
      if (primingContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root stands in for this field without a lookup. A root that is not a RelativeLayout
      // makes this cast throw a ClassCastException.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tvBadgeTitle;
      TextView tvBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTitle == null) {
        break missingId;
      }

      id = R.id.tvBadgesUnlocked;
      TextView tvBadgesUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgesUnlocked == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // The include is located as a plain View first and then bound through its own binding class
      // so its inner views become fields.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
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

      // The arguments must follow the parameter order exactly. Three TextViews and two
      // LinearLayouts share types, so a swap would compile but bind the wrong views.
      return new FragmentStatesListBinding((RelativeLayout) rootView, lnrOfficialBadgesHeader,
          primingContainer, progressBar, recyclerView, rlMain, tvBadgeTitle, tvBadgesUnlocked,
          txtError, binding_viewEmpty, binding_viewLock, binding_viewProPrivilege);
    }
    // After a break, id identifies the missing view, and getResourceName converts it to its
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is StringConstants.errorPrefix followed by that resource name.
    throw new NullPointerException(StringConstants.errorPrefix.concat(missingId));
  }
}
