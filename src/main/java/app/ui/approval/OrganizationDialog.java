/*
 * Shows a modal, title-less dialog that lists the approval lines in the given L015_RES. Each row
 * has a radio button and a wrapped chain of approver or department names. The constructor builds
 * the list, wires the buttons and shows the dialog itself, so callers set selectListener on the
 * returned object afterwards. selectedIndex is shared between the dialog and its inner adapter:
 * tapping a row writes it and redraws the list. The right button reads it to push the chosen line
 * into the fragment reached through the listener, then dismisses.
 */
package app.ui.approval;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding2.AppraisalItemBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.document.L015_RES;
import com.telvavia.bizplay.model.document.L015_RES_APPRL_REC;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class OrganizationDialog extends Dialog {

  /**
   * When set, this must be an ApprovalResultCallback, because the right button casts it; left
   * null, that button only dismisses.
   */
  public OrganizationSelectListener selectListener;
  /**
   * Row position of the checked radio; a value outside the list, such as -1, leaves every radio
   * unchecked and makes the right button only dismiss.
   */
  public int selectedIndex;

  public interface OrganizationSelectListener {

  }

  public L015_RES organization;

  public OrganizationDialog(Context context, L015_RES organization, int selectedIndex) {
    super(context);
    // Window features have to be requested before setContentView adds content, so this call stays
    // ahead of it.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.setup_organization_dialog);
    if (getWindow() != null) {
      // The transparent window background lets the layout's own background show, and the window
      // spans the screen width while its height follows the content.
      getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.WRAP_CONTENT);
      getWindow().setGravity(Gravity.CENTER_VERTICAL);
    }
    // Touches outside do not close it; the back icon and the left button dismiss without applying
    // anything.
    super.setCanceledOnTouchOutside(false);
    this.organization = organization;
    this.selectedIndex = selectedIndex;
    ((ListView) findViewById(R.id.ll_organization)).setAdapter(
        new OrganizationAdapter(getContext(), organization.apprLineRecs));
    ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(v -> dismiss());
    findViewById(R.id.btn_right).setOnClickListener(v -> {
      if (selectListener != null) {
        // 현재 선택된 위치 (어댑터에서 갱신됨)
        int index = this.selectedIndex;
        ApprovalResultCallback observer = (ApprovalResultCallback) this.selectListener;
        // The bounds come from the callback's own result list, not from this dialog's
        // organization. Example: with three lines and selectedIndex 3 the check fails and the
        // dialog closes with nothing applied.
        if (index < 0 || index >= observer.result.apprLineRecs.size()) {
          dismiss();
          return;
        }
        // For a valid index the fragment redraws that line and remembers the index, and its view
        // model receives that line's users and sequence number.
        observer.observer.fragment.renderApprovalLine(observer.result.apprLineRecs.get(index));
        observer.observer.fragment.index = index;
        observer.observer.fragment.viewModel.setApprLines(observer.result.apprLineRecs.get(index).apprLineUserRecs);
        observer.observer.fragment.viewModel.setApprlineSeqNo(observer.result.apprLineRecs.get(index).apprLineSeqNo);
      }
      dismiss();
    });
    findViewById(R.id.btn_left).setOnClickListener(v -> dismiss());
    // Shown from the constructor, so a listener assigned afterwards is in place before any button
    // can be pressed.
    show();
  }

  /**
   * Binds one row per approval line and both reads and writes the enclosing dialog's
   * selectedIndex.
   */
  public class OrganizationAdapter extends BaseAdapter {

    public List<L015_RES_APPRL_REC> records;
    public Context context;

    public OrganizationAdapter(Context context, List<L015_RES_APPRL_REC> list) {
      this.context = context;
      this.records = list;
    }

    @Override
    public int getCount() {
      return records.size();
    }

    @Override
    public Object getItem(int i) {
      return records.get(i);
    }

    @Override
    public long getItemId(int i) {
      return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
      OrganizationDialog.OrganizationAdapter.OrganizationViewHolder holder;
      // A recycled row carries its holder in the view tag, so the binding is inflated only for new
      // rows.
      if (view == null) {
        AppraisalItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
            R.layout.setup_organization_item, viewGroup, false);
        holder = new OrganizationDialog.OrganizationAdapter.OrganizationViewHolder(binding);
        holder.root = holder.binding.getRoot();
        holder.root.setTag(holder);
      } else {
        holder = (OrganizationDialog.OrganizationAdapter.OrganizationViewHolder) view.getTag();
      }

      L015_RES_APPRL_REC record = (L015_RES_APPRL_REC) this.getItem(position);
      holder.binding.setRecord(record);
      // Recomputed on every bind, so a recycled row never keeps the radio state of the record it
      // showed before.
      holder.binding.selectRadio.setChecked(position == selectedIndex);
      // Tapping a row stores its position in the dialog and refreshes the list, which rebinds
      // every visible row and moves the check mark.
      holder.binding.container.setOnClickListener(v -> {
        OrganizationDialog.this.selectedIndex = position;
        this.notifyDataSetChanged();
      });

      ViewGroup tagContainer = holder.binding.tagContainer;
      // A recycled row still holds the tags of its previous record, so they are cleared before
      // this record's tags are added.
      if (tagContainer.getChildCount() > 0) {
        tagContainer.removeAllViews();
      }

      for (int i = 0; i < record.apprLineUserRecs.size(); i++) {
        TextView tagView = new TextView(context);
        ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        tagView.setLayoutParams(layoutParams1);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tagView.setTextColor(Color.parseColor("#a3a3a3"));
        ImageView imageView = new ImageView(context);
        TextView textView = new TextView(context);
        textView.setText(" > ");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textView.setTextColor(Color.parseColor("#a3a3a3"));
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 10);
        textView.setLayoutParams(layoutParams);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.drawable.arrow_more);

        // The container is empty only before the first tag, so a " > " separator goes before every
        // tag but the first; users A, B and C read as A > B > C.
        if (tagContainer.getChildCount() > 0 && i != record.apprLineUserRecs.size()) {
          tagContainer.addView(textView);
        }
        String apprRole = record.apprLineUserRecs.get(i).apprUserGb;
        // apprUserGb "1" shows the user's name, "2" shows the department name, and any other value
        // gives an empty tag.
        tagView.setText("1".equals(apprRole) ? record.apprLineUserRecs.get(i).apprUserName : "2".equals(apprRole) ? record.apprLineUserRecs.get(i).deptName : "");

        tagContainer.addView(tagView);
      }

      return holder.root;
    }

    public class OrganizationViewHolder {

      public AppraisalItemBinding binding;
      public View root;

      public OrganizationViewHolder(AppraisalItemBinding binding) {
        this.binding = binding;
        this.root = this.binding.getRoot();
      }
    }
  }
}
