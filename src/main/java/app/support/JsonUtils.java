/*
 * Builds a one-entry JSON object from a name and an int, and rethrows any failure from put as it
 * is, without needing a checked throws clause.
 */
package app.support;

import org.json.JSONObject;

public final class JsonUtils {
    public static JSONObject createJsonObject(String argName, int argValue) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(argName, argValue);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

        return jsonObj;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
