/*
 * Binds the notification layout under a RelativeLayout root. It covers a swipe-refresh area, a tab
 * layout and pager, three RecyclerViews, a chat input row with send and cancel controls, ad
 * containers, a progress bar, and two included layouts (an empty view and a no-connection view).
 * inflate always ends in bind. bind resolves twenty-two ids one after another and turns the two
 * includes into their own bindings as it reaches them. It passes everything to the constructor
 * only when none is null, and otherwise throws with the name of the first missing id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_notification. */
public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * Public, and the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText edtChat;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout layChat;

  @NonNull
  public final LinearLayout layReplay;

  /**
   * A nested binding over the included view with id layoutEmptyView. Views inside that include are
   * reached through it.
   */
  @NonNull
  public final RawEmptyViewActionBinding layoutEmptyView;

  /**
   * A nested binding over the included view with id layoutNoInternet, built the same way.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrAdHolder;

  @NonNull
  public final LinearLayout lnrAdView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * recycleNotification, recyclePlayer and recyclerViewAutoComment are three separate
   * RecyclerViews. Each must exist in the layout, or bind throws.
   */
  @NonNull
  public final RecyclerView recycleNotification;

  @NonNull
  public final RecyclerView recyclePlayer;

  @NonNull
  public final RecyclerView recyclerViewAutoComment;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvReceiveNotification;

  @NonNull
  public final TextView tvReplyTo;

  @NonNull
  public final LinearLayout viewAd;

  /**
   * Public, so an instance can be created without bind's checks, and the caller then guarantees
   * non-null arguments. Several parameters share a type (five TextViews, five LinearLayouts, three
   * RecyclerViews), so swapping two of them still compiles. The order must match the field
   * assignments below.
   */
  public ActivityNotificationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone, @NonNull EditText edtChat, @NonNull ImageView ivSend, @NonNull LinearLayout layChat, @NonNull LinearLayout layReplay, @NonNull RawEmptyViewActionBinding layoutEmptyView, @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull LinearLayout lnrAdHolder, @NonNull LinearLayout lnrAdView, @NonNull ViewPager pager, @NonNull ProgressBar progressBar, @NonNull RecyclerView recycleNotification, @NonNull RecyclerView recyclePlayer, @NonNull RecyclerView recyclerViewAutoComment, @NonNull SwipeRefreshLayout swipeLayout, @NonNull TabLayout tabLayout, @NonNull TextView tvCancel, @NonNull TextView tvDescription, @NonNull TextView tvLimit, @NonNull TextView tvReceiveNotification, @NonNull TextView tvReplyTo, @NonNull LinearLayout viewAd) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.edtChat = edtChat;
    this.ivSend = ivSend;
    this.layChat = layChat;
    this.layReplay = layReplay;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrAdHolder = lnrAdHolder;
    this.lnrAdView = lnrAdView;
    this.pager = pager;
    this.progressBar = progressBar;
    this.recycleNotification = recycleNotification;
    this.recyclePlayer = recyclePlayer;
    this.recyclerViewAutoComment = recyclerViewAutoComment;
    this.swipeLayout = swipeLayout;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.tvDescription = tvDescription;
    this.tvLimit = tvLimit;
    this.tvReceiveNotification = tvReceiveNotification;
    this.tvReplyTo = tvReplyTo;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, while
    // the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    // True here requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the throw after the block can report it.
    int id;
    // Every failed lookup breaks out of this labeled block. The return inside is reached only when
    // all twenty-two views exist.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edtChat;
      EditText edtChat = ViewBindings.findChildViewById(rootView, id);
      if (edtChat == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.layChat;
      LinearLayout layChat = ViewBindings.findChildViewById(rootView, id);
      if (layChat == null) {
        break missingId;
      }

      id = R.id.layReplay;
      LinearLayout layReplay = ViewBindings.findChildViewById(rootView, id);
      if (layReplay == null) {
        break missingId;
      }

      id = R.id.layoutEmptyView;
      // Included layouts are fetched as plain View, because their binding class, not this one,
      // knows their inner structure.
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // The nested bind may throw for its own missing views before the remaining ids here are
      // checked.
      RawEmptyViewActionBinding binding_layoutEmptyView = RawEmptyViewActionBinding.bind(layoutEmptyView);

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.lnrAdHolder;
      LinearLayout lnrAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (lnrAdHolder == null) {
        break missingId;
      }

      id = R.id.lnrAdView;
      LinearLayout lnrAdView = ViewBindings.findChildViewById(rootView, id);
      if (lnrAdView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleNotification;
      RecyclerView recycleNotification = ViewBindings.findChildViewById(rootView, id);
      if (recycleNotification == null) {
        break missingId;
      }

      id = R.id.recyclePlayer;
      RecyclerView recyclePlayer = ViewBindings.findChildViewById(rootView, id);
      if (recyclePlayer == null) {
        break missingId;
      }

      id = R.id.recyclerViewAutoComment;
      RecyclerView recyclerViewAutoComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAutoComment == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      // The type is inferred from the variable. A view with this id that is not a
      // SwipeRefreshLayout causes a ClassCastException on assignment.
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvReceiveNotification;
      TextView tvReceiveNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveNotification == null) {
        break missingId;
      }

      id = R.id.tvReplyTo;
      TextView tvReplyTo = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTo == null) {
        break missingId;
      }

      id = R.id.viewAd;
      LinearLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. The arguments follow the
      // constructor's positional order exactly.
      return new ActivityNotificationBinding((RelativeLayout) rootView, btnDone, edtChat, ivSend, layChat, layReplay, binding_layoutEmptyView, binding_layoutNoInternet, lnrAdHolder, lnrAdView, pager, progressBar, recycleNotification, recyclePlayer, recyclerViewAutoComment, swipeLayout, tabLayout, tvCancel, tvDescription, tvLimit, tvReceiveNotification, tvReplyTo, viewAd);
    }
    // Resolves the failed id to its package:id/name form. If both tvCancel and viewAd are missing,
    // only tvCancel is reported, because lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
