/*
 * Takes one value and returns nothing; the sleep timer uses it to report remaining milliseconds.
 */
package com.norvoria.motherandbaby.music.service;

public interface Callback<T> {
    void accept(T t);
}
