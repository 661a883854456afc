/*
 * Groups two result lists, courses and teachers. Each starts empty, so the getters return a list
 * even when no setter was called. The setters replace the list reference, and passing null makes
 * the getter return null.
 */
package com.norvoria.motherandbaby.entity.tools.lessons;

import java.util.ArrayList;
import java.util.List;

/**
 * des:标签搜索到的课程和讲师
 */
public class SearchLabel {
    private List<LessonsBean> course = new ArrayList<>();
    private List<LessonTeacher> teacher = new ArrayList<>();

    public List<LessonsBean> getCourse() {
        return course;
    }

    public List<LessonTeacher> getTeacher() {
        return teacher;
    }

    public void setCourse(List<LessonsBean> course) {
        this.course = course;
    }

    public void setTeacher(List<LessonTeacher> teacher) {
        this.teacher = teacher;
    }
}
