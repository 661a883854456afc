/*
 * An empty class with no fields or methods, so its instances carry only their type.
 */
package com.norvoria.motherandbaby.entity.inoculation;

public class RecoderEntityEvent {
}
