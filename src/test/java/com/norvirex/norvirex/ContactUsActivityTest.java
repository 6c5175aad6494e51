/*
 * Tests that ContactUsActivity fills its form from the signed-in user, sends the message and
 * finishes. User 7 is signed in and the screen is opened with a contact type and message. The test
 * checks the prefilled name, clicks submit and idles until the screen finishes. It then inspects
 * the last request sent to the local server.
 */
package com.norvirex.norvirex;

import android.content.Intent;
import android.widget.EditText;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.api.LocalServers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Contact us: the form, filled in from the signed-in user, sends the message with its subject and closes. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class with no extra setup argument; every request it receives is
        // recorded for the assertions.
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void sendsTheMessageWithItsSubject() throws Exception {
        // The test expects the prefilled name and the mobile number in the body to come from this
        // user's record.
        LocalServers.signIn(7, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactUsActivity.class)
                .putExtra("extra_contact_type", "GROUND")
                .putExtra("extra_message", "Please list my ground");
        ContactUsActivity screen = Robolectric.buildActivity(ContactUsActivity.class, intent).setup().get();
        assertEquals("Asha", ((EditText) screen.findViewById(R.id.edtName)).getText().toString());

        screen.findViewById(R.id.btnSubmit).performClick();
        // Idles until the screen finishes, which the test treats as the send having completed.
        LocalServers.idleUntil(screen::isFinishing);

        assertTrue(screen.isFinishing());
        // The last recorded request is taken as the one the submit sent.
        StandInServer.Request request = server.requests().get(server.requests().size() - 1);
        assertEquals("cms/save-contact-us-detail", request.path);
        // Checked as substrings of the JSON body, so field order does not matter; the body is the
        // failure message.
        assertTrue(request.body, request.body.contains("\"type\":\"GROUND\""));
        assertTrue(request.body, request.body.contains("\"message\":\"Please list my ground\""));
        assertTrue(request.body, request.body.contains("\"mobile\":\"9876543210\""));
    }
}
