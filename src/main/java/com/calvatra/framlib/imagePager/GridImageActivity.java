/*
 * Lets the user pick images from the device's media store, up to a limit, or take one new photo,
 * and returns the chosen file paths to the caller as the activity result. initViews reads the
 * limit from the intent and queries every image into an "all images" folder plus one folder per
 * parent directory. It then shows a copy of the chosen folder whose position 0 is a camera tile.
 * Selections live in selectedPaths, which the grid adapter, the toggle listener, the camera path
 * and the completion button all share. A captured photo is rotated per EXIF, downsampled and
 * returned at once.
 */
package com.calvatra.framlib.imagePager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.R;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.file.FileUtils;
import com.calvatra.framlib.util.ConfirmDialogUtils;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GridImageActivity extends BaseActivity {
    /**
     * Dimming layer behind the folder panel; tapping it hides the panel.
     */
    private View layerView;
    private RecyclerView imageList;
    private RecyclerView dirList;
    private TextView titleText;
    RelativeLayout backLayout ;

    /**
     * Aggregate folder of every non-empty image; it is always index 0 of folders because it is
     * added before loadImages runs.
     */
    private ImageFolder allImagesFolder ;
    /**
     * Folder the grid shows. After selectDir it is a copy with the camera placeholder at index 0,
     * so adapter positions index its images directly.
     */
    private ImageFolder currentFolder ;
    private FolderAdapter folderAdapter ;
    private ImageAdapter imageAdapter ;
    /**
     * Set only when a show or hide animation ends, so a title tap during an animation still sees
     * the old state.
     */
    boolean panelShown = false ;
    TextView completeText ;
    /**
     * Index 0 is the all-images folder, then one entry per parent directory in the order first met
     * in the newest-first query.
     */
    private ArrayList<ImageFolder> folders  = new ArrayList<>() ;
    /**
     * File the camera app writes into; rewriteCapturedPhoto replaces it with the rotated copy
     * before its path is returned.
     */
    private File capturedFile = null ;
    private int maxCount = 0 ;
    /**
     * Absolute paths of the chosen images in click order; the grid's selected look and the count
     * label are both derived from this list.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>() ;
    private RelativeLayout titleBar ;
    private boolean addWatermark = false ;
    @Override
    public int getLayoutId() {
        return R.layout.activity_grid_picture;
    }

    @Override
    public void initViews() {
        // Falls back to 9 when the caller sends no limit; launch always sends one.
        maxCount = getIntent().getIntExtra("PICFILE_MAX",9);
        addWatermark = getIntent().getBooleanExtra("PICFILE_ADD_WATER",false);
        titleBar = findViewById(R.id.title_rl) ;
        backLayout = findViewById(R.id.rl_back_grid);
        backLayout.setOnClickListener(view -> onBackClick(view));
        findViews() ;
        initAllImagesFolder();
        initRecyclerViews();
        // The camera tile takes position 0 of the shown folder, so start on a copy that has it.
        selectDir(allImagesFolder);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    //==============================================================================================
    private void findViews() {
        layerView = findViewById(R.id.view_layer);
        titleText = findViewById(R.id.tv_title);
        completeText = findViewById(R.id.tv_complete) ;
        imageList = findViewById(R.id.recycler_view);
        dirList = findViewById(R.id.recycler_dir) ;
        layerView.setVisibility(View.GONE);
        // Label shows the selected count over maxCount, starting at 0.
        completeText.setText("完成(0/"+maxCount+")");
        completeText.setOnClickListener(view -> onCompleteClick(view));
    }
    //==============================================================================================
    private void initRecyclerViews() {
        titleText.setOnClickListener(view -> onTitleClick(view));
        // Three columns; this must match the spanCount given to the decoration, which works out
        // each cell's column on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3) ;
        imageList.setLayoutManager(gridLayoutManager);
        int spanCount = 3 ; // 3 columns
        int spacing = (int) context.getResources().getDimension(R.dimen.x15) ;
        // false means no gap on the grid's outer edges, only between cells.
        boolean includeEdge = false;
        imageList.addItemDecoration(new GridSpacingItemDecoration2(spanCount, spacing, includeEdge));

        imageAdapter = new ImageAdapter() ;

        imageList.setAdapter(imageAdapter);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this) ;
        dirList.setLayoutManager(layoutManager);
        folderAdapter = new FolderAdapter() ;
        dirList.setAdapter(folderAdapter);

        layerView.setOnClickListener(view -> onLayerClick(view));
    }
    //==============================================================================================



    //==============================================================================================
    private void initAllImagesFolder() {
        allImagesFolder = new ImageFolder() ;
        // The label's leading slash makes setPath produce the label itself as the name, and that
        // slash is stripped for display.
        allImagesFolder.setPath(allImagesLabel);
        currentFolder = allImagesFolder ;
        folders.add(allImagesFolder);

        // loadImages appends to both allImagesFolder and folders, so both must exist first.
        loadImages() ;

    }
    //==============================================================================================
    private void onTitleClick(View view) {
        togglePanel();
    }


    private void onBackClick(View _view){
        onBackPressed();
    }

    /**
     * Decodes only the header to learn the real MIME type, whatever the file extension says;
     * returns false when the file cannot be decoded or is webp.
     */
    private boolean isSupportedFormat(String imagePath) {
        // 获取图片的真实格式
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        String mimeType = options.outMimeType;
        if(TextUtils.isEmpty(mimeType)){
            return false;
        }
        // The MIME type has the form "image/<type>", so dropping the six-character prefix turns
        // "image/jpeg" into "jpeg".
        String imageType = mimeType.substring(6, mimeType.length());
        Log.d("image type -> ", imageType);
        if(imageType.equals("webp")){
            return false;
        }
        return true;
    }

    private void loadImages() {
        Map<String, Integer> map = new HashMap<>() ;

        // Only the file-path column is requested, newest first, so each folder's cover is its
        // newest image and every image list runs newest first.
        Cursor c = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                "",
                null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
        ) ;

        if (c.moveToFirst()) {
            do {
                // get path
                String path = c.getString(0) ;
                File imgFile = new File(path) ;
                // Length is 0 for empty or missing files, which are then left out of both the
                // all-images folder and their own folder.
                long length = imgFile.length() ;
                // 如果文件内容为空, 则不添加
                if (length > 0){
                    allImagesFolder.images.add(new ImageItem2(path));
                }



                // get parent
                File parent = new File(path).getParentFile() ;
                if(parent != null ){
                    // create folder
                    String folderPath = parent.getAbsolutePath() ;
                    ImageFolder imageFolder = null ;
                    // The map stores each folder's index in folders, so later images from the same
                    // directory find their folder without a search. The folder is created even
                    // when its first file is empty, so it can show a count of 0 with that file as
                    // cover.
                    if (!map.containsKey(folderPath)){
                        // create new folder
                        imageFolder = new ImageFolder() ;
                        imageFolder.setPath(folderPath);
                        imageFolder.setCover(path);
                        folders.add(imageFolder) ;
                        // Right after add, indexOf returns the new last index, because ImageFolder
                        // compares by identity.
                        map.put(folderPath, folders.indexOf(imageFolder)) ;
                    }else{
                        imageFolder = folders.get(map.get(folderPath)) ;
                    }

                    // 文件内容为空则不添加
                    if (length > 0){
                        imageFolder.images.add(new ImageItem2(path));
                    }

                }

            } while (c.moveToNext()) ;
        }
        c.close() ;

        for(int i = 0 ; i < folders.size() ; i++ ) {
            ImageFolder f = folders.get(i) ;

        }
    }

    private void showPanel() {
        layerView.setVisibility(View.VISIBLE);
        layerView.animate().alpha(1.0F).setDuration(300).start();


        // translationY 0 brings the folder list back to its laid-out position.
        dirList.animate().translationY(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                panelShown = true;
            }
        }).start();
    }
    //==============================================================================================
    public static void launch(Activity activity,int maxCount,int requestCode){
        boolean isGranted = XXPermissions.isGranted(activity, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        if (isGranted){
            Intent intent = new Intent(activity,GridImageActivity.class);
            intent.putExtra("PICFILE_MAX",maxCount);
            activity.startActivityForResult(intent,requestCode);
        }else{
            ConfirmDialogUtils.showConfirmDialog(activity, "温馨提示",
                    "上传图片功能需要开启存储和相机权限",
                    new PermissionDialogListener(activity, maxCount , requestCode));
        }
    }

    @SuppressLint("NewApi")
    private void hidePanel() {
        layerView.animate().alpha(0).setDuration(300).start();
        // Pushes the list down by a dimension resource to move it out of view. The layer is set
        // GONE only after the animation, so the fade stays visible and the layer then stops
        // catching taps.
        dirList.animate().translationY(context.getResources().getDimension(R.dimen.x_loss_920)).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                panelShown = false;
                layerView.setVisibility(View.GONE);
            }
        }).start();

    }

    private void togglePanel() {
        if (panelShown) {
            hidePanel();
        } else {
            showPanel();
        }
    }


    /**
     * Builds a copy instead of changing the folder, so the camera placeholder (empty path) never
     * enters the shared folder lists and the panel counts stay true image counts. Both adapters
     * are refreshed and the panel is closed.
     */
    private void selectDir(ImageFolder folder) {

        ImageFolder newFolder = new ImageFolder() ;
        newFolder.images.addAll(folder.images) ;
        ImageItem2 cameraItem = new ImageItem2("") ;
        newFolder.images.add(0,cameraItem) ;
        newFolder.path = folder.path ;
        newFolder.cover = folder.cover ;
        newFolder.name = folder.name ;

        currentFolder = newFolder ;
        folderAdapter.notifyDataSetChanged();
        imageAdapter.notifyDataSetChanged();
        hidePanel();
    }
    private void onLayerClick(View view) {
        hidePanel();
    }
    //==============================================================================================
    private void onCompleteClick(View view) {
        // With nothing selected nothing is returned and the user stays on the screen.
        if (selectedPaths.size() > 0){
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("PICFILE_DATAS",selectedPaths);
            finishWithResult(bundle) ;
            finish();
        }else{
            showToast("请选择图片");
        }
    }
    //==============================================================================================
    protected void openCamera() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String dst = new File(FileUtils.getPictureDir(context),"pic_"+new Date().getTime())+".jpg";
         capturedFile = new File(dst);
        boolean isSucceed = false;
        try {
            isSucceed = capturedFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (isSucceed){
            Uri uri = FileProvider.getUriForFile(context,getPackageName()+".fileprovider",capturedFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,uri);
            startActivityForResult(intent,0x05);
        }else{
            showToast("创建文件失败");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled captures and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x05){
            if (capturedFile == null){
                showToast("获取相片失败");
                return ;
            }
            rewriteCapturedPhoto();
            // The camera tile opens only below maxCount, so adding the photo keeps the list within
            // the limit. The photo is returned together with earlier selections, without going
            // back to the grid.
            selectedPaths.add(capturedFile.getAbsolutePath());

            Bundle bundle = new Bundle();
            bundle.putStringArrayList("PICFILE_DATAS",selectedPaths);
            finishWithResult(bundle) ;
            finish();

        }
    }

    /**
     * Replaces capturedFile with an upright, downscaled copy saved through FileUtils.saveBitmap.
     */
    private void rewriteCapturedPhoto() {
        String oldPath = capturedFile.getAbsolutePath();
        int degree = getExifRotation(oldPath);

        Uri imageUri = Uri.fromFile(capturedFile);

        BitmapFactory.Options options = new BitmapFactory.Options() ;
        options.inJustDecodeBounds = true ;


        try {
            InputStream inputStream = context.getContentResolver().openInputStream(imageUri);
            // This first pass reads only the bounds; the sample size below is fixed and does not
            // depend on them.
            BitmapFactory.decodeStream(inputStream,null,options);

            // A sample size of 4 quarters each side, so a 4000x3000 photo decodes as 1000x750,
            // which is 1/16 of the pixels.
            options.inSampleSize = 4 ;
            options.inJustDecodeBounds = false ;
            InputStream bitmapStream = context.getContentResolver().openInputStream(imageUri);
            Bitmap bitmap = BitmapFactory.decodeStream(bitmapStream,null,options);


            // rotate the image bitmap
            Matrix matrix = new Matrix();
            // For ROTATE_90 the degree is 90, and 1000x750 becomes 750x1000; with 0 the result is
            // an unrotated copy.
            matrix.postRotate(degree);

// Create a new Bitmap with the rotated image
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

// Save the rotated image to a new file
            capturedFile = FileUtils.saveBitmap(this,rotatedBitmap,"pic_"+new Date().getTime()) ;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    //==============================================================================================
    // 读取 EXIF 中的旋转角度
    public static int getExifRotation(String imagePath) {
        int degree = 0;

        try {
            ExifInterface exif = new ExifInterface(imagePath);

            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return degree;
    }
    //==============================================================================================
    class ImageItem2 {
        String path ;
        Boolean selected = false ;
        public Boolean getSelected() {
            return selected;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }

        public ImageItem2(String path){
            this.path = path ;
        }
    }
    /**
     * The leading slash lets setPath's last-slash split yield the whole label as the name.
     */
    private  final  String allImagesLabel = "/所有图片" ;
    //==============================================================================================
    class ImageFolder {
        private String path;
        private String cover;

        public String getCover() {
            return cover;
        }

        private String name ;
        public List<ImageItem2> images = new ArrayList<>() ;


        /**
         * The name keeps the leading slash: "/storage/emulated/0/DCIM/Camera" gives "/Camera", and
         * FolderAdapter strips the slash.
         */
        public void setPath(String path) {

            this.path = path;
            int idx = this.path.lastIndexOf("/") ;
            this.name =  this.path.substring(idx) ;
        }


        public void setCover(String cover) {
            this.cover = cover;
        }
    }

    class FolderViewHolder extends RecyclerView.ViewHolder {

        public View root;

        public ImageView cover;

        public TextView name ;
        public FolderViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.ll_root) ;
            cover  = itemView.findViewById(R.id.iv_dir);
            name = itemView.findViewById(R.id.tv_dirname) ;
        }
    }

    class FolderAdapter extends RecyclerView.Adapter<FolderViewHolder> {
        @NonNull
        @Override
        public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dir,parent,false);
            return new FolderViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull FolderViewHolder holder, int position) {
            // Entries in folders are the originals, so the shown count does not include the camera
            // tile.
            ImageFolder folder = folders.get(position) ;
            ImageLoader.loadWithLoadingPlaceholder(holder.cover,folder.getCover());
            String name = folder.name ;
            if( name.startsWith("/")){
                name = name.substring(1) ;
            }
            holder.name.setText(name+" ("+folder.images.size() + "张) ");


            // current folder background color
            holder.root.setSelected(currentFolder == folder);


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectDir(folder);
                }
            });
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }

    }

    /**
     * Used for both layouts; binding at position 0 never touches these views.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image ;
        public Button chooseButton ;
        public ImageView toggle ;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_gride);
            chooseButton = itemView.findViewById(R.id.choosedbt) ;
            toggle = itemView.findViewById(R.id.toggle_button) ;
        }
    }
    /**
     * Reads the cell position from the view tag. It rejects stale positions and unsupported
     * formats, toggles the path in selectedPaths, refuses new picks at the limit, updates the
     * label and redraws only that cell.
     */
    private class ToggleClickListener implements View.OnClickListener{
        Button button ;
        public ToggleClickListener(Button bt) {
            this.button = bt ;
        }
        @Override
        public void onClick(View view) {
            if( view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                int pos = (int) imageView.getTag();
                // Guards against a tag left from a larger folder after switching to a smaller one.
                if (currentFolder.images == null || pos >= currentFolder.images.size()) {
                    return ;
                }

                // 不支持 webp 格式
                if (!isSupportedFormat(currentFolder.images.get(pos).path)){
                    showToast("不支持此格式的图片");
                    return ;
                }

                if (selectedPaths.contains(currentFolder.images.get(pos).path)){
                    selectedPaths.remove(currentFolder.images.get(pos).path) ;
                }else{
                    // Adding is refused at the limit; removing always works.
                    if (selectedPaths.size() >= maxCount){
                        showToast("超出可选图片张数") ;
                        imageView.setSelected(false);
                        return ;
                    }
                    selectedPaths.add(currentFolder.images.get(pos).path) ;
                }
                completeText.setText("完成("+selectedPaths.size()+"/"+maxCount+")");
                // switch selected state.
                currentFolder.images.get(pos).setSelected(!currentFolder.images.get(pos).getSelected());

                // Rebinding redraws the toggle and chooseButton from selectedPaths.
                imageAdapter.notifyItemChanged(pos) ;
            }
        }
    }
    class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {
        @NonNull
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0){
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_list_camera, parent,false);
                return new ImageViewHolder(v) ;
            }else{
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_grid,parent,false) ;
                return new ImageViewHolder(v) ;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {

            // Position 0 is always the camera tile because selectDir inserts it there; it only
            // gets a click handler.
            if (position == 0) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectedPaths.size() >= maxCount) {
                            showToast("超出可选图片张数");
                            return;
                        }
                        openCamera();
                    }
                });
                return ;
            }

            ImageItem2 item = currentFolder.images.get(position) ;
            ImageLoader.loadWithLoadingPlaceholder(holder.image,item.path);

            // The tag carries the position to the listener and is set again on every bind, because
            // holders are recycled.
            holder.toggle.setTag(position);
            holder.chooseButton.setTag(position);
            holder.toggle.setOnClickListener(new ToggleClickListener(holder.chooseButton));

            // make a selected icon
            if (selectedPaths.contains(currentFolder.images.get(position).path)){
                holder.toggle.setSelected(true);
                holder.chooseButton.setVisibility(View.VISIBLE);
            }else{
                holder.toggle.setSelected(false);
                holder.chooseButton.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so only position 0 is inflated with the camera
            // layout and every other position uses the grid item layout.
            return position ;
        }

        @Override
        public int getItemCount() {
            return currentFolder.images.size();
        }
    }


    /**
     * Splits the spacing into left and right offsets per column so that every gap between
     * neighbouring cells is equal.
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

            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;

            if (includeEdge) {
                // With spacing 30 and 3 columns this gives left/right of 30/10, 20/20 and 10/30,
                // so outer edges get 30 and each inner gap gets 10+20=30.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom

            } else {
                // With spacing 30 and 3 columns this gives left/right of 0/20, 10/10 and 20/0, so
                // each inner gap is 30 and outer edges get 0; integer division can lose a pixel
                // for other values.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // Every row after the first gets a top gap. Positions include the camera tile, so
                // it counts toward the first row.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

}
