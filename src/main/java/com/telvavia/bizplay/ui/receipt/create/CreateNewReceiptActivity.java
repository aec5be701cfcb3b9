/*
 * Screen for entering or editing one receipt: a business, merchant name, transaction date, amounts
 * (a domestic total with supply and tax parts, or an overseas amount, exchange rate and converted
 * amount), a tax type and one photo. onCreate builds the view models and binding, reads the launch
 * extras to decide edit mode, card status and which amount rows show, prefills fields, then
 * attaches text watchers and LiveData observers. Most user actions arrive as string events on the
 * view model's navigation LiveData, and its other LiveData (tax info, currency lists, exchange
 * rate, errors) feed observers that update the views. One Attachment is shared by setPhoto,
 * onActivityResult, clearPhoto and sendReceipt, and whether it holds a new bitmap or a stored path
 * decides how the receipt is sent. Static helpers read or set fields on a given activity instance.
 */
package com.telvavia.bizplay.ui.receipt.create;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.util.dialog.AlertDialogHolder;

import app.permission.PermissionResultListener;
import app.model.usage.KeyValue;
import app.form.state.ApprovalData;
import app.form.state.PhotoData;
import app.form.state.ResultData;
import file.attachment.Attachment;
import app.model.currency.CurrencyItem;
import app.model.currency.TaxInfo;
import app.receipt.pair.TextTriple;
import app.databinding2.ReceiptBaseBinding;
import app.databinding2.PhotoItemBinding;
import app.dialog.CurrencyViewModel;
import app.dialog.DatePickerViewModel;
import app.dialog.PickerViewModel;
import app.dialog.ReceiptDateTimeDialog;
import app.dialog.SelectUseDialog;
import app.receipt.create.listeners.AmountTextWatcher;
import app.receipt.create.listeners.ButtonStateObserver;
import app.receipt.create.listeners.DialogDismissListener;
import app.receipt.create.listeners.DisabledFirstItemAdapter;
import app.receipt.create.listeners.ItemTextWatcher;
import app.receipt.create.listeners.OptionSelectedListener;
import app.receipt.create.listeners.ReceiptAmountObserver;
import app.receipt.create.listeners.ReceiptDateObserver;
import app.receipt.create.listeners.ReceiptMenuHandler;
import app.receipt.create.listeners.ReceiptNoteObserver;
import app.receipt.create.listeners.ReceiptTitleObserver;
import app.receipt.create.listeners.ReceiptViewModel;
import app.receipt.create.listeners.ShowMessageClickListener;
import app.receipt.create.listeners.SpinnerItemSelectedListener;
import app.receipt.create.listeners.ToggleClickListener;
import app.receipt.create.listeners.ValueTextWatcher;
import app.receipt.photo.PhotoSettingDialog;
import app.image.ImageUtils;
import app.log.LogUtil;
import app.util.KeyboardUtil;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.permission.PermissionViewModel;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.photoview.PictureViewActivity;
import com.telvavia.bizplay.ui.receipt.photo.CameraActivity;
import com.telvavia.bizplay.ui.receipt.photo.PhotoViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brilalin.sws.pref.PreferenceDelegator;
import com.brilalin.sws.ui.FlexibleMenu;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.util.ArrayList;
import java.util.Date;

/**
 * Implements the toolbar click callback and the permission result callback; the permission
 * callback is registered through setPermissionCallback only when storage write permission is
 * missing.
 */
public class CreateNewReceiptActivity extends BaseActivity implements FlexibleToolBar.OnToolBarClickListener, PermissionResultListener {


    /**
     * Typed view of the generic binding made by initBinding; it is cast in onCreate right after
     * initBinding, so anything touching views, setManualMode included, must run after that cast.
     */
    public ReceiptBaseBinding binding39;

    //UI variable
    public PhotoSettingDialog cameraPopup;
    /**
     * Position in bizAccounts whose value is shown as the title; updated by the business picker
     * and by the view model's selected index.
     */
    public int bizIndex = 0;
    /**
     * Receives the latest value from receiptCountData.
     */
    public int pendingBizIndex;
    /**
     * Sent to the picker as ACTION_MAX_PICK; in onActivityResult each returned path overwrites
     * photo in turn, so only one image is held.
     */
    public int maxPickCount = 1;
    /**
     * Cleared when the currency approval result is "NO".
     */
    public boolean isBizSelectionEnabled = true;
    public LinearLayout contentLayout;
    public Spinner bizSpinner;
    public InputMethodManager inputMethodManager;

    /**
     * Set by the global layout listener registered in onCreate.
     */
    public boolean isKeyboardVisible;
    /**
     * Inflated afresh on every setPhoto call, replacing the previous instance.
     */
    public PhotoItemBinding popupBinding;

    //ViewModel
    public ReceiptViewModel receiptViewModel;
    public PhotoViewModel photoViewModel;
    public PermissionViewModel permissionViewModel7;
    public PickerViewModel bizSelectViewModel;
    /**
     * Its result LiveData drives the currency list merge in observeViewModels.
     */
    public CurrencyViewModel approvalViewModel;
    public DatePickerViewModel dateViewModel;

