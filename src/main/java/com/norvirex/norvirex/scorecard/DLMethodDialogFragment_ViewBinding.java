/*
 * Finds the fragment's message texts, input fields, option radios and section layouts inside the
 * given root and assigns them to the fragment's fields. It attaches click handlers to four views,
 * which forward to the fragment's viewContinue, viewEnd, viewTeam1 and viewTeam2 methods, and
 * keeps each of those four views in a field here. unbind reverses this: it clears the fragment's
 * fields, then removes the four listeners through the kept references, and it can run only once
 * per binding.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.CallSuper;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that DLMethodDialogFragment declares with Butter Knife.
 */
public class DLMethodDialogFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that owns the bound fields. unbind sets this to null to mark the binding as
   * cleared.
   */
  public DLMethodDialogFragment target;

  /**
   * This and the three fields below keep the clickable views, so their listeners can still be
   * removed after the fragment's own view fields have been nulled.
   */
  public View viewContinueClick;

  public View viewEndClick;

  public View viewTeam1Click;

  public View viewTeam2Click;

  /**
   * The only constructor takes the search root explicitly. Every lookup below is made inside
   * source, so it must be the fragment's inflated layout.
   */
  public DLMethodDialogFragment_ViewBinding(final DLMethodDialogFragment target, View source) {
    this.target = target;

    // A missing id throws IllegalStateException naming the quoted field, and so does a view of a
    // class other than the one given. The layout must therefore supply every id here with a
    // matching type.
    target.tvDlsInfoMsg = Utils.findRequiredViewAsType(source, R.id.tvDlsInfoMsg, "field 'tvDlsInfoMsg'", TextView.class);
    target.tvDlsInfoMsg2 = Utils.findRequiredViewAsType(source, R.id.tvDlsInfoMsg2, "field 'tvDlsInfoMsg2'", TextView.class);
    target.tvVjdInfoMsg2 = Utils.findRequiredViewAsType(source, R.id.tvVjdInfoMsg2, "field 'tvVjdInfoMsg2'", TextView.class);
    View view;
    // This view is both a field and a click source, so the description names the field and the
    // method. The same pattern repeats for the next three views.
    view = Utils.findRequiredView(source, R.id.viewContinue, "field 'viewContinue' and method 'viewContinue'");
    target.viewContinue = view;
    viewContinueClick = view;
    // The debouncing listener ignores repeat taps that arrive before the first has been handled,
    // so a quick double tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewContinue(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewEnd, "field 'viewEnd' and method 'viewEnd'");
    target.viewEnd = view;
    viewEndClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewEnd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTeam1, "field 'viewTeam1' and method 'viewTeam1'");
    target.viewTeam1 = view;
    viewTeam1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewTeam1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTeam2, "field 'viewTeam2' and method 'viewTeam2'");
    target.viewTeam2 = view;
    viewTeam2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewTeam2(p0);
      }
    });
    // These are bound as fields only, and this class sets no listener on them, btnOk and the other
    // buttons included.
    target.layTeams = Utils.findRequiredViewAsType(source, R.id.layTeams, "field 'layTeams'", LinearLayout.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCalculateTarget = Utils.findRequiredViewAsType(source, R.id.btnCalculateTarget, "field 'btnCalculateTarget'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layContinueMain = Utils.findRequiredViewAsType(source, R.id.layContinueMain, "field 'layContinueMain'", LinearLayout.class);
    target.layEndMain = Utils.findRequiredViewAsType(source, R.id.layEndMain, "field 'layEndMain'", LinearLayout.class);
    target.layEndFirst = Utils.findRequiredViewAsType(source, R.id.layEndFirst, "field 'layEndFirst'", LinearLayout.class);
    target.layEndSecond = Utils.findRequiredViewAsType(source, R.id.layEndSecond, "field 'layEndSecond'", LinearLayout.class);
    target.layRunCont = Utils.findRequiredViewAsType(source, R.id.layRunCont, "field 'layRunCont'", LinearLayout.class);
    target.tvInfoMsgCont = Utils.findRequiredViewAsType(source, R.id.tvInfoMsgCont, "field 'tvInfoMsgCont'", TextView.class);
    target.tvInfoMsgEnd = Utils.findRequiredViewAsType(source, R.id.tvInfoMsgEnd, "field 'tvInfoMsgEnd'", TextView.class);
    target.edtOversCont = Utils.findRequiredViewAsType(source, R.id.edtOversCont, "field 'edtOversCont'", EditText.class);
    target.edtRunsCont = Utils.findRequiredViewAsType(source, R.id.edtRunsCont, "field 'edtRunsCont'", EditText.class);
    target.edtOversEnd = Utils.findRequiredViewAsType(source, R.id.edtOversEnd, "field 'edtOversEnd'", EditText.class);
    target.edtRunsEnd = Utils.findRequiredViewAsType(source, R.id.edtRunsEnd, "field 'edtRunsEnd'", EditText.class);
    target.edtOversLost = Utils.findRequiredViewAsType(source, R.id.edtOversLost, "field 'edtOversLost'", EditText.class);
    target.edtRunsWin = Utils.findRequiredViewAsType(source, R.id.edtRunsWin, "field 'edtRunsWin'", EditText.class);
    // cbTie and the RadioButton and TextView fields use the project's own view classes. The layout
    // has to declare those classes, or subclasses of them, for the type check to pass.
    target.cbTie = Utils.findRequiredViewAsType(source, R.id.cbTie, "field 'cbTie'", CheckBox.class);
    target.layWinRun = Utils.findRequiredViewAsType(source, R.id.layWinRun, "field 'layWinRun'", LinearLayout.class);
    target.rgDLSOptions = Utils.findRequiredViewAsType(source, R.id.rgDLSOptions, "field 'rgDLSOptions'", RadioGroup.class);
    target.rbDLS = Utils.findRequiredViewAsType(source, R.id.rbDLS, "field 'rbDLS'", RadioButton.class);
    target.rbVJDOther = Utils.findRequiredViewAsType(source, R.id.rbVJDOther, "field 'rbVJDOther'", RadioButton.class);
    target.layDLS = Utils.findRequiredViewAsType(source, R.id.layDLS, "field 'layDLS'", LinearLayout.class);
    target.layVJD = Utils.findRequiredViewAsType(source, R.id.layVJD, "field 'layVJD'", LinearLayout.class);
    target.tvRevisedTarget = Utils.findRequiredViewAsType(source, R.id.tvRevisedTarget, "field 'tvRevisedTarget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DLMethodDialogFragment target = this.target;
    // A second unbind fails here instead of running on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDlsInfoMsg = null;
    target.tvDlsInfoMsg2 = null;
    target.tvVjdInfoMsg2 = null;
    target.viewContinue = null;
    target.viewEnd = null;
    target.viewTeam1 = null;
    target.viewTeam2 = null;
    target.layTeams = null;
    target.btnOk = null;
    target.btnCalculateTarget = null;
    target.btnCancel = null;
    target.tvTitle = null;
    target.layContinueMain = null;
    target.layEndMain = null;
    target.layEndFirst = null;
    target.layEndSecond = null;
    target.layRunCont = null;
    target.tvInfoMsgCont = null;
    target.tvInfoMsgEnd = null;
    target.edtOversCont = null;
    target.edtRunsCont = null;
    target.edtOversEnd = null;
    target.edtRunsEnd = null;
    target.edtOversLost = null;
    target.edtRunsWin = null;
    target.cbTie = null;
    target.layWinRun = null;
    target.rgDLSOptions = null;
    target.rbDLS = null;
    target.rbVJDOther = null;
    target.layDLS = null;
    target.layVJD = null;
    target.tvRevisedTarget = null;

    // Listeners are removed after the fragment's fields are cleared, which is why the kept view
    // references are needed. Each reference is then nulled, so the binding holds no views.
    viewContinueClick.setOnClickListener(null);
    viewContinueClick = null;

    viewEndClick.setOnClickListener(null);
    viewEndClick = null;

    viewTeam1Click.setOnClickListener(null);
    viewTeam1Click = null;

    viewTeam2Click.setOnClickListener(null);
    viewTeam2Click = null;
  }
}
