/*
 * Shows a squad banner dialog and lets the user share it as an image. newInstance writes the
 * players, team, template, tournament and share text straight into the fields of a new instance.
 * onViewCreated reads those fields to fill the names and to build a SquadBannerPlayerAdapter,
 * styled from the template's config. Share draws the banner layout to a bitmap and opens the share
 * sheet, which marks the dialog as shared. On dismiss, that flag goes to
 * SelectPlayerForSquadBannerFragment, but only when that fragment is the one in
 * fragment_container.
 */
package com.norvirex.norvirex.matches

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.InAppRedirectionType
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.openShareSheet
import com.norvirex.android.util.toBitmap
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ShareIntentData
import com.norvirex.norvirex.model.SquadTemplateModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.model.scorecard.SquadBannerPlayerModel

/**
 * The squad banner: the team's name (and tournament's), the picked players drawn in the chosen
 * template's style; Share hands the drawn banner with the share text to the share sheet.
 */
class SquadBannerDialogFragmentKt : DialogFragment() {

    /**
     * This same list object is handed to the adapter in onViewCreated, so the adapter shows
     * whatever it holds at that point.
     */
    private var players: ArrayList<SquadBannerPlayerModel> = ArrayList()
    private var team: Team? = null
    private var template: SquadTemplateModel? = null
    private var tournamentData: TournamentModel? = null
    /**
     * The text handed to the share sheet along with the bitmap; it stays empty unless newInstance
     * set it.
     */
    private var shareText: String = ""
    /**
     * Starts false and becomes true the first time Share is tapped; nothing sets it back, and
     * onDismiss reports it.
     */
    private var isShared = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the full-screen style is in place before the dialog window is built.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_squad_banner, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = template?.templateConfig
        view.findViewById<TextView>(R.id.tvTeamName).text = team?.name
        view.findViewById<TextView>(R.id.tvTournamentName).text = tournamentData?.name
        val adapter = SquadBannerPlayerAdapter(R.layout.raw_squad_banner_player, players)
        adapter.playerTextConfig = config?.playerFontConfig
        // A missing config or flag counts as 1, so images are circular unless the template sets
        // the flag to another value. For example, 0 gives square images and null gives circular
        // ones.
        adapter.isCircular = (config?.isPlayerImgCircular ?: 1) == 1
        view.findViewById<RecyclerView>(R.id.rvPlayers).adapter = adapter
        view.findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        // The banner view is drawn to a bitmap only when Share is tapped, so the image matches
        // what is on screen then.
        view.findViewById<View>(R.id.btnShare).setOnClickListener { share(view.findViewById(R.id.layBanner)) }
    }

    private fun share(banner: View) {
        // When team is null, Kotlin's toString on the null id passes the text "null" as the team
        // argument.
        val data = ShareIntentData(
            banner.toBitmap(), ShareSheetSource.SQUAD_BANNER, "image/*", getString(R.string.share_via), shareText, true,
            "squad_banner", "squad_banner", InAppRedirectionType.SPECIFIC_TEAM_BANNER.type, team?.pk_teamID.toString(), ""
        )
        requireActivity().openShareSheet(data)
        // Set as soon as the sheet is asked to open, whether or not the user then completes a
        // share.
        isShared = true
    }

    /**
     * The safe cast gives null when the container is empty or holds a different fragment, and then
     * nothing is reported.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragmentManager.findFragmentById(R.id.fragment_container) as? SelectPlayerForSquadBannerFragment)
            ?.onDialogDismiss(isShared)
    }

    companion object {
        fun newInstance(
            source: String,
            players: ArrayList<SquadBannerPlayerModel>,
            team: Team?,
            template: SquadTemplateModel?,
            tournamentData: TournamentModel?,
            templateList: ArrayList<out Parcelable>?,
            shareText: String,
            matchId: Int?
        ): SquadBannerDialogFragmentKt {
            // Values are written to fields rather than to a Bundle; onViewCreated reads them
            // later.
            val fragment = SquadBannerDialogFragmentKt()
            fragment.players = players
            fragment.team = team
            fragment.template = template
            fragment.tournamentData = tournamentData
            fragment.shareText = shareText
            return fragment
        }
    }
}
