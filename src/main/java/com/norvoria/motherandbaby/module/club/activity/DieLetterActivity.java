/*
 * Shows and sends the message thread for the DieBean passed in the intent. Messages are fetched
 * through the presenter in pages of 15. Pulling down prepends an older page, and page 1 replaces
 * the whole list. Text, picked or captured images, and chosen places are posted with
 * presenter.sendLetter, using the bean's staff_id and info_id. Images first need an upload token
 * from presenter.getFileToken; each file is then uploaded and its returned key is sent as an image
 * message. The presenter answers through showClubMsgs, showClubMsgPosted, showUploadedImages and
 * showMessage. The input bar switches among the soft keyboard, the emoji panel and the media
 * picker panel, and the panels close when the list is dragged, a message is tapped or the keyboard
 * hides.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.click.FastClickUtils;
import com.calvatra.framlib.commonwidget.face.EmojiPanel;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.imagePager.GridImageActivity;
import com.calvatra.framlib.file.FileUtils;
import com.calvatra.framlib.tools.KeyboardObserver;
import com.calvatra.framlib.util.LocationUtils;
import com.calvatra.framlib.util.ToastUtils;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.text.TextHelper;
import com.norvoria.motherandbaby.entity.bean.CallBackName;
import com.norvoria.motherandbaby.entity.club.ClubMsg;
import com.norvoria.motherandbaby.entity.club.DieBean;
import com.norvoria.motherandbaby.entity.club.LocationData;
import com.norvoria.motherandbaby.contract.ClubMsgView;
import com.norvoria.motherandbaby.presenter.DieLetterPresenter;
import com.norvoria.motherandbaby.util.DialogUtils;
import com.norvoria.motherandbaby.util.MediaUtils;
import com.norvoria.motherandbaby.module.club.adapter.DieLetterAdapter;
import com.norvoria.motherandbaby.module.tools.viewmap.activity.SelectPlaceActivity;
import com.norvoria.motherandbaby.view.panel.MediaPickerPanel;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the presenter's view callbacks and as the TextWatcher of the input field, so
 * afterTextChanged below runs on every edit.
 */
public class DieLetterActivity extends BaseActivity<DieLetterPresenter> implements ClubMsgView, TextWatcher {
    @BindView(R.id.ntb_die_letter)
    NormalTitleBar ntb_die_letter;
    @BindView(R.id.srl_die_letter)
    RefreshLayout srl_die_letter;
    @BindView(R.id.rv_die_letter)
    RecyclerView rv_die_letter;
    @BindView(R.id.ll_input_comment_view)
    LinearLayout ll_input_comment_view;
    @BindView(R.id.input_comment_container)
    RelativeLayout input_comment_container;

    @BindView(R.id.ed_send_context_letter)
    EditText ed_send_context_letter;
    @BindView(R.id.face_ll)
    LinearLayout face_ll;
    @BindView(R.id.picloca_rl)
    RelativeLayout picloca_rl;

    @BindView(R.id.img_send_emoji)
    ImageView img_send_emoji; //表情
    @BindView(R.id.img_send_picloca)
    ImageView img_send_picloca; //添加

    @BindView(R.id.tv_send_letter)
    TextView tv_send_letter; //发送

    /**
     * Read from the "DIE_BEAN" intent extra in initViews. Every fetch and send reads staff_id and
     * info_id from it.
     */
    private DieBean dieBean = null;

    /**
     * One-based page number for the next fetch. A pull-down increments it and the title-bar
     * refresh resets it to 1. showClubMsgs reads it to choose between clearing and prepending.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the adapter, so adding to it and calling
     * notifyDataSetChanged updates the screen. Oldest messages sit at index 0 and the newest at
     * the end.
     */
    private List<ClubMsg> msgList = new ArrayList<>();
    private DieLetterAdapter adapter = null;
    private LinearLayoutManager linearLayoutManager;


    /**
     * Stays null until showUploadedImages stores a token. From then on, picked or captured images
     * are uploaded without asking the presenter again.
     */
    private String uploadToken = null;
    private UploadManager uploadManager;
    private InputMethodManager inputMethodManager = null;
    /**
     * Target file for the camera app, created in openCamera and read back when request code 2
     * returns.
     */
    private File captureFile = null;

