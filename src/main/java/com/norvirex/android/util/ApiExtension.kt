/*
 * Wraps server calls made through ApiCallManager as extension functions on Context and
 * FragmentActivity, and each one parses the response's jsonObject into a model with Gson. The
 * config fetchers store the parsed model through PreferenceManager, the NorviRex app object or
 * PaywallConfigManager, then report to an optional OnCallBackResponse. The two paywall fetchers
 * skip the request entirely when ApiDataChangeManager reports no change. The share and unlock
 * functions turn the response into a bottom sheet shown on the activity's supportFragmentManager.
 * Direct messaging is a chain: sendDirectMessage uploads a shrunken bitmap and feeds the returned
 * media URL into getSendMessageRequest, then sendMultipleMessages sends that payload, dismisses
 * the shared progress dialog and opens ChatActivity.
 */
package com.norvirex.android.util

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import androidx.fragment.app.FragmentActivity

import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.ApiDataChangeModel
import com.norvirex.norvirex.model.InsightsPaywallConfigModel
import com.norvirex.norvirex.model.PaywallConfigModel
import com.norvirex.norvirex.model.ProConfig
import com.norvirex.norvirex.model.ProInfoFeedCardModel
import com.norvirex.norvirex.model.ShareIntentData
import com.norvirex.norvirex.model.ShareSheetConfig
import com.norvirex.norvirex.user.GoProUnlockBottomSheetFragmentKt
import com.norvirex.norvirex.user.ShareBottomSheetV1Kt
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import okhttp3.MultipartBody

import org.json.JSONException

/**
 * Fetches the API change data and saves it with PreferenceManager.updateApiDataChange before
 * doOnSuccess fires, so a success callback runs after the store is updated. On an error only
 * doOnError runs and nothing is stored.
 */
