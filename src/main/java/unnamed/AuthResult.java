/*
 * Parses the map returned by Alipay authorization. It keeps the status, plus the result_code and
 * auth_code values taken from the ampersand-separated result string.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果 (AuthTask.authV2 返回的 Map), result 里是 key=value&key=value
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * A null map or an empty result leaves the unset fields null. Pairs without '=' and any other
     * keys are skipped. Example: result_code="200" with removeBrackets gives 200.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // The length check stops a lone quote, which both starts and ends with a quote, from
            // reaching substring(1, 0).
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
                value = value.substring(1, value.length() - 1);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
