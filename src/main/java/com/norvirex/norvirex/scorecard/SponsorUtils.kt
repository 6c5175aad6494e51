/*
 * Fetches sponsor banner lists for a match scorecard, caches tournament sponsors, rotates banners
 * and reports impressions and visits to the server. setBottomSponsoredAdBanner picks the path:
 * premium tournaments use getTournamentAdSponsorsList, and other matches use
 * getDefaultAdsSponsorsList. Both paths report results through the setSponsors callback; its
 * Boolean is true only for the tournament path. On some failures they call initBannerAd instead.
 * Tournament results are merged with a preferences cache keyed by tournament id, and the stored
 * server time makes the next fetch incremental. The caller turns the array into models with
 * parseSponsors, shows them with startSponsorBannerRotation and reports views and taps through the
 * two impression calls.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import android.os.Handler
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getCurrentUserId
import com.norvirex.android.util.isNorviRex
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.SponsorModel
import com.norvirex.norvirex.model.scorecard.MatchInfoModel
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Does nothing when both id lists are empty; otherwise sends both lists in one request, each
 * joined with commas, so ["7", null, "9"] becomes "7,null,9".
 */
public fun clickImpressionApiCall(context: Context, matchInfo: MatchInfoModel?, isPremiumMatch: Boolean, sponsorsId: List<String?>, sponsorsIdClicked: List<String?>) {
    if (sponsorsId.isNotEmpty() || sponsorsIdClicked.isNotEmpty()) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("ad_sponsor_id", sponsorsId.joinToString(","))
        jsonObject.addProperty("add_clicked_ids", sponsorsIdClicked.joinToString(","))
        // Premium matches always send tournament_id, which is 0 when unknown; the other branch
        // sends either tournament_id or city_id, never both.
        if (isPremiumMatch) {
            val tournamentId: Int = if (matchInfo?.tournamentId != null) matchInfo?.tournamentId ?: 0 else 0
            jsonObject.addProperty("tournament_id", tournamentId)
            jsonObject.addProperty("type", "premium-impression")
        } else {
            val tournamentId: Int = if (matchInfo?.tournamentId != null) matchInfo?.tournamentId ?: 0 else 0
            // A positive tournament id wins over the city, so a match with tournament 12 and city
            // 5 sends only tournament_id 12.
            if (tournamentId > 0) {
                val tournamentId: Int = if (matchInfo?.tournamentId != null) matchInfo?.tournamentId ?: 0 else 0
                jsonObject.addProperty("tournament_id", tournamentId)
            } else {
                jsonObject.addProperty("city_id", matchInfo?.cityId ?: 0)
            }
            jsonObject.addProperty("type", "impression")
        }
        Logger.d("setAdSponsorImpression request $jsonObject")

        // The request is authenticated with the device udid and the app access token; a failure is
        // only logged and never retried.
        val call = NorviRex.apiClient.setAdSponsorImpression(Utils.udid(context), NorviRex.getApp().accessToken, jsonObject)

        ApiCallManager.enqueue("setAdSponsorImpression", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("setAdSponsorImpression err $errorResponse")
                }
            }
        })
    }
}

public fun getDefaultAdsSponsorsList(
        context: Context,
        tournamentId: Int,
        matchInfo: MatchInfoModel?,
        setSponsors: (JSONArray?, Int, Boolean) -> Unit,
        initBannerAd: () -> Unit
) {
    // A missing city is sent as -1, and the tournament id may also be -1 when it comes from
    // setBottomSponsoredAdBanner.
    val cityId = if (matchInfo?.cityId != null) matchInfo.cityId ?: -1 else -1
    val call = NorviRex.apiClient.getAdSponsorDetailsWithRedirection(Utils.udid(context), NorviRex.getApp().accessToken, tournamentId, cityId)
    ApiCallManager.enqueue("get-default-sponsors", call, object : CallbackAdapter() {
        override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
            if (errorResponse != null) {
                Logger.d("getSponsorsList err $errorResponse")
                val isOrganiser = matchInfo?.isOrganiser
                // Because && binds tighter than ||, this is true when the match says isOrganiser
                // == 1, or when createdBy is positive and equals the current user id; those users
                // get setSponsors(null) and everyone else gets initBannerAd.
                if (matchInfo != null && (isOrganiser != null) && isOrganiser == 1 || (matchInfo?.createdBy != null && (matchInfo?.createdBy
                            ?: -1) > 0) && ((matchInfo != null
                            && (getCurrentUserId() == matchInfo.createdBy)))) {
                    setSponsors(null, tournamentId, false)
                } else {
                    initBannerAd()
                }
            } else {
                // A successful response with a missing or empty array calls neither callback.
                if (response != null && response.jsonArray != null && response.jsonArray.length() > 0) {
                    setSponsors(response.jsonArray, tournamentId, false)
                }
            }
        }
    })
}

