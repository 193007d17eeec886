/*
 * Sends one JSON-RPC 2.0 request for the captured method and params and returns a Result holding
 * the reply's "result" object. The steps run in a fixed order. The URL is picked from the VM and
 * network type, the client's lastRequestId is advanced, and the envelope is serialized with the
 * client's Gson and posted through its HTTP client. Then status, body, the error member and the
 * result member are checked in turn, returning at the first failure. invoke builds a copy through
 * create and runs invokeSuspend at once; no step suspends, so its Result is the final value.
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

/**
 * Coroutine body that posts one JSON-RPC 2.0 call to the RPC URL for the VM and network type and
 * returns a Result. Every failure becomes a failed Result and is never thrown.
 */
public final class JsonRpcObjectRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Call inputs captured at construction; create passes all five to the copy.
     */
    public final VMType vmType;
    public final NetworkType networkType;
    public final WalletApiClient rpcClient;
    public final String method;
    public final List params;

    public JsonRpcObjectRequest(VMType vmType, NetworkType networkType, WalletApiClient walletApiClient, String str, List list, Continuation continuation) {
        super(2, continuation);
        this.vmType = vmType;
        this.networkType = networkType;
        this.rpcClient = walletApiClient;
        this.method = str;
        this.params = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JsonRpcObjectRequest(this.vmType, this.networkType, this.rpcClient, this.method, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to CoroutineScope, so another type fails here before any
        // request; create then ignores it.
        return ((JsonRpcObjectRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WalletApiClient walletApiClient = this.rpcClient;
        // Placed before the try, so a failure delivered on resumption propagates instead of
        // becoming a failed Result.
        ResultKt.throwOnFailure(obj);
        try {
            String rpcUrl = Networks.INSTANCE.getRpcUrl(this.vmType, this.networkType);
            int i = walletApiClient.lastRequestId;
            Gson gson = walletApiClient.gson;
            // The shared counter is bumped first and its new value is sent as the id, so the first
            // call uses 1.
            int i2 = i + 1;
            walletApiClient.lastRequestId = i2;
            // mapOf keeps pair order, so Gson writes the keys in sequence, e.g.
            // {"jsonrpc":"2.0","method":"m","params":[],"id":1} for an empty params list.
            String requestJson = gson.toJson(MapsKt.mapOf(new Pair[]{new Pair("jsonrpc", "2.0"), new Pair("method", this.method), new Pair("params", this.params), new Pair("id", new Integer(i2))}));
            Request.Builder httpRequestBuilder = new Request.Builder();
            httpRequestBuilder.url(rpcUrl);
            // Throws if serialization gave null; the catch turns that into a failure.
            Intrinsics.checkNotNull(requestJson);
            httpRequestBuilder.method("POST", RequestBody.create(requestJson, WalletApiClient.JSON_MEDIA_TYPE));
            httpRequestBuilder.addHeader("Content-Type", "application/json");
            Request request = httpRequestBuilder.build();
            // execute blocks until the reply arrives; connection and timeout errors are thrown
            // into the catch.
            Response response = walletApiClient.httpClient.newCall(request).execute();
            ResponseBody responseBody = response.body();
            // string() reads the whole body and closes it, so the stream cannot be read again
            // below.
            String responseText = responseBody != null ? responseBody.string() : null;
            // When this check fails, the call fails with an "HTTP" error built from the response,
            // and the body text is not used.
            if (!response.isSuccessful()) {
                return new Result(ResultKt.createFailure(new Exception("HTTP " + response.code() + ": " + response.message())));
            }
            if (responseText == null || responseText.length() == 0) {
                return new Result(ResultKt.createFailure(new Exception("Empty response")));
            }
            // Malformed JSON throws, and a top-level array or primitive fails the cast; the catch
            // reports either as the failure.
            JsonObject jsonObject = (JsonObject) gson.fromJson(responseText, JsonElement.class);
            // An error key holding JSON null counts as no error, so the result is still checked.
            if (jsonObject.has("error")) {
                JsonElement error = jsonObject.get("error");
                if (!(error instanceof JsonNull)) {
                    // A non-object "error" throws here, and a "message" that is JSON null or an
                    // object throws in getAsString. Those cases fail with that exception rather
                    // than "Unknown error".
                    JsonElement message = jsonObject.getAsJsonObject("error").get("message");
                    String errorMessage = message != null ? message.getAsString() : null;
                    // An error without a message string reads "Unknown error".
                    if (errorMessage == null) {
                        errorMessage = "Unknown error";
                    }
                    return new Result(ResultKt.createFailure(new Exception(errorMessage)));
                }
            }
            JsonElement result = jsonObject.get("result");
            // A missing or JSON-null result is a failure, so a method whose result is null never
            // succeeds here.
            if (result == null || (result instanceof JsonNull)) {
                return new Result(ResultKt.createFailure(new Exception("No result in response")));
            }
            // A result that is not a JSON object, such as a number or an array, makes fromJson
            // throw into the catch.
            return new Result(gson.fromJson(result, JsonObject.class));
        } catch (Exception e2) {
            // The failed Result carries the exception itself, keeping its type and message.
            return new Result(ResultKt.createFailure(e2));
        }
    }
}
