/*
 * Loads a tournament's hero players from the API into a RecyclerView. From each row the user can
 * open the player's mini profile, share a rendered image of the hero card, or send that image to
 * the player as a chat message. The host calls setTournamentHeroesData, which stores the
 * tournament id, organiser flag and title and then starts the first fetch, so it must come after
 * onCreateView has created the binding. Sharing and messaging both capture the row's rlMain view
 * through shareBitmap, which adds a title strip and then passes the result to getLogoBitmap. The
 * chat path uploads that image, builds the message with getRequest and sends it through
 * sendMultipleMessages, which opens ChatActivity on success.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.InAppRedirectionType
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.reduceBitmapSize
import com.norvirex.android.util.saveBitmapToFile
import com.norvirex.android.util.showToastError
import com.norvirex.android.util.openShareSheet
import com.norvirex.android.util.openMiniProfile
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.databinding.FragmentHeroesBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.ShareIntentData
import com.norvirex.norvirex.player.MiniProfileSources
import com.norvirex.norvirex.player.getPlayerIds
import com.google.android.datatransport.runtime.scheduling.constants.JsonKeys
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import okhttp3.MultipartBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class  TournamentHeroesFragmentV1:Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Assigned in onCreateView; as a lateinit property, any access before that throws, including
     * the one in getTournamentHeroes.
     */
    lateinit var binding: FragmentHeroesBinding
    /**
     * Created in bindWidgetEventHandler and null before it; other classes can read it but only
     * this class assigns it.
     */
    var heroesAdapter: TournamentHeroesAdapter? = null
        private set
    /**
     * Stays 0 until setTournamentHeroesData runs. It feeds the heroes request, the share and
     * redirection ids, the change-heroes extra and the analytics event.
     */
    private var tournamentId = 0
    /**
     * Copied onto the adapter after every successful fetch.
     */
    var isHundredBallTournament = false
        private set
    /**
     * False while a heroes request is in flight and set back to true once any response, success or
     * error, arrives. getTournamentHeroes shows the full-screen progress only while it is false,
     * so later reloads run without that overlay.
     */
    private var loadMore = false
    /**
     * True from the start of a heroes request until its callback finishes, so onLoadMoreRequested
     * cannot start a second request at the same time.
     */
    private var loadingData = false
    /**
     * Last successful heroes response; its page info decides whether onLoadMoreRequested fetches
     * another page.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Request code for the change-heroes screen, matched again in onActivityResult.
     */
    private val RQ_CHANGE_HEROES = 5
    /**
     * Only organisers are offered the set-heroes button in the empty state.
     */
    private var isOrganiser = false
    var shareText = ""
    var matchBetween: String? = ""
    /**
     * Passed to the adapter when it is created. Every successful response clears it and then
     * refills it.
     */
    val playerList = ArrayList<Player>()
    /**
     * Set on a share tap, and set again by shareBitmap when the host is TournamentMatchesActivity.
     * In both places spaces are turned into hyphens.
     */
    var linkText: String? = ""
    /**
     * Drawn as the caption strip in shareBitmap; a null value draws an empty caption.
     */
    private var titleText: String? = ""
    /**
     * Shown by uploadChatMedia and hidden on every exit of the upload callback and in the
     * sendMultipleMessages callback.
     */
    var progressDialog: Dialog? = null
        private set

    /**
     * Called from onCreateView, after the binding exists. It sets up a vertical list over
     * playerList and routes row taps and child-view taps by view id.
     */
    private fun bindWidgetEventHandler() {
        val heroesLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvPlayerHeroes.layoutManager = heroesLayoutManager
        heroesAdapter = TournamentHeroesAdapter(R.layout.raw_heroes_new_match, playerList)
        binding.rvPlayerHeroes.adapter = heroesAdapter

        binding.rvPlayerHeroes.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>,
                                           view: View, position: Int) {
                // Passes the ids of all loaded heroes together with the tapped player's id.
                requireActivity().openMiniProfile(
                    MiniProfileSources.TEAM_PLAYER_LIST.source,
                    heroesAdapter?.data?.getPlayerIds { it.pkPlayerId },
                    heroesAdapter?.data?.get(position)?.pkPlayerId
                )
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                // Looked up by adapter position and null-safe, so every branch below has to handle
                // a null player.
                val playerData = heroesAdapter?.data?.get(position)
                if (view.id == R.id.layShare) {
                    shareText = playerData?.shareText.toString()
                    // For example, teams "A" and "B" give "match between A and B"; a null team
                    // name appears as "null".
                    matchBetween = "match between " + playerData?.teamName + " and " + playerData?.oppositeTeamName
                    // The cast throws if the host activity is not TournamentMatchesActivity. The
                    // host's title is part of the link, and the next line turns its spaces into
                    // hyphens.
                    linkText = "https://sports-app.example/scorecard/" + tournamentId + "/individual/" + (activity as TournamentMatchesActivity).title + "#heroes"
                    linkText = linkText!!.replace(" ", "-")
                    // Named arguments are evaluated in source order, so shareBitmap runs, and may
                    // overwrite linkText, before url reads linkText. The url passed on is
                    // therefore whatever shareBitmap last stored.
                    val shareData = ShareIntentData(
                        bitmap = shareBitmap(rlMain = binding.rvPlayerHeroes.layoutManager?.findViewByPosition(position)?.findViewById<View>(R.id.rlMain)),
                        shareSource = ShareSheetSource.HEROES_OF_TOURNAMENT,
                        mimeType = "image/*",
                        title = shareText,
                        contentType = "heroes_of_tournament",
                        contentName = "heroes_of_tournament",
                        redirectionType = InAppRedirectionType.SPECIFIC_TOURNAMENT_HEROES.type,
                        redirectionId = tournamentId.toString(),
                        url = linkText,
                    )

                    requireActivity().openShareSheet(
                        shareData,
                        InAppRedirectionType.SPECIFIC_TOURNAMENT_HEROES.type
                    )
                } else if (view.id == R.id.ivPlayer) {
                    requireActivity().openMiniProfile(
                        MiniProfileSources.TEAM_PLAYER_LIST.source,
                        heroesAdapter?.data?.getPlayerIds { it.pkPlayerId },
                        heroesAdapter?.data?.get(position)?.pkPlayerId
                    )
                } else if (view.id == R.id.layEndorseRaw) {
                    // The endorse button captures the same card image and sends it to this player
                    // through the chat upload path.
                    uploadChatMedia(
                        bitmap = shareBitmap(binding.rvPlayerHeroes.layoutManager?.findViewByPosition(position)
                        ?.findViewById<View>(R.id.rlMain)),playerData)
                }
            }
        })
    }

    /**
     * Shows the blank-state view with msg when visibilty is true, and hides it otherwise.
     */
    private fun emptyViewVisibility(visibilty: Boolean, msg: String) {
        if (visibilty) {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.root.setBackgroundResource(R.color.white)
            binding.viewEmpty.tvTitle.text = msg
            binding.viewEmpty.ivImage.setImageResource(R.drawable.heroes_blank_state)
            binding.viewEmpty.tvDetail.visibility = View.GONE
            // The set-heroes button appears only for organisers whose host is
            // TournamentMatchesActivity with an adapter count above 5. Its result comes back to
            // onActivityResult, which reloads the list.
            if (isOrganiser && activity is TournamentMatchesActivity && (activity as TournamentMatchesActivity).adapter.count > 5) {
                binding.viewEmpty.btnAction.visibility = View.VISIBLE
                binding.viewEmpty.btnAction.text =
                    Utils.getLocaleString(activity, R.string.set_tournament_heroes)
                binding.viewEmpty.btnAction.setOnClickListener {
                    val intent = Intent(activity, TournamentHeroesChangeActivityKt::class.java)
                    intent.putExtra("tournament_id", tournamentId)
                    startActivityForResult(intent, RQ_CHANGE_HEROES)
                }
            }
        } else {
            binding.viewEmpty.root.visibility = View.GONE
        }
    }

    // Puts the app logo above the given bitmap and the website link below it.
    fun getLogoBitmap(bitmapOrignal: Bitmap): Bitmap? {

        var bitmapMain: Bitmap? = null
        try {
            val mytypeface = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)
            var bmOriginal: Bitmap? = null
            bmOriginal =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            // An 80 px tall strip as wide as the input. The website text is centred on it with its
            // baseline at y = 50.
            val bitmapText = Bitmap.createBitmap(
                bitmapOrignal.width, 80,
                Bitmap.Config.ARGB_8888
            )
            val canvasText = Canvas(bitmapText)
            val paint = Paint()

            paint.color = ContextCompat.getColor(requireActivity(), R.color.grayscale40)

            paint.textAlign = Paint.Align.CENTER
            paint.typeface = mytypeface
            // Text size is 14 dp converted to pixels, so the text scales with screen density while
            // the strip height stays fixed in pixels.
            paint.textSize = Utils.convertDp2Pixels(requireActivity(), 14).toFloat()

            canvasText.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))

            canvasText.drawText(
                getString(R.string.website_link),
                (canvasText.width / 2).toFloat(),
                50f,
                paint
            )

            // The canvas is as wide as the input and as tall as the input, the logo and the 80 px
            // strip added together.
            bitmapMain = Bitmap.createBitmap(
                bitmapOrignal.width, bitmapOrignal
                    .height + bmOriginal.height + bitmapText.height, Bitmap.Config.ARGB_8888
            )

            val comboImage = Canvas(bitmapMain)
            comboImage.drawColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )

            // The logo is centred horizontally with its top at y = 30. For example, a 1080 px wide
            // input and a 300 px wide logo give x = 540 − 150 = 390.
            comboImage.drawBitmap(bmOriginal as Bitmap, (bitmapOrignal.width / 2 - (bmOriginal.width / 2)).toFloat(), 30f, null)

            // The input sits 50 px below the logo's height; the text strip follows 10 px below the
            // logo and input heights combined.
            comboImage.drawBitmap(
                bitmapOrignal,
                0f,
                (bmOriginal.height + 50).toFloat(),
                null
            )
            comboImage.drawBitmap(
                bitmapText,
                0f,
                (bmOriginal.height + bitmapOrignal
                    .height + 10).toFloat(),
                null
            )
        } catch (e: Exception) {
            // Any drawing failure gives null instead of a partial image, and shareBitmap returns
            // that null to its caller.
            e.printStackTrace()
            return null
        }
        return bitmapMain
    }

    /**
     * Builds the body for sendMultipleMessages: an object whose JsonKeys.ARRAY_KEY entry is an
     * array with one message. That message carries conversation and sender fields and a data
     * object holding the media URL, the image size, the congratulation text and a redirection to
     * this tournament's heroes.
     */
    fun getRequest(myBitmap: Bitmap?, playerData: Player?, mediaUrl: String?): JsonObject {
        val request = JsonObject()
        val array = JsonArray()
        var height = 0
        var width = 0
        // Width and height stay 0 when there is no bitmap. uploadChatMedia passes the capture it
        // made before reducing it, so these are the unreduced dimensions.
        if (myBitmap != null) {
            try {
                height = myBitmap.height
                try {
                    width = myBitmap.width
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val jsonArgs = JsonObject()
        // The conversation id falls back to player id 0 when no player is given, whereas to_id
        // below is added straight from the nullable id.
        var playerId = 0
        if (playerData != null) {
            playerId = playerData.pkPlayerId
        }
        val conversationId = Utils.getConversationId(
            playerId.toLong(),
            NorviRex.getApp().currentUser.userId
        )
        jsonArgs.addProperty("conversation_id", conversationId)
        jsonArgs.addProperty("deviceId", Utils.udid(requireActivity()))
        jsonArgs.addProperty("from_id", NorviRex.getApp().currentUser.userId)
        jsonArgs.addProperty("ipAddress", Utils.getMyIpAddress(true))
        jsonArgs.addProperty("text", "")
        jsonArgs.addProperty("to_id", playerData?.pkPlayerId)
        // The topic is the app's chat-conversation prefix followed by the conversation id.
        jsonArgs.addProperty(
            "topic",
            NorviRex.getApp().topicChatConversation + conversationId
        )
        val message = JsonObject()
        message.addProperty("media", mediaUrl)
        message.addProperty("width", width)
        message.addProperty("height", height)
        message.addProperty("text", getString(R.string.congratulate_hero_share_text))
        message.addProperty(
            "redirection_type",
            InAppRedirectionType.SPECIFIC_TOURNAMENT_HEROES.type
        )
        message.addProperty(
            "redirection_id",
            tournamentId.toString(),
        )
        message.addProperty(
            "redirection_url",
            "",
        )

        jsonArgs.add("data", message)
        array.add(jsonArgs)
        request.add(JsonKeys.ARRAY_KEY, array)
        return request
    }

    /**
     * A null page and timestamp request the first page. isPagination is used only in a log line.
     */
    fun getTournamentHeroes(page: Long?, timestamp: Long?, isPagination: Boolean) {
        if (!loadMore) {
            binding.relProgress.visibility = View.VISIBLE
        }
        loadMore = false
        loadingData = true

        // Hides any earlier empty or error state before the request goes out.
        emptyViewVisibility(false,"")
        ApiCallManager.enqueue(
            "get_matches",
            NorviRex.apiClient.getTournamentHeroes(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                tournamentId,
                page,
                timestamp
            ),
            object: CallbackAdapter(){
                override fun onApiResponse(errorResp: ErrorResponse?, response: BaseResponse?) {
                    // Ignores the response if the fragment is no longer attached, before binding
                    // or resources are touched.
                    if(activity==null||!isAdded)
                        return
                    binding.relProgress.visibility = View.GONE
                    // On error the message is shown in the empty view, and loadMore is re-enabled
                    // so a later load-more can try again.
                    if (errorResp != null) {
                        loadMore = true
                        loadingData = false
                        Logger.d("getLiveMatches err $errorResp")
                        emptyViewVisibility(true, errorResp.message)

                        return
                    }

                    baseResponse = response
                    val list: ArrayList<Player> = arrayListOf()
                    val jsonArray = response?.data as JsonArray
                    try {
                        emptyViewVisibility(false,"")
                            // Converts the Gson array to org.json so each entry can be read as a
                            // JSONObject for the Player constructor.
                            val jArray = JSONArray(jsonArray.toString())
                            Logger.d("getLiveMatches $isPagination >$jsonArray")

                            // The list is cleared before new rows are added, so each response, a
                            // next page included, replaces the list instead of adding to it.
                            playerList.clear()
                            for (i in 0 until jArray.length()) {

                                val playerInfo = jArray.getJSONObject(i)
                                // is_match_heroes defaults to false when the key is missing.
                                list.add(Player(playerInfo, playerInfo.optString("name"), playerInfo.optBoolean("is_match_heroes", false)))
                                heroesAdapter?.notifyDataSetChanged()
                            }
                            playerList.addAll(list)
                            if(heroesAdapter!=null){
                                heroesAdapter?.isHundredBallTournament = isHundredBallTournament
                            }

                            Logger.d("activity not null")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // Runs after parsing even if a JSONException cut it short, so load-more is
                    // re-enabled and an empty list shows the no-heroes message.
                    loadMore = true
                    if (playerList.size == 0) {
                        emptyViewVisibility(true, getString(R.string.error_no_tournament_heroes_geneated))
                    }
                    loadingData = false
                }

            }
        )

    }

    /**
     * When the change-heroes screen returns RESULT_OK, the first page is fetched again so the
     * edits show.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == RQ_CHANGE_HEROES) {
            getTournamentHeroes(null, null, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentHeroesBinding.inflate(inflater, container, false)
        // ButterKnife is bound to the inflated root in addition to the view binding.
        ButterKnife.bind(this, binding.root)

        // Starts with the blank state hidden. No data is fetched here; the first load waits for
        // setTournamentHeroesData.
        emptyViewVisibility(false, "")
        bindWidgetEventHandler()
        return binding.root
    }

    override fun onLoadMoreRequested() {
        // A further page is fetched only when no request is running, a response has already
        // arrived, and the last response reports a next page. Its nextPage and datetime become the
        // page and timestamp.
        if (!loadingData && loadMore && baseResponse?.hasPage() == true && baseResponse?.page?.hasNextPage() == true) {
            getTournamentHeroes(
                baseResponse?.page!!.nextPage,
                baseResponse?.page!!.datetime,
                isPagination = false
            )
            return
        }

        // With nothing left to fetch, it only logs after 1.5 s; Handler() posts to the current
        // thread's looper.
        Handler().postDelayed( {
            if (loadMore) {
                Logger.d("END LOAD MORE")
            }
        }, 1500)

    }

    /**
     * Sends the request built by getRequest. On success it shows the server message, opens
     * ChatActivity for playerId and logs a tournament_hero_dm analytics event.
     */
    fun sendMultipleMessages(request: JsonObject?, playerId: Int) {
        Logger.d("sendMultipleMessages request $request")
        ApiCallManager.enqueue(
            "add_player_to_team",
            NorviRex.apiClient.sendMultipleMessages(
                Utils.udid(requireActivity()), NorviRex.getApp().accessToken, request
            ),

            object : CallbackAdapter(){
                override fun onApiResponse(errorResp: ErrorResponse?, response: BaseResponse?) {
                    // The progress dialog is hidden before the attached check, so it closes even
                    // when the fragment is gone.
                    Utils.hideProgress(progressDialog)
                    if (activity == null || !isAdded)
                        return
                    if (errorResp != null) {
                        Logger.d("sendMultipleMessages err $errorResp")
                        requireActivity().showToastError(errorResp.message)
                        return
                    }
                    try {
                        val jsonObject: JSONObject? = response?.jsonObject
                        Logger.d("sendMultipleMessages response $jsonObject")
                        Utils.showToast(
                            requireActivity(), jsonObject?.optString("message"),
                            2, false
                        )
                        val intent = Intent(requireActivity(), ChatActivity::class.java)
                        intent.putExtra("playerId", playerId)
                        intent.putExtra("isFromSource","tournament_heroes_list")
                        Utils.activityChangeAnimationSlide(requireActivity(), true)
                        startActivity(intent)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // A JSONException returns here, so the analytics event is logged only
                        // after the chat screen has been started.
                        return
                    }
                    try {
                        // Analytics failures are caught, so they cannot affect the chat navigation
                        // that has already happened.
                        FirebaseHelper.getInstance(requireContext()).logEvent("tournament_hero_dm","tournament_id",tournamentId.toString(), "user_id",NorviRex.getApp().currentUser.userId.toString(),"hero_id",playerId.toString())
                    }
                    catch (e:Exception){
                        e.printStackTrace()
                    }

                }

            }
        )

    }

    /**
     * Stores the tournament's details and starts loading its first page at once, so the view must
     * already exist; flag is not read.
     */
    fun setTournamentHeroesData(
        tournamentId: Int,
        flag: Boolean,
        title: String,
        isOrganiser: Boolean,
        isHundredBallTournament: Boolean
    ) {
        this.tournamentId = tournamentId
        this.isOrganiser = isOrganiser
        this.isHundredBallTournament = isHundredBallTournament
        titleText = title
        getTournamentHeroes(null, null, false)
    }

    /**
     * Returns null for a null view. Otherwise it draws the view into a bitmap, puts it on a larger
     * background with a caption strip above it, and hands that to getLogoBitmap.
     */
    fun shareBitmap(rlMain: View?): Bitmap? {
        var bitmap: Bitmap? = null
        if (rlMain == null) {
            return bitmap
        }
        try {
            bitmap = Bitmap.createBitmap(
                rlMain.getWidth(),
                rlMain.getHeight(), Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap!!)
            rlMain.draw(canvas)

            val tempBitmap = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val tempCanvas = Canvas(tempBitmap)


            tempCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
            tempCanvas.drawBitmap(bitmap, 0f, 0f, null)
            // The caption strip is 30 dp tall and as wide as the card, with titleText centred on a
            // 20 dp baseline.
            val bitmapTitle =
                Bitmap.createBitmap(bitmap.width,Utils.convertDp2Pixels(activity,30), Bitmap.Config.ARGB_8888)
            val canvasTitle = Canvas(bitmapTitle)

            val mytypeface =
                ResourcesCompat.getFont(requireActivity(), R.font.secondary_italic_400)
            val paint = Paint()
            paint.color = ContextCompat.getColor(requireActivity(), R.color.white)
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = mytypeface
            paint.textSize = Utils.convertDp2Pixels(requireActivity(), 12).toFloat()
            canvasTitle.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
            canvasTitle.drawText(
                titleText ?: "", (canvasTitle.width/ 2).toFloat(),
                Utils.convertDp2Pixels(activity, 20).toFloat(), paint
            )
            // The frame adds 120 px of width and the caption height plus 90 px of height. For
            // example, a 900×400 card with a 90 px caption gives 1020×580, with the card at (60,
            // 110).
            val bitmapMain = Bitmap.createBitmap(
                bitmap.width + 120,
                bitmap.height  + bitmapTitle.height + 90,
                Bitmap.Config.ARGB_8888
            )
            val comboImage = Canvas(bitmapMain)
            comboImage.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
            comboImage.drawBitmap(bitmap, 60f, (bitmapTitle.height + 20).toFloat(), null)

            // The strip is exactly as wide as the card, so this x works out to 50, close to the
            // card's 60 px inset.
            comboImage.drawBitmap(bitmapTitle, (bitmap.width/2-bitmapTitle.width/2+50).toFloat(), 10f, null)
            val bitmapLogo = getLogoBitmap(bitmapMain)
             // Stores the tournament link with spaces turned into hyphens; the share click's
             // ShareIntentData reads it after this runs.
             if(activity!=null&&activity is TournamentMatchesActivity) {
                 linkText = "https://sports-app.example/tournament/" + tournamentId + "/" + (activity as TournamentMatchesActivity).title+"#heroes"
                 linkText = linkText!!.replace(" ", "-")
             }

            return bitmapLogo
        } catch (e: Exception) {
            // Any failure yields null, and the share or chat path then carries no image.
            e.printStackTrace()
        }
        return null
    }


    // Uploads the image first when there is one, then sends the chat message with the returned media URL.
    fun uploadChatMedia(bitmap: Bitmap?, playerData: Player?){
        // Starts null, so only body1 decides which branch below runs.
        var mediaUrl :String? = null
        this.progressDialog = Utils.showProgress(requireActivity(), true)
        // The capture is reduced, saved to a file and wrapped as a multipart part. If any of these
        // steps gives null, body1 is null and the message is sent without media.
        val bitmap1= bitmap?.reduceBitmapSize(1024 * 1024);
        val file1 = bitmap1?.saveBitmapToFile(requireActivity())
        val body1: MultipartBody.Part? = file1?.let {
            ProgressRequestBody.createMultipartBodyPart(it, null)
        }
        if (mediaUrl.isNullOrEmpty()&&body1!=null) {
            ApiCallManager.enqueue(
                "uploadMediaForPlayerChat",
                NorviRex.apiClient.uploadMediaForPlayerChat(
                    Utils.udid(requireActivity()),
                    NorviRex.getApp().accessToken,body1
                ),
                object : CallbackAdapter(){
                    override fun onApiResponse(errorResp: ErrorResponse?, response: BaseResponse?) {
                        if (activity == null || !isAdded) {
                            Utils.hideProgress(progressDialog)
                            return
                        }
                        if (errorResp != null) {
                            Utils.hideProgress(progressDialog)
                            Logger.d("uploadMediaForPlayerChat err $errorResp")
                            Utils.showToast(
                                requireActivity(),
                                errorResp.message, 1, false
                            )
                            return
                        }
                        Logger.d("uploadMediaForPlayerChat  $response")
                        val jsonObject = response?.jsonObject
                        // A missing media field becomes an empty string, which counts as a failed
                        // upload below.
                        mediaUrl = jsonObject?.optString("media")

                        if (mediaUrl.isNullOrEmpty()) {
                            Utils.hideProgress(progressDialog)
                            Utils.showToast(
                                requireActivity(),
                                "" + getString(R.string.something_wrong), 1, false
                            )
                            return

                        }
                        // The original bitmap, not the reduced one, supplies the width and height
                        // sent in the message.
                        val jsonObj = getRequest(bitmap, playerData, mediaUrl)
                        sendMultipleMessages(jsonObj, playerData?.pkPlayerId?:0)
                    }

                }
            )
        } else {
            // With no image to upload, the message is built with a null media URL and zero
            // dimensions.
            val jsonObject = getRequest(bitmap, playerData, mediaUrl)
            sendMultipleMessages(jsonObject, playerData?.pkPlayerId?:0)
        }
    }
}
