package app.card.data;

/**
 * Plain holder for one card's registration data; fields are public and unvalidated, so any may be
 * null.
 */
public class CardInfo {
    public String cardNo;   //카드번호
    public String cardName; // 카드명
    public String startDate;     //신청 일자
    public String endDate; // 종료 일자
    public String startTime;
    public String endTime;
    public boolean agreed;
}
