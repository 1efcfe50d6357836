/*
 * Maps Android layout resource ids and layout tag strings to this app's data-binding classes, and
 * maps binding variable ids to their names. A caller holding only a view's tag string can turn it
 * into a layout id with getLayoutId. It then passes that id, with the root view and a
 * DataBindingComponent, to getDataBinder to get the matching ViewDataBinding. Both lookups are
 * plain switches, so the class keeps no state besides the static name table, and any instance
 * gives the same answers. Unmatched input does not throw here: an unmatched layout yields null, a
 * null or unmatched tag yields 0, and an out-of-range variable id yields null.
 */
package android.databinding;

import android.view.View;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.databinding.ActivityActualPositionBinding;
import com.raltetix.buildingbrain.databinding.ActivityChatBinding;
import com.raltetix.buildingbrain.databinding.ActivityCompanyBinding;
import com.raltetix.buildingbrain.databinding.ActivityContactBinding;
import com.raltetix.buildingbrain.databinding.ActivityEventDetailsBinding;
import com.raltetix.buildingbrain.databinding.ActivityExpandableListBinding;
import com.raltetix.buildingbrain.databinding.ActivityFindColleagueBinding;
import com.raltetix.buildingbrain.databinding.ActivityHvacBinding;
import com.raltetix.buildingbrain.databinding.ActivityIncomingCallBinding;
import com.raltetix.buildingbrain.databinding.ActivityLightsBinding;
import com.raltetix.buildingbrain.databinding.ActivityListBinding;
import com.raltetix.buildingbrain.databinding.ActivityListReportsBinding;
import com.raltetix.buildingbrain.databinding.ActivityListviewAddBinding;
import com.raltetix.buildingbrain.databinding.ActivityListviewBinding;
import com.raltetix.buildingbrain.databinding.ActivityLoginBinding;
import com.raltetix.buildingbrain.databinding.ActivityMeetingBinding;
import com.raltetix.buildingbrain.databinding.ActivityMeetingParticipantsBinding;
import com.raltetix.buildingbrain.databinding.ActivityOutgoingCallBinding;
import com.raltetix.buildingbrain.databinding.ActivityRegisterBinding;
import com.raltetix.buildingbrain.databinding.ActivityReportIssueBinding;
import com.raltetix.buildingbrain.databinding.ActivityRuleDialogBinding;
import com.raltetix.buildingbrain.databinding.ActivityTcBinding;
import com.raltetix.buildingbrain.databinding.AvatarsBinding;
import com.raltetix.buildingbrain.databinding.AvatarsRoomListBinding;
import com.raltetix.buildingbrain.databinding.ContentExpandableListBinding;
import com.raltetix.buildingbrain.databinding.ContentListBinding;
import com.raltetix.buildingbrain.databinding.ContentRoomListBinding;
import com.raltetix.buildingbrain.databinding.DialogInviteBinding;
import com.raltetix.buildingbrain.databinding.DialogPaymentBinding;
import com.raltetix.buildingbrain.databinding.DialogRegisterEventBinding;
import com.raltetix.buildingbrain.databinding.DialogSuitableDeskBinding;
import com.raltetix.buildingbrain.databinding.FragmentContentListBinding;
import com.raltetix.buildingbrain.databinding.FragmentEnergyBinding;
import com.raltetix.buildingbrain.databinding.FragmentEventsBinding;
import com.raltetix.buildingbrain.databinding.FragmentListDevicesBinding;
import com.raltetix.buildingbrain.databinding.FragmentProfileBinding;
import com.raltetix.buildingbrain.databinding.FragmentRoomDetailsBinding;
import com.raltetix.buildingbrain.databinding.FragmentSpaceParamsBinding;
import com.raltetix.buildingbrain.databinding.FragmentSuggestionBinding;
import com.raltetix.buildingbrain.databinding.ItemAvatarBinding;
import com.raltetix.buildingbrain.databinding.ItemAvatarListContactDialogBinding;
import com.raltetix.buildingbrain.databinding.ItemAvatarListDialogBinding;
import com.raltetix.buildingbrain.databinding.ItemAvatarTimelineBinding;
import com.raltetix.buildingbrain.databinding.ItemBookedRoomBinding;
import com.raltetix.buildingbrain.databinding.ItemBookedRoomSectionBinding;
import com.raltetix.buildingbrain.databinding.ItemButtonMoreBinding;
import com.raltetix.buildingbrain.databinding.ItemChatBinding;
import com.raltetix.buildingbrain.databinding.ItemContactBinding;
import com.raltetix.buildingbrain.databinding.ItemContactCheckableBinding;
import com.raltetix.buildingbrain.databinding.ItemContactDetailBinding;
import com.raltetix.buildingbrain.databinding.ItemContactLocationBinding;
import com.raltetix.buildingbrain.databinding.ItemDeskBinding;
import com.raltetix.buildingbrain.databinding.ItemDeskSectionBinding;
import com.raltetix.buildingbrain.databinding.ItemDeviceBinding;
import com.raltetix.buildingbrain.databinding.ItemExternalContactBinding;
import com.raltetix.buildingbrain.databinding.ItemMeetingBinding;
import com.raltetix.buildingbrain.databinding.ItemMeetingParticipantBinding;
import com.raltetix.buildingbrain.databinding.ItemMeetingSectionBinding;
import com.raltetix.buildingbrain.databinding.ItemNotificationBinding;
import com.raltetix.buildingbrain.databinding.ItemPickDeskBinding;
import com.raltetix.buildingbrain.databinding.ItemRemovableBinding;
import com.raltetix.buildingbrain.databinding.ItemReportBinding;
import com.raltetix.buildingbrain.databinding.ItemRoomBinding;
import com.raltetix.buildingbrain.databinding.ItemRoomDesksBinding;
import com.raltetix.buildingbrain.databinding.ItemRoomForBookBinding;
import com.raltetix.buildingbrain.databinding.ItemRoomVisibilityBinding;
import com.raltetix.buildingbrain.databinding.ItemRuleBinding;
import com.raltetix.buildingbrain.databinding.ItemTimelineBinding;
import com.raltetix.buildingbrain.databinding.ItemTimelineSectionBinding;

