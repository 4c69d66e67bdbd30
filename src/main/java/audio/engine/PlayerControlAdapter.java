/*
 * Turns each control call into a restart of the AudioPlayer followed by a change to its pipeline.
 * The restart comes first because getPosition scales played time by the pipeline's current tempo
 * and rate, so the position must be read while the old settings still apply. resetTo then zeroes
 * the counters that getPosition reads. When a loop range is on, setRange restarts at the position
 * clamped into the range; otherwise resetTo restarts at the position unchanged.
 */
package audio.engine;

import app.audio.engine.AudioTempoProcessor;
import app.audio.engine.EffectSettings;
import app.audio.engine.EngineType;
import app.cache.LoopState;
import session.AudioSession;

/**
 * Applies control changes to an {@link AudioPlayer}. Every change first
 * restarts playback at the current position, keeping any loop range.
 */
public final class PlayerControlAdapter implements AudioSession.Controls {
    public final AudioPlayer player;

    public PlayerControlAdapter(final AudioPlayer player) {
        this.player = player;
    }

    @Override
    public final void setTempo(final double speed) {
        final AudioPlayer player = this.player;
        // For example, a base of 10 s with 2 s heard at tempo 1.5 and rate 1 gives 13 s. Changing
        // the tempo before this read would put the restart in the wrong place.
        final long position = player.getPosition();
        final LoopState loop = player.seekState;
        final boolean looping = loop.enabled;
        if (looping) {
            // With a range of 2 s to 5 s and a position of 6 s, playback restarts at 5 s.
            player.setRange(looping, loop.start, loop.end, position);
        } else {
            player.resetTo(position);
        }
        final AudioTempoProcessor pipeline = player.pipeline;
        pipeline.tempo = speed;
        pipeline.engine.setTempo(speed);
    }

    @Override
    public final void setPitch(final double pitch) {
        final AudioPlayer player = this.player;
        final long position = player.getPosition();
        final LoopState loop = player.seekState;
        final boolean looping = loop.enabled;
        if (looping) {
            player.setRange(looping, loop.start, loop.end, position);
        } else {
            player.resetTo(position);
        }
        final AudioTempoProcessor pipeline = player.pipeline;
        pipeline.pitch = pitch;
        pipeline.engine.setPitch(pitch);
    }

    @Override
    public final void setEffectSettings(final EffectSettings params) {
        final AudioPlayer player = this.player;
        final long position = player.getPosition();
        final LoopState loop = player.seekState;
        final boolean looping = loop.enabled;
        if (looping) {
            player.setRange(looping, loop.start, loop.end, position);
        } else {
            player.resetTo(position);
        }
        final AudioTempoProcessor pipeline = player.pipeline;
        // Kept in engineParams so that a later setProcessorFactory builds the new processor with
        // these settings.
        pipeline.engineParams = params;
        pipeline.engine.setEffectSettings(params);
    }

    @Override
    public final void setLoop(final boolean loop, final long start, final long end) {
        // Unlike the other controls, this ignores the current position. An enabled range restarts
        // at its start, and a disabled one leaves playback where it is.
        player.setRange(loop, start, end, start);
    }

    @Override
    public final void setRate(final double rate) {
        final AudioPlayer player = this.player;
        final long position = player.getPosition();
        final LoopState loop = player.seekState;
        final boolean looping = loop.enabled;
        if (looping) {
            player.setRange(looping, loop.start, loop.end, position);
        } else {
            player.resetTo(position);
        }
        final AudioTempoProcessor pipeline = player.pipeline;
        pipeline.rate = rate;
        pipeline.engine.setRate(rate);
    }

    @Override
    public final void setProcessorFactory(final EngineType type) {
        final AudioPlayer player = this.player;
        final long position = player.getPosition();
        final LoopState loop = player.seekState;
        final boolean looping = loop.enabled;
        if (looping) {
            player.setRange(looping, loop.start, loop.end, position);
        } else {
            player.resetTo(position);
        }
        final AudioTempoProcessor pipeline = player.pipeline;
        final EffectSettings settings = pipeline.engineParams;
        // If the type is the same, only the restart above happens and the existing processor is
        // kept.
        if (pipeline.engineType != type) {
            pipeline.engineType = type;
            // The values are read before release so the replacement gets the same tempo, pitch and
            // rate. A failing release is printed and ignored.
            final double tempo = pipeline.tempo;
            final double pitch = pipeline.pitch;
            final double rate = pipeline.rate;
            try {
                pipeline.engine.release();
            } catch (final Throwable e) {
                e.printStackTrace();
            }
            // Replace the processor and carry the current values over
            pipeline.engine = type.createProcessor(pipeline.pcmFormat, settings);
            pipeline.engine.setTempo(tempo);
            pipeline.engine.setPitch(pitch);
            pipeline.engine.setRate(rate);
        }
    }
}
