/*
 * Builds the test app and its audio, and captures the audio output. start() registers an
 * AudioTrack listener that appends every written byte to played, launches the app and binds
 * AudioService to get its in-process IAudioService. Tests then write FLAC files of a known signal
 * (flac), add them to the media library (library), drive the app (click, drag, service calls) and
 * read back the captured PCM (playedUntilQuiet, playsAtLeast, framesAfter). Waiting always
 * advances both the main looper's clock and real time, because the audio runs on the service's own
 * threads. played is shared between the AudioTrack callback and the test thread, so every access
 * locks it.
 */
package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.galratec.musicplayer.R;
import app.audio.service.IAudioService;
import com.galratec.musicplayer.audioservice.AudioService;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import org.robolectric.shadows.ShadowAudioTrack;

/** Test helper: the running app with its audio service bound, and the PCM that reaches AudioTrack. */
final class Player {
    /**
     * N = 4096 * 21 = 86016 frames per default track, at 44100 frames per second.
     */
    static final int BLOCK = 4096, BLOCKS = 21, N = BLOCK * BLOCKS, RATE = 44100;
    /**
     * Captured bytes are 16-bit little-endian interleaved stereo: 4 bytes per frame.
     */
    final ByteArrayOutputStream played = new ByteArrayOutputStream();
    Activity activity;
    IAudioService service;

    /** Left channel of the test signal; the right channel is its negation. */
    static short sample(int i) {
        // Cycles through -10000..9999 every 20000 frames; for example i = 15000 gives 5000, and i
        // = 20000 gives -10000 again.
        return (short) ((i % 20000) - 10000);
    }

    void start() throws Exception {
        // Registered before the launch so that no audio written during startup is missed.
        ShadowAudioTrack.addAudioDataListener((AudioTrack track, byte[] data, android.media.AudioFormat format) -> {
            synchronized (played) {
                played.write(data, 0, data.length);
            }
        });
        activity = Start.launch();
        IBinder[] bound = new IBinder[1];
        // Binding with the application context keeps the connection independent of the activity's
        // lifecycle.
        activity.getApplicationContext().bindService(new Intent(activity, AudioService.class), new ServiceConnection() {
            @Override public void onServiceConnected(ComponentName name, IBinder binder) { bound[0] = binder; }
            @Override public void onServiceDisconnected(ComponentName name) {}
        }, Context.BIND_AUTO_CREATE);
        // Idling the main looper delivers onServiceConnected, so bound[0] is set before the next
        // line reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // queryLocalInterface returns the service's own object in this process, so calls run
        // directly, without a proxy.
        service = (IAudioService) bound[0].queryLocalInterface(IAudioService.DESCRIPTOR);
    }

    /** Lets the service's threads and the main looper run until no more audio arrives for 2 s. */
    ShortBuffer playedUntilQuiet() throws InterruptedException {
        // A hard 60 s limit bounds the loop whatever happens.
        long end = System.currentTimeMillis() + 60000, changed = System.currentTimeMillis();
        int last = -1;
        while (System.currentTimeMillis() < end) {
            idle(20);
            int n = size();
            if (n != last) {
                last = n;
                changed = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - changed > 3000 && (n > 0 || System.currentTimeMillis() - changed > 20000)) {
                break;
            }
        }
        byte[] pcm;
        synchronized (played) {
            pcm = played.toByteArray();
        }
        // The result counts shorts, so frames are limit() / 2.
        return ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
    }

    int size() {
        synchronized (played) {
            return played.size();
        }
    }

