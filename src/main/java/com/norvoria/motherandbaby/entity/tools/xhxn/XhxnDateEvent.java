/*
 * Carries a single long time value in a public field that the constructor sets.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

public class XhxnDateEvent {
    public long time;

    public XhxnDateEvent(long time) {
        this.time = time;
    }
}
