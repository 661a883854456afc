/*
 * Describes one image directory. Setting the path also derives the display name, while callers
 * fill the first image path and the public images list separately.
 */
package com.norvoria.motherandbaby.entity.inoculation;

import com.norvoria.motherandbaby.entity.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地图片目录：目录路径、名称（以"/"开头的末段）、首张图片和目录下的图片
 */
public class Folder {
    private String dir;
    private String name;
    private String firstImagePath;
    public List<ImageItem> images = new ArrayList<>();

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
        // The slash is kept: "/sdcard/DCIM" gives "/DCIM". A path with no slash makes lastIndexOf
        // return -1, and substring then throws.
        this.name = dir.substring(dir.lastIndexOf("/"));
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }
}
