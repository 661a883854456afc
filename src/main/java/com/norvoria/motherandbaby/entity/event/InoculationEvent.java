/*
 * Empty type with no fields; only its class identifies it.
 */
package com.norvoria.motherandbaby.entity.event;

public class InoculationEvent {
}
