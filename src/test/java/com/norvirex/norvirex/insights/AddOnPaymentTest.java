package com.norvirex.norvirex.insights;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PaymentRequestDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A tournament add-on (sponsor banners): the price follows the count picked in its sheet. */
@RunWith(RobolectricTestRunner.class)
public class AddOnPaymentTest {

    @Test
    public void theAddOnPriceFollowsTheCountPicked() {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", 7);
        user.addProperty("name", "Asha");
        user.addProperty("access_token", "token-7");
        NorviRex.getApp().loginUser(user);
        PaymentRequestDetails details = new PaymentRequestDetails();
        details.setPaymentFor("SUPER_SPONSOR");
        details.setPlanTitle("Sponsor banner");
        details.setPrice("250");
        details.setCurrency("Rs ");
        details.setSponsorCount(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakePaymentAlternatePaymentActivityKt.class)
                .putExtra("extra_payment_details", details);
        MakePaymentAlternatePaymentActivityKt screen = Robolectric.buildActivity(MakePaymentAlternatePaymentActivityKt.class, intent).setup().get();
        assertEquals("Rs 250.00", ((TextView) screen.findViewById(R.id.tvFinalPrice)).getText().toString());

        screen.findViewById(R.id.tvChangePlan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectSponsorCountBottomSheetFragmentKt) sheet = f.getView();
        }
        sheet.findViewById(R.id.imgPlus).performClick();
        sheet.findViewById(R.id.imgPlus).performClick();
        assertEquals("Rs 750.00", ((TextView) sheet.findViewById(R.id.tvPrice)).getText().toString());
        sheet.findViewById(R.id.tvDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Rs 750.00", ((TextView) screen.findViewById(R.id.tvFinalPrice)).getText().toString());
        assertFalse(CommonUtilsKt.isProUser());
    }
}
