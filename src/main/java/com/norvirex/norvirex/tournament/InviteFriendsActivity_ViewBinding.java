/*
 * Looks up each view that InviteFriendsActivity uses by its id under a root view and stores it in
 * the activity's matching field. unbind later sets all fifteen fields back to null. The lookups
 * cover the share icons, the prize and promo code texts, the gift list and its layouts, the info
 * text, the guest-user block, the root layout and the login button. Button and TextView here are
 * the app's own view classes, not the platform widgets.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that InviteFriendsActivity declares with Butter Knife.
 */
public class InviteFriendsActivity_ViewBinding implements Unbinder {
  public InviteFriendsActivity target;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    target.imgWhatsApp = Utils.findRequiredViewAsType(source, R.id.imgWhatsApp, "field 'imgWhatsApp'", ImageView.class);
    target.imgFacebook = Utils.findRequiredViewAsType(source, R.id.imgFacebook, "field 'imgFacebook'", ImageView.class);
    target.imgSms = Utils.findRequiredViewAsType(source, R.id.imgSms, "field 'imgSms'", ImageView.class);
    // Field names do not always match ids: txtPriceName reads tvPriceName, rvGiftView reads rvGift
    // and llGuestUser reads layoutGuestUser. Renaming either side means changing this mapping.
    target.txtPriceName = Utils.findRequiredViewAsType(source, R.id.tvPriceName, "field 'txtPriceName'", TextView.class);
    target.txtText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'txtText'", TextView.class);
    target.txtPromoCode = Utils.findRequiredViewAsType(source, R.id.tvPromoCode, "field 'txtPromoCode'", TextView.class);
    target.txtCopy = Utils.findRequiredViewAsType(source, R.id.txtCopy, "field 'txtCopy'", TextView.class);
    target.imgPricePhoto = Utils.findRequiredViewAsType(source, R.id.imgPricePhoto, "field 'imgPricePhoto'", ImageView.class);
    target.llFullLayout = Utils.findRequiredViewAsType(source, R.id.llFullLayout, "field 'llFullLayout'", LinearLayout.class);
    target.llGiftLayout = Utils.findRequiredViewAsType(source, R.id.llGiftLayout, "field 'llGiftLayout'", LinearLayout.class);
    target.rvGiftView = Utils.findRequiredViewAsType(source, R.id.rvGift, "field 'rvGiftView'", RecyclerView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    // This lookup only requires the view to exist; it is stored as a plain View with no type
    // check.
    target.llGuestUser = Utils.findRequiredView(source, R.id.layoutGuestUser, "field 'llGuestUser'");
    target.llRootLayout = Utils.findRequiredViewAsType(source, R.id.llRootLayout, "field 'llRootLayout'", LinearLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgWhatsApp = null;
    target.imgFacebook = null;
    target.imgSms = null;
    target.txtPriceName = null;
    target.txtText = null;
    target.txtPromoCode = null;
    target.txtCopy = null;
    target.imgPricePhoto = null;
    target.llFullLayout = null;
    target.llGiftLayout = null;
    target.rvGiftView = null;
    target.tvInfo = null;
    target.llGuestUser = null;
    target.llRootLayout = null;
    target.btnLogin = null;
  }
}
