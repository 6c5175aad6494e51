/*
 * Hosts the news screen: a toolbar, a no-internet overlay with a retry button, and a ViewPager of
 * NewsFragment pages behind a hidden TabLayout. onCreate registers one NewsFragment with
 * "position" 0, titled as local news, which loads itself. After one second, the pager moves to the
 * page named by the intent's "position" extra. The first time tab 1 is selected, onTabSelected
 * asks that page's fragment to load its list, since NewsFragment loads only type 0 by itself.
 */
package com.norvirex.norvirex;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class NewsListingActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pagerNews)
    public ViewPager pagerNews;

    @BindView(R.id.layoutNoInternet)
    View vHide;

    @BindView(R.id.btnRetry)
    Button btnRetry;

    @BindView(R.id.mainLayoutForTab)
    RelativeLayout mainRel;

    public NewsFragment newsFragment;

    @BindView(R.id.tabLayoutTournament)
    TabLayout tabLayoutNews;

    public CommonPagerAdapter pagerAdapter;

    @Override
    public void onBackPressed() {
        // Back and the toolbar's up button both close the screen through
        // Utils.finishActivitySlide.
        Utils.finishActivitySlide(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_news_listing);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        setTitle(getString(R.string.cricket_news));
        // When offline at start, the no-internet layout is shown in place of the main layout.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab);
        } else {
            vHide.setVisibility(View.GONE);
        }
        // Retry only swaps the layouts back when the network is available; it does not start any
        // load.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isNetworkAvailable(NewsListingActivity.this)) {
                    mainRel.setVisibility(View.VISIBLE);
                    vHide.setVisibility(View.GONE);
                }
            }
        });
        tabLayoutNews.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutNews.setTabMode(TabLayout.MODE_SCROLLABLE);
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), tabLayoutNews.getTabCount());

        Bundle args = new Bundle();
        args.putInt("position", 0);

        NewsFragment descriptionFragment = new NewsFragment();
        pagerAdapter.addFragmentWithBundle(descriptionFragment, args, getString(R.string.local));

        Bundle args2 = new Bundle();
        args2.putInt("position", 1);

        // An offscreen limit equal to the page count keeps every page's fragment view alive while
        // swiping.
        pagerNews.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayoutNews.setupWithViewPager(pagerNews);
        pagerNews.setAdapter(pagerAdapter);
        pagerNews.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutNews));
        tabLayoutNews.addOnTabSelectedListener(this);
        // With the tabs hidden, page changes come from swipes and from the delayed setCurrentItem
        // below.
        tabLayoutNews.setVisibility(View.GONE);

        // The one-second delay runs before jumping to the page in the intent extra "position",
        // which defaults to 0.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                int currentTab = getIntent().getIntExtra("position", 0);
                pagerNews.setCurrentItem(currentTab);
            }
        }, 1000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Utils.finishActivitySlide(this);
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        pagerNews.setCurrentItem(tab.getPosition());
        // newsFragment is cached after the first lookup, so this load runs only the first time tab
        // 1 is picked.
        if (tab.getPosition() == 1 && newsFragment == null) {
            newsFragment = (NewsFragment) pagerAdapter.getFragment(tab.getPosition());

            if (newsFragment != null) {
                newsFragment.getLocalNewsList(null, null, false);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
