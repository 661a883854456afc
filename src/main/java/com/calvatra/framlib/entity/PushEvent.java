/*
 * Holds the data for one push event: a title, body text, an optional Bundle of extras and a target
 * Class. The constructor sets all four, and setters can replace each one later. No checks are
 * made, so any field may be null.
 */
package com.calvatra.framlib.entity;

import android.os.Bundle;

public class PushEvent {

    private String title;//标题
    private String content;//内容
    private Bundle  mBundle;
    /**
     * Raw Class type, so callers must cast or check whatever the getter returns.
     */
    private Class   sendClass;

    public PushEvent(String title, String content,Bundle bundle, Class sendClass) {
        this.title = title;
        this.content = content;
        this.sendClass = sendClass;
        mBundle = bundle;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public String getContent() {
        return content;
    }

    public Class getSendClass() {
        return sendClass;
    }

    public String getTitle() {
        return title;
    }

    public void setBundle(Bundle bundle) {
        mBundle = bundle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSendClass(Class sendClass) {
        this.sendClass = sendClass;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
