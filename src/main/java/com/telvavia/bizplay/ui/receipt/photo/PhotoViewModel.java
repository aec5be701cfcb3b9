/*
 * Keeps layout arithmetic for a row of photo thumbnails and a LiveData event choosing camera or
 * gallery. createItemLayoutParams counts items as it is called, so resetItemCount before building
 * a row and removeItem on deletion keep the count matched to the items shown.
 */
package com.telvavia.bizplay.ui.receipt.photo;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import app.card.base.BaseViewModel;

public class PhotoViewModel extends BaseViewModel {

    public int itemCount;

    public MutableLiveData<Setting> settingEvent = new MutableLiveData<>();

    public PhotoViewModel(Application application){
        super(application);
    }

    public LinearLayout.LayoutParams createItemLayoutParams(int itemWidth, int spanSize) {
        this.itemCount++;
        LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);

        // With spanSize 3, the first and second items get the toPx(2) right margin and the third
        // none.
        if (itemCount < spanSize)
            itemParam.setMargins(0, 0, toPx( 2), 0);

        return itemParam;
    }

    public int calculateItemWidth(int editWidth) {
        // Splits the width into three items after removing toPx(4), the two gaps between them.
        return (editWidth - (toPx(4))) / 3;
    }

    public void resetItemCount() {
        itemCount = 0;
    }

    public MutableLiveData<Setting> getSettingEvent() {
        return settingEvent;
    }

    public enum Setting {
        Camera,
        Gallery
    }
    public void selectCamera() {
        settingEvent.setValue(Setting.Camera);
    }

    public void selectGallery() {
        settingEvent.setValue(Setting.Gallery);
    }

    public void removeItem() {
        itemCount--;
    }
}
