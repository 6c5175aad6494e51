/*
 * Gives typed references to the views of the activity_capture_camera_setup_stream layout, so
 * callers can reach each widget without their own id lookups. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds every required child by id, wraps the included
 * choose-stream view in its own binding, and passes everything to the constructor. If any required
 * view is missing, bind throws a NullPointerException that names the resource, so an instance
 * exists only when every lookup succeeded. All fields are final and are set once, in the
 * constructor.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AdvancedWebView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.Switch;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.slider.Slider;

public final class ActivityCaptureCameraSetupStreamBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other class fails with a ClassCastException before an
   * instance is built.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Switch audioSwitch;

  @NonNull
  public final Button btnCameraSetUp;

  @NonNull
  public final Button btnEndStream;

  @NonNull
  public final Button btnResumeStream;

  @NonNull
  public final Button btnStartStream;

  @NonNull
  public final Button btnStopStream;

  @NonNull
  public final CardView cardPreview;

  @NonNull
  public final CardView cardZoom;

  @NonNull
  public final ConstraintLayout consLayMain;

  @NonNull
  public final ConstraintLayout consLayYoutube;

  @NonNull
  public final AppCompatImageView ivMinusZoom;

  @NonNull
  public final AppCompatImageView ivPlusZoom;

  /**
   * Holds a nested binding rather than a View. bind builds it from the child view found under
   * R.id.layoutChooseStream, so the included layout's widgets are reached through this object.
   */
  @NonNull
  public final LayoutChooseStreamBinding layoutChooseStream;

  @NonNull
  public final LinearLayout lnrCameraInfo;

  @NonNull
  public final LinearLayout lnrStreamInfo;

  @NonNull
  public final RelativeLayout rlAudioSetting;

  @NonNull
  public final RecyclerView rvStreamingList;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Not looked up by id. bind assigns the root view itself here, so this field and rootView refer
   * to the same object.
   */
  @NonNull
  public final ConstraintLayout scrollViewContent;

  @NonNull
  public final Slider seekBarZoom;

  @NonNull
  public final TextView tvCameraChange;

  @NonNull
  public final TextView tvCameraId;

  @NonNull
  public final TextView tvChannelChange;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvConnectedNetwork;

  /**
   * Declared as the platform android.widget.TextView, unlike the fields typed with the imported
   * TextView. tvZoomValue, zoom1Label and zoom2Label are declared the same way, so code that
   * expects the imported class's methods cannot use these four.
   */
  @NonNull
  public final android.widget.TextView tvLoadingMessage;

  @NonNull
  public final TextView tvStreamHealth;

  @NonNull
  public final TextView tvStreamStatus;

  @NonNull
  public final TextView tvTitleAudioSetting;

  @NonNull
  public final TextView tvTitleCameraId;

  @NonNull
  public final TextView tvTitleConnectedNetwork;

  @NonNull
  public final TextView tvTitlePreview;

  @NonNull
  public final TextView tvTitleStreamHealth;

  @NonNull
  public final TextView tvTitleStreamStatus;

  @NonNull
  public final TextView tvTitleStreams;

  @NonNull
  public final TextView tvTitleZoomCamera;

  @NonNull
  public final android.widget.TextView tvZoomValue;

  /**
   * Preview surface of the custom AdvancedWebView type. bind's lookup casts to this class, so a
   * plain WebView under this id fails with a ClassCastException.
   */
  @NonNull
  public final AdvancedWebView webViewPreview;

  @NonNull
  public final android.widget.TextView zoom1Label;

  @NonNull
  public final android.widget.TextView zoom2Label;

  @NonNull
  public final LinearLayout zoomLabelsLayout;

  public ActivityCaptureCameraSetupStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch audioSwitch, @NonNull Button btnCameraSetUp, @NonNull Button btnEndStream,
      @NonNull Button btnResumeStream, @NonNull Button btnStartStream,
      @NonNull Button btnStopStream, @NonNull CardView cardPreview, @NonNull CardView cardZoom,
      @NonNull ConstraintLayout consLayMain, @NonNull ConstraintLayout consLayYoutube,
      @NonNull AppCompatImageView ivMinusZoom, @NonNull AppCompatImageView ivPlusZoom,
      @NonNull LayoutChooseStreamBinding layoutChooseStream, @NonNull LinearLayout lnrCameraInfo, @NonNull LinearLayout lnrStreamInfo,
      @NonNull RelativeLayout rlAudioSetting, @NonNull RecyclerView rvStreamingList,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout scrollViewContent,
      @NonNull Slider seekBarZoom, @NonNull TextView tvCameraChange, @NonNull TextView tvCameraId,
      @NonNull TextView tvChannelChange, @NonNull TextView tvChannelName,
      @NonNull TextView tvConnectedNetwork, @NonNull android.widget.TextView tvLoadingMessage,
      @NonNull TextView tvStreamHealth, @NonNull TextView tvStreamStatus,
      @NonNull TextView tvTitleAudioSetting, @NonNull TextView tvTitleCameraId,
      @NonNull TextView tvTitleConnectedNetwork, @NonNull TextView tvTitlePreview,
      @NonNull TextView tvTitleStreamHealth, @NonNull TextView tvTitleStreamStatus,
      @NonNull TextView tvTitleStreams, @NonNull TextView tvTitleZoomCamera,
      @NonNull android.widget.TextView tvZoomValue, @NonNull AdvancedWebView webViewPreview,
      @NonNull android.widget.TextView zoom1Label, @NonNull android.widget.TextView zoom2Label,
      @NonNull LinearLayout zoomLabelsLayout) {
    this.rootView = rootView;
    this.audioSwitch = audioSwitch;
    this.btnCameraSetUp = btnCameraSetUp;
    this.btnEndStream = btnEndStream;
    this.btnResumeStream = btnResumeStream;
    this.btnStartStream = btnStartStream;
    this.btnStopStream = btnStopStream;
    this.cardPreview = cardPreview;
    this.cardZoom = cardZoom;
    this.consLayMain = consLayMain;
    this.consLayYoutube = consLayYoutube;
    this.ivMinusZoom = ivMinusZoom;
    this.ivPlusZoom = ivPlusZoom;
    this.layoutChooseStream = layoutChooseStream;
    this.lnrCameraInfo = lnrCameraInfo;
    this.lnrStreamInfo = lnrStreamInfo;
    this.rlAudioSetting = rlAudioSetting;
    this.rvStreamingList = rvStreamingList;
    this.scrollView = scrollView;
    this.scrollViewContent = scrollViewContent;
    this.seekBarZoom = seekBarZoom;
    this.tvCameraChange = tvCameraChange;
    this.tvCameraId = tvCameraId;
    this.tvChannelChange = tvChannelChange;
    this.tvChannelName = tvChannelName;
    this.tvConnectedNetwork = tvConnectedNetwork;
    this.tvLoadingMessage = tvLoadingMessage;
    this.tvStreamHealth = tvStreamHealth;
    this.tvStreamStatus = tvStreamStatus;
    this.tvTitleAudioSetting = tvTitleAudioSetting;
    this.tvTitleCameraId = tvTitleCameraId;
    this.tvTitleConnectedNetwork = tvTitleConnectedNetwork;
    this.tvTitlePreview = tvTitlePreview;
    this.tvTitleStreamHealth = tvTitleStreamHealth;
    this.tvTitleStreamStatus = tvTitleStreamStatus;
    this.tvTitleStreams = tvTitleStreams;
    this.tvTitleZoomCamera = tvTitleZoomCamera;
    this.tvZoomValue = tvZoomValue;
    this.webViewPreview = webViewPreview;
    this.zoom1Label = zoom1Label;
    this.zoom2Label = zoom2Label;
    this.zoomLabelsLayout = zoomLabelsLayout;
  }

  /**
   * Satisfies the ViewBinding contract. Callers typically pass this root to setContentView or add
   * it to a parent; it is the same object as scrollViewContent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureCameraSetupStreamBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. LayoutInflater then ignores the layout_*
    // attributes on the layout's root, and the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureCameraSetupStreamBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below. Passing parent still
    // lets the inflater build layout params for the root from that parent.
    View root = inflater.inflate(R.layout.activity_capture_camera_setup_stream, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException, after
      // inflation has already run.
      parent.addView(root);
    }
    // Binding runs after any attach, but lookups search only below root, so the parent's other
    // children never match.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout, a ConstraintLayout that contains every
   * id looked up below. Returns only when all lookups succeed; otherwise it throws.
   */
  @NonNull
  public static ActivityCaptureCameraSetupStreamBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw after the block.
    // Success returns from inside the block, so the code after it runs only for a missing view.
    missingId: {
      id = R.id.audioSwitch;
      // findChildViewById returns null when no descendant of rootView has the id. Its generic
      // result is cast to the declared type, so a view of another class under the id throws a
      // ClassCastException rather than being treated as missing.
      Switch audioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audioSwitch == null) {
        break missingId;
      }

      // Lookups run in field order, and the first failure wins. For example, if audioSwitch is
      // found but btnCameraSetUp is not, id still holds R.id.btnCameraSetUp at the break, so the
      // exception names that id even if later views are missing too.
      id = R.id.btnCameraSetUp;
      Button btnCameraSetUp = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraSetUp == null) {
        break missingId;
      }

      id = R.id.btnEndStream;
      Button btnEndStream = ViewBindings.findChildViewById(rootView, id);
      if (btnEndStream == null) {
        break missingId;
      }

      id = R.id.btnResumeStream;
      Button btnResumeStream = ViewBindings.findChildViewById(rootView, id);
      if (btnResumeStream == null) {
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

      id = R.id.cardPreview;
      CardView cardPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardPreview == null) {
        break missingId;
      }

      id = R.id.cardZoom;
      CardView cardZoom = ViewBindings.findChildViewById(rootView, id);
      if (cardZoom == null) {
        break missingId;
      }

      id = R.id.consLayMain;
      ConstraintLayout consLayMain = ViewBindings.findChildViewById(rootView, id);
      if (consLayMain == null) {
        break missingId;
      }

      id = R.id.consLayYoutube;
      ConstraintLayout consLayYoutube = ViewBindings.findChildViewById(rootView, id);
      if (consLayYoutube == null) {
        break missingId;
      }

      id = R.id.ivMinusZoom;
      AppCompatImageView ivMinusZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusZoom == null) {
        break missingId;
      }

      id = R.id.ivPlusZoom;
      AppCompatImageView ivPlusZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusZoom == null) {
        break missingId;
      }

      id = R.id.layoutChooseStream;
      View layoutChooseStream = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseStream == null) {
        break missingId;
      }
      // Lookup of the included layout's children is handed to LayoutChooseStreamBinding.bind. The
      // binding it returns, not the raw view, is what the constructor receives.
      LayoutChooseStreamBinding binding_layoutChooseStream = LayoutChooseStreamBinding.bind(layoutChooseStream);

      id = R.id.lnrCameraInfo;
      LinearLayout lnrCameraInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrCameraInfo == null) {
        break missingId;
      }

      id = R.id.lnrStreamInfo;
      LinearLayout lnrStreamInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrStreamInfo == null) {
        break missingId;
      }

      id = R.id.rlAudioSetting;
      RelativeLayout rlAudioSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioSetting == null) {
        break missingId;
      }

      id = R.id.rvStreamingList;
      RecyclerView rvStreamingList = ViewBindings.findChildViewById(rootView, id);
      if (rvStreamingList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // No lookup and no change to id. The root itself is the scroll content container, and this
      // cast fails with a ClassCastException before any of the remaining lookups run if the root
      // is not a ConstraintLayout.
      ConstraintLayout scrollViewContent = (ConstraintLayout) rootView;

      id = R.id.seekBarZoom;
      Slider seekBarZoom = ViewBindings.findChildViewById(rootView, id);
      if (seekBarZoom == null) {
        break missingId;
      }

      id = R.id.tvCameraChange;
      TextView tvCameraChange = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraChange == null) {
        break missingId;
      }

      id = R.id.tvCameraId;
      TextView tvCameraId = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraId == null) {
        break missingId;
      }

      id = R.id.tvChannelChange;
      TextView tvChannelChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelChange == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tvConnectedNetwork;
      TextView tvConnectedNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedNetwork == null) {
        break missingId;
      }

      id = R.id.tvLoadingMessage;
      // Typed as the platform TextView, matching its field, so the lookup's cast accepts any
      // android.widget.TextView subclass.
      android.widget.TextView tvLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMessage == null) {
        break missingId;
      }

      id = R.id.tvStreamHealth;
      TextView tvStreamHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamHealth == null) {
        break missingId;
      }

      id = R.id.tvStreamStatus;
      TextView tvStreamStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleAudioSetting;
      TextView tvTitleAudioSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAudioSetting == null) {
        break missingId;
      }

      id = R.id.tvTitleCameraId;
      TextView tvTitleCameraId = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCameraId == null) {
        break missingId;
      }

      id = R.id.tvTitleConnectedNetwork;
      TextView tvTitleConnectedNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConnectedNetwork == null) {
        break missingId;
      }

      id = R.id.tvTitlePreview;
      TextView tvTitlePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePreview == null) {
        break missingId;
      }

      id = R.id.tvTitleStreamHealth;
      TextView tvTitleStreamHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStreamHealth == null) {
        break missingId;
      }

      id = R.id.tvTitleStreamStatus;
      TextView tvTitleStreamStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStreamStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleStreams;
      TextView tvTitleStreams = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStreams == null) {
        break missingId;
      }

      id = R.id.tvTitleZoomCamera;
      TextView tvTitleZoomCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleZoomCamera == null) {
        break missingId;
      }

      id = R.id.tvZoomValue;
      android.widget.TextView tvZoomValue = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomValue == null) {
        break missingId;
      }

      id = R.id.webViewPreview;
      // If the view under this id is not an AdvancedWebView, the cast throws a ClassCastException
      // here instead of taking the missing-view path.
      AdvancedWebView webViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (webViewPreview == null) {
        break missingId;
      }

      id = R.id.zoom1Label;
      android.widget.TextView zoom1Label = ViewBindings.findChildViewById(rootView, id);
      if (zoom1Label == null) {
        break missingId;
      }

      id = R.id.zoom2Label;
      android.widget.TextView zoom2Label = ViewBindings.findChildViewById(rootView, id);
      if (zoom2Label == null) {
        break missingId;
      }

      id = R.id.zoomLabelsLayout;
      // The last required lookup. If it passes, every local holds a non-null view and the
      // constructor call below is reached.
      LinearLayout zoomLabelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLabelsLayout == null) {
        break missingId;
      }

      // Reached only when no break fired. The root is cast again for the rootView parameter, and
      // scrollViewContent was set from that same root, so both fields point to one object.
      return new ActivityCaptureCameraSetupStreamBinding((ConstraintLayout) rootView, audioSwitch,
          btnCameraSetUp, btnEndStream, btnResumeStream, btnStartStream, btnStopStream, cardPreview,
          cardZoom, consLayMain, consLayYoutube, ivMinusZoom, ivPlusZoom, binding_layoutChooseStream, lnrCameraInfo,
          lnrStreamInfo, rlAudioSetting, rvStreamingList, scrollView, scrollViewContent,
          seekBarZoom, tvCameraChange, tvCameraId, tvChannelChange, tvChannelName,
          tvConnectedNetwork, tvLoadingMessage, tvStreamHealth, tvStreamStatus, tvTitleAudioSetting,
          tvTitleCameraId, tvTitleConnectedNetwork, tvTitlePreview, tvTitleStreamHealth,
          tvTitleStreamStatus, tvTitleStreams, tvTitleZoomCamera, tvZoomValue, webViewPreview,
          zoom1Label, zoom2Label, zoomLabelsLayout);
    }
    // id still holds the identifier whose lookup returned null. getResourceName turns it into the
    // package:type/entry form, so the message names the missing view instead of giving a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it reaches callers of both inflate overloads without any
    // declaration. No binding is created, and any view already inflated is left to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
