// Stand-in for the JSON object type under the name the code uses; wraps a Gson JsonObject.
package c.g.c;

import com.google.gson.JsonObject;

public class t {

    final JsonObject json;

    public t(JsonObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
