/*
 * Carries a SourceType, whose only value is AUDIO_FEED; a new instance holds null until
 * setSourceType is called.
 */
package com.norvoria.motherandbaby.entity.bean;

/**
 * 进入录音的来源
 */
public class EnterRecordAudioEntity {

    public enum SourceType {
        AUDIO_FEED
    }

    private SourceType sourceType;

    public SourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(SourceType sourceType) {
        this.sourceType = sourceType;
    }
}
