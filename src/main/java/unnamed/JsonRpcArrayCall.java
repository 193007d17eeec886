/*
 * Sends one JSON-RPC 2.0 request and returns the result member as a Gson JsonArray inside a
 * Result. invoke makes a fresh copy through create and runs its invokeSuspend with Unit. That body
 * takes the URL from Networks, takes the next id from the shared client, serializes the envelope
 * with the client's Gson and posts it with the client's OkHttp client on the calling thread. The
 * reply is checked for HTTP status, then empty body, then error member, then result member, and
 * the first check that fails supplies the failure.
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

/**
 * Coroutine body that sends one JSON-RPC call; create() copies all call data, so each run starts
 * from the same method and params.
 */
public final class JsonRpcArrayCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VMType vmType;
    public final NetworkType networkType;
    /**
     * Shared client: every run reads and advances its lastRequestId and uses its gson and
     * httpClient.
     */
    public final WalletApiClient client;
    public final String method;
    /**
     * Serialized as the params value; create passes the same list object on rather than a copy.
     */
    public final List params;

    public JsonRpcArrayCall(VMType vmType, NetworkType networkType, WalletApiClient client, String method, List params, Continuation continuation) {
        super(2, continuation);
        this.vmType = vmType;
        this.networkType = networkType;
        this.client = client;
        this.method = method;
        this.params = params;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JsonRpcArrayCall(this.vmType, this.networkType, this.client, this.method, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The scope argument is only cast; the new copy starts with Unit as its resume value.
        return ((JsonRpcArrayCall) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Posts a JSON-RPC 2.0 call to the network's RPC endpoint; any failure ends up in the returned result.
    @Override
    public final Object invokeSuspend(Object obj) {
        WalletApiClient walletApiClient = this.client;
        ResultKt.throwOnFailure(obj);
        try {
            Networks networks = Networks.INSTANCE;
            // The lookup is inside the try and before the counter update, so a lookup exception
            // fails the call without using an id.
            String rpcUrl = networks.getRpcUrl(this.vmType, this.networkType);
            // The counter goes up before the request is built and the new value is the request id,
            // e.g. a count of 4 gives id 5 and leaves 5.
            int i = walletApiClient.lastRequestId;
            Gson gson = walletApiClient.gson;
            walletApiClient.lastRequestId = i + 1;
            Pair[] pairArr = new Pair[4];
            pairArr[0] = new Pair("jsonrpc", "2.0");
            pairArr[1] = new Pair("method", this.method);
            pairArr[2] = new Pair("params", this.params);
            pairArr[3] = new Pair("id", new Integer(i + 1));
            // mapOf keeps the pairs in order, so the JSON fields read jsonrpc, method, params, id.
            String requestJson = gson.toJson(MapsKt.mapOf(pairArr));
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(rpcUrl);
            // A null toJson result would throw NullPointerException here and become a failure
            // through the catch.
            Intrinsics.checkNotNull(requestJson);
            requestBuilder.method("POST", RequestBody.create(requestJson, WalletApiClient.JSON_MEDIA_TYPE));
            requestBuilder.addHeader("Content-Type", "application/json");
            Request request = requestBuilder.build();
            // execute blocks until the response arrives; an IOException is caught below.
            Response response = walletApiClient.httpClient.newCall(request).execute();
            ResponseBody responseBody = response.body();
            // The body is read before the status check, so it is consumed even when the call
            // fails.
            String body = responseBody != null ? responseBody.string() : null;
            if (!response.isSuccessful()) {
                // The failure message is built as "HTTP <code>: <message>" from the response.
                StringBuilder sb = new StringBuilder("HTTP ");
                sb.append(response.code());
                sb.append(": ");
                sb.append(response.message());
                return new Result(ResultKt.createFailure(new Exception(sb.toString())));
            }
            if (body == null || body.length() == 0) {
                return new Result(ResultKt.createFailure(new Exception("Empty response")));
            }
            // Malformed JSON, or a top-level value that is not an object, throws here and ends in
            // the catch as a failure.
            JsonObject jsonObject = (JsonObject) gson.fromJson(body, JsonElement.class);
            // An "error" key whose value is JSON null does not count as an error; the result check
            // below decides instead.
            if (jsonObject.has("error")) {
                JsonElement error = jsonObject.get("error");
                if (!(error instanceof JsonNull)) {
                    // An error member that is not an object, such as a plain string, makes
                    // getAsJsonObject throw ClassCastException, so that exception is reported
                    // instead of a message.
                    JsonElement messageElement = jsonObject.getAsJsonObject("error").get("message");
                    String message = messageElement != null ? messageElement.getAsString() : null;
                    // An error object without a message still fails, with "Unknown error".
                    return new Result(ResultKt.createFailure(new Exception(message == null ? "Unknown error" : message)));
                }
            }
            JsonElement result = jsonObject.get("result");
            // A missing result and a JSON null result are treated alike.
            if (result == null || (result instanceof JsonNull)) {
                return new Result(ResultKt.createFailure(new Exception("No result in response")));
            }
            // Gson converts the element to JsonArray; an object or primitive result throws and
            // becomes a failure through the catch.
            return new Result(gson.fromJson(result, JsonArray.class));
        } catch (Exception e2) {
            // Every exception, including I/O and Gson errors, is returned as a failed Result
            // rather than thrown.
            return new Result(ResultKt.createFailure(e2));
        }
    }
}
