package com.norvirex.norvirex;

import android.os.Bundle;
import android.widget.ImageView;

import com.norvirex.android.util.Utils;

/**
 * A picture full screen (a profile or logo picture), its URL in "userPicUrl"; with none, the
 * default player picture.
 */
public class ImageDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
        ImageView ivImage = findViewById(R.id.ivImage);
        String url = getIntent().getStringExtra("userPicUrl");
        if (Utils.isEmptyString(url)) {
            ivImage.setImageResource(R.drawable.player_male_default);
        } else {
            Utils.setImageFromUrl(this, url, ivImage, false, true, R.drawable.player_male_default, false, null, "", "");
        }
        ivImage.setOnClickListener(v -> finish());
    }
}