    //data
    public boolean canSave=false;
    /**
     * From EDIT_YN; switches the submit label, the prefill in onCreate, the request key in SUBMIT
     * and the result in FINISH.
     */
    public boolean isEditing=false;
    /**
     * Built from the launch extras; stays null when the intent carries no extras.
     */
    public ApprovalData intentData;
    /**
     * Currency spinner rows: second holds the currency code compared with currCd, third the label
     * shown.
     */
    public ArrayList<TextTriple> bizItems;
    /**
     * Business list from loadBizList: value is shown as the title, and key and value are stored in
     * preferences when a business is picked.
     */
    public ArrayList<KeyValue> bizAccounts;
    /**
     * The single receipt image: thumbnail holds a newly taken or picked bitmap, imagePath a stored
     * image location; sendReceipt chooses its request from which of the two is set.
     */
    public Attachment photo;
    /**
     * Spinner position whose currency code equals currCd, set by setupBizSpinner and restored when
     * the approval result is "NO".
     */
    public int initialBizIndex = 0;
    /**
     * While true, further errorMessage values show no dialog.
     */
    public boolean isAlertShown=false;
    /**
     * True only for a card receipt that is not marked ETC_REG_YN.
     */
    public boolean isCardReceipt;
    public boolean isAmountEditable = true;
    public boolean isConfirmEnabled=true;
    /**
     * A non-empty bizName fixes the title, dims it and keeps the business picker from opening.
     */
    public String bizName="";
    public String merchantName="";


