/*
 * Runs one JSON-RPC 2.0 call and returns its result member converted to a Gson JsonObject inside a
 * Result. invoke runs a fresh copy made by create. invokeSuspend looks up the URL in Networks,
 * advances the shared client's request counter, and posts the envelope with the client's Gson and
 * OkHttp client. It then checks status, empty body, error member and result member in turn. Failed
 * checks return their own failed Result at once. Exceptions leave through the failure block and
 * are wrapped at the end, and success breaks out of the success block with the converted object.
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
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import java.util.List;

public final class JsonRpcObjectCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ VMType $vmType;
    public final /* synthetic */ NetworkType $networkType;
    /**
     * Shared client: every run advances its lastRequestId and uses its gson and httpClient.
     */
    public final /* synthetic */ WalletApiClient $client;
    public final /* synthetic */ String $method;
    public final /* synthetic */ List $params;

    public JsonRpcObjectCall(VMType vMType, NetworkType networkType, WalletApiClient walletApiClient, String str, List list, Continuation continuation) {
        super(2, continuation);
        this.$vmType = vMType;
        this.$networkType = networkType;
        this.$client = walletApiClient;
        this.$method = str;
        this.$params = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JsonRpcObjectCall(this.$vmType, this.$networkType, this.$client, this.$method, this.$params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh copy for this continuation and runs its body at once with Unit as the
        // resume value.
        return ((JsonRpcObjectCall) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WalletApiClient client = this.$client;
        // Throws only if resumed with a failure; the start from invoke passes Unit.
        ResultKt.throwOnFailure(obj);
        Object result;
        // break success wraps result directly; break failure, or the end of the second catch,
        // turns error into a failed Result instead.
        success: {
            Exception error;
            failure: {
                String rpcUrl;
                int currentId;
                try {
                    rpcUrl = Networks.INSTANCE.getRpcUrl(this.$vmType, this.$networkType);
                    currentId = client.lastRequestId;
                } catch (Exception e) {
                    error = e;
                    break failure;
                }
                Gson gson = client.gson;
                // For example, a stored 41 gives id 42, which is written back before sending and
                // so stays used even if the call fails.
                int id = currentId + 1;
                try {
                    client.lastRequestId = id;
                    Pair[] pairs = new Pair[4];
                    pairs[0] = new Pair("jsonrpc", "2.0");
                    String method = this.$method;
                    pairs[1] = new Pair("method", method);
                    List params = this.$params;
                    pairs[2] = new Pair("params", params);
                    Integer idValue = new Integer(id);
                    pairs[3] = new Pair("id", idValue);
                    // mapOf keeps pair order, so the body reads jsonrpc, method, params, id.
                    String body = gson.toJson(MapsKt.mapOf(pairs));
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(rpcUrl);
                    Intrinsics.checkNotNull(body);
                    requestBuilder.method("POST", RequestBody.create(body, WalletApiClient.JSON_MEDIA_TYPE));
                    requestBuilder.addHeader("Content-Type", "application/json");
                    Request request = requestBuilder.build();
                    // Synchronous call that blocks the running thread; I/O errors go to the catch.
                    Response response = client.httpClient.newCall(request).execute();
                    ResponseBody responseBody = response.body();
                    String errorMessage = null;
                    String responseText;
                    if (responseBody != null) {
                        // The body is read ahead of the status test, so a failed reply's text is
                        // read but left out of the message.
                        responseText = responseBody.string();
                    } else {
                        responseText = null;
                    }
                    if (!response.isSuccessful()) {
                        Object failureResult = ResultKt.createFailure(new Exception("HTTP " + response.code() + ": " + response.message()));
                        return new Result(failureResult);
                    }
                    if (responseText != null && responseText.length() != 0) {
                        // The cast fails for a top-level array or primitive; parse errors and the
                        // cast both go to the catch.
                        JsonObject jsonObject = (JsonObject) gson.fromJson(responseText, JsonElement.class);
                        if (jsonObject.has("error")) {
                            JsonElement errorElement = jsonObject.get("error");
                            if (!(errorElement instanceof JsonNull)) {
                                // An error member that is not an object makes this throw
                                // ClassCastException, and that exception is reported instead.
                                JsonElement messageElement = jsonObject.getAsJsonObject("error").get("message");
                                if (messageElement != null) {
                                    errorMessage = messageElement.getAsString();
                                }
                                String message = errorMessage == null ? "Unknown error" : errorMessage;
                                Object failureResult = ResultKt.createFailure(new Exception(message));
                                return new Result(failureResult);
                            }
                        }
                        JsonElement resultElement = jsonObject.get("result");
                        if (resultElement != null && !(resultElement instanceof JsonNull)) {
                            // Gson converts the element to JsonObject; an array or primitive
                            // result throws and is reported through the catch.
                            result = gson.fromJson(resultElement, JsonObject.class);
                            break success;
                        }
                        Object failureResult = ResultKt.createFailure(new Exception("No result in response"));
                        return new Result(failureResult);
                    }
                    Object failureResult = ResultKt.createFailure(new Exception("Empty response"));
                    return new Result(failureResult);
                } catch (Exception e) {
                    error = e;
                }
            }
            result = ResultKt.createFailure(error);
        }
        return new Result(result);
    }
}
