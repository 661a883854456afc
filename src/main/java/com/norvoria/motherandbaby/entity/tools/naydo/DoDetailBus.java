package com.norvoria.motherandbaby.entity.tools.naydo;

/**
 * Empty class with no fields or methods.
 */
public class DoDetailBus {
}
