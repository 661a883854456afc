/*
 * Lets the user pick a picture from the device's media store or take one with the camera,
 * optionally crop it with UCrop, and hands the chosen path back to the calling activity. initViews
 * reads the crop mode from the launching intent and loads every image path into an all-images
 * folder plus one folder per parent directory. It then shows a copy of a folder whose position 0
 * is a camera tile. Tapping a photo either returns its path directly (mode 0) or starts a crop; a
 * camera shot goes through the same split once the camera returns. Results from the cropper and
 * the camera both arrive in onActivityResult, and the camera file state is carried across
 * recreation through the saved-instance bundle.
 */
package com.calvatra.framlib.imagePager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.R;
import com.calvatra.framlib.base.AppColors;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.file.FileUtils;
import com.calvatra.framlib.util.ConfirmDialogUtils;
import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Launch through start, which checks permissions and passes the crop mode under the SCREENSHOT
 * extra that initViews reads into screenshotMode.
 */
public class ImageSelectActivity extends BaseActivity {

    /**
     * Dim layer behind the folder panel; a tap on it hides the panel, and it is faded together
     * with dirRecycler.
     */
    private View layerView;
    private RecyclerView photoRecycler;
    private RecyclerView dirRecycler;
    private PhotoAdapter photoAdapter;
    private DirAdapter dirAdapter;
    private TextView titleView;
    private RelativeLayout backLayout;
    private RelativeLayout titleLayout;
    /**
     * Target file of a camera shot: created empty in takePhoto, then swapped by fixCapturedPhoto
     * for a rotated, downscaled copy before its path is returned.
     */
    private File tempFile = null;
    /**
     * Folder the photo grid shows; after selectDir it is a copy with a blank item at index 0, so
     * grid position and list index are the same number.
     */
    private ImageDirectory currentDir;
    /**
     * Holds every non-empty image from the media query, newest first, and is always at index 0 of
     * dirs.
     */
    private ImageDirectory allImagesDir;
    /**
     * Content URI for tempFile, given to the camera as its output and used again as the crop
     * source once the shot returns.
     */
    private Uri cameraUri;
    /**
     * Set in takePhoto; it forms the camera file name and, on the crop path, the crop
     * destination's file name.
     */
    private String timeStamp;
    /**
     * Flipped only when a show or hide animation ends, so a title tap during an animation still
     * sees the old value.
     */
    boolean dirPanelShown = false;
    /**
     * Static and shared by every instance; when null or empty, camera shots go to
     * FileUtils.getPictureDir instead.
     */
    protected static String customSaveDir;
    /**
     * 裁剪方式
     */
    private int screenshotMode = 0;
    private Boolean card = false;//显示卡片，默认不显示
    private int cardType = 0;

    /**
     * An entry whose path is the empty string marks the camera tile slot added by selectDir.
     */
    class ImageItem2 {
        String path;


        public ImageItem2(String path) {
            this.path = path;
        }
    }

    /**
     * Row order of the folder list: allImagesDir first, then folders in the order their first
     * image appears in the query.
     */
    private ArrayList<ImageDirectory> dirs = new ArrayList<ImageDirectory>();
    private ArrayList<String> selectedPaths = new ArrayList<String>();

    class ImageDirectory {
        private String path;
        private String cover;
        private String name;
        public List<ImageItem2> images = new ArrayList<ImageItem2>();

        public String getCover() {
            return cover;
        }

        /**
         * The name keeps the leading slash, since the substring starts at the last "/":
         * "/storage/x/Camera" gives "/Camera"; DirAdapter strips that slash for display.
         */
        public void setPath(String path) {
            this.path = path;
            int last = path.lastIndexOf("/");
            name = this.path.substring(last);
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }

    /**
     * The path starts with a slash so that setPath and the later slash stripping give the plain
     * display name; currentDir here is the raw folder without the camera slot until initViews
     * calls selectDir.
     */
    private void initAllImagesDir() {
        allImagesDir = new ImageDirectory();
        allImagesDir.setPath("/所有图片");
        currentDir = allImagesDir;
        dirs.add(allImagesDir);
        loadImages();
    }

    /**
     * Decodes only the image header, so no pixel memory is used; returns false when no MIME type
     * can be read or when it is webp.
     */
    private boolean isSupportedImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 设置为 true，只加载图片的边界数据，不加载内容
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String type = options.outMimeType;

