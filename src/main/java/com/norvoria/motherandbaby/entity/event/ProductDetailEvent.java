/*
 * Holds one private long count and no other members.
 */
package com.norvoria.motherandbaby.entity.event;

public class ProductDetailEvent {
  private long cartNum;
}
