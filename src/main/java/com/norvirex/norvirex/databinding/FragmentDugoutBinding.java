/*
 * Binds fragment_dugout, the largest of these layouts: 23 views plus a RelativeLayout root. Among
 * them are chat input controls, two RecyclerViews, a SwipeRefreshLayout, cards, intro and
 * middle-ad views, and a plain View. inflate builds the tree unattached and passes its root to
 * bind. bind runs one lookup per view in field order inside a labelled block. The first null skips
 * construction and is reported by resource name. Every field of a returned binding therefore
 * refers to a view that was found.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_dugout. */
public final class FragmentDugoutBinding implements ViewBinding {
  /**
   * Outermost view as passed to bind. bind casts it, so the layout's root must be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardMqttStatus;

  @NonNull
  public final CardView cardNewMessages;

  /**
   * Typed as the project's own EditText, not android.widget.EditText. The view in the layout must
   * be an instance of this class, or the lookup's cast fails.
   */
  @NonNull
  public final EditText edtChat;

  @NonNull
  public final ImageView emojiButton;

  /**
   * Typed as AppCompatImageView while the neighbouring images are plain ImageView. The layout must
   * supply this subclass for this id.
   */
  @NonNull
  public final AppCompatImageView imgMiddleAdBanner;

  @NonNull
  public final ImageView ivCloseMiddleAdView;

  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final RelativeLayout layAdMiddleAd;

  @NonNull
  public final LinearLayout layChatEdit;

  @NonNull
  public final LinearLayout lnrChat;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleChat;

  @NonNull
  public final RecyclerView recyclerViewReactions;

  @NonNull
  public final RelativeLayout rtlIntro;

  @NonNull
  public final RelativeLayout rtlMainContainer;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvIntroDescription;

  @NonNull
  public final TextView tvIntroTitle;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvMiddleAdTimer;

  @NonNull
  public final TextView tvNewMessage;

  /**
   * Typed only as View, so any view type with this id is accepted and no narrower cast happens.
   */
  @NonNull
  public final View viewLoadMore;

