/*
 * Resolves a page request against any public method of the target object by reflection. It matches
 * the method by name and by argument count, converts the JSON arguments, invokes the method, and
 * always ends by handing a string or null to the callback. Every failure is swallowed into a null
 * result.
 */
package jsbridge;

import org.json.JSONArray;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Runs a page's request against a native JS object: params "method" names a public method of the
 * object, params "args" (a JSON array) gives its String (or Boolean) arguments; its return value (or null) goes
 * back through the callback.
 */
public class WebViewEventReciver {

    public static void register(Object target, Map params, AuthCallback callback) {
        Object result = null;
        try {
            String name = String.valueOf(params.get("method"));
            Object args = params.get("args");
            // Any args value that is not a JSONArray, a missing one included, counts as no
            // arguments, so only methods with no parameters can then match.
            JSONArray array = args instanceof JSONArray ? (JSONArray) args : new JSONArray();
            for (Method method : target.getClass().getMethods()) {
                // The first public method whose name and parameter count match is called,
                // inherited ones included; among overloads of the same count, the choice follows
                // getMethods order.
                if (method.getName().equals(name) && method.getParameterTypes().length == array.length()) {
                    Class<?>[] types = method.getParameterTypes();
                    Object[] values = new Object[array.length()];
                    for (int i = 0; i < values.length; i++) {
                        boolean flag = types[i] == Boolean.class || types[i] == boolean.class;
                        // Boolean parameters get getBoolean and every other type gets the string
                        // form; a JSON null becomes Java null, which makes invoke throw for a
                        // primitive boolean and ends in a null result.
                        values[i] = array.isNull(i) ? null : flag ? (Object) array.getBoolean(i) : array.getString(i);
                    }
                    result = method.invoke(target, values);
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        // No matching method, a conversion error or a throwing method all leave result null, and
        // the callback is still called.
        if (callback != null) {
            // A non-null return value is sent as its String.valueOf text; a void method also gives
            // null.
            callback.onResult(result == null ? null : String.valueOf(result));
        }
    }
}
