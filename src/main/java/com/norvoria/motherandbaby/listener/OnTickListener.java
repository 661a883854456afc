/*
 * Callback that receives the milliseconds left each time a countdown ticks.
 */
package com.norvoria.motherandbaby.listener;

public interface OnTickListener {
    void onTick(long millisUntilFinished);
}
