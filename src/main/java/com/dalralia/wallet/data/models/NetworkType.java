/*
 * Three selectable networks, each carrying a fixed display label, with a cached list of all
 * entries.
 */
package com.dalralia.wallet.data.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NetworkType {
    MAINNET("Mainnet"),
    TESTNET("Testnet"),
    DEVNET("Devnet");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String displayName;

    NetworkType(String displayName) {
        this.displayName = displayName;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the label passed in at construction, e.g. "Testnet" for TESTNET.
     */
    public final String getDisplayName() {
        return this.displayName;
    }
}
