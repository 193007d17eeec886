/*
 * Makes the same JSON-RPC request as JsonRpcArrayCall and returns the result member as a JsonArray
 * inside a Result, with the body checks written as nested conditions. The URL comes from Networks,
 * the id from the shared client's counter, and the body is posted synchronously through the
 * client's OkHttp client. Status, empty body, error member and result member are checked in that
 * order. Each failed check returns early, while caught exceptions fall through to the final
 * return.
 */
package unnamed;

import com.dalralia.wallet.data.models.NetworkType;
import com.dalralia.wallet.data.models.Networks;
import com.dalralia.wallet.data.models.VMType;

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
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import java.util.List;

/**
 * create builds a new instance with the same five values and a new continuation, so invoke always
 * runs a fresh instance.
 */
public final class JsonRpcArrayRequest extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VMType vmType;

    public final NetworkType networkType;

    /**
     * Its lastRequestId is advanced by every run; its gson and httpClient build and send the
     * request.
     */
    public final WalletApiClient client;

    public final String method;

    public final List params;

    public JsonRpcArrayRequest(VMType vMType, NetworkType networkType, WalletApiClient walletApiClient, String str, List list, Continuation continuation) {
        super(2, continuation);
        this.vmType = vMType;
        this.networkType = networkType;
        this.client = walletApiClient;
        this.method = str;
        this.params = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JsonRpcArrayRequest(this.vmType, this.networkType, this.client, this.method, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((JsonRpcArrayRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WalletApiClient walletApiClient = this.client;
        // A start from invoke resumes with Unit, which passes; only a failure resume value throws.
        ResultKt.throwOnFailure(obj);
        Object result;
        try {
            String rpcUrl = Networks.INSTANCE.getRpcUrl(this.vmType, this.networkType);
            int requestId = walletApiClient.lastRequestId;
            com.google.gson.Gson gson = walletApiClient.gson;
            // The id sent is the counter plus one and is stored before sending. For example, a
            // counter of 9 sends id 10 and leaves 10, even if the call then fails.
            int i = requestId + 1;
            walletApiClient.lastRequestId = i;
            String requestJson = gson.toJson(MapsKt.mapOf(new Pair[]{new Pair("jsonrpc", "2.0"), new Pair("method", this.method), new Pair("params", this.params), new Pair("id", new Integer(i))}));
            Request.Builder httpRequestBuilder = new Request.Builder();
            httpRequestBuilder.url(rpcUrl);
            httpRequestBuilder.method("POST", RequestBody.create(requestJson, WalletApiClient.JSON_MEDIA_TYPE));
            httpRequestBuilder.addHeader("Content-Type", "application/json");
            Request httpRequest = httpRequestBuilder.build();
            // Blocking call on the current thread; I/O errors are caught below.
            Response httpResponse = walletApiClient.httpClient.newCall(httpRequest).execute();
            ResponseBody responseBody = httpResponse.body();
            // Read before the status check, so an error body is consumed but not reported.
            String responseText = responseBody != null ? responseBody.string() : null;
            if (!httpResponse.isSuccessful()) {
                return new Result(ResultKt.createFailure(new Exception("HTTP " + httpResponse.code() + ": " + httpResponse.message())));
            }
            // A null or zero-length body skips parsing and returns Empty response after this
            // block.
            if (responseText != null && responseText.length() != 0) {
                // Malformed text, or JSON that is not an object, throws and is caught as a
                // failure.
                JsonObject response = (JsonObject) gson.fromJson(responseText, JsonElement.class);
                if (response.has("error")) {
                    JsonElement error = response.get("error");
                    // An error member holding JSON null is ignored, leaving the result member to
                    // decide.
                    if (!(error instanceof JsonNull)) {
                        // An error that is not an object makes getAsJsonObject throw
                        // ClassCastException, which the catch reports.
                        JsonElement message = response.getAsJsonObject("error").get("message");
                        String errorMessage = message != null ? message.getAsString() : null;
                        if (errorMessage == null) {
                            errorMessage = "Unknown error";
                        }
                        return new Result(ResultKt.createFailure(new Exception(errorMessage)));
                    }
                }
                JsonElement resultElement = response.get("result");
                if (resultElement == null || (resultElement instanceof JsonNull)) {
                    return new Result(ResultKt.createFailure(new Exception("No result in response")));
                }
                // A result that is not an array makes Gson throw, and the catch reports that.
                result = gson.fromJson(resultElement, JsonArray.class);
                return new Result(result);
            }
            return new Result(ResultKt.createFailure(new Exception("Empty response")));
        } catch (Exception e) {
            // The failure is returned by the last line rather than thrown.
            result = ResultKt.createFailure(e);
        }
        return new Result(result);
    }
}
