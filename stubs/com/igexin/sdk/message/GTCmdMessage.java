/*
 * Stand-in for the Getui push SDK's command result (the stand-in sends none).
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
    private int action;

    public int getAction() {
        return action;
    }
}
