package com.galvedex.fooddriver.helpers

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes

/**
 * Plays one raw sound, looped when asked (the pickup alerts loop until their screen closes).
 * stop() and release() both free the player; after either, play() does nothing.
 */
class SoundPlayer(context: Context, @RawRes soundRes: Int, loop: Boolean) {

    // MediaPlayer.create returns null when the sound cannot be opened; then nothing plays.
    private var mediaPlayer: MediaPlayer? = MediaPlayer.create(context, soundRes)?.apply { isLooping = loop }

    fun play() {
        mediaPlayer?.start()
    }

    fun stop() {
        mediaPlayer?.stop()
        release()
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
