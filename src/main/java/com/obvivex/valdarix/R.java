package com.obvivex.valdarix;

public final class R {
    public static final class attr {
        public static final int activeDot = 0x7f020021;
        public static final int defaultSrc = 0x7f02004b;
        public static final int dividerDrawable = 0x7f020051;
        public static final int dividerWidth = 0x7f020055;
        public static final int dotCount = 0x7f020056;
        public static final int dotDrawable = 0x7f020057;
        public static final int dotSpacing = 0x7f020058;
        public static final int dotType = 0x7f020059;
        public static final int drawable = 0x7f02005a;
        public static final int enabled = 0x7f020063;
        public static final int gravity = 0x7f020070;
        public static final int homeDrawable = 0x7f020074;
        public static final int inDensity = 0x7f020078;
        public static final int isInProgress = 0x7f02007b;
        public static final int maxItems = 0x7f02008b;
        public static final int segmentedBar = 0x7f0200a7;
        public static final int segmentedContentView = 0x7f0200a8;
        public static final int subtext = 0x7f0200b6;
        public static final int subtitle = 0x7f0200b7;
        public static final int text = 0x7f0200bf;
        public static final int thumbnail = 0x7f0200cc;
        public static final int thumbnailURL = 0x7f0200cd;
        public static final int title = 0x7f0200ce;
        public static final int url = 0x7f0200da;
    }
    
    public static final class drawable{
        public static final int back = 0x7f06003b;
        public static final int btn_action = 0x7f06003c;
        public static final int valdarix_ic_back = 0x7f06003d;
        public static final int valdarix_ic_net_error = 0x7f06003e;
        public static final int ic_ad_close = 0x7f06003f;
        public static final int ic_ad_close_outview = 0x7f060040;
        public static final int ic_ad_skip = 0x7f060041;
        public static final int ic_video_close = 0x7f060042;
        public static final int ic_video_mute = 0x7f060043;
        public static final int ic_video_unmute = 0x7f060044;
        public static final int install_bn_normal_bg_img = 0x7f060045;
    }

    public static final class id {
        public static final int act_main = 0x7f070000;
        public static final int hdpi = 0x7f070032;
        public static final int ldpi = 0x7f07003c;
        public static final int mdpi = 0x7f070043;
        public static final int multiple = 0x7f070046;
        public static final int single = 0x7f070066;
        public static final int xhdpi = 0x7f07007b;
    }

    public static final class layout {
        public static final int video_act_main = 0x7f09002e;
    }

    public static final class string {
        public static final int valdarix_ads_ad = 0x7f0b0013;
        public static final int valdarix_ads_details = 0x7f0b0014;
        public static final int valdarix_close = 0x7f0b0015;
        public static final int valdarix_feedbacktitle = 0x7f0b0016;
        public static final int valdarix_know = 0x7f0b0017;
        public static final int valdarix_net_error = 0x7f0b0018;
        public static final int hint = 0x7f0b0019;
        public static final int no_app = 0x7f0b001a;
        public static final int no_market_hint = 0x7f0b001b;
    }

    public static final class xml {
        public static final int valdarix_network_security_config = 0x7f0e0000;
        public static final int valdarix_provider_path = 0x7f0e0001;
    }

