package unnamed;

import com.dalralia.wallet.data.models.NetworkType;
import com.dalralia.wallet.data.models.Networks;
import com.dalralia.wallet.data.models.VMType;

import java.util.List;

public final class JsonRpcRequest2 extends SuspendLambda implements Function2 {

    public final VMType vmType;

    public final NetworkType networkType;

    public final WalletApiClient client;

    public final String method;

    public final List params;

    public JsonRpcRequest2(VMType vMType, NetworkType networkType, WalletApiClient walletApiClient, String str, List list, Continuation continuation) {
        super(2, continuation);
        this.vmType = vMType;
        this.networkType = networkType;
        this.client = walletApiClient;
        this.method = str;
        this.params = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JsonRpcRequest2(this.vmType, this.networkType, this.client, this.method, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((JsonRpcRequest2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WalletApiClient walletApiClient = this.client;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object result;
        try {
            String rpcUrl = Networks.INSTANCE.getRpcUrl(this.vmType, this.networkType);
            int requestId = walletApiClient.pendingCount;
            com.google.gson.Gson gson = walletApiClient.gson;
            int i = requestId + 1;
            walletApiClient.pendingCount = i;
            String requestJson = gson.toJson(JsonMapBuilder.mapOf(new Pair[]{new Pair("", "2.0"), new Pair("method", this.method), new Pair("params", this.params), new Pair("", new Integer(i))}));
            HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
            httpRequestBuilder.url(rpcUrl);
            httpRequestBuilder.method("POST", HttpHeaders.createBody(requestJson, WalletApiClient.JSON_MEDIA_TYPE));
            httpRequestBuilder.addHeader("Content-Type", "application/json");
            HttpRequest httpRequest = httpRequestBuilder.build();
            HttpResponse httpResponse = walletApiClient.httpClient.newCall(httpRequest).execute();
            ResponseBody responseBody = httpResponse.body;
            String responseText = responseBody != null ? responseBody.string() : null;
            if (!httpResponse.isSuccessful()) {
                return new Result(ResultKt.createFailure(new Exception("HTTP " + httpResponse.code + ": " + httpResponse.message)));
            }
            if (responseText != null && responseText.length() != 0) {
                JsonObject response = (JsonObject) gson.d(responseText);
                if (response.members.containsKey("error")) {
                    JsonElement error = response.get("error");
                    if (!(error instanceof JsonNull)) {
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
                result = gson.fromJson(resultElement, RpcResult.class);
                return new Result(result);
            }
            return new Result(ResultKt.createFailure(new Exception("Empty response")));
        } catch (Exception e) {
            result = ResultKt.createFailure(e);
        }
        return new Result(result);
    }
}
