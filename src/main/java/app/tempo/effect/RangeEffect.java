/*
 * Holds an on/off range with start, end and duration, and reports changes in two ways.
 * notifyChanged passes enabled, start and end to the callback, and persist posts the same three
 * values as JSON to the attached owner. RangeStateSender reads these fields, including duration,
 * when it sends state.
 */
package app.tempo.effect;

import app.audio.tasks.EffectUpdateTask;
import app.command.CommandCaller;
import audio.engine.PlayerController;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class RangeEffect {
	public final Function3<Boolean, Long, Long, Unit> callback;
	public long duration;
	public boolean enabled;
	public long end;
	/**
	 * Stays null until it is assigned from outside; while it is null, persist posts nothing.
	 */
	public PlayerController.ExtrasEditor owner;
	public final RangeStateSender sender;
	public long start;

	public RangeEffect(Function3<Boolean, Long, Long, Unit> callback, CommandCaller commandCaller) {
		Intrinsics.checkNotNullParameter(commandCaller, "commandCaller");
		this.callback = callback;
		this.sender = new RangeStateSender(this, commandCaller);
	}

	public final void notifyChanged() {
		Boolean value = Boolean.valueOf(enabled);
		Long value2 = Long.valueOf(start);
		Long value3 = Long.valueOf(end);
		// The values are boxed because Function3 takes object arguments.
		this.callback.invoke(value, value2, value3);
	}

	// Sends the current range state as JSON to the owning player, if one is attached.
	public final void persist() {
		String exception;
		PlayerController.ExtrasEditor extrasEditor;
		try {
			JSONObject jSONObject = new JSONObject();
			jSONObject.put("enabled", this.enabled);
			jSONObject.put("start", this.start);
			jSONObject.put("end", this.end);
			exception = jSONObject.toString();
		} catch (Throwable th) {
			// If building the JSON fails, the error is printed and nothing is posted.
			th.printStackTrace();
			exception = null;
		}
		if (exception != null && (extrasEditor = this.owner) != null) {
			// The update is posted to the player's source as an EffectUpdateTask rather than run
			// on this thread.
			extrasEditor.getPlayerController().source.post(new EffectUpdateTask(extrasEditor, exception));
		}
	}
}
