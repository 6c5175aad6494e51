/*
 * Shows a photo, loaded asynchronously from the intent's data URI, in a GPU filter view under a
 * square sticker overlay. A horizontal bottom toolbar adds stickers or applies filters, depending
 * on isFilter. On save, savePicture draws the rendered image and then the stickers onto one bitmap
 * sized to the overlay. SavePicToFileTask writes that bitmap to a JPEG off the main thread, stores
 * the path in preferences and calls CameraManager.close, which pairs with the addActivity call
 * made in onCreate. When the intent sets "filter_photo" to false, a delayed auto-save and the
 * image-load callback coordinate through currentBitmap and pendingAutoSave.
 */
package com.norvirex.squarecamera.stickercamera.app.camera.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.onboarding.ProfileCameraActivity;
import com.norvirex.squarecamera.customview.MyImageViewDrawableOverlay;
import com.norvirex.squarecamera.stickercamera.app.camera.CameraBaseActivity;
import com.norvirex.squarecamera.stickercamera.app.camera.CameraManager;
import com.norvirex.squarecamera.stickercamera.app.camera.EffectService;
import com.norvirex.squarecamera.stickercamera.app.camera.adapter.FilterRecycleAdapter;
import com.norvirex.squarecamera.stickercamera.app.camera.adapter.StickerToolRecycleAdapter;
import com.norvirex.squarecamera.stickercamera.app.camera.effect.FilterEffect;
import com.norvirex.squarecamera.stickercamera.app.camera.util.EffectUtil;
import com.norvirex.squarecamera.stickercamera.app.camera.util.GPUImageFilterTools;
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils;
import com.norvirex.squarecamera.stickercamera.app.model.Addon;
import com.norvirex.squarecamera.util.FileUtils;
import com.norvirex.squarecamera.util.ImageUtils;
import com.norvirex.squarecamera.util.StringUtils;
import com.norvirex.squarecamera.util.TimeUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * 保存照片
 * 编辑照片
 */
public class PhotoProcessActivity extends CameraBaseActivity implements View.OnClickListener {

    /**
     * Renders currentBitmap with the selected filter; its capture() supplies the background layer
     * when saving.
     */
    @BindView(R.id.gpuimage)
    GPUImageView mGPUImageView;

    //画笔绘制区域
    @BindView(R.id.drawing_view_container)
    ViewGroup drawArea;

    @BindView(R.id.list_tools)
    RecyclerView bottomToolBar;

