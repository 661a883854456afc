/*
 * Two public fields, read and written directly, without accessors.
 */
package com.norvoria.motherandbaby.entity.tools.delivery;

public class DeliveryRemind {
    public long reminder_datetime;
    public int reminder_flag;
}
