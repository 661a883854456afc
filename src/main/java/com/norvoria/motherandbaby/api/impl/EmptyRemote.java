/*
 * Implements PlainContract and declares no members, so it adds no calls of its own.
 */
package com.norvoria.motherandbaby.api.impl;

import com.norvoria.motherandbaby.contract.PlainContract;

public class EmptyRemote implements PlainContract {
}
