/*
 * Checks the small helpers in StringUtils, HashUtils and both JsonUtils classes against single
 * worked inputs.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void substringRunsFromTheThirdIndexToTheSumOfTheFirstTwo() {
        // Begin is the last argument, 1, and end is 2 + 3 = 5, so "abcdef".substring(1, 5) gives
        // "bcde".
        assertEquals("bcde", StringUtils.substring(2, 3, "abcdef", 1));
    }

    @Test
    public void hashMultipliesTheSumByTheThirdValue() {
        // (2 + 3) * 4 = 20.
        assertEquals(20, HashUtils.hash(2, 3, 4));
    }

    @Test
    public void jsonBooleanEqualsReadsAMissingKeyAsFalse() throws Exception {
        JSONObject json = new JSONObject().put("on", true);
        assertTrue(JsonUtils.jsonBooleanEquals(json, "on", true));
        // A missing key compares as false, so it equals false but not true.
        assertTrue(JsonUtils.jsonBooleanEquals(json, "missing", false));
        assertFalse(JsonUtils.jsonBooleanEquals(json, "missing", true));
    }

    @Test
    public void createJsonObjectHoldsTheOneValue() throws Exception {
        // This JsonUtils is the one in app.support, not the dispatch one used above.
        assertEquals(7, app.support.JsonUtils.createJsonObject("count", 7).getInt("count"));
    }
}
