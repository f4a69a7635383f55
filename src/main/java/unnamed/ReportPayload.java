/*
 * Report record serialised to JSON; os and miuiVersion are filled from OsInfo and RomInfo when the
 * object is constructed.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportPayload {
    public String clientInterfaceId;
    public String os = OsInfo.getOsName();
    public String miuiVersion = RomInfo.getMiuiVersion();
    public int production;
    public int reportType;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("production", this.production);
            json.put("reportType", this.reportType);
            json.put("clientInterfaceId", this.clientInterfaceId);
            json.put("os", this.os);
            json.put("miuiVersion", this.miuiVersion);
            return json;
        } catch (JSONException e) {
            Logger.error(e);
            return null;
        }
    }

    public String toJsonString() {
        JSONObject jsonObject = toJson();
        return jsonObject == null ? "" : jsonObject.toString();
    }
}
