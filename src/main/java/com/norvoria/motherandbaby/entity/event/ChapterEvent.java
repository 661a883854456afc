/*
 * Carries one list position in a public, mutable int field.
 */
package com.norvoria.motherandbaby.entity.event;

public class ChapterEvent {

    public int position;

    public ChapterEvent( int position) {
        this.position = position;
    }
}
