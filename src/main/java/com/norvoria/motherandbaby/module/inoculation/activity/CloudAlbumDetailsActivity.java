/*
 * Lists a baby's cloud album as date groups, each drawn as a title and a grid of photo and video
 * thumbnails, and opens a full-screen pager at the tapped item. The mode comes from the launching
 * intent. Mode 0 reads the last three days from the local LitePal database and groups them by date
 * here, while any other mode asks the presenter for pages of 10, which come back through
 * showAlbumDetails. albumGroups is the one list shared by the adapter, the pager's flattened list
 * and the index arithmetic, so all three rely on its order.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.CloudAlbumView;
import com.norvoria.motherandbaby.presenter.CloudAlbumDetailsPresenter;
import com.norvoria.motherandbaby.entity.inoculation.Album;
import com.norvoria.motherandbaby.entity.inoculation.CloudAlbumDetails;
import com.norvoria.motherandbaby.view.videoPager.BigImageVideoPagerActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.litepal.LitePal;

/**
 * Implements CloudAlbumView so the presenter can hand back pages and errors.
 */
public class CloudAlbumDetailsActivity extends BaseActivity<CloudAlbumDetailsPresenter> implements CloudAlbumView{

    @BindView(R.id.ntb_cloud_album_details)
    NormalTitleBar ntb_cloud_album_details;
    @BindView(R.id.srl_cloud_album)
    SmartRefreshLayout srl_cloud_album;
    @BindView(R.id.rv_cloud_album)
    ListView rv_cloud_album;
    /**
     * Outer adapter over albumGroups, where each row builds its own inner grid adapter.
     */
    private LvCommonAdapter<CloudAlbumDetails> albumAdapter;
    private List<CloudAlbumDetails> albumGroups = new ArrayList<>();

    private int contentType = 1;//类型 0:最新上传
    // 1:某年某月 2:所有图片 3:所有视频
    private String year = "";
    /**
     * Read from preferences and sent encrypted to the server, while mode 0 filters by
     * Dapplication.getBabyId instead.
     */
    private String babyId = "";
    private int month = 0;
    /**
     * Starts at 1; onRefresh resets it and onLoadMore increments it before loadAlbums sends it.
     */
    private int pageNum = 1;//当前页标


    @Override
    public void initViews() {
        babyId = String.valueOf(PrefsUtils.getLong("BABY_CART_ID"));
        // A missing type extra falls back to 0 and replaces the field's initial 1.
        contentType = getIntent().getExtras().getInt("CLOUD_ALBUM_DETAILS_TYPE", 0);
        year = getIntent().getExtras().getString("CLOUD_ALBUM_DETAILS_YEAR");
        month = getIntent().getExtras().getInt("CLOUD_ALBUM_DETAILS_MONTH", 0);
        // A type outside 0 to 3 leaves the title unset.
        if (contentType==1) {
            ntb_cloud_album_details.setTitleText(year+"年" + month + "月");
        }else if (contentType==2){
            ntb_cloud_album_details.setTitleText("所有图片");
        }else if (contentType==3){
            ntb_cloud_album_details.setTitleText("所有视频");
        }else if (contentType==0){
            ntb_cloud_album_details.setTitleText("最新上传");
        }
        ntb_cloud_album_details.setOnBackListener(v -> onBackClick(v));
        albumAdapter = new LvCommonAdapter<CloudAlbumDetails>(context, albumGroups, R.layout.item_cloud_album_details_title) {
            // Holds only the grid adapter made for the row bound most recently, and that is the
            // one notifyDataSetChanged below refreshes.
            LvCommonAdapter<Album> gridAdapter;
            @Override
            protected void convert(LvViewHolder holder, CloudAlbumDetails entity, int position) {
                // Each row's title is its group timestamp formatted with DATE_PATTERN.
                holder.setText(R.id.tv_item_details_title, AppTimeInfo.formatDate(AppTimeInfo.DATE_PATTERN,entity.getDate()));
                NoScrollGridView gridView = (NoScrollGridView) holder.getView(R.id.sgv_album);
                gridAdapter = new LvCommonAdapter<Album>(mContext,entity.getList(), R.layout.item_cloud_album_details_body) {
                    @Override
                    protected void convert(LvViewHolder holder, Album album, int index) {
                        // An album without a video source is treated as an image. Videos show the
                        // thumbnail and a duration badge, and the stored duration is multiplied by
                        // 1000 first, so 15 reaches formatDuration as 15000.
                        if (TextUtils.isEmpty(album.getVideos_src())) {
                            holder.setVisible(R.id.rl_video_time_length,false);
                            ImageLoader.loadWithLoadingPlaceholder((ImageView) holder.getView(R.id.img_video_photo), album.getImages_src());
                        }else {
                            holder.setVisible(R.id.rl_video_time_length,true);
                            ImageLoader.loadWithLoadingPlaceholder((ImageView) holder.getView(R.id.img_video_photo), album.getThumbnail());
                            holder.setText(R.id.tv_video_time_length, AppTimeInfo.formatDuration(album.getVideos_duration()*1000L));
                        }
                        // position is the outer row, meaning the date group, and index is the
                        // item within that group's grid.
                        holder.getView(R.id.img_video_photo).setOnClickListener(v -> openPreview(position, index, v));
                    }

                    private void openPreview(int position, int index, View v) {
                        if (ClickThrottle.isRapidCall(v.getId())) return;
                        // The pager gets every item flattened in group order, and
                        // getGlobalPosition turns the group and item index into an index in that
                        // same list.
                        BigImageVideoPagerActivity.startWithAnimation(CloudAlbumDetailsActivity.this, collectAlbums(), getGlobalPosition(position, index));
                    }
                };
                gridView.setAdapter(gridAdapter);
            }

            @Override
            public void notifyDataSetChanged() {
                // Refreshes the inner grid first and then the outer list; before any row is bound
                // there is no grid adapter yet.
                if (gridAdapter != null) {
                    gridAdapter.notifyDataSetChanged();
                }
                super.notifyDataSetChanged();
            }
        };
        rv_cloud_album.setAdapter(albumAdapter);

        // The loading view is shown before the first request, and later showContent, showEmpty or
        // showErrorPage replaces it.
        setLoadSir(srl_cloud_album);
        showLoading();
        initRefresh();
        loadAlbums();
    }