  /**
   * Private and called only from bind, after all 23 lookups have returned non-null. The arguments
   * follow field order, so adding a view means changing the field, this signature, bind's lookup
   * and its final call together.
   */
  private FragmentDugoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardMqttStatus, @NonNull CardView cardNewMessages, @NonNull EditText edtChat, @NonNull ImageView emojiButton, @NonNull AppCompatImageView imgMiddleAdBanner, @NonNull ImageView ivCloseMiddleAdView, @NonNull ImageView ivMedia, @NonNull ImageView ivSend, @NonNull RelativeLayout layAdMiddleAd, @NonNull LinearLayout layChatEdit, @NonNull LinearLayout lnrChat, @NonNull ProgressBar progressBar, @NonNull RecyclerView recycleChat, @NonNull RecyclerView recyclerViewReactions, @NonNull RelativeLayout rtlIntro, @NonNull RelativeLayout rtlMainContainer, @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvIntroDescription, @NonNull TextView tvIntroTitle, @NonNull TextView tvLimit, @NonNull TextView tvMiddleAdTimer, @NonNull TextView tvNewMessage, @NonNull View viewLoadMore) {
    this.rootView = rootView;
    this.cardMqttStatus = cardMqttStatus;
    this.cardNewMessages = cardNewMessages;
    this.edtChat = edtChat;
    this.emojiButton = emojiButton;
    this.imgMiddleAdBanner = imgMiddleAdBanner;
    this.ivCloseMiddleAdView = ivCloseMiddleAdView;
    this.ivMedia = ivMedia;
    this.ivSend = ivSend;
    this.layAdMiddleAd = layAdMiddleAd;
    this.layChatEdit = layChatEdit;
    this.lnrChat = lnrChat;
    this.progressBar = progressBar;
    this.recycleChat = recycleChat;
    this.recyclerViewReactions = recyclerViewReactions;
    this.rtlIntro = rtlIntro;
    this.rtlMainContainer = rtlMainContainer;
    this.swipeLayout = swipeLayout;
    this.tvIntroDescription = tvIntroDescription;
    this.tvIntroTitle = tvIntroTitle;
    this.tvLimit = tvLimit;
    this.tvMiddleAdTimer = tvMiddleAdTimer;
    this.tvNewMessage = tvNewMessage;
    this.viewLoadMore = viewLoadMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDugoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDugoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself rather than parent. attachToParent true then needs a
    // non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_dugout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDugoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows the same pattern: set id, look up, and break out if the result is
    // null. After a break, id holds exactly the id whose lookup failed. The lookups search the
    // descendants of rootView, so the root's own id is never matched.
    missingId: {
      id = R.id.cardMqttStatus;
      // The generic result is cast to CardView at this assignment. A view with this id but a
      // different type throws ClassCastException here rather than reaching the missing-id message.
      CardView cardMqttStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardMqttStatus == null) {
        break missingId;
      }

      id = R.id.cardNewMessages;
      CardView cardNewMessages = ViewBindings.findChildViewById(rootView, id);
      if (cardNewMessages == null) {
        break missingId;
      }

      id = R.id.edtChat;
      EditText edtChat = ViewBindings.findChildViewById(rootView, id);
      if (edtChat == null) {
        break missingId;
      }

      id = R.id.emojiButton;
      ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.imgMiddleAdBanner;
      AppCompatImageView imgMiddleAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgMiddleAdBanner == null) {
        break missingId;
      }

      id = R.id.ivCloseMiddleAdView;
      ImageView ivCloseMiddleAdView = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMiddleAdView == null) {
        break missingId;
      }

      id = R.id.ivMedia;
      ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.layAdMiddleAd;
      RelativeLayout layAdMiddleAd = ViewBindings.findChildViewById(rootView, id);
      if (layAdMiddleAd == null) {
        break missingId;
      }

      id = R.id.layChatEdit;
      LinearLayout layChatEdit = ViewBindings.findChildViewById(rootView, id);
      if (layChatEdit == null) {
        break missingId;
      }

      id = R.id.lnrChat;
      LinearLayout lnrChat = ViewBindings.findChildViewById(rootView, id);
      if (lnrChat == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The search is by id within this tree only. The progressBar id is matched here whether or
      // not other layouts use the same id.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleChat;
      RecyclerView recycleChat = ViewBindings.findChildViewById(rootView, id);
      if (recycleChat == null) {
        break missingId;
      }

      id = R.id.recyclerViewReactions;
      RecyclerView recyclerViewReactions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReactions == null) {
        break missingId;
      }

      id = R.id.rtlIntro;
      RelativeLayout rtlIntro = ViewBindings.findChildViewById(rootView, id);
      if (rtlIntro == null) {
        break missingId;
      }

      id = R.id.rtlMainContainer;
      RelativeLayout rtlMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (rtlMainContainer == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      // Found in the same pass as the other views. Its presence is required even though nothing in
      // this class configures it.
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvIntroDescription;
      TextView tvIntroDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroDescription == null) {
        break missingId;
      }

      id = R.id.tvIntroTitle;
      TextView tvIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvMiddleAdTimer;
      TextView tvMiddleAdTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleAdTimer == null) {
        break missingId;
      }

      id = R.id.tvNewMessage;
      TextView tvNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessage == null) {
        break missingId;
      }

      id = R.id.viewLoadMore;
      // Last lookup. If this one fails, the message names viewLoadMore, since every earlier lookup
      // has already passed.
      View viewLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadMore == null) {
        break missingId;
      }
      // Reached only after all 23 lookups are non-null. The root cast requires a RelativeLayout,
      // and arguments are passed in constructor order.
      return new FragmentDugoutBinding((RelativeLayout) rootView, cardMqttStatus, cardNewMessages, edtChat, emojiButton, imgMiddleAdBanner, ivCloseMiddleAdView, ivMedia, ivSend, layAdMiddleAd, layChatEdit, lnrChat, progressBar, recycleChat, recyclerViewReactions, rtlIntro, rtlMainContainer, swipeLayout, tvIntroDescription, tvIntroTitle, tvLimit, tvMiddleAdTimer, tvNewMessage, viewLoadMore);
    }
    // For example, if the layout lacks tvLimit, id is R.id.tvLimit here. The exception message
    // then ends in id/tvLimit, and the views after it in the order are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
