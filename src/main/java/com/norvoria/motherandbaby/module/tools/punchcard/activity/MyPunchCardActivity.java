/*
 * Shows the user's prenatal punch-card record. initViews sets up the title bar, the list and the
 * floating player, shows a loading state and asks the presenter for data. The presenter replies
 * through showPunchCardResult, which picks the content, empty or error page and refills the list's
 * backing data. Each training row nests a list of tasks. Tapping a type-1 task requests music,
 * which showPunchCardMusic loads into the app's play service as type 5 and starts. Any other task
 * type opens PunchCardDetailsActivity. onPause stops type-5 playback when the page leaves the
 * foreground.
 */
package com.norvoria.motherandbaby.module.tools.punchcard.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.PunchCardView3;
import com.norvoria.motherandbaby.presenter.MyPunchCardPresenter;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.entity.tools.punchcard.MyPunchCardBean;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardBabyBean;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardMusicBean;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardTaskBean;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardTrainingBean;
import com.norvoria.motherandbaby.view.MyPopPalyerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:我的胎教打卡
 */
public class MyPunchCardActivity extends BaseActivity<MyPunchCardPresenter> implements PunchCardView3 {

    @BindView(R.id.ntb_my_punch_card)
    NormalTitleBar ntb_my_punch_card;
    @BindView(R.id.rl_my_punch_card)
    RelativeLayout rl_my_punch_card;
    @BindView(R.id.rv_my_punch_card)
    RecyclerView rv_my_punch_card;
    @BindView(R.id.tv_baby_punch_card_count)
    TextView tv_baby_punch_card_count;
    @BindView(R.id.tv_baby_punch_card_day)
    TextView tv_baby_punch_card_day;
    @BindView(R.id.tv_pregnant_punch_card_day)
    TextView tv_pregnant_punch_card_day;
    @BindView(R.id.rl_pop_player_play)
    MyPopPalyerView rl_pop_player_play;

