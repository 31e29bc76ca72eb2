package com.welraria.avval;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int addres = 2131755035;
        public static final int app_name = 2131755037;
        public static final int bussnase_name = 2131755045;
        public static final int email = 2131755050;
        public static final int email_addres = 2131755051;
        public static final int forget_pasword = 2131755057;
        public static final int go_to_create_accunt = 2131755058;
        public static final int have_accunt = 2131755059;
        public static final int karbord = 2131755063;
        public static final int kharidar = 2131755064;
        public static final int login = 2131755065;
        public static final int name_firstname = 2131755165;
        public static final int new_accunt = 2131755166;
        public static final int next = 2131755167;
        public static final int password = 2131755168;
        public static final int phone = 2131755174;
        public static final int phone_or_email = 2131755175;
        public static final int ref_code = 2131755176;
        public static final int sign_up = 2131755183;
        public static final int support = 2131755185;
        public static final int telegram = 2131755186;
        public static final int title_login = 2131755187;
        public static final int tolid = 2131755188;
        public static final int watsapp = 2131755189;

        private string() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131492892;
        public static final int activity_splash = 2131492893;

        private layout() {
        }
    }

    public static final class drawable {
        public static final int app = 2131165304;
        public static final int baseline_cable_24 = 2131165307;
        public static final int baseline_factory_24 = 2131165308;
        public static final int baseline_person_add_24 = 2131165309;
        public static final int baseline_sell_24 = 2131165310;
        public static final int baseline_wifi_protected_setup_24 = 2131165311;
        public static final int das = 2131165320;
        public static final int dass = 2131165321;
        public static final int dastavval = 2131165322;
        public static final int ddd = 2131165323;
        public static final int faa = 2131165329;
        public static final int fav = 2131165330;
        public static final int ic_baseline_login_24 = 2131165332;
        public static final int ic_launcher_background = 2131165336;
        public static final int ic_launcher_foreground = 2131165337;
        public static final int icoon = 2131165346;
        public static final int lll = 2131165347;
        public static final int logo = 2131165348;
        public static final int multichannel = 2131165407;
        public static final int png = 2131165421;
        public static final int see = 2131165422;
        public static final int spin = 2131165423;

        private drawable() {
        }
    }

    public static final class id {
        public static final int fragment_contain = 2131296451;
        public static final int webview = 2131296742;

        private id() {
        }
    }

    public static final class style {
        public static final int Theme_DastAvaal = 2131821080;

        private style() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int purple_200 = 2131034839;
        public static final int purple_500 = 2131034840;
        public static final int purple_700 = 2131034841;
        public static final int teal_200 = 2131034854;
        public static final int teal_700 = 2131034855;
        public static final int white = 2131034858;

        private color() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class font {
        public static final int clash = 2131230720;
        public static final int herad = 2131230721;
        public static final int hesab = 2131230722;
        public static final int vazir = 2131230723;

        private font() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;

        private xml() {
        }
    }
}
