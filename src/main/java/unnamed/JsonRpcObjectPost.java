/*
 * Posts a JSON-RPC 2.0 call built from the captured method and params to the endpoint that
 * Networks gives for the VM and network. It returns a Result with the reply's result as a
 * JsonObject. Each run advances the client's shared lastRequestId and uses the client's Gson and
 * HTTP client; nothing else outside the object changes. invoke clones through create and runs
 * invokeSuspend straight away, and since no step suspends, the Result comes back directly. Each
 * check returns a failure as soon as it fails, so later checks never see that reply.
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
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import java.util.List;

/**
 * Coroutine body that sends one JSON-RPC 2.0 request as an HTTP POST and wraps the outcome in a
 * Result; no exception leaves it.
 */
public final class JsonRpcObjectPost extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Arguments of the call, fixed at construction and copied unchanged by create.
     */
    public final VMType vm;
    public final NetworkType network;
    public final WalletApiClient client;
    public final String method;
    public final List params;

    public JsonRpcObjectPost(VMType vm, NetworkType network, WalletApiClient client, String method, List params, Continuation continuation) {
        super(2, continuation);
        this.vm = vm;
        this.network = network;
        this.client = client;
        this.method = method;
        this.params = params;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The first argument is ignored; the copy differs only in its continuation.
        return new JsonRpcObjectPost(this.vm, this.network, this.client, this.method, this.params, continuation);
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // The first argument is passed on without a cast, and create ignores it, so any value is
        // accepted there.
        return ((JsonRpcObjectPost) create(object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        WalletApiClient client = this.client;
        // Rethrows a failure passed in on resumption before any request is sent.
        ResultKt.throwOnFailure(object);
        // Declared before the try so the catch and the final return share it; only the success
        // branch and the catch assign it.
        Object result;
        try {
            String rpcUrl = Networks.INSTANCE.getRpcUrl(vm, network);
            Gson gson = client.gson;
            // Every call gets the next request id of the client.
            int id = client.lastRequestId + 1;
            client.lastRequestId = id;
            Pair[] fields = new Pair[4];
            fields[0] = new Pair("jsonrpc", "2.0");
            fields[1] = new Pair("method", method);
            fields[2] = new Pair("params", params);
            // The int is boxed, so Gson writes id as a JSON number.
            fields[3] = new Pair("id", id);
            // Serializes to, e.g., {"jsonrpc":"2.0","method":"m","params":[...],"id":7}.
            String json = gson.toJson(MapsKt.mapOf(fields));
            Request.Builder builder = new Request.Builder();
            builder.url(rpcUrl);
            builder.method("POST", RequestBody.create(json, WalletApiClient.JSON_MEDIA_TYPE));
            // header replaces any earlier Content-Type value on the builder instead of adding a
            // second one.
            builder.header("Content-Type", "application/json");
            Request request = builder.build();
            // execute blocks the running thread; network errors and timeouts are thrown into the
            // catch.
            Response response = client.httpClient.newCall(request).execute();
            ResponseBody body = response.body();
            // The body is read before the status check, so it is consumed on both paths; a missing
            // body counts as empty.
            String text = body != null ? body.string() : null;
            if (!response.isSuccessful()) {
                return new Result(ResultKt.createFailure(new Exception("HTTP " + response.code() + ": " + response.message())));
            }
            if (text == null || text.length() == 0) {
                return new Result(ResultKt.createFailure(new Exception("Empty response")));
            }
            // A payload that is not a JSON object fails this cast and ends in the catch below.
            JsonObject payload = (JsonObject) gson.fromJson(text, JsonElement.class);
            if (payload.has("error")) {
                JsonElement error = payload.get("error");
                // An "error" member set to JSON null is treated as no error.
                if (!(error instanceof JsonNull)) {
                    // A non-object "error" makes getAsJsonObject throw, and a "message" that is
                    // JSON null or an object makes getAsString throw. Both become failures
                    // carrying that exception, not "Unknown error".
                    JsonElement message = payload.getAsJsonObject("error").get("message");
                    String errorText = message != null ? message.getAsString() : null;
                    return new Result(ResultKt.createFailure(new Exception(errorText == null ? "Unknown error" : errorText)));
                }
            }
            JsonElement rpcResult = payload.get("result");
            if (rpcResult != null && !(rpcResult instanceof JsonNull)) {
                // A result that is a JSON array or primitive makes this throw, which the catch
                // turns into a failure.
                result = gson.fromJson(rpcResult, JsonObject.class);
            } else {
                return new Result(ResultKt.createFailure(new Exception("No result in response")));
            }
        } catch (Exception e) {
            // Network, parse and cast exceptions all become a failed Result.
            result = ResultKt.createFailure(e);
        }
        return new Result(result);
    }
}
