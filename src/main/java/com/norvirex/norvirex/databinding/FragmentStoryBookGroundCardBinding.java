/*
 * Wraps the views of fragment_story_book_ground_card in one object with a public final field per
 * view. inflate builds the layout and hands it to bind. bind looks up sixteen views under the root
 * by id, in alphabetical order of their names, wraps the included footer in a
 * RawStoryFooterBinding, and throws naming the first id it cannot find. It casts the root to
 * RelativeLayout only when it builds the result, after every lookup has passed. The constructor is
 * public, so instances can also be built directly from views the caller supplies, without the
 * checks bind performs.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_story_book_ground_card. */
public final class FragmentStoryBookGroundCardBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the cast in bind requires the layout's top element to be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnBook;

  @NonNull
  public final CardView cardSlots;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgPhotoStoryMedia;

  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final RelativeLayout layMain;

  @NonNull
  public final LinearLayout lnrPhotoStoryCaption;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by id under the root, so this and rtlTextStory are separate views from rootView, not
   * aliases of it.
   */
  @NonNull
  public final RelativeLayout rtlPhotoStory;

  @NonNull
  public final RelativeLayout rtlTextStory;

  @NonNull
  public final RecyclerView rvLegends;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvPhotoStoryCaption;

  @NonNull
  public final TextView tvTextStoryText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Binding of the included footer, created with RawStoryFooterBinding.bind from the view under
   * R.id.viewFooter.
   */
  @NonNull
  public final RawStoryFooterBinding viewFooter;

  /**
   * Public and without checks: it stores whatever it is given, so the non-null guarantee holds
   * only for instances that bind creates.
   */
  public FragmentStoryBookGroundCardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBook, @NonNull CardView cardSlots, @NonNull ImageView imgBackground, @NonNull ImageView imgPhotoStoryMedia, @NonNull ImageView ivMedia, @NonNull RelativeLayout layMain, @NonNull LinearLayout lnrPhotoStoryCaption, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rtlPhotoStory, @NonNull RelativeLayout rtlTextStory, @NonNull RecyclerView rvLegends, @NonNull TextView tvCityName, @NonNull TextView tvPhotoStoryCaption, @NonNull TextView tvTextStoryText, @NonNull TextView tvTitle, @NonNull RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.btnBook = btnBook;
    this.cardSlots = cardSlots;
    this.imgBackground = imgBackground;
    this.imgPhotoStoryMedia = imgPhotoStoryMedia;
    this.ivMedia = ivMedia;
    this.layMain = layMain;
    this.lnrPhotoStoryCaption = lnrPhotoStoryCaption;
    this.recyclerView = recyclerView;
    this.rtlPhotoStory = rtlPhotoStory;
    this.rtlTextStory = rtlTextStory;
    this.rvLegends = rvLegends;
    this.tvCityName = tvCityName;
    this.tvPhotoStoryCaption = tvPhotoStoryCaption;
    this.tvTextStoryText = tvTextStoryText;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryBookGroundCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; a caller that adds it to a
    // ViewGroup later supplies them then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryBookGroundCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root instead of parent, which is what bind
    // must receive, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_story_book_ground_card, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly
    // and would throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryBookGroundCardBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves this block with id naming the view that was not
    // found; the success path returns from inside, so the throw below runs only on failure.
    missingId: {
      id = R.id.btnBook;
      // ViewBindings.findChildViewById searches the root's descendants, not the root, and yields
      // null when no view carries the id.
      Button btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.cardSlots;
      CardView cardSlots = ViewBindings.findChildViewById(rootView, id);
      if (cardSlots == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgPhotoStoryMedia;
      ImageView imgPhotoStoryMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoStoryMedia == null) {
        break missingId;
      }

      id = R.id.ivMedia;
      ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.layMain;
      RelativeLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.lnrPhotoStoryCaption;
      LinearLayout lnrPhotoStoryCaption = ViewBindings.findChildViewById(rootView, id);
      if (lnrPhotoStoryCaption == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rtlPhotoStory;
      RelativeLayout rtlPhotoStory = ViewBindings.findChildViewById(rootView, id);
      if (rtlPhotoStory == null) {
        break missingId;
      }

      id = R.id.rtlTextStory;
      RelativeLayout rtlTextStory = ViewBindings.findChildViewById(rootView, id);
      if (rtlTextStory == null) {
        break missingId;
      }

      id = R.id.rvLegends;
      RecyclerView rvLegends = ViewBindings.findChildViewById(rootView, id);
      if (rvLegends == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvPhotoStoryCaption;
      TextView tvPhotoStoryCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoStoryCaption == null) {
        break missingId;
      }

      id = R.id.tvTextStoryText;
      TextView tvTextStoryText = ViewBindings.findChildViewById(rootView, id);
      if (tvTextStoryText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // The footer view is wrapped at once, so an exception from RawStoryFooterBinding.bind
      // propagates straight out of this method.
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      // Reached only after all sixteen lookups succeed; the root is cast here, so a root of
      // another type fails with a ClassCastException at this point.
      return new FragmentStoryBookGroundCardBinding((RelativeLayout) rootView, btnBook, cardSlots, imgBackground, imgPhotoStoryMedia, ivMedia, layMain, lnrPhotoStoryCaption, recyclerView, rtlPhotoStory, rtlTextStory, rvLegends, tvCityName, tvPhotoStoryCaption, tvTextStoryText, tvTitle, binding_viewFooter);
    }
    // Because lookups run in alphabetical order of the id names, the earliest absent one is
    // reported, e.g. with cardSlots and tvTitle both absent, id is R.id.cardSlots and the name
    // reads like com.norvirex.norvirex:id/cardSlots.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception here, instead of a null return, keeps bind's @NonNull result and makes a bad
    // layout fail at bind time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
