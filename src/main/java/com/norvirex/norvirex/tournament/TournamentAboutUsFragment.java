/*
 * Builds the About tab from a detail JSON the host passes in after loading it. onCreateView
 * inflates the layout and binds the annotated view fields; setData then fills the tab and must
 * come after that, since it does nothing while those fields are unbound. setData shows either the
 * about HTML or a blank state, then hands the same JSON to setOrganizer, setAssociation, setShare
 * and setQrCode. Each of these shows its own card only when its fields are present and hides it
 * otherwise. The share buttons read the shareMessage field when tapped, so they always send the
 * message built by the latest setData.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.booking.TournamentOrganizersDetailsActivityKt;

import org.json.JSONObject;

/**
 * The About tab of a tournament or an association: the description (HTML) the detail response
 * carries under "about", the organiser's card, the association it belongs to, its QR code and the
 * share row. Hosts hand the detail JSON in through setData once it has loaded.
 */
public class TournamentAboutUsFragment extends Fragment {

    /**
     * Each annotated field is filled by ButterKnife.bind in onCreateView and stays null before
     * that. The about text is shown in a WebView bound to the tvAboutUs id, so it can render HTML.
     */
    @BindView(R.id.tvAboutUs)
    WebView web;
    @BindView(R.id.cardAbout)
    CardView cardAbout;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAboutUsShare)
    TextView tvAboutUsShare;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvOrganizerName)
    TextView tvOrganizerName;
    @BindView(R.id.tvOrganizerLocation)
    TextView tvOrganizerLocation;
    @BindView(R.id.tvOrganizerTournamentCount)
    TextView tvOrganizerTournamentCount;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.ivAddOvelay)
    ImageView ivAddOvelay;
    @BindView(R.id.tvCircleOverlayButton)
    TextView tvCircleOverlayButton;
    @BindView(R.id.cardOrganizer)
    CardView cardOrganizer;
    @BindView(R.id.layOrganizerDetail)
    LinearLayout layOrganizerDetail;
    @BindView(R.id.cardTournament)
    CardView cardTournament;
    @BindView(R.id.cardShare)
    CardView cardShare;
    @BindView(R.id.cardFindEcosystem)
    CardView cardFindEcosystem;
    @BindView(R.id.layTournamentDetail)
    LinearLayout layTournamentDetail;
    @BindView(R.id.lnrRating)
    LinearLayout lnrRating;
    @BindView(R.id.tvRatings)
    TextView tvRatings;
    @BindView(R.id.tvTotalRatings)
    TextView tvTotalRatings;
    @BindView(R.id.layAssociations)
    LinearLayout layAssociations;
    @BindView(R.id.cardAssociation)
    CardView cardAssociation;
    @BindView(R.id.ivWhatsApp)
    ImageView ivWhatsApp;
    @BindView(R.id.ivFacebook)
    ImageView ivFacebook;
    @BindView(R.id.ivTwitter)
    ImageView ivTwitter;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.btnFindEcosystem)
    Button btnFindEcosystem;
    @BindView(R.id.imgOrganiserArrow)
    ImageView imgOrganiserArrow;
    @BindView(R.id.cardQrCode)
    CardView cardQrCode;
    @BindView(R.id.ivFullScreen)
    ImageView ivFullScreen;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;

    /**
     * The last JSON accepted by setData. It is set only after the null, attached and bound checks
     * have passed.
     */
    public JSONObject detailJson;
    /**
     * Built by setShare and read by the share listeners when they are tapped, not when they are
     * set. Starts empty, so nothing is shared before setData runs.
     */
    public String shareMessage = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament_about_us, container, false);
        // Fills every annotated field from the inflated view. Until this runs, web is null and
        // setData returns without touching the views.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Fills the tab from a tournament's or an association's detail JSON. With no "about" text the
     * blank state shows the given message; a creator is also offered the edit button there.
     */
    public void setData(JSONObject json, String blankMessage, boolean isCreator) {
        // Returns early for a missing JSON, a detached fragment or views not yet bound. The host
        // must therefore call this after the view exists, or the call is lost.
        if (json == null || !isAdded() || web == null) {
            return;
        }
        detailJson = json;
        // optString yields an empty string for a missing key, so a missing about and an empty
        // about both lead to the blank state.
        String about = json.optString("about");
        if (Utils.isEmptyString(about)) {
            cardAbout.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            tvTitle.setText(blankMessage);
            tvDetail.setVisibility(View.GONE);
            ivImage.setImageResource(R.drawable.about);
        } else {
            viewEmpty.setVisibility(View.GONE);
            cardAbout.setVisibility(View.VISIBLE);
            // The about value is loaded as HTML in UTF-8 with no base URL, so relative links
            // inside it have nothing to resolve against.
            web.loadDataWithBaseURL(null, about, "text/html", "utf-8", null);
        }
        // The edit overlay is shown only to a creator. Its click acts only when the host is
        // TournamentMatchesActivity; under any other host the button does nothing.
        tvCircleOverlayButton.setVisibility(isCreator ? View.VISIBLE : View.GONE);
        ivAddOvelay.setVisibility(isCreator ? View.VISIBLE : View.GONE);
        tvCircleOverlayButton.setOnClickListener(v -> {
            if (getActivity() instanceof TournamentMatchesActivity) {
                ((TournamentMatchesActivity) getActivity()).onEditTournament();
            }
        });

        setOrganizer(json.optJSONObject("organizer_profile"));
        setAssociation(json);
        setShare(json);
        setQrCode(json.optString("qr_code_url"));
        // This card is hidden on every call, and its button only hides it again.
        cardFindEcosystem.setVisibility(View.GONE);
        btnFindEcosystem.setOnClickListener(v -> cardFindEcosystem.setVisibility(View.GONE));
    }

    private void setOrganizer(JSONObject organizer) {
        // A missing organizer object and a blank name are treated alike: the whole card is hidden.
        if (organizer == null || Utils.isEmptyString(organizer.optString("name"))) {
            cardOrganizer.setVisibility(View.GONE);
            return;
        }
        cardOrganizer.setVisibility(View.VISIBLE);
        tvOrganizerName.setText(organizer.optString("name"));
        tvOrganizerLocation.setText(organizer.optString("city_name"));
        // optInt falls back to 0 for a missing count, so the text then reads zero tournaments.
        tvOrganizerTournamentCount.setText(getString(R.string.organizer_tournament_count, organizer.optInt("total_tournaments")));
        String rating = organizer.optString("rating");
        // The ratings row is hidden for a blank or exact "0" rating. For example, a rating of
        // "4.5" with total_rating 12 shows 4.5 next to the count 12.
        if (Utils.isEmptyString(rating) || "0".equals(rating)) {
            lnrRating.setVisibility(View.GONE);
        } else {
            lnrRating.setVisibility(View.VISIBLE);
            tvRatings.setText(rating);
            tvTotalRatings.setText(getString(R.string.total_ratings, organizer.optInt("total_rating")));
        }
        // A missing id reads as 0, which hides the arrow and turns the row's click into a no-op.
        final int organizerId = organizer.optInt("tournament_organizer_id");
        imgOrganiserArrow.setVisibility(organizerId > 0 ? View.VISIBLE : View.GONE);
        layOrganizerDetail.setOnClickListener(v -> {
            // Checked again inside the click, because the fragment may have left its activity by
            // the time of the tap.
            if (organizerId > 0 && getActivity() != null) {
                Intent intent = new Intent(getActivity(), TournamentOrganizersDetailsActivityKt.class);
                intent.putExtra("ecosystemId", organizerId);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(getActivity(), true);
            }
        });
    }

    private void setAssociation(JSONObject json) {
        // The card appears only when there is both a positive id and a non-blank name.
        final int associationId = json.optInt("association_id");
        String name = json.optString("association_name");
        if (associationId <= 0 || Utils.isEmptyString(name)) {
            cardAssociation.setVisibility(View.GONE);
            return;
        }
        cardAssociation.setVisibility(View.VISIBLE);
        // These two views are made visible here and are never hidden anywhere in this class.
        cardTournament.setVisibility(View.VISIBLE);
        layAssociations.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AssociationDetailActivity.class);
            // The detail screen receives the id as a String, not as an int.
            intent.putExtra("association_id", String.valueOf(associationId));
            startActivity(intent);
            Utils.activityChangeAnimationSlide(getActivity(), true);
        });
        layTournamentDetail.setVisibility(View.VISIBLE);
    }

    private void setShare(JSONObject json) {
        shareMessage = json.optString("share_message_about");
        String link = json.optString("share_url");
        if (!Utils.isEmptyString(link)) {
            shareMessage = Utils.isEmptyString(shareMessage) ? link : shareMessage + "\n" + link;
        }
        if (Utils.isEmptyString(shareMessage)) {
            cardShare.setVisibility(View.GONE);
            return;
        }
        cardShare.setVisibility(View.VISIBLE);
        tvAboutUsShare.setText(getString(R.string.share_about_title));
        // WhatsApp uses its own share helper. Facebook, Twitter and More all share through the
        // same generic text share.
        ivWhatsApp.setOnClickListener(v -> Utils.startShareOnWhatsApp(getActivity(), null, shareMessage));
        View.OnClickListener others = v -> Utils.shareText(getActivity(), shareMessage);
        ivFacebook.setOnClickListener(others);
        ivTwitter.setOnClickListener(others);
        ivMore.setOnClickListener(others);
    }

    private void setQrCode(final String qrUrl) {
        if (Utils.isEmptyString(qrUrl)) {
            cardQrCode.setVisibility(View.GONE);
            return;
        }
        cardQrCode.setVisibility(View.VISIBLE);
        // The QR image is loaded from its URL. Its share button sends that URL as text, not the
        // image itself.
        Utils.setImageFromUrlWithTarget(getActivity(), qrUrl, ivQrCode, false);
        ivFullScreen.setOnClickListener(v -> Utils.showFullImage(getActivity(), qrUrl));
        ivShare.setOnClickListener(v -> Utils.shareText(getActivity(), qrUrl));
    }
}
