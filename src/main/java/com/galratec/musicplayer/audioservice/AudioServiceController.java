/*
 * Builds the controller the audio binder works with. It keeps the queue, dispatcher and provider
 * it is given, creates an ItemInflater for the context, and enrolls an ActivityRecreator bound to
 * itself in the task list of the TaskQueue's executor. The nested interfaces declare no members.
 */
package com.galratec.musicplayer.audioservice;

import consent.ActivityRecreator;

import android.content.Context;

import com.google.android.gms.internal.ads.TaskQueue;
import com.google.android.gms.internal.ads.SerialExecutor;

import audiotasks.DefaultAudioServiceProvider;
import app.database.ItemInflater;
import dispatch.CommandDispatcher;

import java.util.LinkedList;

public final class AudioServiceController {
   public final TaskQueue playerRef;
   public final CommandDispatcher tasks;
   public final AudioServiceProvider binder;
   public final ItemInflater manager;

   public AudioServiceController(Context context, TaskQueue playerRef, CommandDispatcher tasks, AudioServiceProvider binder) {
      this.playerRef = playerRef;
      this.tasks = tasks;
      this.binder = binder;
      this.manager = new ItemInflater(context, 1);
      ActivityRecreator recreator = new ActivityRecreator(1, this);
      // The cast expects playerRef.g to be a SerialExecutor; any other object there throws
      // ClassCastException. The add is done under the list's own monitor, so it does not
      // interleave with other code that synchronizes on the same list.
      SerialExecutor host = (SerialExecutor)playerRef.g;
      synchronized((LinkedList)host.tasks) {
         ((LinkedList)host.tasks).add(recreator);
      }
   }

   public interface AudioServiceProvider {
   }

   public interface ResultHandler extends DefaultAudioServiceProvider {
   }

   public interface TrackCountCallback {
   }

   public interface AudioServiceRequest {
   }

   public interface AudioServiceObserver {
   }

   public interface AudioServiceWatcher {
   }

   public interface AudioServiceFactory {
   }

   public interface AudioServiceCallback {
   }
}
