/*
 * Stand-in for AMap's place search (AMap is a map service: not rebuilt, a plain stand-in that lets
 * the app's code run). It knows no places: a search by keyword answers with one place that echoes
 * the keyword, at the centre of the bound (else at the set position, see
 * com.amap.api.location.LocationSetting, else at 0,0), on the first page only; a search without a
 * keyword answers with no places. Answers come on the main thread, as the service's do.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationSetting;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private String extensions;
        private int pageSize = 20;
        private int pageNum;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCity() {
            return city;
        }

        public void setExtensions(String extensions) {
            this.extensions = extensions;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this(center, radius, true);
        }

        public SearchBound(LatLonPoint center, int radius, boolean isDistanceSort) {
            this.center = center;
            this.radius = radius;
        }

        public LatLonPoint getCenter() {
            return center;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final ArrayList<PoiItem> pois = new ArrayList<>();
        // Category, page size, extensions and the bound's radius are ignored here, whereas the
        // real service filters and pages its answer by them.
        if (!TextUtils.isEmpty(query.getQueryString()) && query.getPageNum() <= 1) {
            AMapLocation location = LocationSetting.read();
            LatLonPoint point;
            if (bound != null && bound.getCenter() != null) {
                point = bound.getCenter();
            } else if (location != null) {
                point = new LatLonPoint(location.getLatitude(), location.getLongitude());
            } else {
                point = new LatLonPoint(0, 0);
            }
            PoiItem item = new PoiItem("", point, query.getQueryString(), query.getCity());
            // Province, city, area code and area name come from the set position even when the
            // point is the bound's centre; real places carry the area where they lie.
            if (location != null) {
                item.setProvinceName(location.getProvince());
                item.setCityName(location.getCity());
                item.setAdCode(location.getAdCode());
                item.setAdName(location.getDistrict());
            }
            pois.add(item);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(query, pois), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
