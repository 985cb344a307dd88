/*
 * Validates JSON text with the org.json parsers, trying an object first and then an array.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks on JSON text received from the server.
 */
public class JSONTools {

    /**
     * True when the text is a JSON object or a JSON array; false for null or anything else.
     */
    public static boolean isJSONValid(String text) {
        if (text == null) {
            return false;
        }
        try {
            // If parsing as an object fails, the array attempt runs, and the text is rejected only
            // when both fail. For example, "[1,2]" passes and "abc" fails.
            new JSONObject(text);
        } catch (JSONException objectEx) {
            try {
                new JSONArray(text);
            } catch (JSONException arrayEx) {
                return false;
            }
        }
        return true;
    }
}
