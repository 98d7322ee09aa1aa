package com.pritabex.srl;

public final class R {

    private R() {
    }

    public static final class array {
        private array() {
        }

        public static int com_google_android_gms_fonts_certs = 0x7f030000;
        public static int com_google_android_gms_fonts_certs_dev = 0x7f030001;
        public static int com_google_android_gms_fonts_certs_prod = 0x7f030002;
        public static int preloaded_fonts = 0x7f030003;
    }

    public static final class attr {
        private attr() {
        }

        public static int metaButtonBarButtonStyle = 0x7f040343;
        public static int metaButtonBarStyle = 0x7f040344;
    }

    public static final class color {
        private color() {
        }

        public static int bg_fragment = 0x7f060021;
        public static int black_overlay = 0x7f060022;
        public static int colorAccent = 0x7f060031;
        public static int colorPrimary = 0x7f060032;
        public static int colorPrimaryDark = 0x7f060033;
        public static int grey = 0x7f06006d;
        public static int grey_ = 0x7f06006e;
        public static int ic_launcher_background = 0x7f060071;
        public static int mtrl_textinput_default_box_stroke_color = 0x7f0602fb;
        public static int text_input_box_stroke = 0x7f06031d;
        public static int txt_color_event_actual = 0x7f060320;
        public static int txt_color_title = 0x7f060321;
        public static int txt_date_bonuses = 0x7f060322;
        public static int white = 0x7f060323;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int activity_horizontal_margin = 0x7f070051;
        public static int activity_vertical_margin = 0x7f070052;
        public static int appbar_padding = 0x7f070053;
        public static int appbar_padding_top = 0x7f070054;
        public static int fab_margin = 0x7f070094;
        public static int margin_start = 0x7f070226;
        public static int size_text_title_18 = 0x7f070321;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int border_btn = 0x7f08007a;
        public static int bottom_navigation_colors = 0x7f08007b;
        public static int ic_arrow_back = 0x7f08009e;
        public static int ic_coin = 0x7f0800a8;
        public static int ic_credit_card = 0x7f0800a9;
        public static int ic_dashboard_black_24dp = 0x7f0800aa;
        public static int ic_debit = 0x7f0800ab;
        public static int ic_gear = 0x7f0800ac;
        public static int ic_home_black_24dp = 0x7f0800ad;
        public static int ic_launcher_background = 0x7f0800af;
        public static int ic_launcher_foreground = 0x7f0800b0;
        public static int ic_launcher_splash = 0x7f0800b1;
        public static int ic_logo_sign_in = 0x7f0800b2;
        public static int ic_megaphone = 0x7f0800b6;
        public static int ic_notifications_black_24dp = 0x7f0800bb;
        public static int ic_pin = 0x7f0800bc;
        public static int ic_romania = 0x7f0800bd;
        public static int ic_ru = 0x7f0800be;
        public static int ic_share = 0x7f0800c0;
        public static int ic_us = 0x7f0800c1;
        public static int iconmonstr_user_20_2x = 0x7f0800c2;
        public static int indicator_spinner = 0x7f0800c4;
        public static int rount_item_transfer = 0x7f08010d;
        public static int spinner_bg = 0x7f080114;
        public static int spinner_bg_card = 0x7f080115;
        public static int spinner_sla = 0x7f080116;
    }

    public static final class font {
        private font() {
        }

        public static int open_sans = 0x7f090000;
        public static int open_sans_light = 0x7f090001;
    }

    public static final class id {
        private id() {
        }

