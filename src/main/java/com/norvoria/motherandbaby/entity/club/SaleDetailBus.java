/*
 * Holds no fields or methods; an instance carries only its type.
 */
package com.norvoria.motherandbaby.entity.club;

public class SaleDetailBus {
}
