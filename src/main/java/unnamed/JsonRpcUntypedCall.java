/*
 * Performs one JSON-RPC 2.0 call over HTTP POST and returns a Result whose success value is the
 * reply's result decoded to a plain Object rather than a JsonObject. The URL comes from Networks
 * for the captured VM and network type. The envelope's id comes from the client's lastRequestId,
 * which each run advances. Every failed check throws inside the try and is caught at the end, so
 * all failures meet in one place. invoke copies the object through create and runs it immediately;
 * nothing suspends, so the Result is returned directly.
 */
package unnamed;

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

/**
 * Coroutine body that sends one JSON-RPC 2.0 request to the network's RPC endpoint and wraps the
 * decoded result, or any exception, in a Result.
 */
public final class JsonRpcUntypedCall extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Inputs of the call; create reuses them unchanged for each copy.
     */
    public final String $method;
    public final List $params;
    public final NetworkType $networkType;
    public final VMType $vmType;
    public final WalletApiClient client;

    public JsonRpcUntypedCall(VMType vmType, NetworkType networkType, WalletApiClient client,
                        String method, List params, Continuation continuation) {
        super(2, continuation);
        this.$vmType = vmType;
        this.$networkType = networkType;
        this.client = client;
        this.$method = method;
        this.$params = params;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        // Each create call gets a fresh instance carrying the same request arguments.
        return new JsonRpcUntypedCall(this.$vmType, this.$networkType, this.client, this.$method, this.$params, continuation);
    }

    @Override
    public final Object invoke(final Object value, final Object continuation) {
        // A first argument that is not a CoroutineScope fails this cast; create never reads it.
        return ((JsonRpcUntypedCall) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Set either by the success branch or by the catch, then wrapped by the final return.
        Object outcome;
        WalletApiClient client = this.client;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        // The rethrow above lies outside this try, so it is never turned into a failed Result.
        try {
            String rpcUrl = Networks.INSTANCE.getRpcUrl(this.$vmType, this.$networkType);
            // Request ids come from a per-client counter: with lastRequestId 4, this request uses
            // id 5.
            int id = client.lastRequestId + 1;
            client.lastRequestId = id;
            // mapOf keeps the pairs in order, so the envelope reads jsonrpc, method, params, id.
            String json = client.gson.toJson(MapsKt.mapOf(new Pair("jsonrpc", "2.0"), new Pair("method", this.$method), new Pair("params", this.$params), new Pair("id", new Integer(id))));
            Request.Builder httpRequestBuilder = new Request.Builder();
            httpRequestBuilder.url(rpcUrl);
            // A null JSON string throws here and is caught like any other failure.
            Intrinsics.checkNotNull(json);
            httpRequestBuilder.method("POST", RequestBody.create(json, WalletApiClient.JSON_MEDIA_TYPE));
            // header replaces any Content-Type already on the builder instead of adding a second
            // one.
            httpRequestBuilder.header("Content-Type", "application/json");
            Request request = httpRequestBuilder.build();
            // Blocks the current thread until the server replies; I/O failures are thrown to the
            // catch.
            final Response httpResponse = client.httpClient.newCall(request).execute();
            ResponseBody responseBody = httpResponse.body();
            // The body is read once here; later checks use the text, not the stream.
            String bodyText = responseBody != null ? responseBody.string() : null;
            if (!httpResponse.isSuccessful()) {
                // A non-2xx status becomes a failure carrying code and message, e.g. "HTTP 500:
                // Internal Server Error".
                throw new Exception("HTTP " + httpResponse.code() + ": " + httpResponse.message());
            }
            if (bodyText == null || bodyText.length() == 0) {
                throw new Exception("Empty response");
            }
            // Malformed JSON throws, and a reply that is not a JSON object fails the cast; the
            // catch handles both.
            JsonObject jsonObject = (JsonObject) client.gson.fromJson(bodyText, JsonElement.class);
            // An "error" member holding JSON null counts as no error; otherwise its message, or
            // "Unknown error", is thrown.
            if (jsonObject.has("error") && !(jsonObject.get("error") instanceof JsonNull)) {
                // If "error" is not an object, or its "message" is JSON null or an object, these
                // calls throw, so the failure carries that exception instead of "Unknown error".
                JsonElement messageElement = jsonObject.getAsJsonObject("error").get("message");
                String message = messageElement != null ? messageElement.getAsString() : null;
                throw new Exception(message == null ? "Unknown error" : message);
            }
            // With default Gson settings, objects decode below to maps, arrays to lists and
            // numbers to Double, so {"n":5} becomes a map holding 5.0.
            JsonElement resultElement = jsonObject.get("result");
            // A missing or JSON-null result is a failure, so success never carries a null result.
            if (resultElement == null || (resultElement instanceof JsonNull)) {
                throw new Exception("No result in response");
            }
            // Decoded to plain Object, leaving the result shape to the caller.
            outcome = client.gson.fromJson(resultElement, Object.class);
        } catch (Exception e) {
            // The exception thrown above, or one from the network or parser, is kept as the
            // failure with its own message.
            outcome = ResultKt.createFailure(e);
        }
        return new Result(outcome);
    }
}