public fun getTournamentAdSponsorsList(context: Context, tournamentId: Int, setSponsors: (JSONArray?, Int, Boolean) -> Unit, initBannerAd: () -> Unit) {
    // Reads the last server time saved by handleTournamentSponsorsResponse; 0 means none was saved
    // and is sent as null, which requests the list without a time.
    val tournamentDateTime = PreferenceUtil.getInstance(context, AppConstants.APP_PREF).getLong("tournament_ad_date_time_" + tournamentId, 0)

    val call = NorviRex.apiClient.getTournamentAddSponsorsList(Utils.udid(context), NorviRex.getApp().accessToken, tournamentId, if (tournamentDateTime > 0) tournamentDateTime else null)
    ApiCallManager.enqueue("get-tournament-sponsor-detail", call, object : CallbackAdapter() {
        override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
            if (errorResponse != null) {
                Logger.d("getSponsorsList err $errorResponse")
                initBannerAd.invoke()
            } else {
                handleTournamentSponsorsResponse(context, response, tournamentId, setSponsors)
            }
        }
    })
}


/**
 * Does nothing when the response or its jsonObject is null; otherwise it updates the cache and
 * always calls setSponsors with the merged array and true.
 */
public fun handleTournamentSponsorsResponse(context: Context, response: BaseResponse?, tournamentId: Int, setSponsors: (JSONArray?, Int, Boolean) -> Unit) {
    if (response != null) {
        val jsonData = response.jsonObject
        if (jsonData != null) {
            val pref = PreferenceUtil.getInstance(context, AppConstants.APP_PREF)
            val key = "tournament_ad_data_" + tournamentId
            // The server time is saved before merging; optLong yields 0 when serverdatetime is
            // absent, so the next fetch is sent without a time.
            pref.putLong("tournament_ad_date_time_" + tournamentId, jsonData.optLong("serverdatetime"))
            val cachedStringRaw = pref.getString(key)
            val newSponsorsArray = jsonData.optJSONArray("ad_sponsors") ?: JSONArray()
            // An empty reply reuses the cache unchanged. Otherwise the new sponsors are merged
            // over the cache, so a reply with sponsors 3 and 4 over a cache holding 1 and 3 gives
            // 1, 3 (new copy), 4.
            val mergedSponsorsArray = if (newSponsorsArray.length() == 0 && !cachedStringRaw.isNullOrEmpty()) JSONArray(cachedStringRaw) else mergeSponsors(cachedStringRaw, newSponsorsArray)
            // Preferences are written only when the merged text differs from what is stored.
            if (cachedStringRaw != mergedSponsorsArray.toString()) pref.putString(key, mergedSponsorsArray.toString())
            setSponsors(mergedSponsorsArray, tournamentId, true)
        }
    }
}

@Throws(JSONException::class)
public fun mergeSponsors(cachedJsonStringRaw: String?, newJsonArray: JSONArray): JSONArray {
    val map = linkedMapOf<Int, JSONObject>()
    fun addToMap(array: JSONArray) {
        val length = array.length()
        for (i in 0 until length) {
            val obj = array.optJSONObject(i) ?: continue
            val id = obj.optInt("tournament_sponsor_id", -1)
            if (id != -1) {
                map[id] = obj
            }
        }
    }

    // A null, empty or whitespace-only cache adds nothing.
    if (!cachedJsonStringRaw?.trim().isNullOrEmpty()) {
        addToMap(JSONArray(cachedJsonStringRaw))
    }
    addToMap(newJsonArray)
    val mergedArray = JSONArray()
    for (obj in map.values) {
        mergedArray.put(obj)
    }
    return mergedArray
}

/**
 * Keeps only objects whose is_deleted is 0; optInt returns 0 for a missing key, so entries without
 * the flag are kept. Deleted entries stay in the merged cache and are filtered out only here.
 */
