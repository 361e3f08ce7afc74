package com.fennetra.jqb.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Input checks for the account and bank-card forms.
 */
public class ValidateUtil {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isValidMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /** 6 to 16 letters or digits (string pwd_regex). */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,16}");
    }

    /**
     * Checks a resident ID card number (15 or 18 characters: birth date, and the check character of
     * an 18-character number). Returns "" when valid, else the reason.
     */
    public static String checkIdCard(String idCard) throws ParseException {
        String id = idCard == null ? "" : idCard.trim().toUpperCase();
        if (!id.matches("\\d{15}|\\d{17}[\\dX]")) {
            return "身份证号码应为15位或18位";
        }
        String birth = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        Date date = format.parse(birth, new java.text.ParsePosition(0));
        if (date == null || date.after(new Date())) {
            return "身份证生日无效";
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
            }
            if (ID_CHECK_CODES.charAt(sum % 11) != id.charAt(17)) {
                return "身份证校验码无效";
            }
        }
        return "";
    }
}
