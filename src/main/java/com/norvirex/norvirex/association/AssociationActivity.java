/*
 * Shows the associations list by hosting one AssociationFragment in a plain container and passing
 * it position 1 as its only argument. The up arrow closes the screen.
 */
package com.norvirex.norvirex.association;

import android.os.Bundle;
import android.view.MenuItem;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.databinding.ActivityMomentsOfMatchBinding;

/**
 * The cricket associations list (AssociationFragment's category 1), opened from the search
 * screen's trending chip.
 */
public class AssociationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        // This layout is used only for its layContainer frame, which receives the fragment.
        ActivityMomentsOfMatchBinding binding = ActivityMomentsOfMatchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.cricket_associations));
        AssociationFragment associationFragment = new AssociationFragment();
        Bundle args = new Bundle();
        // Category 1 loads its first page as soon as the list is created.
        args.putInt("position", 1);
        associationFragment.setArguments(args);
        // The fragment is placed into the binding's container by id, so that view must exist in
        // the inflated layout.
        getSupportFragmentManager().beginTransaction().add(binding.layContainer.getId(), associationFragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up finishes the activity, and the call still goes on to super, whose result is
            // returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
