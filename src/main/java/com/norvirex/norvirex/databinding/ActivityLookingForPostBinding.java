/*
 * Maps the view tree of the activity_looking_for_post layout into one object of typed, final
 * references, so callers reach each widget through a field instead of searching the tree
 * themselves. A caller either inflates the layout through one of the two inflate overloads, both
 * of which end in bind, or hands an already inflated root straight to bind. bind looks up every id
 * in a fixed order and casts each match to its declared type. It then binds the viewAdEnd subtree
 * through RawAdHolderBinding and only after that builds the instance through the constructor; a
 * missing id aborts the whole call with an exception that names it. The class has no static state,
 * so each instance holds nothing but the references it was given, and getRoot hands back the root
 * LinearLayout.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.Switch;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed holder for the views of the activity_looking_for_post layout. All fields are final and set
 * once in the constructor, so an instance never switches to another view tree; a new tree needs a
 * new instance from inflate or bind. TextView, EditText, Button, CheckBox, RadioButton, Switch,
 * AutoCompleteTextView and RichEditor here are the classes from com.norvirex.android.view, not
 * the android.widget ones, while LinearLayout, RelativeLayout and RadioGroup are platform classes.
 */
public final class ActivityLookingForPostBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed LinearLayout because bind casts the view it receives to that
   * class. getRoot returns this same reference, and when the instance comes from bind, every other
   * view field was found below it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Like every field here, this is only a reference to a view in the tree. Text, adapters or
   * listeners set through it live on the view itself, so a second binding made by bind on the same
   * root reaches the same views and sees that state.
   */
  @NonNull
  public final AutoCompleteTextView atGround;

  @NonNull
  public final AutoCompleteTextView atTournamentName;

  @NonNull
  public final AutoCompleteTextView atWhat2;

  @NonNull
  public final AutoCompleteTextView atWhere;

  @NonNull
  public final AutoCompleteTextView atWhich;

  @NonNull
  public final Button btnDone;

  /**
   * Declared as RadioButton, while cbLeather, cbOther and cbTennis are CheckBox. Code that handles
   * the cb fields together cannot treat them as one type, and bind expects a RadioButton under
   * this id.
   */
  @NonNull
  public final RadioButton cbBoxCricket;

  /**
   * The CheckBox fields keep no copy of their checked state; reading one goes to the view each
   * time, so the value is whatever the user or other code last left on it.
   */
  @NonNull
  public final CheckBox cbLeather;

  @NonNull
  public final RadioButton cbOpenGround;

  @NonNull
  public final CheckBox cbOther;

  @NonNull
  public final CheckBox cbTennis;

  /**
   * ChipCloud is imported from com.norvirex.android.chipcloud. bind stores each cloud as found and
   * adds no chips, selection mode or listeners, so a fresh binding starts with whatever the layout
   * itself declares.
   */
  @NonNull
  public final ChipCloud chipCloudDays;

  @NonNull
  public final ChipCloud chipCloudHowType;

  @NonNull
  public final ChipCloud chipCloudMatches;

  @NonNull
  public final ChipCloud chipCloudMatchesTiming;

  @NonNull
  public final ChipCloud chipCloudPerDayBudget;

  @NonNull
  public final ChipCloud chipCloudPerMatchBudget;

  @NonNull
  public final ChipCloud chipCloudTournamentFormat;

  @NonNull
  public final ChipCloud chipCloudWhat;

  @NonNull
  public final ChipCloud chipCloudWho;

  @NonNull
  public final ChipCloud chipCloudWinningPrize;

  /**
   * Plain EditText, held alongside edtPostDescriptionHtml, which is a RichEditor. bind requires
   * both ids to be present in the layout even though the two fields differ in type.
   */
  @NonNull
  public final EditText edtPostDescription;

  @NonNull
  public final RichEditor edtPostDescriptionHtml;

  @NonNull
  public final EditText etAreaOrColony;

  @NonNull
  public final EditText etDateOrTime;

  @NonNull
  public final EditText etDateOrTimeForWhich2;

  @NonNull
  public final EditText etEntryFees;

  @NonNull
  public final EditText etNoOfTeams;

  @NonNull
  public final EditText etNumberOfOvers;

  /**
   * Material Components TextInputLayout, the only imported type outside the platform, androidx and
   * com.norvirex packages. Each il field is found by its own id, apart from the et and at fields,
   * so a layout must carry both the il id and the field id.
   */
  @NonNull
  public final TextInputLayout ilAreaOrColony;

  @NonNull
  public final TextInputLayout ilEntryFees;

  @NonNull
  public final TextInputLayout ilGround;

  @NonNull
  public final TextInputLayout ilNoOfTeams;

  @NonNull
  public final TextInputLayout ilNumberOfOvers;

  @NonNull
  public final TextInputLayout ilTournamentName;

  @NonNull
  public final TextInputLayout ilWhat2;

  @NonNull
  public final TextInputLayout ilWhen;

  @NonNull
  public final TextInputLayout ilWhenForWhich2;

  @NonNull
  public final TextInputLayout ilWhere;

  @NonNull
  public final TextInputLayout ilWhich;

  /**
   * The LinearLayout section fields are found and stored as they are; bind changes no visibility,
   * padding or children, so each starts in the state the layout gives it.
   */
  @NonNull
  public final LinearLayout layBallType;

  @NonNull
  public final LinearLayout layDays;

  @NonNull
  public final LinearLayout layFeesAndNoOfTeams;

  @NonNull
  public final LinearLayout layGroundType;

  @NonNull
  public final LinearLayout layHowType;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final LinearLayout layMatches;

  @NonNull
  public final LinearLayout layMatchesTiming;

  @NonNull
  public final LinearLayout layPerDayBudget;

  @NonNull
  public final LinearLayout layPerMatchBudget;

  @NonNull
  public final LinearLayout layTournamentFormat;

  @NonNull
  public final LinearLayout layWhat;

  @NonNull
  public final LinearLayout layWhere;

  @NonNull
  public final LinearLayout layWhich2Type;

  @NonNull
  public final LinearLayout layWhoType;

  @NonNull
  public final LinearLayout layWinningPrize;

  /**
   * Declared as RelativeLayout, while lnrPostDescription, which shares the lnr prefix, is a
   * LinearLayout. Casting this field to LinearLayout fails at run time, and bind expects a
   * RelativeLayout under this id.
   */
  @NonNull
  public final RelativeLayout lnrNotify;

  @NonNull
  public final LinearLayout lnrPostDescription;

  /**
   * First of two NestedScrollView references; nestedScrollViewLookingForOptions is found under a
   * separate id, and both must exist.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final NestedScrollView nestedScrollViewLookingForOptions;

  /**
   * Platform RadioGroup, unlike the RadioButton fields, which come from com.norvirex.android.view.
   * bind neither records nor checks which group any RadioButton sits in.
   */
  @NonNull
  public final RadioGroup radioGroupGroundType;

  @NonNull
  public final RadioGroup radioGroupWhich2;

  /**
   * radioLongTerm and radioSpecificDate are separate fields from radioGroupWhich2. Which of them
   * is checked is read from the views themselves; the binding stores no selection.
   */
  @NonNull
  public final RadioButton radioLongTerm;

  @NonNull
  public final RadioButton radioSpecificDate;

  /**
   * Stored without an adapter; nothing in this class sets one, so the list shows no items until a
   * caller attaches an adapter.
   */
  @NonNull
  public final RecyclerView recycleLookingOptions;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final Switch switchNotify;

  /**
   * bind sets no text on any TextView field, so each starts with the text the layout assigns.
   */
  @NonNull
  public final TextView tvBallTypeLabel;

  @NonNull
  public final TextView tvCityLimit;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDescriptionCharacterLimit;

  @NonNull
  public final TextView tvGroundTypeLabel;

  @NonNull
  public final TextView tvHowTypeLabel;

  @NonNull
  public final TextView tvHowTypeNote;

  @NonNull
  public final TextView tvLabelMatchesTiming;

  @NonNull
  public final TextView tvLabelPerDayBudget;

  @NonNull
  public final TextView tvLabelPerMatchBudget;

  @NonNull
  public final TextView tvLabelTournamentFormat;

  @NonNull
  public final TextView tvLabelWhat;

  @NonNull
  public final TextView tvLabelWinningPrize;

  @NonNull
  public final TextView tvMatches;

  @NonNull
  public final TextView tvNotifyTitle;

  @NonNull
  public final TextView tvWhich2TypeLabel;

  @NonNull
  public final TextView tvWhoTypeLabel;

  /**
   * Holds the RawAdHolderBinding built for the view at R.id.viewAdEnd, not that view itself. bind
   * finds the view and passes it to RawAdHolderBinding.bind before this instance is built, so the
   * included views are reached through this nested binding.
   */
  @NonNull
  public final RawAdHolderBinding viewAdEnd;

  public ActivityLookingForPostBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atGround, @NonNull AutoCompleteTextView atTournamentName,
      @NonNull AutoCompleteTextView atWhat2, @NonNull AutoCompleteTextView atWhere,
      @NonNull AutoCompleteTextView atWhich, @NonNull Button btnDone,
      @NonNull RadioButton cbBoxCricket, @NonNull CheckBox cbLeather,
      @NonNull RadioButton cbOpenGround, @NonNull CheckBox cbOther, @NonNull CheckBox cbTennis,
      @NonNull ChipCloud chipCloudDays, @NonNull ChipCloud chipCloudHowType,
      @NonNull ChipCloud chipCloudMatches, @NonNull ChipCloud chipCloudMatchesTiming,
      @NonNull ChipCloud chipCloudPerDayBudget, @NonNull ChipCloud chipCloudPerMatchBudget,
      @NonNull ChipCloud chipCloudTournamentFormat, @NonNull ChipCloud chipCloudWhat,
      @NonNull ChipCloud chipCloudWho, @NonNull ChipCloud chipCloudWinningPrize,
      @NonNull EditText edtPostDescription, @NonNull RichEditor edtPostDescriptionHtml,
      @NonNull EditText etAreaOrColony, @NonNull EditText etDateOrTime,
      @NonNull EditText etDateOrTimeForWhich2, @NonNull EditText etEntryFees,
      @NonNull EditText etNoOfTeams, @NonNull EditText etNumberOfOvers,
      @NonNull TextInputLayout ilAreaOrColony, @NonNull TextInputLayout ilEntryFees,
      @NonNull TextInputLayout ilGround, @NonNull TextInputLayout ilNoOfTeams,
      @NonNull TextInputLayout ilNumberOfOvers, @NonNull TextInputLayout ilTournamentName,
      @NonNull TextInputLayout ilWhat2, @NonNull TextInputLayout ilWhen,
      @NonNull TextInputLayout ilWhenForWhich2, @NonNull TextInputLayout ilWhere,
      @NonNull TextInputLayout ilWhich, @NonNull LinearLayout layBallType,
      @NonNull LinearLayout layDays, @NonNull LinearLayout layFeesAndNoOfTeams,
      @NonNull LinearLayout layGroundType, @NonNull LinearLayout layHowType,
      @NonNull LinearLayout layMain, @NonNull LinearLayout layMatches,
      @NonNull LinearLayout layMatchesTiming, @NonNull LinearLayout layPerDayBudget,
      @NonNull LinearLayout layPerMatchBudget, @NonNull LinearLayout layTournamentFormat,
      @NonNull LinearLayout layWhat, @NonNull LinearLayout layWhere,
      @NonNull LinearLayout layWhich2Type, @NonNull LinearLayout layWhoType,
      @NonNull LinearLayout layWinningPrize, @NonNull RelativeLayout lnrNotify,
      @NonNull LinearLayout lnrPostDescription, @NonNull NestedScrollView nestedScrollView,
      @NonNull NestedScrollView nestedScrollViewLookingForOptions,
      @NonNull RadioGroup radioGroupGroundType, @NonNull RadioGroup radioGroupWhich2,
      @NonNull RadioButton radioLongTerm, @NonNull RadioButton radioSpecificDate,
      @NonNull RecyclerView recycleLookingOptions, @NonNull RecyclerView rvCity,
      @NonNull Switch switchNotify, @NonNull TextView tvBallTypeLabel, @NonNull TextView tvCityLimit,
      @NonNull TextView tvDays, @NonNull TextView tvDescriptionCharacterLimit,
      @NonNull TextView tvGroundTypeLabel, @NonNull TextView tvHowTypeLabel,
      @NonNull TextView tvHowTypeNote, @NonNull TextView tvLabelMatchesTiming,
      @NonNull TextView tvLabelPerDayBudget, @NonNull TextView tvLabelPerMatchBudget,
      @NonNull TextView tvLabelTournamentFormat, @NonNull TextView tvLabelWhat,
      @NonNull TextView tvLabelWinningPrize, @NonNull TextView tvMatches,
      @NonNull TextView tvNotifyTitle, @NonNull TextView tvWhich2TypeLabel,
      @NonNull TextView tvWhoTypeLabel, @NonNull RawAdHolderBinding viewAdEnd) {
    // The assignments follow the parameter order. Adding a view means adding a field, a parameter,
    // an assignment here, a lookup in bind, and an argument at the matching position in bind's
    // return.
    this.rootView = rootView;
    this.atGround = atGround;
    this.atTournamentName = atTournamentName;
    this.atWhat2 = atWhat2;
    this.atWhere = atWhere;
    this.atWhich = atWhich;
    this.btnDone = btnDone;
    this.cbBoxCricket = cbBoxCricket;
    this.cbLeather = cbLeather;
    this.cbOpenGround = cbOpenGround;
    this.cbOther = cbOther;
    this.cbTennis = cbTennis;
    this.chipCloudDays = chipCloudDays;
    this.chipCloudHowType = chipCloudHowType;
    this.chipCloudMatches = chipCloudMatches;
    this.chipCloudMatchesTiming = chipCloudMatchesTiming;
    this.chipCloudPerDayBudget = chipCloudPerDayBudget;
    this.chipCloudPerMatchBudget = chipCloudPerMatchBudget;
    this.chipCloudTournamentFormat = chipCloudTournamentFormat;
    this.chipCloudWhat = chipCloudWhat;
    this.chipCloudWho = chipCloudWho;
    this.chipCloudWinningPrize = chipCloudWinningPrize;
    this.edtPostDescription = edtPostDescription;
    this.edtPostDescriptionHtml = edtPostDescriptionHtml;
    this.etAreaOrColony = etAreaOrColony;
    this.etDateOrTime = etDateOrTime;
    this.etDateOrTimeForWhich2 = etDateOrTimeForWhich2;
    this.etEntryFees = etEntryFees;
    this.etNoOfTeams = etNoOfTeams;
    this.etNumberOfOvers = etNumberOfOvers;
    this.ilAreaOrColony = ilAreaOrColony;
    this.ilEntryFees = ilEntryFees;
    this.ilGround = ilGround;
    this.ilNoOfTeams = ilNoOfTeams;
    this.ilNumberOfOvers = ilNumberOfOvers;
    this.ilTournamentName = ilTournamentName;
    this.ilWhat2 = ilWhat2;
    this.ilWhen = ilWhen;
    this.ilWhenForWhich2 = ilWhenForWhich2;
    this.ilWhere = ilWhere;
    this.ilWhich = ilWhich;
    this.layBallType = layBallType;
    this.layDays = layDays;
    this.layFeesAndNoOfTeams = layFeesAndNoOfTeams;
    this.layGroundType = layGroundType;
    this.layHowType = layHowType;
    this.layMain = layMain;
    this.layMatches = layMatches;
    this.layMatchesTiming = layMatchesTiming;
    this.layPerDayBudget = layPerDayBudget;
    this.layPerMatchBudget = layPerMatchBudget;
    this.layTournamentFormat = layTournamentFormat;
    this.layWhat = layWhat;
    this.layWhere = layWhere;
    this.layWhich2Type = layWhich2Type;
    this.layWhoType = layWhoType;
    this.layWinningPrize = layWinningPrize;
    this.lnrNotify = lnrNotify;
    this.lnrPostDescription = lnrPostDescription;
    this.nestedScrollView = nestedScrollView;
    this.nestedScrollViewLookingForOptions = nestedScrollViewLookingForOptions;
    this.radioGroupGroundType = radioGroupGroundType;
    this.radioGroupWhich2 = radioGroupWhich2;
    this.radioLongTerm = radioLongTerm;
    this.radioSpecificDate = radioSpecificDate;
    this.recycleLookingOptions = recycleLookingOptions;
    this.rvCity = rvCity;
    this.switchNotify = switchNotify;
    this.tvBallTypeLabel = tvBallTypeLabel;
    this.tvCityLimit = tvCityLimit;
    this.tvDays = tvDays;
    this.tvDescriptionCharacterLimit = tvDescriptionCharacterLimit;
    this.tvGroundTypeLabel = tvGroundTypeLabel;
    this.tvHowTypeLabel = tvHowTypeLabel;
    this.tvHowTypeNote = tvHowTypeNote;
    this.tvLabelMatchesTiming = tvLabelMatchesTiming;
    this.tvLabelPerDayBudget = tvLabelPerDayBudget;
    this.tvLabelPerMatchBudget = tvLabelPerMatchBudget;
    this.tvLabelTournamentFormat = tvLabelTournamentFormat;
    this.tvLabelWhat = tvLabelWhat;
    this.tvLabelWinningPrize = tvLabelWinningPrize;
    this.tvMatches = tvMatches;
    this.tvNotifyTitle = tvNotifyTitle;
    this.tvWhich2TypeLabel = tvWhich2TypeLabel;
    this.tvWhoTypeLabel = tvWhoTypeLabel;
    // viewAdEnd is the last parameter and the last field, matching bind, which resolves it after
    // every other lookup.
    this.viewAdEnd = viewAdEnd;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, which Java allows as
   * a covariant override. Callers get the stored rootView, the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the new tree is detached. With no
   * parent, the inflater has nothing to build the root's layout params from, and the caller must
   * place the root itself, for example by passing getRoot() to an activity's setContentView.
   */
  @NonNull
  public static ActivityLookingForPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookingForPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. LayoutInflater.inflate returns the
    // parent when it attaches, but bind needs the layout's own root. Passing the parent still lets
    // the inflater create layout params for the root suited to the parent's class.
    View root = inflater.inflate(R.layout.activity_looking_for_post, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView throws
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so the root is already inside the parent when the lookups start; if
    // bind throws, the root stays attached.
    return bind(root);
  }

  /**
   * Accepts any View whose tree holds the required ids, such as a root inflated elsewhere. The
   * final cast also needs that view to be a LinearLayout, and this check comes only after every
   * lookup has succeeded.
   */
  @NonNull
  public static ActivityLookingForPostBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found ends the lookup with its id.
    int id;
    // Labeled block: each failed check breaks out of it and skips the return, so control reaches
    // the throw below only with id set to the id that was not found. The label has the same name
    // as the String variable below; Java keeps labels and variables in separate namespaces.
    missingId: {
      // id is written before each lookup, not after, so at a break it already holds the id that
      // failed. For example, if atGround is found but atTournamentName is not, id equals
      // R.id.atTournamentName when the block exits.
      id = R.id.atGround;
      // findChildViewById is generic, so this assignment casts the found View to
      // AutoCompleteTextView. A view with this id but of another class throws ClassCastException
      // here instead of taking the missing-id path.
      AutoCompleteTextView atGround = ViewBindings.findChildViewById(rootView, id);
      if (atGround == null) {
        break missingId;
      }

      id = R.id.atTournamentName;
      AutoCompleteTextView atTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (atTournamentName == null) {
        break missingId;
      }

      id = R.id.atWhat2;
      AutoCompleteTextView atWhat2 = ViewBindings.findChildViewById(rootView, id);
      if (atWhat2 == null) {
        break missingId;
      }

      id = R.id.atWhere;
      AutoCompleteTextView atWhere = ViewBindings.findChildViewById(rootView, id);
      if (atWhere == null) {
        break missingId;
      }

      id = R.id.atWhich;
      AutoCompleteTextView atWhich = ViewBindings.findChildViewById(rootView, id);
      if (atWhich == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The element under this id must be a RadioButton to pass the cast, though the cbLeather
      // lookup just below expects a CheckBox.
      id = R.id.cbBoxCricket;
      RadioButton cbBoxCricket = ViewBindings.findChildViewById(rootView, id);
      if (cbBoxCricket == null) {
        break missingId;
      }

      id = R.id.cbLeather;
      CheckBox cbLeather = ViewBindings.findChildViewById(rootView, id);
      if (cbLeather == null) {
        break missingId;
      }

      id = R.id.cbOpenGround;
      RadioButton cbOpenGround = ViewBindings.findChildViewById(rootView, id);
      if (cbOpenGround == null) {
        break missingId;
      }

      id = R.id.cbOther;
      CheckBox cbOther = ViewBindings.findChildViewById(rootView, id);
      if (cbOther == null) {
        break missingId;
      }

      id = R.id.cbTennis;
      CheckBox cbTennis = ViewBindings.findChildViewById(rootView, id);
      if (cbTennis == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields and constructor parameters. With several ids
      // missing, only the first in this order is named; if chipCloudDays and chipCloudWho are both
      // absent, the message names chipCloudDays.
      id = R.id.chipCloudDays;
      ChipCloud chipCloudDays = ViewBindings.findChildViewById(rootView, id);
      if (chipCloudDays == null) {
        break missingId;
      }

      id = R.id.chipCloudHowType;
      ChipCloud chipCloudHowType = ViewBindings.findChildViewById(rootView, id);
      if (chipCloudHowType == null) {
        break missingId;
      }

      id = R.id.chipCloudMatches;
      ChipCloud chipCloudMatches = ViewBindings.findChildViewById(rootView, id);
      if (chipCloudMatches == null) {
        break missingId;
      }

      id = R.id.chipCloudMatchesTiming;
      ChipCloud chipCloudMatchesTiming = ViewBindings.findChildViewById(rootView, id);
      if (chipCloudMatchesTiming == null) {
        break missingId;
      }

      id = R.id.chipCloudPerDayBudget;
      ChipCloud chipCloudPerDayBudget = ViewBindings.findChildViewById(rootView, id);
      if (chipCloudPerDayBudget == null) {
        break missingId;
      }

      id = R.id.chipCloudPerMatchBudget;
      ChipCloud chipCloudPerMatchBudget = ViewBindings.findChildViewById(rootView, id);
      if (chipCloudPerMatchBudget == null) {
        break missingId;
      }

      id = R.id.chipCloudTournamentFormat;
      ChipCloud chipCloudTournamentFormat = ViewBindings.findChildViewById(rootView, id);
      if (chipCloudTournamentFormat == null) {
        break missingId;
      }

      id = R.id.chipCloudWhat;
      ChipCloud chipCloudWhat = ViewBindings.findChildViewById(rootView, id);
      if (chipCloudWhat == null) {
        break missingId;
      }

      id = R.id.chipCloudWho;
      ChipCloud chipCloudWho = ViewBindings.findChildViewById(rootView, id);
      if (chipCloudWho == null) {
        break missingId;
      }

      id = R.id.chipCloudWinningPrize;
      ChipCloud chipCloudWinningPrize = ViewBindings.findChildViewById(rootView, id);
      if (chipCloudWinningPrize == null) {
        break missingId;
      }

      id = R.id.edtPostDescription;
      EditText edtPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtPostDescription == null) {
        break missingId;
      }

      // Found like every other field; bind does nothing to the RichEditor beyond the lookup and
      // the cast.
      id = R.id.edtPostDescriptionHtml;
      RichEditor edtPostDescriptionHtml = ViewBindings.findChildViewById(rootView, id);
      if (edtPostDescriptionHtml == null) {
        break missingId;
      }

      id = R.id.etAreaOrColony;
      EditText etAreaOrColony = ViewBindings.findChildViewById(rootView, id);
      if (etAreaOrColony == null) {
        break missingId;
      }

      id = R.id.etDateOrTime;
      EditText etDateOrTime = ViewBindings.findChildViewById(rootView, id);
      if (etDateOrTime == null) {
        break missingId;
      }

      id = R.id.etDateOrTimeForWhich2;
      EditText etDateOrTimeForWhich2 = ViewBindings.findChildViewById(rootView, id);
      if (etDateOrTimeForWhich2 == null) {
        break missingId;
      }

      id = R.id.etEntryFees;
      EditText etEntryFees = ViewBindings.findChildViewById(rootView, id);
      if (etEntryFees == null) {
        break missingId;
      }

      id = R.id.etNoOfTeams;
      EditText etNoOfTeams = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfTeams == null) {
        break missingId;
      }

      id = R.id.etNumberOfOvers;
      EditText etNumberOfOvers = ViewBindings.findChildViewById(rootView, id);
      if (etNumberOfOvers == null) {
        break missingId;
      }

      // The TextInputLayout lookups are independent of the EditText and AutoCompleteTextView
      // lookups above, so finding one never stands in for the other.
      id = R.id.ilAreaOrColony;
      TextInputLayout ilAreaOrColony = ViewBindings.findChildViewById(rootView, id);
      if (ilAreaOrColony == null) {
        break missingId;
      }

      id = R.id.ilEntryFees;
      TextInputLayout ilEntryFees = ViewBindings.findChildViewById(rootView, id);
      if (ilEntryFees == null) {
        break missingId;
      }

      id = R.id.ilGround;
      TextInputLayout ilGround = ViewBindings.findChildViewById(rootView, id);
      if (ilGround == null) {
        break missingId;
      }

      id = R.id.ilNoOfTeams;
      TextInputLayout ilNoOfTeams = ViewBindings.findChildViewById(rootView, id);
      if (ilNoOfTeams == null) {
        break missingId;
      }

      id = R.id.ilNumberOfOvers;
      TextInputLayout ilNumberOfOvers = ViewBindings.findChildViewById(rootView, id);
      if (ilNumberOfOvers == null) {
        break missingId;
      }

      id = R.id.ilTournamentName;
      TextInputLayout ilTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (ilTournamentName == null) {
        break missingId;
      }

      id = R.id.ilWhat2;
      TextInputLayout ilWhat2 = ViewBindings.findChildViewById(rootView, id);
      if (ilWhat2 == null) {
        break missingId;
      }

      id = R.id.ilWhen;
      TextInputLayout ilWhen = ViewBindings.findChildViewById(rootView, id);
      if (ilWhen == null) {
        break missingId;
      }

      id = R.id.ilWhenForWhich2;
      TextInputLayout ilWhenForWhich2 = ViewBindings.findChildViewById(rootView, id);
      if (ilWhenForWhich2 == null) {
        break missingId;
      }

      id = R.id.ilWhere;
      TextInputLayout ilWhere = ViewBindings.findChildViewById(rootView, id);
      if (ilWhere == null) {
        break missingId;
      }

      id = R.id.ilWhich;
      TextInputLayout ilWhich = ViewBindings.findChildViewById(rootView, id);
      if (ilWhich == null) {
        break missingId;
      }

      id = R.id.layBallType;
      LinearLayout layBallType = ViewBindings.findChildViewById(rootView, id);
      if (layBallType == null) {
        break missingId;
      }

      id = R.id.layDays;
      LinearLayout layDays = ViewBindings.findChildViewById(rootView, id);
      if (layDays == null) {
        break missingId;
      }

      id = R.id.layFeesAndNoOfTeams;
      LinearLayout layFeesAndNoOfTeams = ViewBindings.findChildViewById(rootView, id);
      if (layFeesAndNoOfTeams == null) {
        break missingId;
      }

      id = R.id.layGroundType;
      LinearLayout layGroundType = ViewBindings.findChildViewById(rootView, id);
      if (layGroundType == null) {
        break missingId;
      }

      id = R.id.layHowType;
      LinearLayout layHowType = ViewBindings.findChildViewById(rootView, id);
      if (layHowType == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layMatches;
      LinearLayout layMatches = ViewBindings.findChildViewById(rootView, id);
      if (layMatches == null) {
        break missingId;
      }

      id = R.id.layMatchesTiming;
      LinearLayout layMatchesTiming = ViewBindings.findChildViewById(rootView, id);
      if (layMatchesTiming == null) {
        break missingId;
      }

      id = R.id.layPerDayBudget;
      LinearLayout layPerDayBudget = ViewBindings.findChildViewById(rootView, id);
      if (layPerDayBudget == null) {
        break missingId;
      }

      id = R.id.layPerMatchBudget;
      LinearLayout layPerMatchBudget = ViewBindings.findChildViewById(rootView, id);
      if (layPerMatchBudget == null) {
        break missingId;
      }

      id = R.id.layTournamentFormat;
      LinearLayout layTournamentFormat = ViewBindings.findChildViewById(rootView, id);
      if (layTournamentFormat == null) {
        break missingId;
      }

      id = R.id.layWhat;
      LinearLayout layWhat = ViewBindings.findChildViewById(rootView, id);
      if (layWhat == null) {
        break missingId;
      }

      id = R.id.layWhere;
      LinearLayout layWhere = ViewBindings.findChildViewById(rootView, id);
      if (layWhere == null) {
        break missingId;
      }

      id = R.id.layWhich2Type;
      LinearLayout layWhich2Type = ViewBindings.findChildViewById(rootView, id);
      if (layWhich2Type == null) {
        break missingId;
      }

      id = R.id.layWhoType;
      LinearLayout layWhoType = ViewBindings.findChildViewById(rootView, id);
      if (layWhoType == null) {
        break missingId;
      }

      id = R.id.layWinningPrize;
      LinearLayout layWinningPrize = ViewBindings.findChildViewById(rootView, id);
      if (layWinningPrize == null) {
        break missingId;
      }

      // The expected class here is RelativeLayout; a LinearLayout under this id would fail the
      // cast.
      id = R.id.lnrNotify;
      RelativeLayout lnrNotify = ViewBindings.findChildViewById(rootView, id);
      if (lnrNotify == null) {
        break missingId;
      }

      id = R.id.lnrPostDescription;
      LinearLayout lnrPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (lnrPostDescription == null) {
        break missingId;
      }

      // Each NestedScrollView has its own required id, so a layout that carries only one of the
      // two fails at this lookup or the next.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewLookingForOptions;
      NestedScrollView nestedScrollViewLookingForOptions = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewLookingForOptions == null) {
        break missingId;
      }

      id = R.id.radioGroupGroundType;
      RadioGroup radioGroupGroundType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGroundType == null) {
        break missingId;
      }

      id = R.id.radioGroupWhich2;
      RadioGroup radioGroupWhich2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupWhich2 == null) {
        break missingId;
      }

      id = R.id.radioLongTerm;
      RadioButton radioLongTerm = ViewBindings.findChildViewById(rootView, id);
      if (radioLongTerm == null) {
        break missingId;
      }

      id = R.id.radioSpecificDate;
      RadioButton radioSpecificDate = ViewBindings.findChildViewById(rootView, id);
      if (radioSpecificDate == null) {
        break missingId;
      }

      id = R.id.recycleLookingOptions;
      RecyclerView recycleLookingOptions = ViewBindings.findChildViewById(rootView, id);
      if (recycleLookingOptions == null) {
        break missingId;
      }

      id = R.id.rvCity;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.switchNotify;
      Switch switchNotify = ViewBindings.findChildViewById(rootView, id);
      if (switchNotify == null) {
        break missingId;
      }

      id = R.id.tvBallTypeLabel;
      TextView tvBallTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBallTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvCityLimit;
      TextView tvCityLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCityLimit == null) {
        break missingId;
      }

      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvDescriptionCharacterLimit;
      TextView tvDescriptionCharacterLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionCharacterLimit == null) {
        break missingId;
      }

      id = R.id.tvGroundTypeLabel;
      TextView tvGroundTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvHowTypeLabel;
      TextView tvHowTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHowTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvHowTypeNote;
      TextView tvHowTypeNote = ViewBindings.findChildViewById(rootView, id);
      if (tvHowTypeNote == null) {
        break missingId;
      }

      id = R.id.tvLabelMatchesTiming;
      TextView tvLabelMatchesTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMatchesTiming == null) {
        break missingId;
      }

      id = R.id.tvLabelPerDayBudget;
      TextView tvLabelPerDayBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPerDayBudget == null) {
        break missingId;
      }

      id = R.id.tvLabelPerMatchBudget;
      TextView tvLabelPerMatchBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPerMatchBudget == null) {
        break missingId;
      }

      id = R.id.tvLabelTournamentFormat;
      TextView tvLabelTournamentFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTournamentFormat == null) {
        break missingId;
      }

      id = R.id.tvLabelWhat;
      TextView tvLabelWhat = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelWhat == null) {
        break missingId;
      }

      id = R.id.tvLabelWinningPrize;
      TextView tvLabelWinningPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelWinningPrize == null) {
        break missingId;
      }

      id = R.id.tvMatches;
      TextView tvMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvMatches == null) {
        break missingId;
      }

      id = R.id.tvNotifyTitle;
      TextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tvWhich2TypeLabel;
      TextView tvWhich2TypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWhich2TypeLabel == null) {
        break missingId;
      }

      id = R.id.tvWhoTypeLabel;
      TextView tvWhoTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoTypeLabel == null) {
        break missingId;
      }

      // viewAdEnd is looked up as a plain View, so this check accepts a view of any class. Typed
      // access to its contents comes from RawAdHolderBinding.bind in the next step.
      id = R.id.viewAdEnd;
      View viewAdEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdEnd == null) {
        break missingId;
      }
      // Runs only after every lookup above has succeeded. Whatever RawAdHolderBinding.bind does
      // with the subtree happens before this instance exists, and any exception it raises
      // propagates out of bind unchanged.
      RawAdHolderBinding binding_viewAdEnd = RawAdHolderBinding.bind(viewAdEnd);

      // The cast needs the root passed to bind to be a LinearLayout. Because it comes last, a root
      // of another class first passes every lookup and then throws ClassCastException.
      return new ActivityLookingForPostBinding((LinearLayout) rootView, atGround, atTournamentName,
          atWhat2, atWhere, atWhich, btnDone, cbBoxCricket, cbLeather, cbOpenGround, cbOther,
          cbTennis, chipCloudDays, chipCloudHowType, chipCloudMatches, chipCloudMatchesTiming,
          chipCloudPerDayBudget, chipCloudPerMatchBudget, chipCloudTournamentFormat, chipCloudWhat,
          chipCloudWho, chipCloudWinningPrize, edtPostDescription, edtPostDescriptionHtml,
          etAreaOrColony, etDateOrTime, etDateOrTimeForWhich2, etEntryFees, etNoOfTeams,
          etNumberOfOvers, ilAreaOrColony, ilEntryFees, ilGround, ilNoOfTeams, ilNumberOfOvers,
          ilTournamentName, ilWhat2, ilWhen, ilWhenForWhich2, ilWhere, ilWhich, layBallType, layDays,
          layFeesAndNoOfTeams, layGroundType, layHowType, layMain, layMatches, layMatchesTiming,
          layPerDayBudget, layPerMatchBudget, layTournamentFormat, layWhat, layWhere,
          layWhich2Type, layWhoType, layWinningPrize, lnrNotify, lnrPostDescription,
          nestedScrollView, nestedScrollViewLookingForOptions, radioGroupGroundType,
          radioGroupWhich2, radioLongTerm, radioSpecificDate, recycleLookingOptions, rvCity,
          switchNotify, tvBallTypeLabel, tvCityLimit, tvDays, tvDescriptionCharacterLimit,
          tvGroundTypeLabel, tvHowTypeLabel, tvHowTypeNote, tvLabelMatchesTiming,
          tvLabelPerDayBudget, tvLabelPerMatchBudget, tvLabelTournamentFormat, tvLabelWhat,
          tvLabelWinningPrize, tvMatches, tvNotifyTitle, tvWhich2TypeLabel, tvWhoTypeLabel,
          binding_viewAdEnd);
    }
    // Reached only through a break. getResourceName returns the full name in package:type/entry
    // form, so for the example above the message ends in <package>:id/atTournamentName.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate overloads need no throws clause.
    // The message joins the fixed prefix with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
