/*
 * Writes a Map.Entry into the proto encoder context, adding the key under the map-key descriptor
 * and the value under the map-value descriptor.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder2 implements ObjectEncoder {

    public static final MapEntryEncoder2 INSTANCE = new MapEntryEncoder2();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        Map.Entry entry = (Map.Entry) obj;
        ProtoEncoderContext protoEncoderContext = (ProtoEncoderContext) obj2;
        Charset charset = ProtoEncoderStream.CHARSET;
        // The key is added before the value.
        protoEncoderContext.add(ProtoEncoderStream.MAP_KEY, entry.getKey());
        protoEncoderContext.add(ProtoEncoderStream.MAP_VALUE, entry.getValue());
    }
}
