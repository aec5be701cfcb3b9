/*
 * Translates Android layout resource ids and root-view tag strings into the binding objects that
 * wrap inflated views, for the AndroidX Data Binding library. A resource id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 147. getDataBinder checks the view's tag
 * and builds the binding itself for numbers up to 100, and hands 101 to 147 to getDataBinderByTag.
 * getLayoutId runs the reverse path, from tag string to resource id, through
 * InnerLayoutIdLookup.sKeys. The constants, both lookup tables and both switches must stay in
 * step, or a layout yields null, 0 or an exception.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.AccountInputBinding;
import app.databinding2.ApprovalBinding;
import app.databinding2.ApprovalLineEditBinding;
import app.databinding2.ApprovalListBinding;
import app.databinding2.ApprovalSetupBinding;
import app.databinding2.AttachedReceiptBinding;
import app.databinding2.BizTripCategoryBinding2;
import app.databinding2.BizTripFormBinding;
import app.databinding2.BizTripItemBinding2;
import app.databinding2.BannerImageBinding;
import app.databinding2.BookmarkItemBinding;
import app.databinding2.CardDetailBinding;
import app.databinding2.CardInputBinding;
import app.databinding2.CardItemBinding2;
import app.databinding2.CardLoginBinding;
import app.databinding2.CardMenuBinding;
import app.databinding2.CardRegisterBinding;
import app.databinding2.CardRegisterBinding2;
import app.databinding2.CardRegisterBinding3;
import app.databinding2.CardSelectBinding;
import app.databinding2.CardTypeBinding;
import app.databinding2.CheckableItemBinding;
import app.databinding2.CheckableItemBinding2;
import app.databinding2.ChooseListBinding;
import app.databinding2.ChooseListBinding2;
import app.databinding2.ClipStatusBinding;
import app.databinding2.CoachMarkBinding;
import app.databinding2.CompanyCardRegistrationBinding2;
import app.databinding2.ContactBinding;
import app.databinding2.ContactManagerBinding;
import app.databinding2.ContactUserItemBinding;
import app.databinding2.ContentEditBinding;
import app.databinding2.ContractDetailBinding;
import app.databinding2.CreateReceiptBinding;
import app.databinding2.CustRegisterBinding;
import app.databinding2.DateTimePickerBinding;
import app.databinding2.DeleteItemBinding;
import app.databinding2.DetailBinding;
import app.databinding2.DistanceItemBinding;
import app.databinding2.DocumentAttachBinding;
import app.databinding2.DocumentAttachBinding2;
import app.databinding2.DocumentInputBinding;
import app.databinding2.DocumentInputBinding2;
import app.databinding2.DocumentSendBinding;
import app.databinding2.DrawableTextItemBinding;
import app.databinding2.ErpUserItemBinding;
import app.databinding2.ExpandableSelectBinding;
import app.databinding2.ExpenseReportBinding;
import app.databinding2.ExpsReportItemBinding;
import app.databinding2.FileItemBinding;
import app.databinding2.FileItemBinding2;
import app.databinding2.ForeignReceiptBinding;
import app.databinding2.GalleryBinding;
import app.databinding2.GasolineReceiptBinding;
import app.databinding2.GroupCheckBinding;
import app.databinding2.GroupItemBinding;
import app.databinding2.GroupItemBinding2;
import app.databinding2.GroupNameBinding;
import app.databinding2.GroupNameBinding2;
import app.databinding2.GroupNameItemBinding;
import app.databinding2.HistoryFavBinding;
import app.databinding2.IconLoadingItemBinding;
import app.databinding2.ImageQueueBinding;
import app.databinding2.ImageViewerBinding;
import app.databinding2.IntroBinding;
import app.databinding2.IsoPopupBinding;
import app.databinding2.ItemDetailBinding;
import app.databinding2.ListDialogBinding;
import app.databinding2.ListItemBinding;
import app.databinding2.ListRegisterTabBinding;
import app.databinding2.ListSelectBinding;
import app.databinding2.LocationSearchBinding;
import app.databinding2.LanguageSettingBinding;
import app.databinding2.LoginBinding;
import app.databinding2.LoginOptionsBinding;
import app.databinding2.SlidesBinding;
import app.databinding2.MapBinding3;
import app.databinding2.MessageDialogBinding;
import app.databinding2.MoreBinding;
import app.databinding2.MyCardBinding;
import app.databinding2.MyCardBinding2;
import app.databinding2.NoDataListBinding;
import app.databinding2.NoticeItemBinding;
import app.databinding2.OnboardingBinding;
import app.databinding2.OrganizationPopupBinding;
import app.databinding2.PagerBinding2;
import app.databinding2.ParticipantSelectItemBinding;
import app.databinding2.PaymentDetailBinding;
import app.databinding2.PayStatusBinding;
import app.databinding2.PeriodUseBinding2;
import app.databinding2.PermissionBinding;
import app.databinding2.PhotoItemBinding2;
import app.databinding2.PhotoItemBinding3;
import app.databinding2.PhotoStripBinding;
import app.databinding2.ProfileBinding;
import app.databinding2.RadioItemBinding3;
import app.databinding2.RadioItemBinding4;
import app.databinding2.RadioOptionBinding;
import app.databinding2.ReceiptCardItemBinding;
import app.databinding2.ReceiptCustItemBinding;
import app.databinding2.ReceiptDateItemBinding;
import app.databinding2.ReceiptDetailBinding2;
import app.databinding2.ReceiptDetailBinding4;
import app.databinding2.ReceiptDetailBinding5;
import app.databinding2.ReceiptDetailInfoBinding;
import app.databinding2.ReceiptItemBinding;
import app.databinding2.ReceiptItemBinding2;
import app.databinding2.ReceiptItemBinding3;
import app.databinding2.ReceiptItemBinding4;
import app.databinding2.ReceiptListBinding;
import app.databinding2.ReceiptListBinding3;
import app.databinding2.ReceiptListBinding4;
import app.databinding2.ReceiptListBinding6;
import app.databinding2.ReceiptManagerBinding;
import app.databinding2.ReceiptMapBinding;
import app.databinding2.ReceiptSearchBinding;
import app.databinding2.ReceiptSelectBinding3;
import app.databinding2.RecyclerToolbarBinding3;
import app.databinding2.RegisterListBinding;
import app.databinding2.RelatedLocationBinding;
import app.databinding2.RouteRegisterBinding;
import app.databinding2.SearchBarBinding;
import app.databinding2.SearchBarBinding2;
import app.databinding2.SearchBinding;
import app.databinding2.SearchFilterBinding;
import app.databinding2.SearchListBinding;
import app.databinding2.SelectableItemBinding;
import app.databinding2.SelectListBinding;
import app.databinding2.SelectListBinding2;
import app.databinding2.SelectionMenuBinding;
import app.databinding2.SettingBinding;
import app.databinding2.SimpleLayoutBinding;
import app.databinding2.SingleTextBinding2;
import app.databinding2.StopOverLocationBinding;
import app.databinding2.TermsRegisterBinding;
import app.databinding2.TextInfoBinding;
import app.databinding2.TransportMapBinding;
import app.databinding2.TransportTicketBinding;
import app.databinding2.TutorialBinding;
import app.databinding2.UsageItemBinding;
import app.databinding2.UserItemBinding;
import app.databinding2.VideoFullBinding;
import app.databinding2.VideoFullscreenBinding;
import app.databinding2.VideoPortraitBinding;
import app.databinding2.VideoViewBinding;
import app.databinding2.VideoZoomBinding;
import app.databinding2.ViewFinderBinding;
import app.databinding2.WebViewBinding;
import app.databinding2.WebViewBinding3;

import com.telvavia.bizplay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once during class initialization, so
 * all instances give the same answers. Lookups run in two stages: resource id to local number,
 * then local number plus tag to binding class. Each stage returns null or 0 when the layout is not
 * one of the 147 listed here, which marks the layout as not handled by this mapper.
 */
