/*
 * Defines an empty class that holds no fields and declares no methods.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

public class XhXnProductDetailsBus {
}
