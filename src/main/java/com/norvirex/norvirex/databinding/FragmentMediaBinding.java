/*
 * Binds the fragment_media layout to typed, final references along the same inflate-then-bind
 * path. inflate builds the tree, and bind finds each required child by id, stopping at the first
 * missing one with a NullPointerException that names it. Four of the children are included
 * layouts, so bind wraps each in its own binding class before calling the constructor. The root
 * RelativeLayout also serves as rtlMainContainer, so that field and getRoot refer to one object.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentMediaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnTakePhoto;

  @NonNull
  public final RawNoMediaFoundBinding layoutNoMedia;

  @NonNull
  public final LinearLayout primingContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, taken from the root by a cast in bind.
   */
  @NonNull
  public final RelativeLayout rtlMainContainer;

  @NonNull
  public final RecyclerView rvTeams;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewLock;

  @NonNull
  public final RawProPrivilegeBinding viewProPrivilege;

  /**
   * Assigns the twelve references as given and does no checking; only bind guarantees they are
   * non-null.
   */
  public FragmentMediaBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTakePhoto,
      @NonNull RawNoMediaFoundBinding layoutNoMedia, @NonNull LinearLayout primingContainer,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rtlMainContainer,
      @NonNull RecyclerView rvTeams, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView txtError, @NonNull RawEmptyViewActionBinding viewEmpty,
      @NonNull RawLockInsightCardOverlayBinding viewLock,
      @NonNull RawProPrivilegeBinding viewProPrivilege) {
    this.rootView = rootView;
    this.btnTakePhoto = btnTakePhoto;
    this.layoutNoMedia = layoutNoMedia;
    this.primingContainer = primingContainer;
    this.progressBar = progressBar;
    this.rtlMainContainer = rtlMainContainer;
    this.rvTeams = rvTeams;
    this.swipeLayout = swipeLayout;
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
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent. The optional
    // attach is then done by hand, so bind sees the correct view either way.
    View root = inflater.inflate(R.layout.fragment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, reported by the exception below.
    int id;
    // id is updated before each search, so a break leaves it naming the first missing child in
    // this order. For example, if both rvTeams and viewLock are absent, rvTeams is the one
    // reported.
    missingId: {
      id = R.id.btnTakePhoto;
      Button btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.layout_no_media;
      // Found as a plain View and then wrapped by RawNoMediaFoundBinding.bind. Only the wrapper is
      // kept, and whatever that call throws is not caught here.
      View layoutNoMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoMedia == null) {
        break missingId;
      }
      RawNoMediaFoundBinding binding_layoutNoMedia = RawNoMediaFoundBinding.bind(layoutNoMedia);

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

      // The root is cast rather than looked up, because findChildViewById does not match the root
      // itself. A non-RelativeLayout root fails here with a ClassCastException, after four lookups
      // have already run.
      RelativeLayout rtlMainContainer = (RelativeLayout) rootView;

      id = R.id.rvTeams;
      RecyclerView rvTeams = ViewBindings.findChildViewById(rootView, id);
      if (rvTeams == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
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

      // Reached only after all ten lookups succeed. rootView is cast a second time, so it holds
      // the same object as rtlMainContainer.
      return new FragmentMediaBinding((RelativeLayout) rootView, btnTakePhoto,
          binding_layoutNoMedia, primingContainer, progressBar, rtlMainContainer, rvTeams,
          swipeLayout, txtError, binding_viewEmpty, binding_viewLock, binding_viewProPrivilege);
    }
    // Converts the last id tried into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
