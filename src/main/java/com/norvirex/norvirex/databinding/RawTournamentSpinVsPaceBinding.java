package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawTournamentSpinVsPaceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvEconomy;

  @NonNull
  public final TextView tvInnings;

  @NonNull
  public final TextView tvOvers;

  @NonNull
  public final TextView tvSR;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWickets;

  public RawTournamentSpinVsPaceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAvg,
      @NonNull TextView tvEconomy,
      @NonNull TextView tvInnings,
      @NonNull TextView tvOvers,
      @NonNull TextView tvSR,
      @NonNull TextView tvType,
      @NonNull TextView tvWickets) {
    this.rootView = rootView;
    this.tvAvg = tvAvg;
    this.tvEconomy = tvEconomy;
    this.tvInnings = tvInnings;
    this.tvOvers = tvOvers;
    this.tvSR = tvSR;
    this.tvType = tvType;
    this.tvWickets = tvWickets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawTournamentSpinVsPaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawTournamentSpinVsPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_tournament_spin_vs_pace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawTournamentSpinVsPaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAvg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tvEconomy;
      TextView tvEconomy = ViewBindings.findChildViewById(rootView, id);
      if (tvEconomy == null) {
        break missingId;
      }

      id = R.id.tvInnings;
      TextView tvInnings = ViewBindings.findChildViewById(rootView, id);
      if (tvInnings == null) {
        break missingId;
      }

      id = R.id.tvOvers;
      TextView tvOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvOvers == null) {
        break missingId;
      }

      id = R.id.tvSR;
      TextView tvSR = ViewBindings.findChildViewById(rootView, id);
      if (tvSR == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWickets;
      TextView tvWickets = ViewBindings.findChildViewById(rootView, id);
      if (tvWickets == null) {
        break missingId;
      }

      return new RawTournamentSpinVsPaceBinding((LinearLayout) rootView, tvAvg, tvEconomy, tvInnings, tvOvers, tvSR, tvType, tvWickets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