        public static int action_language = 0x7f0a0040;
        public static int action_menu1 = 0x7f0a0041;
        public static int action_menu2 = 0x7f0a0042;
        public static int action_menu3 = 0x7f0a0043;
        public static int action_navigation_home_to_payFragment = 0x7f0a0049;
        public static int action_navigation_notifications_to_descriptionEvent = 0x7f0a004a;
        public static int body = 0x7f0a006a;
        public static int btn_exit = 0x7f0a0072;
        public static int btn_pay_ = 0x7f0a0073;
        public static int btn_recovery_password = 0x7f0a0074;
        public static int btn_register = 0x7f0a0075;
        public static int btn_save_password = 0x7f0a0076;
        public static int btn_sign_in = 0x7f0a0077;
        public static int card_balance = 0x7f0a007e;
        public static int checkbox = 0x7f0a0089;
        public static int constraintLayout = 0x7f0a0096;
        public static int container = 0x7f0a0097;
        public static int descriptionEvent = 0x7f0a00b4;
        public static int endTil = 0x7f0a00d5;
        public static int ev_endDay = 0x7f0a00db;
        public static int ev_startDay = 0x7f0a00dc;
        public static int frameLayout = 0x7f0a00f0;
        public static int image_event = 0x7f0a010e;
        public static int llProgressBar = 0x7f0a0124;
        public static int loader = 0x7f0a0125;
        public static int mapView = 0x7f0a012a;
        public static int mobile_navigation = 0x7f0a0148;
        public static int nav_host_fragment = 0x7f0a0169;
        public static int nav_view = 0x7f0a016b;
        public static int navigation_dashboard = 0x7f0a0172;
        public static int navigation_home = 0x7f0a0174;
        public static int navigation_notifications = 0x7f0a0175;
        public static int navigation_notifications1 = 0x7f0a0176;
        public static int navigation_notifications2 = 0x7f0a0177;
        public static int nestedScrollView = 0x7f0a0178;
        public static int payFragment = 0x7f0a01a1;
        public static int progressBar = 0x7f0a01a8;
        public static int recovery_pass = 0x7f0a01ad;
        public static int relativeLayout = 0x7f0a01af;
        public static int relativeLayout2 = 0x7f0a01b0;
        public static int rv_bonuses = 0x7f0a01ba;
        public static int rv_event = 0x7f0a01bb;
        public static int rv_history = 0x7f0a01bc;
        public static int spinner_card = 0x7f0a01ea;
        public static int spinner_fuels = 0x7f0a01eb;
        public static int spinner_services = 0x7f0a01ec;
        public static int startTil = 0x7f0a01f9;
        public static int tabs = 0x7f0a0205;
        public static int text = 0x7f0a0214;
        public static int text_dashboard = 0x7f0a021b;
        public static int text_html = 0x7f0a021c;
        public static int ti_cardCode = 0x7f0a0226;
        public static int ti_last_name = 0x7f0a0227;
        public static int ti_mail = 0x7f0a0228;
        public static int ti_name = 0x7f0a0229;
        public static int ti_password = 0x7f0a022a;
        public static int tie_idnp = 0x7f0a022b;
        public static int tie_password = 0x7f0a022c;
        public static int tie_phone = 0x7f0a022d;
        public static int tie_price = 0x7f0a022e;
        public static int tie_username = 0x7f0a022f;
        public static int til_idnp = 0x7f0a0230;
        public static int til_password = 0x7f0a0231;
        public static int til_username = 0x7f0a0232;
        public static int title = 0x7f0a0234;
        public static int toolbar = 0x7f0a0238;
        public static int total_bonuses = 0x7f0a023b;
        public static int tv_amount = 0x7f0a0248;
        public static int tv_amount_bonus = 0x7f0a0249;
        public static int tv_balance = 0x7f0a024a;
        public static int tv_body = 0x7f0a024b;
        public static int tv_cancel = 0x7f0a024c;
        public static int tv_confirm_password = 0x7f0a024d;
        public static int tv_contact = 0x7f0a024e;
        public static int tv_contact_info = 0x7f0a024f;
        public static int tv_date = 0x7f0a0250;
        public static int tv_date_bonus = 0x7f0a0251;
        public static int tv_liters = 0x7f0a0252;
        public static int tv_name_card = 0x7f0a0253;
        public static int tv_name_user = 0x7f0a0254;
        public static int tv_new_password = 0x7f0a0255;
        public static int tv_number_card = 0x7f0a0256;
        public static int tv_ok = 0x7f0a0257;
        public static int tv_old_password = 0x7f0a0258;
        public static int tv_place = 0x7f0a0259;
        public static int tv_price_liters = 0x7f0a025a;
        public static int tv_time = 0x7f0a025b;
        public static int tv_title = 0x7f0a025c;
        public static int tv_transaction = 0x7f0a025d;
        public static int tv_type = 0x7f0a025e;
        public static int ty_back = 0x7f0a0266;
        public static int view_pager = 0x7f0a026f;
        public static int view_profil = 0x7f0a0270;
        public static int view_status = 0x7f0a0271;
        public static int webView = 0x7f0a0279;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_main = 0x7f0d001c;
        public static int activity_menu = 0x7f0d001d;
        public static int activity_recovery = 0x7f0d001e;
        public static int activity_splash = 0x7f0d001f;
        public static int dialog_price = 0x7f0d0030;
        public static int fragment_bonuses = 0x7f0d0031;
        public static int fragment_dashboard = 0x7f0d0032;
        public static int fragment_description_event = 0x7f0d0033;
        public static int fragment_first_register = 0x7f0d0034;
        public static int fragment_history = 0x7f0d0035;
        public static int fragment_home = 0x7f0d0036;
        public static int fragment_individual = 0x7f0d0037;
        public static int fragment_main = 0x7f0d0038;
        public static int fragment_notifications = 0x7f0d0039;
        public static int fragment_pay = 0x7f0d003a;
        public static int fragment_profil = 0x7f0d003b;
        public static int fragment_reward = 0x7f0d003c;
        public static int fragment_station = 0x7f0d003d;
        public static int item_bonuse = 0x7f0d0040;
        public static int item_event = 0x7f0d0041;
        public static int item_history_transaction = 0x7f0d0042;
        public static int layout_progress_bar_with_text = 0x7f0d0043;
        public static int spinner_item = 0x7f0d008d;
        public static int view_profil = 0x7f0d008f;
    }

