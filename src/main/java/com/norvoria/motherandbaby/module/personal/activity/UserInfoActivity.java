/*
 * Shows the user's profile from Dapplication.getPersonalInfo() and lets each field be edited in
 * place. Nickname, sex, birthday and period edits update their TextView at once and go through
 * submitUserInfo, which opens a loading dialog and passes a form body with a field type (1 avatar,
 * 2 nickname, 3 sex, 4 birthday, 5 period) to the presenter; showWorkResult or showMessage closes
 * it. A new avatar goes from a permission check to ImageSelectActivity, then onActivityResult,
 * presenter.uploadPics, showRecipeResult, the upload manager and onAvatarUploaded before it is
 * submitted. initViews must run before any click, as it creates the upload manager and the
 * nickname dialog.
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
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.file.FileUtils;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.DatePicker;
import com.calvatra.framlib.commonwidget.picker.wheel.linkage.DoublePicker;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.OptionPicker;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.calvatra.framlib.imagePager.ImageSelectActivity;
import com.calvatra.framlib.util.bus.RxBus;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.widget.dialog.input.InputDialog;
import com.norvoria.motherandbaby.contract.WorkView2;
import com.norvoria.motherandbaby.presenter.UserInfoPresenter;
import com.norvoria.motherandbaby.entity.bean.CallBackName;
import com.norvoria.motherandbaby.entity.event.EventForBus;
import com.norvoria.motherandbaby.util.DialogUtils;
import com.norvoria.motherandbaby.util.MediaUtils;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * 个人信息界面
 */
