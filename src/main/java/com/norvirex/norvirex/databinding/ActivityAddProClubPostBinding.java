/*
 * Binds activity_add_pro_club_post, whose LinearLayout root holds a caption field, a limit label,
 * an image pager with a scrolling indicator, a toolbar and action views. The constructor is
 * private, so creation goes only through inflate or bind. bind checks each ID in a fixed order
 * before building the object. The first absent view ends binding with a NullPointerException
 * carrying its resource name. The fields are final and are never reassigned.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.norvirex.android.socialview.widget.SocialAutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

/**
 * Holds the views of activity_add_pro_club_post that its screen looks up.
 */
public final class ActivityAddProClubPostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SocialAutoCompleteTextView edtCaption;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final ViewPager viewPagerImages;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final Button btnAddPost;

  @NonNull
  public final AppCompatImageView imgGallery;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout rtlMedia;

  /**
   * bind only finds this indicator; nothing here connects it to viewPagerImages.
   */
  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  /**
   * Private, so every instance comes from bind with all views present; each field is assigned
   * exactly once.
   */
  private ActivityAddProClubPostBinding(@NonNull LinearLayout rootView, @NonNull SocialAutoCompleteTextView edtCaption, @NonNull TextView tvLimit, @NonNull ViewPager viewPagerImages, @NonNull RelativeLayout mainContent, @NonNull Button btnAddPost, @NonNull AppCompatImageView imgGallery, @NonNull Toolbar toolbar, @NonNull RelativeLayout rtlMedia, @NonNull ScrollingPagerIndicator pagerIndicator) {
    this.rootView = rootView;
    this.edtCaption = edtCaption;
    this.tvLimit = tvLimit;
    this.viewPagerImages = viewPagerImages;
    this.mainContent = mainContent;
    this.btnAddPost = btnAddPost;
    this.imgGallery = imgGallery;
    this.toolbar = toolbar;
    this.rtlMedia = rtlMedia;
    this.pagerIndicator = pagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProClubPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProClubPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only provides layout params; attaching is done below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_pro_club_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProClubPostBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block serving as the one failure exit: a null result breaks to the throw with id
    // still naming the missing view.
    missingId: {
      id = R.id.edtCaption;
      SocialAutoCompleteTextView edtCaption = ViewBindings.findChildViewById(rootView, id);
      if (edtCaption == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.viewPagerImages;
      ViewPager viewPagerImages = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImages == null) {
        break missingId;
      }

      id = R.id.mainContent;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.btnAddPost;
      Button btnAddPost = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPost == null) {
        break missingId;
      }

      id = R.id.imgGallery;
      AppCompatImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The field type is the androidx.appcompat Toolbar, so a platform Toolbar under this ID
      // would fail the assignment with ClassCastException rather than return null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rtlMedia;
      RelativeLayout rtlMedia = ViewBindings.findChildViewById(rootView, id);
      if (rtlMedia == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      ScrollingPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAddProClubPostBinding((LinearLayout) rootView, edtCaption, tvLimit, viewPagerImages, mainContent, btnAddPost, imgGallery, toolbar, rtlMedia, pagerIndicator);
    }
    // For example, if imgGallery is missing, the five lookups before it succeed and id is
    // R.id.imgGallery here; toolbar, rtlMedia and pagerIndicator are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
