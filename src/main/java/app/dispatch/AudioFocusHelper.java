/*
 * Static audio-focus helpers that use AUDIOFOCUS_GAIN_TRANSIENT both when building focus requests
 * and when setting a VideoView's own focus behaviour.
 */
package app.dispatch;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.widget.VideoView;

public abstract class AudioFocusHelper {
    public static AudioFocusRequest.Builder newFocusRequestBuilder() {
        // This builder needs API 26 or later.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public static void noOp() {
    }

    /**
     * Requesting focus with an AudioFocusRequest object likewise needs API 26 or later.
     */
    public static void requestFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.requestAudioFocus(audioFocusRequest);
    }

    /**
     * Unlike requestFocus, this passes a focus-gain constant rather than a request object.
     */
    public static void setVideoFocus(VideoView videoView) {
        videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }
}
