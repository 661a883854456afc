/*
 * Declares an empty class with no fields, methods or state.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

public class XhXnGiftRecordListBus {
}
