/*
 * Masks a TextView's text as a TransformationMethod, while each newly typed stretch stays visible
 * for about one second. getTransformation stores a weak view reference as a span and returns a
 * MaskedCharSequence that reads the live source and substitutes maskChar. onTextChanged marks the
 * just-typed range with a RevealTimerSpan, whose Handler removes it after one second so those
 * characters mask again. Focus loss drops all reveal spans at once.
 */
package app.text.mask;

import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.GetChars;
import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.text.style.UpdateLayout;
import android.view.View;

import java.lang.ref.WeakReference;

public class PasswordTransformation implements TransformationMethod, TextWatcher{
    /**
     * getInstance creates this lazily; later calls return it whatever numberType they pass.
     */
    public static PasswordTransformation instance = null;
    /**
     * Static, so shared by every instance: the latest constructor call with type 0 or 1 sets the
     * mask character for all MaskedCharSequence objects, and other types leave it unchanged.
     */
    public static char maskChar;

    /**
     * Text inside this marker's span is never masked; when the marker is not attached, its start
     * and end read as -1 and no range is exempted.
     */
    public static final Object MASK_MARKER = new NoCopySpan.Concrete();

    //생성자 : 유형(0, 1)에 따라 표시되는 masking 문자를 정한다
    public PasswordTransformation(int numberType) {
        switch (numberType) {
            case 0:
                maskChar = 9679;
                break;

            case 1:
                maskChar = 42;
                break;

            default:
                break;
        }
    }

    public static PasswordTransformation getInstance(int numberType) {
        if (instance != null) {
            return instance;
        }

        instance = new PasswordTransformation(numberType);
        return instance;
    }

    /**
     * Removes every RevealTimerSpan over the whole text, so no earlier reveal range stays visible.
     */
    public static void removeRevealSpans(Spannable text) {
        RevealTimerSpan[] old = text.getSpans(0, text.length(),
                RevealTimerSpan.class);
        int length = old.length;
        for (int i = 0; i < length; i++) {
            text.removeSpan(old[i]);
        }
    }


