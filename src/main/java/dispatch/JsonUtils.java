/*
 * optBoolean returns false when the key is missing or cannot be read as a boolean, so a missing
 * key equals Boolean.FALSE, and a null expected throws NullPointerException.
 */
package dispatch;

import org.json.JSONObject;

public final class JsonUtils {
    public static boolean jsonBooleanEquals(JSONObject json, String key, Boolean expected) {
        return expected.equals(json.optBoolean(key));
    }
}
