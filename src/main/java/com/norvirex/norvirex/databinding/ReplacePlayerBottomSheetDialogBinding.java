/*
 * Builds typed access to replace_player_bottom_sheet_dialog. Its thirteen directly held views sit
 * beside two nested RawReplacePlayerBinding objects for included sub-layouts. inflate creates the
 * tree and passes the root to bind. bind searches the descendants in a fixed order and throws,
 * naming the first id it cannot find. Each included view is found as a plain View and handed to
 * RawReplacePlayerBinding.bind, so the nested bindings must be built before the outer one. The
 * outer binding is built last, only once every lookup has succeeded.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Fields are final and set once. The two nested bindings give callers a second level of typed
 * references reached through viewBatsman1 and viewBatsman2.
 */
public final class ReplacePlayerBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowBack;

  @NonNull
  public final LinearLayout layHeroTag;

  @NonNull
  public final RadioButton rbAllOvers;

  @NonNull
  public final RadioButton rbThisOver;

  @NonNull
  public final RadioGroup rgOverOptions;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNewPlayer;

  @NonNull
  public final TextView tvOldPlayer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds a nested binding, not a View. Its own root is the view found under R.id.viewBatsman1,
   * and its fields point into that sub-tree.
   */
  @NonNull
  public final RawReplacePlayerBinding viewBatsman1;

  @NonNull
  public final RawReplacePlayerBinding viewBatsman2;

  public ReplacePlayerBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNegative,
      @NonNull Button btnPositive,
      @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrowBack,
      @NonNull LinearLayout layHeroTag,
      @NonNull RadioButton rbAllOvers,
      @NonNull RadioButton rbThisOver,
      @NonNull RadioGroup rgOverOptions,
      @NonNull TextView tvDesc,
      @NonNull TextView tvNewPlayer,
      @NonNull TextView tvOldPlayer,
      @NonNull TextView tvTitle,
      @NonNull RawReplacePlayerBinding viewBatsman1,
      @NonNull RawReplacePlayerBinding viewBatsman2) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivArrow = ivArrow;
    this.ivArrowBack = ivArrowBack;
    this.layHeroTag = layHeroTag;
    this.rbAllOvers = rbAllOvers;
    this.rbThisOver = rbThisOver;
    this.rgOverOptions = rgOverOptions;
    this.tvDesc = tvDesc;
    this.tvNewPlayer = tvNewPlayer;
    this.tvOldPlayer = tvOldPlayer;
    this.tvTitle = tvTitle;
    this.viewBatsman1 = viewBatsman1;
    this.viewBatsman2 = viewBatsman2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplacePlayerBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplacePlayerBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can make layout params for it. Attaching happens by
    // hand below so the bound root is the layout's own root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.replace_player_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplacePlayerBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves the first missing view's id for the
    // message. For example, if tvDesc and tvTitle are both missing, tvDesc is reported because it
    // is checked earlier.
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivArrowBack;
      ImageView ivArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBack == null) {
        break missingId;
      }

      id = R.id.layHeroTag;
      LinearLayout layHeroTag = ViewBindings.findChildViewById(rootView, id);
      if (layHeroTag == null) {
        break missingId;
      }

      id = R.id.rbAllOvers;
      RadioButton rbAllOvers = ViewBindings.findChildViewById(rootView, id);
      if (rbAllOvers == null) {
        break missingId;
      }

      id = R.id.rbThisOver;
      RadioButton rbThisOver = ViewBindings.findChildViewById(rootView, id);
      if (rbThisOver == null) {
        break missingId;
      }

      id = R.id.rgOverOptions;
      RadioGroup rgOverOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgOverOptions == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNewPlayer;
      TextView tvNewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPlayer == null) {
        break missingId;
      }

      id = R.id.tvOldPlayer;
      TextView tvOldPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPlayer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBatsman1;
      // Looked up as a plain View because the nested binding, not this class, knows the types
      // inside the included layout.
      View viewBatsman1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBatsman1 == null) {
        break missingId;
      }
      // The found view becomes the root for the nested bind, so the nested binding's lookups
      // search only inside this sub-tree. Any exception that call raises propagates out of this
      // bind as well.
      RawReplacePlayerBinding binding_viewBatsman1 = RawReplacePlayerBinding.bind(viewBatsman1);

      id = R.id.viewBatsman2;
      View viewBatsman2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBatsman2 == null) {
        break missingId;
      }
      // Bound separately from viewBatsman1 with its own root, so the two nested bindings refer to
      // distinct views even though both use RawReplacePlayerBinding.
      RawReplacePlayerBinding binding_viewBatsman2 = RawReplacePlayerBinding.bind(viewBatsman2);

      // Reached only after all fifteen lookups and both nested binds succeed; the root cast throws
      // if the layout's root is not a LinearLayout.
      return new ReplacePlayerBottomSheetDialogBinding((LinearLayout) rootView, btnNegative, btnPositive, ivArrow, ivArrowBack, layHeroTag, rbAllOvers, rbThisOver, rgOverOptions, tvDesc, tvNewPlayer, tvOldPlayer, tvTitle, binding_viewBatsman1, binding_viewBatsman2);
    }
    // Reached only through a break, so failures inside the nested binds never arrive here. The
    // stored id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
