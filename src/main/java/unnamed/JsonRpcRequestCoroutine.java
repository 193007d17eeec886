/*
 * Coroutine body that sends one JSON-RPC 2.0 call for the given VM and network type and returns a
 * Result. It resolves the RPC URL, bumps the shared request id on the client, and serializes the
 * method, params and id with Gson. It then POSTs the request through the client's OkHttp client
 * with a blocking execute and parses the reply. Every failure becomes a failure inside the Result
 * rather than a thrown exception: URL lookup errors, bad HTTP status, an empty body, a non-null
 * error member, a missing or null result, or any exception. There are no suspension points, so the
 * whole call runs straight through on the thread that invokes it.
 */
package unnamed;

import com.google.gson.Gson;
import com.dalralia.wallet.data.models.NetworkType;
import com.dalralia.wallet.data.models.Networks;
import com.dalralia.wallet.data.models.VMType;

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

public final class JsonRpcRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VMType $vmType;
    public final NetworkType $networkType;
    public final WalletApiClient this$0;
    public final String $method;
    public final List $params;

    public JsonRpcRequestCoroutine(VMType vMType, NetworkType networkType, WalletApiClient walletApiClient, String str, List list, Continuation continuation) {
        super(2, continuation);
        this.$vmType = vMType;
        this.$networkType = networkType;
        this.this$0 = walletApiClient;
        this.$method = str;
        this.$params = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JsonRpcRequestCoroutine(this.$vmType, this.$networkType, this.this$0, this.$method, this.$params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance bound to the new continuation and runs it at once, with Unit as
        // the resumed value.
        return ((JsonRpcRequestCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WalletApiClient walletApiClient = this.this$0;
        // Rethrows if the coroutine was resumed with a failure, before any request is built.
        ResultKt.throwOnFailure(obj);
        String rpcUrl;
        int lastRequestId;
        try {
            rpcUrl = Networks.INSTANCE.getRpcUrl(this.$vmType, this.$networkType);
            lastRequestId = walletApiClient.lastRequestId;
        } catch (Exception e) {
            // A URL lookup error returns a failure before the request id advances.
            return new Result(ResultKt.createFailure(e));
        }
        Gson jsonRegistry = walletApiClient.gson;
        // Ids rise by one per call; for example, lastRequestId 7 sends id 8 and leaves 8 stored on
        // the client.
        int i = lastRequestId + 1;
        Object j;
        try {
            walletApiClient.lastRequestId = i;
            Pair[] entries = new Pair[4];
            entries[0] = new Pair("jsonrpc", "2.0");
            entries[1] = new Pair("method", this.$method);
            entries[2] = new Pair("params", this.$params);
            entries[3] = new Pair("id", new Integer(i));
            // mapOf keeps insertion order, so the body reads
            // {"jsonrpc":"2.0","method":...,"params":[...],"id":8}, with params written as
            // whatever JSON Gson makes of the list's elements.
            String str = jsonRegistry.toJson(MapsKt.mapOf(entries));
            Request.Builder httpRequestBuilder = new Request.Builder();
            httpRequestBuilder.url(rpcUrl);
            Intrinsics.checkNotNull(str);
            httpRequestBuilder.method("POST", RequestBody.create(str, WalletApiClient.JSON_MEDIA_TYPE));
            httpRequestBuilder.addHeader("Content-Type", "application/json");
            Request request = httpRequestBuilder.build();
            // execute blocks this thread until a response arrives or an exception is thrown; the
            // outer catch turns any exception into a failure.
            Response response = walletApiClient.httpClient.newCall(request).execute();
            ResponseBody responseBody = response.body();
            String message = null;
            String responseText;
            if (responseBody != null) {
                // string() reads the whole body and closes it, so the body is read exactly once,
                // here.
                responseText = responseBody.string();
            } else {
                responseText = null;
            }
            // Any status outside 200 to 299 fails with text such as "HTTP 500: " followed by the
            // status message, whatever the body contains.
            if (!response.isSuccessful()) {
                Object failure = ResultKt.createFailure(new Exception("HTTP " + response.code() + ": " + response.message()));
                return new Result(failure);
            }
            if (responseText == null || responseText.length() == 0) {
                Object failure = ResultKt.createFailure(new Exception("Empty response"));
                return new Result(failure);
            }
            // The cast requires the reply to be a JSON object; an array or primitive throws, and
            // the catch below returns that as a failure.
            JsonObject jsonMap = (JsonObject) jsonRegistry.fromJson(responseText, JsonElement.class);
            if (jsonMap.has("error")) {
                JsonElement error = jsonMap.get("error");
                // An "error" member holding JSON null counts as no error. When the error object
                // has no message, the failure text is "Unknown error".
                if (!(error instanceof JsonNull)) {
                    JsonElement messageNode = jsonMap.getAsJsonObject("error").get("message");
                    if (messageNode != null) {
                        message = messageNode.getAsString();
                    }
                    String errorMessage = message == null ? "Unknown error" : message;
                    Object failure = ResultKt.createFailure(new Exception(errorMessage));
                    return new Result(failure);
                }
            }
            JsonElement resultNode = jsonMap.get("result");
            // A missing result key and an explicit null result both fail.
            if (resultNode == null || resultNode instanceof JsonNull) {
                Object failure = ResultKt.createFailure(new Exception("No result in response"));
                return new Result(failure);
            }
            // The result is converted to a JsonObject, so a string or number result throws and
            // comes back as a failure.
            j = jsonRegistry.fromJson(resultNode, JsonObject.class);
        } catch (Exception e) {
            j = ResultKt.createFailure(e);
        }
        // Wraps either the parsed JsonObject or the failure marker, so callers inspect the Result
        // instead of catching.
        return new Result(j);
    }
}
