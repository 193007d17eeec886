package unnamed;

import java.security.cert.X509Certificate;
import javax.net.ssl.SSLSession;
import org.conscrypt.ConscryptHostnameVerifier;

public final class AllowAllHostnameVerifier implements ConscryptHostnameVerifier {
   /**
    * Holds no state, so callers share this single instance instead of allocating.
    */
   public static final AllowAllHostnameVerifier INSTANCE = new AllowAllHostnameVerifier();

   @Override
   public final boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
      return true;
   }
}
