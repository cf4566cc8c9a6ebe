/*
 * Turns this app's data-bound layouts into ViewDataBinding objects and answers the reverse lookups
 * the data binding runtime asks for: binding id to property name, and view tag to layout resource
 * id. When the class is initialized, a table maps each R.layout id to a dense internal id from 1
 * to 106. getDataBinder reads the root view's tag and picks one of three factory methods, using
 * blocks of 50 internal ids. That factory's switch then matches the tag against the portrait
 * variant and, where one exists, the landscape variant to choose the binding class. Two nested
 * holder classes keep the property-name table and the tag-to-layout table, so each is built only
 * when convertBrIdToString or getLayoutId first reads it.
 */
package com.lannonex.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.binding.ProductDetailBinding;
import com.lannonex.app.binding.ContentDetailBinding;
import com.lannonex.app.binding.ProductDetailBinding2;
import com.lannonex.app.binding.ProductDetailBinding3;
import com.lannonex.app.binding.SubCategoryBinding;
import com.lannonex.app.binding.PictureItemBinding;
import com.lannonex.app.binding.ProductDetailBinding4;
import com.lannonex.app.binding.SearchBinding;
import com.lannonex.app.binding.ShopItemBinding;
import com.lannonex.app.binding.FeatureItemBinding;
import com.lannonex.app.binding.PictureItemBinding2;
import com.lannonex.app.binding.ExpandableListBinding;
import com.lannonex.app.binding.ProductDetailBinding5;
import com.lannonex.app.binding.StoreDetailBinding;
import com.lannonex.app.binding.ListItemBinding;
import com.lannonex.app.binding.ProductCardBinding;
import com.lannonex.app.binding.DialogOverlayBinding;
import com.lannonex.app.binding.ItemDetailBinding;
import com.lannonex.app.binding.ProductSearchBinding;
import com.lannonex.app.binding.ReviewItemBinding;
import com.lannonex.app.binding.VideoListBinding;
import com.lannonex.app.binding.SubscriptionItemBinding;
import com.lannonex.app.binding.PlayerControlsBinding;
import com.lannonex.app.binding.CountrySelectorBinding;
import com.lannonex.app.binding.WalletSubscriptionBinding;
import com.lannonex.app.binding.LikeDislikeBinding;
import com.lannonex.app.binding.ColumnBinding;
import com.lannonex.app.binding.SubscriptionBinding;
import com.lannonex.app.binding.ResnoLogoBinding;
import com.lannonex.app.binding.BaazarBinding;
import com.lannonex.app.binding.WalletFragmentBinding;
import com.lannonex.app.binding.AccountFormBinding;
import com.lannonex.app.binding.InvoiceDetailBinding;
import com.lannonex.app.binding.ThreeColumnBinding;
import com.lannonex.app.binding.RetryBinding;
import com.lannonex.app.binding.PersonalInfoBinding;
import com.lannonex.app.binding.AccountFormBinding2;
import com.lannonex.app.binding.LoginFormBinding;
import com.lannonex.app.binding.ChannelItemBinding;
import com.lannonex.app.binding.ListBinding2;
import com.lannonex.app.binding.ProfileEditBinding;
import com.lannonex.app.binding.SettingsFormBinding;
import com.lannonex.app.binding.SpinnerLabelBinding;
import com.lannonex.app.binding.RoundedItemBinding;
import com.lannonex.app.binding.ItemOrderBinding;
import com.lannonex.app.binding.ItemCartProductBinding;
import com.lannonex.app.binding.VideoPlayerBinding2;
import com.lannonex.app.binding.ItemListBinding;
import com.lannonex.app.binding.WebPageBinding;
import com.lannonex.app.binding.FormEditBinding;
import com.lannonex.app.binding.SpinnerLabelBinding2;
import com.lannonex.app.binding.RatingItemBinding;
import com.lannonex.app.binding.VideoPlayerBinding3;
import com.lannonex.app.binding.AddressFormBinding;
import com.lannonex.app.binding.ChannelItemBinding2;
import com.lannonex.app.binding.CardItemBinding;
import com.lannonex.app.binding.DocumentItemBindingImpl;
import com.lannonex.app.binding.CardItemBindingImpl;
import com.lannonex.app.binding.MapFragmentBindingImpl;
import com.lannonex.app.binding.FragmentProfileBindingImpl;
import com.lannonex.app.binding.LoadingBindingImpl;
import com.lannonex.app.binding.ItemImageBindingImpl;
import com.lannonex.app.binding.WebPageBinding2;
import com.lannonex.app.binding.PlayerScreenBinding;
import com.lannonex.app.binding.ReviewFormBinding;
import com.lannonex.app.binding.ProductListBinding;
import com.lannonex.app.binding.LoginBinding;
import com.lannonex.app.binding.ProductItemBinding;
import com.lannonex.app.binding.ProductCardBinding2;
import com.lannonex.app.binding.ProductListBinding2;
import com.lannonex.app.binding.ResetPasswordBinding2;
import com.lannonex.app.binding.ItemDividerBinding;
import com.lannonex.app.binding.ItemInfoBinding;
import com.lannonex.app.binding.DialogBinding;
import com.lannonex.app.binding.AddressFormBinding2;
import com.lannonex.app.binding.OrderFilterBinding;
import com.lannonex.app.binding.TrackingInfoBinding;
import com.lannonex.app.binding.PictureGalleryBinding;
import com.lannonex.app.binding.ProductImageBinding;
import com.lannonex.app.binding.FilterPriceBinding;
import com.lannonex.app.binding.ValidationCodeBinding;
import com.lannonex.app.binding.ProfileFormBinding;
import com.lannonex.app.binding.ContactDetailsBinding;
import com.lannonex.app.binding.RelativeItemBinding;
import com.lannonex.app.binding.PicturesCarouselBinding;
import com.lannonex.app.binding.RatingCommentBinding;
import com.lannonex.app.binding.ProductItemBinding2;
import com.lannonex.app.binding.ScrollDialogBinding;
import com.lannonex.app.binding.RecyclerListBinding;
import com.lannonex.app.binding.ReferralSummaryBinding;
import com.lannonex.app.binding.ReferralCodeBinding;
import com.lannonex.app.binding.BannerBinding;
import com.lannonex.app.binding.PaymentItemBinding;
import com.lannonex.app.binding.ImageItemBinding2;
import com.lannonex.app.binding.StoreFormBinding;
import com.lannonex.app.binding.ItemBannerBinding;
import com.lannonex.app.binding.ProductListBinding3;
import com.lannonex.app.binding.ItemImageBinding;
import com.lannonex.app.binding.DialogSearchBinding;
import com.lannonex.app.binding.CategoryFilterBinding;
import com.lannonex.app.binding.ProductListBinding4;
import com.lannonex.app.binding.CartSummaryFragmentBindingImpl;
import com.lannonex.app.binding.DocumentsBinding;
import com.lannonex.app.binding.DialogFormBinding;
import com.lannonex.app.binding.ReviewBinding;
import com.lannonex.app.binding.SearchBinding2;
import com.lannonex.app.binding.ProductCardBinding3;
import com.lannonex.app.binding.ReviewItemBinding2;
import com.lannonex.app.binding.StoreItemBinding;
import com.lannonex.app.binding.OrdersFragmentBinding;
import com.lannonex.app.binding.CategoryStoresBinding;
import com.lannonex.app.binding.ItemCardBinding;
import com.lannonex.app.binding.DocumentsBinding2;
import com.lannonex.app.binding.LocationPickerBinding;
import com.lannonex.app.binding.StoreListBinding;
import com.lannonex.app.binding.PersonalInfoBinding2;
import com.lannonex.app.binding.DocumentsBinding3;
import com.lannonex.app.binding.ThumbnailBinding;
import com.lannonex.app.binding.StoresBinding;
import com.lannonex.app.binding.ProfileFormBinding2;
import com.lannonex.app.binding.FilterPanelBinding;
import com.lannonex.app.binding.SectionListBinding;
import com.lannonex.app.binding.ChannelItemBinding3;
import com.lannonex.app.binding.ScrollDetailBinding;
import com.lannonex.app.binding.ProductDetailBinding8;
import com.lannonex.app.binding.ProgramItemBinding;
import com.lannonex.app.binding.TitleItemBinding;
import com.lannonex.app.binding.FeatureItemBinding2;
import com.lannonex.app.binding.RatingItemBinding2;
import com.lannonex.app.binding.ContentDialogBinding;
import com.lannonex.app.binding.CategoryItemBindingImpl;
import com.lannonex.app.binding.OrderItemBindingImpl;
import com.lannonex.app.binding.PlaceDetailBindingImpl;
import com.lannonex.app.binding.GameDetailBindingImpl;
import com.lannonex.app.binding.ProductDetailItemBinding;
import com.lannonex.app.binding.CategoryItemBinding2;
import com.lannonex.app.binding.ImageItemBinding4;
import com.lannonex.app.binding.TextItemBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Sole mapper for this module's layouts. Its state is static and read-only once the static
 * initializers have run, so every instance behaves the same and instances can be created freely by
 * the runtime.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and rise by one in declaration order with no gaps. Zero stays unused
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one
   * of ours". Ids 1 to 50 are served by createBindingForLayouts1To50.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 3;

  private static final int LAYOUT_DIALOGDELETEITEM = 4;

  private static final int LAYOUT_DIALOGDELETESHOPPINGLISTITEM = 5;

  private static final int LAYOUT_DIALOGFULLSCREENIMAGE = 6;

  private static final int LAYOUT_DIALOGFULLSCREENMESSAGE = 7;

  private static final int LAYOUT_DIALOGGETNUMBER = 8;

  private static final int LAYOUT_DIALOGMAP = 9;

  private static final int LAYOUT_DIALOGMESSAGE = 10;

  private static final int LAYOUT_DIALOGNUMBERPICKER = 11;

  private static final int LAYOUT_DIALOGSUBSCRIPTIONACTIVATED = 12;

  private static final int LAYOUT_FRAGMENTABOUT = 13;

  private static final int LAYOUT_FRAGMENTADDADDRESS = 14;

  private static final int LAYOUT_FRAGMENTADDDOCUMENTCOMMENT = 15;

  private static final int LAYOUT_FRAGMENTADDFACTOR = 16;

  private static final int LAYOUT_FRAGMENTADDPRODUCTCOMMENT = 17;

  private static final int LAYOUT_FRAGMENTADDSTORE = 18;

  private static final int LAYOUT_FRAGMENTADDSTORECOMMENT = 19;

  private static final int LAYOUT_FRAGMENTADDRESSES = 20;

  private static final int LAYOUT_FRAGMENTAPPDETAIL = 21;

  private static final int LAYOUT_FRAGMENTCAPSULE = 22;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 23;

  private static final int LAYOUT_FRAGMENTCHANGELANGUAGE = 24;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 25;

  private static final int LAYOUT_FRAGMENTCOMMENTS = 26;

  private static final int LAYOUT_FRAGMENTDOCUMENTFAVORITES = 27;

  private static final int LAYOUT_FRAGMENTDOCUMENTFILTER = 28;

  private static final int LAYOUT_FRAGMENTDOCUMENTS = 29;

  private static final int LAYOUT_FRAGMENTDOCUMENTSSEARCH = 30;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 31;

  private static final int LAYOUT_FRAGMENTFACTORS = 32;

  private static final int LAYOUT_FRAGMENTHTMLGAME = 33;

  private static final int LAYOUT_FRAGMENTITEMDETAIL = 34;

  private static final int LAYOUT_FRAGMENTLOGIN = 35;

  private static final int LAYOUT_FRAGMENTMAINPAGE = 36;

  private static final int LAYOUT_FRAGMENTMAP = 37;

  private static final int LAYOUT_FRAGMENTMOBILEREGISTER = 38;

  private static final int LAYOUT_FRAGMENTMOBILEREGISTERFINISH = 39;

  private static final int LAYOUT_FRAGMENTMYNETWORK = 40;

  private static final int LAYOUT_FRAGMENTNEXTORDERS = 41;

  private static final int LAYOUT_FRAGMENTORDERSHISTORY = 42;

  private static final int LAYOUT_FRAGMENTPRODUCTANDSHOPFILTER = 43;

  private static final int LAYOUT_FRAGMENTPRODUCTCOMMENTS = 44;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAIL = 45;

  private static final int LAYOUT_FRAGMENTPRODUCTSANDSHOPSSEARCH = 46;

  private static final int LAYOUT_FRAGMENTPROFILE = 47;

  private static final int LAYOUT_FRAGMENTREGISTER = 48;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 49;

  /**
   * Last id of the first block: (50 - 1) / 50 = 0 in integer division, so this layout still goes
   * to createBindingForLayouts1To50, where it is the final case.
   */
  private static final int LAYOUT_FRAGMENTRESETPASSWORDFINISH = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1, so getDataBinder sends it to
   * createBindingForLayouts51To100. Moving a constant across this boundary without moving its case
   * would make the factory method fall through to null.
   */
  private static final int LAYOUT_FRAGMENTSETPARENTCODEANDMARKETOWNER = 51;

  private static final int LAYOUT_FRAGMENTSHOPPINGLIST = 52;

  private static final int LAYOUT_FRAGMENTSHOPS = 53;

  private static final int LAYOUT_FRAGMENTSTORECOMMENTS = 54;

  private static final int LAYOUT_FRAGMENTSTOREDETAIL = 55;

  private static final int LAYOUT_FRAGMENTSUBCATEGORIES = 56;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONS = 57;

  private static final int LAYOUT_FRAGMENTVOUCHERSUB = 58;

  private static final int LAYOUT_LAYOUTSPINNERITEM = 59;

  private static final int LAYOUT_LISTLOADINGVIEW = 60;

  private static final int LAYOUT_SPINNERITEM = 61;

  private static final int LAYOUT_VIEWHOLDERADDRESS = 62;

  private static final int LAYOUT_VIEWHOLDERBANNER = 63;

  private static final int LAYOUT_VIEWHOLDERCAPSULESUBDOCUMENT = 64;

  private static final int LAYOUT_VIEWHOLDERCAROUSELDOCUMENT = 65;

  private static final int LAYOUT_VIEWHOLDERCAROUSELPRODUCT = 66;

  private static final int LAYOUT_VIEWHOLDERCATEGORY = 67;

  private static final int LAYOUT_VIEWHOLDERCOMMENT = 68;

  private static final int LAYOUT_VIEWHOLDERDOCUMENT = 69;

  private static final int LAYOUT_VIEWHOLDERDOCUMENTFAVORITE = 70;

  private static final int LAYOUT_VIEWHOLDERDOCUMENTSPECIFICATION = 71;

  private static final int LAYOUT_VIEWHOLDEREMPTY = 72;

  private static final int LAYOUT_VIEWHOLDERFACTOR = 73;

  private static final int LAYOUT_VIEWHOLDERGAMECAROUSEL = 74;

  private static final int LAYOUT_VIEWHOLDERITEMCAROUSEL = 75;

  private static final int LAYOUT_VIEWHOLDERITEMDETAILCATEGORY = 76;

  private static final int LAYOUT_VIEWHOLDERITEMPICTURE = 77;

  private static final int LAYOUT_VIEWHOLDERITEMSPECIFICATION = 78;

  private static final int LAYOUT_VIEWHOLDERMAINCATEGORY = 79;

  private static final int LAYOUT_VIEWHOLDERMYFACTOR = 80;

  private static final int LAYOUT_VIEWHOLDERMYNETWORK = 81;

  private static final int LAYOUT_VIEWHOLDERNAVIGATIONBARITEM = 82;

  private static final int LAYOUT_VIEWHOLDERNEXTSHOPPINGLISTPRODUCT = 83;

  private static final int LAYOUT_VIEWHOLDERORDER = 84;

  private static final int LAYOUT_VIEWHOLDERPRODUCT = 85;

  private static final int LAYOUT_VIEWHOLDERPRODUCTCAROUSEL = 86;

  private static final int LAYOUT_VIEWHOLDERPRODUCTCOMMENT = 87;

  private static final int LAYOUT_VIEWHOLDERPRODUCTPICTURE = 88;

  private static final int LAYOUT_VIEWHOLDERPRODUCTSPECIFICATION = 89;

  private static final int LAYOUT_VIEWHOLDERRELATEDITEM = 90;

  private static final int LAYOUT_VIEWHOLDERRELATEDPRODUCT = 91;

  private static final int LAYOUT_VIEWHOLDERROW = 92;

  private static final int LAYOUT_VIEWHOLDERSHOPPINGLISTITEM = 93;

  private static final int LAYOUT_VIEWHOLDERSINGLEGRIDDOCUMENT = 94;

  private static final int LAYOUT_VIEWHOLDERSINGLEGRIDPRODUCT = 95;

  private static final int LAYOUT_VIEWHOLDERSLIDER = 96;

  private static final int LAYOUT_VIEWHOLDERSLIDERITEM = 97;

  private static final int LAYOUT_VIEWHOLDERSTORE = 98;

  private static final int LAYOUT_VIEWHOLDERSTORECAROUSEL = 99;

  /**
   * Last id of the second block: (100 - 1) / 50 = 1 keeps it in createBindingForLayouts51To100,
   * where its case closes that switch.
   */
  private static final int LAYOUT_VIEWHOLDERSTORECOMMENT = 100;

  /**
   * First id of the third block: (101 - 1) / 50 = 2 routes it to createBindingForLayouts101To106.
   */
  private static final int LAYOUT_VIEWHOLDERSTOREPICTURE = 101;

  private static final int LAYOUT_VIEWHOLDERSUBCATEGORY = 102;

  private static final int LAYOUT_VIEWHOLDERSUBSCRIPTION = 103;

  private static final int LAYOUT_VIEWHOLDERVITRINCATEGORY = 104;

  private static final int LAYOUT_VIEWHOLDERVITRINSTORE = 105;

  /**
   * Highest internal id. Any id from 101 to 150 would still divide to 2 and reach the third
   * factory method, while 151 would give 3, which getDataBinder's switch has no branch for. A new
   * layout needs a constant, a put in the static block, a case in the matching factory method and
   * a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_VIEWHOLDERWEBVIEW = 106;

  /**
   * Maps R.layout ids to the internal ids above. Its capacity of 106 equals the number of puts in
   * the static block, so the array is sized for all of them from the start. It is read by both
   * getDataBinder overloads, and a lookup miss returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(106);

  static {
    // Runs once during class initialization, before any getDataBinder call can read the table.
    // Each put pairs a distinct layout resource with a distinct internal id, so the mapping is
    // one-to-one. A layout with both a portrait and a landscape file still has a single R.layout
    // id here; the two are told apart later by the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_item, LAYOUT_DIALOGDELETEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_shopping_list_item, LAYOUT_DIALOGDELETESHOPPINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fullscreen_image, LAYOUT_DIALOGFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fullscreen_message, LAYOUT_DIALOGFULLSCREENMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_get_number, LAYOUT_DIALOGGETNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_map, LAYOUT_DIALOGMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message, LAYOUT_DIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_number_picker, LAYOUT_DIALOGNUMBERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscription_activated, LAYOUT_DIALOGSUBSCRIPTIONACTIVATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_address, LAYOUT_FRAGMENTADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_document_comment, LAYOUT_FRAGMENTADDDOCUMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_factor, LAYOUT_FRAGMENTADDFACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_product_comment, LAYOUT_FRAGMENTADDPRODUCTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_store, LAYOUT_FRAGMENTADDSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_store_comment, LAYOUT_FRAGMENTADDSTORECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_addresses, LAYOUT_FRAGMENTADDRESSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_detail, LAYOUT_FRAGMENTAPPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_capsule, LAYOUT_FRAGMENTCAPSULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_language, LAYOUT_FRAGMENTCHANGELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comments, LAYOUT_FRAGMENTCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_favorites, LAYOUT_FRAGMENTDOCUMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_filter, LAYOUT_FRAGMENTDOCUMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_documents, LAYOUT_FRAGMENTDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_documents_search, LAYOUT_FRAGMENTDOCUMENTSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_factors, LAYOUT_FRAGMENTFACTORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_html_game, LAYOUT_FRAGMENTHTMLGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_detail, LAYOUT_FRAGMENTITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_page, LAYOUT_FRAGMENTMAINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobile_register, LAYOUT_FRAGMENTMOBILEREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobile_register_finish, LAYOUT_FRAGMENTMOBILEREGISTERFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_network, LAYOUT_FRAGMENTMYNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_next_orders, LAYOUT_FRAGMENTNEXTORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders_history, LAYOUT_FRAGMENTORDERSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_and_shop_filter, LAYOUT_FRAGMENTPRODUCTANDSHOPFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_comments, LAYOUT_FRAGMENTPRODUCTCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_detail, LAYOUT_FRAGMENTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_products_and_shops_search, LAYOUT_FRAGMENTPRODUCTSANDSHOPSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password_finish, LAYOUT_FRAGMENTRESETPASSWORDFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_parent_code_and_market_owner, LAYOUT_FRAGMENTSETPARENTCODEANDMARKETOWNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_list, LAYOUT_FRAGMENTSHOPPINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shops, LAYOUT_FRAGMENTSHOPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_comments, LAYOUT_FRAGMENTSTORECOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_detail, LAYOUT_FRAGMENTSTOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_categories, LAYOUT_FRAGMENTSUBCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscriptions, LAYOUT_FRAGMENTSUBSCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voucher_sub, LAYOUT_FRAGMENTVOUCHERSUB);
    // layout_spinner_item (59) and spinner_item (61) are separate resources with separate internal
    // ids and separate cases. They are handled independently even though their names are close.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_spinner_item, LAYOUT_LAYOUTSPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_loading_view, LAYOUT_LISTLOADINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_item, LAYOUT_SPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_address, LAYOUT_VIEWHOLDERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_banner, LAYOUT_VIEWHOLDERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_capsule_sub_document, LAYOUT_VIEWHOLDERCAPSULESUBDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_carousel_document, LAYOUT_VIEWHOLDERCAROUSELDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_carousel_product, LAYOUT_VIEWHOLDERCAROUSELPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_category, LAYOUT_VIEWHOLDERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_comment, LAYOUT_VIEWHOLDERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_document, LAYOUT_VIEWHOLDERDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_document_favorite, LAYOUT_VIEWHOLDERDOCUMENTFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_document_specification, LAYOUT_VIEWHOLDERDOCUMENTSPECIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_empty, LAYOUT_VIEWHOLDEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_factor, LAYOUT_VIEWHOLDERFACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_game_carousel, LAYOUT_VIEWHOLDERGAMECAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_item_carousel, LAYOUT_VIEWHOLDERITEMCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_item_detail_category, LAYOUT_VIEWHOLDERITEMDETAILCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_item_picture, LAYOUT_VIEWHOLDERITEMPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_item_specification, LAYOUT_VIEWHOLDERITEMSPECIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_main_category, LAYOUT_VIEWHOLDERMAINCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_my_factor, LAYOUT_VIEWHOLDERMYFACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_my_network, LAYOUT_VIEWHOLDERMYNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_navigation_bar_item, LAYOUT_VIEWHOLDERNAVIGATIONBARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_next_shopping_list_product, LAYOUT_VIEWHOLDERNEXTSHOPPINGLISTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_order, LAYOUT_VIEWHOLDERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_product, LAYOUT_VIEWHOLDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_product_carousel, LAYOUT_VIEWHOLDERPRODUCTCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_product_comment, LAYOUT_VIEWHOLDERPRODUCTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_product_picture, LAYOUT_VIEWHOLDERPRODUCTPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_product_specification, LAYOUT_VIEWHOLDERPRODUCTSPECIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_related_item, LAYOUT_VIEWHOLDERRELATEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_related_product, LAYOUT_VIEWHOLDERRELATEDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_row, LAYOUT_VIEWHOLDERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_shopping_list_item, LAYOUT_VIEWHOLDERSHOPPINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_single_grid_document, LAYOUT_VIEWHOLDERSINGLEGRIDDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_single_grid_product, LAYOUT_VIEWHOLDERSINGLEGRIDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_slider, LAYOUT_VIEWHOLDERSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_slider_item, LAYOUT_VIEWHOLDERSLIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_store, LAYOUT_VIEWHOLDERSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_store_carousel, LAYOUT_VIEWHOLDERSTORECAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_store_comment, LAYOUT_VIEWHOLDERSTORECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_store_picture, LAYOUT_VIEWHOLDERSTOREPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_sub_category, LAYOUT_VIEWHOLDERSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_subscription, LAYOUT_VIEWHOLDERSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_vitrin_category, LAYOUT_VIEWHOLDERVITRINCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_vitrin_store, LAYOUT_VIEWHOLDERVITRINSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_web_view, LAYOUT_VIEWHOLDERWEBVIEW);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts only exact tag strings for its
   * layout, "layout/<name>_0" and, where a landscape file exists, "layout-land/<name>_0", and each
   * accepted tag gets its own binding class. The string literal is the receiver of equals, so a
   * tag that is not a String just fails to match. Returns null only for an id outside 1 to 50,
   * which getDataBinder's dispatch never passes here.
   */
  private ViewDataBinding createBindingForLayouts1To50(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Two variants. Tag "layout-land/activity_login_0" yields ContentBinding2, written with its
      // full package name here because it is not imported. Tag "layout/activity_login_0" yields
      // ProductDetailBinding4.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout-land/activity_login_0".equals(tag)) {
          return new com.lannonex.app.binding.ContentBinding2(component, view);
        }
        if ("layout/activity_login_0".equals(tag)) {
          return new ProductDetailBinding4(component, view);
        }
        // Thrown for any tag that matches neither variant, such as a tag belonging to another
        // layout. The message concatenates the received tag so it can be seen in the stack trace.
        // A null tag never gets here, because getDataBinder throws first.
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Here the portrait tag is tested before the landscape one, while activity_login tests them
      // the other way round. The order has no effect: both are exact string matches, and one tag
      // can equal at most one of them.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ResnoLogoBinding(component, view);
        }
        if ("layout-land/activity_splash_0".equals(tag)) {
          return new RetryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // Portrait inflation gives VideoPlayerBinding2 and landscape gives VideoPlayerBinding3. A
      // caller that casts the result must therefore handle either class, depending on which
      // resource folder the system chose.
      case  LAYOUT_ACTIVITYVIDEOPLAYER: {
        if ("layout/activity_video_player_0".equals(tag)) {
          return new VideoPlayerBinding2(component, view);
        }
        if ("layout-land/activity_video_player_0".equals(tag)) {
          return new VideoPlayerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
      }
      // Only the portrait tag is accepted here. A view tagged "layout-land/dialog_delete_item_0"
      // would throw, and InnerLayoutIdLookup holds no landscape key for this layout either, so
      // getLayoutId returns 0 for that tag.
      case  LAYOUT_DIALOGDELETEITEM: {
        if ("layout/dialog_delete_item_0".equals(tag)) {
          return new PlayerScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_item is invalid. Received: " + tag);
      }
      // Single-variant case: the only accepted tag is "layout/dialog_delete_shopping_list_item_0",
      // which produces a DialogBinding. Any other tag reaching this id throws.
      case  LAYOUT_DIALOGDELETESHOPPINGLISTITEM: {
        if ("layout/dialog_delete_shopping_list_item_0".equals(tag)) {
          return new DialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_shopping_list_item is invalid. Received: " + tag);
      }
      // Single-variant case. The tag must match exactly, including the "_0" suffix.
      // "layout/dialog_fullscreen_image" without the suffix would throw.
      case  LAYOUT_DIALOGFULLSCREENIMAGE: {
        if ("layout/dialog_fullscreen_image_0".equals(tag)) {
          return new ProductImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fullscreen_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFULLSCREENMESSAGE: {
        if ("layout/dialog_fullscreen_message_0".equals(tag)) {
          return new ScrollDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fullscreen_message is invalid. Received: " + tag);
      }
      // Landscape is tested first. "layout-land/dialog_get_number_0" gives DialogFormBinding and
      // "layout/dialog_get_number_0" gives DialogSearchBinding. Both tags map back to
      // R.layout.dialog_get_number in InnerLayoutIdLookup.
      case  LAYOUT_DIALOGGETNUMBER: {
        if ("layout-land/dialog_get_number_0".equals(tag)) {
          return new DialogFormBinding(component, view);
        }
        if ("layout/dialog_get_number_0".equals(tag)) {
          return new DialogSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_get_number is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMAP: {
        if ("layout/dialog_map_0".equals(tag)) {
          return new LocationPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_map is invalid. Received: " + tag);
      }
      // Portrait tag gives ScrollDetailBinding and landscape gives ContentDialogBinding. Compare
      // dialog_fullscreen_message (id 7), which accepts only a portrait tag.
      case  LAYOUT_DIALOGMESSAGE: {
        if ("layout/dialog_message_0".equals(tag)) {
          return new ScrollDetailBinding(component, view);
        }
        if ("layout-land/dialog_message_0".equals(tag)) {
          return new ContentDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
      }
      // Two variants, landscape first. "layout-land/dialog_number_picker_0" gives SearchBinding
      // and "layout/dialog_number_picker_0" gives ProductDetailBinding.
      case  LAYOUT_DIALOGNUMBERPICKER: {
        if ("layout-land/dialog_number_picker_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        if ("layout/dialog_number_picker_0".equals(tag)) {
          return new ProductDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_number_picker is invalid. Received: " + tag);
      }
      // Both tags are accepted. Landscape gives PlayerControlsBinding and portrait gives
      // DialogOverlayBinding, so the class returned depends on the tag alone, never on the layout
      // id.
      case  LAYOUT_DIALOGSUBSCRIPTIONACTIVATED: {
        if ("layout-land/dialog_subscription_activated_0".equals(tag)) {
          return new PlayerControlsBinding(component, view);
        }
        if ("layout/dialog_subscription_activated_0".equals(tag)) {
          return new DialogOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subscription_activated is invalid. Received: " + tag);
      }
      // Two variants. Portrait "layout/fragment_about_0" gives PersonalInfoBinding and landscape
      // gives ProfileEditBinding.
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new PersonalInfoBinding(component, view);
        }
        if ("layout-land/fragment_about_0".equals(tag)) {
          return new ProfileEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      // The run of cases from here through fragment_addresses (ids 14 to 20) each accept only a
      // portrait tag, so a landscape tag for any of them ends in IllegalArgumentException.
      case  LAYOUT_FRAGMENTADDADDRESS: {
        if ("layout/fragment_add_address_0".equals(tag)) {
          return new AddressFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDDOCUMENTCOMMENT: {
        if ("layout/fragment_add_document_comment_0".equals(tag)) {
          return new ReviewFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_document_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDFACTOR: {
        if ("layout/fragment_add_factor_0".equals(tag)) {
          return new AddressFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_factor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPRODUCTCOMMENT: {
        if ("layout/fragment_add_product_comment_0".equals(tag)) {
          return new RatingCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_product_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDSTORE: {
        if ("layout/fragment_add_store_0".equals(tag)) {
          return new StoreFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDSTORECOMMENT: {
        if ("layout/fragment_add_store_comment_0".equals(tag)) {
          return new ReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_store_comment is invalid. Received: " + tag);
      }
      // Single-variant case that builds a StoreListBinding from a view tagged
      // "layout/fragment_addresses_0".
      case  LAYOUT_FRAGMENTADDRESSES: {
        if ("layout/fragment_addresses_0".equals(tag)) {
          return new StoreListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_addresses is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPDETAIL: {
        if ("layout/fragment_app_detail_0".equals(tag)) {
          return new ProductDetailBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_detail is invalid. Received: " + tag);
      }
      // Portrait is matched first and yields GameDetailBindingImpl; the landscape tag yields
      // ContentDetailBinding.
      case  LAYOUT_FRAGMENTCAPSULE: {
        if ("layout/fragment_capsule_0".equals(tag)) {
          return new GameDetailBindingImpl(component, view);
        }
        if ("layout-land/fragment_capsule_0".equals(tag)) {
          return new ContentDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capsule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORIES: {
        if ("layout/fragment_categories_0".equals(tag)) {
          return new ExpandableListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGELANGUAGE: {
        if ("layout/fragment_change_language_0".equals(tag)) {
          return new CountrySelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_language is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new AccountFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      // Both variants are accepted: ItemListBinding for the portrait tag and ChannelItemBinding2
      // for the landscape tag.
      case  LAYOUT_FRAGMENTCOMMENTS: {
        if ("layout/fragment_comments_0".equals(tag)) {
          return new ItemListBinding(component, view);
        }
        if ("layout-land/fragment_comments_0".equals(tag)) {
          return new ChannelItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
      }
      // ProductListBinding for portrait and ProductListBinding2 for landscape. Both tags resolve
      // to R.layout.fragment_document_favorites in getLayoutId.
      case  LAYOUT_FRAGMENTDOCUMENTFAVORITES: {
        if ("layout/fragment_document_favorites_0".equals(tag)) {
          return new ProductListBinding(component, view);
        }
        if ("layout-land/fragment_document_favorites_0".equals(tag)) {
          return new ProductListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_document_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOCUMENTFILTER: {
        if ("layout/fragment_document_filter_0".equals(tag)) {
          return new FilterPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_document_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOCUMENTS: {
        if ("layout/fragment_documents_0".equals(tag)) {
          return new RecyclerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_documents is invalid. Received: " + tag);
      }
      // Landscape "layout-land/fragment_documents_search_0" gives SearchBinding2, and portrait
      // gives CategoryFilterBinding.
      case  LAYOUT_FRAGMENTDOCUMENTSSEARCH: {
        if ("layout-land/fragment_documents_search_0".equals(tag)) {
          return new SearchBinding2(component, view);
        }
        if ("layout/fragment_documents_search_0".equals(tag)) {
          return new CategoryFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_documents_search is invalid. Received: " + tag);
      }
      // Two variants: PersonalInfoBinding2 for portrait and ProfileFormBinding2 for landscape.
      case  LAYOUT_FRAGMENTEDITPROFILE: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new PersonalInfoBinding2(component, view);
        }
        if ("layout-land/fragment_edit_profile_0".equals(tag)) {
          return new ProfileFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      // Single-variant case returning CategoryItemBindingImpl. Ids 32 and 33 both accept only
      // their portrait tag.
      case  LAYOUT_FRAGMENTFACTORS: {
        if ("layout/fragment_factors_0".equals(tag)) {
          return new CategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_factors is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHTMLGAME: {
        if ("layout/fragment_html_game_0".equals(tag)) {
          return new ProductDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_html_game is invalid. Received: " + tag);
      }
      // Landscape is checked first and gives ItemDetailBinding; portrait gives
      // ProductDetailBinding5.
      case  LAYOUT_FRAGMENTITEMDETAIL: {
        if ("layout-land/fragment_item_detail_0".equals(tag)) {
          return new ItemDetailBinding(component, view);
        }
        if ("layout/fragment_item_detail_0".equals(tag)) {
          return new ProductDetailBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_detail is invalid. Received: " + tag);
      }
      // Internal id 35 falls in this method because (35 - 1) / 50 = 0. Portrait gives
      // BaazarBinding and landscape gives LoginFormBinding.
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new BaazarBinding(component, view);
        }
        if ("layout-land/fragment_login_0".equals(tag)) {
          return new LoginFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINPAGE: {
        if ("layout/fragment_main_page_0".equals(tag)) {
          return new WebPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_page is invalid. Received: " + tag);
      }
      // Single-variant case returning MapFragmentBindingImpl. Ids 36 through 46 each accept only a
      // portrait tag.
      case  LAYOUT_FRAGMENTMAP: {
        if ("layout/fragment_map_0".equals(tag)) {
          return new MapFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOBILEREGISTER: {
        if ("layout/fragment_mobile_register_0".equals(tag)) {
          return new ResetPasswordBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mobile_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOBILEREGISTERFINISH: {
        if ("layout/fragment_mobile_register_finish_0".equals(tag)) {
          return new ValidationCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mobile_register_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYNETWORK: {
        if ("layout/fragment_my_network_0".equals(tag)) {
          return new ReferralSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_network is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEXTORDERS: {
        if ("layout/fragment_next_orders_0".equals(tag)) {
          return new ProductListBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_next_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERSHISTORY: {
        if ("layout/fragment_orders_history_0".equals(tag)) {
          return new OrdersFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_orders_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTANDSHOPFILTER: {
        if ("layout/fragment_product_and_shop_filter_0".equals(tag)) {
          return new FilterPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_and_shop_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTCOMMENTS: {
        if ("layout/fragment_product_comments_0".equals(tag)) {
          return new OrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTDETAIL: {
        if ("layout/fragment_product_detail_0".equals(tag)) {
          return new ProductDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTSANDSHOPSSEARCH: {
        if ("layout/fragment_products_and_shops_search_0".equals(tag)) {
          return new StoreDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_products_and_shops_search is invalid. Received: " + tag);
      }
      // Two variants: WalletSubscriptionBinding for portrait and WalletFragmentBinding for
      // landscape.
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new WalletSubscriptionBinding(component, view);
        }
        if ("layout-land/fragment_profile_0".equals(tag)) {
          return new WalletFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      // Landscape first: FormEditBinding for "layout-land/fragment_register_0" and
      // SettingsFormBinding for "layout/fragment_register_0".
      case  LAYOUT_FRAGMENTREGISTER: {
        if ("layout-land/fragment_register_0".equals(tag)) {
          return new FormEditBinding(component, view);
        }
        if ("layout/fragment_register_0".equals(tag)) {
          return new SettingsFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      // Portrait gives FragmentProfileBindingImpl and landscape gives LoginBinding.
      case  LAYOUT_FRAGMENTRESETPASSWORD: {
        if ("layout/fragment_reset_password_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        if ("layout-land/fragment_reset_password_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
      }
      // Final case of this block (id 50). Landscape gives ProfileFormBinding and portrait gives
      // OrderFilterBinding.
      case  LAYOUT_FRAGMENTRESETPASSWORDFINISH: {
        if ("layout-land/fragment_reset_password_finish_0".equals(tag)) {
          return new ProfileFormBinding(component, view);
        }
        if ("layout/fragment_reset_password_finish_0".equals(tag)) {
          return new OrderFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password_finish is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above, which means an id outside 1 to 50. Each
    // matched case either returns a binding or throws, so no case falls through to this line.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100, following the same contract as the first block.
   * A known id with an exact tag returns a new binding, a known id with any other tag throws
   * IllegalArgumentException, and an id outside the block returns null.
   */
  private ViewDataBinding createBindingForLayouts51To100(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Internal id 51 gives (51 - 1) / 50 = 1, which is why the first case of this method is this
      // layout. Only the portrait tag is accepted, producing ReferralCodeBinding.
      case  LAYOUT_FRAGMENTSETPARENTCODEANDMARKETOWNER: {
        if ("layout/fragment_set_parent_code_and_market_owner_0".equals(tag)) {
          return new ReferralCodeBinding(component, view);
        }
        // Single-variant cases throw for every tag except the one literal. A landscape inflation
        // of this layout, if one were added, would fail here until a matching branch is added.
        throw new IllegalArgumentException("The tag for fragment_set_parent_code_and_market_owner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPPINGLIST: {
        if ("layout/fragment_shopping_list_0".equals(tag)) {
          return new CartSummaryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPS: {
        if ("layout/fragment_shops_0".equals(tag)) {
          return new CategoryStoresBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shops is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORECOMMENTS: {
        if ("layout/fragment_store_comments_0".equals(tag)) {
          return new SectionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOREDETAIL: {
        if ("layout/fragment_store_detail_0".equals(tag)) {
          return new PlaceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBCATEGORIES: {
        if ("layout/fragment_sub_categories_0".equals(tag)) {
          return new SubCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_categories is invalid. Received: " + tag);
      }
      // Two variants: ListItemBinding for portrait and ProductSearchBinding for landscape.
      case  LAYOUT_FRAGMENTSUBSCRIPTIONS: {
        if ("layout/fragment_subscriptions_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        if ("layout-land/fragment_subscriptions_0".equals(tag)) {
          return new ProductSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscriptions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOUCHERSUB: {
        if ("layout/fragment_voucher_sub_0".equals(tag)) {
          return new AccountFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voucher_sub is invalid. Received: " + tag);
      }
      // Portrait gives SpinnerLabelBinding and landscape gives SpinnerLabelBinding2. This layout
      // is distinct from spinner_item (id 61), whose case only has a portrait branch.
      case  LAYOUT_LAYOUTSPINNERITEM: {
        if ("layout/layout_spinner_item_0".equals(tag)) {
          return new SpinnerLabelBinding(component, view);
        }
        if ("layout-land/layout_spinner_item_0".equals(tag)) {
          return new SpinnerLabelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_spinner_item is invalid. Received: " + tag);
      }
      // Single-variant case building LoadingBindingImpl from a view tagged
      // "layout/list_loading_view_0".
      case  LAYOUT_LISTLOADINGVIEW: {
        if ("layout/list_loading_view_0".equals(tag)) {
          return new LoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_loading_view is invalid. Received: " + tag);
      }
      // spinner_item accepts only its portrait tag and yields ItemDividerBinding.
      case  LAYOUT_SPINNERITEM: {
        if ("layout/spinner_item_0".equals(tag)) {
          return new ItemDividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERADDRESS: {
        if ("layout/view_holder_address_0".equals(tag)) {
          return new ContactDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_address is invalid. Received: " + tag);
      }
      // Landscape is tested first and gives ItemBannerBinding; portrait gives BannerBinding.
      case  LAYOUT_VIEWHOLDERBANNER: {
        if ("layout-land/view_holder_banner_0".equals(tag)) {
          return new ItemBannerBinding(component, view);
        }
        if ("layout/view_holder_banner_0".equals(tag)) {
          return new BannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_banner is invalid. Received: " + tag);
      }
      // ProductCardBinding3 for portrait and ItemCardBinding for landscape.
      case  LAYOUT_VIEWHOLDERCAPSULESUBDOCUMENT: {
        if ("layout/view_holder_capsule_sub_document_0".equals(tag)) {
          return new ProductCardBinding3(component, view);
        }
        if ("layout-land/view_holder_capsule_sub_document_0".equals(tag)) {
          return new ItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_capsule_sub_document is invalid. Received: " + tag);
      }
      // Two variants: ChannelItemBinding3 for portrait and ProgramItemBinding for landscape.
      case  LAYOUT_VIEWHOLDERCAROUSELDOCUMENT: {
        if ("layout/view_holder_carousel_document_0".equals(tag)) {
          return new ChannelItemBinding3(component, view);
        }
        if ("layout-land/view_holder_carousel_document_0".equals(tag)) {
          return new ProgramItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_carousel_document is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERCAROUSELPRODUCT: {
        if ("layout/view_holder_carousel_product_0".equals(tag)) {
          return new ProductDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_carousel_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERCATEGORY: {
        if ("layout/view_holder_category_0".equals(tag)) {
          return new ShopItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_category is invalid. Received: " + tag);
      }
      // Landscape first: LikeDislikeBinding for the landscape tag and ReviewItemBinding for the
      // portrait tag.
      case  LAYOUT_VIEWHOLDERCOMMENT: {
        if ("layout-land/view_holder_comment_0".equals(tag)) {
          return new LikeDislikeBinding(component, view);
        }
        if ("layout/view_holder_comment_0".equals(tag)) {
          return new ReviewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_comment is invalid. Received: " + tag);
      }
      // RoundedItemBinding for the landscape tag and ChannelItemBinding for the portrait tag.
      case  LAYOUT_VIEWHOLDERDOCUMENT: {
        if ("layout-land/view_holder_document_0".equals(tag)) {
          return new RoundedItemBinding(component, view);
        }
        if ("layout/view_holder_document_0".equals(tag)) {
          return new ChannelItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_document is invalid. Received: " + tag);
      }
      // Landscape gives ItemImageBindingImpl and portrait gives CardItemBinding.
      case  LAYOUT_VIEWHOLDERDOCUMENTFAVORITE: {
        if ("layout-land/view_holder_document_favorite_0".equals(tag)) {
          return new ItemImageBindingImpl(component, view);
        }
        if ("layout/view_holder_document_favorite_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_document_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERDOCUMENTSPECIFICATION: {
        if ("layout/view_holder_document_specification_0".equals(tag)) {
          return new ItemInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_document_specification is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDEREMPTY: {
        if ("layout/view_holder_empty_0".equals(tag)) {
          return new RelativeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERFACTOR: {
        if ("layout/view_holder_factor_0".equals(tag)) {
          return new PaymentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_factor is invalid. Received: " + tag);
      }
      // Single-variant case returning DocumentsBinding. The neighbouring item carousel layout (id
      // 75) instead uses DocumentsBinding2 and DocumentsBinding3 for its two variants.
      case  LAYOUT_VIEWHOLDERGAMECAROUSEL: {
        if ("layout/view_holder_game_carousel_0".equals(tag)) {
          return new DocumentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_game_carousel is invalid. Received: " + tag);
      }
      // DocumentsBinding2 for portrait and DocumentsBinding3 for landscape.
      case  LAYOUT_VIEWHOLDERITEMCAROUSEL: {
        if ("layout/view_holder_item_carousel_0".equals(tag)) {
          return new DocumentsBinding2(component, view);
        }
        if ("layout-land/view_holder_item_carousel_0".equals(tag)) {
          return new DocumentsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_item_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERITEMDETAILCATEGORY: {
        if ("layout/view_holder_item_detail_category_0".equals(tag)) {
          return new TitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_item_detail_category is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERITEMPICTURE: {
        if ("layout/view_holder_item_picture_0".equals(tag)) {
          return new CategoryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_item_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERITEMSPECIFICATION: {
        if ("layout/view_holder_item_specification_0".equals(tag)) {
          return new FeatureItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_item_specification is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINCATEGORY: {
        if ("layout/view_holder_main_category_0".equals(tag)) {
          return new VideoListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_main_category is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMYFACTOR: {
        if ("layout/view_holder_my_factor_0".equals(tag)) {
          return new InvoiceDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_my_factor is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMYNETWORK: {
        if ("layout/view_holder_my_network_0".equals(tag)) {
          return new ItemOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_my_network is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERNAVIGATIONBARITEM: {
        if ("layout/view_holder_navigation_bar_item_0".equals(tag)) {
          return new DocumentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_navigation_bar_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERNEXTSHOPPINGLISTPRODUCT: {
        if ("layout/view_holder_next_shopping_list_product_0".equals(tag)) {
          return new ProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_next_shopping_list_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERORDER: {
        if ("layout/view_holder_order_0".equals(tag)) {
          return new TrackingInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_order is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERPRODUCT: {
        if ("layout/view_holder_product_0".equals(tag)) {
          return new ProductItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERPRODUCTCAROUSEL: {
        if ("layout/view_holder_product_carousel_0".equals(tag)) {
          return new ProductListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_product_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERPRODUCTCOMMENT: {
        if ("layout/view_holder_product_comment_0".equals(tag)) {
          return new ReviewItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_product_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERPRODUCTPICTURE: {
        if ("layout/view_holder_product_picture_0".equals(tag)) {
          return new ThumbnailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_product_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERPRODUCTSPECIFICATION: {
        if ("layout/view_holder_product_specification_0".equals(tag)) {
          return new FeatureItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_product_specification is invalid. Received: " + tag);
      }
      // Portrait gives ImageItemBinding4 and landscape gives PictureItemBinding.
      case  LAYOUT_VIEWHOLDERRELATEDITEM: {
        if ("layout/view_holder_related_item_0".equals(tag)) {
          return new ImageItemBinding4(component, view);
        }
        if ("layout-land/view_holder_related_item_0".equals(tag)) {
          return new PictureItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_related_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERRELATEDPRODUCT: {
        if ("layout/view_holder_related_product_0".equals(tag)) {
          return new ProductCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_related_product is invalid. Received: " + tag);
      }
      // ColumnBinding for portrait and ThreeColumnBinding for landscape, both built from the same
      // R.layout.view_holder_row id.
      case  LAYOUT_VIEWHOLDERROW: {
        if ("layout/view_holder_row_0".equals(tag)) {
          return new ColumnBinding(component, view);
        }
        if ("layout-land/view_holder_row_0".equals(tag)) {
          return new ThreeColumnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_row is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSHOPPINGLISTITEM: {
        if ("layout/view_holder_shopping_list_item_0".equals(tag)) {
          return new ItemCartProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_shopping_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSINGLEGRIDDOCUMENT: {
        if ("layout/view_holder_single_grid_document_0".equals(tag)) {
          return new CardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_single_grid_document is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSINGLEGRIDPRODUCT: {
        if ("layout/view_holder_single_grid_product_0".equals(tag)) {
          return new ProductCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_single_grid_product is invalid. Received: " + tag);
      }
      // PictureGalleryBinding for portrait and PicturesCarouselBinding for landscape.
      case  LAYOUT_VIEWHOLDERSLIDER: {
        if ("layout/view_holder_slider_0".equals(tag)) {
          return new PictureGalleryBinding(component, view);
        }
        if ("layout-land/view_holder_slider_0".equals(tag)) {
          return new PicturesCarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_slider is invalid. Received: " + tag);
      }
      // ImageItemBinding2 for portrait and ItemImageBinding for landscape.
      case  LAYOUT_VIEWHOLDERSLIDERITEM: {
        if ("layout/view_holder_slider_item_0".equals(tag)) {
          return new ImageItemBinding2(component, view);
        }
        if ("layout-land/view_holder_slider_item_0".equals(tag)) {
          return new ItemImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_slider_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSTORE: {
        if ("layout/view_holder_store_0".equals(tag)) {
          return new StoreItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_store is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSTORECAROUSEL: {
        if ("layout/view_holder_store_carousel_0".equals(tag)) {
          return new StoresBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_store_carousel is invalid. Received: " + tag);
      }
      // Last case of this block (id 100), since (100 - 1) / 50 = 1. Only the portrait tag is
      // accepted, producing RatingItemBinding2.
      case  LAYOUT_VIEWHOLDERSTORECOMMENT: {
        if ("layout/view_holder_store_comment_0".equals(tag)) {
          return new RatingItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_store_comment is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100, never through getDataBinder's dispatch.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 106. Ids 107 to 150 would also be routed here by
   * getDataBinder, but no constant above 106 exists, so the block ends at 106.
   */
  private ViewDataBinding createBindingForLayouts101To106(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 101 gives (101 - 1) / 50 = 2, the first case routed here. Only the portrait tag is
      // accepted, producing TextItemBinding2.
      case  LAYOUT_VIEWHOLDERSTOREPICTURE: {
        if ("layout/view_holder_store_picture_0".equals(tag)) {
          return new TextItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_store_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSUBCATEGORY: {
        if ("layout/view_holder_sub_category_0".equals(tag)) {
          return new PictureItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_sub_category is invalid. Received: " + tag);
      }
      // The one two-variant layout in this block: SubscriptionBinding for landscape and
      // SubscriptionItemBinding for portrait.
      case  LAYOUT_VIEWHOLDERSUBSCRIPTION: {
        if ("layout-land/view_holder_subscription_0".equals(tag)) {
          return new SubscriptionBinding(component, view);
        }
        if ("layout/view_holder_subscription_0".equals(tag)) {
          return new SubscriptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERVITRINCATEGORY: {
        if ("layout/view_holder_vitrin_category_0".equals(tag)) {
          return new ListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_vitrin_category is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERVITRINSTORE: {
        if ("layout/view_holder_vitrin_store_0".equals(tag)) {
          return new RatingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_vitrin_store is invalid. Received: " + tag);
      }
      // Highest internal id (106): (106 - 1) / 50 = 2. Only the portrait tag is accepted, giving
      // WebPageBinding2.
      case  LAYOUT_VIEWHOLDERWEBVIEW: {
        if ("layout/view_holder_web_view_0".equals(tag)) {
          return new WebPageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_web_view is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 106.
    return null;
  }

  /**
   * Returns one further mapper, from the androidx baseAdapters data binding library. The data
   * binding runtime can consult it for ids this class does not cover. A new list is built on each
   * call, sized for that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Main entry point: it turns an R.layout id plus an inflated root view into a binding. It
   * returns null for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP, throws RuntimeException when
   * the view has no tag, and otherwise delegates to a factory method. That factory method either
   * constructs a new binding or throws IllegalArgumentException for an unrecognised tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id this module did not register yields 0, so the method skips straight to returning
    // null instead of guessing a binding class.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only way to tell the portrait inflation from the landscape inflation of the
      // same R.layout id, so a missing tag is treated as an error rather than defaulting to one
      // variant.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50 per factory method.
      switch((localizedLayoutId - 1) / 50) {
        // Worked dispatch: internal id 35 gives 34 / 50 = 0 (first method), 75 gives 74 / 50 = 1
        // (second), and 103 gives 102 / 50 = 2 (third). Ids are at least 1 here, so the dividend
        // is never negative.
        case 0: {
          return createBindingForLayouts1To50(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingForLayouts51To100(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBindingForLayouts101To106(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for an unknown layout id. Every known internal id lies in 1 to 106, which the
    // three branches cover completely.
    return null;
  }

  /**
   * Overload for a layout whose content is given as several root views. It returns null for a null
   * or empty array. For a known layout id it requires the first view to carry a tag and throws if
   * it does not. No binding is constructed on any path, so every call that does not throw returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the property name registered for a numeric binding id, or null when the id has no
   * entry, since SparseArray.get returns null for missing keys. For example, 13 gives "title" and
   * 7 gives null. The first call triggers InnerBrLookup's static initializer.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Inverse of the tag handling in getDataBinder: it maps a tag string such as
   * "layout-land/view_holder_row_0" to R.layout.view_holder_row. It returns 0 for a null or
   * unrecognised tag, the same value INTERNAL_LAYOUT_ID_LOOKUP uses for "unknown".
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early here means a null tag never touches InnerLayoutIdLookup, so that holder
    // class is not initialized by such a call.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, which would throw NullPointerException for a missing
    // key. "layout/unknown_0" thus returns 0 instead of throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder for the binding-id-to-name table. As a nested static class, it is initialized by the
   * JVM on first access to sKeys, so the table is built only when convertBrIdToString is first
   * called. Class initialization in Java is thread-safe, so concurrent first calls see a fully
   * built table.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 178 equals the number of puts below. The keys run from 0 to 200 with gaps,
     * and SparseArray keeps them sorted for binary search.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(178);

    static {
      // Id 0 is the data binding library's "_all" id, used when every property of a bound object
      // is reported as changed at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "username");
      sKeys.put(2, "loaded");
      sKeys.put(3, "card");
      sKeys.put(4, "item4");
      sKeys.put(5, "startPosition");
      sKeys.put(6, "visible");
      // Key 7 is skipped, so convertBrIdToString(7) returns null. The jump from 8 to 12 below
      // likewise leaves 9, 10 and 11 without names.
      sKeys.put(8, "accessToken");
      sKeys.put(12, "cast");
      sKeys.put(13, "title");
      sKeys.put(14, "product");
      sKeys.put(15, "columns");
      sKeys.put(16, "total");
      sKeys.put(17, "live");
      sKeys.put(18, "oldPriceText");
      sKeys.put(19, "imageUrl");
      sKeys.put(20, "posterUrl");
      sKeys.put(21, "busy");
      // Keys 22 and 24 have no entry; neighbouring ids resolve normally.
      sKeys.put(23, "total23");
      sKeys.put(25, "muted");
      sKeys.put(26, "bufferSize");
      sKeys.put(27, "autoplay");
      sKeys.put(28, "categoryNames");
      sKeys.put(29, "title29");
      sKeys.put(30, "category30");
      sKeys.put(31, "categories");
      sKeys.put(32, "setting");
      sKeys.put(33, "sortKey");
      sKeys.put(34, "selected");
      sKeys.put(35, "sorted");
      sKeys.put(36, "complete");
      sKeys.put(37, "hasMore");
      sKeys.put(38, "description38");
      sKeys.put(39, "category");
      sKeys.put(40, "releaseDate");
      sKeys.put(41, "primary");
      sKeys.put(42, "dataCount");
      sKeys.put(43, "recording");
      sKeys.put(44, "hidden");
      sKeys.put(45, "quality");
      sKeys.put(46, "enabled46");
      sKeys.put(47, "dislikeIcon");
      sKeys.put(48, "wallet");
      sKeys.put(49, "address");
      sKeys.put(50, "comment");
      sKeys.put(51, "shipment");
      sKeys.put(52, "count");
      sKeys.put(53, "player");
      sKeys.put(54, "email");
      sKeys.put(55, "encrypted");
      sKeys.put(56, "rememberMe");
      // 57 is absent, as are 80 and 87 to 88 further down.
      sKeys.put(58, "empty");
      sKeys.put(59, "locked");
      sKeys.put(60, "handler");
      sKeys.put(61, "repeat");
      // Names such as "live62", "muted112" and "muted200" are distinct strings from "live" and
      // "muted". Each maps from its own id, so code comparing names must use the exact string.
      sKeys.put(62, "live62");
      sKeys.put(63, "contact");
      sKeys.put(64, "code64");
      sKeys.put(65, "form");
      sKeys.put(66, "property66");
      sKeys.put(67, "property67");
      sKeys.put(68, "property68");
      sKeys.put(69, "firstName");
      sKeys.put(70, "selected70");
      sKeys.put(71, "badge");
      sKeys.put(72, "duration");
      sKeys.put(73, "tag73");
      sKeys.put(74, "checkout");
      sKeys.put(75, "maxBitrate");
      sKeys.put(76, "subtitles76");
      sKeys.put(77, "drawable");
      sKeys.put(78, "rating78");
      sKeys.put(79, "position");
      sKeys.put(81, "lastName");
      sKeys.put(82, "watched");
      sKeys.put(83, "placeholderRes");
      sKeys.put(84, "profile");
      sKeys.put(85, "ready");
      sKeys.put(86, "hd");
      sKeys.put(89, "description");
      sKeys.put(90, "mainLayoutVisibility");
      sKeys.put(91, "priority");
      sKeys.put(92, "quantity");
      sKeys.put(93, "note");
      sKeys.put(94, "autoPlay");
      sKeys.put(95, "darkMode");
      sKeys.put(96, "altText");
      sKeys.put(97, "endTime");
      sKeys.put(98, "caption");
      sKeys.put(99, "startTime");
      sKeys.put(100, "banner");
      sKeys.put(101, "paused");
      sKeys.put(102, "parentalControl");
      sKeys.put(103, "adult");
      sKeys.put(104, "payment");
      sKeys.put(105, "order");
      sKeys.put(106, "icon");
      sKeys.put(107, "secondary");
      sKeys.put(108, "price");
      sKeys.put(109, "subtitles");
      sKeys.put(110, "summary");
      sKeys.put(111, "looping");
      sKeys.put(112, "muted112");
      sKeys.put(113, "favorite");
      sKeys.put(114, "discount");
      sKeys.put(115, "rating");
      sKeys.put(116, "enabled");
      sKeys.put(117, "controls");
      sKeys.put(118, "statusText");
      sKeys.put(119, "seekStep");
      sKeys.put(120, "range");
      sKeys.put(121, "password");
      sKeys.put(122, "mobileNumber");
      sKeys.put(123, "text");
      sKeys.put(124, "refreshing");
      sKeys.put(125, "amount");
      sKeys.put(126, "notification");
      sKeys.put(127, "contract");
      sKeys.put(128, "profile128");
      sKeys.put(129, "street");
      sKeys.put(130, "paymentMethod");
      // 131 has no entry. The keys continue with more single gaps at 135, 141, 143, 152 and 154.
      sKeys.put(132, "email132");
      sKeys.put(133, "downloaded");
      sKeys.put(134, "name");
      sKeys.put(136, "deviceId");
      sKeys.put(137, "items");
      sKeys.put(138, "favorite138");
      sKeys.put(139, "items139");
      sKeys.put(140, "media");
      sKeys.put(142, "code");
      sKeys.put(144, "token");
      sKeys.put(145, "property145");
      sKeys.put(146, "property146");
      sKeys.put(147, "property147");
      sKeys.put(148, "looping148");
      sKeys.put(149, "width");
      sKeys.put(150, "height");
      sKeys.put(151, "bitrate");
      sKeys.put(153, "secondaryTrack");
      sKeys.put(155, "price155");
      sKeys.put(156, "stream");
      // The largest gap: ids 157 through 160 all resolve to null.
      sKeys.put(161, "action");
      sKeys.put(162, "insured");
      sKeys.put(163, "expanded");
      sKeys.put(165, "coupon");
      sKeys.put(166, "listing");
      sKeys.put(167, "subscription");
      sKeys.put(168, "reaction");
      sKeys.put(169, "shortDescription");
      sKeys.put(170, "session");
      sKeys.put(171, "tag");
      sKeys.put(172, "label172");
      sKeys.put(173, "channel");
      sKeys.put(174, "active");
      sKeys.put(175, "display");
      sKeys.put(176, "notifications");
      sKeys.put(177, "autoRenew");
      sKeys.put(178, "currencySign");
      sKeys.put(179, "shuffle");
      // 180 is absent, and 189 further down is the last gap before the table ends.
      sKeys.put(181, "property181");
      sKeys.put(182, "property182");
      sKeys.put(183, "property183");
      sKeys.put(184, "deviceId184");
      sKeys.put(185, "remember");
      sKeys.put(186, "subtitle");
      sKeys.put(187, "region");
      sKeys.put(188, "review");
      sKeys.put(190, "label");
      sKeys.put(191, "payload");
      sKeys.put(192, "item");
      sKeys.put(193, "details");
      sKeys.put(194, "index");
      sKeys.put(195, "label195");
      sKeys.put(196, "viewModel");
      sKeys.put(197, "title197");
      sKeys.put(198, "selected198");
      sKeys.put(199, "coupon199");
      // Highest key. Any larger id returns null from convertBrIdToString.
      sKeys.put(200, "muted200");
    }
  }

  /**
   * Holder for the tag-to-layout table that getLayoutId reads. It is initialized lazily on first
   * access, the same way InnerBrLookup is. It holds one key for every tag string accepted by the
   * factory methods' cases.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 139 equals the number of puts below. HashMap rounds the capacity up to a
     * power of two internally, so filling the table does not trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(139);

    static {
      // Both the landscape and portrait tags of a layout map to the same R.layout id. The tag
      // decides the binding class in getDataBinder, but the layout id is shared.
      sKeys.put("layout-land/activity_login_0", com.lannonex.app.R.layout.activity_login);
      sKeys.put("layout/activity_login_0", com.lannonex.app.R.layout.activity_login);
      sKeys.put("layout-land/activity_splash_0", com.lannonex.app.R.layout.activity_splash);
      sKeys.put("layout/activity_splash_0", com.lannonex.app.R.layout.activity_splash);
      sKeys.put("layout-land/activity_video_player_0", com.lannonex.app.R.layout.activity_video_player);
      sKeys.put("layout/activity_video_player_0", com.lannonex.app.R.layout.activity_video_player);
      // Layouts that accept only a portrait tag in their factory case have only a portrait key
      // here. The two tables must stay in step: a tag added to one but not the other makes
      // getLayoutId and getDataBinder disagree.
      sKeys.put("layout/dialog_delete_item_0", com.lannonex.app.R.layout.dialog_delete_item);
      sKeys.put("layout/dialog_delete_shopping_list_item_0", com.lannonex.app.R.layout.dialog_delete_shopping_list_item);
      sKeys.put("layout/dialog_fullscreen_image_0", com.lannonex.app.R.layout.dialog_fullscreen_image);
      sKeys.put("layout/dialog_fullscreen_message_0", com.lannonex.app.R.layout.dialog_fullscreen_message);
      sKeys.put("layout-land/dialog_get_number_0", com.lannonex.app.R.layout.dialog_get_number);
      sKeys.put("layout/dialog_get_number_0", com.lannonex.app.R.layout.dialog_get_number);
      sKeys.put("layout/dialog_map_0", com.lannonex.app.R.layout.dialog_map);
      sKeys.put("layout-land/dialog_message_0", com.lannonex.app.R.layout.dialog_message);
      sKeys.put("layout/dialog_message_0", com.lannonex.app.R.layout.dialog_message);
      sKeys.put("layout-land/dialog_number_picker_0", com.lannonex.app.R.layout.dialog_number_picker);
      sKeys.put("layout/dialog_number_picker_0", com.lannonex.app.R.layout.dialog_number_picker);
      sKeys.put("layout-land/dialog_subscription_activated_0", com.lannonex.app.R.layout.dialog_subscription_activated);
      sKeys.put("layout/dialog_subscription_activated_0", com.lannonex.app.R.layout.dialog_subscription_activated);
      sKeys.put("layout-land/fragment_about_0", com.lannonex.app.R.layout.fragment_about);
      sKeys.put("layout/fragment_about_0", com.lannonex.app.R.layout.fragment_about);
      sKeys.put("layout/fragment_add_address_0", com.lannonex.app.R.layout.fragment_add_address);
      sKeys.put("layout/fragment_add_document_comment_0", com.lannonex.app.R.layout.fragment_add_document_comment);
      sKeys.put("layout/fragment_add_factor_0", com.lannonex.app.R.layout.fragment_add_factor);
      sKeys.put("layout/fragment_add_product_comment_0", com.lannonex.app.R.layout.fragment_add_product_comment);
      sKeys.put("layout/fragment_add_store_0", com.lannonex.app.R.layout.fragment_add_store);
      sKeys.put("layout/fragment_add_store_comment_0", com.lannonex.app.R.layout.fragment_add_store_comment);
      sKeys.put("layout/fragment_addresses_0", com.lannonex.app.R.layout.fragment_addresses);
      sKeys.put("layout/fragment_app_detail_0", com.lannonex.app.R.layout.fragment_app_detail);
      sKeys.put("layout-land/fragment_capsule_0", com.lannonex.app.R.layout.fragment_capsule);
      sKeys.put("layout/fragment_capsule_0", com.lannonex.app.R.layout.fragment_capsule);
      sKeys.put("layout/fragment_categories_0", com.lannonex.app.R.layout.fragment_categories);
      sKeys.put("layout/fragment_change_language_0", com.lannonex.app.R.layout.fragment_change_language);
      sKeys.put("layout/fragment_change_password_0", com.lannonex.app.R.layout.fragment_change_password);
      sKeys.put("layout-land/fragment_comments_0", com.lannonex.app.R.layout.fragment_comments);
      sKeys.put("layout/fragment_comments_0", com.lannonex.app.R.layout.fragment_comments);
      sKeys.put("layout-land/fragment_document_favorites_0", com.lannonex.app.R.layout.fragment_document_favorites);
      sKeys.put("layout/fragment_document_favorites_0", com.lannonex.app.R.layout.fragment_document_favorites);
      sKeys.put("layout/fragment_document_filter_0", com.lannonex.app.R.layout.fragment_document_filter);
      sKeys.put("layout/fragment_documents_0", com.lannonex.app.R.layout.fragment_documents);
      sKeys.put("layout-land/fragment_documents_search_0", com.lannonex.app.R.layout.fragment_documents_search);
      sKeys.put("layout/fragment_documents_search_0", com.lannonex.app.R.layout.fragment_documents_search);
      sKeys.put("layout-land/fragment_edit_profile_0", com.lannonex.app.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_edit_profile_0", com.lannonex.app.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_factors_0", com.lannonex.app.R.layout.fragment_factors);
      sKeys.put("layout/fragment_html_game_0", com.lannonex.app.R.layout.fragment_html_game);
      sKeys.put("layout-land/fragment_item_detail_0", com.lannonex.app.R.layout.fragment_item_detail);
      sKeys.put("layout/fragment_item_detail_0", com.lannonex.app.R.layout.fragment_item_detail);
      sKeys.put("layout-land/fragment_login_0", com.lannonex.app.R.layout.fragment_login);
      sKeys.put("layout/fragment_login_0", com.lannonex.app.R.layout.fragment_login);
      sKeys.put("layout/fragment_main_page_0", com.lannonex.app.R.layout.fragment_main_page);
      sKeys.put("layout/fragment_map_0", com.lannonex.app.R.layout.fragment_map);
      sKeys.put("layout/fragment_mobile_register_0", com.lannonex.app.R.layout.fragment_mobile_register);
      sKeys.put("layout/fragment_mobile_register_finish_0", com.lannonex.app.R.layout.fragment_mobile_register_finish);
      sKeys.put("layout/fragment_my_network_0", com.lannonex.app.R.layout.fragment_my_network);
      sKeys.put("layout/fragment_next_orders_0", com.lannonex.app.R.layout.fragment_next_orders);
      sKeys.put("layout/fragment_orders_history_0", com.lannonex.app.R.layout.fragment_orders_history);
      sKeys.put("layout/fragment_product_and_shop_filter_0", com.lannonex.app.R.layout.fragment_product_and_shop_filter);
      sKeys.put("layout/fragment_product_comments_0", com.lannonex.app.R.layout.fragment_product_comments);
      sKeys.put("layout/fragment_product_detail_0", com.lannonex.app.R.layout.fragment_product_detail);
      sKeys.put("layout/fragment_products_and_shops_search_0", com.lannonex.app.R.layout.fragment_products_and_shops_search);
      sKeys.put("layout-land/fragment_profile_0", com.lannonex.app.R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_0", com.lannonex.app.R.layout.fragment_profile);
      sKeys.put("layout-land/fragment_register_0", com.lannonex.app.R.layout.fragment_register);
      sKeys.put("layout/fragment_register_0", com.lannonex.app.R.layout.fragment_register);
      sKeys.put("layout-land/fragment_reset_password_0", com.lannonex.app.R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_reset_password_0", com.lannonex.app.R.layout.fragment_reset_password);
      sKeys.put("layout-land/fragment_reset_password_finish_0", com.lannonex.app.R.layout.fragment_reset_password_finish);
      sKeys.put("layout/fragment_reset_password_finish_0", com.lannonex.app.R.layout.fragment_reset_password_finish);
      sKeys.put("layout/fragment_set_parent_code_and_market_owner_0", com.lannonex.app.R.layout.fragment_set_parent_code_and_market_owner);
      sKeys.put("layout/fragment_shopping_list_0", com.lannonex.app.R.layout.fragment_shopping_list);
      sKeys.put("layout/fragment_shops_0", com.lannonex.app.R.layout.fragment_shops);
      sKeys.put("layout/fragment_store_comments_0", com.lannonex.app.R.layout.fragment_store_comments);
      sKeys.put("layout/fragment_store_detail_0", com.lannonex.app.R.layout.fragment_store_detail);
      sKeys.put("layout/fragment_sub_categories_0", com.lannonex.app.R.layout.fragment_sub_categories);
      sKeys.put("layout-land/fragment_subscriptions_0", com.lannonex.app.R.layout.fragment_subscriptions);
      sKeys.put("layout/fragment_subscriptions_0", com.lannonex.app.R.layout.fragment_subscriptions);
      sKeys.put("layout/fragment_voucher_sub_0", com.lannonex.app.R.layout.fragment_voucher_sub);
      sKeys.put("layout-land/layout_spinner_item_0", com.lannonex.app.R.layout.layout_spinner_item);
      sKeys.put("layout/layout_spinner_item_0", com.lannonex.app.R.layout.layout_spinner_item);
      sKeys.put("layout/list_loading_view_0", com.lannonex.app.R.layout.list_loading_view);
      sKeys.put("layout/spinner_item_0", com.lannonex.app.R.layout.spinner_item);
      sKeys.put("layout/view_holder_address_0", com.lannonex.app.R.layout.view_holder_address);
      sKeys.put("layout-land/view_holder_banner_0", com.lannonex.app.R.layout.view_holder_banner);
      sKeys.put("layout/view_holder_banner_0", com.lannonex.app.R.layout.view_holder_banner);
      sKeys.put("layout-land/view_holder_capsule_sub_document_0", com.lannonex.app.R.layout.view_holder_capsule_sub_document);
      sKeys.put("layout/view_holder_capsule_sub_document_0", com.lannonex.app.R.layout.view_holder_capsule_sub_document);
      sKeys.put("layout-land/view_holder_carousel_document_0", com.lannonex.app.R.layout.view_holder_carousel_document);
      sKeys.put("layout/view_holder_carousel_document_0", com.lannonex.app.R.layout.view_holder_carousel_document);
      sKeys.put("layout/view_holder_carousel_product_0", com.lannonex.app.R.layout.view_holder_carousel_product);
      sKeys.put("layout/view_holder_category_0", com.lannonex.app.R.layout.view_holder_category);
      sKeys.put("layout-land/view_holder_comment_0", com.lannonex.app.R.layout.view_holder_comment);
      sKeys.put("layout/view_holder_comment_0", com.lannonex.app.R.layout.view_holder_comment);
      sKeys.put("layout-land/view_holder_document_0", com.lannonex.app.R.layout.view_holder_document);
      sKeys.put("layout/view_holder_document_0", com.lannonex.app.R.layout.view_holder_document);
      sKeys.put("layout-land/view_holder_document_favorite_0", com.lannonex.app.R.layout.view_holder_document_favorite);
      sKeys.put("layout/view_holder_document_favorite_0", com.lannonex.app.R.layout.view_holder_document_favorite);
      sKeys.put("layout/view_holder_document_specification_0", com.lannonex.app.R.layout.view_holder_document_specification);
      sKeys.put("layout/view_holder_empty_0", com.lannonex.app.R.layout.view_holder_empty);
      sKeys.put("layout/view_holder_factor_0", com.lannonex.app.R.layout.view_holder_factor);
      sKeys.put("layout/view_holder_game_carousel_0", com.lannonex.app.R.layout.view_holder_game_carousel);
      sKeys.put("layout-land/view_holder_item_carousel_0", com.lannonex.app.R.layout.view_holder_item_carousel);
      sKeys.put("layout/view_holder_item_carousel_0", com.lannonex.app.R.layout.view_holder_item_carousel);
      sKeys.put("layout/view_holder_item_detail_category_0", com.lannonex.app.R.layout.view_holder_item_detail_category);
      sKeys.put("layout/view_holder_item_picture_0", com.lannonex.app.R.layout.view_holder_item_picture);
      sKeys.put("layout/view_holder_item_specification_0", com.lannonex.app.R.layout.view_holder_item_specification);
      sKeys.put("layout/view_holder_main_category_0", com.lannonex.app.R.layout.view_holder_main_category);
      sKeys.put("layout/view_holder_my_factor_0", com.lannonex.app.R.layout.view_holder_my_factor);
      sKeys.put("layout/view_holder_my_network_0", com.lannonex.app.R.layout.view_holder_my_network);
      sKeys.put("layout/view_holder_navigation_bar_item_0", com.lannonex.app.R.layout.view_holder_navigation_bar_item);
      sKeys.put("layout/view_holder_next_shopping_list_product_0", com.lannonex.app.R.layout.view_holder_next_shopping_list_product);
      sKeys.put("layout/view_holder_order_0", com.lannonex.app.R.layout.view_holder_order);
      sKeys.put("layout/view_holder_product_0", com.lannonex.app.R.layout.view_holder_product);
      sKeys.put("layout/view_holder_product_carousel_0", com.lannonex.app.R.layout.view_holder_product_carousel);
      sKeys.put("layout/view_holder_product_comment_0", com.lannonex.app.R.layout.view_holder_product_comment);
      sKeys.put("layout/view_holder_product_picture_0", com.lannonex.app.R.layout.view_holder_product_picture);
      sKeys.put("layout/view_holder_product_specification_0", com.lannonex.app.R.layout.view_holder_product_specification);
      sKeys.put("layout-land/view_holder_related_item_0", com.lannonex.app.R.layout.view_holder_related_item);
      sKeys.put("layout/view_holder_related_item_0", com.lannonex.app.R.layout.view_holder_related_item);
      sKeys.put("layout/view_holder_related_product_0", com.lannonex.app.R.layout.view_holder_related_product);
      sKeys.put("layout-land/view_holder_row_0", com.lannonex.app.R.layout.view_holder_row);
      sKeys.put("layout/view_holder_row_0", com.lannonex.app.R.layout.view_holder_row);
      sKeys.put("layout/view_holder_shopping_list_item_0", com.lannonex.app.R.layout.view_holder_shopping_list_item);
      sKeys.put("layout/view_holder_single_grid_document_0", com.lannonex.app.R.layout.view_holder_single_grid_document);
      sKeys.put("layout/view_holder_single_grid_product_0", com.lannonex.app.R.layout.view_holder_single_grid_product);
      sKeys.put("layout-land/view_holder_slider_0", com.lannonex.app.R.layout.view_holder_slider);
      sKeys.put("layout/view_holder_slider_0", com.lannonex.app.R.layout.view_holder_slider);
      sKeys.put("layout-land/view_holder_slider_item_0", com.lannonex.app.R.layout.view_holder_slider_item);
      sKeys.put("layout/view_holder_slider_item_0", com.lannonex.app.R.layout.view_holder_slider_item);
      sKeys.put("layout/view_holder_store_0", com.lannonex.app.R.layout.view_holder_store);
      sKeys.put("layout/view_holder_store_carousel_0", com.lannonex.app.R.layout.view_holder_store_carousel);
      sKeys.put("layout/view_holder_store_comment_0", com.lannonex.app.R.layout.view_holder_store_comment);
      sKeys.put("layout/view_holder_store_picture_0", com.lannonex.app.R.layout.view_holder_store_picture);
      sKeys.put("layout/view_holder_sub_category_0", com.lannonex.app.R.layout.view_holder_sub_category);
      sKeys.put("layout-land/view_holder_subscription_0", com.lannonex.app.R.layout.view_holder_subscription);
      sKeys.put("layout/view_holder_subscription_0", com.lannonex.app.R.layout.view_holder_subscription);
      sKeys.put("layout/view_holder_vitrin_category_0", com.lannonex.app.R.layout.view_holder_vitrin_category);
      sKeys.put("layout/view_holder_vitrin_store_0", com.lannonex.app.R.layout.view_holder_vitrin_store);
      // Last entry. Its tag is also the one accepted by the final case of
      // createBindingForLayouts101To106, so the two tables end on the same layout.
      sKeys.put("layout/view_holder_web_view_0", com.lannonex.app.R.layout.view_holder_web_view);
    }
  }
}
