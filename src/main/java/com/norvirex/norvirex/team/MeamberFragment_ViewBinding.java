/*
 * Looks up views of the member list layout by id and stores each in the matching field of a
 * MeamberFragment; unbind later sets the same fields back to null. The constructor has to run once
 * the fragment's layout exists under source, and unbind may run only once per binding. Some fields
 * take a view whose id differs from the field name, such as rvMatches for recyclerView and
 * edtToolSearch for edtSearch.
 */
package com.norvirex.norvirex.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that MeamberFragment declares with Butter Knife.
 */
public class MeamberFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; null after unbind.
   */
  public MeamberFragment target;

  public MeamberFragment_ViewBinding(final MeamberFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, and the
    // message names the field given in the string argument.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // viewEmpty is looked up without a type check and kept as a plain View.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.viewSearch = Utils.findRequiredViewAsType(source, R.id.viewSearch, "field 'viewSearch'", CardView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edtSearch'", EditText.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.btnTDRInquiry = Utils.findRequiredViewAsType(source, R.id.btnTDRInquiry, "field 'btnTDRInquiry'", TextView.class);
    target.imgTDRInquiryIcon = Utils.findRequiredViewAsType(source, R.id.imgTDRInquiryIcon, "field 'imgTDRInquiryIcon'", AppCompatImageView.class);
    target.lnrTDRInquiry = Utils.findRequiredViewAsType(source, R.id.lnrTDRInquiry, "field 'lnrTDRInquiry'", LinearLayout.class);
    target.tvTDRInquiryTitle = Utils.findRequiredViewAsType(source, R.id.tvTDRInquiryTitle, "field 'tvTDRInquiryTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeamberFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference keeps the fragment from holding the old view tree after unbind.
    target.progressBar = null;
    target.recyclerView = null;
    target.tvDetail = null;
    target.tvTitle = null;
    target.ivImage = null;
    target.viewEmpty = null;
    target.viewSearch = null;
    target.edtSearch = null;
    target.btnDone = null;
    target.btnAction = null;
    target.btnTDRInquiry = null;
    target.imgTDRInquiryIcon = null;
    target.lnrTDRInquiry = null;
    target.tvTDRInquiryTitle = null;
  }
}
