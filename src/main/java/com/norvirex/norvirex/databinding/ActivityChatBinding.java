/*
 * Holds typed references to the views of the chat screen layout, so callers reach each widget
 * through a field instead of repeated id lookups. The inflate methods build the view tree from
 * R.layout.activity_chat and hand its root to bind. bind looks up every required child by id and
 * wraps the included empty-state view in its own RawEmptyViewBinding; only then does it call the
 * constructor. A missing child stops binding with a NullPointerException naming that id, so a
 * binding returned by bind has every field non-null.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Instances do not change: every field is final and assigned once in the constructor, and getRoot
 * exposes the same root view that bind received.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the view it is given to LinearLayout, so the layout
   * root must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final TextView btnBlockUser;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnUnBlock;

  @NonNull
  public final TextView btnViewProfile;

  @NonNull
  public final EditText edtChat;

  @NonNull
  public final CircleImageView imgPlayerLogo;

  @NonNull
  public final CircleImageView imgPlayerProfile;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout layAcceptButtons;

  @NonNull
  public final RelativeLayout layBottom;

  @NonNull
  public final LinearLayout layChat;

  @NonNull
  public final LinearLayout layChatEdit;

  @NonNull
  public final LinearLayout layRequestView;

  @NonNull
  public final RelativeLayout layTopInfo;

  /**
   * Not a View but the nested binding for the included empty-state layout, built from the view
   * found under R.id.layoutEmptyView; the included widgets are reached through that binding.
   */
  @NonNull
  public final RawEmptyViewBinding layoutEmptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleChat;

  @NonNull
  public final RecyclerView recyclerViewAutoComment;

  @NonNull
  public final RelativeLayout rtlHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopInfoDesc;

  @NonNull
  public final TextView tvTopInfoTitle;

  @NonNull
  public final TextView tvUnblockInfo;

  /**
   * Stores each reference as given, without checking it; bind is the path that ensures every
   * argument is a non-null view found under the root.
   */
  public ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull TextView btnBlockUser, @NonNull Button btnDelete, @NonNull Button btnUnBlock,
      @NonNull TextView btnViewProfile, @NonNull EditText edtChat,
      @NonNull CircleImageView imgPlayerLogo, @NonNull CircleImageView imgPlayerProfile,
      @NonNull ImageView ivClose, @NonNull ImageView ivSend,
      @NonNull LinearLayout layAcceptButtons, @NonNull RelativeLayout layBottom,
      @NonNull LinearLayout layChat, @NonNull LinearLayout layChatEdit,
      @NonNull LinearLayout layRequestView, @NonNull RelativeLayout layTopInfo,
      @NonNull RawEmptyViewBinding layoutEmptyView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycleChat, @NonNull RecyclerView recyclerViewAutoComment,
      @NonNull RelativeLayout rtlHeader, @NonNull Toolbar toolbar, @NonNull TextView tvInfo,
      @NonNull TextView tvLimit, @NonNull TextView tvPlayerName, @NonNull TextView tvTitle,
      @NonNull TextView tvTopInfoDesc, @NonNull TextView tvTopInfoTitle,
      @NonNull TextView tvUnblockInfo) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnBlockUser = btnBlockUser;
    this.btnDelete = btnDelete;
    this.btnUnBlock = btnUnBlock;
    this.btnViewProfile = btnViewProfile;
    this.edtChat = edtChat;
    this.imgPlayerLogo = imgPlayerLogo;
    this.imgPlayerProfile = imgPlayerProfile;
    this.ivClose = ivClose;
    this.ivSend = ivSend;
    this.layAcceptButtons = layAcceptButtons;
    this.layBottom = layBottom;
    this.layChat = layChat;
    this.layChatEdit = layChatEdit;
    this.layRequestView = layRequestView;
    this.layTopInfo = layTopInfo;
    this.layoutEmptyView = layoutEmptyView;
    this.progressBar = progressBar;
    this.recycleChat = recycleChat;
    this.recyclerViewAutoComment = recyclerViewAutoComment;
    this.rtlHeader = rtlHeader;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
    this.tvLimit = tvLimit;
    this.tvPlayerName = tvPlayerName;
    this.tvTitle = tvTitle;
    this.tvTopInfoDesc = tvTopInfoDesc;
    this.tvTopInfoTitle = tvTopInfoTitle;
    this.tvUnblockInfo = tvUnblockInfo;
  }

  /**
   * Required by ViewBinding; returns the narrower LinearLayout type rather than View, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment; with no parent, the root's layout_ attributes
   * from the XML are not resolved against any container.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root to parent by hand afterwards.
   * LayoutInflater.inflate returns the parent rather than the layout's root when it attaches, and
   * bind needs the root itself. Passing parent still lets the root's layout parameters be
   * generated from it. If attachToParent is true, parent must be non-null or the addView call
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child in a fixed order inside the labeled block. The first lookup that
   * returns null breaks out past the return, leaving id set to that view's id for the error
   * message. For example, if btnAccept is found but btnBlockUser is not, id holds
   * R.id.btnBlockUser when the block exits, the exception names that resource, and no later
   * lookups run.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still readable after
    // the break.
    int id;
    missingId: {
      id = R.id.btnAccept;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches. A view of a different class under this id throws ClassCastException at this
      // assignment instead.
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnBlockUser;
      TextView btnBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockUser == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnUnBlock;
      Button btnUnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnBlock == null) {
        break missingId;
      }

      id = R.id.btnViewProfile;
      TextView btnViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProfile == null) {
        break missingId;
      }

      id = R.id.edtChat;
      EditText edtChat = ViewBindings.findChildViewById(rootView, id);
      if (edtChat == null) {
        break missingId;
      }

      id = R.id.imgPlayerLogo;
      CircleImageView imgPlayerLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayerLogo == null) {
        break missingId;
      }

      id = R.id.imgPlayerProfile;
      CircleImageView imgPlayerProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayerProfile == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.layAcceptButtons;
      LinearLayout layAcceptButtons = ViewBindings.findChildViewById(rootView, id);
      if (layAcceptButtons == null) {
        break missingId;
      }

      id = R.id.layBottom;
      RelativeLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layChat;
      LinearLayout layChat = ViewBindings.findChildViewById(rootView, id);
      if (layChat == null) {
        break missingId;
      }

      id = R.id.layChatEdit;
      LinearLayout layChatEdit = ViewBindings.findChildViewById(rootView, id);
      if (layChatEdit == null) {
        break missingId;
      }

      id = R.id.layRequestView;
      LinearLayout layRequestView = ViewBindings.findChildViewById(rootView, id);
      if (layRequestView == null) {
        break missingId;
      }

      id = R.id.layTopInfo;
      RelativeLayout layTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (layTopInfo == null) {
        break missingId;
      }

      id = R.id.layoutEmptyView;
      // The included empty-state layout is fetched as a plain View so it can be handed to its own
      // binding class below.
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // Built as soon as the included view is found, before the remaining lookups run; whatever
      // RawEmptyViewBinding.bind throws propagates out of this method uncaught.
      RawEmptyViewBinding binding_layoutEmptyView = RawEmptyViewBinding.bind(layoutEmptyView);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleChat;
      RecyclerView recycleChat = ViewBindings.findChildViewById(rootView, id);
      if (recycleChat == null) {
        break missingId;
      }

      id = R.id.recyclerViewAutoComment;
      RecyclerView recyclerViewAutoComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAutoComment == null) {
        break missingId;
      }

      id = R.id.rtlHeader;
      RelativeLayout rtlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rtlHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopInfoDesc;
      TextView tvTopInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopInfoDesc == null) {
        break missingId;
      }

      id = R.id.tvTopInfoTitle;
      TextView tvTopInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvUnblockInfo;
      TextView tvUnblockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnblockInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new ActivityChatBinding((LinearLayout) rootView, btnAccept, btnBlockUser, btnDelete,
          btnUnBlock, btnViewProfile, edtChat, imgPlayerLogo, imgPlayerProfile, ivClose, ivSend,
          layAcceptButtons, layBottom, layChat, layChatEdit, layRequestView, layTopInfo,
          binding_layoutEmptyView, progressBar, recycleChat, recyclerViewAutoComment, rtlHeader,
          toolbar, tvInfo, tvLimit, tvPlayerName, tvTitle, tvTopInfoDesc, tvTopInfoTitle,
          tvUnblockInfo);
    }
    // Converts the numeric id into its resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces to callers as this NullPointerException; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
