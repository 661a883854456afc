package com.norvoria.motherandbaby.entity.messager;

/**
 * A message push for the message lists: type 1 system bulletins, 2 message notices, 3 consult
 * service messages, 4 punch-card messages.
 */
public class MsgPushBus {
    private int type;

    public MsgPushBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
