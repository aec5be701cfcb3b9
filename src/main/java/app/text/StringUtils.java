/*
 * Upper-cases text, first mapping exactly "ko" to "df": "ko" gives "DF", while "KO" stays "KO".
 */
package app.text;

public class StringUtils {

    public static String toUpperMapped(String text) {

        String temp = text;
        if (temp.equals("ko")) {
            temp = "df";
        }
        return temp.toUpperCase();
    }

}