public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements WorkView2 {

    @BindView(R.id.ntb_user_title)
    NormalTitleBar ntb_user_title;
    @BindView(R.id.img_touxiang)
    ImageView img_touxiang;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_my_baby)
    TextView tv_my_baby;
    @BindView(R.id.tv_period)
    TextView tv_period;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_usersex)
    TextView tv_usersex;
    /**
     * Last values chosen in the period picker; they start at 0 and are not loaded from the stored
     * profile.
     */
    private int menstrualDays;
    private int menstrualCycle;
    /**
     * Holds the birthday in seconds, not milliseconds: setBirthday divides the parsed time by 1000
     * and showBirthdayPicker multiplies by 1000 again. It starts at 0 and is set only by
     * setBirthday, so the picker opens on today until a birthday has been picked in this screen.
     */
    private long birthdayMillis;
    private UploadManager uploadManager;
    /**
     * Built once in initViews, so its prefilled text is the nickname held at that time.
     */
    private InputDialog nicknameDialog = null;

    /**
     * 显示经期周期选择器
     */
    private void showPeriodPicker() {
        // 生成经期天数列表（1-10天）
        List<String> periodDays = new ArrayList<>();
        // 生成周期天数列表（24-40天）
        List<String> cycleDays = new ArrayList<>();

        // One pass fills both lists: values 1 to 10 give ten period entries and 24 to 40 give
        // seventeen cycle entries, so a period index maps to index + 1 days and a cycle index to
        // index + 24 days.
        for (int i = 1; i <= 40; i++) {
            if (i <= 10) {
                periodDays.add(String.valueOf(i));
            }
            if (i >= 24) {
                cycleDays.add(String.valueOf(i));
            }
        }

        DoublePicker picker = new DoublePicker(this, periodDays, cycleDays);
        picker.setTitleText("设置经期周期");
        picker.setTextColor(AppColors.RED_PINK);
        picker.setTitleTextSize(16);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setBackgroundColor(AppColors.BACKGROUND_GRAY);
        picker.setDividerColor(AppColors.BACKGROUND_GRAY);
        picker.setTopBackgroundColor(AppColors.BACKGROUND_GRAY);
        picker.setTextColor(AppColors.RED_PINK);
        picker.setTextColor(AppColors.RED_PINK);
        picker.setCycleDisable(false);
        picker.setLabelVisible(true);
        // Both wheels open on their first entry (1 and 24), not on the saved values.
        picker.setSelectedIndex(0, 0);
        picker.setLabel("经期(天)", "周期(天)");
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);

        picker.setOnPickListener(new DoublePicker.OnPickListener() {
            // Turns wheel indexes back into numbers; for example indexes 4 and 4 give
            // menstrualDays 5 and menstrualCycle 28, which are shown and sent with field type 5.
            @Override
            public void onPicked(int periodDayIndex, int cycleDayIndex) {
                menstrualDays = Integer.parseInt(periodDays.get(periodDayIndex));
                menstrualCycle = Integer.parseInt(cycleDays.get(cycleDayIndex));

                tv_period.setText("经期" + menstrualDays + "天，周期" + menstrualCycle + "天");

                FormBodys periodBody = new FormBodys.Builder().add("menstrual_days", menstrualDays)
                        .add("menstrual_cycle", menstrualCycle).build();
                submitUserInfo(5, periodBody);
            }
        });

        picker.show();
    }

    /**
     * 提交用户信息到服务器
     */
    private void submitUserInfo(int fieldType, FormBodys fbs) {
        // The loading dialog is opened here and closed only by the presenter's callbacks,
        // showWorkResult or showMessage.
        showLoadingDialog();
        // fieldType is passed through unchanged; showWorkResult receives a type id but does not
        // use it.
        presenter.updateInfo(fbs, fieldType);
    }

    /**
     * 处理头像点击事件
     */
    private void pickAvatar() {
        requestPermissionAndPickImage();
    }

    /**
     * 上传头像图片
     */
    private void uploadAvatar(String imagePath) {
        // No loading dialog is opened for this step; the presenter answers through
        // showRecipeResult.
        presenter.uploadPics(imagePath);
    }

    /**
     * 初始化用户信息显示
     */
    private void initUserInfoViews() {

        // Each field is written only when the profile has a value, so otherwise the layout's
        // default text or image stays.
        if (!TextUtils.isEmpty(Dapplication.getPersonalInfo().getAvatar_src())) {
            ImageLoader.loadCircleImageWithSize(img_touxiang, Dapplication.getPersonalInfo().getAvatar_src(), R.drawable.touxiang);
        }
        if (!TextUtils.isEmpty(Dapplication.getPersonalInfo().getNickname())) {
            tv_username.setText(Dapplication.getPersonalInfo().getNickname());
        }
        // Sex 0 shows 女 and any other value shows 男, matching the option order in showSexPicker.
        tv_usersex.setText(Dapplication.getPersonalInfo().getSex() == 0 ? "女" : "男");
        if (Dapplication.getPersonalInfo().getBirthday() > 0) {
            String birthdayStr = AppTimeInfo.formatTime(AppTimeInfo.DATE_PATTERN, Dapplication.getPersonalInfo().getBirthday());
            tv_birthday.setText(birthdayStr);
        }
        // The period line is shown only when both the cycle and the day count are positive.
        if (Dapplication.getPersonalInfo().getMenstrual_cycle() > 0 && Dapplication.getPersonalInfo().getMenstrual_days() > 0)
            tv_period.setText("经期" + Dapplication.getPersonalInfo().getMenstrual_days() +
                    "天,周期" + Dapplication.getPersonalInfo().getMenstrual_cycle() + "天");
    }

    /**
     * 处理头像上传回调
     */
    private void onAvatarUploaded(String key, ResponseInfo info, JSONObject response) {
        // isOK reports the transfer itself; the server's own result code in the body is checked
        // next, and each failure path closes the loading dialog and shows the same toast.
        if (info.isOK()) {
            //获取图片地址
            CallBackName callBackName = new Gson().fromJson(response.toString(), CallBackName.class);
            if (callBackName.getRcode() == 200) {
                // The uploaded object's key from the response body is used as the avatar address:
                // it is sent with field type 1 and loaded into the image at once.
                String photoUrl = callBackName.getData().getKey();
                submitUserInfo(1, new FormBodys.Builder()
                        .add("avatar_src", photoUrl)
                        .build());
                ImageLoader.loadCircleImage(img_touxiang, photoUrl);
            } else {
                dismissLoadingDialog();
                showToast("图片上传失败");
            }

        } else {
            dismissLoadingDialog();
            showToast("图片上传失败");
        }
    }

    /**
     * 设置并显示用户生日
     */
    private void setBirthday(String year, String month, String day) {
        // The picker's year, month and day strings are joined with dashes and parsed with
        // DATE_PATTERN, and the milliseconds are divided by 1000, so the server receives seconds.
        String dateStr = year + "-" + month + "-" + day;
        birthdayMillis = AppTimeInfo.parseTime(AppTimeInfo.DATE_PATTERN, dateStr) / 1000;
        tv_birthday.setText(dateStr);
        submitUserInfo(4, new FormBodys.Builder()
                .add("birthday", birthdayMillis)
                .build());
    }

    /**
     * 显示生日选择器
     */
    private void showBirthdayPicker() {
        DatePicker picker = new DatePicker(this);
        picker.setTitleText("设置生日");
        picker.setLabel("年", "月", "日");
        picker.setTextColor(AppColors.RED_PINK);
        picker.setTitleTextSize(16);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setBackgroundColor(AppColors.BACKGROUND_GRAY);
        picker.setDividerColor(AppColors.BACKGROUND_GRAY);
        picker.setTopBackgroundColor(AppColors.BACKGROUND_GRAY);
        picker.setTextColor(AppColors.RED_PINK);
        picker.setTextColor(AppColors.RED_PINK);
        picker.setCycleDisable(false);
        picker.setLabelVisible(true);
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);

        Calendar calendar = Calendar.getInstance();
        // Preselects today; the branch below then sets the selection again.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        //日历时间
        if (birthdayMillis > 0) {
            // A stored birthday in seconds is scaled back to milliseconds; Calendar months are
            // zero-based, so one is added, as in the line above.
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(birthdayMillis * 1000);
            picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        } else {
            picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }

        // The chosen date goes straight to setBirthday, which shows and submits it.
        picker.setOnDatePickListener((year, month, day) -> setBirthday(year, month, day));
        picker.show();
    }

    @Override
    public void initViews() {
        // Must exist before any upload, since showRecipeResult calls put on it.
        uploadManager = new UploadManager();

        ntb_user_title.setTitleText("个人资料");
        ntb_user_title.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });

        initUserInfoViews();

        // The confirm listener shows the entered text at once and submits it as nickname with
        // field type 2.
        nicknameDialog = new InputDialog.Builder(this)
                .setTitle("修改昵称")
                .setContent(Dapplication.getPersonalInfo().getNickname())
                .setOnInputConfirmListener(new InputDialog.OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        tv_username.setText(text);
                        FormBodys nicknameBody = new FormBodys.Builder().add("nickname", text).build();
                        submitUserInfo(2, nicknameBody);
                    }
                })
                .build();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_persional_info;
    }

    @OnClick({R.id.img_touxiang, R.id.ll_modify_portrait, R.id.ll_username, R.id.ll_usersex, R.id.ll_birthday, R.id.ll_my_baby,
            R.id.ll_period})
    public void OnClick(View view) {
        // Repeated taps on the same view id in quick succession are dropped here, on top of the
        // debouncing the binding class adds.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_touxiang:
                // Tapping the avatar opens the full-size viewer when one is set; with none it
                // starts picking a new image, like the modify row.
                if (!TextUtils.isEmpty(Dapplication.getPersonalInfo().getAvatar_src())) {
                    BigImagePagerActivity.startWithUrl(this, Dapplication.getPersonalInfo().getAvatar_src());
                } else {
                    pickAvatar();
                }
                break;
            case R.id.ll_modify_portrait:
                pickAvatar();
                break;
            case R.id.ll_username:
                nicknameDialog.show();
                break;
            case R.id.ll_usersex:
                showSexPicker();
                break;
            case R.id.ll_birthday:
                showBirthdayPicker();
                break;
            case R.id.ll_my_baby:
                // The baby count shown here is refreshed in onResume when this screen comes back.
                openActivity(BabyListActivity.class);
                break;
            case R.id.ll_period:
                showPeriodPicker();
                break;
        }
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void showErrorView(String msg) {
    }

    @Override
    public void showMessage(String msg, String code) {
        // Closes the loading dialog opened by submitUserInfo and shows the presenter's message.
        dismissLoadingDialog();
        showToast(msg);
    }

    /**
     * 图片选择
     */
    public void requestPermissionAndPickImage() {
        // With storage and camera both granted the picker opens directly; otherwise an explanation
        // dialog comes first and permissions are requested only if the user agrees.
        if (XXPermissions.isGranted(context, Permission.MANAGE_EXTERNAL_STORAGE, Permission.CAMERA)) {
            ImageSelectActivity.start(this, 1, 1);
        } else {
            DialogUtils.showConfirmDialog(context, "温馨提示", "为了更好的体验修改头像功能，修改头像功能需要开启存储和相机权限来获取相对应的数据信息", new NormalDialogListener() {
                @Override
                public void onPositiveClick(View v) {
                    // 申请存储和相机权限
                    XXPermissions.with(context)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .permission(Permission.CAMERA)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // Only a full grant opens the picker; a partial grant does
                                    // nothing here.
                                    if (all) {
                                        ImageSelectActivity.start(UserInfoActivity.this, 1, 1);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // A denial, like declining the dialog below, ends with a toast
                                    // and the content view.
                                    showToast("未开启存储和相机权限");
                                    showContent();
                                }
                            });
                }

                @Override
                public void onNegativeClick(View v) {
                    showToast("未开启存储和相机权限");
                    showContent();
                }
            });
        }
    }

    public void showSexPicker() {
        // Option position 0 is 女 and 1 is 男, and that position is sent as sex with field type 3.
        OptionPicker<String> dialog = new OptionPicker<>(this, new String[]{"女", "男"});
        dialog.setTitleText("设置性别");
        dialog.setOnOptionPickListener(new OptionPicker.OnOptionPickListener<String>() {
            @Override
            public void onOptionPicked(int position, String sexName) {
                tv_usersex.setText(sexName);
                FormBodys sexBody = new FormBodys.Builder().add("sex", position).build();
                submitUserInfo(3, sexBody);
            }
        });
        dialog.show();
    }

    @Override
    public void showRecipeResult(String key, String picName) {
        // Called by the presenter after uploadPics: picName is the local file path, its object key
        // comes from MediaUtils.buildObjectKey, and the presenter's key argument goes where the
        // upload manager expects its token. The result arrives in onAvatarUploaded.
        uploadManager.put(picName, MediaUtils.buildObjectKey(picName), key, (k, info, response) -> onAvatarUploaded(k, info, response), new UploadOptions(null, "test-type", true, null, null));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 1 is handled; UCrop.getOutput reads the
        // cropped image's Uri from the intent, and an empty resolved path is skipped without a
        // message.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Uri resultUri = UCrop.getOutput(data);
                String imagePath = FileUtils.getPath(context, resultUri);
                if (!TextUtils.isEmpty(imagePath)) {
                    uploadAvatar(imagePath);
                }

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so returning from BabyListActivity shows whatever count the
        // stored profile holds then.
        tv_my_baby.setText(Dapplication.getPersonalInfo().getBaby_count() + "");
    }

    @Override
    public void showWorkResult(String msg, String result, int type_id) {
        // Success path for every field type: closes the loading dialog, shows the message and
        // posts the user-data update event through RxBus's sticky path.
        dismissLoadingDialog();
        showToast(msg);
        //发送event
        RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_USER_DATA));
    }
}
