/*
 * Stand-in for the Getui push SDK's transmitted (pass-through) message: who sent it and its payload.
 */
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final String pkgName;
    private final String clientId;
    private final String taskId;
    private final String messageId;
    private final byte[] payload;

    public GTTransmitMessage(String pkgName, String clientId, String taskId, String messageId, byte[] payload) {
        this.pkgName = pkgName;
        this.clientId = clientId;
        this.taskId = taskId;
        this.messageId = messageId;
        this.payload = payload;
    }

    /**
     * Gives the package name in this stub; in the Getui SDK the app id is a separate value.
     */
    public String getAppid() {
        return pkgName;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getClientId() {
        return clientId;
    }
}
