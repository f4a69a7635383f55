/*
 * Extends the JSON built by ReportPayload.toJson with event id, type, time and content. It returns
 * null if the base returns null or a put fails.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRecord extends ReportPayload{
    public String eventId;
    public int eventType;
    public long eventTime;
    public String eventContent;

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            // A null result from the base is passed through rather than building a partial object.
            if(json == null){
                return null;
            }
            json.put("eventId",eventId);
            json.put("eventType",eventType);
            json.put("eventTime",eventTime);
            json.put("eventContent",eventContent);
            return json;
        } catch (JSONException e) {
            // A failing put is logged and the method returns null instead of a partially filled
            // object.
            Logger.logException(e);
        }
        return null;
    }

    @Override
    public String toJsonString() {
        return super.toJsonString();
    }
}
