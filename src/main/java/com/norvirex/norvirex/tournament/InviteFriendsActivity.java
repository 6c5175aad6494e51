/*
 * Runs the invite-a-friend gift screen: a guest user sees only a login prompt, while others have
 * getInviteeGift load the gift text, promo code, photos and invite count from the API into the
 * views and the action bar badge. Each share icon stores its choice in value, isSms and
 * isFacebook, and then calls sharePhoto. After a 200 ms delay, sharePhoto has shareText render the
 * gift layout, with a logo above it and a website line below it, into one bitmap. It writes that
 * bitmap to app-specific storage and sends it with a referral message by intent. The badge is
 * reached only through updateFilterCount, which needs txtViewCount from onCreateOptionsMenu, and
 * the menu is rebuilt after every load.
 */
package com.norvirex.norvirex.tournament;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.CustomTypefaceSpan;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.scorecard.SlideshowDialogFragment;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InviteFriendsActivity extends ScreenCaptureActivity {
    @BindView(R.id.imgWhatsApp)
    ImageView imgWhatsApp;

    @BindView(R.id.imgFacebook)
    ImageView imgFacebook;




    @BindView(R.id.imgSms)
    ImageView imgSms;

    @BindView(R.id.tvPriceName)
    TextView txtPriceName;

    @BindView(R.id.tvText)
    TextView txtText;

    @BindView(R.id.tvPromoCode)
    TextView txtPromoCode;

    @BindView(R.id.txtCopy)
    TextView txtCopy;

    @BindView(R.id.imgPricePhoto)
    ImageView imgPricePhoto;


    @BindView(R.id.llFullLayout)
    LinearLayout llFullLayout;

    /**
     * Set to the API base URL, a slash and the response's "price_photo" value; it is loaded into
     * imgPricePhoto.
     */
    public String photoUrl="";

    @BindView(R.id.llGiftLayout)
    LinearLayout llGiftLayout;

    /**
     * Media items built from the response's "photos" array and handed to the slideshow; each
     * successful load appends to it and nothing here clears it.
     */
    public ArrayList itemArrayList = new ArrayList();
    @BindView(R.id.rvGift)
    RecyclerView rvGiftView;

    @BindView(R.id.tvInfo)
    TextView tvInfo;

    @BindView(R.id.layoutGuestUser)
    View llGuestUser;

    @BindView(R.id.llRootLayout)
    LinearLayout llRootLayout;

    /**
     * Last share target chosen, kept so onRequestPermissionsResult can repeat the same share.
     */
    public boolean isSms,isFacebook;

    @BindView(R.id.btnLogin)
    Button btnLogin;

    /**
     * Target package name for app shares; for SMS it holds the intent extra key "sms_body"
     * instead.
     */
    public String value="";

    public static final String TAG="InviteFriendsActivity";
    /**
     * Raw "campaign_detail" text from the response, passed unchanged to the invite count dialog.
     */
    public String compaignDetail;
    public int inviteCount=0;
    public boolean showFilter=false;
    /**
     * Badge text inside the menu action view; it stays null until onCreateOptionsMenu runs.
     */
    public TextView txtViewCount;


    public final void getInviteeGift() {
        // Guests get the login prompt, the main content is hidden, and no request is sent.
        if (NorviRex.getApp().isGuestUser()){
            llGuestUser.setVisibility(View.VISIBLE);
            llRootLayout.setVisibility(View.GONE);
            return;
        } else {
            final Dialog dialog = Utils.showProgress(this, true);
            // The call is tagged "get_invitee_gift", the same tag that onStop cancels.
            ApiCallManager.enqueue("get_invitee_gift", NorviRex.apiClient.getInviteeData(Utils.udid(this),NorviRex.getApp().getAccessToken()), new CallbackAdapter() {
                @Override
                public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                    if (err != null) {
                        Logger.d("err " + err);
                        Utils.hideProgress(dialog);
                        CommonUtilsKt.showBottomErrorBar(InviteFriendsActivity.this,err.getMessage());
                        return;
                    }
                    JsonObject resObj = null;
                    Logger.d(TAG, "onApiResponse: "+baseResponse.getData());
                    // A response with no data is treated like a failure: the progress dialog is
                    // closed and the user is asked to retry.
                    resObj = (JsonObject) baseResponse.getData();
                    if (resObj == null) {
                        Utils.hideProgress(dialog);
                        CommonUtilsKt.showBottomErrorBar(InviteFriendsActivity.this, "Please try again.");
                        return;
                    }

                    JSONObject json = null;
                    try {
                        // Reparses the Gson object as an org.json object so that the opt getters
                        // can be used; they give "" or 0 for missing keys instead of throwing.
                        json = new JSONObject(baseResponse.getData().toString());
                        String text = json.optString("text");
                         String price = json.optString("price");
                         String priceName = json.optString("price_name");
                         String pricePhoto = json.optString("price_photo");
                        String promoCode = json.optString("promo_code");
                        String footerText = json.optString("footer_text");
                        compaignDetail = json.optString("campaign_detail");
                        inviteCount =json.optInt("invitee_counter");
                        tvInfo.setText(footerText);
                        photoUrl=GlobalConstant.BASE_URL+"/"+pricePhoto;

                        // getJSONArray throws if "photos" is missing or is not an array. The catch
                        // then runs, while tvInfo, photoUrl, compaignDetail and inviteCount
                        // already hold the new values.
                        JSONArray jsonArray = json.getJSONArray("photos");
                         for (int i=0;i<jsonArray.length();i++){
                             JSONObject jsonObject = jsonArray.getJSONObject(i);
                             Media media = new Media();
                             media.setGiftDate(jsonObject);
                             itemArrayList.add(media);
                         }
                        // Only the price is styled inside the main text.
                        ArrayList highlightText = new ArrayList();
                        highlightText.add(price);

                         txtText.setText(getSpanText(InviteFriendsActivity.this,text, highlightText));
                         txtPriceName.setText(priceName);
                         txtPromoCode.setText(promoCode);
                         // A positive count shows the badge; zero or a missing count hides it.
                         if(inviteCount>0){
                             showFilter = true;
                             updateFilterCount(inviteCount);
                         } else {
                             showFilter = false;
                             updateFilterCount(0);
                         }

                         // Rebuilds the menu so that onCreateOptionsMenu applies the new
                         // inviteCount to the badge, even if the menu existed before the count
                         // arrived.
                         invalidateOptionsMenu();

                        Utils.setImageFromUrl(getApplicationContext(), photoUrl, imgPricePhoto, false, false, -1, false, null, "", "");
                        Utils.hideProgress(dialog);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.hideProgress(dialog);
                        CommonUtilsKt.showBottomErrorBar(InviteFriendsActivity.this, "Please try again.");
                    }
                }
            });
        }

    }
    /**
     * Styles only the first occurrence of each highlight. A highlight that does not appear in
     * string is skipped. Example: "Win 500 points" with "500" styles characters 4 to 7.
     */
    public final SpannableString getSpanText(Context context, String string, ArrayList itemHighLightDetails) {

        // The font is loaded once and shared by every span.
        Typeface font = ResourcesCompat.getFont(context, R.font.secondary_medium_500);

        SpannableString spannableString = new SpannableString(string);

         for (int i = 0; i<itemHighLightDetails.size(); i++){
            int start = string.indexOf((String) itemHighLightDetails.get(i));
            if (start < 0) {
                continue;
            }
            // Exclusive-inclusive means text inserted at the span's end would take the style,
            // while text inserted at its start would not.
            spannableString.setSpan(new CustomTypefaceSpan("", font), start, start
                    + ((String) itemHighLightDetails.get(i)).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }


        return spannableString;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_invite_friends);
        // Views must be bound before getInviteeGift, because its guest branch and its callback
        // both use them.
        ButterKnife.bind(this);
        getInviteeGift();
        setTitle(getString(R.string.title_game_is_on));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Horizontal, so the gift list scrolls sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false);
        rvGiftView.setLayoutManager(layoutManager);
        txtCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Any failure while copying is caught and ignored, and then the success bar is
                    // not shown.
                    ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied",txtPromoCode.getText());
                    clipboard.setPrimaryClip(clip);
                    CommonUtilsKt.showBottomSuccessBar(InviteFriendsActivity.this, "", "Copied");
                } catch (Exception e){
                }
            }
        });
        imgWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is stored before sharing so a permission grant can replay it.
                value="com.whatsapp";
                isSms=false;
                isFacebook=false;
                sharePhoto(llFullLayout, "com.whatsapp", false, isFacebook);

            }
        });

        imgFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value = "com.facebook.katana";
                isSms = false;
                isFacebook=true;
                sharePhoto(llFullLayout, "com.facebook.katana", false,isFacebook);
            }
        });

        imgSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here value is the SMS body extra key, not a package name; sharePhoto uses it as
                // the key for the message text.
                value="sms_body";
                isSms=true;
                isFacebook=false;
                sharePhoto(llFullLayout, value,true, false);
            }
        });

        imgPricePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rvGiftView.setVisibility(View.VISIBLE);
                Bundle bundle = new Bundle();
                // The list holds whatever photos have loaded so far; it is empty before the
                // response arrives.
                bundle.putParcelableArrayList("images", itemArrayList);
                bundle.putBoolean("isShare",true);
                // The slideshow opens on the first image.
                bundle.putInt("position", 0);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                newFragment.setArguments(bundle);
                newFragment.show(ft, "slideshow");
            }

        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iLogin=new Intent(InviteFriendsActivity.this,LoginActivity.class);
                startActivity(iLogin);
                // Closes this screen so it is not left behind the login screen.
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_invite, menu);
        // The count item is shown as a custom action view rather than a plain menu entry.
        menu.findItem(R.id.action_count).setVisible(true);
        View count = menu.findItem(R.id.action_count).getActionView();
        txtViewCount = (TextView) count.findViewById(R.id.txtCount);
        // Applies the current count at once, so a menu built before loading finishes starts with
        // the badge hidden, because inviteCount is 0.
        updateFilterCount(inviteCount);
        count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInviteCountDialog();
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the screen; the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled: if its first permission was granted, the last stored
        // share choice is run again.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    sharePhoto(llFullLayout,value,isSms,isFacebook);
                }
            }
        }
    }

    @Override
    public void onStop() {
        // Drops a load still in progress when the screen stops.
        ApiCallManager.cancelCall("get_invitee_gift");
        super.onStop();
    }

    public final void openInviteCountDialog() {
        FragmentManager fm = getSupportFragmentManager();

        InviteeCountFragment newFragment = InviteeCountFragment.newInstance();
        // A theme of 0 keeps the default dialog theme for STYLE_NO_TITLE.
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE,
                0);
        Bundle bundle = new Bundle();
        // These keys must match the ones InviteeCountFragment.onCreateView reads.
        bundle.putInt("extra_count_invite", inviteCount);
        bundle.putString("campaign_detail", compaignDetail);
        newFragment.setArguments(bundle);
        newFragment.show(fm, "fragment_alert");
    }
    /**
     * The parameters shadow the fields of the same names; callers pass llFullLayout as the layout
     * to capture.
     */
    public final void sharePhoto(final LinearLayout llGiftLayout, String value, boolean isSms, boolean isFacebook){
        // The copy link is hidden before capture, and the 200 ms delay gives the hidden state time
        // to be drawn. Both the success path and the failure path show it again.
        txtCopy.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                try {
                    // shareText returns null on failure; compress then throws, and the catch below
                    // shows the retry bar.
                    Bitmap screenBitmap = shareText(llGiftLayout);
                    String folderName = getApplicationContext().getPackageName() + File.separator + "photo-picker";
                    // The image lives under the app's external Pictures directory, in a
                    // "<package>/photo-picker" subfolder.
                    File folder = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + folderName + File.separator);
                    folder.mkdirs();
                    String fileName = "Promocode.jpg";
                    File f = new File(folder, fileName);
                    // A single file name is reused, so each share replaces the previous image.
                    if (f.exists()) {
                        f.delete();
                    }


                    FileOutputStream photoFile = new FileOutputStream(f);
                    try {
                        // The image is written as PNG; the quality argument of 100 has no effect
                        // for this lossless format.
                        screenBitmap.compress(Bitmap.CompressFormat.PNG, 100, photoFile);

                        photoFile.flush();
                    } finally {
                        photoFile.close();
                    }
                    f.setReadable(true, false);
                    Logger.d("path " + f.getAbsolutePath());
                    // The message joins a fixed invite text, the promo code currently shown, and
                    // the R.string.Url string.
                    String title = "Hey, Please download The NorviRex App and register using my referral code";
                    title = title + " " + txtPromoCode.getText().toString() + " to help me win this awesome gift.";
                    title = title + " " + "You can also win this if you invite your friends from the app." + " " + getString(R.string.Url);


                // There are three routes. The isFacebook route sends only the image to the stored
                // package, the SMS route sends only the text through an "sms:" view intent, and
                // the default route sends both to the stored package.
                if (isSms|| isFacebook){
                    if (isFacebook){
                        Intent shareFb;
                        shareFb = new Intent(Intent.ACTION_SEND);
                        shareFb.setType("image/*");
                        shareFb.setPackage(value);

                        // The authority is the package name plus ".provider", and it must match
                        // the FileProvider declared for this app.
                        Uri contentUri = FileProvider.getUriForFile(InviteFriendsActivity.this, getApplicationContext().getPackageName() + ".provider", f);

                        shareFb.putExtra(Intent.EXTRA_STREAM, contentUri);
                        startActivity(Intent.createChooser(shareFb, "Share via"));
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("sms:"));
                        // The key comes from value, which is "sms_body" on this route.
                        intent.putExtra(value, title);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(intent);
                    }

                } else {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.setPackage(value);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, title);
                    // The shared image is exposed as a content URI, not as a file path.
                    Uri contentUri = FileProvider.getUriForFile(InviteFriendsActivity.this, getApplicationContext().getPackageName() + ".provider", f);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                }
                txtCopy.setVisibility(View.VISIBLE);
                } catch (Exception e){
                    e.printStackTrace();
                    txtCopy.setVisibility(View.VISIBLE);
                    CommonUtilsKt.showBottomErrorBar(InviteFriendsActivity.this, "Please try again.");
                }
            }
        }, 200);
    }

    /**
     * Builds the share image as a vertical stack: the logo centred at the top, the captured layout
     * below it, then an 80 px strip with the website text centred. Example: a 1080×1500 layout and
     * a 200 px logo give a 1080×1780 image, with the logo at x 440, y 10 and the strip drawn at y
     * 1720.
     */
    public final Bitmap shareText(LinearLayout llGiftLayout) {
        try {
            // createBitmap throws if the layout has not been measured and its width or height is
            // 0; the catch then returns null.
            Bitmap screenBitmap = Bitmap.createBitmap(llGiftLayout.getWidth(), llGiftLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas currentCanvas = new Canvas(screenBitmap);

            Bitmap bmpLogo = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            llGiftLayout.draw(currentCanvas);

            Bitmap website = Bitmap.createBitmap(currentCanvas.getWidth(), 80, Bitmap.Config.ARGB_8888);
            Canvas currentCanvas1 = new Canvas(website);
            Typeface font = ResourcesCompat.getFont(InviteFriendsActivity.this, R.font.secondary_regular_400);
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(InviteFriendsActivity.this, R.color.grayscale80));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(font);
            paint.setTextSize(40);
            // Size 40 text drawn with its baseline at y 30, horizontally centred in the strip.
            currentCanvas1.drawText(getString(R.string.website_link), currentCanvas1.getWidth() / 2, 30, paint);

            // The height adds only the strip's 80 px; the extra 20 px offset used below is not
            // added.
            final Bitmap finalScreen = Bitmap.createBitmap(screenBitmap.getWidth(), screenBitmap.getHeight() + bmpLogo.getHeight() + website.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalScreen);

            canvas.drawBitmap(bmpLogo, (screenBitmap.getWidth() / 2) - (bmpLogo.getWidth() / 2), 10, null);
            canvas.drawBitmap(screenBitmap, 0, bmpLogo.getHeight(), null);
            canvas.drawBitmap(website, 0, bmpLogo.getHeight() + screenBitmap.getHeight() + 20, null);
            return finalScreen;
        }
        catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }



    /**
     * Does nothing until the menu has created txtViewCount. The update is posted to the UI thread
     * because it can be called from a network callback.
     */
    public void updateFilterCount(final int count) {

        if(txtViewCount!=null){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A count of 0 hides the badge; any other value is shown as a plain decimal
                    // number.
                    if(count==0){
                        txtViewCount.setVisibility(View.GONE);
                    }else{
                        txtViewCount.setVisibility(View.VISIBLE);
                        txtViewCount.setText(Integer.toString(count));
                    }
                }
            });
        }
    }


}
