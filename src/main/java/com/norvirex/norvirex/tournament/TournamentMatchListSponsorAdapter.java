package com.norvirex.norvirex.tournament;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.SponsorModel;

import java.util.List;

/**
 * The strip of super-sponsor logos on a match list (MyMatchesAdapter's sponsor row): one logo a
 * sponsor, in {@code raw_super_sponsor_tournament}. The row's owner handles the taps.
 */
public class TournamentMatchListSponsorAdapter extends BaseQuickAdapter<SponsorModel, BaseViewHolder> {

    public TournamentMatchListSponsorAdapter(int layoutResId, List<SponsorModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SponsorModel item) {
        ImageView logo = helper.getView(R.id.ivSuperSponsor);
        Utils.setImageFromUrl(mContext, item.getLogo(), logo, true, true, -1, false, null, "", "");
    }
}
