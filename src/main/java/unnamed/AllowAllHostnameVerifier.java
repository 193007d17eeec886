package unnamed;

import org.conscrypt.ConscryptHostnameVerifier;

public final class AllowAllHostnameVerifier implements ConscryptHostnameVerifier {
   /**
    * Holds no state, so callers share this single instance instead of allocating.
    */
   public static final AllowAllHostnameVerifier INSTANCE = new AllowAllHostnameVerifier();
}
