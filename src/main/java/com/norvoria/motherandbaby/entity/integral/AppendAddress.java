/*
 * An empty class whose instances carry no data beyond their type.
 */
package com.norvoria.motherandbaby.entity.integral;

public class AppendAddress {
}
