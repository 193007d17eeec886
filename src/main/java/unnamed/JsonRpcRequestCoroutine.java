package unnamed;

import com.google.gson.Gson;
import com.dalralia.wallet.data.models.NetworkType;
import com.dalralia.wallet.data.models.Networks;
import com.dalralia.wallet.data.models.VMType;

import java.util.List;

public final class JsonRpcRequestCoroutine extends SuspendBlock implements BinaryFunction {
    public final VMType $vmType;
    public final NetworkType $networkType;
    public final WalletApiClient this$0;
    public final String $method;
    public final List $params;

    public JsonRpcRequestCoroutine(VMType vMType, NetworkType networkType, WalletApiClient walletApiClient, String str, List list, CoroutineStep continuation) {
        super(2, continuation);
        this.$vmType = vMType;
        this.$networkType = networkType;
        this.this$0 = walletApiClient;
        this.$method = str;
        this.$params = list;
    }

    @Override
    public final CoroutineStep create(Object obj, CoroutineStep continuation) {
        return new JsonRpcRequestCoroutine(this.$vmType, this.$networkType, this.this$0, this.$method, this.$params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((JsonRpcRequestCoroutine) create((CoroutineHost) obj, (CoroutineStep) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WalletApiClient walletApiClient = this.this$0;
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        OutcomeSupport.throwIfFailure(obj);
        String rpcUrl;
        int pendingCount;
        try {
            rpcUrl = Networks.INSTANCE.getRpcUrl(this.$vmType, this.$networkType);
            pendingCount = walletApiClient.pendingCount;
        } catch (Exception e) {
            return new Outcome(OutcomeSupport.failureOf(e));
        }
        Gson jsonRegistry = walletApiClient.jsonRegistry;
        int i = pendingCount + 1;
        Object j;
        try {
            walletApiClient.pendingCount = i;
            NamedValue[] entries = new NamedValue[4];
            entries[0] = new NamedValue("jsonrpc", "2.0");
            entries[1] = new NamedValue("method", this.$method);
            entries[2] = new NamedValue("params", this.$params);
            entries[3] = new NamedValue("id", new Integer(i));
            String str = jsonRegistry.toJson(MapBuilders.mapOf(entries));
            HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
            httpRequestBuilder.url(rpcUrl);
            KotlinSupport.checkNotNull(str);
            httpRequestBuilder.method("POST", RequestBodyFactory.fromString(str, WalletApiClient.JSON_MEDIA_TYPE));
            httpRequestBuilder.addHeader("Content-Type", "application/json");
            HttpRequest request = httpRequestBuilder.build();
            HttpResponse response = walletApiClient.httpClient.newCall(request).execute();
            HttpBody responseBody = response.body;
            String message = null;
            String responseText;
            if (responseBody != null) {
                responseText = responseBody.readString();
            } else {
                responseText = null;
            }
            if (!response.isSuccessful()) {
                FailureValue failure = OutcomeSupport.failureOf(new Exception("HTTP " + response.code + ": " + response.message));
                return new Outcome(failure);
            }
            if (responseText == null || responseText.length() == 0) {
                FailureValue failure = OutcomeSupport.failureOf(new Exception("Empty response"));
                return new Outcome(failure);
            }
            JsonMap jsonMap = (JsonMap) jsonRegistry.d(responseText);
            if (jsonMap.members.containsKey("error")) {
                JsonNode error = jsonMap.get("error");
                error.getClass();
                if (!(error instanceof JsonNullNode)) {
                    JsonNode messageNode = jsonMap.getObject("error").get("message");
                    if (messageNode != null) {
                        message = messageNode.asString();
                    }
                    String errorMessage = message == null ? "Unknown error" : message;
                    FailureValue failure = OutcomeSupport.failureOf(new Exception(errorMessage));
                    return new Outcome(failure);
                }
            }
            JsonNode resultNode = jsonMap.get("result");
            if (resultNode == null || resultNode instanceof JsonNullNode) {
                FailureValue failure = OutcomeSupport.failureOf(new Exception("No result in response"));
                return new Outcome(failure);
            }
            j = jsonRegistry.b(resultNode, JsonMap.class);
        } catch (Exception e) {
            j = OutcomeSupport.failureOf(e);
        }
        return new Outcome(j);
    }
}
