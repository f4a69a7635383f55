/*
 * Parses JSON into a given class through one shared Gson instance.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Gson 解析.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
