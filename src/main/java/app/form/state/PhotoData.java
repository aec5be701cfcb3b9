/*
 * Carries the photo viewer's page index and a result code as ints in the Bundle, reached through
 * one accessor whose params alias refers to the same object.
 */
package app.form.state;

import android.content.Context;
import android.content.Intent;

public class PhotoData extends BaseData {
    public PhotoAccessor accessor = new PhotoAccessor();
    public PhotoAccessor params = accessor;

    public class PhotoAccessor {
        public PhotoAccessor() {
        }

        public void setPhotoCurrentItem(int photoPageCurrentItem) {
            PhotoData.this.bundle.putInt(BaseData.KEY_PHOTO_CURRENTITEM, photoPageCurrentItem);
        }

        /** Page (attachment index) the viewer opens at. */
        public void setPosition(int position) {
            setPhotoCurrentItem(position);
        }

        /**
         * Returns the page index as an int, not a Bundle, so it also reads 0 when no page was set.
         */
        public int getBundle() {
            return getPhotoCurrentItem();
        }

        public void setResultCd(int resultCd) {
            PhotoData.this.bundle.putInt(BaseData.KEY_RESULT_CD, resultCd);
        }

        public int getPhotoCurrentItem() {
            // Bundle.getInt returns 0 for an absent key, so an unset page reads as index 0.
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