    private ArrayList<Album> collectAlbums() {
        ArrayList<Album> albumList = new ArrayList<>();
        // Returns an empty list when there are no groups, and a group with an empty list adds
        // nothing.
        if (albumGroups.isEmpty() || albumGroups.size() <= 0) {
            return albumList;
        }
        for (CloudAlbumDetails albumDetails : albumGroups) {
            if (albumDetails.getList().isEmpty()|| albumDetails.getList().size() <= 0) {
                continue;
            }
            for (Album album : albumDetails.getList()) {
                albumList.add(album);
            }
        }
        return albumList;
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadAlbums();
    }

    private void initRefresh() {
        setRefreshLayout(srl_cloud_album);
        srl_cloud_album.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        // Load-more asks for the next page, which showAlbumDetails appends; refresh starts again
        // from page 1, which replaces the list.
        srl_cloud_album.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                loadAlbums();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                loadAlbums();
            }
        });
    }

    private void loadAlbums(){
        // Mode 0 reads only local records and compares createTime in seconds with now minus
        // 259200, which is 3 × 86400. With the clock at 1000000 seconds the cutoff is 740000.
        // Results are grouped and then appended to albumGroups, and paging and refresh are turned
        // off because the whole set arrives at once.
        if (contentType == 0){
        	//数据库查询最近3天
        	List<CloudAlbumDetails> dbAlbumDetails = LitePal
					.where("createTime > ? and baby_id = ?",((new Date().getTime())/1000-259200L)+""
							,String.valueOf(Dapplication.getBabyId()))
	        		.order("createTime")
	        		.find(CloudAlbumDetails.class,true);
			albumGroups.addAll(groupByDate(dbAlbumDetails));
			albumAdapter.notifyDataSetChanged();
			//显示加载完成
            showContent();
            srl_cloud_album.setEnableLoadMore(false);
			srl_cloud_album.setEnableRefresh(false);
		}else {
            Map<String,Object> mapParams = new HashMap();
            // The baby id is sent AES-encrypted. year and month are added only when non-empty and
            // non-zero, and type and the page of 10 are always sent.
            mapParams.put("baby_id", AESConfig.getAESEncrypt(String.valueOf(babyId)));
            if (!TextUtils.isEmpty(year)){
                mapParams.put("year", year);
            }
            if (month != 0){
                mapParams.put("month", month);
            }
            mapParams.put("type", contentType);
            mapParams.put("per_page", 10);
            mapParams.put("page", pageNum);
            ((CloudAlbumDetailsPresenter)presenter).getCloudAlbumDetails(mapParams);
        }
    }

	private void onBackClick(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_album_details;
    }

    @Override
    public CloudAlbumDetailsPresenter createPresenter() {
        return new CloudAlbumDetailsPresenter(this);
    }


    @Override
    public void showErrorView(String msg) {
        // Errors from the presenter replace the list with the error page.
        showErrorPage(msg);
    }

    @Override
    public void showAlbumDetails(List<CloudAlbumDetails> albumData) {
        // Both indicators are finished, whichever gesture started the request.
        srl_cloud_album.finishLoadMore();
        srl_cloud_album.finishRefresh();
        // Page 1 means a fresh load or a refresh, so earlier groups are dropped before the new
        // ones are added, while later pages append.
        if (pageNum == 1 && !albumGroups.isEmpty()) {
            albumGroups.clear();
        }
        // Only a full page of 10 keeps load more enabled; a page of 7, or an empty one, turns it
        // off.
        srl_cloud_album.setEnableLoadMore(albumData.size() >= 10);
        albumGroups.addAll(albumData);
        albumAdapter.notifyDataSetChanged();
        // Shows the empty state only when the whole list is still empty.
        if (albumGroups.size() == 0) {
            showEmpty();
        }else {
            //显示加载完成
            showContent();
        }

    }

    @Override
    public void showMessage(String msg, String serviceReturnCode) {

    }


    /**
     * Returns 0 for equal strings and 1 for any other pair, so the sets built with it in
     * groupByDate keep no alphabetical order.
     */
    class StringEqualityComparator implements Comparator<String>{
        @Override
        public int compare(String o1,String o2){
            if(o1.equals(o2)) return 0;
            return 1;
        }
    }

    /**
     * Groups entries into one CloudAlbumDetails per distinct date, as the LongDescendingComparator judges
     * it, merging all album lists for that date.
     */
    private List<CloudAlbumDetails> groupByDate(List<CloudAlbumDetails> data){
				/* 创建一个时间戳比较器 */
    	//取消时间重复
        Set<Long> timeStamps = new TreeSet<Long>(new BabyChangeListActivity.LongDescendingComparator());
        //添加所有时间戳
        int len = data.size();
        for(int i = 0; i < len; i++){
            timeStamps.add(data.get(i).getDate());
        }
        List<CloudAlbumDetails> orderDataList = new ArrayList<CloudAlbumDetails>();
        if (albumGroups.isEmpty()){
        	albumGroups.clear();
        }
        //按照时间分组
        for(long t : timeStamps){
            CloudAlbumDetails adt = new CloudAlbumDetails();
            adt.setDate(t);
            for(int i = 0; i < len; i++){
                //相等，则合并
                if(t == data.get(i).getDate()){
                	adt.getList().addAll(data.get(i).getList());
                }
            }
            orderDataList.add(adt);
        }
        List<Set<String>> strMaps = new ArrayList<Set<String>>();
        //在每日再区分：图片 视频
        for (int i = 0; i< orderDataList.size(); i++){
        	CloudAlbumDetails dt = orderDataList.get(i);
        	Set<String> strMap = new TreeSet<String>(new StringEqualityComparator());
        	for (Album log : dt.getList()){
                if (!TextUtils.isEmpty(log.getVideos_src())){
                    strMap.add(log.getVideos_src());
                }else {
                    strMap.add(log.getImages_src());
                }
        	}
        	strMaps.add(strMap);
        }
        for (int j = 0; j < orderDataList.size(); j++) {
        	CloudAlbumDetails dti = orderDataList.get(j);
			List<Album> columnList = new ArrayList<Album>();
        	// Albums are rebuilt from those strings. An address ending in .mp4 or .MP4 copies the
        	// video address, thumbnail and duration from the matching album, and the last match
        	// wins. Any other address becomes an image entry that holds only that address.
        	for (String src : strMaps.get(j)){
        		Album cd = new Album();
        		if (src.endsWith(".mp4") || src.endsWith(".MP4")) {
	        		for (Album logs : dti.getList()){
	        			if (src.equals(logs.getVideos_src())){
	        				cd.setVideos_src(logs.getVideos_src());
	        				// Divided here and multiplied by 1000 again in the grid, so 15000
	        				// becomes 15 and is shown from 15000; integer division drops any
	        				// remainder below 1000.
	        				cd.setVideos_duration(logs.getVideos_duration()/1000L);
                            cd.setThumbnail(logs.getThumbnail());
	        			}
	        		}
        		}else {
        			cd.setImages_src(src);
        		}
        		columnList.add(cd);
        	}
        	// The group's list is replaced, so the returned groups carry only the rebuilt albums.
        	dti.setList(columnList);
		}
        return orderDataList;
    }

    // 帮助方法：根据组索引和项索引计算全局位置
    private int getGlobalPosition(int currentPosition, int index) {
        // Adds up the sizes of all groups before currentPosition and then adds the item index.
        // With groups of 3 and 5 items, position 1 and index 2 give 3 + 2 = 5, the sixth item in
        // the list from collectAlbums.
        int globalPos = 0;
        for (int i = 0; i < currentPosition; i++) {
            globalPos += albumGroups.get(i).getList().size();
        }
        return globalPos + index;
    }
}
