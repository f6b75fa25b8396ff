package core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Times (epoch milliseconds) as display text, decimal rounding, and the resident id card check.
 */
public class DateFormatter {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * Month, day and time, as a list row shows it: "03-15 14:30".
     */
    public static String format(long millis) {
        return formatDate("MM-dd HH:mm", millis);
    }

    /**
     * The full date and time: "2015-03-15 14:30".
     */
    public static String formatTime(long millis) {
        return formatDate("yyyy-MM-dd HH:mm", millis);
    }

    public static String formatDate(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * Rounds to scale decimals with a BigDecimal rounding mode (4 is half up: 12.25 to 1 place is 12.3).
     */
    public static double roundDecimal(double value, int scale, int roundingMode) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.valueOf(roundingMode)).doubleValue();
    }

    /**
     * Checks a resident id card number of 15 or 18 characters: digits (the 18th may be X), a real
     * birth date, and for 18 characters the check digit. Returns "" when it passes, else the reason.
     * A bad birth date is returned as a reason, not thrown: the caller lets a ParseException pass.
     */
    public static String validateIdCard(String idCard) throws ParseException {
        if (idCard.length() != 15 && idCard.length() != 18) {
            return "：号码应为15位或18位";
        }
        if (!idCard.matches("[0-9]{15}|[0-9]{17}[0-9Xx]")) {
            return "：号码只能是数字，18位号码的最后一位可以是X";
        }
        String birth = idCard.length() == 18 ? idCard.substring(6, 14) : "19" + idCard.substring(6, 12);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        dateFormat.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date birthday = dateFormat.parse(birth, position);
        if (birthday == null || position.getIndex() != birth.length() || birthday.after(new Date())) {
            return "：出生日期无效";
        }
        if (idCard.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
            }
            if (ID_CHECK_CODES.charAt(sum % 11) != Character.toUpperCase(idCard.charAt(17))) {
                return "：校验码不正确";
            }
        }
        return "";
    }
}
