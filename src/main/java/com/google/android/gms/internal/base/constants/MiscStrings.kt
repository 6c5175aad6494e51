/*
 * Gathers fixed texts as compile-time constants: keys, names, messages, format strings and one
 * pattern. Several share a value (itName and itParamName, eventName and eventKey), yet each is a
 * separate constant, so editing one leaves the others unchanged.
 */
package com.google.android.gms.internal.base.constants

object MiscStrings {
    const val roCode = "RO"
    const val unboundedRangeMessage = "range unbounded on this side"
    const val imageAlphaName = "imageAlpha"
    const val countryKey = "country"
    const val fadeOutDownAnimation = "FADE_OUT_DOWN"
    const val defaultInstanceErrorPrefix = "Unable to call defaultInstance in "
    const val playerProfileCallTag = "get_player_profile"
    const val onClickName = "onClick"
    const val receiverName = "<this>"
    const val commaSeparator = ", "
    const val resultKey = "result"
    const val sourceKey = "source"
    const val importanceSuffix = " importance"
    const val optionsKey = "options"
    const val appKey = "app"
    /**
     * Ends with a space after the colon so the appended size reads apart from it.
     */
    const val videoSizeChangedPrefix = "onVideoSizeChanged(): size: "
    const val resumeMainThreadMessage = "resume must be called on the main UI thread."
    const val networkNamePrefix = "networkName_"
    const val messagesKey = "messages"
    const val invalidTimeQueryMessage = "Invalid time querying triggered conditional properties"
    const val unexpectedResponsePrefix = "Unexpected response: "
    const val resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    const val extraGroundId = "extra_ground_id"
    const val forUrlSeparator = " for url: "
    const val itName = "it"
    const val getStringCallText = "getString(...)"
    const val eventName = "event"
    const val contextName = "context"
    const val clipboardManagerCastMessage = "null cannot be cast to non-null type android.content.ClipboardManager"
    /**
     * The single quotes around ivImage are part of the text.
     */
    const val ivImageFieldDescription = "field 'ivImage'"
    const val ctrlUsCode = "CTRL_US"
    const val betweenKeyword = "BETWEEN"
    const val onErrorNullMessage = "onError called with null. Null values are generally not allowed in 2.x operators and sources."
    const val readOnlyHandleMessage = "file handle is read-only"
    const val beaconHitCompletedMessage = "beacon hit completed... cleaning up"
    const val extraPageSize = "android.media.browse.extra.PAGE_SIZE"
    const val loadMoreRequestedMessage = "onLoadMoreRequested"
    /**
     * Matches a whole string made of two numbers, each followed by a percent sign and separated by
     * one space. "12.5% 40%" gives the groups "12.5" and "40", while "12.5%40%" and "-3% 4%" do
     * not match.
     */
    const val twoPercentagesPattern = "^(\\d+\\.?\\d*?)% (\\d+\\.?\\d*?)%$"
    const val configurationName = "configuration"
    const val itParamName = "it"
    const val rootName = "root"
    const val speedTechVendor = "Speed Tech Corp."
    const val alcorlinkVendor = "Alcorlink Corp."
    const val statusBarHeightName = "status_bar_height"
    const val eventKey = "event"
    /**
     * With String.format, its two %s take the key first and the value second, as in "Key: a;
     * value: 1".
     */
    const val keyValueFormat = "Key: %s; value: %s"
    const val nameKey = "name"
    /**
     * Ends with "=" so the appended style text follows it directly.
     */
    const val lineHeightStylePrefix = "lineHeightStyle="
    const val readOnlyCollectionMessage = "Operation is not supported for read-only collection"
    const val bindingName = "binding"
    const val privacyKey = "privacy"
    /**
     * Ends with an underscore, so appending "7" gives "data_7".
     */
    const val dataPrefix = "data_"
    const val bufferName = "buffer"
}
