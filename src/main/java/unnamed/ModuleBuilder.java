/*
 * Multipurpose builder whose four untyped fields change meaning with the constructor and methods
 * used. The modes are: HMAC parameter values, streaming AES-GCM decryption state, a keyset's
 * primitive map with its primary entry, four serialization registries, an object allocator, emoji
 * lookup tables, or view-model component dependencies. Each method casts the fields to the types
 * its mode expects. An instance therefore works only through the methods that match how it was
 * built or filled; other methods fail on casts or nulls.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.util.Preconditions;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ModuleBuilder implements KeyBuilder, ParameterBuilder, ComponentBuilder {
    public Object primary, secondary, tertiary, variant;

    /**
     * Chooses defaults by mode. 3, 4 and 6 leave the size and type slots null and preset the
     * variant to the AEAD, cipher or HMAC default. 5 creates the four empty maps that the register
     * methods fill. Any other value leaves every field null.
     */
    public ModuleBuilder(int i) {
        switch (i) {
            case 3:
                this.primary = null;
                this.secondary = null;
                this.tertiary = null;
                this.variant = AeadVariant.DEFAULT;
                return;
            case 4:
                this.primary = null;
                this.secondary = null;
                this.tertiary = null;
                this.variant = CipherVariant.DEFAULT;
                return;
            case 5:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                this.tertiary = new HashMap();
                this.variant = new HashMap();
                return;
            case 6:
                this.primary = null;
                this.secondary = null;
                this.tertiary = null;
                this.variant = HmacVariant.DEFAULT;
                return;
            default:
                return;
        }
    }

    /**
     * Each snapshot map is copied into a new HashMap, so later registrations change this builder
     * and not the snapshot.
     */
    public ModuleBuilder(RegistrySnapshot snapshot) {
        this.primary = new HashMap(snapshot.serializers);
        this.secondary = new HashMap(snapshot.parsers);
        this.tertiary = new HashMap(snapshot.fieldSerializers);
        this.variant = new HashMap(snapshot.fieldParsers);
    }

    /**
     * Builds emoji lookup tables from table-encoded metadata. secondary holds two chars per entry,
     * containing that entry's id as UTF-16. tertiary is a trie keyed by each glyph's codepoints.
     */
    public ModuleBuilder(Typeface typeface, EmojiMetadataList metadataList) {
        this.variant = typeface;
        this.primary = metadataList;
        this.tertiary = new EmojiTrieNode(1024);

        FlatTable listTable = (EmojiMetadataList) this.primary;
        int listOffset = listTable.fieldOffset(6);
        // the list length is read through the vector's indirect offset
        this.secondary = new char[(listOffset != 0
                ? listTable.buffer.getInt(listTable.buffer.getInt(listOffset + listTable.position) + listOffset + listTable.position)
                : 0) * 2];
        // Reads the same entry count again to bound the loop. Zero entries give an empty array and
        // no trie inserts.
        FlatTable countTable = (EmojiMetadataList) this.primary;
        int countOffset = countTable.fieldOffset(6);
        int count = countOffset != 0
                ? countTable.buffer.getInt(countTable.buffer.getInt(countOffset + countTable.position) + countOffset + countTable.position)
                : 0;
        for (int index = 0; index < count; index++) {
            EmojiGlyph glyph = new EmojiGlyph(this, index);
            FlatTable item = glyph.metadataItem();
            int idOffset = item.fieldOffset(4);
            // Character.toChars writes one char for a BMP code point and two for a supplementary
            // one, so the second slot of a pair can stay zero. A missing id field writes code
            // point 0.
            Character.toChars(idOffset != 0 ? item.buffer.getInt(idOffset + item.position) : 0, (char[]) this.secondary, index * 2);
            // Glyphs with no codepoints are rejected before insertion, because put covers indexes
            // 0 through codepointCount - 1.
            Preconditions.checkNotNull(glyph, "emoji metadata cannot be null");
            Preconditions.checkArgument(glyph.codepointCount() > 0, "invalid metadata codepoint length");
            ((EmojiTrieNode) this.tertiary).put(glyph, 0, glyph.codepointCount() - 1);
        }
    }

    /**
     * Component-builder mode. It keeps the two parent components that build passes on. The
     * saved-state handle and the lifecycle are supplied later through the setters.
     */
    public ModuleBuilder(SingletonComponentImpl singletonComponent, RetainedComponentImpl retainedComponent) {
        this.primary = singletonComponent;
        this.secondary = retainedComponent;
    }

    public ModuleBuilder() {}

    /**
     * All four values must be set. The key size must then be at least 16 bytes, and the tag size
     * must lie between 10 and the digest length of the hash: 20 for SHA1, 28 for SHA224, 32 for
     * SHA256, 48 for SHA384 and 64 for SHA512. For example, a 16-byte key with a 33-byte tag under
     * SHA256 throws, while a 32-byte tag passes.
     */
    public final HmacParams buildHmacParameters() throws GeneralSecurityException {
        if (((Integer) this.primary) == null) {
            throw new GeneralSecurityException("key size is not set");
        }
        if (((Integer) this.secondary) == null) {
            throw new GeneralSecurityException("tag size is not set");
        }
        if (((HmacHashType) this.tertiary) == null) {
            throw new GeneralSecurityException("hash type is not set");
        }
        if (((HmacVariant) this.variant) == null) {
            throw new GeneralSecurityException("variant is not set");
        }
        int keySize = ((Integer) this.primary).intValue();
        if (keySize < 16) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes", ((Integer) this.primary)));
        }
        int tagSize = ((Integer) this.secondary).intValue();
        HmacHashType hashType = (HmacHashType) this.tertiary;
        if (tagSize < 10) {
            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", Integer.valueOf(tagSize)));
        }
        if (hashType == HmacHashType.SHA1) {
            if (tagSize > 20) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", Integer.valueOf(tagSize)));
            }
        } else if (hashType == HmacHashType.SHA224) {
            if (tagSize > 28) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", Integer.valueOf(tagSize)));
            }
        } else if (hashType == HmacHashType.SHA256) {
            if (tagSize > 32) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", Integer.valueOf(tagSize)));
            }
        } else if (hashType == HmacHashType.SHA384) {
            if (tagSize > 48) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", Integer.valueOf(tagSize)));
            }
        } else if (hashType != HmacHashType.SHA512) {
            throw new GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512");
        } else if (tagSize > 64) {
            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", Integer.valueOf(tagSize)));
        }
        // Values go into HmacParams in the order key size, tag size, variant, hash type, which
        // differs from the field order.
        return new HmacParams((Integer) this.primary, (Integer) this.secondary, (HmacVariant) this.variant, (HmacHashType) this.tertiary);
    }

    /**
     * Parses the stream header and prepares the segment key. The buffer must hold exactly the
     * header: a first byte equal to the header length, then a salt of keySizeInBytes, then a
     * 7-byte nonce prefix. The AES key is derived by HKDF from the configured key material, the
     * salt and the associated data. A fresh AES/GCM cipher is stored for decryptSegment.
     */
    @Override
    public final synchronized void initDecryption(ByteBuffer byteBuffer, byte[] associatedData) throws GeneralSecurityException {
        if (byteBuffer.remaining() != ((GcmHkdfStreamConfig) this.variant).headerLength()) {
            throw new InvalidAlgorithmParameterException("Invalid header length");
        }
        int headerLength = byteBuffer.get();
        GcmHkdfStreamConfig config = (GcmHkdfStreamConfig) this.variant;
        if (headerLength != config.headerLength()) {
            throw new GeneralSecurityException("Invalid ciphertext");
        }
        byte[] noncePrefix = new byte[7];
        this.tertiary = noncePrefix;
        byte[] salt = new byte[config.keySizeInBytes];
        // The salt is read before the nonce prefix, and the header layout relies on this order.
        byteBuffer.get(salt);
        byteBuffer.get(noncePrefix);
        GcmHkdfStreamConfig streamConfig = (GcmHkdfStreamConfig) this.variant;
        this.primary = new SecretKeySpec(HkdfUtil.hkdf(streamConfig.initialKeyMaterial, salt, streamConfig.hkdfAlgorithm, associatedData, streamConfig.keySizeInBytes), "AES");
        this.secondary = (Cipher) CryptoEngine.CIPHER.getInstance("AES/GCM/NoPadding");
    }

    /**
     * Must run after initDecryption, which supplies the key, the cipher and the nonce prefix. Each
     * call re-inits the shared cipher in mode 2 (decrypt) with parameters built from the prefix,
     * the segment number and the last-segment flag, then decrypts the whole segment. The method is
     * synchronized because it shares that cipher with initDecryption.
     */
    @Override
    public final synchronized void decryptSegment(ByteBuffer ciphertext, int segmentNumber, boolean isLastSegment, ByteBuffer plaintext)
            throws GeneralSecurityException {
        GCMParameterSpec spec = GcmHkdfStreamConfig.paramsForSegment((byte[]) this.tertiary, segmentNumber, isLastSegment);
        ((Cipher) this.secondary).init(2, (SecretKeySpec) this.primary, spec);
        ((Cipher) this.secondary).doFinal(ciphertext, plaintext);
    }

    /**
     * Adds one ENABLED key's primitive to the map keyed by output prefix. A null map means the set
     * has already been built. RAW keys are parsed with no id requirement; all other keys use their
     * key id.
     */
    public final void addPrimitive(Object fullPrimitive, Object primitive, KeyInfo keyInfo, boolean isPrimary) throws GeneralSecurityException {
        if (((ConcurrentMap) this.secondary) == null) {
            throw new IllegalStateException("addPrimitive cannot be called after build");
        } else if (fullPrimitive == null && primitive == null) {
            throw new GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set");
        } else if (keyInfo.getStatus() != KeyStatus.ENABLED) {
            throw new GeneralSecurityException("only ENABLED key is allowed");
        }
        Map map = (ConcurrentMap) this.secondary;
        Integer keyId = keyInfo.getKeyId();
        OutputPrefixType prefixType = keyInfo.getOutputPrefixType();
        Integer idRequirement = prefixType == OutputPrefixType.RAW ? null : keyId;
        ParsedKey parsedKey = KeyRegistry.GLOBAL.parse(KeySerialization.create(keyInfo.getKeyData().getTypeUrl(),
                keyInfo.getKeyData().getValue(), keyInfo.getKeyData().getKeyMaterialType(), keyInfo.getOutputPrefixType(), idRequirement));
        // The prefix depends on the prefix-type ordinal. Ordinal 1 gives byte 1 followed by the
        // key id in big-endian order. Ordinals 2 and 4 give byte 0 followed by the id. Ordinal 3
        // gives no prefix, and any other ordinal throws. For example, key id 0x00000102 with
        // ordinal 1 yields 01 00 00 01 02.
        int ordinal = keyInfo.getOutputPrefixType().ordinal();
        byte[] prefix;
        if (ordinal == 1) {
            prefix = ByteBuffer.allocate(5).put((byte) 1).putInt(keyInfo.getKeyId()).array();
        } else if (ordinal == 2) {
            prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(keyInfo.getKeyId()).array();
        } else if (ordinal == 3) {
            prefix = EmptyBytes.EMPTY;
        } else if (ordinal == 4) {
            prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(keyInfo.getKeyId()).array();
        } else {
            throw new GeneralSecurityException("unknown output prefix type");
        }
        KeyStatus status = keyInfo.getStatus();
        OutputPrefixType entryPrefixType = keyInfo.getOutputPrefixType();
        int entryKeyId = keyInfo.getKeyId();
        String typeUrl = keyInfo.getKeyData().getTypeUrl();
        PrimitiveEntry entry = new PrimitiveEntry(fullPrimitive, primitive, prefix, status, entryPrefixType, entryKeyId, typeUrl, parsedKey);
        ArrayList entries = new ArrayList();
        entries.add(entry);
        byte[] outputPrefix = entry.outputPrefix;
        // The map key gets its own copy of the prefix bytes, so it does not share the entry's
        // array.
        byte[] prefixCopy;
        if (outputPrefix != null) {
            prefixCopy = Arrays.copyOf(outputPrefix, outputPrefix.length);
        } else {
            prefixCopy = null;
        }
        PrefixKey prefixKey = new PrefixKey(prefixCopy);
        // A one-entry list goes in first. If the prefix already had entries, the list is replaced
        // by the earlier entries plus this one, so keys sharing a prefix stay in insertion order.
        List previous = (List) map.put(prefixKey, Collections.unmodifiableList(entries));
        if (previous != null) {
            ArrayList merged = new ArrayList();
            merged.addAll(previous);
            merged.add(entry);
            map.put(prefixKey, Collections.unmodifiableList(merged));
        }
        // At most one primary entry is allowed, and it is kept in tertiary.
        if (isPrimary) {
            if (((PrimitiveEntry) this.tertiary) != null) {
                throw new IllegalStateException("you cannot set two primary primitives");
            }
            this.tertiary = entry;
        }
    }

    /**
     * Adds a parser to the parser map in secondary, keyed by serialization type and identifier.
     * Registering again with a parser that is equal in both directions changes nothing. A
     * non-equal parser throws GeneralSecurityException, which rethrow passes on unchecked.
     */
    public final void registerParser(ParserDefinition parser) {
        try {
            ParserIndex index = new ParserIndex(parser.serializationType, parser.identifier);
            if (((Map) this.secondary).containsKey(index)) {
                ParserDefinition existing = (ParserDefinition) ((Map) this.secondary).get(index);
                if (!existing.equals(parser) || !parser.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + index);
                }
            } else {
                ((Map) this.secondary).put(index, parser);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Allocator mode: primary allocates an instance of the class held in secondary. Any exception
     * is wrapped in a RuntimeException whose message names the type held in tertiary.
     */
    @Override
    public final Object construct() {
        try {
            return ((InstanceAllocator) this.primary).allocate((Class) this.secondary);
        } catch (Exception e) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + ((Type) this.tertiary) + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }

    /**
     * Same duplicate rule as registerParser, applied to serializers in primary and keyed by object
     * type and serialization type.
     */
    public final void registerSerializer(SerializerDefinition serializer) {
        try {
            SerializerIndex index = new SerializerIndex(serializer.objectType, serializer.serializationType);
            if (((Map) this.primary).containsKey(index)) {
                SerializerDefinition existing = (SerializerDefinition) ((Map) this.primary).get(index);
                if (!existing.equals(serializer) || !serializer.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + index);
                }
            } else {
                ((Map) this.primary).put(index, serializer);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same duplicate rule, applied to field parsers in variant and keyed by serialization type and
     * identifier.
     */
    public final void registerFieldParser(FieldParser fieldParser) {
        try {
            ParserIndex index = new ParserIndex(fieldParser.serializationType, fieldParser.identifier);
            if (((Map) this.variant).containsKey(index)) {
                FieldParser existing = (FieldParser) ((Map) this.variant).get(index);
                if (!existing.equals(fieldParser) || !fieldParser.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + index);
                }
            } else {
                ((Map) this.variant).put(index, fieldParser);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same duplicate rule, applied to field serializers in tertiary and keyed by object type and
     * serialization type.
     */
    public final void registerFieldSerializer(FieldSerializer fieldSerializer) {
        try {
            SerializerIndex index = new SerializerIndex(fieldSerializer.objectType, fieldSerializer.serializationType);
            if (((Map) this.tertiary).containsKey(index)) {
                FieldSerializer existing = (FieldSerializer) ((Map) this.tertiary).get(index);
                if (!existing.equals(fieldSerializer) || !fieldSerializer.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + index);
                }
            } else {
                ((Map) this.tertiary).put(index, fieldSerializer);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // dagger.hilt.android.internal.builders.ViewModelComponentBuilder
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        // getClass() throws NullPointerException on null, so a missing handle fails here rather
        // than at build.
        savedStateHandle.getClass();
        this.tertiary = savedStateHandle;
        return this;
    }

    @Override // dagger.hilt.android.internal.builders.ViewModelComponentBuilder
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        // Same null rejection for the lifecycle.
        viewModelLifecycle.getClass();
        this.variant = viewModelLifecycle;
        return this;
    }

    /**
     * Both the saved-state handle and the lifecycle must be set, and a missing handle is reported
     * first. Only the two parent components are passed to the new component.
     */
    @Override
    public final ViewModelComponentImpl build() {
        if ((SavedStateHandle) this.tertiary == null) {
            throw new IllegalStateException(SavedStateHandle.class.getCanonicalName() + " must be set");
        } else if ((ViewModelLifecycle) this.variant != null) {
            return new ViewModelComponentImpl((SingletonComponentImpl) this.primary, (RetainedComponentImpl) this.secondary);
        } else {
            throw new IllegalStateException(ViewModelLifecycle.class.getCanonicalName() + " must be set");
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
