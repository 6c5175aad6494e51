/*
 * Binds activity_city_ground_search, exposing two Buttons, a CardView, an EditText, two
 * ImageViews, two LinearLayouts, a RecyclerView and two TextViews. inflate builds the tree and
 * passes its root to bind. bind resolves all eleven children in a fixed order and returns a
 * complete instance, or throws naming the first one missing. The root is kept in a private field,
 * so outside code reaches it only through getRoot.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityCityGroundSearchBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; getRoot is its single accessor and returns the same instance
   * each time.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnAddGround and btnAddGrounds are distinct ids, and each is required; both must exist in the
   * layout or bind fails.
   */
  @NonNull
  public final Button btnAddGround;

  @NonNull
  public final Button btnAddGrounds;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivListView;

  @NonNull
  public final ImageView ivMapView;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout lnrMapView;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final TextView tvGrounds;

  @NonNull
  public final TextView tvTournamentGroundNote;

  /**
   * Several parameters share a type: two Buttons, two ImageViews, two LinearLayouts and two
   * TextViews. The compiler therefore cannot catch arguments passed in the wrong position, and the
   * call in bind must keep this order.
   */
  private ActivityCityGroundSearchBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddGround, @NonNull Button btnAddGrounds, @NonNull CardView cardSearch,
      @NonNull EditText edtSearch, @NonNull ImageView ivListView, @NonNull ImageView ivMapView,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout lnrMapView,
      @NonNull RecyclerView recyclerViewSearch, @NonNull TextView tvGrounds,
      @NonNull TextView tvTournamentGroundNote) {
    this.rootView = rootView;
    this.btnAddGround = btnAddGround;
    this.btnAddGrounds = btnAddGrounds;
    this.cardSearch = cardSearch;
    this.edtSearch = edtSearch;
    this.ivListView = ivListView;
    this.ivMapView = ivMapView;
    this.layBottom = layBottom;
    this.lnrMapView = lnrMapView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.tvGrounds = tvGrounds;
    this.tvTournamentGroundNote = tvTournamentGroundNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityGroundSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller gets an unattached root whose top-level layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityGroundSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, not parent. The root is
    // attached by hand afterwards when requested, and a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_city_ground_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityGroundSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddGround;
      Button btnAddGround = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGround == null) {
        break missingId;
      }

      id = R.id.btnAddGrounds;
      Button btnAddGrounds = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGrounds == null) {
        break missingId;
      }

      id = R.id.cardSearch;
      CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivListView;
      ImageView ivListView = ViewBindings.findChildViewById(rootView, id);
      if (ivListView == null) {
        break missingId;
      }

      id = R.id.ivMapView;
      ImageView ivMapView = ViewBindings.findChildViewById(rootView, id);
      if (ivMapView == null) {
        break missingId;
      }

      id = R.id.layBottom;
      // layBottom and lnrMapView are both plain LinearLayouts, so swapping their ids in the layout
      // would still bind without error; only a missing id or a wrong class is detected.
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lnrMapView;
      LinearLayout lnrMapView = ViewBindings.findChildViewById(rootView, id);
      if (lnrMapView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearch;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.tvGrounds;
      TextView tvGrounds = ViewBindings.findChildViewById(rootView, id);
      if (tvGrounds == null) {
        break missingId;
      }

      id = R.id.tvTournamentGroundNote;
      TextView tvTournamentGroundNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentGroundNote == null) {
        break missingId;
      }

      return new ActivityCityGroundSearchBinding((LinearLayout) rootView, btnAddGround,
          btnAddGrounds, cardSearch, edtSearch, ivListView, ivMapView, layBottom, lnrMapView,
          recyclerViewSearch, tvGrounds, tvTournamentGroundNote);
    }
    // For example, if the first ten lookups succeed and tvTournamentGroundNote is absent, id is
    // R.id.tvTournamentGroundNote and the exception names it. When several are missing, only the
    // earliest in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
