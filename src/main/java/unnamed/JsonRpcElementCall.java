/*
 * Runs one JSON-RPC call and hands back the raw JsonElement found under result, wrapped in a
 * Result and not converted to any narrower type. invoke runs a fresh copy made by create, and that
 * copy's invokeSuspend builds the request from the captured method and params. It posts the
 * request through the shared client's OkHttp client and inspects the reply. Two labeled blocks
 * route control: leaving the inner failed block turns a caught exception into a failure, and
 * leaving the outer done block skips that step and wraps the success value. Each failed check
 * along the way returns its own failed Result directly.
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

public final class JsonRpcElementCall extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The client whose counter, Gson and HTTP client the call uses; every copy made by create
     * shares it.
     */
    public final WalletApiClient $this_jsonRpcRequest;
    public final String $method;
    public final NetworkType $networkType;
    /**
     * Serialized unchanged as the params value; the same list object goes to each copy.
     */
    public final List $params;
    public final VMType $vmType;

    public JsonRpcElementCall(VMType vMType, NetworkType networkType, WalletApiClient walletApiClient, String str, List list, Continuation continuation) {
        super(2, continuation);
        this.$vmType = vMType;
        this.$networkType = networkType;
        this.$this_jsonRpcRequest = walletApiClient;
        this.$method = str;
        this.$params = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance with the same captured values and the given continuation, so each start
        // begins with fresh coroutine state.
        return new JsonRpcElementCall(this.$vmType, this.$networkType, this.$this_jsonRpcRequest, this.$method, this.$params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is only cast; the copy is resumed with Unit, which throwOnFailure lets
        // through.
        return ((JsonRpcElementCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Every failure path returns a Result that holds a failure; nothing is thrown to the
        // caller.
        WalletApiClient client = this.$this_jsonRpcRequest;
        // Throws only when resumed with a failure value; the start from invoke passes Unit.
        ResultKt.throwOnFailure(obj);
        Object value;
        // Breaking out of done skips the failure conversion and goes straight to wrapping value.
        done:
        {
            Exception error;
            // Breaking out of failed, or finishing the second catch, lands on the line that turns
            // error into a failure.
            failed:
            {
                String rpcUrl;
                int previousId;
                try {
                    // A URL lookup failure skips the request and becomes a failed Result.
                    rpcUrl = Networks.INSTANCE.getRpcUrl(this.$vmType, this.$networkType);
                    previousId = client.lastRequestId;
                } catch (Exception e) {
                    error = e;
                    // Leaves before the counter changes, so a failed lookup uses up no id.
                    break failed;
                }
                Gson gson = client.gson;
                // Each call takes the next id from the client and stores it back before sending. A
                // previous id of 6, for example, sends id 7.
                int id = previousId + 1;
                try {
                    // Because this runs before the request, a call that later fails still uses up
                    // its id.
                    client.lastRequestId = id;
                    Pair[] pairs = new Pair[4];
                    // The JSON-RPC 2.0 envelope has jsonrpc, method, params and id, and is posted
                    // as a JSON body.
                    pairs[0] = new Pair("jsonrpc", "2.0");
                    String method = this.$method;
                    pairs[1] = new Pair("method", method);
                    List params = this.$params;
                    pairs[2] = new Pair("params", params);
                    Integer requestId = new Integer(id);
                    pairs[3] = new Pair("id", requestId);
                    // mapOf of several pairs keeps their order, so the JSON reads jsonrpc, method,
                    // params, id, and Gson writes the params list as a JSON array.
                    String requestJson = gson.toJson(MapsKt.mapOf(pairs));
                    Request.Builder builder = new Request.Builder();
                    builder.url(rpcUrl);
                    // A null JSON string throws NullPointerException here, which the catch turns
                    // into a failure.
                    Intrinsics.checkNotNull(requestJson);
                    builder.method("POST", RequestBody.create(requestJson, WalletApiClient.JSON_MEDIA_TYPE));
                    builder.addHeader("Content-Type", "application/json");
                    Request request = builder.build();
                    // execute blocks this thread for the whole round trip; an IOException lands in
                    // the catch.
                    Response response = client.httpClient.newCall(request).execute();
                    ResponseBody body = response.body();
                    String message = null;
                    String responseText;
                    if (body != null) {
                        // The body is read before the status check; a missing body counts as no
                        // text.
                        responseText = body.string();
                    } else {
                        responseText = null;
                    }
                    // A failed status becomes an error such as "HTTP 500: Internal Server Error",
                    // and the body text is ignored.
                    if (!response.isSuccessful()) {
                        Object failure = ResultKt.createFailure(new Exception("HTTP " + response.code() + ": " + response.message()));
                        return new Result(failure);
                    }
                    // A null or empty body fails with "Empty response".
                    if (responseText != null && responseText.length() != 0) {
                        // A body that is not a JSON object fails the cast, and the catch below
                        // turns that into a failure.
                        JsonObject jsonObject = (JsonObject) gson.fromJson(responseText, JsonElement.class);
                        // A present error member fails the call unless it is JSON null. A missing
                        // message gives "Unknown error".
                        if (jsonObject.has("error")) {
                            JsonElement errorElement = jsonObject.get("error");
                            if (!(errorElement instanceof JsonNull)) {
                                // getAsJsonObject throws ClassCastException when error is not an
                                // object, for example a plain string, and that exception becomes
                                // the failure instead.
                                JsonElement messageElement = jsonObject.getAsJsonObject("error").get("message");
                                if (messageElement != null) {
                                    // A message that is not a JSON primitive can throw here and is
                                    // then reported through the catch.
                                    message = messageElement.getAsString();
                                }
                                String errorMessage = message == null ? "Unknown error" : message;
                                Object failure = ResultKt.createFailure(new Exception(errorMessage));
                                return new Result(failure);
                            }
                        }
                        JsonElement resultElement = jsonObject.get("result");
                        // A missing or null result fails with "No result in response"; any other
                        // result is passed on as it is.
                        if (resultElement != null && !(resultElement instanceof JsonNull)) {
                            // The element is kept as parsed, whether object, array or primitive;
                            // unlike JsonRpcArrayCall and JsonRpcObjectCall, no Gson conversion
                            // happens here.
                            value = resultElement;
                            break done;
                        }
                        Object failure = ResultKt.createFailure(new Exception("No result in response"));
                        return new Result(failure);
                    }
                    Object failure = ResultKt.createFailure(new Exception("Empty response"));
                    return new Result(failure);
                } catch (Exception e) {
                    // Parse, cast and I/O exceptions from the request all become a failed Result.
                    error = e;
                }
            }
            // Reached only from the two catch paths, with error holding the caught exception.
            value = ResultKt.createFailure(error);
        }
        // On success this wraps the result object; on the error path it wraps the failure built
        // above.
        return new Result(value);
    }
}
