/*
 * Seven kinds of transaction; getEntries returns one list built once from values(), in declaration
 * order.
 */
package com.dalralia.wallet.data.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransactionType {
    SEND,
    RECEIVE,
    CONTRACT,
    STAKE,
    UNSTAKE,
    CLAIM,
    SWAP;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
