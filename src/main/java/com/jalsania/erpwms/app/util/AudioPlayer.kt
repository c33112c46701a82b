/*
 * Plays one sound resource at a time through a single shared MediaPlayer, which is released and
 * set to null when playback completes, fails or is stopped.
 */
package com.jalsania.erpwms.app.util

import android.content.Context
import android.media.MediaPlayer
import android.util.Log

/**
 * 报警音
 *
 */
object AudioPlayer {
    private var mediaPlayer: MediaPlayer? = null

    fun playErrorSound(context: Context, soundResourceId: Int) {
        // A new request while a sound is still playing is dropped, not queued and not restarted.
        if (mediaPlayer?.isPlaying == true) return

        releaseMediaPlayer()

        // The application context is used so the player does not hold on to an Activity.
        mediaPlayer = MediaPlayer.create(context.applicationContext, soundResourceId).apply {
            setOnCompletionListener { releaseMediaPlayer() }
            setOnErrorListener { mp, what, extra ->
                Log.e("AudioPlayer", "Playback Error: what $what, extra $extra")
                releaseMediaPlayer()
                // Returning true marks the error as handled, so Android does not also call the
                // completion listener.
                true
            }
            start()
        }
    }

    private fun releaseMediaPlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun stop(){
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
        }
        releaseMediaPlayer()
    }
}
