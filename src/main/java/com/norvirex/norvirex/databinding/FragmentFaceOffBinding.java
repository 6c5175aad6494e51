/*
 * Binds fragment_face_off: buttons, two circular player images, a squared divider image, several
 * containers and text views, a ViewPager and an included lock overlay. inflate creates the tree
 * unattached and passes its root to bind. bind finds each view in field order, wraps the included
 * overlay's root in its own RawLockInsightCardOverlayBinding, and builds the binding. It throws on
 * the first id it cannot find.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Nineteen views plus a LinearLayout root, all set once in the constructor and never reassigned.
 */
public final class FragmentFaceOffBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final CircleImageView imgSelectPlayer;

  /**
   * Typed as the project's SquaredImageView. The layout's view for this id must be that class, or
   * the lookup's cast throws ClassCastException.
   */
  @NonNull
  public final SquaredImageView ivDivider;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout lnrInsightData;

  @NonNull
  public final LinearLayout lnrSelectPlayer;

  @NonNull
  public final RelativeLayout rltFaceOff;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvSelectPlayerName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtFielder1;

  @NonNull
  public final TextView txtFielder2;

  @NonNull
  public final TextView txtFielding;

  @NonNull
  public final ViewPager viewPager;

  /**
   * A nested binding over the included overlay, not a View. Its own child views are reached
   * through it.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewSelectPlayerLock;

  /**
   * Public, so code may pass views directly without going through bind. Nothing here checks for
   * null or for the right view type; only bind does that. Parameters follow field order, and
   * bind's final call must match it.
   */
  public FragmentFaceOffBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave,
      @NonNull Button btnShare,
      @NonNull CircleImageView imgPlayer,
      @NonNull CircleImageView imgSelectPlayer,
      @NonNull SquaredImageView ivDivider,
      @NonNull LinearLayout layBottom,
      @NonNull LinearLayout lnrInsightData,
      @NonNull LinearLayout lnrSelectPlayer,
      @NonNull RelativeLayout rltFaceOff,
      @NonNull CardView topCard,
      @NonNull TextView tvDescription,
      @NonNull TextView tvPlayerName,
      @NonNull TextView tvSelectPlayerName,
      @NonNull TextView tvTitle,
      @NonNull TextView txtFielder1,
      @NonNull TextView txtFielder2,
      @NonNull TextView txtFielding,
      @NonNull ViewPager viewPager,
      @NonNull RawLockInsightCardOverlayBinding viewSelectPlayerLock) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.imgPlayer = imgPlayer;
    this.imgSelectPlayer = imgSelectPlayer;
    this.ivDivider = ivDivider;
    this.layBottom = layBottom;
    this.lnrInsightData = lnrInsightData;
    this.lnrSelectPlayer = lnrSelectPlayer;
    this.rltFaceOff = rltFaceOff;
    this.topCard = topCard;
    this.tvDescription = tvDescription;
    this.tvPlayerName = tvPlayerName;
    this.tvSelectPlayerName = tvSelectPlayerName;
    this.tvTitle = tvTitle;
    this.txtFielder1 = txtFielder1;
    this.txtFielder2 = txtFielder2;
    this.txtFielding = txtFielding;
    this.viewPager = viewPager;
    this.viewSelectPlayerLock = viewSelectPlayerLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false yields the layout's own root, which bind needs. attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_face_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceOffBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking up. A null breaks out with id naming that view. A view
    // found under the right id but with the wrong type throws ClassCastException at its assignment
    // instead.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.imgSelectPlayer;
      CircleImageView imgSelectPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectPlayer == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      SquaredImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lnrInsightData;
      LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsightData == null) {
        break missingId;
      }

      id = R.id.lnrSelectPlayer;
      LinearLayout lnrSelectPlayer = ViewBindings.findChildViewById(rootView, id);
      if (lnrSelectPlayer == null) {
        break missingId;
      }

      id = R.id.rltFaceOff;
      RelativeLayout rltFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (rltFaceOff == null) {
        break missingId;
      }

      id = R.id.topCard;
      CardView topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvSelectPlayerName;
      TextView tvSelectPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPlayerName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtFielder1;
      TextView txtFielder1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder1 == null) {
        break missingId;
      }

      id = R.id.txtFielder2;
      TextView txtFielder2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder2 == null) {
        break missingId;
      }

      id = R.id.txtFielding;
      TextView txtFielding = ViewBindings.findChildViewById(rootView, id);
      if (txtFielding == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Looked up like the others. The pager is required to exist but gets no adapter or other
      // setup in this class.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewSelectPlayerLock;
      // Held as a plain View because only the include's root is found here. Its typed children are
      // looked up by the nested bind below.
      View viewSelectPlayerLock = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectPlayerLock == null) {
        break missingId;
      }
      // Runs only after the include root was found. A failure inside the nested bind comes from
      // that binding's own lookups, not from this method's missing-id path.
      RawLockInsightCardOverlayBinding binding_viewSelectPlayerLock = RawLockInsightCardOverlayBinding.bind(viewSelectPlayerLock);

      // Reached when all lookups succeeded. The root cast needs a LinearLayout, and the nested
      // binding takes the viewSelectPlayerLock slot.
      return new FragmentFaceOffBinding((LinearLayout) rootView, btnSave, btnShare, imgPlayer, imgSelectPlayer, ivDivider, layBottom, lnrInsightData, lnrSelectPlayer, rltFaceOff, topCard, tvDescription, tvPlayerName, tvSelectPlayerName, tvTitle, txtFielder1, txtFielder2, txtFielding, viewPager, binding_viewSelectPlayerLock);
    }
    // Turns the failed int id into a name of the form package:type/entry. For example, a layout
    // missing txtFielder2 produces a message ending in id/txtFielder2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
