package trip.config;

import java.util.ArrayList;

/**
 * Client side group of details. It has no Gson annotations.
 */
public class TripConfigGroup {

    //출장 경비 설정 그룹ID
    public String groupId;

    //출장 경비 설정 그룹명
    public String name;

    //설정값 그룹
    public ArrayList<TripConfigDetail> details;

    //설정값 그룹코드
    public String groupCode;

    public void setName(String s) {
        name = s;
    }

}
