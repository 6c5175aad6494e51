/*
 * Binds AssociationModel items into raw_association_item rows through BaseQuickAdapter, which
 * calls convert once for each visible row. isSelection and category are stored as public fields
 * for the code that owns the adapter.
 */
package com.norvirex.norvirex.association;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.AssociationModel;

import java.util.List;

/**
 * Rows of associations, child associations or leagues (category is the tab they are listed
 * under): logo, name and city; a tap opens the association.
 */
public class AssociationAdapter extends BaseQuickAdapter<AssociationModel, BaseViewHolder> {

    public Context context;
    public boolean isSelection;
    public int category;

    public AssociationAdapter(Context context, List<AssociationModel> data, boolean isSelection, int category) {
        super(R.layout.raw_association_item, data);
        this.context = context;
        this.isSelection = isSelection;
        this.category = category;
    }

    @Override
    protected void convert(BaseViewHolder helper, AssociationModel item) {
        // Name and city are set on every bind, so a recycled row never shows the previous item's
        // text.
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvCityName, item.getCityName());
        // A missing or empty logo shows the default player image. Setting the image in both
        // branches keeps a reused row from showing an earlier association's logo.
        if (Utils.isEmptyString(item.getLogo())) {
            helper.setImageResource(R.id.imgLogo, R.drawable.player_male_default);
        } else {
            Utils.setImageFromUrl(context, item.getLogo(), helper.getView(R.id.imgLogo), true, true, -1, false, null, "", "");
        }
    }
}
