package com.priroza.boutscoring;

public final class R {

    public static final class drawable {
        public static int belt                 =2131165305;
        public static int ic_launcher_background   =2131165329;
        public static int ic_launcher_foreground   =2131165330;

        private drawable(){}
    }

    public static final class font {
        public static int inter_tight         =2131230720;
        public static int inter_tight_italic  =2131230721;
        public static int oswald              =2131230722;

        private font(){}
    }

    public static final class mipmap {
        public static int ic_launcher         =2131623936;
        public static int ic_launcher_round   =2131623937;

        private mipmap(){}
    }

    public static final class string {
        public static int add_new_bout_title  =2131755035;
        public static int add_quick_note      =2131755036;
        public static int app_name            =2131755038;
        public static int blue_corner         =2131755040;
        public static int blue_corner_full_name=2131755041;
        public static int bout_info_title     =2131755048;
        public static int bout_settings       =2131755049;
        public static int cancel              =2131755057;
        public static int carousel_view       =2131755058;
        public static int championship_bout   =2131755059;
        public static int choose_date         =2131755063;
        public static int confirm             =2131755067;
        public static int confirm_bout_deletion=2131755068;
        public static int confirm_selection   =2131755069;
        public static int continue_text       =2131755070;
        public static int corner_display_name =2131755071;
        public static int disqualification    =2131755074;
        public static int disqualification_abbr=2131755075;
        public static int draw                =2131755076;
        public static int draw_abbr           =2131755077;
        public static int edit                =2131755079;
        public static int edit_display_name   =2131755080;
        public static int enter_name          =2131755081;
        public static int fill_all_fields     =2131755087;
        public static int go_back             =2131755088;
        public static int go_to_bout          =2131755089;
        public static int hide_notes          =2131755090;
        public static int knockout            =2131755095;
        public static int knockout_abbr       =2131755096;
        public static int list_view           =2131755097;
        public static int location            =2131755098;
        public static int location_label      =2131755099;
        public static int loss_abbr           =2131755100;
        public static int majority_decision   =2131755174;
        public static int majority_decision_abbr=2131755175;
        public static int majority_draw       =2131755176;
        public static int majority_draw_abbr  =2131755177;
        public static int method_dropdown_label=2131755200;
        public static int my_bouts_title      =2131755263;
        public static int next_month          =2131755265;
        public static int no_contest          =2131755266;
        public static int no_contest_abbr     =2131755267;
        public static int notes               =2131755269;
        public static int notes_label         =2131755270;
        public static int number_of_rounds    =2131755271;
        public static int points              =2131755277;
        public static int points_abbr         =2131755278;
        public static int previous            =2131755279;
        public static int previous_month      =2131755280;
        public static int red_corner          =2131755283;
        public static int red_corner_full_name=2131755284;
        public static int result_dropdown_label=2131755285;
        public static int retired             =2131755286;
        public static int retired_abbr        =2131755287;
        public static int round               =2131755288;
        public static int round_abbr          =2131755289;
        public static int round_i             =2131755290;
        public static int save                =2131755291;
        public static int score_bout_title    =2131755292;
        public static int score_round_error   =2131755293;
        public static int search              =2131755294;
        public static int select              =2131755299;
        public static int select_fight_date   =2131755300;
        public static int select_method       =2131755301;
        public static int select_result       =2131755302;
        public static int select_rounds_first =2131755303;
        public static int select_weight_class =2131755304;
        public static int show_notes          =2131755306;
        public static int split_decision      =2131755309;
        public static int split_decision_abbr =2131755310;
        public static int split_draw          =2131755311;
        public static int split_draw_abbr     =2131755312;
        public static int stop_search         =2131755317;
        public static int technical_decision  =2131755320;
        public static int technical_decision_abbr=2131755321;
        public static int technical_draw      =2131755322;
        public static int technical_draw_abbr =2131755323;
        public static int technical_knockout  =2131755324;
        public static int technical_knockout_abbr=2131755325;
        public static int unanimous_decision  =2131755329;
        public static int unanimous_decision_abbr=2131755330;
        public static int vs                  =2131755331;
        public static int weight_bantam       =2131755332;
        public static int weight_bridger      =2131755333;
        public static int weight_catch        =2131755334;
        public static int weight_cruiser      =2131755335;
        public static int weight_dropdown_label=2131755336;
        public static int weight_feather      =2131755337;
        public static int weight_fly          =2131755338;
        public static int weight_format       =2131755339;
        public static int weight_heavy        =2131755340;
        public static int weight_heavy_format =2131755341;
        public static int weight_jr_fly       =2131755342;
        public static int weight_light        =2131755343;
        public static int weight_light_heavy  =2131755344;
        public static int weight_middle       =2131755345;
        public static int weight_minimum      =2131755346;
        public static int weight_super_bantam =2131755347;
        public static int weight_super_feather=2131755348;
        public static int weight_super_fly    =2131755349;
        public static int weight_super_light  =2131755350;
        public static int weight_super_middle =2131755351;
        public static int weight_super_welter =2131755352;
        public static int weight_welter       =2131755353;
        public static int will_be_displayed_as=2131755354;
        public static int win_abbr            =2131755355;

        private string(){}
    }

    public static final class style {
        public static int Theme_BoutScoring   =2131821094;

        private style(){}
    }

    public static final class xml {
        public static int backup_rules        =2131951616;
        public static int data_extraction_rules=2131951617;

        private xml(){}
    }

    private R(){}
}
