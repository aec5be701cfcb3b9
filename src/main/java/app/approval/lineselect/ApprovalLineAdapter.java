/*
 * Binds the saved approval lines, each with a radio button, its line name and an approver chain
 * text built from approverLists at the same index. While a row's approver list is empty and loaded
 * is false, the row shows thumbImage with its container disabled. ShowRowContentRunnable swaps
 * this 2.5 s later and sets loaded. Taps on the radio, the row and the container go to
 * LineCheckedListener, RowClickListener and EditButtonClickListener; the first and last cast
 * listener to EditLineListener.
 */
package app.approval.lineselect;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.RadioItemBinding2;
import app.receipt.transport.RouteSpinnerAdapter;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.document.BPAP_L003_REC;
import com.telvavia.bizplay.model.document.BPAP_L004_REC;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.util.ArrayList;

public class ApprovalLineAdapter extends RecyclerView.Adapter {
    public ArrayList<BPAP_L003_REC> lines;
    /**
     * Indexed like lines. resetApproverLists must fill it to at least lines.size() before binding,
     * because onBindViewHolder reads it for every position.
     */
    public ArrayList<ArrayList<BPAP_L004_REC>> approverLists;

    public void setLines(ArrayList<BPAP_L003_REC> lines) {
        this.lines = lines;
        notifyDataSetChanged();
    }

    public LineActionListener listener;
    public final Context context;
    /**
     * False until the first ShowRowContentRunnable runs; after that, rows with no approvers show
     * their icon at once.
     */
    public boolean loaded;

    public ApprovalLineAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RadioItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.select_approval_line_item, parent, false);
        return new LineViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {
        final LineViewHolder holder = (LineViewHolder) h;
        // Marked not recyclable, so RecyclerView won't hand this holder to another position while
        // a delayed ShowRowContentRunnable may still hold it.
        holder.setIsRecyclable(false);
        final BPAP_L003_REC li = lines.get(position);
        c.d.a.b_2.a(holder.binding.thumbImage).a(Integer.valueOf(R.drawable.loading)).a(new DrawableImageViewTarget(holder.binding.thumbImage));

        // An empty or null approver list shows thumbImage and disables the container, so
        // EditButtonClickListener cannot fire. Before loaded is set, the switch to iconImage waits
        // 2500 ms; after that it happens during this bind.
        if (approverLists.get(position) == null || approverLists.get(position).isEmpty()) {
            holder.binding.thumbImage.setVisibility(View.VISIBLE);
            holder.binding.iconImage.setVisibility(View.GONE);
            holder.binding.containerLayout.setEnabled(false);
            if (!loaded) {
                new Handler().postDelayed(new ShowRowContentRunnable(this, holder), 2500L);
            } else {
                holder.binding.thumbImage.setVisibility(View.GONE);
                holder.binding.iconImage.setVisibility(View.VISIBLE);
                holder.binding.containerLayout.setEnabled(true);
            }
        } else {
            holder.binding.thumbImage.setVisibility(View.GONE);
            holder.binding.iconImage.setVisibility(View.VISIBLE);
            holder.binding.containerLayout.setEnabled(true);
        }

        if (approverLists != null) {
            try {
                ArrayList<BPAP_L004_REC> approverList = approverLists.get(position);

                StringBuilder builder = new StringBuilder();
                String approve;
                // Each approver adds apprUserNm, or apprUserDeptNm when the name is empty,
                // followed by '>'. For approvers A and B the builder holds "A>B>", and the
                // trailing '>' is cut to give "A>B". An empty list leaves "", which hides
                // primaryText below.
                for (int i = 0; i < approverList.size(); i++) {
                    BPAP_L004_REC approver = approverList.get(i);
                    approve = TextUtils.isEmpty(approver.apprUserNm) ? approver.apprUserDeptNm : approver.apprUserNm;
                    builder.append(approve);
                    builder.append(">");
                }
                String str = builder.toString();
                if (str.endsWith(">")) {
                    str = builder.toString().substring(0, builder.toString().length() - 1);
                }

                holder.binding.primaryText.setText(RouteSpinnerAdapter.buildTintedArrowText(context, str, R.color.color_a3a3a3));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // setChecked runs before the LineCheckedListener below is attached, so restoring li.j here
        // does not trigger that listener.
        holder.binding.radioButton.setChecked(li.j);
        holder.binding.secondaryText.setText(TextUtils.isEmpty(li.lineName) ? "" : li.lineName);
        holder.binding.secondaryText.setVisibility(holder.binding.secondaryText.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);
        holder.binding.primaryText.setVisibility(holder.binding.primaryText.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);
        holder.binding.radioButton.setOnCheckedChangeListener(new LineCheckedListener(this, li, position));
        holder.binding.getRoot().setOnClickListener(new RowClickListener(this, holder));
        // The container opens the editor for this position; while the container is disabled it
        // does not deliver this click.
        holder.binding.containerLayout.setOnClickListener(new EditButtonClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return lines != null ? lines.size() : 0;
    }

    public void resetApproverLists(int size) {
        // Gives every index from 0 to size-1 an empty list, so each of those rows binds in the
        // thumbImage loading state.
        approverLists = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            approverLists.add(new ArrayList<BPAP_L004_REC>());
        }
        notifyDataSetChanged();
    }

    public ArrayList<BPAP_L004_REC> getApproverList(int position) {
        // Positions past the end, or a null approverLists, yield a fresh empty list instead of
        // throwing. EditLineListener puts this result into its Intent.
        if (approverLists == null || position >= approverLists.size()) {
            return new ArrayList<>();
        }

        return approverLists.get(position);
    }

    /**
     * Declares no methods; the listeners cast the adapter's listener to EditLineListener, so that
     * is the implementation they need.
     */
    public interface LineActionListener {
    }

    public static class LineViewHolder extends RecyclerView.ViewHolder {
        public final RadioItemBinding2 binding;

        public LineViewHolder(RadioItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
