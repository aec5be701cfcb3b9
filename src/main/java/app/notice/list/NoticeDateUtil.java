/*
 * Text helpers for notice rows. One cuts a string by byte positions in a given charset; the other
 * writes a timestamp into a TextView as a relative age or as a short date.
 */
package app.notice.list;

import android.content.Context;
import android.widget.TextView;

import com.telvavia.bizplay.R;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class NoticeDateUtil {

    public static String substringByBytes(String strSource,int start,int end,String charset) {

        String result = "";

        try
        {
            byte[] originByte = strSource.getBytes(charset);
            // end is clamped to the byte length when it is over 50 or past the data. For example,
            // "abcdef" with start 1 and end 4 yields bytes b, c, d and returns "bcd", while end 60
            // becomes 6 and returns "bcdef".
            if(end>50 || end>originByte.length)
            {
                end = originByte.length;
            }

            byte array[] = new byte[end-start];

            System.arraycopy( originByte, start, array, 0, end-start );

            result = new String(array,charset).trim();

        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    public static void setRelativeDate(TextView lbl_date, String trsDate){
        try
        {
            Context context = lbl_date.getContext();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            // trsDate must be 14 digits, from year through seconds; a parse failure is caught
            // below before setText runs, so the label keeps its old text.
            long unixTime = (long)sdf.parse(trsDate).getTime();
            Date diffDate = new Date(unixTime);

            StringBuffer dateText = new StringBuffer();

            Calendar recDate = Calendar.getInstance();
            recDate.setTime(diffDate);
            Calendar nowDate = Calendar.getInstance();
            // daydiff counts whole 24-hour periods that have passed, not calendar days, so a
            // notice from 23 hours ago still takes the same-day branch.
            int daydiff = (int) ((nowDate.getTime().getTime() - recDate.getTime().getTime()) / (24 * 60 * 60 * 1000));
            int minuteTime = (int) ((nowDate.getTime().getTime() - recDate.getTime().getTime()) / (60 * 1000));
            int hourTime = minuteTime/60;
            if (daydiff == 0) //오늘
            {
                int secondTime = (int) ((nowDate.getTime().getTime() - recDate.getTime().getTime()) / (1000));
                // For example, 90 minutes ago gives minuteTime 90 and hourTime 1, shown as 1 plus
                // notice_003; 45 seconds ago shows notice_004; 5 minutes ago shows 5 plus
                // notice_005. A time less than a day in the future gives negative values and also
                // shows notice_004.
                if(minuteTime >= 60)
                {
                    if(hourTime>=1 && hourTime<=24)
                    {
                        dateText.append(hourTime);
                        String hour = " " + context.getString(R.string.notice_003);
                        dateText.append(hour);
                    }

                }
                else
                {
                    if(secondTime<60)
                    {
                        String second = context.getString(R.string.notice_004);
                        dateText.append(second);
                    }
                    else if(secondTime>=60 && minuteTime<60)
                    {
                        dateText.append(minuteTime);
                        String minute = " "+ context.getString(R.string.notice_005);
                        dateText.append(minute);
                    }



                }

            }
            else
            {
                // Older notices reuse the same formatter with a pattern of two-digit year, month
                // and day separated by slashes.
                sdf.applyPattern("yy / MM / dd");
                String recDt = sdf.format(diffDate);
                dateText.append(recDt);
            }

            lbl_date.setText(dateText.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
