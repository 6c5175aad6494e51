/*
 * Asks whether a match is individual or part of one of the tournaments passed in the "tournaments"
 * extra, and returns the choice as "tournament_id", with 0 meaning individual. The two cards
 * switch relTour's visibility, and onClick uses that visibility as the mode: visible means
 * tournament mode. In tournament mode a tournament must be picked from the horizontal list before
 * Next succeeds. Tapping a list item sets tournamentId from the adapter's current selection. The
 * screen starts in tournament mode.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.GravitySnapHelper;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.constants.ScreenStrings;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class TournamentSelectionActivity extends ScreenCaptureActivity implements View.OnClickListener {
    /**
     * 0 while no tournament is picked or in individual mode, and sent back as "tournament_id".
     */
    public int tournamentId;
    public TournamentSelectionAdapter tournamentSelectionAdapter;
    public ArrayList tournamentList = new ArrayList<>();
    private OnItemClickListener tournamentItemListener;

    @BindView(R.id.rel_tour)
    RelativeLayout relTour;
    @BindView(R.id.txt_tournament_error)
    TextView txt_tournament_error;
    @BindView(R.id.recycle_tournament)
    RecyclerView recyclerViewTournament;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.cardIndividual)
    CardView cardIndividual;
    @BindView(R.id.cardTournament)
    CardView cardTournament;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_select_tournament);
        ButterKnife.bind(this);
        setTitle(getString(R.string.create_your_team));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initPageControls();
    }

    private void initPageControls() {
        // Replaces the empty default with the list from the intent, and getExtras() is expected to
        // be non-null.
        tournamentList = getIntent().getExtras().getParcelableArrayList("tournaments");
        btn_next.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        cardIndividual.setOnClickListener(this);
        cardTournament.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerViewTournament.setLayoutManager(layoutManager);
        // Any existing fling listener is cleared so the snap helper can install its own for
        // start-aligned snapping.
        recyclerViewTournament.setOnFlingListener(null);
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START, false);
        snapHelper.attachToRecyclerView(recyclerViewTournament);

        // Enters tournament mode through the same path as a user tap, which shows the list and
        // builds its adapter.
        cardTournament.callOnClick();
    }


    private void getMyTournaments() {
        relTour.setVisibility(View.VISIBLE);

        setTournamentAdapter();
    }

    private void hideMyTournaments() {
        // Resetting the id here makes Next return 0 for an individual match.
        tournamentId = 0;
        relTour.setVisibility(View.GONE);
    }

    /**
     * The adapter is rebuilt each time tournament mode is entered. The old item listener is
     * removed first so that one tap is not handled twice.
     */
    private void setTournamentAdapter() {
        tournamentSelectionAdapter = new TournamentSelectionAdapter(TournamentSelectionActivity.this, tournamentList);
        recyclerViewTournament.setAdapter(tournamentSelectionAdapter);

        if (tournamentSelectionAdapter != null) {
            if (tournamentItemListener != null)
                recyclerViewTournament.removeOnItemTouchListener(tournamentItemListener);
            tournamentItemListener = new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int pos) {
                    // The adapter records the tapped position first, and getTournament() then
                    // reads that selection.
                    tournamentSelectionAdapter.setTournamentSelect(pos);
                    tournamentId = tournamentSelectionAdapter.getTournament().getTournamentId();
                }
            };
            recyclerViewTournament.addOnItemTouchListener(tournamentItemListener);
            recyclerViewTournament.setAdapter(tournamentSelectionAdapter);
        }
    }

    @Override
    public void onClick(View view) {
        Logger.d(ScreenStrings.clickLogMessage);
        switch (view.getId()) {
            case R.id.btn_next:
                // Next has three cases: tournament mode with nothing picked shows an error and
                // stays; individual mode returns 0; otherwise the picked id is returned. For
                // example, picking a tournament with id 12 returns tournament_id 12.
                if (tournamentId == 0 && relTour.getVisibility() == View.VISIBLE) {
                    CommonUtilsKt.showBottomErrorBar(TournamentSelectionActivity.this,getString(R.string.error_select_tournament));
                    return;
                } else if (relTour.getVisibility() == View.GONE) {
                    Intent result = new Intent();
                    result.putExtra("tournament_id", 0);
                    setResult(Activity.RESULT_OK, result);
                    finish();
                    return;
                }

                Intent result = new Intent();
                result.putExtra("tournament_id", tournamentId);
                setResult(Activity.RESULT_OK, result);
                finish();
                return;
            case R.id.btnCancel:
                finish();
                break;
            case R.id.cardIndividual:
                // The id is cleared before the early return, so tapping the already-chosen
                // individual card still leaves it at 0.
                tournamentId = 0;
                if (relTour.getVisibility() == View.GONE)
                    return;

                selectIndividualView(cardIndividual);
                deselectTournamentView(cardTournament);
                hideMyTournaments();
                break;
            case R.id.cardTournament:
                // Ignoring taps while already in tournament mode avoids rebuilding the adapter.
                if (relTour.getVisibility() == View.VISIBLE)
                    return;

                selectTournamentView(cardTournament);
                deselectIndividualView(cardIndividual);
                getMyTournaments();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Closing without setResult hands the caller a canceled result.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void selectTournamentView(CardView cardTournament) {
        cardTournament.setCardBackgroundColor(CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent));
        cardTournament.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        cardTournament.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardTournament.setCardElevation(10);
    }

    private void deselectTournamentView(CardView cardTournament) {
        cardTournament.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grayscale10));
        cardTournament.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        cardTournament.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardTournament.setCardElevation(4);
    }

    private void selectIndividualView(CardView cardTournament) {
        cardTournament.setCardBackgroundColor(CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent));
        cardTournament.findViewById(R.id.imgSelected1).setVisibility(View.VISIBLE);
        cardTournament.findViewById(R.id.cvSelectedBackground1).setVisibility(View.VISIBLE);
        cardTournament.setCardElevation(10);
    }

    private void deselectIndividualView(CardView cardTournament) {
        cardTournament.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grayscale10));
        cardTournament.findViewById(R.id.imgSelected1).setVisibility(View.GONE);
        cardTournament.findViewById(R.id.cvSelectedBackground1).setVisibility(View.GONE);
        cardTournament.setCardElevation(4);


    }

    @Override
    public void onStop() {
        // Cancels the tournaments request under this tag whenever the screen stops, before the
        // base class's onStop.
        ApiCallManager.cancelCall("get-tournaments-by-scorer");

        super.onStop();
    }
}
