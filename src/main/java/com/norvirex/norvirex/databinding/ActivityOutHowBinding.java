/*
 * Binds a LinearLayout that holds sixteen buttons, one for each dismissal choice from Absent to
 * TimedOut, plus a TextView with id tvRetiredHurt. Callers inflate the layout or wrap an existing
 * root. bind looks up all seventeen ids in alphabetical order of their names, stopping at the
 * first one that is absent. Only when every lookup returns a view does it pass them to the
 * constructor, in the same order as the fields.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Every field is final and is set once by the constructor. The views can be read directly or, for
 * the root, through getRoot().
 */
public final class ActivityOutHowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAbsent;

  @NonNull
  public final Button btnBowled;

  @NonNull
  public final Button btnCaught;

  @NonNull
  public final Button btnCaughtAndBowled;

  @NonNull
  public final Button btnCaughtBehind;

  @NonNull
  public final Button btnHitTheBallTwice;

  @NonNull
  public final Button btnHitWicket;

  @NonNull
  public final Button btnLBW;

  @NonNull
  public final Button btnMankad;

  @NonNull
  public final Button btnObstrTheField;

  @NonNull
  public final Button btnOther;

  @NonNull
  public final Button btnRetiredHurt;

  @NonNull
  public final Button btnRetiredOut;

  @NonNull
  public final Button btnRunOut;

  @NonNull
  public final Button btnStumped;

  @NonNull
  public final Button btnTimedOut;

  /**
   * The only child that is not a Button. It is looked up last.
   */
  @NonNull
  public final TextView tvRetiredHurt;

  /**
   * Public, so instances may be created without bind. Sixteen consecutive parameters share the
   * type Button, so a swapped pair compiles silently and only shows up as the wrong button
   * behaving at runtime.
   */
  public ActivityOutHowBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAbsent,
      @NonNull Button btnBowled,
      @NonNull Button btnCaught,
      @NonNull Button btnCaughtAndBowled,
      @NonNull Button btnCaughtBehind,
      @NonNull Button btnHitTheBallTwice,
      @NonNull Button btnHitWicket,
      @NonNull Button btnLBW,
      @NonNull Button btnMankad,
      @NonNull Button btnObstrTheField,
      @NonNull Button btnOther,
      @NonNull Button btnRetiredHurt,
      @NonNull Button btnRetiredOut,
      @NonNull Button btnRunOut,
      @NonNull Button btnStumped,
      @NonNull Button btnTimedOut,
      @NonNull TextView tvRetiredHurt) {
    this.rootView = rootView;
    this.btnAbsent = btnAbsent;
    this.btnBowled = btnBowled;
    this.btnCaught = btnCaught;
    this.btnCaughtAndBowled = btnCaughtAndBowled;
    this.btnCaughtBehind = btnCaughtBehind;
    this.btnHitTheBallTwice = btnHitTheBallTwice;
    this.btnHitWicket = btnHitWicket;
    this.btnLBW = btnLBW;
    this.btnMankad = btnMankad;
    this.btnObstrTheField = btnObstrTheField;
    this.btnOther = btnOther;
    this.btnRetiredHurt = btnRetiredHurt;
    this.btnRetiredOut = btnRetiredOut;
    this.btnRunOut = btnRunOut;
    this.btnStumped = btnStumped;
    this.btnTimedOut = btnTimedOut;
    this.tvRetiredHurt = tvRetiredHurt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutHowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutHowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because a true flag makes the inflater return the parent rather than
    // this layout's root.
    View root = inflater.inflate(R.layout.activity_out_how, parent, false);
    // attachToParent may be true only with a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutHowBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still names the button or text view that
    // was not found.
    int id;
    // All failed lookups break to the same throw. Reaching the return means all seventeen views
    // were found.
    missingId: {
      id = R.id.btnAbsent;
      // findChildViewById searches only below rootView. A matching view of another class causes a
      // ClassCastException on assignment rather than a null.
      Button btnAbsent = ViewBindings.findChildViewById(rootView, id);
      if (btnAbsent == null) {
        break missingId;
      }

      id = R.id.btnBowled;
      Button btnBowled = ViewBindings.findChildViewById(rootView, id);
      if (btnBowled == null) {
        break missingId;
      }

      id = R.id.btnCaught;
      Button btnCaught = ViewBindings.findChildViewById(rootView, id);
      if (btnCaught == null) {
        break missingId;
      }

      id = R.id.btnCaughtAndBowled;
      Button btnCaughtAndBowled = ViewBindings.findChildViewById(rootView, id);
      if (btnCaughtAndBowled == null) {
        break missingId;
      }

      id = R.id.btnCaughtBehind;
      Button btnCaughtBehind = ViewBindings.findChildViewById(rootView, id);
      if (btnCaughtBehind == null) {
        break missingId;
      }

      id = R.id.btnHitTheBallTwice;
      Button btnHitTheBallTwice = ViewBindings.findChildViewById(rootView, id);
      if (btnHitTheBallTwice == null) {
        break missingId;
      }

      id = R.id.btnHitWicket;
      Button btnHitWicket = ViewBindings.findChildViewById(rootView, id);
      if (btnHitWicket == null) {
        break missingId;
      }

      id = R.id.btnLBW;
      Button btnLBW = ViewBindings.findChildViewById(rootView, id);
      if (btnLBW == null) {
        break missingId;
      }

      id = R.id.btnMankad;
      Button btnMankad = ViewBindings.findChildViewById(rootView, id);
      if (btnMankad == null) {
        break missingId;
      }

      id = R.id.btnObstrTheField;
      Button btnObstrTheField = ViewBindings.findChildViewById(rootView, id);
      if (btnObstrTheField == null) {
        break missingId;
      }

      id = R.id.btnOther;
      Button btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btnRetiredHurt;
      Button btnRetiredHurt = ViewBindings.findChildViewById(rootView, id);
      if (btnRetiredHurt == null) {
        break missingId;
      }

      id = R.id.btnRetiredOut;
      Button btnRetiredOut = ViewBindings.findChildViewById(rootView, id);
      if (btnRetiredOut == null) {
        break missingId;
      }

      id = R.id.btnRunOut;
      Button btnRunOut = ViewBindings.findChildViewById(rootView, id);
      if (btnRunOut == null) {
        break missingId;
      }

      id = R.id.btnStumped;
      Button btnStumped = ViewBindings.findChildViewById(rootView, id);
      if (btnStumped == null) {
        break missingId;
      }

      id = R.id.btnTimedOut;
      Button btnTimedOut = ViewBindings.findChildViewById(rootView, id);
      if (btnTimedOut == null) {
        break missingId;
      }

      id = R.id.tvRetiredHurt;
      TextView tvRetiredHurt = ViewBindings.findChildViewById(rootView, id);
      if (tvRetiredHurt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The arguments are positional and
      // must stay in the constructor's order.
      return new ActivityOutHowBinding((LinearLayout) rootView, btnAbsent, btnBowled, btnCaught, btnCaughtAndBowled, btnCaughtBehind, btnHitTheBallTwice, btnHitWicket, btnLBW, btnMankad, btnObstrTheField, btnOther, btnRetiredHurt, btnRetiredOut, btnRunOut, btnStumped, btnTimedOut, tvRetiredHurt);
    }
    // Yields the id's package:id/name form. For example, if btnLBW and btnStumped are both
    // missing, the message names btnLBW, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
