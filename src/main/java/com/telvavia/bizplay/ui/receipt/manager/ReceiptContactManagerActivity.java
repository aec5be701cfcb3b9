package com.telvavia.bizplay.ui.receipt.manager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.RecyclerFabBinding;
import app.form.state.PaymentData;
import app.network.api.GsonUtil;
import receipt.contact.ContactListAdapter;
import receipt.contact.ContactTitleObserver;
import receipt.contact.ContactToolBarListener;
import receipt.contact.ReceiptRegisterViewModel;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.usage.r002.RCPT_USER_REC;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.receipt.contact.ReceiptListContactActivity;
import com.brilalin.sws.ui.FlexibleToolBar;
import com.brilalin.sws.ui.FloatingButton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that lists the receipt contacts passed in by intent, lets the user add contacts from the
 * list screen or remove them, and returns the final list as "RCPT_USER_LIST".
 */
public class ReceiptContactManagerActivity extends BaseActivity {
    //데이터 바인딩
    public RecyclerFabBinding binding;

    //선택된 사용자 파라미터를 관리하는 변수
    public ArrayList<RCPT_USER_REC> contacts = new ArrayList<>();  //사용자 정보를 관리하는 변수
    public String cardCorpCode = "";           //카드 법인코드
    public String cardNo = "";                   //카드 번호
    /**
     * Parsed from the intent's RCPT_USER_REC string, which is expected to be a JSON array; a parse
     * failure leaves this unset and contacts empty.
     */
    public JSONArray contactsJson;               //인텐트로 전달받은 사용자 목록 (JSON 배열)

    public ContactListAdapter adapter;                    //사용자 리스트를 보여주는 리스트 어댑터
    public ReceiptRegisterViewModel viewModel;    //뷰모델 설정(view:ui ,movel : 데이터, viewmodel : 데이터를 view와 연결)
    public ArrayList<RCPT_USER_REC> selectedContacts;          //선택된 정보를 추가하기 위한 임시 변수
    public FlexibleToolBar toolBar;                                      //액션바

    //데이터를 화면에 렌더링하는 메소드
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //ViewModel 초기화
        viewModel = new ReceiptRegisterViewModel(getApplication());
        //binding 초기화 (23: 데이터 바인딩 변수 id)
        initBinding(R.layout.activity_receipt_contact_manager, viewModel, 23);
        //binding 설정
        binding = (RecyclerFabBinding) super.binding;

