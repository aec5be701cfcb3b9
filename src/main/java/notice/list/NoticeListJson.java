package notice.list;

import org.json.JSONObject;

/**
 * A JSONObject subclass that adds no members, so it behaves exactly as a plain JSONObject.
 */
public class NoticeListJson extends JSONObject {
}
