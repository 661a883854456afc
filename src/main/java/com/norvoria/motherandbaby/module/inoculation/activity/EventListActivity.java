/*
 * Shows a timeline of pregnancy or baby milestone records in a pull-to-refresh list, choosing the
 * mode from the "baby_pregnancy" intent extra (3 for baby, any other value for pregnancy).
 * loadRecords asks EventListPresenter for a page, and showBabyRecords or showErrorView put the
 * result into recordList, the single list the adapter reads. fillDefaultEvents tops that list up
 * with at most three suggested milestones that have no content yet. Tapping a record with media or
 * text opens EventDetailActivity, while tapping a suggestion or the title's "添加" opens a menu that
 * leads to photo or video upload. RxBus codes 165 and 167 trigger a full reload or a local rebuild
 * of the suggestions.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.dialog.MidDialog;
import com.calvatra.framlib.commonwidget.face.EmojiParser;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.bus.BusEvent;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.inoculation.picker.BabyEventManager;
import com.norvoria.motherandbaby.contract.BabyRecordView4;
import com.norvoria.motherandbaby.presenter.EventListPresenter;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 宝宝大事记
 */
public class EventListActivity extends BaseActivity<EventListPresenter> implements BabyRecordView4 {
    @BindView(R.id.ntb_baby_memorabilia)
    NormalTitleBar ntbBabyMemorabilia;
    @BindView(R.id.lrv_baby_memorabilia)
    ListView lrvBabyMemorabilia;
    @BindView(R.id.brl_growth_record_list)
    SmartRefreshLayout brlGrowthRecordList;
    /**
     * Rebuilt on every showMoreMenu call and held here so onMenuItemClick can dismiss the dialog
     * that fired it.
     */
    private MidDialog menuDialog;
    private LvCommonAdapter<BabyRecordEntity> recordAdapter;
    /**
     * Backing list shared with recordAdapter, so every change to it is followed by
     * notifyDataSetChanged. It mixes server records with suggestion placeholders that carry only
     * an event string.
     */
    private List<BabyRecordEntity> recordList=new ArrayList<>();
    private int pregnancyType = 1;//孕期类型 1.孕期大事记，3.宝宝大事记
    /**
     * Page sent with each request. On 1, showBabyRecords clears the list and adds suggestions;
     * refresh and the 165 event reset it to 1, and only onLoadMore raises it.
     */
    private int pageNum = 1;

