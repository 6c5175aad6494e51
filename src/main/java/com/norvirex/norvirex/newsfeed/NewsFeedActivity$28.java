/*
 * Reconciles the update requests saved in app preferences with the purchases returned by a billing
 * query. It only proceeds on a zero response code. It parses the stored JSON array of request
 * strings and pairs each request with every unacknowledged purchase whose first product matches
 * its product_id. The activity's purchaseList and purchaseRequestArray are filled in step, so
 * entries at equal indexes belong together. The first pair goes to access$1800, and
 * NewsFeedActivity$29 later consumes the same two fields from the front; when nothing matches, the
 * stored requests are overwritten with an empty string.
 */
package com.norvirex.norvirex.newsfeed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NewsFeedActivity$28 implements PurchasesResponseListener {
    public final NewsFeedActivity this$0;

    public NewsFeedActivity$28(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // Any other response code leaves the lists and the stored requests untouched.
        if (billingResult.getResponseCode() == 0) {
            String purchaseData = PreferenceUtil.getInstance(this.this$0, AppConstants.APP_PREF).getString("pref_key_gpb_update_request");
            if (!Utils.isEmptyString(purchaseData)) {
                try {
                    JSONArray jsonArray = new JSONArray(purchaseData);
                    // The list is cleared before the length check, so an empty stored array still
                    // empties purchaseList but leaves purchaseRequestArray and the preference as
                    // they were.
                    this.this$0.purchaseList.clear();
                    if (jsonArray.length() > 0) {
                        this.this$0.purchaseRequestArray = new JSONArray();
                        // Pair each stored update request with the unacknowledged purchases of the same product
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String purchase = jsonArray.optString(i);
                            if (!Utils.isEmptyString(purchase)) {
                                JSONObject jsonObject = new JSONObject(purchase);
                                String productId = jsonObject.optString("product_id");
                                jsonObject.optString("plan_id");
                                String orderId = jsonObject.optString("order_id");
                                Logger.d("purchase list " + purchases.size());
                                // A request is appended once per matching purchase: with requests
                                // [A, B] and unacknowledged purchases A1 and A2 for product A,
                                // purchaseList becomes [A1, A2] and purchaseRequestArray [A, A],
                                // while B gets nothing. Matching ignores case and looks only at
                                // the first product of each purchase.
                                for (final Purchase purchase1 : purchases) {
                                    Logger.d("Product ID " + purchase1.getProducts().get(0) + "  purchase.isAcknowledged() " + purchase1.isAcknowledged() + " Purchase state " + purchase1.getPurchaseState() + " date time  " + purchase1.getPurchaseTime());
                                    if (!purchase1.isAcknowledged()) {
                                        Logger.d("productId " + productId + " purchase.getProducts().get(0) " + purchase1.getProducts().get(0) + "  orderId " + orderId + "  purchase.getOrderId() " + purchase1.getOrderId());
                                        if (purchase1.getProducts().get(0).equalsIgnoreCase(productId)) {
                                            this.this$0.purchaseList.add(purchase1);
                                            this.this$0.purchaseRequestArray.put(jsonObject);
                                        }
                                    }
                                }
                            }
                        }
                        Logger.d("purchaseList size " + this.this$0.purchaseList.size());
                        if (this.this$0.purchaseList.size() > 0) {
                            // Only the first pair is handed over here; the others stay queued in
                            // the two fields at matching indexes.
                            NewsFeedActivity.access$1800(this.this$0, this.this$0.purchaseList.get(0), this.this$0.purchaseRequestArray.getJSONObject(0));
                            return;
                        } else {
                            PreferenceUtil.getInstance(this.this$0, AppConstants.APP_PREF).putString("pref_key_gpb_update_request", "");
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
