/*
 * Gives typed access to the views of activity_how_to_use_score_ticker: inflate builds the tree,
 * then bind looks up fourteen required descendants by id, in field order, and passes them with the
 * ScrollView root to the private constructor. The fields are final, so an instance is fixed once
 * bound; if any view is missing, bind throws with that view's name instead of returning.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_how_to_use_score_ticker. */
public final class ActivityHowToUseScoreTickerBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * TextView, EditText, RadioGroup and RadioButton here are the android.widget classes, while
   * Button is the one from com.norvirex.android.view, so each view in the layout must match its
   * import.
   */
  @NonNull
  public final TextView tvEmbedDescription;

  @NonNull
  public final TextView tvEmbedLink;

  @NonNull
  public final TextView tvEmbedCopy;

  @NonNull
  public final Button btnEmbedShare;

  @NonNull
  public final TextView tvAdminDescription;

  @NonNull
  public final TextView tvAdminLink;

  @NonNull
  public final TextView tvAddYouTubeLinkDescription;

  @NonNull
  public final RadioGroup rgYoutubeFb;

  /**
   * The radio buttons are bound on their own ids; the search covers every level below the root, so
   * they are found whether or not they sit inside rgYoutubeFb.
   */
  @NonNull
  public final RadioButton rbYoutube;

  @NonNull
  public final RadioButton rbFacebook;

  @NonNull
  public final EditText edtYoutubeLink;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final TextView tvAddYouTubeLinkNote;

  @NonNull
  public final Button btnStartStreaming;

  /**
   * Private, so every instance comes from bind with all fields set; many arguments share a type,
   * so their order must match the call in bind or views would be bound to the wrong fields without
   * a compile error.
   */
  private ActivityHowToUseScoreTickerBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvEmbedDescription,
      @NonNull TextView tvEmbedLink,
      @NonNull TextView tvEmbedCopy,
      @NonNull Button btnEmbedShare,
      @NonNull TextView tvAdminDescription,
      @NonNull TextView tvAdminLink,
      @NonNull TextView tvAddYouTubeLinkDescription,
      @NonNull RadioGroup rgYoutubeFb,
      @NonNull RadioButton rbYoutube,
      @NonNull RadioButton rbFacebook,
      @NonNull EditText edtYoutubeLink,
      @NonNull Button btnAdd,
      @NonNull TextView tvAddYouTubeLinkNote,
      @NonNull Button btnStartStreaming) {
    this.rootView = rootView;
    this.tvEmbedDescription = tvEmbedDescription;
    this.tvEmbedLink = tvEmbedLink;
    this.tvEmbedCopy = tvEmbedCopy;
    this.btnEmbedShare = btnEmbedShare;
    this.tvAdminDescription = tvAdminDescription;
    this.tvAdminLink = tvAdminLink;
    this.tvAddYouTubeLinkDescription = tvAddYouTubeLinkDescription;
    this.rgYoutubeFb = rgYoutubeFb;
    this.rbYoutube = rbYoutube;
    this.rbFacebook = rbFacebook;
    this.edtYoutubeLink = edtYoutubeLink;
    this.btnAdd = btnAdd;
    this.tvAddYouTubeLinkNote = tvAddYouTubeLinkNote;
    this.btnStartStreaming = btnStartStreaming;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToUseScoreTickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowToUseScoreTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout's own root, which bind casts to
    // ScrollView; passing true here would return parent instead.
    View root = inflater.inflate(R.layout.activity_how_to_use_score_ticker, parent, false);
    // Attaching by hand needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowToUseScoreTickerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first missing view. For
    // example, if rbFacebook is absent, rbYoutube and everything before it were found but are
    // dropped, the error names rbFacebook, and the four later lookups never run.
    missingId: {
      id = R.id.tvEmbedDescription;
      // The return type of findChildViewById follows this variable, so a view with this id but
      // another class throws ClassCastException rather than taking the missing-id path.
      TextView tvEmbedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmbedDescription == null) {
        break missingId;
      }

      id = R.id.tvEmbedLink;
      TextView tvEmbedLink = ViewBindings.findChildViewById(rootView, id);
      if (tvEmbedLink == null) {
        break missingId;
      }

      id = R.id.tvEmbedCopy;
      TextView tvEmbedCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvEmbedCopy == null) {
        break missingId;
      }

      id = R.id.btnEmbedShare;
      Button btnEmbedShare = ViewBindings.findChildViewById(rootView, id);
      if (btnEmbedShare == null) {
        break missingId;
      }

      id = R.id.tvAdminDescription;
      TextView tvAdminDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminDescription == null) {
        break missingId;
      }

      id = R.id.tvAdminLink;
      TextView tvAdminLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminLink == null) {
        break missingId;
      }

      id = R.id.tvAddYouTubeLinkDescription;
      TextView tvAddYouTubeLinkDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddYouTubeLinkDescription == null) {
        break missingId;
      }

      id = R.id.rgYoutubeFb;
      RadioGroup rgYoutubeFb = ViewBindings.findChildViewById(rootView, id);
      if (rgYoutubeFb == null) {
        break missingId;
      }

      id = R.id.rbYoutube;
      RadioButton rbYoutube = ViewBindings.findChildViewById(rootView, id);
      if (rbYoutube == null) {
        break missingId;
      }

      id = R.id.rbFacebook;
      RadioButton rbFacebook = ViewBindings.findChildViewById(rootView, id);
      if (rbFacebook == null) {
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

      id = R.id.tvAddYouTubeLinkNote;
      TextView tvAddYouTubeLinkNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddYouTubeLinkNote == null) {
        break missingId;
      }

      id = R.id.btnStartStreaming;
      Button btnStartStreaming = ViewBindings.findChildViewById(rootView, id);
      if (btnStartStreaming == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; the root must be a ScrollView or the cast
      // throws.
      return new ActivityHowToUseScoreTickerBinding((ScrollView) rootView, tvEmbedDescription, tvEmbedLink, tvEmbedCopy, btnEmbedShare, tvAdminDescription, tvAdminLink, tvAddYouTubeLinkDescription, rgYoutubeFb, rbYoutube, rbFacebook, edtYoutubeLink, btnAdd, tvAddYouTubeLinkNote, btnStartStreaming);
    }
    // Turns the numeric id into its package:type/name form so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
