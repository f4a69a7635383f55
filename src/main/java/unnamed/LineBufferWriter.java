/*
 * Writer that collects characters into lines, splitting on '\n' and emptying the buffer at each
 * line end, on flush and on close.
 */
package unnamed;

import java.io.Writer;

@Deprecated
public class LineBufferWriter extends Writer {
    public StringBuilder buffer = new StringBuilder(128);
    public final String tag;

    public LineBufferWriter(String tag) {
        this.tag = tag;
    }

    @Override
    public void close() {
        flushLine();
    }

    // Drops the buffered line; its text is built but not written anywhere.
    public final void flushLine() {
        if (this.buffer.length() > 0) {
            this.buffer.toString();
            this.buffer.delete(0, this.buffer.length());
        }
    }

    @Override
    public void flush() {
        flushLine();
    }

    @Override
    public void write(char[] buf, int offset, int count) {
        // Only '\n' ends a line. '\r' and all other characters are appended, and the newline
        // itself is never stored.
        for (int index = 0; index < count; index++) {
            char c = buf[offset + index];
            if (c == '\n') {
                flushLine();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
