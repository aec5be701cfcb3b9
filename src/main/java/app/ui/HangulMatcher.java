/*
 * Tests whether a search pattern occurs anywhere in a string. Each initial-consonant jamo in the
 * pattern matches any precomposed Hangul syllable that starts with it, and other pattern
 * characters must match exactly.
 */
package app.ui;

public class HangulMatcher {
    // 초성 유니코드 리스트
    public static final char[] CHOSUNG_CHARS = {
            'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅃ', 'ㅅ',
            'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ'
    };

    // 주어진 문자열이 초성 패턴과 일치하는지 확인
    public static boolean matchesChosung(String input, String chosungPattern) {
        int inputLength = input.length();
        int patternLength = chosungPattern.length();

        if (inputLength < patternLength) return false;

        // Slides the pattern over every start offset; an input shorter than the pattern has
        // already returned false.
        for (int i = 0; i <= inputLength - patternLength; i++) {
            boolean matches = true;

            for (int j = 0; j < patternLength; j++) {
                if (isChosung(chosungPattern.charAt(j))) {
                    // 패턴 문자가 초성일 경우
                    char inputChar = input.charAt(i + j);

                    if (isHangul(inputChar)) {
                        // Each initial consonant covers 21 vowels times 28 finals, which is 588
                        // syllables. Example: 나 is 0xB098, at offset 1176 from 0xAC00, and 1176 /
                        // 588 = 2 gives ㄴ.
                        int chosungIndex = (inputChar - 0xAC00) / (21 * 28);
                        char inputChosung = CHOSUNG_CHARS[chosungIndex];

                        if (inputChosung != chosungPattern.charAt(j)) {
                            matches = false;
                            break;
                        }
                    } else if (input.charAt(i + j) != chosungPattern.charAt(j)) {
                        matches = false;
                        break;
                    }
                } else {
                    // 초성이 아닌 경우 직접 비교
                    if (input.charAt(i + j) != chosungPattern.charAt(j)) {
                        matches = false;
                        break;
                    }
                }
            }

            if (matches) return true;
        }

        return false;
    }

    // 주어진 문자가 초성인지 확인
    private static boolean isChosung(char c) {
        for (char chosung : CHOSUNG_CHARS) {
            if (chosung == c) return true;
        }
        return false;
    }

    // 주어진 문자가 한글인지 확인
    private static boolean isHangul(char c) {
        return c >= 0xAC00 && c <= 0xD7A3;
    }
}
