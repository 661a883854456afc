/*
 * Shows a full-height drop-down list of the user's baby and pregnancy entries, where each row sums
 * up its stage, plus entries to manage or add a baby. The constructor inflates the layout.
 * initViews then finds the views and builds the adapter over babyList, so setBabies and
 * showBabyTitle only work once the constructor has run. setBabies refills that shared list and
 * refreshes the adapter, and show anchors the popup under a view. Every click handler reports to
 * the BabyListListener when one is set, then dismisses the popup.
 */
package com.norvoria.motherandbaby.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.view.ovulation.OvulationCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BabyListPopup extends PopupWindow {

    private LinearLayout llHomeBabyList;
    private LinearLayout llChangeBaby;
    private TextView tvBabyListChangeBaby;
    private LinearLayout llBabyChildbirth;
    private NoScrollListview listView;
    private LinearLayout llManagingBaby;
    private LinearLayout llAddBaby;

    /**
     * Created in initAdapter and bound to babyList itself, so the list must be changed in place
     * rather than replaced.
     */
    private LvCommonAdapter<BabyInfo> adapter = null;
    private List<BabyInfo> babyList = new ArrayList<>();
    /**
     * May be null; every click handler checks it before calling back.
     */
    private BabyListListener listener;

    private Context context;
    private int screenWidth;
    private int screenHeight;

    /**
     * The type argument is not read here. Views are looked up only after setContentView, since
     * initViews searches the content view.
     */
    public BabyListPopup(Context context, int type, BabyListListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        LayoutInflater inflater = LayoutInflater.from(context);
        setContentView(inflater.inflate(R.layout.pop_home_baby_list, null));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup is as tall as the screen, so the outer container, whose click dismisses, fills
        // the space around the list.
        setHeight(DisplayUtils.getScreenHeight(context));
        setFocusable(false);
        setTouchable(true);
        // A background drawable has to be set for PopupWindow to handle touches outside its
        // content.
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        update();
        screenWidth = DisplayUtils.getScreenWidth(context);
        screenHeight = DisplayUtils.getScreenHeight(context);
        initViews();
    }

    /**
     * Stage 2 shows a fixed pregnancy label and stage 3 shows the entry's ranking text. Any other
     * stage, including 1, gets the fixed default label.
     */
    public void showBabyTitle(BabyInfo babyInfo){
        switch (babyInfo.getStage()){
            case 2:
                tvBabyListChangeBaby.setText("孕期");
                break;
            case 3:
                tvBabyListChangeBaby.setText(babyInfo.getRanking());
                break;
            default:
                tvBabyListChangeBaby.setText("备孕");
                break;
        }
    }

    /**
     * Copies the given entries into the list the adapter already holds; a null argument makes
     * addAll throw.
     */
    public void setBabies(List<BabyInfo> babyInfos) {
        babyList.clear();
        babyList.addAll(babyInfos);
        adapter.notifyDataSetChanged();
    }

    public void show(View mAnchorView) {
        showAsDropDown(mAnchorView);
    }

    private void initAdapter() {
        // Each row is filled by stage. A stage other than 1, 2 or 3 gets only the click handler.
        adapter = new LvCommonAdapter<BabyInfo>(context, babyList, R.layout.item_home_baby_layout) {
            @Override
            protected void convert(LvViewHolder holder, final BabyInfo item, final int position) {
                // The check mark shows on the home entry, and on every row whenever
                // Dapplication.getBabyId() returns 0.
                if (item.getHome_flag() == 1 || Dapplication.getBabyId() == 0) {
                    holder.setVisible(R.id.img_baby_select, true);
                } else {
                    holder.setVisible(R.id.img_baby_select, false);
                }
                if (item.getStage() == 1) {
                    holder.setVisible(R.id.img_baby_sex, false);
                    holder.setText(R.id.tv_baby_name, "备孕");
                    // A non-empty age string from the entry wins. Otherwise the ovulation score is
                    // bucketed: below 30, 30 to 59, and 60 or more each get their own text, so a
                    // score of 45 shows the middle one.
                    if (!TextUtils.isEmpty(item.getAge())) {
                        holder.setText(R.id.tv_baby_desc, item.getAge());
                    } else {
                        int ratio = getPregnancyDays(item, now());
                        if (ratio < 30) {
                            holder.setText(R.id.tv_baby_desc, "怀孕率较低");
                        } else if (ratio >= 30 && ratio < 60) {
                            holder.setText(R.id.tv_baby_desc, "怀孕率中等");
                        } else {
                            holder.setText(R.id.tv_baby_desc, "怀孕率较高");
                        }
                    }
                    ImageLoader.loadCircleImageWithSizes((ImageView) holder.getView(R.id.img_baby_pic), item.getAvatar_src(), R.drawable.fit_state_pregnancy_s, R.drawable.fit_state_pregnancy_s);
                } else if (item.getStage() == 2) {
                    holder.setVisible(R.id.img_baby_sex, false);
                    holder.setText(R.id.tv_baby_name, "孕期");
                    if (!TextUtils.isEmpty(item.getAge())) {
                        holder.setText(R.id.tv_baby_desc, item.getAge());
                    } else {
                        StringBuffer buffer = new StringBuffer();
                        long todayTime = now();
                        // due_date is in seconds. The gap to today's midnight is cut to whole
                        // days, clamped at 0, then taken from 280. Example: due in 100 days gives
                        // pDay 180, written as 25 weeks and 5 days. pDay 182 gives 26 weeks with
                        // no day part, and a week count of 0 is left out.
                        int oDay = (int) ((item.getDue_date() * 1000L - todayTime) / (24 * 60 * 60 * 1000));
                        if (oDay < 0) {
                            oDay = 0;
                        }
                        int pDay = 280 - oDay;
                        buffer.append("孕");
                        int weekDay = pDay % 7;
                        if (weekDay == 0) {
                            int week = pDay / 7;
                            buffer.append(week + "周");
                        } else {
                            int week = pDay / 7;
                            if (week > 0) {
                                buffer.append(week + "周");
                            }
                            buffer.append(weekDay + "天");
                        }

                        holder.setText(R.id.tv_baby_desc, buffer.toString());
                    }
                    ImageLoader.loadCircleImageWithSizes((ImageView) holder.getView(R.id.img_baby_pic), item.getAvatar_src(), R.drawable.fit_state_elect_s, R.drawable.fit_state_elect_s);
                } else if (item.getStage() == 3) {
                    holder.setVisible(R.id.img_baby_sex, true);
                    // With getBabyId() at 0 the name gets a fixed prefix instead of the entry's
                    // ranking.
                    if (Dapplication.getBabyId() == 0) {
                        holder.setText(R.id.tv_baby_name, "大宝  " + item.getNickname());
                    } else {
                        holder.setText(R.id.tv_baby_name, item.getRanking() + "  " + item.getNickname());
                    }

                    // birthday is in seconds. Before the one-month mark the text is a day count
                    // that starts at 1 on the birth date itself, so a birth two days before
                    // today's midnight shows 3. After that, AppTimeInfo formats the age from
                    // seconds.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(item.getBirthday() * 1000L);
                    calendar.add(Calendar.MONTH, 1);
                    long oneMonthTime = calendar.getTimeInMillis();
                    if (now() < oneMonthTime) {
                        int daysAlive = (int) ((now() - item.getBirthday() * 1000L) / (24 * 60 * 60 * 1000)) + 1;
                        holder.setText(R.id.tv_baby_desc,
                                daysAlive + "天");
                    } else {
                        holder.setText(R.id.tv_baby_desc, AppTimeInfo.getAgeText(item.getBirthday(), now() / 1000));
                    }

                    ImageLoader.loadCircleImageWithSizes((ImageView) holder.getView(R.id.img_baby_pic), item.getAvatar_src(), R.drawable.fit_state_birth_s, R.drawable.fit_state_birth_s);

                    // Sex 0 selects the female icon; any other value selects the male icon.
                    holder.setImageResource(R.id.img_baby_sex, item.getSex() == 0 ? R.drawable.honme_female : R.drawable.honme_male);
                }
                // The callback runs before dismiss and gets the row's entry and its adapter
                // position.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        if (listener != null) {
                            listener.onBabySelected(item, position);
                        }
                        dismiss();
                    }
                });

            }
        };
        listView.setAdapter(adapter);
    }

    /**
     * Must run after setContentView. initAdapter is called here because it needs listView to be
     * found first.
     */
    private void initViews() {
        llHomeBabyList = (LinearLayout) getContentView().findViewById(R.id.ll_home_baby_list);
        llChangeBaby = (LinearLayout) getContentView().findViewById(R.id.ll_change_baby);
        tvBabyListChangeBaby = (TextView) getContentView().findViewById(R.id.tv_babylist_change_baby);
        llBabyChildbirth = (LinearLayout) getContentView().findViewById(R.id.ll_baby_childbirth);
        listView = (NoScrollListview) getContentView().findViewById(R.id.nolv_home_baby_list);
        llManagingBaby = (LinearLayout) getContentView().findViewById(R.id.ll_managing_baby);
        llAddBaby = (LinearLayout) getContentView().findViewById(R.id.ll_add_baby);
        initAdapter();
        // Tapping the outer container closes the popup without any callback.
        llHomeBabyList.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                dismiss();
            }
        });
        llManagingBaby.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (listener != null) {
                    listener.onManageBaby();
                }
                dismiss();
            }
        });
        llAddBaby.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (listener != null) {
                    listener.onAddBaby();
                }
                dismiss();
            }
        });
    }





    /**
     * Returns OvulationCalendar's score, not a day count; menstrual_date is turned from seconds
     * into milliseconds first.
     */
    private int getPregnancyDays(BabyInfo babyInfo, long today) {
        return OvulationCalendar.getOvulationScore(today, babyInfo.getMenstrual_date() * 1000L,
                babyInfo.getMenstrual_cycle(), babyInfo.getMenstrual_days());
    }



    // Today's date at the start of the day, in milliseconds
    private long now() {
        return AppTimeInfo.parseTime(AppTimeInfo.FORMAT_DATE, AppTimeInfo.formatTime(System.currentTimeMillis(), AppTimeInfo.FORMAT_DATE));
    }

    /**
     * Implemented by the host; each method is called from a click just before the popup dismisses
     * itself.
     */
    public interface BabyListListener {

        void onManageBaby();

        void onAddBaby();

        void onBabySelected(BabyInfo item, int position);

    }


}
