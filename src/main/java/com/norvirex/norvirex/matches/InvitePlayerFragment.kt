/*
 * Gives two ways to bring a player into a team: share a text invite link or open a code scanner.
 * The team comes from the host activity's intent under "team_name". The link holds the encrypted
 * team id and a timestamp, and it is handed to a share bottom sheet as plain text. A scan result
 * that carries a player is forwarded unchanged as the host activity's result, and the host is
 * finished.
 */
package com.norvirex.norvirex.matches

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.FragmentInvitePlayerBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.user.BarcodeScannerActivityKt
import com.orhanobut.logger.Logger
import java.util.Calendar
import java.util.TimeZone

class InvitePlayerFragment : Fragment() {
    private var binding: FragmentInvitePlayerBinding? = null
    private val REQ_ADD_PLAYER_SCAN_CODE = 0x05// 5
    /**
     * Read in onViewCreated and read again when the scan button is pressed, if the intent carries
     * the extra.
     */
    var team: Team? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, a cancelled scan, or a result without a "Selected Player"
        // parcelable is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_ADD_PLAYER_SCAN_CODE) {

            if (data != null && data.hasExtra("Selected Player") && data.extras!!.getParcelable<Player>("Selected Player") != null) {
                // The scanner's own intent is reused as the host's result, with a flag added so
                // the receiver can tell where it came from.
                data.putExtra("from_search", true)
                requireActivity().setResult(Activity.RESULT_OK, data)
                requireActivity().finish()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInvitePlayerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        team = if (activity != null && activity?.intent != null)
            activity?.intent!!.getParcelableExtra<Team>("team_name")
        else null

        binding?.btnInviteViaLink?.setOnClickListener {
            // Stays empty if encryption fails, which leaves an empty id segment in the link.
            var encryptStr = ""
            try {
                encryptStr = AESUtils.encrypt(team?.pk_teamID.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // getTime returns epoch milliseconds, so the same value results whatever time zone the
            // Calendar uses.
            val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
            val time = cal.time.time

            Logger.d("encypt str $encryptStr")
            Logger.d("timeStamp str $time")

            // The invite text is formatted from the team name and a link made of a fixed invite
            // path, the encrypted id and the timestamp, joined by slashes.
            val text1 = getString(
                R.string.invite_in_team_msg, team?.name,
                "https://norvirex.com/invite-team/" + encryptStr + "/" + time
            )

            // No bitmap is passed, so the sheet shares only the text supplied in the arguments
            // below.
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null as android.graphics.Bitmap?)
            val myURLBottomSheetFragment2 = Bundle()
            myURLBottomSheetFragment2.putString("extra_share_type", "text/plain")
            myURLBottomSheetFragment2.putString("dialog_title", "Share via")
            myURLBottomSheetFragment2.putString("extra_share_text", text1)
            myURLBottomSheetFragment2.putBoolean("extra_is_share", true)
            myURLBottomSheetFragment2.putString("extra_share_content_type", "Team Invitation")
            myURLBottomSheetFragment2.putString("extra_share_content_name", team?.name)
            // These keys describe a text/plain share with a dialog title and content labels for
            // the team invitation.
            shareBottomSheetFragment.arguments = myURLBottomSheetFragment2
            // The new fragment is not added yet, so its tag is null and the sheet is shown without
            // a tag.
            shareBottomSheetFragment.show(requireActivity().supportFragmentManager, shareBottomSheetFragment.tag)
        }

        binding?.btnScanCode?.setOnClickListener {
            val scanIntent = Intent(activity, BarcodeScannerActivityKt::class.java)
            scanIntent.putExtra("barcodeScanType", "addPlayer")
            // Updates the team only when the extra exists; otherwise the earlier value stays.
            if (requireActivity().intent != null && requireActivity().intent.hasExtra("team_name")) {
                team = requireActivity().intent.getParcelableExtra("team_name")
                scanIntent.putExtra("team_name", team)
            }
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult with the matching request code.
            startActivityForResult(scanIntent, REQ_ADD_PLAYER_SCAN_CODE)
            requireActivity().overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
        }

        // Labels are set through the locale helper after the listeners are attached.
        binding?.tvTitle?.text = Utils.getLocaleString(activity, R.string.invite_player_title)
        binding?.tvMsg?.text = Utils.getLocaleString(activity, R.string.invite_player_via_link_desc)
        binding?.btnInviteViaLink?.text = Utils.getLocaleString(activity, R.string.btn_invite_player)
        binding?.tvTitleScanCode?.text = Utils.getLocaleString(activity, R.string.scan_code_title)
        binding?.tvMsgScanCode?.text = Utils.getLocaleString(activity, R.string.scan_code_desc)
        binding?.btnScanCode?.text = Utils.getLocaleString(activity, R.string.scan_a_code)
    }
}
