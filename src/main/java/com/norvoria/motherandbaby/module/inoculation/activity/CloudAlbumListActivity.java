/*
 * Shows the baby's cloud album as a list of year groups, each holding a nested list of tiles,
 * loaded page by page through CloudAlbumPresenter and handed back to showBabyAlbum. initViews
 * wires the title-bar menu, reads a recent-upload tile from the local LitePal store, builds the
 * nested adapters and sets up pull-to-refresh and load-more, then shows loading and requests page
 * 1. The fields pageNum, babyAlbums and cloudAlbum link the request side to the result side:
 * pageNum decides whether a result replaces the list or extends it, and the cached tile is put at
 * the front of the first group only on page 1. Tapping a tile opens CloudAlbumDetailsActivity with
 * its type, month and year, and a bus event with code 165 reloads from page 1.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.bus.BusEvent;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.dialog.MidDialog;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.BabyAlbumView;
import com.norvoria.motherandbaby.presenter.CloudAlbumPresenter;
import com.norvoria.motherandbaby.entity.inoculation.BabyAlbum;
import com.norvoria.motherandbaby.entity.inoculation.CloudAlbum;
import com.norvoria.motherandbaby.entity.inoculation.CloudAlbumDetails;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 功能介绍：宝宝云相册列表界面
 */
