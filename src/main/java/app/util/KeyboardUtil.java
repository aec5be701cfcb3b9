/*
 * Collects static helpers that the screens call directly: soft-keyboard control, bitmap rotation
 * and scaling, network and package queries, XML-over-HTTP POST requests, formatting of dates,
 * numbers and card numbers, a SHA-256/AES encryption step, hex and Base64 encoding, and view
 * animators. A second group follows the RxJava plugin pattern: each call reads a volatile handler
 * field once and, when it is set, uses it to transform runnables, observables and schedulers;
 * checked exceptions are rethrown unchecked through ExceptionHelper. Most helpers keep no state of
 * their own. The pairs that feed one another are computeReductionRatio with scaleBitmap, the two
 * POST openers with parseXmlResponse, and createComponent or createContextComponent with the
 * Component types.
 */
package app.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Base64;
import android.widget.EditText;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import app.poi.Projection;

import c.e.b.j.r;

import f.t;

import io.card.payment.CardType;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import kotlin.KotlinVersion;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public final class KeyboardUtil {
    /**
     * These hook fields are volatile, so a handler installed on one thread is seen by callers on
     * others. Each reader below copies its field to a local once, so the null check and the call
     * always use the same handler.
     */
    public static volatile Function<Callable<Scheduler>, Scheduler> schedulerInitHandler;
    public static volatile Function<Scheduler, Scheduler> schedulerHandler;
    public static volatile Consumer<? super Throwable> onErrorHandler;
    public static volatile Function<? super Runnable, ? extends Runnable> onScheduleHandler;
    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> onInitSchedulerHandler;
    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> newThreadSchedulerHandler;
    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> ioSchedulerHandler;
    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> computationSchedulerHandler;
    public static volatile Function<? super Scheduler, ? extends Scheduler> onSchedulerSubscribeHandler;
    public static volatile Function<? super Observable, ? extends Observable> onObservableAssemblyHandler;

    /**
     * Reads the SIM's line-1 number through TelephonyManager. Any exception, such as a missing
     * phone-state permission or a null number failing at trim, is printed and turns into an empty
     * string.
     */
    public static String getPhoneNumber(Context context) {
        try {
            String trim = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number().trim();
            if (trim == null) {
                return "";
            }
            // When a '+' appears anywhere, the first three characters are dropped and "0" is put
            // in front, so "+CC" followed by digits N becomes "0N". This assumes the text starts
            // with '+' and a two-digit country code.
            if (trim.contains("+")) {
                return "0" + trim.substring(3, trim.length());
            }
            return trim;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * SHOW_FORCED marks the keyboard as opened explicitly, so it stays up until something closes
     * it.
     */
    public static void showKeyboard(Context activity, View editText) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * A null view is ignored. The view's window token picks the window whose keyboard is hidden,
     * so the view should be attached to a window.
     */
    public static void hideKeyboard(Context activity, View editText) {
        if (editText == null) {
            return;
        }
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Returns the fraction of the image to remove so that its sides fit within largeSide, or 1 to
     * mean no shrinking, which scaleBitmap treats as a no-op. Example: 4000x3000 with largeSide
     * 1000 gives 3000/4000 = 0.75 for the width and 2000/3000 ≈ 0.667 for the height.
     */
    public static double computeReductionRatio(int originalWidth, int originalHeight, int largeSide) {
        double widthShrinkingRatio;
        double heightShrinkingRatio;
        widthShrinkingRatio = originalWidth > largeSide ? (double) (originalWidth - largeSide) / (double) originalWidth : .0;
        heightShrinkingRatio = originalHeight > largeSide ? (double) (originalHeight - largeSide) / (double) originalHeight : .0;
        if (widthShrinkingRatio == .0 && heightShrinkingRatio == .0) {
            return 1;
        }
        // The larger fraction wins because removing that much brings both sides within the limit:
        // 0.75 applied to the 3000 height leaves 750.
        return widthShrinkingRatio > heightShrinkingRatio ? widthShrinkingRatio : heightShrinkingRatio;
    }

    /**
     * Rotates about the bitmap's centre. On success the input bitmap is recycled and must not be
     * used afterwards. Angle 0, a null bitmap or an OutOfMemoryError return the original bitmap
     * untouched.
     */
    public static Bitmap rotateBitmap(Bitmap bmp, int rotateAngle) {
        if (rotateAngle == 0 || bmp == null) {
            return bmp;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(rotateAngle, (float) bmp.getWidth() / 2, (float) bmp.getHeight() / 2);

        try {
            Bitmap converted = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            // createBitmap may return the very same instance, and recycling it would free the
            // result, so recycling happens only when a new bitmap was made.
            if (bmp != converted) {
                bmp.recycle();
                bmp = converted;
            }
        } catch (OutOfMemoryError ox) {
            // OOM error
        }
        return bmp;
    }

    /**
     * shrinkingRatio is the fraction to remove, not the target scale. In the 4000x3000 example,
     * 0.75 removes 3000 and 2250 pixels, leaving 1000x750. A ratio of 1 or more returns the same
     * bitmap.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, double shrinkingRatio) {
        if (shrinkingRatio >= 1.0) {
            return bitmap;
        }

        int shrinkingWidth = (int) Math.round(bitmap.getWidth() * shrinkingRatio);
        int shrinkingHeight = (int) Math.round(bitmap.getHeight() * shrinkingRatio);

        return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() - shrinkingWidth, bitmap.getHeight() - shrinkingHeight,
                true);
    }

    /**
     * Returns true when a default network exists and is connected or connecting.
     * getActiveNetworkInfo returns null when there is none, which gives false. The app needs the
     * network-state permission.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting());
    }

    /**
     * Throws NameNotFoundException when the package is not installed. Flags 0 asks for no extra
     * package data.
     */
    public static String getVersionName(Context context, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, 0).versionName.trim();
    }

    /**
     * Applies the manifest's application theme when asked to and when one is set (non-zero);
     * otherwise it applies Holo Light. Like any setTheme call, it must run before the activity
     * inflates its views.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void setAppTheme(Activity act, boolean _checkTheme) {
        if (_checkTheme && act.getApplicationInfo().theme != 0) {
            act.setTheme(act.getApplicationInfo().theme);
        } else {
            act.setTheme(android.R.style.Theme_Holo_Light);
        }
    }

    /**
     * Finds the first descendant named elName at any depth, in document order, and returns the
     * node value of its first child. That is the text for a text child and null for an element
     * child. No match, or an empty element, also gives null. Text split across several child nodes
     * returns only the first piece.
     */
    public static String getElementText(Element el, String elName) {
        NodeList nodes = el.getElementsByTagName(elName);
        if (nodes.getLength() > 0) {
            if (nodes.item(0).getFirstChild() != null) {
                return nodes.item(0).getFirstChild().getNodeValue();
            }
            return null;
        }
        return null;
    }

    /**
     * Builds an HTTPS POST that sends data as UTF-8 with the appKey header and asks for XML. The
     * connection comes back with its body already written, and the response can then be read, for
     * example with parseXmlResponse.
     */
    public static HttpsURLConnection openSecurePostConnection(String urlString, String data, boolean isJson) {
        try {
            SSLContext ctx;
            ctx = SSLContext.getInstance("TLS");
            ctx.init(null, null, new SecureRandom());
        } catch (Exception e) {
        }

        try {
            HttpsURLConnection conn;
            try {
                URL url = new URL(urlString);
                // A non-HTTPS URL makes this cast throw ClassCastException, which the outer catch
                // logs before returning null.
                conn = (HttpsURLConnection) url.openConnection();
                // Connecting and reading each time out after 5000 ms.
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                if (isJson)
                    conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("appKey", Projection.appKey);
                conn.setRequestProperty("Accept", "application/xml");
                try {
                    conn.setRequestMethod("POST");
                } catch (ProtocolException e) {
                }

                conn.setDoInput(true);
                // setDoOutput(true) has to come before getOutputStream, which otherwise throws
                // ProtocolException.
                conn.setDoOutput(true);
            } catch (IOException e) {
                return null;
            }

            OutputStream os = null;
            try {
                // Opening the output stream connects. A write failure is swallowed and the
                // connection is still returned, so a failed upload is not reported here.
                os = conn.getOutputStream();
                // A null data throws NullPointerException, which the outer catch turns into a null
                // result.
                os.write(data.getBytes("UTF-8"));
                os.flush();
                os.close();
            } catch (IOException e) {
            }

            return conn;
        } catch (Exception e) {
            Log.e("", e.toString());
            return null;
        }
    }

    /**
     * Sends the same request as openSecurePostConnection over a plain HttpURLConnection, without
     * the appKey header. Any failure before the body is written, including a malformed URL,
     * returns null without logging.
     */
    public static HttpURLConnection openPostConnection(String urlString, String data, boolean isJson) {
        try {
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            if (isJson)
                conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "application/xml");
            try {
                conn.setRequestMethod("POST");
            } catch (ProtocolException e) {
            }

            conn.setDoInput(true);
            conn.setDoOutput(true);

            // As in the HTTPS variant, errors while writing the body are ignored and the
            // connection is still returned.
            OutputStream os = null;
            try {
                os = conn.getOutputStream();
                os.write(data.getBytes("UTF-8"));
                os.flush();
                os.close();
            } catch (IOException e) {
            }

            return conn;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The check is case-sensitive: only exactly "GET" and "HEAD" count as bodiless, so "get"
     * returns true. A null method throws NullPointerException.
     */
    public static boolean requiresBody(String method) {
        return !(method.equals("GET") || method.equals("HEAD"));
    }

    /**
     * Parses the connection's response body as XML. Checked failures (I/O, parser configuration,
     * malformed XML) return null, while runtime exceptions propagate. For HTTP connections,
     * getInputStream waits for the response and throws IOException on error status codes, which
     * also ends in null.
     */
    public static Document parseXmlResponse(URLConnection conn) {
        InputStream inputStream = null;
        InputStreamReader reader = null;

        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // keep external entities out where the parser supports these features
            try {
                // A parser that rejects either feature throws ParserConfigurationException. That
                // exception is ignored, so parsing goes ahead without the setting.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e) {
            }
            DocumentBuilder builder = factory.newDocumentBuilder();

            inputStream = conn.getInputStream();
            // The reader decodes with the platform default charset, so any encoding declared
            // inside the XML is not what decides the decoding.
            reader = new InputStreamReader(inputStream);
            return builder.parse(new InputSource(reader));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            return null;
        } finally {

            // Closing the stream before the reader does no harm here, because each close is
            // guarded and its IOException ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }

            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Builds a US-locale SimpleDateFormat from date and time styles 0 to 3, the same numbers as
     * DateFormat.FULL, LONG, MEDIUM and SHORT. The pattern is the date part, one space, then the
     * time part. Time styles 0 and 1 share a branch, and any style outside 0..3 throws
     * IllegalArgumentException.
     */
    public static DateFormat createUsDateTimeFormat(int dateStyle, int timeStyle) {
        StringBuilder builder = new StringBuilder();
        String datePattern;
        switch (dateStyle) {
            case 0:
                datePattern = "EEEE, MMMM d, yyyy";
                break;
            case 1:
                datePattern = "";
                break;
            case 2:
                datePattern = "MMM d, yyyy";
                break;
            case 3:
                datePattern = "";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
        }
        builder.append(datePattern).append(" ");
        String timePattern;
        switch (timeStyle) {
            case 0:
            case 1:
                timePattern = "";
                break;
            case 2:
                timePattern = "";
                break;
            case 3:
                timePattern = "";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
        }
        String pattern = builder.append(timePattern).toString();
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /**
     * Goes through Double.toString and formatNumber to get US grouping; for example 1234.5 gives
     * "1,234.5".
     */
    public static String formatDouble(double d) {
        return formatNumber(Double.toString(d));
    }

    /**
     * Formats the current time in the device's default locale and time zone. A new
     * SimpleDateFormat is made on each call, so no instance of that non-thread-safe class is
     * shared. An invalid pattern throws IllegalArgumentException.
     */
    public static String formatCurrentDate(String format) {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat sdfDateNow = new SimpleDateFormat(format);
        return sdfDateNow.format(date);
    }

    /**
     * Returns the smallest power of two at or above x, for x from 1 to 2^30. For x=5: 32 -
     * numberOfLeadingZeros(4) = 32 - 29 = 3, and 1 << 3 = 8. For x=8 the code uses 7 and also gets
     * 8. For x=1 it uses 0, which has 32 leading zeros, and gets 1.
     */
    public static int nextPowerOfTwo(int x) {
        return 1 << (32 - Integer.numberOfLeadingZeros(x - 1));
    }

    /**
     * Derives an AES key from cryptRandomStr and returns plainData encrypted, as lower-case hex.
     * The key comes from a slice of the digest's upper-case hex, padded to 16 bytes.
     */
    public static String encryptWithDerivedKey(String cryptRandomStr, String plainData) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        String encSeedKey = null;
        try {
            // upper-case hex of the SHA-256 digest of cryptRandomStr
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // getBytes() uses the platform default charset, so the digest of non-ASCII input
            // depends on that charset.
            digest.update(cryptRandomStr.getBytes());
            byte[] bytes = digest.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1 while
                // keeping any zero: 0x0a becomes "10a" and then "0a".
                sb.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
            }
            encSeedKey = sb.toString().toUpperCase();
        } catch (Exception e) {

        }

        // SHA-256 gives 32 bytes, which is 64 hex characters, so indexes 4 to 14 exist. As ASCII
        // hex, those 11 characters are 11 UTF-8 bytes.
        String seedKey = encSeedKey.substring(4, 15); // 11바이트 추출

        // pad the key with zero bytes to a multiple of 16
        byte[] seedKeyBytes = seedKey.getBytes("UTF-8");
        // With 11 key bytes, 11 % 16 = 11, so 5 zero bytes are added, giving a 16-byte AES-128
        // key.
        if (seedKeyBytes.length % 16 != 0) {
            int addPaddingBytes = 16 - seedKeyBytes.length % 16;
            byte[] addPaddingCryptKeyBytes = new byte[seedKeyBytes.length + addPaddingBytes];
            System.arraycopy(seedKeyBytes, 0, addPaddingCryptKeyBytes, 0, seedKeyBytes.length);

            for (int y = 0; y < addPaddingBytes; y++) {
                addPaddingCryptKeyBytes[(seedKeyBytes.length + y)] = 0;
            }
            seedKeyBytes = addPaddingCryptKeyBytes;
        }

        SecretKeySpec skeySpec = new SecretKeySpec(seedKeyBytes, "AES");
        // Only the algorithm is named, so the cipher mode and padding are the security provider's
        // defaults. Decryption has to use the same defaults to match.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

        // The output is lower-case hex from bytesToHex, unlike the upper-case hex used to derive
        // the key.
        return bytesToHex(cipher.doFinal(plainData.getBytes("UTF-8")));
    }

    /**
     * Inserts spaces into a 15- or 16-digit card number; any other number is returned unchanged.
     */
    public static String formatCardNumber(String cardNumber, boolean bSaveLastPlace, CardType cardType) {
        String formatCardNumber = "";

        // Every non-matching case returns this untouched input, not the digits-only text.
        String originCardNumber = cardNumber;
        // With bSaveLastPlace, spaces and other separators are stripped first, so the length check
        // counts digits only.
        if (bSaveLastPlace)
            formatCardNumber = digitsOnly(cardNumber);
        else
            formatCardNumber = cardNumber;

        // A null cardType is detected from the number itself through card.io's
        // CardType.fromCardNumber, and the required length then comes from that type.
        if (cardType == null)
            cardType = CardType.fromCardNumber(formatCardNumber);
        int maxLength = cardType.numberLength();

        // Only an exact length match is formatted; a shorter or longer number comes back
        // unchanged.
        if (formatCardNumber.length() == maxLength) {
            if (maxLength == 16) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < maxLength && i < 16; ++i) {
                    // A space goes before every fourth digit after the first, giving groups of
                    // 4-4-4-4: "1234567812345678" becomes "1234 5678 1234 5678".
                    if (i != 0 && i % 4 == 0) {
                        sb.append(' ');
                    }
                    sb.append(formatCardNumber.charAt(i));
                }
                formatCardNumber = sb.toString();
            } else if (maxLength == 15) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < maxLength && i < 15; ++i) {
                    // Spaces go before indexes 4 and 10, giving groups of 4-6-5: "123456789012345"
                    // becomes "1234 567890 12345".
                    if (i == 4 || i == 10) {
                        sb.append(' ');
                    }
                    sb.append(formatCardNumber.charAt(i));
                }
                formatCardNumber = sb.toString();
            } else
                return originCardNumber;
        } else
            return originCardNumber;

        return formatCardNumber;
    }

    /**
     * Keeps only the digits of the given string.
     */
    public static String digitsOnly(String number) {
        // Character.isDigit also accepts non-ASCII digits, such as full-width ones, so those pass
        // the filter too.
        StringBuilder digitsBuilder = new StringBuilder();
        for (char c : number.toCharArray()) {
            if (Character.isDigit(c)) {
                digitsBuilder.append(c);
            }
        }

        return digitsBuilder.toString();
    }

    /**
     * Dots 적용 YYYY.MM.DD
     *
     * @param date YYYYMMDD
     * @return
     */
    public static String formatDottedDate(String date) {
        // Null, or text shorter than 8 characters, comes back unchanged. Only the first 8
        // characters are used, so "12345678xx" gives "1234.56.78".
        if (date == null || date.length() < 8)
            return date;

        StringBuffer buffer = new StringBuffer();
        return buffer.append(date.substring(0, 4))
                .append(".")
                .append(date.substring(4, 6))
                .append(".")
                .append(date.substring(6, 8)).toString();
    }

    public static String getTodayDate() {
        return formatCurrentDate("yyyyMMdd");
    }

    /**
     * Returns the same result as getTodayDate: today as yyyyMMdd in the default time zone.
     * dateStringAfterDays reads the date through this method.
     */
    public static String getTodayDateDefault() {
        return formatCurrentDate("yyyyMMdd");
    }

    /**
     * 지정한 개월 후의 날짜를 구함(지정한 개월이 음수인경우 이전의 날짜)
     *
     * @param month
     * @return
     */
    public static String dateStringAfterMonths(int month) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add clamps the day to the length of the target month, so adding one month from
        // a 31st into a 30-day month gives the 30th.
        calendar.add(Calendar.MONTH, month);

        int year = calendar.get(Calendar.YEAR);
        int mon = calendar.get(Calendar.MONTH);
        // Calendar.MONTH counts from zero, hence the +1 before formatting.
        mon = mon + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        StringBuffer datebuff = new StringBuffer();
        datebuff.append(year);
        // Month and day are zero-padded to two digits, which gives yyyyMMdd for four-digit years.
        if (mon < 10) datebuff.append("0");
        datebuff.append(mon);
        if (day < 10) datebuff.append("0");
        datebuff.append(day);

        return datebuff.toString();
    }

    /**
     * Rebuilds today from its yyyyMMdd text, then adds the day count. Calendar.add rolls over
     * months and years, so adding 1 on a month's last day gives the 1st of the next month, and a
     * negative count goes back in time.
     */
    public static String dateStringAfterDays(int date) {
        //현재 년월일 이후 date 만큼 추가
        int year = Integer.parseInt(getTodayDateDefault().substring(0, 4));
        int mon = Integer.parseInt(getTodayDateDefault().substring(4, 6));
        int day = Integer.parseInt(getTodayDateDefault().substring(6, 8));

        Calendar calendar = Calendar.getInstance();
        // set leaves the current time of day in place; only the date fields reach the result.
        calendar.set(year, mon - 1, day);
        calendar.add(Calendar.DAY_OF_MONTH, date);

        int changeYear = calendar.get(Calendar.YEAR);
        int changeMon = calendar.get(Calendar.MONTH);
        changeMon = changeMon + 1;
        int changeDay = calendar.get(Calendar.DAY_OF_MONTH);

        StringBuffer datebuff = new StringBuffer();
        datebuff.append(changeYear);
        if (changeMon < 10) datebuff.append("0");
        datebuff.append(changeMon);
        if (changeDay < 10) datebuff.append("0");
        datebuff.append(changeDay);

        return datebuff.toString();
    }

    /**
     * Fades the view out while sliding it down by the distance from its top to its parent's
     * bottom, so it ends just below the parent. The view needs a ViewGroup parent, or the cast
     * fails. Before layout both sizes are 0 and the view only fades. The caller starts the
     * returned set and chooses its duration.
     */
    public static AnimatorSet createFadeOutAnimator(View view) {
        AnimatorSet ani = new AnimatorSet();
        int height = ((ViewGroup) view.getParent()).getHeight() - view.getTop();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        ObjectAnimator move = ObjectAnimator.ofFloat(view, "translationY", 0, height);
        ani.playTogether(alpha, move);
        return ani;
    }

    /**
     * Works as the reverse of createFadeOutAnimator: the view starts below its parent and
     * transparent, then rises to its laid-out position while fading in.
     */
    public static AnimatorSet createFadeInAnimator(View view) {
        AnimatorSet ani = new AnimatorSet();
        int height = ((ViewGroup) view.getParent()).getHeight() - view.getTop();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        ObjectAnimator move = ObjectAnimator.ofFloat(view, "translationY", height, 0);
        ani.playTogether(alpha, move);
        return ani;
    }

    /**
     * Swings translationX through shrinking pixel offsets (25, 15, 6) and back to 0, using the
     * animator's default duration.
     */
    public static AnimatorSet createShakeAnimator(View view) {
        AnimatorSet ani = new AnimatorSet();
        ObjectAnimator move = ObjectAnimator.ofFloat(view, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        ani.playTogether(move);
        return ani;
    }

    /**
     * Null gives "" and blank gives "0". Otherwise the text is parsed as a double and printed with
     * US grouping, and non-numeric text throws NumberFormatException. NumberFormat keeps at most
     * three fraction digits by default, so "1234.5678" becomes "1,234.568".
     */
    public static String formatNumber(String num) {
        if (null == num)
            return "";

        if (num.trim().equals(""))
            return "0";

        return NumberFormat.getInstance(Locale.US).format(Double.parseDouble(num));
    }

    /**
     * convert byte to HEX
     *
     * @param barray
     * @return
     */
    public static String bytesToHex(byte[] barray) {
        // Null or empty input gives null, not an empty string.
        if (barray == null || barray.length == 0)
            return null;

        StringBuffer buffer = new StringBuffer(barray.length * 2);

        for (int i = 0; i < barray.length; i++) {
            // Bytes below 0x10 get a leading zero, so each byte becomes two lower-case digits:
            // {0x0f, 0xa0} becomes "0fa0".
            if ((barray[i] & 0xFF) < 0x10) {
                buffer.append("0");
            }

            buffer.append(Long.toString(barray[i] & 0xFF, 16));
        }

        return buffer.toString();
    }

    /**
     * get QueryString string
     */
    public static String getUrlWithQuery(t url) {
        // Joins b() and d() of the given t with '?' when d() is non-null; otherwise it returns b()
        // alone.
        String path = url.b();
        String query = url.d();

        return query != null ? path + '?' + query : path;
    }

    /**
     * Null or empty text gives "". Otherwise each byte of the text's default-charset encoding is
     * transformed in place before the hex output.
     */
    public static String scrambleToHex(String org) {
        if (org == null || org.length() == 0)
            return "";

        byte[] enc = org.getBytes();
        int len = enc.length;

        // XOR each byte with 0x9F, then swap its high and low nibble
        for (int n = 0; n < len; n++) {
            enc[n] ^= 0x9F;
            // The swap moves the high four bits low and the low four bits high; for example 0x3C
            // becomes 0xC3.
            enc[n] = (byte) ((enc[n] & 0xFF) >> 4 | (enc[n] & 0x0F) << 4);
        }

        if (enc.length == 0)
            return null;

        StringBuilder builder = new StringBuilder();
        for (int n = 0; n < enc.length; n++)
            builder.append(String.format("", enc[n] & 0xFF).toUpperCase());

        return builder.toString();
    }

    /**
     * Returns null instead of failing when the Kotlin standard library is missing at run time.
     */
    public static String getKotlinVersion() {
        String version = null;
        try {
            version = KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
        }
        return version;
    }

    /**
     * Throws a NullPointerException with no message for null; otherwise it returns the argument,
     * so the check can be used inline.
     */
    public static <T> T requireNonNull(T o) {
        if (o == null) {
            throw new NullPointerException();
        }
        return o;
    }

    /**
     * Throws the given exception, wrapped in a RuntimeException if it is checked.
     * @param ex the throwable instance
     * @return never returns normally
     */
    public static RuntimeException wrapException(Throwable ex) {
        // wrapOrThrow throws Errors itself, returns a RuntimeException unchanged and wraps a
        // checked exception. This method throws that result, and its return type lets callers
        // write throw wrapException(e) so the compiler sees the branch end.
        throw ExceptionHelper.wrapOrThrow(ex);
    }

    /**
     * Throws IllegalArgumentException with no message when the condition is false.
     */
    public static void requireArgument(boolean value) {
        if (!value) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Applies the function f to the value t and returns its result.
     * Any exception thrown by f is rethrown as is if it is a RuntimeException
     * or wrapped into a RuntimeException.
     *
     * @param <T> the parameter type
     * @param <R> the return type
     * @param f the function to call
     * @param t the parameter value
     * @return the value returned by the function
     */
    public static <T, R> R invokeUnchecked(Function<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable ex) {
            // Catching Throwable also catches Errors, and wrapOrThrow rethrows those unchanged
            // instead of wrapping them.
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    /**
     * Applies the function f to the value t and returns its result.
     * Any exception thrown by f is rethrown as is if it is a RuntimeException
     * or wrapped into a RuntimeException.
     *
     * @param <T> the input type
     * @param <R> the output type
     * @param f the function to call
     * @param t the input value
     * @return the returned value
     */
    public static <T, R> R applyUnchecked(Function<T, R> f, T t) {
        // Behaves exactly like invokeUnchecked. The hook helpers below call this one.
        try {
            return f.apply(t);
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    /**
     * Passes the given runnable through the schedule hook, if one is set.
     * @param run the runnable to hook
     * @return the runnable that should be executed
     */
    public static Runnable wrapRunnable(Runnable run) {
        ObjectHelper.requireNonNull(run, "run is null");
        // Only the runnable itself is checked for null. If the hook returns null, that null is
        // passed back as is.
        Function<? super Runnable, ? extends Runnable> c = onScheduleHandler;
        if (c == null) {
            return run;
        }
        return applyUnchecked(c, run);
    }

    /**
     * Reports the given Throwable to the error handler, or to the current thread's
     * uncaught exception handler if no handler is set or the handler fails.
     *
     * @param exception the Throwable to report, {@code null} is replaced by a
     *                  {@link NullPointerException}.
     */
    public static void reportUndeliverable(Throwable exception) {
        Consumer<? super Throwable> h = onErrorHandler;
        Throwable e = exception != null ? exception : new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        // These types are reported unchanged. Any other Throwable reaches the handler wrapped in
        // UndeliverableException; for example, an IOException arrives as an UndeliverableException
        // whose cause is the IOException.
        boolean isCompatible = e instanceof OnErrorNotImplementedException
                || e instanceof IllegalStateException
                || e instanceof NullPointerException
                || e instanceof IllegalArgumentException
                || e instanceof CompositeException;
        if (!isCompatible) {
            // wrap exceptions that are not of the expected kinds
            e = new UndeliverableException(e);
        }

        // If the handler itself throws, that failure goes to the thread's uncaught-exception
        // handler and control falls through. The original error is then also printed and reported
        // there.
        if (h != null) {
            try {
                h.accept(e);
                return;
            } catch (Throwable ex) {
                ex.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, ex);
            }
        }

        // With no handler set, the error is printed and passed straight to the current thread's
        // uncaught-exception handler.
        e.printStackTrace();

        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, e);
    }

    /**
     * Returns the source unchanged when no assembly hook is set. Raw types let one hook serve
     * Observables of every element type, with an unchecked cast back.
     */
    public static <T> Observable<T> onObservableAssembly(Observable<T> source) {
        Function handler = onObservableAssemblyHandler;
        return handler != null ? (Observable) applyUnchecked(handler, source) : source;
    }

    /**
     * Calls the associated hook function with the given
     * Callable parameter and returns the result, which must not be null.
     * @param h the hook function
     * @param callable the callable parameter
     * @return the function result
     */
    public static Scheduler applySchedulerHook(Function<? super Callable<Scheduler>, ? extends Scheduler> h, Callable<Scheduler> callable) {
        // A hook that returns null fails here with NullPointerException, unlike wrapRunnable,
        // which passes null through.
        Object result = applyUnchecked(h, callable);
        ObjectHelper.requireNonNull(result, "Scheduler Callable result can't be null");
        return (Scheduler) result;
    }

    /**
     * Calls the given Callable and wraps any exception into RuntimeException.
     * @param callable the callable that provides the value
     * @return the value provided
     */
    public static Scheduler callSchedulerHook(Callable<Scheduler> callable) {
        // Any failure of the callable is rethrown unchecked through wrapOrThrow. The
        // NullPointerException from the null check is already unchecked, so it passes through
        // unchanged.
        try {
            Object result = callable.call();
            ObjectHelper.requireNonNull(result, "Scheduler Callable result can't be null");
            return (Scheduler) result;
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    /**
     * Rethrows only virtual-machine errors such as OutOfMemoryError, ThreadDeath and linkage
     * errors. Any other throwable returns normally, so the caller can handle it.
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /**
     * Returns a {@link Writer} implementation around an existing {@link Appendable}.
     *
     * @param appendable The appendable to which the writer should delegate.
     * @return A {@link Writer} wrapping the {@code appendable}.
     */
    public static Writer asWriter(final Appendable appendable) {
        // A Writer is returned as it is, so writes go to it directly. Any other Appendable is
        // passed to a new c.e.c.z.r.
        return (appendable instanceof Writer)
                ? (Writer) appendable
                : new c.e.c.z.r(appendable);
    }

    /**
     * Builds a ComponentImpl from key and value, the same class Component.create makes, and passes
     * it to the builder for Component.class wrapped in c_2. The builder's d field is set to 1
     * before b() produces the result.
     */
    public static c.e.b.j.d_2<?> createComponent(String key, String value) {
        ComponentImpl component = new ComponentImpl(key, value);
        c.e.b.j.d_2.b_2 builder = c.e.b.j.d_2.a(Component.class);
        builder.d = 1;
        builder.a(new c.e.b.j.c_2(component));
        return builder.b();
    }

    /**
     * Unlike createComponent, builds the value later. r.b(Context.class) is added to the builder,
     * along with a ContextComponentFactory. When the factory's a method runs, it fetches a Context
     * from the container it is given and formats it into the component's value.
     */
    public static c.e.b.j.d_2<?> createContextComponent(String key, ValueFormatter<Context> formatter) {
        c.e.b.j.d_2.b_2 builder = c.e.b.j.d_2.a(Component.class);
        builder.d = 1;
        builder.a(r.b(Context.class));
        builder.a(new ContextComponentFactory(key, formatter));
        return builder.b();
    }
    // ---- keyboard, text, dates, bitmaps, animations and encoding used across the screens ----

    /** Focuses the field and opens the keyboard for it. */
    public static void showKeyboard(EditText editText) {
        // Focus comes first, because the input method opens only for the view that currently has
        // focus.
        editText.requestFocus();
        showKeyboard(editText.getContext(), editText);
    }

    /** Amount with thousands separators, keeping a fraction: "1234.5" gives "1,234.5"; blank stays blank. */
    public static String addComma(String number) {
        // Ten optional fraction digits keep nearly any decimal input intact. Existing commas are
        // removed before parsing, so already formatted text can be formatted again.
        return withSeparators(number, "#,##0.##########");
    }

    /** Amount with thousands separators and at most two decimals; blank stays blank. */
    public static String formatAmount(String amount) {
        // Rounds with DecimalFormat's default HALF_EVEN mode: "1234.567" gives "1,234.57" and
        // "2.125" gives "2.12". "12.50" gives "12.5", because '#' drops trailing zeros.
        return withSeparators(amount, "#,##0.##");
    }

    /**
     * Parses with BigDecimal rather than double, so long or precise amounts are not rounded before
     * formatting. US symbols make the output use ',' and '.' whatever the device locale. Text that
     * still cannot be parsed once its commas are removed is returned exactly as it was given,
     * untrimmed.
     */
    static String withSeparators(String number, String pattern) {
        if (number == null || number.trim().isEmpty()) {
            return "";
        }
        try {
            return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US))
                    .format(new BigDecimal(number.trim().replace(",", "")));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /** Text for a label: null becomes "". */
    public static String format(String text) {
        return text == null ? "" : text;
    }

    /** Text for a label: null becomes "", surrounding blanks are dropped. */
    public static String toDisplayText(String text) {
        return text == null ? "" : text.trim();
    }

    /** "yyyyMMdd" as "yyyy.MM.dd"; other text as it is. */
    public static String formatDate(String date) {
        // Unlike formatDottedDate, null becomes "" here rather than null.
        return date == null ? "" : formatDottedDate(date);
    }

    /** Now as "yyyyMMddHHmmss". */
    public static String getCurrentDateTime() {
        // Uses the 24-hour clock (HH) in the default time zone.
        return formatCurrentDate("yyyyMMddHHmmss");
    }

    /** Rectangle of the image scaled to maxWidth wide, keeping its proportions (never enlarged). */
    public static Rect getScaledRect(int width, int height, int maxWidth) {
        // Images already within maxWidth come back at their own size. Width 0 also returns early,
        // which keeps the division below from dividing by zero.
        if (width <= maxWidth || width == 0) {
            return new Rect(0, 0, width, height);
        }
        // The height keeps the aspect ratio, rounded and at least 1. Example: 2000x1500 with
        // maxWidth 800 gives 1500*800/2000 = 600, so 800x600. With 1000x1 and maxWidth 100, 0.1
        // rounds to 0 and is raised to 1.
        return new Rect(0, 0, maxWidth, Math.max(1, Math.round((float) height * maxWidth / width)));
    }

    /** The bitmap scaled to the rectangle's size. */
    public static Bitmap resizeBitmap(Bitmap bitmap, Rect rect) {
        // An exact size match returns the same bitmap. Otherwise a new filtered bitmap is made,
        // and the original is neither recycled nor changed, so the caller still owns it.
        if (bitmap.getWidth() == rect.width() && bitmap.getHeight() == rect.height()) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, rect.width(), rect.height(), true);
    }

    /** Base64 of the text's UTF-8 bytes (the password field of the login request). */
    public static String encode(String text) {
        // Null gives "" instead of being encoded. Encoding as UTF-8 makes the bytes independent of
        // the device charset.
        return text == null ? "" : encode(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Base64 of the bytes. */
    public static String encode(byte[] data) {
        // NO_WRAP leaves out the line breaks that Base64 otherwise inserts every 76 characters.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

}
