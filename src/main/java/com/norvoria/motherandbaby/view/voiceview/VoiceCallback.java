/*
 * Empty callback interface with no methods; VoiceView holds an anonymous instance.
 */
package com.norvoria.motherandbaby.view.voiceview;

public interface VoiceCallback {
}