/**
 * Each layout handled here must appear in two places to be fully resolvable. One is a case in
 * getDataBinder keyed by its R.layout id; the other is a case in getLayoutId keyed by the hash of
 * its "layout/<name>_0" tag. A layout present on only one side resolves through that lookup alone.
 */
class DataBinderMapper {
    /**
     * Fixed at 16. It is static and package-private, so other classes in android.databinding can
     * read it without an instance.
     */
    static final int TARGET_MIN_SDK = 16;
    /**
     * Empty because the mapper has no per-instance fields; every instance behaves identically.
     */
    public DataBinderMapper() {
    }

    /**
     * Resolves one root view to its binding by switching on the layout id and calling the static
     * bind(view, bindingComponent) of the binding class for that layout, with both arguments
     * passed through unchanged. For example, layoutId R.layout.activity_login selects
     * ActivityLoginBinding.bind. Any id without a case leaves the result null, including 0 from a
     * failed getLayoutId lookup, since 0 is never a valid Android resource id. Callers must
     * therefore treat null as "layout not bound here".
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Starts as null, so a layoutId that matches no case returns null rather than some
        // binding.
        ViewDataBinding binding = null;
        // Java accepts these R.layout fields as case labels only because they are compile-time int
        // constants. The switch trusts layoutId completely and never inspects the view, so the id
        // must describe the layout that view was inflated from.
        switch (layoutId) {
                // Cases follow the alphabetical order of the layout names. The order has no effect
                // on the result, because each id matches at most one case; duplicate case labels
                // would not compile.
                case  R.layout.activity_actual_position:
                    binding = ActivityActualPositionBinding.bind(view, bindingComponent);
            // Each case ends with break. Without it, control would fall into the next case and
            // overwrite binding with a second bind call meant for a different layout.
            break;
                case  R.layout.activity_chat:
                    binding = ActivityChatBinding.bind(view, bindingComponent);
            break;
                case  R.layout.activity_company:
                    binding = ActivityCompanyBinding.bind(view, bindingComponent);
            break;
                case  R.layout.activity_contact:
                    binding = ActivityContactBinding.bind(view, bindingComponent);
            break;
                case  R.layout.activity_event_details:
                    binding = ActivityEventDetailsBinding.bind(view, bindingComponent);
            break;
                case  R.layout.activity_expandable_list:
                    binding = ActivityExpandableListBinding.bind(view, bindingComponent);
            break;
                case  R.layout.activity_find_colleague:
                    binding = ActivityFindColleagueBinding.bind(view, bindingComponent);
            break;
                case  R.layout.activity_hvac:
                    binding = ActivityHvacBinding.bind(view, bindingComponent);
            break;
                // activity_incoming_call and activity_outgoing_call are separate layouts with
                // separate binding classes. Passing one layout's view with the other's id would
                // reach the wrong bind method, because nothing here checks the pairing.
                case  R.layout.activity_incoming_call:
                    binding = ActivityIncomingCallBinding.bind(view, bindingComponent);
            break;
                case  R.layout.activity_lights:
                    binding = ActivityLightsBinding.bind(view, bindingComponent);
            break;
                case  R.layout.activity_list:
                    binding = ActivityListBinding.bind(view, bindingComponent);
            break;
                case  R.layout.activity_list_reports:
                    binding = ActivityListReportsBinding.bind(view, bindingComponent);
            break;
                // activity_listview and activity_listview_add are distinct ids even though one
                // name is a prefix of the other. Each needs its own case, and a case label matches
                // only the exact int.
                case  R.layout.activity_listview:
                    binding = ActivityListviewBinding.bind(view, bindingComponent);
            break;
                case  R.layout.activity_listview_add:
                    binding = ActivityListviewAddBinding.bind(view, bindingComponent);
            break;
                case  R.layout.activity_login:
                    binding = ActivityLoginBinding.bind(view, bindingComponent);
            break;
                case  R.layout.activity_meeting:
                    binding = ActivityMeetingBinding.bind(view, bindingComponent);
            break;
                case  R.layout.activity_meeting_participants:
                    binding = ActivityMeetingParticipantsBinding.bind(view, bindingComponent);
            break;
                case  R.layout.activity_outgoing_call:
                    binding = ActivityOutgoingCallBinding.bind(view, bindingComponent);
            break;
                case  R.layout.activity_register:
                    binding = ActivityRegisterBinding.bind(view, bindingComponent);
            break;
                case  R.layout.activity_report_issue:
                    binding = ActivityReportIssueBinding.bind(view, bindingComponent);
            break;
                case  R.layout.activity_rule_dialog:
                    binding = ActivityRuleDialogBinding.bind(view, bindingComponent);
            break;
                case  R.layout.activity_tc:
                    binding = ActivityTcBinding.bind(view, bindingComponent);
            break;
                // The avatars, content_*, dialog_*, fragment_* and item_* layouts take the same
                // single-view path as the activity layouts. A dialog, fragment or list-row root is
                // therefore dispatched exactly like an activity root.
                case  R.layout.avatars:
                    binding = AvatarsBinding.bind(view, bindingComponent);
            break;
                case  R.layout.avatars_room_list:
                    binding = AvatarsRoomListBinding.bind(view, bindingComponent);
            break;
                case  R.layout.content_expandable_list:
                    binding = ContentExpandableListBinding.bind(view, bindingComponent);
            break;
                case  R.layout.content_list:
                    binding = ContentListBinding.bind(view, bindingComponent);
            break;
                case  R.layout.content_room_list:
                    binding = ContentRoomListBinding.bind(view, bindingComponent);
            break;
                // bindingComponent is forwarded unchanged to every bind call in this switch,
                // dialogs included. This method neither checks it nor replaces it.
                case  R.layout.dialog_invite:
                    binding = DialogInviteBinding.bind(view, bindingComponent);
            break;
                case  R.layout.dialog_payment:
                    binding = DialogPaymentBinding.bind(view, bindingComponent);
            break;
                case  R.layout.dialog_register_event:
                    binding = DialogRegisterEventBinding.bind(view, bindingComponent);
            break;
                case  R.layout.dialog_suitable_desk:
                    binding = DialogSuitableDeskBinding.bind(view, bindingComponent);
            break;
                case  R.layout.fragment_content_list:
                    binding = FragmentContentListBinding.bind(view, bindingComponent);
            break;
                case  R.layout.fragment_energy:
                    binding = FragmentEnergyBinding.bind(view, bindingComponent);
            break;
                case  R.layout.fragment_events:
                    binding = FragmentEventsBinding.bind(view, bindingComponent);
            break;
                case  R.layout.fragment_list_devices:
                    binding = FragmentListDevicesBinding.bind(view, bindingComponent);
            break;
                case  R.layout.fragment_profile:
                    binding = FragmentProfileBinding.bind(view, bindingComponent);
            break;
                case  R.layout.fragment_room_details:
                    binding = FragmentRoomDetailsBinding.bind(view, bindingComponent);
            break;
                case  R.layout.fragment_space_params:
                    binding = FragmentSpaceParamsBinding.bind(view, bindingComponent);
            break;
                case  R.layout.fragment_suggestion:
                    binding = FragmentSuggestionBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_avatar:
                    binding = ItemAvatarBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_avatar_list_contact_dialog:
                    binding = ItemAvatarListContactDialogBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_avatar_list_dialog:
                    binding = ItemAvatarListDialogBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_avatar_timeline:
                    binding = ItemAvatarTimelineBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_booked_room:
                    binding = ItemBookedRoomBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_booked_room_section:
                    binding = ItemBookedRoomSectionBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_button_more:
                    binding = ItemButtonMoreBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_chat:
                    binding = ItemChatBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_contact:
                    binding = ItemContactBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_contact_checkable:
                    binding = ItemContactCheckableBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_contact_detail:
                    binding = ItemContactDetailBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_contact_location:
                    binding = ItemContactLocationBinding.bind(view, bindingComponent);
            break;
                // Several item layouts share a base name with a longer variant, such as item_desk
                // and item_desk_section, item_meeting and item_meeting_section, and item_timeline
                // and item_timeline_section. Each is its own layout id with its own binding class.
                case  R.layout.item_desk:
                    binding = ItemDeskBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_desk_section:
                    binding = ItemDeskSectionBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_device:
                    binding = ItemDeviceBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_external_contact:
                    binding = ItemExternalContactBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_meeting:
                    binding = ItemMeetingBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_meeting_participant:
                    binding = ItemMeetingParticipantBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_meeting_section:
                    binding = ItemMeetingSectionBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_notification:
                    binding = ItemNotificationBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_pick_desk:
                    binding = ItemPickDeskBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_removable:
                    binding = ItemRemovableBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_report:
                    binding = ItemReportBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_room:
                    binding = ItemRoomBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_room_desks:
                    binding = ItemRoomDesksBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_room_for_book:
                    binding = ItemRoomForBookBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_room_visibility:
                    binding = ItemRoomVisibilityBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_rule:
                    binding = ItemRuleBinding.bind(view, bindingComponent);
            break;
                case  R.layout.item_timeline:
                    binding = ItemTimelineBinding.bind(view, bindingComponent);
            break;
                // Last case. A layout added to this mapper needs a case here, a tag case in
                // getLayoutId, and an import of its binding class above.
                case  R.layout.item_timeline_section:
                    binding = ItemTimelineSectionBinding.bind(view, bindingComponent);
            break;
        }
        // Returns null for any layoutId not listed above.
        return binding;
    }

    /**
     * Overload for a layout whose root is given as several views. It returns null for every input,
     * so a caller passing an array of roots never gets a binding from this mapper.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    /**
     * Turns a view tag string into its R.layout id, or returns 0 when the tag is null or not
     * recognised. It first switches on tag.hashCode() to narrow the search to one candidate, then
     * confirms with equals. The cost is therefore one hash computation plus at most one full
     * string comparison. Every recognised tag has the form "layout/<layout name>_0"; for example,
     * "layout/activity_tc_0" yields R.layout.activity_tc. The same name with any other suffix,
     * such as "_1", returns 0.
     */
    int getLayoutId(String tag) {
        // Guards the hashCode call below, which would throw NullPointerException on a null tag.
        if (tag == null) {
            return 0;
        }
        // The Java specification defines String.hashCode from the characters alone, so a given tag
        // hashes the same on every device and run. That is what allows fixed int constants to
        // serve as case labels.
        final int code = tag.hashCode();
        // Case constants are listed in ascending numeric order, negatives first. As in any switch,
        // the order does not change which case runs. Both signs are ordinary results, because
        // hashCode's arithmetic wraps around in a 32-bit int.
        switch (code) {
            // A hash match alone is not enough, because distinct strings can share a hashCode. The
            // equals check rejects a different tag that happens to collide and sends it to the
            // break.
            case -1980921123: {
                if(tag.equals("layout/activity_incoming_call_0")) {
                    return R.layout.activity_incoming_call;
                }
                // Breaking here instead of returning lets a colliding but unequal tag leave the
                // switch and reach the final return 0.
                break;
            }
            case -1854095509: {
                if(tag.equals("layout/activity_tc_0")) {
                    return R.layout.activity_tc;
                }
                break;
            }
            case -1793968937: {
                if(tag.equals("layout/activity_outgoing_call_0")) {
                    return R.layout.activity_outgoing_call;
                }
                break;
            }
            // Dialog tags follow the same "layout/<name>_0" pattern as activity tags. The string
            // marks the kind of screen only through the layout name itself, and this method treats
            // all kinds alike.
            case -1784278459: {
                if(tag.equals("layout/dialog_payment_0")) {
                    return R.layout.dialog_payment;
                }
                break;
            }
            case -1768781744: {
                if(tag.equals("layout/item_chat_0")) {
                    return R.layout.item_chat;
                }
                break;
            }
            case -1742395567: {
                if(tag.equals("layout/item_desk_0")) {
                    return R.layout.item_desk;
                }
                break;
            }
            case -1597438065: {
                if(tag.equals("layout/content_expandable_list_0")) {
                    return R.layout.content_expandable_list;
                }
                break;
            }
            case -1585104799: {
                if(tag.equals("layout/dialog_register_event_0")) {
                    return R.layout.dialog_register_event;
                }
                break;
            }
            case -1561699079: {
                if(tag.equals("layout/item_meeting_participant_0")) {
                    return R.layout.item_meeting_participant;
                }
                break;
            }
            // item_booked_room_section here and item_booked_room further down share a prefix but
            // have different case constants and different literals. A tag for one can never return
            // the other's id.
            case -1492575712: {
                if(tag.equals("layout/activity_meeting_participants_0")) {
                    return R.layout.activity_meeting_participants;
                }
                break;
            }
            case -1469074868: {
                if(tag.equals("layout/item_button_more_0")) {
                    return R.layout.item_button_more;
                }
                break;
            }
            case -1448593528: {
                if(tag.equals("layout/item_contact_detail_0")) {
                    return R.layout.item_contact_detail;
                }
                break;
            }
            case -1385088379: {
                if(tag.equals("layout/item_meeting_0")) {
                    return R.layout.item_meeting;
                }
                break;
            }
            case -1344066013: {
                if(tag.equals("layout/item_notification_0")) {
                    return R.layout.item_notification;
                }
                break;
            }
            case -1332469485: {
                if(tag.equals("layout/item_room_0")) {
                    return R.layout.item_room;
                }
                break;
            }
            case -1327025420: {
                if(tag.equals("layout/item_rule_0")) {
                    return R.layout.item_rule;
                }
                break;
            }
            case -1319138547: {
                if(tag.equals("layout/item_room_for_book_0")) {
                    return R.layout.item_room_for_book;
                }
                break;
            }
            case -1270078719: {
                if(tag.equals("layout/item_pick_desk_0")) {
                    return R.layout.item_pick_desk;
                }
                break;
            }
            case -856912532: {
                if(tag.equals("layout/item_report_0")) {
                    return R.layout.item_report;
                }
                break;
            }
            case -852283606: {
                if(tag.equals("layout/item_contact_0")) {
                    return R.layout.item_contact;
                }
                break;
            }
            case -766022237: {
                if(tag.equals("layout/fragment_energy_0")) {
                    return R.layout.fragment_energy;
                }
                break;
            }
            case -708672485: {
                if(tag.equals("layout/item_avatar_list_dialog_0")) {
                    return R.layout.item_avatar_list_dialog;
                }
                break;
            }
            case -401425073: {
                if(tag.equals("layout/activity_expandable_list_0")) {
                    return R.layout.activity_expandable_list;
                }
                break;
            }
            case -382180175: {
                if(tag.equals("layout/item_avatar_timeline_0")) {
                    return R.layout.item_avatar_timeline;
                }
                break;
            }
            case -347780151: {
                if(tag.equals("layout/avatars_room_list_0")) {
                    return R.layout.avatars_room_list;
                }
                break;
            }
            case -308547571: {
                if(tag.equals("layout/item_contact_checkable_0")) {
                    return R.layout.item_contact_checkable;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return R.layout.activity_login;
                }
                break;
            }
            case -110014177: {
                if(tag.equals("layout/fragment_suggestion_0")) {
                    return R.layout.fragment_suggestion;
                }
                break;
            }
            case -40630589: {
                if(tag.equals("layout/activity_company_0")) {
                    return R.layout.activity_company;
                }
                break;
            }
            case -34458418: {
                if(tag.equals("layout/item_room_desks_0")) {
                    return R.layout.item_room_desks;
                }
                break;
            }
            case 73849498: {
                if(tag.equals("layout/activity_list_reports_0")) {
                    return R.layout.activity_list_reports;
                }
                break;
            }
            case 74177399: {
                if(tag.equals("layout/item_desk_section_0")) {
                    return R.layout.item_desk_section;
                }
                break;
            }
            case 88890762: {
                if(tag.equals("layout/activity_report_issue_0")) {
                    return R.layout.activity_report_issue;
                }
                break;
            }
            case 131761201: {
                if(tag.equals("layout/activity_rule_dialog_0")) {
                    return R.layout.activity_rule_dialog;
                }
                break;
            }
            case 143693652: {
                if(tag.equals("layout/activity_chat_0")) {
                    return R.layout.activity_chat;
                }
                break;
            }
            case 204959257: {
                if(tag.equals("layout/activity_lights_0")) {
                    return R.layout.activity_lights;
                }
                break;
            }
            case 230076296: {
                if(tag.equals("layout/content_room_list_0")) {
                    return R.layout.content_room_list;
                }
                break;
            }
            case 236391104: {
                if(tag.equals("layout/activity_actual_position_0")) {
                    return R.layout.activity_actual_position;
                }
                break;
            }
            case 299752364: {
                if(tag.equals("layout/activity_hvac_0")) {
                    return R.layout.activity_hvac;
                }
                break;
            }
            case 360028322: {
                if(tag.equals("layout/item_booked_room_section_0")) {
                    return R.layout.item_booked_room_section;
                }
                break;
            }
            case 379528289: {
                if(tag.equals("layout/activity_listview_add_0")) {
                    return R.layout.activity_listview_add;
                }
                break;
            }
            case 402815770: {
                if(tag.equals("layout/activity_list_0")) {
                    return R.layout.activity_list;
                }
                break;
            }
            case 403533015: {
                if(tag.equals("layout/fragment_list_devices_0")) {
                    return R.layout.fragment_list_devices;
                }
                break;
            }
            case 428252417: {
                if(tag.equals("layout/activity_meeting_0")) {
                    return R.layout.activity_meeting;
                }
                break;
            }
            // "layout/avatars_0" and "layout/avatars_room_list_0" are separate tags. Because
            // matching uses equals on the whole string, a shared prefix never counts as a match.
            case 504505030: {
                if(tag.equals("layout/avatars_0")) {
                    return R.layout.avatars;
                }
                break;
            }
            case 549309680: {
                if(tag.equals("layout/dialog_suitable_desk_0")) {
                    return R.layout.dialog_suitable_desk;
                }
                break;
            }
            case 679319054: {
                if(tag.equals("layout/item_device_0")) {
                    return R.layout.item_device;
                }
                break;
            }
            case 707868537: {
                if(tag.equals("layout/item_timeline_0")) {
                    return R.layout.item_timeline;
                }
                break;
            }
            case 709377916: {
                if(tag.equals("layout/item_booked_room_0")) {
                    return R.layout.item_booked_room;
                }
                break;
            }
            // "layout/content_list_0" must match exactly. The longer
            // "layout/fragment_content_list_0" contains it but is handled by its own case with a
            // different hash.
            case 710154458: {
                if(tag.equals("layout/content_list_0")) {
                    return R.layout.content_list;
                }
                break;
            }
            case 847514341: {
                if(tag.equals("layout/item_removable_0")) {
                    return R.layout.item_removable;
                }
                break;
            }
            case 944620543: {
                if(tag.equals("layout/activity_listview_0")) {
                    return R.layout.activity_listview;
                }
                break;
            }
            case 961057190: {
                if(tag.equals("layout/activity_contact_0")) {
                    return R.layout.activity_contact;
                }
                break;
            }
            case 1008288671: {
                if(tag.equals("layout/item_timeline_section_0")) {
                    return R.layout.item_timeline_section;
                }
                break;
            }
            case 1071348395: {
                if(tag.equals("layout/item_meeting_section_0")) {
                    return R.layout.item_meeting_section;
                }
                break;
            }
            case 1201692707: {
                if(tag.equals("layout/activity_event_details_0")) {
                    return R.layout.activity_event_details;
                }
                break;
            }
            case 1315877156: {
                if(tag.equals("layout/item_external_contact_0")) {
                    return R.layout.item_external_contact;
                }
                break;
            }
            case 1357415505: {
                if(tag.equals("layout/item_avatar_0")) {
                    return R.layout.item_avatar;
                }
                break;
            }
            case 1372026240: {
                if(tag.equals("layout/item_room_visibility_0")) {
                    return R.layout.item_room_visibility;
                }
                break;
            }
            case 1378833657: {
                if(tag.equals("layout/fragment_room_details_0")) {
                    return R.layout.fragment_room_details;
                }
                break;
            }
            case 1546478764: {
                if(tag.equals("layout/dialog_invite_0")) {
                    return R.layout.dialog_invite;
                }
                break;
            }
            case 1618295994: {
                if(tag.equals("layout/fragment_space_params_0")) {
                    return R.layout.fragment_space_params;
                }
                break;
            }
            case 1664180901: {
                if(tag.equals("layout/activity_find_colleague_0")) {
                    return R.layout.activity_find_colleague;
                }
                break;
            }
            case 1940278000: {
                if(tag.equals("layout/fragment_profile_0")) {
                    return R.layout.fragment_profile;
                }
                break;
            }
            case 2000422207: {
                if(tag.equals("layout/fragment_content_list_0")) {
                    return R.layout.fragment_content_list;
                }
                break;
            }
            case 2013163103: {
                if(tag.equals("layout/activity_register_0")) {
                    return R.layout.activity_register;
                }
                break;
            }
            case 2035727348: {
                if(tag.equals("layout/fragment_events_0")) {
                    return R.layout.fragment_events;
                }
                break;
            }
            case 2048892012: {
                if(tag.equals("layout/item_contact_location_0")) {
                    return R.layout.item_contact_location;
                }
                break;
            }
            // Last tag case. A tag that matched no case, or whose hash matched but whose text
            // differed, leaves the switch and reaches the return below.
            case 2072048474: {
                if(tag.equals("layout/item_avatar_list_contact_dialog_0")) {
                    return R.layout.item_avatar_list_contact_dialog;
                }
                break;
            }
        }
        // 0 serves as the "no layout" result. It is never a valid Android resource id, so it
        // cannot be confused with any R.layout value, and getDataBinder returns null if given it.
        return 0;
    }

