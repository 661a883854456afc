/*
 * Hosts three tabs over a ViewPager. The first tab is either a category track list or a build
 * list, chosen by the MUSIC_TYPE extra, followed by favourites and download history. initViews
 * reads the intent extras first, because initViewPager uses musicType and categoryId to pick and
 * configure the first fragment. No presenter is created.
 */
package com.norvoria.motherandbaby.module.tools.education.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.education.fragment.MusicBuildFragment;
import com.norvoria.motherandbaby.module.tools.education.fragment.MusicListFragment;
import com.norvoria.motherandbaby.module.tools.education.fragment.MusicLoadFragment;
import com.norvoria.motherandbaby.module.tools.education.fragment.MusicLoveFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐详情界面 用于显示胎教音乐和主题音乐详情列表
 */
public class MusicListActivity extends BaseActivity {
    @BindView(R.id.ntb_musiclist)
    NormalTitleBar ntb_musiclist;
    @BindView(R.id.cttl_music_list_detail)
    SlidingTabLayout cttl_music_list_detail;
    @BindView(R.id.music_list_viewpager)
    ViewPager music_list_viewpager;
    private MusicListFragment listFragment;
    private MusicLoveFragment loveFragment;

    private MusicLoadFragment loadFragment;
    private MusicBuildFragment buildFragment;
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    /**
     * 0 selects the category list tab; any other value selects the build tab with its own title.
     */
    private int musicType = 0;//音乐列表类型

    private String title="";
    /**
     * From INP_MUSIC_CATEGORY_ID; only used when musicType is 0.
     */
    private long categoryId=0L;

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private void initViewPager() {
        loveFragment = MusicLoveFragment.newInstance(1);
        loadFragment=MusicLoadFragment.newInstance();
        // Exactly one of listFragment or buildFragment is created, so fragments always holds three
        // pages.
        if(musicType==0){
            listFragment = MusicListFragment.newInstance(categoryId);
            fragments.add(listFragment);
        }else {
            buildFragment = MusicBuildFragment.newInstance(0);
            fragments.add(buildFragment);
        }
        fragments.add(loveFragment);
        fragments.add(loadFragment);
        music_list_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Titles are matched to fragments by index; the loop stops at fragments.size(), which is
        // always 3 here.
        String[] titles = {musicType==0 ? "主题音乐" : "胎教音乐", "我的收藏", "下载记录"};
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < fragments.size(); i++) {
            stringList.add(titles[i]);
        }
        music_list_viewpager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, stringList));
        // A limit of 3 with three pages keeps every tab's fragment alive while switching.
        music_list_viewpager.setOffscreenPageLimit(3);
        // Each tab takes a third of the screen; a 1080px-wide screen gives 360px tabs.
        cttl_music_list_detail.setTabWidthPx(DisplayUtils.getScreenWidth(this) / 3);
        cttl_music_list_detail.setViewPager(music_list_viewpager);
        cttl_music_list_detail.setCurrentTab(0);
    }

    @Override
    public void initViews() {
        musicType = getIntent().getIntExtra("MUSIC_TYPE", 0);
        // Unlike the other extras this has no default; getStringExtra yields null when the key is
        // absent.
        title = getIntent().getStringExtra("MUSIC_TITLE");
        categoryId=getIntent().getLongExtra("INP_MUSIC_CATEGORY_ID",0L);
        ntb_musiclist.setOnBackListener(view -> onBackClicked(view));
        ntb_musiclist.setTitleText(title);
        initViewPager();
    }

    private void onBackClicked(View view) {
        finish();
    }
}
