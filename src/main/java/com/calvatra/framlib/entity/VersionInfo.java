/*
 * Carries one app-version record as plain mutable fields with getters and setters, and has no
 * logic of its own. It implements Serializable, so a filled instance can be put into an Intent or
 * Bundle extra and passed between components. Every field is a primitive or a String, so the whole
 * object serializes without extra work.
 */
package com.calvatra.framlib.entity;

import java.io.Serializable;

public class VersionInfo implements Serializable {
    private long created_time;

    private String content;//内容
    private String downloadUrl;//下载链接
    private int id;//ID
    private String platform;//平台
    /**
     * Stored as a raw int. This class gives its values no meaning, so callers decide which numbers
     * count as a forced update.
     */
    private int update_flag;//强制更新标识
    private String version;//版本号
    /**
     * Kept as a String, separate from version, so any numeric comparison must parse it first.
     */
    private String version_code;// 版本号

    private String version_name;//版本名
    /**
     * An int, so a size above Integer.MAX_VALUE cannot be held here.
     */
    private int    file_size;//文件大小


    public String getContent() {
        return content;
    }

    public long getCreated_time() {
        return created_time;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getFile_size() {
        return file_size;
    }

    public int getId() {
        return id;
    }

    public String getPlatform() {
        return platform;
    }

    public int getUpdate_flag() {
        return update_flag;
    }

    public String getVersion() {
        return version;
    }

    public String getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUpdate_flag(int update_flag) {
        this.update_flag = update_flag;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
