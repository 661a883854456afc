/*
 * Has no fields or methods; an instance carries only its type.
 */
package com.norvoria.motherandbaby.entity.tools.expectant;

public class ExpectantBus {
}
