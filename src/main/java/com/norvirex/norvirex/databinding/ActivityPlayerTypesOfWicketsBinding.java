/*
 * Binds the views of the activity_player_types_of_wickets layout to typed final fields. inflate
 * builds the tree and passes it to bind, which looks up each required child by id in order and
 * builds the binding only if all of them are found. Otherwise it throws a NullPointerException
 * naming the first missing id. The root has to be a ScrollView, because bind casts it to that
 * class.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredPieChart;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityPlayerTypesOfWicketsBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the object getRoot returns; it is typed ScrollView to match the
   * cast in bind.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final SquaredPieChart chartTypeOfWicket;

  @NonNull
  public final LinearLayout chartTypeOfWicketLegend;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout lnrTypeOfWicketNote;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTypeOfWicketTotalWickets;

  /**
   * Assigns the references without checks, so presence is guaranteed only when the object comes
   * from bind.
   */
  public ActivityPlayerTypesOfWicketsBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull SquaredPieChart chartTypeOfWicket,
      @NonNull LinearLayout chartTypeOfWicketLegend, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout llMain, @NonNull LinearLayout lnrTypeOfWicketNote,
      @NonNull TextView tvInfo, @NonNull TextView tvTypeOfWicketTotalWickets) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.chartTypeOfWicket = chartTypeOfWicket;
    this.chartTypeOfWicketLegend = chartTypeOfWicketLegend;
    this.layBottom = layBottom;
    this.llMain = llMain;
    this.lnrTypeOfWicketNote = lnrTypeOfWicketNote;
    this.tvInfo = tvInfo;
    this.tvTypeOfWicketTotalWickets = tvTypeOfWicketTotalWickets;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerTypesOfWicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerTypesOfWicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params unless attachToParent is true. In that
    // case it must be non-null, and the root is added before bind runs.
    View root = inflater.inflate(R.layout.activity_player_types_of_wickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerTypesOfWicketsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    // Lookups run in field order and stop at the first miss. For example, with btnDone absent,
    // btnCancel is found, id is then set to R.id.btnDone, and the break happens before
    // chartTypeOfWicket is looked up.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.chartTypeOfWicket;
      SquaredPieChart chartTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (chartTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.chartTypeOfWicketLegend;
      LinearLayout chartTypeOfWicketLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartTypeOfWicketLegend == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.lnrTypeOfWicketNote;
      LinearLayout lnrTypeOfWicketNote = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypeOfWicketNote == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketTotalWickets;
      TextView tvTypeOfWicketTotalWickets = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketTotalWickets == null) {
        break missingId;
      }

      // Casting here means a root that is not a ScrollView fails with ClassCastException, and only
      // after every child was found.
      return new ActivityPlayerTypesOfWicketsBinding((ScrollView) rootView, btnCancel, btnDone,
          chartTypeOfWicket, chartTypeOfWicketLegend, layBottom, llMain, lnrTypeOfWicketNote,
          tvInfo, tvTypeOfWicketTotalWickets);
    }
    // The message uses the full resource name of the failed id, of the form package:id/entry, for
    // example one ending in id/btnDone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
