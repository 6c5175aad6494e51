/*
 * Shows one sponsor, picked from the arguments by index, as a dialog. newInstance sets no
 * arguments, so the caller must supply "sponsor_list" and "position" before the dialog is shown.
 * The Visit button builds the sponsor's redirection intent, starts it when there is one, and
 * closes the dialog either way.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.databinding.RawDialogSponsorBinding;
import com.norvirex.norvirex.model.SponsorModel;

import java.util.ArrayList;

/**
 * A tournament sponsor in detail (one of "sponsor_list", at "position"): logo and description,
 * with a button to where the sponsor links.
 */
public class SponsorDialogFragment extends DialogFragment {

    /**
     * Set only between onCreateView and onDestroyView; it is cleared so the dialog does not keep a
     * destroyed view.
     */
    public RawDialogSponsorBinding binding;

    /**
     * requireArguments throws when no arguments were set, so the caller must attach the bundle.
     */
    public static SponsorDialogFragment newInstance() {
        return new SponsorDialogFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RawDialogSponsorBinding.inflate(inflater, container, false);
        ArrayList<SponsorModel> sponsors = requireArguments().getParcelableArrayList("sponsor_list");
        int position = requireArguments().getInt("position", 0);
        // A missing list or an out-of-range index closes the dialog. The inflated root is still
        // returned because onCreateView must give back a view, and dismissAllowingStateLoss also
        // works after the state is saved.
        if (sponsors == null || position < 0 || position >= sponsors.size()) {
            dismissAllowingStateLoss();
            return binding.getRoot();
        }
        final SponsorModel sponsor = sponsors.get(position);
        binding.tvDescription.setText(sponsor.getDescription());
        Utils.setImageFromUrl(getActivity(), sponsor.getLogo(), binding.ivSponsorLogo, false, true, -1, false, null, "", "");
        // Visit is hidden only when both the site URL and the redirection type are empty; either
        // one alone shows it.
        binding.btnVisit.setVisibility(Utils.isEmptyString(sponsor.getSiteUrl()) && Utils.isEmptyString(sponsor.getRedirectionType()) ? View.GONE : View.VISIBLE);
        binding.btnVisit.setOnClickListener(v -> {
            // A null intent means there is nothing to open, and the dialog still closes.
            Intent intent = Utils.getIntentSponsorRedirection(requireActivity(), sponsor.getRedirectionType(), sponsor.getRedirectionId(), sponsor.getSiteUrl(), "SPONSOR_DETAIL", position);
            if (intent != null) {
                startActivity(intent);
            }
            dismiss();
        });
        binding.btnClose.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
