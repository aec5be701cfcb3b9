package app.form.state;

import android.content.Context;
import android.content.Intent;

/**
 * Stores the current photo page index so it can be passed between screens in a Bundle.
 */
public class PhotoData extends BaseData {
    public PhotoAccessor accessor = new PhotoAccessor();

    public class PhotoAccessor {
        public PhotoAccessor() {
        }

        public void setPhotoCurrentItem(int photoPageCurrentItem) {
            PhotoData.this.bundle.putInt(BaseData.KEY_PHOTO_CURRENTITEM, photoPageCurrentItem);
        }

        public int getPhotoCurrentItem() {
            // Defaults to 0 when never set, which is indistinguishable from an explicit first
            // page.
            return PhotoData.this.bundle.getInt(BaseData.KEY_PHOTO_CURRENTITEM);
        }
    }

    public PhotoData(Context context) {
        super(context);
    }

    public PhotoData(Context context, Intent intent) {
        super(context, intent);
    }
}
