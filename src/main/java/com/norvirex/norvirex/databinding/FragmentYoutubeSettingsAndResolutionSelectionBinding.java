/*
 * Holds typed references to the views of fragment_youtube_settings_and_resolution_selection under
 * a ScrollView root: three parallel groups, named 480, 720 and 1080, each of a card, an image and
 * two text views, followed by two text fields, a LinearLayout and two spinners. Both inflate
 * overloads end in bind. bind looks up all seventeen children by ID in field order and builds the
 * object only when every lookup succeeds. Otherwise it throws, naming the first missing ID. The
 * instance only exposes these references and holds no other state.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_youtube_settings_and_resolution_selection. */
public final class FragmentYoutubeSettingsAndResolutionSelectionBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Each of the three groups has the same shape: a MaterialCardView, an AppCompatImageView, a main
   * TextView and a Sub TextView. The 480, 720 and 1080 fields must stay in step because the
   * constructor and bind take them positionally in that order.
   */
  @NonNull
  public final MaterialCardView cardView480;

  @NonNull
  public final AppCompatImageView iv480;

  @NonNull
  public final TextView tv480;

  @NonNull
  public final TextView tv480Sub;

  @NonNull
  public final MaterialCardView cardView720;

  @NonNull
  public final AppCompatImageView iv720;

  @NonNull
  public final TextView tv720;

  @NonNull
  public final TextView tv720Sub;

  @NonNull
  public final MaterialCardView cardView1080;

  @NonNull
  public final AppCompatImageView iv1080;

  @NonNull
  public final TextView tv1080;

  @NonNull
  public final TextView tv1080Sub;

  @NonNull
  public final EditText etTitle;

  /**
   * layDesc is found by its own ID; bind does not check that etDescription lies inside it, only
   * that both IDs exist somewhere under the root.
   */
  @NonNull
  public final LinearLayout layDesc;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final Spinner spinPrivacy;

  @NonNull
  public final Spinner spinAudience;

  /**
   * The constructor is private and takes eighteen arguments in field order, so adding a view needs
   * a new field, parameter, assignment and lookup together. Swapping two same-typed arguments such
   * as tv480 and tv480Sub would still compile but bind the wrong views.
   */
  private FragmentYoutubeSettingsAndResolutionSelectionBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView cardView480,
      @NonNull AppCompatImageView iv480,
      @NonNull TextView tv480,
      @NonNull TextView tv480Sub,
      @NonNull MaterialCardView cardView720,
      @NonNull AppCompatImageView iv720,
      @NonNull TextView tv720,
      @NonNull TextView tv720Sub,
      @NonNull MaterialCardView cardView1080,
      @NonNull AppCompatImageView iv1080,
      @NonNull TextView tv1080,
      @NonNull TextView tv1080Sub,
      @NonNull EditText etTitle,
      @NonNull LinearLayout layDesc,
      @NonNull EditText etDescription,
      @NonNull Spinner spinPrivacy,
      @NonNull Spinner spinAudience) {
    this.rootView = rootView;
    this.cardView480 = cardView480;
    this.iv480 = iv480;
    this.tv480 = tv480;
    this.tv480Sub = tv480Sub;
    this.cardView720 = cardView720;
    this.iv720 = iv720;
    this.tv720 = tv720;
    this.tv720Sub = tv720Sub;
    this.cardView1080 = cardView1080;
    this.iv1080 = iv1080;
    this.tv1080 = tv1080;
    this.tv1080Sub = tv1080Sub;
    this.etTitle = etTitle;
    this.layDesc = layDesc;
    this.etDescription = etDescription;
    this.spinPrivacy = spinPrivacy;
    this.spinAudience = spinAudience;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYoutubeSettingsAndResolutionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYoutubeSettingsAndResolutionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout's ScrollView root
    // rather than the parent. When attachToParent is true, the parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_youtube_settings_and_resolution_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYoutubeSettingsAndResolutionSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block makes every failed lookup jump to the throw below with id left at the
    // failing ID. Lookups stop at the first miss, so if etTitle and spinAudience are both absent,
    // only etTitle is reported.
    missingId: {
      id = R.id.cardView480;
      MaterialCardView cardView480 = ViewBindings.findChildViewById(rootView, id);
      if (cardView480 == null) {
        break missingId;
      }

      id = R.id.iv480;
      AppCompatImageView iv480 = ViewBindings.findChildViewById(rootView, id);
      if (iv480 == null) {
        break missingId;
      }

      id = R.id.tv480;
      TextView tv480 = ViewBindings.findChildViewById(rootView, id);
      if (tv480 == null) {
        break missingId;
      }

      id = R.id.tv480Sub;
      TextView tv480Sub = ViewBindings.findChildViewById(rootView, id);
      if (tv480Sub == null) {
        break missingId;
      }

      id = R.id.cardView720;
      MaterialCardView cardView720 = ViewBindings.findChildViewById(rootView, id);
      if (cardView720 == null) {
        break missingId;
      }

      id = R.id.iv720;
      AppCompatImageView iv720 = ViewBindings.findChildViewById(rootView, id);
      if (iv720 == null) {
        break missingId;
      }

      id = R.id.tv720;
      TextView tv720 = ViewBindings.findChildViewById(rootView, id);
      if (tv720 == null) {
        break missingId;
      }

      id = R.id.tv720Sub;
      TextView tv720Sub = ViewBindings.findChildViewById(rootView, id);
      if (tv720Sub == null) {
        break missingId;
      }

      id = R.id.cardView1080;
      MaterialCardView cardView1080 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1080 == null) {
        break missingId;
      }

      id = R.id.iv1080;
      AppCompatImageView iv1080 = ViewBindings.findChildViewById(rootView, id);
      if (iv1080 == null) {
        break missingId;
      }

      id = R.id.tv1080;
      TextView tv1080 = ViewBindings.findChildViewById(rootView, id);
      if (tv1080 == null) {
        break missingId;
      }

      id = R.id.tv1080Sub;
      TextView tv1080Sub = ViewBindings.findChildViewById(rootView, id);
      if (tv1080Sub == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.layDesc;
      LinearLayout layDesc = ViewBindings.findChildViewById(rootView, id);
      if (layDesc == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.spinPrivacy;
      Spinner spinPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (spinPrivacy == null) {
        break missingId;
      }

      id = R.id.spinAudience;
      Spinner spinAudience = ViewBindings.findChildViewById(rootView, id);
      if (spinAudience == null) {
        break missingId;
      }

      // The cast is unchecked: bind called on a view that is not a ScrollView throws
      // ClassCastException here, only after all seventeen lookups have succeeded.
      return new FragmentYoutubeSettingsAndResolutionSelectionBinding((ScrollView) rootView, cardView480, iv480, tv480, tv480Sub, cardView720, iv720, tv720, tv720Sub, cardView1080, iv1080, tv1080, tv1080Sub, etTitle, layDesc, etDescription, spinPrivacy, spinAudience);
    }
    // getResourceName turns the numeric ID into its full name for the message; the failure
    // surfaces as a NullPointerException rather than a resource-lookup exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
