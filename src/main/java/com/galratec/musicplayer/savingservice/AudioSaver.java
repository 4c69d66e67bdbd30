/*
 * Saves a request's audio to a content Uri in three stages that together report progress from 0 to
 * 1. transcodeToFile first has a PcmWriter write the source out chunk by chunk (0 to 0.2). It then
 * reads that back through a reverse stream, a tempo/pitch/rate processor and a format sink,
 * optionally wrapped in Normalizer, into a private temporary file (0.2 to 0.9, in encodeLoop).
 * Finally it copies that file to the Uri (0.9 to 1.0). Every loop checks isRunning, so the
 * condition or the cancelled flag can stop a save between steps, and resources are released in
 * finally blocks.
 */
package com.galratec.musicplayer.savingservice;

import requests.SaveRequestHolder;

import util.DensityUtils;

import kotlin.Unit;

import files.FileUtils;

import output.AudioSinkFactory;

import ads.ConditionalAction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import android.content.Context;
import android.net.Uri;

import app.cache.AudioProcessor;
import app.cache.PcmWriter;
import app.cache.ReversePlaybackStream;

import app.audio.engine.AudioTempoProcessor;

import kotlin.jvm.functions.Function1;

import app.service.AudioPipeline;
import app.service.SyncDbExecutor;

import kotlin.io.CloseableKt;

import decoding.DecodedSource;
import decoding.DecodeException;

import sinks.AudioSink;