        if (TextUtils.isEmpty(type)) {
            return false;
        }
        // Drops the six-character "image/" prefix, so "image/png" becomes "png".
        type = type.substring(6, type.length());
        Log.d("image type -> ", type);
        if (type.equals("webp")) {
            return false;
        } else {
            return true;
        }
    }

    private String pendingPath = null;

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Builds a UCrop request with PNG output and theme-colored bars; the toolbar widget color -1
     * is the ARGB int for opaque white.
     */
    private void startCrop(Uri srcUri, Uri destUri) {
        UCrop ucrop = UCrop.of(srcUri, destUri);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setStatusBarColor(AppColors.themeColor);
        options.setToolbarColor(AppColors.themeColor);
        options.setToolbarWidgetColor(-1);
        //判断裁剪模式
        if (screenshotMode == 1) {//1:1
            ucrop.withAspectRatio(1, 1);
            options.setCircleDimmedLayer(true);
            options.setShowCropFrame(false);
            options.setShowCropGrid(false);
            options.setHideBottomControls(true);
            options.setFreeStyleCropEnabled(false);
        } else if (screenshotMode == 2) {//1:1
            ucrop.withAspectRatio(1, 1);
            options.setHideBottomControls(true);
            options.setFreeStyleCropEnabled(true);
        } else if (screenshotMode == 3) {//16:9
            ucrop.withAspectRatio(16, 9);
            options.setHideBottomControls(true);
            options.setFreeStyleCropEnabled(false);
        } else if (screenshotMode == 4) {//5:2
            ucrop.withAspectRatio(5, 2);
            options.setHideBottomControls(true);
            options.setFreeStyleCropEnabled(false);
        } else {//1:1
            ucrop.withAspectRatio(1, 1);
            options.setHideBottomControls(true);
            options.setFreeStyleCropEnabled(false);
        }

        ucrop.withOptions(options);

        // The result comes back to onActivityResult under 1001, where the cropper's intent is
        // forwarded to the caller unchanged.
        ucrop.start(this, 1001);
    }

