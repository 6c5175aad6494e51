/*
 * Embeds the library's camera capture fragment as a child and handles each barcode it reports. On
 * view creation it reads the host activity's intent extras, hides layout parts this screen does
 * not use, and adds a single-auto capture fragment with itself as listener. A scanned value has
 * its domain normalised and is dispatched by substring. Profile, tournament, ground and match
 * links go to Utils handlers, while invite-team links open the news feed and log an analytics
 * event. Values containing "CameraId" return a camera id to the host's caller, and anything else
 * shows a "not found" bar.
 */
package com.norvirex.norvirex.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.norvirex.android.barcodescanner.BarcodeCaptureFragment
import com.norvirex.android.barcodescanner.MVBarcodeScanner
import com.norvirex.android.barcodescanner.camera.CameraSourcePreview
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMyMatchTeamSelectionBinding
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.android.gms.vision.barcode.Barcode
import com.orhanobut.logger.Logger

class BarcodeScannerFragment : Fragment(), BarcodeCaptureFragment.BarcodeScanningListener {

    /**
     * Nullable so it can be cleared in onDestroyView, which keeps the fragment from holding views
     * after they are destroyed.
     */
    private var binding: ActivityMyMatchTeamSelectionBinding? = null
    val mMode = MVBarcodeScanner.ScanningMode.SINGLE_AUTO
    private val mFormats = 0
    private var scanType = "globalScan"
    private var team: Team? = null
    private  var secondTeamId = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = ActivityMyMatchTeamSelectionBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Finishes the host activity with the slide transition; super still runs afterwards.
            Utils.finishActivitySlide(requireActivity())
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val barcodeScannerFragment = BarcodeCaptureFragment.instantiate(
            mMode, CameraSourcePreview.PreviewScaleType.FIT_CENTER,
            intArrayOf(mFormats)
        )

        if (requireActivity().intent.hasExtra("barcodeScanType")) {
            // The same extra handling as the host activity: an extra that is present but holds
            // null becomes "".
            scanType = requireActivity().intent.extras?.getString("barcodeScanType") ?: ""
        }
        if (requireActivity().intent != null && requireActivity().intent.hasExtra("team_name")) {
            team = requireActivity().intent.getParcelableExtra("team_name")
        }
        if (requireActivity().intent != null && requireActivity().intent.hasExtra("teamId")) {
            secondTeamId= requireActivity().intent.getIntExtra("teamId",0)
        }
        binding?.btnCreateTeam!!.visibility= View.GONE
        binding?.layoutNoInternet?.root?.visibility= View.GONE

        barcodeScannerFragment.setListener(this)
        val fm = childFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        // Uses the child fragment manager, so the capture fragment is nested inside this
        // fragment's own layout and follows its lifecycle.
        fragmentTransaction.add(R.id.fragment_container, barcodeScannerFragment).commit()
    }

    override fun onBarcodeScanningFailed(reason: String) {

    }

    override fun onBarcodeScanned(barcode: Barcode?) {
        Logger.e("Barcode  detected fragment! " + barcode!!.rawValue)
        // A null or empty raw value is ignored without any message.
        if (barcode.rawValue == null || Utils.isEmptyString(barcode.rawValue.toString())) {

        } else {
            // The branches are checked in order, and the first substring that matches wins.
            val url = barcode.rawValue.toString().replace("norvirex.in", "norvirex.com")
            if (url.contains("https://norvirex.com/player-profile/")) {
                Utils.playerBarcodeFound(activity as AppCompatActivity, url, scanType, team, false)

            } else if (url.contains("https://norvirex.com/team-profile/")) {
                Utils.teamBarcodeFound(activity as AppCompatActivity, url, scanType, secondTeamId, false)

            } else if (url.contains("https://norvirex.com/tournament/")) {
                Utils.tournamentBarcodeFound(activity as AppCompatActivity, url, scanType, false)

            } else if (url.contains("https://norvirex.com/ground-booking")) {
                Utils.bookAGroundBarcodeFound(activity as AppCompatActivity, url, scanType, false)

            } else if (url.contains("https://norvirex.com/match-resume/")) {
                Utils.resumeMatchScan(activity as AppCompatActivity, url, scanType, true)
            }
            else if (url.contains("https://norvirex.com/invite-team/")) {
                val intent = Intent(activity, NewsFeedActivity::class.java)
                // Uses the raw value rather than the rewritten url, so a ".in" link reaches
                // NewsFeedActivity unchanged.
                intent.data = Uri.parse(barcode.rawValue)
                intent.putExtra("extra_parent_position", 0)
                startActivity(intent)

                try {
                    // Navigation has already started, so an error while logging is only printed.
                    // The team id is sent as "null" when no team extra was given.
                    FirebaseHelper.getInstance(activity).logEvent("players_added_to_team",  "source",getString(R.string.qr_code),"count","1","teamId",team?.pk_teamID.toString(),"addedBy",NorviRex.getApp().currentUser.userId.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else if(url.contains("CameraId"))
            {
                Logger.e("WIFI$url")
                // Takes the second ";;" segment and then the text after its first ":". For
                // example, "X;;CameraId:abc" gives "CameraId:abc" and then "abc". If either
                // segment is missing, the result is null and the error bar is shown.
                val cameraId = url.split(";;").getOrNull(1)?.split(":")?.getOrNull(1)
                if (cameraId == null) {
                    activity?.let { showBottomErrorBar(it, getString(R.string.barcode_not_found)) }
                    return
                }
                Logger.e("cameraId->$cameraId")
                val i = Intent()
                i.putExtra("camera_id", cameraId)
                // Returns the id under "camera_id" as RESULT_OK to whoever started the host
                // activity, then closes it.
                activity?.setResult(Activity.RESULT_OK, i)
                activity?.finish()
            }
            else {
                activity?.let {
                    showBottomErrorBar(it, getString(R.string.barcode_not_found))
                }
            }
        }
    }


    override fun onBarcodesScanned(list: MutableList<Barcode>?) {
        // The multi-barcode callback only logs and dispatches nothing.
        Logger.e("BARCODE-SCANNER", "gots in scanner")
    }
}
