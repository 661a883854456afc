/*
 * Declares no members, so an instance conveys nothing but its type.
 */
package com.norvoria.motherandbaby.entity.tools.eat;

public class EatListBus {
}
