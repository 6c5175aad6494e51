/*
 * Holds typed references to the views of the activity_add_brand_custom_ad layout. inflate creates
 * the layout's root view without attaching it, optionally adds it to a parent, and then hands it
 * to bind. bind looks up each required child by id in a fixed order and wraps the two included
 * layouts in their own binding classes. It throws a NullPointerException naming the first id it
 * cannot find. The rootView and drawerLayout fields hold the same RelativeLayout.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.spinner.MaterialSpinner;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityAddBrandCustomAdBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSelectBanner;

  @NonNull
  public final CardView cardBannerImage;

  /**
   * Not a looked-up child: bind fills it by casting the root view, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final AppCompatImageView imgBannerImage;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * Binding for an included layout, created by that layout's own bind from the view found under
   * layoutNoInternet.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialSpinner spinnerPosition;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvCategoriesTitle;

  @NonNull
  public final TextView tvCategoryLimit;

  @NonNull
  public final TextView tvPositionTitle;

  /**
   * Binding for another included layout, built the same way from the view with id viewEmpty.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Only stores the references it is given. bind is what checks that every view exists.
   */
  public ActivityAddBrandCustomAdBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnCancel, @NonNull Button btnSelectBanner,
      @NonNull CardView cardBannerImage, @NonNull RelativeLayout drawerLayout,
      @NonNull AppCompatImageView imgBannerImage, @NonNull LinearLayout layBottom,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvCategory, @NonNull ScrollView scrollView,
      @NonNull MaterialSpinner spinnerPosition, @NonNull TextView tvBannerTitle,
      @NonNull TextView tvCategoriesTitle, @NonNull TextView tvCategoryLimit,
      @NonNull TextView tvPositionTitle, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnSelectBanner = btnSelectBanner;
    this.cardBannerImage = cardBannerImage;
    this.drawerLayout = drawerLayout;
    this.imgBannerImage = imgBannerImage;
    this.layBottom = layBottom;
    this.layoutNoInternet = layoutNoInternet;
    this.progressBar = progressBar;
    this.rvCategory = rvCategory;
    this.scrollView = scrollView;
    this.spinnerPosition = spinnerPosition;
    this.tvBannerTitle = tvBannerTitle;
    this.tvCategoriesTitle = tvCategoriesTitle;
    this.tvCategoryLimit = tvCategoryLimit;
    this.tvPositionTitle = tvPositionTitle;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBrandCustomAdBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is left unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBrandCustomAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent is used only for
    // layout params. Attaching is done by the addView call below, which means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_brand_custom_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBrandCustomAdBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after a break the variable still holds the id that
    // failed.
    int id;
    // Every null check breaks out of this labelled block, which skips the return and falls through
    // to the exception. Only when all 16 lookups succeed is the binding built.
    missingId: {
      id = R.id.btnAdd;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // Its generic result is cast to the declared type, so a view of a different class with this
      // id throws ClassCastException.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSelectBanner;
      Button btnSelectBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBanner == null) {
        break missingId;
      }

      id = R.id.cardBannerImage;
      CardView cardBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBannerImage == null) {
        break missingId;
      }

      // This cast, like the one in the constructor call below, throws ClassCastException if the
      // root of the layout is not a RelativeLayout.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.imgBannerImage;
      AppCompatImageView imgBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerImage == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The included layout's own bind runs its own required-id checks and can throw for ids
      // inside that layout.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinnerPosition;
      MaterialSpinner spinnerPosition = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPosition == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvCategoriesTitle;
      TextView tvCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.tvCategoryLimit;
      TextView tvCategoryLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLimit == null) {
        break missingId;
      }

      id = R.id.tvPositionTitle;
      TextView tvPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      return new ActivityAddBrandCustomAdBinding((RelativeLayout) rootView, btnAdd, btnCancel,
          btnSelectBanner, cardBannerImage, drawerLayout, imgBannerImage, layBottom,
          binding_layoutNoInternet, progressBar, rvCategory, scrollView, spinnerPosition,
          tvBannerTitle, tvCategoriesTitle, tvCategoryLimit, tvPositionTitle, binding_viewEmpty);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.norvirex.norvirex:id/btnAdd when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
