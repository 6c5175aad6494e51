/*
 * Binds each face-off banner in a list, drawing one match's details over that banner's own
 * template background. Each row takes its styling (fonts, colours, background images) from the
 * banner's template config. The match and captain text and images come from the two adapter-wide
 * properties, so every row shows the same match in a different template. convert fills the views,
 * then styles them through setCustomBackgroundDrawable and setTypeFace, using a fixed default
 * wherever a config field is null.
 */
package com.norvirex.norvirex.matches

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getFontResIdByName
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FaceOffBannerListModel
import com.norvirex.norvirex.model.MatchCaptainDataConfig
import com.norvirex.norvirex.model.scorecard.MatchInfoModel

class MatchBannerFaceOffAdapter(layoutResId: Int, data: ArrayList<FaceOffBannerListModel>) :
    BaseQuickAdapter<FaceOffBannerListModel, BaseViewHolder>(layoutResId, data) {
    /**
     * Shared by every row rather than held per banner; set it before the list binds, since rows
     * already bound keep the values they read until they are bound again.
     */
    var matchData: MatchInfoModel? = null
    /**
     * Supplies the tournament logo and, for captain face-off templates, the captains' names and
     * profile images; like matchData it applies to all rows.
     */
    var matchCaptainData: MatchCaptainDataConfig? = null

    override fun convert(holder: BaseViewHolder, banner: FaceOffBannerListModel) {
        // With no template config every one of these is null, so each style below falls to its
        // hard-coded default.
        val templateConfigModel = banner.templateConfig
        val tournamentFontConfig = templateConfigModel?.tournamentFontConfig
        val teamAFontConfig = templateConfigModel?.teamAConfig
        val teamBFontConfig = templateConfigModel?.teamBConfig
        val matchTypeFontConfig = templateConfigModel?.matchTypeFontConfig
        val matchDateTimeConfig = templateConfigModel?.matchDateTimeConfig
        val overTypeFontConfig = templateConfigModel?.overTypeFontConfig
        val vsFontConfig = templateConfigModel?.vsFontConfig

        Utils.setImageFromUrl(
            mContext,
            banner.templateBgImage,
            holder.getView(R.id.ivBackground),
            true, false, -1, false, null, "l", "default/"
        )

        // The tournament path needs a name that is not exactly "Individual", compared
        // case-sensitively unlike the match-type checks below. In this adapter library setGone(id,
        // true) makes the view visible and false hides it.
        if (!Utils.isEmptyString(matchData?.tournamentName) && !matchData?.tournamentName.equals(
                "Individual", ignoreCase = false
            )
        ) {
            holder.setGone(R.id.tvTournamentName, true)
            holder.setGone(R.id.ivTournamentLogo, true)
            Utils.setImageFromUrlWithTarget(
                mContext,
                matchCaptainData?.tournamentLogo,
                holder.getView(R.id.ivTournamentLogo),
                false
            )
            holder.setText(R.id.tvTournamentName, matchData?.tournamentName)
            holder.setText(R.id.tvMatchTournamentType, matchData?.tournamentRoundName)
        } else {
            holder.setGone(R.id.tvTournamentName, false)
            holder.setGone(R.id.ivTournamentLogo, false)
            holder.setText(R.id.tvMatchTournamentType, mContext.getString(R.string.individual_match))
        }

        // Only an explicit 0 shows team logos and names; a null config or flag is unequal to 0 and
        // so shows the captains' images and names.
        if (banner.templateConfig?.isCaptainFaceOff == 0) {
            Utils.setImageFromUrl(
                mContext,
                matchData?.teamALogo,
                holder.getView(R.id.ivTeamALogo),
                true, false, -1, false, null, "s", "team_logo/"
            )
            Utils.setImageFromUrl(
                mContext,
                matchData?.teamBLogo,
                holder.getView(R.id.ivTeamBLogo),
                true, false, -1, false, null, "s", "team_logo/"
            )
            holder.setText(R.id.tvTeamAName, matchData?.teamA)
            holder.setText(R.id.tvTeamBName, matchData?.teamB)
        } else {
            Utils.setImageFromUrl(
                mContext,
                matchCaptainData?.captainProfileImageTeamA,
                holder.getView(R.id.ivTeamALogo),
                true, false, -1, false, null, "s", "user_profile/"
            )
            Utils.setImageFromUrl(
                mContext,
                matchCaptainData?.captainProfileImageTeamB,
                holder.getView(R.id.ivTeamBLogo),
                true, false, -1, false, null, "s", "user_profile/"
            )
            holder.setText(R.id.tvTeamAName, matchCaptainData?.captainNameTeamA)
            holder.setText(R.id.tvTeamBName, matchCaptainData?.captainNameTeamB)
        }

        // "Unlimited Overs" shows the two-innings text and "The Hundred" shows the ball count
        // before the balls label. Any other or null type formats the overs into the placeholder,
        // e.g. overs of 20 fill it with 20 and missing overs with "0".
        if (matchData?.matchType.equals("Unlimited Overs", ignoreCase = true)) {
            holder.setText(R.id.tvMatchOverType, mContext.getString(R.string.two_inning))
        } else if (matchData?.matchType.equals("The Hundred", ignoreCase = true)) {
            holder.setText(R.id.tvMatchOverType, "${matchData?.balls} ${mContext.getString(R.string.balls_label)}")
        } else {
            holder.setText(
                R.id.tvMatchOverType,
                mContext.getString(R.string.place_holder_overs_match, matchData?.overs ?: "0")
            )
        }
        // Both labels parse the same start time with one input pattern; this one outputs full
        // weekday, full month name and day, the next a 12-hour time with an AM/PM marker.
        holder.setText(
            R.id.tvMatchDate,
            Utils.changeDateformate(
                matchData?.matchStartTime,
                "yyy-MM-dd'T'HH:mm:ss",
                "EEEE, MMMM dd"
            )
        )
        holder.setText(R.id.tvMatchTime, Utils.changeDateformate(matchData?.matchStartTime, "yyy-MM-dd'T'HH:mm:ss","hh:mm a"))


        // With no background image the name label gets a rounded colour shape instead, and the
        // image view is cleared so a recycled row does not keep the previous banner's image. No
        // border is drawn, because borderWidth keeps its default of 0 and the stroke needs a width
        // above 0.
        val isTeamABg = Utils.isEmptyString(teamAFontConfig?.bgImage)
        if (isTeamABg) {
            holder.setImageDrawable(R.id.ivTeamABg, null)
            setCustomBackgroundDrawable(
                holder.getView<View>(R.id.tvTeamAName),
                teamAFontConfig?.bgColor ?: "#FFC700",
                24f,
                teamAFontConfig?.borderColor ?: "",
            )
        } else {
            // The label's shape is cleared so only the image shows behind the name.
            holder.getView<View>(R.id.tvTeamAName).background = null
            Utils.setImageFromUrl(
                mContext,
                teamAFontConfig?.bgImage,
                holder.getView(R.id.ivTeamABg),
                true, false, -1, false, null, "s", "default/"
            )
        }

        val isTeamBBg = Utils.isEmptyString(teamBFontConfig?.bgImage)
        if (isTeamBBg) {
            holder.setImageDrawable(R.id.ivTeamBBg, null)
            setCustomBackgroundDrawable(
                holder.getView<View>(R.id.tvTeamBName),
                teamBFontConfig?.bgColor ?: "#FFC700",
                24f,
                teamBFontConfig?.borderColor ?: "",
            )
        } else {
            holder.getView<View>(R.id.tvTeamBName).background = null
            Utils.setImageFromUrl(
                mContext,
                teamBFontConfig?.bgImage,
                holder.getView(R.id.ivTeamBBg),
                true, false, -1, false, null, "s", "default/"
            )
        }

        // The date-time block is the only one given a border: width 1, white as the fallback
        // colour, and a larger 32 corner radius.
        val matchTimeBgImage = Utils.isEmptyString(matchDateTimeConfig?.bgImage)
        if (matchTimeBgImage) {
            holder.setImageDrawable(R.id.ivDateTimeImage, null)
            setCustomBackgroundDrawable(
                holder.getView<View>(R.id.lnrLayMatchTime),
                matchDateTimeConfig?.bgColor ?: "#00FFFF",
                32f,
                matchDateTimeConfig?.borderColor ?: "#FFFFFF",
                1
            )
        } else {
            holder.getView<View>(R.id.lnrLayMatchTime).background = null
            Utils.setImageFromUrl(
                mContext,
                matchDateTimeConfig?.bgImage,
                holder.getView(R.id.ivDateTimeImage),
                false, true, -1, false, null, "s", "default/"
            )
        }

        //set fonts to text view
        setTypeFace(
            holder.getView(R.id.tvVs),
            vsFontConfig?.fontFamily ?: "secondary_semibold_600",
            vsFontConfig?.textColor ?: "#000000",
            vsFontConfig?.fontSize?.toFloat() ?: 26f
        )
        // Sizes are applied in scaled pixels, so a config without a font size leaves the
        // tournament name at 16sp.
        setTypeFace(
            holder.getView(R.id.tvTournamentName),
            tournamentFontConfig?.fontFamily ?: "secondary_medium_500",
            tournamentFontConfig?.textColor ?: "#000000",
            tournamentFontConfig?.fontSize?.toFloat() ?: 16f
        )
        setTypeFace(
            holder.getView(R.id.tvMatchTournamentType),
            matchTypeFontConfig?.fontFamily ?: "secondary_semibold_600",
            matchTypeFontConfig?.textColor ?: "#000000",
            matchTypeFontConfig?.fontSize?.toFloat() ?: 32f
        )
        setTypeFace(
            holder.getView(R.id.tvTeamAName),
            teamAFontConfig?.fontConfig?.fontFamily ?: "secondary_medium_500",
            teamAFontConfig?.fontConfig?.textColor ?: "#000000",
            teamAFontConfig?.fontConfig?.fontSize?.toFloat() ?: 12f
        )

        setTypeFace(
            holder.getView(R.id.tvTeamBName),
            teamBFontConfig?.fontConfig?.fontFamily ?: "secondary_medium_500",
            teamBFontConfig?.fontConfig?.textColor ?: "#000000",
            teamBFontConfig?.fontConfig?.fontSize?.toFloat() ?: 12f
        )
        // A config without the over-type font comes with every field null; the label keeps its
        // own look then.
        if (!overTypeFontConfig?.fontFamily.isNullOrEmpty()) setTypeFace(
            holder.getView(R.id.tvMatchOverType),
            overTypeFontConfig?.fontFamily ?: "",
            overTypeFontConfig?.textColor ?: "",
            overTypeFontConfig?.fontSize?.toFloat() ?: 0f
        )
        // Date and time read one shared font config, so a configured family, colour and size apply
        // to both; only the fallbacks differ, semibold 18 for the date and medium 16 for the time.
        setTypeFace(
            holder.getView(R.id.tvMatchDate),
            matchDateTimeConfig?.fontConfig?.fontFamily
                ?: "secondary_semibold_600",
            matchDateTimeConfig?.fontConfig?.textColor ?: "#000000",
            matchDateTimeConfig?.fontConfig?.fontSize?.toFloat() ?: 18f
        )
        setTypeFace(
            holder.getView(R.id.tvMatchTime),
            matchDateTimeConfig?.fontConfig?.fontFamily ?: "secondary_medium_500",
            matchDateTimeConfig?.fontConfig?.textColor ?: "#000000",
            matchDateTimeConfig?.fontConfig?.fontSize?.toFloat() ?: 16f
        )
        // Only isDark equal to 1 picks the white logo; 0, any other value or a null config shows
        // the regular one.
        if (templateConfigModel?.isDark == 1) {
            holder.getView<AppCompatImageView>(R.id.ivNorviRex)
                .setImageResource(R.drawable.design_by_norvirex_logo_white)
        } else {
            holder.getView<AppCompatImageView>(R.id.ivNorviRex)
                .setImageResource(R.drawable.design_by_norvirex_logo)
        }

        // Taps on the share icon reach the adapter's item-child click listener rather than being
        // handled here.
        holder.addOnClickListener(R.id.ivShare)
    }

    /**
     * Builds a new rectangle drawable on each call, so no two views share one instance.
     */
    fun setCustomBackgroundDrawable(
        view: View,
        bgColor: String,
        cornerRadius: Float,
        borderColor: String? = null,
        borderWidth: Int = 0
    ) {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE // Set the shape
        // An empty colour gives a transparent fill; any other string goes to Color.parseColor,
        // which throws IllegalArgumentException on a value it cannot read, and nothing here
        // catches it.
        if (bgColor.isEmpty()) {
            drawable.setColor(Color.TRANSPARENT)
        } else {
            drawable.setColor(Color.parseColor(bgColor))
        }
        // Corner radius and stroke width are in pixels, not dp, as GradientDrawable takes them.
        drawable.cornerRadius = cornerRadius // Set the corner radius

        // Check if border color and width are provided
        if (!borderColor.isNullOrEmpty() && borderWidth > 0) {
            drawable.setStroke(borderWidth, Color.parseColor(borderColor))
        }

        // Set the drawable as the background of the view
        view.background = drawable
    }

    /**
     * Sets font, then size in scaled pixels, then colour.
     */
    fun setTypeFace(view: AppCompatTextView, font: String, color: String, fontSize: Float) {
        view.typeface = ResourcesCompat.getFont(
            view.context,
            getFontResIdByName(view.context, font)
        )
        view.textSize = fontSize

        // A colour that fails to parse is only logged, so the view keeps its earlier colour, which
        // in a recycled row can be the previous banner's.
        try {
            view.setTextColor(Color.parseColor(color))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
