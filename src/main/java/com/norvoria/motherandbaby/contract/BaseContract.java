/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.norvoria.motherandbaby.contract;

public interface BaseContract {
}