        //상태바 색상 설정
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        // Any failure here is only printed, so contacts stays an empty list when the extras are
        // missing or the JSON is malformed, and updateContactList shows the empty-state layout.
        try {
            if (getIntent().getExtras() != null) {
                PaymentData data = new PaymentData(this, getIntent());
                //카드 법인코드
                cardCorpCode = data.getCardCorpCode();
                //카드 번호
                cardNo = data.getCardNo();
                //결제 날짜
                String apvDate = data.getApprovalDate();
                //결제 번호
                String apvSeq = data.getApprovalSeq();
                //결제 시간
                String apvTm = data.getApprovalTime();
                //카드 결제번호
                String apvNo = data.getApprovalNumber();

                //위의 변수들은 사용되지 않음

                //인텐트로 전달받은 사용자 목록
                //[] 으로 형식되어 있음
                contactsJson = new JSONArray(data.getRCPT_USER_REC());
                // The LiveData carries the contact count as a string, e.g. three array entries
                // post "3"; the observer attached later still receives this value.
                viewModel.resultLiveData.setValue(String.valueOf(contactsJson.length()));
                contacts = new ArrayList<>();

                // Entries keep the array order; each object is mapped to RCPT_USER_REC by field
                // name.
                for (int i = 0; i < contactsJson.length(); i++) {
                    //JSON 객체를 사용자 정보로 변환
                    RCPT_USER_REC userList = GsonUtil.fromJson(contactsJson.getJSONObject(i), RCPT_USER_REC.class);
                    contacts.add(userList);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        //WebPacket 요청 응답 대기
        observeLoading();

        //action Bar 설정
        toolBar = binding.toolBar;
        toolBar.initToolBar();
        //액션바 배경색 설정
        toolBar.setBackgroundColor(getResources().getColor(android.R.color.white));
        //액션바의 타이틀 text 설정
        toolBar.setToolBarTitleMaxLength(getString(R.string.receipt_add_manager_04).length());
        toolBar.setToolBarTitle(getString(R.string.receipt_add_manager_04));
        //액션바의 뒤로가기 설정
        toolBar.setToolBarImages(0, R.drawable.common_app_bar_main_back_icon_grey_00, 0, 0);
        //툴바 클릭 이벤트 설정
        toolBar.setOnToolBarClickListener(new ContactToolBarListener(this));


        // Must run after contacts is filled, because the adapter is built from that same list
        // instance.
        updateContactList();

        //사용자 수 LiveData 관찰
        viewModel.resultLiveData.observe(this, new ContactTitleObserver(this));

        //상단 텍스트 클릭시 사용자 리스트 화면으로 이동
        setAddClickListener();

        //'+'버튼 클릭시 사용자 리스트 화면으로 이동
        setFloatingButtonListener();

        //확인 버튼을 눌러 선택된 사용자 목록을 반환
        setConfirmClickListener();
    }

    /**
     * Builds a new adapter over the shared contacts list on every call and switches layouts: a
     * non-empty list shows the list and confirm layouts, an empty list shows only the empty-state
     * layout.
     */
    public void updateContactList() {
        //사용자 정보가 있을경우 or 추가 하거나 삭제한 경우 ContactListAdapter 객체를 다시 생성
        //contacts : 현재 리스트에 등록되어 있는 사용자 정보
        adapter = new ContactListAdapter(contacts, this);

        //현재 등록된 contacts 의 수가 0이 아닌 경우
        if (contacts.size() != 0) {
            //리스트가 비었을때 보여지는 layout
            binding.layoutThird.setVisibility(View.GONE);
            //리스트가 존재 할때만 보여지는 layout
            binding.layoutSecond.setVisibility(View.VISIBLE);
            //확인 버튼 layout
            binding.layoutFirst.setVisibility(View.VISIBLE);

            // The RecyclerView is only rebound when the list is non-empty; with an empty list the
            // new adapter is created but not attached.
            RecyclerView recyclerView = binding.recyclerView;
            //세로 방향, 역순이 아닌 리니어 레이아웃
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

            //어댑터 클래스 객체를 view에 넣음
            recyclerView.setAdapter(adapter);
            //데이터 변경 알림
            adapter.notifyDataSetChanged();

        } else {
            binding.layoutThird.setVisibility(View.VISIBLE);
            binding.layoutSecond.setVisibility(View.GONE);
            binding.layoutFirst.setVisibility(View.GONE);
        }

        //삭제 버튼 클릭시 처리하는 영역
        adapter.removeListener = new RemoveCallback() {
            @Override
            public void onRemove(int index, int position) {
                // Each removal is sent to the server through the view model; the local list is not
                // changed here, so any removal from contacts relies on the adapter.
                try {
                    // position indexes contacts directly, so it must be read before that list
                    // changes.
                    RCPT_USER_REC contact = contacts.get(position);
                    //삭제를 요청한 사용자 정보를 JSON으로 구성
                    JSONObject itemData = new JSONObject();

                    // The request carries only phone number, name and user number; these key names
                    // are the fields the registration call receives.
                    itemData.put("RCPT_USER_HPNO", contact.RCPT_USER_HPNO);
                    itemData.put("RCPT_USER_NM", contact.RCPT_USER_NM);
                    itemData.put("RCPT_USER_NO", contact.RCPT_USER_NO);

                    //viewModel 메소드 : 사용자 등록관련 웹서비스 전문의 파라미터 생성 후 입력
                    saveContactUser(cardCorpCode, cardNo, itemData);

                } catch (JSONException e) {
                    // On a JSON failure the request is skipped, but the count and the list are
                    // still refreshed below.
                    e.printStackTrace();
                }

                //전달받은 값으로 사용자 수 갱신
                viewModel.resultLiveData.setValue(String.valueOf(index));

                //데이터 변경 알림
                adapter.notifyDataSetChanged();

            }
        };
    }

    //상단 텍스트 클릭시 사용자 리스트 화면을 여는 리스너 설정
    public void setAddClickListener() {
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //리스트 추가 메소드 실행
                openContactList();
            }
        });
    }

    //확인 버튼 클릭시 선택된 사용자 목록을 반환하는 리스너 설정
    public void setConfirmClickListener() {
        binding.layoutFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnSelectedContacts();
            }
        });
    }

    //하단의 '+' 버튼 클릭시 사용자 리스트 화면을 여는 리스너 설정
    public void setFloatingButtonListener() {
        binding.addButton.setOnFloatingButtonClickListener(new FloatingButton.OnFloatingButtonClickListener() {
            @Override
            public void onFloatingButtonClick(View v) {
                //페이지 리스트 추가
                openContactList();
            }
        });
    }


    //사용자 정보를 뷰모델에 전달하는 메소드
    public void saveContactUser(String corpCode, String cardNo, JSONObject json) {
        viewModel.registerReceipt(corpCode, cardNo, json);
    }


    //선택된 사용자 목록을 이전 화면으로 돌려주고 종료하는 메소드
    public void returnSelectedContacts() {
        // Returns RESULT_OK with the adapter's list and closes; if anything throws, the screen
        // stays open with no result set.
        try {

            Intent intent = new Intent();

            ContactListAdapter contactListAdapter = adapter;

            //리스트에 있는 사용자 정보가 있을때
            if (contactListAdapter.contacts != null) {
                // Whenever the adapter has a list, it is returned in full, replacing any pending
                // selection.
                contactListAdapter.pendingContacts = contactListAdapter.contacts;
            }

            //사용자 정보를 담아 이전 화면으로 전달
            intent.putParcelableArrayListExtra("RCPT_USER_LIST", contactListAdapter.pendingContacts);
            setResult(RESULT_OK, intent);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //사용자 리스트 화면을 이동하는 메소드
    public void openContactList() {
        // Forwards all original extras, so the list screen receives the same card and approval
        // data; with no extras putExtras fails and nothing opens.
        try {
            Intent intent = new Intent(ReceiptContactManagerActivity.this, ReceiptListContactActivity.class);

            //현재 가지고 있는 데이터를 보냄
            intent.putExtras(getIntent().getExtras());

            //requestCode 1로 결과를 받음
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //사용자 리스트 화면에서 선택한 사용자를 현재 목록에 추가
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only results from the list screen (request code 1) that were confirmed are merged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            //사용자 리스트 화면에서 선택된 사용자
            selectedContacts = intent.getParcelableArrayListExtra("RCPT_USER_LIST");
            // An empty list takes every selected contact as is, without checking for duplicates
            // inside the selection.
            if (contacts.size() == 0) {
                //contacts : 현재 선택되어 있는 사용자
                contacts.addAll(selectedContacts);
            } else {
                //이미 등록된 사용자 번호는 제외하고 추가
                ArrayList<RCPT_USER_REC> temp = new ArrayList<>();
                // Otherwise a selection is added only if its RCPT_USER_NO is absent from contacts,
                // e.g. current [A,B] and selected [B,C] gives [A,B,C]; matching is against the
                // list as it was before this merge.
                for (int i = 0; i < selectedContacts.size(); i++) {
                    boolean isExist = false;
                    for (int j = 0; j < contacts.size(); j++) {
                        // A selected contact with a null RCPT_USER_NO throws here.
                        if (selectedContacts.get(i).RCPT_USER_NO.equals(contacts.get(j).RCPT_USER_NO)) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        temp.add(selectedContacts.get(i));
                    }

                }
                contacts.addAll(temp);
            }
            // The result list is cleared only after its elements have been copied into contacts.
            selectedContacts.clear();
            viewModel.resultLiveData.setValue(String.valueOf(contacts.size()));
            updateContactList();
        }
    }

    public static RecyclerFabBinding getBinding(ReceiptContactManagerActivity activity) {
        return activity.binding;
    }

    /** The list's remove handler; the delete buttons reach this screen's removal through it. */
    public abstract static class RemoveCallback implements ContactListAdapter.RemoveListener {
    }
}
