/*
 * Abstract holder for a list row that shows one approval-line record: it keeps the row's tag
 * container, layout and selection radio button, and leaves applying the record to a subclass
 * through setAppraisal.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.model.document.L015_RES_APPRL_REC;
import com.google.android.flexbox.FlexboxLayout;

public abstract class AppraisalItemBinding extends ViewDataBinding {
  public final FlexboxLayout tagContainer;

  public final LinearLayout container;

  public final RadioButton selectRadio;

  /**
   * Declared for the bound record; nothing in this class assigns it.
   */
  public L015_RES_APPRL_REC mAppraisal;

  public AppraisalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout tagContainer, LinearLayout container, RadioButton selectRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagContainer = tagContainer;
    this.container = container;
    this.selectRadio = selectRadio;
  }

  public abstract void setAppraisal(L015_RES_APPRL_REC appraisal);

    /** Binds one approval-line record; the same variable as setAppraisal. */
    public void setRecord(L015_RES_APPRL_REC record) {
        // Pure delegation, so both setters go through the subclass's single implementation.
        setAppraisal(record);
    }
}
