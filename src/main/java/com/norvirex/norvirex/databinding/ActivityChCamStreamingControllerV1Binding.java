/*
 * Holds typed references to the views of the activity_ch_cam_streaming_controller_v1 layout that
 * it lists, so callers reach the stream buttons, Wi-Fi inputs, zoom slider, log view and web
 * preview without repeated lookups. Both inflate overloads create that layout and hand its root to
 * bind. bind resolves each id in a fixed order and builds an instance only when every lookup
 * succeeds. The first missing id stops the lookup and raises a NullPointerException that names
 * that id's resource. Fields are final and set once in the constructor, so a binding stays tied to
 * the one view tree it was built from.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AdvancedWebView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;
import com.google.android.material.slider.Slider;

/**
 * The public constructor stores whatever it is given and checks nothing, so inflate or bind are
 * the paths that guarantee every field came from one tree.
 */
public final class ActivityChCamStreamingControllerV1Binding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the root it receives to
   * LinearLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnEndStream;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final Button btnResumeStream;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnStartStream;

  @NonNull
  public final Button btnStopStream;

  /**
   * Declared as the platform android.widget.Button, unlike the other buttons, which use the app's
   * own Button class; the declared type decides the cast applied to the lookup result in bind, so
   * the layout element must match it.
   */
  @NonNull
  public final android.widget.Button btnsetupmycamera;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtSSID;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final RelativeLayout layWeb;

  @NonNull
  public final LinearLayout layWifiSetup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Slider seekBarZoom;

  @NonNull
  public final AppCompatSpinner spinSSIDs;

  @NonNull
  public final TextView tvLoadingMessage;

  /**
   * Uses the app's own TextView class, while tvLoadingMessage, tvZoomValue and the two zoom labels
   * are platform TextViews.
   */
  @NonNull
  public final com.norvirex.android.view.TextView tvLogView;

  @NonNull
  public final TextView tvZoomValue;

  @NonNull
  public final AdvancedWebView webViewPreview;

  @NonNull
  public final TextView zoom1Label;

  @NonNull
  public final TextView zoom2Label;

  @NonNull
  public final LinearLayout zoomLabelsLayout;

  public ActivityChCamStreamingControllerV1Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnEndStream, @NonNull Button btnPreview, @NonNull Button btnResumeStream,
      @NonNull Button btnSend, @NonNull Button btnStartStream, @NonNull Button btnStopStream,
      @NonNull android.widget.Button btnsetupmycamera, @NonNull EditText edtPassword,
      @NonNull EditText edtSSID, @NonNull LinearLayout layMain, @NonNull RelativeLayout layWeb,
      @NonNull LinearLayout layWifiSetup, @NonNull RecyclerView recyclerView,
      @NonNull Slider seekBarZoom, @NonNull AppCompatSpinner spinSSIDs,
      @NonNull TextView tvLoadingMessage, @NonNull com.norvirex.android.view.TextView tvLogView,
      @NonNull TextView tvZoomValue, @NonNull AdvancedWebView webViewPreview,
      @NonNull TextView zoom1Label, @NonNull TextView zoom2Label,
      @NonNull LinearLayout zoomLabelsLayout) {
    this.rootView = rootView;
    this.btnEndStream = btnEndStream;
    this.btnPreview = btnPreview;
    this.btnResumeStream = btnResumeStream;
    this.btnSend = btnSend;
    this.btnStartStream = btnStartStream;
    this.btnStopStream = btnStopStream;
    this.btnsetupmycamera = btnsetupmycamera;
    this.edtPassword = edtPassword;
    this.edtSSID = edtSSID;
    this.layMain = layMain;
    this.layWeb = layWeb;
    this.layWifiSetup = layWifiSetup;
    this.recyclerView = recyclerView;
    this.seekBarZoom = seekBarZoom;
    this.spinSSIDs = spinSSIDs;
    this.tvLoadingMessage = tvLoadingMessage;
    this.tvLogView = tvLogView;
    this.tvZoomValue = tvZoomValue;
    this.webViewPreview = webViewPreview;
    this.zoom1Label = zoom1Label;
    this.zoom2Label = zoom2Label;
    this.zoomLabelsLayout = zoomLabelsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChCamStreamingControllerV1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChCamStreamingControllerV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the call returns the new root itself rather
    // than the parent; parent is still passed so the root's layout params can be generated from
    // it.
    View root = inflater.inflate(R.layout.activity_ch_cam_streaming_controller_v1, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Attachment happens before bind, so if a view is missing the exception comes after the root
    // may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChCamStreamingControllerV1Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, on a break, id still holds the view that was
      // not found; lookups follow field order and stop at the first absent one.
      id = R.id.btnEndStream;
      // findChildViewById returns null when no matching view exists beneath rootView; its generic
      // result is cast to the declared local type, so a mismatched widget type throws
      // ClassCastException here.
      Button btnEndStream = ViewBindings.findChildViewById(rootView, id);
      if (btnEndStream == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      Button btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btnResumeStream;
      Button btnResumeStream = ViewBindings.findChildViewById(rootView, id);
      if (btnResumeStream == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnStartStream;
      Button btnStartStream = ViewBindings.findChildViewById(rootView, id);
      if (btnStartStream == null) {
        break missingId;
      }

      id = R.id.btnStopStream;
      Button btnStopStream = ViewBindings.findChildViewById(rootView, id);
      if (btnStopStream == null) {
        break missingId;
      }

      id = R.id.btnsetupmycamera;
      android.widget.Button btnsetupmycamera = ViewBindings.findChildViewById(rootView, id);
      if (btnsetupmycamera == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtSSID;
      EditText edtSSID = ViewBindings.findChildViewById(rootView, id);
      if (edtSSID == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layWeb;
      RelativeLayout layWeb = ViewBindings.findChildViewById(rootView, id);
      if (layWeb == null) {
        break missingId;
      }

      id = R.id.layWifiSetup;
      LinearLayout layWifiSetup = ViewBindings.findChildViewById(rootView, id);
      if (layWifiSetup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seekBarZoom;
      Slider seekBarZoom = ViewBindings.findChildViewById(rootView, id);
      if (seekBarZoom == null) {
        break missingId;
      }

      id = R.id.spinSSIDs;
      AppCompatSpinner spinSSIDs = ViewBindings.findChildViewById(rootView, id);
      if (spinSSIDs == null) {
        break missingId;
      }

      id = R.id.tvLoadingMessage;
      TextView tvLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMessage == null) {
        break missingId;
      }

      id = R.id.tvLogView;
      com.norvirex.android.view.TextView tvLogView = ViewBindings.findChildViewById(rootView, id);
      if (tvLogView == null) {
        break missingId;
      }

      id = R.id.tvZoomValue;
      TextView tvZoomValue = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomValue == null) {
        break missingId;
      }

      id = R.id.webViewPreview;
      AdvancedWebView webViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (webViewPreview == null) {
        break missingId;
      }

      id = R.id.zoom1Label;
      TextView zoom1Label = ViewBindings.findChildViewById(rootView, id);
      if (zoom1Label == null) {
        break missingId;
      }

      id = R.id.zoom2Label;
      TextView zoom2Label = ViewBindings.findChildViewById(rootView, id);
      if (zoom2Label == null) {
        break missingId;
      }

      id = R.id.zoomLabelsLayout;
      LinearLayout zoomLabelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLabelsLayout == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null views, which is what lets every field
      // be marked NonNull.
      return new ActivityChCamStreamingControllerV1Binding((LinearLayout) rootView, btnEndStream,
          btnPreview, btnResumeStream, btnSend, btnStartStream, btnStopStream, btnsetupmycamera,
          edtPassword, edtSSID, layMain, layWeb, layWifiSetup, recyclerView, seekBarZoom,
          spinSSIDs, tvLoadingMessage, tvLogView, tvZoomValue, webViewPreview, zoom1Label,
          zoom2Label, zoomLabelsLayout);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so a missing send button gives a name ending in id/btnSend.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the offending id rather than leaving a null field to fail later at
    // its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
