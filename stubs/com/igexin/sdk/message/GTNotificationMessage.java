/*
 * Stand-in for the Getui push SDK's notification message (the stand-in shows none of its own).
 */
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
