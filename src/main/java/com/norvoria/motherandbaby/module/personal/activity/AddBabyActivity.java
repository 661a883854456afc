/*
 * Creates or edits a baby profile made up of nickname, birthday, sex, relation and avatar.
 * initViews takes the profile from the "INP_BABY_INFO" extra, or a blank BabyInfo, and
 * fillBabyInfo copies it into the views and into the state fields that the pickers later change.
 * An avatar goes from the image picker through onActivityResult to a token request on
 * AddBabyPresenter, and then to a Qiniu upload whose callback stores the returned key. On submit,
 * a signed-out user's profile is kept in Dapplication; otherwise it is posted to the server.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.DatePicker;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.OptionPicker;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.file.FileUtils;
import com.calvatra.framlib.imagePager.ImageSelectActivity;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.bean.CallBackName;
import com.norvoria.motherandbaby.entity.event.BabyListBus;
import com.norvoria.motherandbaby.entity.event.EventForBus;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.module.main.activity.MainActivity;
import com.norvoria.motherandbaby.contract.ResultView;
import com.norvoria.motherandbaby.presenter.AddBabyPresenter;
import com.norvoria.motherandbaby.util.MediaUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 添加宝宝信息页面
 */
public class AddBabyActivity extends BaseActivity<AddBabyPresenter> implements ResultView {
  @BindView(R.id.ntb_baby_info)
  NormalTitleBar ntbBabyInfo;
  @BindView(R.id.iv_set_portrait)
  ImageView ivSetPortrait;
  @BindView(R.id.cet_baby_nickname)
  EditText cet_baby_nickname;
  @BindView(R.id.tv_baby_birthday)
  TextView tv_baby_birthday;
  @BindView(R.id.tv_baby_sex)
  TextView tv_baby_sex;
  @BindView(R.id.tv_baby_relation)
  TextView tv_baby_relation;
  private UploadManager uploadManager;

  private BabyInfo babyInfo;
  private File imageFile;
  private String avatarUrl;
  /**
   * stage is sent as it is and never changed here. sex is the picker index: 0 shows 女 and 1 shows
   * 男.
   */
  private int stage = 3, sex = 0;
  /**
   * Starts at the current time and is reset by fillBabyInfo; setBirthdayText later stores the
   * parsed picked date divided by 1000.
   */
  private long birthdayMillis = AppTimeInfo.getCurrentTime();
  /**
   * 1 stands for 妈妈 and 2 for 爸爸; fillBabyInfo reads any stored value other than 2 as 1.
   */
  private int relationId = 1;

  /**
   * Builds the form from the fields and views. The birthday is parsed from the displayed text, not
   * from birthdayMillis, and sent in seconds: a parse result of 1600000000000 ms is sent as
   * 1600000000. A blank nickname is sent as 宝宝, and avatar_src is left out until avatarUrl holds a
   * value.
   */
  private void submitBabyInfo() {
    FormBodys.Builder builder = new FormBodys.Builder();
    builder.add("stage", String.valueOf(stage))
        .add("sex", String.valueOf(sex))
        .add("relation_id", String.valueOf(relationId))
        .add("nickname", TextUtils.isEmpty(cet_baby_nickname.getText().toString()) ? "宝宝" : cet_baby_nickname.getText().toString())
        .add("birthday", String.valueOf(AppTimeInfo.parseTime(AppTimeInfo.DATE_FORMAT, tv_baby_birthday.getText().toString()) / 1000));
    if (!TextUtils.isEmpty(avatarUrl)) builder.add("avatar_src", avatarUrl);
    // A positive baby_id marks an existing profile, so its id is AES-encrypted and sent to
    // updateBaby. A blank BabyInfo has no positive id and goes to addBabyInfo.
    if (babyInfo != null && babyInfo.getBaby_id() > 0) {
      builder.add("baby_id", AESConfig.getAESEncrypt(String.valueOf(babyInfo.getBaby_id())));
      presenter.updateBaby(builder.build());
    } else {
      presenter.addBabyInfo(builder.build());
    }
  }