    public static final class menu {
        private menu() {
        }

        public static int bottom_nav_menu = 0x7f0f0000;
        public static int menu_language = 0x7f0f0001;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 0x7f100000;
        public static int ic_launcher_foreground = 0x7f100001;
        public static int ic_launcher_round = 0x7f100002;
    }

    public static final class navigation {
        private navigation() {
        }

        public static int mobile_navigation = 0x7f110000;
    }

    public static final class string {
        private string() {
        }

        public static int all_card = 0x7f13001b;
        public static int app_name = 0x7f13001d;
        public static int attention = 0x7f13001f;
        public static int btn_add_price = 0x7f130026;
        public static int btn_cancel = 0x7f130027;
        public static int btn_no = 0x7f130028;
        public static int btn_yes = 0x7f130029;
        public static int card_id_not_valid = 0x7f130031;
        public static int card_not_found = 0x7f130032;
        public static int client_card_no_owner = 0x7f130037;
        public static int client_not_activate = 0x7f130038;
        public static int client_not_attach_group = 0x7f130039;
        public static int client_not_exist = 0x7f13003a;
        public static int client_with_this_mail_not_found = 0x7f13003b;
        public static int code_23 = 0x7f13003c;
        public static int code_24 = 0x7f13003d;
        public static int code_25 = 0x7f13003e;
        public static int code_26 = 0x7f13003f;
        public static int code_27 = 0x7f130040;
        public static int code_28 = 0x7f130041;
        public static int code_29 = 0x7f130042;
        public static int code_30 = 0x7f130043;
        public static int code_31 = 0x7f130044;
        public static int code_32 = 0x7f130045;
        public static int code_33 = 0x7f130046;
        public static int code_34 = 0x7f130047;
        public static int code_35 = 0x7f130048;
        public static int code_YouDidNotSpecifiedYourPhoneNumberOrPassword = 0x7f130049;
        public static int code_cart = 0x7f13004a;
        public static int code_client_with_such_identifiers_was_not_found = 0x7f13004b;
        public static int code_error_sesion_notExist = 0x7f13004c;
        public static int code_session_not_valid = 0x7f13004d;
        public static int code_success = 0x7f13004e;
        public static int code_unknown = 0x7f13004f;
        public static int code_you_did_not_specify_the_identifier = 0x7f130050;
        public static int contact_id_not_valid = 0x7f130063;
        public static int contact_not_exist = 0x7f130064;
        public static int end_date = 0x7f130066;
        public static int eror_add_group = 0x7f130067;
        public static int hint_pay = 0x7f13006e;
        public static int hint_title_sign_in_in_system = 0x7f13006f;
        public static int no_suficient_credit = 0x7f1300d8;
        public static int not_correct_pass = 0x7f1300d9;
        public static int not_correct_pin = 0x7f1300da;
        public static int not_exist_enterprises = 0x7f1300db;
        public static int price_liters = 0x7f1300e1;
        public static int report_not_exist = 0x7f1300e2;
        public static int reset_password_with_succes = 0x7f1300e3;
        public static int sesion_not_valid = 0x7f1300e8;
        public static int start_date = 0x7f1300f3;
        public static int tab_person_fiz = 0x7f1300f5;
        public static int tab_person_jur = 0x7f1300f6;
        public static int tab_register = 0x7f1300f7;
        public static int telefon = 0x7f1300f8;
        public static int title_Services = 0x7f1300f9;
        public static int title_activity_exemple1 = 0x7f1300fa;
        public static int title_activity_menu = 0x7f1300fb;
        public static int title_activity_sdasdasdasdasds = 0x7f1300fc;
        public static int title_alert_pay = 0x7f1300fd;
        public static int title_balance = 0x7f1300fe;
        public static int title_btn_sign_in = 0x7f1300ff;
        public static int title_card = 0x7f130100;
        public static int title_fuels = 0x7f130101;
        public static int title_notifications = 0x7f130102;
        public static int title_profile = 0x7f130103;
        public static int title_share = 0x7f130104;
        public static int title_sign_in_in_system = 0x7f130105;
        public static int total_bonuses = 0x7f130106;
        public static int txt_actual_event = 0x7f130107;
        public static int txt_amount_balance = 0x7f130108;
        public static int txt_back_to_sing_in = 0x7f130109;
        public static int txt_balance_credit_card = 0x7f13010a;
        public static int txt_btn_exit = 0x7f13010b;
        public static int txt_btn_log_in = 0x7f13010c;
        public static int txt_btn_register = 0x7f13010d;
        public static int txt_btn_save_button = 0x7f13010e;
        public static int txt_card = 0x7f13010f;
        public static int txt_confirm_pass = 0x7f130110;
        public static int txt_curent_bonuses = 0x7f130111;
        public static int txt_fill_acount = 0x7f130112;
        public static int txt_hint_cout = 0x7f130113;
        public static int txt_hint_idnp = 0x7f130114;
        public static int txt_hint_new_pass = 0x7f130115;
        public static int txt_hint_number_phone = 0x7f130116;
        public static int txt_hint_old_pass = 0x7f130117;
        public static int txt_hint_password = 0x7f130118;
        public static int txt_history_action = 0x7f130119;
        public static int txt_history_transaction = 0x7f13011a;
        public static int txt_instruction_recovery = 0x7f13011b;
        public static int txt_item_transaction_data = 0x7f13011c;
        public static int txt_item_transaction_name_card = 0x7f13011d;
        public static int txt_item_transaction_nt_card = 0x7f13011e;
        public static int txt_item_transaction_place = 0x7f13011f;
        public static int txt_item_transaction_time = 0x7f130120;
        public static int txt_item_transaction_type = 0x7f130121;
        public static int txt_last_name = 0x7f130122;
        public static int txt_liters_ = 0x7f130123;
        public static int txt_mail_address = 0x7f130124;
        public static int txt_message = 0x7f130125;
        public static int txt_message_min_count_money = 0x7f130126;
        public static int txt_name = 0x7f130127;
        public static int txt_password = 0x7f130128;
        public static int txt_profile_contract = 0x7f130129;
        public static int txt_recovery_password = 0x7f13012a;
        public static int txt_register_succes = 0x7f13012b;
        public static int txt_reset_password = 0x7f13012c;
        public static int txt_subtitle = 0x7f13012d;
        public static int txt_tab_bonuses = 0x7f13012e;
        public static int txt_tab_reward = 0x7f13012f;
        public static int txt_user_hint = 0x7f130130;
        public static int unknown_authentication_type = 0x7f130131;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme = 0x7f14000b;
        public static int AppTheme_AppBarOverlay = 0x7f14000c;
        public static int AppTheme_NoActionBar = 0x7f14000d;
        public static int AppTheme_PopupOverlay = 0x7f14000e;
        public static int DialogTheme = 0x7f140126;
        public static int FullscreenActionBarStyle = 0x7f140127;
        public static int FullscreenTheme = 0x7f140128;
        public static int LoginTextInputLayoutStyle = 0x7f140129;
        public static int LoginTextInputLayoutStyle1 = 0x7f14012a;
        public static int TabLayoutTextSize = 0x7f14019e;
        public static int TabLayoutTextStyle = 0x7f14019f;
        public static int TabLayoutTextStyle1 = 0x7f1401a0;
        public static int ToolbarTheme = 0x7f1402f9;
        public static int Widget_BottomNavigationView = 0x7f140343;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] ButtonBarContainerTheme = {0x7f040343, 0x7f040344};
        public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
        public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;
    }

    public static final class xml {
        private xml() {
        }

        public static int network_security_config = 0x7f160000;
    }
}
