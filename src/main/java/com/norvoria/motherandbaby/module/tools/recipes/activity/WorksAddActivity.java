/*
 * Lets the user compose a short captioned photo post for a recipe and publish it in two stages:
 * first the picked image is uploaded with a file token, then the caption, image key and recipe id
 * are submitted. Publishing starts from the title bar's right text, which validates the caption
 * and picture, shows a loading dialog and asks the presenter for a token. showSuccessMessage takes
 * that token and uploads picFile, and onUploadResult hands the returned key to submitWorks. The
 * caption field shares the screen with an emoji panel, and several methods keep the panel and the
 * soft keyboard apart by toggling face_ll and resetting the content weight. Caption length counts
 * each bracketed emoji code as one character and is capped at 22 while typing.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.KeyboardUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.file.FileUtils;
import com.calvatra.framlib.tools.KeyboardObserver;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.face.EmojiPanel;
import com.calvatra.framlib.commonwidget.face.EmojiParser;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.calvatra.framlib.imagePager.ImageSelectActivity;
import com.calvatra.framlib.util.bus.RxBus;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.MessageView2;
import com.norvoria.motherandbaby.presenter.WorksAddPresenter;
import com.norvoria.motherandbaby.entity.bean.CallBackName;
import com.norvoria.motherandbaby.entity.tools.recipes.WorkBus;
import com.norvoria.motherandbaby.text.TextHelper;
import com.norvoria.motherandbaby.util.MediaUtils;

import java.io.File;

import org.json.JSONObject;

public class WorksAddActivity extends BaseActivity<WorksAddPresenter> implements EmojiPanel.EmojiSelectListener, MessageView2 {
    @BindView(R.id.ntb_works_add)
    NormalTitleBar ntb_works_add;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.et_works_title)
    EditText et_works_title;
    @BindView(R.id.rl_works_add_pic)
    RelativeLayout rl_works_add_pic;
    @BindView(R.id.img_works_add_pic)
    ImageView img_works_add_pic;
    @BindView(R.id.btn_works_add_pic)
    Button btn_works_add_pic;
    @BindView(R.id.rl_works_btn_main)
    RelativeLayout rl_works_btn_main;
    @BindView(R.id.face_ll)
    LinearLayout face_ll;
    @BindView(R.id.img_works_emoji)
    ImageView img_works_emoji;
    @BindView(R.id.img_works_photo)
    ImageView img_works_photo;
    /**
     * Picked image as a File; the upload reads it, and removing the picture sets it to null.
     */
    private File picFile;
    /**
     * Path returned by the image picker; publishing is refused while it is empty, and the enlarge
     * action falls back to it when picFile is null.
     */
    private String picPath;
    private int faceLayoutHeight;
    protected UploadManager uploadManager;
    /**
     * Recipe the post belongs to, read from the WORK_RECIPE_ID extra; it stays 0 when the extra is
     * absent and is sent as recipe_id.
     */
    private long recipeId = 0;

    @Override
    public void showErrorView(String s) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_works_add;
    }

    @Override
    public void initViews() {
        // The view binding nulls these fields on unbind, so the null checks guard against a
        // callback that runs after that. Showing the keyboard hides the emoji panel and restores
        // the emoji icon so the two never overlap.
        KeyboardObserver.observe(this, new KeyboardObserver.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                if (null != face_ll) {
                    face_ll.setVisibility(View.GONE);
                }
                if (null != img_works_emoji) {
                    img_works_emoji.setImageResource(R.drawable.icon_send_bbs_emoji);
                }
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
            }
        });

        recipeId = getIntent().getLongExtra("WORK_RECIPE_ID", 0);
        // Created before any publish can run; showSuccessMessage relies on it being non-null.
        uploadManager = new UploadManager();
        initTitleBar();
        // The panel fills face_ll, and picks come back through this activity's EmojiSelectListener
        // methods.
        new EmojiPanel(context, face_ll, false, WorksAddActivity.this);
        // The preview stays hidden until onActivityResult receives a picture.
        rl_works_add_pic.setVisibility(View.GONE);
        et_works_title.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Enforces the 22-character cap after each edit: when the trimmed text counts more
            // than 22, it is cut to the prefix that truncateToLimit keeps and re-rendered, and the
            // cursor is restored but clamped to the new length. With 23 plain letters, for
            // example, the text becomes the first 22 and a cursor at 23 moves to 22.
            @Override
            public void afterTextChanged(Editable s) {
                Editable editable = et_works_title.getText();
                int len = countChars(editable.toString().trim());// 总的字数
                if (len > 22) {  //总字数超过22
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    String newStr = str.substring(0, truncateToLimit(editable.toString().trim()).length());
                    // newStr is a plain String with no spans, so its emoji codes are turned back
                    // into images before it is set.
                    et_works_title.setText(EmojiParser.replaceEmojiText(context, newStr, (int) et_works_title.getTextSize()));
                    editable = et_works_title.getText();
                    int newLen = editable.length();
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    Selection.setSelection(editable, selEndIndex);
                }
            }
        });
        // Any focus change, gained or lost, calls switchFaceState(true), which acts only while the
        // emoji panel is visible: it hides the panel and shows the keyboard.
        et_works_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                switchFaceState(true, et_works_title);
            }
        });
    }

    /**
     * 计算字数，方括号内的表情只计一个字
     */
    protected int countChars(String mContentStr) {
        // Null or empty input counts as zero.
        if (TextUtils.isEmpty(mContentStr))
            return 0;
        char[] chars = mContentStr.toCharArray();
        int length = 0;
        boolean isDrawable = true;
        // '[' stops counting and ']' resumes it and is itself counted, so each bracketed code adds
        // one. For "ab[x]c": a=1, b=2, '[' and 'x' skipped, ']'=3, c=4, giving 4. An unclosed '['
        // leaves the rest uncounted.
        for (int i = 0; i < chars.length; i++) {
            String str = new Character(chars[i]).toString();
            if (str.equals("[")) {
                isDrawable = false;
            } else if (str.equals("]")) {
                isDrawable = true;
            }
            if (isDrawable)
                length++;
        }
        return length;
    }

    /**
     * 处理需要经过输入框需要截取的指定长度
     */
    protected StringBuffer truncateToLimit(String mContentStr) {
        StringBuffer buffer = new StringBuffer();
        char[] chars = mContentStr.toCharArray();
        int length = 0;
        boolean isDrawable = true;
        // Uses the same counting rule as countChars and stops once the count reaches 22; shorter
        // text comes back whole. For 22 letters followed by "[x]", only the 22 letters are
        // returned.
        for (int i = 0; i < chars.length; i++) {
            String str = new Character(chars[i]).toString();
            if (str.equals("[")) {
                isDrawable = false;
            } else if (str.equals("]")) {
                isDrawable = true;
            }
            if (isDrawable)
                length++;

            buffer = buffer.append(str);
            // Checked after appending, so the character that brings the count to 22 is kept,
            // including the ']' that closes a code.
            if (length == 22) {
                return buffer;
            }
        }
        return buffer;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 8 matches the one passed to ImageSelectActivity.start in OnClick.
        if (resultCode == RESULT_OK && requestCode == 8) {
            // The picker returns the chosen path in the "data" extra.
            picPath = data.getStringExtra("data");
            if (!TextUtils.isEmpty(picPath)) {
                picFile = new File(picPath);
                if (!FileUtils.isFileExists(picFile)) {
                    picFile.mkdir();
                }
                // Shows the picture in the preview and makes the preview row visible.
                ImageLoader.loadImageSized(img_works_add_pic, picFile.getAbsolutePath(), R.drawable.ic_image_loading, R.drawable.ic_image_loading);
                rl_works_add_pic.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 隐藏表情布局并切换键盘状态
     *
     * @param isShowKeyboard true:弹出键盘 false:隐藏键盘
     */
    protected void switchFaceState(boolean isShowKeyboard, EditText et_chat) {
        // Nothing happens while the panel is hidden. Both branches reset the container weight
        // before changing the keyboard.
        if (face_ll.isShown()) {
            face_ll.setVisibility(View.GONE);
            if (isShowKeyboard) {//显示键盘
                resetContentWeight();
                KeyboardUtils.showSoftInput(et_chat);
            } else {//隐藏键盘
                resetContentWeight();
                KeyboardUtils.hideSoftInput(et_chat);
            }
        }
    }

    @OnClick({R.id.img_works_emoji, R.id.img_works_photo, R.id.img_works_add_pic, R.id.btn_works_add_pic})
    public void OnClick(View view) {
        // ClickThrottle drops rapid repeats on the same view id.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_works_add_pic://删除图片
                // Clearing both fields makes publish validation fail until a new picture is
                // picked.
                rl_works_add_pic.setVisibility(View.GONE);
                picFile = null;
                picPath = null;
                break;
            case R.id.img_works_add_pic://放大图片
                if (null != picFile) {
                    BigImagePagerActivity.startWithUrl(this, picFile.getAbsolutePath());
                } else if (!TextUtils.isEmpty(picPath)) {
                    BigImagePagerActivity.startWithUrl(this, picPath);
                }
                break;
            case R.id.img_works_photo://相册
                // onActivityResult checks for request code 8 to read the picked path. The panel
                // and keyboard are hidden before the picker opens.
                ImageSelectActivity.start(this, 8, 0);
                //隐藏表情布局
                face_ll.setVisibility(View.GONE);
                //隐藏键盘
                KeyboardUtils.hideSoftInput(et_works_title);
                break;
            case R.id.img_works_emoji://表情
                // The icon is chosen before toggling. A visible panel is about to give way to the
                // keyboard, so the emoji icon comes back; otherwise the panel opens and the
                // keyboard icon is shown.
                if (face_ll.isShown()) {
                    img_works_emoji.setImageResource(R.drawable.icon_send_bbs_emoji);
                } else {
                    img_works_emoji.setImageResource(R.drawable.icon_send_bbs_keybord);
                }
                if (face_ll.isShown()) {
                    //隐藏表情布局，显示键盘
                    switchFaceState(false, et_works_title);
                    KeyboardUtils.showSoftInput(et_works_title);
                } else {
                    showFaceKeyboard(et_works_title);
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        // Dismisses the dialog, posts a WorkBus event and closes the screen; unlike showMessage,
        // this path ends the activity.
        dismissLoadingDialog();
        showToast(msg);
        RxBus.getInstance().postSticky(new WorkBus());
        finish();
    }

    @Override
    public void showSuccessMessage(String filetoken) {
        // Uploads the picked file under a key built from its path, with the token as credential.
        // The callback continues the publish in onUploadResult, and the call relies on
        // onActivityResult having set picFile.
        uploadManager.put(
                picFile,
                MediaUtils.buildObjectKey(picFile.getPath()),
                filetoken,
                (key, info, response) -> {
                    onUploadResult(key, info, response);
                },
                new UploadOptions(null, "test-type", true, null, null));
    }

    /**
     * 上传文件完成后回调
     */
    private void onUploadResult(String key, ResponseInfo info, JSONObject response) {
        // A failed upload and a non-200 rcode both dismiss the dialog and keep the screen open, so
        // the user can publish again.
        if (info.isOK()) {
            CallBackName callBackName = new Gson().fromJson(response.toString(), CallBackName.class);
            // Only rcode 200 leads on to submitWorks. Any other rcode ends the publish with a message.
            if (callBackName.getRcode() == 200) {
                submitWorks(callBackName.getData().getKey());
            } else {
                dismissLoadingDialog();
                showToast("上传图片失败");
            }
        } else {
            dismissLoadingDialog();
            showToast("上传图片失败");
        }
    }

    /**
     * 提交作品
     */
    private void submitWorks(String path) {
        // The form carries the uploaded image key, the untrimmed caption text and the recipe id.
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("images_src", path);
        builder.add("content", et_works_title.getText().toString());
        builder.add("recipe_id", recipeId);
        presenter.addWorks(builder.build());
    }

    @Override
    public void showMessage(String msg, String code) {
        // Dismisses the dialog and shows the message but keeps the activity open.
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public WorksAddPresenter createPresenter() {
        return new WorksAddPresenter(this);
    }


    @Override
    public void remove() {
        // Removal in the title field is left to TextHelper.deleteEmoji.
        TextHelper.deleteEmoji(et_works_title);
    }

    /**
     * 提交内容发表
     */
    protected void requestPublish() {
        // Only the token is requested here; the upload and the submission follow from
        // showSuccessMessage.
        presenter.loadFileToken();
    }

    /**
     * 初始化titlebar
     */
    private void initTitleBar() {
        ntb_works_add.setRightTitleVisibility(true);
        ntb_works_add.setTitleText("上传作品");
        ntb_works_add.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });

        ntb_works_add.setRightTitle("发表");
        ntb_works_add.setRightTitleVisibility(true);
        ntb_works_add.setOnRightTextListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // Checks run in order and stop at the first failure: empty text, fewer than 5
                // counted characters, 22 or more, then no picture. Counting uses the untrimmed
                // text, unlike the typing cap. For example, "ab[x]c" counts 4 and is rejected as
                // too short.
                if (TextUtils.isEmpty(et_works_title.getText().toString())) {
                    showToast("内容不能为空");
                    return;
                }
                if (countChars(et_works_title.getText().toString()) < 5) {
                    showToast("内容必须5个字以上");
                    return;
                }
                if (countChars(et_works_title.getText().toString()) >= 22) {
                    showToast("内容必须22个字以\u5167");
                    return;
                }
                if (TextUtils.isEmpty(picPath)) {
                    showToast("请选择作品图片");
                    return;
                }
                // The dialog stays up until showMessage, showErrorMessage or an upload failure
                // dismisses it.
                showLoadingDialog();
                requestPublish();
            }
        });
    }

    @Override
    public void onEmojiSelected(Drawable drawable, String key) {
        // The selected emoji's drawable and key are inserted into the title through TextHelper.
        TextHelper.insertEmoji(et_works_title, drawable, key);
    }

    /**
     * 显示表情布局和键盘布局的排斥逻辑
     */
    protected void showFaceKeyboard(View et_chat) {
        //隐藏键盘
        KeyboardUtils.hideSoftInput(et_chat);
        //显示表情布局
        if (!face_ll.isShown()) {
            // The panel height is set from a fixed dimension each time the panel opens.
            faceLayoutHeight = (int) getResources().getDimension(R.dimen.x550);
            //显示执行显示动作
            LinearLayout.LayoutParams faceParams = (LinearLayout.LayoutParams) face_ll.getLayoutParams();
            faceParams.height = faceLayoutHeight;
            face_ll.setLayoutParams(faceParams);
            face_ll.setVisibility(View.VISIBLE);
            // Sets the window's soft input state to hidden while the panel is showing.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            //重置布局
            resetContentWeight();
        }
    }

    /**
     * 重置内容显示区域的权重
     */
    protected void resetContentWeight() {
        LinearLayout.LayoutParams orignalParams = (LinearLayout.LayoutParams) ll_container.getLayoutParams();
        // Weight 1 lets the content area take whatever space its LinearLayout parent has left
        // after the panel or keyboard.
        orignalParams.weight = 1;
        ll_container.setLayoutParams(orignalParams);
    }
}