    @BindView(R.id.btnDone)
    Button btnDone;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.btnSkip)
    TextView btnSkip;

    /**
     * Decides how toolbar taps are read: as indexes into filters, or as indexes into
     * EffectUtil.addonList.
     */
    public boolean isFilter = false;
    public FilterRecycleAdapter filterRecycleAdapter;
    public StickerToolRecycleAdapter stickerAdapter;
    /**
     * Overlay that holds the stickers; its laid-out width and height set the size of the saved
     * bitmap.
     */
    public MyImageViewDrawableOverlay mImageView;
    /**
     * Full-size image from the async load; it stays null until the callback runs, and is both the
     * readiness check for auto-save and the fallback background in savePicture.
     */
    public Bitmap currentBitmap;
    public Bitmap smallImageBackgroud;
    /**
     * Toolbar positions in filter mode index this list, so it must keep the filter adapter's
     * order.
     */
    public List filters = new ArrayList<>();
    /**
     * Set when the delayed auto-save fires before the image has loaded, so the load callback
     * performs the save instead.
     */
    private boolean pendingAutoSave = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature must be requested before setContentView, or Android throws an
        // AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getSupportActionBar().hide();

        setContentView(R.layout.activity_image_process);

        // Binding must follow setContentView so the annotated views exist; initView and initEvent
        // dereference them right away.
        ButterKnife.bind(this);
        CameraManager.getInst().addActivity(this);

        EffectUtil.clear();


        // initView installs the layout manager and click listener, then initStickerToolBar sets
        // the sticker adapter, so the toolbar opens in sticker mode.
        initView();
        initEvent();
        initStickerToolBar();

        // For a new user the skip button is hidden; otherwise it is relabelled and, when clicked,
        // restarts the profile camera flow.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("new_user", false)) {
            btnSkip.setVisibility(View.GONE);
        } else {
            btnSkip.setText(R.string.add_new);
        }
        //异步加载图片
        ImageUtils.asyncLoadImage(this, getIntent().getData(), new ImageUtils.LoadImageCallback() {
            @Override
            public void callback(Bitmap bitmap) {
                currentBitmap = bitmap;
                mGPUImageView.setImage(currentBitmap);
                // The timer already fired while the bitmap was null, so the save it deferred
                // happens now.
                if (pendingAutoSave) {
                    pendingAutoSave = false;
                    savePicture();
                }
            }
        });

        ImageUtils.asyncLoadSmallImage(this, getIntent().getData(), new ImageUtils.LoadImageCallback() {
            @Override
            public void callback(Bitmap bitmap) {
                smallImageBackgroud = bitmap;
            }
        });

        //filter
        mGPUImageView.setOnTouchListener(null);

        // "filter_photo" defaults to true. When false, the photo is saved without user input after
        // a 1000 ms delay, or once the image load finishes if it is still running then.
        if (!getIntent().getBooleanExtra("filter_photo", true)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Example: if loading takes 1500 ms, this check at 1000 ms finds no bitmap and
                    // sets the flag, and the save then runs from the load callback at 1500 ms.
                    if (currentBitmap == null) {
                        pendingAutoSave = true;
                        return;
                    }
                    //保存图片
                    savePicture();
                }
            }, 1000);
        }
    }


    private void initEvent() {
        ivBack.setOnClickListener(this);
        btnSkip.setOnClickListener(this);

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //保存图片
                savePicture();
            }
        });
    }


    private void initView() {
        View imageViewGroup = LayoutInflater.from(this).inflate(R.layout.view_drawable_overlay, null);
        mImageView = imageViewGroup.findViewById(R.id.drawable_overlay);
        // Both the overlay and the GPU view use a square whose side is the screen width, e.g.
        // 1080x1080 on a 1080-pixel-wide screen, so sticker coordinates line up with the image.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(UIUtils.getScreenWidth(),
                UIUtils.getScreenWidth());

        mImageView.setLayoutParams(layoutParams);
        imageViewGroup.setLayoutParams(layoutParams);
        drawArea.addView(imageViewGroup);

        FrameLayout.LayoutParams imageViewGroupLayoutParam = new FrameLayout.LayoutParams(
                UIUtils.getScreenWidth(),
                UIUtils.getScreenWidth());
        mGPUImageView.setLayoutParams(imageViewGroupLayoutParam);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        bottomToolBar.setLayoutManager(linearLayoutManager);
        bottomToolBar.setOnFlingListener(null);

        filters = EffectService.getInst().getLocalFilters(this);

        // The adapter library's item-click listener is a RecyclerView touch listener, so it is
        // added here, not on an adapter.
        bottomToolBar.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isFilter) {
                    // Tapping the filter that is already selected does nothing, so the same filter
                    // is never rebuilt.
                    if (filterRecycleAdapter != null && filterRecycleAdapter.getSelectFilter() != position) {
                        filterRecycleAdapter.setSelectFilter(position);
                        // One position indexes both the adapter and filters; a mismatch in their
                        // order would apply a different filter from the one highlighted.
                        GPUImageFilter filter = GPUImageFilterTools.createFilterForType(
                                PhotoProcessActivity.this, ((FilterEffect) filters.get(position)).getType());

                        mGPUImageView.setFilter(filter);
                        GPUImageFilterTools.FilterAdjuster mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                        mFilterAdjuster.canAdjust();
                    }
                } else {
                    // Sticker mode: the position indexes EffectUtil.addonList, the list the
                    // sticker adapter was built from.
                    stickerAdapter.setSelection(position);
                    String eventName = "sticker_select";
                    String name = "name";
                    final Addon addon = EffectUtil.addonList.get(position);
                    EffectUtil.addStickerImage(mImageView, PhotoProcessActivity.this, addon, new EffectUtil.StickerCallback() {
                        @Override
                        public void onRemoveSticker(Addon addon) {
                        }
                    });
                    // Logging runs after the sticker is added; getResourceEntryName throws for an
                    // unknown id, and this catch keeps that from undoing the tap.
                    try {
                        FirebaseHelper.getInstance(PhotoProcessActivity.this).logEvent(eventName, name, getResources().getResourceEntryName(addon.getId()));
                        Logger.d("CLICK >>" + getResources().getResourceEntryName(addon.getId()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    private void savePicture() {
        // Needs the overlay to be laid out, because createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(mImageView.getWidth(), mImageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF rect = new RectF(0, 0, mImageView.getWidth(), mImageView.getHeight());
        //保存原始图片，不管是裁减的还是滤镜的
        try {
            // capture() waits for the GPU render; if the wait is interrupted, the unfiltered
            // currentBitmap is drawn in its place.
            Bitmap background = mGPUImageView.capture();
            canvas.drawBitmap(background, null, rect, null);
        } catch (InterruptedException e) {
            e.printStackTrace();
            //gpu image渲染可能还没有完成，这里使用原始的bitmap
            canvas.drawBitmap(currentBitmap, null, rect, null);
        }

        //绘制添加上 sticker
        EffectUtil.applyOnSave(canvas, mImageView);

        // The composite is handed off only after the stickers are drawn over the background, so
        // the file shows them on top.
        new SavePicToFileTask().execute(bitmap);
    }

    /**
     * Writes the composited bitmap to disk in the background and finishes the flow on the main
     * thread.
     */
    public class SavePicToFileTask extends AsyncTask<Bitmap, Void, String> {
        public Bitmap bitmap;

        private SavePicToFileTask() {

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog stays up until onPostExecute, whether the write succeeds or fails.
            showProgressDialog("Image Processing...");
        }

        @Override
        public String doInBackground(Bitmap... params) {
            try {
                bitmap = params[0];

                // The name is the time to the second plus ".jpg", 14 digits in all, so two saves
                // in the same second map to the same path.
                String filename = TimeUtils.dtFormat(new Date(), "yyyyMMddHHmmss") + ".jpg";
                filename = FileUtils.getInst().getPhotoSavedPath() + "/" + filename;
                return ImageUtils.saveToFile(filename, false, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                toast("Image processing error, Please exit the camera and try again", Toast.LENGTH_LONG);
            }
            // A null return tells onPostExecute that the write failed.
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            //关闭进度条
            dismissProgressDialog();
            // On a null or empty path, only the dialog is dismissed; no preference is written and
            // the camera stays open.
            if (StringUtils.isEmpty(result)) {
                return;
            }

            PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(PhotoProcessActivity.this, AppConstants.CAMERA_PREF);
            // The saved JPEG's path is stored under the profile-image key in the camera
            // preferences.
            preferenceUtil.putString(AppConstants.KEY_PROFILE_IMAGE_PATH, result);

            CameraManager.getInst().close();
        }
    }


    /**
     * The adapter and the sticker branch of the click handler share EffectUtil.addonList, so their
     * positions agree.
     */
    public final void initStickerToolBar() {
        stickerAdapter = new StickerToolRecycleAdapter(R.layout.item_bottom_tool, this, EffectUtil.addonList);
        bottomToolBar.setAdapter(stickerAdapter);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Back returns RESULT_CANCELED without saving anything.
                setResult(RESULT_CANCELED);
                finish();
                break;

            case R.id.btnSkip:
                // Opens the profile camera with "new_user" set to true, the extra this screen
                // reads to hide its skip button.
                Intent intent = ProfileCameraActivity.Companion.getStartIntent(this);
                intent.putExtra("new_user", true);
                startActivity(intent);

                finish();

                break;
            default:
                break;
        }
    }
}