  /**
   * 选择列表弹窗
   *
   * @param wheelView  弹窗view对象
   * @param title      标题
   * @param pickListener 选择回调
   * @param showNow    是否立即显示
   * @param selectItem 默认选择的索引值
   */
  private void setupWheelPicker(OptionPicker<String> wheelView, String title, OptionPicker.OnOptionPickListener<String> pickListener, boolean showNow, int selectItem) {
    wheelView.setCancelable(true);
    wheelView.setCycleDisable(true);
    // This index is overwritten by selectItem further down, so the caller's index is the one that
    // counts.
    wheelView.setSelectedIndex(0);
    wheelView.setTitleText(title);// 标题
    wheelView.setTitleTextColor(AppColors.RED_PINK);// 标题颜色
    wheelView.setTextSize(16);// 内容字体大小
    wheelView.setContentPadding(15, 10);//线条 padding
    wheelView.setSubmitTextColor(AppColors.RED_PINK);
    wheelView.setCancelTextColor(AppColors.GRAY_DARK);
    wheelView.setTextColor(AppColors.GRAY_DARK);
    wheelView.setLabelTextColor(AppColors.GRAY_DARK);
    wheelView.setTopLineColor(AppColors.RED_PINK);
    wheelView.setSelectedIndex(selectItem);
    WheelView.DividerConfig cfg = new WheelView.DividerConfig();
    cfg.setRatio(0.1f);
    wheelView.setDividerConfig(cfg);
    wheelView.setOnOptionPickListener(pickListener);
    // When showNow is false the caller has to call show() itself; both callers here pass true.
    if (showNow) wheelView.show();
  }

  /**
   * Needs a non-null babyInfo, which initViews provides. A birthday of 0, as in a blank BabyInfo,
   * shows today's date. Any sex other than 0 shows 男.
   */
  private void fillBabyInfo() {
    cet_baby_nickname.setText(babyInfo.getNickname());
    sex = babyInfo.getSex();
    tv_baby_sex.setText(sex == 0 ? "女" : "男");
    birthdayMillis = babyInfo.getBirthday() == 0 ? AppTimeInfo.getCurrentTime() : babyInfo.getBirthday();
    tv_baby_birthday.setText(AppTimeInfo.formatTime(AppTimeInfo.DATE_FORMAT, birthdayMillis));
    relationId = babyInfo.getRelation_id() == 2 ? 2 : 1;
    tv_baby_relation.setText(relationId == 1 ? "妈妈" : "爸爸");
    avatarUrl = babyInfo.getAvatar_src();
    ImageLoader.loadCircleImage(ivSetPortrait, avatarUrl);
  }

