/*
 * Stand-in for Crashlytics' shrunk report JSON transform: parses one JSON object of string
 * values, and the parser type.
 */
package hb;

import android.util.JsonReader;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class a_2 {

    public static Map<String, String> a(JsonReader reader) throws IOException {
        Map<String, String> values = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            values.put(reader.nextName(), reader.nextString());
        }
        reader.endObject();
        return values;
    }

    public interface a_3 {
        Object e(JsonReader reader) throws IOException;
    }
}
