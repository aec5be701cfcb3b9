/*
 * Shows the approval line of a request draft, one approver per row, with a one-based order number,
 * a name and detail, and a type label. Required rows and post-approval rows get their own
 * background and controls, and the editable flag decides whether drag, add, delete and type-change
 * controls appear. setItems marks each entry's editable flag and, depending on approvalInfo, moves
 * post-approval entries to the front or back or leaves them out. Row controls call into
 * RequestApprovalActivity by casting lineSource and actionListener to their callback classes, so
 * both must be set before the user touches a row.
 */
package app.approval.request;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.linedrag.LineDragListener;
import app.approval.linedrag.LineMoveTarget;
import app.databinding2.ProfileMenuBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.document.BPAP_L002_RES;
import com.telvavia.bizplay.model.document.BPAP_L004_REC;
import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

import java.util.ArrayList;

/**
 * 전자결재 기안화면의 결재선 목록의 Adapter입니다.
 */
@SuppressWarnings({"deprecation", "SpellCheckingInspection", "unchecked"})
public class RequestApprovalAdapter extends RecyclerView.Adapter<RequestApprovalAdapter.RequestItemViewHolder> implements LineMoveTarget {

    public final Context context;
    public ApprovalLineSource lineSource;
    public ItemActionListener actionListener;
    // Starts as an empty object; its exceptionYn, selectableYn and postApprovalOrder are read by
    // setItems when it is called and by every bind, so it should be filled in before setItems.
    public BPAP_L002_RES approvalInfo;
    public ArrayList<BPAP_L004_REC> items;
    // Read at bind time, so a change shows only after the rows are bound again.
    public boolean editable;
    // Rebuilt only by setItems when selectableYn is "N"; in other cases it keeps its earlier
    // value, which is null at first.
    public ArrayList<Integer> selectedPositions;

    public RequestApprovalAdapter(Context c) {
        context = c;
        this.approvalInfo = new BPAP_L002_RES();
        items = new ArrayList<>();
    }

