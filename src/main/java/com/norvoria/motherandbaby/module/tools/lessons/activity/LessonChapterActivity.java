/*
 * Shows the chapters of a lesson passed in through the intent, marks the current one, and returns
 * the user's choice to the caller. Picking a chapter that has a file source finishes at once with
 * its position. Picking one without a file source opens a pay dialog, whose buy action sends a
 * purchase request through the presenter. The presenter then answers through showLessonChapters,
 * which posts bus events and finishes with the position and list, or through showMessage, which
 * only shows a toast.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.LessonView4;
import com.norvoria.motherandbaby.presenter.LessonChapterPresenter;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBus;
import com.norvoria.motherandbaby.entity.tools.lessons.PlayLessonEvent;
import com.norvoria.motherandbaby.module.tools.lessons.dialog.PayDialog;

import java.util.ArrayList;

/**
 * description:课程目录
 */

public class LessonChapterActivity extends BaseActivity<LessonChapterPresenter> implements LessonView4 {
    @BindView(R.id.ntb_lesson_chapter)
    NormalTitleBar ntb_lesson_chapter;
    @BindView(R.id.lv_lesson_chapter)
    ListView lv_lesson_chapter;

    /**
     * Backing list for the adapter, filled once from the intent in initViews and replaced after a
     * successful purchase.
     */
    private ArrayList<LessonChapter> chapters = new ArrayList<>();
    /**
     * Index of the chapter now playing, read by the adapter to highlight its row and to ignore
     * clicks on it.
     */
    private int currentPosition = 0;
    private LvCommonAdapter<LessonChapter> adapter = null;

    /**
     * 购买课程章节
     * @param currency 课价
     * @param course_id 课程id
     */
    private void purchaseChapter(float currency, long course_id, LessonChapter lessonChapter) {
        // The loading dialog stays up until showMessage or showLessonChapters dismisses it.
        showLoadingDialog();
        //请求数据
        FormBodys body = new FormBodys.Builder()
                .add("course_id", course_id)
                .add("currency", String.valueOf(currency))
                .build();
        // The request carries only the course id and the price as a string, for example 9.9f is
        // sent as "9.9".
        presenter.loadLessonChapters(body);
    }

    /**
     * 展示购买课时弹窗
     * @param item
     */
    private void showPurchaseDialog(LessonChapter item) {
        // The cover image depends on the chapter type: type 1 uses images_src and any other type
        // uses video_image_src.
        new PayDialog.Builder(context)
                .setTitle(item.getTitle())
                .setAlbumId(item.getCourse_id())
                .setImageUrl(item.getType() == 1 ? item.getImages_src() : item.getVideo_image_src())
                .setTeacher(item.getTeacher_name())
                .setPrice(item.getCurrency())
                .setCancelable(false)
                .setListener(new PayDialog.Listener() {
                    @Override
                    public void onBuy(float buyPrice, long album_id) {
                        // The price and id come back from the dialog, not from the item, so the
                        // request uses whatever the dialog reports.
                        purchaseChapter(buyPrice, album_id, item);
                    }

                    @Override
                    public void onClose() {

                    }
                })
                .build()
                .show();

    }

    @Override
    public void initViews() {
        ArrayList<LessonChapter> lessonChapterList = getIntent().getParcelableArrayListExtra("LESSON_CHAPTERS_DATA");
        // With no list extra the screen starts empty; the position defaults to 0.
        if (lessonChapterList != null) {
            chapters.addAll(lessonChapterList);
        }
        currentPosition = getIntent().getIntExtra("LESSON_CHAPTER_POSITION", 0);

        ntb_lesson_chapter.setNtbWhiteBg(false);
        ntb_lesson_chapter.setTitleText("课时目录");
        ntb_lesson_chapter.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });

        // The adapter shares the chapters list itself, so changes to that list are what it
        // renders.
        adapter = new LvCommonAdapter<LessonChapter>(context, chapters,
                R.layout.item_chapter_lessons) {
            @Override
            protected void convert(LvViewHolder holder, LessonChapter item, int position) {
                ImageView iv_stage_pic = holder.getView(R.id.img_chapter_pic);
                TextView tv_chapter_lessons_title = holder.getView(R.id.tv_chapter_lessons_title);
                TextView tv_chapter_lessons_duration = holder.getView(R.id.tv_chapter_lessons_duration);
                tv_chapter_lessons_title.setText(item.getTitle());
                // Duration is multiplied by 1000 before formatting, so a stored 90 is passed as
                // 90000.
                tv_chapter_lessons_duration.setText(AppTimeInfo.formatDuration(item.getDuration() * 1000));
                if (item.getType() == 1) {
                    iv_stage_pic.setImageResource(R.drawable.chapter_lesson_play_selector_video);
                } else {
                    iv_stage_pic.setImageResource(R.drawable.chapter_lesson_play_selector);
                }
                // Only the row at currentPosition gets the selected icon state and the highlight
                // title colour.
                if (currentPosition == position) {
                    iv_stage_pic.setSelected(true);
                    tv_chapter_lessons_title.setTextColor(Color.parseColor("#E7CA8C"));
                } else {
                    iv_stage_pic.setSelected(false);
                    tv_chapter_lessons_title.setTextColor(Color.parseColor("#222222"));
                }
                //试听标识
                if (item.getAudition_flag() == 1) {
                    holder.setVisible(R.id.img_lessons_lock_chapter, false);
                } else {
                    if (TextUtils.isEmpty(item.getFile_src())) {
                        holder.setVisible(R.id.img_lessons_lock_chapter, true);
                    } else {
                        holder.setVisible(R.id.img_lessons_lock_chapter, false);
                    }
                }

                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // Tapping the row already playing does nothing.
                        if (position == currentPosition) {
                            return;
                        }
                        // An empty file source means the chapter must be bought first, so the pay
                        // dialog opens instead of switching.
                        if (TextUtils.isEmpty(item.getFile_src())) {
                            showPurchaseDialog(item);
                        } else {
                            currentPosition = position;
                            Bundle bundle = new Bundle();
                            bundle.putInt("LESSON_CHAPTER_POSITION", currentPosition);
                            finishWithResult(bundle);
                        }

                    }
                });

            }
        };
        lv_lesson_chapter.setAdapter(adapter);
    }


    @Override
    public void showErrorView(String errorMsg) {

    }

    @Override
    public LessonChapterPresenter createPresenter() {
        return new LessonChapterPresenter(this);
    }

    @Override
    public void showMessage(String msg, String url) {
        // Reached when the purchase request returns a message, so the loading dialog from
        // purchaseChapter is closed here.
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showLessonChapters(ArrayList<LessonChapter> lessonChapterList) {
        dismissLoadingDialog();
        // A null or empty response keeps the current list, but the events below still carry the
        // response as received.
        if (lessonChapterList != null && lessonChapterList.size() > 0) {
            chapters.clear();
            chapters.addAll(lessonChapterList);
        }
        // Three events go out on the shared bus so that other subscribed screens can react to the
        // new chapter data.
        RxBus.getInstance().post(new PlayLessonEvent(lessonChapterList));
        RxBus.getInstance().post(new LessonsBus(lessonChapterList, 1));
        RxBus.getInstance().post(new MyInfoEvent());
        Bundle bundle = new Bundle();
        bundle.putInt("LESSON_CHAPTER_POSITION", currentPosition);
        // The result carries both the unchanged current position and the possibly refreshed list
        // back to the caller.
        bundle.putParcelableArrayList("LESSON_CHAPTERS_DATA", chapters);
        finishWithResult(bundle);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_lesson_chapter;
    }
}
