/*
 * Parses the bowling rows from a JSON string extra into InningBowlingDetail objects. It shows them
 * through BowlingAdapter in bowler mode, titled with the team name. The activity extends
 * ScreenCaptureActivity, and Up acts as Back.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.model.InningBowlingDetail;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * One inning's bowling figures in full, opened from the scorecard's bowling section with the rows
 * it shows ("bowling_jason") and the bowling side's name ("team_name").
 */
public class BowlingScoreDetailActivity extends ScreenCaptureActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bowling_score_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getIntent().getStringExtra("team_name"));

        // Parse failures are only logged. A missing extra or unreadable JSON leaves the list
        // empty, and a bad element keeps the rows parsed before it.
        ArrayList<InningBowlingDetail> bowlers = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("bowling_jason"));
            for (int i = 0; i < jsonArray.length(); i++) {
                bowlers.add(new InningBowlingDetail(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        RecyclerView recyclerView = findViewById(R.id.recycleBowling);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Passing isBowling as true selects the bowler columns rather than the fall of wickets.
        recyclerView.setAdapter(new BowlingAdapter(R.layout.raw_bowling, bowlers, this, true));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
