/*
 * Message holding a repeated list of MessageItem. The static block registers one default instance.
 * newBuilder creates builders from it, and addItem appends to a given instance's list.
 */
package unnamed;

public final class MessageList extends ProtoMessageBase implements ProtoMessageInfo {
    private static final MessageList DEFAULT_INSTANCE;
    private ItemList items_ = ProtoArrayList.EMPTY;

    public static MessageListBuilder newBuilder() {
        return (MessageListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addItem(MessageList messageList, MessageItem messageItem) {
        ItemList itemList = messageList.items_;
        // A list that is not mutable, such as the shared empty one, is first replaced by a larger
        // one. Its capacity is 10 when empty, otherwise double the size, so 4 items give capacity
        // 8.
        if (!((AbstractProtoList) itemList).isMutable) {
            int size = itemList.size();
            messageList.items_ = itemList.withCapacity(size == 0 ? 10 : size + size);
        }
        messageList.items_.add(messageItem);
    }

    static {
        MessageList protoMessage = new MessageList();
        DEFAULT_INSTANCE = protoMessage;
        ProtoMessageBase.registerDefaultInstance(MessageList.class, protoMessage);
    }

    @Override
    public final Object dispatch(int i, ProtoMessageBase protoMessageBase) {
        // An i of 1 returns byte 1, 3 the raw info naming MessageItem as the element class, 4 a
        // new message, 5 a builder over the default instance and 6 the default instance. Other
        // values return null.
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageListBuilder(DEFAULT_INSTANCE);
                }
                return new MessageList();
            }
            return new ProtoRawMessage(DEFAULT_INSTANCE, "", new Object[]{"", MessageItem.class});
        }
        return (byte) 1;
    }
}
