/*
 * A reusable byte array whose valid bytes run from position to limit.
 */
package media.decode;

public final class PcmBuffer {

	public byte[] data = new byte[0];
	public int position;
	public int limit;

	public int remaining() {
		return limit - position;
	}
}
