/*
 * Encodes a Map.Entry for a proto-style encoder context by adding the key under MAP_KEY and then
 * the value under MAP_VALUE. It has no instance fields, so the single shared INSTANCE can serve
 * every call.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the caller passes anything other than an entry
        // and a ProtoEncoderContext.
        Map.Entry entry = (Map.Entry) obj;
        ProtoEncoderContext protoEncoderContext = (ProtoEncoderContext) obj2;
        Charset charset = ProtoEncoding.UTF_8;
        Object key = entry.getKey();
        protoEncoderContext.add(ProtoEncoding.MAP_KEY, key);
        protoEncoderContext.add(ProtoEncoding.MAP_VALUE, entry.getValue());
    }
}
