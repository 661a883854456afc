/*
 * Carries one public, mutable int position given at construction.
 */
package com.norvoria.motherandbaby.entity.tools.lessons;

public class LessonsMainBus {
    public int position;

    public LessonsMainBus(int position) {
        this.position = position;
    }
}
