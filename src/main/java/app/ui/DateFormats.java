/*
 * Converts date strings into display strings for the app language. Several methods strip
 * non-digits, choose a parse pattern from the digit count, then format with a pattern chosen by
 * the language code that AlertDialogHolder.a(context) returns. Vietnamese output goes through
 * formatWithPattern, which formats English weekday abbreviations and then maps them with
 * toVietnameseWeekday. Most methods catch failures and return the input, often digit-stripped,
 * instead of throwing.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.dialog.AlertDialogHolder;

/**
 * 해당 모듈은 날짜 공통함수입니다.
 */
public class DateFormats {
    /**
     * Parses with a pattern from AlertDialogHolder.d chosen by the input's length, then formats
     * with a per-language pattern also chosen by length. Empty input returns unchanged, and so
     * does a parse failure. A null input also comes back as is, because its length call throws
     * inside the try.
     */
    public static String formatLocalizedDate(Context context, String dateString) {
        String locale = AlertDialogHolder.a(context);

        String outputDateString = dateString;
        if (!"".equals(dateString)) {
            try {
                Date date = new SimpleDateFormat(AlertDialogHolder.d(dateString.length()), Locale.getDefault()).parse(dateString);

                SimpleDateFormat outputFormat;
                if ("ko".equals(locale)) {
                    outputFormat = new SimpleDateFormat(AlertDialogHolder.g(dateString.length()), Locale.KOREAN);
                } else if ("en".equals(locale)) {
                    outputFormat = new SimpleDateFormat(AlertDialogHolder.e(dateString.length()), Locale.ENGLISH);
                } else if ("zh".equals(locale)) {
                    outputFormat = new SimpleDateFormat(AlertDialogHolder.i(dateString.length()), Locale.CHINESE);
                } else if ("ja".equals(locale)) {
                    outputFormat = new SimpleDateFormat(AlertDialogHolder.f(dateString.length()), Locale.JAPANESE);
                } else if ("vi".equals(locale)) {
                    // Vietnamese reuses the English locale with its own pattern, so any month or
                    // weekday names are formatted in English.
                    outputFormat = new SimpleDateFormat(AlertDialogHolder.h(dateString.length()), Locale.ENGLISH);
                } else {
                    // Default to KO
                    outputFormat = new SimpleDateFormat(AlertDialogHolder.g(dateString.length()), Locale.KOREA);
                }

                outputDateString = outputFormat.format(date);

            } catch (Exception e) {
            }
        }

        return outputDateString;
    }
    /**
     * 날짜 문자열을 언어와 형식 유형에 맞는 날짜 포멧으로 변경
     * @param dateString
     * @return
     */