    @Override
    public void initViews() {
        // Defaults to 1 when the extra is absent; only 3 selects baby mode, and every other value
        // gets the pregnancy title and suggestions.
        pregnancyType = getIntent().getIntExtra("baby_pregnancy", 1);
        if (pregnancyType != 3) {
            ntbBabyMemorabilia.setTitleText("孕期大事记");

        } else {
            ntbBabyMemorabilia.setTitleText("宝宝大事记");
        }
        ntbBabyMemorabilia.setOnBackListener(v -> onBackClick(v));
        ntbBabyMemorabilia.setRightTitleVisibility(true);
        ntbBabyMemorabilia.setRightTitle("添加");
        recordAdapter = new LvCommonAdapter<BabyRecordEntity>(this, recordList, R.layout.item_baby_memorabilia_list) {
            @Override
            protected void convert(LvViewHolder holder, BabyRecordEntity item, int position) {
                ImageView iv_pregnant_icon = (ImageView) holder.getView(R.id.iv_pregnant_icon);
                // Only the first row gets the current-time marker; every row below it gets the
                // plain timeline dot.
                if(position==0){
                    iv_pregnant_icon.setImageResource(R.drawable.event_current_time);
                }else{
                    iv_pregnant_icon.setImageResource(R.drawable.event_time);
                }
                // The status line is hidden rather than left blank when the record has no status.
                if (!TextUtils.isEmpty(item.getStatus())) {
                    holder.setText(R.id.tv_pregnant_date, item.getStatus());
                    holder.setVisible(R.id.tv_pregnant_date, true);
                } else {
                    holder.setVisible(R.id.tv_pregnant_date, false);
                }
                // The event string holds an icon name, a first-time flag and a label, and needs at
                // least three comma-separated parts. For example "ic_ft_swim,1,游泳" gives the
                // drawable name "ic_ft_swim_big" and the text "第一次游泳".
                String[] eventList = item.getEvent().split(",");
                ImageView iv_pregnant_experience = (ImageView) holder.getView(R.id.iv_baby_first_experience);
                iv_pregnant_experience.setImageResource(BabyEventManager.getInstance(mContext).getDrawableId(eventList[0] + "_big"));
                TextView tv_experience = (TextView) holder.getView(R.id.tv_first_experience);
                int isFirstEvent=0;
                // A flag that does not parse as an integer leaves isFirstEvent at 0, so the label
                // is shown without the "第一次" prefix.
                try {
                    isFirstEvent =Integer.parseInt(eventList[1]);
                }catch (Exception e){}
                tv_experience.setText(isFirstEvent == 0 ? eventList[2] : "第一次"+eventList[2]);
                ImageView iv_baby_memorabilia = (ImageView) holder.getView(R.id.iv_baby_memorabilia);
                ImageView img_video_play = (ImageView) holder.getView(R.id.img_video_play);
                TextView tv_baby_memorabilia = (TextView) holder.getView(R.id.tv_baby_memorabilia);
                // Preview priority is video, then audio, then images, then text. A row with none
                // of these is a suggestion and shows the add background.
                if (!TextUtils.isEmpty(item.getVideos_src())) {//视频
                    setMediaVisibility(2, iv_baby_memorabilia, tv_baby_memorabilia, img_video_play);
                    ImageLoader.loadWithLoadingPlaceholder(iv_baby_memorabilia, item.getVideos_src());
                } else if (!TextUtils.isEmpty(item.getAudios_src())) {//音频
                    setMediaVisibility(0, iv_baby_memorabilia, tv_baby_memorabilia, img_video_play);
                    iv_baby_memorabilia.setImageResource(R.drawable.event_audio_bg);
                } else if (!TextUtils.isEmpty(item.getImages_src())) {//图片
                    setMediaVisibility(0, iv_baby_memorabilia, tv_baby_memorabilia, img_video_play);
                    // Only the first URL of the comma-separated image list is used as the
                    // thumbnail.
                    ImageLoader.loadWithLoadingPlaceholder(iv_baby_memorabilia, item.getImages_src().split(",")[0]);
                } else if (!TextUtils.isEmpty(item.getContent())) {//文字
                    setMediaVisibility(1, iv_baby_memorabilia, tv_baby_memorabilia, img_video_play);
                    tv_baby_memorabilia.setText(EmojiParser.replaceEmojiText(mContext, item.getContent(), (int) tv_baby_memorabilia.getTextSize()));
                } else {//无数据
                    setMediaVisibility(0, iv_baby_memorabilia, tv_baby_memorabilia, img_video_play);
                    iv_baby_memorabilia.setImageResource(R.drawable.event_add_bg);
                }
                // The listener is set again on each bind, so a reused row view acts on the item it
                // currently shows.
                holder.getConvertView().setOnClickListener(v -> onItemClick(item, v));
            }

            private void onItemClick(BabyRecordEntity item, View v) {
                // This is the same emptiness test that picks the add background, so only
                // suggestion rows open the menu.
                if (TextUtils.isEmpty(item.getVideos_src()) && TextUtils.isEmpty(item.getAudios_src()) && TextUtils.isEmpty(item.getImages_src()) && TextUtils.isEmpty(item.getContent())) {
                    showMoreMenu(item, v);
                } else {
                    // ClickThrottle.isRapidCall, keyed on the row's view id, decides whether this
                    // tap is dropped.
                    if (ClickThrottle.isRapidCall(v.getId())) return;
                    Bundle bundle = new Bundle();
                    // The field is set on the list entry itself before parceling, so the item in
                    // recordList keeps the value too.
                    item.setReference_table("da");
                    bundle.putParcelable("EVENT_BEAN", item);
                    openActivity(EventDetailActivity.class, bundle);
                }
            }
        };
        lrvBabyMemorabilia.setAdapter(recordAdapter);
        ntbBabyMemorabilia.setOnRightTextListener(v -> onRightTextClick(v));
        initRefreshLayout();
        setLoadSir(brlGrowthRecordList);
        showLoading();
        addDisposable(RxBus.getInstance().toObservableWithCode(165, BusEvent.class)
                .subscribe(busEvent -> handleReloadEvent(busEvent)));
        addDisposable(RxBus.getInstance().toObservableWithCode(167, BusEvent.class)
                .subscribe(busEvent -> handleRecordUpdate(busEvent)));
    }