import media.decode.AudioFormat;
import media.decode.PcmBuffer;
import media.decode.SampleSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public final class AudioSaver {

    public final Context context;
    public final SaveRequestHolder request;
    /**
     * Called with this saver on every isRunning check; returning false stops the save just as
     * cancelled does.
     */
    public final Function1<AudioSaver, Boolean> condition;
    public final SavedFilesManager.Listener listener;
    public final SyncDbExecutor storage;
    /**
     * Once true, isRunning turns false and each loop below stops at its next check.
     */
    public boolean cancelled;

    /**
     * Last value passed to the listener, starting at 0.0; setProgress measures each change against
     * it, not against the last value it was given.
     */
    public double progress;

    public AudioSaver(Context context, SaveRequestHolder request, ConditionalAction condition,
                      SavedFilesManager.Listener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.request = request;
        this.condition = condition;
        this.listener = listener;
        this.storage = new SyncDbExecutor(context);
    }

    public final boolean isRunning() {
        return condition.invoke(this).booleanValue() && !this.cancelled;
    }

    /**
     * Returns false when stopped before the copy ends; decode and I/O errors propagate. In every
     * case the finally below removes the temporary file.
     */
    public final boolean saveToUri(Uri uri, SaveRequestHolder.SaveParams parsed) throws DecodeException, IOException {
        File intermediate;
        File dir = new File(this.context.getFilesDir(), "savingservice");
        dir.mkdirs();
        FileUtils.ensureDir(dir);
        intermediate = new File(dir, "saver.data.tmp");
        // Removes a file left behind by an earlier save before this one writes to the same name.
        if (intermediate.exists()) {
            intermediate.delete();
        }
        try {
            return transcodeToFile(intermediate, uri, parsed);
        } finally {
            if (intermediate.exists()) {
                intermediate.delete();
            }
        }
    }

    /**
     * Runs until the output reports done or the save is stopped, then returns isRunning, so a stop
     * arriving in the same step as completion still counts as stopped.
     */
    public final boolean encodeLoop(SampleSource source, AudioProcessor processor, AudioSink sink) throws IOException {
        source.start();
        sink.start();
        AudioPipeline pipeline = new AudioPipeline(source.getFormat(), processor, sink);
        while (this.isRunning()) {
            source.decodeStep();
            PcmBuffer buffer = source.takeOutputBuffer();
            if (buffer == null) {
                pipeline.output.write(null, 0, 0);
            } else {
                pipeline.decoder.read(buffer.data, buffer.position, buffer.remaining());
            }

            // The paused flag makes the end-of-stream sequence (flush, drain, finish) run once
            // even though isEnded stays true on later passes; the loop keeps going after it until
            // the output reports done.
            if (source.isEnded() && !pipeline.paused) {
                pipeline.paused = true;
                pipeline.processor.flush();
                pipeline.decoder.drain();
                pipeline.output.finish();
            }

            // decoding and encoding cover the progress range from 0.2 to 0.9
            double decodeShare = 0.7 * source.getProgress();
            // Clamping keeps the bar within 0.2..0.9 whatever the source reports: source progress
            // 0.5 gives 0.2 + 0.35 = 0.55, and 1.3 gives 0.9.
            if (decodeShare < 0.0) {
                decodeShare = 0.0;
            } else if (decodeShare > 0.7) {
                decodeShare = 0.7;
            }
            this.setProgress(0.2 + decodeShare);
            if (pipeline.output.isDone()) break;
        }
        return this.isRunning();
    }

    /**
     * Returns true only if encoding finished and the whole intermediate file reached the Uri while
     * still running. The three ObjectRef holders let the finally lambdas release exactly what was
     * created: a ref left empty because preparation was stopped is skipped by its null check.
     */
    public final boolean transcodeToFile(File intermediate, Uri uri, SaveRequestHolder.SaveParams params) throws DecodeException, IOException {
        PcmWriter session = new PcmWriter(this.context, params.cacheDir, "savingservice.pcm.tmp", false);
        ObjectRef decoderRef = new ObjectRef();
        ObjectRef processorRef = new ObjectRef();
        ObjectRef sinkRef = new ObjectRef();
        boolean encoded = false;
        try {
            // preparing the source covers the progress range up to 0.2
            while (this.isRunning()) {
                SampleSource decoder = session.decoder;
                // A session without a decoder counts as fully prepared and shows 0.2; otherwise
                // progress 0.4 gives 0.08.
                double d = 0.2 * (decoder != null ? decoder.getProgress() : 1.0);
                if (d < 0.0) {
                    d = 0.0;
                } else if (d > 0.2) {
                    d = 0.2;
                }
                this.setProgress(d);
                // Preparation ends when writeNextChunk reports done. A stop request ends it earlier, and
                // the encoding step below is then skipped.
                if (session.writeNextChunk()) break;
            }
            if (this.isRunning()) {
                // Built only after preparation has ended, from a reverse stream over what the
                // session wrote; a null stream fails the not-null check.
                DecodedSource decodedSource = new DecodedSource(() -> {
                    ReversePlaybackStream source = session.createReverseStream();
                    Intrinsics.checkNotNull(source);
                    return source;
                });
                decoderRef.element = decodedSource;
                AudioFormat audioFormat = ((DecodedSource) decoderRef.element).format;
                SaveRequestHolder.EncodingParams enc = params.encoding;
                AudioTempoProcessor audioTempoProcessor = new AudioTempoProcessor(audioFormat, enc.engineType, enc.engine);
                double tempo = audioTempoProcessor.tempo = enc.tempo;
                audioTempoProcessor.engine.setTempo(tempo);
                double pitch = audioTempoProcessor.pitch = enc.pitch;
                audioTempoProcessor.engine.setPitch(pitch);
                double rate = audioTempoProcessor.rate = enc.rate;
                audioTempoProcessor.engine.setRate(rate);
                processorRef.element = audioTempoProcessor;
                AudioSink sink = AudioSinkFactory.create(params.format, intermediate, ((DecodedSource) decoderRef.element).format);
                // With normalize set, the format sink is wrapped by Normalizer, whose scratch file
                // sits in the same directory as the intermediate file.
                if (params.normalize) {
                    sink = new Normalizer(sink, new File(intermediate.getParentFile(), "saver.normalize.tmp"));
                }
                sinkRef.element = sink;
                SampleSource decoded = (SampleSource) decoderRef.element;
                AudioProcessor audioProcessor = (AudioProcessor) processorRef.element;
                AudioSink audioSink = (AudioSink) sinkRef.element;
                encoded = this.encodeLoop(decoded, audioProcessor, audioSink);
            }
        } finally {
            // Releases in decoder, processor, sink, session order; the session has no null check
            // because it exists before the try.
            DensityUtils.releaseAll(() -> {
                SampleSource sampleSource = (SampleSource) decoderRef.element;
                if (sampleSource != null) {
                    sampleSource.release();
                }
                return Unit.INSTANCE;
            }, () -> {
                AudioProcessor audioProcessor = (AudioProcessor) processorRef.element;
                if (audioProcessor != null) {
                    audioProcessor.release();
                }
                return Unit.INSTANCE;
            }, () -> {
                AudioSink audioSink = (AudioSink) sinkRef.element;
                if (audioSink != null) {
                    audioSink.release();
                }
                return Unit.INSTANCE;
            }, () -> {
                session.release();
                return Unit.INSTANCE;
            });
        }
        // A stopped or unfinished encode returns here without opening the Uri.
        if (!encoded) {
            return false;
        }
        // Set directly, not through setProgress, so 0.9 is reported even when the last encode
        // update was already within 0.01 of it.
        this.progress = 0.9;
        this.listener.onProgress(this.request, 0.9);
        // An empty file ends the loop on the first read with -1, so the ratio below is only
        // computed once bytes have been copied.
        long total = intermediate.length();
        OutputStream output = this.context.getContentResolver().openOutputStream(uri);
        Intrinsics.checkNotNull(output);
        boolean complete = false;
        try {
            FileInputStream input = new FileInputStream(intermediate);
            try {
                byte[] buffer = new byte[8192];
                long copied = 0L;
                // copying to the destination covers the progress range from 0.9 to 1.0
                while (this.isRunning()) {
                    int n = input.read(buffer);
                    // complete turns true only at end of file; a stop mid-copy leaves it false,
                    // yet the partial output is still flushed and closed.
                    if (n < 0) {
                        complete = true;
                        break;
                    }
                    if (n > 0) {
                        output.write(buffer, 0, n);
                        copied += (long) n;
                        // With total 1,000,000 and 500,000 copied the bar shows 0.95; max and min
                        // keep it within 0.9..1.0.
                        this.setProgress(Math.max(0.9, Math.min((double) copied / total * 0.1 + 0.9, 1.0)));
                    }
                }
                output.flush();
            } catch (Throwable throwable2) {
                // closeFinally closes the stream and adds any error from closing as suppressed to
                // the original throwable, which is then rethrown.
                CloseableKt.closeFinally(input, throwable2);
                throw throwable2;
            }
            CloseableKt.closeFinally(input, null);
        } catch (Throwable throwable4) {
            CloseableKt.closeFinally(output, throwable4);
            throw throwable4;
        }
        CloseableKt.closeFinally(output, null);
        return complete;
    }

    /**
     * Drops changes under 0.01: from 0.20, a call with 0.205 is ignored and progress stays 0.20,
     * so small steps add up until one reaches 0.21.
     */
    public final void setProgress(double value) {
        if (Math.abs(value - this.progress) >= 0.01) {
            this.progress = value;
            this.listener.onProgress(this.request, value);
        }
    }

    /**
     * Sits before the encoder of a save asked to normalize: keeps the processed 16-bit PCM in a
     * file while finding its loudest sample, then hands it on scaled so that this sample reaches
     * full scale. Silence is handed on unchanged.
     */
    public static final class Normalizer implements AudioSink {
        public final AudioSink sink;
        public final File file;
        public RandomAccessFile pcm;
        /**
         * Largest absolute sample seen, held as an int so that -32768 counts as 32768 without
         * overflow.
         */
        public int peak;

        public Normalizer(AudioSink sink, File file) {
            this.sink = sink;
            this.file = file;
        }

        @Override
        public final void start() throws IOException {
            pcm = new RandomAccessFile(file, "rw");
            // Truncates a scratch file that may already exist, before the inner sink is started.
            pcm.setLength(0);
            sink.start();
        }

        @Override
        public final int read(byte[] data, int offset, int length) throws IOException {
            // Reads little-endian signed 16-bit pairs; a trailing odd byte is stored but not
            // scanned. The whole chunk is always accepted and its length returned.
            for (int i = offset; i + 1 < offset + length; i += 2) {
                peak = Math.max(peak, Math.abs((short) ((data[i] & 0xff) | (data[i + 1] << 8))));
            }
            pcm.write(data, offset, length);
            return length;
        }

        @Override
        public final void write(byte[] data, int offset, int length) {
            // Forwarded unchanged, outside the scaling applied to data that comes through read.
            sink.write(data, offset, length);
        }

        @Override
        public final void finish() throws IOException {
            // Maps the peak to 32767: a peak of 16384 gives about 1.99994, so 16384 becomes 32767;
            // a peak of 32768 gives a gain just under 1, so -32768 becomes -32767 and no scaled
            // sample leaves 16 bits.
            double gain = peak > 0 ? 32767.0 / peak : 1.0;
            byte[] buffer = new byte[8192];
            // Rewinds to replay the stored PCM; each chunk is rescaled in place, low byte first,
            // before it is handed on.
            pcm.seek(0);
            for (int n; (n = pcm.read(buffer)) > 0; ) {
                for (int i = 0; i + 1 < n; i += 2) {
                    long sample = Math.round((short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8)) * gain);
                    buffer[i] = (byte) sample;
                    buffer[i + 1] = (byte) (sample >> 8);
                }
                // Repeats until the inner sink's read calls together have taken all n bytes of the
                // chunk.
                for (int at = 0; at < n; ) {
                    at += sink.read(buffer, at, n - at);
                }
            }
            // The inner sink is finished only after every scaled byte has been delivered.
            sink.finish();
        }

        @Override
        public final boolean isDone() {
            return sink.isDone();
        }

        @Override
        public final void release() {
            // Close errors are printed and ignored so the file delete and the inner release still
            // run.
            try {
                if (pcm != null) {
                    pcm.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            file.delete();
            sink.release();
        }
    }
}
