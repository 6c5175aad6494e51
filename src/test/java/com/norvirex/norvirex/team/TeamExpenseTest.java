/*
 * Exercises the CricPay screens against a class-wide server. The tests cover creating an expense
 * from team 5's list, the equal-split arithmetic, the unequal-split check, the settle screens'
 * loading and sending, and the pending-expenses list. openNewExpense goes from the list's add
 * button to the new-expense screen using the intent the list started. fill types a title and an
 * amount and ticks all three served players. sentExpense waits for a create-expense post and
 * returns the newest one. Each test signs in as user 7 first, so that id is the expected payer.
 */
package com.norvirex.norvirex.team;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.model.ExpenseModel;
import com.norvirex.norvirex.model.ExpensePerUserModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * CricPay: an expense created from a team's expense list is split among the players chosen, and
 * the shares sent always add up to the amount spent.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamExpenseTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Before
    public void signIn() {
        LocalServers.signIn(7, false);
        // Serves three players, ids 7 to 9, so the split assertions can index shares by position.
        // The first of them is the signed-in user.
        server.answer("team/get-team-players/5", "{\"status\":true,\"data\":["
                + "{\"player_id\":7,\"name\":\"Asha\"},{\"player_id\":8,\"name\":\"Ravi\"},{\"player_id\":9,\"name\":\"Kiran\"}]}");
    }

    /** The new-expense screen as the team's expense list opens it. */
    private static AddTeamExpenseActivityKt openNewExpense() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CricPayExpensesActivityKt.class).putExtra("teamId", 5);
        CricPayExpensesActivityKt list = Robolectric.buildActivity(CricPayExpensesActivityKt.class, intent).setup().get();
        idleUntil(() -> list.findViewById(R.id.btnAddTeam).isShown());
        list.findViewById(R.id.btnAddTeam).performClick();
        // The list starts the new-expense screen for a result. Its intent is reused, rather than a
        // new one, so the screen gets whatever extras the list passes.
        Intent opened = shadowOf(list).getNextStartedActivityForResult().intent;
        AddTeamExpenseActivityKt screen = Robolectric.buildActivity(AddTeamExpenseActivityKt.class, opened).setup().get();
        RecyclerView players = screen.findViewById(R.id.rvPlayers);
        // Waits for all three player rows, because fill clicks each row by index.
        idleUntil(() -> players.getChildCount() == 3);
        return screen;
    }

    private static JSONObject sentExpense() throws Exception {
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("cricpay/create-expense")));
        // reduce((a, b) -> b) keeps the last matching post, so a later test reads its own expense
        // and not an earlier one.
        return new JSONObject(server.requests().stream().filter(r -> r.path.equals("cricpay/create-expense"))
                .reduce((a, b) -> b).get().body);
    }

    private static void fill(AddTeamExpenseActivityKt screen, String title, String amount) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.edtExpenseTitle)).setText(title);
        ((EditText) screen.findViewById(R.id.edtTotalAmount)).setText(amount);
        RecyclerView players = screen.findViewById(R.id.rvPlayers);
        idleUntil(() -> players.getChildCount() == 3);
        // Each click toggles one player's checkbox. The main looper is idled after each click so
        // the list's update lands before the next row is touched.
        for (int i = 0; i < 3; i++) {
            players.getChildAt(i).findViewById(R.id.cbFilterCheck).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void expenseIsSplitAmongTheChosenPlayers() throws Exception {
        AddTeamExpenseActivityKt screen = openNewExpense();
        fill(screen, "Ground fee", "900");
        screen.findViewById(R.id.btnSave).performClick();

        JSONObject expense = sentExpense();
        assertEquals(5, expense.getInt("team_id"));
        assertEquals("Ground fee", expense.getString("expense_title"));
        assertEquals(900.0, expense.getDouble("total_expense"), 0.0);
        // The payer id is the same id that signIn was given.
        assertEquals(7, expense.getInt("paid_by_users_ids"));
        assertEquals("EQUALLY", expense.getString("split_type"));
        JSONArray shares = expense.getJSONArray("split_users");
        assertEquals(3, shares.length());
        for (int i = 0; i < 3; i++) {
            // Shares follow the served order of players 7, 8 and 9, and each share is 900 / 3 =
            // 300.
            assertEquals(7 + i, shares.getJSONObject(i).getInt("split_user_id"));
            assertEquals(300.0, shares.getJSONObject(i).getDouble("split_user_amount"), 0.0);
        }
    }

    @Test
    public void unevenSplitSharesAddUpToTheTotal() throws Exception {
        // Shares have two decimals. 1000 / 3 is 333.333…, and three shares of 333.33 make 999.99,
        // so the first share takes the extra cent: 333.34 + 333.33 + 333.33 = 1000.00. Small
        // amounts work the same way: 0.34 + 0.33 + 0.33 = 1.00.
        assertEquals(Arrays.asList(333.34, 333.33, 333.33), AddTeamExpenseActivityKt.splitEqually(1000.0, 3));
        assertEquals(Arrays.asList(0.34, 0.33, 0.33), AddTeamExpenseActivityKt.splitEqually(1.0, 3));

        // Amounts typed per player must add up to the amount spent.
        AddTeamExpenseActivityKt screen = openNewExpense();
        fill(screen, "Balls", "1000");
        // Switching to the unequal split gives each row an amount field. The wait below lets the
        // list settle at three rows again before those fields are filled.
        screen.findViewById(R.id.rbSplitUnequally).performClick();
        RecyclerView players = screen.findViewById(R.id.rvPlayers);
        idleUntil(() -> players.getChildCount() == 3);
        String[] typed = {"500", "300", "100"};
        for (int i = 0; i < 3; i++) {
            ((EditText) players.getChildAt(i).findViewById(R.id.edtAmount)).setText(typed[i]);
        }
        // 500 + 300 + 100 = 900, which is short of 1000, so validate returns the split-total
        // message id.
        assertEquals(Integer.valueOf(R.string.team_error_expense_split_total), screen.validate());
        ((EditText) players.getChildAt(2).findViewById(R.id.edtAmount)).setText("200");
        // 500 + 300 + 200 = 1000, so validate returns null, meaning there is no error.
        assertEquals(null, screen.validate());
    }

    /** Settling: the players of an expense, cut off by leaving the app, load on return. */
    @Test
    public void theSettlePlayerListCutOffByLeavingTheAppLoadsOnReturn() throws Exception {
        server.answer("cricpay/get-expense-split-users-details/3", "{\"status\":true,\"data\":["
                + "{\"split_user_id\":8,\"split_user_name\":\"Ravi\"},{\"split_user_id\":9,\"split_user_name\":\"Kiran\"}]}");
        ExpenseModel expense = new ExpenseModel();
        expense.setExpenseId(3);
        ActivityController<SettleExpenseUserSelectionActivityKt> screen = Robolectric.buildActivity(SettleExpenseUserSelectionActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), SettleExpenseUserSelectionActivityKt.class).putExtra("expenseData", expense));
        // Goes through create, start and resume, then pause and stop before the load is idled
        // through. After restart and resume, the list must still reach the two served users.
        screen.create().start().resume().pause().stop();
        screen.restart().resume();
        RecyclerView users = screen.get().findViewById(R.id.rvList);
        idleUntil(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 2);
    }

    /** Settling sends the paid-on date as a plain date. */
    @Test
    public void aSettlementIsSentWithItsPaidOnDate() throws Exception {
        server.answer("cricpay/get-settle-payment-methods", "{\"status\":true,\"data\":[{\"payment_method_id\":2,\"title\":\"Cash\"}]}");
        ExpensePerUserModel ravi = new ExpensePerUserModel();
        // The settle request is expected to carry this mapping id as the string "12".
        ravi.setExpensePlayerMappingId(12);
        // Marked selected, the state in which the settle screen receives this user.
        ravi.setSelected(true);
        ExpenseModel expense = new ExpenseModel();
        expense.setExpenseId(3);
        expense.setSplitUsers(new ArrayList<>(Arrays.asList(ravi)));
        SettleExpenseActivityKt screen = Robolectric.buildActivity(SettleExpenseActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), SettleExpenseActivityKt.class).putExtra("expenseData", expense)).setup().get();
        android.view.ViewGroup methods = screen.findViewById(R.id.chipPaymentMethod);
        idleUntil(() -> methods.getChildCount() == 1);
        // Picks the only served payment method before pressing Next.
        methods.getChildAt(0).performClick();
        screen.findViewById(R.id.btnNext).performClick();

        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("cricpay/settle-expense")));
        JSONObject sent = new JSONObject(server.requests().stream().filter(r -> r.path.equals("cricpay/settle-expense")).findFirst().get().body);
        // The date is compared with LocalDate.now() in its ISO form, year-month-day with no time
        // part.
        assertEquals(LocalDate.now().toString(), sent.getString("paid_on_date"));
        assertEquals("12", sent.getString("expense_player_mapping_id"));
    }

    /** Your expenses: the pending tab lists the teams the server says you owe, with the amount. */
    @Test
    public void yourExpensesListWhatIsPending() throws Exception {
        // Goes online before the screen is built, because the screen loads the pending list when
        // it starts.
        LocalServers.online();
        server.answer("cricpay/get-pending-expense-list", "{\"status\":true,\"data\":[{\"team_id\":5,\"team_name\":\"Lions\",\"amount_payable\":\"250\"}]}");
        YourExpenseHistoryActivityKt screen = Robolectric.buildActivity(YourExpenseHistoryActivityKt.class).setup().get();
        // The text is looked for anywhere in the window, so the check does not depend on which
        // view shows the team name or the amount.
        LocalServers.runUntil(() -> LocalServers.shows(screen.getWindow().getDecorView(), "Lions"));
        assertTrue(LocalServers.shows(screen.getWindow().getDecorView(), "250"));
    }
}
