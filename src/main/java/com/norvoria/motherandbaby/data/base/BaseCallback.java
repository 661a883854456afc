/*
 * Declares an abstract generic base with no members, so it adds only the type parameter T to
 * whatever extends it.
 */
package com.norvoria.motherandbaby.data.base;

public abstract class BaseCallback<T> {
}