    public static final class styleable {
        public static final int[] ActionBar = { 0x7f020028, 0x7f020029, 0x7f02002a, 0x7f020046, 0x7f020047, 0x7f020048, 0x7f020049, 0x7f02004a, 0x7f02004f, 0x7f020050, 0x7f020051, 0x7f020055, 0x7f020062, 0x7f020071, 0x7f020072, 0x7f020073, 0x7f020074, 0x7f020075, 0x7f020076, 0x7f020079, 0x7f02007d, 0x7f020089, 0x7f02008b, 0x7f020091, 0x7f02009a, 0x7f02009d, 0x7f02009e, 0x7f0200b7, 0x7f0200b9, 0x7f0200ce, 0x7f0200d5 };
        public static final int ActionBar_background = 0;
        public static final int ActionBar_backgroundSplit = 1;
        public static final int ActionBar_backgroundStacked = 2;
        public static final int ActionBar_contentInsetEnd = 3;
        public static final int ActionBar_contentInsetLeft = 4;
        public static final int ActionBar_contentInsetRight = 5;
        public static final int ActionBar_contentInsetStart = 6;
        public static final int ActionBar_customNavigationLayout = 7;
        public static final int ActionBar_displayOptions = 8;
        public static final int ActionBar_divider = 9;
        public static final int ActionBar_dividerDrawable = 10;
        public static final int ActionBar_dividerWidth = 11;
        public static final int ActionBar_elevation = 12;
        public static final int ActionBar_height = 13;
        public static final int ActionBar_hideOnContentScroll = 14;
        public static final int ActionBar_homeAsUpIndicator = 15;
        public static final int ActionBar_homeDrawable = 16;
        public static final int ActionBar_homeLayout = 17;
        public static final int ActionBar_icon = 18;
        public static final int ActionBar_indeterminateProgressStyle = 19;
        public static final int ActionBar_itemPadding = 20;
        public static final int ActionBar_logo = 21;
        public static final int ActionBar_maxItems = 22;
        public static final int ActionBar_navigationMode = 23;
        public static final int ActionBar_popupTheme = 24;
        public static final int ActionBar_progressBarPadding = 25;
        public static final int ActionBar_progressBarStyle = 26;
        public static final int ActionBar_subtitle = 27;
        public static final int ActionBar_subtitleTextStyle = 28;
        public static final int ActionBar_title = 29;
        public static final int ActionBar_titleTextStyle = 30;
        public static final int[] AsyncImageView = { 0x7f02004b, 0x7f020078, 0x7f0200da };
        public static final int AsyncImageView_defaultSrc = 0;
        public static final int AsyncImageView_inDensity = 1;
        public static final int AsyncImageView_url = 2;
        public static final int[] DescriptionItem = {  };
        public static final int[] DrawableItem = { 0x7f02005a };
        public static final int DrawableItem_drawable = 0;
        public static final int[] Item = { 0x7f020063 };
        public static final int Item_enabled = 0;
        public static final int[] LongTextItem = {  };
        public static final int[] PageIndicator = { 0x7f020021, 0x7f020056, 0x7f020057, 0x7f020058, 0x7f020059, 0x7f020070 };
        public static final int PageIndicator_activeDot = 0;
        public static final int PageIndicator_dotCount = 1;
        public static final int PageIndicator_dotDrawable = 2;
        public static final int PageIndicator_dotSpacing = 3;
        public static final int PageIndicator_dotType = 4;
        public static final int PageIndicator_gravity = 5;
        public static final int[] ProgressItem = { 0x7f02007b };
        public static final int ProgressItem_isInProgress = 0;
        public static final int[] SegmentedBar = { 0x7f020051, 0x7f020055 };
        public static final int SegmentedBar_dividerDrawable = 0;
        public static final int SegmentedBar_dividerWidth = 1;
        public static final int[] SegmentedHost = { 0x7f0200a7, 0x7f0200a8 };
        public static final int SegmentedHost_segmentedBar = 0;
        public static final int SegmentedHost_segmentedContentView = 1;
        public static final int[] SeparatorItem = {  };
        public static final int[] SubtextItem = { 0x7f0200b6 };
        public static final int SubtextItem_subtext = 0;
        public static final int[] SubtitleItem = { 0x7f0200b7 };
        public static final int SubtitleItem_subtitle = 0;
        public static final int[] TextItem = { 0x7f0200bf };
        public static final int TextItem_text = 0;
        public static final int[] ThumbnailItem = { 0x7f0200cc, 0x7f0200cd };
        public static final int ThumbnailItem_thumbnail = 0;
        public static final int ThumbnailItem_thumbnailURL = 1;
    }
}