public fun parseSponsors(jsonArray: JSONArray?): ArrayList<SponsorModel> {
    val list = arrayListOf<SponsorModel>()
    if (jsonArray != null) {
        val length = jsonArray.length()
        for (i in 0 until length) {
            val obj = jsonArray.optJSONObject(i) ?: continue
            if (obj.optInt("is_deleted") == 0) {
                list.add(SponsorModel(obj))
            }
        }
    }
    return list
}

public fun setBottomSponsoredAdBanner(
        context: Context,
        matchInfo: MatchInfoModel?,
        setSponsors: (JSONArray?, Int, Boolean) -> Unit,
        initBannerAd: () -> Unit
) {
    // Uses -1 when there is no tournament id, so the premium branch below cannot be taken.
    val tournamentId = if (matchInfo?.tournamentId != null) matchInfo.tournamentId ?: -1 else -1
    val tournamentCategory = matchInfo?.tournamentCategory
    // The category check ignores case. Non-premium matches fetch default sponsors only when
    // isNorviRex() is true; otherwise neither callback is ever called.
    if (tournamentId > 0 && !tournamentCategory.isNullOrEmpty() && tournamentCategory.equals("PREMIUM", true)) {
        getTournamentAdSponsorsList(context, tournamentId, setSponsors, initBannerAd)
    } else if (isNorviRex()) {
        getDefaultAdsSponsorsList(context, tournamentId, matchInfo, setSponsors, initBannerAd)
    }
}

/**
 * Posts the runnable at once, and each run advances the index before showing. With three items and
 * startIndex 2, the first banner shown is index 0. Each run reschedules itself using the shown
 * item's timeInterval in seconds. The returned Runnable lets the caller stop rotation with
 * handler.removeCallbacks.
 */
public fun startSponsorBannerRotation(
    handler: Handler,
    imageList: List<SponsorModel>,
    startIndex: Int,
    onBannerChange: (Int, SponsorModel) -> Unit
): Runnable {
    var currentIndex = startIndex
    val runnable = object : Runnable {
        override fun run() {
            currentIndex = (currentIndex + 1) % imageList.size
            onBannerChange(currentIndex, imageList[currentIndex])
            // Use next item's timeInterval (fallback to 5s if missing)
            val delay = if (imageList[currentIndex].timeInterval > 0) imageList[currentIndex].timeInterval * 1000L else 5000L
            handler.postDelayed(this, delay)
        }
    }
    // Start first immediately
    handler.post(runnable)
    return runnable
}

/**
 * Reports one tapped sponsor, using the same tournament-or-city choice as clickImpressionApiCall
 * but with type visit or premium-visit and a single ad_sponsor_id.
 */
public fun visitImpressionApiCall(
    context: Context,
    matchInfo: MatchInfoModel?,
    isPremiumMatch: Boolean,
    sponsor: SponsorModel
) {
    val jsonObject = JsonObject()
    if (isPremiumMatch) {
        val tournamentId = matchInfo?.tournamentId ?: 0
        jsonObject.addProperty("tournament_id", tournamentId)
        jsonObject.addProperty("ad_sponsor_id", sponsor.sponsorId)
        jsonObject.addProperty("type", "premium-visit")
    } else {
        // -1 for an unknown tournament sends the request to the city_id branch.
        val tournamentId = matchInfo?.tournamentId ?: -1
        if (tournamentId > 0) {
            val tournamentId = matchInfo?.tournamentId ?: 0
            jsonObject.addProperty("tournament_id", tournamentId)
        } else {
            jsonObject.addProperty("city_id", matchInfo?.cityId ?: 0)
        }
        jsonObject.addProperty("ad_sponsor_id", sponsor.sponsorId)
        jsonObject.addProperty("type", "visit")
    }
    Logger.d("setAdSponsorImpression request $jsonObject")

    val call = NorviRex.apiClient.setAdSponsorImpression(
        Utils.udid(context),
        NorviRex.getApp().accessToken,
        jsonObject
    )

    ApiCallManager.enqueue("set-ad-sponsor-impression", call, object : CallbackAdapter() {
        override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
            if (errorResponse != null) {
                Logger.d("visitImpressionApiCall error: $errorResponse")
            }
        }
    })
}
