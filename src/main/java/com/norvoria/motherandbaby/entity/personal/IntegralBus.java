/*
 * An empty class: it declares no fields, constructors or methods.
 */
package com.norvoria.motherandbaby.entity.personal;

public class IntegralBus {
}
