/*
 * Three states a transaction can be in, plus a cached list of them in declaration order.
 */
package com.dalralia.wallet.data.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransactionStatus {
    PENDING,
    CONFIRMED,
    FAILED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
