/*
 * Receives results as a map of maps of ReportPayload values.
 */
package unnamed;

import java.util.HashMap;

public interface MapResultListener extends BaseListener, StateListener {
   void onResultMap(HashMap<String, HashMap<String, ReportPayload>> resultMap);
}
