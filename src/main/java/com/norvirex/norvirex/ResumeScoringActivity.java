/*
 * Screen that inflates the resume-scoring layout, binds its no-internet panel and hides it. If no
 * network is available, it asks the base class to show the offline view in place of the main
 * content. The back button and the toolbar home button both close the screen with a slide
 * transition.
 */
package com.norvirex.norvirex;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.Utils;

public class ResumeScoringActivity extends BaseActivity {
    @BindView(R.id.layoutNoInternet)
    public LinearLayout layoutNoInternet;

    @Override
    public void onBackPressed() {
        Utils.finishActivitySlide(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_scoring);
        // Binding has to follow setContentView, since layoutNoInternet stays null until the views
        // exist.
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);

        //check for internet connection
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layoutForResumeScoring);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void btnDoneClick(View view) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The activity is finished here, but the item is still passed to the superclass, whose
            // result is returned.
            Utils.finishActivitySlide(ResumeScoringActivity.this);
        }
        return super.onOptionsItemSelected(item);

    }
}
