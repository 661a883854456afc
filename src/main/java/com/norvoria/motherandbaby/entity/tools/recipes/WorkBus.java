/*
 * Declares WorkBus as an empty class, with no fields, methods or declared constructor.
 */
package com.norvoria.motherandbaby.entity.tools.recipes;

public class WorkBus {
}
