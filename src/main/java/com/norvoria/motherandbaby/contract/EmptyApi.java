/*
 * Declares no calls, so any class can implement it without adding methods.
 */
package com.norvoria.motherandbaby.contract;

public interface EmptyApi {

}
