package unnamed;

import com.dalralia.wallet.data.models.NetworkType;
import com.dalralia.wallet.data.models.Networks;
import com.dalralia.wallet.data.models.VMType;

import java.util.List;

/**
 * Coroutine body that sends one JSON-RPC call; create() copies all call data, so each run starts
 * from the same method and params.
 */
public final class JsonRpcCall2 extends b71 implements lz {
    public final VMType vmType;
    public final NetworkType networkType;
    public final WalletApiClient client;
    public final String method;
    public final List params;

    public JsonRpcCall2(VMType vmType, NetworkType networkType, WalletApiClient client, String method, List params, ol continuation) {
        super(2, continuation);
        this.vmType = vmType;
        this.networkType = networkType;
        this.client = client;
        this.method = method;
        this.params = params;
    }

    @Override
    public final ol create(Object obj, ol continuation) {
        return new JsonRpcCall2(this.vmType, this.networkType, this.client, this.method, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((JsonRpcCall2) create((hm) obj, (ol) continuation)).invokeSuspend(ha1.a);
    }

    // Posts a JSON-RPC 2.0 call to the network's RPC endpoint; any failure ends up in the returned result.
    @Override
    public final Object invokeSuspend(Object obj) {
        WalletApiClient walletApiClient = this.client;
        im coroutineSingletons = im.COROUTINE_SUSPENDED;
        i22.v(obj);
        try {
            Networks networks = Networks.INSTANCE;
            String rpcUrl = networks.getRpcUrl(this.vmType, this.networkType);
            // The counter goes up before the request is built and the new value is the request id,
            // e.g. a count of 4 gives id 5 and leaves 5.
            int i = walletApiClient.pendingCount;
            com.google.gson.a gson = walletApiClient.gson;
            walletApiClient.pendingCount = i + 1;
            mn0[] pairArr = new mn0[4];
            pairArr[0] = new mn0("jsonrpc", "2.0");
            pairArr[1] = new mn0("method", this.method);
            pairArr[2] = new mn0("params", this.params);
            pairArr[3] = new mn0("id", new Integer(i + 1));
            String requestJson = gson.h(yf0.f0(pairArr));
            iu0 requestBuilder = new iu0();
            requestBuilder.f(rpcUrl);
            zr1.i(requestJson);
            requestBuilder.e("POST", am0.g(requestJson, WalletApiClient.JSON_MEDIA_TYPE));
            requestBuilder.a("Content-Type", "application/json");
            j9 request = requestBuilder.b();
            tu0 response = walletApiClient.httpClient.a(request).e();
            b60 responseBody = response.g;
            // The body is read before the status check, so it is consumed even when the call
            // fails.
            String body = responseBody != null ? responseBody.A() : null;
            if (!response.z()) {
                // The failure message is built as "HTTP <d>: <c>" from the response fields.
                StringBuilder sb = new StringBuilder("HTTP ");
                sb.append(response.d);
                sb.append(": ");
                sb.append(response.c);
                return new av0(i22.j(new Exception(sb.toString())));
            }
            if (body == null || body.length() == 0) {
                return new av0(i22.j(new Exception("Empty response")));
            }
            a90 jsonObject = (a90) gson.d(body);
            // An "error" key whose value is a z80 does not count as an error; the result check
            // below decides instead.
            if (jsonObject.a.containsKey("error")) {
                x80 error = jsonObject.q("error");
                if (!(error instanceof z80)) {
                    x80 messageElement = jsonObject.r("error").q("message");
                    String message = messageElement != null ? messageElement.p() : null;
                    // An error object without a message still fails, with "Unknown error".
                    return new av0(i22.j(new Exception(message == null ? "Unknown error" : message)));
                }
            }
            x80 result = jsonObject.q("result");
            // A missing result and a z80 result are treated alike.
            if (result == null || (result instanceof z80)) {
                return new av0(i22.j(new Exception("No result in response")));
            }
            return new av0(gson.b(result, r80.class));
        } catch (Exception e2) {
            return new av0(i22.j(e2));
        }
    }
}
