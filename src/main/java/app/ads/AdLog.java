/*
 * Logs messages under the tag "Ads" at debug, info, warn and error levels. Each call first asks
 * isLoggable, so debug and info output depends on the system log level set for that tag, while
 * warn and error always pass. The plain-message methods hand texts longer than 4000 characters to
 * nM with the shared chunkConfig and log each string it yields. The first of these goes under
 * "Ads" and the rest under "Ads-cont". The throwable variants log in a single call without
 * splitting.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.internal.ads.V_2;
import com.google.android.gms.internal.ads.c4_2;
import com.google.android.gms.internal.ads.nM;

public class AdLog {

    private static final String TAG = "Ads";
    private static final String TAG_C = "Ads-cont";

    /**
     * Shared by every splitting loop below, so all four levels handle long messages the same way.
     */
    public static final c4_2 chunkConfig = new c4_2(14, new V_2(23));

    // appends the line number of the calling frame
    public static String withCallerLine(String s){
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if(stackTrace.length >= 4){
            s += " @" + stackTrace[3].getLineNumber();
        }
        return s;
    }

    public static void debug(String s){
        if(isLoggable(Log.DEBUG)){
            // A message of exactly 4000 characters still goes out in one call; only longer ones
            // take the loop. A null message skips the loop and goes straight to the single call.
            if(s != null && s.length() > 4000){
                // Marks the first piece so only it carries the main tag, letting readers see where
                // a long message starts.
                boolean isFirst = true;
                for(String chunk : (Iterable<String>) new nM(chunkConfig, s)){
                    if(isFirst){
                        isFirst = false;
                        Log.d(TAG, chunk);
                    }
                    else {
                        Log.d(TAG_C, chunk);
                    }
                }
            }
            else {
                Log.d(TAG, s);
            }
        }
    }

    public static void debugWithThrowable(String s, Throwable thr){
        if(isLoggable(Log.DEBUG)){
            Log.d(TAG, s, thr);
        }
    }

    public static void error(String s){
        if(isLoggable(Log.ERROR)){
            if(s != null && s.length() > 4000){
                boolean isFirst = true;
                for(String chunk : (Iterable<String>) new nM(chunkConfig, s)){
                    if(isFirst){
                        isFirst = false;
                        Log.e(TAG, chunk);
                    }
                    else {
                        Log.e(TAG_C, chunk);
                    }
                }
            }
            else {
                Log.e(TAG, s);
            }
        }
    }

    public static void errorWithThrowable(String s, Throwable thr){
        if(isLoggable(Log.ERROR)){
            Log.e(TAG, s, thr);
        }
    }

    public static void info(String s){
        if(isLoggable(Log.INFO)){
            if(s != null && s.length() > 4000){
                boolean isFirst = true;
                for(String chunk : (Iterable<String>) new nM(chunkConfig, s)){
                    if(isFirst){
                        isFirst = false;
                        Log.i(TAG, chunk);
                    }
                    else {
                        Log.i(TAG_C, chunk);
                    }
                }
            }
            else {
                Log.i(TAG, s);
            }
        }
    }

    public static void warn(String s){
        if(isLoggable(Log.WARN)){
            if(s != null && s.length() > 4000){
                boolean isFirst = true;
                for(String chunk : (Iterable<String>) new nM(chunkConfig, s)){
                    if(isFirst){
                        isFirst = false;
                        Log.w(TAG, chunk);
                    }
                    else {
                        Log.w(TAG_C, chunk);

                    }
                }
            }
            else {
                Log.w(TAG, s);
            }
        }
    }

    public static void warnWithThrowable(String s, Throwable thr){
        if(isLoggable(Log.WARN)){
            Log.w(TAG, s, thr);
        }
    }

    /**
     * The caller's line is added before logging. A null exception routes through warn, which
     * splits long text; a non-null one goes through warnWithThrowable, which logs the stack trace
     * but does not split.
     */
    public static void warnWithCaller(String s, Exception e){
        if(isLoggable(Log.WARN)){
            s = withCallerLine(s);
            if(e != null){
                warnWithThrowable(s, e);
            }
            else {
                warn(s);
            }
        }
    }

    /**
     * WARN and ERROR rank at or above Log.WARN and so always return true. DEBUG and INFO return
     * true only when the platform reports the "Ads" tag as enabled at that level.
     */
    public static boolean isLoggable(int level){
        return level >= Log.WARN || Log.isLoggable(TAG, level);
    }

}
