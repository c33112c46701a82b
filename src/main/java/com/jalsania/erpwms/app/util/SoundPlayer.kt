/*
 * Keeps one SoundPool and one loaded scan-error clip in shared object state. init builds the pool
 * and starts loading, and the load-complete listener plays the clip, so calling init itself sounds
 * it once. release clears the pool, after which playSound does nothing until init runs again.
 */
package com.jalsania.erpwms.app.util

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.jalsania.erpwms.R

object SoundPlayer {
    private var soundPool: SoundPool? = null
    private var soundId = 0

    fun init(context: Context) {
        createSoundPool(context)
        loadSound(context)
    }

    private fun createSoundPool(context: Context) {
        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        soundPool = SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(attributes)
            .build()
    }

    private fun loadSound(context: Context) {
        // The listener is set before load so the completion callback is not missed, and each
        // completed load plays the sound.
        soundPool?.setOnLoadCompleteListener { _, _, _ -> playSound() }
        // Falls back to 0 when no pool exists.
        soundId = soundPool?.load(context, R.raw.scan_error, 1) ?: 0
    }

    private fun playSound() {
        // Plays at full volume on both channels, with no loop and normal speed.
        soundPool?.play(soundId, 1f, 1f, 1, 0, 1f)
    }

    fun release()  {
        soundPool?.release()
        soundPool = null
    }
}