    /** Lets ms pass on the main looper's clock (animations and layout passes run) and in real time. */
    void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        // The looper's clock does not move the service's threads; the real sleep gives them time
        // to produce audio.
        Thread.sleep(ms);
    }

    /** Runs the main looper and the service's threads for about a second. */
    void settle() throws InterruptedException {
        // Twenty 50 ms steps, about one second of both clocks.
        for (int i = 0; i < 20; i++) idle(50);
    }

    /** Clicks a view of the main window and lets the click's service calls run. */
    void click(View view) throws InterruptedException {
        // A check box toggles on a click without having a click listener.
        assertTrue(view.performClick() || view instanceof android.widget.CompoundButton);
        settle();
    }

    /** Drags a slider to x (a touch down and up there), and lets its service calls run. */
    void drag(View slider, float x) throws InterruptedException {
        // Both events share one time, so the slider sees a tap at x rather than a moving drag.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The y coordinate is the slider's vertical middle; meta state 0.
            MotionEvent event = MotionEvent.obtain(now, now, action, x, slider.getHeight() / 2f, 0);
            slider.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    /** The effects panel's card at index i (Tempo, Pitch, Rate, Type, Loop Range, Equalizer). */
    ViewGroup card(int i) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.innerEffectsLayout)).getChildAt(i);
    }

    /** Plays the test FLAC once (play mode: to the end of the track) through the service's play-URI call, as opening a file does. */
    ShortBuffer playFlac() throws Exception {
        // Play mode 1 is used here and in the tests where one track plays once.
        service.setPlayMode(1);
        service.setNamedFlag(Uri.fromFile(flac("t.flac")).toString(), true);
        return playedUntilQuiet();
    }

    /** Adds FLACs of the given block counts to the media library, titled a, b, ... so they list in that order; returns their ids. */
    long[] library(int... blocks) throws Exception {
        long[] ids = new long[blocks.length];
        android.content.ContentProviderClient client = activity.getContentResolver().acquireContentProviderClient("media");
        app.testing.MediaStoreStandIn store = (app.testing.MediaStoreStandIn) client.getLocalContentProvider();
        client.close();
        for (int i = 0; i < blocks.length; i++) {
            String title = String.valueOf((char) ('a' + i));
            // Duration in ms from frames and rate; for example 21 blocks give 1000 * 4096 * 21 /
            // 44100 = 1950 ms after integer division.
            ids[i] = store.addAudio(flac(title + ".flac", blocks[i]), title, null, null, null, 1000L * BLOCK * blocks[i] / RATE);
        }
        return ids;
    }

    /** Lets the app run until at least the given number of frames has reached AudioTrack (at most 30 s); returns how many did. */
    int playsAtLeast(int frames) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        // size() / 4 converts bytes to stereo 16-bit frames.
        while (size() / 4 < frames && System.currentTimeMillis() < end) {
            idle(20);
        }
        return size() / 4;
    }

    /** Frames that arrived since the given count of frames, once playback has gone quiet. */
    int framesAfter(int frames) throws InterruptedException {
        // Subtracts the earlier count because played keeps everything since start().
        return playedUntilQuiet().limit() / 2 - frames;
    }

    /** Writes a stereo 16-bit FLAC of N frames (verbatim subframes) to the app's files. */
    File flac(String name) throws Exception {
        return flac(name, BLOCKS);
    }

    /** Writes a stereo 16-bit FLAC of the given number of 4096-frame blocks to the app's files. */
    File flac(String name, int blocks) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Stream marker, then a metadata block header announcing a 34-byte stream info block.
        out.write("fLaC".getBytes());
        out.write(new byte[] {(byte) 0x80, 0, 0, 34});
        ByteBuffer info = ByteBuffer.allocate(34);
        // Minimum and maximum block size are both BLOCK; the frame size fields are left zero.
        info.putShort((short) BLOCK).putShort((short) BLOCK).put(new byte[6]);
        // One 64-bit word packs sample rate, channel count, bits per sample and total frames
        // (BLOCK * blocks); the 16 zero bytes that follow fill the MD5 field.
        info.putLong(((long) RATE << 44) | (1L << 41) | (15L << 36) | (long) BLOCK * blocks).put(new byte[16]);
        out.write(info.array());
        for (int f = 0; f < blocks; f++) {
            // Sized with room to spare; only frame.position() bytes are written out.
            ByteBuffer frame = ByteBuffer.allocate(18 + 2 * (1 + 2 * BLOCK));
            // Header bytes, the last being the frame number f; f fits in one byte only while
            // blocks stays small.
            frame.put((byte) 0xFF).put((byte) 0xF8).put((byte) 0xC9).put((byte) ((1 << 4) | (4 << 1))).put((byte) f);
            // The header CRC covers exactly the five header bytes just written.
            frame.put((byte) crc8(frame.array(), 5));
            for (int c = 0; c < 2; c++) {
                // Subframe header byte for each channel, followed by BLOCK raw big-endian samples
                // (ByteBuffer's default order).
                frame.put((byte) 0x02);
                for (int i = 0; i < BLOCK; i++) {
                    // Sample values continue across frames via f * BLOCK + i, and the right
                    // channel is the negated left.
                    frame.putShort((short) (c == 0 ? sample(f * BLOCK + i) : -sample(f * BLOCK + i)));
                }
            }
            // The frame CRC covers everything from the sync bytes to the last sample, and is
            // appended high byte first.
            int crc = crc16(frame.array(), frame.position());
            frame.put((byte) (crc >> 8)).put((byte) crc);
            out.write(frame.array(), 0, frame.position());
        }
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(out.toByteArray());
        }
        return file;
    }

    /**
     * Bitwise MSB-first CRC-8 with polynomial 0x07 and initial value 0, over the first len bytes.
     */
    private static int crc8(byte[] b, int len) {
        int c = 0;
        for (int i = 0; i < len; i++) {
            c ^= b[i] & 0xff;
            for (int k = 0; k < 8; k++) c = (c & 0x80) != 0 ? ((c << 1) ^ 0x07) & 0xff : (c << 1) & 0xff;
        }
        return c;
    }

    /**
     * Bitwise MSB-first CRC-16 with polynomial 0x8005 and initial value 0; each byte is fed into
     * the high 8 bits.
     */
    private static int crc16(byte[] b, int len) {
        int c = 0;
        for (int i = 0; i < len; i++) {
            c ^= (b[i] & 0xff) << 8;
            for (int k = 0; k < 8; k++) c = (c & 0x8000) != 0 ? ((c << 1) ^ 0x8005) & 0xffff : (c << 1) & 0xffff;
        }
        return c;
    }
}
