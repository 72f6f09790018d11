/*
 * Sends an optional text body encoded as UTF-8 and turns the reply bytes into one JSON object for
 * an optional listener. The short constructor only chooses the method from whether a body exists
 * and then delegates to the full one. The body and content type are supplied when the request is
 * sent, and parsing failures become errors instead of results.
 */
package auth;

import app.net.error.NetworkRequest;
import app.net.error.ParseError;

import net.rentarex.DeliveryResult;
import net.rentarex.NetworkResponse;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A call whose response is a JSON object. The body, when given, is sent as it is with a JSON
 * content type; without a method, a call with a body is a POST and one without a GET.
 */
public class JsonRequest extends NetworkRequest<JSONObject> {
    private final DeliveryResult.Listener<JSONObject> listener;
    /**
     * Kept as text and encoded only when the body is asked for; null means there is no body.
     */
    private final String requestBody;

    public JsonRequest(String url, String requestBody, DeliveryResult.Listener<JSONObject> listener,
            DeliveryResult.ErrorListener errorListener) {
        // For example, a null body gives GET, while an empty string still gives POST with zero
        // body bytes.
        this(requestBody == null ? Method.GET : Method.POST, url, requestBody, listener, errorListener);
    }

    public JsonRequest(int method, String url, String requestBody, DeliveryResult.Listener<JSONObject> listener,
            DeliveryResult.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.requestBody = requestBody;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // Null when there is no body; otherwise the UTF-8 bytes of the stored text.
        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public DeliveryResult<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // A reply that is a JSON array or plain text throws here and becomes a ParseError
            // carrying the response.
            return DeliveryResult.success(new JSONObject(new String(response.data, StandardCharsets.UTF_8)), null);
        } catch (JSONException e) {
            return DeliveryResult.failure(new ParseError(response));
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        // Delivery is skipped when no listener was given.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