    public static String formatLocalizedDateTime(Context context, String dateString, int format_type) {
        String locale = AlertDialogHolder.a(context);

        String outputDateString = "";
        try {
            // The input is replaced by its digits, so the catch below returns the digit-only
            // string. For example "12:34" becomes "1234", which the 4-digit branch parses as HHmm.
            dateString = dateString.replaceAll("[^0-9]", "");

            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);
            // The digit count picks the parse pattern: 12 digits give minute precision, 8 a date
            // only and 4 a time only. Any other count is read with the 14-digit pattern.
            if (dateString.length() == 12) {
                inputFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.KOREAN);
            } else if (dateString.length() == 8) {
                inputFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREAN);
            } else if (dateString.length() == 4) {
                inputFormat = new SimpleDateFormat("HHmm", Locale.KOREAN);
            }

            Date date = inputFormat.parse(dateString);

            SimpleDateFormat outputFormat;

            if ("ko".equals(locale)) {
                outputFormat = new SimpleDateFormat(AlertDialogHolder.c(format_type), Locale.KOREAN);
            } else if ("en".equals(locale)) {
                String pattern;
                // format_type 1 to 6 each select a pattern; any other value gives an empty pattern
                // and so an empty result.
                switch (format_type) {
                    case 1: pattern = "(E) MMM dd yyyy"; break;
                    case 2: pattern = "(E) MMM dd"; break;
                    // Type 3 puts the time on a second line after the date.
                    case 3: pattern = "yyyy.MM.dd(E)\nHH:mm"; break;
                    case 4: pattern = "yyyy.MM.dd"; break;
                    case 5: pattern = "HH:mm"; break;
                    case 6: pattern = "yyyy.MM.dd(E)"; break;
                    default: pattern = ""; break;
                };
                outputFormat = new SimpleDateFormat(pattern,Locale.ENGLISH);
            } else if ("zh".equals(locale)) {
                String pattern;
                switch (format_type) {
                    case 1: pattern = "yyyy'年' MM'月' dd'日' (E)"; break;
                    case 2: pattern = "MM'月' dd'日' (E)"; break;
                    case 3: pattern = "yyyy.MM.dd(E)\nHH:mm"; break;
                    case 4: pattern = "yyyy.MM.dd"; break;
                    case 5: pattern = "HH:mm"; break;
                    case 6: pattern = "yyyy.MM.dd(E)"; break;
                    default: pattern = ""; break;
                };
                outputFormat = new SimpleDateFormat(pattern, Locale.CHINESE);
            } else if ("ja".equals(locale)) {
                String pattern;
                switch (format_type) {
                    case 1: pattern = "yyyy-MM-dd(E)"; break;
                    case 2: pattern = "MM'月' dd'日' (E)"; break;
                    case 3: pattern = "yyyy.MM.dd(E)\nHH:mm"; break;
                    case 4: pattern = "yyyy.MM.dd"; break;
                    case 5: pattern = "HH:mm"; break;
                    case 6: pattern = "yyyy.MM.dd(E)"; break;
                    default: pattern = ""; break;
                };
                outputFormat =  new SimpleDateFormat(pattern, Locale.JAPANESE);
            } else if ("vi".equals(locale)) {
                String pattern;
                // Vietnamese has no case 3, so type 3 and unknown types both get the full
                // date-time pattern.
                switch (format_type) {
                    case 1: pattern = "yyyy-MM-dd(E)"; break;
                    case 2: pattern = "MM'tháng' dd'ngày' (E)"; break;
                    case 4: pattern = "yyyy.MM.dd"; break;
                    case 5: pattern = "HH:mm"; break;
                    case 6: pattern = "yyyy.MM.dd(E)"; break;
                    default: pattern = "yyyy.MM.dd (EEE) HH:mm"; break;
                };

                // These pattern strings are keys matched exactly by the switch in
                // formatWithPattern, so each must stay identical to a case label there. A pattern
                // with no matching label returns the digit string unformatted.
                return formatWithPattern(dateString, pattern, inputFormat);
            } else {
                outputFormat = new SimpleDateFormat(AlertDialogHolder.c(format_type), Locale.KOREA);
            }


            outputDateString = outputFormat.format(date);

        } catch (Exception e) {
            e.printStackTrace();
            outputDateString = dateString;
        }

        return outputDateString;
    }

    /** Short name of formatLocalizedDateTime. */
    public static String format(Context context, String dateString, int formatType) {
        return formatLocalizedDateTime(context, dateString, formatType);
    }

    /**
     * Null or empty input returns "". There is no 4-digit branch here, unlike
     * formatLocalizedDateTime. A bare time therefore goes through the 14-digit pattern, fails, and
     * comes back as its digits.
     */
    public static String formatDotDate(String dateString){
        if(TextUtils.isEmpty(dateString)){
            return "";
        }

        try {
            dateString = dateString.replaceAll("[^0-9]", "");

            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);
            if (dateString.length() == 12) {
                inputFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.KOREAN);
            } else if (dateString.length() == 8) {
                inputFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREAN);
            }

            Date date = inputFormat.parse(dateString);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREAN);

            return outputFormat.format(date);

        }catch (Exception e){
            e.printStackTrace();
        }

        return dateString;
    }
    /**
     * Parses once with the caller's inputFormat, then builds the text by hand. Date parts are
     * formatted in English, and the English weekday abbreviation is replaced by its Vietnamese
     * name. A pattern with no case, or a ParseException, returns dateString as given.
     */
    public static String formatWithPattern(String dateString, String pattern, DateFormat inputFormat) {
        try {
            SimpleDateFormat endFormat;
            Date date = inputFormat.parse(dateString);

            switch (pattern) {
                case "yyyy.MM.dd(E)": endFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH);
                    String day = new SimpleDateFormat("EEE", Locale.ENGLISH).format(date);
                    return endFormat.format(date).concat("(").concat(toVietnameseWeekday(day)).concat(")");
                // This pattern is the same text as the case label, written with Unicode escapes;
                // the quotes make the two Vietnamese words literal text.
                case "MM'tháng' dd'ngày' (E)": endFormat = new SimpleDateFormat("MM'th\u00e1ng' dd'ng\u00e0y'", Locale.ENGLISH);
                    String day2 = new SimpleDateFormat("EEE", Locale.ENGLISH).format(date);
                    return endFormat.format(date).concat(" (").concat(toVietnameseWeekday(day2)).concat(")");
                case "yyyy-MM-dd(E)": endFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    String day3 = new SimpleDateFormat("EEE", Locale.ENGLISH).format(date);
                    return endFormat.format(date).concat("(").concat(toVietnameseWeekday(day3)).concat(")");
                case "yyyy.MM.dd":
                    endFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH);
                    return endFormat.format(date);
                case "yyyy.MM.dd (EEE) HH:mm":
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH);
                    String dayOfWeek = new SimpleDateFormat("EEE", Locale.ENGLISH).format(date);
                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                    return  dateFormat.format(date).concat(" (").concat(toVietnameseWeekday(dayOfWeek)).concat(") ").concat(timeFormat.format(date));
                case "HH:mm":
                    SimpleDateFormat timeOnlyFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                    return timeOnlyFormat.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateString;
    }

    /**
     * Expects the English EEE abbreviations that formatWithPattern produces; any other text passes
     * through unchanged.
     */
    public static String toVietnameseWeekday(String weekday) {
        switch (weekday) {
            case "Mon": return "Thứ 2";
            case "Tue": return "Thứ 3";
            case "Wed": return "Thứ 4";
            case "Thu": return "Thứ 5";
            case "Fri": return "Thứ 6";
            case "Sat": return "Thứ 7";
            case "Sun": return "Chủ nhật";
            default   : return weekday;
        }
    }

    /**
     * Every language shares one date-time pattern and differs only in locale, so only the weekday
     * name changes. An 8-digit date parses at midnight, so languages other than Vietnamese show
     * 00:00.
     */
    public static String formatDateTimeLocalized(Context context, String dateString) {

        String locale = AlertDialogHolder.a(context);

        String outputDateString = "";
        try {
            dateString = dateString.replaceAll("[^0-9]", "");
            String dateType ="";

            if(dateString.length() == 8){
                dateType = "yyyyMMdd";
            }else
            {
                dateType = "yyyyMMddHHmmss";
            }

            // This check comes after the 8-digit test, so 12 digits replace the 14-digit default.
            if(dateString.length() == 12){
                dateType = "yyyyMMddHHmm";
            }

            SimpleDateFormat inputFormat = new SimpleDateFormat(dateType, Locale.KOREAN);
            Date date = inputFormat.parse(dateString);

            SimpleDateFormat outputFormat;


            if ("ko".equals(locale)) {
                outputFormat = new SimpleDateFormat("yyyy.MM.dd (EEE) HH:mm", Locale.KOREAN);
            } else if ("en".equals(locale)) {
                outputFormat = new SimpleDateFormat("yyyy.MM.dd (EEE) HH:mm", Locale.ENGLISH);
            } else if ("zh".equals(locale)) {
                outputFormat = new SimpleDateFormat("yyyy.MM.dd (EEE) HH:mm", Locale.CHINESE);
            } else if ("ja".equals(locale)) {
                outputFormat = new SimpleDateFormat("yyyy.MM.dd (EEE) HH:mm", Locale.JAPANESE);
            }else if ("vi".equals(locale)) {
                // More than 8 digits means a time part is present, and it is shown after the
                // weekday.
                if(dateString.length() > 8){
                    return formatWithPattern(dateString, "yyyy.MM.dd (EEE) HH:mm", inputFormat);
                }
                // Date-only input is shown as the date with its weekday.
                return formatWithPattern(dateString, "yyyy.MM.dd(E)", inputFormat);
            } else {
                outputFormat = new SimpleDateFormat("yyyy.MM.dd (EEE) HH:mm", Locale.KOREA);
            }

            outputDateString = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            outputDateString = dateString;
        }

        return outputDateString;
    }

    /**
     * Works on the raw string without stripping separators; on a parse failure the input is
     * returned unchanged.
     */
    public static String formatDashDate(String dateString) {
        if(TextUtils.isEmpty(dateString)){
            return dateString;
        }

        // 12-char input is read as yyyyMMddHHmm; any other length is parsed as yyyy-MM-dd.
        Date inputDate = new Date();
        SimpleDateFormat inputDateFormat, outputDateFormat;
        inputDateFormat = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());

        try {

            if(dateString.length() == 12){
                inputDateFormat = new SimpleDateFormat("yyyyMMddHHmm", java.util.Locale.getDefault());

                inputDate = inputDateFormat.parse(dateString);

                outputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            }else{
                inputDate = inputDateFormat.parse(dateString);
                // Reusing the input format writes a parsed yyyy-MM-dd string back out in the same
                // layout.
                outputDateFormat = inputDateFormat;
            }

            dateString = outputDateFormat.format(inputDate);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateString;
    }

    /**
     * 0838->08:38로 포멧해준다.
     *
     * @param dateString
     * @return
     */
    public static String formatClockTime(String dateString) {

        // A null input throws here, because nothing in this method catches. Strings of up to 3
        // characters give "".
        if (dateString.isEmpty() || dateString.length() <= 3) {
            return "";
        }

        if (dateString.contains(":")) {
            // Expects "date time" with a space, e.g. "2025-01-01 08:38:00" gives "08:38"; without
            // a space the whole string is taken as the time.
            String[] dateItem = dateString.split(" ");
            // The last space-separated token must have at least 5 characters; otherwise substring
            // throws to the caller.
            String t = dateItem[dateItem.length - 1].substring(0, 5);
            return t;
        }

        String hour = dateString.substring(0, 2);
        // Everything after the first two characters becomes the minutes, so "083015" gives
        // "08:3015".
        String minute = dateString.substring(2);
        return hour + ":" + minute;
    }

    /**
     * An 8-digit date yields "00:00". A 4-digit time is not recognized, fails the 14-digit parse,
     * and returns its digits.
     */
    public static String formatTimeOnly(String dateString) {
        try {
            // 1. 숫자만 추출 (예: 2025.01.01 10:30 → 202501011030)
            dateString = dateString.replaceAll("[^0-9]", "");

            // 2. 형식 자동 판별 (yyyyMMddHHmmss, yyyyMMddHHmm, yyyyMMdd)
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);
            if (dateString.length() == 12) {
                inputFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.KOREAN);
            } else if (dateString.length() == 8) {
                inputFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREAN);
            }

            Date date = inputFormat.parse(dateString);

            // 3. HH:mm 형식으로 변환
            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm", java.util.Locale.getDefault());
            return outputFormat.format(date);

        } catch (Exception e) {
            e.printStackTrace();
            return dateString; // 실패 시 숫자만 남긴 입력값 반환
        }
    }

}
