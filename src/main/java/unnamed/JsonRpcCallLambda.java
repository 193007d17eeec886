/*
 * Coroutine body that sends one blocking JSON-RPC 2.0 POST to the RPC URL for the given VM and
 * network type, and wraps the outcome in a Result. It takes the next id from the WalletApiClient
 * counter, serializes the request with the client's Gson and sends it through the client's OkHttp
 * client. Each of these becomes a failure Result: a non-success status, an empty body, a non-null
 * error member, a missing or null result, or a thrown Exception. Otherwise the result member is
 * parsed as a JsonArray, and the body never suspends.
 */
package unnamed;

import com.dalralia.wallet.data.models.NetworkType;
import com.dalralia.wallet.data.models.Networks;
import com.dalralia.wallet.data.models.VMType;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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

public final class JsonRpcCallLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VMType vmType;
    public final NetworkType networkType;
    public final WalletApiClient rpcState;
    public final String method;
    public final List params;

    public JsonRpcCallLambda(VMType vmType, NetworkType networkType, WalletApiClient rpcState, String method, List params, Continuation continuation) {
        super(2, continuation);
        this.vmType = vmType;
        this.networkType = networkType;
        this.rpcState = rpcState;
        this.method = method;
        this.params = params;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured arguments into a fresh instance bound to the new continuation;
        // invoke goes through this, so each invocation runs on its own instance.
        return new JsonRpcCallLambda(this.vmType, this.networkType, this.rpcState, this.method, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((JsonRpcCallLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in on resume is a failure, before any request is built.
        ResultKt.throwOnFailure(obj);
        try {
            String rpcUrl = Networks.INSTANCE.getRpcUrl(this.vmType, this.networkType);
            // Ids come from a counter on the client, incremented before use: a lastRequestId of 4
            // gives id 5.
            int lastId = this.rpcState.lastRequestId;
            Gson gson = this.rpcState.gson;
            int id = lastId + 1;
            this.rpcState.lastRequestId = id;
            // Kotlin's mapOf keeps the order of the pairs, so Gson writes jsonrpc, method, params
            // and then id.
            Pair[] fields = new Pair[4];
            fields[0] = new Pair("jsonrpc", "2.0");
            fields[1] = new Pair("method", this.method);
            fields[2] = new Pair("params", this.params);
            // Boxed so that Gson writes the id as a JSON number, for example "id":5.
            fields[3] = new Pair("id", new Integer(id));
            String json = gson.toJson(MapsKt.mapOf(fields));
            Request.Builder builder = new Request.Builder();
            builder.url(rpcUrl);
            // If Gson returned null, this throws NullPointerException, and the catch below turns
            // it into a failure Result.
            Intrinsics.checkNotNull(json);
            builder.method("POST", RequestBody.create(json, WalletApiClient.JSON_MEDIA_TYPE));
            builder.header("Content-Type", "application/json");
            Response response = this.rpcState.httpClient.newCall(builder.build()).execute();
            ResponseBody responseBody = response.body();
            // string() reads the whole body into memory; a missing body leaves body null, which
            // the empty check below reports as a failure when the status is successful.
            String body = responseBody != null ? responseBody.string() : null;
            // A non-success status becomes a failure such as "HTTP 500: Internal Server Error",
            // before the body is looked at.
            if (!response.isSuccessful()) {
                return new Result(ResultKt.createFailure(new Exception("HTTP " + response.code() + ": " + response.message())));
            }
            // An empty string is treated the same as a missing body.
            if (body == null || body.length() == 0) {
                return new Result(ResultKt.createFailure(new Exception("Empty response")));
            }
            // A body that parses to a JSON array or a primitive fails this cast, and malformed
            // JSON makes Gson throw; the catch returns either one as a failure.
            JsonObject jsonObject = (JsonObject) gson.fromJson(body, JsonElement.class);
            // An error member that is JSON null is ignored and result is checked next, so
            // {"error":null,"result":[...]} succeeds.
            if (jsonObject.has("error")) {
                JsonElement error = jsonObject.get("error");
                if (!(error instanceof JsonNull)) {
                    // If error is not an object, for example a plain string, getAsJsonObject
                    // throws ClassCastException, and the catch reports that exception.
                    JsonElement message = jsonObject.getAsJsonObject("error").get("message");
                    String str = null;
                    if (message != null) {
                        str = message.getAsString();
                    }
                    // An error object with no message member falls back to "Unknown error".
                    if (str == null) {
                        str = "Unknown error";
                    }
                    return new Result(ResultKt.createFailure(new Exception(str)));
                }
            }
            JsonElement result = jsonObject.get("result");
            // Covers both a missing result key and an explicit "result": null.
            if (result == null || (result instanceof JsonNull)) {
                return new Result(ResultKt.createFailure(new Exception("No result in response")));
            }
            // The result must be a JSON array; an object or a primitive makes this conversion
            // throw, and the catch returns that as a failure.
            return new Result(gson.fromJson(result, JsonArray.class));
        } catch (Exception e) {
            return new Result(ResultKt.createFailure(e));
        }
    }
}