    /**
     * Holds the last successful response, and bindPunchCardData reads from it, so it must be
     * assigned before that call.
     */
    private MyPunchCardBean punchCardData = null;
    /**
     * This list object is passed to the adapter when it is built, and bindPunchCardData refills it
     * in place and then calls notifyDataSetChanged.
     */
    private List<PunchCardTrainingBean> trainingList = new ArrayList<>();
    private RvCommonAdapter<PunchCardTrainingBean> adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_punch_card;
    }

    @Override
    public MyPunchCardPresenter createPresenter() {
        // The presenter gets this activity as its view, which is how its replies reach
        // showPunchCardResult, showPunchCardMusic and showMessage.
        return new MyPunchCardPresenter(this);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initViews() {
        initTitleBar();
        // Must run before loadPunchCards, because a reply calls adapter.notifyDataSetChanged and
        // adapter stays null until initRecycler assigns it.
        initRecycler();
        initPlayer();
        setLoadSir(rl_my_punch_card);
        showLoading();
        loadPunchCards();
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        rl_pop_player_play.setPalyerViewListener(new MyPopPalyerView.PlayerViewListener() {
            @Override
            public void onPlayToggled(int currentPosition) {

            }

            @Override
            public void onCloseClicked() {

            }

            @Override
            public void onPreviousClicked() {

            }

            @Override
            public void onTrackLoaded() {

            }

            @Override
            public void onNextClicked() {

            }
        });
    }

    /**
     * 设置titlebar主题
     */
    private void initTitleBar() {
        ntb_my_punch_card.setNtbWhiteBg(true);
        ntb_my_punch_card.setTitleText("我的胎教记录");
        ntb_my_punch_card.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // Back closes the page without any other cleanup; playback is handled in onPause.
                finish();
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadPunchCards() {
        // The list request is sent with no parameters.
        HashMap<String, Object> map = new HashMap<>();
        presenter.loadMyPunchCard(map);
    }

    /**
     * 初始化recycler
     */
    private void initRecycler() {
        rv_my_punch_card.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RvCommonAdapter<PunchCardTrainingBean>(this, trainingList, R.layout.item_my_punch_card) {
            @Override
            protected void convert(RvViewHolder holder, PunchCardTrainingBean itemData, int position) {
                // Each row is set to selected or unselected explicitly, because recycled item
                // views would otherwise keep an earlier row's state. Only row 0's timeline icon is
                // shown as selected.
                if (position == 0) {
                    holder.setSelected(R.id.img_my_punch_time, true);
                } else {
                    holder.setSelected(R.id.img_my_punch_time, false);
                }
                holder.setText(R.id.tv_my_punch_lunar, itemData.getPregnancy_name());
                holder.setText(R.id.tv_my_punch_state, itemData.getJourney_count()+"个打卡");
                // mood_type values 1, 2 and 3 pick the sad, commonly and happy icons; any other
                // value, such as 0, hides the icon.
                if (itemData.getMood_type() == 1) {
                    holder.setVisible(R.id.img_my_punch_mood, true);
                    holder.setImageResource(R.id.img_my_punch_mood, R.drawable.education_peducation_sad);
                } else if (itemData.getMood_type() == 2) {
                    holder.setVisible(R.id.img_my_punch_mood, true);
                    holder.setImageResource(R.id.img_my_punch_mood, R.drawable.education_peducation_commonly);
                } else if (itemData.getMood_type() == 3) {
                    holder.setVisible(R.id.img_my_punch_mood, true);
                    holder.setImageResource(R.id.img_my_punch_mood, R.drawable.education_peducation_happy);
                } else {
                    holder.setVisible(R.id.img_my_punch_mood, false);
                    holder.setImageResource(R.id.img_my_punch_mood, R.drawable.education_peducation_happy);
                }
                NoScrollListview itemLv = holder.getView(R.id.nolv_punch_card_content);
                // A new inner adapter is built from the row's task list on every bind, so the
                // nested list always matches the row being shown.
                itemLv.setAdapter(new LvCommonAdapter<PunchCardTaskBean>(MyPunchCardActivity.this.context, itemData.getTask(), R.layout.item_punch_card_content) {
                    @Override
                    protected void convert(LvViewHolder holder, PunchCardTaskBean lvItem, int position) {
                        ImageLoader.loadWithLoadingPlaceholder(((ImageView) holder.getView(R.id.img_punch_card_content_pic)), lvItem.getIcon_src());
                        holder.setText(R.id.tv_punch_card_content_name, lvItem.getTask_name());
                        holder.getConvertView().setOnClickListener(new SafeClickListener() {
                            @Override
                            protected void onSafeClick(View view) {
                                // The position used here is the task's index within its row's
                                // inner list, not the outer row index. Type 1 plays music in
                                // place, and every other type opens the details page.
                                if (lvItem.getType() == 1) {
                                    submitJourneyTask(lvItem.getJourney_task_id(), position);
                                } else {
                                    Bundle bundle = new Bundle();
                                    // The details page receives only the task id, stored as a long
                                    // under the key journey_task_id.
                                    bundle.putLong("journey_task_id", lvItem.getJourney_task_id());
                                    openActivity(PunchCardDetailsActivity.class, bundle);
                                }
                            }
                        });
                    }
                });
            }
        };
        rv_my_punch_card.setAdapter(adapter);
    }

    /**
     * 提交播放什么音乐
     */
    private void submitJourneyTask(long journey_task_id, int position) {
        // The dialog is closed later by showPunchCardMusic on success or by showMessage.
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("journey_task_id", journey_task_id);
        this.presenter.usePunchCardMusic(map, position);
    }

    /**
     * 页面离开前台时，停止播放打卡音乐
     */
    @Override
    public void onPause() {
        super.onPause();
        // Both the service and its current track are checked for null before the track's type is
        // read.
        if (Dapplication.getPlayService() != null && Dapplication.getPlayService().getCurrentMusic() != null) {
            // Only type 5, the list type that showPunchCardMusic loads, is stopped and its player
            // hidden; music of other types keeps playing.
            if (Dapplication.getPlayService().getCurrentMusic().getType() == 5) {
                Dapplication.getPlayService().stopPlayback();
                rl_pop_player_play.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public void showMessage(String msg, String String) {
        // Closes any dialog opened by submitJourneyTask before showing the message; the second
        // argument is not read.
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retry repeats the same loading state and request as initViews.
        showLoading();
        loadPunchCards();
    }

    /**
     * 列表数据
     *
     * @param myPunchCardBean
     * @param code
     * @param msg
     */
    @Override
    public void showPunchCardResult(MyPunchCardBean myPunchCardBean, int code, String msg) {
        // Code 200 with a body shows content; code 200 with a null body, or code 600, shows the
        // empty page; any other code, for example 500, shows the error page with msg.
        if (code == 200) {
            if (myPunchCardBean != null) {
                showContent();
                punchCardData = myPunchCardBean;
                bindPunchCardData();
            } else {
                showEmpty();
            }
        }else if (code == 600) {
            showEmpty();
        }  else {
            showErrorPage(msg);
        }
    }

    /**
     * 绑定数据
     */
    private void bindPunchCardData() {
        PunchCardBabyBean babyBean = punchCardData.getBaby();
        // Without baby data, the three counters keep whatever text they already had.
        if (babyBean!=null) {
            tv_baby_punch_card_count.setText(String.valueOf(babyBean.getTask_count()));
            tv_baby_punch_card_day.setText(String.valueOf(babyBean.getJourney_days()));
            tv_pregnant_punch_card_day.setText(String.valueOf(babyBean.getPregnancy_days()));
        }
        List<PunchCardTrainingBean> trainings = punchCardData.getTraining();
        // A null or empty training list leaves the existing rows in place rather than clearing
        // them.
        if (trainings!=null && trainings.size()>0) {
            trainingList.clear();
            trainingList.addAll(trainings);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPunchCardMusic(PunchCardMusicBean punchCardMusicBean, int position) {
        dismissLoadingDialog();
        ArrayList<Music> music = punchCardMusicBean.getMusic();
        // With no tracks, the dialog is still closed but nothing plays and the player stays as it
        // was.
        if (music != null && music.size() > 0) {
            rl_pop_player_play.setVisibility(View.VISIBLE);
            // Type 5 marks this list so that onPause can recognise it and stop playback.
            Dapplication.getPlayService().loadMusicList(music, 5);
            // The player view is pointed at the first track, matching the playIndex(0) call that
            // starts playback.
            rl_pop_player_play.refreshTrack(music.get(0));
            rl_pop_player_play.show();
            Dapplication.getPlayService().playIndex(0);
        }
    }
}
