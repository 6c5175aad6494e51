/*
 * Binds activity_streaming_web_ticker: a RelativeLayout root holding a SurfaceView, a WebView, a
 * TextView and a Button, all required. inflate delegates to bind, which checks the four IDs in
 * field order. bind then either builds the binding through its private constructor or throws,
 * naming the first missing ID. The TextView is the platform class while the Button is the custom
 * one, so each XML tag must be compatible with its field type.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_streaming_web_ticker. */
public final class ActivityStreamingWebTickerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final WebView webTicker;

  /**
   * Platform android.widget.TextView, unlike the custom Button in this class; the cast in bind
   * relies on the layout declaring a compatible class under this ID.
   */
  @NonNull
  public final TextView tvStreamStatus;

  @NonNull
  public final Button btnEndStream;

  private ActivityStreamingWebTickerBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView surfaceView,
      @NonNull WebView webTicker,
      @NonNull TextView tvStreamStatus,
      @NonNull Button btnEndStream) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
    this.webTicker = webTicker;
    this.tvStreamStatus = tvStreamStatus;
    this.btnEndStream = btnEndStream;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamingWebTickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly
   * after inflation.
   */
  @NonNull
  public static ActivityStreamingWebTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_streaming_web_ticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamingWebTickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.webTicker;
      WebView webTicker = ViewBindings.findChildViewById(rootView, id);
      if (webTicker == null) {
        break missingId;
      }

      id = R.id.tvStreamStatus;
      TextView tvStreamStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamStatus == null) {
        break missingId;
      }

      // Checked last, so this ID is reported only when the SurfaceView, WebView and TextView were
      // all found.
      id = R.id.btnEndStream;
      Button btnEndStream = ViewBindings.findChildViewById(rootView, id);
      if (btnEndStream == null) {
        break missingId;
      }

      return new ActivityStreamingWebTickerBinding((RelativeLayout) rootView, surfaceView, webTicker, tvStreamStatus, btnEndStream);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
