/*
 * The Sponsors tab of a tournament. The grid and its click handling are set up when the view is
 * made, but sponsors load only when the host calls setData. setData stores the flags, reads the
 * tournament id from the host activity's intent and requests the sponsors. The callback turns the
 * reply into SponsorModel rows and hands them to setSponsors, which puts in a new adapter and sets
 * up the empty state. The view is checked before use, since replies can arrive after it is gone.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.databinding.FragmentSponsorsBinding;
import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.premium.PremiumFeatureLandingActivity;
import com.google.gson.JsonElement;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The Sponsors tab of a tournament: the sponsors' logos and names, each opening what it links to.
 * Organisers are offered the add-ons screen where sponsors are bought.
 */
public class SponsorsFragment extends Fragment {

    public FragmentSponsorsBinding binding;
    public String premium = "";
    /**
     * Read by setSponsors to decide whether the add button shows.
     */
    public boolean isOrganizer;
    /**
     * Read from the host activity's intent at each setData call; 0 when the extra is missing.
     */
    public int tournamentId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSponsorsBinding.inflate(inflater, container, false);
        // Two sponsors to a row.
        binding.rvSponsors.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.rvSponsors.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter that was clicked, so positions follow the list that
                // setSponsors set last.
                SponsorModel sponsor = (SponsorModel) adapter.getData().get(position);
                Intent intent = Utils.getIntentSponsorRedirection(getActivity(), sponsor.getRedirectionType(), sponsor.getRedirectionId(), sponsor.getSiteUrl(), "tournament_sponsors", position);
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** Loads the sponsors of the host's tournament; organisers get the add button. */
    public void setData(String premium, boolean isOrganizer) {
        this.premium = premium;
        this.isOrganizer = isOrganizer;
        // Called before the view exists or after it is destroyed, setData keeps the flags but
        // sends no request.
        if (getActivity() == null || binding == null) {
            return;
        }
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);
        binding.progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_tournament_sponsors", NorviRex.apiClient.getTournamentSponsorsDataByTournamentIdV2(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), tournamentId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // A reply that comes after the fragment is detached or its view is gone is
                // dropped.
                if (!isAdded() || binding == null) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                List<SponsorModel> sponsors = new ArrayList<>();
                // On error the list stays empty, and the server's message goes to the empty state.
                if (errorResponse != null) {
                    Logger.d("get_tournament_sponsors err " + errorResponse);
                } else {
                    try {
                        JsonElement data = baseResponse.getData();
                        // The Gson element is turned into an org.json array through its text,
                        // because SponsorModel is built from a JSONObject. Data that is not an
                        // array gives no sponsors.
                        JSONArray array = data != null && data.isJsonArray() ? new JSONArray(data.toString()) : new JSONArray();
                        for (int i = 0; i < array.length(); i++) {
                            sponsors.add(new SponsorModel(array.getJSONObject(i)));
                        }
                    } catch (JSONException e) {
                        // A parse error partway keeps the sponsors read before it and shows them.
                        e.printStackTrace();
                    }
                }
                setSponsors(sponsors, errorResponse == null ? null : errorResponse.getMessage());
            }
        });
    }

    private void setSponsors(List<SponsorModel> sponsors, String message) {
        // Each load puts in a new adapter, replacing the old list as a whole.
        binding.rvSponsors.setAdapter(new BaseQuickAdapter<SponsorModel, BaseViewHolder>(R.layout.raw_tournament_sponsor, sponsors) {
            @Override
            protected void convert(BaseViewHolder helper, SponsorModel item) {
                helper.setText(R.id.tvSponsorName, item.getDescription());
                Utils.setImageFromUrl(getActivity(), item.getLogo(), helper.getView(R.id.ivSponsorLogo), false, true, -1, false, null, "", "");
            }
        });
        // With at least one sponsor, the empty view is hidden and nothing else is set up.
        if (!sponsors.isEmpty()) {
            binding.viewEmpty.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.viewEmpty.getRoot().setVisibility(View.VISIBLE);
        binding.viewEmpty.ivImage.setImageResource(R.drawable.sponsor_blank_stat);
        // The title shows the server's error message when there is one; otherwise it shows the
        // default blank text.
        binding.viewEmpty.tvTitle.setText(Utils.isEmptyString(message) ? getString(R.string.sponsor_blank_stat) : message);
        binding.viewEmpty.tvDetail.setVisibility(View.GONE);
        binding.viewEmpty.btnActionSecondary.setVisibility(View.GONE);
        // Only organisers see the add button.
        binding.viewEmpty.btnAction.setVisibility(isOrganizer ? View.VISIBLE : View.GONE);
        binding.viewEmpty.btnAction.setText(getString(R.string.add_sponsor));
        binding.viewEmpty.btnAction.setOnClickListener(v -> {
            // The add button opens the add-ons screen with is_tournament_match set to true.
            Intent intent = new Intent(requireActivity(), PremiumFeatureLandingActivity.class);
            intent.putExtra("is_tournament_match", true);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(getActivity(), true);
        });
    }
}
