/*
 * Immutable pair of encouraging text and its author, both fixed in the constructor.
 */
package com.norvoria.motherandbaby.entity.tools.pelvictest;

/**
 * 盆底肌训练中途退出时的鼓励语：内容与作者
 */
public class PleRemark {
    private String content;
    private String author;

    public PleRemark(String content, String author) {
        this.content = content;
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public String getAuthor() {
        return author;
    }
}