    /** 拍照图片旋转校正 */
    private void fixCapturedPhoto() {
        int degree = readExifRotation(tempFile.getAbsolutePath());
        Uri uri = Uri.fromFile(tempFile);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 如果该值设为true，那么将不返回实际的bitmap对象，
        // 不给其分配内存空间但是可以得到一些decode边界信息即图片大小等信息。
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, options);
            // 缩放压缩
            options.inSampleSize = 4;
            options.inJustDecodeBounds = false;
            Bitmap results = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, options);

            // 旋转校正
            Matrix nMatrix = new Matrix();
            nMatrix.postRotate(degree);
            // With filtering on, a 90 or 270 degree turn swaps width and height, so 1000x750
            // becomes 750x1000.
            results = Bitmap.createBitmap(results, 0, 0, results.getWidth(), results.getHeight(), nMatrix, true);

            // The name comes from the current time in milliseconds, so repeated shots get distinct
            // files.
            String fileName = "pic_" + new Date().getTime();
            tempFile = FileUtils.saveBitmap(ImageSelectActivity.this, results, fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取照片拍摄角度
     *
     * @param path 照片路径
     * @return 角度
     */
    public static int readExifRotation(final String path) {
        int rotate = 0;
        try {
            //创建 exif 对象 用来读取照片信息
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                default:
                    rotate = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Works on a copy so the blank camera slot never enters the stored folder, and the image
     * counts in the folder list stay the real numbers; both lists are redrawn before the panel
     * closes.
     */
    private void selectDir(ImageDirectory dir) {
        ImageDirectory selected = new ImageDirectory();
        selected.images.addAll(dir.images);
        selected.images.add(0, new ImageItem2(""));
        selected.path = dir.path;
        selected.cover = dir.cover;
        selected.name = dir.name;
        currentDir = selected;
        dirAdapter.notifyDataSetChanged();
        photoAdapter.notifyDataSetChanged();
        hideDirPanel();
    }

    /**
     * The views are made visible before animating, otherwise the slide and fade would run while
     * they are gone.
     */
    private void showDirPanel() {
        layerView.setVisibility(View.VISIBLE);
        dirRecycler.setVisibility(View.VISIBLE);
        layerView.animate().alpha(1).setDuration(300).start();
        dirRecycler.animate().translationY(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dirPanelShown = true;
            }
        }).start();
    }
    /**
     * With both permissions already granted it opens the picker at once; otherwise a dialog
     * explains the need and then requests them, and the picker opens only if every one is granted
     * (isAll). Both the denial path and the negative button only show a toast, so the caller gets
     * no result.
     */
    public static void start(Activity activity, int requestCode, int mode) {
        if (XXPermissions.isGranted(activity, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
            //true -拥有权限进入应用
            Intent intent = new Intent(activity, ImageSelectActivity.class);
            intent.putExtra("SCREENSHOT", mode);
            activity.startActivityForResult(intent, requestCode);
        } else {
            ConfirmDialogUtils.showConfirmDialog(activity, "温馨提示", "上传图片功能需要开启存储和相机权限", new NormalDialogListener() {
                @Override
                public void onPositiveClick(View v) {
                    XXPermissions.with(activity).permission("android.permission.MANAGE_EXTERNAL_STORAGE").permission("android.permission.CAMERA").request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean isAll) {
                            ToastUtils.showToast("请开启储存权限与相机权限");
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean isAll) {
                            if (isAll) {
                                Intent intent = new Intent(activity, ImageSelectActivity.class);
                                intent.putExtra("SCREENSHOT", mode);
                                activity.startActivityForResult(intent, requestCode);
                            }
                        }
                    });
                }

                @Override
                public void onNegativeClick(View v) {
                    ToastUtils.showToast("请开启储存权限与相机权限");
                }

            });
        }
    }

    /**
     * Reads the file path column of external images, newest first, into allImagesDir and into one
     * folder per parent directory; imageFloderMap maps a folder path to its index in dirs, so each
     * later image finds its folder without a scan.
     */
    private void loadImages() {
        HashMap<String, Integer> imageFloderMap = new HashMap<String, Integer>();
        Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, "",
                null, MediaStore.Images.Media.DATE_ADDED + " DESC");

        if (cursor.moveToFirst()) {
            do {
                String path = cursor.getString(0);
                File imgFile = new File(path);
                // Files of length 0, including paths that no longer exist on disk, are left out of
                // both lists.
                if (imgFile.length() > 0) {
                    allImagesDir.images.add(new ImageItem2(path));
                }
                File parentFile = imgFile.getParentFile();
                // A path with no parent stays in allImagesDir but joins no folder.
                if (parentFile == null)
                    continue;
                String dirPath = parentFile.getAbsolutePath();
                ImageDirectory imageDir;
                if (imageFloderMap.containsKey(dirPath)) {
                    imageDir = dirs.get(imageFloderMap.get(dirPath));
                } else {
                    imageDir = new ImageDirectory();
                    imageDir.setPath(dirPath);
                    // The first image seen in a folder becomes its cover; given the sort order
                    // that is its newest entry, even when that file is later skipped for being
                    // empty.
                    imageDir.setCover(path);
                    dirs.add(imageDir);
                    // Just after add, indexOf returns size - 1, the new folder's index.
                    imageFloderMap.put(dirPath, dirs.indexOf(imageDir));
                }
                if (imgFile.length() > 0) {
                    imageDir.images.add(new ImageItem2(path));
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        for (int i = 0; i < dirs.size(); i++) {
            ImageDirectory dir = dirs.get(i);
        }
    }

    class DirViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView coverView;
        public TextView nameView;

        public DirViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.ll_root);
            coverView = (ImageView) itemView.findViewById(R.id.iv_dir);
            nameView = (TextView) itemView.findViewById(R.id.tv_dirname);
        }
    }

    class DirAdapter extends RecyclerView.Adapter<DirViewHolder> {

        @Override
        public void onBindViewHolder(DirViewHolder holder, int position) {
            final ImageDirectory dir = ImageSelectActivity.this.dirs.get(position);
            ImageLoader.loadWithLoadingPlaceholder(holder.coverView, dir.getCover());
            String name;
            // "/Camera" shows as "Camera (12张) ", where 12 is the folder's image count.
            if (dir.name.startsWith("/")) {
                name = dir.name.substring(1);
            } else {
                name = dir.name;
            }
            holder.nameView.setText(name + " (" + dir.images.size() + "张) ");
            holder.rootView.setSelected(ImageSelectActivity.this.currentDir == dir);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated taps on the same view id within the throttle window are ignored, so
                    // one tap opens one folder.
                    if (ClickThrottle.isRapidCall(v.getId())) {
                        return;
                    }
                    selectDir(dir);
                }
            });
        }

        @Override
        public DirViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dir, parent, false);
            return new DirViewHolder(v);
        }

        @Override
        public int getItemCount() {
            return ImageSelectActivity.this.dirs.size();
        }
    }

    /**
     * The photo grid has 3 columns with 5dp gaps between cells and none on the outer edges; a
     * title tap toggles the folder panel and a tap on the dim layer closes it.
     */
    private void setupRecyclerViews() {
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDirPanel();
            }
        });
        photoRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        photoRecycler.addItemDecoration(new GridSpacingItemDecoration2(3, DisplayUtils.dpToPx(5.0F), false));
        photoAdapter = new PhotoAdapter();
        photoRecycler.setAdapter(photoAdapter);

        dirRecycler.setLayoutManager(new LinearLayoutManager(this));
        dirAdapter = new DirAdapter();
        dirRecycler.setAdapter(dirAdapter);
        layerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDirPanel();
            }
        });
    }

    private void toggleDirPanel() {
        if (dirPanelShown) {
            hideDirPanel();
        } else {
            showDirPanel();
        }
    }

    private void findViews() {
        layerView = findViewById(R.id.view_layer_select);
        titleView = (TextView) findViewById(R.id.tv_title_select);
        photoRecycler = (RecyclerView) findViewById(R.id.recycler_view_select);
        dirRecycler = (RecyclerView) findViewById(R.id.recycler_dir_select);

        // The panel starts hidden, matching dirPanelShown's initial false.
        layerView.setVisibility(View.GONE);
        dirRecycler.setVisibility(View.GONE);
    }

    /**
     * Slides the list down by the dimension resource while fading the layer; the views are set to
     * GONE only when the animation ends, so the motion stays visible.
     */
    private void hideDirPanel() {
        layerView.animate().alpha(0).setDuration(300).start();
        dirRecycler.animate().translationY(context.getResources().getDimension(R.dimen.x_loss_920)).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dirPanelShown = false;
                layerView.setVisibility(View.GONE);
                dirRecycler.setVisibility(View.GONE);
            }
        }).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_picture;
    }

    @Override
    public void initViews() {
        // Intent extras are read before anything is built, because startCrop and the photo click
        // handler branch on screenshotMode.
        screenshotMode = getIntent().getIntExtra("SCREENSHOT", 0);
        card = getIntent().getBooleanExtra("CARD", false);
        cardType = getIntent().getIntExtra("CARD_TYPE", 0);
        titleLayout = findViewById(R.id.title_rl_select);
        backLayout = findViewById(R.id.rl_back_select);
        backLayout.setOnClickListener(v -> onBackClick(v));
        // Order matters: views must exist before the adapters are created in setupRecyclerViews,
        // and selectDir notifies both adapters, so it has to come last.
        findViews();
        initAllImagesDir();
        setupRecyclerViews();
        // The camera tile takes position 0 of the shown folder, so start on a copy that has it.
        selectDir(allImagesDir);
    }

    /**
     * Returns null, so this screen has no presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public View clickView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv);
            clickView = itemView.findViewById(R.id.tv_click);
        }
    }

    class PhotoAdapter extends RecyclerView.Adapter<PhotoViewHolder> {

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, int position) {
            if (position == 0) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickThrottle.isRapidCall(v.getId())) {
                            return;
                        }
                        takePhoto();
                    }
                });
                return;
            }
            // Index equals position because the camera slot occupies index 0 of currentDir.
            final ImageItem2 item = ImageSelectActivity.this.currentDir.images.get(position);
            ImageLoader.loadWithLoadingPlaceholder(holder.imageView, item.path);
            holder.clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickThrottle.isRapidCall(v.getId())) {
                        return;
                    }
                    // The destination name comes from the path's hash, so picking the same picture
                    // again reuses one crop file; a negative hash gives a name such as
                    // "-12345.JPEG".
                    String filename = item.path.hashCode() + ".JPEG";
                    //对图片格式进行判断
                    if (!isSupportedImage(item.path)) {
                        showToast("不支持此格式的图片");
                        return;
                    }
                    // The crop output goes to the app's picture directory rather than next to the
                    // source.
                    final Uri dest = Uri.fromFile(new File(FileUtils.getPictureDir(context), filename));
                    final Uri src = Uri.fromFile(new File(item.path));
                    //判断裁剪模式
                    if (screenshotMode != 0) {
                        startCrop(src, dest);
                    } else {//不进行裁剪
                        // Without cropping, the picked path goes back under the "data" extra.
                        Intent data = new Intent();
                        data.putExtra("data", item.path);
                        setResult(RESULT_OK, data);
                        finish();
                    }

                }
            });

        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 0 gets the camera layout; getItemViewType returns the position, so each
            // other position is its own type and all of them use item_image.
            if (viewType == 0) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_list_camera, parent, false);
                return new PhotoViewHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
                return new PhotoViewHolder(v);
            }

        }

        @Override
        public int getItemCount() {
            return currentDir.images.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    /**
     * Creates the target file first, since the camera writes into the given URI: "IMG" plus a
     * 14-digit local time stamp plus ".jpg", in customSaveDir or the picture directory. If that
     * file already exists, as on a second tap within the same second, createNewFile returns false
     * and only a toast is shown.
     */
    protected void takePhoto() {
        File file;
        if (TextUtils.isEmpty(customSaveDir)) {
            file = new File(FileUtils.getPictureDir(context));
        } else {
            file = new File(customSaveDir);
        }
        timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        tempFile = new File(file, "IMG" + timeStamp + ".jpg");
        boolean success = false;
        try {
            success = tempFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (success) {
            // The authority is the package name plus ".fileprovider", so a provider under that
            // authority covering this directory is required or this call fails.
            cameraUri = FileProvider.getUriForFile(
                    context,
                    getPackageName() + ".fileprovider",
                    tempFile
            );

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            // 69 is the request code matched in onActivityResult.
            startActivityForResult(intent, 69);
        } else {
            showToast("创建文件失败");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only RESULT_OK is handled; a cancelled camera or cropper leaves this screen open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    setResult(RESULT_OK, result);
                    finish();
                    break;
                case 69:
                    // With a crop mode the raw camera URI is cropped into a file named after
                    // timeStamp, with no extension; this path does not run fixCapturedPhoto.
                    if (screenshotMode != 0) {
                        String filename = timeStamp;
                        final Uri src = cameraUri;
                        final Uri dest = Uri.fromFile(new File(FileUtils.getPictureDir(context), filename));
                        startCrop(src, dest);
                    } else {
                        // tempFile is null when no shot was prepared and none was restored; the
                        // activity still finishes with RESULT_OK and the camera's intent.
                        if (tempFile == null) {
                            showToast("获取相片失败");
                            setResult(RESULT_OK, result);
                        } else {
                            // Must run before the path is read, because it replaces tempFile with
                            // the rotated copy.
                            fixCapturedPhoto();

                            Bundle bundle = new Bundle();
                            bundle.putString("data", tempFile.getAbsolutePath());

                            finishWithResult(bundle);

                        }
                        // Reached on both branches, so the screen closes whether or not a file was
                        // obtained.
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("timeStamp", timeStamp);
        outState.putParcelable("cameraUri", cameraUri);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        timeStamp = savedInstanceState.getString("timeStamp");
        cameraUri = savedInstanceState.getParcelable("cameraUri");
        String path = savedInstanceState.getString("tempFile");
        // No path is stored when tempFile was null at save time, so it stays null here.
        if (path != null) {
            tempFile = new File(path);
        }
    }

    /**
     * Splits the gap between cells so every column gets the same total inset and all cells end up
     * the same width.
     */
    class GridSpacingItemDecoration2 extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration2(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column
            if (includeEdge) {
                // With edges, spacing 9 and 3 columns give left/right insets of 9/3, 6/6 and 3/9:
                // each column totals 12, and the first row also gets a top gap.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, spacing 9 and 3 columns give left/right insets of 0/6, 3/3 and
                // 6/0: each column totals 6, and only rows after the first get a top gap.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
