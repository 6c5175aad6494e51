/*
 * Binds the activity_add_one_or_more_new_team layout, giving typed access to its root LinearLayout
 * and twenty children. inflate creates the views from the resource and optionally adds the root to
 * a parent, then hands the root to bind; bind can also be called directly on a root inflated
 * elsewhere. bind checks the twenty ids in a fixed order and either returns a binding holding them
 * all or throws a NullPointerException naming the first missing id, so no binding with a missing
 * view is ever returned.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_add_one_or_more_new_team. */
public final class ActivityAddOneOrMoreNewTeamBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; the children below are all found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atCityTown;

  @NonNull
  public final Button btnAddOneMore;

  @NonNull
  public final Button btnDone;

  /**
   * Held as CardView from androidx.cardview, so the layout must use that class or a subclass for
   * this id.
   */
  @NonNull
  public final CardView cardAddTeam;

  @NonNull
  public final CheckBox cbLetCaptainAddPlayer;

  @NonNull
  public final EditText etCaptainName;

  @NonNull
  public final EditText etCaptainPhoneNumber;

  @NonNull
  public final EditText etTeamName;

  @NonNull
  public final FrameLayout flAddLogo;

  @NonNull
  public final TextInputLayout ilCaptainName;

  @NonNull
  public final TextInputLayout ilTeamName;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgVTeamProfilePicture;

  @NonNull
  public final ImageView ivPickFromContact;

  @NonNull
  public final LinearLayout layAddMore;

  /**
   * A RecyclerView reference only; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCaptainCountryCode;

  @NonNull
  public final TextView tvCircleOverlayButton;

  @NonNull
  public final TextView tvGallery;

  /**
   * Reachable only from bind after all lookups succeed, so every one of these arguments is
   * non-null.
   */
  private ActivityAddOneOrMoreNewTeamBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView atCityTown, @NonNull Button btnAddOneMore, @NonNull Button btnDone, @NonNull CardView cardAddTeam, @NonNull CheckBox cbLetCaptainAddPlayer, @NonNull EditText etCaptainName, @NonNull EditText etCaptainPhoneNumber, @NonNull EditText etTeamName, @NonNull FrameLayout flAddLogo, @NonNull TextInputLayout ilCaptainName, @NonNull TextInputLayout ilTeamName, @NonNull ImageView imgPhoto, @NonNull ImageView imgVTeamProfilePicture, @NonNull ImageView ivPickFromContact, @NonNull LinearLayout layAddMore, @NonNull RecyclerView recyclerView, @NonNull TextView tvCamera, @NonNull TextView tvCaptainCountryCode, @NonNull TextView tvCircleOverlayButton, @NonNull TextView tvGallery) {
    this.rootView = rootView;
    this.atCityTown = atCityTown;
    this.btnAddOneMore = btnAddOneMore;
    this.btnDone = btnDone;
    this.cardAddTeam = cardAddTeam;
    this.cbLetCaptainAddPlayer = cbLetCaptainAddPlayer;
    this.etCaptainName = etCaptainName;
    this.etCaptainPhoneNumber = etCaptainPhoneNumber;
    this.etTeamName = etTeamName;
    this.flAddLogo = flAddLogo;
    this.ilCaptainName = ilCaptainName;
    this.ilTeamName = ilTeamName;
    this.imgPhoto = imgPhoto;
    this.imgVTeamProfilePicture = imgVTeamProfilePicture;
    this.ivPickFromContact = ivPickFromContact;
    this.layAddMore = layAddMore;
    this.recyclerView = recyclerView;
    this.tvCamera = tvCamera;
    this.tvCaptainCountryCode = tvCaptainCountryCode;
    this.tvCircleOverlayButton = tvCircleOverlayButton;
    this.tvGallery = tvGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, the same object bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityAddOneOrMoreNewTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false; the root is built without a container
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOneOrMoreNewTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's root rather than the
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_add_one_or_more_new_team, parent, false);
    if (attachToParent) {
      // Done by hand instead of through the inflater; calling with attachToParent true and a null
      // parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOneOrMoreNewTeamBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skipping the constructor call and landing on the
    // error path with id still set to the lookup that failed.
    missingId: {
      id = R.id.atCityTown;
      // Searched beneath rootView; if the layout repeats an id, the first match found is the one
      // bound.
      AutoCompleteTextView atCityTown = ViewBindings.findChildViewById(rootView, id);
      if (atCityTown == null) {
        break missingId;
      }

      id = R.id.btnAddOneMore;
      Button btnAddOneMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOneMore == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cardAddTeam;
      CardView cardAddTeam = ViewBindings.findChildViewById(rootView, id);
      if (cardAddTeam == null) {
        break missingId;
      }

      id = R.id.cbLetCaptainAddPlayer;
      CheckBox cbLetCaptainAddPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cbLetCaptainAddPlayer == null) {
        break missingId;
      }

      id = R.id.etCaptainName;
      EditText etCaptainName = ViewBindings.findChildViewById(rootView, id);
      if (etCaptainName == null) {
        break missingId;
      }

      id = R.id.etCaptainPhoneNumber;
      EditText etCaptainPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCaptainPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etTeamName;
      EditText etTeamName = ViewBindings.findChildViewById(rootView, id);
      if (etTeamName == null) {
        break missingId;
      }

      id = R.id.flAddLogo;
      FrameLayout flAddLogo = ViewBindings.findChildViewById(rootView, id);
      if (flAddLogo == null) {
        break missingId;
      }

      id = R.id.ilCaptainName;
      TextInputLayout ilCaptainName = ViewBindings.findChildViewById(rootView, id);
      if (ilCaptainName == null) {
        break missingId;
      }

      id = R.id.ilTeamName;
      TextInputLayout ilTeamName = ViewBindings.findChildViewById(rootView, id);
      if (ilTeamName == null) {
        break missingId;
      }

      // The three ImageView ids are checked in a row; if imgPhoto and imgVTeamProfilePicture are
      // both absent, only imgPhoto is reported.
      id = R.id.imgPhoto;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.imgVTeamProfilePicture;
      ImageView imgVTeamProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgVTeamProfilePicture == null) {
        break missingId;
      }

      id = R.id.ivPickFromContact;
      ImageView ivPickFromContact = ViewBindings.findChildViewById(rootView, id);
      if (ivPickFromContact == null) {
        break missingId;
      }

      id = R.id.layAddMore;
      LinearLayout layAddMore = ViewBindings.findChildViewById(rootView, id);
      if (layAddMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvCaptainCountryCode;
      TextView tvCaptainCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptainCountryCode == null) {
        break missingId;
      }

      id = R.id.tvCircleOverlayButton;
      TextView tvCircleOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleOverlayButton == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      // Last lookup; getting past it means all twenty children were found.
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }
      // Argument order must match the private constructor's parameters; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityAddOneOrMoreNewTeamBinding((LinearLayout) rootView, atCityTown, btnAddOneMore, btnDone, cardAddTeam, cbLetCaptainAddPlayer, etCaptainName, etCaptainPhoneNumber, etTeamName, flAddLogo, ilCaptainName, ilTeamName, imgPhoto, imgVTeamProfilePicture, ivPickFromContact, layAddMore, recyclerView, tvCamera, tvCaptainCountryCode, tvCircleOverlayButton, tvGallery);
    }
    // Only a break reaches here; e.g. a missing tvGallery after nineteen successful lookups leaves
    // id equal to R.id.tvGallery, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
