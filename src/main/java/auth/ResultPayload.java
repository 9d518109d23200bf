/*
 * Wraps a result map; the constructor stores only the map and keeps nothing of requestId.
 */
package auth;

import java.util.Map;

public class ResultPayload {
    public Map<String, Object> resultData;

    public ResultPayload(String requestId, Map<String, Object> resultData) {
        this.resultData = resultData;
    }
}
