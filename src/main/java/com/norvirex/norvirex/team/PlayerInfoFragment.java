/*
 * Shows a player's or a team's profile in one shared layout, and lets a team's QR card be opened
 * full screen or shared as an image. setData fills the player rows, putting "--" in place of empty
 * values, then builds the horizontal yearly-innings strip whose items open a per-year innings
 * screen. setTeamData reuses the same views for a team: it hides the player-only rows, relabels
 * the date row, renders a QR bitmap and wires the full-screen and share buttons. Both setters read
 * the view binding, so they work only between onCreateView and onDestroyView.
 */
package com.norvirex.norvirex.team;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.databinding.RawPlayerProfileInfoBinding;
import com.norvirex.norvirex.model.PlayerProfileInfoModel;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamProfileInfoModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.user.ViewQRActivityKt;
import com.norvirex.norvirex.user.adapter.YearlyInningsListAdapterKt;
import com.norvirex.norvirex.yearlyinnings.PlayerYearlyInningsActivityKt;

import java.util.ArrayList;

import net.glxn.qrgen.android.QRCode;

public class PlayerInfoFragment extends Fragment {
    /**
     * Holds the inflated layout from onCreateView until onDestroyView sets it to null; every
     * setter and click path reads it and must run while the view exists.
     */
    public RawPlayerProfileInfoBinding binding;
    /**
     * Kept so a repeated setYearlyInning call can detach the previous touch listener before adding
     * a new one; without that, listeners would stack and one tap would start the innings screen
     * once per earlier call.
     */
    private OnItemClickListener yearlyInningsClickListener;

