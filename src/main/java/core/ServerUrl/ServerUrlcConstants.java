/*
 * Builds every server address the app calls by appending a fixed path to the base address from
 * getBaseUrl. The base is read afresh on each call, so changing the property redirects all later
 * requests without restarting anything. Two getters instead return fixed client identifiers that
 * do not depend on the base. A base ending in "/" would give paths such as "...//user/login",
 * since the paths already start with a slash.
 */
package core.ServerUrl;

/**
 * Addresses of the app's server. Every address is built from one base address, read from the
 * system property "baopinche.server" (default http://127.0.0.1:8080), so a setting points the app
 * at its server.
 */
public class ServerUrlcConstants {

    /**
     * Not cached: the tests set the property before each test, and one points it at another port
     * after a screen is already open, and every later getter picks that up. When the property is
     * unset, the loopback default is used.
     */
    public static String getBaseUrl() {
        return System.getProperty("baopinche.server", "http://127.0.0.1:8080");
    }

    /**
     * A literal returned as-is, so it stays the same whichever server is configured.
     */
    public static String getAndroidSecretId() {
        return "baopinche_android";
    }

    public static String getAndroidSecretKey() {
        return "baopinche_android_sign";
    }

    public static String getUserLoginUrl() {
        return getBaseUrl() + "/user/login";
    }

    public static String getUserInfoUrl() {
        return getBaseUrl() + "/user/info";
    }

    public static String getRegisterUrl() {
        return getBaseUrl() + "/user/register";
    }

    public static String getRegisterCodeUrl() {
        return getBaseUrl() + "/user/registerCode";
    }

    public static String getUpdateUser() {
        return getBaseUrl() + "/user/update";
    }

    public static String getUpdateUserHeader() {
        return getBaseUrl() + "/user/updateHeader";
    }

    public static String getUploadIdCardPhoto() {
        return getBaseUrl() + "/user/uploadIdCard";
    }

    public static String getUserAuthUrl() {
        return getBaseUrl() + "/user/auth";
    }

    public static String getResetMobileVerifyCode() {
        return getBaseUrl() + "/user/resetMobileCode";
    }

    public static String getResetMobile() {
        return getBaseUrl() + "/user/resetMobile";
    }

    public static String getMessageUrl() {
        return getBaseUrl() + "/message/list";
    }

    public static String getReadMessageUrl() {
        return getBaseUrl() + "/message/read";
    }

    public static String getDeleteMessageUrl() {
        return getBaseUrl() + "/message/delete";
    }

    /**
     * Getter names do not always match the paths they return: this one gives /line/reserve. Go by
     * the path when matching a getter to a server route.
     */
    public static String getAppointmentUrl() {
        return getBaseUrl() + "/line/reserve";
    }

    public static String getResverLineStatus() {
        return getBaseUrl() + "/line/status";
    }

    public static String getDeleteResverLine() {
        return getBaseUrl() + "/line/delete";
    }

    public static String getMyRouteUrl() {
        return getBaseUrl() + "/line/mine";
    }

    public static String getAppointmentByPassenerId() {
        return getBaseUrl() + "/line/offers";
    }

    /**
     * Returns the /order/pick address.
     */
    public static String getFttOrder() {
        return getBaseUrl() + "/order/pick";
    }

    public static String getTOrderByPassenerId() {
        return getBaseUrl() + "/order/list";
    }

    public static String getPassenerDeleteTOrder() {
        return getBaseUrl() + "/order/cancel";
    }

    public static String getPieceAgain() {
        return getBaseUrl() + "/order/pieceAgain";
    }

    public static String getPayOrder() {
        return getBaseUrl() + "/order/payOrder";
    }

    public static String getPassenerConfirmOrder() {
        return getBaseUrl() + "/order/confirm";
    }

    public static String getAppraiseUrl() {
        return getBaseUrl() + "/order/appraise";
    }

    /**
     * The /page addresses are built from the same base as the rest, so they follow the property
     * too.
     */
    public static String getShareApplyUrl() {
        return getBaseUrl() + "/page/share";
    }

    public static String getSinaWeiboUrl() {
        return getBaseUrl() + "/page/weibo";
    }
}
