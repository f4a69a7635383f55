package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FullSkipInputStream extends FilterInputStream {
	public FullSkipInputStream(InputStream stream) {
		super(stream);
	}

	@Override
	public long skip(long n) throws IOException {
		long n0 = 0;
		while (n0 < n) {
			long nx = in.skip(n - n0);
			if (nx == 0) {
				// The underlying stream skipped nothing; read one byte to check for end of stream
				if (read() < 0) {
					break;
				} else {
					nx = 1;
				}
			}
			n0 += nx;
		}
		return n0;
	}
}
