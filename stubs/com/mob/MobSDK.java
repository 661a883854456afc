/*
 * Stand-in for MobSDK (ShareSDK's host SDK): the privacy-policy grant is taken as submitted.
 */
package com.mob;

public class MobSDK {
    public static void submitPolicyGrantResult(boolean granted) {
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) callback.onComplete(null);
    }
}