            /**
             * Old ViewRefSpans go first so the text holds one view reference, and old timers are
             * dropped so the text starts fully masked. The 0..0 point span carries the reference
             * without covering characters; the returned wrapper copies nothing, so masking follows
             * later edits.
             */
            @Override
            public CharSequence getTransformation(CharSequence source, View view) {
                if (source instanceof Spannable) {
                    Spannable sp = (Spannable) source;

                    /*
                    刪除先前對View的記錄
                     */
                    ViewRefSpan[] vrsp = sp.getSpans(0, sp.length(), ViewRefSpan.class);
                    for (ViewRefSpan c : vrsp)
                        sp.removeSpan(c);

                    //还有定時器
                    removeRevealSpans(sp);

                    //建立本次对EditText的记录
                    sp.setSpan(new ViewRefSpan(view), 0, 0, Spannable.SPAN_POINT_MARK);
                }
                //該處返回一個masked字串
                return new MaskedCharSequence(source);
            }
            /**
             * Losing focus ends every pending reveal, so all characters mask at once.
             */
            @Override
            public void onFocusChanged(View view, CharSequence sourceText,
                    boolean focused, int direction, Rect previouslyFocusedRect) {
                if (!focused && sourceText instanceof Spannable) {
                    Spannable text = (Spannable) sourceText;
                    removeRevealSpans(text);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }
    
            /**
             * Reveals only the characters just inserted. Example: typing one character at index 4
             * gives start 4 and count 1, so a RevealTimerSpan covers 4..5 and that character shows
             * for about one second; a deletion has count 0 and reveals nothing. Old timers are
             * removed first, so only the latest insertion stays visible.
             */
            @Override
            public void onTextChanged(CharSequence source, int start, int before,
                    int count) {
                if (source instanceof Spannable) {
                    Spannable text = (Spannable) source;
    
                    /*
                     * 开始处理键盘输入
                     */
                    ViewRefSpan[] vrsp = text.getSpans(0, source.length(),ViewRefSpan.class);
                    // Without a ViewRefSpan the text was not set up by getTransformation, so
                    // nothing is revealed.
                    if (vrsp.length == 0)
                        return;
    
                    View v = null;
                    // Takes the first reference whose view is still alive; if every referenced
                    // view has been collected, the method returns without revealing.
                    for (int i = 0; (v == null && i < vrsp.length); i++) {
                        v = vrsp[i].get();
                    }
    
                    /*
                     * 如果这个PasswordTransformation不用于任何TextView，我们就不执行以下动作
                     */
                    if (v == null) {
                        return;
                    }

                    //清除舊的定時器
                    removeRevealSpans(text);
                    //作密碼顯隱，計時器
                    RevealTimerSpan span = new RevealTimerSpan(text, this);
                    //以 start 和 start+count 標記本次輸入的起始和結束位置
                    text.setSpan(span, start, start + count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            //此 span 讓剛輸入的字元保持顯示 1 秒，再顯示 masking 字元
            public static class RevealTimerSpan extends Handler implements
            UpdateLayout, Runnable {
                public Spannable mText;
                /**
                 * The transformation that created this timer; MaskedCharSequence honours the timer
                 * only while this object is itself a span on the same text.
                 */
                public PasswordTransformation mLastView;
    
                public RevealTimerSpan(Spannable text, PasswordTransformation v) {
                    // The no-argument Handler constructor binds to the calling thread's Looper, so
                    // run executes on that thread.
                    super();
                    mText = text;
                    mLastView = v;
                    //計時器：1秒鬧鐘
                    postAtTime(this, SystemClock.uptimeMillis() + 1000);
                }
    
                /**
                 * Fires about 1000 ms of uptime after construction; removing the span ends the
                 * reveal, so those characters mask on the next read.
                 */
                @Override
                public void run() {
                    //計時器：1秒計時完，得返移除
                    mText.removeSpan(this);
                }
            }
            /**
             * A WeakReference, so the text does not keep the view alive; NoCopySpan keeps it from
             * being copied along with the text.
             */
            public static class ViewRefSpan extends WeakReference<View> implements NoCopySpan {
                public ViewRefSpan(View v) {
                    super(v);
                }
            }
            //把需要 masking 的字元轉成 maskChar
            public static class MaskedCharSequence implements CharSequence,GetChars {
                public CharSequence mSource;
    
                public MaskedCharSequence(CharSequence source) {
                    mSource = source;
                }
                /**
                 * A non-Spanned source masks every character. Otherwise index is shown when it
                 * falls in [start, end) of MASK_MARKER or of a RevealTimerSpan whose creator is
                 * attached to the text.
                 */
                @Override
                public char charAt(int index) {
                    boolean needMask = true;
                    if (mSource instanceof Spanned) {
                        Spanned sp = (Spanned) mSource;
                        int st = sp.getSpanStart(PasswordTransformation.MASK_MARKER);
                        int en = sp.getSpanEnd(PasswordTransformation.MASK_MARKER);
                        if (index < st || index >= en) {
                            /*
                             * 顯示計時中的字元不 masking
                             */
                            RevealTimerSpan[] spans = sp.getSpans(0, sp.length(),
                                    RevealTimerSpan.class);
                            for (RevealTimerSpan span : spans) {
                                // getSpanStart returns -1 when the creating transformation is not
                                // a span on this text, so its timer is ignored.
                                if (sp.getSpanStart(span.mLastView) < 0) {
                                    continue;
                                }
                                int masktime_st = sp.getSpanStart(span);
                                int masktime_en = sp.getSpanEnd(span);
                                if (index >= masktime_st && index < masktime_en) {
                                    needMask = false;
                                    break;
                                }
                            }
                        } else {
                            needMask = false;
                        }
                    }
    
                    if (needMask) {
                        return maskChar;
                    }
                    return mSource.charAt(index);
                }
    
                @Override
                public void getChars(int start, int end, char[] dest, int destoff) {
                    // Copies the real characters first, then overwrites only masked positions, so
                    // revealed positions keep their source value.
                    TextUtils.getChars(mSource, start, end, dest, destoff);
    
                    // Defaults of -1 make the MASK_MARKER test fail for every index when the
                    // source is not Spanned or lacks the marker.
                    int st = -1, en = -1;
                    int[] dlt = null;
                    int[] est = null;
                    int nb = 0;
                    if (mSource instanceof Spanned) {
                        Spanned sp = (Spanned) mSource;
                        st = sp.getSpanStart(PasswordTransformation.MASK_MARKER);
                        en = sp.getSpanEnd(PasswordTransformation.MASK_MARKER);
                        RevealTimerSpan[] sps = sp.getSpans(0, sp.length(), RevealTimerSpan.class);
    
                        nb = sps.length;
                        dlt = new int[nb];
                        est = new int[nb];
                        for (int i = 0; i < nb; i++) {
                            // A skipped timer leaves dlt[i] and est[i] at 0, an empty range that
                            // matches no index.
                            if (sp.getSpanStart(sps[i].mLastView) < 0) {
                                continue;
                            }
                            dlt[i] = sp.getSpanStart(sps[i]);
                            est[i] = sp.getSpanEnd(sps[i]);
                        }
                    }
                    /*
                     * 這邊的 <for> 主要是把字元轉成 mask 文字設定進字元陣列位置組合出來 
                     */
                    for (int i = start; i < end; i++) {
                        boolean needMask = true;

                        if (i >= st && i < en) {
                            /*
                             * 本控件不需要masking
                             */
                            needMask = false;
                        } else {
                            for (int j = 0; j < nb; j++) {
                                int masktime_st = dlt[j];
                                int masktime_en = est[j];
                                if (i >= masktime_st && i < masktime_en) {
                                    needMask = false;
                                    break;
                                }
                            }
                        }

                        if (needMask) {
                            // Source index i maps to dest index i - start + destoff; with start 2
                            // and destoff 0, source index 5 lands in dest[3].
                            dest[i - start + destoff] = maskChar;
                        }
                    }
                }
    
                @Override
                public int length() {
                    return mSource.length();
                }
    
                /**
                 * Built through getChars, so subsequences and toString return masked text, not the
                 * source.
                 */
                @Override
                public CharSequence subSequence(int start, int end) {
                    char[] buf = new char[end - start];
                    getChars(start, end, buf, 0);
                    return new String(buf);
                }

                @Override
                public String toString() {
                    return subSequence(0, length()).toString();
                }
            }
        }
