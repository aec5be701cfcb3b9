/*
 * Builds a shared, static table of error messages, keyed first by language code and then by
 * eight-character error code, and looks messages up in it. Constructing a MultiLang replaces that
 * table. getErrorMessage builds the table on first use, normalizes the language, and falls back to
 * the default language before returning the text for the code.
 */
package kr.co.solledor.sasapi.util;

import java.util.HashMap;

import org.json.simple.JSONObject;

public class MultiLang {
	@SuppressWarnings("unchecked")
	public static JSONObject messagesByLanguage = null;
	
	// 시스템에서 사용할 기본 언어
	public static String defaultLanguage = "KOR";

	// 시스템에 기본정의한 언어 목록
	public static String[] supportedLanguages = { "KOR", "ENG", "JPN" };
	

	@SuppressWarnings("unchecked")
	public MultiLang() {
		// Each construction throws away the previous table and rebuilds it, so every instance
		// works on the same static state.
		messagesByLanguage = new JSONObject();
		
		for (int i = 0; i < supportedLanguages.length; i++) {
			JSONObject messages = new JSONObject();
			// The language's map is registered before it is filled. The same object is filled by
			// the puts below, so those entries show up under this language.
			messagesByLanguage.put(MultiLang.supportedLanguages[i], messages);
			
			// locale에 따라 시스템 메시지를 읽어들인다.
			if ("KOR".equals(MultiLang.supportedLanguages[i])) {
				// Only these five codes get text specific to each language.
				messages.put("80000001", "요청전문(JSON)형식이 잘못되었습니다.");			
				messages.put("80000002", "SASManager Context를 세팅 하지 않았습니다.");			
				messages.put("8000F103", "해당 모듈이 존재하지 않습니다. 해당 거래의 지원여부를 확인하여 주십시오.");
				messages.put("8000F104", "해당 모듈을 실행하는데 실패하였습니다.");				
				messages.put("80001000", "서비스에 연결할 수 없습니다. 인터넷 연결을 확인하고 다시 시도해주십시오.");
			}
			else if ("ENG".equals(MultiLang.supportedLanguages[i])) {
				messages.put("80000001", "Requested invalid message format(JSON).");			
				messages.put("80000002", "SAS Manager Context has not been setup.");			
				messages.put("8000F103", "The module does not exist. Please check whether or not the transaction is supported.");
				messages.put("8000F104", "You have failed to load the module.");				
				messages.put("80001000", "You cannot connect to the service. Please check your internet connection and try again.");
			}
			else if ("JPN".equals(MultiLang.supportedLanguages[i])) {
				messages.put("80000001", "リクエストされたJSONフォーマットに誤りがあります。");			
				messages.put("80000002", "SAS Manager Context がセッティングされていません。");			
				messages.put("8000F103", "当該モジュールが存在しません。 当該モジュールがサービス提供されているかを確認してください。");
				messages.put("8000F104", "当該モジュールに実行に失敗しました。");				
				messages.put("80001000", "サービスに接続できません。インターネットの接続設定を確認し、再度お試し下さい。");
			}

			// Codes from here on are added for every language with the same Korean text. For
			// example, "80001001" with "ENG" returns the Korean sentence. "00000000" maps to an
			// empty string, not null.
			messages.put("00000000", "" );
			messages.put("80001001", "JOB(업무구분)이 존재하지 않습니다. 확인 후 다시 요청하여 주십시오.");
			messages.put("80001002", "유효한 JOB(업무 구분)이 아닙니다. 확인 후 다시 요청하여 주십시오.");		
			messages.put("80001003", "Token(사용자 구분 키)이 존재하지 않습니다. 확인 후 다시 요청하여 주십시오.");
			messages.put("80001004", "Data(인증정보 데이터)가 존재하지 않습니다. 확인 후 다시 요청하여 주십시오.");
			messages.put("80001005", "random-bytes가 존재하지 않습니다. 확인 후 다시 요청하여 주십시오.");		
			messages.put("80001006", "조회할 데이터가 존재하지 않습니다. 확인 후 다시 요청하여 주십시오.");
			messages.put("80001007", "데이터 저장 중 오류가 발생하였습니다. 다시 요청하여 주십시오.  ");		
			messages.put("80001008", "저장된 데이터의 조회가 실패하였습니다. 다시 요청하여 주십시오.");
			messages.put("80001009", "데이터 삭제를 실패하였습니다. 다시 요청하여 주십시오.");			
			messages.put("80001010", "삭제할 데이터가 존재하지 않습니다. 확인 후 다시 요청하여 주십시오.");	
			messages.put("80001011", "Proxy 설정 중 오류가 발생하였습니다. 확인 후 다시 요청하여 주십시오.");
			messages.put("8000F102", "사용자에 의해 취소되었습니다.");
			messages.put("8000F105", "해당 모듈을 실행하는데 실패하였습니다.");		
			messages.put("8000F106", "해당 모듈을 실행하는데 실패하였습니다.");
			messages.put("80004000", "인증서명 또는 USB Pin 번호 미입력입니다. 확인 후 다시 거래하십시오.");		
			messages.put("80004040", "인증서 비밀번호 미입력입니다. 확인 후 다시 거래하십시오.");
			messages.put("80004100", "인증서를 찾을 수 없습니다. 확인 후 다시 거래하십시오.");		
			messages.put("80004041", "잘못된 인증서 비밀번호입니다. 확인 후 다시 거래하십시오.");
			
		}
	}

	/**
	 * Reads defaultLanguage at call time, so reassigning that public field changes the result.
	 */
	public static String getErrorMessage(String errCode) {
		return getErrorMessage(errCode, defaultLanguage);
	}

	@SuppressWarnings("static-access")
	public static String getErrorMessage(String errCode, String lang) {
		// Language codes are matched in upper case, so "eng" becomes "ENG". A lang that
		// StringUtil.isNull rejects uses the default language.
		String locale = StringUtil.isNull(lang) ? defaultLanguage : lang.toUpperCase();
		
		// Builds the table lazily when no constructor has run yet.
		if (messagesByLanguage == null || messagesByLanguage.isEmpty())
			new MultiLang();
		// A language outside supportedLanguages yields null here and falls back to the default
		// language.
		JSONObject messages = (JSONObject) messagesByLanguage.get(locale);
		if (messages == null)
			messages = (JSONObject) messagesByLanguage.get(defaultLanguage);

		// Returns null for an error code that is not in the table.
		return (String) messages.get(errCode);
	}	

}
