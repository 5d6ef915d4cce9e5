/*
 * Maps a layout resource id and its inflated root view to the binding object for that layout, on
 * the single-root inflation path. getDataBinder switches on the id. Each listed case first calls
 * tagged, which requires the root's tag to be "layout/" plus the same name plus "_0" and throws
 * otherwise, so a listed id either yields a new binding or an exception. getLayoutId goes the
 * other way, from such a tag back to the id by reflection over R.layout. convertBrIdToString knows
 * only the single id declared in BR. The mapper holds no state, so its methods can be called in
 * any order.
 */
package tw.pelrolio.android;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import tw.pelrolio.android.databinding.*;

/**
 * The app's binding mapper, in the place of the one the data-binding compiler generates: a layout id
 * gives its binding class, once the root view carries the tag "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Each case checks the tag and then passes component and view straight to the binding's
     * constructor. The string given to tagged must match the layout's resource name exactly,
     * because the check compares whole strings. A case whose string drifted from its R.layout name
     * would throw for every correctly tagged view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Case labels must be compile-time constants with distinct values. This switch therefore
        // compiles only while every R.layout field it names is a final int and no two of them
        // share a value. The ": null" arm of each case is never taken, because tagged returns true
        // or throws.
        switch (layoutId) {
            // one line a layout: case R.layout.NAME: return tagged(view, "NAME") ? new NameBinding(component, view) : null;
            case R.layout.activity_oa_work: return tagged(view, "activity_oa_work") ? new ActivityOaWorkBinding(component, view) : null;
            // For item_ambient_complete_point the root must carry exactly
            // "layout/item_ambient_complete_point_0". A tag of
            // "layout/item_ambient_complete_point_1", or a tag that is not a String, fails the
            // equals check and throws IllegalArgumentException before any binding is built.
            case R.layout.item_ambient_complete_point: return tagged(view, "item_ambient_complete_point") ? new ItemAmbientCompletePointBinding(component, view) : null;
            case R.layout.item_quality_list: return tagged(view, "item_quality_list") ? new ItemQualityListBinding(component, view) : null;
            // Here the binding class is not named after the layout: activity_publick yields
            // RecyclerListBinding. The tag is still built from the layout name, so the view must
            // read "layout/activity_publick_0".
            case R.layout.activity_publick: return tagged(view, "activity_publick") ? new RecyclerListBinding(component, view) : null;
            // activity_publick_object yields TabPagerBinding. Callers that cast the result must
            // cast to that class, not to a name formed from the layout.
            case R.layout.activity_publick_object: return tagged(view, "activity_publick_object") ? new TabPagerBinding(component, view) : null;
            case R.layout.activity_public_remark: return tagged(view, "activity_public_remark") ? new TextContentBinding(component, view) : null;
            case R.layout.fragment_public_complete: return tagged(view, "fragment_public_complete") ? new SaveButtonListBinding(component, view) : null;
            case R.layout.fragment_public_object: return tagged(view, "fragment_public_object") ? new ExpandableListBinding(component, view) : null;
            // activity_public_detail yields TabScoreBinding. It is spelled "public", unlike the
            // "publick" cases above, and each string must match its own R.layout name letter for
            // letter.
            case R.layout.activity_public_detail: return tagged(view, "activity_public_detail") ? new TabScoreBinding(component, view) : null;
            case R.layout.activity_contract_information: return tagged(view, "activity_contract_information") ? new ActivityContractInformationBinding(component, view) : null;
            case R.layout.activity_currency_point: return tagged(view, "activity_currency_point") ? new ActivityCurrencyPointBinding(component, view) : null;
            case R.layout.item_currency_point: return tagged(view, "item_currency_point") ? new ItemCurrencyPointBinding(component, view) : null;
            // fragment_public_un_point builds FragmentPointBinding, whose class name leaves out
            // part of the layout name. The tag check still uses the full
            // "fragment_public_un_point".
            case R.layout.fragment_public_un_point: return tagged(view, "fragment_public_un_point") ? new FragmentPointBinding(component, view) : null;
            case R.layout.item_public: return tagged(view, "item_public") ? new ItemPublicBinding(component, view) : null;
            // line-room inspection, decoration, vacant rooms
            case R.layout.item_foot: return tagged(view, "item_foot") ? new ItemFootBinding(component, view) : null;
            // This id and activity_select_building further down have separate cases and classes. A
            // view inflated from one and passed with the other's id throws, because its tag names
            // the other layout.
            case R.layout.item_select_building: return tagged(view, "item_select_building") ? new ItemSelectBuildingBinding(component, view) : null;
            case R.layout.activity_select_room: return tagged(view, "activity_select_room") ? new ActivitySelectRoomBinding(component, view) : null;
            case R.layout.item_select_room: return tagged(view, "item_select_room") ? new ItemSelectRoomBinding(component, view) : null;
            case R.layout.activity_line_room_rectify: return tagged(view, "activity_line_room_rectify") ? new ActivityLineRoomRectifyBinding(component, view) : null;
            case R.layout.item_line_room_insp_reform: return tagged(view, "item_line_room_insp_reform") ? new ItemLineRoomInspReformBinding(component, view) : null;
            case R.layout.fragment_finish_reform_question: return tagged(view, "fragment_finish_reform_question") ? new FragmentFinishReformQuestionBinding(component, view) : null;
            case R.layout.item_finish_reform_question: return tagged(view, "item_finish_reform_question") ? new ItemFinishReformQuestionBinding(component, view) : null;
            case R.layout.fragment_inspection_drawing: return tagged(view, "fragment_inspection_drawing") ? new FragmentInspectionDrawingBinding(component, view) : null;
            case R.layout.item_drawing: return tagged(view, "item_drawing") ? new ItemDrawingBinding(component, view) : null;
            case R.layout.fragment_reform_question: return tagged(view, "fragment_reform_question") ? new FragmentReformQuestionBinding(component, view) : null;
            case R.layout.item_reform_question: return tagged(view, "item_reform_question") ? new ItemReformQuestionBinding(component, view) : null;
            case R.layout.fragment_inspection_object: return tagged(view, "fragment_inspection_object") ? new FragmentInspectionObjectBinding(component, view) : null;
            // Each call constructs a new binding. Nothing in this mapper caches by view or id, so
            // asking twice for the same view returns two distinct objects.
            case R.layout.item_inspection_object: return tagged(view, "item_inspection_object") ? new ItemInspectionObjectBinding(component, view) : null;
            case R.layout.item_object_title: return tagged(view, "item_object_title") ? new ItemObjectTitleBinding(component, view) : null;
            case R.layout.fragment_inspection_question: return tagged(view, "fragment_inspection_question") ? new FragmentInspectionQuestionBinding(component, view) : null;
            case R.layout.item_inspection_question: return tagged(view, "item_inspection_question") ? new ItemInspectionQuestionBinding(component, view) : null;
            // component is forwarded to the constructor as it arrives, null included; this mapper
            // never reads it.
            case R.layout.activity_inspection_question_detail: return tagged(view, "activity_inspection_question_detail") ? new ActivityInspectionQuestionDetailBinding(component, view) : null;
            case R.layout.activity_inspection_batch: return tagged(view, "activity_inspection_batch") ? new ActivityInspectionBatchBinding(component, view) : null;
            case R.layout.item_inspection_batch: return tagged(view, "item_inspection_batch") ? new ItemInspectionBatchBinding(component, view) : null;
            case R.layout.item_title: return tagged(view, "item_title") ? new ItemTitleBinding(component, view) : null;
            // Only the tag of the view passed in is read. Tags on child views play no part in
            // choosing or validating a case.
            case R.layout.activity_line_inspection_reform_detail: return tagged(view, "activity_line_inspection_reform_detail") ? new ActivityLineInspectionReformDetailBinding(component, view) : null;
            case R.layout.activity_select_building: return tagged(view, "activity_select_building") ? new ActivitySelectBuildingBinding(component, view) : null;
            case R.layout.activity_line_room_inspection_guide: return tagged(view, "activity_line_room_inspection_guide") ? new ActivityLineRoomInspectionGuideBinding(component, view) : null;
            // activity_line_room_inspection and item_line_room_inspection below differ only in
            // prefix. Passing the item id with a view tagged for the activity reaches the item
            // case and throws, because each case builds its expected tag from its own name.
            case R.layout.activity_line_room_inspection: return tagged(view, "activity_line_room_inspection") ? new ActivityLineRoomInspectionBinding(component, view) : null;
            case R.layout.item_line_room_inspection: return tagged(view, "item_line_room_inspection") ? new ItemLineRoomInspectionBinding(component, view) : null;
            case R.layout.activity_line_room_inspection_detail: return tagged(view, "activity_line_room_inspection_detail") ? new ActivityLineRoomInspectionDetailBinding(component, view) : null;
            // activity_decorate_pass, activity_decorate_passes_list and item_decorate_passes are
            // three resources. Matching is by whole string, not prefix, so
            // "layout/activity_decorate_pass_0" is accepted only here.
            case R.layout.activity_decorate_pass: return tagged(view, "activity_decorate_pass") ? new ActivityDecoratePassBinding(component, view) : null;
            case R.layout.item_decorate_clean: return tagged(view, "item_decorate_clean") ? new ItemDecorateCleanBinding(component, view) : null;
            case R.layout.activity_pass_register: return tagged(view, "activity_pass_register") ? new ActivityPassRegisterBinding(component, view) : null;
            case R.layout.activity_pass_card: return tagged(view, "activity_pass_card") ? new ActivityPassCardBinding(component, view) : null;
            case R.layout.item_pass_card: return tagged(view, "item_pass_card") ? new ItemPassCardBinding(component, view) : null;
            case R.layout.activity_decorate_passes_list: return tagged(view, "activity_decorate_passes_list") ? new ActivityDecoratePassesListBinding(component, view) : null;
            case R.layout.item_decorate_passes: return tagged(view, "item_decorate_passes") ? new ItemDecoratePassesBinding(component, view) : null;
            case R.layout.fragment_decorate_object: return tagged(view, "fragment_decorate_object") ? new FragmentDecorateObjectBinding(component, view) : null;
            case R.layout.fragment_decorate_remark: return tagged(view, "fragment_decorate_remark") ? new FragmentDecorateRemarkBinding(component, view) : null;
            case R.layout.activity_decorate_room_list: return tagged(view, "activity_decorate_room_list") ? new ActivityDecorateRoomListBinding(component, view) : null;
            case R.layout.item_decorate_room_list: return tagged(view, "item_decorate_room_list") ? new ItemDecorateRoomListBinding(component, view) : null;
            // The layout name ends in "details" while the class is
            // ActivityDecorateApplyDetailBinding. The tag must keep the resource's form:
            // "layout/activity_decorate_apply_details_0".
            case R.layout.activity_decorate_apply_details: return tagged(view, "activity_decorate_apply_details") ? new ActivityDecorateApplyDetailBinding(component, view) : null;
            case R.layout.activity_decorate_plan: return tagged(view, "activity_decorate_plan") ? new ActivityDecoratePlanBinding(component, view) : null;
            // activity_vacan_detail and activity_vacant below are distinct resources, and the tag
            // must use the spelling written here.
            case R.layout.activity_vacan_detail: return tagged(view, "activity_vacan_detail") ? new ActivityVacanDetailBinding(component, view) : null;
            case R.layout.fragment_vacan_object: return tagged(view, "fragment_vacan_object") ? new FragmentVacanObjectBinding(component, view) : null;
            case R.layout.activity_vacan_object: return tagged(view, "activity_vacan_object") ? new ActivityVacanObjectBinding(component, view) : null;
            case R.layout.activity_vacant: return tagged(view, "activity_vacant") ? new ActivityVacantBinding(component, view) : null;
            // activity_reform_question_detail is bound by ObjectDetailBinding. activity_quality,
            // activity_quality_change and activity_quality_close below are bound by
            // SearchFilterBinding, ChangeDutyBinding and PlanEditBinding, so for these the class
            // cannot be read off the layout name.
            case R.layout.activity_reform_question_detail: return tagged(view, "activity_reform_question_detail") ? new ObjectDetailBinding(component, view) : null;
            case R.layout.activity_quality: return tagged(view, "activity_quality") ? new SearchFilterBinding(component, view) : null;
            case R.layout.activity_quality_change: return tagged(view, "activity_quality_change") ? new ChangeDutyBinding(component, view) : null;
            case R.layout.activity_quality_close: return tagged(view, "activity_quality_close") ? new PlanEditBinding(component, view) : null;
            // The trailing digit belongs only to the class name RefreshRecyclerBinding2. The tag
            // is still built from activity_quality_list.
            case R.layout.activity_quality_list: return tagged(view, "activity_quality_list") ? new RefreshRecyclerBinding2(component, view) : null;
            case R.layout.item_ambient: return tagged(view, "item_ambient") ? new AmbientItemBinding(component, view) : null;
            case R.layout.item_ambient_un_point: return tagged(view, "item_ambient_un_point") ? new ItemAmbientUnPointBinding(component, view) : null;
            case R.layout.activity_self_examination: return tagged(view, "activity_self_examination") ? new ActivitySelfExaminationBinding(component, view) : null;
            // fragment_basic_info yields BasicInfoBinding without the Fragment prefix, while
            // fragment_salary_info next to it keeps the prefix. The class name has to be read from
            // each case.
            case R.layout.fragment_basic_info: return tagged(view, "fragment_basic_info") ? new BasicInfoBinding(component, view) : null;
            case R.layout.fragment_salary_info: return tagged(view, "fragment_salary_info") ? new FragmentSalaryInfoBinding(component, view) : null;
            case R.layout.fragment_leave_record: return tagged(view, "fragment_leave_record") ? new FragmentLeaveRecordBinding(component, view) : null;
            case R.layout.item_leave_record: return tagged(view, "item_leave_record") ? new ItemLeaveRecordBinding(component, view) : null;
            // Each of the five examination-related layouts here has its own case. A view tagged
            // for one of them and passed with another's id throws instead of falling through to
            // null.
            case R.layout.activity_examination: return tagged(view, "activity_examination") ? new ActivityExaminationBinding(component, view) : null;
            case R.layout.fragment_examination_processing: return tagged(view, "fragment_examination_processing") ? new FragmentExaminationProcessingBinding(component, view) : null;
            case R.layout.fragment_examination_reject: return tagged(view, "fragment_examination_reject") ? new FragmentExaminationRejectBinding(component, view) : null;
            case R.layout.fragment_examination_not_pass: return tagged(view, "fragment_examination_not_pass") ? new FragmentExaminationNotPassBinding(component, view) : null;
            case R.layout.fragment_examination_complete: return tagged(view, "fragment_examination_complete") ? new FragmentExaminationCompleteBinding(component, view) : null;
            case R.layout.activity_my_process: return tagged(view, "activity_my_process") ? new ActivityMyProcessBinding(component, view) : null;
            case R.layout.activity_self_tasks: return tagged(view, "activity_self_tasks") ? new ActivitySelfTasksBinding(component, view) : null;
            case R.layout.item_self_tasks: return tagged(view, "item_self_tasks") ? new ItemSelfTasksBinding(component, view) : null;
            // Adding a layout to this switch takes both the R.layout label and a name string that
            // matches it, since each case both checks the tag and constructs the binding.
            case R.layout.activity_secure: return tagged(view, "activity_secure") ? new ActivitySecureBinding(component, view) : null;
            case R.layout.activity_secure_detail: return tagged(view, "activity_secure_detail") ? new ActivitySecureDetailBinding(component, view) : null;
            case R.layout.activity_secure_object: return tagged(view, "activity_secure_object") ? new ActivitySecureObjectBinding(component, view) : null;
            case R.layout.fragment_secure_complete: return tagged(view, "fragment_secure_complete") ? new FragmentSecureCompleteBinding(component, view) : null;
            case R.layout.fragment_secure_un_point: return tagged(view, "fragment_secure_un_point") ? new FragmentSecureUnPointBinding(component, view) : null;
            case R.layout.fragment_secure_object: return tagged(view, "fragment_secure_object") ? new FragmentSecureObjectBinding(component, view) : null;
            case R.layout.item_task_line: return tagged(view, "item_task_line") ? new ItemTaskLineBinding(component, view) : null;
            case R.layout.item_secure_un_point: return tagged(view, "item_secure_un_point") ? new ItemSecureUnPointBinding(component, view) : null;
            // The resource is item_object_standrad and its class is ItemObjectStandardBinding. The
            // tag must use the resource spelling, "layout/item_object_standrad_0"; spelling it as
            // in the class name would throw.
            case R.layout.item_object_standrad: return tagged(view, "item_object_standrad") ? new ItemObjectStandardBinding(component, view) : null;
            case R.layout.dialog_rank: return tagged(view, "dialog_rank") ? new DialogRankBinding(component, view) : null;
            // activity_report_apply builds DeferBinding. activity_qrcode and layout_jpush_check
            // next build QrShareBinding and PushCheckBinding, again with class names that are not
            // derived from the layout names.
            case R.layout.activity_report_apply: return tagged(view, "activity_report_apply") ? new DeferBinding(component, view) : null;
            case R.layout.activity_qrcode: return tagged(view, "activity_qrcode") ? new QrShareBinding(component, view) : null;
            case R.layout.layout_jpush_check: return tagged(view, "layout_jpush_check") ? new PushCheckBinding(component, view) : null;
            case R.layout.activity_online_sms: return tagged(view, "activity_online_sms") ? new ActivityOnlineSmsBinding(component, view) : null;
            case R.layout.activity_online_sms_person_select: return tagged(view, "activity_online_sms_person_select") ? new ActivityOnlineSmsPersonSelectBinding(component, view) : null;
            case R.layout.item_online_sms: return tagged(view, "item_online_sms") ? new ItemOnlineSmsBinding(component, view) : null;
// From here on several report layouts pair with short class names. activity_report_line gives
// RecyclerBinding and layout_report_indoor gives ReportBinding2.
case R.layout.activity_report_line: return tagged(view, "activity_report_line") ? new RecyclerBinding(component, view) : null;
            case R.layout.layout_report_indoor: return tagged(view, "layout_report_indoor") ? new ReportBinding2(component, view) : null;
            // activity_report_accomplish builds ReportCompleteBinding. Its near twin,
            // activity_report_complete further down, builds ActivityReportCompleteBinding, a
            // different class.
            case R.layout.activity_report_accomplish: return tagged(view, "activity_report_accomplish") ? new ReportCompleteBinding(component, view) : null;
            case R.layout.fragment_report_deal_info: return tagged(view, "fragment_report_deal_info") ? new ReportDetailBinding(component, view) : null;
            case R.layout.fragment_report_deal_service_fee: return tagged(view, "fragment_report_deal_service_fee") ? new FeeListBinding(component, view) : null;
            case R.layout.fragment_material: return tagged(view, "fragment_material") ? new RefreshListWithTitleBinding(component, view) : null;
            case R.layout.activity_report_close_detail: return tagged(view, "activity_report_close_detail") ? new ReportTabBinding(component, view) : null;
            case R.layout.activity_report_follow: return tagged(view, "activity_report_follow") ? new FollowUpBinding(component, view) : null;
            case R.layout.activity_report_materiel_genre: return tagged(view, "activity_report_materiel_genre") ? new ToolbarListBinding(component, view) : null;
            case R.layout.fragment_retreat_visit: return tagged(view, "fragment_retreat_visit") ? new RefreshPageBinding(component, view) : null;
            case R.layout.activity_report_dispatch_single_detail: return tagged(view, "activity_report_dispatch_single_detail") ? new ReportComplaintBinding(component, view) : null;
            case R.layout.activity_report_cancel_complete: return tagged(view, "activity_report_cancel_complete") ? new RetreatBinding(component, view) : null;
            case R.layout.activity_report_lylc: return tagged(view, "activity_report_lylc") ? new DepotBinding(component, view) : null;
            // activity_report_mouth builds ReportDealBinding, while activity_report_deal further
            // down builds ActivityReportDealBinding. The two classes belong to different layouts.
            case R.layout.activity_report_mouth: return tagged(view, "activity_report_mouth") ? new ReportDealBinding(component, view) : null;
            case R.layout.layout_reportwarning_details: return tagged(view, "layout_reportwarning_details") ? new LayoutReportwarningDetailsBinding(component, view) : null;
            case R.layout.activity_report_close: return tagged(view, "activity_report_close") ? new TabRefreshBinding(component, view) : null;
            // activity_new_login yields ActivityLoginNewBinding, with the words in a different
            // order. activity_login and activity_login_pa right after keep the layout's own order.
            case R.layout.activity_new_login: return tagged(view, "activity_new_login") ? new ActivityLoginNewBinding(component, view) : null;
            case R.layout.activity_login: return tagged(view, "activity_login") ? new ActivityLoginBinding(component, view) : null;
            case R.layout.activity_login_pa: return tagged(view, "activity_login_pa") ? new ActivityLoginPaBinding(component, view) : null;
            case R.layout.activity_verification: return tagged(view, "activity_verification") ? new ActivityVerificationBinding(component, view) : null;
            case R.layout.fragment_staff: return tagged(view, "fragment_staff") ? new FragmentStaffBinding(component, view) : null;
            case R.layout.fragment_main_new: return tagged(view, "fragment_main_new") ? new FragmentMainNewBinding(component, view) : null;
            // layout_main_new gives MainPagerBinding and fragment_mian_user gives SettingsBinding.
            // "mian" is the resource's own spelling and must appear the same way in the tag.
            case R.layout.layout_main_new: return tagged(view, "layout_main_new") ? new MainPagerBinding(component, view) : null;
            case R.layout.fragment_mian_user: return tagged(view, "fragment_mian_user") ? new SettingsBinding(component, view) : null;
            case R.layout.activity_register: return tagged(view, "activity_register") ? new RegisterBinding(component, view) : null;
            case R.layout.item_arrears_detail_title: return tagged(view, "item_arrears_detail_title") ? new ArrearsDetailTitleBinding(component, view) : null;
            case R.layout.item_arrears_detail: return tagged(view, "item_arrears_detail") ? new ItemArrearsDetailBinding(component, view) : null;
            // None of these five quality-inspector layouts has a class named after it. The
            // activity layout here ends in "collec", while item_quality_inspector_collect below
            // ends in "collect", and each tag must match its own resource.
            case R.layout.activity_quality_insp_guide: return tagged(view, "activity_quality_insp_guide") ? new CheckItemBinding(component, view) : null;
            case R.layout.activity_quality_inspector: return tagged(view, "activity_quality_inspector") ? new ListWithEmptyBinding(component, view) : null;
            case R.layout.activity_quality_inspector_add: return tagged(view, "activity_quality_inspector_add") ? new ScoreFormBinding(component, view) : null;
            case R.layout.activity_quality_inspector_collec: return tagged(view, "activity_quality_inspector_collec") ? new StandardNumberBinding(component, view) : null;
            case R.layout.activity_quality_inspector_detail: return tagged(view, "activity_quality_inspector_detail") ? new TabViewPagerBinding(component, view) : null;
            case R.layout.activity_equipment_add_status: return tagged(view, "activity_equipment_add_status") ? new ActivityEquipmentAddStatusBinding(component, view) : null;
            case R.layout.activity_equipment_inspection_records: return tagged(view, "activity_equipment_inspection_records") ? new ActivityEquipmentInspectionRecordsBinding(component, view) : null;
            case R.layout.activity_equipment_maintenance_records: return tagged(view, "activity_equipment_maintenance_records") ? new ActivityEquipmentMaintenanceRecordsBinding(component, view) : null;
            case R.layout.activity_equipment_repair_records: return tagged(view, "activity_equipment_repair_records") ? new ActivityEquipmentRepairRecordsBinding(component, view) : null;
            case R.layout.activity_new_point_search_standard_detail: return tagged(view, "activity_new_point_search_standard_detail") ? new ActivityNewPointSearchStandardDetailBinding(component, view) : null;
            // The resource is activity_newspaper_inuirt_detail and its binding is
            // ActivityNewspaperInquiryBinding. Only the resource spelling counts for the tag.
            case R.layout.activity_newspaper_inuirt_detail: return tagged(view, "activity_newspaper_inuirt_detail") ? new ActivityNewspaperInquiryBinding(component, view) : null;
            case R.layout.activity_point_standard: return tagged(view, "activity_point_standard") ? new ActivityPointStandardBinding(component, view) : null;
            case R.layout.activity_report_search_detail: return tagged(view, "activity_report_search_detail") ? new ActivityReportSearchDetailBinding(component, view) : null;
            case R.layout.activity_space_detail: return tagged(view, "activity_space_detail") ? new ActivitySpaceDetailBinding(component, view) : null;
            case R.layout.activity_space_record_detail: return tagged(view, "activity_space_record_detail") ? new ActivitySpaceRecordDetailBinding(component, view) : null;
            case R.layout.activity_space_search: return tagged(view, "activity_space_search") ? new ActivitySpaceSearchBinding(component, view) : null;
            case R.layout.activity_user_search: return tagged(view, "activity_user_search") ? new ActivityUserSearchBinding(component, view) : null;
            // The customer fragments here use short class names such as CustomerAdvanceBinding,
            // while others below, such as FragmentCustomerComplaintBinding, keep the full prefix.
            // The tag always follows the resource name.
            case R.layout.fragment_customer_advance: return tagged(view, "fragment_customer_advance") ? new CustomerAdvanceBinding(component, view) : null;
            case R.layout.fragment_customer_cardinformation: return tagged(view, "fragment_customer_cardinformation") ? new CustomerCardBinding(component, view) : null;
            case R.layout.fragment_customer_parkinginformation: return tagged(view, "fragment_customer_parkinginformation") ? new CustomerParkingBinding(component, view) : null;
            case R.layout.fragment_customer_reporting: return tagged(view, "fragment_customer_reporting") ? new CustomerReportingBinding(component, view) : null;
            case R.layout.dialog_add_status: return tagged(view, "dialog_add_status") ? new DialogAddStatusBinding(component, view) : null;
            case R.layout.fragment_equipment_chronicle: return tagged(view, "fragment_equipment_chronicle") ? new EquipmentChronicleBinding(component, view) : null;
            // fragment_equiment_state, spelled so in the resource, gives EquipmentStateBinding.
            // item_equipmentstate below gives EquipmentStateItemBinding, a separate class.
            case R.layout.fragment_equiment_state: return tagged(view, "fragment_equiment_state") ? new EquipmentStateBinding(component, view) : null;
            case R.layout.fragment_customer_complaint: return tagged(view, "fragment_customer_complaint") ? new FragmentCustomerComplaintBinding(component, view) : null;
            case R.layout.fragment_customer_decorationinformation: return tagged(view, "fragment_customer_decorationinformation") ? new FragmentCustomerDecorationinformationBinding(component, view) : null;
            case R.layout.fragment_customer_familyinformation: return tagged(view, "fragment_customer_familyinformation") ? new FragmentCustomerFamilyinformationBinding(component, view) : null;
            case R.layout.fragment_customer_housinginformation: return tagged(view, "fragment_customer_housinginformation") ? new FragmentCustomerHousinginformationBinding(component, view) : null;
            case R.layout.fragment_equipment_main_technical_parameters: return tagged(view, "fragment_equipment_main_technical_parameters") ? new FragmentEquipmentMainTechnicalParametersBinding(component, view) : null;
            case R.layout.fragment_equipment_status: return tagged(view, "fragment_equipment_status") ? new FragmentEquipmentStatusBinding(component, view) : null;
            case R.layout.layout_search_customer_info: return tagged(view, "layout_search_customer_info") ? new LayoutSearchCustomerInfoBinding(component, view) : null;
            case R.layout.layout_search_park: return tagged(view, "layout_search_park") ? new LayoutSearchParkBinding(component, view) : null;
            // activity_point_search_detail_new and activity_point_search_detail below are
            // different ids. The "_new" suffix is part of the tag, and the two build
            // RefreshListBinding and TabsBinding respectively.
            case R.layout.activity_point_search_detail_new: return tagged(view, "activity_point_search_detail_new") ? new RefreshListBinding(component, view) : null;
            case R.layout.fragment_point_checking_history: return tagged(view, "fragment_point_checking_history") ? new RefreshRecyclerBinding3(component, view) : null;
            case R.layout.fragment_point_object: return tagged(view, "fragment_point_object") ? new RefreshRecyclerCopyBinding(component, view) : null;
            case R.layout.activity_point_search_detail: return tagged(view, "activity_point_search_detail") ? new TabsBinding(component, view) : null;
            case R.layout.layout_search_communication: return tagged(view, "layout_search_communication") ? new CommunicationSearchBinding(component, view) : null;
            // fragment_newspaper_inquiry_detail builds IncidentDetailBinding. item_search_report
            // later builds IncidentDetailBinding2, a different class for a different layout.
            case R.layout.fragment_newspaper_inquiry_detail: return tagged(view, "fragment_newspaper_inquiry_detail") ? new IncidentDetailBinding(component, view) : null;
case R.layout.activity_amaount: return tagged(view, "activity_amaount") ? new ActivityAmaountBinding(component, view) : null;
            case R.layout.activity_check_state: return tagged(view, "activity_check_state") ? new ActivityCheckStateBinding(component, view) : null;
            case R.layout.activity_dispose: return tagged(view, "activity_dispose") ? new ActivityDisposeBinding(component, view) : null;
            case R.layout.activity_fees_standard: return tagged(view, "activity_fees_standard") ? new ActivityFeesStandardBinding(component, view) : null;
            case R.layout.activity_report_complete: return tagged(view, "activity_report_complete") ? new ActivityReportCompleteBinding(component, view) : null;
            case R.layout.activity_report_deal: return tagged(view, "activity_report_deal") ? new ActivityReportDealBinding(component, view) : null;
            case R.layout.activity_report_deal_detail: return tagged(view, "activity_report_deal_detail") ? new ActivityReportDealDetailBinding(component, view) : null;
            case R.layout.activity_report_deal_service_fee_add: return tagged(view, "activity_report_deal_service_fee_add") ? new ActivityReportDealServiceFeeAddBinding(component, view) : null;
            case R.layout.activity_report_del: return tagged(view, "activity_report_del") ? new ActivityReportDelBinding(component, view) : null;
            case R.layout.activity_report_depot: return tagged(view, "activity_report_depot") ? new ActivityReportDepotBinding(component, view) : null;
            case R.layout.activity_report_order_pool: return tagged(view, "activity_report_order_pool") ? new ActivityReportOrderPoolBinding(component, view) : null;
            case R.layout.activity_report_rob_single_detail: return tagged(view, "activity_report_rob_single_detail") ? new ActivityReportRobSingleDetailBinding(component, view) : null;
            case R.layout.activity_report_shut: return tagged(view, "activity_report_shut") ? new ActivityReportShutBinding(component, view) : null;
            case R.layout.activity_report_sign_user: return tagged(view, "activity_report_sign_user") ? new ActivityReportSignUserBinding(component, view) : null;
            case R.layout.activity_report_type_select: return tagged(view, "activity_report_type_select") ? new ActivityReportTypeSelectBinding(component, view) : null;
            case R.layout.activity_report_warning: return tagged(view, "activity_report_warning") ? new ActivityReportWarningBinding(component, view) : null;
            case R.layout.activity_select_flow: return tagged(view, "activity_select_flow") ? new ActivitySelectFlowBinding(component, view) : null;
            case R.layout.activity_written: return tagged(view, "activity_written") ? new ActivityWrittenBinding(component, view) : null;
            // item_deport builds DeportItemBinding, with Item at the end of the class name.
            // Several item layouts below do the same, so look a class up by layout name rather
            // than by a naming pattern.
            case R.layout.item_deport: return tagged(view, "item_deport") ? new DeportItemBinding(component, view) : null;
            case R.layout.item_select: return tagged(view, "item_select") ? new ItemSelectBinding(component, view) : null;
            case R.layout.dialog_layout: return tagged(view, "dialog_layout") ? new DialogLayoutBinding(component, view) : null;
            case R.layout.dialog_phone: return tagged(view, "dialog_phone") ? new DialogPhoneBinding(component, view) : null;
            case R.layout.dialog_phone_list: return tagged(view, "dialog_phone_list") ? new DialogPhoneListBinding(component, view) : null;
            case R.layout.dialog_purpose: return tagged(view, "dialog_purpose") ? new DialogPurposeBinding(component, view) : null;
            case R.layout.fragment_report_deal_follow_up: return tagged(view, "fragment_report_deal_follow_up") ? new FragmentReportDealFollowUpBinding(component, view) : null;
            case R.layout.fragment_report_deal_forward: return tagged(view, "fragment_report_deal_forward") ? new FragmentReportDealForwardBinding(component, view) : null;
            case R.layout.fragment_retreat_close: return tagged(view, "fragment_retreat_close") ? new FragmentRetreatCloseBinding(component, view) : null;
            case R.layout.item_check_state: return tagged(view, "item_check_state") ? new ItemCheckStateBinding(component, view) : null;
            // item_fees_standard yields ItemFeeStandardBinding with singular Fee, while
            // activity_fees_standard above yields ActivityFeesStandardBinding with the plural.
            case R.layout.item_fees_standard: return tagged(view, "item_fees_standard") ? new ItemFeeStandardBinding(component, view) : null;
            case R.layout.item_material: return tagged(view, "item_material") ? new ItemMaterialBinding(component, view) : null;
            case R.layout.item_report_build_select: return tagged(view, "item_report_build_select") ? new ItemReportBuildSelectBinding(component, view) : null;
            case R.layout.item_report_close: return tagged(view, "item_report_close") ? new ItemReportCloseBinding(component, view) : null;
            case R.layout.item_report_deal: return tagged(view, "item_report_deal") ? new ItemReportDealBinding(component, view) : null;
            case R.layout.item_report_deal_follow_up: return tagged(view, "item_report_deal_follow_up") ? new ItemReportDealFollowUpBinding(component, view) : null;
            case R.layout.item_report_deal_forward: return tagged(view, "item_report_deal_forward") ? new ItemReportDealForwardBinding(component, view) : null;
            case R.layout.item_report_deal_service_fee: return tagged(view, "item_report_deal_service_fee") ? new ItemReportDealServiceFeeBinding(component, view) : null;
            case R.layout.item_report_order_pool: return tagged(view, "item_report_order_pool") ? new ItemReportOrderPoolBinding(component, view) : null;
            // item_reportlylc, item_reportlylc_foot and item_reportlylc_header are three ids.
            // "layout/item_reportlylc_0" matches only this case, because the check is whole-string
            // equality, not a prefix test.
            case R.layout.item_reportlylc: return tagged(view, "item_reportlylc") ? new ItemReportlylcBinding(component, view) : null;
            case R.layout.item_reportlylc_foot: return tagged(view, "item_reportlylc_foot") ? new ItemReportlylcFootBinding(component, view) : null;
            case R.layout.item_reportlylc_header: return tagged(view, "item_reportlylc_header") ? new ItemReportlylcHeaderBinding(component, view) : null;
            case R.layout.item_select_area_name: return tagged(view, "item_select_area_name") ? new ItemSelectAreaNameBinding(component, view) : null;
            case R.layout.fragment_shu: return tagged(view, "fragment_shu") ? new FragmentShuBinding(component, view) : null;
            // equipment and meter reading
            case R.layout.layout_equipment_line: return tagged(view, "layout_equipment_line") ? new AcceptanceDetailBinding(component, view) : null;
            // activity_equipment_patrol_detail yields SpaceEquipmentTabBinding, and
            // layout_equipment_line just above yields AcceptanceDetailBinding. In both, the tag is
            // built from the layout name.
            case R.layout.activity_equipment_patrol_detail: return tagged(view, "activity_equipment_patrol_detail") ? new SpaceEquipmentTabBinding(component, view) : null;
            case R.layout.layout_equipment_patrol: return tagged(view, "layout_equipment_patrol") ? new LayoutEquipmentPatrolBinding(component, view) : null;
            // The doubled word is part of the resource name and is doubled in the class name too.
            // The expected tag is "layout/activity_activity_equipment_0".
            case R.layout.activity_activity_equipment: return tagged(view, "activity_activity_equipment") ? new ActivityActivityEquipmentBinding(component, view) : null;
            case R.layout.fragment_equipment_patrol_detail_equipment: return tagged(view, "fragment_equipment_patrol_detail_equipment") ? new FragmentEquipmentPatrolDetailEquipmentBinding(component, view) : null;
            case R.layout.fragment_equipment_patrol_detail_task: return tagged(view, "fragment_equipment_patrol_detail_task") ? new FragmentEquipmentPatrolDetailTaskBinding(component, view) : null;
            case R.layout.item_equipment_patrol: return tagged(view, "item_equipment_patrol") ? new ItemEquipmentPatrolBinding(component, view) : null;
            case R.layout.item_equipmentfixing: return tagged(view, "item_equipmentfixing") ? new EquipmentFixingItemBinding(component, view) : null;
            case R.layout.item_equipmentstate: return tagged(view, "item_equipmentstate") ? new EquipmentStateItemBinding(component, view) : null;
            // The three item_equipment_line layouts here each get their own short class:
            // EquipmentLineNumberBinding, EquipmentLineSwitchBinding and EquipmentLineTextBinding.
            case R.layout.item_equipment_line_input_num: return tagged(view, "item_equipment_line_input_num") ? new EquipmentLineNumberBinding(component, view) : null;
            case R.layout.item_equipment_line_switch: return tagged(view, "item_equipment_line_switch") ? new EquipmentLineSwitchBinding(component, view) : null;
            case R.layout.item_equipment_line_input_text: return tagged(view, "item_equipment_line_input_text") ? new EquipmentLineTextBinding(component, view) : null;
            case R.layout.activity_meter_area: return tagged(view, "activity_meter_area") ? new ActivityMeterAreaBinding(component, view) : null;
            case R.layout.activity_meter_reader_room: return tagged(view, "activity_meter_reader_room") ? new ActivityMeterReaderRoomBinding(component, view) : null;
            case R.layout.activity_meter_build_select: return tagged(view, "activity_meter_build_select") ? new ActivityMeterBuildSelectBinding(component, view) : null;
            case R.layout.activity_meter_list: return tagged(view, "activity_meter_list") ? new ActivityMeterListBinding(component, view) : null;
            // activity_roomsign_select_meter gives ActivityRoomSignSelectMeterBinding. The tag
            // keeps "roomsign" as one lower-case word.
            case R.layout.activity_roomsign_select_meter: return tagged(view, "activity_roomsign_select_meter") ? new ActivityRoomSignSelectMeterBinding(component, view) : null;
            case R.layout.activity_table_room: return tagged(view, "activity_table_room") ? new ActivityTableRoomBinding(component, view) : null;
            case R.layout.item_meter_build_select: return tagged(view, "item_meter_build_select") ? new ItemMeterBuildSelectBinding(component, view) : null;
            case R.layout.item_meter_list: return tagged(view, "item_meter_list") ? new ItemMeterListBinding(component, view) : null;
            case R.layout.activity_table_box_meter_read: return tagged(view, "activity_table_box_meter_read") ? new ActivityTableBoxMeterReadBinding(component, view) : null;
            case R.layout.item_table_box_meter: return tagged(view, "item_table_box_meter") ? new ItemTableBoxMeterBinding(component, view) : null;
            case R.layout.activity_add_inspection: return tagged(view, "activity_add_inspection") ? new ActivityAddInspectionBinding(component, view) : null;
            // activity_inspection_plan_object_guide gives ActivityInspectionGuideBinding.
            // activity_inspection_plan next shares its prefix but is a separate id and tag.
            case R.layout.activity_inspection_plan_object_guide: return tagged(view, "activity_inspection_plan_object_guide") ? new ActivityInspectionGuideBinding(component, view) : null;
            case R.layout.activity_inspection_plan: return tagged(view, "activity_inspection_plan") ? new ActivityInspectionPlanBinding(component, view) : null;
            case R.layout.activity_inspection_plan_detail: return tagged(view, "activity_inspection_plan_detail") ? new ActivityInspectionPlanDetailBinding(component, view) : null;
            case R.layout.activity_inspection_reform: return tagged(view, "activity_inspection_reform") ? new ActivityInspectionReformBinding(component, view) : null;
            case R.layout.activity_inspection_reform_detail: return tagged(view, "activity_inspection_reform_detail") ? new ActivityInspectionReformDetailBinding(component, view) : null;
            case R.layout.activity_inspection_track: return tagged(view, "activity_inspection_track") ? new ActivityInspectionTrackBinding(component, view) : null;
            case R.layout.activity_liable_user_query: return tagged(view, "activity_liable_user_query") ? new ActivityLiableUserQueryBinding(component, view) : null;
            case R.layout.activity_select_inquiry: return tagged(view, "activity_select_inquiry") ? new ActivitySelectInquiryBinding(component, view) : null;
            case R.layout.activity_select_point: return tagged(view, "activity_select_point") ? new ActivitySelectPointBinding(component, view) : null;
            case R.layout.dialog_select: return tagged(view, "dialog_select") ? new DialogSelectBinding(component, view) : null;
            // item_file and item_files differ by one letter. A view tagged "layout/item_files_0"
            // that is passed with the item_file id throws.
            case R.layout.item_file: return tagged(view, "item_file") ? new FileItemBinding(component, view) : null;
            case R.layout.item_files: return tagged(view, "item_files") ? new FilesItemBinding(component, view) : null;
            case R.layout.fragment_inspection_plan_complete_point: return tagged(view, "fragment_inspection_plan_complete_point") ? new FragmentInspectionPlanCompletePointBinding(component, view) : null;
            case R.layout.fragment_inspection_plan_object: return tagged(view, "fragment_inspection_plan_object") ? new FragmentInspectionPlanObjectBinding(component, view) : null;
            case R.layout.fragment_inspection_plan_uncomplete_point: return tagged(view, "fragment_inspection_plan_uncomplete_point") ? new FragmentInspectionPlanUncompletePointBinding(component, view) : null;
            // fragment_task_line builds FragmentLineBinding, while fragment_public_task_line near
            // the end builds FragmentPublicTaskLineBinding.
            case R.layout.fragment_task_line: return tagged(view, "fragment_task_line") ? new FragmentLineBinding(component, view) : null;
            case R.layout.fragment_quality_plus_point: return tagged(view, "fragment_quality_plus_point") ? new FragmentQualityPlusPointBinding(component, view) : null;
            case R.layout.fragment_quality_standard: return tagged(view, "fragment_quality_standard") ? new FragmentQualityStandardBinding(component, view) : null;
            case R.layout.item_inspection_plan_complete_point: return tagged(view, "item_inspection_plan_complete_point") ? new InspectionPointItemBinding(component, view) : null;
            case R.layout.item_quality_inspector_add: return tagged(view, "item_quality_inspector_add") ? new ItemQualityInspectorAddBinding(component, view) : null;
            case R.layout.item_quality_inspector: return tagged(view, "item_quality_inspector") ? new ItemQualityInspectorBinding(component, view) : null;
            case R.layout.item_quality_inspector_collect: return tagged(view, "item_quality_inspector_collect") ? new ItemQualityInspectorCollectBinding(component, view) : null;
            // item_quality_standrad keeps that spelling in its tag while the class is
            // ItemQualityStandardBinding, the same pattern as item_object_standrad above.
            case R.layout.item_quality_standrad: return tagged(view, "item_quality_standrad") ? new ItemQualityStandardBinding(component, view) : null;
            case R.layout.item_plan_object: return tagged(view, "item_plan_object") ? new ItemPlanObjectBinding(component, view) : null;
            // This is the layout ListSelectDialog inflates through DataBindingUtil. It builds the
            // SelectDialogBinding class from com.taltarix.baseview, looked up here through this
            // package's R.layout.
            case R.layout.dialog_base_select: return tagged(view, "dialog_base_select") ? new com.taltarix.baseview.databinding.SelectDialogBinding(component, view) : null;
            // Like the case above, item_base_select builds a binding class from
            // com.taltarix.baseview rather than one from this package.
            case R.layout.item_base_select: return tagged(view, "item_base_select") ? new com.taltarix.baseview.databinding.ItemBaseSelectBinding(component, view) : null;
            case R.layout.activity_equipment_search_detail: return tagged(view, "activity_equipment_search_detail") ? new ActivityEquipmentSearchDetailBinding(component, view) : null;
            case R.layout.activity_equipment_search_new: return tagged(view, "activity_equipment_search_new") ? new ActivityEquipmentSearchNewBinding(component, view) : null;
            // item_search_point gives CodeTypeBinding and item_communication_info gives
            // CommunicationInfoBinding. layout_search_complain and layout_search_customer below
            // give ComplainSearchBinding and CustomerSearchBinding.
            case R.layout.item_search_point: return tagged(view, "item_search_point") ? new CodeTypeBinding(component, view) : null;
            case R.layout.item_communication_info: return tagged(view, "item_communication_info") ? new CommunicationInfoBinding(component, view) : null;
            case R.layout.layout_search_complain: return tagged(view, "layout_search_complain") ? new ComplainSearchBinding(component, view) : null;
            case R.layout.fragment_customer_arrears: return tagged(view, "fragment_customer_arrears") ? new CustomerArrearsBinding(component, view) : null;
            case R.layout.fragment_customer_basicinformation: return tagged(view, "fragment_customer_basicinformation") ? new CustomerBasicBinding(component, view) : null;
            case R.layout.layout_search_customer: return tagged(view, "layout_search_customer") ? new CustomerSearchBinding(component, view) : null;
            case R.layout.dialog_equipment_search_detail: return tagged(view, "dialog_equipment_search_detail") ? new DialogEquipmentSearchDetailBinding(component, view) : null;
            case R.layout.fragment_equipment_archives: return tagged(view, "fragment_equipment_archives") ? new EquipmentArchivesBinding(component, view) : null;
            case R.layout.fragment_customer_delegate: return tagged(view, "fragment_customer_delegate") ? new FragmentCustomerDelegateBinding(component, view) : null;
            case R.layout.fragment_space_basic: return tagged(view, "fragment_space_basic") ? new FragmentSpaceBasicBinding(component, view) : null;
            case R.layout.fragment_space_record: return tagged(view, "fragment_space_record") ? new FragmentSpaceRecordBinding(component, view) : null;
            // item_search_report gives IncidentDetailBinding2, a different class from the
            // IncidentDetailBinding used for fragment_newspaper_inquiry_detail.
            case R.layout.item_search_report: return tagged(view, "item_search_report") ? new IncidentDetailBinding2(component, view) : null;
            case R.layout.item_advance: return tagged(view, "item_advance") ? new ItemAdvanceBinding(component, view) : null;
            case R.layout.item_card: return tagged(view, "item_card") ? new ItemCardBinding(component, view) : null;
            case R.layout.item_decoration: return tagged(view, "item_decoration") ? new ItemDecorationBinding(component, view) : null;
            case R.layout.item_delegate: return tagged(view, "item_delegate") ? new ItemDelegateBinding(component, view) : null;
            case R.layout.item_family: return tagged(view, "item_family") ? new ItemFamilyBinding(component, view) : null;
            case R.layout.item_housing: return tagged(view, "item_housing") ? new ItemHousingBinding(component, view) : null;
            case R.layout.item_point_search_standard: return tagged(view, "item_point_search_standard") ? new ItemPointSearchStandardBinding(component, view) : null;
            case R.layout.item_point_task_history: return tagged(view, "item_point_task_history") ? new ItemPointTaskHistoryBinding(component, view) : null;
            case R.layout.item_space_record: return tagged(view, "item_space_record") ? new ItemSpaceRecordBinding(component, view) : null;
            case R.layout.item_space_record_line: return tagged(view, "item_space_record_line") ? new ItemSpaceRecordLineBinding(component, view) : null;
            case R.layout.item_space_search: return tagged(view, "item_space_search") ? new ItemSpaceSearchBinding(component, view) : null;
            case R.layout.layout_search_point: return tagged(view, "layout_search_point") ? new LayoutSearchPointBinding(component, view) : null;
            // visits, duty, arrears, payments
            case R.layout.activity_visit: return tagged(view, "activity_visit") ? new ActivityVisitBinding(component, view) : null;
            case R.layout.activity_line_payment: return tagged(view, "activity_line_payment") ? new ActivityLinePaymentBinding(component, view) : null;
            case R.layout.activity_cost_prestore_add: return tagged(view, "activity_cost_prestore_add") ? new ActivityCostPrestoreAddBinding(component, view) : null;
            case R.layout.activity_cost_prestore: return tagged(view, "activity_cost_prestore") ? new ActivityCostPrestoreBinding(component, view) : null;
            case R.layout.activity_pament_code: return tagged(view, "activity_pament_code") ? new ActivityPamentCodeBinding(component, view) : null;
            // The class is FragmentCancelRecordBinding, but the tag must read
            // "layout/fragment_cancel_recprd_0", with the resource's spelling.
            case R.layout.fragment_cancel_recprd: return tagged(view, "fragment_cancel_recprd") ? new FragmentCancelRecordBinding(component, view) : null;
            case R.layout.activity_visitor_cancel: return tagged(view, "activity_visitor_cancel") ? new ActivityVisitorCancelBinding(component, view) : null;
            case R.layout.fragment_bespeak_visit: return tagged(view, "fragment_bespeak_visit") ? new FragmentBespeakVisitBinding(component, view) : null;
            case R.layout.fragment_un_visit: return tagged(view, "fragment_un_visit") ? new FragmentUnVisitBinding(component, view) : null;
            case R.layout.activity_visit_register: return tagged(view, "activity_visit_register") ? new ActivityVisitRegisterBinding(component, view) : null;
            case R.layout.activity_visit_user_register: return tagged(view, "activity_visit_user_register") ? new ActivityVisitUserRegisterBinding(component, view) : null;
            case R.layout.activity_visit_detail: return tagged(view, "activity_visit_detail") ? new ActivityVisitDetailBinding(component, view) : null;
            case R.layout.activity_carport: return tagged(view, "activity_carport") ? new ActivityCarportBinding(component, view) : null;
            // The arrears activity layouts use default class names, but item_arrears_hurry,
            // item_arrears_search_fruit and item_arrears_send below put Item at the end of their
            // class names.
            case R.layout.activity_arrears_hurry: return tagged(view, "activity_arrears_hurry") ? new ActivityArrearsHurryBinding(component, view) : null;
            case R.layout.activity_arrears_detail: return tagged(view, "activity_arrears_detail") ? new ActivityArrearsDetailBinding(component, view) : null;
            case R.layout.activity_arrears_register: return tagged(view, "activity_arrears_register") ? new ActivityArrearsRegisterBinding(component, view) : null;
            case R.layout.activity_arrears_search: return tagged(view, "activity_arrears_search") ? new ActivityArrearsSearchBinding(component, view) : null;
            case R.layout.activity_arrears_search_fruit: return tagged(view, "activity_arrears_search_fruit") ? new ActivityArrearsSearchFruitBinding(component, view) : null;
            case R.layout.activity_resolution: return tagged(view, "activity_resolution") ? new ActivityResolutionBinding(component, view) : null;
            case R.layout.activity_select_cust: return tagged(view, "activity_select_cust") ? new ActivitySelectCustBinding(component, view) : null;
            case R.layout.activity_on_duty: return tagged(view, "activity_on_duty") ? new ActivityOnDutyBinding(component, view) : null;
            case R.layout.activity_on_duty_detail: return tagged(view, "activity_on_duty_detail") ? new ActivityOnDutyDetailBinding(component, view) : null;
            // duty_guide has no activity, fragment or item prefix, so its tag is simply
            // "layout/duty_guide_0".
            case R.layout.duty_guide: return tagged(view, "duty_guide") ? new DutyGuideBinding(component, view) : null;
            case R.layout.activity_coust_input: return tagged(view, "activity_coust_input") ? new ActivityCoustInputBinding(component, view) : null;
            // activity_add_on_duty builds CourseFormBinding, and activity_payment next builds
            // PaymentActivityBinding with Activity at the end of the class name.
            case R.layout.activity_add_on_duty: return tagged(view, "activity_add_on_duty") ? new CourseFormBinding(component, view) : null;
            case R.layout.activity_payment: return tagged(view, "activity_payment") ? new PaymentActivityBinding(component, view) : null;
            case R.layout.dialog_share: return tagged(view, "dialog_share") ? new DialogShareBinding(component, view) : null;
            case R.layout.dialog_switch: return tagged(view, "dialog_switch") ? new DialogSwitchBinding(component, view) : null;
            case R.layout.fragment_cancel: return tagged(view, "fragment_cancel") ? new FragmentCancelBinding(component, view) : null;
            case R.layout.fragment_car: return tagged(view, "fragment_car") ? new FragmentCarBinding(component, view) : null;
            case R.layout.fragment_customer: return tagged(view, "fragment_customer") ? new FragmentCustomerBinding(component, view) : null;
            case R.layout.fragment_guide: return tagged(view, "fragment_guide") ? new FragmentGuideBinding(component, view) : null;
            case R.layout.fragment_register: return tagged(view, "fragment_register") ? new FragmentRegisterBinding(component, view) : null;
            case R.layout.fragment_summarize: return tagged(view, "fragment_summarize") ? new FragmentSummarizeBinding(component, view) : null;
            case R.layout.fragment_this_register: return tagged(view, "fragment_this_register") ? new FragmentThisRegisterBinding(component, view) : null;
            // The tag must use the resource spelling, "layout/frgment_last_0", and the class
            // FrgmentLastBinding follows the same spelling.
            case R.layout.frgment_last: return tagged(view, "frgment_last") ? new FrgmentLastBinding(component, view) : null;
            case R.layout.include_material: return tagged(view, "include_material") ? new IncludeMaterialBinding(component, view) : null;
            case R.layout.item_arrears_hurry: return tagged(view, "item_arrears_hurry") ? new ArrearsHurryItemBinding(component, view) : null;
            case R.layout.item_arrears_search_fruit: return tagged(view, "item_arrears_search_fruit") ? new ArrearsSearchFruitItemBinding(component, view) : null;
            case R.layout.item_arrears_send: return tagged(view, "item_arrears_send") ? new ArrearsSendItemBinding(component, view) : null;
            case R.layout.item_cancel_record: return tagged(view, "item_cancel_record") ? new ItemCancelRecordBinding(component, view) : null;
            case R.layout.item_car_port: return tagged(view, "item_car_port") ? new CarPortItemBinding(component, view) : null;
            case R.layout.item_cost_prestore: return tagged(view, "item_cost_prestore") ? new CostPrestoreItemBinding(component, view) : null;
            case R.layout.item_fees_detail: return tagged(view, "item_fees_detail") ? new FeesDetailItemBinding(component, view) : null;
            // item_history builds HistoryItemBinding, and item_history_footer next builds
            // HistoryFooterBinding without the word Item.
            case R.layout.item_history: return tagged(view, "item_history") ? new HistoryItemBinding(component, view) : null;
            case R.layout.item_history_footer: return tagged(view, "item_history_footer") ? new HistoryFooterBinding(component, view) : null;
            case R.layout.item_payment_history: return tagged(view, "item_payment_history") ? new ItemPaymentHistoryBinding(component, view) : null;
            // item_room builds TextFrameBinding, a class name with no link to the layout name.
            case R.layout.item_room: return tagged(view, "item_room") ? new TextFrameBinding(component, view) : null;
            case R.layout.item_select_username: return tagged(view, "item_select_username") ? new ItemSelectUsernameBinding(component, view) : null;
            case R.layout.item_server: return tagged(view, "item_server") ? new ItemServerBinding(component, view) : null;
            case R.layout.item_server_title: return tagged(view, "item_server_title") ? new ItemServerTitleBinding(component, view) : null;
            // user account, offline data, pictures, push
            case R.layout.activity_alter: return tagged(view, "activity_alter") ? new ModifyPasswordBinding(component, view) : null;
            // layout_picture_editer gives GraffitiBinding and activity_picture_edit gives
            // DoodleBinding, and activity_alter above gives ModifyPasswordBinding.
            case R.layout.layout_picture_editer: return tagged(view, "layout_picture_editer") ? new GraffitiBinding(component, view) : null;
            case R.layout.activity_picture_edit: return tagged(view, "activity_picture_edit") ? new DoodleBinding(component, view) : null;
            case R.layout.layout_user_center: return tagged(view, "layout_user_center") ? new LayoutUserCenterBinding(component, view) : null;
            case R.layout.activity_alter_user: return tagged(view, "activity_alter_user") ? new ActivityAlterUserBinding(component, view) : null;
            case R.layout.activity_clean_cache: return tagged(view, "activity_clean_cache") ? new ActivityCleanCacheBinding(component, view) : null;
            case R.layout.layout_screening: return tagged(view, "layout_screening") ? new LayoutScreeningBinding(component, view) : null;
            // The upload and download lists each come as group, footer and item layouts.
            // item_auto_upload_item breaks that pattern with AutoUploadItemBinding.
            case R.layout.item_upload_group: return tagged(view, "item_upload_group") ? new ItemUploadGroupBinding(component, view) : null;
            case R.layout.item_upload_footer: return tagged(view, "item_upload_footer") ? new ItemUploadFooterBinding(component, view) : null;
            case R.layout.item_upload_item: return tagged(view, "item_upload_item") ? new ItemUploadItemBinding(component, view) : null;
            case R.layout.item_auto_upload_item: return tagged(view, "item_auto_upload_item") ? new AutoUploadItemBinding(component, view) : null;
            case R.layout.item_download_group: return tagged(view, "item_download_group") ? new ItemDownloadGroupBinding(component, view) : null;
            case R.layout.item_download_footer: return tagged(view, "item_download_footer") ? new ItemDownloadFooterBinding(component, view) : null;
            case R.layout.item_download_item: return tagged(view, "item_download_item") ? new ItemDownloadItemBinding(component, view) : null;
            // shared layer
            case R.layout.fragment_ambient_un_point: return tagged(view, "fragment_ambient_un_point") ? new FragmentAmbientUnPointBinding(component, view) : null;
            case R.layout.fragment_ambient_object: return tagged(view, "fragment_ambient_object") ? new FragmentAmbientObjectBinding(component, view) : null;
            case R.layout.fragment_ambient_complete: return tagged(view, "fragment_ambient_complete") ? new FragmentAmbientCompleteBinding(component, view) : null;
            case R.layout.activity_ambient_object: return tagged(view, "activity_ambient_object") ? new ActivityAmbientObjectBinding(component, view) : null;
            case R.layout.activity_ambient_detail: return tagged(view, "activity_ambient_detail") ? new ActivityAmbientDetailBinding(component, view) : null;
            case R.layout.activity_ambient: return tagged(view, "activity_ambient") ? new ActivityAmbientBinding(component, view) : null;
            case R.layout.activity_inspection_object: return tagged(view, "activity_inspection_object") ? new ActivityInspectionObjectBinding(component, view) : null;
            // layout_download builds ActivityDownloadBinding, whose Activity prefix is not in the
            // resource name. The tag is "layout/layout_download_0".
            case R.layout.layout_download: return tagged(view, "layout_download") ? new ActivityDownloadBinding(component, view) : null;
            case R.layout.dialog_number: return tagged(view, "dialog_number") ? new DialogNumberBinding(component, view) : null;
            case R.layout.fragment_vacant_incident: return tagged(view, "fragment_vacant_incident") ? new FragmentVacantIncidentBinding(component, view) : null;
            case R.layout.fragment_vacant_camera: return tagged(view, "fragment_vacant_camera") ? new FragmentVacantCameraBinding(component, view) : null;
            // select_camera_new builds SelectCameraBinding, but the "_new" suffix stays in the
            // tag.
            case R.layout.select_camera_new: return tagged(view, "select_camera_new") ? new SelectCameraBinding(component, view) : null;
            case R.layout.fragment_inspection_plan_visitor: return tagged(view, "fragment_inspection_plan_visitor") ? new FragmentInspectionPlanVisitorBinding(component, view) : null;
            case R.layout.fragment_public_task_line: return tagged(view, "fragment_public_task_line") ? new FragmentPublicTaskLineBinding(component, view) : null;
            // fragment_inspection_plan_incident and fragment_inspection_plan_camera give the
            // shorter FragmentIncidentBinding and CameraFragmentBinding.
            case R.layout.fragment_inspection_plan_incident: return tagged(view, "fragment_inspection_plan_incident") ? new FragmentIncidentBinding(component, view) : null;
            case R.layout.fragment_inspection_plan_camera: return tagged(view, "fragment_inspection_plan_camera") ? new CameraFragmentBinding(component, view) : null;
            case R.layout.dialog_inspection: return tagged(view, "dialog_inspection") ? new DialogInspectionBinding(component, view) : null;
            case R.layout.item_select_materiel: return tagged(view, "item_select_materiel") ? new ItemSelectMaterielBinding(component, view) : null;
            case R.layout.alert_dialog: return tagged(view, "alert_dialog") ? new AlertDialogBinding(component, view) : null;
            case R.layout.dialog_my_select: return tagged(view, "dialog_my_select") ? new DialogMySelectBinding(component, view) : null;
            case R.layout.item_dialog: return tagged(view, "item_dialog") ? new ItemDialogBinding(component, view) : null;
            case R.layout.item_image_item: return tagged(view, "item_image_item") ? new ImageItemBinding(component, view) : null;
            // include_ layouts are checked the same way. Their roots must carry
            // "layout/include_title_bar_0" or "layout/include_no_content_0".
            case R.layout.include_title_bar: return tagged(view, "include_title_bar") ? new TitleBarBinding(component, view) : null;
            case R.layout.include_no_content: return tagged(view, "include_no_content") ? new NoContentBinding(component, view) : null;
            // Ids with no case return null without reading the tag. A layout that exists but is
            // not listed gets no binding and no error from this mapper.
            default:
                return null;
        }
    }

    /**
     * Returns true or throws, never false: a missing tag raises RuntimeException and any other
     * mismatch raises IllegalArgumentException. For layoutName "item_foot" the only accepted tag
     * is the String "layout/item_foot_0"; "layout/item_foot_1" or a tag of another type throws.
     */
    private static boolean tagged(View view, String layoutName) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The expected literal comes first, so equals always runs on a String and a tag of any
        // other class simply compares false.
        if (!("layout/" + layoutName + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layoutName + " is invalid. Received: " + tag);
        }
        return true;
    }

    /**
     * Inflation that yields several root views gets no binding from this mapper, whatever the id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Reverses the tag convention. "layout/item_foot_0" passes both checks, and substring(7,
     * length - 2) drops the 7 characters of "layout/" and the 2 of "_0", leaving "item_foot". For
     * "layout/layout_download_0" only the first "layout/" is removed, giving "layout_download".
     */
    @Override
    public int getLayoutId(String tag) {
        // Anything not shaped like the convention gives 0. The shortest string that passes both
        // checks is "layout/_0", so substring never gets an end before its start; that tag gives
        // an empty name, which getField rejects.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // getInt(null) reads a static field. A name with no such field throws
            // NoSuchFieldException, which is caught as 0. Any field of R.layout resolves here,
            // including layouts that have no case in getDataBinder.
            return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /**
     * BR declares only _all, with value 0, so 0 maps to "_all" and every other id to null.
     */
    @Override
    public String convertBrIdToString(int id) {
        return id == BR._all ? "_all" : null;
    }
}
