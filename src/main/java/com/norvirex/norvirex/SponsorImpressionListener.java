package com.norvirex.norvirex;

import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.model.SponsorPromotion;

/** Hears a sponsor card seen in a list, and a sponsor image tapped. */
public interface SponsorImpressionListener {
    void onCardView(SponsorPromotion sponsorPromotion);

    void onSponsorImageClick(SponsorModel sponsorModel, int position);
}
