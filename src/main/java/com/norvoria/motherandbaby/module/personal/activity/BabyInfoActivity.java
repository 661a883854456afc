/*
 * Edits one baby's profile, which is passed in through the "INP_BABY_INFO" intent extra. Every
 * field edit follows the same path: a dialog or picker updates both babyInfo and its text view,
 * then calls saveBabyInfo. saveBabyInfo sends the whole record to the presenter when a member key
 * exists; otherwise it stores the record in Dapplication and posts the refresh events itself. The
 * avatar takes a longer chain. The image picker result comes into onActivityResult, which calls
 * uploadAvatarFile to request a token. The file is then uploaded in showStatus, and
 * onUploadComplete stores the returned key before saving. After a server save, showTip posts the
 * same refresh events as the local branch.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.util.NumberFormats;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.file.FileUtils;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.DatePicker;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.OptionPicker;
import com.calvatra.framlib.commonwidget.picker.wheel.linkage.DoublePicker;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.imagePager.ImageSelectActivity;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.widget.dialog.input.InputDialog;
import com.norvoria.motherandbaby.contract.StatusView2;
import com.norvoria.motherandbaby.presenter.BabyInfoPresenter;
import com.norvoria.motherandbaby.entity.bean.CallBackName;
import com.norvoria.motherandbaby.entity.bean.FileCallBack;
import com.norvoria.motherandbaby.entity.event.BabyListBus;
import com.norvoria.motherandbaby.entity.event.EventForBus;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.util.MediaUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

/**
 * @desc 状态信息页-宝宝信息页
 */
public class BabyInfoActivity extends BaseActivity<BabyInfoPresenter> implements StatusView2 {
    @BindView(R.id.ntb_baby_info)
    NormalTitleBar ntb_baby_info;
    @BindView(R.id.img_baby_head)
    ImageView img_baby_head;
    @BindView(R.id.tv_baby_username)
    TextView tv_baby_username;
    @BindView(R.id.tv_baby_birth)
    TextView tv_baby_birth;
    @BindView(R.id.tv_baby_blood)
    TextView tv_baby_blood;
    @BindView(R.id.tv_baby_born_time)
    TextView tv_baby_born_time;
    @BindView(R.id.tv_baby_sex)
    TextView tv_baby_sex;
    @BindView(R.id.tv_baby_relate)
    TextView tv_baby_relate;
    @BindView(R.id.tv_baby_height)
    TextView tv_baby_height;
    @BindView(R.id.tv_baby_weight)
    TextView tv_baby_weight;

    /**
     * The record every picker and dialog writes into; saveBabyInfo sends all of its fields each
     * time, not only the changed one.
     */
    private BabyInfo babyInfo; // 宝宝信息
    /**
     * Picker index equals the stored sex value: index 0 stores 0, and showBabyInfo shows the first
     * name for 0 and the second for anything else.
     */
    private String[] sexNames = {"女", "男"};
    /**
     * Picker index 0 is stored as relation_id 1 and index 1 as 2, matching the display rule in
     * showBabyInfo.
     */
    private String[] relationNames = {"妈妈", "爸爸"};
    /**
     * Stored blood_type is index + 1, so this order must match the 1 to 5 switch in showBabyInfo.
     */
    private String[] bloodNames = {"O型", "A型", "B型", "AB型", "未知"};
    private File photoFile;
    private UploadManager uploadManager;
    private String imagePath = "";// 图片保存路径
    private InputDialog nicknameDialog = null;// 昵称输入框
    private InputDialog weightDialog = null;// 体重输入框
    private InputDialog heightDialog = null; // 身高输入框

