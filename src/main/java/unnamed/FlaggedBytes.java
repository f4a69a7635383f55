/*
 * Pairs a mutable boolean with a byte array kept without copying.
 */
package unnamed;

public final class FlaggedBytes {

	public boolean flag;
	public byte[] data;

	public FlaggedBytes(
			boolean flag,
			byte[] data
	) {
		this.flag = flag;
		this.data = data;
	}
}
