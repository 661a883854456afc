/*
 * Screen that shows a lecture list for a course and category taken from the launching intent, with
 * a floating audio player bar. initViews binds the player to its play service, reads the ids and
 * shows the loading state on drag_lectrue_content. It then asks LectureListPresenter for the list.
 * The presenter answers through the LectureView2 callbacks; showLectures and showMessage switch
 * the screen to content. A StartRotateEvent from RxBus makes the player visible with the track the
 * play service currently holds, and onResume shows the player bar again.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.LectureView2;
import com.norvoria.motherandbaby.presenter.LectureListPresenter;
import com.norvoria.motherandbaby.entity.event.StartRotateEvent;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.view.MyPopPalyerView;
import com.norvoria.motherandbaby.view.dragpage.DragScrollDetailsLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class LectureListActivity extends BaseActivity<LectureListPresenter> implements LectureView2 {


    @BindView(R.id.cttl_lecture_detail)
    SlidingTabLayout cttl_lecture_detail;
    @BindView(R.id.ntb_title_detail)
    NormalTitleBar ntb_title_detail;
    @BindView(R.id.drag_lectrue_content)
    DragScrollDetailsLayout drag_lectrue_content;
    @BindView(R.id.lectrue_viewpager)
    ViewPager lectrue_viewpager;
    @BindView(R.id.tv_content_title)
    TextView tv_content_title;
    @BindView(R.id.tv_play_num)
    TextView tv_play_num;
    @BindView(R.id.tv_lectrue_type)
    TextView tv_lectrue_type;

    @BindView(R.id.img_lectrue_list_head)
    ImageView img_lectrue_list_head;

    @BindView(R.id.rl_pop_lectur_detail_play)
    MyPopPalyerView rl_pop_lectur_play;
    /**
     * Read once from the intent extras in initViews and sent as course_id and category_id in each
     * list request.
     */
    private long courseId;
    private long categoryId;
    private ShareController loader;

    private void initPlayerListener() {
        rl_pop_lectur_play.setPalyerViewListener(new MyPopPalyerView.PlayerViewListener() {
            @Override
            public void onCloseClicked() {

            }

            @Override
            public void onNextClicked() {

            }

            @Override
            public void onPreviousClicked() {

            }

            @Override
            public void onPlayToggled(int position) {

            }

            @Override
            public void onTrackLoaded() {
            }
        });
    }

    /**
     * The event's own data is not read. The player shows whatever track getPlayService currently
     * reports, and initViews calls bindPlayService before subscribing to the event.
     */
    private void showAndPlay(StartRotateEvent event) throws Exception{
        rl_pop_lectur_play.setVisibility(View.VISIBLE);
        rl_pop_lectur_play.refreshTrack(rl_pop_lectur_play.getPlayService().getCurrentMusic());
    }

    private void requestLectureList() {
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", courseId);
        map.put("category_id", categoryId);
        presenter.loadLectureList(map);
    }


    private long chapterId = 0L;

    @Override
    public void initViews() {
        rl_pop_lectur_play.bindPlayService();
        loader = new ShareController(this);
        ntb_title_detail.setTitleText("听微课");
        ntb_title_detail.setRightImagVisibility(true);
        ntb_title_detail.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
        //接受传值
        Bundle bundle = this.getIntent().getExtras();
        // getLong returns 0 when a key is absent, so a launch without these extras requests course
        // 0 in category 0.
        courseId = bundle.getLong("LECTRUE_COURSE_ID", 0L);
        categoryId = bundle.getLong("LECTRUE_CATEGORY_ID", 0L);
        chapterId = bundle.getLong("LECTRUE_CHAPTER_ID", 0L);

        //加载框
        setLoadSir(drag_lectrue_content);
        // Loading stays visible until showLectures or showMessage calls showContent.
        showLoading();

        requestLectureList();

        initPlayerListener();
        // showAndPlay declares Exception, which the lambda may throw because the subscriber
        // callback type permits checked exceptions. The subscription is handed to addDisposable
        // rather than kept in a field.
        addDisposable(RxBus.getInstance().toStickyObservable(StartRotateEvent.class)
                .subscribe(event -> showAndPlay(event)));

    }

    @Override
    public void showErrorView(String errorMsg) {
    }

    @Override
    public void showMessage(String info, String msg) {
        showContent();
    }

    /**
     * The list itself is not used here; receiving it only replaces the loading view with content.
     */
    @Override
    public void showLectures(List<LectureBean> data) {
        showContent();
    }

    @Override
    public LectureListPresenter createPresenter() {
        return new LectureListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lectrue_list;
    }

    @OnClick({})
    public void onClick(View v) {
        // Returns early when ClickThrottle reports a rapid repeated call for this view id.
        if (ClickThrottle.isRapidCall(v.getId())) return;
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Shows the player bar each time the activity resumes, not only after first creation.
        super.onResume();
        rl_pop_lectur_play.show();
    }

}
