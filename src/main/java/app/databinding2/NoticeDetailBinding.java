/*
 * Abstract binding for a notice detail layout with no view fields. It holds an L021_REC notice
 * item and a NoticeItemBinding presenter, and a subclass defines how setPresenter applies the
 * presenter.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.model.notice.L021_REC;

import app.notice.list.NoticeItemBinding;

public abstract class NoticeDetailBinding extends ViewDataBinding {
  public L021_REC mNoticeItem;

  public NoticeItemBinding mPresenter;

  public NoticeDetailBinding(Object bindingComponent, @NonNull View root,
      int fieldCount) {
    super(bindingComponent, root, fieldCount);
  }

  public abstract void setPresenter(@Nullable NoticeItemBinding presenter);

}