  /**
   * Qiniu completion callback. It needs both a successful ResponseInfo and a JSON body, parsed
   * into CallBackName, with rcode 200. Only then does the returned key become avatarUrl and get
   * shown as the round portrait. Either failure hides the loading dialog and shows a toast.
   */
  private void onAvatarUploaded(String key, ResponseInfo info, JSONObject res) {
    if (info.isOK()) {
      CallBackName cb = new Gson().fromJson(res.toString(), CallBackName.class);
      if (cb.getRcode() == 200) {
        avatarUrl = cb.getData().getKey();
        ImageLoader.loadCircleImage(ivSetPortrait, avatarUrl);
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
   * Receives the date picker's year, month and day strings and joins them with dashes, so "2020",
   * "05", "09" becomes 2020-05-09. That text is then parsed back with DATE_FORMAT and divided by
   * 1000.
   */
  private void setBirthdayText(String year, String month, String day) {
    tv_baby_birthday.setText(year + "-" + month + "-" + day);
    birthdayMillis = AppTimeInfo.parseTime(AppTimeInfo.DATE_FORMAT, tv_baby_birthday.getText().toString()) / 1000;
  }

  private void openImagePicker() {
    // onActivityResult only handles request code 1, so the picker's result has to come back under
    // that code.
    ImageSelectActivity.start(this, 1, 1);
  }

  /**
   * No date after today can be picked. Calendar months start at zero, hence the +1 (MONTH 0 is
   * passed as 1). The preselected date comes from the displayed birthday text when there is one,
   * and from today otherwise.
   */
  private void showBirthdayPicker() {
    DatePicker dp = new DatePicker(this);
    dp.setLabel("年", "月", "日");
    dp.setTitleText(AppTimeInfo.formatDate(new Date()));
    Calendar c = Calendar.getInstance();
    dp.setRangeEnd(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));

    if (!TextUtils.isEmpty(tv_baby_birthday.getText().toString())) {
      long millis = AppTimeInfo.parseTime(AppTimeInfo.DATE_FORMAT, tv_baby_birthday.getText().toString());
      Calendar cal = Calendar.getInstance();
      cal.setTimeInMillis(millis);
      dp.setSelectedItem(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    } else {
      dp.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }
    // setBirthdayText updates both the shown text and birthdayMillis.
    dp.setOnDatePickListener((DatePicker.OnDatePickListener) (year, month, day) -> setBirthdayText(year, month, day));
    dp.show();
  }

  private void uploadAvatar(String localPath) {
    // This only requests an upload token. The upload itself starts in showPairResult once the
    // presenter answers.
    presenter.loadPicToken(localPath);
  }


  @Override
  public int getLayoutId() {
    return R.layout.activity_add_baby_info;
  }

  @Override
  public AddBabyPresenter createPresenter() {
    return new AddBabyPresenter(this);
  }

  @Override
  public void initViews() {
    // Created here because showPairResult uses it for every avatar upload.
    uploadManager = new UploadManager();
    babyInfo = getIntent().getParcelableExtra("INP_BABY_INFO");
    ntbBabyInfo.setTitleText("宝宝信息");
    ntbBabyInfo.setOnBackListener(new SafeClickListener() {
      @Override
      protected void onSafeClick(View view) {
        finish();
      }
    });
    // A missing extra means a new baby. The blank BabyInfo lets fillBabyInfo and the signed-out
    // submit path run without a null check.
    if (babyInfo == null) babyInfo = new BabyInfo();
    fillBabyInfo();
  }

  @Override
  public void showErrorView(String msg) {
  }

  /**
   * Success path of a save. It hides the loading dialog, posts sticky RxBus events for other
   * screens and closes; showNotice does the same.
   */
  @Override
  public void showResult(String result) {
    dismissLoadingDialog();
    showToast(result);
    if (babyInfo != null && babyInfo.getBaby_id() == Dapplication.getBabyId()) {
    }
    RxBus.getInstance().postSticky(new BabyListBus());
    RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_BABYINFO));
    finish();
  }

  /**
   * The presenter's answer to loadPicToken. obj is the file passed to put, and its object key is
   * built from the same value, so the upload runs only after a token arrives.
   */
  @Override
  public void showPairResult(String token, String obj) {
    uploadManager.put(obj, MediaUtils.buildObjectKey(obj), token,
        (key, info, res) -> onAvatarUploaded(key, info, res),
        new UploadOptions(null, "test-type", true, null, null));
  }

  /**
   * Failure or message path: loading stops and a toast is shown, but the screen stays open.
   */
  @Override
  public void showMessage(String msg, String obj) {
    dismissLoadingDialog();
    showToast(msg);
  }

  @Override
  public void showNotice(String msg) {
    dismissLoadingDialog();
    showToast(msg);
    if (babyInfo != null && babyInfo.getBaby_id() == Dapplication.getBabyId()) {
    }
    RxBus.getInstance().postSticky(new BabyListBus());
    RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_BABYINFO));
    finish();
  }

  /**
   * Handles only a successful result with request code 1. The cropped image URI is read through
   * UCrop and resolved to a file path; a path that cannot be resolved ends here with no message.
   * With an empty member key the user gets a toast instead of an upload.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != RESULT_OK)
      return;
    if (requestCode == 1) {
      Uri backUri = UCrop.getOutput(data);
      String absFile;
      if (!TextUtils.isEmpty((absFile = FileUtils.getPath(context, backUri)))) {
        imageFile = new File(absFile);
        if (!FileUtils.isFileExists(imageFile))
          imageFile.mkdir();
        if (TextUtils.isEmpty(Dapplication.getMemberKey())) {
          showToast("请登录再上传头像");
          return;
        }
        uploadAvatar(absFile);
      }
    }
  }

  @OnClick({R.id.iv_set_portrait, R.id.tv_baby_birthday, R.id.tv_baby_sex, R.id.tv_baby_relation, R.id.tv_submit_baby})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_set_portrait:
        // Taps on the portrait are also throttled per view id, on top of the binding's debouncing.
        if (ClickThrottle.isRapidCall(view.getId()))
          return;
        openImagePicker();
        break;
      case R.id.tv_baby_birthday:
        showBirthdayPicker();
        break;
      case R.id.tv_baby_sex: {
        List<String> sList = new ArrayList<>();
        sList.add("女");
        sList.add("男");
        // sex is both the default index and the stored value, because the list order 女, 男 matches
        // 0 and 1.
        setupWheelPicker(new OptionPicker(this, sList), "设置宝宝性别", new OptionPicker.OnOptionPickListener<String>() {
          @Override
          public void onOptionPicked(int index, String item) {
            sex = index;
            tv_baby_sex.setText(item);
          }
        }, true, sex);
        break;
      }
      case R.id.tv_baby_relation: {
        List<String> rList = new ArrayList<>();
        rList.add("妈妈");
        rList.add("爸爸");
        OptionPicker<String> wp = new OptionPicker<>(this, rList);
        // 索引 0 为妈妈(1)，索引 1 为爸爸(2)
        setupWheelPicker(wp, "设置与宝宝的关系", new OptionPicker.OnOptionPickListener<String>() {
          @Override
          public void onOptionPicked(int index, String item) {
            relationId = index == 0 ? 1 : 2;
            tv_baby_relation.setText(item);
          }
        }, true, relationId == 2 ? 1 : 0);
        break;
      }
      case R.id.tv_submit_baby:
        // A birthday is required on both save paths.
        if (TextUtils.isEmpty(tv_baby_birthday.getText().toString())) {
          showToast("请输入宝宝的生日");
          return;
        }
        // The logged-out path stores the birthday in seconds from birthdayMillis (the picked date).
        // It then returns to MainActivity instead of calling the server.
        if (TextUtils.isEmpty(Dapplication.getMemberKey())) {
          // 未登录状态，保存在本地
          babyInfo.setStage(3);
          babyInfo.setSex(sex);
          if (TextUtils.isEmpty(cet_baby_nickname.getText().toString()))
            babyInfo.setNickname("宝宝");
          else
            babyInfo.setNickname(cet_baby_nickname.getText().toString());
          babyInfo.setBirthday(birthdayMillis);
          babyInfo.setRelation_id(relationId);
          // The profile is kept locally through Dapplication. The sticky events stay available to
          // screens that subscribe after this one has finished.
          Dapplication.setBabyInfo(babyInfo);
          RxBus.getInstance().postSticky(new BabyListBus());
          RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_BABYLIST_DIALOG));
          RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_BABYINFO));
          this.openActivity(MainActivity.class);
          finish();
          return;
        }
        // The loading dialog shown here is hidden by showResult, showNotice or showMessage.
        showLoadingDialog();
        submitBabyInfo();
        break;
    }
  }
}
