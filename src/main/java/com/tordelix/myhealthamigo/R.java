package com.tordelix.myhealthamigo;

public final class R {
    public static final class anim {
        public static final int push_left_in=0x7f040000;
        public static final int push_up_out=0x7f040001;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int TrackerLabelWidth=0x7f070001;
        public static final int TrackerTextViewlWidth=0x7f070002;
        public static final int smallPadding=0x7f070000;
    }
    public static final class drawable {
        public static final int ic_icon=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int ic_rss=0x7f020002;
        public static final int ico_bmi=0x7f020003;
        public static final int ico_track=0x7f020004;
        public static final int radialback=0x7f020005;
        public static final int splash_screen=0x7f020006;
    }
    public static final class id {
        public static final int AdLayout=0x7f090001;
        public static final int SCROLLER_ID=0x7f09000d;
        public static final int SplashImageView=0x7f090025;
        public static final int TheSplashLayout=0x7f090024;
        public static final int btnCalc=0x7f09000c;
        public static final int btnPause=0x7f09001e;
        public static final int btnStart=0x7f09002b;
        public static final int btnStop=0x7f09001f;
        public static final int chkAudio=0x7f090029;
        public static final int detail=0x7f090011;
        public static final int etHeight1=0x7f090009;
        public static final int etHeight2=0x7f09000b;
        public static final int etWeight=0x7f090007;
        public static final int feeddescribtion=0x7f090023;
        public static final int feedtitle=0x7f090022;
        public static final int img=0x7f09000f;
        public static final int mapSat=0x7f09002d;
        public static final int mapStreet=0x7f09002c;
        public static final int mapView1=0x7f090014;
        public static final int menu_about=0x7f090031;
        public static final int menu_help=0x7f090032;
        public static final int menu_lang=0x7f09002e;
        public static final int myViewGroup=0x7f090013;
        public static final int myViewGroup1=0x7f090027;
        public static final int myViewGroup3=0x7f090012;
        public static final int myViewGroup5=0x7f090000;
        public static final int myViewGroup7=0x7f090021;
        public static final int radioCalculateIn=0x7f090003;
        public static final int radioFeet=0x7f090005;
        public static final int radioMetric=0x7f090004;
        public static final int rowtext=0x7f090020;
        public static final int submenu_ar=0x7f09002f;
        public static final int submenu_en=0x7f090030;
        public static final int tblButtons=0x7f09001d;
        public static final int title=0x7f090010;
        public static final int tvAudio=0x7f09002a;
        public static final int tvCalorie=0x7f09001c;
        public static final int tvCalorieLabel=0x7f09001b;
        public static final int tvDistance=0x7f090018;
        public static final int tvDistanceLabel=0x7f090017;
        public static final int tvEnterWeight=0x7f090028;
        public static final int tvHeight1=0x7f090008;
        public static final int tvHeight2=0x7f09000a;
        public static final int tvName=0x7f09000e;
        public static final int tvSpeed=0x7f09001a;
        public static final int tvSpeedLabel=0x7f090019;
        public static final int tvTimeLabel=0x7f090015;
        public static final int tvTimer=0x7f090016;
        public static final int tvUnit=0x7f090002;
        public static final int tvWeight=0x7f090006;
        public static final int webView1=0x7f090026;
    }
    public static final class layout {
        public static final int bmiactivity=0x7f030000;
        public static final int list=0x7f030001;
        public static final int mainactivity=0x7f030002;
        public static final int maintrackeractivity=0x7f030003;
        public static final int rsslist=0x7f030004;
        public static final int rssmain=0x7f030005;
        public static final int splashscreenactivity=0x7f030006;
        public static final int webviewactivity=0x7f030007;
        public static final int weighttrackactivity=0x7f030008;
    }
    public static final class menu {
        public static final int map_menu=0x7f080000;
        public static final int options_menu=0x7f080001;
        public static final int options_menu_no_lang=0x7f080002;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int audio_feedback=0x7f060034;
        public static final int bmi18=0x7f060001;
        public static final int bmi18_24=0x7f060002;
        public static final int bmi18_24_msg=0x7f060007;
        public static final int bmi18_msg=0x7f060006;
        public static final int bmi25_29=0x7f060003;
        public static final int bmi25_29_msg=0x7f060008;
        public static final int bmi30_39=0x7f060004;
        public static final int bmi30_39_msg=0x7f060009;
        public static final int bmi_40=0x7f060005;
        public static final int bmi_40msg=0x7f06000a;
        public static final int bmi_calc=0x7f060027;
        public static final int bmi_calc_msg=0x7f06002a;
        public static final int btn1=0x7f060021;
        public static final int btnStop=0x7f06001c;
        public static final int btn_calc=0x7f06000b;
        public static final int btn_continue=0x7f060040;
        public static final int btn_pause=0x7f06003f;
        public static final int btn_start=0x7f06001b;
        public static final int calories=0x7f060022;
        public static final int centimeters=0x7f060015;
        public static final int close=0x7f06003e;
        public static final int cm=0x7f060017;
        public static final int connect_msg=0x7f06002e;
        public static final int distance=0x7f06001f;
        public static final int enable_gps=0x7f060033;
        public static final int enter_weight=0x7f060024;
        public static final int exit_msg=0x7f060044;
        public static final int exit_no=0x7f060046;
        public static final int exit_title=0x7f060043;
        public static final int exit_yes=0x7f060045;
        public static final int feets=0x7f060018;
        public static final int get_gps=0x7f06001d;
        public static final int gps_disabled=0x7f06002f;
        public static final int gps_enabled=0x7f060032;
        public static final int gps_question=0x7f060030;
        public static final int inches=0x7f060019;
        public static final int inv=0x7f060042;
        public static final int kilograms=0x7f060013;
        public static final int loading=0x7f060023;
        public static final int menu_about=0x7f060036;
        public static final int menu_help=0x7f060035;
        public static final int menu_lang=0x7f060037;
        public static final int menu_road=0x7f06003c;
        public static final int menu_satellite=0x7f06003d;
        public static final int meters=0x7f060016;
        public static final int my_tracker=0x7f060026;
        public static final int my_tracker_msg=0x7f060029;
        public static final int no_thanks=0x7f060031;
        public static final int pounds=0x7f060014;
        public static final int radio_feet=0x7f060012;
        public static final int radio_metric=0x7f060011;
        public static final int rss=0x7f06002c;
        public static final int rss_url=0x7f06002d;
        public static final int samsung_account=0x7f060041;
        public static final int speed=0x7f060020;
        public static final int submenu_ar=0x7f060038;
        public static final int submenu_en=0x7f060039;
        public static final int time=0x7f06001e;
        public static final int tvHeight1=0x7f06000f;
        public static final int tvHeight2=0x7f060010;
        public static final int tvWeight=0x7f06000e;
        public static final int unites=0x7f06001a;
        public static final int url_to_about=0x7f06003b;
        public static final int url_to_help=0x7f06003a;
        public static final int weight=0x7f060025;
        public static final int weight_loss=0x7f060028;
        public static final int weight_loss_msg=0x7f06002b;
        public static final int your_bmi=0x7f06000d;
        public static final int your_max=0x7f06000c;
    }
    public static final class style {
        public static final int BodyFont=0x7f050003;
        public static final int CodeFont=0x7f050000;
        public static final int DataFont=0x7f050001;
        public static final int ListDetailFont=0x7f050005;
        public static final int ListTitleFont=0x7f050004;
        public static final int NormalFont=0x7f050002;
    }
}