fun Context.getAPISyncData(callBackResponse: OnCallBackResponse? = null){
    ApiCallManager.enqueue("getAPISyncData", NorviRex.apiClient.getAPISyncData(
        Utils.udid(this),
        NorviRex.getApp().accessToken),object:CallbackAdapter(){
        override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
            try {
                if (error != null) {
                    Logger.i("getAPISyncData err  ${error.message}")
                    callBackResponse?.doOnError(error)
                    return
                }

                val jsonObject = response?.jsonObject

                Logger.i("getAPISyncData $jsonObject")

                val gson = Gson()
                // If response is null, Kotlin's toString on the null jsonObject gives the text
                // "null", which Gson parses to a null model, and that null is what reaches
                // updateApiDataChange.
                val apiDataChange = gson.fromJson<ApiDataChangeModel>(jsonObject.toString(), ApiDataChangeModel::class.java)

                PreferenceManager.updateApiDataChange(apiDataChange)

                callBackResponse?.doOnSuccess(response)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    })
}

/**
 * Fetches the Become Pro config and stores it on the app object on every successful response. It
 * redirects through handleBecomeProRedirectionType only when isRedirectionRequired is true, and
 * passes placementSource through unchanged.
 */
fun FragmentActivity.getBecomeProRedirectionConfig(isRedirectionRequired: Boolean = false, placementSource: String = "") {
    ApiCallManager.enqueue("getBecomeProRedirectionConfig", NorviRex.apiClient.getBecomeProRedirectionConfig(
        Utils.udid(this),
        NorviRex.getApp().accessToken), object : CallbackAdapter() {
        override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
            try {
                // Errors are dropped silently: nothing is stored and no redirection happens, so a
                // caller asking for redirection sees no result.
                if (error != null) {

                    return
                }



                val jsonObject = response?.jsonObject

                Logger.d("getBecomeProRedirectionConfig $jsonObject")

                val gson = Gson()
                val proConfig =
                    gson.fromJson<ProConfig>(
                        jsonObject.toString(),
                        ProConfig::class.java
                    )

                NorviRex.getApp().storeBecomeProConfig(proConfig)
                // Gson yields null for a null body, so redirection is attempted only with a parsed
                // config, while the store call above runs either way.
                if(isRedirectionRequired && proConfig != null){
                    handleBecomeProRedirectionType(this@getBecomeProRedirectionConfig, proConfig, placementSource)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }


        }
    })
}

/*
 * Get insights paywall config data from server api
 */
fun FragmentActivity.getInsightsPaywallConfig(
    callBackResponse: OnCallBackResponse? = null
) {
    // Skips the request when ApiDataChangeManager reports no change for INSIGHT_PAYWALL_CONFIG
    // since the stored lastSyncTime. In that case neither doOnError nor doOnSuccess runs, so a
    // caller must not wait on the callback.
    if (!ApiDataChangeManager.hasApiChangedSince(
            ApiNameKey.INSIGHT_PAYWALL_CONFIG,
            PaywallConfigManager.getPaywallConfig().lastSyncTime
        )
    )
        return

    // Guests take the city id from the "pref_city_id" preference, with 1 as the fallback argument,
    // and signed-in users use currentUser.cityId.
    val cityId =
        if (NorviRex.getApp().isGuestUser) PreferenceUtil.getInstance(
            this,
            AppConstants.APP_PREF
        ).getInteger(
            "pref_city_id",
            1
        ) else NorviRex.getApp().currentUser.cityId

    // The country is looked up from the chosen city in the local database and sent as a string
    // alongside the numeric city id.
    val countryId = NorviRex.getApp().database.getCountryIdFromCityId(cityId)

    ApiCallManager.enqueue(
        "getInsightsPaywallConfig",
        NorviRex.apiClient.getInsightsPaywallConfig(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            cityId,
            countryId.toString()
        ),
        object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                try {
                    if (error != null) {
                        Logger.i("getInsightsPaywallConfig err  ${error.message}")
                        callBackResponse?.doOnError(error)
                        return
                    }



                    val jsonObject = response?.jsonObject

                    Logger.i("getInsightsPaywallConfig $jsonObject")

                    val gson = Gson()
                    val paywallConfig =
                        gson.fromJson<InsightsPaywallConfigModel>(
                            jsonObject.toString(),
                            InsightsPaywallConfigModel::class.java
                        )


                    // Overwrites any lastSyncTime Gson parsed with the local time this response
                    // arrived, before the model is stored.
                    paywallConfig.lastSyncTime = System.currentTimeMillis()

                    // Storage happens before doOnSuccess, so the success callback runs after
                    // PaywallConfigManager holds the new config.
                    PaywallConfigManager.updateInsightsPaywallConfig(paywallConfig)

                    callBackResponse?.doOnSuccess(response)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
}

/*
 * Get paywall config data from server api
 */
fun FragmentActivity.getPaywallConfigData(
    callBackResponse: OnCallBackResponse? = null
) {

    // Same gate as the insights fetch, keyed on PAYWALL_CONFIG: when nothing changed, the function
    // returns with no request and no callback.
    if (!ApiDataChangeManager.hasApiChangedSince(
            ApiNameKey.PAYWALL_CONFIG,
            PaywallConfigManager.getPaywallConfig().lastSyncTime
        )
    )
        return

    // Same city selection as getInsightsPaywallConfig: the preference value for guests, with 1 as
    // fallback, and otherwise the current user's city.
    val cityId =
        if (NorviRex.getApp().isGuestUser) PreferenceUtil.getInstance(
            this,
            AppConstants.APP_PREF
        ).getInteger(
            "pref_city_id",
            1
        ) else NorviRex.getApp().currentUser.cityId

    val countryId = NorviRex.getApp().database.getCountryIdFromCityId(cityId)

    ApiCallManager.enqueue(
        "getPaywallConfigData",
        NorviRex.apiClient.getPaywallConfigData(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            cityId,
            countryId.toString()
        ),
        object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                try {
                    if (error != null) {
                        Logger.i("getPaywallConfigData err  ${error.message}")
                        callBackResponse?.doOnError(error)
                        return
                    }



                    val jsonObject = response?.jsonObject

                    Logger.i("getPaywallConfigData $jsonObject")

                    val gson = Gson()
                    val paywallConfig =
                        gson.fromJson<PaywallConfigModel>(
                            jsonObject.toString(),
                            PaywallConfigModel::class.java
                        )


                    // Stamped with the local receive time, replacing any parsed value, before
                    // updatePaywallConfig stores it.
                    paywallConfig.lastSyncTime = System.currentTimeMillis()

                    PaywallConfigManager.updatePaywallConfig(paywallConfig)

                    callBackResponse?.doOnSuccess(response)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
}

/**
 * Build the JSON request object used to send a chat message.
 *
 * This function prepares the payload expected by the chat API by:
 * - Creating a conversation ID based on both user IDs
 * - Constructing metadata (deviceId, userId, IP address, topic, etc.)
 * - Attaching media information and redirection data from the given parameters
 * - Wrapping the metadata object inside the required top-level "messages" array
 *
 * @receiver                 The activity context used to access app-level info (userId, tokens, etc.)
 * @param bitmap             The image whose width and height are sent with the media
 * @param userId             The destination user's ID for the chat message
 * @param url                The message text
 * @param media              A uploaded file url of bitmap
 * @param type               A redirection type
 * @param id                 A redirection id
 *
 * @return A fully formatted JsonObject ready to be sent to the multiple-message chat API.
 */
fun FragmentActivity.getSendMessageRequest(
    bitmap: Bitmap?,
    userId: Int?,
    url: String?,
    media: String?,
    type: String?,
    id : String?): JsonObject {

    // The payload has one top-level key, "messages". It holds an array with exactly one metadata
    // object, and the message content sits in a nested "data" object.
    val requestObject = JsonObject()
    val jsonArray = JsonArray()

    // A null bitmap is allowed here and sends a width and height of 0. sendDirectMessage never
    // passes null, since it returns early.
    val height = bitmap?.height ?: 0
    val width = bitmap?.width ?: 0

    // A null userId becomes 0L before the conversation id is derived from the two user ids. The
    // same id is used for conversation_id and as the suffix of topic.
    val conversationId = Utils.getConversationId(userId?.toLong() ?: 0L, getCurrentUserId())
    val metaDataObject = JsonObject()
    metaDataObject.addProperty(
        "conversation_id", conversationId
    )
    metaDataObject.addProperty("deviceId", Utils.udid(this))
    metaDataObject.addProperty("from_id", NorviRex.getApp().currentUser.userId)
    metaDataObject.addProperty("ipAddress", Utils.getMyIpAddress(true))
    // The metadata "text" is always empty, and the url argument is what lands in data.text.
    metaDataObject.addProperty("text", "")
    metaDataObject.addProperty("to_id", userId)
    // The topic is the app-level topicChatConversation prefix followed directly by the
    // conversation id, with no separator added.
    metaDataObject.addProperty(
        "topic", NorviRex.getApp().topicChatConversation + conversationId
    )

    val dataObject = JsonObject()
    // When media is null, as on sendDirectMessage's no-upload path, Gson's addProperty stores a
    // JSON null rather than dropping the key.
    dataObject.addProperty("media", media)
    dataObject.addProperty("width", width)
    dataObject.addProperty("height", height)
    dataObject.addProperty("text", url)
    dataObject.addProperty("redirection_type", type)
    dataObject.addProperty("redirection_id", id)
    // redirection_url is always sent empty; only redirection_type and redirection_id carry the
    // caller's values.
    dataObject.addProperty("redirection_url", "")

    metaDataObject.add("data", dataObject)
    jsonArray.add(metaDataObject)

    requestObject.add("messages", jsonArray)
    return requestObject
}

// Fetch Share bottom sheet Data
fun FragmentActivity.openShareSheet(shareIntentData: ShareIntentData?, shareSource: String? = null) {
    // Guests skip the server call and go straight to ShareUtils.startShare with the given data.
    // Only signed-in users get the server-configured bottom sheet.
    if(NorviRex.getApp().isGuestUser){
        ShareUtils.startShare(this, shareIntentData)
    }else {
        // An explicit shareSource wins unless it is null or empty. For example, shareContent
        // passes none, so the source comes from shareIntentData.shareSource.source and may itself
        // be null.
        val source = if (shareSource.isNullOrEmpty()) shareIntentData?.shareSource?.source else shareSource
        ApiCallManager.enqueue("getShareSheetDrawerData", NorviRex.apiClient.getShareSheetDrawerData(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            source
        ), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                try {
                    // On an API error nothing is shown, and there is no fallback to
                    // ShareUtils.startShare.
                    if (error != null) {
                        return
                    }

                    val jsonObject = response?.jsonObject

                    Logger.d("getShareSheetDrawerData $jsonObject")
                    val gson = Gson()
                    val shareSheetConfigModel  = gson.fromJson<ShareSheetConfig>(
                        jsonObject.toString(),
                        ShareSheetConfig::class.java
                    )

                    // The sheet opens only when the config parsed and has at least one share
                    // option. An empty or missing list leaves the user with no share UI.
                    if(shareSheetConfigModel != null) {
                        val moreOptionList = shareSheetConfigModel.shareSheetOptions
                        if(!moreOptionList.isNullOrEmpty()){
                            val dialog = ShareBottomSheetV1Kt.newInstance(shareSheetConfigModel, shareIntentData)
                            dialog.show(this@openShareSheet.supportFragmentManager, dialog.tag)
                        }

                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }
}

/**
 * Fetches content for the given drawer type and shows it in a GoProUnlockBottomSheetFragmentKt
 * sheet. The same mediaDrawerType is sent to the server and passed to the sheet, and errors show
 * nothing.
 */
fun FragmentActivity.openUnlockProMediaDrawer(mediaDrawerType: String) {
    ApiCallManager.enqueue("getUnlockProContent", NorviRex.apiClient.getUnlockProContent(
        Utils.udid(this),
        NorviRex.getApp().accessToken, mediaDrawerType
    ), object : CallbackAdapter() {
        override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
            try {
                if (error != null) {
                    return
                }

                val jsonObject = response?.jsonObject

                Logger.d("getUnlockProContent $jsonObject")
                val gson = Gson()
                val proInfoFeedCardModel = gson.fromJson(jsonObject.toString(), ProInfoFeedCardModel::class.java)
                val dialog = GoProUnlockBottomSheetFragmentKt.newInstance(proInfoFeedCardModel, mediaDrawerType)
                // The sheet is shown on this activity's fragment manager, with the dialog's own
                // tag as the transaction tag.
                dialog.show(this@openUnlockProMediaDrawer.supportFragmentManager, dialog.tag)

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    })
}

/**
 * Sends an image, with optional text and redirection info, as a direct message to toPlayerId by
 * chaining an upload, getSendMessageRequest and sendMultipleMessages.
 */
fun FragmentActivity.sendDirectMessage(
    bitmap: Bitmap?,
    toPlayerId: Int?,
    message: String?,
    redirectionType: String?,
    redirectionId: String?
) {
    // Without a bitmap nothing happens: no progress dialog, no request and no feedback.
    if (bitmap == null) return
    var fileUrl: String? = null
    // One progress dialog is created here and carried through the chain. Each path below hides it,
    // either directly or through sendMultipleMessages.
    val progressDialog = Utils.showProgress(
        this,
        true
    )

    // The bitmap is shrunk with reduceBitmapSize and written to a file. A null file means no
    // multipart part, and the message is then sent without media.
    val bitmapFile = saveBitmapToFile(bitmap.reduceBitmapSize(1024 * 1024), this)

    val filePart: MultipartBody.Part? =
        if (bitmapFile != null) ProgressRequestBody.createMultipartBodyPart(
            bitmapFile,
            null
        ) else null

    // fileUrl is still null here, so the upload runs whenever a file part exists. Otherwise the
    // else branch builds the request with a null media value.
    if (fileUrl.isNullOrEmpty() && filePart != null) {
        ApiCallManager.enqueue("uploadMediaForPlayerChat", NorviRex.apiClient.uploadMediaForPlayerChat(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            filePart
        ), object : CallbackAdapter() {
            override fun onApiResponse(
                error: ErrorResponse?,
                response: BaseResponse?
            ) {
                if (error != null) {
                    Utils.hideProgress(progressDialog)
                    Logger.d("uploadMediaForPlayerChat err $error")
                    Utils.showToast(
                        this@sendDirectMessage,
                        error.message,
                        1,
                        false
                    )
                    return
                }

                val jsonObject = response?.jsonObject
                // optString returns an empty string rather than null when "media" is absent, so
                // the empty check below also covers a missing key.
                fileUrl = jsonObject?.optString("media")

                // With a URL, the original bitmap, not the reduced one, supplies the width and
                // height, and a null toPlayerId becomes 0 for the chat screen.
                if (!fileUrl.isNullOrEmpty())
                    this@sendDirectMessage.sendMultipleMessages(
                        this@sendDirectMessage.getSendMessageRequest(bitmap, toPlayerId, message, fileUrl, redirectionType, redirectionId),
                        toPlayerId ?: 0,
                        progressDialog
                    )
                else {
                    // An upload that returns no URL ends the flow with the generic something_wrong
                    // message.
                    Utils.hideProgress(progressDialog)
                    Utils.showToast(
                        this@sendDirectMessage,
                        this@sendDirectMessage.getString(R.string.something_wrong),
                        1,
                        false
                    )
                }
            }
        })
    } else
        sendMultipleMessages(
            getSendMessageRequest(bitmap, toPlayerId, message, fileUrl, redirectionType, redirectionId),
            toPlayerId ?: 0,
            progressDialog
        )
}

/**
 * Sends multiple chat messages by calling the multiple-message API endpoint.
 *
 * This function:
 * - Sends the pre-built JSON payload using NorviRex.apiClient.sendMultipleMessages()
 * - Dismisses the progress dialog once the API call completes (success or failure)
 * - Displays appropriate success or error messages
 */
fun FragmentActivity.sendMultipleMessages(
    sendMessageRequest: JsonObject,
    playerId: Int,
    progressDialog: Dialog?
) {

    // Takes a payload built by getSendMessageRequest, and the progress dialog may be null.
    Logger.d("sendMultipleMessages request $sendMessageRequest")

    ApiCallManager.enqueue("add_player_to_team", NorviRex.apiClient.sendMultipleMessages(
        Utils.udid(this),
        NorviRex.getApp().accessToken,
        sendMessageRequest
    ), object : CallbackAdapter() {
        override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
            // The dialog is hidden before the error check, so it closes on both outcomes.
            Utils.hideProgress(progressDialog)
            if (error != null) {
                Logger.d("sendMultipleMessages err $error")
                showToastError(this@sendMultipleMessages, error.message)
                return
            }

            try {
                val jsonObject = response?.jsonObject
                Logger.d("sendMultipleMessages response $jsonObject")
                // The server's "message" text becomes the toast, and optString gives an empty
                // string when it is absent.
                val msg = jsonObject?.optString("message")

                Utils.showToast(this@sendMultipleMessages, msg, 2, false)

                // After success the user lands in ChatActivity for playerId, and isFromSource is
                // fixed to "tournament_heroes_list" whichever screen started the send.
                val intent = Intent(this@sendMultipleMessages, ChatActivity::class.java)
                intent.putExtra("playerId", playerId)
                intent.putExtra("isFromSource", "tournament_heroes_list")
                // The slide transition is set up just before startActivity.
                Utils.activityChangeAnimationSlide(this@sendMultipleMessages, true)
                this@sendMultipleMessages.startActivity(intent)

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    })
}

/**
 * Opens the share bottom sheet using ShareIntentData.
 *
 * It internally constructs ShareIntentData with the provided parameters and forwards it to openShareSheet(shareIntentData).
 */
fun FragmentActivity.shareContent(
    bitmap: Bitmap?,
    shareSource: ShareSheetSource?,
    mimeType: String? = "text/plain",
    title: String?,
    autoShare : Boolean?,
    redirectionType: String?,
    redirectionId: String?,
    url: String? = "",
    entityId: String? = "",
    entityType: String? = ""
){
    // The title argument becomes shareText, while the sheet title is always the share_via string.
    // autoShare maps to autoOpenWhatsApp.
    val shareIntentData = ShareIntentData(
        bitmap = bitmap,
        shareSource = shareSource,
        mimeType =mimeType,
        title = getString(R.string.share_via),
        shareText = title,
        autoOpenWhatsApp = autoShare,
        redirectionType = redirectionType,
        redirectionId = redirectionId,
        url = url,
        entityId = entityId,
        entityType = entityType
    )
    // No shareSource string is passed, so openShareSheet falls back to the shareSource.source
    // stored in this data.
    openShareSheet(shareIntentData)
}
