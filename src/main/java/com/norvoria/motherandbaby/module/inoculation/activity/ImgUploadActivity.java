/*
 * Lets the user pick images from device folders or take one photo, then passes the selection on
 * according to the image type from the launching intent. initViews reads the extras and the paths
 * already saved as Album rows, and loadFolders then fills folders in the background and shows the
 * first folder once loaded. The grid reads currentFolder, whose item 0 is a placeholder for the
 * camera cell, and selectedImages plus existingCount is held against maxSelect on each add. The
 * complete button and a returned photo both end in submitSelection, which always finishes the
 * screen.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.file.FileUtils;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.ConfirmDialogUtils;
import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.bean.ImageItem;
import com.norvoria.motherandbaby.entity.inoculation.Album;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;
import com.norvoria.motherandbaby.entity.inoculation.Folder;
import com.norvoria.motherandbaby.loader.FolderLoadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.litepal.LitePal;

/**
 * 上传图片页面
 */
public class ImgUploadActivity extends BaseActivity {
    @BindView(R.id.rl_back_grid)
    RelativeLayout rl_back_grid;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.view_layer)
    View view_layer;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_image;
    @BindView(R.id.recycler_dir)
    RecyclerView recycler_dir;
    @BindView(R.id.title_rl)
    RelativeLayout title_rl;

    // 图片适配器
    private ImageGridAdapter imageAdapter;
    // 允许最大的选中的照片数量
    private int maxSelect = 20;
    // 已选中的照片
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();
    // 目录列表是否显示
    boolean dirListVisible = false;
    // 当前目录
    private Folder currentFolder;
    // 目录地址适配器
    private DirAdapter dirAdapter;
    // 图片类型
    private int imgType = 1;
    // 数据适配
    private BabyRecordEntity recordEntity;
    /**
     * Every folder delivered by FolderLoadTask, in load order; the directory list binds these, and
     * loadFolders shows the first one.
     */
    private ArrayList<Folder> folders = new ArrayList<>();
    //照片拍摄文件
    private File captureFile = null;
    /**
     * Count of images the caller already has, passed as IMG_NUM. It is added to
     * selectedImages.size() for both the limit check and the counter label, so with 5 existing and
     * maxSelect 20 only 15 more can be picked.
     */
    private int existingCount = 0;
    /**
     * File paths read from stored Album rows; a grid cell shows its exists mark when its item's
     * file path is an exact string match with one of these.
     */
    private List<String> existingPaths = new ArrayList<>();

    //初始化GridView
    private void initRecyclerViews() {
        // Three columns; GridSpacingDecoration gets the same span count because it derives each
        // cell's column as position % spanCount.
        recycler_image.setLayoutManager(new GridLayoutManager(this, 3));
        recycler_image.addItemDecoration(new GridSpacingDecoration(3, DisplayUtils.dpToPx(5), false));
        imageAdapter = new ImageGridAdapter();
        recycler_image.setAdapter(imageAdapter);
        recycler_dir.setLayoutManager(new LinearLayoutManager(this));
        dirAdapter = new DirAdapter();
        recycler_dir.setAdapter(dirAdapter);
    }

    /**
     * Splits a fixed pixel gap between the cells of a grid so that every column keeps the same
     * width.
     */
    class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;
        private int spanCount;
        private boolean includeEdge;

        /**
         * @param spanCount   列数
         * @param spacing     像素
         * @param includeEdge 是否包含边缘
         */
        public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The column is the adapter position modulo the span count, so items wrap left to
            // right row by row.
            int position = parent.getChildAdapterPosition(view);
            // item position
            int column = position % spanCount;
            // item column
            if (includeEdge) {
                //左右边距
                outRect.left = spacing - column * spacing / spanCount;
                // With the outer edge included, left and right add up to spacing +
                // spacing/spanCount per cell: for spacing 15 and 3 columns the columns get 15/5,
                // 10/10 and 5/15, so each gives up 20 px and both outer edges keep 15 px.
                outRect.right = (column + 1) * spacing / spanCount;
                //上下边距
                if (position < spanCount) {
                    // Only the first row gets a top gap here, since each row's bottom gap already
                    // separates it from the row below.
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                //左列，中间列，右列
                outRect.left = column * spacing / spanCount;
                // Without the outer edge, left and right add up to spacing - spacing/spanCount:
                // for spacing 15 and 3 columns the columns get 0/10, 5/5 and 10/0, so each gives
                // up 10 px and the outer edges stay flush.
                outRect.right = spacing - (column + 1) * spacing / spanCount;

                // Rows after the first get the vertical gap above them, so the first row sits
                // flush with the top.
                if (position >= spanCount) {
                    outRect.top = spacing;
                    // item top
                }
            }
        }
    }

    // 显示目录
    private void showDirList() {
        // The dim layer is made visible before fading in, because hideDirList leaves it GONE.
        view_layer.setVisibility(View.VISIBLE);
        view_layer.animate().alpha(1).setDuration(300).start();
        recycler_dir.animate().translationY(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The flag changes only when the slide ends, so a tap on the title during the 300
                // ms animation still sees the old state and starts the same animation again.
                dirListVisible = true;
            }
        }).start();
    }

    // 隐藏目录
    @SuppressLint("NewApi")
    private void hideDirList() {
        view_layer.animate().alpha(0).setDuration(300).start();
        // Moves the list up by 310 dp from its laid-out position; the layer stays visible and
        // tappable until this slide finishes.
        recycler_dir.animate().translationY(-DisplayUtils.dpToPx(310)).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dirListVisible = false;
                // Setting the layer GONE at the end stops it catching taps meant for the grid.
                view_layer.setVisibility(View.GONE);
            }
        }).start();
    }

    // 选中目录
    private void selectFolder(Folder folder) {
        // Works on a copy so the placeholder inserted at index 0 never enters the loaded folder's
        // own list; grid position N then maps straight to images.get(N), with the camera cell at
        // 0.
        Folder newFolder = new Folder();
        newFolder.images.addAll(folder.images);
        newFolder.images.add(0, new ImageItem(1, 0, ""));
        newFolder.setDir(folder.getDir());
        newFolder.setFirstImagePath(folder.getFirstImagePath());
        newFolder.setName(folder.getName());
        currentFolder = newFolder;
        // Both adapters rebind: the grid for the new folder's images and the directory list for
        // its selection highlight.
        dirAdapter.notifyDataSetChanged();
        imageAdapter.notifyDataSetChanged();
        hideDirList();
    }

    private void loadFolders() {
        FolderLoadTask task = new FolderLoadTask(this, new FolderLoadTask.FolderLoadCallback() {
            @Override
            public void onLoaded(ArrayList<Folder> folderList) {
                // The load finishes asynchronously, so its result is dropped if the screen is
                // already closing.
                if (isFinishing()) return;
                showContent();
                folders.addAll(folderList);
                // currentFolder must be set before the adapters are attached, because the grid's
                // item count reads currentFolder.images; the first loaded folder is taken, so the
                // loaded list is expected to hold at least one folder.
                currentFolder = folders.get(0);
                initRecyclerViews();
                // selectFolder then replaces it with a copy that carries the camera placeholder,
                // and hides the directory list.
                selectFolder(currentFolder);
            }

            @Override
            public void onFailed() {
                showToast("数据初始化失败");
            }
        });
        task.execute();
    }

    // 目录列表适配器
    class DirAdapter extends RecyclerView.Adapter<DirViewHolder> {

        @Override
        public void onBindViewHolder(DirViewHolder holder, int position) {
            Folder folder = folders.get(position);
            ImageLoader.loadWithLoadingPlaceholder(holder.coverImage, folder.getFirstImagePath());
            String folderName = folder.getName();
            // The leading slash is stripped only for display; the count comes from the loaded
            // folder, which has no camera placeholder, so a folder of 12 images shows "(12张)".
            if (folder.getName().startsWith("/")) folderName = folder.getName().substring(1);
            holder.nameText.setText(folderName + " (" + folder.images.size() + "张) ");
            holder.rootLayout.setSelected(currentFolder == folder);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures the folder from folders, not the copy in
                    // currentFolder, so choosing the same folder again never stacks a second
                    // placeholder.
                    selectFolder(folder);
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
            return folders.size();
        }
    }

    // 目录列表holder
    class DirViewHolder extends RecyclerView.ViewHolder {
        public View rootLayout;
        public ImageView coverImage;
        public TextView nameText;

        public DirViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ll_root);
            coverImage = (ImageView) itemView.findViewById(R.id.iv_dir);
            nameText = (TextView) itemView.findViewById(R.id.tv_dirname);
        }
    }

    // Grid图片适配器
    class ImageGridAdapter extends RecyclerView.Adapter<ImageViewHolder> {

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            // 第一项为拍照入口
            if (position == 0) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The camera adds one image, so it is refused once selected plus existing
                        // images reach the limit, e.g. 15 selected and 5 existing with maxSelect
                        // 20.
                        if (selectedImages.size() + existingCount >= maxSelect) {
                            showToast("超出可选图片张数");
                            return;
                        }
                        openCamera();
                    }
                });
            } else {
                // Position indexes images directly because selectFolder put the placeholder at
                // index 0.
                ImageItem item = currentFolder.images.get(position);
                holder.existMark.setVisibility(existingPaths.contains(item.getFilePath()) ? View.VISIBLE : View.GONE);
                ImageLoader.loadWithLoadingPlaceholder(holder.image, item.getFilePath());
                // The position is stored in the tags so ToggleClickListener can find the item when
                // the cell is clicked.
                holder.toggleButton.setTag(position);
                holder.chooseButton.setTag(position);
                holder.toggleButton.setOnClickListener(new ToggleClickListener(holder.chooseButton));
                // Selection state is taken from selectedImages rather than the item's check flag,
                // so every rebind, including the one after notifyItemChanged, redraws the tick and
                // overlay from the list.
                if (selectedImages.contains(currentFolder.images.get(position))) {
                    holder.toggleButton.setSelected(true);
                    holder.chooseButton.setVisibility(View.VISIBLE);
                } else {
                    holder.toggleButton.setSelected(false);
                    holder.chooseButton.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            // Only position 0 has view type 0, so only the first cell gets the camera layout.
            if (viewType == 0)
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_list_camera, parent, false);
            else
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_grid, parent, false);
            return new ImageViewHolder(v);
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so the camera cell's layout is never reused for
            // an image cell.
            return position;
        }

        @Override
        public int getItemCount() {
            // One more than the folder's real images, because of the camera placeholder at index
            // 0.
            return currentFolder.images.size();
        }
    }

    // 图片holder
    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        Button chooseButton;
        ImageView toggleButton;
        ImageView existMark;

        /**
         * onBindViewHolder touches these fields only for positions above 0, never for the camera
         * cell.
         */
        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_gride);
            chooseButton = (Button) itemView.findViewById(R.id.choosedbt);
            toggleButton = (ImageView) itemView.findViewById(R.id.toggle_button);
            existMark = (ImageView) itemView.findViewById(R.id.img_file_exite);
        }
    }

    // 图片选中
    private class ToggleClickListener implements View.OnClickListener {
        Button button;

        public ToggleClickListener(Button button) {
            this.button = button;
        }

        @Override
        public void onClick(View v) {
            //校验图片格式是否支持
            ImageView toggleButton = (ImageView) v;
            // Reads the position stored in the tag at bind time.
            int itemPoaition = (int) toggleButton.getTag();
            // Guards against a stale tag pointing past the end of the current folder's images.
            if (currentFolder.images == null || itemPoaition >= currentFolder.images.size()) {
                return;
            }
            // The format check runs first, so a file that fails isSupportedImage is never added to
            // the selection.
            if (!isSupportedImage(currentFolder.images.get(itemPoaition).getFilePath())) {
                showToast("不支持此格式的图片");
                return;
            }
            // A tap on a selected image removes it; removal is never blocked by the limit.
            if (selectedImages.contains(currentFolder.images.get(itemPoaition)))
                selectedImages.remove(currentFolder.images.get(itemPoaition));
            else {
                // Existing images count toward the cap: with 18 selected, 2 existing and maxSelect
                // 20, the next add is refused and the toggle is reset.
                if (selectedImages.size() + existingCount >= maxSelect) {
                    showToast("超出可选图片张数");
                    toggleButton.setSelected(false);
                    return;
                }
                selectedImages.add(currentFolder.images.get(itemPoaition));
            }
            // The label shows chosen plus existing against the cap, e.g. "完成(7/20)".
            tv_complete.setText("完成(" + (selectedImages.size() + existingCount) + "/" + maxSelect + ")");
            // The item's check flag is flipped to follow the change just made to selectedImages.
            currentFolder.images.get(itemPoaition).setCheck(!currentFolder.images.get(itemPoaition).getCheck());
            // Rebinding this one cell redraws its tick and overlay from selectedImages.
            imageAdapter.notifyItemChanged(itemPoaition);
        }
    }

    @Override
    public void initViews() {
        // IMG_TYPE picks the limit and the hand-off path in submitSelection, IMG_NUM is the count
        // already held, and EVENT_BEAN is an optional record used by type 3; start passes only the
        // first two, so recordEntity is then null.
        imgType = getIntent().getIntExtra("IMG_TYPE", 1);
        existingCount = getIntent().getIntExtra("IMG_NUM", 0);
        recordEntity = getIntent().getParcelableExtra("EVENT_BEAN");
        // Types 1 and 3 allow 20 images in total, counting existing ones; any other type allows
        // 99.
        if (imgType == 1 || imgType == 3) {
            maxSelect = 20;
        } else {
            maxSelect = 99;
        }
        // The loading state shown here is ended by showContent once onLoaded runs.
        setLoadSir(recycler_image);
        showLoading();
        // Paths of images already saved as Album rows are read from the local database to drive
        // the exists mark on grid cells; rows with an empty path are skipped.
        List<Album> albums = LitePal.findAll(Album.class);
        for (Album album : albums) {
            if (!TextUtils.isEmpty(album.getImages_src())) {
                existingPaths.add(album.getImages_src());
            }
        }
        // The layer starts hidden so it does not block the grid before the directory list is first
        // opened.
        view_layer.setVisibility(View.GONE);
        loadFolders();
        // At start the label counts only existing images, e.g. "完成(5/20)".
        tv_complete.setText("完成(" + (selectedImages.size() + existingCount) + "/" + maxSelect + ")");
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_grid_picture;
    }

    @OnClick({R.id.tv_complete, R.id.rl_back_grid, R.id.view_layer, R.id.tv_title})
    public void OnClick(View view) {
        // Repeated taps on the same view in quick succession are ignored.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // 完成选择
            case R.id.tv_complete:
                // Completing needs at least one image, existing ones included.
                if (selectedImages.size() + existingCount <= 0) {
                    showToast("请选择相片");
                    return;
                }
                submitSelection();
                break;
            // 关闭
            case R.id.rl_back_grid:
                finish();
                break;
            case R.id.view_layer:
                // Tapping the dim layer closes the directory list.
                hideDirList();
                break;
            // 显示目录
            case R.id.tv_title:
                toggleDirList();
                break;
        }
    }


    /**
     * Decodes only the header to read the MIME type without loading pixels; a file is accepted
     * when its type can be read and is not WebP.
     */
    private boolean isSupportedImage(String imagePath) {
        // 创建一个BitmapFactory.Options对象
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 设置options.inJustDecodeBounds为true，只获取图像的尺寸信息
        options.inJustDecodeBounds = true;
        // 读取图像文件
        BitmapFactory.decodeFile(imagePath, options);
        // 判断图像是否可以解码
        String imageType = options.outMimeType;
        // Log输出图像类型
        if (!TextUtils.isEmpty(imageType)) {
            // Drops the six-character "image/" prefix: "image/webp" yields "webp" and is rejected,
            // "image/png" yields "png" and passes.
            String substring = imageType.substring(6, imageType.length());
            Log.d("image type -> ", substring);
            return !substring.equals("webp");
        }
        // A file whose type cannot be read is treated as unsupported.
        return false;
    }

    /**
     * 拍摄照片
     */
    protected void openCamera() {
        // The camera needs both storage and camera permission; without them a confirmation dialog
        // comes first and the request runs only on its positive button.
        if (XXPermissions.isGranted(context, Permission.MANAGE_EXTERNAL_STORAGE, Permission.CAMERA)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file is named from the current time in milliseconds and kept in captureFile,
            // since onActivityResult reads the photo's path from this field.
            captureFile = FileUtils.createFile(FileUtils.getPictureDir(context), "pic_" + new Date().getTime() + ".jpg");
            // The camera app gets a content URI for the file through FileProvider; the authority
            // string has to match a FileProvider declared by the app.
            Uri imageUri = FileProvider.getUriForFile(context, "com.norvoria.motherandbaby.fileprovider", captureFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Request code 5 is the one onActivityResult checks for.
            startActivityForResult(intent, 5);
        } else {
            ConfirmDialogUtils.showConfirmDialog(context, "温馨提示", "选择图片功能需要开启存储和相机权限", new NormalDialogListener() {
                @Override
                public void onPositiveClick(View v) {
                    // 申请文件读写权限
                    XXPermissions.with(context).permission(Permission.MANAGE_EXTERNAL_STORAGE).permission(Permission.CAMERA)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    ToastUtils.showToast("请开启储存权限与相机权限");
                                }

                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    // The camera starts only when every requested permission is
                                    // granted; a partial grant does nothing further.
                                    if (allGranted) {
                                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        captureFile = FileUtils.createFile(FileUtils.getPictureDir(context), "pic_" + new Date().getTime() + ".jpg");
                                        Uri imageUri = FileProvider.getUriForFile(context, "com.norvoria.motherandbaby.fileprovider", captureFile);
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                        startActivityForResult(intent, 5);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 5) {
                // The capture file is turned back into a path through FileUtils.
                String realPathFromUri = FileUtils.getPath(context, Uri.fromFile(captureFile));
                // Creation time is in seconds (milliseconds / 1000); no limit check runs here
                // because openCamera checked it before launching the camera.
                ImageItem item = new ImageItem(1, new Date().getTime() / 1000, realPathFromUri);
                //加入选择集合
                selectedImages.add(item);
                // 关闭图片选择
                submitSelection();
            }

        }
    }

    // 提交选中图片
    private void submitSelection() {
        // Type 1 hands the selection back to the caller under FILE_ARRAY.
        if (imgType == 1) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("FILE_ARRAY", selectedImages);
            finishWithResult(bundle);
        } else if (imgType == 3) {
            // Without EVENT_BEAN, as when opened through start, a new record is built.
            if (recordEntity == null) {
                recordEntity = new BabyRecordEntity();
            }
            StringBuffer buffer = new StringBuffer();
            for (ImageItem image : selectedImages) {
                buffer.append(image.getFilePath() + ",");
            }
            // Paths are joined with commas and the last comma is cut: "a.jpg" and "b.jpg" give
            // "a.jpg,b.jpg".
            String str = buffer.toString().substring(0, buffer.toString().length() - 1);
            recordEntity.setImages_src(str);
            // 取排序后的第一个时间
            Set<Long> timestamps = new TreeSet<>(new BabyChangeListActivity.LongDescendingComparator());
            for (int i = 0; i < selectedImages.size(); i++) {
                timestamps.add(selectedImages.get(i).getCreateTime());
            }
            // The record takes the first timestamp in the comparator's order; the set also
            // collapses equal timestamps.
            Long min = timestamps.iterator().next();
            recordEntity.setCreated_time(min);
            Intent activity = new Intent(this, BabyChangeActivity.class);
            activity.putExtra("RECORD_BEAN", recordEntity);
            // RECORD_TYPE 2 is passed only on this path, not on the single-day path below.
            activity.putExtra("RECORD_TYPE", 2);
            startActivity(activity);
        } else {
            // Other types group by formatted date: selections spanning more than one day go to the
            // list screen, and a single day becomes one record.
            Set<String> times = new HashSet<>();
            for (int i = 0; i < selectedImages.size(); i++) {
                times.add(AppTimeInfo.formatTimestamp(AppTimeInfo.DATE_FORMAT, selectedImages.get(i).getCreateTime()));
            }
            if (times.size() > 1) {
                Intent intent = new Intent(this, BabyChangeListActivity.class);
                intent.putParcelableArrayListExtra("FILE_ARRAY", selectedImages);
                intent.putExtra("FILE_TYPE", 1);
                startActivity(intent);
            } else {
                BabyRecordEntity recordEntity = new BabyRecordEntity();
                StringBuffer buffer = new StringBuffer();
                for (ImageItem image : selectedImages) {
                    buffer.append(image.getFilePath() + ",");
                }
                String str = buffer.toString().substring(0, buffer.toString().length() - 1);
                recordEntity.setImages_src(str);
                // The single-day record takes the first selected image's time.
                recordEntity.setCreated_time(selectedImages.get(0).getCreateTime());
                Intent activity = new Intent(this, BabyChangeActivity.class);
                activity.putExtra("RECORD_BEAN", recordEntity);
                startActivity(activity);
            }
        }
        // Reached on every branch, so the picker always closes after handing off.
        finish();
    }

    // 切换目录列表
    private void toggleDirList() {
        // Reads the flag that the show and hide animations set only when they finish.
        if (dirListVisible) {
            hideDirList();
        } else {
            showDirList();
        }
    }

    /**
     * 打开界面
     *
     * @param imgType 图片类型
     * @param num 已存在相片数量
     */
    public static void start(Activity activity, int imgType, int num) {
        // 文件读写授权
        XXPermissions.with(activity)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        ToastUtils.showToast("请开启存储权限");
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // The picker opens only when storage permission is fully granted, and no
                        // EVENT_BEAN is passed.
                        if (allGranted) {
                            Intent intent = new Intent(activity, ImgUploadActivity.class);
                            intent.putExtra("IMG_TYPE", imgType);
                            intent.putExtra("IMG_NUM", num);
                            activity.startActivity(intent);
                        }
                    }
                });
    }
}
