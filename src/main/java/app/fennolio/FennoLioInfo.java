package app.fennolio;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tb_cards")
public class FennoLioInfo {
    /**
     * The default 0 is the value that the insert SQL turns into NULL so that a new id gets
     * generated; after an insert through the repository this field stays 0, because the generated
     * id is never written back.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "module")
    public String module;

    @ColumnInfo(name = "card_corp_cd")
    public String cardCorpCd;

    @ColumnInfo(name = "card_no")
    public String cardNo;

    @ColumnInfo(name = "reg_id")
    public String regId;

    @ColumnInfo(name = "reg_pwd")
    public String regPwd;

    @ColumnInfo(name = "cert_name")
    public String certName;

    @ColumnInfo(name = "cert_pwd")
    public String certPwd;

    @ColumnInfo(name = "cert_exp")
    public String certExp;

    public void setModule(String module) {
        this.module = module;
    }

    public void setCardCorpCd(String cardCorpCd) {
        this.cardCorpCd = cardCorpCd;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * The no-argument constructor is what the DAO query uses before setting each column.
     */
    public FennoLioInfo() {
    }

    @Override
    public String toString() {
        // Every column is printed, and null fields appear inside quotes, so a null module shows as
        // MODULE='null'.
        return "FennoLioInfo{" +
                "ID=" + id +
                ", MODULE='" + module + '\'' +
                ", CARD_CORP_CD='" + cardCorpCd + '\'' +
                ", CARD_NO='" + cardNo + '\'' +
                ", REG_ID='" + regId + '\'' +
                ", REG_PWD='" + regPwd + '\'' +
                ", CERT_NAME='" + certName + '\'' +
                ", CERT_PWD='" + certPwd + '\'' +
                ", CERT_EXP='" + certExp + '\'' +
                '}';
    }
}
