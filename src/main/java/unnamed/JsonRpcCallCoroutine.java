/*
 * Sends one JSON-RPC 2.0 POST, as a Kotlin suspend lambda, to the RPC URL that Networks gives for
 * a VM type and network. It wraps either the parsed result object or a failure in Result. The
 * shared WalletApiClient supplies the HTTP client, the Gson instance and the request counter that
 * each call advances. OkHttp's execute is synchronous, so the thread running invokeSuspend waits
 * for the reply.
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

public final class JsonRpcCallCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List params;
    public final VMType vmType;
    public final NetworkType networkType;
    public final WalletApiClient rpcClient;
    public final String method;

    public JsonRpcCallCoroutine(VMType vMType, NetworkType networkType, WalletApiClient walletApiClient, String method, List list, Continuation completion) {
        super(2, completion);
        this.vmType = vMType;
        this.networkType = networkType;
        this.rpcClient = walletApiClient;
        this.method = method;
        this.params = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance with the same captured arguments, bound to the new continuation,
        // so each start has its own state.
        return new JsonRpcCallCoroutine(this.vmType, this.networkType, this.rpcClient, this.method, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; a new instance then runs invokeSuspend with Unit as its
        // starting value.
        return ((JsonRpcCallCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WalletApiClient walletApiClient = this.rpcClient;
        // Rethrows if the coroutine was resumed with a failure, before any request is made.
        ResultKt.throwOnFailure(obj);
        Object result;
        try {
            String str = Networks.INSTANCE.getRpcUrl(this.vmType, this.networkType);
            int currentId = walletApiClient.lastRequestId;
            Gson gson = walletApiClient.gson;
            // Each call uses the next request id.
            currentId = currentId + 1;
            // With lastRequestId 4, this call sends id 5 and leaves 5 stored.
            walletApiClient.lastRequestId = currentId;
            // The body holds the jsonrpc, method, params and id members; Gson writes the List
            // params as a JSON array.
            String jsonPlusEncode = gson.toJson(MapsKt.mapOf(new Pair[]{new Pair("jsonrpc", "2.0"), new Pair("method", this.method), new Pair("params", this.params), new Pair("id", new Integer(currentId))}));
            Request.Builder httpRequestBuilder = new Request.Builder();
            httpRequestBuilder.url(str);
            Intrinsics.checkNotNull(jsonPlusEncode);
            httpRequestBuilder.method("POST", RequestBody.create(jsonPlusEncode, WalletApiClient.JSON_MEDIA_TYPE));
            httpRequestBuilder.addHeader("Content-Type", "application/json");
            Request requestBuild = httpRequestBuilder.build();
            Response response = walletApiClient.httpClient.newCall(requestBuild).execute();
            ResponseBody body = response.body();
            String string;
            // The body text is read before the status check; a missing body leaves string null.
            if (body != null) {
                string = body.string();
            } else {
                string = null;
            }
            // Any status outside 200 to 299 fails with its code and message, whatever the body
            // says.
            if (!response.isSuccessful()) {
                return new Result(ResultKt.createFailure(new Exception("HTTP " + response.code() + ": " + response.message())));
            }
            if (string == null || string.length() == 0) {
                return new Result(ResultKt.createFailure(new Exception("Empty response")));
            }
            // Malformed JSON, or a top-level value that is not an object, throws here and becomes
            // a failure in the catch below.
            JsonObject jsonObject = (JsonObject) gson.fromJson(string, JsonElement.class);
            if (jsonObject.has("error")) {
                JsonElement errorElement = jsonObject.get("error");
                // An error member that is JSON null counts as no error, so the result member is
                // checked next.
                if (!(errorElement instanceof JsonNull)) {
                    JsonElement messageElement = jsonObject.getAsJsonObject("error").get("message");
                    String asString;
                    if (messageElement != null) {
                        asString = messageElement.getAsString();
                    } else {
                        asString = null;
                    }
                    // An error object without a message, for example {"error":{"code":-32000}},
                    // fails with Unknown error.
                    if (asString == null) {
                        asString = "Unknown error";
                    }
                    return new Result(ResultKt.createFailure(new Exception(asString)));
                }
            }
            JsonElement jsonElement = jsonObject.get("result");
            // A missing result member and an explicit null both fail.
            if (jsonElement == null || jsonElement instanceof JsonNull) {
                return new Result(ResultKt.createFailure(new Exception("No result in response")));
            }
            // Any exception from this conversion or the earlier steps is caught and returned as a
            // failure instead of propagating.
            result = gson.fromJson(jsonElement, JsonObject.class);
        } catch (Exception e) {
            result = ResultKt.createFailure(e);
        }
        return new Result(result);
    }
}
