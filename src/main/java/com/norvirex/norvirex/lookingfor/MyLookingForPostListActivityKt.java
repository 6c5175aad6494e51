/*
 * Hosts the fragment that lists the user's posts and tracks whether anything changed. The fragment
 * is added once. updateRequest, set through setUpdateRequest, decides on the way back whether the
 * caller gets RESULT_OK.
 */
package com.norvirex.norvirex.lookingfor;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;

/**
 * The user's own looking-for posts (MyLookingForPostListFragmentKt). When a post was added, edited,
 * closed or deleted here (updateRequest), going back tells the board to reload.
 */
public class MyLookingForPostListActivityKt extends BaseActivity {
    public boolean updateRequest = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_my_looking_for_post_list);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.my_looking_post));
        // On recreation the fragment manager restores the fragment, so it is added only on the
        // first create.
        if (savedInstanceState == null) {
            MyLookingForPostListFragmentKt posts = new MyLookingForPostListFragmentKt();
            // commitNow attaches the fragment at once, before setData is called on it.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, posts)
                    .commitNow();
            posts.setData(true); // the active posts first

        }
    }

    public void setUpdateRequest(boolean updateRequest) {
        this.updateRequest = updateRequest;
    }

    @Override
    public void onBackPressed() {
        // When nothing changed, no result is set and the caller gets the default cancel.
        if (updateRequest) {
            setResult(Activity.RESULT_OK);
        }
        Utils.finishActivitySlide(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow takes the same path as back, so it also reports changes.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
