/*
 * Binds the views of the add-team-in-tournament options layout to typed final fields, so callers
 * can reach them without repeated lookups. A caller gets an instance in one of two ways. inflate
 * builds R.layout.activity_add_team_in_tournament_options and hands its root to bind. bind can
 * also be called directly on a tree that is already inflated. bind finds every child by its ID,
 * wraps the included search toolbar in its own binding, and only then calls the constructor, so an
 * instance returned by bind has every field set. The object keeps no state beyond these
 * references.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot, whose return type is
 * narrowed to ScrollView here.
 */
public final class ActivityAddTeamInTournamentOptionsBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts its argument to ScrollView to fill this, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnMoreOption;

  @NonNull
  public final CardView cardPlayer;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final AppCompatImageView imgSharePin;

  @NonNull
  public final LinearLayout layLang;

  @NonNull
  public final LinearLayout lnrAddFromMyTeams;

  @NonNull
  public final LinearLayout lnrAddNewTeams;

  @NonNull
  public final LinearLayout lnrAddViaQrCode;

  @NonNull
  public final LinearLayout lnrMessageView;

  @NonNull
  public final LinearLayout lnrOrPart;

  @NonNull
  public final LinearLayout lnrShareWhatsApp;

  @NonNull
  public final RelativeLayout rltSharePinTitle;

  @NonNull
  public final RelativeLayout rtlSharePin;

  @NonNull
  public final Spinner spinnerLanguage;

  @NonNull
  public final SwitchCompat switchSharePin;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSharePin;

  @NonNull
  public final TextView tvSharePinNote;

  @NonNull
  public final TextView tvSwitchStatus;

  /**
   * Holds the binding object for the included toolbar layout rather than the raw included view,
   * giving typed access to that layout's own children.
   */
  @NonNull
  public final IncludeToolbarSearchBinding viewSearch;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  /**
   * Stores the given references as they are, without checking them; bind calls it only after every
   * lookup returned non-null, so direct callers must meet the same non-null contract themselves.
   */
  public ActivityAddTeamInTournamentOptionsBinding(@NonNull ScrollView rootView,
      @NonNull Button btnMoreOption, @NonNull CardView cardPlayer,
      @NonNull AppCompatImageView imgDivider, @NonNull AppCompatImageView imgSharePin,
      @NonNull LinearLayout layLang, @NonNull LinearLayout lnrAddFromMyTeams,
      @NonNull LinearLayout lnrAddNewTeams, @NonNull LinearLayout lnrAddViaQrCode,
      @NonNull LinearLayout lnrMessageView, @NonNull LinearLayout lnrOrPart,
      @NonNull LinearLayout lnrShareWhatsApp, @NonNull RelativeLayout rltSharePinTitle,
      @NonNull RelativeLayout rtlSharePin, @NonNull Spinner spinnerLanguage,
      @NonNull SwitchCompat switchSharePin, @NonNull TextView tvDetail, @NonNull TextView tvMsg,
      @NonNull TextView tvPin, @NonNull TextView tvShare, @NonNull TextView tvSharePin,
      @NonNull TextView tvSharePinNote, @NonNull TextView tvSwitchStatus,
      @NonNull IncludeToolbarSearchBinding viewSearch, @NonNull YouTubePlayerView youTubePlayerView) {
    this.rootView = rootView;
    this.btnMoreOption = btnMoreOption;
    this.cardPlayer = cardPlayer;
    this.imgDivider = imgDivider;
    this.imgSharePin = imgSharePin;
    this.layLang = layLang;
    this.lnrAddFromMyTeams = lnrAddFromMyTeams;
    this.lnrAddNewTeams = lnrAddNewTeams;
    this.lnrAddViaQrCode = lnrAddViaQrCode;
    this.lnrMessageView = lnrMessageView;
    this.lnrOrPart = lnrOrPart;
    this.lnrShareWhatsApp = lnrShareWhatsApp;
    this.rltSharePinTitle = rltSharePinTitle;
    this.rtlSharePin = rtlSharePin;
    this.spinnerLanguage = spinnerLanguage;
    this.switchSharePin = switchSharePin;
    this.tvDetail = tvDetail;
    this.tvMsg = tvMsg;
    this.tvPin = tvPin;
    this.tvShare = tvShare;
    this.tvSharePin = tvSharePin;
    this.tvSharePinNote = tvSharePinNote;
    this.tvSwitchStatus = tvSwitchStatus;
    this.viewSearch = viewSearch;
    this.youTubePlayerView = youTubePlayerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTeamInTournamentOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTeamInTournamentOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the call returns the layout's own root instead
    // of parent; parent is still passed so the root receives layout parameters suited to that
    // container.
    View root = inflater.inflate(R.layout.activity_add_team_in_tournament_options, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child view throws even though the root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddTeamInTournamentOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    // Every failed check breaks out of this labelled block to the throw below, leaving id set to
    // the ID that was just looked up; the return at the end of the block is reached only when all
    // lookups succeed.
    missingId: {
      id = R.id.btnMoreOption;
      Button btnMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreOption == null) {
        break missingId;
      }

      id = R.id.cardPlayer;
      CardView cardPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayer == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgSharePin;
      AppCompatImageView imgSharePin = ViewBindings.findChildViewById(rootView, id);
      if (imgSharePin == null) {
        break missingId;
      }

      id = R.id.layLang;
      LinearLayout layLang = ViewBindings.findChildViewById(rootView, id);
      if (layLang == null) {
        break missingId;
      }

      id = R.id.lnrAddFromMyTeams;
      LinearLayout lnrAddFromMyTeams = ViewBindings.findChildViewById(rootView, id);
      if (lnrAddFromMyTeams == null) {
        break missingId;
      }

      id = R.id.lnrAddNewTeams;
      LinearLayout lnrAddNewTeams = ViewBindings.findChildViewById(rootView, id);
      if (lnrAddNewTeams == null) {
        break missingId;
      }

      id = R.id.lnrAddViaQrCode;
      LinearLayout lnrAddViaQrCode = ViewBindings.findChildViewById(rootView, id);
      if (lnrAddViaQrCode == null) {
        break missingId;
      }

      id = R.id.lnrMessageView;
      LinearLayout lnrMessageView = ViewBindings.findChildViewById(rootView, id);
      if (lnrMessageView == null) {
        break missingId;
      }

      id = R.id.lnrOrPart;
      LinearLayout lnrOrPart = ViewBindings.findChildViewById(rootView, id);
      if (lnrOrPart == null) {
        break missingId;
      }

      id = R.id.lnrShareWhatsApp;
      LinearLayout lnrShareWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (lnrShareWhatsApp == null) {
        break missingId;
      }

      id = R.id.rltSharePinTitle;
      RelativeLayout rltSharePinTitle = ViewBindings.findChildViewById(rootView, id);
      if (rltSharePinTitle == null) {
        break missingId;
      }

      id = R.id.rtlSharePin;
      RelativeLayout rtlSharePin = ViewBindings.findChildViewById(rootView, id);
      if (rtlSharePin == null) {
        break missingId;
      }

      id = R.id.spinnerLanguage;
      Spinner spinnerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      id = R.id.switchSharePin;
      SwitchCompat switchSharePin = ViewBindings.findChildViewById(rootView, id);
      if (switchSharePin == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvPin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvSharePin;
      TextView tvSharePin = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePin == null) {
        break missingId;
      }

      id = R.id.tvSharePinNote;
      TextView tvSharePinNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePinNote == null) {
        break missingId;
      }

      id = R.id.tvSwitchStatus;
      TextView tvSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchStatus == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      // The included layout is first found as a plain View and then wrapped by its own binding
      // class's bind, which works on that view's subtree instead of rootView.
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      IncludeToolbarSearchBinding binding_viewSearch = IncludeToolbarSearchBinding.bind(viewSearch);

      id = R.id.youTubePlayerView;
      YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; since many share a type, a swap
      // here would still compile but wire fields to the wrong views.
      return new ActivityAddTeamInTournamentOptionsBinding((ScrollView) rootView, btnMoreOption,
          cardPlayer, imgDivider, imgSharePin, layLang, lnrAddFromMyTeams, lnrAddNewTeams,
          lnrAddViaQrCode, lnrMessageView, lnrOrPart, lnrShareWhatsApp, rltSharePinTitle,
          rtlSharePin, spinnerLanguage, switchSharePin, tvDetail, tvMsg, tvPin, tvShare,
          tvSharePin, tvSharePinNote, tvSwitchStatus, binding_viewSearch, youTubePlayerView);
    }
    // Worked example: if every view up to tvShare is found but tvSharePin is not, id still holds
    // R.id.tvSharePin here, and getResourceName turns it into a name of the form
    // package:id/tvSharePin for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the readable resource name, so the failure names
    // the missing view instead of showing up later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
