/*
 * A row of the report table as an object; toJson builds a JSON object whose field names match the
 * table's columns.
 */
package app.model;

import com.google.gson.JsonObject;

/**
 * A report waiting to be sent. status is 0 when stored and 3 once a send failed.
 */
public class Report {

    public final String id;
    public final String placementId;
    public int status;

    public Report(String id, String placementId, int status) {
        this.id = id;
        this.placementId = placementId;
        this.status = status;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("placement_id", placementId);
        json.addProperty("status", status);
        return json;
    }
}
