/*
 * Reads lines of UTF-8 text from a stream through an 8192-byte buffer whose unread bytes lie
 * between pos and end. readLine and close both lock on the stream, and close sets buffer to null,
 * which later readLine calls report as a closed reader. fillBuffer always refills from the start
 * of the buffer and turns end of stream into an EOFException.
 */
package io.text;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class LineReader implements Closeable {

    public final Charset charset;

    public byte[] buffer;

    public final InputStream stream;

    public int end;

    public int pos;

    public void fillBuffer() throws IOException {
        int read = this.stream.read(this.buffer, 0, this.buffer.length);
        if (read == -1) {
            throw new EOFException();
        }
        this.pos = 0;
        this.end = read;
    }

    public LineReader(InputStream inputStream, Charset charset) {
        // Only UTF-8 is accepted; a null charset throws a NullPointerException through throw null.
        if (charset == null) {
            throw null;
        } else if (charset.equals(Charsets.UTF_8)) {
            this.stream = inputStream;
            this.charset = charset;
            this.buffer = new byte[8192];
        } else {
            throw new IllegalArgumentException("Unsupported encoding");
        }
    }

    public String readLine() throws IOException {
        synchronized (this.stream) {
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            }
            if (this.pos >= this.end) {
                fillBuffer();
            }
            // Fast path: the line ends inside the buffer. Example: bytes "ab\r\ncd" at pos 0 find
            // byte 10 at index 3, drop the byte 13 before it, return "ab" and leave pos at 4.
            for (int index = this.pos; index != this.end; index++) {
                if (this.buffer[index] == 10) {
                    int lineEnd = index;
                    if (index != this.pos && this.buffer[index - 1] == 13) {
                        lineEnd = index - 1;
                    }
                    String line = new String(this.buffer, this.pos, lineEnd - this.pos, this.charset.name());
                    this.pos = index + 1;
                    return line;
                }
            }
            // the line continues past the buffered data
            ByteArrayOutputStream out = new ByteArrayOutputStream((this.end - this.pos) + 80) {
                @Override
                public String toString() {
                    // Drops a trailing byte 13 copied before a buffer boundary, since its byte 10
                    // arrived in the next fill and was never written.
                    int length = this.count;
                    if (length > 0 && this.buf[length - 1] == 13) {
                        length--;
                    }
                    try {
                        return new String(this.buf, 0, length, LineReader.this.charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            // Refills until a byte 10 appears; if the stream ends first, fillBuffer's EOFException
            // propagates and the bytes gathered so far are not returned.
            while (true) {
                out.write(this.buffer, this.pos, this.end - this.pos);
                // mark the buffer empty in case filling it fails
                this.end = -1;
                fillBuffer();
                for (int index = this.pos; index != this.end; index++) {
                    if (this.buffer[index] == 10) {
                        if (index != this.pos) {
                            out.write(this.buffer, this.pos, index - this.pos);
                        }
                        this.pos = index + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (this.stream) {
            // Guarded so a second close does nothing.
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }
}