    @NonNull
    @Override
    public RequestItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ProfileMenuBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.req_approval_item, parent, false);
        return new RequestItemViewHolder(binding);
    }

    // The move-target selection callback does nothing in this adapter.
    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull RequestItemViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        // Gives NotifyAdapterRunnable a route back to this adapter.
        holder.adapter = this;
        BPAP_L004_REC data = items.get(position); // 결재선 1명의 정보
        holder.binding.orderText.setText(String.valueOf(position + 1)); // 결재선 순번
        // 결재자 or 담당자
        if ("2".equalsIgnoreCase(data.apprUserGb)) {
            holder.binding.nameText.setText(orEmpty(data.apprUserNm)); // 이름
            // The detail is "(position)", "(department)" or "(position/department)" when both
            // exist; for example, "Manager" and "Sales" give "(Manager/Sales)", and with neither
            // the detail is blank.
            if (!TextUtils.isEmpty(data.apprUserPosNm) || !TextUtils.isEmpty(data.apprUserDeptNm)) {
                String s;
                if (TextUtils.isEmpty(data.apprUserPosNm) && !TextUtils.isEmpty(data.apprUserDeptNm)) {
                    s = orEmpty(data.apprUserDeptNm);
                }
                else if (!TextUtils.isEmpty(data.apprUserPosNm) && TextUtils.isEmpty(data.apprUserDeptNm)) {
                    s = orEmpty(data.apprUserPosNm);
                }
                else {
                    s = orEmpty(data.apprUserPosNm).concat("/").concat(orEmpty(data.apprUserDeptNm));
                }
                holder.binding.detailText.setText("(" + s +")");
            } else {
                holder.binding.detailText.setText("");
            }
        } else if ("1".equalsIgnoreCase(data.apprUserGb)) {
            holder.binding.nameText.setText(orEmpty(data.apprUserDeptNm)); // 부서명
            holder.binding.detailText.setText("");
        }

        holder.binding.typeText.setText(getApprovalTypeLabel(data.apprLineKind)); // 결재타입

        // A required row with exceptionYn "Y" gets check-style controls that can still be dragged;
        // otherwise it gets the normal edit controls. The required background is set again after
        // either branch.
        if ("Y".equalsIgnoreCase(orEmpty(data.requiredYn))) { // 필수결재선
            if ("Y".equalsIgnoreCase(approvalInfo.exceptionYn)) { // 예외여부 Y : 삭제 불가
                bindCheckButtons(holder, true);
            } else // 예외여부 N : 삭제 가능
                bindItemButtons(holder, position, R.color.color_fff9ec);
            holder.binding.container.setBackgroundResource(R.color.color_fff9ec);
        } else if ("Y".equalsIgnoreCase(orEmpty(data.postApprovalYn))) { // 후열처리(추가결재선)
            holder.binding.container.setBackgroundResource(R.color.color_fef0f0);
            holder.binding.detailText.setVisibility(View.GONE);
            holder.binding.deleteButton.setVisibility(View.GONE);
            // The drag handle shows only when selectableYn is not "N" and the adapter is editable.
            bindCheckButtons(holder, !"N".equalsIgnoreCase(this.approvalInfo.selectableYn)); // 선택가능여부
        } else {
            bindItemButtons(holder, position, R.color.color_ffffff);
        }
        // This runs last, so it overrides the GONE set above for post-approval rows: any non-empty
        // detail becomes visible again.
        holder.binding.detailText.setVisibility(TextUtils.isEmpty(holder.binding.detailText.getText().toString()) ? View.GONE : View.VISIBLE);
        holder.binding.nameText.setVisibility(TextUtils.isEmpty(holder.binding.nameText.getText().toString()) ? View.GONE : View.VISIBLE);
    }

    public final String orEmpty(String text) {
        return TextUtils.isEmpty(text) ? "" :text;
    }

    // Hides the add button and gives the delete area an empty click listener so taps there do
    // nothing. The drag handle appears only when both the adapter and setVisibility are true.
    private void bindCheckButtons(RequestItemViewHolder holder, boolean setVisibility) {
        holder.binding.addLineButton.setVisibility(View.GONE);
        holder.binding.deleteArea.setOnClickListener(v -> {
        });
        holder.binding.dragHandle.setVisibility(editable && setVisibility ? View.VISIBLE : View.GONE);
        setTouchListener(holder.binding.dragHandle, holder, setVisibility);
    }

    /**
     * 드래그 핸들뷰에 TouchListener 장착
     * @param view 드래그 핸들뷰
     * @param holder view holder
     * @param editable 편집가능여부
     * */
    @SuppressLint("ClickableViewAccessibility") // Used on a drag touch event
    private void setTouchListener(View view, RequestItemViewHolder holder, boolean editable) {
        // On touch-down the activity's dragEnabled is set and a drag starts for this holder. The
        // method returns false so the event still reaches the view, and lineSource must be an
        // ApprovalLineCallbackListener.
        if (editable) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        RequestApprovalActivity activity = ((ApprovalLineCallbackListener) lineSource).activity;
                        activity.itemMoveCallback.dragEnabled = true;
                        activity.itemTouchHelper.startDrag(holder);
                    }
                    return false;
                }
            });
        } else {
            view.setOnTouchListener(null);
        }
    }

    /**
     * Binding item buttons
     * @param holder view holder
     * @param position position in the list
     * @param background background
     */
    private void bindItemButtons(RequestItemViewHolder holder, int position, int background) {
        // In normal rows every edit control follows the adapter's editable flag, not the item's
        // own editable field.
        holder.binding.container.setBackgroundResource(background);
        holder.binding.dragHandle.setVisibility(editable ?  View.VISIBLE : View.GONE);
        holder.binding.addLineButton.setVisibility(editable ?  View.VISIBLE : View.GONE);
        holder.binding.deleteButton.setVisibility(editable ? View.VISIBLE : View.GONE); // 편집상태인 경우에만 삭제버튼 표시
        setTouchListener(holder.binding.dragHandle, holder, editable);
        // dragEnabled is set to true by a touch-down on the drag handle in setTouchListener. The
        // position is the one from this bind.
        holder.binding.deleteArea.setOnClickListener(v -> {
            RequestApprovalActivity activity = ((ApprovalItemCallbackListener) actionListener).activity;
            // Delete only runs while drag is enabled.
            if (activity.itemMoveCallback.dragEnabled) {
                activity.deleteLine(position);
            }
        });
        // The add button opens extra-line entry after the bound position; actionListener must be
        // an ApprovalItemCallbackListener.
        holder.binding.addLineButton.setOnClickListener(v -> RequestApprovalActivity.startAdditionalApprovalLine(((ApprovalItemCallbackListener) actionListener).activity, position));
        // In edit mode the approver's type opens the type choice.
        holder.binding.typeText.setOnClickListener(editable ? v -> ((ApprovalItemCallbackListener) actionListener).activity.showApprovalTypeDialog(position) : null);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @SuppressWarnings("IfCanBeSwitch")
    public String getApprovalTypeLabel(String targetCode) {
        // Codes "1" to "6" map to their string resources. Null or empty input turns into "",
        // matches nothing, and the original argument is returned unchanged, so null stays null.
        String code = orEmpty(targetCode);
        if ("1".equals(code))
            return context.getString(R.string.approval_select_01);
        else if ("2".equals(code))
            return context.getString(R.string.approval_select_02);
        else if ("3".equals(code))
            return context.getString(R.string.approval_select_03);
        else if ("4".equals(code))
            return context.getString(R.string.approval_select_04);
        else if ("5".equals(code))
            return context.getString(R.string.approval_select_05);
        else if ("6".equals(code))
            return context.getString(R.string.approval_select_06);
        else return targetCode;
    }

    /** The approval type code ("1".."6") for a type label shown by getApprovalTypeLabel; a code is returned as given. */
    public String getApprovalTypeCode(String typeName) {
        // Compares against each of the six labels in the current locale and returns the first code
        // that matches. Unmatched text, including a code passed in directly, is returned as given.
        for (int code = 1; code <= 6; code++) {
            if (getApprovalTypeLabel(String.valueOf(code)).equals(typeName)) {
                return String.valueOf(code);
            }
        }
        return typeName;
    }

    public ArrayList<BPAP_L004_REC> getItems() {
        // Returns the adapter's own list, not a copy, whenever one is set.
        return items == null ? (new ArrayList<>()) : items;
    }


    /**
     * 기안화면의 결재선 목록을 설정합니다.
     * @param items 결재선 목록
     */
    public void setItems(ArrayList<BPAP_L004_REC> items) {
        // The passed list is changed in place and then used as the adapter's list, so the caller's
        // list loses or reorders entries too. Every entry starts as editable; post-approval
        // entries, and required entries when exceptionYn is "Y", become not editable.
        ArrayList<BPAP_L004_REC> preApprovers = new ArrayList<>();
        ArrayList<BPAP_L004_REC> checkers = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            BPAP_L004_REC one = items.get(i);
            one.editable = true;
            if ("Y".equalsIgnoreCase(orEmpty(one.postApprovalYn))) { // not user editable
                items.get(i).editable = false;
            }
            // not user editable
            if ("Y".equalsIgnoreCase(orEmpty(one.requiredYn)) && "Y".equalsIgnoreCase(approvalInfo.exceptionYn)) {
                items.get(i).editable = false;
            }
        }
        this.items = items;
        // Pulls out the post-approval entries in their existing order.
        for (int i = 0; i < this.items.size(); i++) {
            // 추가결재선 > 후열처리
            if ("Y".equalsIgnoreCase(orEmpty(this.items.get(i).postApprovalYn))) preApprovers.add(this.items.get(i));
        }
        // Each remove takes out the first element equal to that entry.
        for (BPAP_L004_REC preCheck : preApprovers) {
            this.items.remove(preCheck);
        }
        // Post-approval entries are put back only when selectableYn is "N"; with any other value
        // they are left out of the shown list. An order code other than "1" or "2" also leaves
        // them out, with an empty selectedPositions.
        if ("N".equalsIgnoreCase(this.approvalInfo.selectableYn)) {
            selectedPositions = new ArrayList<>();
            // 선열
            if ("1".equalsIgnoreCase(this.approvalInfo.postApprovalOrder)) {
                this.items.addAll(0, preApprovers);
                for (int i = 0; i < preApprovers.size(); i++) {
                    selectedPositions.add(i);
                }
            } else if ("2".equalsIgnoreCase(this.approvalInfo.postApprovalOrder)) {
                // 후열
                this.items.addAll(preApprovers);
                // Records the positions from the end downward; for example, four entries with two
                // post-approval ones give [3, 2] after they are appended. The size does not change
                // inside the loop, so the bound stays fixed.
                for (int i = this.items.size() - 1; i >= this.items.size() - preApprovers.size(); i--) {
                    selectedPositions.add(i);
                }
            }
        }
        notifyDataSetChanged();
    }

    public static class RequestItemViewHolder extends RecyclerView.ViewHolder implements LineDragListener {

        /**
         * Set in onBindViewHolder, so it is null until the holder is first bound.
         */
        public RequestApprovalAdapter adapter;
        public final ProfileMenuBinding binding;

        public RequestItemViewHolder(@NonNull ProfileMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // Has no methods; the adapter casts its instance to ApprovalLineCallbackListener to reach the
    // activity.
    public interface ApprovalLineSource {

    }

    // Has no methods; row buttons cast the instance to ApprovalItemCallbackListener to reach the
    // activity.
    public interface ItemActionListener {

    }
}
