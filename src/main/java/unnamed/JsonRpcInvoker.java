/*
 * Performs a single JSON-RPC 2.0 request as a coroutine body. It resolves the RPC URL for the VM
 * and network, serialises method, params and a fresh id with the client's Gson, and POSTs them
 * through the client's OkHttp client. It then maps the reply to a Result: the result object on
 * success, or a failure for HTTP errors, empty bodies, JSON-RPC errors, missing results or any
 * exception raised along the way.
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

public final class JsonRpcInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VMType vmType;
    public final NetworkType networkType;
    public final WalletApiClient client;
    public final String method;
    public final List params;

    public JsonRpcInvoker(VMType vmType, NetworkType networkType, WalletApiClient walletApiClient, String str, List list, Continuation continuation) {
        super(2, continuation);
        this.vmType = vmType;
        this.networkType = networkType;
        this.client = walletApiClient;
        this.method = str;
        this.params = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the request fields into a new instance tied to the supplied continuation; the
        // scope is not kept.
        return new JsonRpcInvoker(this.vmType, this.networkType, this.client, this.method, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body immediately with Unit; nothing in it suspends, so the request completes
        // within this call.
        return ((JsonRpcInvoker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WalletApiClient walletApiClient = this.client;
        // Outside the try, so a failed resume value is rethrown rather than wrapped.
        ResultKt.throwOnFailure(obj);
        Object failure;
        try {
            String rpcUrl = Networks.INSTANCE.getRpcUrl(this.vmType, this.networkType);
            Gson jsonObjectBuilder = walletApiClient.gson;
            // The id comes from a counter held on the shared client, so consecutive calls get
            // increasing ids, e.g. 7 then 8.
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
            // Reading the body first means it is consumed regardless of status; a null body
            // becomes a null string.
            String string = byteArray != null ? byteArray.string() : null;
            if (!execute.isSuccessful()) {
                return new Result(ResultKt.createFailure(new Exception("HTTP " + execute.code() + ": " + execute.message())));
            }
            // Only reached for 2xx replies, so an error status with no body reports the code
            // instead of this message.
            if (string == null || string.length() == 0) {
                return new Result(ResultKt.createFailure(new Exception("Empty response")));
            }
            // If the top-level JSON is an array or a primitive, this cast fails and the catch
            // returns it as a failure.
            JsonObject jsonObject = (JsonObject) jsonObjectBuilder.fromJson(string, JsonElement.class);
            if (jsonObject.has("error")) {
                JsonElement jsonElement = jsonObject.get("error");
                // A JSON null error is skipped so the result is still read. A non-object error
                // value makes getAsJsonObject throw into the catch, and a missing message becomes
                // "Unknown error".
                if (!(jsonElement instanceof JsonNull)) {
                    JsonElement message = jsonObject.getAsJsonObject("error").get("message");
                    String errorMessage = message != null ? message.getAsString() : null;
                    return new Result(ResultKt.createFailure(new Exception(errorMessage == null ? "Unknown error" : errorMessage)));
                }
            }
            JsonElement jsonElement2 = jsonObject.get("result");
            // Neither a missing nor a JSON null result is accepted; both give "No result in
            // response".
            if (jsonElement2 != null && !(jsonElement2 instanceof JsonNull)) {
                return new Result(jsonObjectBuilder.fromJson(jsonElement2, JsonObject.class));
            }
            return new Result(ResultKt.createFailure(new Exception("No result in response")));
        } catch (Exception e) {
            // Network, lookup and parsing exceptions all end here, so callers receive errors only
            // as failure values.
            failure = ResultKt.createFailure(e);
        }
        return new Result(failure);
    }
}
