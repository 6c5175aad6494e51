/*
 * Lets the user attach a YouTube or Facebook streaming link to one match. onCreate reads the match
 * id from the launching intent, asks the server for that match's info to show both team names and
 * logos, and then wires the submit button and the link-type radio group. The field matchId is
 * shared state: initData sets it, the info request and the match id label read it, and the submit
 * payload sends it, so initData has to run before the other two. Both the back key and the toolbar
 * up arrow close the screen with RESULT_OK.
 */
package com.norvirex.norvirex.premium

import android.app.Dialog
import android.os.Bundle
import android.view.MenuItem
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomErrorBarWithAction
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityMatchStreamingVideoLinkWithMatchBinding
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException

class MapStreamingVideoLinkWithMatchActivityKt : BaseActivity() {
    lateinit var binding: ActivityMatchStreamingVideoLinkWithMatchBinding
    /**
     * Holds the progress dialog shown while match info loads; the submit request uses its own
     * local dialog instead.
     */
    internal var dialog: Dialog? = null
    /**
     * Stays -1 when the intent carries no "match_id" extra, and that -1 is then used by the info
     * request, the label and the submit payload.
     */
    private var matchId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityMatchStreamingVideoLinkWithMatchBinding.inflate(layoutInflater)
        val v = binding.root
        setContentView(v)
        title = getString(R.string.add_your_video_link)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Must come first, because getHowToUseTickerData and bindWidgetEventHandler both read
        // matchId.
        initData()
        getHowToUseTickerData()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        // For example, if matchId is 512, the label is the match_id_value string formatted with
        // "512".
        binding.tvMatchId.text = getString(R.string.match_id_value, matchId.toString())

        binding.btnAdd.setOnClickListener {
            // Utils.isValidUrl checks the text whichever radio button is checked, and only text
            // that passes sends the request.
            if (Utils.isValidUrl(binding.edtYoutubeLink.text.toString()))
                setMatchSocialMediaStreamingURL()
            else
                showBottomErrorBar("Enter valid youtube link")
        }

        // Changes only the icon and hint; the link type that is sent is read again from rbYoutube
        // when the user submits.
        binding.rgYoutubeFb.setOnCheckedChangeListener { radioGroup, checkedtId ->
            if (checkedtId == R.id.rbYoutube) {
                binding.edtYoutubeLink.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_youtube_red, 0, 0, 0)
                binding.edtYoutubeLink.setHint(R.string.youtube_hint_text)
            } else {
                binding.edtYoutubeLink.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_facebook_blue, 0, 0, 0)
                binding.edtYoutubeLink.setHint(R.string.facebook_hint_text)
            }
        }
    }

    /**
     * Fetches info for matchId and fills in both teams; the response must hold "team_a" and
     * "team_b" objects, each with "name" and "logo".
     */
    private fun getHowToUseTickerData() {
        val call = NorviRex.apiClient.getUpcomingMatchInfo(
            Utils.udid(this), NorviRex.getApp().accessToken, matchId
        )
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("get-power-pramote-data", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (error != null) {
                    Logger.d("err $error")
                    showBottomErrorBar(error.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d(baseResponse)
                baseResponse?.let {
                    val jsonObjMain = baseResponse.jsonObject
                    val jsonTeamA = jsonObjMain.optJSONObject("team_a")
                    val jsonTeamB = jsonObjMain.optJSONObject("team_b")
                    val team1Name = jsonTeamA.optString("name")
                    val team2Name = jsonTeamB.optString("name")
                    val team1Logo = jsonTeamA.optString("logo")
                    val team2Logo = jsonTeamB.optString("logo")

                    binding.tvTeamAName.text = team1Name
                    binding.tvTeamBName.text = team2Name
                    // Both logos load with the same arguments and differ only in URL and target
                    // view.
                    Utils.setImageFromUrl(
                        this@MapStreamingVideoLinkWithMatchActivityKt,
                        team1Logo,
                        binding.ivTeamALogo,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "s",
                        "team_logo/"
                    )

                    Utils.setImageFromUrl(
                        this@MapStreamingVideoLinkWithMatchActivityKt,
                        team2Logo,
                        binding.ivTeamBLogo,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "s",
                        "team_logo/"
                    )
                }
            }
        })
    }


    /**
     * Reads the "match_id" string extra, decrypts it with AESUtils and parses the result as an
     * Int; toInt throws NumberFormatException if the decrypted text is not a decimal integer.
     */
    private fun initData() {
        if (intent.hasExtra("match_id")) {
            val extras = intent.extras
            // The match id extra is passed encrypted
            val matchIdEnc = AESUtils.decrypt(extras?.getString("match_id"))
            matchId = matchIdEnc.toInt()
        }
    }

    /**
     * Sends a body such as {"match_id":512,"url_type":"youtube","url":"<entered text>"}, where
     * url_type is "facebook" when rbYoutube is not checked.
     */
    private fun setMatchSocialMediaStreamingURL() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("match_id", matchId)
        jsonObject.addProperty("url_type", if (binding.rbYoutube.isChecked) "youtube" else "facebook")
        jsonObject.addProperty("url", binding.edtYoutubeLink.text.toString())
        val call = NorviRex.apiClient.setMatchSocialMediaStreamingURL(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            jsonObject
        )
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("setMatchSocialMediaStreamingURL", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(dialog)

                // On a server error, shows the message with an OK action and returns, so no
                // success bar and no analytics event follow.
                if (error != null) {
                    showBottomErrorBarWithAction(error.message, getString(R.string.btn_ok))
                    Logger.d(" setMatchSocialMediaStreamingURLerr $error")
                    return
                }
                val jsonObject = baseResponse?.jsonObject

                Logger.d("setMatchSocialMediaStreamingURL$baseResponse")
                try {
                    showBottomSuccessBar(jsonObject?.optString("message").toString())
                    // The analytics call has its own try, so a failure there is only printed and
                    // the success bar already shown stays.
                    try {
                        FirebaseHelper.getInstance(this@MapStreamingVideoLinkWithMatchActivityKt)
                            .logEvent("map_stream_with_match_from_whatsapp_link")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                Utils.hideProgress(dialog)
            }
        })
    }


    /**
     * Returns RESULT_OK whether or not a link was saved.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Routes the toolbar up arrow through the same back handling.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