    /**
     * Order matters: the view models exist before initBinding receives receiptViewModel, binding39
     * is cast before any view work, and the text watchers are attached last so the edit-mode
     * setText calls below do not fire them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiptViewModel = new ReceiptViewModel(getApplication());
        photoViewModel = new PhotoViewModel(getApplication());
        permissionViewModel7 = new PermissionViewModel(getApplication());
        bizSelectViewModel = new PickerViewModel(getApplication());
        approvalViewModel = new CurrencyViewModel(getApplication());
        dateViewModel = new DatePickerViewModel(getApplication());
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        photo = new Attachment();
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        initBinding(R.layout.activity_create_new_receipt, receiptViewModel, 79);

        setContext(getBaseContext());
        binding39 = (ReceiptBaseBinding) binding;
        observeLoading();
        observeViewModels();

        final View rootView = findViewById(android.R.id.content).getRootView();

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The gap below the visible frame is compared with 15% of the root height: with a
                // root of 2000 px and a visible bottom of 1900, keypadHeight is 100, below 300, so
                // the flag is true; a bottom of 1200 gives 800 and false.
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getHeight();
                int keypadHeight = screenHeight - r.bottom;
                isKeyboardVisible = keypadHeight < screenHeight * 0.15;
            }
        });

        // Any exception while reading the extras, such as a non-numeric mode, is printed and the
        // rest of this block is skipped, leaving the flags and edit fields at their defaults.
        try {

            if (getIntent().getExtras() != null) {
                intentData = new ApprovalData(CreateNewReceiptActivity.this, getIntent());
                // An empty mode counts as 0. Mode 0 shows the domestic rows, 1 the overseas rows,
                // and any other number leaves the layout as inflated.
                int mode = Integer.parseInt(intentData.accessor.getMode().isEmpty()?"0":intentData.accessor.getMode());

                switch (mode) {
                    case 0:
                        setManualMode(true);

                        break;
                    case 1:
                        setManualMode(false);

                        break;
                }
                // Each flag is true only for the text "Y"; any other text means no.
                canSave=intentData.accessor.owner.getString("SAVE_YN").equals("Y");
                isEditing=intentData.accessor.owner.getString("EDIT_YN").equals("Y");
               isCardReceipt=intentData.accessor.getCardYn().equals("Y")&&!intentData.accessor.owner.getString("ETC_REG_YN").equals("Y");

                // Stored values seed the view model: otherValue doubles as the stored image path,
                // and remark seeds both remark and txAmount.
                if (isEditing) {

                    String message = "############### edit running : !!!" + receiptViewModel.otherValue;
                    receiptViewModel.otherValue = intentData.accessor.getOtherValue();
                    photo.imagePath=receiptViewModel.otherValue;
                    receiptViewModel.txSeq = intentData.accessor.getTxSeq();
                    receiptViewModel.currCd=intentData.accessor.owner.getString("CURR_CD");
                    bizName=intentData.accessor.owner.getString("BIZ_NM");
                    merchantName=intentData.accessor.owner.getString("MEST_NM");

                    receiptViewModel.remark=intentData.accessor.getRemark();
                    receiptViewModel.txAmount=receiptViewModel.remark;
                    receiptViewModel.bizNoOverride=intentData.accessor.owner.getString("BIZ_NO");
                    // The stored tax type is the tax spinner's position; an overseas receipt has none.
                    String taxType = intentData.accessor.owner.getString("TAX_TYPE_CD");
                    receiptViewModel.taxGbCode = taxType.isEmpty() ? 0 : Integer.parseInt(taxType);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The back button is menu type 0; the option button is type 1 and exists only for a
        // saveable card receipt, matching the branches in onToolBarClick.
        FlexibleToolBar toolBar = binding39.toolbar;
        toolBar.initLayout();
       // The title's maximum length is set to the length of the title itself.
       toolBar.setToolBarTitleMaxLength(getResources().getString(R.string.receipt_create_46).length());
        toolBar.setToolBarTitle(getResources().getString(R.string.receipt_create_46));
        toolBar.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        toolBar.addMenuButton(0, R.drawable.back_g, 0, 0);
        if (isCardReceipt&&canSave)
            toolBar.addMenuButton(1, R.drawable.btn_option_grey, 0, 10);
        toolBar.setOnToolBarClickListener(this);
        if (isEditing)
            binding39.submitButton.setText(getBaseContext().getString(R.string.receipt_menu_03));
        binding39.shadowLayout.setIsShadowed(true);
        contentLayout = binding39.rowLayout3;
        // bizAccounts.get(bizIndex) is only evaluated when bizName is empty, so a fixed name from
        // the edit extras skips the list lookup.
        bizAccounts = receiptViewModel.loadBizList();
        binding39.titleText.setText("".equals(bizName)?bizAccounts.get(bizIndex).value:bizName);
        binding39.titleText.setTextColor("".equals(bizName)?getResources().getColor(R.color.color_000000):getResources().getColor(R.color.color_3e4449));
        binding39.titleText.setAlpha("".equals(bizName)?1.0f:0.7f );
        binding39.thirdEdit.setText(merchantName);
        binding39.hintText.setText(receiptViewModel.resolveTxDateTime(intentData));



        contentLayout.setOnClickListener(new ToggleClickListener(this));

        // Edit mode shows the stored photo, then fills either the overseas or the domestic fields
        // and switches the layout to match. validateInput is called directly because the field
        // watchers are not attached yet.
        if (isEditing) {
            String message = "++++++++ 1 : " + photo.imagePath+intentData.accessor.owner.getString("OVRS_TX_AMT");
            setPhoto(photo);
            receiptViewModel.receiptImage = photo;

            // Any non-empty code other than KRW, such as USD, takes the overseas branch; an empty
            // code or KRW takes the domestic one.
            if (!"KRW".equals(receiptViewModel.currCd)&&!"".equals(receiptViewModel.currCd)) {
                // get overseas
                receiptViewModel.foreignTxAmount = receiptViewModel.remark;
                receiptViewModel.overseasAmount=intentData.accessor.owner.getString("OVRS_TX_AMT");
                receiptViewModel.fxRate=intentData.accessor.owner.getString("FX_RATE");
                binding39.secondEdit.setText(KeyboardUtil.addComma(receiptViewModel.overseasAmount));
                binding39.firstEdit.setText(KeyboardUtil.addComma(receiptViewModel.fxRate));
                binding39.seventhEdit.setText(AlertDialogHolder.formatNumber(receiptViewModel.foreignTxAmount));
                setManualMode(false);
                receiptViewModel.validateInput(binding39.thirdEdit.getText().toString(), binding39.secondEdit.getText().toString()
                );

            } else {
               binding39.sixthEdit.setText(KeyboardUtil.addComma(receiptViewModel.txAmount));
                receiptViewModel.supplyAmt=intentData.accessor.owner.getString("SUPL_AMT");
                receiptViewModel.taxAmount=intentData.accessor.owner.getString("VAT_AMT");
                binding39.fourthEdit.setText(KeyboardUtil.addComma(receiptViewModel.supplyAmt));
                binding39.fifthEdit.setText(KeyboardUtil.addComma(receiptViewModel.taxAmount));
                setManualMode(true);
                receiptViewModel.validateInput(binding39.thirdEdit.getText().toString(), binding39.sixthEdit.getText().toString()
                );

            }

        }



        AlertDialogHolder.setupKeyboardHide(CreateNewReceiptActivity.this, findViewById(R.id.parent));





        // These observers are given the activity and update it from the view model's values.
        receiptViewModel.hint.observe(this, new ReceiptAmountObserver(this));
        receiptViewModel.inputValid.observe(this, new ButtonStateObserver(this));
        receiptViewModel.name.observe(this, new ReceiptDateObserver(this));
        receiptViewModel.getSupplyAmount().observe(this, new ReceiptNoteObserver(this));
        receiptViewModel.getTaxAmount().observe(this, new ReceiptTitleObserver(this));
        // taxGbCode is used directly as the spinner position, so it must be 0, 1 or 2 to match
        // these three labels.
        String[] taxTypes = {
                getString(R.string.receipt_create_44),
                getString(R.string.receipt_create_02),
                getString(R.string.receipt_create_03)
        };

        Spinner spinner = binding39.typeSpinner;
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.comm_spinner_item, taxTypes);
        spinnerAdapter.setDropDownViewResource(R.layout.comm_spinner_item_dropdown);
        spinner.setAdapter(spinnerAdapter);
        spinner.setSelection(receiptViewModel.taxGbCode);
        spinner.setOnItemSelectedListener(new OptionSelectedListener(CreateNewReceiptActivity.this));

        receiptViewModel.requestByCode("BPCD_MBL_L005", true);
        receiptViewModel.requestByCode("BPCD_MBL_R013", true);


        // On Enter key-down in the total field the soft keyboard is hidden; returning false lets
        // the key event continue to the field's own handling.
        binding39.sixthEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_ENTER == keyCode)

                    if (event.getAction() == KeyEvent.ACTION_DOWN)
                        inputMethodManager.hideSoftInputFromWindow(findViewById(android.R.id.content).getWindowToken(), 0);
                return false;
            }
        });

        // These watchers are in addition to the AmountWatcher added below, so sixthEdit and
        // secondEdit each carry two watchers.
        binding39.thirdEdit.addTextChangedListener(new ValueTextWatcher(this));
        binding39.secondEdit.addTextChangedListener(new ItemTextWatcher(this));
        binding39.sixthEdit.addTextChangedListener(new AmountTextWatcher(this));

        // Each amount field gets its own AmountWatcher, which reformats the text and writes the
        // comma-free number back to the view model.
        EditText[] itemAmountInputs = {binding39.sixthEdit, binding39.fourthEdit, binding39.fifthEdit, binding39.secondEdit, binding39.firstEdit};
       for (EditText itemAmountInput : itemAmountInputs) {
           itemAmountInput.addTextChangedListener(new AmountWatcher(itemAmountInput));
        }

    }


    /**
     * Reformats an amount field after each edit with formatAmount, moves the cursor by the change
     * in length, and copies the comma-free value into the view model field matching that EditText.
     */
    public class AmountWatcher implements TextWatcher {
      public EditText editText;
        public AmountWatcher(EditText editText) {
            this.editText = editText;

        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            String currentText = s.toString();
            try {
                // Detached while rewriting so s.replace does not call afterTextChanged again
                // recursively; it is re-attached at the end.
                editText.removeTextChangedListener(this);
                String processedText = receiptViewModel.formatAmount(currentText, false);
                int cursorPosition = editText.getSelectionEnd();
                s.replace(0, currentText.length(), processedText);
                // Text of length 4 with the cursor at 4, reformatted to length 5, puts the cursor
                // at 5. The cursor is at most the old length, so the result never passes the new
                // length, and a negative result is clamped to 0.
                int newPosition = cursorPosition + processedText.length() - currentText.length();
                editText.setSelection(newPosition < 0 ? 0 : newPosition);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                // Reference checks pick the target: the overseas amount and the rate recompute the
                // converted amount, the domestic total recomputes the tax split, and supply and
                // tax are only stored.
                if (editText == binding39.secondEdit) {
                    receiptViewModel.overseasAmount = s.toString().replaceAll(",", "");
                    receiptViewModel.computeForeignAmount();

                } else if (editText == binding39.sixthEdit) {
                    receiptViewModel.txAmount = s.toString().replaceAll(",", "");
                    receiptViewModel.computeTaxSplit();

                } else if (editText == binding39.fourthEdit) {
                    receiptViewModel.supplyAmt = s.toString().replaceAll(",", "");
                } else if (editText == binding39.fifthEdit) {
                    receiptViewModel.taxAmount = s.toString().replaceAll(",", "");
                } else if (editText == binding39.firstEdit) {
                    receiptViewModel.fxRate = binding39.firstEdit.getText().toString().replaceAll(",", "");
                    receiptViewModel.computeForeignAmount();
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            try {
                editText.addTextChangedListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }




    /**
     * Type 0 is the back button and type 1 the option button added in onCreate; either acts only
     * when the clicked view's id is 1. The option menu has one entry, handled by
     * ReceiptMenuHandler, with offsets converted by mapPosition.
     */
    @Override
    public void onToolBarClick(int type, View view) {
        if (type == 0) {
            if (view.getId() == 1) {
                onBackPressed();
            }

        } else if (type == 1) {
            if (view.getId() == 1) {
                FlexibleMenu menu = new FlexibleMenu(this, 0, receiptViewModel.mapPosition(189), receiptViewModel.mapPosition(52), 0);
                menu.setMenuPadding(30, 0, 0, 0);
                menu.setMenuItems(new String[]{getString(R.string.receipt_menu_05)}, 15, R.color.color_3e4449, R.color.color_ff4c4f, R.color.color_f3f3f3, true);
                menu.showMenu(0, 3, view, 0, receiptViewModel.mapPosition(13));
                menu.setOnMenuItemClickListener(new ReceiptMenuHandler(this));
            }

        }
    }


    /**
     * A thumbnail wins over a path, so a new image shows even when a stored path exists. A path
     * without a thumbnail shows a loading drawable in leftImage while Glide fetches the image into
     * rightImage; success and failure both hide leftImage. With neither set, content visibility is
     * left unchanged.
     */
    public final void setPhoto(Attachment photo) {

        try {
            popupBinding = PhotoItemBinding.inflate((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));

            LinearLayout photoLayout = popupBinding.photoLayout;
            if (photo.thumbnail != null) {
                setContentVisible(true);

                binding39.rightImage.setImageBitmap(photo.thumbnail);
            } else if (!"".equals(photo.imagePath)) {
                setContentVisible(true);

                Glide.with(getApplication())
                        .load(R.drawable.loading)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new DrawableImageViewTarget(binding39.leftImage));


                Glide.with(getApplication())
                        .load(photo.imagePath)
                        .error(R.drawable.thumbnail_img_pic_fail)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onLoadFailed(Drawable resource) {

                                    binding39.leftImage.setVisibility(View.GONE);
                                    binding39.rightImage.setImageResource(R.drawable.thumbnail_img_pic_fail);

                            }

                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                binding39.rightImage.setImageDrawable(resource);
                                binding39.leftImage.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });

            }

            // Tapping logoImage empties the photo and hides the content, so the next photo request
            // opens the popup instead of an alert.
            binding39.logoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  clearPhoto(CreateNewReceiptActivity.this);
                }
            });





        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Request code 9997 comes from the camera activity and 9998 from the picker; both clear
     * imagePath, so sendReceipt treats the result as a new image to upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Exception exception;
        try {
            if (requestCode == 9997) {
                if (resultCode == RESULT_OK) {
                    // The camera result is read from static fields on AlertDialogHolder, not from
                    // data, and the static bitmap is cleared after use.
                    photo.fileName = AlertDialogHolder.capturedFileName;
                    photo.thumbnail = AlertDialogHolder.capturedBitmap;
                    photo.imagePath="";
                    String bitma = "Photo from camera : " + photo.fileName + "<---->" + photo.thumbnail.toString();
                    setPhoto(photo);
                    AlertDialogHolder.capturedBitmap = null;

                }
            } else if (requestCode == 9998) {
                if (resultCode == RESULT_OK && data != null) {
                    // Each path becomes a Uri and a bitmap scaled with 1024; a failed Uri lookup
                    // is printed and leaves uri null. The file name is the text after the last
                    // slash, so "/pics/r.jpg" gives "r.jpg" and a path without a slash is used
                    // whole.
                    String[] paths = data.getStringArrayExtra("ACTION_SELECT_PICK");
                    if (paths != null) {
                        for (String path : paths) {
                            Uri uri = null;
                            try {
                                uri = ImageUtils.getImageUriFromPath(this, path);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            Bitmap bitmap = ImageUtils.loadScaledBitmap(this, uri, 1024);
                            String fileName = path.substring(path.lastIndexOf("/") + 1);
                            LogUtil.logLongMessage(">>>>>>>", "++++++ path : " + uri + " : " + path);
                            photo.thumbnail = bitmap;
                            photo.fileName = fileName;
                            photo.imagePath="";
                            LogUtil.logLongMessage(">>>>>>>", "++++++ bitmap : " + photo.thumbnail+" : "+photo.imagePath);
                            setPhoto(photo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            exception=e;
            exception.printStackTrace();

        }
    }

    @Override
    public void onResult(int resultCode) {
        // -1 means the permission was granted, so the photo source popup opens. 0 means denied,
        // which keeps the screen as it is.
        if (resultCode == -1)
        showCameraPopup();
    }





    /**
     * True shows the domestic rows and hides the overseas rows; false does the reverse. A date
     * picked while domestic sets isBizSelected, so a later switch to overseas sends BPCD_MBL_R007
     * and resets the flag; a second switch then sends nothing.
     */
    public final void setManualMode(boolean isDomestic) {
        receiptViewModel.isDomestic = isDomestic;
        binding39.rowLayout1.setVisibility(isDomestic ? View.GONE : View.VISIBLE);
        binding39.rowLayout2.setVisibility(isDomestic ? View.VISIBLE : View.GONE);

        if (!isDomestic &&receiptViewModel.isBizSelected) {
            receiptViewModel.isBizSelected = false;
            receiptViewModel.requestByCode("BPCD_MBL_R007", true);
        }
    }


    /**
     * contentLayout's visibility also serves as the photo-present check in showCameraPopup.
     */
    public final void setContentVisible(boolean visible) {

        contentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);

    }



    /**
     * Runs in onCreate before the extras are read, so every observer is registered before the
     * prefill and the startup requests.
     */
    public void observeViewModels() {

        receiptViewModel.getNavigationEvent().observe(this, new Observer() {
            @Override
            public void onChanged(Object data) {

                // Unknown event strings fall through the switch and do nothing.
                switch ((String) data) {

                    case "SUBMIT":
                        // The merchant text is validated first with the domestic total and then
                        // with the overseas amount; submission stops only when both checks fail.
                        boolean valid = receiptViewModel.validateInput(binding39.thirdEdit.getText().toString(), binding39.sixthEdit.getText().toString());
                        if (!valid&&!(receiptViewModel.validateInput(binding39.thirdEdit.getText().toString(), binding39.secondEdit.getText().toString()))) return;

                        // The domestic total must equal supply plus tax exactly, with an empty
                        // supply or tax read as 0: 11000 with 10000 and 1000 passes, while 11000
                        // with 10000 and an empty tax shows an alert and stops.
                        if (receiptViewModel.isDomestic) {
                            double txAmt = Double.parseDouble(receiptViewModel.txAmount);
                            double suplAmt = Double.parseDouble(receiptViewModel.supplyAmt.isEmpty() ? "0" : receiptViewModel.supplyAmt);
                            double vatAmt = Double.parseDouble(receiptViewModel.taxAmount.isEmpty() ? "0" : receiptViewModel.taxAmount);
                            if (txAmt != vatAmt + suplAmt) {
                                String msg = getString(R.string.alert_01);
                                String title = getString(R.string.receipt_create_07);
                                AlertDialogHolder.showAlertDialog(CreateNewReceiptActivity.this, title, msg,
                                        null, false);
                                return;
                            }
                        }

                        // The merchant text is copied just before sending; the update key is used
                        // in edit mode and the create key otherwise.
                        receiptViewModel.merchantName = binding39.thirdEdit.getText().toString();

                            sendReceipt(CreateNewReceiptActivity.this, isEditing? "BPCD_MBL_U003": "BPCD_MBL_C002");
                        break;
                    case "BIZ_POP":
                        // The picker opens only when no fixed bizName came from the edit extras;
                        // its choice returns through bizSelectViewModel.
                        if ("".equals(bizName))
                        new SelectUseDialog(CreateNewReceiptActivity.this,bizAccounts,bizIndex,CreateNewReceiptActivity.this,bizSelectViewModel).
                                setTitle(getResources().getString(R.string.receipt_create_17));
                        break;
                    case "TXT_DATE":
                        // The chosen date returns through dateViewModel's date event.
                        new ReceiptDateTimeDialog(CreateNewReceiptActivity.this, receiptViewModel.getCurrentDate(),
                                receiptViewModel.getTxDate(), dateViewModel);
                        break;

                    // Editing without canSave returns the launching intent; editing with canSave
                    // returns result code 4165 for a card receipt or 4164 otherwise; a new receipt
                    // returns 4168. Every path sets RESULT_OK and finishes.
                    case "FINISH":
                    Intent resultIntent;
                    ResultData resultData;
                        if (isEditing) {
                           if (!canSave)
                            setResult(RESULT_OK, getIntent());
                            else {
                               resultIntent = new Intent();
                               resultData = new ResultData(CreateNewReceiptActivity.this);
                               resultData.accessor.setResultCd(isCardReceipt ? 4165 : 4164);
                               resultIntent.putExtras(resultData.bundle);
                               CreateNewReceiptActivity.this.setResult(RESULT_OK, resultIntent);
                           }

                        } else {
                             resultIntent = new Intent();
                             resultData = new ResultData(CreateNewReceiptActivity.this);
                            resultData.accessor.setResultCd(4168);
                            resultIntent.putExtras(resultData.bundle);
                            CreateNewReceiptActivity.this.setResult(RESULT_OK, resultIntent);
                        }
                        finish();
                        break;
                    case "VIEW_PIC":

                        // The viewer receives the current photo in a one-item list and opens with
                        // a shared-element transition from contentLayout.
                        PhotoData photoViewData = new PhotoData(CreateNewReceiptActivity.this);
                        photoViewData.accessor.setResultCd(0);
                        ArrayList<Attachment> image = new ArrayList<>();
                        image.add(photo);
                        b.h.l.f_2.m = image;

                        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(CreateNewReceiptActivity.this, contentLayout, "detail:header:image"); // shared view
                        Intent intent = new Intent(CreateNewReceiptActivity.this, PictureViewActivity.class);
                        intent.putExtras(photoViewData.bundle);
                        ContextCompat.startActivity(CreateNewReceiptActivity.this, intent, compat.toBundle());
                        break;


                }
            }
        });

        // Both tax rows and their dividers change together: taxUseYn "Y" in any letter case shows
        // them, any other value hides them, and a null value is ignored.
        receiptViewModel.detailData.observe(this, new Observer() {
            @Override public void onChanged(Object data) {
                TaxInfo taxResponseData = (TaxInfo)data;
                if (taxResponseData == null) return;
                int whichView=View.GONE;
                if ("Y".equalsIgnoreCase(taxResponseData.taxUseYn)) whichView=View.VISIBLE;

                binding39.rowLayout4.setVisibility(whichView);
                binding39.rowLayout5.setVisibility(whichView);
                binding39.topDivider.setVisibility(whichView);
                binding39.bottomDivider.setVisibility(whichView);


            }
        });

        dateViewModel.getDateEvent().observe(this, new Observer() {
            @Override
            public void onChanged(Object data) {
                Date selectedDate =(Date) data;

                // The formatted key is split at eight characters into a date part and a time part,
                // so it must be at least eight characters long.
                String dateStr = AlertDialogHolder.formatDateTimeKey(selectedDate);

                binding39.hintText.setText(AlertDialogHolder.formatDisplayDate(CreateNewReceiptActivity.this,dateStr));
                receiptViewModel.setTxDateTime(dateStr.substring(0,8),dateStr.substring(8));

                // Overseas mode sends BPCD_MBL_R007 at once; domestic mode only sets
                // isBizSelected, so setManualMode(false) sends the request later.
                if (!receiptViewModel.isDomestic)
                receiptViewModel.requestByCode("BPCD_MBL_R007", true);
                else
                receiptViewModel.isBizSelected =true;



            }
        });

        bizSelectViewModel.getSelectedIndex().observe(this, new Observer() {
            @Override
            public void onChanged(Object data) {
                // Updates the local and view-model index, shows the chosen name, and stores the
                // business key and name in preferences under the A014_2 keys.
                Integer index =(Integer)data;

                bizIndex=index;
                receiptViewModel.selectedBizIndex=index;
                binding39.titleText.setText(bizAccounts.get(index).value);
                PreferenceDelegator.getInstance(CreateNewReceiptActivity.this).put("A014_2_BIZ_NO", bizAccounts.get(bizIndex).key);
                PreferenceDelegator.getInstance(CreateNewReceiptActivity.this).put("A014_2_BIZ_NM", bizAccounts.get(bizIndex).value);

            }
        });

        receiptViewModel.getSelectedBizIndex().observe(this, new Observer() {
            @Override public void onChanged(Object data) {
                Integer index =(Integer)data;
                bizIndex=index;
                // Unlike the picker observer above, this keeps a fixed bizName when one is set.
                binding39.titleText.setText("".equals(bizName)?bizAccounts.get(bizIndex).value:bizName);
            }
        });


        receiptViewModel.txAmountData.observe(this, new Observer() {
            @Override
            public void onChanged(Object data) {

                String amount = (String) data;
                // Shown formatted in seventhEdit, the same field filled from foreignTxAmount in
                // edit mode.
                binding39.seventhEdit.setText(AlertDialogHolder.formatNumber(amount));

            }

        });

        receiptViewModel.itemsLoadedData.observe(this, new Observer() {
            @Override
            public void onChanged(Object loaded) {

                Boolean itemsLoaded = (Boolean) loaded;
                // Rebuilds the currency spinner when the view model reports its items as loaded.
                if (itemsLoaded) setupBizSpinner(CreateNewReceiptActivity.this);
            }

        });

        receiptViewModel.receiptItemsData.observe(this, new Observer() {
            @Override
            public void onChanged(Object data) {

                ArrayList<TextTriple> items = (ArrayList<TextTriple>) data;
                // An empty list is ignored and the previous bizItems stay in use.
                if (items.size() != 0)
                bizItems = items;
            }

        });


        receiptViewModel.receiptCountData.observe(this, new Observer() {
            @Override
            public void onChanged(Object data) {
                Integer count =  (Integer) data;
                pendingBizIndex=count;

            }

        });


        receiptViewModel.getYesFlag().observe(this, new Observer() {
            @Override
            public void onChanged( Object data) {

                Boolean editable = (Boolean) data;
                // Enables or disables the exchange-rate field.
                binding39.firstEdit.setEnabled(editable);
            }
        });

        receiptViewModel.fxRateLive.observe(this, new Observer() {
            @Override public void onChanged( Object data) {
                String fxRate = (String) data;
                // Writes the rate with commas, reads the field back without commas so fxRate
                // matches what is shown, then recomputes the converted amount.
                binding39.firstEdit.setText(KeyboardUtil.addComma(fxRate));
                receiptViewModel.fxRate = binding39.firstEdit.getText().toString().replaceAll(",", "");
                receiptViewModel.computeForeignAmount();

            }
        });

        receiptViewModel.getShowDialogData().observe(this, new Observer() {
            @Override
            public void onChanged(Object data) {
                // Storage write permission is checked before the photo popup; when missing, the
                // request intent carries the permission list under PER and the message under SMS,
                // and this activity becomes the callback so onResult opens the popup after a
                // grant.
                Boolean show = (Boolean) data;
                if (show) {
                    if (!permissionViewModel7.hasPermissions(CreateNewReceiptActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        Intent intent = new Intent();
                        intent.putExtra("PER", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        intent.putExtra("SMS", getString(R.string.perm_0_9));
                        checkPermissions(intent);
                        setPermissionCallback(CreateNewReceiptActivity.this);

                    } else showCameraPopup();
                }
            }
        });


        photoViewModel.getSettingEvent().observe(this, new Observer() {
            @Override
            public void onChanged(Object data) {

                // Ordinal 0 starts the in-app camera with code 9997; ordinal 1 starts the picker
                // action, single-select and limited to maxPickCount, with code 9998. Both dismiss
                // the popup, which showCameraPopup must already have created.
                switch (((PhotoViewModel.Setting)data).ordinal()) {

                    case 0:

                        Intent startIntent = new Intent(CreateNewReceiptActivity.this, CameraActivity.class);
                        startActivityForResult(startIntent, 9997);
                        getCameraPopup(CreateNewReceiptActivity.this).dialog.dismiss();

                        break;

                    case 1:
                        startIntent = new Intent("ACTION_SELECT_PICK");
                        startIntent.putExtra("ACTION_MAX_PICK", maxPickCount);
                        startIntent.putExtra("ACTION_MULTI", false);
                        startActivityForResult(startIntent, 9998);
                        getCameraPopup(CreateNewReceiptActivity.this).dialog.dismiss();
                        break;


                }
            }
        });

        receiptViewModel.errorMessage.observe(this, new Observer() {
            @Override
            public void onChanged(Object message) {
                // Only the first error opens a dialog; later messages are dropped while
                // isAlertShown stays true.
                if (!isAlertShown) {
                    AlertDialogHolder.showAlertDialog(CreateNewReceiptActivity.this, (String)message,getString(R.string.alert_01), new DialogDismissListener(CreateNewReceiptActivity.this), true);
                    isAlertShown = true;

                }
            }
        });


        approvalViewModel.getResult().observe(this, new Observer() {
            @Override
            public void onChanged(Object item) {

                app.currency.CurrencyItem approvedItem = (app.currency.CurrencyItem) item;
                // "OK" merges the approved currency records into bizItems and rebuilds the
                // spinner; "NO" turns off business selection and puts the spinner back on
                // initialBizIndex.
                switch(approvedItem.note) {
                    case "OK":
                           try {
                               // The last entry is dropped first and a placeholder is appended
                               // after the merge, so repeated approvals keep one placeholder at
                               // the end: [USD, placeholder] with records USD and JPY becomes
                               // [USD, JPY, placeholder]. On an empty list remove throws and the
                               // catch leaves the spinner as it was.
                               bizItems.remove(bizItems.size()-1);
                               receiptViewModel.currCd = approvedItem.getLabel();

                               for (int i=0;i<approvedItem.getDetail().currencyRecs.size();i++) {
                                   boolean exists = false;
                                   CurrencyItem childItem = approvedItem.getDetail().currencyRecs.get(i);
                                   for (int j=0;j<bizItems.size();j++) {
                                      // exists marks a currency code already in the list. Such
                                      // currencies are not added again.
                                      if (bizItems.get(j).second.equals(childItem.currencyCode)) exists=true;
                                   }
                                   if (!exists)
                                  bizItems.add(new TextTriple(childItem.currencyNo, childItem.currencyCode, childItem.memo));
                               }
                               bizItems.add(new TextTriple("", "", getResources().getString(R.string.receipt_create_39)));
                               setupBizSpinner(CreateNewReceiptActivity.this);
                           } catch (Exception e) {
                               e.printStackTrace();
                           }
                        break;

                    case "NO":
                        isBizSelectionEnabled =false;
                        bizSpinner.setSelection(initialBizIndex);
                        break;
                }
            }
        });


    }

    /**
     * Builds the currency spinner from bizItems' labels and selects the last entry whose code
     * equals currCd; with an empty currCd or no match, initialBizIndex keeps its previous value.
     * Exactly two titles disables the spinner and sends taps on its layout to
     * ShowMessageClickListener.
     */
    public static void setupBizSpinner(CreateNewReceiptActivity activity) {
        RelativeLayout spinnerLayout = activity.binding39.relativeLayout;
        activity.bizSpinner = activity.binding39.statusSpinner;
        String[] titles = new String[activity.bizItems.size()];
        for (int i = 0; i<activity.bizItems.size(); i++) {
            titles[i] = activity.bizItems.get(i).third;
            // This unbraced if guards the nested if, so matching is skipped entirely while currCd
            // is empty.
            if (!"".equals(activity.receiptViewModel.currCd))

            if (activity.bizItems.get(i).second.equals(activity.receiptViewModel.currCd)) {
                activity.initialBizIndex=i;
            }
        }
        final ArrayAdapter<String> adapter = new DisabledFirstItemAdapter(activity,activity,
                R.layout.comm_spinner_item, titles);
        adapter.setDropDownViewResource(R.layout.comm_spinner_item_dropdown);
        if (titles.length==2) {
            activity.bizSpinner.setEnabled(false);
            activity.bizSpinner.setClickable(false);
            spinnerLayout.setOnClickListener(new ShowMessageClickListener(activity));
        }
        activity.bizSpinner.setAdapter(adapter);

        activity.bizSpinner.setSelection(activity.initialBizIndex);
        activity.bizSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(activity,titles));
    }



    /**
     * Empties both path and thumbnail, so sendReceipt takes the plain request branch and
     * showCameraPopup opens the popup again.
     */
    public static void clearPhoto(CreateNewReceiptActivity activity) {

        activity.setContentVisible(false);
        if (activity.photo != null)
        activity.photo.imagePath="";
        activity.photo.thumbnail=null;
    }

    /**
     * A thumbnail with an empty path marks a new image, sent with requestReceiptOcr; a stored path
     * or no image at all goes through requestByCode with the same key.
     */
    public static void sendReceipt(CreateNewReceiptActivity activity,String key) {
        if (activity.photo.thumbnail != null && activity.photo.imagePath.equals("")) {
            String message = "++++++++ 2 getBitmap : " + activity.photo.thumbnail;
            activity.receiptViewModel.requestReceiptOcr(key,activity.photo);
        } else {
            String message = "++++++++ 2 getUrl : " + activity.photo.imagePath;
            activity.receiptViewModel.requestByCode(key, true);
        }
    }

   /**
    * Returns the index just assigned, as the value of the assignment expression.
    */
   public static int setBizIndex(CreateNewReceiptActivity activity,int index) {
        return activity.bizIndex=index;
    }

    /**
     * Returns the flag just assigned, as the value of the assignment expression.
     */
    public static boolean setBizSelectionEnabled(CreateNewReceiptActivity activity,boolean yesNo) {
        return activity.isBizSelectionEnabled=yesNo;
    }

    /**
     * Returns null until showCameraPopup has created the popup.
     */
    public static PhotoSettingDialog getCameraPopup(CreateNewReceiptActivity activity) {
        return activity.cameraPopup;
    }

    public static LinearLayout getContentLayout(CreateNewReceiptActivity activity) {
        return activity.contentLayout;
    }

    public static boolean isEditing(CreateNewReceiptActivity activity) {
        return activity.isEditing;
    }

    /**
     * Opens the photo source popup only while no photo is shown; when contentLayout is visible an
     * alert appears instead and cameraPopup keeps its previous value.
     */
    public final void showCameraPopup() {

        if (contentLayout.getVisibility()==View.GONE)
        cameraPopup = new PhotoSettingDialog(this, photoViewModel);
        else
            AlertDialogHolder.showAlertDialog(CreateNewReceiptActivity.this, getResources().getString(R.string.receipt_create_45),
                    getResources().getString(R.string.receipt_create_24),
                    null, false);
    }

}
