// Stand-in for the zhpan ViewPagerIndicator library (com.zhpan.indicator), which no registry serves:
// the indicator that a banner feeds with its page count and the selected page.
package com.zhpan.indicator.base;

import androidx.viewpager.widget.ViewPager;

public interface IIndicator extends ViewPager.OnPageChangeListener {

    void setPageSize(int pageSize);

    void notifyDataChanged();
}
