/*
 * Builds an approval document from a receipt list passed in as JSON text and from attached
 * documents. onCreate decodes the receipts into the view model, sets up the toolbar and click
 * routing, and observes four view-model streams. The approval-line data opens
 * ApprovalDialogFragment with the subject, content and attachments. A file result appends a record
 * to attachedDocs, and error messages show as toasts. attachedDocs holds two kinds of record:
 * addnKind "1" for documents chosen in FileDocumentListCopyActivity and "2" for uploaded files;
 * refreshAttachments redraws them. For files, the clip dialog checks the storage permission,
 * launchFilePicker starts request 7, and onActivityResult reads each chosen file, encodes it with
 * MaskUtil and passes name/content pairs to the view model.
 */
package com.telvavia.bizplay.ui.document.create;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.ui.approval.ApprovalDialogFragment;
import app.databinding2.ReceiptFormBinding;
import app.document.create.handlers.CreateDocumentViewModel;
import app.document.create.handlers.DocumentDeleteClickListener;
import app.document.create.handlers.PopupConfirmObserver;
import app.document.create.handlers.ToolbarBackListener;
import app.model.file.FileInfo;
import app.model.pair.TextPair;
import app.network.api.GsonUtil;
import app.permission.PermissionResultListener;
import app.receipt.card.CardApprovalRecord;
import app.text.mask.MaskUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.permission.PermissionViewModel;
import com.telvavia.bizplay.model.document.L015_RES;
import com.telvavia.bizplay.model.extras.ExtraAPPR_DOCU_REC;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.document.list.AttachedReceiptActivity;
import com.telvavia.bizplay.ui.document.list.FileDocumentListCopyActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CreateDocumentActivity extends BaseActivity implements View.OnClickListener, PermissionResultListener {

    public ReceiptFormBinding documentBinding;
    /**
     * Replaced in onCreate by the TOTAL_AMOUNT extra, then passed to the view model and to
     * AttachedReceiptActivity.
     */
    public String totalAmount = "";
    public CreateDocumentViewModel documentViewModel;
    /**
     * The raw JSON text is kept so it can be passed on unchanged to the approval dialog and to
     * AttachedReceiptActivity.
     */
    public String receiptList;
    public PermissionViewModel permissionViewModel2;
    /**
     * Shared by the copy-list listener, the file-result observer, refreshAttachments and each
     * DocumentDeleteClickListener.
     */
    public ArrayList<ExtraAPPR_DOCU_REC> attachedDocs;
    public ArrayList<CardApprovalRecord> receipts;

    public final void openCopyList (String str) {

        // The listener is stored in a static field before the copy list starts, which is how that
        // screen reports back to this instance.
        FileDocumentListCopyActivity.selectionListener = new FileDocumentListCopyActivity.OnSelectionListener() {
            @Override
            public void onSelected (List<ExtraAPPR_DOCU_REC> list) {
                // Each pick rebuilds the picked documents from the returned selection, replacing
                // the earlier picked documents; uploaded files are kept.
                String list2 = list.size() + "";
                // Walks backward so that removing an entry does not shift the indexes still to be
                // visited.
                for (int k = attachedDocs.size() - 1; k >= 0; k--) {
                    if ("1".equals(attachedDocs.get(k).addnKind)) {
                        attachedDocs.remove(k);
                    }
                }
                for (int i = 0; i < list.size(); i++) {
                    // Uploaded files come back in the selection too, and are kept above.
                    if ("2".equals(list.get(i).addnKind)) {
                        continue;
                    }
                    ExtraAPPR_DOCU_REC f017_Res_Basic = new ExtraAPPR_DOCU_REC();
                    f017_Res_Basic.addnFileUrl = list.get(i).addnFileUrl;
                    f017_Res_Basic.basicDocuNo = list.get(i).basicDocuNo;
                    f017_Res_Basic.basicDocuName = list.get(i).basicDocuName;
                    f017_Res_Basic.addnKind = "1";
                    f017_Res_Basic.checked = list.get(i).checked;
                    f017_Res_Basic.apprSeqNo = list.get(i).apprSeqNo;
                    // A record is added when the list does not already contain it, as judged by
                    // its equals, or whenever it has a non-empty file URL.
                    if (!attachedDocs.contains(f017_Res_Basic) || !f017_Res_Basic.addnFileUrl.equals("")) {
                        attachedDocs.add(f017_Res_Basic);
                    }
                }
                refreshAttachments();
            }
        };
        Intent intent = new Intent (CreateDocumentActivity.this, FileDocumentListCopyActivity.class);
        intent.putExtra("TITLE", str);
        // The current attachments are sent along so the copy list can show what is already chosen.
        intent.putParcelableArrayListExtra("L017_RES_BASIC_SELECTED", attachedDocs);
        startActivity(intent);
    }

    @Override
    public void onActivityResult (int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 7 from launchFilePicker with RESULT_OK (-1) and data is handled.
        if (i == 7 && i2 == -1 && intent != null) {
            try {
                ArrayList<TextPair> pendingItems = new ArrayList<>();

                // Several picked files arrive as ClipData; a single pick arrives as the intent's
                // data URI.
                if (intent.getClipData() != null) {
                    for (int i3 = 0; i3 < intent.getClipData().getItemCount(); i3++) {
                        Uri data = intent.getClipData().getItemAt(i3).getUri();
                        // The File is built only to take its name; getName keeps the part after
                        // the last separator of the resolved name.
                        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), getFileName(data));
                        byte[] bytes = readBytes(getContentResolver().openInputStream(data));
                        TextPair item = new TextPair();
                        // first holds the file bytes encoded by MaskUtil, and second holds the
                        // file name.
                        item.first = MaskUtil.encode(bytes);
                        item.second = file.getName();
                        pendingItems.add(item);
                    }
                } else {
                    Uri data2 = intent.getData();
                    String fileName = getFileName(data2);
                    File file2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), fileName);
                    byte[] bytes2 = readBytes(getContentResolver().openInputStream(data2));
                    TextPair item = new TextPair();
                    item.first = MaskUtil.encode(bytes2);
                    item.second = file2.getName();
                    pendingItems.add(item);
                }

                // The whole batch is handed over at once. Any failure above drops the batch,
                // because this line is never reached.
                documentViewModel.setPendingItems(pendingItems);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate (Bundle bundle) {
        super.onCreate(bundle);

        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        documentViewModel = new CreateDocumentViewModel(getApplication());
        initBinding(R.layout.activity_create_document, documentViewModel, 76);

        documentBinding = (ReceiptFormBinding) binding;
        observeLoading();

        FlexibleToolBar toolBar = documentBinding.toolBar;
        // Sets the maximum title length to the length of the title itself, so the full title fits.
        toolBar.setToolBarTitleMaxLength(getString(R.string.document_01).length());
        toolBar.setToolBarTitle(getString(R.string.document_01), R.color.color_747474);
        toolBar.setToolBarIcons(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        toolBar.setOnToolBarClickListener(new ToolbarBackListener(this));

        documentViewModel.getEmptyPopup().observe (this, new PopupConfirmObserver(this));
        
        receipts = new ArrayList<>();
        new ArrayList();
        new ArrayList();
        new ExtraAPPR_DOCU_REC();

        permissionViewModel2 = new PermissionViewModel(getApplication());

        attachedDocs = new ArrayList<>();

        Intent intent = getIntent();
        this.receiptList = intent.getStringExtra("RCP_LIST");
        this.totalAmount = intent.getStringExtra("TOTAL_AMOUNT");

        int enterAnim, exitAnim;

        // A caller passing "ANIMATION" gets the left slide-in and right slide-out; all others get
        // the reverse.
        if ("ANIMATION".equals(intent.getStringExtra("ANIMATION"))) {
            enterAnim = R.anim.slide_in_left;
            exitAnim = R.anim.slide_out_right;
        } else {
            enterAnim = R.anim.slide_in_right;
            exitAnim = R.anim.slide_out_left;
        }

        overridePendingTransition(enterAnim, exitAnim);

        // TypeToken keeps the element type that erasure would lose, so Gson builds
        // CardApprovalRecord objects rather than generic maps.
        Type type = new TypeToken<ArrayList<CardApprovalRecord>>() {}.getType();
        this.receipts = new Gson ().fromJson(this.receiptList, type);
        documentViewModel.recLines.setValue(this.receipts);
        documentViewModel.message = this.totalAmount;

        // These clicks go to onClick, which acts only on the fl_clip and ll_show_receipt_attached
        // ids.
        documentBinding.contentFrame.setOnClickListener(this);
        documentBinding.bottomLayout.setOnClickListener(this);
        documentBinding.submitButton.setOnClickListener(this);

        documentViewModel.getApprLines().observe (this, new Observer() {
            @Override
            public void onChanged (Object obj) {
                L015_RES item = (L015_RES) obj;
                // Any dialog already showing under the "dialog" tag is removed in the same
                // transaction, and the new one is put on the back stack so back closes it.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                Fragment previous = getSupportFragmentManager().findFragmentByTag("dialog");
                if (previous != null) {
                    transaction.remove(previous);
                }
                transaction.addToBackStack((String) null);
                ApprovalDialogFragment fragment = new ApprovalDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("BIZ_TRIP_DOC", "N");
                bundle.putString("ERP_APPR_CD", documentViewModel.erpApprCode);
                bundle.putParcelable("LIST_RES", item);
                bundle.putString("LIST_SELECTED", receiptList);
                // An empty subject or content field falls back to its hint text.
                bundle.putString("APPR_SUBJ", documentBinding.memoEdit.getText().toString().equals("") ? documentBinding.memoEdit.getHint().toString() : documentBinding.memoEdit.getText().toString());
                bundle.putString("APPR_CONT", documentBinding.amountEdit.getText().toString().equals("") ? documentBinding.amountEdit.getHint().toString() : documentBinding.amountEdit.getText().toString());
                // The attachments are passed as JSON text.
                bundle.putString("APPR_DOCU_REC", GsonUtil.toJson(attachedDocs));
                fragment.setArguments(bundle);
                fragment.show(transaction, "dialog");
            }
        });

        documentViewModel.getApprResult().observe (this, new Observer() {
            @Override
            public void onChanged (Object obj) {
                // Each result adds one addnKind "2" record whose file URL is the returned file id;
                // basicDocuNo is left unset.
                FileInfo item = (FileInfo) obj;
                ExtraAPPR_DOCU_REC pickedDoc = new ExtraAPPR_DOCU_REC();
                pickedDoc.addnFileUrl = item.fileIdentId;
                pickedDoc.basicDocuName = item.fileName;
                pickedDoc.addnKind = "2";
                attachedDocs.add(pickedDoc);
                refreshAttachments();
            }
        });

        documentViewModel.getErrorMessage().observe (this, new Observer() {
            @Override
            public void onChanged (Object obj) {
                String str = (String) obj;
                Toast.makeText(CreateDocumentActivity.this, str, Toast.LENGTH_SHORT).show();
            }
        });

    }

    public void refreshAttachments() {
        // Rebuilds every row from scratch, so each call reflects attachedDocs exactly.
        documentBinding.itemsLayout.removeAllViews();
        ArrayList<ExtraAPPR_DOCU_REC> arrayList2 = new ArrayList<>();
        ArrayList<ExtraAPPR_DOCU_REC> arrayList3 = new ArrayList<>();
        // The separator view1 is shown only when there is at least one attachment.
        findViewById(R.id.view1).setVisibility(attachedDocs.size() > 0 ? View.VISIBLE : View.GONE);
        // Records with an empty file URL come first, then those with a URL, each group in its
        // original order. For example, A(url x), B(url ""), C(url y) are listed as B, A, C.
        for (int i = 0; i < attachedDocs.size(); i++) {
            if (!attachedDocs.get(i).addnFileUrl.equals("")) {
                arrayList2.add(attachedDocs.get(i));
            } else {
                arrayList3.add(attachedDocs.get(i));
            }
        }
        if (arrayList2.size() > 0) {
            arrayList3.addAll(arrayList2);
        }
        for (int i2 = 0; i2 < arrayList3.size(); i2++) {
            final View inflate = View.inflate(getApplicationContext(), R.layout.r017_item, null);
            ((TextView) inflate.findViewById(R.id.tv_file_nm)).setText(arrayList3.get(i2).basicDocuName.concat(" ").concat(arrayList3.get(i2).basicDocuNo));
            documentBinding.itemsLayout.addView(inflate);
            // The delete listener receives the reordered list and that list's index, not an index
            // into attachedDocs.
            inflate.findViewById(R.id.iv_delete_doc).setOnClickListener(new DocumentDeleteClickListener(this, arrayList3, i2, inflate));
        }
    }

    /**
     * Gives the dialog's anonymous click listener a direct route to openCopyList.
     */
    public static void openCopyListFor(CreateDocumentActivity activity, String str) {
        activity.openCopyList(str);
    }

    /**
     * Prefers the display name from a content URI; if none is found, uses the path after the last
     * '/'.
     */
    public String getFileName(Uri uri) {
        String result = null;
        // Only content URIs are queried. The cursor is closed whether the read succeeds or throws,
        // and the throwable is rethrown.
        if (uri.getScheme().equals("content")) {
            Cursor query = getContentResolver().query(uri, null, null, null, null);
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        result = query.getString(query.getColumnIndex("_display_name"));
                    }
                } catch (Throwable th) {
                    query.close();
                    throw th;
                }
                query.close();
            }
        }
        if (result == null) {
            // For example, a path "/docs/report.pdf" gives "report.pdf"; a path with no '/' is
            // returned whole, since lastIndexOf gives -1.
            result = uri.getPath();
            result = result.substring(result.lastIndexOf('/') + 1);
        }
        return result;
    }

    @Override
    public void onResult (int requestCode) {
        // A denied permission keeps the form as it is.
        if (requestCode == -1) {
            launchFilePicker();
        }
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then returns every byte read.
     */
    public byte[] readBytes (InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream ();
        byte[] bArr = new byte[1024];
        while (true) {
            int read = inputStream.read(bArr);
            if (read != -1) {
                byteArrayOutputStream.write(bArr, 0, read);
            } else {
                return byteArrayOutputStream.toByteArray();
            }
        }
    }

    @Override
    public void onClick (View view) {
        final Dialog dialog;
        int id = view.getId();
        // The clip button opens a full-width bottom dialog on a transparent background with two
        // choices: an original document or a file attachment.
        if (id == R.id.fl_clip) {
            dialog = new Dialog(this, R.style.DialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.activity_choose_file_setting);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
            final TextView textView = (TextView) dialog.findViewById(R.id.tv_original_document);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View view2) {
                    // The option's own text becomes the copy list's title.
                    openCopyListFor(CreateDocumentActivity.this, textView.getText().toString());
                    dialog.dismiss();
                }
            });

            ((TextView) dialog.findViewById(R.id.tv_file_attachment)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View view2) {
                    // Without the storage permission, the request is raised with this activity
                    // registered as the callback; onResult then opens the picker, and the dialog
                    // stays open.
                    if (!permissionViewModel2.hasPermissions(CreateDocumentActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
                        Intent intent = new Intent();
                        intent.putExtra("PER", new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                        intent.putExtra("SMS", getString(R.string.perm_0_9));
                        checkPermissions(intent);
                        setPermissionCallback(CreateDocumentActivity.this);
                    } else {
                        launchFilePicker();
                        dialog.dismiss();
                    }
                }
            });

        } else if (id == R.id.ll_show_receipt_attached) {
            // The receipt screen gets the same raw JSON and total that this screen received.
            Intent intent = new Intent(this, AttachedReceiptActivity.class);
            intent.putExtra("RECEIPT_LIST", this.receiptList);
            intent.putExtra("TOTAL_AMOUNT", this.totalAmount);
            startActivity(intent);
        }
    }

    public final void launchFilePicker() {
        // Asks for any MIME type and allows picking several files; request code 7 is the one
        // onActivityResult handles.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        startActivityForResult(intent, 7);
    }
}
