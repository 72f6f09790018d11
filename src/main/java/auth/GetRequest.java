/*
 * Runs a GET that decodes the whole response body as UTF-8 text and hands it to an optional
 * listener. Errors go to the error listener given to the base class.
 */
package auth;

import app.net.error.NetworkRequest;

import net.rentarex.DeliveryResult;
import net.rentarex.NetworkResponse;

import java.nio.charset.StandardCharsets;

/**
 * A GET whose response body is handed on as text.
 */
public class GetRequest extends NetworkRequest<String> {
    private final DeliveryResult.Listener<String> listener;

    public GetRequest(String url, DeliveryResult.Listener<String> listener, DeliveryResult.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.listener = listener;
    }

    @Override
    public DeliveryResult<String> parseNetworkResponse(NetworkResponse response) {
        // Always a success, since decoding with a charset never throws and bad bytes just become
        // replacement characters.
        return DeliveryResult.success(new String(response.data, StandardCharsets.UTF_8), null);
    }

    @Override
    public void deliverResponse(String response) {
        // A null listener simply drops the result.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
