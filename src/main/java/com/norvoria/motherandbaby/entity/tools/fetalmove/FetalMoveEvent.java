/*
 * Immutable holder for one success flag, set only in the constructor and read through isSuccess.
 */
package com.norvoria.motherandbaby.entity.tools.fetalmove;

public class FetalMoveEvent {
    private boolean isSuccess;

    public FetalMoveEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

}
