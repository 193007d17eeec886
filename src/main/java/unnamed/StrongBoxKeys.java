package unnamed;

import android.security.keystore.KeyGenParameterSpec;

public abstract class StrongBoxKeys {
  /** Requests that the generated key is backed by StrongBox. */
  public static void enableStrongBox(final KeyGenParameterSpec.Builder builder) {
    // Needs API level 28; key generation then fails on devices without StrongBox.
    builder.setIsStrongBoxBacked(true);
  }
}
