/*
 * Three virtual machine kinds, each with a display label identical to its constant name.
 */
package com.dalralia.wallet.data.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VMType {
    QVM("QVM"),
    EVM("EVM"),
    TVM("TVM");

    /**
     * Built once at class load, so every getEntries call returns this same list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String displayName;

    VMType(String displayName) {
        this.displayName = displayName;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getDisplayName() {
        return this.displayName;
    }
}
