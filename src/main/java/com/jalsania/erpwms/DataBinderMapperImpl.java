/*
 * Turns a layout resource id and a view's root tag into the data-binding object for one of this
 * module's layouts, and also turns binding-variable ids and tag strings back into names and layout
 * ids. A static SparseIntArray maps each R.layout value to an internal number from 1 to 115.
 * getDataBinder reads the view's tag, uses that number to pick one of three switch helpers, and
 * the helper checks the tag string before building the matching BindingImpl. getLayoutId and
 * convertBrIdToString read two tables held in nested classes, which are filled the first time they
 * are used. collectDependencies lists three further mappers, and no table is written after its
 * static initializer.
 */
package com.jalsania.erpwms;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.databinding.ActivityCustomCaptureBindingImpl;
import com.jalsania.erpwms.databinding.ActivityLoginBindingImpl;
import com.jalsania.erpwms.databinding.ActivityMainBindingImpl;
import com.jalsania.erpwms.databinding.ActivitySelectApprovalBindingImpl;
import com.jalsania.erpwms.databinding.ActivitySelectWhBindingImpl;
import com.jalsania.erpwms.databinding.ActivitySplashBindingImpl;
import com.jalsania.erpwms.databinding.FragmentAboutBindingImpl;
import com.jalsania.erpwms.databinding.FragmentAjustStockEntranceBindingImpl;
import com.jalsania.erpwms.databinding.FragmentBigPickDetailLayoutBindingImpl;
import com.jalsania.erpwms.databinding.FragmentBigPickListBindingImpl;
import com.jalsania.erpwms.databinding.FragmentBigPickingProductListBindingImpl;
import com.jalsania.erpwms.databinding.FragmentBigpickFinishBindingImpl;
import com.jalsania.erpwms.databinding.FragmentBigpickPrefixListBindingImpl;
import com.jalsania.erpwms.databinding.FragmentConfirmDialogLayoutBindingImpl;
import com.jalsania.erpwms.databinding.FragmentConnectSettingBindingImpl;
import com.jalsania.erpwms.databinding.FragmentExamineReceiptBindingImpl;
import com.jalsania.erpwms.databinding.FragmentInvQueryBindingImpl;
import com.jalsania.erpwms.databinding.FragmentInvQueryDetailLayoutBindingImpl;
import com.jalsania.erpwms.databinding.FragmentInventoryQueryBindingImpl;
import com.jalsania.erpwms.databinding.FragmentInventoryQueryBoxDetailBindingImpl;
import com.jalsania.erpwms.databinding.FragmentInventoryQueryDetailBindingImpl;
import com.jalsania.erpwms.databinding.FragmentMainBindingImpl;
import com.jalsania.erpwms.databinding.FragmentOutboundFinishBindingImpl;
import com.jalsania.erpwms.databinding.FragmentOutboundListBindingImpl;
import com.jalsania.erpwms.databinding.FragmentOutboundPrefixListBindingImpl;
import com.jalsania.erpwms.databinding.FragmentPackingInboundListBindingImpl;
import com.jalsania.erpwms.databinding.FragmentProductAdjustBindingImpl;
import com.jalsania.erpwms.databinding.FragmentProductItemDialogLayoutBindingImpl;
import com.jalsania.erpwms.databinding.FragmentQualityFinishBindingImpl;
import com.jalsania.erpwms.databinding.FragmentQualityListBindingImpl;
import com.jalsania.erpwms.databinding.FragmentReceiptBindingImpl;
import com.jalsania.erpwms.databinding.FragmentReceiptDetailBindingImpl;
import com.jalsania.erpwms.databinding.FragmentReceiptEntranceBindingImpl;
import com.jalsania.erpwms.databinding.FragmentReceiptFinishBindingImpl;
import com.jalsania.erpwms.databinding.FragmentScanAdjustListBindingImpl;
import com.jalsania.erpwms.databinding.FragmentSelectPositionBindingImpl;
import com.jalsania.erpwms.databinding.FragmentSettingBindingImpl;
import com.jalsania.erpwms.databinding.FragmentShelvesDetailListBindingImpl;
import com.jalsania.erpwms.databinding.FragmentShelvesEntranceBindingImpl;
import com.jalsania.erpwms.databinding.FragmentShelvesFinishBindingImpl;
import com.jalsania.erpwms.databinding.FragmentShelvesListBindingImpl;
import com.jalsania.erpwms.databinding.FragmentShelvesManagerBindingImpl;
import com.jalsania.erpwms.databinding.FragmentShelvesSelectSkuBindingImpl;
import com.jalsania.erpwms.databinding.FragmentStockAdjustDetailBindingImpl;
import com.jalsania.erpwms.databinding.FragmentStockAdjustDetailLayoutBindingImpl;
import com.jalsania.erpwms.databinding.FragmentTakeStockDetailLayoutBindingImpl;
import com.jalsania.erpwms.databinding.FragmentTakeStockFinishBindingImpl;
import com.jalsania.erpwms.databinding.FragmentTakeStockPrefixBindingImpl;
import com.jalsania.erpwms.databinding.FragmentTakestockListBindingImpl;
import com.jalsania.erpwms.databinding.FragmentTempStorageBindingImpl;
import com.jalsania.erpwms.databinding.FragmentTestBindingImpl;
import com.jalsania.erpwms.databinding.FragmentTransferSuccessBindingImpl;
import com.jalsania.erpwms.databinding.FragmentWarehouseAdjustBindingImpl;
import com.jalsania.erpwms.databinding.FragmentWarehouseSelectBindingImpl;
import com.jalsania.erpwms.databinding.FragmentWarehouseTransferBindingImpl;
import com.jalsania.erpwms.databinding.ItemBigpickListLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemBoxQueryBindingImpl;
import com.jalsania.erpwms.databinding.ItemClearEditTextLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemClearInputViewLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemConfirmButtomLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemExpandTextLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemGoodsItem2AyoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemGoodsItemLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemImageSizeLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemInvQueryPnoHeadLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemInvWhLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemIvtQueryHeadListLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemIvtQueryTopHead1LayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemIvtQueryTopHead2LayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemLabelEditTextLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemLabelLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemLabelScanInputLayout2BindingImpl;
import com.jalsania.erpwms.databinding.ItemLabelScanInputLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemLabelScanSelectInputLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemLabelScanSpannerInputLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemMyToolbarBindingImpl;
import com.jalsania.erpwms.databinding.ItemOutboundListLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemOutboundProductItemLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemPickProductItemLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemPickingInboundListLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemProductBindingImpl;
import com.jalsania.erpwms.databinding.ItemProductBoxBindingImpl;
import com.jalsania.erpwms.databinding.ItemProductBoxListBindingImpl;
import com.jalsania.erpwms.databinding.ItemProductDetailBindingImpl;
import com.jalsania.erpwms.databinding.ItemProductFilterBindingImpl;
import com.jalsania.erpwms.databinding.ItemProductFilterTitleBindingImpl;
import com.jalsania.erpwms.databinding.ItemProductInfoLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemProductItemLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemProductScanResultAllBindingImpl;
import com.jalsania.erpwms.databinding.ItemProductScanResultFnskuBindingImpl;
import com.jalsania.erpwms.databinding.ItemProductScanResultSkuBindingImpl;
import com.jalsania.erpwms.databinding.ItemProductTotalLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemReceiptItem2LayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemReceiptItemLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemReceiptOrderBindingImpl;
import com.jalsania.erpwms.databinding.ItemRightArrowBindingImpl;
import com.jalsania.erpwms.databinding.ItemRightGoodsItem2AyoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemRvReceiptLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemScanInputLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemSearchEditTextLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemShelvesListLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemShelvesProductLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemSkuSellerLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemStateLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemTakePrefixLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemTakeStockListLayoutBindingImpl;
import com.jalsania.erpwms.databinding.ItemWarehouseBindingImpl;
import com.jalsania.erpwms.databinding.ItemWarehouseBoxBindingImpl;
import com.jalsania.erpwms.databinding.ItemWarehouseDetailBindingImpl;
import com.jalsania.erpwms.databinding.ItemWarehouseQueryBindingImpl;
import com.jalsania.erpwms.databinding.IvtQueryDialogBindingImpl;
import com.jalsania.erpwms.databinding.LayoutProductDetailBindingImpl;
import com.jalsania.erpwms.databinding.WindowBoxListFilterBindingImpl;
import com.jalsania.erpwms.databinding.WindowProductFilterBindingImpl;
import com.jalsania.erpwms.databinding.WindowProductScanResultBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, so the data-binding runtime asks this class for bindings
 * by layout id. Every answer comes from the static tables and switches below. The class has no
 * instance fields, so every instance answers every call in the same way, and creating one costs
 * nothing beyond the one-time static setup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not registered here". The value also picks the helper: (id - 1) /
   * 50 gives 0 for ids 1 to 50, 1 for ids 51 to 100 and 2 for ids 101 to 115. Renumbering a
   * constant without moving its case can therefore send it to a helper that has no branch for it,
   * and that helper returns null.
   */
  private static final int LAYOUT_ACTIVITYCUSTOMCAPTURE = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYSELECTAPPROVAL = 4;

  private static final int LAYOUT_ACTIVITYSELECTWH = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_FRAGMENTABOUT = 7;

  private static final int LAYOUT_FRAGMENTAJUSTSTOCKENTRANCE = 8;

  private static final int LAYOUT_FRAGMENTBIGPICKDETAILLAYOUT = 9;

  /**
   * The declarations are in alphabetical order of constant name, but each value follows the order
   * of the puts in the static block, where the values rise by one. So BIGPICKFINISH is 12 while
   * BIGPICKLIST, declared two lines below, is 10. Only the value matters to the switches; where a
   * constant is declared changes nothing.
   */
  private static final int LAYOUT_FRAGMENTBIGPICKFINISH = 12;

  private static final int LAYOUT_FRAGMENTBIGPICKINGPRODUCTLIST = 11;

  private static final int LAYOUT_FRAGMENTBIGPICKLIST = 10;

  private static final int LAYOUT_FRAGMENTBIGPICKPREFIXLIST = 13;

  private static final int LAYOUT_FRAGMENTCONFIRMDIALOGLAYOUT = 14;

  private static final int LAYOUT_FRAGMENTCONNECTSETTING = 15;

  private static final int LAYOUT_FRAGMENTEXAMINERECEIPT = 16;

  /**
   * These three ids (19, 20, 21) are declared above the inv-query ids 17 and 18. In the static
   * block, fragment_inv_query comes before fragment_inventory_query and gets the lower numbers.
   * When value and declaration order differ like this, the value decides the helper.
   */
  private static final int LAYOUT_FRAGMENTINVENTORYQUERY = 19;

  private static final int LAYOUT_FRAGMENTINVENTORYQUERYBOXDETAIL = 20;

  private static final int LAYOUT_FRAGMENTINVENTORYQUERYDETAIL = 21;

  private static final int LAYOUT_FRAGMENTINVQUERY = 17;

  private static final int LAYOUT_FRAGMENTINVQUERYDETAILLAYOUT = 18;

  private static final int LAYOUT_FRAGMENTMAIN = 22;

  private static final int LAYOUT_FRAGMENTOUTBOUNDFINISH = 23;

  private static final int LAYOUT_FRAGMENTOUTBOUNDLIST = 24;

  private static final int LAYOUT_FRAGMENTOUTBOUNDPREFIXLIST = 25;

  private static final int LAYOUT_FRAGMENTPACKINGINBOUNDLIST = 26;

  private static final int LAYOUT_FRAGMENTPRODUCTADJUST = 27;

  private static final int LAYOUT_FRAGMENTPRODUCTITEMDIALOGLAYOUT = 28;

  private static final int LAYOUT_FRAGMENTQUALITYFINISH = 29;

  private static final int LAYOUT_FRAGMENTQUALITYLIST = 30;

  private static final int LAYOUT_FRAGMENTRECEIPT = 31;

  private static final int LAYOUT_FRAGMENTRECEIPTDETAIL = 32;

  private static final int LAYOUT_FRAGMENTRECEIPTENTRANCE = 33;

  private static final int LAYOUT_FRAGMENTRECEIPTFINISH = 34;

  private static final int LAYOUT_FRAGMENTSCANADJUSTLIST = 35;

  private static final int LAYOUT_FRAGMENTSELECTPOSITION = 36;

  private static final int LAYOUT_FRAGMENTSETTING = 37;

  private static final int LAYOUT_FRAGMENTSHELVESDETAILLIST = 38;

  private static final int LAYOUT_FRAGMENTSHELVESENTRANCE = 39;

  private static final int LAYOUT_FRAGMENTSHELVESFINISH = 40;

  private static final int LAYOUT_FRAGMENTSHELVESLIST = 41;

  private static final int LAYOUT_FRAGMENTSHELVESMANAGER = 42;

  private static final int LAYOUT_FRAGMENTSHELVESSELECTSKU = 43;

  private static final int LAYOUT_FRAGMENTSTOCKADJUSTDETAIL = 44;

  private static final int LAYOUT_FRAGMENTSTOCKADJUSTDETAILLAYOUT = 45;

  private static final int LAYOUT_FRAGMENTTAKESTOCKDETAILLAYOUT = 46;

  private static final int LAYOUT_FRAGMENTTAKESTOCKFINISH = 47;

  /**
   * TAKESTOCKLIST is 49 and TAKESTOCKPREFIX is 48. In the static block, fragment_take_stock_prefix
   * is put before fragment_takestock_list, because the two names first differ where one has '_'
   * and the other has 's', and '_' sorts lower.
   */
  private static final int LAYOUT_FRAGMENTTAKESTOCKLIST = 49;

  private static final int LAYOUT_FRAGMENTTAKESTOCKPREFIX = 48;

  /**
   * Highest id the first helper handles: (50 - 1) / 50 = 0. The next constant, 51, already falls
   * in the second band.
   */
  private static final int LAYOUT_FRAGMENTTEMPSTORAGE = 50;

  /**
   * First id in the second band: (51 - 1) / 50 = 1. Its case therefore sits in
   * internalGetViewDataBinding1 rather than the first helper.
   */
  private static final int LAYOUT_FRAGMENTTEST = 51;

  private static final int LAYOUT_FRAGMENTTRANSFERSUCCESS = 52;

  private static final int LAYOUT_FRAGMENTWAREHOUSEADJUST = 53;

  private static final int LAYOUT_FRAGMENTWAREHOUSESELECT = 54;

  private static final int LAYOUT_FRAGMENTWAREHOUSETRANSFER = 55;

  private static final int LAYOUT_ITEMBIGPICKLISTLAYOUT = 56;

  private static final int LAYOUT_ITEMBOXQUERY = 57;

  private static final int LAYOUT_ITEMCLEAREDITTEXTLAYOUT = 58;

  private static final int LAYOUT_ITEMCLEARINPUTVIEWLAYOUT = 59;

  private static final int LAYOUT_ITEMCONFIRMBUTTOMLAYOUT = 60;

  private static final int LAYOUT_ITEMEXPANDTEXTLAYOUT = 61;

  private static final int LAYOUT_ITEMGOODSITEM2AYOUT = 62;

  private static final int LAYOUT_ITEMGOODSITEMLAYOUT = 63;

  private static final int LAYOUT_ITEMIMAGESIZELAYOUT = 64;

  private static final int LAYOUT_ITEMINVQUERYPNOHEADLAYOUT = 65;

  private static final int LAYOUT_ITEMINVWHLAYOUT = 66;

  private static final int LAYOUT_ITEMIVTQUERYHEADLISTLAYOUT = 67;

  private static final int LAYOUT_ITEMIVTQUERYTOPHEAD1LAYOUT = 68;

  private static final int LAYOUT_ITEMIVTQUERYTOPHEAD2LAYOUT = 69;

  private static final int LAYOUT_ITEMLABELEDITTEXTLAYOUT = 70;

  private static final int LAYOUT_ITEMLABELLAYOUT = 71;

  private static final int LAYOUT_ITEMLABELSCANINPUTLAYOUT = 72;

  private static final int LAYOUT_ITEMLABELSCANINPUTLAYOUT2 = 73;

  private static final int LAYOUT_ITEMLABELSCANSELECTINPUTLAYOUT = 74;

  private static final int LAYOUT_ITEMLABELSCANSPANNERINPUTLAYOUT = 75;

  private static final int LAYOUT_ITEMMYTOOLBAR = 76;

  private static final int LAYOUT_ITEMOUTBOUNDLISTLAYOUT = 77;

  private static final int LAYOUT_ITEMOUTBOUNDPRODUCTITEMLAYOUT = 78;

  /**
   * PICKINGINBOUNDLISTLAYOUT gets 80 and PICKPRODUCTITEMLAYOUT gets 79, even though they are
   * declared the other way round. item_pick_product_item_layout is put first because '_' sorts
   * before the 'i' of "picking".
   */
  private static final int LAYOUT_ITEMPICKINGINBOUNDLISTLAYOUT = 80;

  private static final int LAYOUT_ITEMPICKPRODUCTITEMLAYOUT = 79;

  private static final int LAYOUT_ITEMPRODUCT = 81;

  private static final int LAYOUT_ITEMPRODUCTBOX = 82;

  private static final int LAYOUT_ITEMPRODUCTBOXLIST = 83;

  private static final int LAYOUT_ITEMPRODUCTDETAIL = 84;

  private static final int LAYOUT_ITEMPRODUCTFILTER = 85;

  private static final int LAYOUT_ITEMPRODUCTFILTERTITLE = 86;

  private static final int LAYOUT_ITEMPRODUCTINFOLAYOUT = 87;

  private static final int LAYOUT_ITEMPRODUCTITEMLAYOUT = 88;

  private static final int LAYOUT_ITEMPRODUCTSCANRESULTALL = 89;

  private static final int LAYOUT_ITEMPRODUCTSCANRESULTFNSKU = 90;

  private static final int LAYOUT_ITEMPRODUCTSCANRESULTSKU = 91;

  private static final int LAYOUT_ITEMPRODUCTTOTALLAYOUT = 92;

  private static final int LAYOUT_ITEMRECEIPTITEM2LAYOUT = 93;

  private static final int LAYOUT_ITEMRECEIPTITEMLAYOUT = 94;

  private static final int LAYOUT_ITEMRECEIPTORDER = 95;

  private static final int LAYOUT_ITEMRIGHTARROW = 96;

  private static final int LAYOUT_ITEMRIGHTGOODSITEM2AYOUT = 97;

  private static final int LAYOUT_ITEMRVRECEIPTLAYOUT = 98;

  private static final int LAYOUT_ITEMSCANINPUTLAYOUT = 99;

  /**
   * Top of the second band: (100 - 1) / 50 = 1. Subtracting 1 keeps 100 here rather than moving it
   * into the third helper.
   */
  private static final int LAYOUT_ITEMSEARCHEDITTEXTLAYOUT = 100;

  /**
   * First id of the third band: (101 - 1) / 50 = 2, so its case lives in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMSHELVESLISTLAYOUT = 101;

  private static final int LAYOUT_ITEMSHELVESPRODUCTLAYOUT = 102;

  private static final int LAYOUT_ITEMSKUSELLERLAYOUT = 103;

  private static final int LAYOUT_ITEMSTATELAYOUT = 104;

  private static final int LAYOUT_ITEMTAKEPREFIXLAYOUT = 105;

  private static final int LAYOUT_ITEMTAKESTOCKLISTLAYOUT = 106;

  private static final int LAYOUT_ITEMWAREHOUSE = 107;

  private static final int LAYOUT_ITEMWAREHOUSEBOX = 108;

  private static final int LAYOUT_ITEMWAREHOUSEDETAIL = 109;

  private static final int LAYOUT_ITEMWAREHOUSEQUERY = 110;

  private static final int LAYOUT_IVTQUERYDIALOG = 111;

  private static final int LAYOUT_LAYOUTPRODUCTDETAIL = 112;

  private static final int LAYOUT_WINDOWBOXLISTFILTER = 113;

  private static final int LAYOUT_WINDOWPRODUCTFILTER = 114;

  /**
   * 115 is the highest id and matches the initial capacities given to INTERNAL_LAYOUT_ID_LOOKUP
   * and the tag HashMap. Those capacities are only size hints: a 116th layout would still work, at
   * the cost of the containers growing. Ids up to 150 would still fall in band 2.
   */
  private static final int LAYOUT_WINDOWPRODUCTSCANRESULT = 115;

  /**
   * Keys are R.layout resource ids and values are the internal constants. SparseIntArray stores
   * int pairs without boxing and returns 0 for a key it does not hold. getDataBinder reads that 0
   * as a layout from elsewhere and returns null instead of throwing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(115);

  static {
    // Filled once, during class initialization, before any method can read it. Each put links one
    // resource id to one constant. If two puts shared a resource id, the later would overwrite the
    // earlier and one constant could never be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_capture, LAYOUT_ACTIVITYCUSTOMCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_approval, LAYOUT_ACTIVITYSELECTAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_wh, LAYOUT_ACTIVITYSELECTWH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ajust_stock_entrance, LAYOUT_FRAGMENTAJUSTSTOCKENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_big_pick_detail_layout, LAYOUT_FRAGMENTBIGPICKDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_big_pick_list, LAYOUT_FRAGMENTBIGPICKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_big_picking_product_list, LAYOUT_FRAGMENTBIGPICKINGPRODUCTLIST);
    // Entries are put in resource-name order, so the values here run 9, 10, 11, 12 down the lines.
    // Adding a layout in the middle would shift every later number by one unless the new one is
    // given a fresh value at the end.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bigpick_finish, LAYOUT_FRAGMENTBIGPICKFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bigpick_prefix_list, LAYOUT_FRAGMENTBIGPICKPREFIXLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_dialog_layout, LAYOUT_FRAGMENTCONFIRMDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect_setting, LAYOUT_FRAGMENTCONNECTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_examine_receipt, LAYOUT_FRAGMENTEXAMINERECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inv_query, LAYOUT_FRAGMENTINVQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inv_query_detail_layout, LAYOUT_FRAGMENTINVQUERYDETAILLAYOUT);
    // fragment_inventory_query gets 19. The two fragment_inv_query entries above take 17 and 18,
    // because "inv_" sorts before "inve" ('_' is lower than 'e').
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inventory_query, LAYOUT_FRAGMENTINVENTORYQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inventory_query_box_detail, LAYOUT_FRAGMENTINVENTORYQUERYBOXDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inventory_query_detail, LAYOUT_FRAGMENTINVENTORYQUERYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_outbound_finish, LAYOUT_FRAGMENTOUTBOUNDFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_outbound_list, LAYOUT_FRAGMENTOUTBOUNDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_outbound_prefix_list, LAYOUT_FRAGMENTOUTBOUNDPREFIXLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_packing_inbound_list, LAYOUT_FRAGMENTPACKINGINBOUNDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_adjust, LAYOUT_FRAGMENTPRODUCTADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_item_dialog_layout, LAYOUT_FRAGMENTPRODUCTITEMDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quality_finish, LAYOUT_FRAGMENTQUALITYFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quality_list, LAYOUT_FRAGMENTQUALITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receipt, LAYOUT_FRAGMENTRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receipt_detail, LAYOUT_FRAGMENTRECEIPTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receipt_entrance, LAYOUT_FRAGMENTRECEIPTENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receipt_finish, LAYOUT_FRAGMENTRECEIPTFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_adjust_list, LAYOUT_FRAGMENTSCANADJUSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_position, LAYOUT_FRAGMENTSELECTPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shelves_detail_list, LAYOUT_FRAGMENTSHELVESDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shelves_entrance, LAYOUT_FRAGMENTSHELVESENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shelves_finish, LAYOUT_FRAGMENTSHELVESFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shelves_list, LAYOUT_FRAGMENTSHELVESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shelves_manager, LAYOUT_FRAGMENTSHELVESMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shelves_select_sku, LAYOUT_FRAGMENTSHELVESSELECTSKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stock_adjust_detail, LAYOUT_FRAGMENTSTOCKADJUSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stock_adjust_detail_layout, LAYOUT_FRAGMENTSTOCKADJUSTDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_take_stock_detail_layout, LAYOUT_FRAGMENTTAKESTOCKDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_take_stock_finish, LAYOUT_FRAGMENTTAKESTOCKFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_take_stock_prefix, LAYOUT_FRAGMENTTAKESTOCKPREFIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_takestock_list, LAYOUT_FRAGMENTTAKESTOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temp_storage, LAYOUT_FRAGMENTTEMPSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_success, LAYOUT_FRAGMENTTRANSFERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warehouse_adjust, LAYOUT_FRAGMENTWAREHOUSEADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warehouse_select, LAYOUT_FRAGMENTWAREHOUSESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warehouse_transfer, LAYOUT_FRAGMENTWAREHOUSETRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bigpick_list_layout, LAYOUT_ITEMBIGPICKLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_box_query, LAYOUT_ITEMBOXQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clear_edit_text_layout, LAYOUT_ITEMCLEAREDITTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clear_input_view_layout, LAYOUT_ITEMCLEARINPUTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirm_buttom_layout, LAYOUT_ITEMCONFIRMBUTTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expand_text_layout, LAYOUT_ITEMEXPANDTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_item2_ayout, LAYOUT_ITEMGOODSITEM2AYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_item_layout, LAYOUT_ITEMGOODSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_size_layout, LAYOUT_ITEMIMAGESIZELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inv_query_pno_head_layout, LAYOUT_ITEMINVQUERYPNOHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inv_wh_layout, LAYOUT_ITEMINVWHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ivt_query_head_list_layout, LAYOUT_ITEMIVTQUERYHEADLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ivt_query_top_head1_layout, LAYOUT_ITEMIVTQUERYTOPHEAD1LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ivt_query_top_head2_layout, LAYOUT_ITEMIVTQUERYTOPHEAD2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_edit_text_layout, LAYOUT_ITEMLABELEDITTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_layout, LAYOUT_ITEMLABELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_scan_input_layout, LAYOUT_ITEMLABELSCANINPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_scan_input_layout2, LAYOUT_ITEMLABELSCANINPUTLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_scan_select_input_layout, LAYOUT_ITEMLABELSCANSELECTINPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_scan_spanner_input_layout, LAYOUT_ITEMLABELSCANSPANNERINPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_toolbar, LAYOUT_ITEMMYTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outbound_list_layout, LAYOUT_ITEMOUTBOUNDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outbound_product_item_layout, LAYOUT_ITEMOUTBOUNDPRODUCTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pick_product_item_layout, LAYOUT_ITEMPICKPRODUCTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picking_inbound_list_layout, LAYOUT_ITEMPICKINGINBOUNDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product, LAYOUT_ITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_box, LAYOUT_ITEMPRODUCTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_box_list, LAYOUT_ITEMPRODUCTBOXLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail, LAYOUT_ITEMPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_filter, LAYOUT_ITEMPRODUCTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_filter_title, LAYOUT_ITEMPRODUCTFILTERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_info_layout, LAYOUT_ITEMPRODUCTINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_item_layout, LAYOUT_ITEMPRODUCTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_scan_result_all, LAYOUT_ITEMPRODUCTSCANRESULTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_scan_result_fnsku, LAYOUT_ITEMPRODUCTSCANRESULTFNSKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_scan_result_sku, LAYOUT_ITEMPRODUCTSCANRESULTSKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_total_layout, LAYOUT_ITEMPRODUCTTOTALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_receipt_item2_layout, LAYOUT_ITEMRECEIPTITEM2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_receipt_item_layout, LAYOUT_ITEMRECEIPTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_receipt_order, LAYOUT_ITEMRECEIPTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_right_arrow, LAYOUT_ITEMRIGHTARROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_right_goods_item2_ayout, LAYOUT_ITEMRIGHTGOODSITEM2AYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_receipt_layout, LAYOUT_ITEMRVRECEIPTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_input_layout, LAYOUT_ITEMSCANINPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_edit_text_layout, LAYOUT_ITEMSEARCHEDITTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shelves_list_layout, LAYOUT_ITEMSHELVESLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shelves_product_layout, LAYOUT_ITEMSHELVESPRODUCTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sku_seller_layout, LAYOUT_ITEMSKUSELLERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_state_layout, LAYOUT_ITEMSTATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_take_prefix_layout, LAYOUT_ITEMTAKEPREFIXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_take_stock_list_layout, LAYOUT_ITEMTAKESTOCKLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_warehouse, LAYOUT_ITEMWAREHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_warehouse_box, LAYOUT_ITEMWAREHOUSEBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_warehouse_detail, LAYOUT_ITEMWAREHOUSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_warehouse_query, LAYOUT_ITEMWAREHOUSEQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ivt_query_dialog, LAYOUT_IVTQUERYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_detail, LAYOUT_LAYOUTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_box_list_filter, LAYOUT_WINDOWBOXLISTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_product_filter, LAYOUT_WINDOWPRODUCTFILTER);
    // The last of 115 puts, one for each constant from 1 to 115. SparseIntArray keeps its keys
    // sorted, so lookups search a sorted array instead of scanning these lines in order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_product_scan_result, LAYOUT_WINDOWPRODUCTSCANRESULT);
  }

  /**
   * Builds bindings for internal ids 1 to 50. The tag arrives already checked as non-null by
   * getDataBinder. For a listed id whose tag differs from the expected string, it throws
   * IllegalArgumentException naming the layout and the received tag. An id with no case falls
   * through to the final null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case labels are compile-time constants, so the switch matches on the LAYOUT_ values
    // themselves. The cases appear in resource-name order, not numeric order, and a Java switch
    // does not depend on case order.
    switch(internalId) {
      // Every case has the same shape. It compares the tag with the one exact string expected for
      // that layout, then constructs the matching BindingImpl from the component and the root
      // view. The literal is the receiver of equals, so a tag of another type, such as an Integer,
      // just fails the test and leads to the exception below rather than a cast error.
      case  LAYOUT_ACTIVITYCUSTOMCAPTURE: {
        if ("layout/activity_custom_capture_0".equals(tag)) {
          return new ActivityCustomCaptureBindingImpl(component, view);
        }
        // Reached when the layout id and the view's tag disagree. For example, passing
        // R.layout.activity_custom_capture with a root tagged "layout/activity_main_0" lands here.
        // String concatenation would print "null" for a null tag, but getDataBinder stops a null
        // tag before this point.
        throw new IllegalArgumentException("The tag for activity_custom_capture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTAPPROVAL: {
        if ("layout/activity_select_approval_0".equals(tag)) {
          return new ActivitySelectApprovalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_approval is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTWH: {
        if ("layout/activity_select_wh_0".equals(tag)) {
          return new ActivitySelectWhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_wh is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      // The spelling "ajust" is kept exactly as in the resource name. The literal, the static put
      // and the InnerLayoutIdLookup key all use the same spelling, and the tag test depends on the
      // strings matching character for character.
      case  LAYOUT_FRAGMENTAJUSTSTOCKENTRANCE: {
        if ("layout/fragment_ajust_stock_entrance_0".equals(tag)) {
          return new FragmentAjustStockEntranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ajust_stock_entrance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIGPICKDETAILLAYOUT: {
        if ("layout/fragment_big_pick_detail_layout_0".equals(tag)) {
          return new FragmentBigPickDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_big_pick_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIGPICKLIST: {
        if ("layout/fragment_big_pick_list_0".equals(tag)) {
          return new FragmentBigPickListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_big_pick_list is invalid. Received: " + tag);
      }
      // Id 11 is tested after id 10 above, even though both constants are declared out of that
      // order. The tag string still has to be exactly
      // "layout/fragment_big_picking_product_list_0"; any other text throws.
      case  LAYOUT_FRAGMENTBIGPICKINGPRODUCTLIST: {
        if ("layout/fragment_big_picking_product_list_0".equals(tag)) {
          return new FragmentBigPickingProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_big_picking_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIGPICKFINISH: {
        if ("layout/fragment_bigpick_finish_0".equals(tag)) {
          return new FragmentBigpickFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bigpick_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIGPICKPREFIXLIST: {
        if ("layout/fragment_bigpick_prefix_list_0".equals(tag)) {
          return new FragmentBigpickPrefixListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bigpick_prefix_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIRMDIALOGLAYOUT: {
        if ("layout/fragment_confirm_dialog_layout_0".equals(tag)) {
          return new FragmentConfirmDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONNECTSETTING: {
        if ("layout/fragment_connect_setting_0".equals(tag)) {
          return new FragmentConnectSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connect_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXAMINERECEIPT: {
        if ("layout/fragment_examine_receipt_0".equals(tag)) {
          return new FragmentExamineReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_examine_receipt is invalid. Received: " + tag);
      }
      // Id 17 is the first inv-query case. The two following cases handle 18 and then 19, matching
      // the order of the static block rather than the order of the declarations.
      case  LAYOUT_FRAGMENTINVQUERY: {
        if ("layout/fragment_inv_query_0".equals(tag)) {
          return new FragmentInvQueryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inv_query is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVQUERYDETAILLAYOUT: {
        if ("layout/fragment_inv_query_detail_layout_0".equals(tag)) {
          return new FragmentInvQueryDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inv_query_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVENTORYQUERY: {
        if ("layout/fragment_inventory_query_0".equals(tag)) {
          return new FragmentInventoryQueryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inventory_query is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVENTORYQUERYBOXDETAIL: {
        if ("layout/fragment_inventory_query_box_detail_0".equals(tag)) {
          return new FragmentInventoryQueryBoxDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inventory_query_box_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVENTORYQUERYDETAIL: {
        if ("layout/fragment_inventory_query_detail_0".equals(tag)) {
          return new FragmentInventoryQueryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inventory_query_detail is invalid. Received: " + tag);
      }
      // Id 22: (22 - 1) / 50 = 0, so getDataBinder sends fragment_main here. A root tagged for
      // another layout throws, even if that other layout is also registered.
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOUTBOUNDFINISH: {
        if ("layout/fragment_outbound_finish_0".equals(tag)) {
          return new FragmentOutboundFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_outbound_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOUTBOUNDLIST: {
        if ("layout/fragment_outbound_list_0".equals(tag)) {
          return new FragmentOutboundListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_outbound_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOUTBOUNDPREFIXLIST: {
        if ("layout/fragment_outbound_prefix_list_0".equals(tag)) {
          return new FragmentOutboundPrefixListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_outbound_prefix_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPACKINGINBOUNDLIST: {
        if ("layout/fragment_packing_inbound_list_0".equals(tag)) {
          return new FragmentPackingInboundListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_packing_inbound_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTADJUST: {
        if ("layout/fragment_product_adjust_0".equals(tag)) {
          return new FragmentProductAdjustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_adjust is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTITEMDIALOGLAYOUT: {
        if ("layout/fragment_product_item_dialog_layout_0".equals(tag)) {
          return new FragmentProductItemDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_item_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUALITYFINISH: {
        if ("layout/fragment_quality_finish_0".equals(tag)) {
          return new FragmentQualityFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quality_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUALITYLIST: {
        if ("layout/fragment_quality_list_0".equals(tag)) {
          return new FragmentQualityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quality_list is invalid. Received: " + tag);
      }
      // fragment_receipt is id 31. It sits before fragment_receipt_detail (32) because a shorter
      // name that is a prefix of a longer one sorts first in the static block.
      case  LAYOUT_FRAGMENTRECEIPT: {
        if ("layout/fragment_receipt_0".equals(tag)) {
          return new FragmentReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECEIPTDETAIL: {
        if ("layout/fragment_receipt_detail_0".equals(tag)) {
          return new FragmentReceiptDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receipt_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECEIPTENTRANCE: {
        if ("layout/fragment_receipt_entrance_0".equals(tag)) {
          return new FragmentReceiptEntranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receipt_entrance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECEIPTFINISH: {
        if ("layout/fragment_receipt_finish_0".equals(tag)) {
          return new FragmentReceiptFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receipt_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANADJUSTLIST: {
        if ("layout/fragment_scan_adjust_list_0".equals(tag)) {
          return new FragmentScanAdjustListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_adjust_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTPOSITION: {
        if ("layout/fragment_select_position_0".equals(tag)) {
          return new FragmentSelectPositionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_position is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHELVESDETAILLIST: {
        if ("layout/fragment_shelves_detail_list_0".equals(tag)) {
          return new FragmentShelvesDetailListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shelves_detail_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHELVESENTRANCE: {
        if ("layout/fragment_shelves_entrance_0".equals(tag)) {
          return new FragmentShelvesEntranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shelves_entrance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHELVESFINISH: {
        if ("layout/fragment_shelves_finish_0".equals(tag)) {
          return new FragmentShelvesFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shelves_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHELVESLIST: {
        if ("layout/fragment_shelves_list_0".equals(tag)) {
          return new FragmentShelvesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shelves_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHELVESMANAGER: {
        if ("layout/fragment_shelves_manager_0".equals(tag)) {
          return new FragmentShelvesManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shelves_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHELVESSELECTSKU: {
        if ("layout/fragment_shelves_select_sku_0".equals(tag)) {
          return new FragmentShelvesSelectSkuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shelves_select_sku is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOCKADJUSTDETAIL: {
        if ("layout/fragment_stock_adjust_detail_0".equals(tag)) {
          return new FragmentStockAdjustDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stock_adjust_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOCKADJUSTDETAILLAYOUT: {
        if ("layout/fragment_stock_adjust_detail_layout_0".equals(tag)) {
          return new FragmentStockAdjustDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stock_adjust_detail_layout is invalid. Received: " + tag);
      }
      // Ids 45 to 50 all fall in band 0: (45 - 1) / 50 and (50 - 1) / 50 are both 0. That is why
      // these last fragment cases stay in the first helper.
      case  LAYOUT_FRAGMENTTAKESTOCKDETAILLAYOUT: {
        if ("layout/fragment_take_stock_detail_layout_0".equals(tag)) {
          return new FragmentTakeStockDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_take_stock_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAKESTOCKFINISH: {
        if ("layout/fragment_take_stock_finish_0".equals(tag)) {
          return new FragmentTakeStockFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_take_stock_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAKESTOCKPREFIX: {
        if ("layout/fragment_take_stock_prefix_0".equals(tag)) {
          return new FragmentTakeStockPrefixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_take_stock_prefix is invalid. Received: " + tag);
      }
      // Id 49 follows id 48 here. The pair was declared in the opposite order, but the case order
      // inside a switch does not affect which branch runs.
      case  LAYOUT_FRAGMENTTAKESTOCKLIST: {
        if ("layout/fragment_takestock_list_0".equals(tag)) {
          return new FragmentTakestockListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_takestock_list is invalid. Received: " + tag);
      }
      // Id 50 is the last case here. A layout added after it with id 51 or more must be given a
      // case in a later helper.
      case  LAYOUT_FRAGMENTTEMPSTORAGE: {
        if ("layout/fragment_temp_storage_0".equals(tag)) {
          return new FragmentTempStorageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_temp_storage is invalid. Received: " + tag);
      }
    }
    // Only reached for an id outside 1 to 50, which getDataBinder never passes here. The null
    // tells the caller this helper built nothing.
    return null;
  }

  /**
   * Handles internal ids 51 to 100, with the same tag test and exception as the first helper.
   * getDataBinder sends an id here when (id - 1) / 50 is 1. For example, id 73 for
   * item_label_scan_input_layout2 gives 72 / 50 = 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of this helper, id 51. Its test string ends with the same "_0" suffix as the
      // InnerLayoutIdLookup keys, so getLayoutId and this check agree on the same tag text.
      case  LAYOUT_FRAGMENTTEST: {
        if ("layout/fragment_test_0".equals(tag)) {
          return new FragmentTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSFERSUCCESS: {
        if ("layout/fragment_transfer_success_0".equals(tag)) {
          return new FragmentTransferSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transfer_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWAREHOUSEADJUST: {
        if ("layout/fragment_warehouse_adjust_0".equals(tag)) {
          return new FragmentWarehouseAdjustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_warehouse_adjust is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWAREHOUSESELECT: {
        if ("layout/fragment_warehouse_select_0".equals(tag)) {
          return new FragmentWarehouseSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_warehouse_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWAREHOUSETRANSFER: {
        if ("layout/fragment_warehouse_transfer_0".equals(tag)) {
          return new FragmentWarehouseTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_warehouse_transfer is invalid. Received: " + tag);
      }
      // Id 56 starts the item_ layouts. All the fragment_ names sort before them, which is why
      // fragments get 7 to 55 and items begin here.
      case  LAYOUT_ITEMBIGPICKLISTLAYOUT: {
        if ("layout/item_bigpick_list_layout_0".equals(tag)) {
          return new ItemBigpickListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bigpick_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOXQUERY: {
        if ("layout/item_box_query_0".equals(tag)) {
          return new ItemBoxQueryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_box_query is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLEAREDITTEXTLAYOUT: {
        if ("layout/item_clear_edit_text_layout_0".equals(tag)) {
          return new ItemClearEditTextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clear_edit_text_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLEARINPUTVIEWLAYOUT: {
        if ("layout/item_clear_input_view_layout_0".equals(tag)) {
          return new ItemClearInputViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clear_input_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONFIRMBUTTOMLAYOUT: {
        if ("layout/item_confirm_buttom_layout_0".equals(tag)) {
          return new ItemConfirmButtomLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirm_buttom_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPANDTEXTLAYOUT: {
        if ("layout/item_expand_text_layout_0".equals(tag)) {
          return new ItemExpandTextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_expand_text_layout is invalid. Received: " + tag);
      }
      // The literal keeps the resource name item_goods_item2_ayout exactly. The static put, this
      // string and the InnerLayoutIdLookup key all spell it the same way; if one of them were
      // changed alone, the tag test or the reverse lookup would stop agreeing with the others.
      case  LAYOUT_ITEMGOODSITEM2AYOUT: {
        if ("layout/item_goods_item2_ayout_0".equals(tag)) {
          return new ItemGoodsItem2AyoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_item2_ayout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSITEMLAYOUT: {
        if ("layout/item_goods_item_layout_0".equals(tag)) {
          return new ItemGoodsItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGESIZELAYOUT: {
        if ("layout/item_image_size_layout_0".equals(tag)) {
          return new ItemImageSizeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_size_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVQUERYPNOHEADLAYOUT: {
        if ("layout/item_inv_query_pno_head_layout_0".equals(tag)) {
          return new ItemInvQueryPnoHeadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inv_query_pno_head_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVWHLAYOUT: {
        if ("layout/item_inv_wh_layout_0".equals(tag)) {
          return new ItemInvWhLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inv_wh_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIVTQUERYHEADLISTLAYOUT: {
        if ("layout/item_ivt_query_head_list_layout_0".equals(tag)) {
          return new ItemIvtQueryHeadListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ivt_query_head_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIVTQUERYTOPHEAD1LAYOUT: {
        if ("layout/item_ivt_query_top_head1_layout_0".equals(tag)) {
          return new ItemIvtQueryTopHead1LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ivt_query_top_head1_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIVTQUERYTOPHEAD2LAYOUT: {
        if ("layout/item_ivt_query_top_head2_layout_0".equals(tag)) {
          return new ItemIvtQueryTopHead2LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ivt_query_top_head2_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLABELEDITTEXTLAYOUT: {
        if ("layout/item_label_edit_text_layout_0".equals(tag)) {
          return new ItemLabelEditTextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label_edit_text_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLABELLAYOUT: {
        if ("layout/item_label_layout_0".equals(tag)) {
          return new ItemLabelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLABELSCANINPUTLAYOUT: {
        if ("layout/item_label_scan_input_layout_0".equals(tag)) {
          return new ItemLabelScanInputLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label_scan_input_layout is invalid. Received: " + tag);
      }
      // This tag differs from "layout/item_label_scan_input_layout_0" only by the "2" before "_0".
      // Because equals compares the whole string, each of the two layouts accepts only its own
      // tag.
      case  LAYOUT_ITEMLABELSCANINPUTLAYOUT2: {
        if ("layout/item_label_scan_input_layout2_0".equals(tag)) {
          return new ItemLabelScanInputLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label_scan_input_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLABELSCANSELECTINPUTLAYOUT: {
        if ("layout/item_label_scan_select_input_layout_0".equals(tag)) {
          return new ItemLabelScanSelectInputLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label_scan_select_input_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLABELSCANSPANNERINPUTLAYOUT: {
        if ("layout/item_label_scan_spanner_input_layout_0".equals(tag)) {
          return new ItemLabelScanSpannerInputLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label_scan_spanner_input_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYTOOLBAR: {
        if ("layout/item_my_toolbar_0".equals(tag)) {
          return new ItemMyToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOUTBOUNDLISTLAYOUT: {
        if ("layout/item_outbound_list_layout_0".equals(tag)) {
          return new ItemOutboundListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_outbound_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOUTBOUNDPRODUCTITEMLAYOUT: {
        if ("layout/item_outbound_product_item_layout_0".equals(tag)) {
          return new ItemOutboundProductItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_outbound_product_item_layout is invalid. Received: " + tag);
      }
      // Case 79 comes before case 80 here, although the constants were declared the other way
      // round. Each literal still pairs with exactly one layout.
      case  LAYOUT_ITEMPICKPRODUCTITEMLAYOUT: {
        if ("layout/item_pick_product_item_layout_0".equals(tag)) {
          return new ItemPickProductItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pick_product_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICKINGINBOUNDLISTLAYOUT: {
        if ("layout/item_picking_inbound_list_layout_0".equals(tag)) {
          return new ItemPickingInboundListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picking_inbound_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCT: {
        if ("layout/item_product_0".equals(tag)) {
          return new ItemProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTBOX: {
        if ("layout/item_product_box_0".equals(tag)) {
          return new ItemProductBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_box is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTBOXLIST: {
        if ("layout/item_product_box_list_0".equals(tag)) {
          return new ItemProductBoxListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_box_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTDETAIL: {
        if ("layout/item_product_detail_0".equals(tag)) {
          return new ItemProductDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTFILTER: {
        if ("layout/item_product_filter_0".equals(tag)) {
          return new ItemProductFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTFILTERTITLE: {
        if ("layout/item_product_filter_title_0".equals(tag)) {
          return new ItemProductFilterTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_filter_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTINFOLAYOUT: {
        if ("layout/item_product_info_layout_0".equals(tag)) {
          return new ItemProductInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTITEMLAYOUT: {
        if ("layout/item_product_item_layout_0".equals(tag)) {
          return new ItemProductItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTSCANRESULTALL: {
        if ("layout/item_product_scan_result_all_0".equals(tag)) {
          return new ItemProductScanResultAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_scan_result_all is invalid. Received: " + tag);
      }
      // Id 90: (90 - 1) / 50 = 1, so this case belongs to the second helper. The tag must match
      // "layout/item_product_scan_result_fnsku_0" exactly, or the call throws.
      case  LAYOUT_ITEMPRODUCTSCANRESULTFNSKU: {
        if ("layout/item_product_scan_result_fnsku_0".equals(tag)) {
          return new ItemProductScanResultFnskuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_scan_result_fnsku is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTSCANRESULTSKU: {
        if ("layout/item_product_scan_result_sku_0".equals(tag)) {
          return new ItemProductScanResultSkuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_scan_result_sku is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTTOTALLAYOUT: {
        if ("layout/item_product_total_layout_0".equals(tag)) {
          return new ItemProductTotalLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_total_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECEIPTITEM2LAYOUT: {
        if ("layout/item_receipt_item2_layout_0".equals(tag)) {
          return new ItemReceiptItem2LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receipt_item2_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECEIPTITEMLAYOUT: {
        if ("layout/item_receipt_item_layout_0".equals(tag)) {
          return new ItemReceiptItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receipt_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECEIPTORDER: {
        if ("layout/item_receipt_order_0".equals(tag)) {
          return new ItemReceiptOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receipt_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRIGHTARROW: {
        if ("layout/item_right_arrow_0".equals(tag)) {
          return new ItemRightArrowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_right_arrow is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRIGHTGOODSITEM2AYOUT: {
        if ("layout/item_right_goods_item2_ayout_0".equals(tag)) {
          return new ItemRightGoodsItem2AyoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_right_goods_item2_ayout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVRECEIPTLAYOUT: {
        if ("layout/item_rv_receipt_layout_0".equals(tag)) {
          return new ItemRvReceiptLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_receipt_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCANINPUTLAYOUT: {
        if ("layout/item_scan_input_layout_0".equals(tag)) {
          return new ItemScanInputLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_input_layout is invalid. Received: " + tag);
      }
      // Highest id in this helper, 100: (100 - 1) / 50 = 1. Id 101 moves to the third helper.
      case  LAYOUT_ITEMSEARCHEDITTEXTLAYOUT: {
        if ("layout/item_search_edit_text_layout_0".equals(tag)) {
          return new ItemSearchEditTextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_edit_text_layout is invalid. Received: " + tag);
      }
    }
    // Only reached for an id outside 51 to 100, which getDataBinder never passes here. Null means
    // no binding was built.
    return null;
  }

  /**
   * Handles ids 101 to 115. The band formula (id - 1) / 50 would also send ids up to 150 here, but
   * those have no case and fall through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 101: 100 / 50 = 2, so this is the first case of the third helper.
      case  LAYOUT_ITEMSHELVESLISTLAYOUT: {
        if ("layout/item_shelves_list_layout_0".equals(tag)) {
          return new ItemShelvesListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shelves_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHELVESPRODUCTLAYOUT: {
        if ("layout/item_shelves_product_layout_0".equals(tag)) {
          return new ItemShelvesProductLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shelves_product_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSKUSELLERLAYOUT: {
        if ("layout/item_sku_seller_layout_0".equals(tag)) {
          return new ItemSkuSellerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sku_seller_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTATELAYOUT: {
        if ("layout/item_state_layout_0".equals(tag)) {
          return new ItemStateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_state_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAKEPREFIXLAYOUT: {
        if ("layout/item_take_prefix_layout_0".equals(tag)) {
          return new ItemTakePrefixLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_take_prefix_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAKESTOCKLISTLAYOUT: {
        if ("layout/item_take_stock_list_layout_0".equals(tag)) {
          return new ItemTakeStockListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_take_stock_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWAREHOUSE: {
        if ("layout/item_warehouse_0".equals(tag)) {
          return new ItemWarehouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_warehouse is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWAREHOUSEBOX: {
        if ("layout/item_warehouse_box_0".equals(tag)) {
          return new ItemWarehouseBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_warehouse_box is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWAREHOUSEDETAIL: {
        if ("layout/item_warehouse_detail_0".equals(tag)) {
          return new ItemWarehouseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_warehouse_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWAREHOUSEQUERY: {
        if ("layout/item_warehouse_query_0".equals(tag)) {
          return new ItemWarehouseQueryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_warehouse_query is invalid. Received: " + tag);
      }
      // ivt_query_dialog has no fragment_ or item_ prefix. It still gets 111 because "item_" sorts
      // before "ivt_" ('t' is lower than 'v').
      case  LAYOUT_IVTQUERYDIALOG: {
        if ("layout/ivt_query_dialog_0".equals(tag)) {
          return new IvtQueryDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ivt_query_dialog is invalid. Received: " + tag);
      }
      // Id 112: (112 - 1) / 50 = 2. Because the name starts with "layout_", the tag text begins
      // "layout/layout_".
      case  LAYOUT_LAYOUTPRODUCTDETAIL: {
        if ("layout/layout_product_detail_0".equals(tag)) {
          return new LayoutProductDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWBOXLISTFILTER: {
        if ("layout/window_box_list_filter_0".equals(tag)) {
          return new WindowBoxListFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_box_list_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWPRODUCTFILTER: {
        if ("layout/window_product_filter_0".equals(tag)) {
          return new WindowProductFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_product_filter is invalid. Received: " + tag);
      }
      // Last case, id 115: 114 / 50 = 2.
      case  LAYOUT_WINDOWPRODUCTSCANRESULT: {
        if ("layout/window_product_scan_result_0".equals(tag)) {
          return new WindowProductScanResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_product_scan_result is invalid. Received: " + tag);
      }
    }
    // Null for any id from 116 to 150 or otherwise unmatched. No constant falls in that range.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It looks up the internal id, requires a
   * non-null tag, then calls the helper for that id's band of 50. An unregistered layout id
   * returns null, while a registered id with a wrong tag throws; callers can rely on that
   * difference.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The 0 here is replaced on the next line. 0 is also what the lookup returns for a layout that
    // is not registered.
    int internalId = 0;
    // For example, R.layout.fragment_test yields 51, while any resource id with no put in the
    // static block yields 0.
    internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because the check is > 0, an unregistered layout skips the tag check entirely and returns
    // null instead of throwing "view must have a tag".
    if(internalId > 0) {
      // getTag is called on the passed view directly, so a null view throws NullPointerException
      // here for any registered layout id.
      Object tag = view.getTag();
      if(tag == null) {
        // Stops with a RuntimeException before any helper runs, so the helpers only ever see a
        // non-null tag.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups ids into bands of 50: id 1 → 0, 50 → 0, 51 → 1, 100 → 1, 101 → 2,
      // 115 → 2. Subtracting 1 first keeps 50 and 100 in the lower band. Without it, id 50 would
      // go to the second helper, which has no case for it, and return null.
      switch((internalId - 1) / 50) {
        // Band 0 covers ids 1 to 50, the activity layouts and most fragment layouts.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Band 1 covers ids 51 to 100, the remaining fragments and most item_ layouts.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Band 2 covers ids 101 to 115, the last item_ layouts and the dialog, layout_ and window_
        // ones.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Reached for an unregistered layout. It would also be reached for a band above 2, which
    // cannot happen while the stored values stop at 115. Null tells the runtime this mapper has no
    // binding for the id.
    return null;
  }

  /**
   * Version for layouts that give several root views. It returns null for a null or empty array
   * and for an unregistered layout, and throws if the first view's tag is null. Otherwise it also
   * returns null, because none of the helper switches is consulted here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, since indexing an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method, where 0 means the layout is not registered here.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId <= 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for a registered layout. A null tag on a
    // later view in the array does not trigger this.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Every path that passes the tag check ends here, so in this version a registered layout with
    // a tagged first view still yields null.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id, using InnerLayoutIdLookup. Both a
   * null tag and an unknown tag give 0, the same "unknown" value the internal table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early keeps null out of the map lookup and gives the same 0 an unregistered tag
    // would give.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the 115 entries are
    // built on the first getLayoutId call, not when this class loads. For example,
    // "layout/fragment_main_0" returns R.layout.fragment_main, while "layout/fragment_main"
    // without the suffix returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only when the entry exists. Unboxing a missing (null) value directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. Ids 0 to 7 are registered, and any other id returns
   * the null from the SparseArray unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup is also filled on first use. For example, localId 7 gives "vm", 3 gives
    // "commVm", and 8 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of other modules in a fixed order. A caller that combines mappers can ask
   * them about layouts and variables that this class answers with null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below. Each call builds a new list holding new
    // mapper instances, so callers may change the list without touching any shared state.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The mapper from the androidx base-adapters package comes first in the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper of the com.chad.library package comes second.
    result.add(new com.chad.library.DataBinderMapperImpl());
    // The mapper of the com.jalsania.common package comes last.
    result.add(new com.jalsania.common.DataBinderMapperImpl());
    // The list always has exactly three entries, in the order added above.
    return result;
  }

  /**
   * The table sits in a nested class so it is built only when convertBrIdToString first reads
   * sKeys. Java runs a class's static initializer once, under the JVM's class-initialization lock,
   * so concurrent first calls see one finished table.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 8 matches the eight puts for ids 0 to 7. The keys are small, consecutive
     * ints, which suits a SparseArray over a HashMap of boxed keys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is "_all", the id the data-binding library uses for "all properties changed".
      sKeys.put(0, "_all");
      sKeys.put(1, "app");
      sKeys.put(2, "click");
      sKeys.put(3, "commVm");
      sKeys.put(4, "info");
      sKeys.put(5, "pInfo");
      sKeys.put(6, "viewmodel");
      // Highest registered id, 7. Any larger id returns null from convertBrIdToString.
      sKeys.put(7, "vm");
    }
  }

  /**
   * Same first-use scheme for the tag-to-layout table read by getLayoutId. It is built only when
   * that method first touches sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the switch helpers compare, including the "_0" suffix. Values
     * are R.layout ids written with the full package name, so they point at this module's
     * resources.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(115);

    static {
      // Each key pairs with the same layout as the literal in the matching switch case. So for a
      // view carrying this tag, getLayoutId followed by getDataBinder with the returned id passes
      // the tag test.
      sKeys.put("layout/activity_custom_capture_0", com.jalsania.erpwms.R.layout.activity_custom_capture);
      sKeys.put("layout/activity_login_0", com.jalsania.erpwms.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.jalsania.erpwms.R.layout.activity_main);
      sKeys.put("layout/activity_select_approval_0", com.jalsania.erpwms.R.layout.activity_select_approval);
      sKeys.put("layout/activity_select_wh_0", com.jalsania.erpwms.R.layout.activity_select_wh);
      sKeys.put("layout/activity_splash_0", com.jalsania.erpwms.R.layout.activity_splash);
      sKeys.put("layout/fragment_about_0", com.jalsania.erpwms.R.layout.fragment_about);
      sKeys.put("layout/fragment_ajust_stock_entrance_0", com.jalsania.erpwms.R.layout.fragment_ajust_stock_entrance);
      sKeys.put("layout/fragment_big_pick_detail_layout_0", com.jalsania.erpwms.R.layout.fragment_big_pick_detail_layout);
      sKeys.put("layout/fragment_big_pick_list_0", com.jalsania.erpwms.R.layout.fragment_big_pick_list);
      sKeys.put("layout/fragment_big_picking_product_list_0", com.jalsania.erpwms.R.layout.fragment_big_picking_product_list);
      sKeys.put("layout/fragment_bigpick_finish_0", com.jalsania.erpwms.R.layout.fragment_bigpick_finish);
      sKeys.put("layout/fragment_bigpick_prefix_list_0", com.jalsania.erpwms.R.layout.fragment_bigpick_prefix_list);
      sKeys.put("layout/fragment_confirm_dialog_layout_0", com.jalsania.erpwms.R.layout.fragment_confirm_dialog_layout);
      sKeys.put("layout/fragment_connect_setting_0", com.jalsania.erpwms.R.layout.fragment_connect_setting);
      sKeys.put("layout/fragment_examine_receipt_0", com.jalsania.erpwms.R.layout.fragment_examine_receipt);
      sKeys.put("layout/fragment_inv_query_0", com.jalsania.erpwms.R.layout.fragment_inv_query);
      sKeys.put("layout/fragment_inv_query_detail_layout_0", com.jalsania.erpwms.R.layout.fragment_inv_query_detail_layout);
      sKeys.put("layout/fragment_inventory_query_0", com.jalsania.erpwms.R.layout.fragment_inventory_query);
      sKeys.put("layout/fragment_inventory_query_box_detail_0", com.jalsania.erpwms.R.layout.fragment_inventory_query_box_detail);
      sKeys.put("layout/fragment_inventory_query_detail_0", com.jalsania.erpwms.R.layout.fragment_inventory_query_detail);
      sKeys.put("layout/fragment_main_0", com.jalsania.erpwms.R.layout.fragment_main);
      sKeys.put("layout/fragment_outbound_finish_0", com.jalsania.erpwms.R.layout.fragment_outbound_finish);
      sKeys.put("layout/fragment_outbound_list_0", com.jalsania.erpwms.R.layout.fragment_outbound_list);
      sKeys.put("layout/fragment_outbound_prefix_list_0", com.jalsania.erpwms.R.layout.fragment_outbound_prefix_list);
      sKeys.put("layout/fragment_packing_inbound_list_0", com.jalsania.erpwms.R.layout.fragment_packing_inbound_list);
      sKeys.put("layout/fragment_product_adjust_0", com.jalsania.erpwms.R.layout.fragment_product_adjust);
      sKeys.put("layout/fragment_product_item_dialog_layout_0", com.jalsania.erpwms.R.layout.fragment_product_item_dialog_layout);
      sKeys.put("layout/fragment_quality_finish_0", com.jalsania.erpwms.R.layout.fragment_quality_finish);
      sKeys.put("layout/fragment_quality_list_0", com.jalsania.erpwms.R.layout.fragment_quality_list);
      sKeys.put("layout/fragment_receipt_0", com.jalsania.erpwms.R.layout.fragment_receipt);
      sKeys.put("layout/fragment_receipt_detail_0", com.jalsania.erpwms.R.layout.fragment_receipt_detail);
      sKeys.put("layout/fragment_receipt_entrance_0", com.jalsania.erpwms.R.layout.fragment_receipt_entrance);
      sKeys.put("layout/fragment_receipt_finish_0", com.jalsania.erpwms.R.layout.fragment_receipt_finish);
      sKeys.put("layout/fragment_scan_adjust_list_0", com.jalsania.erpwms.R.layout.fragment_scan_adjust_list);
      sKeys.put("layout/fragment_select_position_0", com.jalsania.erpwms.R.layout.fragment_select_position);
      sKeys.put("layout/fragment_setting_0", com.jalsania.erpwms.R.layout.fragment_setting);
      sKeys.put("layout/fragment_shelves_detail_list_0", com.jalsania.erpwms.R.layout.fragment_shelves_detail_list);
      sKeys.put("layout/fragment_shelves_entrance_0", com.jalsania.erpwms.R.layout.fragment_shelves_entrance);
      sKeys.put("layout/fragment_shelves_finish_0", com.jalsania.erpwms.R.layout.fragment_shelves_finish);
      sKeys.put("layout/fragment_shelves_list_0", com.jalsania.erpwms.R.layout.fragment_shelves_list);
      sKeys.put("layout/fragment_shelves_manager_0", com.jalsania.erpwms.R.layout.fragment_shelves_manager);
      sKeys.put("layout/fragment_shelves_select_sku_0", com.jalsania.erpwms.R.layout.fragment_shelves_select_sku);
      sKeys.put("layout/fragment_stock_adjust_detail_0", com.jalsania.erpwms.R.layout.fragment_stock_adjust_detail);
      sKeys.put("layout/fragment_stock_adjust_detail_layout_0", com.jalsania.erpwms.R.layout.fragment_stock_adjust_detail_layout);
      sKeys.put("layout/fragment_take_stock_detail_layout_0", com.jalsania.erpwms.R.layout.fragment_take_stock_detail_layout);
      sKeys.put("layout/fragment_take_stock_finish_0", com.jalsania.erpwms.R.layout.fragment_take_stock_finish);
      sKeys.put("layout/fragment_take_stock_prefix_0", com.jalsania.erpwms.R.layout.fragment_take_stock_prefix);
      sKeys.put("layout/fragment_takestock_list_0", com.jalsania.erpwms.R.layout.fragment_takestock_list);
      sKeys.put("layout/fragment_temp_storage_0", com.jalsania.erpwms.R.layout.fragment_temp_storage);
      sKeys.put("layout/fragment_test_0", com.jalsania.erpwms.R.layout.fragment_test);
      sKeys.put("layout/fragment_transfer_success_0", com.jalsania.erpwms.R.layout.fragment_transfer_success);
      sKeys.put("layout/fragment_warehouse_adjust_0", com.jalsania.erpwms.R.layout.fragment_warehouse_adjust);
      sKeys.put("layout/fragment_warehouse_select_0", com.jalsania.erpwms.R.layout.fragment_warehouse_select);
      sKeys.put("layout/fragment_warehouse_transfer_0", com.jalsania.erpwms.R.layout.fragment_warehouse_transfer);
      sKeys.put("layout/item_bigpick_list_layout_0", com.jalsania.erpwms.R.layout.item_bigpick_list_layout);
      sKeys.put("layout/item_box_query_0", com.jalsania.erpwms.R.layout.item_box_query);
      sKeys.put("layout/item_clear_edit_text_layout_0", com.jalsania.erpwms.R.layout.item_clear_edit_text_layout);
      sKeys.put("layout/item_clear_input_view_layout_0", com.jalsania.erpwms.R.layout.item_clear_input_view_layout);
      sKeys.put("layout/item_confirm_buttom_layout_0", com.jalsania.erpwms.R.layout.item_confirm_buttom_layout);
      sKeys.put("layout/item_expand_text_layout_0", com.jalsania.erpwms.R.layout.item_expand_text_layout);
      sKeys.put("layout/item_goods_item2_ayout_0", com.jalsania.erpwms.R.layout.item_goods_item2_ayout);
      sKeys.put("layout/item_goods_item_layout_0", com.jalsania.erpwms.R.layout.item_goods_item_layout);
      sKeys.put("layout/item_image_size_layout_0", com.jalsania.erpwms.R.layout.item_image_size_layout);
      sKeys.put("layout/item_inv_query_pno_head_layout_0", com.jalsania.erpwms.R.layout.item_inv_query_pno_head_layout);
      sKeys.put("layout/item_inv_wh_layout_0", com.jalsania.erpwms.R.layout.item_inv_wh_layout);
      sKeys.put("layout/item_ivt_query_head_list_layout_0", com.jalsania.erpwms.R.layout.item_ivt_query_head_list_layout);
      sKeys.put("layout/item_ivt_query_top_head1_layout_0", com.jalsania.erpwms.R.layout.item_ivt_query_top_head1_layout);
      sKeys.put("layout/item_ivt_query_top_head2_layout_0", com.jalsania.erpwms.R.layout.item_ivt_query_top_head2_layout);
      sKeys.put("layout/item_label_edit_text_layout_0", com.jalsania.erpwms.R.layout.item_label_edit_text_layout);
      sKeys.put("layout/item_label_layout_0", com.jalsania.erpwms.R.layout.item_label_layout);
      sKeys.put("layout/item_label_scan_input_layout_0", com.jalsania.erpwms.R.layout.item_label_scan_input_layout);
      sKeys.put("layout/item_label_scan_input_layout2_0", com.jalsania.erpwms.R.layout.item_label_scan_input_layout2);
      sKeys.put("layout/item_label_scan_select_input_layout_0", com.jalsania.erpwms.R.layout.item_label_scan_select_input_layout);
      sKeys.put("layout/item_label_scan_spanner_input_layout_0", com.jalsania.erpwms.R.layout.item_label_scan_spanner_input_layout);
      sKeys.put("layout/item_my_toolbar_0", com.jalsania.erpwms.R.layout.item_my_toolbar);
      sKeys.put("layout/item_outbound_list_layout_0", com.jalsania.erpwms.R.layout.item_outbound_list_layout);
      sKeys.put("layout/item_outbound_product_item_layout_0", com.jalsania.erpwms.R.layout.item_outbound_product_item_layout);
      sKeys.put("layout/item_pick_product_item_layout_0", com.jalsania.erpwms.R.layout.item_pick_product_item_layout);
      sKeys.put("layout/item_picking_inbound_list_layout_0", com.jalsania.erpwms.R.layout.item_picking_inbound_list_layout);
      // "layout/item_product_0" is a distinct key from "layout/item_product_box_0" and the other
      // item_product names below. HashMap matches whole strings, so a shared prefix never causes a
      // wrong hit.
      sKeys.put("layout/item_product_0", com.jalsania.erpwms.R.layout.item_product);
      sKeys.put("layout/item_product_box_0", com.jalsania.erpwms.R.layout.item_product_box);
      sKeys.put("layout/item_product_box_list_0", com.jalsania.erpwms.R.layout.item_product_box_list);
      sKeys.put("layout/item_product_detail_0", com.jalsania.erpwms.R.layout.item_product_detail);
      sKeys.put("layout/item_product_filter_0", com.jalsania.erpwms.R.layout.item_product_filter);
      sKeys.put("layout/item_product_filter_title_0", com.jalsania.erpwms.R.layout.item_product_filter_title);
      sKeys.put("layout/item_product_info_layout_0", com.jalsania.erpwms.R.layout.item_product_info_layout);
      sKeys.put("layout/item_product_item_layout_0", com.jalsania.erpwms.R.layout.item_product_item_layout);
      sKeys.put("layout/item_product_scan_result_all_0", com.jalsania.erpwms.R.layout.item_product_scan_result_all);
      sKeys.put("layout/item_product_scan_result_fnsku_0", com.jalsania.erpwms.R.layout.item_product_scan_result_fnsku);
      sKeys.put("layout/item_product_scan_result_sku_0", com.jalsania.erpwms.R.layout.item_product_scan_result_sku);
      sKeys.put("layout/item_product_total_layout_0", com.jalsania.erpwms.R.layout.item_product_total_layout);
      sKeys.put("layout/item_receipt_item2_layout_0", com.jalsania.erpwms.R.layout.item_receipt_item2_layout);
      sKeys.put("layout/item_receipt_item_layout_0", com.jalsania.erpwms.R.layout.item_receipt_item_layout);
      sKeys.put("layout/item_receipt_order_0", com.jalsania.erpwms.R.layout.item_receipt_order);
      sKeys.put("layout/item_right_arrow_0", com.jalsania.erpwms.R.layout.item_right_arrow);
      sKeys.put("layout/item_right_goods_item2_ayout_0", com.jalsania.erpwms.R.layout.item_right_goods_item2_ayout);
      sKeys.put("layout/item_rv_receipt_layout_0", com.jalsania.erpwms.R.layout.item_rv_receipt_layout);
      sKeys.put("layout/item_scan_input_layout_0", com.jalsania.erpwms.R.layout.item_scan_input_layout);
      sKeys.put("layout/item_search_edit_text_layout_0", com.jalsania.erpwms.R.layout.item_search_edit_text_layout);
      sKeys.put("layout/item_shelves_list_layout_0", com.jalsania.erpwms.R.layout.item_shelves_list_layout);
      sKeys.put("layout/item_shelves_product_layout_0", com.jalsania.erpwms.R.layout.item_shelves_product_layout);
      sKeys.put("layout/item_sku_seller_layout_0", com.jalsania.erpwms.R.layout.item_sku_seller_layout);
      sKeys.put("layout/item_state_layout_0", com.jalsania.erpwms.R.layout.item_state_layout);
      sKeys.put("layout/item_take_prefix_layout_0", com.jalsania.erpwms.R.layout.item_take_prefix_layout);
      sKeys.put("layout/item_take_stock_list_layout_0", com.jalsania.erpwms.R.layout.item_take_stock_list_layout);
      sKeys.put("layout/item_warehouse_0", com.jalsania.erpwms.R.layout.item_warehouse);
      sKeys.put("layout/item_warehouse_box_0", com.jalsania.erpwms.R.layout.item_warehouse_box);
      sKeys.put("layout/item_warehouse_detail_0", com.jalsania.erpwms.R.layout.item_warehouse_detail);
      sKeys.put("layout/item_warehouse_query_0", com.jalsania.erpwms.R.layout.item_warehouse_query);
      sKeys.put("layout/ivt_query_dialog_0", com.jalsania.erpwms.R.layout.ivt_query_dialog);
      sKeys.put("layout/layout_product_detail_0", com.jalsania.erpwms.R.layout.layout_product_detail);
      sKeys.put("layout/window_box_list_filter_0", com.jalsania.erpwms.R.layout.window_box_list_filter);
      sKeys.put("layout/window_product_filter_0", com.jalsania.erpwms.R.layout.window_product_filter);
      // The last of 115 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. A repeated key
      // would overwrite the earlier entry without any error, leaving only the later layout id.
      sKeys.put("layout/window_product_scan_result_0", com.jalsania.erpwms.R.layout.window_product_scan_result);
    }
  }
}
