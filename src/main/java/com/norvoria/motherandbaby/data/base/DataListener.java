/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.norvoria.motherandbaby.data.base;

public interface DataListener {
}
