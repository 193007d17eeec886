/*
 * Builds a JSON-RPC 2.0 envelope from the captured method and params and posts it to the RPC URL
 * chosen by the VM and network type. The reply becomes a Result holding either a JsonObject or a
 * failure. invoke makes a fresh copy through create and runs invokeSuspend at once. invokeSuspend
 * has no suspension point, so its Result is returned directly. The only state touched outside this
 * object is the client's lastRequestId counter, which every run advances before sending. The HTTP
 * call blocks whatever thread runs the coroutine.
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
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import java.util.List;

/**
 * Coroutine body that posts one JSON-RPC 2.0 request. Success or any failure comes back wrapped in
 * a Result.
 */
public final class JsonRpcObjectExchange extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured call arguments, fixed at construction; create copies all five into each new
     * instance.
     */
    public final List $params;
    public final String $method;
    public final NetworkType $networkType;
    public final VMType $vmType;
    public final WalletApiClient this$0;

    /**
     * Arity 2 is given to the superclass to match the two-argument invoke.
     */
    public JsonRpcObjectExchange(VMType vmType, NetworkType networkType, WalletApiClient walletApiClient, String str, List list, Continuation continuation) {
        super(2, continuation);
        this.$vmType = vmType;
        this.$networkType = networkType;
        this.this$0 = walletApiClient;
        this.$method = str;
        this.$params = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; copies differ only in their continuation.
        return new JsonRpcObjectExchange(this.$vmType, this.$networkType, this.this$0, this.$method, this.$params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The cast makes a first argument that is not a CoroutineScope fail with
        // ClassCastException before any request is built.
        return ((JsonRpcObjectExchange) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }



    @Override
    public final Object invokeSuspend(Object obj) {
        // Holds either the decoded JsonObject or a failure from ResultKt.createFailure; the last
        // line wraps whichever branch set it.
        Object exception;
        // This sits outside the try, so a failure handed in on resumption is thrown to the caller
        // rather than wrapped in a Result.
        ResultKt.throwOnFailure(obj);
        try {
            String rpcUrl = Networks.INSTANCE.getRpcUrl(this.$vmType, this.$networkType);
            WalletApiClient walletApiClient = this.this$0;
            Gson gson = walletApiClient.gson;
            // Each request takes the next lastRequestId as its id, e.g. 4 becomes 5 and goes out as
            // "id": 5.
            int i = walletApiClient.lastRequestId + 1;
            walletApiClient.lastRequestId = i;
            // Kotlin's mapOf keeps insertion order, so Gson writes jsonrpc, method, params and id
            // in that order.
            String encode = gson.toJson(MapsKt.mapOf(new Pair[]{new Pair("jsonrpc", "2.0"), new Pair("method", this.$method), new Pair("params", this.$params), new Pair("id", new Integer(i))}));
            Request.Builder httpRequestBuilder = new Request.Builder();
            httpRequestBuilder.url(rpcUrl);
            // A null body string would throw here and, being inside the try, end as a failed
            // Result.
            Intrinsics.checkNotNull(encode);
            httpRequestBuilder.method("POST", RequestBody.create(encode, WalletApiClient.JSON_MEDIA_TYPE));
            // addHeader appends an entry rather than replacing an earlier Content-Type on the
            // builder.
            httpRequestBuilder.addHeader("Content-Type", "application/json");
            Request httpRequest = httpRequestBuilder.build();

            Call call = this.this$0.httpClient.newCall(httpRequest);
            // execute blocks until the server answers; I/O errors and timeouts are thrown and land
            // in the catch.
            Response response = call.execute();
            ResponseBody responseBody = response.body();
            // The body is read to text before the status check, so error responses are consumed as
            // well.
            String responseText = responseBody != null ? responseBody.string() : null;
            // Failures are checked in order: non-2xx status, empty body, a non-null "error"
            // member, then a missing or null "result".
            if (!response.isSuccessful()) {
                Exception exception2 = new Exception("HTTP " + response.code() + ": " + response.message());
                exception = ResultKt.createFailure(exception2);
            } else {
                if (responseText == null || responseText.length() == 0) {
                    Exception exception3 = new Exception("Empty response");
                    exception = ResultKt.createFailure(exception3);
                } else {
                    WalletApiClient walletApiClient2 = this.this$0;
                    // Malformed JSON throws, and a reply that is an array or a primitive fails
                    // this cast; both end in the catch.
                    JsonObject jsonObject = (JsonObject) walletApiClient2.gson.fromJson(responseText, JsonElement.class);
                    // An "error" member wins over any "result". Its "message" is used, or "Unknown
                    // error" when that field is absent.
                    if (jsonObject.has("error") && !(jsonObject.get("error") instanceof JsonNull)) {
                        // If "error" is not an object, getAsJsonObject throws. A "message" that is
                        // JSON null or an object makes getAsString throw, so "Unknown error"
                        // appears only when the member is absent.
                        JsonElement messageElement = jsonObject.getAsJsonObject("error").get("message");
                        String message = messageElement != null ? messageElement.getAsString() : null;
                        Exception exception4 = new Exception(message == null ? "Unknown error" : message);
                        exception = ResultKt.createFailure(exception4);
                    } else if (jsonObject.get("result") == null || (jsonObject.get("result") instanceof JsonNull)) {
                        Exception exception5 = new Exception("No result in response");
                        exception = ResultKt.createFailure(exception5);
                    } else {
                        // Only reached when "result" is present and not JSON null.
                        exception = walletApiClient2.gson.fromJson(jsonObject.get("result"), JsonObject.class);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, from URL lookup to decoding, is kept as the Result's failure with its
            // own type and message.
            exception = ResultKt.createFailure(e);
        }
        return new Result(exception);
    }


}
