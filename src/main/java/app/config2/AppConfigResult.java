package app.config2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the response whose data arrives as a JSON array of configs.
 */
public class AppConfigResult {

    /**
     * json 리턴이 json array 일 때
     */
    @SerializedName("_tran_res_data")
    public List<AppConfig> configs;

}
