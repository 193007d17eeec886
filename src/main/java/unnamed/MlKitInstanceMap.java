/*
 * Supplies ML Kit's LazyInstanceMap with the factory it calls to build the object for a key. The
 * type given at construction picks which of three request kinds create builds. Each branch casts
 * the key to its options class and builds a sink from the application context and those options.
 * It then builds the request from that context, the SharedPrefManager held by MlKitContext and a
 * name taken from the options.
 */
package unnamed;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

public final class MlKitInstanceMap extends LazyInstanceMap {
    public final int type;

    public MlKitInstanceMap(int i) {
        this.type = i;
    }

    @Override
    public final Object create(Object k) {
        // Type 0 builds ReadRequest and 1 builds WriteRequest; a key of the wrong options class
        // throws ClassCastException.
        switch (this.type) {
            case 0: {
                ReadRequestOptions readRequestOptions = (ReadRequestOptions) k;
                Object lock = ReadRequest.lock;
                MlKitContext mlKitContext = MlKitContext.getInstance();
                ReadRequestSink readRequestSink = new ReadRequestSink(MlKitContext.getInstance().getApplicationContext(), readRequestOptions);
                Context applicationContext = mlKitContext.getApplicationContext();
                SharedPrefManager sharedPrefManager = mlKitContext.get(SharedPrefManager.class);
                // ReadRequest takes the options' name field, while the other two branches take
                // libraryName.
                String str = readRequestOptions.name;
                return new ReadRequest(applicationContext, sharedPrefManager, readRequestSink, str);
            }
            case 1: {
                LoggingOptions loggingOptions = (LoggingOptions) k;
                Object lock = WriteRequest.lock;
                MlKitContext mlKitContext = MlKitContext.getInstance();
                CompositeSink compositeSink = new CompositeSink(MlKitContext.getInstance().getApplicationContext(), loggingOptions);
                Context applicationContext = mlKitContext.getApplicationContext();
                SharedPrefManager sharedPrefManager2 = mlKitContext.get(SharedPrefManager.class);
                String str2 = loggingOptions.libraryName;
                return new WriteRequest(applicationContext, sharedPrefManager2, compositeSink, str2);
            }
            default: {
                // The default branch builds SyncRequest for every other value, including negative
                // numbers and anything above 1.
                SyncRequestOptions syncRequestOptions = (SyncRequestOptions) k;
                Object lock = SyncRequest.lock;
                MlKitContext mlKitContext = MlKitContext.getInstance();
                SyncRequestSink syncRequestSink = new SyncRequestSink(MlKitContext.getInstance().getApplicationContext(), syncRequestOptions);
                Context applicationContext = mlKitContext.getApplicationContext();
                SharedPrefManager sharedPrefManager3 = mlKitContext.get(SharedPrefManager.class);
                String str3 = syncRequestOptions.libraryName;
                return new SyncRequest(applicationContext, sharedPrefManager3, syncRequestSink, str3);
            }
        }
    }
}