public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
     * getDataBinder treats 0 as "not a layout of this mapper". Each later constant is its
     * predecessor plus one, so declaration order alone fixes every number: this one is 1, the next
     * is 2, and LAYOUT_TUTORIALCONTENT at the end is 147. Inserting a constant in the middle
     * shifts every value after it, which can move a layout across the 100/101 boundary that
     * decides which switch handles it.
     */
    private final static int LAYOUT_ACTIVITYADDAPPROVALLINE = 1;
    /**
     * Every constant is derived from the one above rather than written as a literal, so the values
     * stay dense and gap-free: 1 + 1 gives 2 here, the next line gives 3, and so on. Dense values
     * keep the arithmetic split in getDataBinder meaningful, since that split assumes numbers 101
     * to 150 form one contiguous block.
     */
    private final static int LAYOUT_ACTIVITYAPPLYCARD = LAYOUT_ACTIVITYADDAPPROVALLINE + 1;
    private final static int LAYOUT_ACTIVITYATTACEDRECEIPT = LAYOUT_ACTIVITYAPPLYCARD + 1;
    private final static int LAYOUT_ACTIVITYBIBLEPAY = LAYOUT_ACTIVITYATTACEDRECEIPT + 1;
    private final static int LAYOUT_ACTIVITYBIZMULTISELECT = LAYOUT_ACTIVITYBIBLEPAY + 1;
    private final static int LAYOUT_ACTIVITYBIZTRIPRECEIPTTYPELIST = LAYOUT_ACTIVITYBIZMULTISELECT + 1;
    private final static int LAYOUT_ACTIVITYBIZTRIPSINGLESELECT = LAYOUT_ACTIVITYBIZTRIPRECEIPTTYPELIST + 1;
    private final static int LAYOUT_ACTIVITYCARDREGISTER = LAYOUT_ACTIVITYBIZTRIPSINGLESELECT + 1;
    private final static int LAYOUT_ACTIVITYCARDSCANNER = LAYOUT_ACTIVITYCARDREGISTER + 1;
    private final static int LAYOUT_ACTIVITYCHOOSECARDSETTING = LAYOUT_ACTIVITYCARDSCANNER + 1;
    private final static int LAYOUT_ACTIVITYCHOOSEFILESETTING = LAYOUT_ACTIVITYCHOOSECARDSETTING + 1;
    private final static int LAYOUT_ACTIVITYCHOOSERECEIPTCOLLECTIONTYPE = LAYOUT_ACTIVITYCHOOSEFILESETTING + 1;
    private final static int LAYOUT_ACTIVITYCOACH = LAYOUT_ACTIVITYCHOOSERECEIPTCOLLECTIONTYPE + 1;
    private final static int LAYOUT_ACTIVITYCONTACTUS = LAYOUT_ACTIVITYCOACH + 1;
    private final static int LAYOUT_ACTIVITYCONTENTSELECTION = LAYOUT_ACTIVITYCONTACTUS + 1;
    private final static int LAYOUT_ACTIVITYCONTENTTEXT = LAYOUT_ACTIVITYCONTENTSELECTION + 1;
    private final static int LAYOUT_ACTIVITYCORPORATIONCARD = LAYOUT_ACTIVITYCONTENTTEXT + 1;
    private final static int LAYOUT_ACTIVITYCREATEBIZTRIPRECEIPT = LAYOUT_ACTIVITYCORPORATIONCARD + 1;
    private final static int LAYOUT_ACTIVITYCREATEBIZTRIPDOCUMENT = LAYOUT_ACTIVITYCREATEBIZTRIPRECEIPT + 1;
    private final static int LAYOUT_ACTIVITYCREATEDOCUMENT = LAYOUT_ACTIVITYCREATEBIZTRIPDOCUMENT + 1;
    private final static int LAYOUT_ACTIVITYCREATENEWCUSTOMER = LAYOUT_ACTIVITYCREATEDOCUMENT + 1;
    private final static int LAYOUT_ACTIVITYCREATENEWRECEIPT = LAYOUT_ACTIVITYCREATENEWCUSTOMER + 1;
    /**
     * Works out to 23. It is the only layout in the first hundred whose case accepts two tags, one
     * for the default layout folder and one for the landscape folder. Both tags map back to the
     * same resource id in InnerLayoutIdLookup.sKeys.
     */
    private final static int LAYOUT_ACTIVITYDISPLAYVIDEO = LAYOUT_ACTIVITYCREATENEWRECEIPT + 1;
    private final static int LAYOUT_ACTIVITYEDITCARD = LAYOUT_ACTIVITYDISPLAYVIDEO + 1;
    private final static int LAYOUT_ACTIVITYEXPENSEACCTSELECT = LAYOUT_ACTIVITYEDITCARD + 1;
    private final static int LAYOUT_ACTIVITYFILEDOCUMENTLIST = LAYOUT_ACTIVITYEXPENSEACCTSELECT + 1;
    private final static int LAYOUT_ACTIVITYGALLERY = LAYOUT_ACTIVITYFILEDOCUMENTLIST + 1;
    private final static int LAYOUT_ACTIVITYGALLERYITEM = LAYOUT_ACTIVITYGALLERY + 1;
    private final static int LAYOUT_ACTIVITYINPUTCARDIDPWD = LAYOUT_ACTIVITYGALLERYITEM + 1;
    private final static int LAYOUT_ACTIVITYINTRO = LAYOUT_ACTIVITYINPUTCARDIDPWD + 1;
    private final static int LAYOUT_ACTIVITYITEMSELECTION = LAYOUT_ACTIVITYINTRO + 1;
    private final static int LAYOUT_ACTIVITYLANGAUGE = LAYOUT_ACTIVITYITEMSELECTION + 1;
    private final static int LAYOUT_ACTIVITYLISTDOCUMENT = LAYOUT_ACTIVITYLANGAUGE + 1;
    /**
     * Works out to 34, so R.layout.activity_login is stored in INTERNAL_LAYOUT_ID_LOOKUP with
     * value 34. The matching case in getDataBinder builds a LoginBinding when the tag is the
     * default-folder login tag.
     */
    private final static int LAYOUT_ACTIVITYLOGIN = LAYOUT_ACTIVITYLISTDOCUMENT + 1;
    private final static int LAYOUT_ACTIVITYMAIN = LAYOUT_ACTIVITYLOGIN + 1;
    private final static int LAYOUT_ACTIVITYMORE = LAYOUT_ACTIVITYMAIN + 1;
    private final static int LAYOUT_ACTIVITYMYCARD = LAYOUT_ACTIVITYMORE + 1;
    private final static int LAYOUT_ACTIVITYNOTICEDETAIL = LAYOUT_ACTIVITYMYCARD + 1;
    private final static int LAYOUT_ACTIVITYNOTICEITEM = LAYOUT_ACTIVITYNOTICEDETAIL + 1;
    private final static int LAYOUT_ACTIVITYNOTICELIST = LAYOUT_ACTIVITYNOTICEITEM + 1;
    private final static int LAYOUT_ACTIVITYPAYMENTACCOUNTSELECT = LAYOUT_ACTIVITYNOTICELIST + 1;
    private final static int LAYOUT_ACTIVITYPAYMENTACCTGROUP = LAYOUT_ACTIVITYPAYMENTACCOUNTSELECT + 1;
    private final static int LAYOUT_ACTIVITYPAYMENTACCTITEM = LAYOUT_ACTIVITYPAYMENTACCTGROUP + 1;
    private final static int LAYOUT_ACTIVITYPAYMENTINFORMATION = LAYOUT_ACTIVITYPAYMENTACCTITEM + 1;
    private final static int LAYOUT_ACTIVITYPERIODUSE = LAYOUT_ACTIVITYPAYMENTINFORMATION + 1;
    private final static int LAYOUT_ACTIVITYPHOTO = LAYOUT_ACTIVITYPERIODUSE + 1;
    private final static int LAYOUT_ACTIVITYPHOTOITEM = LAYOUT_ACTIVITYPHOTO + 1;
    private final static int LAYOUT_ACTIVITYPHOTOSETTING = LAYOUT_ACTIVITYPHOTOITEM + 1;
    private final static int LAYOUT_ACTIVITYPICTUREVIEW = LAYOUT_ACTIVITYPHOTOSETTING + 1;
    private final static int LAYOUT_ACTIVITYPROFILE = LAYOUT_ACTIVITYPICTUREVIEW + 1;
    private final static int LAYOUT_ACTIVITYRECEIPTCONTACTINFORMATION = LAYOUT_ACTIVITYPROFILE + 1;
    private final static int LAYOUT_ACTIVITYRECEIPTCONTACTMANAGER = LAYOUT_ACTIVITYRECEIPTCONTACTINFORMATION + 1;
    private final static int LAYOUT_ACTIVITYRECEIPTDETAIL = LAYOUT_ACTIVITYRECEIPTCONTACTMANAGER + 1;
    private final static int LAYOUT_ACTIVITYRECEIPTDETAILACCOMMODATION = LAYOUT_ACTIVITYRECEIPTDETAIL + 1;
    /**
     * Works out to 55 and pairs with R.layout.activity_receipt_detail_accommodation_01 in the
     * static block. The two constants after it are 56 and 57 and pair with the _01_item and _02
     * layouts.
     */
    private final static int LAYOUT_ACTIVITYRECEIPTDETAILACCOMMODATIONUNDERSCORE01 = LAYOUT_ACTIVITYRECEIPTDETAILACCOMMODATION + 1;
    private final static int LAYOUT_ACTIVITYRECEIPTDETAILACCOMMODATIONUNDERSCORE01ITEM = LAYOUT_ACTIVITYRECEIPTDETAILACCOMMODATIONUNDERSCORE01 + 1;
    private final static int LAYOUT_ACTIVITYRECEIPTDETAILACCOMMODATIONUNDERSCORE02 = LAYOUT_ACTIVITYRECEIPTDETAILACCOMMODATIONUNDERSCORE01ITEM + 1;
    private final static int LAYOUT_ACTIVITYRECEIPTDETAILBIZ = LAYOUT_ACTIVITYRECEIPTDETAILACCOMMODATIONUNDERSCORE02 + 1;
    private final static int LAYOUT_ACTIVITYRECEIPTDETAILBODY = LAYOUT_ACTIVITYRECEIPTDETAILBIZ + 1;
    private final static int LAYOUT_ACTIVITYRECEIPTDETAILINSURANCE = LAYOUT_ACTIVITYRECEIPTDETAILBODY + 1;
    private final static int LAYOUT_ACTIVITYRECEIPTDETAILITEM = LAYOUT_ACTIVITYRECEIPTDETAILINSURANCE + 1;
    private final static int LAYOUT_ACTIVITYRECEIPTDETAILKAKAO = LAYOUT_ACTIVITYRECEIPTDETAILITEM + 1;
    private final static int LAYOUT_ACTIVITYRECEIPTLIST = LAYOUT_ACTIVITYRECEIPTDETAILKAKAO + 1;
    private final static int LAYOUT_ACTIVITYRECEIPTLISTCONTACT = LAYOUT_ACTIVITYRECEIPTLIST + 1;
    private final static int LAYOUT_ACTIVITYRECEIPTLISTSEARCH = LAYOUT_ACTIVITYRECEIPTLISTCONTACT + 1;
    private final static int LAYOUT_ACTIVITYRECEIPTMANAGER = LAYOUT_ACTIVITYRECEIPTLISTSEARCH + 1;
    private final static int LAYOUT_ACTIVITYRECEIPTMANAGERITEM = LAYOUT_ACTIVITYRECEIPTMANAGER + 1;
    private final static int LAYOUT_ACTIVITYRECEIPTMULTISELECT = LAYOUT_ACTIVITYRECEIPTMANAGERITEM + 1;
    private final static int LAYOUT_ACTIVITYRECEIPTRAILROADSHOWLESS = LAYOUT_ACTIVITYRECEIPTMULTISELECT + 1;
    private final static int LAYOUT_ACTIVITYRECEIPTRESOLUTION = LAYOUT_ACTIVITYRECEIPTRAILROADSHOWLESS + 1;
    private final static int LAYOUT_ACTIVITYRECEIPTSELECTITEM = LAYOUT_ACTIVITYRECEIPTRESOLUTION + 1;
    private final static int LAYOUT_ACTIVITYRECEIPTTRANSPORT = LAYOUT_ACTIVITYRECEIPTSELECTITEM + 1;
    private final static int LAYOUT_ACTIVITYRECEIPTTRANSPORTDETAIL = LAYOUT_ACTIVITYRECEIPTTRANSPORT + 1;
    private final static int LAYOUT_ACTIVITYREGISTERKAKAOPAYSERVICE = LAYOUT_ACTIVITYRECEIPTTRANSPORTDETAIL + 1;
    private final static int LAYOUT_ACTIVITYREQUESTAPPROVAL = LAYOUT_ACTIVITYREGISTERKAKAOPAYSERVICE + 1;
    private final static int LAYOUT_ACTIVITYROUTEREGISTRATION = LAYOUT_ACTIVITYREQUESTAPPROVAL + 1;
    private final static int LAYOUT_ACTIVITYSELECTAPPROVALLINE = LAYOUT_ACTIVITYROUTEREGISTRATION + 1;
    private final static int LAYOUT_ACTIVITYSELECTCARD = LAYOUT_ACTIVITYSELECTAPPROVALLINE + 1;
    private final static int LAYOUT_ACTIVITYSELECTUSE = LAYOUT_ACTIVITYSELECTCARD + 1;
    private final static int LAYOUT_ACTIVITYSELECTEDLOCATION = LAYOUT_ACTIVITYSELECTUSE + 1;
    private final static int LAYOUT_ACTIVITYSETTING = LAYOUT_ACTIVITYSELECTEDLOCATION + 1;
    private final static int LAYOUT_ACTIVITYTUTORIAL = LAYOUT_ACTIVITYSETTING + 1;
    private final static int LAYOUT_ACTIVITYUSAGEGROUP = LAYOUT_ACTIVITYTUTORIAL + 1;
    private final static int LAYOUT_ACTIVITYUSAGEITEM = LAYOUT_ACTIVITYUSAGEGROUP + 1;
    private final static int LAYOUT_ACTIVITYUSAGESELECT = LAYOUT_ACTIVITYUSAGEITEM + 1;
    private final static int LAYOUT_ACTIVITYUSAGESELECTHEADER = LAYOUT_ACTIVITYUSAGESELECT + 1;
    private final static int LAYOUT_ACTIVITYUSERAUTHENTICATION = LAYOUT_ACTIVITYUSAGESELECTHEADER + 1;
    /**
     * Works out to 88, the last constant whose layout name starts with activity_. The item, dialog
     * and fragment layouts follow from 89 upward.
     */
    private final static int LAYOUT_ACTIVITYWEBVIEW = LAYOUT_ACTIVITYUSERAUTHENTICATION + 1;
    private final static int LAYOUT_ADDAPPROVALITEM = LAYOUT_ACTIVITYWEBVIEW + 1;
    private final static int LAYOUT_APPROVALITEM = LAYOUT_ADDAPPROVALITEM + 1;
    private final static int LAYOUT_ATTACEDBIZTRIPRECEIPTLAYOUT = LAYOUT_APPROVALITEM + 1;
    private final static int LAYOUT_ATTACEDRECEIPTLAYOUT = LAYOUT_ATTACEDBIZTRIPRECEIPTLAYOUT + 1;
    private final static int LAYOUT_BIZTRIPDIALYEXPENSECHILDLAYOUT = LAYOUT_ATTACEDRECEIPTLAYOUT + 1;
    private final static int LAYOUT_BIZTRIPDIALYEXPENSEGROUPLAYOUT = LAYOUT_BIZTRIPDIALYEXPENSECHILDLAYOUT + 1;
    private final static int LAYOUT_BIZTRIPRECEIPTTYPEITEMLAYOUT = LAYOUT_BIZTRIPDIALYEXPENSEGROUPLAYOUT + 1;
    /**
     * Works out to 96. Its case is the only one whose accepted tag names a density-qualified
     * folder rather than the default one, so a view carrying the default-folder tag for this
     * layout is rejected.
     */
    private final static int LAYOUT_BIZTRIPSINGLEITEMLAYOUT = LAYOUT_BIZTRIPRECEIPTTYPEITEMLAYOUT + 1;
    private final static int LAYOUT_CARDTYPEFRAGMENTLAYOUT = LAYOUT_BIZTRIPSINGLEITEMLAYOUT + 1;
    private final static int LAYOUT_COACHPAGERITEM = LAYOUT_CARDTYPEFRAGMENTLAYOUT + 1;
    private final static int LAYOUT_COMMDETAILTRAVELEXSPENSE = LAYOUT_COACHPAGERITEM + 1;
    /**
     * Works out to 100, the highest number the first switch in getDataBinder handles. (100 - 1) /
     * 50 is 1 in integer division, so this number would never pass the delegation test even if its
     * case were absent.
     */
    private final static int LAYOUT_COMMPERMISSIONDIALOG = LAYOUT_COMMDETAILTRAVELEXSPENSE + 1;
    /**
     * Works out to 101, the lowest number handled by getDataBinderByTag: (101 - 1) / 50 is exactly
     * 2, the value getDataBinder tests before delegating. Every constant from here to the end of
     * the list belongs to that second method.
     */
    private final static int LAYOUT_COMMRECEIPTSEARCHBAR = LAYOUT_COMMPERMISSIONDIALOG + 1;
    private final static int LAYOUT_COMMSEARCHBAR = LAYOUT_COMMRECEIPTSEARCHBAR + 1;
    private final static int LAYOUT_CONTENTSELECTIONCHILDITEMLAYOUT = LAYOUT_COMMSEARCHBAR + 1;
    private final static int LAYOUT_COUPONDIALOG = LAYOUT_CONTENTSELECTIONCHILDITEMLAYOUT + 1;
    private final static int LAYOUT_DATETIMEPICKER = LAYOUT_COUPONDIALOG + 1;
    private final static int LAYOUT_DOCUMENTINPUTLISTLAYOUT = LAYOUT_DATETIMEPICKER + 1;
    private final static int LAYOUT_DOCUMENTITEM = LAYOUT_DOCUMENTINPUTLISTLAYOUT + 1;
    private final static int LAYOUT_EDITAPPROVALTYPEDIALOG = LAYOUT_DOCUMENTITEM + 1;
    private final static int LAYOUT_EDITAPPROVALTYPEITEM = LAYOUT_EDITAPPROVALTYPEDIALOG + 1;
    private final static int LAYOUT_EXPENSEACCTHEADITEM = LAYOUT_EDITAPPROVALTYPEITEM + 1;
    private final static int LAYOUT_EXPENSEACCTLISTCHILD = LAYOUT_EXPENSEACCTHEADITEM + 1;
    private final static int LAYOUT_EXPENSEACCTLISTGROUP = LAYOUT_EXPENSEACCTLISTCHILD + 1;
    private final static int LAYOUT_EXPENSEITEMSELECTIONCHILDLAYOUT = LAYOUT_EXPENSEACCTLISTGROUP + 1;
    private final static int LAYOUT_EXPENSEITEMSELECTIONGROUPLAYOUT = LAYOUT_EXPENSEITEMSELECTIONCHILDLAYOUT + 1;
    private final static int LAYOUT_EXPENSEREPORTITEM = LAYOUT_EXPENSEITEMSELECTIONGROUPLAYOUT + 1;
    private final static int LAYOUT_FILEATTACHITEM = LAYOUT_EXPENSEREPORTITEM + 1;
    private final static int LAYOUT_FIRSTCHANGELANG = LAYOUT_FILEATTACHITEM + 1;
    private final static int LAYOUT_FOREINGCURRENCYRECEIPT = LAYOUT_FIRSTCHANGELANG + 1;
    private final static int LAYOUT_FRAGMENTSLIDEBANNER = LAYOUT_FOREINGCURRENCYRECEIPT + 1;
    private final static int LAYOUT_ITEMORIGDOC = LAYOUT_FRAGMENTSLIDEBANNER + 1;
    private final static int LAYOUT_ITEMORIGDOCSUBITEM = LAYOUT_ITEMORIGDOC + 1;
    private final static int LAYOUT_LAYOUTCARDINFO = LAYOUT_ITEMORIGDOCSUBITEM + 1;
    private final static int LAYOUT_LAYOUTCOMPANY = LAYOUT_LAYOUTCARDINFO + 1;
    private final static int LAYOUT_LISTRECEIPTCONTACTMANAGERITEMS = LAYOUT_LAYOUTCOMPANY + 1;
    private final static int LAYOUT_MAPSAMPLEACTIVITY = LAYOUT_LISTRECEIPTCONTACTMANAGERITEMS + 1;
    private final static int LAYOUT_MYCARDLISTITEMS = LAYOUT_MAPSAMPLEACTIVITY + 1;
    private final static int LAYOUT_OTHERCURRENCY = LAYOUT_MYCARDLISTITEMS + 1;
    private final static int LAYOUT_PAYINFOITEMLAYOUT = LAYOUT_OTHERCURRENCY + 1;
    private final static int LAYOUT_POPUPEXPENSEREPORT = LAYOUT_PAYINFOITEMLAYOUT + 1;
    private final static int LAYOUT_RECEIPTCHILDLAYOUT = LAYOUT_POPUPEXPENSEREPORT + 1;
    private final static int LAYOUT_RECEIPTGROUPLAYOUT = LAYOUT_RECEIPTCHILDLAYOUT + 1;
    private final static int LAYOUT_RECEIPTLISTCONTACTITEMS = LAYOUT_RECEIPTGROUPLAYOUT + 1;
    private final static int LAYOUT_RELATEDLOCATIONITEM = LAYOUT_RECEIPTLISTCONTACTITEMS + 1;
    private final static int LAYOUT_REQAPPROVALITEM = LAYOUT_RELATEDLOCATIONITEM + 1;
    private final static int LAYOUT_REQUESTAPPROVALDIALOG = LAYOUT_REQAPPROVALITEM + 1;
    private final static int LAYOUT_RESOLUTIONDETAILITEM = LAYOUT_REQUESTAPPROVALDIALOG + 1;
    private final static int LAYOUT_ROUTEREGISTRATIONKILOMETERITEM = LAYOUT_RESOLUTIONDETAILITEM + 1;
    private final static int LAYOUT_SELECTAPPROVALLINEITEM = LAYOUT_ROUTEREGISTRATIONKILOMETERITEM + 1;
    private final static int LAYOUT_SELECTEDAPPROVALITEM = LAYOUT_SELECTAPPROVALLINEITEM + 1;
    private final static int LAYOUT_SETUPORGANIZATIONDIALOG = LAYOUT_SELECTEDAPPROVALITEM + 1;
    private final static int LAYOUT_SETUPORGANIZATIONITEM = LAYOUT_SETUPORGANIZATIONDIALOG + 1;
    private final static int LAYOUT_SLIDEDISPLAYVIDEOFULLSCREEN = LAYOUT_SETUPORGANIZATIONITEM + 1;
    private final static int LAYOUT_SLIDEITEMIMAGELAYOUT = LAYOUT_SLIDEDISPLAYVIDEOFULLSCREEN + 1;
    private final static int LAYOUT_SLIDEITEMVIDEOLAYOUT = LAYOUT_SLIDEITEMIMAGELAYOUT + 1;
    private final static int LAYOUT_STOPOVERITEM = LAYOUT_SLIDEITEMVIDEOLAYOUT + 1;
    private final static int LAYOUT_TABSEARCHLAYOUT = LAYOUT_STOPOVERITEM + 1;
    /**
     * Works out to 147, the highest local number and the count of distinct layouts this mapper
     * knows; the SparseIntArray below is sized to exactly this count. Numbers up to 150 would
     * still pass the delegation test in getDataBinder. A 151st layout would give (151 - 1) / 50 =
     * 3, fail that test, and getDataBinder would return null for it.
     */
    private final static int LAYOUT_TUTORIALCONTENT = LAYOUT_TABSEARCHLAYOUT + 1;

    /**
     * Keys are R.layout resource ids and values are the local numbers above. The initial capacity
     * of 147 equals the number of put calls in the static block, so the array never grows. The
     * field is public and mutable, so any outside put changes how getDataBinder dispatches. A key
     * that is absent reads as 0 and turns that layout into a null result.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(147);
    static {
        // Runs once, when the class is initialized, before any method of this class can read the
        // table. Each put pairs one layout resource with the constant of the matching name.
        // SparseIntArray keeps its keys sorted, so the order of these puts does not affect
        // lookups. Each resource id must still appear only once, because a later put with the same
        // key replaces the earlier value.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_approval_line, LAYOUT_ACTIVITYADDAPPROVALLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_card, LAYOUT_ACTIVITYAPPLYCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attaced_receipt, LAYOUT_ACTIVITYATTACEDRECEIPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bible_pay, LAYOUT_ACTIVITYBIBLEPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_biz_multi_select, LAYOUT_ACTIVITYBIZMULTISELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_biz_trip_receipt_type_list, LAYOUT_ACTIVITYBIZTRIPRECEIPTTYPELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_biz_trip_single_select, LAYOUT_ACTIVITYBIZTRIPSINGLESELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_register, LAYOUT_ACTIVITYCARDREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_scanner, LAYOUT_ACTIVITYCARDSCANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_card_setting, LAYOUT_ACTIVITYCHOOSECARDSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_file_setting, LAYOUT_ACTIVITYCHOOSEFILESETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_receipt_collection_type, LAYOUT_ACTIVITYCHOOSERECEIPTCOLLECTIONTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coach, LAYOUT_ACTIVITYCOACH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_selection, LAYOUT_ACTIVITYCONTENTSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_text, LAYOUT_ACTIVITYCONTENTTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_corporation_card, LAYOUT_ACTIVITYCORPORATIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_biz_trip_receipt, LAYOUT_ACTIVITYCREATEBIZTRIPRECEIPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_biztrip_document, LAYOUT_ACTIVITYCREATEBIZTRIPDOCUMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_document, LAYOUT_ACTIVITYCREATEDOCUMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_new_customer, LAYOUT_ACTIVITYCREATENEWCUSTOMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_new_receipt, LAYOUT_ACTIVITYCREATENEWRECEIPT);
        // Stores 23 for the video layout. The layout has two accepted tags, but the resource id is
        // one value, so this single entry serves both the landscape and default variants.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_video, LAYOUT_ACTIVITYDISPLAYVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_card, LAYOUT_ACTIVITYEDITCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expense_acct_select, LAYOUT_ACTIVITYEXPENSEACCTSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_document_list, LAYOUT_ACTIVITYFILEDOCUMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_item, LAYOUT_ACTIVITYGALLERYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_card_id_pwd, LAYOUT_ACTIVITYINPUTCARDIDPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_selection, LAYOUT_ACTIVITYITEMSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_langauge, LAYOUT_ACTIVITYLANGAUGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_document, LAYOUT_ACTIVITYLISTDOCUMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        // R.layout.activity_main maps to 35, so a tagged view from that layout reaches the case
        // that builds a SlidesBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_card, LAYOUT_ACTIVITYMYCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_detail, LAYOUT_ACTIVITYNOTICEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_item, LAYOUT_ACTIVITYNOTICEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_list, LAYOUT_ACTIVITYNOTICELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_account_select, LAYOUT_ACTIVITYPAYMENTACCOUNTSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_acct_group, LAYOUT_ACTIVITYPAYMENTACCTGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_acct_item, LAYOUT_ACTIVITYPAYMENTACCTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_information, LAYOUT_ACTIVITYPAYMENTINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_period_use, LAYOUT_ACTIVITYPERIODUSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo, LAYOUT_ACTIVITYPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_item, LAYOUT_ACTIVITYPHOTOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_setting, LAYOUT_ACTIVITYPHOTOSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_view, LAYOUT_ACTIVITYPICTUREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_contact_information, LAYOUT_ACTIVITYRECEIPTCONTACTINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_contact_manager, LAYOUT_ACTIVITYRECEIPTCONTACTMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_detail, LAYOUT_ACTIVITYRECEIPTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_detail_accommodation, LAYOUT_ACTIVITYRECEIPTDETAILACCOMMODATION);
        // Maps to 55. The resource name keeps its _01 part, and the tag checked for this number
        // carries the same _01 before its own _0 suffix.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_detail_accommodation_01, LAYOUT_ACTIVITYRECEIPTDETAILACCOMMODATIONUNDERSCORE01);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_detail_accommodation_01_item, LAYOUT_ACTIVITYRECEIPTDETAILACCOMMODATIONUNDERSCORE01ITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_detail_accommodation_02, LAYOUT_ACTIVITYRECEIPTDETAILACCOMMODATIONUNDERSCORE02);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_detail_biz, LAYOUT_ACTIVITYRECEIPTDETAILBIZ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_detail_body, LAYOUT_ACTIVITYRECEIPTDETAILBODY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_detail_insurance, LAYOUT_ACTIVITYRECEIPTDETAILINSURANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_detail_item, LAYOUT_ACTIVITYRECEIPTDETAILITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_detail_kakao, LAYOUT_ACTIVITYRECEIPTDETAILKAKAO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_list, LAYOUT_ACTIVITYRECEIPTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_list_contact, LAYOUT_ACTIVITYRECEIPTLISTCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_list_search, LAYOUT_ACTIVITYRECEIPTLISTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_manager, LAYOUT_ACTIVITYRECEIPTMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_manager_item, LAYOUT_ACTIVITYRECEIPTMANAGERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_multi_select, LAYOUT_ACTIVITYRECEIPTMULTISELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_railroad_show_less, LAYOUT_ACTIVITYRECEIPTRAILROADSHOWLESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_resolution, LAYOUT_ACTIVITYRECEIPTRESOLUTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_select_item, LAYOUT_ACTIVITYRECEIPTSELECTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_transport, LAYOUT_ACTIVITYRECEIPTTRANSPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_transport_detail, LAYOUT_ACTIVITYRECEIPTTRANSPORTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_kakao_pay_service, LAYOUT_ACTIVITYREGISTERKAKAOPAYSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_request_approval, LAYOUT_ACTIVITYREQUESTAPPROVAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_route_registration, LAYOUT_ACTIVITYROUTEREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_approval_line, LAYOUT_ACTIVITYSELECTAPPROVALLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_card, LAYOUT_ACTIVITYSELECTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_use, LAYOUT_ACTIVITYSELECTUSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selected_location, LAYOUT_ACTIVITYSELECTEDLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_usage_group, LAYOUT_ACTIVITYUSAGEGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_usage_item, LAYOUT_ACTIVITYUSAGEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_usage_select, LAYOUT_ACTIVITYUSAGESELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_usage_select_header, LAYOUT_ACTIVITYUSAGESELECTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_authentication, LAYOUT_ACTIVITYUSERAUTHENTICATION);
        // Maps to 88, the last activity_ resource in the table and the last with a value below 89.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
        // From here on the entries are item, dialog and fragment resources rather than activity_
        // ones; the first of them, add_approval_item, maps to 89.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_approval_item, LAYOUT_ADDAPPROVALITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.approval_item, LAYOUT_APPROVALITEM);
        // The constant name reads ATTACED while the resource and its tag read attached. Only the
        // resource id and the tag string are compared at run time; the constant name is never
        // compared, so this pairing works as written.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attached_biztrip_receipt_layout, LAYOUT_ATTACEDBIZTRIPRECEIPTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attached_receipt_layout, LAYOUT_ATTACEDRECEIPTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biztrip_dialy_expense_child_layout, LAYOUT_BIZTRIPDIALYEXPENSECHILDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biztrip_dialy_expense_group_layout, LAYOUT_BIZTRIPDIALYEXPENSEGROUPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biztrip_receipt_type_item_layout, LAYOUT_BIZTRIPRECEIPTTYPEITEMLAYOUT);
        // Maps to 96, the layout whose only accepted tag carries the mdpi folder prefix instead of
        // the default folder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biztrip_single_item_layout, LAYOUT_BIZTRIPSINGLEITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_type_fragment_layout, LAYOUT_CARDTYPEFRAGMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coach_pager_item, LAYOUT_COACHPAGERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comm_detail_travel_exspense, LAYOUT_COMMDETAILTRAVELEXSPENSE);
        // Maps to 100, the last number the first switch in getDataBinder resolves itself.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comm_permission_dialog, LAYOUT_COMMPERMISSIONDIALOG);
        // Maps to 101. This and every later entry in the block map to numbers that have no case in
        // the first switch, so they are passed to getDataBinderByTag instead.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comm_receipt_search_bar, LAYOUT_COMMRECEIPTSEARCHBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comm_search_bar, LAYOUT_COMMSEARCHBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_selection_child_item_layout, LAYOUT_CONTENTSELECTIONCHILDITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_dialog, LAYOUT_COUPONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_time_picker, LAYOUT_DATETIMEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_input_list_layout, LAYOUT_DOCUMENTINPUTLISTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_item, LAYOUT_DOCUMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_approval_type_dialog, LAYOUT_EDITAPPROVALTYPEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_approval_type_item, LAYOUT_EDITAPPROVALTYPEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expense_acct_head_item, LAYOUT_EXPENSEACCTHEADITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expense_acct_list_child, LAYOUT_EXPENSEACCTLISTCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expense_acct_list_group, LAYOUT_EXPENSEACCTLISTGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expense_item_selection_child_layout, LAYOUT_EXPENSEITEMSELECTIONCHILDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expense_item_selection_group_layout, LAYOUT_EXPENSEITEMSELECTIONGROUPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expense_report_item, LAYOUT_EXPENSEREPORTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_attach_item, LAYOUT_FILEATTACHITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.first_change_lang, LAYOUT_FIRSTCHANGELANG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foreing_currency_receipt, LAYOUT_FOREINGCURRENCYRECEIPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slide_banner, LAYOUT_FRAGMENTSLIDEBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_orig_doc, LAYOUT_ITEMORIGDOC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_orig_doc_sub_item, LAYOUT_ITEMORIGDOCSUBITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_info, LAYOUT_LAYOUTCARDINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_company, LAYOUT_LAYOUTCOMPANY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_receipt_contact_manager_items, LAYOUT_LISTRECEIPTCONTACTMANAGERITEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_sample_activity, LAYOUT_MAPSAMPLEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_card_list_items, LAYOUT_MYCARDLISTITEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_currency, LAYOUT_OTHERCURRENCY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_info_item_layout, LAYOUT_PAYINFOITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_up_expense_report, LAYOUT_POPUPEXPENSEREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_child_layout, LAYOUT_RECEIPTCHILDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_group_layout, LAYOUT_RECEIPTGROUPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_list_contact_items, LAYOUT_RECEIPTLISTCONTACTITEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.related_location_item, LAYOUT_RELATEDLOCATIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.req_approval_item, LAYOUT_REQAPPROVALITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_approval_dialog, LAYOUT_REQUESTAPPROVALDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resolution_detail_item, LAYOUT_RESOLUTIONDETAILITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.route_registration_kilometer_item, LAYOUT_ROUTEREGISTRATIONKILOMETERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_approval_line_item, LAYOUT_SELECTAPPROVALLINEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selected_approval_item, LAYOUT_SELECTEDAPPROVALITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setup_organization_dialog, LAYOUT_SETUPORGANIZATIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setup_organization_item, LAYOUT_SETUPORGANIZATIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slide_display_video_fullscreen, LAYOUT_SLIDEDISPLAYVIDEOFULLSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slide_item_image_layout, LAYOUT_SLIDEITEMIMAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slide_item_video_layout, LAYOUT_SLIDEITEMVIDEOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stop_over_item, LAYOUT_STOPOVERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_search_layout, LAYOUT_TABSEARCHLAYOUT);
        // The 147th and last entry, mapping to 147. A layout added after it must also get a new
        // constant, a case in getDataBinderByTag and a key in InnerLayoutIdLookup.sKeys, or one of
        // the lookups will miss it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_content, LAYOUT_TUTORIALCONTENT);
    }

    /**
     * Returns the binding for one inflated root view. The resource id is first turned into a local
     * number, and a miss returns null without touching the view. For a hit, the view must carry a
     * non-null tag that equals one of the strings listed for the layout, or the method throws.
     * Numbers 1 to 100 are resolved in this method's own switch and 101 to 147 in
     * getDataBinderByTag, so the result is a new binding object, null for a layout outside the
     * table, or an exception.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold. Any resource id not listed in
        // the static block therefore yields 0, including 0 itself and the ids of layouts bound by
        // other mappers. For example, R.layout.activity_login yields 34 and R.layout.coupon_dialog
        // yields 104.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Zero is never used as a local number, so this test alone separates this mapper's layouts
        // from all others. A miss skips every tag check and falls through to return null.
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be one of this mapper's, so views
            // from other layouts are never inspected. It is kept as Object because View.getTag
            // returns Object. Each comparison puts the string literal first, so String.equals
            // runs, and a tag of any other type simply fails to match.
            final Object tag = view.getTag();
            // A listed layout whose root has no tag cannot be matched to any binding class. This
            // check comes before the switch and before delegation, so it covers all 147 numbers,
            // including those later resolved by getDataBinderByTag, which does no null check of
            // its own.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Covers numbers 1 to 100. Each case either returns a new binding or throws, so
            // control only leaves the switch for numbers it has no case for; with this table those
            // are 101 to 147.
            switch(localizedLayoutId) {
                // Number 1. The view's tag must be exactly the default-folder tag for
                // activity_add_approval_line, and then a ReceiptSearchBinding is built from the
                // component and the view. The component argument is passed through unchanged; this
                // method does not inspect it.
                case  LAYOUT_ACTIVITYADDAPPROVALLINE: {
                    if ("layout/activity_add_approval_line_0".equals(tag)) {
                        return new ReceiptSearchBinding(bindingComponent, view);
                    }
                    // Any other tag lands here, including one from a different layout or another
                    // resource folder. The message joins the layout name with the received tag by
                    // string concatenation, so the tag's toString output appears in the exception
                    // text.
                    throw new IllegalArgumentException("The tag for activity_add_approval_line is invalid. Received: " + tag);
                }
                // Number 2. Like every single-tag case, the comparison is exact and
                // case-sensitive: a tag that differs only in its folder prefix or its trailing
                // index fails and throws.
                case  LAYOUT_ACTIVITYAPPLYCARD: {
                    if ("layout/activity_apply_card_0".equals(tag)) {
                        return new RadioOptionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_apply_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYATTACEDRECEIPT: {
                    if ("layout/activity_attaced_receipt_0".equals(tag)) {
                        return new AttachedReceiptBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_attaced_receipt is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBIBLEPAY: {
                    if ("layout/activity_bible_pay_0".equals(tag)) {
                        return new WebViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bible_pay is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBIZMULTISELECT: {
                    if ("layout/activity_biz_multi_select_0".equals(tag)) {
                        return new SelectListBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_biz_multi_select is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBIZTRIPRECEIPTTYPELIST: {
                    if ("layout/activity_biz_trip_receipt_type_list_0".equals(tag)) {
                        return new ChooseListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_biz_trip_receipt_type_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBIZTRIPSINGLESELECT: {
                    if ("layout/activity_biz_trip_single_select_0".equals(tag)) {
                        return new ChooseListBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_biz_trip_single_select is invalid. Received: " + tag);
                }
                // Number 8. The CardRegisterBinding classes with suffix 2 and 3 belong to numbers
                // 87 and 24. The three card-register binding classes are told apart only by which
                // case names them.
                case  LAYOUT_ACTIVITYCARDREGISTER: {
                    if ("layout/activity_card_register_0".equals(tag)) {
                        return new CardRegisterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_card_register is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCARDSCANNER: {
                    if ("layout/activity_card_scanner_0".equals(tag)) {
                        return new ViewFinderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_card_scanner is invalid. Received: " + tag);
                }
                // Number 10. activity_choose_card_setting resolves to CardMenuBinding, while
                // activity_choose_file_setting, number 11, resolves to DocumentAttachBinding2 in
                // the next case.
                case  LAYOUT_ACTIVITYCHOOSECARDSETTING: {
                    if ("layout/activity_choose_card_setting_0".equals(tag)) {
                        return new CardMenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_choose_card_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHOOSEFILESETTING: {
                    if ("layout/activity_choose_file_setting_0".equals(tag)) {
                        return new DocumentAttachBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_choose_file_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHOOSERECEIPTCOLLECTIONTYPE: {
                    if ("layout/activity_choose_receipt_collection_type_0".equals(tag)) {
                        return new LoginOptionsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_choose_receipt_collection_type is invalid. Received: " + tag);
                }
                // Number 13. Views from R.layout.activity_coach get a PagerBinding2. The
                // coach_pager_item layout, number 98, is a separate resource with its own case and
                // its own binding, CoachMarkBinding.
                case  LAYOUT_ACTIVITYCOACH: {
                    if ("layout/activity_coach_0".equals(tag)) {
                        return new PagerBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_coach is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONTACTUS: {
                    if ("layout/activity_contact_us_0".equals(tag)) {
                        return new ContactBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONTENTSELECTION: {
                    if ("layout/activity_content_selection_0".equals(tag)) {
                        return new ListSelectBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_content_selection is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONTENTTEXT: {
                    if ("layout/activity_content_text_0".equals(tag)) {
                        return new ContentEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_content_text is invalid. Received: " + tag);
                }
                // Number 17. activity_corporation_card resolves to CardInputBinding, a class no
                // other case builds; the binding is picked only by the local number and the tag.
                case  LAYOUT_ACTIVITYCORPORATIONCARD: {
                    if ("layout/activity_corporation_card_0".equals(tag)) {
                        return new CardInputBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_corporation_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCREATEBIZTRIPRECEIPT: {
                    if ("layout/activity_create_biz_trip_receipt_0".equals(tag)) {
                        return new BizTripFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_biz_trip_receipt is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCREATEBIZTRIPDOCUMENT: {
                    if ("layout/activity_create_biztrip_document_0".equals(tag)) {
                        return new DocumentInputBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_biztrip_document is invalid. Received: " + tag);
                }
                // Number 20. activity_create_document yields DocumentAttachBinding, while
                // activity_choose_file_setting, number 11, yields DocumentAttachBinding2. The
                // pairing comes only from these cases, not from any shared name.
                case  LAYOUT_ACTIVITYCREATEDOCUMENT: {
                    if ("layout/activity_create_document_0".equals(tag)) {
                        return new DocumentAttachBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_document is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCREATENEWCUSTOMER: {
                    if ("layout/activity_create_new_customer_0".equals(tag)) {
                        return new CustRegisterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_new_customer is invalid. Received: " + tag);
                }
                // Number 22. activity_create_new_receipt yields CreateReceiptBinding. Its
                // neighbour at 21, activity_create_new_customer, yields CustRegisterBinding in the
                // case above.
                case  LAYOUT_ACTIVITYCREATENEWRECEIPT: {
                    if ("layout/activity_create_new_receipt_0".equals(tag)) {
                        return new CreateReceiptBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_new_receipt is invalid. Received: " + tag);
                }
                // Number 23, the first of the two cases with two accepted tags. The tag records
                // which resource folder the inflated file came from, so the binding class follows
                // the variant that was inflated: the landscape-folder tag gives
                // VideoFullscreenBinding.
                case  LAYOUT_ACTIVITYDISPLAYVIDEO: {
                    if ("layout-land/activity_display_video_0".equals(tag)) {
                        return new VideoFullscreenBinding(bindingComponent, view);
                    }
                    // The default-folder tag gives VideoPortraitBinding. The two strings cannot
                    // both match one tag, so the order of these two checks does not change the
                    // result.
                    if ("layout/activity_display_video_0".equals(tag)) {
                        return new VideoPortraitBinding(bindingComponent, view);
                    }
                    // A tag from any third folder, such as a size-qualified one, matches neither
                    // string and throws, even though the resource id itself was found in the
                    // table.
                    throw new IllegalArgumentException("The tag for activity_display_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEDITCARD: {
                    if ("layout/activity_edit_card_0".equals(tag)) {
                        return new CardRegisterBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEXPENSEACCTSELECT: {
                    if ("layout/activity_expense_acct_select_0".equals(tag)) {
                        return new SearchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_expense_acct_select is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFILEDOCUMENTLIST: {
                    if ("layout/activity_file_document_list_0".equals(tag)) {
                        return new DocumentSendBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_file_document_list is invalid. Received: " + tag);
                }
                // Number 27. The gallery screen and activity_gallery_item, number 28, are distinct
                // resources with distinct bindings: GalleryBinding here and ImageQueueBinding in
                // the next case.
                case  LAYOUT_ACTIVITYGALLERY: {
                    if ("layout/activity_gallery_0".equals(tag)) {
                        return new GalleryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGALLERYITEM: {
                    if ("layout/activity_gallery_item_0".equals(tag)) {
                        return new ImageQueueBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_gallery_item is invalid. Received: " + tag);
                }
                // Number 29. activity_input_card_id_pwd yields CardLoginBinding; the tag must
                // carry the full resource name, including the id_pwd part, before the _0 suffix.
                case  LAYOUT_ACTIVITYINPUTCARDIDPWD: {
                    if ("layout/activity_input_card_id_pwd_0".equals(tag)) {
                        return new CardLoginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_input_card_id_pwd is invalid. Received: " + tag);
                }
                // Number 30. A view inflated from R.layout.activity_intro with the expected tag
                // produces an IntroBinding. A new object is constructed on every call, so two
                // calls for the same view yield two separate bindings.
                case  LAYOUT_ACTIVITYINTRO: {
                    if ("layout/activity_intro_0".equals(tag)) {
                        return new IntroBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYITEMSELECTION: {
                    if ("layout/activity_item_selection_0".equals(tag)) {
                        return new ExpandableSelectBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_item_selection is invalid. Received: " + tag);
                }
                // Number 32. The resource name, the constant and the tag string all use the same
                // letters, activity_langauge, and must stay identical for the lookup and the tag
                // check to agree.
                case  LAYOUT_ACTIVITYLANGAUGE: {
                    if ("layout/activity_langauge_0".equals(tag)) {
                        return new LanguageSettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_langauge is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLISTDOCUMENT: {
                    if ("layout/activity_list_document_0".equals(tag)) {
                        return new ReceiptListBinding4(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_list_document is invalid. Received: " + tag);
                }
                // Number 34, the worked example from the lookup: R.layout.activity_login gives 34,
                // which reaches this case and yields a LoginBinding, provided the tag is the
                // default-folder login tag.
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new LoginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                // Number 35. The main screen layout yields a SlidesBinding. Only the
                // default-folder tag is accepted, so a tag from any other folder for this layout
                // throws.
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new SlidesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMORE: {
                    if ("layout/activity_more_0".equals(tag)) {
                        return new MoreBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
                }
                // Number 37. activity_my_card yields MyCardBinding2, while MyCardBinding without a
                // suffix is built for card_type_fragment_layout, number 97, in a later case.
                case  LAYOUT_ACTIVITYMYCARD: {
                    if ("layout/activity_my_card_0".equals(tag)) {
                        return new MyCardBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNOTICEDETAIL: {
                    if ("layout/activity_notice_detail_0".equals(tag)) {
                        return new DetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_notice_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNOTICEITEM: {
                    if ("layout/activity_notice_item_0".equals(tag)) {
                        return new NoticeItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_notice_item is invalid. Received: " + tag);
                }
                // Number 40, the notice list. Its neighbours 38 and 39 are the notice detail and
                // notice item layouts, and each is mapped to its own binding class in the two
                // cases above.
                case  LAYOUT_ACTIVITYNOTICELIST: {
                    if ("layout/activity_notice_list_0".equals(tag)) {
                        return new NoDataListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_notice_list is invalid. Received: " + tag);
                }
                // Number 41, the start of four payment-related layouts numbered 41 to 44, each
                // with its own case and binding class.
                case  LAYOUT_ACTIVITYPAYMENTACCOUNTSELECT: {
                    if ("layout/activity_payment_account_select_0".equals(tag)) {
                        return new ListRegisterTabBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment_account_select is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPAYMENTACCTGROUP: {
                    if ("layout/activity_payment_acct_group_0".equals(tag)) {
                        return new GroupNameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment_acct_group is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPAYMENTACCTITEM: {
                    if ("layout/activity_payment_acct_item_0".equals(tag)) {
                        return new ReceiptCardItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment_acct_item is invalid. Received: " + tag);
                }
                // Number 44. activity_payment_information yields RecyclerToolbarBinding3. The
                // suffix on the class has no link to the local number; 44 and 3 are unrelated.
                case  LAYOUT_ACTIVITYPAYMENTINFORMATION: {
                    if ("layout/activity_payment_information_0".equals(tag)) {
                        return new RecyclerToolbarBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment_information is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPERIODUSE: {
                    if ("layout/activity_period_use_0".equals(tag)) {
                        return new PeriodUseBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_period_use is invalid. Received: " + tag);
                }
                // Number 46. The photo screen and the photo item and photo setting layouts, 47 and
                // 48, use three different binding classes, two of which differ only by a numeric
                // suffix.
                case  LAYOUT_ACTIVITYPHOTO: {
                    if ("layout/activity_photo_0".equals(tag)) {
                        return new PhotoStripBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPHOTOITEM: {
                    if ("layout/activity_photo_item_0".equals(tag)) {
                        return new PhotoItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_photo_item is invalid. Received: " + tag);
                }
                // Number 48. activity_photo_setting yields PhotoItemBinding3, one suffix above the
                // PhotoItemBinding2 that number 47 yields; swapping these two lines would hand
                // each layout the other's binding.
                case  LAYOUT_ACTIVITYPHOTOSETTING: {
                    if ("layout/activity_photo_setting_0".equals(tag)) {
                        return new PhotoItemBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_photo_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPICTUREVIEW: {
                    if ("layout/activity_picture_view_0".equals(tag)) {
                        return new ImageViewerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_picture_view is invalid. Received: " + tag);
                }
                // Number 50, the last number for which (n - 1) / 50 equals 0. Numbers from 51
                // onward give 1 and still belong to this switch, so the 50-wide grouping only
                // matters at the 100/101 boundary.
                case  LAYOUT_ACTIVITYPROFILE: {
                    if ("layout/activity_profile_0".equals(tag)) {
                        return new ProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
                }
                // Number 51. activity_receipt_contact_information yields PaymentDetailBinding, and
                // the contact manager at 52 yields ContactManagerBinding in the next case.
                case  LAYOUT_ACTIVITYRECEIPTCONTACTINFORMATION: {
                    if ("layout/activity_receipt_contact_information_0".equals(tag)) {
                        return new PaymentDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_contact_information is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECEIPTCONTACTMANAGER: {
                    if ("layout/activity_receipt_contact_manager_0".equals(tag)) {
                        return new ContactManagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_contact_manager is invalid. Received: " + tag);
                }
                // Number 53. The receipt detail layouts numbered 53 to 62 follow, and each
                // resolves to a different binding class, so the class returned depends on which of
                // those resources was inflated.
                case  LAYOUT_ACTIVITYRECEIPTDETAIL: {
                    if ("layout/activity_receipt_detail_0".equals(tag)) {
                        return new ReceiptDetailBinding4(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECEIPTDETAILACCOMMODATION: {
                    if ("layout/activity_receipt_detail_accommodation_0".equals(tag)) {
                        return new ReceiptDetailBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_detail_accommodation is invalid. Received: " + tag);
                }
                // Number 55. The tag string keeps the _01 part of the layout name before the _0
                // suffix, so the full expected string ends in _01_0; dropping either part fails
                // the match.
                case  LAYOUT_ACTIVITYRECEIPTDETAILACCOMMODATIONUNDERSCORE01: {
                    if ("layout/activity_receipt_detail_accommodation_01_0".equals(tag)) {
                        return new TransportTicketBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_detail_accommodation_01 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECEIPTDETAILACCOMMODATIONUNDERSCORE01ITEM: {
                    if ("layout/activity_receipt_detail_accommodation_01_item_0".equals(tag)) {
                        return new ReceiptMapBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_detail_accommodation_01_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECEIPTDETAILACCOMMODATIONUNDERSCORE02: {
                    if ("layout/activity_receipt_detail_accommodation_02_0".equals(tag)) {
                        return new ItemDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_detail_accommodation_02 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECEIPTDETAILBIZ: {
                    if ("layout/activity_receipt_detail_biz_0".equals(tag)) {
                        return new ReceiptDetailInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_detail_biz is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECEIPTDETAILBODY: {
                    if ("layout/activity_receipt_detail_body_0".equals(tag)) {
                        return new ReceiptDetailBinding5(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_detail_body is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECEIPTDETAILINSURANCE: {
                    if ("layout/activity_receipt_detail_insurance_0".equals(tag)) {
                        return new ContractDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_detail_insurance is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECEIPTDETAILITEM: {
                    if ("layout/activity_receipt_detail_item_0".equals(tag)) {
                        return new AccountInputBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_detail_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECEIPTDETAILKAKAO: {
                    if ("layout/activity_receipt_detail_kakao_0".equals(tag)) {
                        return new CardDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_detail_kakao is invalid. Received: " + tag);
                }
                // Number 63. The receipt list layouts at 63, 64 and 65 resolve to
                // ReceiptListBinding6, SearchListBinding and ReceiptListBinding, so a suffix on a
                // binding class does not follow the local number.
                case  LAYOUT_ACTIVITYRECEIPTLIST: {
                    if ("layout/activity_receipt_list_0".equals(tag)) {
                        return new ReceiptListBinding6(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECEIPTLISTCONTACT: {
                    if ("layout/activity_receipt_list_contact_0".equals(tag)) {
                        return new SearchListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_list_contact is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECEIPTLISTSEARCH: {
                    if ("layout/activity_receipt_list_search_0".equals(tag)) {
                        return new ReceiptListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_list_search is invalid. Received: " + tag);
                }
                // Number 66. The manager screen gets a ReceiptManagerBinding, while its item
                // layout, number 67, gets a SingleTextBinding2 in the next case.
                case  LAYOUT_ACTIVITYRECEIPTMANAGER: {
                    if ("layout/activity_receipt_manager_0".equals(tag)) {
                        return new ReceiptManagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_manager is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECEIPTMANAGERITEM: {
                    if ("layout/activity_receipt_manager_item_0".equals(tag)) {
                        return new SingleTextBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_manager_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECEIPTMULTISELECT: {
                    if ("layout/activity_receipt_multi_select_0".equals(tag)) {
                        return new SelectListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_multi_select is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECEIPTRAILROADSHOWLESS: {
                    if ("layout/activity_receipt_railroad_show_less_0".equals(tag)) {
                        return new ReceiptDateItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_railroad_show_less is invalid. Received: " + tag);
                }
                // Number 70. activity_receipt_resolution yields ReceiptListBinding3.
                // resolution_detail_item, number 136, is resolved in getDataBinderByTag to
                // TextInfoBinding.
                case  LAYOUT_ACTIVITYRECEIPTRESOLUTION: {
                    if ("layout/activity_receipt_resolution_0".equals(tag)) {
                        return new ReceiptListBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_resolution is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECEIPTSELECTITEM: {
                    if ("layout/activity_receipt_select_item_0".equals(tag)) {
                        return new ReceiptSelectBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_select_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECEIPTTRANSPORT: {
                    if ("layout/activity_receipt_transport_0".equals(tag)) {
                        return new GasolineReceiptBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_transport is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECEIPTTRANSPORTDETAIL: {
                    if ("layout/activity_receipt_transport_detail_0".equals(tag)) {
                        return new TransportMapBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_transport_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREGISTERKAKAOPAYSERVICE: {
                    if ("layout/activity_register_kakao_pay_service_0".equals(tag)) {
                        return new TermsRegisterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_register_kakao_pay_service is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREQUESTAPPROVAL: {
                    if ("layout/activity_request_approval_0".equals(tag)) {
                        return new ApprovalLineEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_request_approval is invalid. Received: " + tag);
                }
                // Number 76. activity_route_registration is resolved here, while
                // route_registration_kilometer_item, number 137, is resolved in
                // getDataBinderByTag. The split between the two methods follows the local numbers
                // only.
                case  LAYOUT_ACTIVITYROUTEREGISTRATION: {
                    if ("layout/activity_route_registration_0".equals(tag)) {
                        return new RouteRegisterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_route_registration is invalid. Received: " + tag);
                }
                // Number 77. activity_select_approval_line yields ApprovalBinding.
                // select_approval_line_item, number 138, yields RadioItemBinding3 in the second
                // method.
                case  LAYOUT_ACTIVITYSELECTAPPROVALLINE: {
                    if ("layout/activity_select_approval_line_0".equals(tag)) {
                        return new ApprovalBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_approval_line is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTCARD: {
                    if ("layout/activity_select_card_0".equals(tag)) {
                        return new CardSelectBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTUSE: {
                    if ("layout/activity_select_use_0".equals(tag)) {
                        return new ListDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_use is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTEDLOCATION: {
                    if ("layout/activity_selected_location_0".equals(tag)) {
                        return new LocationSearchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_selected_location is invalid. Received: " + tag);
                }
                // Number 81, resolved to SettingBinding. The declared return type is
                // ViewDataBinding, so the concrete SettingBinding type is reachable only through a
                // cast at the caller.
                case  LAYOUT_ACTIVITYSETTING: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new SettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTUTORIAL: {
                    if ("layout/activity_tutorial_0".equals(tag)) {
                        return new OnboardingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSAGEGROUP: {
                    if ("layout/activity_usage_group_0".equals(tag)) {
                        return new GroupItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_usage_group is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSAGEITEM: {
                    if ("layout/activity_usage_item_0".equals(tag)) {
                        return new UsageItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_usage_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSAGESELECT: {
                    if ("layout/activity_usage_select_0".equals(tag)) {
                        return new RegisterListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_usage_select is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSAGESELECTHEADER: {
                    if ("layout/activity_usage_select_header_0".equals(tag)) {
                        return new HistoryFavBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_usage_select_header is invalid. Received: " + tag);
                }
                // Number 87. activity_user_authentication yields CardRegisterBinding2, the middle
                // one of the three card-register bindings built for numbers 8, 87 and 24.
                case  LAYOUT_ACTIVITYUSERAUTHENTICATION: {
                    if ("layout/activity_user_authentication_0".equals(tag)) {
                        return new CardRegisterBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_authentication is invalid. Received: " + tag);
                }
                // Number 88, the last activity layout. The web view screen yields WebViewBinding3;
                // number 4 builds WebViewBinding, a different class, for another activity layout.
                case  LAYOUT_ACTIVITYWEBVIEW: {
                    if ("layout/activity_webview_0".equals(tag)) {
                        return new WebViewBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                }
                // Number 89, the first of the item, dialog and fragment layouts. The add-approval
                // row yields CheckableItemBinding2, while number 93 yields CheckableItemBinding
                // without a suffix.
                case  LAYOUT_ADDAPPROVALITEM: {
                    if ("layout/add_approval_item_0".equals(tag)) {
                        return new CheckableItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for add_approval_item is invalid. Received: " + tag);
                }
                case  LAYOUT_APPROVALITEM: {
                    if ("layout/approval_item_0".equals(tag)) {
                        return new FileItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for approval_item is invalid. Received: " + tag);
                }
                // Number 91. attached_biztrip_receipt_layout yields ReceiptItemBinding, and
                // attached_receipt_layout, number 92, yields ReceiptItemBinding3. Both use the
                // attached spelling in their tags even though their constant names do not.
                case  LAYOUT_ATTACEDBIZTRIPRECEIPTLAYOUT: {
                    if ("layout/attached_biztrip_receipt_layout_0".equals(tag)) {
                        return new ReceiptItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for attached_biztrip_receipt_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ATTACEDRECEIPTLAYOUT: {
                    if ("layout/attached_receipt_layout_0".equals(tag)) {
                        return new ReceiptItemBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for attached_receipt_layout is invalid. Received: " + tag);
                }
                // Number 93. The daily expense child and group layouts, 93 and 94, resolve to
                // CheckableItemBinding and GroupItemBinding, the resource name again matching its
                // tag letter for letter.
                case  LAYOUT_BIZTRIPDIALYEXPENSECHILDLAYOUT: {
                    if ("layout/biztrip_dialy_expense_child_layout_0".equals(tag)) {
                        return new CheckableItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for biztrip_dialy_expense_child_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_BIZTRIPDIALYEXPENSEGROUPLAYOUT: {
                    if ("layout/biztrip_dialy_expense_group_layout_0".equals(tag)) {
                        return new GroupItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for biztrip_dialy_expense_group_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_BIZTRIPRECEIPTTYPEITEMLAYOUT: {
                    if ("layout/biztrip_receipt_type_item_layout_0".equals(tag)) {
                        return new BizTripCategoryBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for biztrip_receipt_type_item_layout is invalid. Received: " + tag);
                }
                // Number 96. The only accepted tag names the mdpi-qualified folder, matching the
                // single key for this layout in InnerLayoutIdLookup.sKeys. A default-folder tag
                // for this layout throws here and makes getLayoutId return 0.
                case  LAYOUT_BIZTRIPSINGLEITEMLAYOUT: {
                    if ("layout-mdpi/biztrip_single_item_layout_0".equals(tag)) {
                        return new BizTripItemBinding2(bindingComponent, view);
                    }
                    // Reached for every tag except the mdpi one, so a variant of this layout in
                    // any other folder cannot be bound through this mapper.
                    throw new IllegalArgumentException("The tag for biztrip_single_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_CARDTYPEFRAGMENTLAYOUT: {
                    if ("layout/card_type_fragment_layout_0".equals(tag)) {
                        return new MyCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for card_type_fragment_layout is invalid. Received: " + tag);
                }
                // Number 98. coach_pager_item yields CoachMarkBinding, separate from the
                // PagerBinding2 that number 13 builds for activity_coach.
                case  LAYOUT_COACHPAGERITEM: {
                    if ("layout/coach_pager_item_0".equals(tag)) {
                        return new CoachMarkBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for coach_pager_item is invalid. Received: " + tag);
                }
                // Number 99. comm_detail_travel_exspense yields SimpleLayoutBinding; the tag keeps
                // the resource name's exact letters, exspense included.
                case  LAYOUT_COMMDETAILTRAVELEXSPENSE: {
                    if ("layout/comm_detail_travel_exspense_0".equals(tag)) {
                        return new SimpleLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for comm_detail_travel_exspense is invalid. Received: " + tag);
                }
                // Number 100, the last case of this switch. Numbers 101 to 147 have no case here
                // and fall out of the switch to the delegation test.
                case  LAYOUT_COMMPERMISSIONDIALOG: {
                    if ("layout/comm_permission_dialog_0".equals(tag)) {
                        return new PermissionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for comm_permission_dialog is invalid. Received: " + tag);
                }
            }
            // Layouts 101 to 150 are resolved by a separate method
            if ((localizedLayoutId - 1) / 50 == 2) {
                // Example: R.layout.coupon_dialog gives 104, and (104 - 1) / 50 is 2, so the call
                // goes to getDataBinderByTag with the tag already read and checked for null. A
                // number of 151 or more would give 3 and fall through to null, but no constant
                // exceeds 147.
                return getDataBinderByTag(bindingComponent, view, localizedLayoutId, tag);
            }
        }
        // Reached when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a local number
        // above 100 fails the delegation test. Null here means this mapper has no binding for the
        // layout, unlike the exceptions above, which mean the layout is known but its view is not
        // tagged as expected.
        return null;
    }

    /**
     * Runs the lookup in reverse: given the tag of an inflated root view, returns the layout
     * resource id it came from. Several tags can give one id; both the landscape and default tags
     * of the two video layouts return the same resource id.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once. HashMap accepts null keys and none is stored, so the
        // lookup would give the same 0. Returning early also avoids touching InnerLayoutIdLookup,
        // so that class is not initialized by a null tag.
        if (tag == null) {
            return 0;
        }
        // The first read of sKeys initializes InnerLayoutIdLookup and fills all 149 entries; later
        // calls only look up. Example: the default-folder login tag gives R.layout.activity_login,
        // while the same name under a different folder prefix gives null.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only when present. An unknown tag returns 0, so callers cannot
        // tell an unknown tag from a null one.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Resolves local numbers 101 to 147, the second half of the tag dispatch. It does not check
     * the tag for null: getDataBinder does so before calling, but a direct caller passing null
     * gets an IllegalArgumentException whose message ends "Received: null". Numbers outside 101 to
     * 147, including 1 to 100, match no case and return null.
     */
    public final ViewDataBinding getDataBinderByTag(DataBindingComponent bindingComponent, View view,int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Number 101. The receipt search bar yields SearchFilterBinding; the plain search bar
            // at 102 and the tab search layout at 146 yield two other search-bar bindings.
            case  LAYOUT_COMMRECEIPTSEARCHBAR: {
                if ("layout/comm_receipt_search_bar_0".equals(tag)) {
                    return new SearchFilterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for comm_receipt_search_bar is invalid. Received: " + tag);
            }
            case  LAYOUT_COMMSEARCHBAR: {
                if ("layout/comm_search_bar_0".equals(tag)) {
                    return new SearchBarBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for comm_search_bar is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTENTSELECTIONCHILDITEMLAYOUT: {
                if ("layout/content_selection_child_item_layout_0".equals(tag)) {
                    return new RadioItemBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_selection_child_item_layout is invalid. Received: " + tag);
            }
            // Number 104, the worked example from getDataBinder: coupon_dialog resolves to a
            // MessageDialogBinding when its tag matches.
            case  LAYOUT_COUPONDIALOG: {
                if ("layout/coupon_dialog_0".equals(tag)) {
                    return new MessageDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for coupon_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_DATETIMEPICKER: {
                if ("layout/date_time_picker_0".equals(tag)) {
                    return new DateTimePickerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for date_time_picker is invalid. Received: " + tag);
            }
            // Number 106. DocumentInputBinding2 is a separate class that number 19 builds for
            // activity_create_biztrip_document; the two classes are selected by separate cases.
            case  LAYOUT_DOCUMENTINPUTLISTLAYOUT: {
                if ("layout/document_input_list_layout_0".equals(tag)) {
                    return new DocumentInputBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for document_input_list_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DOCUMENTITEM: {
                if ("layout/document_item_0".equals(tag)) {
                    return new ClipStatusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for document_item is invalid. Received: " + tag);
            }
            // Number 108. edit_approval_type_dialog yields ApprovalListBinding, and
            // edit_approval_type_item, number 109, yields CardTypeBinding in the next case.
            case  LAYOUT_EDITAPPROVALTYPEDIALOG: {
                if ("layout/edit_approval_type_dialog_0".equals(tag)) {
                    return new ApprovalListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for edit_approval_type_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_EDITAPPROVALTYPEITEM: {
                if ("layout/edit_approval_type_item_0".equals(tag)) {
                    return new CardTypeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for edit_approval_type_item is invalid. Received: " + tag);
            }
            case  LAYOUT_EXPENSEACCTHEADITEM: {
                if ("layout/expense_acct_head_item_0".equals(tag)) {
                    return new ParticipantSelectItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for expense_acct_head_item is invalid. Received: " + tag);
            }
            case  LAYOUT_EXPENSEACCTLISTCHILD: {
                if ("layout/expense_acct_list_child_0".equals(tag)) {
                    return new ReceiptCustItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for expense_acct_list_child is invalid. Received: " + tag);
            }
            // Number 112. The expense account group layout yields GroupNameBinding2, and the child
            // layout at 111 yields ReceiptCustItemBinding. Number 42, a payment account group,
            // gets GroupNameBinding without a suffix.
            case  LAYOUT_EXPENSEACCTLISTGROUP: {
                if ("layout/expense_acct_list_group_0".equals(tag)) {
                    return new GroupNameBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for expense_acct_list_group is invalid. Received: " + tag);
            }
            case  LAYOUT_EXPENSEITEMSELECTIONCHILDLAYOUT: {
                if ("layout/expense_item_selection_child_layout_0".equals(tag)) {
                    return new BookmarkItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for expense_item_selection_child_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_EXPENSEITEMSELECTIONGROUPLAYOUT: {
                if ("layout/expense_item_selection_group_layout_0".equals(tag)) {
                    return new GroupNameItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for expense_item_selection_group_layout is invalid. Received: " + tag);
            }
            // Number 115. The expense report item yields ExpsReportItemBinding, while the pop-up
            // expense report at 129 yields ExpenseReportBinding; they are separate classes for
            // separate resources.
            case  LAYOUT_EXPENSEREPORTITEM: {
                if ("layout/expense_report_item_0".equals(tag)) {
                    return new ExpsReportItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for expense_report_item is invalid. Received: " + tag);
            }
            // Number 116. file_attach_item yields FileItemBinding2, while approval_item, number
            // 90, yields FileItemBinding in getDataBinder's own switch.
            case  LAYOUT_FILEATTACHITEM: {
                if ("layout/file_attach_item_0".equals(tag)) {
                    return new FileItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for file_attach_item is invalid. Received: " + tag);
            }
            case  LAYOUT_FIRSTCHANGELANG: {
                if ("layout/first_change_lang_0".equals(tag)) {
                    return new SelectionMenuBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for first_change_lang is invalid. Received: " + tag);
            }
            case  LAYOUT_FOREINGCURRENCYRECEIPT: {
                if ("layout/foreing_currency_receipt_0".equals(tag)) {
                    return new ForeignReceiptBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for foreing_currency_receipt is invalid. Received: " + tag);
            }
            // Number 119. The slide banner fragment layout yields BannerImageBinding. The slide
            // image and slide video item layouts, 143 and 144, are separate resources with their
            // own cases further down.
            case  LAYOUT_FRAGMENTSLIDEBANNER: {
                if ("layout/fragment_slide_banner_0".equals(tag)) {
                    return new BannerImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_slide_banner is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMORIGDOC: {
                if ("layout/item_orig_doc_0".equals(tag)) {
                    return new SelectableItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_orig_doc is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMORIGDOCSUBITEM: {
                if ("layout/item_orig_doc_sub_item_0".equals(tag)) {
                    return new ReceiptItemBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_orig_doc_sub_item is invalid. Received: " + tag);
            }
            // Number 122. layout_card_info yields CompanyCardRegistrationBinding2, and
            // layout_company, number 123, yields IconLoadingItemBinding in the next case.
            case  LAYOUT_LAYOUTCARDINFO: {
                if ("layout/layout_card_info_0".equals(tag)) {
                    return new CompanyCardRegistrationBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_card_info is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCOMPANY: {
                if ("layout/layout_company_0".equals(tag)) {
                    return new IconLoadingItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_company is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTRECEIPTCONTACTMANAGERITEMS: {
                if ("layout/list_receipt_contact_manager_items_0".equals(tag)) {
                    return new UserItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_receipt_contact_manager_items is invalid. Received: " + tag);
            }
            // Number 125. Three layouts resolve to map-named bindings: 56 to ReceiptMapBinding, 73
            // to TransportMapBinding and this one to MapBinding3.
            case  LAYOUT_MAPSAMPLEACTIVITY: {
                if ("layout/map_sample_activity_0".equals(tag)) {
                    return new MapBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for map_sample_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_MYCARDLISTITEMS: {
                if ("layout/my_card_list_items_0".equals(tag)) {
                    return new CardItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for my_card_list_items is invalid. Received: " + tag);
            }
            // Number 127. other_currency yields IsoPopupBinding, while foreing_currency_receipt,
            // number 118, yields ForeignReceiptBinding.
            case  LAYOUT_OTHERCURRENCY: {
                if ("layout/other_currency_0".equals(tag)) {
                    return new IsoPopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for other_currency is invalid. Received: " + tag);
            }
            case  LAYOUT_PAYINFOITEMLAYOUT: {
                if ("layout/pay_info_item_layout_0".equals(tag)) {
                    return new PayStatusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for pay_info_item_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPEXPENSEREPORT: {
                if ("layout/pop_up_expense_report_0".equals(tag)) {
                    return new ExpenseReportBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for pop_up_expense_report is invalid. Received: " + tag);
            }
            // Number 130. The receipt child and group layouts, 130 and 131, yield
            // ReceiptItemBinding2 and GroupCheckBinding. Four different ReceiptItemBinding classes
            // are spread over numbers 91, 92, 121 and 130.
            case  LAYOUT_RECEIPTCHILDLAYOUT: {
                if ("layout/receipt_child_layout_0".equals(tag)) {
                    return new ReceiptItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for receipt_child_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_RECEIPTGROUPLAYOUT: {
                if ("layout/receipt_group_layout_0".equals(tag)) {
                    return new GroupCheckBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for receipt_group_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_RECEIPTLISTCONTACTITEMS: {
                if ("layout/receipt_list_contact_items_0".equals(tag)) {
                    return new ContactUserItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for receipt_list_contact_items is invalid. Received: " + tag);
            }
            case  LAYOUT_RELATEDLOCATIONITEM: {
                if ("layout/related_location_item_0".equals(tag)) {
                    return new RelatedLocationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for related_location_item is invalid. Received: " + tag);
            }
            case  LAYOUT_REQAPPROVALITEM: {
                if ("layout/req_approval_item_0".equals(tag)) {
                    return new ListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for req_approval_item is invalid. Received: " + tag);
            }
            // Number 135. The approval request dialog yields ApprovalSetupBinding;
            // req_approval_item, number 134, yields ListItemBinding in the case above.
            case  LAYOUT_REQUESTAPPROVALDIALOG: {
                if ("layout/request_approval_dialog_0".equals(tag)) {
                    return new ApprovalSetupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for request_approval_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_RESOLUTIONDETAILITEM: {
                if ("layout/resolution_detail_item_0".equals(tag)) {
                    return new TextInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for resolution_detail_item is invalid. Received: " + tag);
            }
            // Number 137. route_registration_kilometer_item is resolved here, while
            // activity_route_registration, number 76, is resolved in getDataBinder's own switch;
            // each gets its own binding class.
            case  LAYOUT_ROUTEREGISTRATIONKILOMETERITEM: {
                if ("layout/route_registration_kilometer_item_0".equals(tag)) {
                    return new DistanceItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for route_registration_kilometer_item is invalid. Received: " + tag);
            }
            case  LAYOUT_SELECTAPPROVALLINEITEM: {
                if ("layout/select_approval_line_item_0".equals(tag)) {
                    return new RadioItemBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for select_approval_line_item is invalid. Received: " + tag);
            }
            // Number 139. selected_approval_item yields DeleteItemBinding, and
            // select_approval_line_item, number 138, yields RadioItemBinding3 just above.
            case  LAYOUT_SELECTEDAPPROVALITEM: {
                if ("layout/selected_approval_item_0".equals(tag)) {
                    return new DeleteItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for selected_approval_item is invalid. Received: " + tag);
            }
            // Number 140. setup_organization_dialog yields OrganizationPopupBinding, and
            // setup_organization_item, number 141, yields ErpUserItemBinding.
            case  LAYOUT_SETUPORGANIZATIONDIALOG: {
                if ("layout/setup_organization_dialog_0".equals(tag)) {
                    return new OrganizationPopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for setup_organization_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_SETUPORGANIZATIONITEM: {
                if ("layout/setup_organization_item_0".equals(tag)) {
                    return new ErpUserItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for setup_organization_item is invalid. Received: " + tag);
            }
            // Number 142. The full-screen slide video layout has a single default-folder tag;
            // unlike numbers 23 and 144, it accepts no landscape variant.
            case  LAYOUT_SLIDEDISPLAYVIDEOFULLSCREEN: {
                if ("layout/slide_display_video_fullscreen_0".equals(tag)) {
                    return new VideoFullBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for slide_display_video_fullscreen is invalid. Received: " + tag);
            }
            case  LAYOUT_SLIDEITEMIMAGELAYOUT: {
                if ("layout/slide_item_image_layout_0".equals(tag)) {
                    return new DrawableTextItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for slide_item_image_layout is invalid. Received: " + tag);
            }
            // Number 144, the second layout with two accepted tags. Here the default-folder tag is
            // tested first and yields VideoViewBinding.
            case  LAYOUT_SLIDEITEMVIDEOLAYOUT: {
                if ("layout/slide_item_video_layout_0".equals(tag)) {
                    return new VideoViewBinding(bindingComponent, view);
                }
                // The landscape-folder tag yields VideoZoomBinding. Both tags are also keys in
                // InnerLayoutIdLookup.sKeys pointing at the same resource id, so getLayoutId
                // cannot tell the two variants apart.
                if ("layout-land/slide_item_video_layout_0".equals(tag)) {
                    return new VideoZoomBinding(bindingComponent, view);
                }
                // Any tag from a third folder throws, as it does for number 23.
                throw new IllegalArgumentException("The tag for slide_item_video_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_STOPOVERITEM: {
                if ("layout/stop_over_item_0".equals(tag)) {
                    return new StopOverLocationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for stop_over_item is invalid. Received: " + tag);
            }
            // Number 146. tab_search_layout yields SearchBarBinding, the class without a suffix;
            // number 102 yields SearchBarBinding2.
            case  LAYOUT_TABSEARCHLAYOUT: {
                if ("layout/tab_search_layout_0".equals(tag)) {
                    return new SearchBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tab_search_layout is invalid. Received: " + tag);
            }
            // Number 147, the last case. A layout added after it needs a matching case here for
            // the delegation from getDataBinder to produce anything but null.
            case  LAYOUT_TUTORIALCONTENT: {
                if ("layout/tutorial_content_0".equals(tag)) {
                    return new TutorialBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tutorial_content is invalid. Received: " + tag);
            }
        }
        // Reached only for numbers with no case here, such as 1 to 100 when this method is called
        // directly; getDataBinder never delegates those.
        return null;
    }

    /**
     * Overload for layouts whose inflation yields several root views. For a listed layout it
     * requires a tag on the first view and throws if there is none. In every other case, and after
     * a successful tag check, it returns null, because no listed layout is resolved to a binding
     * here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, so the index in the next
        // steps is only used on an array with at least one element.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload: a resource id not in the table gives 0 and
        // skips the tag check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the other views in the array are not inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, so this overload never returns a binding
        // object.
        return null;
    }

    /**
     * Returns a new one-element list on each call. The single entry is the base-adapters mapper
     * from the AndroidX Data Binding library, which the library uses together with this mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity 1 matches the single add that follows.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the tag-to-resource table, which only getLayoutId reads. As a separate nested class,
     * its static block runs when sKeys is first read, not when LayoutBinderMapper itself is
     * initialized, so the 149 string keys are built only once getLayoutId receives a non-null tag.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Sized for 149 entries, the number of put calls below: 147 layouts plus the two extra
         * landscape tags for numbers 23 and 144. HashMap rounds 149 up to 256 buckets, and 256 ×
         * 0.75 = 192 exceeds 149, so the map never resizes. The field is public, static and
         * mutable, so any put from outside changes what getLayoutId returns.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(149);

        static {
            // Keys are full tag strings: resource folder, slash, layout name and a _0 suffix. They
            // must match the literals in the two switches character for character, since
            // getLayoutId and getDataBinder both depend on the same tags.
            sKeys.put("layout/activity_add_approval_line_0", R.layout.activity_add_approval_line);
            sKeys.put("layout/activity_apply_card_0", R.layout.activity_apply_card);
            sKeys.put("layout/activity_attaced_receipt_0", R.layout.activity_attaced_receipt);
            sKeys.put("layout/activity_bible_pay_0", R.layout.activity_bible_pay);
            sKeys.put("layout/activity_biz_multi_select_0", R.layout.activity_biz_multi_select);
            sKeys.put("layout/activity_biz_trip_receipt_type_list_0", R.layout.activity_biz_trip_receipt_type_list);
            sKeys.put("layout/activity_biz_trip_single_select_0", R.layout.activity_biz_trip_single_select);
            sKeys.put("layout/activity_card_register_0", R.layout.activity_card_register);
            sKeys.put("layout/activity_card_scanner_0", R.layout.activity_card_scanner);
            sKeys.put("layout/activity_choose_card_setting_0", R.layout.activity_choose_card_setting);
            sKeys.put("layout/activity_choose_file_setting_0", R.layout.activity_choose_file_setting);
            sKeys.put("layout/activity_choose_receipt_collection_type_0", R.layout.activity_choose_receipt_collection_type);
            sKeys.put("layout/activity_coach_0", R.layout.activity_coach);
            sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
            sKeys.put("layout/activity_content_selection_0", R.layout.activity_content_selection);
            sKeys.put("layout/activity_content_text_0", R.layout.activity_content_text);
            sKeys.put("layout/activity_corporation_card_0", R.layout.activity_corporation_card);
            sKeys.put("layout/activity_create_biz_trip_receipt_0", R.layout.activity_create_biz_trip_receipt);
            sKeys.put("layout/activity_create_biztrip_document_0", R.layout.activity_create_biztrip_document);
            sKeys.put("layout/activity_create_document_0", R.layout.activity_create_document);
            sKeys.put("layout/activity_create_new_customer_0", R.layout.activity_create_new_customer);
            sKeys.put("layout/activity_create_new_receipt_0", R.layout.activity_create_new_receipt);
            // Two keys for R.layout.activity_display_video: this landscape-folder key and the
            // default-folder key below give the same resource id, mirroring the two tags accepted
            // by case 23.
            sKeys.put("layout-land/activity_display_video_0", R.layout.activity_display_video);
            sKeys.put("layout/activity_display_video_0", R.layout.activity_display_video);
            sKeys.put("layout/activity_edit_card_0", R.layout.activity_edit_card);
            sKeys.put("layout/activity_expense_acct_select_0", R.layout.activity_expense_acct_select);
            sKeys.put("layout/activity_file_document_list_0", R.layout.activity_file_document_list);
            sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
            sKeys.put("layout/activity_gallery_item_0", R.layout.activity_gallery_item);
            sKeys.put("layout/activity_input_card_id_pwd_0", R.layout.activity_input_card_id_pwd);
            sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
            sKeys.put("layout/activity_item_selection_0", R.layout.activity_item_selection);
            sKeys.put("layout/activity_langauge_0", R.layout.activity_langauge);
            sKeys.put("layout/activity_list_document_0", R.layout.activity_list_document);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_more_0", R.layout.activity_more);
            sKeys.put("layout/activity_my_card_0", R.layout.activity_my_card);
            sKeys.put("layout/activity_notice_detail_0", R.layout.activity_notice_detail);
            sKeys.put("layout/activity_notice_item_0", R.layout.activity_notice_item);
            sKeys.put("layout/activity_notice_list_0", R.layout.activity_notice_list);
            sKeys.put("layout/activity_payment_account_select_0", R.layout.activity_payment_account_select);
            sKeys.put("layout/activity_payment_acct_group_0", R.layout.activity_payment_acct_group);
            sKeys.put("layout/activity_payment_acct_item_0", R.layout.activity_payment_acct_item);
            sKeys.put("layout/activity_payment_information_0", R.layout.activity_payment_information);
            sKeys.put("layout/activity_period_use_0", R.layout.activity_period_use);
            sKeys.put("layout/activity_photo_0", R.layout.activity_photo);
            sKeys.put("layout/activity_photo_item_0", R.layout.activity_photo_item);
            sKeys.put("layout/activity_photo_setting_0", R.layout.activity_photo_setting);
            sKeys.put("layout/activity_picture_view_0", R.layout.activity_picture_view);
            sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
            sKeys.put("layout/activity_receipt_contact_information_0", R.layout.activity_receipt_contact_information);
            sKeys.put("layout/activity_receipt_contact_manager_0", R.layout.activity_receipt_contact_manager);
            sKeys.put("layout/activity_receipt_detail_0", R.layout.activity_receipt_detail);
            sKeys.put("layout/activity_receipt_detail_accommodation_0", R.layout.activity_receipt_detail_accommodation);
            sKeys.put("layout/activity_receipt_detail_accommodation_01_0", R.layout.activity_receipt_detail_accommodation_01);
            sKeys.put("layout/activity_receipt_detail_accommodation_01_item_0", R.layout.activity_receipt_detail_accommodation_01_item);
            sKeys.put("layout/activity_receipt_detail_accommodation_02_0", R.layout.activity_receipt_detail_accommodation_02);
            sKeys.put("layout/activity_receipt_detail_biz_0", R.layout.activity_receipt_detail_biz);
            sKeys.put("layout/activity_receipt_detail_body_0", R.layout.activity_receipt_detail_body);
            sKeys.put("layout/activity_receipt_detail_insurance_0", R.layout.activity_receipt_detail_insurance);
            sKeys.put("layout/activity_receipt_detail_item_0", R.layout.activity_receipt_detail_item);
            sKeys.put("layout/activity_receipt_detail_kakao_0", R.layout.activity_receipt_detail_kakao);
            sKeys.put("layout/activity_receipt_list_0", R.layout.activity_receipt_list);
            sKeys.put("layout/activity_receipt_list_contact_0", R.layout.activity_receipt_list_contact);
            sKeys.put("layout/activity_receipt_list_search_0", R.layout.activity_receipt_list_search);
            sKeys.put("layout/activity_receipt_manager_0", R.layout.activity_receipt_manager);
            sKeys.put("layout/activity_receipt_manager_item_0", R.layout.activity_receipt_manager_item);
            sKeys.put("layout/activity_receipt_multi_select_0", R.layout.activity_receipt_multi_select);
            sKeys.put("layout/activity_receipt_railroad_show_less_0", R.layout.activity_receipt_railroad_show_less);
            sKeys.put("layout/activity_receipt_resolution_0", R.layout.activity_receipt_resolution);
            sKeys.put("layout/activity_receipt_select_item_0", R.layout.activity_receipt_select_item);
            sKeys.put("layout/activity_receipt_transport_0", R.layout.activity_receipt_transport);
            sKeys.put("layout/activity_receipt_transport_detail_0", R.layout.activity_receipt_transport_detail);
            sKeys.put("layout/activity_register_kakao_pay_service_0", R.layout.activity_register_kakao_pay_service);
            sKeys.put("layout/activity_request_approval_0", R.layout.activity_request_approval);
            sKeys.put("layout/activity_route_registration_0", R.layout.activity_route_registration);
            sKeys.put("layout/activity_select_approval_line_0", R.layout.activity_select_approval_line);
            sKeys.put("layout/activity_select_card_0", R.layout.activity_select_card);
            sKeys.put("layout/activity_select_use_0", R.layout.activity_select_use);
            sKeys.put("layout/activity_selected_location_0", R.layout.activity_selected_location);
            sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
            sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
            sKeys.put("layout/activity_usage_group_0", R.layout.activity_usage_group);
            sKeys.put("layout/activity_usage_item_0", R.layout.activity_usage_item);
            sKeys.put("layout/activity_usage_select_0", R.layout.activity_usage_select);
            sKeys.put("layout/activity_usage_select_header_0", R.layout.activity_usage_select_header);
            sKeys.put("layout/activity_user_authentication_0", R.layout.activity_user_authentication);
            sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
            sKeys.put("layout/add_approval_item_0", R.layout.add_approval_item);
            sKeys.put("layout/approval_item_0", R.layout.approval_item);
            sKeys.put("layout/attached_biztrip_receipt_layout_0", R.layout.attached_biztrip_receipt_layout);
            sKeys.put("layout/attached_receipt_layout_0", R.layout.attached_receipt_layout);
            sKeys.put("layout/biztrip_dialy_expense_child_layout_0", R.layout.biztrip_dialy_expense_child_layout);
            sKeys.put("layout/biztrip_dialy_expense_group_layout_0", R.layout.biztrip_dialy_expense_group_layout);
            sKeys.put("layout/biztrip_receipt_type_item_layout_0", R.layout.biztrip_receipt_type_item_layout);
            // The only key for this layout uses the mdpi folder prefix, matching case 96. The
            // default-folder string for the same layout is absent, so getLayoutId returns 0 for
            // it.
            sKeys.put("layout-mdpi/biztrip_single_item_layout_0", R.layout.biztrip_single_item_layout);
            sKeys.put("layout/card_type_fragment_layout_0", R.layout.card_type_fragment_layout);
            sKeys.put("layout/coach_pager_item_0", R.layout.coach_pager_item);
            sKeys.put("layout/comm_detail_travel_exspense_0", R.layout.comm_detail_travel_exspense);
            sKeys.put("layout/comm_permission_dialog_0", R.layout.comm_permission_dialog);
            // From this key on, the layouts are those resolved through getDataBinderByTag. The
            // order of puts has no effect on a HashMap, so this grouping only mirrors the constant
            // order.
            sKeys.put("layout/comm_receipt_search_bar_0", R.layout.comm_receipt_search_bar);
            sKeys.put("layout/comm_search_bar_0", R.layout.comm_search_bar);
            sKeys.put("layout/content_selection_child_item_layout_0", R.layout.content_selection_child_item_layout);
            sKeys.put("layout/coupon_dialog_0", R.layout.coupon_dialog);
            sKeys.put("layout/date_time_picker_0", R.layout.date_time_picker);
            sKeys.put("layout/document_input_list_layout_0", R.layout.document_input_list_layout);
            sKeys.put("layout/document_item_0", R.layout.document_item);
            sKeys.put("layout/edit_approval_type_dialog_0", R.layout.edit_approval_type_dialog);
            sKeys.put("layout/edit_approval_type_item_0", R.layout.edit_approval_type_item);
            sKeys.put("layout/expense_acct_head_item_0", R.layout.expense_acct_head_item);
            sKeys.put("layout/expense_acct_list_child_0", R.layout.expense_acct_list_child);
            sKeys.put("layout/expense_acct_list_group_0", R.layout.expense_acct_list_group);
            sKeys.put("layout/expense_item_selection_child_layout_0", R.layout.expense_item_selection_child_layout);
            sKeys.put("layout/expense_item_selection_group_layout_0", R.layout.expense_item_selection_group_layout);
            sKeys.put("layout/expense_report_item_0", R.layout.expense_report_item);
            sKeys.put("layout/file_attach_item_0", R.layout.file_attach_item);
            sKeys.put("layout/first_change_lang_0", R.layout.first_change_lang);
            sKeys.put("layout/foreing_currency_receipt_0", R.layout.foreing_currency_receipt);
            sKeys.put("layout/fragment_slide_banner_0", R.layout.fragment_slide_banner);
            sKeys.put("layout/item_orig_doc_0", R.layout.item_orig_doc);
            sKeys.put("layout/item_orig_doc_sub_item_0", R.layout.item_orig_doc_sub_item);
            sKeys.put("layout/layout_card_info_0", R.layout.layout_card_info);
            sKeys.put("layout/layout_company_0", R.layout.layout_company);
            sKeys.put("layout/list_receipt_contact_manager_items_0", R.layout.list_receipt_contact_manager_items);
            sKeys.put("layout/map_sample_activity_0", R.layout.map_sample_activity);
            sKeys.put("layout/my_card_list_items_0", R.layout.my_card_list_items);
            sKeys.put("layout/other_currency_0", R.layout.other_currency);
            sKeys.put("layout/pay_info_item_layout_0", R.layout.pay_info_item_layout);
            sKeys.put("layout/pop_up_expense_report_0", R.layout.pop_up_expense_report);
            sKeys.put("layout/receipt_child_layout_0", R.layout.receipt_child_layout);
            sKeys.put("layout/receipt_group_layout_0", R.layout.receipt_group_layout);
            sKeys.put("layout/receipt_list_contact_items_0", R.layout.receipt_list_contact_items);
            sKeys.put("layout/related_location_item_0", R.layout.related_location_item);
            sKeys.put("layout/req_approval_item_0", R.layout.req_approval_item);
            sKeys.put("layout/request_approval_dialog_0", R.layout.request_approval_dialog);
            sKeys.put("layout/resolution_detail_item_0", R.layout.resolution_detail_item);
            sKeys.put("layout/route_registration_kilometer_item_0", R.layout.route_registration_kilometer_item);
            sKeys.put("layout/select_approval_line_item_0", R.layout.select_approval_line_item);
            sKeys.put("layout/selected_approval_item_0", R.layout.selected_approval_item);
            sKeys.put("layout/setup_organization_dialog_0", R.layout.setup_organization_dialog);
            sKeys.put("layout/setup_organization_item_0", R.layout.setup_organization_item);
            sKeys.put("layout/slide_display_video_fullscreen_0", R.layout.slide_display_video_fullscreen);
            sKeys.put("layout/slide_item_image_layout_0", R.layout.slide_item_image_layout);
            // Two keys for R.layout.slide_item_video_layout, default and landscape, both giving
            // one resource id, like the pair for the display video layout; together the two pairs
            // bring the map to 149 entries for 147 layouts.
            sKeys.put("layout/slide_item_video_layout_0", R.layout.slide_item_video_layout);
            sKeys.put("layout-land/slide_item_video_layout_0", R.layout.slide_item_video_layout);
            sKeys.put("layout/stop_over_item_0", R.layout.stop_over_item);
            sKeys.put("layout/tab_search_layout_0", R.layout.tab_search_layout);
            // Last of the 149 keys. A key added here without a matching case in getDataBinderByTag
            // would make getLayoutId and getDataBinder disagree about that tag.
            sKeys.put("layout/tutorial_content_0", R.layout.tutorial_content);
        }
    }
}
