package com.ixtefen.android.talktalk.plugin;

/**
 * The plugin's resource ids under the names the room widgets use. Each nested class names one
 * resource type of the generated {@link R}; the lower-case ones have R's own names.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class AnimIds {
        public static final int scale_in = R.anim.scale_in;
        public static final int slide_horizontal = R.anim.slide_horizontal;
    }

    public static final class AnimRes {
        public static final int fade_out_anim = R.anim.fade_out_anim;
        public static final int slide_fade_in_rtl = R.anim.slide_fade_in_rtl;
    }

    public static final class ColorIds {
        public static final int chat_text_gray = R.color.chat_text_gray;
        public static final int confirm_gift_cost = R.color.confirm_gift_cost;
        public static final int list_focus_bg = R.color.list_focus_bg;
        public static final int mobile_chat_gift_pink = R.color.mobile_chat_gift_pink;
        public static final int mobile_chat_username_blue = R.color.mobile_chat_username_blue;
        public static final int system_message_background = R.color.system_message_background;
        public static final int system_message_background_pc = R.color.system_message_background_pc;
        public static final int theme_yellow = R.color.theme_yellow;
        public static final int transparent = R.color.transparent;
        public static final int vip_avatar_border = R.color.vip_avatar_border;
        public static final int white = R.color.white;
        public static final int white_30 = R.color.white_30;
    }

    public static final class DimenRes {
        public static final int button_radius = R.dimen.button_radius;
        public static final int gift_send_height = R.dimen.gift_send_height;
        public static final int mobile_message_bottom_margin = R.dimen.mobile_message_bottom_margin;
        public static final int mobile_stream_action_button_height = R.dimen.mobile_stream_action_button_height;
        public static final int mobile_stream_action_button_width = R.dimen.mobile_stream_action_button_width;
        public static final int mobile_stream_info_max_width = R.dimen.mobile_stream_info_max_width;
        public static final int mobile_stream_online_profile_size = R.dimen.mobile_stream_online_profile_size;
        public static final int mobile_stream_online_wrapper_size = R.dimen.mobile_stream_online_wrapper_size;
        public static final int normal_banner_height = R.dimen.normal_banner_height;
        public static final int normal_banner_width = R.dimen.normal_banner_width;
        public static final int special_banner_height = R.dimen.special_banner_height;
        public static final int special_banner_width = R.dimen.special_banner_width;
        public static final int tip_message_margin_top = R.dimen.tip_message_margin_top;
        public static final int tip_message_rounded_radius = R.dimen.tip_message_rounded_radius;
        public static final int tip_message_size = R.dimen.tip_message_size;
        public static final int tip_message_system_size = R.dimen.tip_message_system_size;
    }

    public static final class DrawableIds {
        public static final int avatar_normal_icon_s = R.drawable.avatar_normal_icon_s;
        public static final int avator_01 = R.drawable.avator_01;
        public static final int avator_02 = R.drawable.avator_02;
        public static final int avator_03 = R.drawable.avator_03;
        public static final int avator_04 = R.drawable.avator_04;
        public static final int avator_05 = R.drawable.avator_05;
        public static final int avator_06 = R.drawable.avator_06;
        public static final int avator_07 = R.drawable.avator_07;
        public static final int avator_08 = R.drawable.avator_08;
        public static final int avator_09 = R.drawable.avator_09;
        public static final int bubble_blue_icon = R.drawable.bubble_blue_icon;
        public static final int bubble_pink_icon = R.drawable.bubble_pink_icon;
        public static final int bubble_yellow_icon = R.drawable.bubble_yellow_icon;
        public static final int chatbox_vip_icon = R.drawable.chatbox_vip_icon;
        public static final int circle_bg = R.drawable.circle_bg;
        public static final int dj_follow_pink_icon = R.drawable.dj_follow_pink_icon;
        public static final int dj_follow_yellow_icon = R.drawable.dj_follow_yellow_icon;
        public static final int dj_live_magic_icon = R.drawable.dj_live_magic_icon;
        public static final int dj_live_magic_icon_off = R.drawable.dj_live_magic_icon_off;
        public static final int dj_live_tool_icon = R.drawable.dj_live_tool_icon;
        public static final int eicon_angel = R.drawable.eicon_angel;
        public static final int eicon_angry = R.drawable.eicon_angry;
        public static final int eicon_bang = R.drawable.eicon_bang;
        public static final int eicon_beach = R.drawable.eicon_beach;
        public static final int eicon_blur = R.drawable.eicon_blur;
        public static final int eicon_boyish = R.drawable.eicon_boyish;
        public static final int eicon_broken = R.drawable.eicon_broken;
        public static final int eicon_bye = R.drawable.eicon_bye;
        public static final int eicon_clap = R.drawable.eicon_clap;
        public static final int eicon_clown = R.drawable.eicon_clown;
        public static final int eicon_cool = R.drawable.eicon_cool;
        public static final int eicon_cry = R.drawable.eicon_cry;
        public static final int eicon_cute = R.drawable.eicon_cute;
        public static final int eicon_devil = R.drawable.eicon_devil;
        public static final int eicon_drooling = R.drawable.eicon_drooling;
        public static final int eicon_evil = R.drawable.eicon_evil;
        public static final int eicon_fighting = R.drawable.eicon_fighting;
        public static final int eicon_flower = R.drawable.eicon_flower;
        public static final int eicon_game = R.drawable.eicon_game;
        public static final int eicon_gangster = R.drawable.eicon_gangster;
        public static final int eicon_gentleman = R.drawable.eicon_gentleman;
        public static final int eicon_good = R.drawable.eicon_good;
        public static final int eicon_hush = R.drawable.eicon_hush;
        public static final int eicon_lipsaresealed = R.drawable.eicon_lipsaresealed;
        public static final int eicon_logo = R.drawable.eicon_logo;
        public static final int eicon_lucky = R.drawable.eicon_lucky;
        public static final int eicon_mad = R.drawable.eicon_mad;
        public static final int eicon_money = R.drawable.eicon_money;
        public static final int eicon_nerd = R.drawable.eicon_nerd;
        public static final int eicon_no = R.drawable.eicon_no;
        public static final int eicon_normal = R.drawable.eicon_normal;
        public static final int eicon_prayer = R.drawable.eicon_prayer;
        public static final int eicon_punk = R.drawable.eicon_punk;
        public static final int eicon_radio = R.drawable.eicon_radio;
        public static final int eicon_rap = R.drawable.eicon_rap;
        public static final int eicon_sad = R.drawable.eicon_sad;
        public static final int eicon_shock = R.drawable.eicon_shock;
        public static final int eicon_shrug = R.drawable.eicon_shrug;
        public static final int eicon_shy = R.drawable.eicon_shy;
        public static final int eicon_sleeping = R.drawable.eicon_sleeping;
        public static final int eicon_smile = R.drawable.eicon_smile;
        public static final int eicon_spin = R.drawable.eicon_spin;
        public static final int eicon_stone = R.drawable.eicon_stone;
        public static final int eicon_strokes = R.drawable.eicon_strokes;
        public static final int eicon_surrender = R.drawable.eicon_surrender;
        public static final int eicon_sweat = R.drawable.eicon_sweat;
        public static final int eicon_unfair = R.drawable.eicon_unfair;
        public static final int eicon_vomit = R.drawable.eicon_vomit;
        public static final int eicon_xd = R.drawable.eicon_xd;
        public static final int flower = R.drawable.flower;
        public static final int gift_list_item_border = R.drawable.gift_list_item_border;
        public static final int gift_list_item_border_selected = R.drawable.gift_list_item_border_selected;
        public static final int img_selection_box_normal = R.drawable.img_selection_box_normal;
        public static final int img_selection_box_select = R.drawable.img_selection_box_select;
        public static final int info_talktalk_logo = R.drawable.info_talktalk_logo;
        public static final int live_gift_bg = R.drawable.live_gift_bg;
        public static final int live_gift_icon_selector = R.drawable.live_gift_icon_selector;
        public static final int loading_bg = R.drawable.loading_bg;
        public static final int mboile_gift_special_bg_blue_n4 = R.drawable.mboile_gift_special_bg_blue_n4;
        public static final int mobile_gift_special_bg_1 = R.drawable.mobile_gift_special_bg_1;
        public static final int mobile_gift_special_bg_cyan_n3 = R.drawable.mobile_gift_special_bg_cyan_n3;
        public static final int mobile_gift_special_bg_green_n2 = R.drawable.mobile_gift_special_bg_green_n2;
        public static final int quantity_border_flower = R.drawable.quantity_border_flower;
        public static final int quantity_border_normal_gift = R.drawable.quantity_border_normal_gift;
        public static final int topfan_gold_icon = R.drawable.topfan_gold_icon;
        public static final int topfan_silver_icon = R.drawable.topfan_silver_icon;
        public static final int topfans_bronze_icon = R.drawable.topfans_bronze_icon;
    }

    public static final class IdRes {
        public static final int av_video_glview = R.id.av_video_glview;
        public static final int pager = R.id.pager;
        public static final int pagerTabLayout = R.id.pagerTabLayout;
        public static final int ttBackgroundImage = R.id.ttBackgroundImage;
        public static final int ttBannerBackground = R.id.ttBannerBackground;
        public static final int ttBannerLayout = R.id.ttBannerLayout;
        public static final int ttBronzeFan = R.id.ttBronzeFan;
        public static final int ttBronzeIcon = R.id.ttBronzeIcon;
        public static final int ttChatMessage = R.id.ttChatMessage;
        public static final int ttClear = R.id.ttClear;
        public static final int ttCloseButton = R.id.ttCloseButton;
        public static final int ttConfirmAvatar = R.id.ttConfirmAvatar;
        public static final int ttConfirmButton = R.id.ttConfirmButton;
        public static final int ttConfirmCancelButton = R.id.ttConfirmCancelButton;
        public static final int ttConfirmCost = R.id.ttConfirmCost;
        public static final int ttConfirmImage = R.id.ttConfirmImage;
        public static final int ttConfirmQuantity = R.id.ttConfirmQuantity;
        public static final int ttConfirmSingerName = R.id.ttConfirmSingerName;
        public static final int ttCoverImage = R.id.ttCoverImage;
        public static final int ttCustomKeyboard = R.id.ttCustomKeyboard;
        public static final int ttDjGiftGoldGain = R.id.ttDjGiftGoldGain;
        public static final int ttDjGiftImage = R.id.ttDjGiftImage;
        public static final int ttDjGiftListView = R.id.ttDjGiftListView;
        public static final int ttDjGiftQuantity = R.id.ttDjGiftQuantity;
        public static final int ttDjGiftTime = R.id.ttDjGiftTime;
        public static final int ttDjGiftUsername = R.id.ttDjGiftUsername;
        public static final int ttDjNoGift = R.id.ttDjNoGift;
        public static final int ttDontAskCheckBox = R.id.ttDontAskCheckBox;
        public static final int ttDontAskLayout = R.id.ttDontAskLayout;
        public static final int ttEndStreamWatcher = R.id.ttEndStreamWatcher;
        public static final int ttFans = R.id.ttFans;
        public static final int ttFlowerCount = R.id.ttFlowerCount;
        public static final int ttFollowButton = R.id.ttFollowButton;
        public static final int ttFollowCardAvatar = R.id.ttFollowCardAvatar;
        public static final int ttFollowCardBackground = R.id.ttFollowCardBackground;
        public static final int ttFollowCardClose = R.id.ttFollowCardClose;
        public static final int ttFollowCardSingerName = R.id.ttFollowCardSingerName;
        public static final int ttFollowCardViewers = R.id.ttFollowCardViewers;
        public static final int ttFollowLayout = R.id.ttFollowLayout;
        public static final int ttFollowStats = R.id.ttFollowStats;
        public static final int ttFollowing = R.id.ttFollowing;
        public static final int ttFollowingLayout = R.id.ttFollowingLayout;
        public static final int ttFrom = R.id.ttFrom;
        public static final int ttGiftDirectRight = R.id.ttGiftDirectRight;
        public static final int ttGiftIcon = R.id.ttGiftIcon;
        public static final int ttGiftListImage = R.id.ttGiftListImage;
        public static final int ttGiftListName = R.id.ttGiftListName;
        public static final int ttGiftListProgressBar = R.id.ttGiftListProgressBar;
        public static final int ttGiftListShell = R.id.ttGiftListShell;
        public static final int ttGiftListSilver = R.id.ttGiftListSilver;
        public static final int ttGiftMultiply = R.id.ttGiftMultiply;
        public static final int ttGiftMultiplyChar = R.id.ttGiftMultiplyChar;
        public static final int ttGiftPager = R.id.ttGiftPager;
        public static final int ttGiftQuantity = R.id.ttGiftQuantity;
        public static final int ttGiftSendImage = R.id.ttGiftSendImage;
        public static final int ttGoldFan = R.id.ttGoldFan;
        public static final int ttGoldIcon = R.id.ttGoldIcon;
        public static final int ttImageViewBeautyEffect = R.id.ttImageViewBeautyEffect;
        public static final int ttImageViewSwitchCamera = R.id.ttImageViewSwitchCamera;
        public static final int ttItemLayout = R.id.ttItemLayout;
        public static final int ttLiveShowLayout = R.id.ttLiveShowLayout;
        public static final int ttLiveShowLoadingTip = R.id.ttLiveShowLoadingTip;
        public static final int ttLoadingView = R.id.ttLoadingView;
        public static final int ttMobileRoomViewPage = R.id.ttMobileRoomViewPage;
        public static final int ttMobileShowLayout = R.id.ttMobileShowLayout;
        public static final int ttNumberEight = R.id.ttNumberEight;
        public static final int ttNumberFive = R.id.ttNumberFive;
        public static final int ttNumberFour = R.id.ttNumberFour;
        public static final int ttNumberNine = R.id.ttNumberNine;
        public static final int ttNumberOne = R.id.ttNumberOne;
        public static final int ttNumberSeven = R.id.ttNumberSeven;
        public static final int ttNumberSix = R.id.ttNumberSix;
        public static final int ttNumberThree = R.id.ttNumberThree;
        public static final int ttNumberTwo = R.id.ttNumberTwo;
        public static final int ttNumberZero = R.id.ttNumberZero;
        public static final int ttOfflineView = R.id.ttOfflineView;
        public static final int ttOtherNumber = R.id.ttOtherNumber;
        public static final int ttOtherNumberText = R.id.ttOtherNumberText;
        public static final int ttPageIndicator = R.id.ttPageIndicator;
        public static final int ttParticlesView = R.id.ttParticlesView;
        public static final int ttProfileAvatar = R.id.ttProfileAvatar;
        public static final int ttProfileCloseButton = R.id.ttProfileCloseButton;
        public static final int ttProfileName = R.id.ttProfileName;
        public static final int ttQuantityItemNumber = R.id.ttQuantityItemNumber;
        public static final int ttQuantityItemString = R.id.ttQuantityItemString;
        public static final int ttSelectQuantityLayout = R.id.ttSelectQuantityLayout;
        public static final int ttSendGiftButton = R.id.ttSendGiftButton;
        public static final int ttSendGiftQuantityLayout = R.id.ttSendGiftQuantityLayout;
        public static final int ttSenderAvatar = R.id.ttSenderAvatar;
        public static final int ttSilverFan = R.id.ttSilverFan;
        public static final int ttSilverIcon = R.id.ttSilverIcon;
        public static final int ttStatsAvatar = R.id.ttStatsAvatar;
        public static final int ttStatsBackground = R.id.ttStatsBackground;
        public static final int ttStatsClose = R.id.ttStatsClose;
        public static final int ttStatsGold = R.id.ttStatsGold;
        public static final int ttStatsLayout = R.id.ttStatsLayout;
        public static final int ttStatsName = R.id.ttStatsName;
        public static final int ttStatsTime = R.id.ttStatsTime;
        public static final int ttStatsViewers = R.id.ttStatsViewers;
        public static final int ttTipMessage = R.id.ttTipMessage;
        public static final int ttTo = R.id.ttTo;
        public static final int ttUserAvatar = R.id.ttUserAvatar;
        public static final int ttVideoRenderer = R.id.ttVideoRenderer;
        public static final int ttViewPager = R.id.ttViewPager;
        public static final int tt_online_avatar = R.id.tt_online_avatar;
        public static final int tt_online_container = R.id.tt_online_container;
        public static final int tt_online_diamond = R.id.tt_online_diamond;
        public static final int tt_topup = R.id.tt_topup;
    }

    public static final class LayoutIds {
        public static final int activity_pc_live_show = R.layout.activity_pc_live_show;
        public static final int activity_tencent_player = R.layout.activity_tencent_player;
        public static final int confirm_gift_view = R.layout.confirm_gift_view;
        public static final int dj_gift_layout = R.layout.dj_gift_layout;
        public static final int follow_card_view_layout = R.layout.follow_card_view_layout;
        public static final int gift_list_item = R.layout.gift_list_item;
        public static final int layout_dj_options = R.layout.layout_dj_options;
        public static final int mobile_chat_message = R.layout.mobile_chat_message;
        public static final int mobile_dj_gift_item = R.layout.mobile_dj_gift_item;
        public static final int mobile_gift_notification_item = R.layout.mobile_gift_notification_item;
        public static final int mobile_tip_message = R.layout.mobile_tip_message;
        public static final int offline_view_layout = R.layout.offline_view_layout;
        public static final int other_number_layout = R.layout.other_number_layout;
        public static final int quantity_item = R.layout.quantity_item;
        public static final int quantity_popup = R.layout.quantity_popup;
        public static final int select_gift_layout = R.layout.select_gift_layout;
        public static final int stream_stats_view_layout = R.layout.stream_stats_view_layout;
        public static final int user_profile_view_layout = R.layout.user_profile_view_layout;
        public static final int viewer_management_popup = R.layout.viewer_management_popup;
        public static final int widget_online_user = R.layout.widget_online_user;
    }

    public static final class StringIds {
        public static final int tt_cancel = R.string.tt_cancel;
        public static final int tt_chat_gift_quantity = R.string.tt_chat_gift_quantity;
        public static final int tt_chat_gift_sent = R.string.tt_chat_gift_sent;
        public static final int tt_confirm_your_gifts = R.string.tt_confirm_your_gifts;
        public static final int tt_dj_gift_gold_gain = R.string.tt_dj_gift_gold_gain;
        public static final int tt_dj_gift_quantity = R.string.tt_dj_gift_quantity;
        public static final int tt_enter_gift_quantity = R.string.tt_enter_gift_quantity;
        public static final int tt_error_first_message = R.string.tt_error_first_message;
        public static final int tt_error_length_message = R.string.tt_error_length_message;
        public static final int tt_error_next_message = R.string.tt_error_next_message;
        public static final int tt_follow_error = R.string.tt_follow_error;
        public static final int tt_free = R.string.tt_free;
        public static final int tt_gift = R.string.tt_gift;
        public static final int tt_gift_insufficient_balance = R.string.tt_gift_insufficient_balance;
        public static final int tt_gift_no_singer = R.string.tt_gift_no_singer;
        public static final int tt_guest_follow_permission = R.string.tt_guest_follow_permission;
        public static final int tt_guest_send_gift_permission = R.string.tt_guest_send_gift_permission;
        public static final int tt_guest_send_message_permission = R.string.tt_guest_send_message_permission;
        public static final int tt_message_hint = R.string.tt_message_hint;
        public static final int tt_multiply_quantity = R.string.tt_multiply_quantity;
        public static final int tt_muted_hint = R.string.tt_muted_hint;
        public static final int tt_network_error_message = R.string.tt_network_error_message;
        public static final int tt_new_gold = R.string.tt_new_gold;
        public static final int tt_ok = R.string.tt_ok;
        public static final int tt_online = R.string.tt_online;
        public static final int tt_quantity_1 = R.string.tt_quantity_1;
        public static final int tt_quantity_10 = R.string.tt_quantity_10;
        public static final int tt_quantity_3 = R.string.tt_quantity_3;
        public static final int tt_quantity_30 = R.string.tt_quantity_30;
        public static final int tt_quantity_520 = R.string.tt_quantity_520;
        public static final int tt_quantity_66 = R.string.tt_quantity_66;
        public static final int tt_quantity_99 = R.string.tt_quantity_99;
        public static final int tt_quantity_999 = R.string.tt_quantity_999;
        public static final int tt_rankings = R.string.tt_rankings;
        public static final int tt_shells = R.string.tt_shells;
        public static final int tt_silver = R.string.tt_silver;
        public static final int tt_system = R.string.tt_system;
        public static final int tt_time_title = R.string.tt_time_title;
        public static final int tt_tip_blocked = R.string.tt_tip_blocked;
        public static final int tt_tip_unblock = R.string.tt_tip_unblock;
        public static final int tt_to_user = R.string.tt_to_user;
        public static final int tt_topup = R.string.tt_topup;
        public static final int tt_unread_messages = R.string.tt_unread_messages;
        public static final int tt_viewers = R.string.tt_viewers;
        public static final int tt_welcome_to_the_show_of_somebody = R.string.tt_welcome_to_the_show_of_somebody;
    }

    public static final class StyleIds {
        public static final int TextLabel_confirmgifttitle = R.style.TextLabel_confirmgifttitle;
        public static final int TextLabel_flowersendquantity = R.style.TextLabel_flowersendquantity;
        public static final int TextLabel_giftsendquantity = R.style.TextLabel_giftsendquantity;
        public static final int TextLabel_lvl4bannerquantity = R.style.TextLabel_lvl4bannerquantity;
        public static final int TextLabel_lvl4bannerreceiver = R.style.TextLabel_lvl4bannerreceiver;
        public static final int TextLabel_lvl4bannersender = R.style.TextLabel_lvl4bannersender;
        public static final int TextLabel_normalbannerquantity = R.style.TextLabel_normalbannerquantity;
        public static final int TextLabel_normalbannerreceiver = R.style.TextLabel_normalbannerreceiver;
        public static final int TextLabel_normalbannersender = R.style.TextLabel_normalbannersender;
        public static final int TextLabel_specialbannerquantity = R.style.TextLabel_specialbannerquantity;
        public static final int TextLabel_specialbannerreceiver = R.style.TextLabel_specialbannerreceiver;
        public static final int TextLabel_specialbannersender = R.style.TextLabel_specialbannersender;
        public static final int UserPopupAnimation = R.style.UserPopupAnimation;
    }

    public static final class array {
        public static final int filter_anywhere = R.array.filter_anywhere;
        public static final int filter_whole_word = R.array.filter_whole_word;
    }

    public static final class color {
        public static final int divider_color = R.color.divider_color;
    }

    public static final class dimen {
        public static final int room_user_list_avatar_size = R.dimen.room_user_list_avatar_size;
    }

    public static final class drawable {
        public static final int avatar_normal_icon_s = R.drawable.avatar_normal_icon_s;
        public static final int vip = R.drawable.vip;
    }

    public static final class id {
        public static final int imgMute = R.id.imgMute;
        public static final int ttBroadcastLayout = R.id.ttBroadcastLayout;
        public static final int ttButtonSection = R.id.ttButtonSection;
        public static final int ttCcu = R.id.ttCcu;
        public static final int ttChatView = R.id.ttChatView;
        public static final int ttContainer = R.id.ttContainer;
        public static final int ttFollowButton = R.id.ttFollowButton;
        public static final int ttGiftNotification1 = R.id.ttGiftNotification1;
        public static final int ttGiftNotification2 = R.id.ttGiftNotification2;
        public static final int ttMessageContent = R.id.ttMessageContent;
        public static final int ttName = R.id.ttName;
        public static final int ttOptionButton = R.id.ttOptionButton;
        public static final int ttPushButton = R.id.ttPushButton;
        public static final int ttRankingsLayout = R.id.ttRankingsLayout;
        public static final int ttRoomInfo = R.id.ttRoomInfo;
        public static final int ttSendButton = R.id.ttSendButton;
        public static final int ttSendMessageWrapper = R.id.ttSendMessageWrapper;
        public static final int ttShareButton = R.id.ttShareButton;
        public static final int ttShowGiftList = R.id.ttShowGiftList;
        public static final int ttSingerAvatar = R.id.ttSingerAvatar;
        public static final int ttSingerLayout = R.id.ttSingerLayout;
        public static final int ttSingerName = R.id.ttSingerName;
        public static final int ttUnreadLayout = R.id.ttUnreadLayout;
        public static final int ttUnreadMessage = R.id.ttUnreadMessage;
        public static final int ttUserAvatar = R.id.ttUserAvatar;
        public static final int ttUserList = R.id.ttUserList;
        public static final int ttUserTypeIcon = R.id.ttUserTypeIcon;
        public static final int ttUserVIPView = R.id.ttUserVIPView;
        public static final int ttVIPName = R.id.ttVIPName;
        public static final int tt_online_bar_mask = R.id.tt_online_bar_mask;
    }

    public static final class layout {
        public static final int mobile_stream_layout = R.layout.mobile_stream_layout;
        public static final int mobile_user_item = R.layout.mobile_user_item;
        public static final int mobile_user_view_layout = R.layout.mobile_user_view_layout;
        public static final int user_online_indicator = R.layout.user_online_indicator;
        public static final int user_vip_indicator = R.layout.user_vip_indicator;
        public static final int vip_item = R.layout.vip_item;
    }
}
