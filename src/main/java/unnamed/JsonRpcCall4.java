package unnamed;

import com.dalralia.wallet.data.models.NetworkType;
import com.dalralia.wallet.data.models.Networks;
import com.dalralia.wallet.data.models.VMType;

import java.util.List;

/**
 * Coroutine body that posts one JSON-RPC 2.0 call to the RPC URL for the VM and network type and
 * returns a Result. Every failure becomes a failed Result and is never thrown.
 */
public final class JsonRpcCall4 extends SuspendLambda implements Function2 {
    public final VMType vmType;
    public final NetworkType networkType;
    public final WalletApiClient rpcClient;
    public final String method;
    public final List params;

    public JsonRpcCall4(VMType vmType, NetworkType networkType, WalletApiClient walletApiClient, String str, List list, Continuation continuation) {
        super(2, continuation);
        this.vmType = vmType;
        this.networkType = networkType;
        this.rpcClient = walletApiClient;
        this.method = str;
        this.params = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JsonRpcCall4(this.vmType, this.networkType, this.rpcClient, this.method, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((JsonRpcCall4) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WalletApiClient walletApiClient = this.rpcClient;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.v(obj);
        try {
            String rpcUrl = Networks.INSTANCE.getRpcUrl(this.vmType, this.networkType);
            int i = walletApiClient.pendingCount;
            com.google.gson.a gson = walletApiClient.gson;
            // The shared counter is bumped first and its new value is sent as the id, so the first
            // call uses 1.
            int i2 = i + 1;
            walletApiClient.pendingCount = i2;
            String requestJson = gson.h(JsonMapBuilder.mapOf(new Pair[]{new Pair("jsonrpc", "2.0"), new Pair("method", this.method), new Pair("params", this.params), new Pair("id", new Integer(i2))}));
            HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
            httpRequestBuilder.f(rpcUrl);
            NullChecks.checkNotNull(requestJson);
            httpRequestBuilder.e("POST", HttpHeaders.g(requestJson, WalletApiClient.JSON_MEDIA_TYPE));
            httpRequestBuilder.a("Content-Type", "application/json");
            HttpRequest request = httpRequestBuilder.b();
            HttpResponse response = walletApiClient.httpClient.a(request).e();
            ResponseBody responseBody = response.g;
            String responseText = responseBody != null ? responseBody.A() : null;
            // When this check fails, the call fails with an "HTTP" error built from the response,
            // and the body text is not used.
            if (!response.z()) {
                return new Result(ResultKt.j(new Exception("HTTP " + response.d + ": " + response.c)));
            }
            if (responseText == null || responseText.length() == 0) {
                return new Result(ResultKt.j(new Exception("Empty response")));
            }
            JsonObject jsonObject = (JsonObject) gson.d(responseText);
            // An error key holding JSON null counts as no error, so the result is still checked.
            if (jsonObject.a.containsKey("error")) {
                JsonElement error = jsonObject.q("error");
                error.getClass();
                if (!(error instanceof JsonNull)) {
                    JsonElement message = jsonObject.r("error").q("message");
                    String errorMessage = message != null ? message.p() : null;
                    // An error without a message string reads "Unknown error".
                    if (errorMessage == null) {
                        errorMessage = "Unknown error";
                    }
                    return new Result(ResultKt.j(new Exception(errorMessage)));
                }
            }
            JsonElement result = jsonObject.q("result");
            // A missing or JSON-null result is a failure, so a method whose result is null never
            // succeeds here.
            if (result == null || (result instanceof JsonNull)) {
                return new Result(ResultKt.j(new Exception("No result in response")));
            }
            return new Result(gson.b(result, JsonObject.class));
        } catch (Exception e2) {
            return new Result(ResultKt.j(e2));
        }
    }
}