    /**
     * Snapshots the QR card by drawing it into an ARGB_8888 bitmap of its current width and
     * height. If the card has no size yet, createBitmap throws, the exception is printed and null
     * is returned, which shareBitmap then passes on to the share sheet.
     */
    private Bitmap getShareBitmap() {
        try {
            Bitmap bitmap = Bitmap.createBitmap(
                    binding.cardQrCode.getWidth(),
                    binding.cardQrCode.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            binding.cardQrCode.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Wraps the QR snapshot in a share sheet and passes its options as bundle arguments. The share
     * text is added only when the host is TeamDetailProfileActivity, taken from that activity's
     * team profile model. The sheet is shown on the child fragment manager, so it is tied to this
     * fragment. Any exception is printed and nothing is shown.
     */
    private void shareBitmap() {
        try {
            ShareBottomSheetFragment myShareBottomSheet = ShareBottomSheetFragment.newInstance(getShareBitmap());
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");

            if (getActivity() instanceof TeamDetailProfileActivity) {
                bundle.putString("extra_share_text", ((TeamDetailProfileActivity) getActivity()).getTeamProfileInfoModel().getShareMessageQr());
            }
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Player Scan Tag");
            bundle.putString("extra_share_content_name", "");
            myShareBottomSheet.setArguments(bundle);
            myShareBottomSheet.show(getChildFragmentManager(), myShareBottomSheet.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void shareView() {
        shareBitmap();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RawPlayerProfileInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // itself stays alive.
        binding = null;
    }

    /**
     * A null model leaves the layout untouched, including mainLinear's visibility. DOB, bowling
     * style, batting hand and playing role each show "--" when Utils.isEmptyString reports them
     * empty; the location is set as given, with no placeholder.
     */
    public void setData(PlayerProfileInfoModel playerProfileInfoModel) {
        if (playerProfileInfoModel != null) {
            binding.mainLinear.setVisibility(View.VISIBLE);
            binding.tvLocation.setText(playerProfileInfoModel.getCityName());
            if (!Utils.isEmptyString(playerProfileInfoModel.getDob())) {
                binding.tvDOB.setText(playerProfileInfoModel.getDob());
            } else {
                binding.tvDOB.setText("--");
            }

            if (!Utils.isEmptyString(playerProfileInfoModel.getBowlingStyle())) {
                binding.tvBowlingStyle.setText(playerProfileInfoModel.getBowlingStyle());
            } else {
                binding.tvBowlingStyle.setText("--");
            }

            if (!Utils.isEmptyString(playerProfileInfoModel.getBattingHand())) {
                binding.tvBattingStyle.setText(playerProfileInfoModel.getBattingHand());
            } else {
                binding.tvBattingStyle.setText("--");
            }

            if (!Utils.isEmptyString(playerProfileInfoModel.getPlayingRole())) {
                binding.tvPlayingRole.setText(playerProfileInfoModel.getPlayingRole());
            } else {
                binding.tvPlayingRole.setText("--");
            }

            // Built after the text rows and given the same model, so its click handler can read
            // the player id from it.
            setYearlyInning(playerProfileInfoModel);
        }
    }

    /**
     * Turns the player layout into a team view. The QR card is made visible only when isOther is
     * true; otherwise its visibility is left as it was. The created date is converted from the
     * pattern yyyy-MM-dd'T'HH:mm:ss to dd MMM, yyyy, which drops the time part, and shown under
     * the SINCE label.
     */
    public void setTeamData(TeamProfileInfoModel teamProfileInfoModel, Team team, boolean isOther) {
        if (teamProfileInfoModel != null) {
            binding.mainLinear.setVisibility(View.VISIBLE);
            if (isOther) {
                binding.cardQrCode.setVisibility(View.VISIBLE);
            }
            binding.layoutBowlingStyle.setVisibility(View.GONE);
            binding.layoutBattingStyle.setVisibility(View.GONE);
            binding.layoutPlayingRole.setVisibility(View.GONE);
            binding.tvTitleDOB.setText("SINCE");
            binding.tvDOB.setText(Utils.changeDateformate(teamProfileInfoModel.getCreatedDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
            binding.tvLocation.setText(teamProfileInfoModel.getCityName());

            // The QR code encodes the string Utils.getQrCodeUrl builds from type "team", the team
            // id and the name. The image is replaced only when a bitmap comes back, so a failed
            // render leaves the previous image in place.
            Bitmap bitmap = QRCode.from(Utils.getQrCodeUrl("team", teamProfileInfoModel.getTeamId(), teamProfileInfoModel.getTeamName())).bitmap();
            if (bitmap != null) {
                binding.ivQrCode.setImageBitmap(bitmap);
            }

            binding.ivFullScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The viewer receives the Team passed to setTeamData, not the profile model,
                    // under "Selected Team". The zoom transition is applied right after
                    // startActivity.
                    Intent intent = new Intent(getActivity(), ViewQRActivityKt.class);
                    intent.putExtra("barcodeScanType", "team");
                    intent.putExtra("Selected Team", team);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out);

                }
            });

            binding.ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareView();
                }
            });
        }
    }

    /**
     * The yearly strip shows only when the list has items and CommonUtilsKt.isNorviRex() is
     * true; otherwise it is hidden.
     */
    public final void setYearlyInning(PlayerProfileInfoModel playerProfileInfoModel) {
        ArrayList<TitleValueModel> yearlyStoryArrayList = playerProfileInfoModel.getPlayerYearStory();
        try {
            if (yearlyStoryArrayList == null || yearlyStoryArrayList.isEmpty() || !CommonUtilsKt.isNorviRex()) {
                binding.rltInningsOf.setVisibility(View.GONE);
            } else {
                binding.rltInningsOf.setVisibility(View.VISIBLE);

                // reverseLayout true on a horizontal list places item 0 at the right end, so the
                // items run from right to left.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
                binding.rvInningsOf.setLayoutManager(linearLayoutManager);

                YearlyInningsListAdapterKt yearlyInningsAdapter = new YearlyInningsListAdapterKt(R.layout.raw_yearly_innings, yearlyStoryArrayList, false);
                binding.rvInningsOf.setAdapter(yearlyInningsAdapter);
                if (yearlyInningsClickListener != null) {
                    binding.rvInningsOf.removeOnItemTouchListener(yearlyInningsClickListener);
                }
                yearlyInningsClickListener = new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        // Takes the tapped item from the adapter's own data by position. Its title
                        // goes out as the "year" extra, together with the player id from the model
                        // given to this setYearlyInning call.
                        TitleValueModel titleValueModel = (TitleValueModel) baseQuickAdapter.getData().get(position);
                        if (titleValueModel != null) {
                            Intent intent = new Intent(getActivity(), PlayerYearlyInningsActivityKt.class);
                            intent.putExtra("playerId", playerProfileInfoModel.getPlayerId());
                            intent.putExtra("year", titleValueModel.getTitle());
                            intent.putExtra("extra_from_scource", "player_profile");
                            startActivity(intent);
                            Utils.activityChangeAnimationSlide(getActivity(), true);
                        }
                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                    }
                };
                binding.rvInningsOf.addOnItemTouchListener(yearlyInningsClickListener);
            }
        } catch (Exception e) {
            // A failure while building the strip is only printed, and the strip keeps whatever
            // visibility it had reached.
            e.printStackTrace();
        }
    }

}
