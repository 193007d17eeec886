/*
 * Writes 1-, 2- and 4-byte integers to the wrapped stream in the chosen order: low byte first for
 * little-endian, high byte first for big-endian. byteOrder is public and mutable, so the order can
 * change between writes. Byte arrays go straight to the delegate.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class ByteOrderedDataOutputStream extends FilterOutputStream {
    public final OutputStream delegate;
    public ByteOrder byteOrder;

    public ByteOrderedDataOutputStream(OutputStream outputStream, ByteOrder byteOrder) {
        super(outputStream);
        this.delegate = outputStream;
        this.byteOrder = byteOrder;
    }

    public final void write1Byte(int i) throws IOException {
        // Only the low 8 bits reach the stream, so 0x1FF writes 0xFF.
        this.delegate.write(i);
    }

    public final void write2Byte(short s) throws IOException {
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // The & 255 masks undo sign extension: (short)0xABCD widens to 0xFFFFABCD, and (s >>>
            // 8) & 255 still yields 0xAB.
            this.delegate.write(s & 255);
            this.delegate.write((s >>> 8) & 255);
        } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            this.delegate.write((s >>> 8) & 255);
            this.delegate.write(s & 255);
        }
    }

    public final void write4Byte(int i) throws IOException {
        ByteOrder byteOrder = this.byteOrder;
        // For example, 0x01020304 goes out as 04 03 02 01 little-endian, or 01 02 03 04
        // big-endian.
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.delegate.write(i & 255);
            this.delegate.write((i >>> 8) & 255);
            this.delegate.write((i >>> 16) & 255);
            this.delegate.write((i >>> 24) & 255);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            this.delegate.write((i >>> 24) & 255);
            this.delegate.write((i >>> 16) & 255);
            this.delegate.write((i >>> 8) & 255);
            this.delegate.write(i & 255);
        }
    }

    @Override
    public final void write(byte[] bArr) throws IOException {
        this.delegate.write(bArr);
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        this.delegate.write(bArr, i, i2);
    }
}
