/*
 * Holds a byte array together with its source and the start and end bounds it covers.
 */
package unnamed;

public final class BufferedChunk {
    public final ChunkSource chunkSource;
    public final int chunkStart;
    public final byte[] data;
    public final int chunkEnd;

    public BufferedChunk(int start, int end, ChunkSource source, byte[] data) {
        this.chunkSource = source;
        this.chunkStart = start;
        this.data = data;
        this.chunkEnd = end;
    }
}
