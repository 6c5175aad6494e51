/*
 * Shows a tournament's boundary statistics: a player leaderboard for fours or sixes, a team table,
 * a digit counter for the total, and a blank state when there is nothing to show. The view binding
 * exists only between onCreateView and onDestroyView, and every public method dereferences it, so
 * the owner must call them within that window. The paywall lock, priming card and pro animation
 * are applied by the setters only while the fragment is attached. onStop cancels two named API
 * calls.
 */
package com.norvirex.norvirex.tournament;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PaywallConfigManager;
import com.norvirex.android.util.PaywallConfigManagerKt;
import com.norvirex.android.util.PaywallPlacements;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.PaywallPrimingCardView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.databinding.FragmentBoundaryTrackerBinding;
import com.norvirex.norvirex.model.PaywallConfig;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;

import java.util.List;

public class BoundaryTrackerChildFragment extends Fragment {

    public FragmentBoundaryTrackerBinding binding;

    /**
     * Sets up both lists once per view: vertical layout managers, tap handlers, and nested
     * scrolling turned off so the lists move with the enclosing scroll view instead of scrolling
     * on their own.
     */
    private void initialise() {
        binding.recycle6s.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recycleTeams.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recycle6s.setNestedScrollingEnabled(false);
        binding.recycleTeams.setNestedScrollingEnabled(false);

        // The listener stays on recycle6s across adapter swaps and reads the row from whichever
        // adapter fires the event. A row tap opens the player's mini profile by id; a tap on the
        // photo, which the adapter registers as a child click, opens the full image.
        binding.recycle6s.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Player player = (Player) adapter.getData().get(position);
                Utils.openMiniProfile((AppCompatActivity) getActivity(), player.getPkPlayerId(), null, null);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Player player = (Player) adapter.getData().get(position);
                Utils.showFullImage(getActivity(), player.getPhoto());
            }
        });

        // Same pattern for teams: a row tap starts the team profile screen with a slide
        // transition, and a logo tap shows the logo full size.
        binding.recycleTeams.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Team team = (Team) adapter.getData().get(position);
                TeamDetailProfileActivity.start(getActivity(), team.getPk_teamID());
                Utils.activityChangeAnimationSlide(getActivity(), true);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Team team = (Team) adapter.getData().get(position);
                Utils.showFullImage(getActivity(), team.getTeamLogoUrl());
            }
        });
    }

    private void showProPrivilegeAnimation() {
        // Plays the animation only when the paywall config for PLAYER_PROFILE_STATS comes back
        // locked (non-null) and the view still exists.
        if (PaywallConfigManager.INSTANCE.getPaywallConfigIfLocked(PaywallPlacements.PLAYER_PROFILE_STATS) != null) {
            if (binding != null) {
                CommonUtilsKt.setProPrivilegeAnimation(false, binding.viewProPrivilege.getRoot(), binding.viewProPrivilege.lottieProPrivilege, binding.viewProPrivilege.lottieShimmer, true);
            }
        }
    }

    /**
     * True hides layData and fills the shared empty view with the boundary image and title, hiding
     * its detail line. False does the reverse and changes no text.
     */
    public void emptyViewVisibility(boolean showBlankStat) {
        if (!showBlankStat) {
            binding.viewEmpty.getRoot().setVisibility(View.GONE);
            binding.layData.setVisibility(View.VISIBLE);
        } else {
            binding.layData.setVisibility(View.GONE);
            binding.viewEmpty.getRoot().setVisibility(View.VISIBLE);

            binding.viewEmpty.ivImage.setImageResource(R.drawable.boundary_tracker_blank_state);
            binding.viewEmpty.tvTitle.setText(R.string.boundary_tracker_blank_stat);
            binding.viewEmpty.tvDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initialise(), which reads its lists.
        binding = FragmentBoundaryTrackerBinding.inflate(inflater, container, false);
        RelativeLayout root = binding.getRoot();
        initialise();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view tree, so no public method may run after this
        // until the next onCreateView.
        binding = null;
    }

    @Override
    public void onStop() {
        // Pending calls under these two tags are cancelled before the base class stops the
        // fragment.
        ApiCallManager.cancelCall("get_boundary_data");
        ApiCallManager.cancelCall("get_team_data");
        super.onStop();
    }

    /**
     * Each call builds a new fours adapter and replaces whatever recycle6s shows, so the last call
     * of setFourAdapter and setSixAdapter wins. The lock overlay for TOURNAMENT_STATS is applied
     * only while the fragment is attached, since it needs the activity.
     */
    public void setFourAdapter(List players, PaywallConfig paywallConfig, boolean isLocked) {
        BoundaryLeaderBoardAdapter BoundaryLeaderBoardAdapter = new BoundaryLeaderBoardAdapter(getContext(), R.layout.raw_boundary_tacker, players, true);
        binding.recycle6s.setAdapter(BoundaryLeaderBoardAdapter);

        if (isAdded() && getActivity() != null) {
            PaywallConfigManagerKt.setLockView(getActivity(), binding.nestedScrollView, binding.viewLock, paywallConfig,
                    PaywallPlacements.TOURNAMENT_STATS, isLocked);

            showProPrivilegeAnimation();
        }
    }

    /**
     * Sixes counterpart of setFourAdapter, sharing recycle6s and the same lock handling.
     */
    public void setSixAdapter(List players, PaywallConfig paywallConfig, boolean isLocked) {
        BoundaryLeaderBoardAdapter BoundaryLeaderBoardAdapter = new BoundaryLeaderBoardAdapter(getContext(), R.layout.raw_boundary_tacker, players, false);
        binding.recycle6s.setAdapter(BoundaryLeaderBoardAdapter);

        if (isAdded() && getActivity() != null) {
            PaywallConfigManagerKt.setLockView(getActivity(), binding.nestedScrollView, binding.viewLock, paywallConfig,
                    PaywallPlacements.TOURNAMENT_STATS, isLocked);

            showProPrivilegeAnimation();
        }
    }

    public void setTeamAdapter(List teams) {
        // Replaces the team list's adapter with one built over teams.
        BoundaryTeamLeaderBoardAdapter BoundaryTeamLeaderBoardAdapter = new BoundaryTeamLeaderBoardAdapter(getContext(), R.layout.raw_boundary_tacker_team, teams);
        binding.recycleTeams.setAdapter(BoundaryTeamLeaderBoardAdapter);
    }

    /**
     * Counts arrive as decimal strings and must be non-null, because equalsIgnoreCase runs on both
     * before any emptiness check. When both are "0" the player list is hidden. The blank state is
     * chosen only when both are non-empty, both are "0" and len is -1: e.g. ("0", "0", -1) shows
     * it, but ("0", "0", 5) keeps layData showing zero digits.
     */
    public void setTotalBoundaries(int len, String sixes, String fours, PaywallPrimingCardView boundaryPriming) {
        if (sixes.equalsIgnoreCase("0") && fours.equalsIgnoreCase("0")) {
            binding.recycle6s.setVisibility(View.GONE);
        }

        if (boundaryPriming != null) {
            if (isAdded() && getActivity() != null) {
                // A fresh card is bound to the passed card's config and replaces anything already
                // in the container, so repeated calls leave a single card.
                PaywallPrimingCardView newPrimingView = new PaywallPrimingCardView(getActivity());
                newPrimingView.bind(boundaryPriming.getPaywallConfig());
                binding.primingContainer.removeAllViews();
                binding.primingContainer.addView(newPrimingView, 0);
            }
        }

        if (!Utils.isEmptyString(sixes) && !Utils.isEmptyString(fours) && (sixes.equalsIgnoreCase("0") && fours.equalsIgnoreCase("0")) && len == -1) {
            emptyViewVisibility(true);
        } else {
            emptyViewVisibility(false);

            // Digits fill from tv6sDigit1 as the first character. A 1- or 2-character count is
            // padded with "0" to three places, e.g. "47" gives digit1 "0", digit2 "4", digit3 "7".
            // Counts of 4 and 5 characters also show digit4 and digit5, and longer strings change
            // no digit.
            if (!Utils.isEmptyString(sixes)) {
                if (!sixes.equalsIgnoreCase("0")) {
                    binding.ll6Leaderboard.setVisibility(View.VISIBLE);
                } else {
                    binding.ll6Leaderboard.setVisibility(View.GONE);
                }
                // Visible again even if the both-zero check above hid it.
                binding.recycle6s.setVisibility(View.VISIBLE);
                if (sixes.length() == 1) {
                    Utils.animateTextDigitChange(binding.tv6sDigit3, sixes);
                    binding.tv6sDigit2.setText("0");
                    binding.tv6sDigit1.setText("0");

                } else if (sixes.length() == 2) {
                    Utils.animateTextDigitChange(binding.tv6sDigit3, String.valueOf(sixes.charAt(1)));
                    Utils.animateTextDigitChange(binding.tv6sDigit2, String.valueOf(sixes.charAt(0)));
                    binding.tv6sDigit1.setText("0");

                } else if (sixes.length() == 3) {
                    Utils.animateTextDigitChange(binding.tv6sDigit3, String.valueOf(sixes.charAt(2)));
                    Utils.animateTextDigitChange(binding.tv6sDigit2, String.valueOf(sixes.charAt(1)));
                    Utils.animateTextDigitChange(binding.tv6sDigit1, String.valueOf(sixes.charAt(0)));

                } else if (sixes.length() == 4) {
                    binding.tv6sDigit4.setVisibility(View.VISIBLE);
                    Utils.animateTextDigitChange(binding.tv6sDigit4, String.valueOf(sixes.charAt(3)));
                    Utils.animateTextDigitChange(binding.tv6sDigit3, String.valueOf(sixes.charAt(2)));
                    Utils.animateTextDigitChange(binding.tv6sDigit2, String.valueOf(sixes.charAt(1)));
                    Utils.animateTextDigitChange(binding.tv6sDigit1, String.valueOf(sixes.charAt(0)));
                } else if (sixes.length() == 5) {
                    binding.tv6sDigit4.setVisibility(View.VISIBLE);
                    binding.tv6sDigit5.setVisibility(View.VISIBLE);
                    Utils.animateTextDigitChange(binding.tv6sDigit5, String.valueOf(sixes.charAt(4)));
                    Utils.animateTextDigitChange(binding.tv6sDigit4, String.valueOf(sixes.charAt(3)));
                    Utils.animateTextDigitChange(binding.tv6sDigit3, String.valueOf(sixes.charAt(2)));
                    Utils.animateTextDigitChange(binding.tv6sDigit2, String.valueOf(sixes.charAt(1)));
                    Utils.animateTextDigitChange(binding.tv6sDigit1, String.valueOf(sixes.charAt(0)));
                }
            }

            // Runs after the sixes block and writes the same tv6sDigit views and ll6Leaderboard,
            // so when both strings are non-empty the fours count is the one left on screen. Digits
            // 4 and 5 are hidden first and shown again only for 4- or 5-character counts.
            if (!Utils.isEmptyString(fours)) {
                binding.tv6sDigit4.setVisibility(View.GONE);
                binding.tv6sDigit5.setVisibility(View.GONE);
                if (!fours.equalsIgnoreCase("0")) {
                    binding.ll6Leaderboard.setVisibility(View.VISIBLE);
                } else {
                    binding.ll6Leaderboard.setVisibility(View.GONE);
                }
                if (fours.length() == 1) {
                    Utils.animateTextDigitChange(binding.tv6sDigit3, fours);

                    binding.tv6sDigit2.setText("0");
                    binding.tv6sDigit1.setText("0");
                } else if (fours.length() == 2) {
                    Utils.animateTextDigitChange(binding.tv6sDigit3, String.valueOf(fours.charAt(1)));
                    Utils.animateTextDigitChange(binding.tv6sDigit2, String.valueOf(fours.charAt(0)));
                    binding.tv6sDigit1.setText("0");

                } else if (fours.length() == 3) {
                    Utils.animateTextDigitChange(binding.tv6sDigit3, String.valueOf(fours.charAt(2)));
                    Utils.animateTextDigitChange(binding.tv6sDigit2, String.valueOf(fours.charAt(1)));
                    Utils.animateTextDigitChange(binding.tv6sDigit1, String.valueOf(fours.charAt(0)));

                } else if (fours.length() == 4) {
                    // E.g. "1234" gives digit1 "1", digit2 "2", digit3 "3", digit4 "4".
                    binding.tv6sDigit4.setVisibility(View.VISIBLE);
                    Utils.animateTextDigitChange(binding.tv6sDigit4, String.valueOf(fours.charAt(3)));
                    Utils.animateTextDigitChange(binding.tv6sDigit3, String.valueOf(fours.charAt(2)));
                    Utils.animateTextDigitChange(binding.tv6sDigit2, String.valueOf(fours.charAt(1)));
                    Utils.animateTextDigitChange(binding.tv6sDigit1, String.valueOf(fours.charAt(0)));
                } else if (fours.length() == 5) {
                    binding.tv6sDigit4.setVisibility(View.VISIBLE);
                    binding.tv6sDigit5.setVisibility(View.VISIBLE);
                    Utils.animateTextDigitChange(binding.tv6sDigit5, String.valueOf(fours.charAt(4)));
                    Utils.animateTextDigitChange(binding.tv6sDigit4, String.valueOf(fours.charAt(3)));
                    Utils.animateTextDigitChange(binding.tv6sDigit3, String.valueOf(fours.charAt(2)));
                    Utils.animateTextDigitChange(binding.tv6sDigit2, String.valueOf(fours.charAt(1)));
                    Utils.animateTextDigitChange(binding.tv6sDigit1, String.valueOf(fours.charAt(0)));
                }
            }


            // layData is made visible on every path but the blank-state one.
            binding.layData.setVisibility(View.VISIBLE);
        }
    }
}
