/*
 * Pages a ViewPager through a fixed list of views that are already built. Each page object is the
 * view itself: instantiateItem adds the view for that position to the pager and returns it,
 * destroyItem removes it, and isViewFromObject checks identity. The ViewGroup overloads call the
 * PagerAdapter base, which forwards to the View overloads, so adding and removing happen there.
 * Most other overrides only call super.
 */
package com.calvatra.framlib.commonwidget.face;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 描述：单个ViewPager里，展示多个view
 */

public class SidePageAdeapter extends PagerAdapter
{
    private List<View> views;

    public SidePageAdeapter(List<View> views)
    {
        // The list is kept, not copied. Each view is added to the pager directly, so it must not
        // already have another parent.
        this.views = views;
    }


    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    /**
     * Removes the view stored at this position; the ViewGroup overload reaches this through the
     * base class.
     */
    @Override
    public void destroyItem(View container, int position, Object object)
    {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public void finishUpdate(View container)
    {
        super.finishUpdate(container);
    }

    @Override
    public int getCount()
    {
        // A null list yields zero pages.
        if (views != null)
        {
            return views.size();
        }
        return 0;
    }

    @Override
    public int getItemPosition(Object object)
    {
        // The base returns POSITION_UNCHANGED, so notifyDataSetChanged keeps the existing pages in
        // place.
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return super.getPageTitle(position);
    }

    @Override
    public float getPageWidth(int position)
    {
        return super.getPageWidth(position);
    }

    /**
     * Adds the view at child index 0 and returns that same view, so isViewFromObject can match it.
     */
    @Override
    public Object instantiateItem(View container, int position)
    {
        ((ViewPager) container).addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader)
    {
        super.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState()
    {
        return super.saveState();
    }

    @Override
    public void setPrimaryItem(View container, int position, Object object)
    {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(View container)
    {
        super.startUpdate(container);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        super.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container)
    {
        super.finishUpdate(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object)
    {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(ViewGroup container)
    {
        super.startUpdate(container);
    }

    /**
     * The base implementation forwards to the View overload above, which does the actual adding.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        return super.instantiateItem(container, position);
    }
}
