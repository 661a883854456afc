/*
 * Two public int fields, type and score, and no methods.
 */
package com.norvoria.motherandbaby.entity.personal;

public class SignBean {

    public int type;
    public int score;

}
