package cn.raltedor.baopinche.auth;

/**
 * Reads the text the pay task returns, "resultStatus={9000};memo={...};result={...}":
 * getResultStatus() is what stands in the braces after resultStatus, getResult() after result.
 * A missing part gives null.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = getValue(rawResult, "resultStatus");
        result = getValue(rawResult, "result");
    }

    // The value runs from "key={" to the next "};", or to the last "}" when it is the last part.
    private static String getValue(String rawResult, String key) {
        String prefix = key + "={";
        int start;
        if (rawResult.startsWith(prefix)) {
            start = 0;
        } else {
            start = rawResult.indexOf(";" + prefix);
            if (start < 0) {
                return null;
            }
            start += 1;
        }
        start += prefix.length();

        int end = rawResult.indexOf("};", start);
        if (end < 0) {
            end = rawResult.lastIndexOf("}");
        }
        if (end < start) {
            return null;
        }
        return rawResult.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
