/*
 * Static helpers for validating and filtering input text, formatting prices, counts and times,
 * parsing query strings, Luhn bank card checks and exact decimal subtraction. The only shared
 * state is the DecimalFormat and the compiled emoji pattern, both fixed at class load.
 */
package com.shop.kongqibaba.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * Shared by every formatPrice call; it always gives two decimals and at least one integer
     * digit, e.g. 0.5 gives 0.50 and 3.456 gives 3.46.
     */
    private static DecimalFormat df = new DecimalFormat("######0.00");
    private static final Pattern pattern1 = Pattern
            .compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]");

    /**
     * 手机号验证
     *
     * @param str
     * @return 验证通过返回true
     */
    public static boolean isMobileNO(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            // matches needs the whole string to fit: 11 digits, a leading 1 and a second digit
            // from 3 to 9; 13812345678 passes, 12812345678 fails.
            Pattern p = Pattern.compile("[1][3456789]\\d{9}");
            Matcher m = p.matcher(str);
            return m.matches();
        }
    }

    /**
     * 按 key 排序
     *
     * @param map
     * @return
     */
    public static TreeMap<String, String> sortData(Map<String, String> map) {
        // TreeMap keeps keys in natural String order, so iterating the result yields ascending
        // keys; values are copied as they are, including null.
        TreeMap<String, String> treeMap = new TreeMap<>();
        Object[] key = map.keySet().toArray();
        Arrays.sort(key);
        for (Object anArr : key) {
            String obj = map.get(anArr);
            treeMap.put((String) anArr, obj);
        }
        return treeMap;
    }

    /**
     * 正则表达式 获取中文字符
     *
     * @return
     */
    public static String regexSubChinese(String subject) {
        String pattern = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(subject);
        String reg = "";
        // Each match is one CJK character, so the result is those characters joined in order, e.g.
        // a1你b好 gives 你好.
        while (m.find()) {
            reg += m.group();
        }
        if (!TextUtils.isEmpty(subject)) {
            reg = reg.trim();
        }
        return reg;
    }

    /**
     * 获取中文，字符 和 数字
     *
     * @param subject
     * @return
     */
    public static String regexSubChinese_letter_number(String subject) {
        String pattern = "[\\u4e00-\\u9fa5a-zA-Z0-9]+";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(subject);
        String reg = "";
        // Runs of allowed characters are joined with nothing between them, so hello, world 1
        // becomes helloworld1.
        while (m.find()) {
            reg += m.group();
        }

        return reg;
    }

    /**
     * 获取  中文 字母 数字 下划线
     *
     * @param subject
     * @return
     */
    public static String regexSubChinese_letter_number_symbol(String subject) {
        String pattern = "[\\u4e00-\\u9fa5a-zA-Z0-9_]+";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(subject);
        String reg = "";
        while (m.find()) {
            reg += m.group();
        }

        return reg;
    }

    /**
     * 保留两位小数
     *
     * @param val
     * @return
     */
    public static String formatPrice(double val, boolean notshow) {
        String temp = df.format(val);
        // With notshow set, a value that rounds to 0.00 yields an empty string instead.
        if (notshow && temp.equals("0.00")) {
            temp = "";
        }
        return temp;
    }

    /**
     * 得到一个 唯一标识
     *
     * @param length
     * @return
     */
    public static String uniqueIdentification(int length) {
        String val = "";
        String str = "abcdefghijklmnopqrstuvwxyz1234567890ABCDEFGHIJKLMNJKQRSTUVWXYZ";
        for (int i = 0; i < length; i++) {
            // Each character is drawn on its own from str via Math.random, with the index staying
            // within 0 to str.length() minus 1; a length of 0 or below returns an empty string.
            char ch = str.charAt((int) (Math.random() * str.length()));
            val += ch;
        }
        return val;
    }

    /**
     * 检测是否有emoji
     *
     * @param source
     * @return
     */
    public static boolean hasEmoji(String source) {

        Matcher matcher1 = pattern1.matcher(source);
        // find looks for a match anywhere in source, not only at the start.
        if (matcher1.find()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 限制输入的格式
     * 只能输入 中文，英文，数字 和 下划线
     *
     * @return 可输入的
     */
    public static boolean regex(String money) {
        // Tests one character at a time against the allowed set; an empty string passes and
        // returns true.
        for (int i = 0; i < money.length(); i++) {
            String temp = (money.charAt(i) + "");
            if (!temp.matches("[\\u4e00-\\u9fa5a-zA-Z0-9_]+")) {
                return false;
            }
        }
        return true;
    }

    /**
     * 解析 url 链接，参数
     *
     * @param urlParam
     * @return
     */
    public static HashMap<String, String> getUrlParams(String urlParam) {
        HashMap<String, String> map = new HashMap<String, String>(0);
        if (TextUtils.isEmpty(urlParam)) {
            return map;
        }
        // Each pair must split into exactly one key and one value: a=1&b=&c=2=3 keeps only a, and
        // a repeated key keeps its last value.
        String[] params = urlParam.split("&");
        for (int i = 0; i < params.length; i++) {
            String[] p = params[i].split("=");
            if (p.length == 2) {
                map.put(p[0], p[1]);
            }
        }
        return map;
    }

    /**
     * 银行卡Luhn算法
     * 判断银行卡是否有效
     * 校验成功返回true
     * 校验失败返回false
     *
     * @param cardNo
     * @return
     */
    public static boolean checkBankCard(String cardNo) {
        // cardNo must hold at least one character, because its last one is taken as the check
        // digit and compared with the digit computed from the rest.
        char bit = getBankCardCheckCode(cardNo.substring(0, cardNo.length() - 1));
        if (bit == 'N') {
            return false;
        }
        return cardNo.charAt(cardNo.length() - 1) == bit;
    }

    /**
     * 银行卡Luhn算法
     *
     * @param nonCheckCodeBankCard
     * @return
     */
    public static char getBankCardCheckCode(String nonCheckCodeBankCard) {
        if (nonCheckCodeBankCard == null || nonCheckCodeBankCard.trim().length() == 0
                || !nonCheckCodeBankCard.matches("\\d+")) {
            //如果传的不是数据返回N
            return 'N';
        }
        char[] chs = nonCheckCodeBankCard.trim().toCharArray();
        int luhmSum = 0;
        // Walks from the rightmost digit; digits at even j are doubled and their two digits
        // summed. For 7992739871 the sum is 67, so the check code is 10 minus 7, which is 3.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }


    /**
     * 格式化数字大小
     *
     * @param number
     * @return
     */
    public static String formatNum(String number) {
        // Throws NumberFormatException on non-numeric text. Below 10000 the double prints as it
        // is, so 9999 gives 9999.0; 123456 becomes 12.3456, which is cut down to 12.34万.
        double num = Double.parseDouble(number);
        String val = "";
        if (num < 10000) {
            val = num + "";
        } else if (num < 100000000) {
            val = BigDecimal.valueOf(num / 10000).setScale(2, BigDecimal.ROUND_DOWN).doubleValue() + "万";
        } else if (num >= 100000000) {
            val = BigDecimal.valueOf(num / 100000000).setScale(2, BigDecimal.ROUND_DOWN).doubleValue() + "亿";
        }
        return val;
    }

    /**
     * 聊天中时间的显示格式
     *
     * @param time
     * @param currentTime
     * @return
     */
    public static String getTime(Date time, Date currentTime) {
        Calendar today = Calendar.getInstance();
        today.setTime(currentTime);
        Calendar target = Calendar.getInstance();
        target.setTime(time);
        // Only hour and minute are zeroed, so today marks the start of the current day plus the
        // current seconds and milliseconds. Any time after it counts as today, e.g. now 15:30 and
        // a message at 09:12 gives 今天 09:12.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        boolean sameYear = target.get(Calendar.YEAR)
                == today.get(Calendar.YEAR);
        boolean sameDay = target.after(today);

        if (sameDay) {
            SimpleDateFormat format = new SimpleDateFormat("今天 HH:mm");
            return format.format(time);
        } else if (sameYear) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            return format.format(time);
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            return format.format(time);
        }
    }


    /**
     * 格式化，消息数量
     *
     * @param i
     * @return
     */
    public static String messageNum(int i) {
        String val = i + "";
        // 98 prints as 98, while 99 and above all show 99+.
        if (i >= 99) {
            val = "99+";
        }
        return val;
    }

    /**
     * DOUBLE 相减
     *
     * @param d1
     * @param d2
     * @return
     */
    public static Double sub(Double d1, Double d2) {
        // Going through toString keeps the short decimal form, so 0.3 minus 0.1 gives 0.2 rather
        // than the binary rounding error of plain double subtraction.
        BigDecimal bd1 = new BigDecimal(d1.toString());
        BigDecimal bd2 = new BigDecimal(d2.toString());
        return bd1.subtract(bd2).doubleValue();

    }

    /**
     * Shrinks the first dot and everything after it to 80% size, e.g. 12.50 gets the span over
     * .50; text without a dot is left unstyled.
     */
    public static SpannableString changTVsize(String val) {
        SpannableString styledText = new SpannableString(val);
        if (val.contains(".")) {
            styledText.setSpan(new RelativeSizeSpan(0.8f), val.indexOf("."), val.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return styledText;
    }
}
