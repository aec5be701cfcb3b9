/*
 * Handles a selection from the menu that ReceiptToolBarHandler opens. The menu resource id is
 * looked up in the view model's menuMap, and the entry's ordinal picks the action. Some entries
 * pass a MenuReceipt value straight to the view model and some ask for confirmation first. One
 * hands over to the activity, and the edit entry either opens the creation screen or switches the
 * activity and adapter into edit mode. Exceptions, including an id missing from menuMap, are
 * printed and the action is dropped.
 */
package app.receipt.detail.ui;

import android.content.Intent;
import android.view.View;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.model.receipt.detail.usage.r002.TranKindItem;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailViewModel;
import com.brilalin.sws.pref.PreferenceDelegator;
import com.brilalin.sws.ui.FlexibleMenu;

import app.comm.alert.DialogButtonListener;

import java.util.Objects;

public class ReceiptMenuItemHandler implements FlexibleMenu.a_2 {
    public final ReceiptDetailActivity activity;

    public ReceiptMenuItemHandler(ReceiptDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int menuRes) {
        try {
            TranKindItem tranKindItem = new TranKindItem();
            tranKindItem.tranKindCode = activity.receiptDetail.tranKindCode;
            tranKindItem.tranKindName = activity.receiptDetail.tranKindName;
            // Cases follow the declaration order of ReceiptDetailViewModel.MenuReceipt
            switch (Objects.requireNonNull(activity.viewModel.menuMap.get(menuRes)).ordinal()) {
                // Ordinals 0, 1 and 5 pass their entry to the view model without any confirmation.
                case 0:
                    activity.viewModel.onMenuSelected(ReceiptDetailViewModel.MenuReceipt.ReceiptCancel);
                    break;
                case 1:
                    activity.viewModel.onMenuSelected(ReceiptDetailViewModel.MenuReceipt.ReceiptPersonal);
                    break;
                case 2:
                    // Edit type "0" opens the creation screen instead of editing in place
                    if (activity.requestInfo.settingData.getEditType().equals("0")) {
                        // 4176 is the request code that the activity's result callback receives
                        // for this launch.
                        Intent intent = new Intent(activity, CreateNewReceiptActivity.class);
                        intent.putExtras(activity.viewModel.getIntentData().bundle);
                        activity.startActivityForResult(intent, 4176);
                        return;
                    }
                    // A repeated edit selection while already editing changes nothing.
                    if (!activity.editMode) {
                        activity.editMode = true;
                        // The adapter keeps its own copy of the flag, so it must be set before the
                        // rows are rebound.
                        activity.adapter.editMode = activity.editMode;
                        // This reports every row as changed, so all rows are rebound with editMode
                        // set.
                        activity.adapter.notifyItemRangeChanged(0, activity.adapter.getItemCount());
                        activity.toolBar.d(1, 1).setVisibility(View.GONE);
                        activity.binding.editLayout.setVisibility(View.VISIBLE);
                        activity.binding.editButtons.setVisibility(View.VISIBLE);

                        // Attachment views are rebuilt from the view model list, with the
                        // container and attachmentHelper cleared first so none is added twice;
                        // each one gets its index i. With no attachments, that section is left as
                        // it was.
                        if (activity.viewModel.getAttachments().size() > 0) {
                            activity.attachmentContainer.removeAllViews();
                            activity.attachmentHelper.clear();
                            for (int i = 0; i < activity.viewModel.getAttachments().size(); ++i) {
                                activity.addAttachment(activity.viewModel.getAttachments().get(i), i);
                            }

                            activity.binding.attachmentTitle.setVisibility(View.VISIBLE);
                            activity.attachmentContainer.setVisibility(View.VISIBLE);
                        }

                        // A RCPT_MAGR_CHG_YN of "Y" shows the icon and enables the manager button;
                        // any other value hides the icon and disables the button.
                        String rcptMagrChgYn = PreferenceDelegator.a(activity).c("RCPT_MAGR_CHG_YN");
                        if (rcptMagrChgYn.equalsIgnoreCase("Y")) {
                            activity.binding.managerSection.managerButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rcpt_blue_user_icon, 0);
                            activity.binding.managerSection.managerButton.setEnabled(true);
                        } else {
                            activity.binding.managerSection.managerButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            activity.binding.managerSection.managerButton.setEnabled(false);
                        }
                        // The title switches to receipt_menu_03, and both the view model and the
                        // activity UI are refreshed.
                        activity.binding.titleText.setText(activity.getString(R.string.receipt_menu_03));
                        activity.viewModel.refreshView();
                        activity.updateReceiptUi();
                    }
                    break;
                case 3:
                    // Ordinals 3, 4 and 7 confirm first: the view model is told only when the
                    // dialog reports button id 1, and any other id does nothing.
                    b.h.l.f_2.a(activity, activity.getString(R.string.popup_01),
                            activity.getString(R.string.popup_11),
                            activity.getString(R.string.alert_02),
                            activity.getString(R.string.alert_01),
                            new DialogButtonListener() {
                        @Override
                        public void onButtonClick(int id, DlgAlert.DIALOG_BTN btn) {
                            if (id == 1) {
                                activity.viewModel.onMenuSelected(ReceiptDetailViewModel.MenuReceipt.ReceiptReset);
                            }
                        }
                    }, false);
                    break;
                case 4:
                    // receipt_menu_11 is used only when treatmentStatus is "8" and payStatus is
                    // "0"; for example, "8" with "1" gets receipt_menu_09.
                    String deleteMessage = !activity.treatmentStatus.equals("8") || !activity.payStatus.equals("0")
                            ? activity.getString(R.string.receipt_menu_09)
                            : activity.getString(R.string.receipt_menu_11);

                    b.h.l.f_2.a(
                            activity,
                            activity.getString(R.string.popup_01),
                            deleteMessage,
                            activity.getString(R.string.alert_03),
                            activity.getString(R.string.receipt_menu_05),
                            new DialogButtonListener() {
                                @Override
                                public void onButtonClick(int id, DlgAlert.DIALOG_BTN btn) {
                                    if (id == 1) {
                                        activity.viewModel.onMenuSelected(ReceiptDetailViewModel.MenuReceipt.ReceiptDelete);
                                    }
                                }
                            }, false);
                    break;
                case 5:
                    activity.viewModel.onMenuSelected(ReceiptDetailViewModel.MenuReceipt.ReceiptMove);
                    break;
                case 6:
                    // Ordinal 6 goes to the activity's onRemoveReceipt rather than to the view
                    // model.
                    activity.onRemoveReceipt();
                    break;
                case 7:
                    b.h.l.f_2.a(
                            activity,
                            activity.getString(R.string.popup_01),
                            activity.getString(R.string.popup_17),
                            activity.getString(R.string.alert_03),
                            activity.getString(R.string.alert_17),
                            new DialogButtonListener() {
                                @Override
                                public void onButtonClick(int id, DlgAlert.DIALOG_BTN btn) {
                                    if (id == 1) {
                                        activity.viewModel.onMenuSelected(ReceiptDetailViewModel.MenuReceipt.ReceiptPayCancel);
                                    }
                                }
                            }, false);
                    break;
                // Ordinals above 7 are ignored.
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
