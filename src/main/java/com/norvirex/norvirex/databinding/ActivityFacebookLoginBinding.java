/*
 * Holds typed references to a layout with a Facebook LoginButton, a toolbar, a list and an
 * included empty-state layout. The inflate overloads build the tree and pass the root to bind.
 * bind looks up six views by id in order and throws on the first one missing, naming it. The
 * empty-state view is found as a plain View and wrapped by RawEmptyViewActionBinding.bind before
 * the constructor stores everything.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.login.widget.LoginButton;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_facebook_login. */
public final class ActivityFacebookLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCreateStream;

  @NonNull
  public final LoginButton btnFbLogin;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChangeChannel;

  /**
   * A binding for the included layout, not a View; the included views are reached through it.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  public ActivityFacebookLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnCreateStream, @NonNull LoginButton btnFbLogin, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvChangeChannel, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.btnCreateStream = btnCreateStream;
    this.btnFbLogin = btnFbLogin;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvChangeChannel = tvChangeChannel;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacebookLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacebookLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below, when requested, adds the root before bind
    // runs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_facebook_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacebookLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCreateStream;
      Button btnCreateStream = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateStream == null) {
        break missingId;
      }

      id = R.id.btnFbLogin;
      LoginButton btnFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFbLogin == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChangeChannel;
      TextView tvChangeChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeChannel == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Looked up as a plain View because the included layout has its own binding class, which is
      // then built from it.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The nested bind runs only after the view was found, so a missing include is reported by
      // this method's own throw with R.id.viewEmpty.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // Reached only when all six lookups succeeded; the root must be a LinearLayout for the cast
      // to pass.
      return new ActivityFacebookLoginBinding((LinearLayout) rootView, btnCreateStream, btnFbLogin, recyclerView, toolbar, tvChangeChannel, binding_viewEmpty);
    }
    // id still holds the id of the lookup that failed, so the message names the first missing view
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
