/*
 * Adapts a list of notice records to a RecyclerView, one data-bound row per record, and opens the
 * detail screen for a chosen record. NoticeListObserver replaces items and calls
 * notifyDataSetChanged. onBindViewHolder gives each row its record and this adapter as presenter.
 * The adapter's openDetail starts the detail activity for a result.
 */
package app.notice.list;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BindingInflater;
import app.databinding2.NoticeDetailBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.notice.L021_REC;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.notice.detail.NoticeDetailActivity;
import com.telvavia.bizplay.ui.notice.list.NoticeListActivity;

import java.util.ArrayList;

public class HeaderModel extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NoticeItemBinding {

    public Context context;
    /**
     * Starts empty, so getItemCount returns 0 until a list arrives; NoticeListObserver later
     * assigns its own list to this field directly.
     */
    public ArrayList<L021_REC> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    public HeaderModel(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NoticeDetailBinding itemBinding =(NoticeDetailBinding) BindingInflater.inflate(parent, R.layout.activity_notice_item, parent, false);
        return new NoticeViewHolder(itemBinding);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NoticeViewHolder itemholder = (NoticeViewHolder) holder;
        L021_REC item = items.get(position);
        itemholder.binding.setVariable(43, item);
        itemholder.binding.executePendingBindings();
        itemholder.binding.setPresenter(this);
    }


    public class NoticeViewHolder extends RecyclerView.ViewHolder {

        public NoticeDetailBinding binding;

        public NoticeViewHolder(NoticeDetailBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    public void openDetail(L021_REC rec)
    {
        // context must be a BaseActivity or the cast below throws; the detail screen is started
        // for a result with REQUEST_DETAIL, so the list activity can react when it returns.
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        intent.putExtra("NOTICEDx", rec);
        ((BaseActivity)context).startActivityForResult(intent, NoticeListActivity.REQUEST_DETAIL);
    }

}
