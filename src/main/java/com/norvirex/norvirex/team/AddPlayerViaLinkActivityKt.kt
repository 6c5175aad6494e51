/*
 * Builds a team invitation link from the team passed in the intent and offers ways to share it.
 * onCreate inflates the view binding, then initData reads the team, encrypts its ID and writes the
 * link into tvLink, and then bindWidgetEventHandler attaches the listeners. Each share action
 * reads the link back from tvLink's text rather than building it again, so the text view holds the
 * one copy of the link. The link can be shared through WhatsApp, a share bottom sheet or the
 * clipboard.
 */
package com.norvirex.norvirex.team

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.ActivityAddPlayerViaLinkBinding
import com.norvirex.norvirex.model.Team
import java.util.Calendar
import java.util.TimeZone

class AddPlayerViaLinkActivityKt : MultiLingualBaseActivity() {

    /**
     * Filled from the intent extra in initData and read only through safe calls, so a missing
     * extra leaves it null without a crash.
     */
    var team: Team? = null
    lateinit var binding: ActivityAddPlayerViaLinkBinding

    private fun bindWidgetEventHandler() {
        binding.lnrShareWhatsApp.setOnClickListener {
            // Both share paths format the same message from the team name and the link text shown
            // at the moment of the click.
            val inviteMsg = getString(R.string.invite_in_team_msg, team?.name, binding.tvLink.text)
            Utils.startShareOnWhatsApp(this, null, inviteMsg)
        }

        binding.btnMoreOption.setOnClickListener {
            val inviteMsg = getString(R.string.invite_in_team_msg, team?.name, binding.tvLink.text)
            // The sheet gets no image; everything else it needs travels as bundle arguments set
            // before show is called.
            val shareSheet = ShareBottomSheetFragment.newInstance(null as Bitmap?)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "text/plain")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", inviteMsg)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString(
                "extra_share_content_type",
                "Team Invitation"
            )
            bundle.putString("extra_share_content_name", team?.name)
            shareSheet.arguments = bundle
            shareSheet.show(supportFragmentManager, shareSheet.tag)
        }

        binding.imgCopy.setOnClickListener {
            try {
                // The whole copy runs inside try, so any exception, a null clipboard service
                // included, ends silently without the success bar.
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?

                val clip = ClipData.newPlainText("Copied", binding.tvLink.text.toString())
                clipboard!!.setPrimaryClip(clip)
                showBottomSuccessBar(this, "", "Copied")
            } catch (ex: Exception) {
            }
        }

    }

    private fun initData() {
        // Must run before the link is built, because the team ID comes from this object.
        team = intent.getParcelableExtra("team_name")

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = getString(R.string.add_via_team_link)

        var teamId = ""
        try {
            // An encryption failure is only logged, and the link is still built from whatever
            // teamId holds.
            teamId = AESUtils.encrypt(team?.pk_teamID.toString())

        } catch (e: Exception) {
            e.printStackTrace()
        }
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        val currentLocalTime = calendar.time

        // Epoch milliseconds are appended as the last path segment, so each creation of the screen
        // gives a different link for the same team.
        val timestamp = currentLocalTime.time
        var teamUrl = "https://sportsapp.example/invite-team/" + teamId + "/" + timestamp
        binding.tvLink.text = teamUrl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddPlayerViaLinkBinding.inflate(layoutInflater)

        setContentView(
                binding.root
        )
        initData()
        // The listeners read tvLink only when clicked, so they always share the link that initData
        // wrote.
        bindWidgetEventHandler()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        // The shared menu resource is reused, but its language item is hidden on this screen.
        menu.findItem(R.id.action_multilang).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up acts like back, and the call still falls through to super afterwards.
                onBackPressed()
            }
            R.id.action_multilang -> Utils.openMultiLanguagePopup(this)
        }

        return super.onOptionsItemSelected(item)
    }

}
