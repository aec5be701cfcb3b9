package support.ui;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.telvavia.bizplay.R;

/**
 * The highlight colour for search matches as an HTML colour string ("#RRGGBB").
 */
public class ColorHolder {
    public static String getColor(Context context) {
        return String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.color_0c419a));
    }
}