public class CloudAlbumListActivity extends BaseActivity<CloudAlbumPresenter> implements BabyAlbumView {
    @BindView(R.id.ntb_aloud_album)
    NormalTitleBar ntb_aloud_album;
    @BindView(R.id.lv_cloud_album)
    NoScrollListview lv_cloud_album;
    @BindView(R.id.srl_cloud_album)
    SmartRefreshLayout srl_cloud_album;
    /**
     * Backing list shared with the outer adapter, which reads it directly; showBabyAlbum clears it
     * on page 1 and appends on later pages, and the screen updates only after
     * notifyDataSetChanged.
     */
    private List<BabyAlbum> babyAlbums = new ArrayList();
    private LvCommonAdapter<BabyAlbum> adapter;
    private MidDialog popupMenu;
    /**
     * Set by loadCachedAlbum only when a local record from the last three days exists; while it is
     * null, showBabyAlbum adds no recent-upload tile.
     */
    private CloudAlbum cloudAlbum = null;//用于存放最近上传
    /**
     * Page to request next: refresh and the 165 bus event set it to 1, and load-more increments it
     * before calling requestAlbums.
     */
    private int pageNum = 1;//当前页标

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_album;
    }

    @Override
    public void initViews() {
        ntb_aloud_album.setTitleText("宝宝云相册");
        ntb_aloud_album.setOnBackListener(v -> onBackClicked(v));
        ntb_aloud_album.setRightImagSrc(R.drawable.fit_state_more);
        ntb_aloud_album.setRightImagVisibility(true);
        ntb_aloud_album.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                showPopupMenu(v);
            }
        });

        // Must run before the first request so that cloudAlbum is ready when showBabyAlbum handles
        // page 1.
        loadCachedAlbum();

        adapter = new LvCommonAdapter<BabyAlbum>(CloudAlbumListActivity.this, babyAlbums, R.layout.item_baby_alblum) {
            // Holds the inner adapter of the most recently bound row only, so the
            // notifyDataSetChanged override refreshes that one inner list as well as the outer
            // list.
            LvCommonAdapter<CloudAlbum> albumAdapter;

            @Override
            protected void convert(LvViewHolder viewHolder, BabyAlbum item, int position) {
                TextView tv_album_time = viewHolder.getView(R.id.tv_album_time);
                // An empty year hides the header, so that group shows only its tiles.
                if (TextUtils.isEmpty(item.getYear())) {
                    tv_album_time.setVisibility(View.GONE);
                } else {
                    tv_album_time.setVisibility(View.VISIBLE);
                    tv_album_time.setText(item.getYear() + "年");
                }
                NoScrollListview lv_album_list = viewHolder.getView(R.id.lv_album_list);

                //内容
                lv_album_list.setAdapter(albumAdapter = new LvCommonAdapter<CloudAlbum>(mContext, item.getList(), R.layout.item_cloud_alblum) {
                    @Override
                    protected void convert(LvViewHolder viewHolder, CloudAlbum album, int albumPosition) {
                        // position is the outer group index, not albumPosition: every tile in the
                        // first group is drawn as a titled category tile (recent uploads, all
                        // images, all videos) chosen by its type, while tiles in later groups show
                        // month, status and counts.
                        if (position == 0) {
                            viewHolder.setVisible(R.id.tv_title_album, true);
                            viewHolder.setVisible(R.id.rl_img_data, false);
                            String title = "最近上传";
                            // Type 0 is the recent-upload tile: with a thumbnail it shows that
                            // thumbnail and the check mark; without one it shows the image source
                            // and hides the mark.
                            if (album.getType() == 0) {
                                if(!TextUtils.isEmpty(album.getThumbnail())) {
                                    ImageLoader.loadWithLoadingPlaceholder((ImageView) viewHolder.getView(R.id.iv_show_album), album.getThumbnail());
                                    viewHolder.setVisible(R.id.iv_album_check, true);
                                }else {
                                    ImageLoader.loadWithLoadingPlaceholder((ImageView) viewHolder.getView(R.id.iv_show_album), album.getImages_src());
                                    viewHolder.setVisible(R.id.iv_album_check, false);
                                }
                            } else if (album.getType() == 2) {
                                viewHolder.setVisible(R.id.iv_album_check, false);
                                ImageLoader.loadWithLoadingPlaceholder((ImageView) viewHolder.getView(R.id.iv_show_album), album.getImages_src());
                                title = "所有图片";
                            } else if (album.getType() == 3) {
                                viewHolder.setVisible(R.id.iv_album_check, true);
                                ImageLoader.loadWithLoadingPlaceholder((ImageView) viewHolder.getView(R.id.iv_show_album), album.getThumbnail());
                                title = "所有视频";
                            }
                            viewHolder.setText(R.id.tv_title_album, title);
                        } else {
                            // A non-empty thumbnail is shown instead of the image source and also
                            // turns the check mark on.
                            ImageLoader.loadWithLoadingPlaceholder((ImageView) viewHolder.getView(R.id.iv_show_album),TextUtils.isEmpty(album.getThumbnail())? album.getImages_src() : album.getThumbnail());
                            viewHolder.setVisible(R.id.iv_album_check, TextUtils.isEmpty(album.getThumbnail())?false:true);
                            viewHolder.setVisible(R.id.rl_img_data, true);
                            TextView tv_album_month = viewHolder.getView(R.id.tv_album_month);
                            // The month number is drawn bold and enlarged twice, followed by the
                            // month character at normal size.
                            tv_album_month.setText(Html.fromHtml("<font><big><big><b>" + album.getMonth() + "</b></big></big></font><font>月</font>"));
                            viewHolder.setText(R.id.tv_album_baby_birth, album.getStatus());
                            // Counts are joined with a comma only when both are present: 3 images
                            // and 2 videos give "3张图片,2个视频", 0 images and 2 videos give "2个视频",
                            // and zero of both leaves the text empty.
                            StringBuffer stringBuffer = new StringBuffer();
                            if (album.getImage_count() > 0) {
                                stringBuffer.append(album.getImage_count() + "张图片");
                            }
                            if (album.getVideo_count() > 0) {
                                stringBuffer.append((album.getImage_count() > 0 ? "," : "") + album.getVideo_count() + "个视频");
                            }
                            viewHolder.setText(R.id.tv_album_num, stringBuffer.toString());
                        }
                        // The listener captures this tile and its group's year, so the details
                        // screen gets the type, month and year of the tile that was tapped.
                        viewHolder.getConvertView().setOnClickListener(v -> {
                            if (ClickThrottle.isRapidCall(v.getId())) return;
                            Bundle bundle = new Bundle();
                            bundle.putInt("CLOUD_ALBUM_DETAILS_TYPE", album.getType());
                            bundle.putInt("CLOUD_ALBUM_DETAILS_MONTH", album.getMonth());
                            bundle.putString("CLOUD_ALBUM_DETAILS_YEAR", item.getYear());
                            openActivity(CloudAlbumDetailsActivity.class, bundle);
                        });
                    }
                });
            }

            @Override
            public void notifyDataSetChanged() {
                if (albumAdapter != null) albumAdapter.notifyDataSetChanged();
                super.notifyDataSetChanged();
            }
        };

        lv_cloud_album.setAdapter(adapter);

        initRefresh();

        // Loading, empty, error and content states are drawn over the refresh layout; the loading
        // state shown here is replaced by showContent or showEmpty when the first page arrives.
        setLoadSir(srl_cloud_album);
        showLoading();
        requestAlbums();

        // addDisposable ties the subscription to the activity's lifetime; every event with code
        // 165 resets to page 1 and reloads.
        addDisposable(RxBus.getInstance().toObservableWithCode(165, BusEvent.class)
                .subscribe(event -> onRefreshEvent(event)));
    }

    private void loadCachedAlbum() {
        // Seconds since the epoch; the query keeps rows whose createTime is above now minus 259200
        // (3 × 24 × 3600).
        long currentTimeMillis = new Date().getTime() / 1000;
        //最近3天的数据集合
        List<CloudAlbumDetails> detailsList = LitePal.where("createTime > ? and baby_id = ?",
                "" + (currentTimeMillis - 3 * 24 * 3600), String.valueOf(Dapplication.getBabyId()))
                .order("createTime").find(CloudAlbumDetails.class, true);
        // Rows are ordered by ascending createTime and loaded eagerly so getList holds their
        // items; only the first record and its first item feed the tile.
        if (detailsList != null && detailsList.size()>0){
            cloudAlbum = new CloudAlbum();
            CloudAlbumDetails albumDetails = detailsList.get(0);
            if(!TextUtils.isEmpty(albumDetails.getList().get(0).getThumbnail())) {
                cloudAlbum.setType(0);
                cloudAlbum.setThumbnail(albumDetails.getList().get(0).getThumbnail());
            }
            // Both checks can pass, so an item with a thumbnail and an image source keeps both,
            // and the type-0 rendering then prefers the thumbnail and shows the check mark.
            if(!TextUtils.isEmpty(albumDetails.getList().get(0).getImages_src())) {
                cloudAlbum.setType(0);
                cloudAlbum.setImages_src(albumDetails.getList().get(0).getImages_src());
            }
        }
    }

    /**
     * Load-more asks for the next page and pull-to-refresh starts again from page 1; both go
     * through requestAlbums, which reads pageNum, so the field has to be set first.
     */
    private void initRefresh() {
        setRefreshLayout(srl_cloud_album);
        srl_cloud_album.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserWhite());
        srl_cloud_album.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                requestAlbums();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                requestAlbums();
            }
        });
    }

    @Override
    protected void onRetry() {
        // Retry requests the current pageNum again rather than resetting it.
        super.onRetry();
        requestAlbums();
    }

    private void onBackClicked(View v) {
        finish();
    }

    //通知刷新
    private void onRefreshEvent(BusEvent event) throws Exception {
        // The code is checked again even though the subscription already filters on 165.
        if (event.getCode() == 165){
            pageNum = 1;
            requestAlbums();
        }
    }

    /**
     * A new dialog is built on each tap; item 0 is a caption with no action.
     */
    private void showPopupMenu(View v) {
        popupMenu = new MidDialog.MidDialogBuilder(context).setTextSize(14)
                .setCanceledOnTouchOutside(false)
                .setListener((itemView, position) -> onPopupItemClick(itemView, position)).build();
        ArrayList<String> menuTxt = new ArrayList<>();
        menuTxt.add("操作");
        menuTxt.add("添加照片");
        menuTxt.add("添加视频");
        menuTxt.add("取消");

        popupMenu.setItems(menuTxt);
        popupMenu.show();
    }

    /**
     * position indexes menuTxt: 1 opens the image upload screen, 2 opens the video upload screen
     * with VIDEO_TYPE 2, and 3 only closes the dialog; the throttle check runs before the dialog
     * closes, so a rapid second tap leaves it open.
     */
    private void onPopupItemClick(Button itemView, int position) {
        if (position == 0) {
        } else if (position == 1) {
            if (ClickThrottle.isRapidCall(itemView.getId())) return;
            ImgUploadActivity.start(this, 2,0);
            popupMenu.dismiss();
        } else if (position == 2) {
            if (ClickThrottle.isRapidCall(itemView.getId())) return;
            popupMenu.dismiss();
            Bundle bundle = new Bundle();
            bundle.putInt("VIDEO_TYPE", 2);
            openActivity(VideoUploadActivity.class, bundle);
        } else if (position == 3) {
            popupMenu.dismiss();
        }
    }

    @OnClick({R.id.lin_search_album})
    public void OnClick(View view) {
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.lin_search_album:

                break;
        }
    }

    /**
     * 功能 云相册查询历史数据
     */
    @Override
    public void showBabyAlbum(List<BabyAlbum> albums) {
        // pageNum decides whether this result replaces the list and ends a refresh, or extends it
        // and ends a load-more.
        if(pageNum == 1) {
            babyAlbums.clear();
            srl_cloud_album.finishRefresh();
        }else{
            srl_cloud_album.finishLoadMore();
        }
        babyAlbums.addAll(albums);
        // A page shorter than the 10 requested per page counts as the last one and turns load-more
        // off; exactly 10 keeps it on, so one more request is made that returns 0 and then turns
        // it off.
        if(albums.size()<10){
            srl_cloud_album.setEnableLoadMore(false);
        }else {
            srl_cloud_album.setEnableLoadMore(true);
        }
        // The empty state depends on the whole list, so an empty later page keeps the content
        // shown.
        if (babyAlbums.size()==0){
            showEmpty();
        }else{
            showContent();
        }
        // Only on page 1, and after the empty check, the cached tile goes to the head of the first
        // group's list, where the position-0 rendering draws it as the recent-upload tile.
        if (pageNum == 1 && cloudAlbum != null && babyAlbums != null && babyAlbums.size()>0) {
            babyAlbums.get(0).getList().add(0,cloudAlbum);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 功能 请求图片视频
     */
    public void requestAlbums() {
        // baby_id is the stored BABY_CART_ID encrypted with AESConfig; per_page 10 matches the
        // page-size check in showBabyAlbum.
        Map<String, Object> map = new HashMap<>();
        map.put("baby_id", AESConfig.getAESEncrypt(String.valueOf(PrefsUtils.getLong("BABY_CART_ID"))));
        map.put("per_page",10);
        map.put("page",pageNum);
        presenter.loadCloudAlbum(map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a menu left open when the user returns from the upload screens.
        if (popupMenu != null) popupMenu.dismiss();
    }

    @Override
    public void showErrorView(String msg) {
        // Presenter errors replace the list with the error page; onRetry then requests the same
        // page again.
        showErrorPage(msg);
    }

    @Override
    public void showMessage(String tips, String content) {
    }


    @Override
    public CloudAlbumPresenter createPresenter() {
        return new CloudAlbumPresenter(this);
    }

}
