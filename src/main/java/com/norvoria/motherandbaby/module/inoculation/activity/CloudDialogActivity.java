/*
 * Shows a pop-up upload menu. It reads a BabyInfo from the launching intent and fills two parallel
 * lists of titles and icons according to the baby's stage. It then writes today's date in the
 * GMT+8 zone and a stage-based age line, and binds a grid in which a tapped cell opens the
 * matching upload or record screen and closes this one. initViews fixes the order: first babyInfo,
 * then the menu lists, then the date text and the grid, because both later steps read babyInfo and
 * the grid reads the lists. The close icon and the back key select the same exit animations.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.StatusBarUtils;
import com.calvatra.framlib.util.ToastUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class CloudDialogActivity extends BaseActivity {
  @BindView(R.id.pop_cloud_grideview)
  NoScrollGridView mGridView;
  @BindView(R.id.rl_data_pop_upload)
  RelativeLayout rl_data_pop_upload;
  @BindView(R.id.tv_day_time)
  TextView tv_day_time;
  @BindView(R.id.tv_week_time)
  TextView tv_week_time;
  @BindView(R.id.tv_month_time)
  TextView tv_month_time;
  @BindView(R.id.tv_baby_bir)
  TextView tv_baby_bir;
  @BindView(R.id.img_pop_dis)
  ImageView img_pop_dis;
  /**
   * Parallel lists: the title at a given index names the action whose icon sits at the same index
   * in icons, so both lists must be appended in the same order.
   */
  private List<String> titles = new ArrayList<>();
  private List<Drawable> icons = new ArrayList<>();
  private TranslateAnimation slideInAnim, slideOutAnim;
  /**
   * Read from the intent extra in initViews; both init methods call getStage on it without a null
   * check, so the extra is required.
   */
  private BabyInfo babyInfo = null;

  /**
   * 初始化pop菜单数据
   */
  private void initPopItems() {
    //1:备孕期，2：孕期，3宝宝期
    if (babyInfo.getStage() != 3) {
      // Stages 1 and 2 get three entries; only stage 3 adds three further entries, for six in all.
      titles.add("拍摄");
      titles.add("视频");
      titles.add("日记");
      icons.add(getResources().getDrawable(R.drawable.release_pic));
      icons.add(getResources().getDrawable(R.drawable.release_video));
      icons.add(getResources().getDrawable(R.drawable.release_diary));
    } else {
      titles.add("拍摄");
      titles.add("视频");
      titles.add("录音");
      titles.add("日记");
      titles.add("大事记");
      titles.add("身高体重");

      icons.add(getResources().getDrawable(R.drawable.release_pic));
      icons.add(getResources().getDrawable(R.drawable.release_video));
      icons.add(getResources().getDrawable(R.drawable.release_sound));
      icons.add(getResources().getDrawable(R.drawable.release_diary));
      icons.add(getResources().getDrawable(R.drawable.release_events));
      icons.add(getResources().getDrawable(R.drawable.release_weight));
    }
  }

  /**
   * 初始化日历和网格
   */
  private void initDateAndGrid() {
    // Slides a view from one parent height below its slot up into place over 500 ms; getView
    // starts this one shared instance on every cell it returns.
    slideInAnim = new TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0.0f
    );
    slideOutAnim = new TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
            0.0f, Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0.0f
    );
    slideInAnim.setDuration(500);
    slideOutAnim.setDuration(500);

    Calendar c = Calendar.getInstance();
    // 获取东八区时间
    c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
    // DAY_OF_WEEK runs from 1 to 7 starting at Sunday, so 1 maps to the Sunday suffix and 2
    // through 7 map to Monday through Saturday.
    String dayTime = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
    if ("1".equals(dayTime)) {
      dayTime = "天";
    } else if ("2".equals(dayTime)) {
      dayTime = "一";
    } else if ("3".equals(dayTime)) {
      dayTime = "二";
    } else if ("4".equals(dayTime)) {
      dayTime = "三";
    } else if ("5".equals(dayTime)) {
      dayTime = "四";
    } else if ("6".equals(dayTime)) {
      dayTime = "五";
    } else if ("7".equals(dayTime)) {
      dayTime = "六";
    }
    tv_day_time.setText(c.get(Calendar.DATE) + "");
    tv_week_time.setText("星期" + dayTime);
    // MONTH is zero-based, so month index 2 is shown as 3, followed by a slash and the year.
    tv_month_time.setText((c.get(Calendar.MONTH) + 1)+"/"+c.get(Calendar.YEAR));
    //1:备孕期，2：孕期，3宝宝期
    if (babyInfo.getStage() == 1) {
      tv_baby_bir.setText("备孕");
    } else if (babyInfo.getStage() == 2) {
      StringBuffer stringBuffer = new StringBuffer();
      // due_date is in seconds; the day count truncates toward zero, so 100.9 days remaining gives
      // 100.
      int yunqi = (int) ((babyInfo.getDue_date() * 1000L - AppTimeInfo.currentTimeMillis()) / (1000 * 60 * 60 * 24));
      // A past due date is held at zero, so the label stays at the full 280 days, shown as 孕40周.
      if (yunqi < 0){
          yunqi = 0;
      }
      // Days into a 280-day term. With 100 days left, pregnancyDay = 180, shown as "孕25周5天"; pregnancyDay = 182 gives
      // "孕26周"; pregnancyDay below 7 shows days only.
      int pregnancyDay = 280 - yunqi;

      stringBuffer.append("孕");
      if (pregnancyDay % 7 == 0){
          stringBuffer.append((pregnancyDay / 7) + "周");
      } else{
          if ((pregnancyDay / 7) > 0) {
              stringBuffer.append((pregnancyDay / 7) + "周");
          }
          stringBuffer.append((pregnancyDay % 7) + "天");
      }
      tv_baby_bir.setText(stringBuffer.toString());
    } else if (babyInfo.getStage() == 3) {
      // Uses the device's default zone, unlike the date line above, and adds one calendar month to
      // the birth time given in seconds.
      Calendar instance = Calendar.getInstance();
      instance.setTimeInMillis(babyInfo.getBirthday() * 1000L);
      instance.add(Calendar.MONTH, 1);
      long timeInMillis = instance.getTimeInMillis();
      // Within the first month the count starts at 1 on the day of birth, so 36 hours after birth
      // gives 1 + 1 = 2. From one month on, the text comes from AppTimeInfo.getAgeText, which gets
      // both birth and now in seconds.
      if (AppTimeInfo.currentTimeMillis() < timeInMillis) {
        int day = (int) ((AppTimeInfo.currentTimeMillis() - (babyInfo.getBirthday() * 1000L)) / (1000 * 60 * 60 * 24))+1;
        tv_baby_bir.setText("出生后" + day + "天");
      } else {
        tv_baby_bir.setText(AppTimeInfo.getAgeText(babyInfo.getBirthday(),AppTimeInfo.currentTimeMillis()/1000L));
      }
    }
    mGridView.setAdapter(new BaseAdapter() {
      @Override
      public int getCount() {
        return titles.size();
      }

      @Override
      public Object getItem(int position) {
        return titles.get(position);
      }

      @Override
      public long getItemId(int position) {
        return position;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the holder cached in the cell's tag when the grid recycles a view, so each cell
        // view is inflated only once.
        UploadItemHolder holder = null;
        if (convertView == null) {
          holder = new UploadItemHolder();
          convertView = LayoutInflater.from(context).inflate(R.layout.item_cloud_upload_pop, null);
          holder.image = convertView.findViewById(R.id.img_cloud_upload);
          holder.container = convertView.findViewById(R.id.ll_item_pop_cloud);
          convertView.setTag(holder);
        } else {
          holder = (UploadItemHolder) convertView.getTag();
        }
        holder.image.setImageDrawable(icons.get(position));
        // The listener is set on every bind, not only at inflation, because a recycled cell may
        // now stand for a different position.
        holder.container.setOnClickListener(v -> {
          onItemClick(position, v);
        });
        convertView.startAnimation(slideInAnim);
        return convertView;
      }

      // Dispatches on the title text, so these strings must match the ones added in initPopItems
      // exactly. Every path except a throttled 拍摄 tap ends in finish, including a title with no
      // match.
      private void onItemClick(int position, View v) {
        if (titles.get(position).equals("拍摄")) {
          // Only the 拍摄 entry is throttled; a rapid repeat returns before finish, so the menu
          // stays open.
          if (ClickThrottle.isRapidCall(v.getId())){
            return;
          }
          ImgUploadActivity.start(CloudDialogActivity.this, 2,0);
        } else if (titles.get(position).equals("视频")) {
          Bundle bundle=new Bundle();
          bundle.putInt("VIDEO_TYPE",2);
          openActivity(VideoUploadActivity.class,bundle);
        } else if (titles.get(position).equals("录音")) {
          Bundle bundle=new Bundle();
          bundle.putInt("RECORD_TYPE",1);
          openActivity(BabyChangeActivity.class,bundle);
        } else if (titles.get(position).equals("日记")) {
          openActivity(BabyChangeActivity.class);
        } else if (titles.get(position).equals("大事记")) {
          Bundle bundle=new Bundle();
          bundle.putInt("RECORD_TYPE",2);
          openActivity(BabyChangeActivity.class,bundle);
        } else if (titles.get(position).equals("身高体重")) {
          Bundle bundle=new Bundle();
          bundle.putInt("GROWTHRECORDTYPE", 0);
          openActivity(AddGrowthRecordActivity.class,bundle);
        }
        finish();
      }

      class UploadItemHolder {
        ImageView image;
        LinearLayout container;
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_cloud_gride;
  }

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override
  public void initViews() {
    babyInfo = (BabyInfo) this.getIntent().getParcelableExtra("INP_BABY_INFO");
    // Denial only shows a toast asking for storage access; a grant needs no action, and the menu
    // below is built whatever the outcome.
    XXPermissions.with(context).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
      @Override
      public void onDenied(List<String> list, boolean b) {
        ToastUtils.showToast("请开启存储权限");
      }

      @Override
      public void onGranted(List<String> list, boolean b) {

      }
    });
    initPopItems();
    initDateAndGrid();
  }

  /**
   *点击事件监听
   */
  @OnClick({R.id.img_pop_dis})
  public void OnClick(View view) {
    switch (view.getId()) {
      case R.id.img_pop_dis:
        // Sets the slide-to-bottom animation pair before finishing, the same pair used on the
        // back-key path in onKeyDown.
        overridePendingTransition(R.anim.popup_menu_exit_to_bottom, R.anim.popup_menu_enter_from_bottom);
        finish();
        break;
    }
  }

  @Override
  protected void initStatusBar() {
    // Makes the status bar translucent without passing a view, then asks for light status bar
    // styling.
    StatusBarUtils.setTranslucentForView(this, null);
    setLightStatusBar(true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Assigned before super.onCreate, so any use of it during the base class's creation already
    // sees false.
    fitsSystemWindows = false;
    super.onCreate(savedInstanceState);
  }
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {//捕捉返回事件按钮
    // Only the animations are set here; the back press itself is left to super, and super's result
    // is returned.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      overridePendingTransition(R.anim.popup_menu_exit_to_bottom, R.anim.popup_menu_enter_from_bottom);
    }
    return super.onKeyDown(keyCode, event);
  }

}
