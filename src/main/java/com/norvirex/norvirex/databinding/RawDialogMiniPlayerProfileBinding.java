/*
 * Binds the mini player profile dialog layout, rooted in a RelativeLayout, to typed references for
 * 25 child views: buttons, image views, nested layouts, a progress bar, a RecyclerView for stats
 * and text views for name, city, styles, skills and tags. inflate inflates the layout detached,
 * adds it to parent only when asked, and passes the root to bind. bind resolves every child in the
 * alphabetical order of its id name and throws naming the first one it cannot find, so bind only
 * builds a binding with all 25 present. The constructor just stores what it is given.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.luck.picture.lib.widget.SquareRelativeLayout;

/**
 * All references are final, so a binding stays tied to the one view tree it was created from; a
 * newly inflated tree needs a new binding.
 */
public final class RawDialogMiniPlayerProfileBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnChallengeTeam;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final LinearLayout btnViewInsights;

  @NonNull
  public final Button btnViewProfile;

  @NonNull
  public final AppCompatImageView ivAwardLogo;

  @NonNull
  public final SquaredImageView ivBottomShadow;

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
  public final SquareRelativeLayout layProfileImage;

  @NonNull
  public final LinearLayout lnrCenter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleStats;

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
   * Parameters follow the same order as the fields and as the lookups in bind; since several share
   * a type, such as the seven TextViews, swapping two arguments still compiles and silently
   * mislabels views.
   */
  public RawDialogMiniPlayerProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChallengeTeam, @NonNull AppCompatImageButton btnClose,
      @NonNull LinearLayout btnViewInsights, @NonNull Button btnViewProfile,
      @NonNull AppCompatImageView ivAwardLogo, @NonNull SquaredImageView ivBottomShadow,
      @NonNull CircleImageView ivChat, @NonNull CircleImageView ivFollow,
      @NonNull SquaredImageView ivPlayerPhoto, @NonNull AppCompatImageView ivProTag,
      @NonNull CircleImageView ivShare, @NonNull LinearLayout layBottom,
      @NonNull RelativeLayout layMainContent, @NonNull LinearLayout layPlayerInfoStats,
      @NonNull SquareRelativeLayout layProfileImage, @NonNull LinearLayout lnrCenter,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycleStats,
      @NonNull TextView tvAssociationTag, @NonNull TextView tvBatterStyle,
      @NonNull TextView tvBowlerStyle, @NonNull TextView tvCity, @NonNull TextView tvPlayerName,
      @NonNull TextView tvSkills, @NonNull TextView tvViewInsights) {
    this.rootView = rootView;
    this.btnChallengeTeam = btnChallengeTeam;
    this.btnClose = btnClose;
    this.btnViewInsights = btnViewInsights;
    this.btnViewProfile = btnViewProfile;
    this.ivAwardLogo = ivAwardLogo;
    this.ivBottomShadow = ivBottomShadow;
    this.ivChat = ivChat;
    this.ivFollow = ivFollow;
    this.ivPlayerPhoto = ivPlayerPhoto;
    this.ivProTag = ivProTag;
    this.ivShare = ivShare;
    this.layBottom = layBottom;
    this.layMainContent = layMainContent;
    this.layPlayerInfoStats = layPlayerInfoStats;
    this.layProfileImage = layProfileImage;
    this.lnrCenter = lnrCenter;
    this.progressBar = progressBar;
    this.recycleStats = recycleStats;
    this.tvAssociationTag = tvAssociationTag;
    this.tvBatterStyle = tvBatterStyle;
    this.tvBowlerStyle = tvBowlerStyle;
    this.tvCity = tvCity;
    this.tvPlayerName = tvPlayerName;
    this.tvSkills = tvSkills;
    this.tvViewInsights = tvViewInsights;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDialogMiniPlayerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build the root's layout params; when attachToParent is true,
    // addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.raw_dialog_mini_player_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogMiniPlayerProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // With 25 sequential lookups the error names only the first absent view: if ivChat and tvCity
    // are both missing, id is R.id.ivChat at the break and tvCity is never reached, so once ivChat
    // is restored the next run reports tvCity.
    missingId: {
      id = R.id.btnChallengeTeam;
      Button btnChallengeTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnChallengeTeam == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // btnViewInsights is bound as a LinearLayout, not a Button; the generic result of
      // findChildViewById is cast on assignment, so the layout must declare a LinearLayout or a
      // subclass under this id, otherwise this line throws ClassCastException instead of reaching
      // the null check.
      id = R.id.btnViewInsights;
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

      // ivBottomShadow and ivPlayerPhoto are both SquaredImageView, and ivChat, ivFollow and
      // ivShare below are CircleImageView; changing any of these classes in the layout requires
      // changing the field, constructor parameter and lookup type together.
      id = R.id.ivBottomShadow;
      SquaredImageView ivBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomShadow == null) {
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

      // layProfileImage uses SquareRelativeLayout from the com.luck.picture.lib package, so that
      // library must stay on the classpath for this class to compile and for the layout to
      // inflate.
      id = R.id.layProfileImage;
      SquareRelativeLayout layProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (layProfileImage == null) {
        break missingId;
      }

      id = R.id.lnrCenter;
      LinearLayout lnrCenter = ViewBindings.findChildViewById(rootView, id);
      if (lnrCenter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // recycleStats is only located here; nothing in this class sets an adapter or layout
      // manager, so code using the binding must attach them before the list can show rows.
      id = R.id.recycleStats;
      RecyclerView recycleStats = ViewBindings.findChildViewById(rootView, id);
      if (recycleStats == null) {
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

      // tvViewInsights is the last lookup; only once it succeeds does control reach the return,
      // the sole path out of the labeled block without throwing.
      id = R.id.tvViewInsights;
      TextView tvViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvViewInsights == null) {
        break missingId;
      }

      // The cast is the last check: a root that is not a RelativeLayout throws ClassCastException
      // after all 25 lookups succeed.
      return new RawDialogMiniPlayerProfileBinding((RelativeLayout) rootView, btnChallengeTeam,
          btnClose, btnViewInsights, btnViewProfile, ivAwardLogo, ivBottomShadow, ivChat, ivFollow,
          ivPlayerPhoto, ivProTag, ivShare, layBottom, layMainContent, layPlayerInfoStats,
          layProfileImage, lnrCenter, progressBar, recycleStats, tvAssociationTag, tvBatterStyle,
          tvBowlerStyle, tvCity, tvPlayerName, tvSkills, tvViewInsights);
    }
    // The String reuses the label's name missingId, which is legal because Java keeps labels and
    // variables in separate namespaces; if id were not a known resource, getResourceName would
    // throw Resources.NotFoundException before the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
