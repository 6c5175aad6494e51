/*
 * Shows a full-screen pager over the "images" list from its arguments, opening at "position" and
 * keeping a "current / total" label in step with each swipe. The optional share button sends the
 * URL of the page on screen when that item is a Media. updateData changes the same list the
 * pager's adapter holds, in place, so pages loaded later appear without a new adapter.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Media;

import java.util.ArrayList;

/**
 * The photos of a match, tournament or provider full screen: swiped one by one from the tapped one
 * ("images", "position"), with "n / total" and, with "isShare", a share of the one shown.
 */
public class SlideshowDialogFragment extends DialogFragment {
    /**
     * Replaced by the argument list when one is given, and otherwise stays empty. The pager
     * adapter holds this same instance.
     */
    public ArrayList images = new ArrayList();
    public int selectedPosition = 0;
    public ViewPager viewPager;
    public TextView tvCount;

    public static SlideshowDialogFragment newInstance() {
        return new SlideshowDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_slider, container, false);
        viewPager = view.findViewById(R.id.viewPager);
        tvCount = view.findViewById(R.id.tvCount);
        Bundle arguments = getArguments();
        if (arguments != null) {
            ArrayList list = arguments.getParcelableArrayList("images");
            if (list != null) {
                images = list;
            }
            // Without a "position" argument the slideshow opens on the first page.
            selectedPosition = arguments.getInt("position", 0);
        }
        // Sharing is hidden unless the arguments set "isShare" to true.
        boolean isShare = arguments != null && arguments.getBoolean("isShare", false);
        View share = view.findViewById(R.id.ivShare);
        share.setVisibility(isShare ? View.VISIBLE : View.GONE);
        share.setOnClickListener(v -> {
            // Uses the pager's current page, so the item shared is the one on screen.
            Object item = images.isEmpty() ? null : images.get(viewPager.getCurrentItem());
            // Items of any other type are ignored by the share button.
            if (item instanceof Media) {
                Utils.shareText(getActivity(), ((Media) item).getMediaUrl());
            }
        });
        view.findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());

        // The adapter gets the images instance itself, so updateData's in-place changes reach it.
        viewPager.setAdapter(new ImageSlideAdapter(getActivity(), images));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount(position);
            }
        });
        // Jumps without animation. The count is then set directly, because no page change is
        // reported when the target page is already current, as with position 0.
        viewPager.setCurrentItem(selectedPosition, false);
        showCount(selectedPosition);
        return view;
    }

    /** More photos were loaded while the slideshow is open: they join the pages shown. */
    public void updateData(ArrayList list) {
        // If the caller passes this same list, clearing it first would empty it, so the copy is
        // skipped and only the redraw below runs.
        if (list != images) {
            images.clear();
            images.addAll(list);
        }
        // Called before the view exists, only the list is updated, and the pager picks it up when
        // it is created.
        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
            showCount(viewPager.getCurrentItem());
        }
    }

    private void showCount(int position) {
        // For the third page of five, position 2 shows "3 / 5".
        tvCount.setText((position + 1) + " / " + images.size());
    }
}
