/*
 * Binds the activity_add_player_options layout, whose root is a ScrollView holding several
 * layouts, an image and text views, plus an included search view. bind looks up each child by ID
 * in a fixed order. For the search view, it hands the found view to RawSearchViewBinding.bind, so
 * the field holds a nested binding rather than a plain View. Any missing ID stops binding and
 * throws a NullPointerException naming that resource. inflate only creates the tree and delegates
 * to bind, so both entry points apply the same checks.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_add_player_options. */
public final class ActivityAddPlayerOptionsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final LinearLayout lnrAddFromContact;

  @NonNull
  public final LinearLayout lnrAddViaPhoneNumber;

  @NonNull
  public final LinearLayout lnrAddViaQrCode;

  @NonNull
  public final LinearLayout lnrShare;

  @NonNull
  public final LinearLayout lnrShareWhatsApp;

  @NonNull
  public final RelativeLayout rtlSharePin;

  /**
   * A nested binding, not a view: bind wraps the searchView child with RawSearchViewBinding.bind,
   * so that layout's inner views are reached through this field.
   */
  @NonNull
  public final RawSearchViewBinding searchView;

  @NonNull
  public final TextView tvAddViewPhoneNumber;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSharePinNote;

  /**
   * Public, so a binding can also be built directly from existing views and a nested binding,
   * bypassing bind's lookups; the arguments are stored unchecked.
   */
  public ActivityAddPlayerOptionsBinding(@NonNull ScrollView rootView, @NonNull ImageView imgCopy, @NonNull LinearLayout lnrAddFromContact, @NonNull LinearLayout lnrAddViaPhoneNumber, @NonNull LinearLayout lnrAddViaQrCode, @NonNull LinearLayout lnrShare, @NonNull LinearLayout lnrShareWhatsApp, @NonNull RelativeLayout rtlSharePin, @NonNull RawSearchViewBinding searchView, @NonNull TextView tvAddViewPhoneNumber, @NonNull TextView tvMsg, @NonNull TextView tvSharePinNote) {
    this.rootView = rootView;
    this.imgCopy = imgCopy;
    this.lnrAddFromContact = lnrAddFromContact;
    this.lnrAddViaPhoneNumber = lnrAddViaPhoneNumber;
    this.lnrAddViaQrCode = lnrAddViaQrCode;
    this.lnrShare = lnrShare;
    this.lnrShareWhatsApp = lnrShareWhatsApp;
    this.rtlSharePin = rtlSharePin;
    this.searchView = searchView;
    this.tvAddViewPhoneNumber = tvAddViewPhoneNumber;
    this.tvMsg = tvMsg;
    this.tvSharePinNote = tvSharePinNote;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPlayerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPlayerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only shapes the root's layout params; attaching happens
    // below when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_add_player_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPlayerOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block whose only normal exit is the return at its end; every failed lookup breaks
    // to the throw with id still naming the view that was not found.
    missingId: {
      id = R.id.imgCopy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.lnrAddFromContact;
      LinearLayout lnrAddFromContact = ViewBindings.findChildViewById(rootView, id);
      if (lnrAddFromContact == null) {
        break missingId;
      }

      id = R.id.lnrAddViaPhoneNumber;
      LinearLayout lnrAddViaPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (lnrAddViaPhoneNumber == null) {
        break missingId;
      }

      id = R.id.lnrAddViaQrCode;
      LinearLayout lnrAddViaQrCode = ViewBindings.findChildViewById(rootView, id);
      if (lnrAddViaQrCode == null) {
        break missingId;
      }

      id = R.id.lnrShare;
      LinearLayout lnrShare = ViewBindings.findChildViewById(rootView, id);
      if (lnrShare == null) {
        break missingId;
      }

      id = R.id.lnrShareWhatsApp;
      LinearLayout lnrShareWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (lnrShareWhatsApp == null) {
        break missingId;
      }

      id = R.id.rtlSharePin;
      RelativeLayout rtlSharePin = ViewBindings.findChildViewById(rootView, id);
      if (rtlSharePin == null) {
        break missingId;
      }

      id = R.id.searchView;
      // Looked up as a plain View because only its presence is checked here; the typed wrapping
      // happens in the next step.
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // Runs only after the null check; any exception from the nested bind propagates out of this
      // method before the three remaining lookups are attempted.
      RawSearchViewBinding binding_searchView = RawSearchViewBinding.bind(searchView);

      id = R.id.tvAddViewPhoneNumber;
      TextView tvAddViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAddViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvSharePinNote;
      TextView tvSharePinNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePinNote == null) {
        break missingId;
      }

      // The nested binding, not the raw view, is passed for searchView; the cast requires the root
      // to be a ScrollView.
      return new ActivityAddPlayerOptionsBinding((ScrollView) rootView, imgCopy, lnrAddFromContact, lnrAddViaPhoneNumber, lnrAddViaQrCode, lnrShare, lnrShareWhatsApp, rtlSharePin, binding_searchView, tvAddViewPhoneNumber, tvMsg, tvSharePinNote);
    }
    // For example, if tvMsg is missing, every earlier lookup, including the nested search view
    // binding, has already succeeded, and id equals R.id.tvMsg here, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