    /**
     * Type 1 shows only the text view, type 2 shows the image with the play icon over it, and any
     * other value (0 here) shows the image alone.
     */
    private void setMediaVisibility(int type, ImageView iv_baby_memorabilia, TextView tv_baby_memorabilia, ImageView img_video_play) {
        iv_baby_memorabilia.setVisibility(type != 1 ? View.VISIBLE : View.GONE);
        img_video_play.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        tv_baby_memorabilia.setVisibility(type != 1 ? View.GONE : View.VISIBLE);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * The item is passed through to the listener. From the title button it is null, so the upload
     * screens then receive a null bean.
     */
    private void showMoreMenu(BabyRecordEntity item, View v) {
        menuDialog = new MidDialog.MidDialogBuilder(context)
                .setTopTextSize(16)
                .setTextSize(14)
                .setCanceledOnTouchOutside(true)
                .setListener((btn, which) -> onMenuItemClick(v, item, btn, which))
                .build();
        // Index 0 is a header row that onMenuItemClick ignores; indices 1 to 3 map to photo, video
        // and cancel.
        ArrayList<String> listTitle = new ArrayList<>();
        listTitle.add("更多操作");
        listTitle.add("添加照片");
        listTitle.add("添加视频");
        listTitle.add("取消");
        menuDialog.setItems(listTitle);
        menuDialog.show();
    }

    private void onRightTextClick(View v) {
        showMoreMenu(null, v);
    }

    private void onMenuItemClick(View v, BabyRecordEntity item, Button btn, int which) {
        // Tapping the header returns without dismissing, so the dialog stays open.
        if (which == 0) {
            return;
        } else if (which == 1) {//添加照片
            // If the throttle rejects the call, the method returns before dismiss and the menu
            // stays on screen.
            if (ClickThrottle.isRapidCall(v.getId())) return;
            //添加照片
            Bundle bundle = new Bundle();
            // Passes type 3 and the tapped item, which is null when the menu came from the title
            // button.
            bundle.putInt("IMG_TYPE", 3);
            bundle.putParcelable("EVENT_BEAN",item);
            openActivity(ImgUploadActivity.class, bundle);
            menuDialog.dismiss();
        } else if (which == 2) {
            if (ClickThrottle.isRapidCall(v.getId())) return;
            //添加视频
            Bundle bundle = new Bundle();
            bundle.putInt("VIDEO_TYPE", 3);
            bundle.putParcelable("VIDEO_BEAN",item);
            openActivity(VideoUploadActivity.class, bundle);
            menuDialog.dismiss();
        } else if (which == 3) {
            menuDialog.dismiss();
        }
    }

    //初始化推荐
    private void fillDefaultEvents(List<BabyRecordEntity> items,int pregnancyType) {
        // More than two records means no suggestions are added. With null, or with zero to two
        // records, each preset not matched by an existing event string is appended to recordList,
        // not to items, because callers have already put the real records there. For example, in
        // baby mode with one record "ic_ft_swim,1,游泳", the call-mom and birthday placeholders are
        // appended.
        if(items!=null && items.size()>2) return;
        List<BabyRecordEntity> newList=new ArrayList<>();
        List<String> tempEvents=new ArrayList<>();
        if (pregnancyType != 3) {
            tempEvents.add("ic_ft_fetal_move,1,胎动");
            tempEvents.add("ic_ft_preg_check,1,产检");
            tempEvents.add("ic_ft_preg_sickness,1,孕吐");
            if(items!=null && items.size()>0){
                newList.addAll(items);
                // Removes each preset whose full string equals an existing record's event, so a
                // record with a different flag or label does not cancel it.
                for(int i=newList.size()-1;i>=0;i--){
                    if(tempEvents.contains(newList.get(i).getEvent())){
                        tempEvents.remove(newList.get(i).getEvent());
                    }
                }
            }
        } else {
            tempEvents.add("ic_ft_call_mom,1,叫妈妈");
            tempEvents.add("ic_ft_swim,1,游泳");
            tempEvents.add("ic_ft_birthday,1,生日");
            if(items!=null && items.size()>0){
                newList.addAll(items);
                for(int i=newList.size()-1;i>=0;i--){
                    if(tempEvents.contains(newList.get(i).getEvent())){
                        tempEvents.remove(newList.get(i).getEvent());
                    }
                }
            }
        }
        // newList is cleared of the copied records, so only the remaining presets become new
        // entities that carry just the event string.
        newList.clear();
        for(int i=0;i<tempEvents.size();i++){
            BabyRecordEntity item =new BabyRecordEntity();
            item.setEvent(tempEvents.get(i));
            newList.add(item);
        }
        recordList.addAll(newList);
    }

    private void initRefreshLayout() {
        // Load-more is disabled on the layout, and pull-to-refresh restarts from page 1.
        brlGrowthRecordList.setEnableLoadMore(false);
        setRefreshLayout(brlGrowthRecordList);
        brlGrowthRecordList.setRefreshHeader(new RefreshHeaderView(context).getHeaderStyleUserF7());
        brlGrowthRecordList.setOnMultiListener(new SimpleMultiListener() {
            // 加载下一页
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                loadRecords();
            }

            // 下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                loadRecords();
            }
        });
        // The first fetch is issued here, during initViews and before setLoadSir and showLoading
        // run.
        loadRecords();
    }

    private void handleReloadEvent(BusEvent busEvent) throws Exception {
        // The handler checks the code again even though the subscription already filters on 165.
        if (busEvent.getCode() == 165) {
            pageNum = 1;
            loadRecords();
        }
    }

    // 合并本地未上传的记录与已有记录后补充推荐事件
    private void handleRecordUpdate(BusEvent busEvent) throws Exception {
        if (busEvent.getCode() == 167) {
            // Reads unsent local rows (load_status "0") from LitePal. Rows with an empty event are
            // skipped.
            List<BabyRecordEntity> localList = LitePal.where("load_status = ?", "0").find(BabyRecordEntity.class);
            List<BabyRecordEntity> mergedList = new ArrayList<>();
            for (int i = 0; i < localList.size(); i++) {
                if (!TextUtils.isEmpty(localList.get(i).getEvent())) {
                    mergedList.add(localList.get(i));
                }
            }
            // Walks recordList with the iterator so placeholders can be removed during the walk.
            // Real records stay in the list and are also copied into mergedList.
            for (Iterator<BabyRecordEntity> it = recordList.iterator(); it.hasNext(); ) {
                BabyRecordEntity item = it.next();
                if (TextUtils.isEmpty(item.getContent()) && TextUtils.isEmpty(item.getImages_src())
                        && TextUtils.isEmpty(item.getVideos_src()) && TextUtils.isEmpty(item.getAudios_src())) {
                    it.remove();
                    continue;
                }
                mergedList.add(item);
            }
            // mergedList only decides which presets come back; the local rows themselves are not
            // added to recordList. If mergedList has more than two entries, no presets are added.
            fillDefaultEvents(mergedList, pregnancyType);
            recordAdapter.notifyDataSetChanged();
        }
    }

    public void loadRecords() {
        Map<String, Object> params = new HashMap<>();
        // The baby id is read from preferences as a long, turned into a string and encrypted
        // before it is sent.
        params.put("baby_id", AESConfig.getAESEncrypt(String.valueOf(PrefsUtils.getLong("BABY_CART_ID"))));
        params.put("per_page", 10);
        params.put("page", pageNum);
        presenter.loadBabyEventList(params);
    }

    @Override
    public void showMessage(String code, String msg) {

    }

    @Override
    public void showBabyRecords(List<BabyRecordEntity> entities) {
        // Both the refresh and the load-more states are ended, whichever one started the request.
        brlGrowthRecordList.finishRefresh();
        brlGrowthRecordList.finishLoadMore();
        showContent();
        // Page 1 replaces the list; any later page is appended to it.
        if (pageNum == 1) recordList.clear();
        recordList.addAll(entities);
        if(pageNum==1){
            // Suggestions are judged against this response only, so a first page of three or more
            // records gets none.
            fillDefaultEvents(entities,pregnancyType);
        }
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public EventListPresenter createPresenter() {
        return new EventListPresenter(this);
    }

    @Override
    public void showErrorView(String msg) {
        // Shows the list rather than an error page, so any rows already loaded stay visible.
        showContent();
        // With null input all three suggestions are appended, but only when recordList is empty.
        if (recordList.isEmpty()) fillDefaultEvents(null,pregnancyType);
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baby_memorabilia;
    }
}
