/*
 * Shows a short list of home-screen reading items under a title chosen by stage type.
 * onViewCreated binds the views and builds a list adapter over journalList; onDataBound then
 * copies new items into that same list and refreshes it. Tapping a row opens a knowledge or
 * lecture detail screen according to data_type and marks the row as read, and the two more links
 * open the full reading screen.
 */
package com.norvoria.motherandbaby.module.main.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseComponent;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.home.HomeJournal;
import com.norvoria.motherandbaby.util.RewardPointUtils;
import com.norvoria.motherandbaby.module.home.activity.ReadingActivity;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeDetailActivity;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ReadControler extends BaseComponent<List<HomeJournal>> {

    @BindView(R.id.tv_home_reading_title)
    TextView tv_home_reading_title;
    @BindView(R.id.list_reading)
    NoScrollListview list_reading;
    @BindView(R.id.ll_home_reading_list)
    RelativeLayout ll_home_reading_list;
    /**
     * Created in onViewCreated, and refreshJournals uses it, so data may only be bound after the
     * view exists.
     */
    private LvCommonAdapter<HomeJournal> adapter;

    /**
     * Handed to the adapter once, so it is only ever cleared and refilled, never replaced.
     */
    private List<HomeJournal> journalList = new ArrayList<>();

    public ReadControler(Context context, Activity activity) {
        super(context, activity);
    }

    private void refreshJournals(List<HomeJournal> data) {
        journalList.clear();
        journalList.addAll(data);
        adapter.notifyDataSetChanged();
        // An empty list hides the whole list block.
        ll_home_reading_list.setVisibility(journalList.size()==0?View.GONE:View.VISIBLE);
    }

    /**
     * Both links lead to the same screen once they pass the per-id click throttle.
     */
    @OnClick({R.id.img_read_jump_more, R.id.tv_more_reading})
    public void OnClick(View view) {
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.img_read_jump_more:
            case R.id.tv_more_reading:
                startActivity(ReadingActivity.class);
                break;
        }
    }

    @Override
    protected void onViewCreated(View view) {
        ButterKnife.bind(this, view);
        adapter = new LvCommonAdapter<HomeJournal>(context, journalList, R.layout.item_home_reading) {
            @Override
            protected void convert(LvViewHolder holder, HomeJournal item, int position) {
                holder.setText(R.id.tv_home_read_title, item.getTitle());
                holder.setSelected(R.id.tv_home_read_title, false);
                // A view_flag of 1 shows a fixed read label; any other value shows the view count
                // formatted by RewardPointUtils.formatIntWan with a fixed suffix.
                if (item.getView_flag()==1){
                    holder.setText(R.id.tv_item_info_reading,"已读");
                }else {
                    holder.setText(R.id.tv_item_info_reading, RewardPointUtils.formatIntWan(item.getView_count()) + "人阅读过");
                }
                holder.setVisible(R.id.img_info_lable, false);
                ImageLoader.loadBitmapImage((ImageView) (holder.getView(R.id.img_info_data)),
                        item.getImages_src(), R.drawable.defalt_info, R.drawable.defalt_info);
                // A new listener is set on every bind because rows are reused, so each listener
                // captures the row's current item.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        // Type 1 opens the knowledge detail and type 2 the lecture detail, each
                        // passed data_id under its own key. Any other type opens nothing but is
                        // still marked read.
                        switch (item.getData_type()) {
                            case 1:
                                Bundle bundle = new Bundle();
                                bundle.putLong("INO_KNOWLEDGE_ID", item.getData_id());
                                ReadControler.this.startActivityWithExtras(KnowledgeDetailActivity.class, bundle);
                                break;
                            case 2:
                                Bundle bundle2 = new Bundle();
                                bundle2.putLong("INP_COURSE_ID", item.getData_id());
                                ReadControler.this.startActivityWithExtras(LectureDetailActivity.class, bundle2);
                                break;
                        }
                        // Marking the item locally and notifying the adapter makes convert run
                        // again, so the row shows the read label at once.
                        item.setView_flag(1);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        list_reading.setAdapter(adapter);
    }

    @Override
    protected void onDataBound(List<HomeJournal> data) {
        refreshJournals(data);
    }

    /**
     * 设置标题
     *
     * @param i 1备孕 2孕期 3产后 4育儿
     */
    public void setTitleByType(int i) {
        // Values other than 1 to 4 leave the current title unchanged.
        if (i == 1) {
            tv_home_reading_title.setText("备孕必读");
        } else if (i == 2) {
            tv_home_reading_title.setText("孕期必读");
        } else if (i == 3) {
            tv_home_reading_title.setText("产后必读");
        } else if (i == 4) {
            tv_home_reading_title.setText("养育必读");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_home_reading_layout;
    }

}
