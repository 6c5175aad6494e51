/*
 * Connects the fragment to its inflated layout. The constructor finds layMain and ivImage in the
 * source view and assigns them to the fragment's fields. It also attaches debouncing click
 * listeners to the two cards that call onWhatsAppClick and onMoreClick. unbind reverses all of
 * this, and calling it a second time throws.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScreenCaptureShareFragment_ViewBinding implements Unbinder {
  public ScreenCaptureShareFragment target;
  
  public View whatsAppCardView;
  
  public View moreCardView;
  
  public ScreenCaptureShareFragment_ViewBinding(final ScreenCaptureShareFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.cardWhatsApp, "method 'onWhatsAppClick'");
    this.whatsAppCardView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap runs onWhatsAppClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onWhatsAppClick();
          }
        });
    view = Utils.findRequiredView(source, R.id.cardMore, "method 'onMoreClick'");
    this.moreCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onMoreClick();
          }
        });
  }
  
  @Override
  public void unbind() {
    ScreenCaptureShareFragment screenCaptureShareFragment = this.target;
    // A null target means unbind has already run, which leads to the IllegalStateException below.
    if (screenCaptureShareFragment != null) {
      this.target = null;
      screenCaptureShareFragment.layMain = null;
      screenCaptureShareFragment.ivImage = null;
      // Removing the listeners stops the cards from keeping a reference to the fragment after
      // unbinding.
      this.whatsAppCardView.setOnClickListener(null);
      this.whatsAppCardView = null;
      this.moreCardView.setOnClickListener(null);
      this.moreCardView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
