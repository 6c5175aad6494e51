/*
 * Builds a NorviRexClient with RequestHeaderInterceptor and sends its calls through
 * ApiCallManager.enqueue under a tag. One CallbackAdapter stores the error, the response and a
 * running count of answers, and each test waits on that count with idleUntil because answers are
 * delivered on the main looper. A fresh server per test, started in @Before and stopped in @After,
 * keeps each test's answers and recorded requests separate. The tests cover a success, an error
 * body, a cancel by tag and an unreachable server.
 */
package com.norvirex.norvirex.api;

import android.os.Looper;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A call through ApiCallManager reaches the backend stand-in, and its answer reaches the CallbackAdapter. */
@RunWith(RobolectricTestRunner.class)
public class ApiCallManagerTest {

    private StandInServer server;
    private NorviRexClient client;
    private ErrorResponse error;
    private BaseResponse response;
    /**
     * Counts deliveries, so tests can wait for one and notice an extra or a missing one.
     */
    private int answers;

    @Before
    public void startServer() throws Exception {
        server = LocalServers.start(null);
        // Created only after LocalServers.start has set the server URL settings.
        client = ServiceGenerator.createService(NorviRexClient.class, new RequestHeaderInterceptor(RuntimeEnvironment.getApplication()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * An instance field: JUnit builds a new test object per test, so error, response and answers
     * start empty each time.
     */
    private final CallbackAdapter callback = new CallbackAdapter() {
        @Override
        public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
            error = errorResponse;
            response = baseResponse;
            answers++;
        }
    };

    @Test
    public void answerReachesTheCallbackWithDataAndPage() throws Exception {
        // The page object carries next_page 2 and datetime 1700, which are read back through
        // getPage below.
        server.answer("scorecard/get-mini-scorecard/7",
                "{\"status\":true,\"data\":{\"match_id\":7},\"page\":{\"next_page\":2,\"datetime\":1700}}");

        ApiCallManager.enqueue("get_mini_score", client.getMiniScorecard("udid-1", "token-1", "7"), callback);
        idleUntil(() -> answers > 0);

        assertNull(error);
        assertEquals(7, response.getJsonObject().getInt("match_id"));
        assertTrue(response.getPage().hasNextPage());
        assertEquals(2L, (long) response.getPage().getNextPage());
        assertEquals(1700L, (long) response.getPage().getDatetime());
        StandInServer.Request request = server.requests().get(0);
        assertEquals("GET", request.method);
        assertEquals("scorecard/get-mini-scorecard/7", request.path);
        // The udid and token arguments go out as the udid and Authorization headers.
        assertEquals("udid-1", request.header("udid"));
        assertEquals("token-1", request.header("Authorization"));
    }

    @Test
    public void errorAnswerReachesTheCallbackAsErrorResponse() throws Exception {
        // A 400 status with an error body should arrive as an ErrorResponse carrying the body's
        // code and message, with a null response.
        server.answer("scorecard/get-mini-scorecard/7", 400,
                "{\"status\":false,\"error\":{\"code\":17004,\"message\":\"Match not found\"}}");

        ApiCallManager.enqueue("get_mini_score", client.getMiniScorecard("udid-1", "token-1", "7"), callback);
        idleUntil(() -> answers > 0);

        assertNull(response);
        assertEquals(17004, error.getCode());
        assertEquals("Match not found", error.getMessage());
    }

    @Test
    public void cancelledTagReportsNothing() throws Exception {
        ApiCallManager.enqueue("get_mini_score", client.getMiniScorecard("udid-1", "token-1", "7"), callback);
        // Cancelled before the looper runs, so this call's callback must never fire. The second
        // call, under another tag, adds 10 when it answers.
        ApiCallManager.cancelCall("get_mini_score");
        ApiCallManager.enqueue("other", client.getMiniScorecard("udid-1", "token-1", "9"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                answers += 10;
            }
        });
        // The wait ends once the second call answers. If the cancelled callback had also fired,
        // answers would be 11 and the assertion below would fail.
        idleUntil(() -> answers >= 10);

        assertEquals(10, answers);
    }

    @Test
    public void unreachableServerReportsAnError() throws Exception {
        // With the server stopped before the call is enqueued, the connection fails. The callback
        // should get error code -1 and no response.
        server.stop();
        ApiCallManager.enqueue("get_mini_score", client.getMiniScorecard("udid-1", "token-1", "7"), callback);
        idleUntil(() -> answers > 0);

        assertNull(response);
        assertEquals(-1, error.getCode());
    }
}
