/*
 * Gives typed access to the activity_streaming_landing layout: a Toolbar, two Buttons, four
 * LinearLayout sections and two TextViews under a LinearLayout root. Views come either from
 * inflate, which builds the tree and then binds it, or from bind on an existing tree. Both paths
 * end in the same sequence of required-ID lookups. A binding is returned only when all nine views
 * resolve, so callers can use every field without null checks.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_streaming_landing. */
public final class ActivityStreamingLandingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDownloadPdf;

  @NonNull
  public final Button btnHelpVideo;

  @NonNull
  public final LinearLayout layChYt;

  @NonNull
  public final LinearLayout layFb;

  @NonNull
  public final LinearLayout layHelpSection;

  @NonNull
  public final LinearLayout layOwnYt;

  /**
   * Typed as the androidx.appcompat Toolbar. The lookup result is cast to this type on assignment,
   * so a view of an incompatible class under this ID throws ClassCastException in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHelpDetail;

  @NonNull
  public final TextView tvHelpTitle;

  public ActivityStreamingLandingBinding(@NonNull LinearLayout rootView, @NonNull Button btnDownloadPdf, @NonNull Button btnHelpVideo, @NonNull LinearLayout layChYt, @NonNull LinearLayout layFb, @NonNull LinearLayout layHelpSection, @NonNull LinearLayout layOwnYt, @NonNull Toolbar toolbar, @NonNull TextView tvHelpDetail, @NonNull TextView tvHelpTitle) {
    this.rootView = rootView;
    this.btnDownloadPdf = btnDownloadPdf;
    this.btnHelpVideo = btnHelpVideo;
    this.layChYt = layChYt;
    this.layFb = layFb;
    this.layHelpSection = layHelpSection;
    this.layOwnYt = layOwnYt;
    this.toolbar = toolbar;
    this.tvHelpDetail = tvHelpDetail;
    this.tvHelpTitle = tvHelpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root gets no layout params from a container and is
   * not attached.
   */
  @NonNull
  public static ActivityStreamingLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamingLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_streaming_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamingLandingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, and the error path reads id after a break, so the reported
    // name always belongs to the view that was not found.
    missingId: {
      id = R.id.btnDownloadPdf;
      Button btnDownloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadPdf == null) {
        break missingId;
      }

      id = R.id.btnHelpVideo;
      Button btnHelpVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpVideo == null) {
        break missingId;
      }

      id = R.id.layChYt;
      LinearLayout layChYt = ViewBindings.findChildViewById(rootView, id);
      if (layChYt == null) {
        break missingId;
      }

      id = R.id.layFb;
      LinearLayout layFb = ViewBindings.findChildViewById(rootView, id);
      if (layFb == null) {
        break missingId;
      }

      id = R.id.layHelpSection;
      LinearLayout layHelpSection = ViewBindings.findChildViewById(rootView, id);
      if (layHelpSection == null) {
        break missingId;
      }

      id = R.id.layOwnYt;
      LinearLayout layOwnYt = ViewBindings.findChildViewById(rootView, id);
      if (layOwnYt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHelpDetail;
      TextView tvHelpDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpDetail == null) {
        break missingId;
      }

      id = R.id.tvHelpTitle;
      TextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      // The four LinearLayout children are matched by ID alone, so swapping their IDs in the XML
      // binds them to the wrong fields without any error.
      return new ActivityStreamingLandingBinding((LinearLayout) rootView, btnDownloadPdf, btnHelpVideo, layChYt, layFb, layHelpSection, layOwnYt, toolbar, tvHelpDetail, tvHelpTitle);
    }
    // Throws NullPointerException rather than returning null, which keeps the @NonNull contract on
    // bind's result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
