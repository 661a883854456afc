/*
 * Holds one long baby id, set by the constructor and replaceable later; nothing else is stored.
 */
package com.norvoria.motherandbaby.entity.inoculation;

public class BabyDetailEvent {

    private long babyId;
    public BabyDetailEvent(long babyId){
        this.babyId=babyId;
    }

    public long getBabyId() {
        return babyId;
    }

    public void setBabyId(long babyId) {
        this.babyId = babyId;
    }
}
