/*
 * Binds the views of the streaming-link screen under a LinearLayout root: two team logo and name
 * pairs, a match id label, a radio group with one radio button, a link field and an add button.
 * inflate loads R.layout.activity_match_streaming_video_link_with_match and passes the tree to
 * bind. bind resolves the nine child ids in order and either builds the binding or throws, naming
 * the first id it could not find. All view types here are the android.widget classes.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_match_streaming_video_link_with_match. */
public final class ActivityMatchStreamingVideoLinkWithMatchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeamALogo;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final ImageView ivTeamBLogo;

  @NonNull
  public final TextView tvMatchId;

  /**
   * The group and its button are bound as separate fields; bind checks only that each exists, not
   * that rbYoutube sits inside rgYoutubeFb.
   */
  @NonNull
  public final RadioGroup rgYoutubeFb;

  @NonNull
  public final RadioButton rbYoutube;

  @NonNull
  public final EditText edtYoutubeLink;

  @NonNull
  public final Button btnAdd;

  /**
   * Private, so instances come only from bind after all nine lookups succeed.
   */
  private ActivityMatchStreamingVideoLinkWithMatchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTeamALogo,
      @NonNull TextView tvTeamAName,
      @NonNull TextView tvTeamBName,
      @NonNull ImageView ivTeamBLogo,
      @NonNull TextView tvMatchId,
      @NonNull RadioGroup rgYoutubeFb,
      @NonNull RadioButton rbYoutube,
      @NonNull EditText edtYoutubeLink,
      @NonNull Button btnAdd) {
    this.rootView = rootView;
    this.ivTeamALogo = ivTeamALogo;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamBName = tvTeamBName;
    this.ivTeamBLogo = ivTeamBLogo;
    this.tvMatchId = tvMatchId;
    this.rgYoutubeFb = rgYoutubeFb;
    this.rbYoutube = rbYoutube;
    this.edtYoutubeLink = edtYoutubeLink;
    this.btnAdd = btnAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchStreamingVideoLinkWithMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchStreamingVideoLinkWithMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_match_streaming_video_link_with_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchStreamingVideoLinkWithMatchBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the constructor call with id left on the missing view. For
    // example, without btnAdd all earlier lookups pass, id ends as R.id.btnAdd, and the exception
    // names it.
    missingId: {
      id = R.id.ivTeamALogo;
      ImageView ivTeamALogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamALogo == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      id = R.id.ivTeamBLogo;
      ImageView ivTeamBLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamBLogo == null) {
        break missingId;
      }

      id = R.id.tvMatchId;
      TextView tvMatchId = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchId == null) {
        break missingId;
      }

      id = R.id.rgYoutubeFb;
      // If a view with this id exists but is not a RadioGroup, the cast on assignment throws a
      // ClassCastException instead of the missing-view exception.
      RadioGroup rgYoutubeFb = ViewBindings.findChildViewById(rootView, id);
      if (rgYoutubeFb == null) {
        break missingId;
      }

      id = R.id.rbYoutube;
      RadioButton rbYoutube = ViewBindings.findChildViewById(rootView, id);
      if (rbYoutube == null) {
        break missingId;
      }

      id = R.id.edtYoutubeLink;
      EditText edtYoutubeLink = ViewBindings.findChildViewById(rootView, id);
      if (edtYoutubeLink == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout is noticed only after all
      // nine children were found.
      return new ActivityMatchStreamingVideoLinkWithMatchBinding((LinearLayout) rootView, ivTeamALogo, tvTeamAName, tvTeamBName, ivTeamBLogo, tvMatchId, rgYoutubeFb, rbYoutube, edtYoutubeLink, btnAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
