/*
 * Gives typed, non-null references to the views of the activity_claim_your_t_shirts layout. A
 * caller either inflates the layout through one of the two inflate methods, which both end in
 * bind, or hands an already inflated root straight to bind. bind looks up each required view by
 * resource id in a fixed order inside one labelled block. If every view is found, it builds the
 * binding from all of them; at the first id it cannot find, it leaves the block and throws a
 * NullPointerException that names that id. All fields are final and set once by the constructor,
 * so later changes to the view tree are not reflected here.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

/**
 * Meets the ViewBinding contract by returning the RelativeLayout root from getRoot. Button,
 * EditText, RadioButton, TextView and AutoCompleteTextView are the com.norvirex.android.view
 * classes named in the imports, not the framework widgets, so the layout must declare those
 * classes under these ids.
 */
public final class ActivityClaimYourTShirtsBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to RelativeLayout there; getRoot hands back exactly
   * this reference.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout lnrTShirtDetails;

  /**
   * Looked up by the id pagerImages; the indicator below is a separate required view, and bind
   * does not check how the two are related.
   */
  @NonNull
  public final ViewPager pagerImages;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final TextView tvSizeChart;

  @NonNull
  public final RecyclerView rvSize;

  @NonNull
  public final TextView tvSelectedSize;

  @NonNull
  public final RadioGroup radioGroupSleeve;

  /**
   * Both radio buttons are required independently of radioGroupSleeve; bind checks only that each
   * id exists, not that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton radioHalfSleeve;

  @NonNull
  public final RadioButton radioFullSleeve;

  /**
   * Each TextInputLayout field is found by its own id and stored apart from the EditText that
   * follows it; bind does not check that one contains the other.
   */
  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final TextView tvNameCharacterLimit;

  @NonNull
  public final TextInputLayout ilNumber;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final TextView tvNumberCharacterLimit;

  @NonNull
  public final TextInputLayout ilFirstName;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final TextInputLayout ilLastName;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final TextInputLayout ilFlatApartment;

  @NonNull
  public final EditText edtFlatApartment;

  @NonNull
  public final TextInputLayout ilAreaOrColony;

  @NonNull
  public final EditText edtAreaOrColony;

  @NonNull
  public final TextInputLayout ilLandmark;

  @NonNull
  public final EditText edtLandmark;

  /**
   * The field type is the project AutoCompleteTextView, so a plain framework AutoCompleteTextView
   * declared under this id would fail the cast in bind with ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView atState;

  @NonNull
  public final AutoCompleteTextView atCity;

  @NonNull
  public final TextInputLayout ilPinCode;

  @NonNull
  public final EditText edtPinCode;

  /**
   * Unlike the neighbouring EditText fields, no TextInputLayout field is paired with this one;
   * bind looks up only the EditText.
   */
  @NonNull
  public final EditText edtAlternateMobile;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout lnrTShirtPreview;

  @NonNull
  public final ImageView ivPreviewImage;

  @NonNull
  public final TextView tvNameInsideImage;

  @NonNull
  public final TextView tvNumberInsideImage;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final LinearLayout layActionButtons;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final TextView tvNote;

  /**
   * Holds a nested binding for the view with id layoutSuccess, not the raw View; bind builds it
   * with RawClaimTshirtSuccessBinding.bind.
   */
  @NonNull
  public final RawClaimTshirtSuccessBinding layoutSuccess;

  public ActivityClaimYourTShirtsBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull ScrollView scrollView,
      @NonNull LinearLayout lnrTShirtDetails,
      @NonNull ViewPager pagerImages,
      @NonNull ScrollingPagerIndicator indicator,
      @NonNull TextView tvSizeChart,
      @NonNull RecyclerView rvSize,
      @NonNull TextView tvSelectedSize,
      @NonNull RadioGroup radioGroupSleeve,
      @NonNull RadioButton radioHalfSleeve,
      @NonNull RadioButton radioFullSleeve,
      @NonNull TextInputLayout ilName,
      @NonNull EditText edtName,
      @NonNull TextView tvNameCharacterLimit,
      @NonNull TextInputLayout ilNumber,
      @NonNull EditText edtNumber,
      @NonNull TextView tvNumberCharacterLimit,
      @NonNull TextInputLayout ilFirstName,
      @NonNull EditText edtFirstName,
      @NonNull TextInputLayout ilLastName,
      @NonNull EditText edtLastName,
      @NonNull TextInputLayout ilFlatApartment,
      @NonNull EditText edtFlatApartment,
      @NonNull TextInputLayout ilAreaOrColony,
      @NonNull EditText edtAreaOrColony,
      @NonNull TextInputLayout ilLandmark,
      @NonNull EditText edtLandmark,
      @NonNull AutoCompleteTextView atState,
      @NonNull AutoCompleteTextView atCity,
      @NonNull TextInputLayout ilPinCode,
      @NonNull EditText edtPinCode,
      @NonNull EditText edtAlternateMobile,
      @NonNull Button btnPreview,
      @NonNull Button btnSubmit,
      @NonNull LinearLayout lnrTShirtPreview,
      @NonNull ImageView ivPreviewImage,
      @NonNull TextView tvNameInsideImage,
      @NonNull TextView tvNumberInsideImage,
      @NonNull TextView tvSize,
      @NonNull TextView tvName,
      @NonNull TextView tvNumber,
      @NonNull TextView tvAddress,
      @NonNull LinearLayout layActionButtons,
      @NonNull Button btnEdit,
      @NonNull TextView tvNote,
      @NonNull RawClaimTshirtSuccessBinding layoutSuccess) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.lnrTShirtDetails = lnrTShirtDetails;
    this.pagerImages = pagerImages;
    this.indicator = indicator;
    this.tvSizeChart = tvSizeChart;
    this.rvSize = rvSize;
    this.tvSelectedSize = tvSelectedSize;
    this.radioGroupSleeve = radioGroupSleeve;
    this.radioHalfSleeve = radioHalfSleeve;
    this.radioFullSleeve = radioFullSleeve;
    this.ilName = ilName;
    this.edtName = edtName;
    this.tvNameCharacterLimit = tvNameCharacterLimit;
    this.ilNumber = ilNumber;
    this.edtNumber = edtNumber;
    this.tvNumberCharacterLimit = tvNumberCharacterLimit;
    this.ilFirstName = ilFirstName;
    this.edtFirstName = edtFirstName;
    this.ilLastName = ilLastName;
    this.edtLastName = edtLastName;
    this.ilFlatApartment = ilFlatApartment;
    this.edtFlatApartment = edtFlatApartment;
    this.ilAreaOrColony = ilAreaOrColony;
    this.edtAreaOrColony = edtAreaOrColony;
    this.ilLandmark = ilLandmark;
    this.edtLandmark = edtLandmark;
    this.atState = atState;
    this.atCity = atCity;
    this.ilPinCode = ilPinCode;
    this.edtPinCode = edtPinCode;
    this.edtAlternateMobile = edtAlternateMobile;
    this.btnPreview = btnPreview;
    this.btnSubmit = btnSubmit;
    this.lnrTShirtPreview = lnrTShirtPreview;
    this.ivPreviewImage = ivPreviewImage;
    this.tvNameInsideImage = tvNameInsideImage;
    this.tvNumberInsideImage = tvNumberInsideImage;
    this.tvSize = tvSize;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvAddress = tvAddress;
    this.layActionButtons = layActionButtons;
    this.btnEdit = btnEdit;
    this.tvNote = tvNote;
    this.layoutSuccess = layoutSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClaimYourTShirtsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attachment; LayoutInflater then
    // has no parent from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClaimYourTShirtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the inflater returns the inflated layout root rather than
    // parent. A non-null parent here only supplies the root's layout params, and any attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_claim_your_t_shirts, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs. bind searches only beneath root, so attaching does
      // not change which views it finds.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClaimYourTShirtsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after the block can still read the last id
    // assigned.
    int id;
    // Every lookup assigns id before searching, so a break leaves id pointing at exactly the
    // missing view. Because the block is left at once, only the first missing view in this order
    // is reported, even if several are absent.
    missingId: {
      id = R.id.toolbar;
      // Searches the descendants of rootView, not rootView itself. The result is cast to the
      // declared local type, so a view of a different class under this id throws
      // ClassCastException before the null check is reached.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.lnrTShirtDetails;
      LinearLayout lnrTShirtDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrTShirtDetails == null) {
        break missingId;
      }

      id = R.id.pagerImages;
      ViewPager pagerImages = ViewBindings.findChildViewById(rootView, id);
      if (pagerImages == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tvSizeChart;
      TextView tvSizeChart = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeChart == null) {
        break missingId;
      }

      id = R.id.rvSize;
      RecyclerView rvSize = ViewBindings.findChildViewById(rootView, id);
      if (rvSize == null) {
        break missingId;
      }

      id = R.id.tvSelectedSize;
      TextView tvSelectedSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSize == null) {
        break missingId;
      }

      id = R.id.radioGroupSleeve;
      RadioGroup radioGroupSleeve = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSleeve == null) {
        break missingId;
      }

      id = R.id.radioHalfSleeve;
      RadioButton radioHalfSleeve = ViewBindings.findChildViewById(rootView, id);
      if (radioHalfSleeve == null) {
        break missingId;
      }

      id = R.id.radioFullSleeve;
      RadioButton radioFullSleeve = ViewBindings.findChildViewById(rootView, id);
      if (radioFullSleeve == null) {
        break missingId;
      }

      id = R.id.ilName;
      TextInputLayout ilName = ViewBindings.findChildViewById(rootView, id);
      if (ilName == null) {
        break missingId;
      }

      // The same pattern repeats for every field: assign id, look up, break on null. Adding a view
      // means adding a block here, in the constructor and in the final return, all in matching
      // order.
      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.tvNameCharacterLimit;
      TextView tvNameCharacterLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCharacterLimit == null) {
        break missingId;
      }

      id = R.id.ilNumber;
      TextInputLayout ilNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilNumber == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberCharacterLimit;
      TextView tvNumberCharacterLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberCharacterLimit == null) {
        break missingId;
      }

      id = R.id.ilFirstName;
      TextInputLayout ilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (ilFirstName == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      EditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.ilLastName;
      TextInputLayout ilLastName = ViewBindings.findChildViewById(rootView, id);
      if (ilLastName == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      EditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.ilFlatApartment;
      TextInputLayout ilFlatApartment = ViewBindings.findChildViewById(rootView, id);
      if (ilFlatApartment == null) {
        break missingId;
      }

      id = R.id.edtFlatApartment;
      EditText edtFlatApartment = ViewBindings.findChildViewById(rootView, id);
      if (edtFlatApartment == null) {
        break missingId;
      }

      id = R.id.ilAreaOrColony;
      TextInputLayout ilAreaOrColony = ViewBindings.findChildViewById(rootView, id);
      if (ilAreaOrColony == null) {
        break missingId;
      }

      id = R.id.edtAreaOrColony;
      EditText edtAreaOrColony = ViewBindings.findChildViewById(rootView, id);
      if (edtAreaOrColony == null) {
        break missingId;
      }

      id = R.id.ilLandmark;
      TextInputLayout ilLandmark = ViewBindings.findChildViewById(rootView, id);
      if (ilLandmark == null) {
        break missingId;
      }

      id = R.id.edtLandmark;
      EditText edtLandmark = ViewBindings.findChildViewById(rootView, id);
      if (edtLandmark == null) {
        break missingId;
      }

      // Both address pickers must be present. Views that are only hidden at runtime still exist in
      // the tree and are still found, so a view's visibility does not affect bind.
      id = R.id.atState;
      AutoCompleteTextView atState = ViewBindings.findChildViewById(rootView, id);
      if (atState == null) {
        break missingId;
      }

      id = R.id.atCity;
      AutoCompleteTextView atCity = ViewBindings.findChildViewById(rootView, id);
      if (atCity == null) {
        break missingId;
      }

      id = R.id.ilPinCode;
      TextInputLayout ilPinCode = ViewBindings.findChildViewById(rootView, id);
      if (ilPinCode == null) {
        break missingId;
      }

      id = R.id.edtPinCode;
      EditText edtPinCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPinCode == null) {
        break missingId;
      }

      id = R.id.edtAlternateMobile;
      EditText edtAlternateMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtAlternateMobile == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      Button btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The views from here down to tvNote are required in the same way as those above. Both
      // groups must exist in the layout together, whichever is shown at a given moment.
      id = R.id.lnrTShirtPreview;
      LinearLayout lnrTShirtPreview = ViewBindings.findChildViewById(rootView, id);
      if (lnrTShirtPreview == null) {
        break missingId;
      }

      id = R.id.ivPreviewImage;
      ImageView ivPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      id = R.id.tvNameInsideImage;
      TextView tvNameInsideImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInsideImage == null) {
        break missingId;
      }

      id = R.id.tvNumberInsideImage;
      TextView tvNumberInsideImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberInsideImage == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.layActionButtons;
      LinearLayout layActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layActionButtons == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.layoutSuccess;
      // Looked up as a plain View because it is handed to the nested binding's bind rather than
      // stored directly.
      View layoutSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }
      // Wraps the found view before the constructor call, so the field exposes the nested binding.
      // Any exception thrown by the nested bind propagates out of this method unchanged.
      RawClaimTshirtSuccessBinding binding_layoutSuccess = RawClaimTshirtSuccessBinding.bind(layoutSuccess);

      // Reached only when all lookups succeeded. The cast to RelativeLayout is the only check on
      // rootView's own type, and the arguments follow the constructor's parameter order exactly.
      return new ActivityClaimYourTShirtsBinding((RelativeLayout) rootView, toolbar, scrollView, lnrTShirtDetails, pagerImages, indicator, tvSizeChart, rvSize, tvSelectedSize, radioGroupSleeve, radioHalfSleeve, radioFullSleeve, ilName, edtName, tvNameCharacterLimit, ilNumber, edtNumber, tvNumberCharacterLimit, ilFirstName, edtFirstName, ilLastName, edtLastName, ilFlatApartment, edtFlatApartment, ilAreaOrColony, edtAreaOrColony, ilLandmark, edtLandmark, atState, atCity, ilPinCode, edtPinCode, edtAlternateMobile, btnPreview, btnSubmit, lnrTShirtPreview, ivPreviewImage, tvNameInsideImage, tvNumberInsideImage, tvSize, tvName, tvNumber, tvAddress, layActionButtons, btnEdit, tvNote, binding_layoutSuccess);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return promise, so callers need no
    // null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
