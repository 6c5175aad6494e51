package com.norvirex.norvirex.tournament;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.SponsorModel;

import java.util.List;

/** A tournament's super sponsors as a strip of logos (in match and team lists). */
public class TournamentMatchListSponsorAdapter extends BaseQuickAdapter<SponsorModel, BaseViewHolder> {

    public TournamentMatchListSponsorAdapter(int layoutResId, List<SponsorModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SponsorModel item) {
        Utils.setImageFromUrl(mContext, item.getLogo(), helper.getView(R.id.ivSuperSponsor), false, true, -1, false, null, "", "");
    }
}
