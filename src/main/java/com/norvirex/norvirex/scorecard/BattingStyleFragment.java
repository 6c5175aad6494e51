/*
 * Shows a dialog in which the user picks left-hand or right-hand batting for one player, then
 * sends the choice to the server's profile-update call. The player and its list position arrive
 * through the arguments bundle that newInstance builds, and onCreate reads them back, so the
 * bundle must exist before onCreateDialog reads the player's name. Tapping a card stores "LHB" or
 * "RHB" in batingHand and restyles both cards. OK is refused until one card has been chosen. On a
 * successful response the dialog closes, the local user row is updated, and a hosting
 * TeamPlayerActivity or WagonWheelActivityKt receives the changed player; stopping the fragment
 * cancels the request by its tag.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.AESUtils;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.Player;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

/**
 * Dialog that lets the user pick a player's batting hand and saves it to the player's profile.
 * Use the {@link BattingStyleFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BattingStyleFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.viewLeftHand)
    View viewLeftHand;
    @BindView(R.id.viewRightHand)
    View viewRightHand;
    /**
     * Set only from the arguments in onCreate; onCreateDialog and the save request both read it
     * without a null check.
     */
    public Player player;
    /**
     * Null until a hand card is tapped, then "LHB" or "RHB"; the OK button checks it, and it is
     * what gets sent and stored.
     */
    public String batingHand;
    public View rootView;
    public Context mContext;
    /**
     * Passed back to TeamPlayerActivity.setPlayer after a save; if the arguments lack it, getInt
     * yields 0.
     */
    public int position;

    public BattingStyleFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param player   Player whose batting hand is edited
     * @param position Position in list
     * @return A new instance of fragment BattingStyleFragment.
     */
    public static BattingStyleFragment newInstance(Player player, int position) {
        BattingStyleFragment fragment = new BattingStyleFragment();
        // The keys "Selected Player" and "position" must match the ones onCreate reads; arguments
        // are kept when the fragment is recreated, so the player survives a rotation.
        Bundle args = new Bundle();
        args.putParcelable("Selected Player", player);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, player stays null and building the dialog fails at player.getName(),
        // so instances must come from newInstance.
        if (getArguments() != null) {
            player = getArguments().getParcelable("Selected Player");
            position = getArguments().getInt("position");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialogStyle);
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent because the AlertDialog, not a container, becomes the view's
        // owner.
        View view = inflater.inflate(R.layout.raw_dialog_fragment_batting_style, null);
        Logger.d("onCreateDialog ");
        // Must run before any bound field is touched; the binding also attaches the click handlers
        // of the two hand cards.
        ButterKnife.bind(this, view);
        tvTitle.setText(getString(R.string.title_batting_style));
        // The name is formatted into the text and then passed again, so getSpanTextSingle receives
        // both the full string and the part to style.
        String desc = getString(R.string.desc_bowling_style, player.getName());
        tvDesc.setText(Utils.getSpanTextSingle(getActivity(), desc, player.getName()));
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // Runs after binding because it reads the bound hand-card views.
        setOptions();
        rootView = view;
        builder.setView(rootView);
        return builder.create();
    }

    /**
     * The view must be a CardView or the cast throws; it gets the accent colour, a visible
     * selection marker and background, and elevation 10, while deselectTeamView restores
     * grayscale10, hides both and sets elevation 4.
     */
    private void selectTeamView(View view) {
        CardView containerSelected = (CardView) view;
        containerSelected.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        containerSelected.setCardElevation(10);
    }

    private void deselectTeamView(View view) {
        CardView containerSelected = (CardView) view;
        containerSelected.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.grayscale10));
        view.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        containerSelected.setCardElevation(4);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public final void setOptions() {
        // Both cards use the same child ids, so each lookup is scoped to its own card.
        ImageView imgLeftHand = viewLeftHand.findViewById(R.id.imgPlayer);
        ImageView imgRightHand = viewRightHand.findViewById(R.id.imgPlayer);
        TextView tvLeftHand = viewLeftHand.findViewById(R.id.tvPlayerName);
        TextView tvRightHand = viewRightHand.findViewById(R.id.tvPlayerName);
        tvLeftHand.setText(getString(R.string.left_hand_bat));
        tvRightHand.setText(getString(R.string.right_hand_bat));

        imgLeftHand.setImageResource(R.drawable.left_hand_bat);
        imgRightHand.setImageResource(R.drawable.right_hand_bat);
    }

    @Override
    public void onClick(View view) {
        // Only the two buttons use this listener; the hand cards are routed through the @OnClick
        // methods below.
        switch (view.getId()) {
            case R.id.btnOk:
                // Example: OK pressed before any card is tapped means batingHand is null, so a
                // toast appears and no request is made.
                if (!Utils.isEmptyString(batingHand)) {
                    updateUserApiCall();
                } else {
                    Utils.showToast(getActivity(), getString(R.string.error_select_batting_style), 1, true);
                }

                break;

            case R.id.btnCancel:
                getDialog().dismiss();
                break;
        }
    }

    private void updateUserApiCall() {
        // Only the user_id key and value pass through AESUtils.encrypt; the other fields are sent
        // as plain text. If building fails, the trace is printed and the request still goes out
        // with the properties added so far.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty(AESUtils.encrypt("user_id"), AESUtils.encrypt(String.valueOf(player.getPkPlayerId())));
            jsonObject.addProperty("name", player.getName());

            jsonObject.addProperty("city_id", String.valueOf(player.getFkCityId()));
            jsonObject.addProperty("email", player.getEmail());
            jsonObject.addProperty("batting_hand", batingHand);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The progress dialog is hidden first in the callback, on both the error and the success
        // path.
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        // The tag "update_user" is the same one onStop cancels.
        ApiCallManager.enqueue("update_user", NorviRex.apiClient.updateUserProfileV2(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), jsonObject), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    Utils.showToast(BattingStyleFragment.this.getActivity(), errorResponse.getMessage(), 1, false);
                } else {
                    // Once the fragment is detached, the success branch does nothing at all: no
                    // dismiss, no database write and no activity update.
                    if (!isAdded()) {
                        return;
                    }
                    if (getDialog() != null) {
                        getDialog().dismiss();
                    }
                    // The response data is only logged; the values saved come from batingHand.
                    JsonObject response = (JsonObject) baseResponse.getData();
                    Logger.d("JSON " + response);

                    /*
                    Store the new batting hand in the local user table
                     */
                    ContentValues values = new ContentValues();
                    values.put(NorviRexContract.UserMaster.C_BATTINGHAND, batingHand);
                    // Updates the user rows whose primary-key column equals the player id,
                    // compared as a quoted string.
                    NorviRex.getApp().database.update(NorviRexContract.UserMaster.TABLE, values, NorviRexContract.UserMaster.C_PK_USERID + "=='" + player.getPkPlayerId() + "'", null);

                    Utils.showToast(BattingStyleFragment.this.getActivity(), "Player profile successfully updated.", 2, false);
                    // The in-memory player is changed before the host activity receives it, so the
                    // host sees the new hand.
                    player.setBattingHand(batingHand);
                    // Only these two host types are told about the change; any other host gets
                    // just the toast and the database update.
                    if (BattingStyleFragment.this.getActivity() != null && BattingStyleFragment.this.getActivity() instanceof TeamPlayerActivity) {
                        TeamPlayerActivity activity = (TeamPlayerActivity) BattingStyleFragment.this.getActivity();
                        activity.setPlayer(player, position);
                    } else if (BattingStyleFragment.this.getActivity() != null && BattingStyleFragment.this.getActivity() instanceof WagonWheelActivityKt) {
                        WagonWheelActivityKt activityKt = (WagonWheelActivityKt) BattingStyleFragment.this.getActivity();
                        activityKt.updateBatingHand(player);
                    }
                }
            }
        });
    }

    @OnClick(R.id.viewLeftHand)
    public void viewLeftHand(View view) {
        // Example: tapping the left card stores "LHB", highlights it and resets the right card, so
        // at most one card looks selected.
        batingHand = "LHB";
        selectTeamView(view);
        deselectTeamView(viewRightHand);
    }

    @OnClick(R.id.viewRightHand)
    public void viewRightHand(View view) {
        batingHand = "RHB";
        selectTeamView(view);
        deselectTeamView(viewLeftHand);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // commitAllowingStateLoss lets the dialog be added even after the host has saved its
            // state; an exception from the transaction is printed and the dialog is not shown.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // Asks ApiCallManager to cancel whatever is queued under the same tag that
        // updateUserApiCall used.
        ApiCallManager.cancelCall("update_user");
        super.onStop();
    }
}
