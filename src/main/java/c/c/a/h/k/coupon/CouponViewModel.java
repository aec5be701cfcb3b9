/*
 * Supplies the presenter that CouponDialog binds to its layout, built on BaseViewModel.
 */
package c.c.a.h.k.coupon;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.card.base.BaseViewModel;

public class CouponViewModel extends BaseViewModel {

    public CouponViewModel(Application application) {
        super(application);

        new MutableLiveData<>();
    }
}
