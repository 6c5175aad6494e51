/*
 * Binds the front panel of the player mini profile: a RelativeLayout root holding buttons, image
 * views, layouts, a progress bar, a RecyclerView, a TabLayout, text views and two included
 * sub-layouts that get their own bindings. bind looks up the 23 ids one by one in a fixed order
 * and binds each include as soon as it is found. It stops at the first absent id with a
 * NullPointerException naming it. Both inflate overloads go through bind, and an instance built
 * there holds every child. rootView is private and exposed only as getRoot's RelativeLayout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class PlayerMiniProfileFrontViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnViewInsights;

  @NonNull
  public final Button btnViewProfile;

  @NonNull
  public final AppCompatImageView ivAwardLogo;

  @NonNull
  public final CircleImageView ivChat;

  @NonNull
  public final CircleImageView ivFollow;

  @NonNull
  public final SquaredImageView ivPlayerPhoto;

  @NonNull
  public final AppCompatImageView ivProTag;

  @NonNull
  public final CircleImageView ivShare;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RelativeLayout layMainContent;

  @NonNull
  public final LinearLayout layPlayerInfoStats;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleStats;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAssociationTag;

  @NonNull
  public final TextView tvBatterStyle;

  @NonNull
  public final TextView tvBowlerStyle;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvSkills;

  @NonNull
  public final TextView tvViewInsights;

  /**
   * Holds a nested binding rather than a View: bind wraps the include's root with
   * RawProPrivilegeBinding.bind, so callers reach the included views through this object.
   */
  @NonNull
  public final RawProPrivilegeBinding viewProPrivilege;

  /**
   * Follows the same pattern as viewProPrivilege: a nested binding over the view found under
   * viewStatsLock.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewStatsLock;

  /**
   * Private, so instances come only from bind, after every argument has been found. Several
   * parameters share a type (three CircleImageView, three LinearLayout, seven TextView). A swapped
   * argument at the call in bind would still compile and store the wrong view.
   */
  private PlayerMiniProfileFrontViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnViewInsights,
      @NonNull Button btnViewProfile,
      @NonNull AppCompatImageView ivAwardLogo,
      @NonNull CircleImageView ivChat,
      @NonNull CircleImageView ivFollow,
      @NonNull SquaredImageView ivPlayerPhoto,
      @NonNull AppCompatImageView ivProTag,
      @NonNull CircleImageView ivShare,
      @NonNull LinearLayout layBottom,
      @NonNull RelativeLayout layMainContent,
      @NonNull LinearLayout layPlayerInfoStats,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycleStats,
      @NonNull TabLayout tabLayout,
      @NonNull TextView tvAssociationTag,
      @NonNull TextView tvBatterStyle,
      @NonNull TextView tvBowlerStyle,
      @NonNull TextView tvCity,
      @NonNull TextView tvPlayerName,
      @NonNull TextView tvSkills,
      @NonNull TextView tvViewInsights,
      @NonNull RawProPrivilegeBinding viewProPrivilege,
      @NonNull RawLockInsightCardOverlayBinding viewStatsLock) {
    this.rootView = rootView;
    this.btnViewInsights = btnViewInsights;
    this.btnViewProfile = btnViewProfile;
    this.ivAwardLogo = ivAwardLogo;
    this.ivChat = ivChat;
    this.ivFollow = ivFollow;
    this.ivPlayerPhoto = ivPlayerPhoto;
    this.ivProTag = ivProTag;
    this.ivShare = ivShare;
    this.layBottom = layBottom;
    this.layMainContent = layMainContent;
    this.layPlayerInfoStats = layPlayerInfoStats;
    this.progressBar = progressBar;
    this.recycleStats = recycleStats;
    this.tabLayout = tabLayout;
    this.tvAssociationTag = tvAssociationTag;
    this.tvBatterStyle = tvBatterStyle;
    this.tvBowlerStyle = tvBowlerStyle;
    this.tvCity = tvCity;
    this.tvPlayerName = tvPlayerName;
    this.tvSkills = tvSkills;
    this.tvViewInsights = tvViewInsights;
    this.viewProPrivilege = viewProPrivilege;
    this.viewStatsLock = viewStatsLock;
  }

  /**
   * Returns the same RelativeLayout that bind cast and stored: the layout's top-level view, not
   * any parent it was added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerMiniProfileFrontViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent. The returned root is not attached anywhere
    // and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerMiniProfileFrontViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own RelativeLayout root for bind.
    // The optional attach follows by hand and throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.player_mini_profile_front_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerMiniProfileFrontViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. id always holds the one being tried, so
      // at a break it names the first view that could not be found.
      id = R.id.btnViewInsights;
      // The lookup searches under rootView by id and returns the view as the type the variable
      // expects. A view of another type with this id fails with ClassCastException on assignment.
      LinearLayout btnViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInsights == null) {
        break missingId;
      }

      id = R.id.btnViewProfile;
      Button btnViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProfile == null) {
        break missingId;
      }

      id = R.id.ivAwardLogo;
      AppCompatImageView ivAwardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardLogo == null) {
        break missingId;
      }

      id = R.id.ivChat;
      CircleImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      CircleImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivPlayerPhoto;
      SquaredImageView ivPlayerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerPhoto == null) {
        break missingId;
      }

      id = R.id.ivProTag;
      AppCompatImageView ivProTag = ViewBindings.findChildViewById(rootView, id);
      if (ivProTag == null) {
        break missingId;
      }

      id = R.id.ivShare;
      CircleImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layMainContent;
      RelativeLayout layMainContent = ViewBindings.findChildViewById(rootView, id);
      if (layMainContent == null) {
        break missingId;
      }

      id = R.id.layPlayerInfoStats;
      LinearLayout layPlayerInfoStats = ViewBindings.findChildViewById(rootView, id);
      if (layPlayerInfoStats == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleStats;
      RecyclerView recycleStats = ViewBindings.findChildViewById(rootView, id);
      if (recycleStats == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAssociationTag;
      TextView tvAssociationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociationTag == null) {
        break missingId;
      }

      id = R.id.tvBatterStyle;
      TextView tvBatterStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterStyle == null) {
        break missingId;
      }

      id = R.id.tvBowlerStyle;
      TextView tvBowlerStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlerStyle == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvSkills;
      TextView tvSkills = ViewBindings.findChildViewById(rootView, id);
      if (tvSkills == null) {
        break missingId;
      }

      id = R.id.tvViewInsights;
      TextView tvViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvViewInsights == null) {
        break missingId;
      }

      // Included layouts are looked up as plain Views and then wrapped at once. Anything
      // RawProPrivilegeBinding.bind throws leaves before viewStatsLock is tried.
      id = R.id.viewProPrivilege;
      View viewProPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (viewProPrivilege == null) {
        break missingId;
      }
      RawProPrivilegeBinding binding_viewProPrivilege = RawProPrivilegeBinding.bind(viewProPrivilege);

      id = R.id.viewStatsLock;
      View viewStatsLock = ViewBindings.findChildViewById(rootView, id);
      if (viewStatsLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewStatsLock = RawLockInsightCardOverlayBinding.bind(viewStatsLock);

      // Every local is non-null at this point. The root cast requires a RelativeLayout and throws
      // ClassCastException otherwise.
      return new PlayerMiniProfileFrontViewBinding((RelativeLayout) rootView, btnViewInsights, btnViewProfile, ivAwardLogo, ivChat, ivFollow, ivPlayerPhoto, ivProTag, ivShare, layBottom, layMainContent, layPlayerInfoStats, progressBar, recycleStats, tabLayout, tvAssociationTag, tvBatterStyle, tvBowlerStyle, tvCity, tvPlayerName, tvSkills, tvViewInsights, binding_viewProPrivilege, binding_viewStatsLock);
    }
    // getResourceName turns the stored id into its package:type/entry name. For example, it ends
    // in id/tabLayout when the TabLayout was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
