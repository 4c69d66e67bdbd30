/*
 * Builds the app's audio effect stack on one generated audio session and relays effect events to
 * listeners. The constructor creates a shared ProgressTracker. It then registers an equalizer
 * (only when a session id exists), a progress effect and an AudioEngine in analyzer, adding each
 * one's processor to activeEffects in that order. Effect callbacks are forwarded to the settable
 * listener, except playback speed, which goes to the effectsListener given at construction.
 * release detaches the listener and resets the progress effect when a source is attached.
 */
package app.audioeffects

import android.content.Context
import android.media.AudioManager
import app.callbacks.EngineCallback
import app.effects.EffectChain
import app.effects.EffectsCallback
import app.effects.ProgressTracker
import app.engine.AudioEngine
import app.engine.AudioEngineKey
import app.engine.EngineParams
import app.audio.engine.EngineType
import app.equalizer.EqualizerEffect
import app.equalizer.EqualizerEffectKey
import app.progress.ProgressEffect
import app.progress.ProgressEffectKey
import app.source.AudioSource
import java.util.ArrayList

class AudioEffectsEngine(context: Context?, effectsListener: EffectsCallback) {

    /**
     * Null when no session id was obtained or the equalizer could not be built.
     */
    var equalizer: EqualizerEffect? = null

    val pitchEffect: ProgressEffect
    val levelMeter: AudioEngine

    var audioSource: AudioSource? = null

    val effectsListener: EffectsCallback

    val progressTracker: ProgressTracker

    val analyzer: EffectChain = EffectChain()

    val sessionInfo: SessionInfo

    val activeEffects = ArrayList<Any>()

    var listener: EffectsListener? = null

    /**
     * Every method here is reached only through listener?., so once release clears listener these
     * events are dropped.
     */
    interface EffectsListener {
        fun onPitchChanged(pitchAlgorithm: EngineType)
        fun onEqualizerChanged(equalizerAlgorithm: EngineParams)
        fun onBassStrengthChanged(value: Double)
        fun onVirtualizerStrengthChanged(value: Double)
        fun onLoudnessChanged(value: Double)
        fun onProgressChanged(isPlaying: Boolean, progressMs: Long, totalDurationMs: Long)

    }

    init {
        this.effectsListener = effectsListener
        // Created before any effect because each effect constructor receives this same tracker.
        progressTracker = ProgressTracker(EngineCallback(this))

        // Stays null when the audio service cannot provide a session id.
        val sessionId: Int? = try {
            // A null context also ends up in the catch below, since the thrown exception from !!
            // is caught there.
            val audioManager = context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.generateAudioSessionId()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }

        val info = SessionInfo()
        info.sessionId = sessionId
        sessionInfo = info

        if (sessionId != null) {
            try {
                // equalizer is assigned last, so if construction or registration throws, it stays
                // null.
                val equalizerEffect = EqualizerEffect(context, sessionId, progressTracker)
                analyzer.register(equalizerEffect, EqualizerEffectKey.INSTANCE)
                activeEffects.add(equalizerEffect.processor)
                equalizer = equalizerEffect
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        // listener is read on each call, so one set after construction still receives progress
        // updates.
        val soundtouch = { isPlaying: Boolean, progressMs: Long, totalDurationMs: Long ->
            listener?.onProgressChanged(isPlaying, progressMs, totalDurationMs)
            Unit
        }

        val soundtouchEffect = ProgressEffect(soundtouch, progressTracker)
        analyzer.register(soundtouchEffect, ProgressEffectKey.INSTANCE)
        activeEffects.add(soundtouchEffect.processor)
        pitchEffect = soundtouchEffect

        val adapter = object : AudioEngine.Listener {
            override fun onBassStrengthChanged(bassStrength: Double) {
                listener?.onBassStrengthChanged(bassStrength)
            }

            override fun onVirtualizerStrengthChanged(virtualizerStrength: Double) {
                listener?.onVirtualizerStrengthChanged(virtualizerStrength)
            }

            override fun onEqualizerChanged(equalizerAlgorithm: EngineParams) {
                listener?.onEqualizerChanged(equalizerAlgorithm)
            }

            override fun onPlaybackSpeedChanged(playbackSpeed: Double) {
                // Goes to effectsListener, a constructor parameter, so speed changes arrive even
                // when listener is null.
                effectsListener.onPlaybackSpeedChanged(playbackSpeed)
            }

            override fun onLoudnessChanged(loudness: Double) {
                listener?.onLoudnessChanged(loudness)
            }

            override fun onPitchChanged(pitchAlgorithm: EngineType) {
                listener?.onPitchChanged(pitchAlgorithm)
            }
        }

        val meterEffect = AudioEngine(context, adapter, progressTracker)
        analyzer.register(meterEffect, AudioEngineKey.INSTANCE)
        activeEffects.add(meterEffect.processor)
        // Pushes the starting speed once as speed times speedFactor, for example 1.0 × 1.25 gives
        // 1.25.
        effectsListener.onPlaybackSpeedChanged(meterEffect.speed * meterEffect.speedFactor)
        levelMeter = meterEffect
    }

    fun release(){
        // Cleared first, so any progress or effect event relayed after this point is dropped.
        listener = null
        if (audioSource != null) {
            val effect = pitchEffect
            // Only the progress effect is reset, and only when a source is attached; equalizer and
            // levelMeter are left untouched.
            effect.playing = false
            effect.positionMs = 0L
            effect.durationMs = 0L
            effect.updatedAtMs = 0L
            effect.notifyProgress()
            effect.processor.reset()
            audioSource = null
        }


    }



    class EngineSettings(
        val minValue: Double,
        val maxValue: Double,
        val defaultValue: Double,
        val engineType: EngineType,
        val engineParams: EngineParams
    )
}
