package app.card.mycard.ui;

import android.graphics.Color;
import android.widget.TextView;

import app.model.TextBlock;

import com.telvavia.bizplay.R;

public class CardTextFormatter {

    public static TextBlock cardBrand;

    /**
     * 숫자로만 된 카드 텍스트는 길이에 따라 마스킹하여 설정하고, 카드사 코드로 글자색을 설정
     * @param tvCardNumber 텍스트를 표시할 뷰
     * @param text 카드 텍스트
     * @param corpCode 카드사 코드
     * @param code 카드 번호 칸이 아닐 때 대신 표시할 원본 값
     */
    public static void setCardText(TextView tvCardNumber, String text, String corpCode, String code) {
        if( isAllNumber(text) ) {
            // Masking applies only to the card number view and only with more than 12 digits. For
            // example, "1234567812345678" is shown as "1234-****-****-5678".
            if( (text.length() > 12) && (tvCardNumber.getId() == R.id.tv_card_no) ) {
                text = text.substring(0, 4) + "-****-****-"+text.substring(12);
            }else {
                String message = "setCardText: "+code;
                if( code.equals("") )
                    text = "";
                else
                    text = code;
            }
        }
        tvCardNumber.setText(text);
        // cardBrand is a shared static, so each call overwrites the brand left by the previous
        // call.
        cardBrand = b.h.l.f_2.j(corpCode);
        tvCardNumber.setTextColor(Color.parseColor(cardBrand.text));
    }

    // 비어 있지 않고 모든 문자가 숫자인지 확인
    private static boolean isAllNumber(String text) {
        // Null or empty text counts as not numeric, so it is displayed unchanged.
        if( text == null || text.length() == 0 ) return false;
        for( char c : text.toCharArray() ) {
            if( !Character.isDigit(c) ) return false;
        }
        return true;
    }
}