    private void initRefresh() {
        //进行刷新
        setRefreshLayout(srl_die_letter);
        srl_die_letter.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        // Load-more at the bottom is off because older history arrives through the pull-down at
        // the top.
        srl_die_letter.setEnableLoadMore(false);

        srl_die_letter.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each pull asks for the next older page. For example, after page 1 has shown the
                // newest 15, the first pull requests page 2.
                page++;
                loadMessages();
            }
        });
    }

    @Override
    public void initViews() {
        // Must run before loadMessages, which dereferences dieBean. initRecyclerView must also run
        // before any fetch, because showClubMsgs uses the adapter it creates.
        dieBean = getIntent().getParcelableExtra("DIE_BEAN");
        initTitleBar();
        uploadManager = new UploadManager();
        initInputListeners();
        initRecyclerView();
        initRefresh();
        loadMessages();
    }

    private void initTitleBar() {
        ntb_die_letter.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_die_letter.setTitleText("给Ta留言");
        ntb_die_letter.setRightImagVisibility(true);
        ntb_die_letter.setRightImagSrc(R.drawable.refresh);
        ntb_die_letter.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Going back to page 1 makes showClubMsgs clear the list and reload the newest
                // messages.
                page = 1;
                loadMessages();
            }
        });
    }

    private void initInputListeners() {
        // When the keyboard closes, both panels are hidden too. The list jumps to its last item
        // unless it is empty or already resting at the bottom.
        KeyboardObserver.observe(this, new KeyboardObserver.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) { }
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                img_send_emoji.setSelected(false);
                face_ll.setVisibility(View.GONE);
                picloca_rl.setVisibility(View.GONE);
                if (adapter.getItemCount() <= 0 || isAtBottom(rv_die_letter))
                    return;
                rv_die_letter.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
        rv_die_letter.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A finger drag on the list collapses the whole input area: focus is cleared, both
                // panels are hidden and the keyboard is dismissed.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    setInputFocus(false);
                    img_send_emoji.setSelected(false);
                    face_ll.setVisibility(View.GONE);
                    picloca_rl.setVisibility(View.GONE);
                    hideKeyboard();
                }
            }
        });

        // The emoji panel is built inside face_ll. Its callbacks edit the text field through
        // TextHelper, and those edits also reach afterTextChanged.
        new EmojiPanel(context, face_ll, false,
                new EmojiPanel.EmojiSelectListener() {
                    @Override
                    public void remove() {
                        TextHelper.deleteEmoji(ed_send_context_letter);
                    }

                    @Override
                    public void onEmojiSelected(Drawable drawable, String pathStr) {
                        TextHelper.insertEmoji(ed_send_context_letter, drawable, pathStr);
                    }
                });
        new MediaPickerPanel(context, picloca_rl, new MediaPickerPanel.MediaPickerListener() {
            @Override
            public void onPickerItemClick(int itemId, View view) {
                // Item 1 opens the image grid picker, whose picked paths arrive under request code
                // 1. Item 2 opens the camera and item 3 opens place selection.
                switch (itemId) {
                    case 1:
                        GridImageActivity.launch(DieLetterActivity.this, 9, 1);
                        break;
                    case 2:
                        // The camera opens only when every requested permission is granted (all is
                        // true). A denial shows a toast instead.
                        com.hjq.permissions.XXPermissions.with(DieLetterActivity.this)
                                .permission("android.permission.CAMERA")
                                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                .request(new com.hjq.permissions.OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all)
                                            openCamera();
                                    }
                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        ToastUtils.showToast("请开启储存权限与相机权限");
                                    }
                                });
                        break;
                    case 3:
                        // With location services off, only the settings dialog is shown. Otherwise
                        // SelectPlaceActivity's result comes back as request code 3.
                        if (!LocationUtils.isLocationEnabled(context)) {
                            DialogUtils.showLocationSettingsDialog(context);
                        } else {
                            openActivityForResult(SelectPlaceActivity.class, 3);
                        }
                        break;
                }
            }
        }, true);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The picker panel starts hidden, so the add button's first tap opens it.
        picloca_rl.setVisibility(View.GONE);
        ed_send_context_letter.addTextChangedListener(this);
    }

    /**
     * Scrolls only when the list has items and is not already resting at the bottom. The count
     * check keeps scrollToPosition from receiving -1.
     */
    private void scrollListToBottom() {
        if (adapter.getItemCount() > 0 && !isAtBottom(rv_die_letter)) {
            rv_die_letter.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private void scrollToLatestMessage() {
        if (adapter.getItemCount() > 0 && !isAtBottom(rv_die_letter)) {
            rv_die_letter.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void scrollToBottomDelayed() {
        // Posting defers the scroll until after the pending layout pass, so a panel that was just
        // shown is already measured.
        rv_die_letter.post(() -> {
            scrollListToBottom();
        });
    }

    /**
     * isOK covers the upload itself. The response JSON is then parsed into CallBackName, and only
     * rcode 200 leads to an image message carrying the returned key; any other rcode sends
     * nothing.
     */
    private void handleUploadResult(String key, ResponseInfo info, JSONObject res) {
        if (info.isOK()) {
            CallBackName bean = new Gson().fromJson(res.toString(), CallBackName.class);
            if (bean.getRcode() == 200)
                sendImageMessage(bean.getData().getKey());
        } else runOnUiThread(() -> showToast("上传图片失败"));
    }

    private void sendImageMessage(String imgKey) {
        FormBodys.Builder b = new FormBodys.Builder();
        b.add("staff_id", dieBean.getStaff_id());
        b.add("info_id", dieBean.getInfo_id());
        b.add("type", "image");
        b.add("images_src", imgKey);
        presenter.sendLetter(b.build());
    }

    /**
     * Maps the chosen PoiItem onto the location form: coordinates, snippet as address, region
     * names and code, and title as pio_name. images_map carries the LocationData image URL.
     */
    private void sendLocationMessage(LocationData locationData) {
        PoiItem poiItem = locationData.getPoiItem();

        FormBodys.Builder b = new FormBodys.Builder();
        b.add("staff_id", dieBean.getStaff_id());
        b.add("info_id", dieBean.getInfo_id());
        b.add("type", "location");
        b.add("longitude", poiItem.getLatLonPoint().getLongitude());
        b.add("latitude", poiItem.getLatLonPoint().getLatitude());
        b.add("address", poiItem.getSnippet());
        b.add("province", poiItem.getProvinceName());
        b.add("city", poiItem.getCityName());
        b.add("county", poiItem.getAdName());
        b.add("county_code", poiItem.getAdCode());
        b.add("pio_name", poiItem.getTitle());
        b.add("images_map", locationData.getImgUrl());
        showLoadingDialog();
        presenter.sendLetter(b.build());
    }

    private void uploadFile(String filePath) {
        // The object key is derived from the local path by MediaUtils. The upload uses whatever
        // token is stored at call time, and the result goes to handleUploadResult.
        String objectKey = MediaUtils.buildObjectKey(filePath);
        uploadManager.put(filePath, objectKey, uploadToken,
                (key, info, response) -> handleUploadResult(key, info, response), new UploadOptions(null, "test-type", true, null, null));
    }

    /**
     * With true, the field is made focusable and asked for focus. With false, focus is only
     * cleared. The field is invalidated in both cases so it redraws.
     */
    private void setInputFocus(boolean focus) {
        if (focus) {
            ed_send_context_letter.setFocusable(focus);
            ed_send_context_letter.setFocusableInTouchMode(focus);
            ed_send_context_letter.requestFocus();
            ed_send_context_letter.findFocus();
        } else {
            ed_send_context_letter.clearFocus();
        }
        ed_send_context_letter.invalidate();
    }

    private void showKeyboard(EditText editText) {
        // inputMethodManager is assigned in initInputListeners, and these helpers do nothing
        // before that.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, 0);
        }
    }
    private void hideKeyboard() {
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(ed_send_context_letter.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void loadMessages() {
        Map<String, Object> map = new HashMap<>();
        map.put("staff_id", dieBean.getStaff_id());
        map.put("info_id", dieBean.getInfo_id());
        // The page size of 15 matches the check in showClubMsgs that turns off the pull-down once
        // a page comes back with fewer items.
        map.put("per_page", 15);
        map.put("page", page);
        presenter.getDieLetters(map);
    }


    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(context);
        rv_die_letter.setLayoutManager(linearLayoutManager);
        adapter = new DieLetterAdapter(context, this, msgList);
        adapter.setListener(new DieLetterAdapter.OnLetterItemListener() {
            @Override
            @SuppressLint("NewApi")
            public void onHeaderClick(View view, int position, long keyId) { }
            @Override
            public void onItemClick(View view, int position) {
                setInputFocus(false);
                img_send_emoji.setSelected(false);
                face_ll.setVisibility(View.GONE);
                picloca_rl.setVisibility(View.GONE);
                hideKeyboard();
            }
        });
        rv_die_letter.setAdapter(adapter);
    }

    @Override
    public DieLetterPresenter createPresenter() {
        return new DieLetterPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_die_letter;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Non-empty text shows an enabled send button in place of the add icon, and empty text
        // swaps them back. At 200 or more characters a toast appears on each change; the text is
        // not cut here.
        if (s.length() > 0) {
            tv_send_letter.setVisibility(View.VISIBLE);
            img_send_picloca.setVisibility(View.INVISIBLE);
            tv_send_letter.setEnabled(true);
            tv_send_letter.setTextColor(AppColors.DARK_GRAY);
            if (s.length() >= 200) {
                showToast("只能输入200个字");
            }
        } else {
            tv_send_letter.setVisibility(View.INVISIBLE);
            img_send_picloca.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the text exactly as typed; trimming is used only for the emptiness check in
     * onClickView.
     */
    public void sendTextMessage(String content) {
        FormBodys.Builder b = new FormBodys.Builder();
        b.add("staff_id", dieBean.getStaff_id());
        b.add("info_id", dieBean.getInfo_id());
        b.add("type", "text");
        b.add("content", content);
        showLoadingDialog();
        presenter.sendLetter(b.build());
    }
    @Override
    public void showClubMsgPosted(String status, ClubMsg msg) {
        // Runs after a successful post. Clearing the text fires afterTextChanged, which restores
        // the add icon. A null msg leaves the list as it was.
        dismissLoadingDialog();
        ed_send_context_letter.setText("");
        tv_send_letter.setEnabled(false);
        setInputFocus(false);
        img_send_emoji.setSelected(false);
        face_ll.setVisibility(View.GONE);
        picloca_rl.setVisibility(View.GONE);
        hideKeyboard();
        if (msg != null) {
            msgList.add(msg);
            adapter.notifyDataSetChanged();
            // The new message goes to the end of the list, and the scroll waits for the layout
            // that notifyDataSetChanged schedules.
            rv_die_letter.post(() -> scrollToLatestMessage());
        }
    }

    @Override
    public void showUploadedImages(String token, ArrayList<String> imgUrl) {
        // Stores the token for later picks, then uploads each path separately, so every image
        // becomes its own message.
        uploadToken = token;
        for (String path: imgUrl) {
            uploadFile(path);
        }
    }

    protected void sendPictures(ArrayList<String> photos) {
        // Asks only for a token. The upload happens when showUploadedImages is called with a list
        // of paths.
        presenter.getFileToken(photos);
    }

    protected void openCamera() {
        new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        // Creates pic_<current epoch millis>.jpg in the app picture directory.
        captureFile = new File(
                new File(FileUtils.getPictureDir(context),
                        "pic_" + new Date().getTime()) + ".jpg");

        boolean createRes = false;
        try {
            createRes = captureFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // createNewFile returns false if the file already exists, and an IOException leaves
        // createRes false. In either case the camera is not launched. The FileProvider authority
        // is the package name plus ".fileprovider".
        if (createRes) {
            Uri photoUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", captureFile);
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(captureIntent, 2);
        } else showToast("创建文件失败");
    }

    @OnClick({R.id.img_send_emoji, R.id.img_send_picloca, R.id.tv_send_letter})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_send_emoji: //表情
                setInputFocus(true);
                picloca_rl.setVisibility(View.GONE);
                // The selected state records whether the emoji panel is wanted. Selecting it hides
                // the keyboard and shows the panel after 50 ms; deselecting it hides the panel and
                // brings the keyboard back.
                img_send_emoji.setSelected(!img_send_emoji.isSelected());
                if (img_send_emoji.isSelected()) {
                    hideKeyboard();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed task toggles the panel rather than forcing it visible,
                            // then scrolls to the last message.
                            if (face_ll.getVisibility() == View.GONE) {
                                face_ll.setVisibility(View.VISIBLE);
                            } else {
                                face_ll.setVisibility(View.GONE);
                            }
                            //跳到倒数第一条
                            scrollToBottomDelayed();
                        }
                    }, 50);
                } else {
                    face_ll.setVisibility(View.GONE);
                    showKeyboard(ed_send_context_letter);
                }
                break;
            case R.id.img_send_picloca: //添加
                setInputFocus(true);
                hideKeyboard();
                face_ll.setVisibility(View.GONE);
                img_send_emoji.setSelected(false);
                // The add button toggles the picker. An open picker closes and the keyboard
                // returns; a closed picker opens 50 ms after the keyboard is hidden.
                if (picloca_rl.getVisibility() == View.VISIBLE) {
                    picloca_rl.setVisibility(View.GONE);
                    showKeyboard(ed_send_context_letter);
                } else {
                    hideKeyboard();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (picloca_rl.getVisibility() == View.GONE) {
                                picloca_rl.setVisibility(View.VISIBLE);
                            } else {
                                picloca_rl.setVisibility(View.GONE);
                            }
                            scrollToBottomDelayed();
                        }
                    }, 50);
                }
                break;
            case R.id.tv_send_letter: //发送
                // Returns early on a rapid repeat tap of the send button, so one message is not
                // posted twice.
                if (FastClickUtils.isFastClick(view.getId())) return;
                // Text that is empty or whitespace only is rejected with a toast.
                if (!TextUtils.isEmpty(ed_send_context_letter.getText().toString().trim())) {
                    sendTextMessage(ed_send_context_letter.getText().toString());
                } else {
                    showToast("发送内容不能为空！");
                }
                break;
        }
    }

    @Override
    public void showClubMsgs(List<ClubMsg> bean) {
        dismissLoadingDialog();
        srl_die_letter.finishRefresh();
        // Page 1 replaces the list, so the title-bar refresh does not duplicate rows.
        if (page == 1) msgList.clear();
        for (int i=0; i<bean.size(); i++) msgList.add(0, bean.get(i));
        adapter.notifyDataSetChanged();
        if (page > 1)
            rv_die_letter.scrollToPosition(bean.size() + 1);

        srl_die_letter.setEnableRefresh(bean.size() >= 15);
        // On a first load, the list scrolls to the newest message after layout.
        if (page == 1 && !isAtBottom(rv_die_letter)) {
            rv_die_letter.post(new Runnable() {
                @Override
                public void run() {
                    rv_die_letter.scrollToPosition(adapter.getItemCount() - 1);
                }
            });
        }
    }

    @Override
    public void showErrorView(String errorMsg) {
    }

    @Override
    public void showMessage(String message, String tag) {
        // For the letter-list tag, the refresh spinner is stopped and any non-empty message is
        // toasted. Every other tag only closes the loading dialog.
        if (tag.equals("onDieLetter")) {
            dismissLoadingDialog();
            srl_die_letter.finishRefresh();
            if (!TextUtils.isEmpty(message))
                showToast(message);
        } else dismissLoadingDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled: code 1 is picked images, code 2 is the camera and
        // code 3 is a chosen place.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                ArrayList<String> photos = data.getStringArrayListExtra("PICFILE_DATAS");
                handlePickedImages(photos);
            } else if (requestCode == 2) {
                // Without captureFile there is no path to upload, so only a toast is shown.
                if (captureFile == null) {
                    showToast("获取相片失败");
                    return;
                }
                handleCapturedImage(captureFile.getAbsolutePath());
            } else if (requestCode == 3) {
                LocationData locationData = data.getParcelableExtra("POIITEMS_INFO");
                handleLocationResult(locationData);
            }
        }
    }

    public void handleLocationResult(LocationData data) {
        if (data != null) sendLocationMessage(data);
    }

    /**
     * Without a token, the paths go through sendPictures to obtain one first. With a token, each
     * path is uploaded directly.
     */
    public void handlePickedImages(ArrayList<String> imgPaths) {
        if (TextUtils.isEmpty(uploadToken)) {
            sendPictures(imgPaths);
        } else {
            for (String path: imgPaths) {
                uploadFile(path);
            }
        }
    }
    public void handleCapturedImage(String imagePath) {
        if (TextUtils.isEmpty(uploadToken)) {
            ArrayList<String> photos = new ArrayList<>();
            photos.add(imagePath);
            sendPictures(photos);
        } else {
            uploadFile(imagePath);
        }
    };
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * True only when at least one child is laid out, the last visible position is the final item
     * and the list is idle. For example, 20 items with position 19 visible while idle gives true,
     * the same during a fling gives false, and an empty list gives false.
     */
    public boolean isAtBottom(RecyclerView rv) {
        int lastVisItemPos = linearLayoutManager.findLastVisibleItemPosition();
        int visItemCount = linearLayoutManager.getChildCount();
        int totalItemCount = linearLayoutManager.getItemCount();
        int scrollState = rv.getScrollState();
        return visItemCount > 0 && lastVisItemPos == totalItemCount - 1 && scrollState == RecyclerView.SCROLL_STATE_IDLE;
    }

    @Override
    public void onPause() {
        // Dismisses the soft keyboard whenever the activity leaves the foreground.
        hideKeyboard();
        super.onPause();
    }
}
