/*
 * Runs one JSON-RPC 2.0 call as a coroutine body. It picks the RPC endpoint for the given VM and
 * network type, posts a JSON payload through the client's shared HTTP client, and turns the reply
 * into a Result wrapping either the parsed result object or a failure. The client's request
 * counter is shared state, advanced once per call. No exception escapes invokeSuspend, because
 * every error path, thrown or not, becomes a failure value.
 */
package unnamed;

import com.dalralia.wallet.data.models.NetworkType;
import com.dalralia.wallet.data.models.Networks;
import com.dalralia.wallet.data.models.VMType;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import java.util.List;

public final class JsonRpcCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WalletApiClient client;
    public final String method;
    public final List params;
    public final NetworkType networkType;
    public final VMType vmType;

    public JsonRpcCall(VMType vmType, NetworkType networkType, WalletApiClient walletApiClient2, String str, List list, Continuation continuation) {
        super(2, continuation);
        this.vmType = vmType;
        this.networkType = networkType;
        this.client = walletApiClient2;
        this.method = str;
        this.params = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JsonRpcCall(this.vmType, this.networkType, this.client, this.method, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh copy bound to the given continuation, then runs it.
        return ((JsonRpcCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WalletApiClient walletApiClient = this.client;
        // Rethrows if the coroutine was resumed with a failure, before any request is made.
        ResultKt.throwOnFailure(obj);
        try {
            String rpcUrl = Networks.INSTANCE.getRpcUrl(this.vmType, this.networkType);
            int i = walletApiClient.lastRequestId;
            Gson jsonObjectBuilder = walletApiClient.gson;
            // Ids are pre-incremented: a counter at 4 sends id 5 and leaves the client at 5.
            int i2 = i + 1;
            walletApiClient.lastRequestId = i2;
            // Gson turns the map into an object with jsonrpc, method, params and id members, and
            // the params list goes out as a JSON array.
            String buildJsonObject = jsonObjectBuilder.toJson(MapsKt.mapOf(new Pair[]{new Pair("jsonrpc", "2.0"), new Pair("method", this.method), new Pair("params", this.params), new Pair("id", new Integer(i2))}));
            Request.Builder httpRequestBuilder = new Request.Builder();
            httpRequestBuilder.url(rpcUrl);
            Intrinsics.checkNotNull(buildJsonObject);
            httpRequestBuilder.method("POST", RequestBody.create(buildJsonObject, WalletApiClient.JSON_MEDIA_TYPE));
            httpRequestBuilder.header("Content-Type", "application/json");
            // execute blocks the calling thread until the reply arrives.
            Response execute = walletApiClient.httpClient.newCall(httpRequestBuilder.build()).execute();
            ResponseBody responseBody = execute.body();
            // The body is read before the status check, so an error reply's body is consumed too.
            String string = responseBody != null ? responseBody.string() : null;
            // A non-successful status becomes a failure such as "HTTP 500: Internal Server Error".
            if (!execute.isSuccessful()) {
                return new Result(ResultKt.createFailure(new Exception("HTTP " + execute.code() + ": " + execute.message())));
            }
            if (string == null || string.length() == 0) {
                return new Result(ResultKt.createFailure(new Exception("Empty response")));
            }
            // A reply that is not a JSON object makes this cast throw, and the catch below turns
            // that into a failure.
            JsonObject jsonObject = (JsonObject) jsonObjectBuilder.fromJson(string, JsonElement.class);
            // A present, non-null error member wins over any result, and its message falls back to
            // "Unknown error".
            if (jsonObject.has("error") && !(jsonObject.get("error") instanceof JsonNull)) {
                JsonElement jsonElement = jsonObject.getAsJsonObject("error").get("message");
                String asString = jsonElement != null ? jsonElement.getAsString() : null;
                if (asString == null) {
                    asString = "Unknown error";
                }
                return new Result(ResultKt.createFailure(new Exception(asString)));
            }
            JsonElement jsonElement2 = jsonObject.get("result");
            // A missing or JSON-null result is a failure, not a null success.
            if (jsonElement2 == null || (jsonElement2 instanceof JsonNull)) {
                return new Result(ResultKt.createFailure(new Exception("No result in response")));
            }
            // The result member is converted to a JsonObject before it is wrapped.
            return new Result(jsonObjectBuilder.fromJson(jsonElement2, JsonObject.class));
        } catch (Exception e) {
            return new Result(ResultKt.createFailure(e));
        }
    }
}
