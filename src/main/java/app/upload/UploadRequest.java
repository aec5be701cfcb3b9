package app.upload;

/**
 * Field defaults are placeholder key names; callers overwrite them before upload, and file has no
 * default.
 */
public class UploadRequest {
    public String ptlId = "PTL_ID";
    public String channelId = "CHNL_ID";
    public String useInttId = "USE_INTT_ID";
    public String userId = "USER_ID";
    public String file;
    public String fileName = "FILE_NM";
    /** Portal and institution ids under their long names; when set they are sent in place of ptlId/useInttId. */
    public String platformId;
    public String institutionId;
}
