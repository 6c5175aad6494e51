/*
 * Gives the coaches screen typed, non-null references to the views of the activity_coaches layout.
 * Callers can use either inflate method, and both end in bind, or they can pass an already
 * inflated root to bind directly. bind looks up each required child by id in a fixed order. It
 * stops with a NullPointerException that names the first id it cannot find. On success the private
 * constructor stores every reference in a final field, so a built binding never changes.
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
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of activity_coaches that its screen looks up.
 */
public final class ActivityCoachesBinding implements ViewBinding {
  /**
   * The layout root is the same object that was passed to bind. bind casts it to LinearLayout, so
   * a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RecyclerView rvCoaches;

  /**
   * This field holds a nested binding for the included empty-state view rather than a raw View.
   * bind wraps the found view with RawEmptyViewActionBinding.bind.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final Button btnContact;

  @NonNull
  public final TextView txtTourTitle;

  @NonNull
  public final Button btnSaveCancel;

  @NonNull
  public final Button btnSave;

  /**
   * The constructor is private, so bind is the only way to build this class, and every argument
   * has already passed its null check.
   */
  private ActivityCoachesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layBottom, @NonNull RecyclerView rvCoaches, @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull LinearLayout lnrBtm, @NonNull Button btnContact, @NonNull TextView txtTourTitle, @NonNull Button btnSaveCancel, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.layBottom = layBottom;
    this.rvCoaches = rvCoaches;
    this.viewEmpty = viewEmpty;
    this.lnrBtm = lnrBtm;
    this.btnContact = btnContact;
    this.txtTourTitle = txtTourTitle;
    this.btnSaveCancel = btnSaveCancel;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoachesBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so nothing is attached and the root's layout params
    // are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that inflate returns the layout's own
    // root, which bind needs, rather than the parent. Attaching is done by hand afterwards, and
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_coaches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id holding exactly the missing
    // view. For example, if rvCoaches is absent, layBottom has already been found, id equals
    // R.id.rvCoaches, and the exception names rvCoaches.
    missingId: {
      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.rvCoaches;
      RecyclerView rvCoaches = ViewBindings.findChildViewById(rootView, id);
      if (rvCoaches == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The empty view is found as a plain View and wrapped in its own binding before the
      // remaining lookups go on.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.lnrBtm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.btnContact;
      Button btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.txtTourTitle;
      TextView txtTourTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTourTitle == null) {
        break missingId;
      }

      id = R.id.btnSaveCancel;
      Button btnSaveCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      return new ActivityCoachesBinding((LinearLayout) rootView, layBottom, rvCoaches, binding_viewEmpty, lnrBtm, btnContact, txtTourTitle, btnSaveCancel, btnSave);
    }
    // This point is reached only through a break. The numeric id is turned back into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
