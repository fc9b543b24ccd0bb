package com.garsaria.lib_common.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Reads values out of JSON text.
 */
public class JsonUtils {

    private JsonUtils() {
    }

    /**
     * The value of key in the JSON object text, as a string; "" when the text is not a JSON
     * object or the key is missing or null.
     */
    public static String getString(String json, String key) {
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) {
                return "";
            }
            JsonObject object = root.getAsJsonObject();
            JsonElement value = object.get(key);
            if (value == null || value.isJsonNull()) {
                return "";
            }
            // Primitives come back as their text (12 -> "12", true -> "true"). An object or array
            // comes back as its JSON text, e.g. {"b":1}.
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        } catch (RuntimeException e) {
            return "";
        }
    }
}