    /**
     * Looks up the name of a binding variable id by using the id directly as an index into
     * InnerBrLookup.sKeys. Ids 0 through 25 map to the 26 names listed there; for example, id 14
     * gives "name" and id 25 gives "user".
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked so that an out-of-range id returns null instead of throwing
        // ArrayIndexOutOfBoundsException. For example, -1 and 26 both return null, while 0 returns
        // "_all".
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // Within range the result is a non-null name, since every element of the shown array is a
        // string literal.
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Holds the id-to-name table in a nested class. Java initializes it on first access, so the
     * array is built the first time convertBrIdToString reads sKeys for its bounds check.
     */
    private static class InnerBrLookup {
        /**
         * The index is the variable id. Slot 0 holds "_all", and slots 1 to 25 hold the variable
         * names in alphabetical order, from bookedRoom at 1 and chat at 2 to user at 25. Inserting
         * a name anywhere but the end shifts every later index and so changes the name returned
         * for each later id.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"bookedRoom"
            ,"chat"
            ,"company"
            ,"contact"
            ,"desk"
            ,"detail"
            ,"device"
            ,"event"
            ,"fragment"
            ,"hoursAhead"
            ,"isOn"
            ,"meeting"
            ,"minutesAhead"
            ,"name"
            ,"notification"
            ,"on"
            ,"profile"
            ,"report"
            ,"room"
            ,"roomDesks"
            ,"rule"
            ,"settings"
            ,"summary"
            ,"timeline"
            ,"user"};
    }
}
