/*
 * Runs one JSON-RPC 2.0 call as a coroutine body. It looks up the endpoint for the VM and network,
 * posts the method and params through the client's OkHttp client, and wraps the reply in a Result.
 * Each call uses the client's shared Gson and request counter, and every error path ends as a
 * failure value rather than a thrown exception.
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

public final class JsonRpcCaller extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VMType vmType;
    public final NetworkType networkType;
    public final WalletApiClient client;
    public final String method;
    public final List params;

    public JsonRpcCaller(VMType vmType, NetworkType networkType, WalletApiClient walletApiClient, String str, List list, Continuation continuation) {
        super(2, continuation);
        this.vmType = vmType;
        this.networkType = networkType;
        this.client = walletApiClient;
        this.method = str;
        this.params = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh copy with the same request data, bound to the given continuation; the
        // scope argument is not stored.
        return new JsonRpcCaller(this.vmType, this.networkType, this.client, this.method, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body has no suspension point, so the whole request runs and finishes inside this
        // call.
        return ((JsonRpcCaller) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WalletApiClient walletApiClient = this.client;
        // Sits outside the try, so a failure passed in on resume is rethrown instead of becoming a
        // Result.
        ResultKt.throwOnFailure(obj);
        Object failure;
        try {
            String rpcUrl = Networks.INSTANCE.getRpcUrl(this.vmType, this.networkType);
            Gson jsonObjectBuilder = walletApiClient.gson;
            // Takes the next id from the client-wide counter and writes it back, e.g. a counter at
            // 4 sends id 5 and leaves 5 stored.
            int requestId = walletApiClient.lastRequestId + 1;
            walletApiClient.lastRequestId = requestId;
            String json = jsonObjectBuilder.toJson(MapsKt.mapOf(new Pair("jsonrpc", "2.0"), new Pair("method", this.method), new Pair("params", this.params), new Pair("id", Integer.valueOf(requestId))));
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(rpcUrl);
            Intrinsics.checkNotNull(json);
            requestBuilder.method("POST", RequestBody.create(json, WalletApiClient.JSON_MEDIA_TYPE));
            requestBuilder.header("Content-Type", "application/json");
            Request build = requestBuilder.build();
            Response execute = walletApiClient.httpClient.newCall(build).execute();
            ResponseBody byteArray = execute.body();
            // The body is read before the status check, so it is consumed even on HTTP errors.
            // Because the status is checked first, a non-2xx reply with no body reports its code,
            // not "Empty response".
            String string = byteArray != null ? byteArray.string() : null;
            if (!execute.isSuccessful()) {
                return new Result(ResultKt.createFailure(new Exception("HTTP " + execute.code() + ": " + execute.message())));
            }
            if (string == null || string.length() == 0) {
                return new Result(ResultKt.createFailure(new Exception("Empty response")));
            }
            // Valid JSON that is not an object makes this cast throw, and the catch turns that
            // into a failure.
            JsonObject jsonObject = (JsonObject) jsonObjectBuilder.fromJson(string, JsonElement.class);
            if (jsonObject.has("error")) {
                JsonElement fromJson = jsonObject.get("error");
                // An error member holding JSON null counts as no error and falls through to the
                // result. Any other value must be an object, or getAsJsonObject throws into the
                // catch. A missing message gives "Unknown error".
                if (!(fromJson instanceof JsonNull)) {
                    fromJson = jsonObject.getAsJsonObject("error").get("message");
                    String errorMessage = fromJson != null ? fromJson.getAsString() : null;
                    return new Result(ResultKt.createFailure(new Exception(errorMessage == null ? "Unknown error" : errorMessage)));
                }
            }
            JsonElement fromJson = jsonObject.get("result");
            // An absent result and a JSON null result both end as "No result in response".
            if (fromJson != null && !(fromJson instanceof JsonNull)) {
                return new Result(jsonObjectBuilder.fromJson(fromJson, JsonObject.class));
            }
            return new Result(ResultKt.createFailure(new Exception("No result in response")));
        } catch (Exception e) {
            failure = ResultKt.createFailure(e);
        }
        return new Result(failure);
    }
}
