/*
 * Lets the user pick a profile photo, show it resized in the image view, then go on to the profile
 * screen. onCreate must run first, because it binds the image view and creates the PhotoPicker
 * that the button handler and both result callbacks use. Activity results and permission results
 * are passed straight to that picker, which in turn calls the listener given in
 * btnChoosePhotoFromCameraorGallery.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.PhotoPicker;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;

public class ChoosePhotoActivity extends ScreenCaptureActivity {

    @BindView(R.id.imgVProfilePicture)
    ImageView imgProfilePhoto;
    public PhotoPicker photoPicker;

    public void btnChoosePhotoFromCameraorGallery(View view) {
        photoPicker.pickPhoto(new PhotoPicker.PhotoPickerListener() {
            @Override
            public void onPhoto(Uri uri, String photoPath) {
                // The picker hands back a file path, and the image is loaded from that path rather
                // than from the uri.
                Utils.setResizedImage(photoPath, imgProfilePhoto);
            }
        });
    }

    public void btnDoneClick(View view) {
        Intent intent = new Intent(this, ProfileActivity.class);
        // Forwards the phone number this activity was started with, unchanged; if the extra was
        // never set, null is forwarded.
        intent.putExtra("phone_no", getIntent().getStringExtra("phone_no"));
        startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results arrive here, so the onPhoto listener only fires once this call hands the
        // result back to the same picker instance.
        photoPicker.handleOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_photo);
        ButterKnife.bind(this);
        photoPicker = new PhotoPicker(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission answers go to the same picker so it can go on with a pick that was waiting
        // for a permission.
        photoPicker.handleOnRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
