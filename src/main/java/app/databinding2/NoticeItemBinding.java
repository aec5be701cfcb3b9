/*
 * Binds one notice row. The notice record supplies the title and date texts, and a tap on the
 * action container hands that record to the presenter. Flags mark what changed: 0x1 the notice,
 * 0x2 the presenter, 0x4 a full pass. Text is redrawn on 0x1 or 0x4, and the listener is attached
 * only on 0x4. Both the presenter and the notice are read at tap time, so setting a presenter
 * needs no redraw.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.notice.list.HeaderModel;
import app.notice.list.NoticeDateUtil;
import app.ui.listener.PositionClickListener;
import com.telvavia.bizplay.model.notice.L021_REC;

public class NoticeItemBinding extends NoticeDetailBinding implements PositionClickListener.ClickCallback  {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * With no id map, mapBindings finds all four views by their binding tags, with the container at
   * slot 0.
   */
  public static final SparseIntArray sViewsWithIds = null;
  
  public final LinearLayout container;
  public final LinearLayout actionContainer;
  public final TextView titleView;
  public final TextView dateView;
    public final View.OnClickListener clickListener;
  public long mDirtyFlags = -1L;
  public NoticeItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.actionContainer = (LinearLayout) bindings[1];
    this.actionContainer.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.dateView = (TextView) bindings[3];
    this.dateView.setTag(null);
    setRootTag(root);
        // Position 1 is the only one used, and onItemClicked does not check it.
        this.clickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A null notice leaves all three strings null. The title is then set to null and
    // setRelativeDate receives null.
    final L021_REC noticeItem = this.mNoticeItem;
    String dateText = null;
    String noticeviewCustamCon = null;
    String noticeiewOutDat = null;

    if ((dirtyFlags & 0x5L) != 0) {



      if (noticeItem != null)
            {
                noticeviewCustamCon = noticeItem.type;
                noticeiewOutDat = noticeItem.title;
                dateText = noticeItem.date;
            }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.actionContainer.setOnClickListener(clickListener);
    }
    // Example: for type "1", a 70-byte title is passed to substringByBytes as byte ranges 0 to 50
    // and 50 to 100, and the two results are joined with a newline. A title of 50 bytes or less,
    // or a title of any other type, is shown as is.
    if ((dirtyFlags & 0x5L) != 0) {
      // titles of type "1" longer than 50 bytes are shown on two lines
      this.titleView.setText("1".equals(noticeviewCustamCon) && noticeiewOutDat.getBytes().length > 50 ? String.format("%s\n%s", NoticeDateUtil.substringByBytes(noticeiewOutDat, 0, 50, "UTF-8"), NoticeDateUtil.substringByBytes(noticeiewOutDat, 50, 100, "UTF-8")) : noticeiewOutDat);
      // Formatting the date is left to NoticeDateUtil, which receives the view and the raw date
      // string.
      NoticeDateUtil.setRelativeDate(this.dateView, dateText);
    }
  }
  @Override
  public final void onItemClicked(int position, View view) {
    L021_REC noticeItem = this.mNoticeItem;
    boolean presenterJavaLangObjectNull = false;
    app.notice.list.NoticeItemBinding presenter = this.mPresenter;



    presenterJavaLangObjectNull = (presenter) != (null);
    // The presenter is cast to HeaderModel, so a presenter of another type throws
    // ClassCastException. A null presenter makes the tap do nothing, while a null notice is passed
    // on as is.
    if (presenterJavaLangObjectNull) {




      ((HeaderModel) (presenter)).openDetail(noticeItem);
    }
  }
  /**
   * Sets 0x1 so the next pass redraws the title and date; 43 is the id that setVariable routes
   * here.
   */
  public void setNotice(L021_REC Notice) {
    this.mNoticeItem = Notice;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }
  @Override
  public void setPresenter(app.notice.list.NoticeItemBinding Presenter) {
    // Sets 0x2, which executeBindings never reads. The new presenter takes effect on the next tap.
    this.mPresenter = Presenter;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (43 == variableId) {
      setNotice((L021_REC) variable);
    }
    else if (106 == variableId) {
      setPresenter((app.notice.list.NoticeItemBinding) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the pending bits with 0x4, which both redraws the text (mask 0x5) and
        // reattaches the listener.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }
}
