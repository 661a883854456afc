/*
 * Pages through a fixed list of ready-made views in a ViewPager, and each view serves as its own
 * page key.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 视频页面的适配器
 */
public class VideoPagerAdapter extends PagerAdapter {
  private Context context;
  private List<View> views;

  public VideoPagerAdapter(Context context, List<View> views) {
    this.context = context;
    this.views = views;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    return views.size();
  }

  //相当于BaseAdapter的getView方法
  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // A view can have only one parent, so it must be detached before it is added again;
    // destroyItem removes it when the pager releases the page.
    container.addView(views.get(position));
    return views.get(position);
  }

  @Override
  public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    super.setPrimaryItem(container, position, object);
  }

  //判断视图是不是由object创建出来的
  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Comparing by identity works because instantiateItem returns the view itself as the key.
    return (view == object);
  }
}
