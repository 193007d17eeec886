/*
 * Schema for messages in MessageSet wire format, where each extension travels as an item group
 * holding a type id and a length-delimited message. It writes, sizes, hashes, compares and merges
 * two stores: the extension FieldSet on SharedStateHolder and the UnknownFieldSetLite on
 * GeneratedMessage. Parsing goes through the byte-array mergeFrom, which resolves type ids through
 * the registry's ExtensionLookup and keeps items it cannot resolve as unknown fields keyed by type
 * id.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

public final class MessageSetSchema implements MessageSchema2 {
    public final UnknownFieldSchema unknownFieldSchema;
    /**
     * Fixed at construction from the default instance's type; when false, hashing, sizing, object
     * merging and equality ignore the extension FieldSet.
     */
    public final boolean hasExtensions;
    public final ExtensionSchema extensionSchema;
    public final MessageLite defaultInstance;

    public MessageSetSchema(UnknownFieldSchema unknownFieldSchema, ExtensionSchema extensionSchema, MessageLite messageLite) {
        this.unknownFieldSchema = unknownFieldSchema;
        this.hasExtensions = messageLite instanceof SharedStateHolder;
        this.extensionSchema = extensionSchema;
        this.defaultInstance = messageLite;
    }

    @Override // unnamed.MessageSchema2
    public final Object newInstance() {
        // When the default instance is a GeneratedMessage, dynamicMethod(4) on it yields the fresh
        // instance.
        return this.defaultInstance instanceof GeneratedMessage ? (GeneratedMessage) ((GeneratedMessage) this.defaultInstance).dynamicMethod(4, null) : ((MessageBuilder) ((GeneratedMessage) this.defaultInstance).dynamicMethod(5, null)).buildPartial();
    }

    @Override // unnamed.MessageSchema2
    public final void makeImmutable(Object obj) {
        // These getClass calls only null-check the schema fields; the freezing happens in the
        // static calls that follow, unknown fields first, then extensions.
        this.unknownFieldSchema.getClass();
        UnknownFieldSchema.makeImmutable(obj);
        this.extensionSchema.getClass();
        ExtensionSchema.makeImmutable(obj);
    }

    @Override // unnamed.MessageSchema2
    public final void readFrom(Object obj, CodedReader codedReader) {
        // This copy holds only the byte-array parser (mergeFrom); the reader-driven one was not kept.
        throw new UnsupportedOperationException();
    }

    /**
     * Writes each extension as a MessageSet item under its field number, then each unknown field
     * as an item; hasExtensions is not consulted here, so obj must be a SharedStateHolder.
     */
    public final void writeTo(Object obj, ProtoWriter writer) {
        this.extensionSchema.getClass();
        Iterator iterator = ((SharedStateHolder) obj).state.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ExtensionDescriptor descriptor = (ExtensionDescriptor) entry.getKey();
            // Only message-typed extensions can be MessageSet items; any other Java type stops the
            // write with IllegalStateException.
            if (descriptor.fieldType.javaType != JavaType.MESSAGE) {
                throw new IllegalStateException("Found invalid MessageSet item.");
            }
            writer.writeMessageSetItem(descriptor.number, entry.getValue());
        }
        this.unknownFieldSchema.getClass();
        UnknownFieldSetLite unknownFieldSet = ((GeneratedMessage) obj).unknownFields;
        for (int i = 0; i < unknownFieldSet.count; i++) {
            // The type id is the stored tag shifted right by 3; e.g. tag 82 (field 10, wire type
            // 2) gives type id 10.
            writer.writeMessageSetItem(unknownFieldSet.tags[i] >>> 3, unknownFieldSet.objects[i]);
        }
    }

    @Override // unnamed.MessageSchema2
    public final boolean isInitialized(Object obj) {
        this.extensionSchema.getClass();
        // Only the extensions decide this; unknown fields play no part.
        return ((SharedStateHolder) obj).state.isInitialized();
    }

    @Override // unnamed.MessageSchema2
    public final int computeHashCode(Object obj) {
        this.unknownFieldSchema.getClass();
        int iHashCode = ((GeneratedMessage) obj).unknownFields.hashCode();
        if (!this.hasExtensions) {
            return iHashCode;
        }
        this.extensionSchema.getClass();
        // Combined as unknownHash * 53 + extensionHash; e.g. unknown hash 2 and extension hash 5
        // give 111.
        return (iHashCode * 53) + ((SharedStateHolder) obj).state.fields.contentHashCode();
    }

    @Override // unnamed.MessageSchema2
    public final int getSerializedSize(Object obj) {
        int iF;
        this.unknownFieldSchema.getClass();
        UnknownFieldSetLite unknownFieldSet = ((GeneratedMessage) obj).unknownFields;
        int i = unknownFieldSet.memoizedSerializedSize;
        // -1 marks a size not yet computed; the total is written back to memoizedSerializedSize,
        // so later calls skip the loop.
        if (i == -1) {
            i = 0;
            for (int i2 = 0; i2 < unknownFieldSet.count; i2++) {
                int i3 = unknownFieldSet.tags[i2] >>> 3;
                ByteString2 byteString = (ByteString2) unknownFieldSet.objects[i2];
                Logger logger = CodedOutputStream.logger;
                int iM = byteString.size();
                // Payload length plus its varint length prefix; e.g. a 5-byte payload gives 6.
                iF = CodedOutputStream.computeUInt32SizeNoTag(iM) + iM;
                int groupTagSize = CodedOutputStream.computeUInt32SizeNoTag(8);
                // The remaining tag overhead grows with the varint width of the type id; addSizes
                // folds it and the payload size into the running total i.
                i = SizeMath.addSizes(24, iF, CodedOutputStream.computeUInt32SizeNoTag(16) + CodedOutputStream.computeUInt32SizeNoTag(i3) + (groupTagSize + groupTagSize), i);
            }
            unknownFieldSet.memoizedSerializedSize = i;
        }
        if (!this.hasExtensions) {
            return i;
        }
        this.extensionSchema.getClass();
        FieldSet fieldSet = ((SharedStateHolder) obj).state;
        // iF is reused here as the extension total, reset to 0 after the unknown-field loop.
        iF = 0;
        // Extension sizes come from both the array-backed entries and the overflow entries of the
        // field map.
        for (int i4 = 0; i4 < fieldSet.fields.entryList.size(); i4++) {
            iF += FieldSet.getMessageSetSerializedSize(fieldSet.fields.getArrayEntryAt(i4));
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) fieldSet.fields.getOverflowEntries()) {
            iF += FieldSet.getMessageSetSerializedSize(entry);
        }
        return i + iF;
    }

    @Override // unnamed.MessageSchema2
    public final void mergeFrom(Object obj, Object obj2) {
        // Unknown fields of obj2 are merged into obj before its extensions.
        SchemaUtil.mergeUnknownFields(this.unknownFieldSchema, obj, obj2);
        if (this.hasExtensions) {
            this.extensionSchema.getClass();
            FieldSet fieldSet = ((SharedStateHolder) obj2).state;
            // An empty source extension set skips getWritableState on the target.
            if (!fieldSet.fields.isEmpty()) {
                ((SharedStateHolder) obj).getWritableState().mergeFrom(fieldSet);
            }
        }
    }

    @Override // unnamed.MessageSchema2
    public final void mergeFrom(Object obj, byte[] bArr, int i, int i2, ExtensionRegistry registers) throws InvalidMessageException {
        GeneratedMessage generatedMessage = (GeneratedMessage) obj;
        UnknownFieldSetLite unknownFieldSet = generatedMessage.unknownFields;
        UnknownFieldSetLite unknownFieldSetB = unknownFieldSet;
        // The shared empty unknown set is swapped for a fresh one before any write, so parsed
        // unknowns never land in the shared instance.
        if (unknownFieldSet == UnknownFieldSetLite.DEFAULT_INSTANCE) {
            UnknownFieldSetLite unknownFieldSetB2 = UnknownFieldSetLite.newInstance();
            generatedMessage.unknownFields = unknownFieldSetB2;
            unknownFieldSetB = unknownFieldSetB2;
        }
        // Extension state is made writable up front, even if no extension is found.
        FieldSet writableState = ((SharedStateHolder) obj).getWritableState();
        // Holds the last extension looked up, either from a plain length-delimited field or from
        // an item's type id.
        GeneratedExtension extension = null;
        while (i < i2) {
            i = ArrayDecoders.decodeVarint32(bArr, i, registers);
            int i3 = registers.int1;
            MessageLite messageLite = this.defaultInstance;
            ExtensionSchema extensionSchema = this.extensionSchema;
            Object obj2 = registers.extensionRegistry;
            // Tag 11 is the start of a MessageSet item group (field 1, wire type 3); other tags
            // are handled as single fields.
            if (i3 != 11) {
                // Outside an item, fields that are not length-delimited are skipped, while
                // length-delimited ones are looked up as extensions by field number; e.g. tag 26
                // gives field 3.
                if ((i3 & 7) != 2) {
                    i = ArrayDecoders.skipField(i3, bArr, i, i2, registers);
                } else {
                    ExtensionLookup extensionLookup = (ExtensionLookup) obj2;
                    extensionSchema.getClass();
                    extension = extensionLookup.findExtension(messageLite, i3 >>> 3);
                    if (extension != null) {
                        MessageSchema2 messageSchema = SchemaRegistry.INSTANCE.schemaFor(extension.messageDefaultInstance.getClass());
                        Object objNewInstance = messageSchema.newInstance();
                        i = ArrayDecoders.decodeMessageField(objNewInstance, messageSchema, bArr, i, i2, registers);
                        // The decoded extension message is frozen before it is stored in the field
                        // set.
                        messageSchema.makeImmutable(objNewInstance);
                        registers.object1 = objNewInstance;
                        writableState.setField(extension.descriptor, objNewInstance);
                    } else {
                        // Length-delimited fields with no registered extension are kept in the
                        // unknown set.
                        i = ArrayDecoders.decodeUnknownField(i3, bArr, i, i2, unknownFieldSetB, registers);
                    }
                }
            } else {
                // MessageSet item group: type id (field 2) and message bytes (field 3), ended by tag 12
                int i4 = 0;
                ByteString2 byteString = null;
                while (i < i2) {
                    i = ArrayDecoders.decodeVarint32(bArr, i, registers);
                    int i5 = registers.int1;
                    // Field number and wire type of the tag just read inside the item group.
                    int i6 = i5 >>> 3;
                    int i7 = i5 & 7;
                    if (i6 != 2) {
                        if (i6 == 3) {
                            // If the type id is already resolved, the payload is parsed straight
                            // into a new extension message; otherwise its raw bytes are held until
                            // the group ends.
                            if (extension != null) {
                                MessageSchema2 messageSchema2 = SchemaRegistry.INSTANCE.schemaFor(extension.messageDefaultInstance.getClass());
                                Object objNewInstance2 = messageSchema2.newInstance();
                                i = ArrayDecoders.decodeMessageField(objNewInstance2, messageSchema2, bArr, i, i2, registers);
                                messageSchema2.makeImmutable(objNewInstance2);
                                registers.object1 = objNewInstance2;
                                writableState.setField(extension.descriptor, objNewInstance2);
                                continue;
                            } else if (i7 == 2) {
                                i = ArrayDecoders.decodeBytes(bArr, i, registers);
                                byteString = (ByteString2) registers.object1;
                                continue;
                            }
                        }
                    } else if (i7 == 0) {
                        // The type id is a varint; it is kept in i4 for the unknown-field fallback
                        // and also looked up as an extension.
                        i = ArrayDecoders.decodeVarint32(bArr, i, registers);
                        i4 = registers.int1;
                        ExtensionLookup extensionLookup2 = (ExtensionLookup) obj2;
                        extensionSchema.getClass();
                        extension = extensionLookup2.findExtension(messageLite, i4);
                        continue;
                    }
                    // Anything that falls through is either the group end, which leaves the inner
                    // loop, or a field that is skipped.
                    if (i5 == 12) {
                        break;
                    } else {
                        i = ArrayDecoders.skipField(i5, bArr, i, i2, registers);
                    }
                }
                if (byteString != null) {
                    // Unresolved payloads are stored as a length-delimited unknown field numbered
                    // by type id; e.g. type id 7 gives tag 58.
                    unknownFieldSetB.storeField((i4 << 3) | 2, byteString);
                }
            }
        }
        // Parsing has to end exactly at i2; stopping anywhere else is reported as a parse failure.
        if (i != i2) {
            throw InvalidMessageException.parseFailure();
        }
    }

    @Override // unnamed.MessageSchema2
    public final boolean messagesEqual(Object obj, Object obj2) {
        UnknownFieldSchema unknownFieldSchema = this.unknownFieldSchema;
        unknownFieldSchema.getClass();
        UnknownFieldSetLite unknownFieldSet = ((GeneratedMessage) obj).unknownFields;
        unknownFieldSchema.getClass();
        // Unknown fields are compared first; extensions only count when hasExtensions is set.
        if (!unknownFieldSet.equals(((GeneratedMessage) obj2).unknownFields)) {
            return false;
        }
        if (!this.hasExtensions) {
            return true;
        }
        ExtensionSchema extensionSchema = this.extensionSchema;
        extensionSchema.getClass();
        FieldSet fieldSet = ((SharedStateHolder) obj).state;
        extensionSchema.getClass();
        return fieldSet.equals(((SharedStateHolder) obj2).state);
    }
}
