/*
 * Coroutine body that sends one JSON-RPC 2.0 POST to the endpoint chosen for the VM and network
 * type, then turns the reply into a Result. The request id comes from a counter on the shared
 * WalletApiClient, which is bumped on every call. The HTTP call runs synchronously inside
 * invokeSuspend, so the caller's dispatcher decides which thread blocks. Any Exception, from URL
 * lookup to JSON parsing, comes back as a failed Result rather than being thrown.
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
import java.util.Objects;

public final class RpcCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String method;
    public final WalletApiClient rpcClient;
    public final List params;
    public final VMType vmType;
    public final NetworkType networkType;

    public RpcCall(VMType vMType, NetworkType networkType, WalletApiClient walletApiClient, String str, List list, Continuation continuation) {
        super(2, continuation);
        this.vmType = vMType;
        this.networkType = networkType;
        this.rpcClient = walletApiClient;
        this.method = str;
        this.params = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance that carries the same captured request arguments.
        return new RpcCall(this.vmType, this.networkType, this.rpcClient, this.method, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs its body at once; the scope
        // argument is only cast.
        return ((RpcCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows only if the resumed value is a failure. The body has no suspension points, so
        // this runs only on entry.
        ResultKt.throwOnFailure(obj);
        WalletApiClient walletApiClient = this.rpcClient;
        List list = this.params;
        String str = this.method;
        try {
            String rpcUrl = Networks.INSTANCE.getRpcUrl(this.vmType, this.networkType);
            // The id is read, incremented and written back. For example, with lastRequestId 4 the
            // request carries "id":5 and 5 is stored.
            int i = walletApiClient.lastRequestId;
            Gson gson = walletApiClient.gson;
            int i2 = i + 1;
            walletApiClient.lastRequestId = i2;
            // Pairs given to mapOf keep their order, so the JSON lists jsonrpc, method, params and
            // id in that order.
            String json = gson.toJson(MapsKt.mapOf(new Pair("jsonrpc", "2.0"), new Pair("method", str), new Pair("params", list), new Pair("id", new Integer(i2))));
            Request.Builder httpRequestBuilder = new Request.Builder();
            httpRequestBuilder.url(rpcUrl);
            Intrinsics.checkNotNull(json);
            httpRequestBuilder.method("POST", RequestBody.create(json, WalletApiClient.JSON_MEDIA_TYPE));
            httpRequestBuilder.header("Content-Type", "application/json");
            Request build = httpRequestBuilder.build();
            Response execute = walletApiClient.httpClient.newCall(build).execute();
            ResponseBody responseBody = execute.body();
            JsonElement jsonElement = null;
            // The body is read before the status check, so it is consumed even for a failed
            // response.
            String body = responseBody != null ? responseBody.string() : null;
            // Any status outside 200..299 fails with the code and the message, for example "HTTP
            // 500: Internal Server Error".
            if (!execute.isSuccessful()) {
                throw new Exception("HTTP " + execute.code() + ": " + execute.message());
            }
            if (body == null || body.length() == 0) {
                throw new Exception("Empty response");
            }
            // The cast needs a top-level JSON object; an array or primitive reply throws here, and
            // the catch turns that into a failure.
            JsonObject jsonObject = (JsonObject) gson.fromJson(body, JsonElement.class);
            // An error member that is present and not JSON null fails the call with its message,
            // or with "Unknown error" when no message is given.
            if (jsonObject.has("error")) {
                JsonElement jsonElement2 = jsonObject.get("error");
                Objects.requireNonNull(jsonElement2);
                if (!(jsonElement2 instanceof JsonNull)) {
                    JsonElement jsonElement3 = jsonObject.getAsJsonObject("error").get("message");
                    String asString = jsonElement3 != null ? jsonElement3.getAsString() : null;
                    if (asString == null) {
                        asString = "Unknown error";
                    }
                    throw new Exception(asString);
                }
            }
            JsonElement jsonElement4 = jsonObject.get("result");
            // A result member that is absent or JSON null counts as no result.
            if (jsonElement4 != null && !(jsonElement4 instanceof JsonNull)) {
                jsonElement = jsonElement4;
            }
            if (jsonElement == null) {
                throw new Exception("No result in response");
            }
            // The result must itself be a JSON object; any other shape makes this conversion
            // throw, which is caught below.
            return new Result(gson.fromJson(jsonElement, JsonObject.class));
        } catch (Exception e) {
            return new Result(ResultKt.createFailure(e));
        }
    }
}
