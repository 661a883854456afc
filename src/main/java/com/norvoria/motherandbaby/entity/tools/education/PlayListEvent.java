/*
 * Wraps one public, mutable int position; nothing checks it against a list's bounds.
 */
package com.norvoria.motherandbaby.entity.tools.education;

public class PlayListEvent {

    public int position;

    public PlayListEvent(int position) {
        this.position = position;
    }
}
