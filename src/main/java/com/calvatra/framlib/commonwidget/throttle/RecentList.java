package com.calvatra.framlib.commonwidget.throttle;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that keeps only the newest maxSize items: adding past that drops the oldest.
 */
public class RecentList<T> {
    private final int maxSize;
    private final List<T> items = new ArrayList<>();

    public RecentList(int maxSize) {
        this.maxSize = maxSize;
    }

    public void add(T item) {
        items.add(item);
        if (items.size() > maxSize) {
            items.remove(0);
        }
    }

    public List<T> getItems() {
        return items;
    }
}
