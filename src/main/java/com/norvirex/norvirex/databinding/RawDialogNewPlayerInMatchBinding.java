/*
 * Binds raw_dialog_new_player_in_match: a LinearLayout root with a button, two image views, two
 * footer layouts, an included layout, two RecyclerViews, a stories progress view and five text
 * views. bind finds the fourteen children by ID in field order. The included one at
 * rawCurrentFormDivider is found as a plain View and wrapped by RawCurrentFormDividerBinding.bind,
 * and the field stores that result. A missing ID ends the search with a NullPointerException
 * naming it.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.teresaholfeld.stories.StoriesProgressView;

/**
 * Immutable after construction: all fifteen fields are final, and getRoot always returns the same
 * rootView.
 */
public final class RawDialogNewPlayerInMatchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnViewInsights;

  @NonNull
  public final ImageView ivGraphics;

  @NonNull
  public final CircleImageView ivPlayerPhoto;

  @NonNull
  public final LinearLayout layFooter1;

  @NonNull
  public final LinearLayout layFooter2;

  /**
   * A nested binding, not a view; the included layout's children are reached through its fields.
   */
  @NonNull
  public final RawCurrentFormDividerBinding rawCurrentFormDivider;

  @NonNull
  public final RecyclerView recyclePlayerStats;

  @NonNull
  public final RecyclerView rvCurrentFormStatement;

  /**
   * Comes from an external library; bind only checks that a view of this class exists under the
   * stories ID.
   */
  @NonNull
  public final StoriesProgressView stories;

  /**
   * tvFooter and tvFooter1 are distinct views with distinct IDs, as are layFooter1 and layFooter2.
   */
  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvFooter1;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Public and assignment-only, so code outside bind can build an instance from unchecked views.
   */
  public RawDialogNewPlayerInMatchBinding(@NonNull LinearLayout rootView, @NonNull Button btnViewInsights, @NonNull ImageView ivGraphics, @NonNull CircleImageView ivPlayerPhoto, @NonNull LinearLayout layFooter1, @NonNull LinearLayout layFooter2, @NonNull RawCurrentFormDividerBinding rawCurrentFormDivider, @NonNull RecyclerView recyclePlayerStats, @NonNull RecyclerView rvCurrentFormStatement, @NonNull StoriesProgressView stories, @NonNull TextView tvFooter, @NonNull TextView tvFooter1, @NonNull TextView tvPlayerName, @NonNull TextView tvStyle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnViewInsights = btnViewInsights;
    this.ivGraphics = ivGraphics;
    this.ivPlayerPhoto = ivPlayerPhoto;
    this.layFooter1 = layFooter1;
    this.layFooter2 = layFooter2;
    this.rawCurrentFormDivider = rawCurrentFormDivider;
    this.recyclePlayerStats = recyclePlayerStats;
    this.rvCurrentFormStatement = rvCurrentFormStatement;
    this.stories = stories;
    this.tvFooter = tvFooter;
    this.tvFooter1 = tvFooter1;
    this.tvPlayerName = tvPlayerName;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDialogNewPlayerInMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawDialogNewPlayerInMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.raw_dialog_new_player_in_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogNewPlayerInMatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so the single throw after the block reports the first
      // missing child.
      id = R.id.btnViewInsights;
      Button btnViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInsights == null) {
        break missingId;
      }

      id = R.id.ivGraphics;
      ImageView ivGraphics = ViewBindings.findChildViewById(rootView, id);
      if (ivGraphics == null) {
        break missingId;
      }

      id = R.id.ivPlayerPhoto;
      CircleImageView ivPlayerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerPhoto == null) {
        break missingId;
      }

      id = R.id.layFooter1;
      LinearLayout layFooter1 = ViewBindings.findChildViewById(rootView, id);
      if (layFooter1 == null) {
        break missingId;
      }

      id = R.id.layFooter2;
      LinearLayout layFooter2 = ViewBindings.findChildViewById(rootView, id);
      if (layFooter2 == null) {
        break missingId;
      }

      id = R.id.rawCurrentFormDivider;
      // Only null-checked here; typed access to this included layout comes from the bind call
      // below.
      View rawCurrentFormDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawCurrentFormDivider == null) {
        break missingId;
      }
      // Runs in sequence, so if it throws, recyclePlayerStats and the later children are never
      // looked up.
      RawCurrentFormDividerBinding binding_rawCurrentFormDivider = RawCurrentFormDividerBinding.bind(rawCurrentFormDivider);

      id = R.id.recyclePlayerStats;
      RecyclerView recyclePlayerStats = ViewBindings.findChildViewById(rootView, id);
      if (recyclePlayerStats == null) {
        break missingId;
      }

      id = R.id.rvCurrentFormStatement;
      RecyclerView rvCurrentFormStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentFormStatement == null) {
        break missingId;
      }

      // Example: with the first eight children found and stories absent, the block breaks with id
      // set to R.id.stories, and the message names that resource.
      id = R.id.stories;
      StoriesProgressView stories = ViewBindings.findChildViewById(rootView, id);
      if (stories == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tvFooter1;
      TextView tvFooter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter1 == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Passes the nested binding into the rawCurrentFormDivider slot; the cast requires a
      // LinearLayout root.
      return new RawDialogNewPlayerInMatchBinding((LinearLayout) rootView, btnViewInsights, ivGraphics, ivPlayerPhoto, layFooter1, layFooter2, binding_rawCurrentFormDivider, recyclePlayerStats, rvCurrentFormStatement, stories, tvFooter, tvFooter1, tvPlayerName, tvStyle, tvTitle);
    }
    // Reached only through a break; getResourceName supplies the package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
