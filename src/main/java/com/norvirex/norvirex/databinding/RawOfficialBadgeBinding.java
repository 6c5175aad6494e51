/*
 * Binds the raw_official_badge layout, a RelativeLayout holding two AppCompatImageViews and five
 * TextViews, for callers that fill in a badge with a count, a label and a first and last name. The
 * inflate overloads create the layout and pass its root to bind, and bind can also take a root
 * inflated elsewhere. bind resolves all seven children by id in a fixed order and builds the
 * binding only when every one is found; otherwise it throws.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of raw_official_badge that its screen looks up.
 */
public final class RawOfficialBadgeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBadgeBg;

  @NonNull
  public final AppCompatImageView ivBadgeIcon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvShadowCount;

  @NonNull
  public final TextView tvLabelMatch;

  @NonNull
  public final TextView tvBadgeFirstName;

  @NonNull
  public final TextView tvBadgeLastName;

  /**
   * Private, so instances come only from bind, which has already checked every field for null.
   */
  private RawOfficialBadgeBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivBadgeBg, @NonNull AppCompatImageView ivBadgeIcon, @NonNull TextView tvCount, @NonNull TextView tvShadowCount, @NonNull TextView tvLabelMatch, @NonNull TextView tvBadgeFirstName, @NonNull TextView tvBadgeLastName) {
    this.rootView = rootView;
    this.ivBadgeBg = ivBadgeBg;
    this.ivBadgeIcon = ivBadgeIcon;
    this.tvCount = tvCount;
    this.tvShadowCount = tvShadowCount;
    this.tvLabelMatch = tvLabelMatch;
    this.tvBadgeFirstName = tvBadgeFirstName;
    this.tvBadgeLastName = tvBadgeLastName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawOfficialBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawOfficialBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens below, so attachToParent
    // true with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.raw_official_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawOfficialBadgeBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block while id still holds that view's id, so
    // the message below names the first missing child. For example, it names the tvCount id if
    // both images are present but tvCount is not.
    missingId: {
      id = R.id.ivBadgeBg;
      AppCompatImageView ivBadgeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeBg == null) {
        break missingId;
      }

      id = R.id.ivBadgeIcon;
      AppCompatImageView ivBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeIcon == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvShadowCount;
      TextView tvShadowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShadowCount == null) {
        break missingId;
      }

      id = R.id.tvLabelMatch;
      TextView tvLabelMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMatch == null) {
        break missingId;
      }

      id = R.id.tvBadgeFirstName;
      TextView tvBadgeFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeFirstName == null) {
        break missingId;
      }

      id = R.id.tvBadgeLastName;
      TextView tvBadgeLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeLastName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // RelativeLayout.
      return new RawOfficialBadgeBinding((RelativeLayout) rootView, ivBadgeBg, ivBadgeIcon, tvCount, tvShadowCount, tvLabelMatch, tvBadgeFirstName, tvBadgeLastName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
