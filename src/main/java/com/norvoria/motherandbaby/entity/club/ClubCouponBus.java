/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.norvoria.motherandbaby.entity.club;

public class ClubCouponBus {
}