    @Override
    public void showTip(String msg) {
        // Runs after a server save and posts the same three sticky events the no-member branch of
        // saveBabyInfo posts, so other screens refresh their baby lists and info.
        dismissLoadingDialog();
        showToast(msg);
        RxBus.getInstance().postSticky(new BabyListBus());
        RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_BABYLIST_DIALOG));
        RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_BABYINFO));
    }

    @Override
    public void showStatus(String token, String filePath) {
        // The loading dialog is closed before the upload starts; upload progress is not shown, and
        // the result goes to onUploadComplete.
        dismissLoadingDialog();
        // The object key comes from MediaUtils.buildObjectKey for the local path, and the token
        // authorizes this upload.
        uploadManager.put(
                filePath, MediaUtils.buildObjectKey(filePath), token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        onUploadComplete(key, info, res);
                    }
                }, new UploadOptions(null, "test-type", true, null, null));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baby_info;
    }


    @Override
    public void initViews() {
        ntb_baby_info.setTitleText("状态信息");
        ntb_baby_info.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        // Created once here and reused by every avatar upload in showStatus.
        uploadManager = new UploadManager();
        // 宝宝数据填写
        babyInfo = getIntent().getParcelableExtra("INP_BABY_INFO");
        if (babyInfo != null) {
            showBabyInfo(babyInfo);
        }

        // 宝宝名称填写弹框
        nicknameDialog = new InputDialog.Builder(this)
                .setTitle("小名")
                .setContent(babyInfo.getNickname())
                .setOnInputConfirmListener(new InputDialog.OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String value) {
                        tv_baby_username.setText(value);
                        babyInfo.setNickname(value);
                        saveBabyInfo();
                    }
                })
                .build();

        // 宝宝体重填写弹框
        weightDialog = new InputDialog.Builder(this)
                .setTitle("体重")
                .setContent(babyInfo.getWeight() + "")
                .setHint("请输入宝宝体重")
                .setOnInputConfirmListener(new InputDialog.OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String value) {
                        // Float.parseFloat throws on empty or non-numeric text, so such a confirmed
                        // value is ignored.
                        try {
                            // The parsed value is stored before the label changes, so the label
                            // and the saved weight come from the same text.
                            babyInfo.setWeight(Float.parseFloat(value));
                        } catch (NumberFormatException e) {
                            return;
                        }
                        tv_baby_weight.setText(value + "kg");
                        saveBabyInfo();
                    }
                })
                .build();

        // 宝宝身高填写弹框
        heightDialog = new InputDialog.Builder(this)
                .setTitle("身高")
                .setContent("" + NumberFormats.parseLeadingInt(String.valueOf(babyInfo.getHeight())))
                .setHint("请输入宝宝身高")
                .setOnInputConfirmListener(new InputDialog.OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String value) {
                        // Same rule as weight: confirmed text that does not parse as a float is ignored.
                        try {
                            babyInfo.setHeight(Float.parseFloat(value));
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // The label shows the typed text with a "cm" suffix, while the stored
                        // value is the parsed float.
                        tv_baby_height.setText(value + "cm");
                        saveBabyInfo();
                    }
                })
                .build();
    }

    @OnClick({
            R.id.img_baby_head, R.id.lin_nickname, R.id.lin_bir_baby, R.id.lin_baby_sex, R.id.lin_baby_relate,
            R.id.ll_baby_height, R.id.ll_baby_weight, R.id.lin_baby_blood, R.id.lin_baby_born_time
    })
    public void OnClick(View view) {
        // A rapid repeat click on the same view id is ignored, so a dialog or picker is not opened
        // twice.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_baby_head:// 选择头像图片
                chooseAvatar();
                break;
            case R.id.lin_nickname:// 昵称
                nicknameDialog.show();
                break;
            case R.id.lin_bir_baby:// 生日
                showBirthdayPicker();
                break;
            case R.id.lin_baby_sex:// 性别
                showSexPicker();
                break;
            case R.id.lin_baby_relate:// 与宝宝关系
                showRelationPicker();
                break;
            case R.id.ll_baby_height:// 身高
                heightDialog.show();
                break;
            case R.id.ll_baby_weight:// 体重
                weightDialog.show();
                break;
            case R.id.lin_baby_blood:// 血型
                showBloodTypePicker();
                break;
            case R.id.lin_baby_born_time:// 出生时间
                showBirthTimePicker();
                break;
        }
    }

    @Override
    public BabyInfoPresenter createPresenter() {
        return new BabyInfoPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the same number chooseAvatar passes to ImageSelectActivity.start.
        // UCrop.getOutput gives the cropped image's Uri.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri resultUri = UCrop.getOutput(data);
            imagePath = FileUtils.getPath(context, resultUri);
            // An empty path means no readable file, so no preview and no upload happen.
            if (!TextUtils.isEmpty(imagePath)) {
                photoFile = new File(imagePath);
                if (!FileUtils.isFileExists(photoFile)) {
                    photoFile.mkdir();
                }
                ImageLoader.loadWithLoadingPlaceholder(img_baby_head, photoFile.toString());
                ImageLoader.loadCircleImage(img_baby_head, photoFile.getAbsolutePath());
                // The preview is shown right away, but avatar_src only changes after the upload
                // returns a key in onUploadComplete.
                uploadAvatarFile(imagePath);

            }
        }
    }

    @Override
    public void showMessage(String msg, String token) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showErrorView(String errorMsg) {

    }

    /**
     * 保存宝宝信息
     */
    private void saveBabyInfo() {
        // A non-empty member key selects the server save. Otherwise the record is only cached in
        // Dapplication, and the three refresh events that showTip would post are posted here
        // directly.
        if (!TextUtils.isEmpty(Dapplication.getMemberKey())) {
            FormBodys.Builder builder = new FormBodys.Builder();
            // The baby id is sent AES-encrypted through AESConfig; all the other fields go as
            // plain values.
            builder.add("baby_id", AESConfig.getAESEncrypt(String.valueOf(babyInfo.getBaby_id())));
            builder.add("stage", babyInfo.getStage());
            // An empty nickname is sent as the default nickname ("宝宝", "baby") instead of an empty
            // value.
            builder.add("nickname", TextUtils.isEmpty(babyInfo.getNickname()) ? "宝宝" : babyInfo.getNickname());
            builder.add("avatar_src", babyInfo.getAvatar_src());
            builder.add("birthday", babyInfo.getBirthday());
            builder.add("sex", babyInfo.getSex());
            builder.add("relation_id", babyInfo.getRelation_id());
            builder.add("blood_type", babyInfo.getBlood_type());
            builder.add("birth_datetime", babyInfo.getBirth_datetime());
            builder.add("height", babyInfo.getHeight());
            builder.add("weight", babyInfo.getWeight());
            showLoadingDialog();
            FormBodys forms = builder.build();
            presenter.updateBabyInfo(forms);
        } else {
            Dapplication.setBabyInfo(babyInfo);
            RxBus.getInstance().postSticky(new BabyListBus());
            RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_BABYLIST_DIALOG));
            RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_BABYINFO));
        }
    }


    /**
     * 选择头像
     */
    private void chooseAvatar() {
        // Opens the image selector with request code 1, which onActivityResult checks before
        // reading the cropped result.
        ImageSelectActivity.start(this, 1, 1);
    }

    /**
     * 上传图片
     */
    private void uploadAvatarFile(String filePath) {
        showLoadingDialog();
        // The presenter is asked for an upload token for this path; showStatus later receives a
        // token and a path and does the upload.
        presenter.loadPicToken(filePath);
    }

    /**
     * 显示宝宝信息
     */
    private void showBabyInfo(BabyInfo babyInfo) {
        ImageLoader.loadCircleImageWithSize(img_baby_head, babyInfo.getAvatar_src(), R.drawable.fit_state_birth_s);
        tv_baby_username.setText(babyInfo.getNickname());
        // Birthday is stored in seconds, so 0 or below is treated as unset and the birthday text
        // is left as it is.
        if (babyInfo.getBirthday() > 0) {
            tv_baby_birth.setText(AppTimeInfo.formatDate(AppTimeInfo.DATE_FORMAT, babyInfo.getBirthday()));
        }
        // Codes 1 to 5 follow bloodNames order (stored as index + 1). For example, picking "A型" at
        // index 1 stores 2, and 2 shows "A型" here; any other code shows "not filled".
        switch (babyInfo.getBlood_type()) {
            case 1:
                tv_baby_blood.setText("O型");
                break;
            case 2:
                tv_baby_blood.setText("A型");
                break;
            case 3:
                tv_baby_blood.setText("B型");
                break;
            case 4:
                tv_baby_blood.setText("AB型");
                break;
            case 5:
                tv_baby_blood.setText("未知");
                break;
            default:
                tv_baby_blood.setText("未填写");
        }
        tv_baby_born_time.setText(TextUtils.isEmpty(babyInfo.getBirth_datetime()) ? "未填写" : babyInfo.getBirth_datetime());
        // Sex 0 is shown as female and every other value as male, matching sexNames index order.
        tv_baby_sex.setText(babyInfo.getSex() == 0 ? "女" : "男");
        // relation_id 1 is shown as mother and every other value as father, the inverse of the
        // mapping in showRelationPicker.
        tv_baby_relate.setText(babyInfo.getRelation_id() == 1 ? "妈妈" : "爸爸");
        tv_baby_height.setText(this.babyInfo.getHeight() + "cm");
        tv_baby_weight.setText(this.babyInfo.getWeight() + "kg");
    }

    private void onUploadComplete(String key, ResponseInfo respInfo, JSONObject res) {
        // Only a successful upload whose JSON body has rcode 200 updates avatar_src and saves; any
        // other result leaves the record unchanged.
        if (respInfo.isOK()) {
            Gson gson = new Gson();
            String json = res.toString();
            CallBackName callbackName = gson.fromJson(json, CallBackName.class);
            if (callbackName.getRcode() == 200) {
                FileCallBack callback = callbackName.getData();
                babyInfo.setAvatar_src(callback.getKey());
                saveBabyInfo();
            }
        }
    }

    /**
     * 显示出生日期选择
     */
    private void showBirthdayPicker() {
        DatePicker dialog = new DatePicker(this);
        dialog.setTitleText("设置宝宝生日");

        dialog.setLabel("年", "月", "日");
        Calendar max = Calendar.getInstance();
        long l = AppTimeInfo.parseDate(AppTimeInfo.DATE_FORMAT, tv_baby_birth.getText().toString().toString());
        // parseDate yields milliseconds; dividing by 1000 gives the seconds that the AppTimeInfo
        // year, month and day getters take.
        long selectedtime = l / 1000;
        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, AppTimeInfo.getYear(selectedtime));
        // Calendar months are zero-based, so the 1-based month from AppTimeInfo is reduced by 1.
        date.set(Calendar.MONTH, AppTimeInfo.getMonth(selectedtime) - 1);
        date.set(Calendar.DAY_OF_MONTH, AppTimeInfo.getDay(selectedtime));
        // 设置最大日期
        dialog.setRangeEnd(max.get(Calendar.YEAR), max.get(Calendar.MONTH) + 1, max.get(Calendar.DAY_OF_MONTH));
        // When a birthday is already shown, the picker opens on it; otherwise it opens on the date
        // built above.
        if (!TextUtils.isEmpty(tv_baby_birth.getText().toString())) {
            String birthsday = tv_baby_birth.getText().toString();
            Long selectedTimes = AppTimeInfo.parseDate(AppTimeInfo.DATE_FORMAT, birthsday);
            Calendar baby_birth = Calendar.getInstance();
            baby_birth.setTimeInMillis(selectedTimes);
            dialog.setSelectedItem(
                    baby_birth.get(Calendar.YEAR), baby_birth.get(Calendar.MONTH) + 1, baby_birth.get(Calendar.DAY_OF_MONTH));
        } else {
            dialog.setSelectedItem(
                    date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
        }

        dialog.setOnDatePickListener((year, month, day) -> onBirthdaySelected(year, month, day));
        dialog.show();
    }

    // 选择宝宝出生日期
    private void onBirthdaySelected(String year, String month, String day) {
        String birthday = year + "-" + month + "-" + day;
        tv_baby_birth.setText(birthday);
        // The picked parts are joined as year-month-day and parsed back with DATE_FORMAT. The
        // milliseconds are then divided by 1000, because birthday is stored in seconds.
        long mills = AppTimeInfo.parseDate(AppTimeInfo.DATE_FORMAT, birthday);
        long selectedtime = mills / 1000;
        babyInfo.setBirthday(selectedtime);
        // 保存数据
        saveBabyInfo();
    }

    /**
     * 选择宝宝出生时间
     */
    private void showBirthTimePicker() {

        ArrayList<String> first = new ArrayList<>();
        ArrayList<String> second = new ArrayList<>();
        // Hours 0 to 23 and minutes 0 to 59 are the wheel values, so a picked index maps straight
        // to its number.
        for (int i = 0; i < 24; i++) {
            first.add(String.valueOf(i));
        }
        for (int i = 0; i < 60; i++) {
            second.add(String.valueOf(i));
        }

        DoublePicker dialog = new DoublePicker(this, first, second);
        dialog.setCycleDisable(false); // 循环
        dialog.setUseWeight(true); // 联动
        // The picker always opens at 0:00, not at the stored birth time.
        dialog.setSelectedIndex(0, 0);
        dialog.setTextSize(16);
        dialog.setLabel("时", "分");
        dialog.setContentPadding(15, 10);

        dialog.setOnPickListener((firstIndex, secondIndex) -> onBirthTimeSelected(first, second, firstIndex, secondIndex));
        dialog.show();

    }

    // 选择宝宝出生时间
    private void onBirthTimeSelected(ArrayList<String> first, ArrayList<String> second, int firstIndex, int secondIndex) {
        int hour = Integer.parseInt(first.get(firstIndex));
        int minute = Integer.parseInt(second.get(secondIndex));
        // Both parts are zero-padded to two digits. For example, indexes 7 and 5 give "07:05",
        // which is both shown and stored.
        String birth_datetime = String.format("%02d", hour) + ":" + String.format("%02d", minute);
        tv_baby_born_time.setText(birth_datetime);
        babyInfo.setBirth_datetime(birth_datetime);
        saveBabyInfo();
    }

    public void showSexPicker() {
        // 创建单项选择器
        OptionPicker<String> dialog = new OptionPicker<>(this, sexNames);
        dialog.setTitleText("设置性别");
        dialog.setOnOptionPickListener(new OptionPicker.OnOptionPickListener<String>() {
            @Override
            public void onOptionPicked(final int index, final String option) {
                tv_baby_sex.setText(option);
                // The picker index is stored directly as the sex value: 0 for the first name, 1
                // for the second.
                babyInfo.setSex(index);
                // 保存数据
                saveBabyInfo();
            }
        });
        dialog.show();

    }

    public void showRelationPicker() {
        // 创建单项选择器
        OptionPicker<String> dialog = new OptionPicker<>(this, relationNames);
        dialog.setTitleText("设置与宝宝的关系");
        dialog.setOnOptionPickListener(new OptionPicker.OnOptionPickListener<String>() {
            @Override
            public void onOptionPicked(final int index, final String option) {
                tv_baby_relate.setText(option);
                // Index 0 (mother) becomes relation_id 1 and index 1 (father) becomes 2, which
                // showBabyInfo shows back as mother for 1 and father otherwise.
                babyInfo.setRelation_id(index == 0 ? 1 : 2);
                // 保存数据
                saveBabyInfo();

            }
        });
        dialog.show();
    }

    public void showBloodTypePicker() {
        // 创建单项选择器
        OptionPicker<String> dialog = new OptionPicker<>(this, bloodNames);
        dialog.setTitleText("设置宝宝的血型");
        dialog.setOnOptionPickListener(new OptionPicker.OnOptionPickListener<String>() {
            @Override
            public void onOptionPicked(final int index, final String option) {
                tv_baby_blood.setText(option);
                // The +1 shift keeps 0 free as the unset code that showBabyInfo shows as "not
                // filled".
                babyInfo.setBlood_type(index + 1);
                // 保存数据
                saveBabyInfo();
            }
        });
        dialog.show();
    }

}
