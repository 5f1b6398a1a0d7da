/*
 * Groups a flat set of settings as public fields, one setter per field, and no getters or other
 * logic. The groups are: a few global switches and modes, six numbered banner values, fifteen
 * numbered slots of four values each, several identifier and URL strings, image and card values,
 * and a long run of per-screen mode strings. A reader takes a value straight from its field, and
 * the setters only assign, so a field holds exactly what was last written to it.
 */
package com.zenrinex.voddwnd;

/**
 * One entry of the ad config. VM_SplashScreen fills it through the setters and keeps it in
 * xnsvideo_data; other screens read the public fields directly. check_localad is a Boolean and
 * every other field a String. Nothing is initialised here, so a field whose setter is not called
 * stays null.
 */
public class AdConfig2 {

    /**
     * The only Boolean here; the numbered check_localad_1 to check_localad_15 below are Strings,
     * so they are compared as text rather than as a flag. Unboxing this field before its setter
     * has run throws a NullPointerException.
     */
    public Boolean check_localad;
    /**
     * From here to banner_6, every field is a String stored as given, with no trimming or parsing.
     */
    public String startmorebtnmode;
    public String nativecardads;
    public String appiconads;
    public String bannerads;
    public String check_allplaybtngamemode;
    public String check_oddgamemode;
    public String check_evengamemode;
    public String check_threegamemode;
    public String check_bannergamemode;
    public String check_qurekabannermode;
    public String check_qurekanativemode;
    public String check_qurekaintermode;
    /**
     * Six numbered banner values, each with its own setter; setting one leaves the others
     * unchanged.
     */
    public String banner_1;
    public String banner_2;
    public String banner_3;
    public String banner_4;
    public String banner_5;
    public String banner_6;
    /**
     * Fifteen numbered slots start here, each made of the same four fields: check_localad_N,
     * appname_N, iconurl_N and playstoreurl_N. The N suffix is the only link between the four
     * fields of a slot.
     */
    public String check_localad_1;
    public String appname_1;
    public String iconurl_1;
    public String playstoreurl_1;
    public String check_localad_2;
    public String appname_2;
    public String iconurl_2;
    public String playstoreurl_2;
    public String check_localad_3;
    public String appname_3;
    public String iconurl_3;
    public String playstoreurl_3;
    public String check_localad_4;
    public String appname_4;
    public String iconurl_4;
    public String playstoreurl_4;
    public String check_localad_5;
    public String appname_5;
    public String iconurl_5;
    public String playstoreurl_5;
    public String check_localad_6;
    public String appname_6;
    public String iconurl_6;
    public String playstoreurl_6;
    public String check_localad_7;
    public String appname_7;
    public String iconurl_7;
    public String playstoreurl_7;
    public String check_localad_8;
    public String appname_8;
    public String iconurl_8;
    public String playstoreurl_8;
    public String check_localad_9;
    public String appname_9;
    public String iconurl_9;
    public String playstoreurl_9;
    /**
     * Slots 10 to 15 repeat the four-field pattern with two-digit suffixes; there is no array, so
     * code that walks the slots must name each field.
     */
    public String check_localad_10;
    public String appname_10;
    public String iconurl_10;
    public String playstoreurl_10;
    public String check_localad_11;
    public String appname_11;
    public String iconurl_11;
    public String playstoreurl_11;
    public String check_localad_12;
    public String appname_12;
    public String iconurl_12;
    public String playstoreurl_12;
    public String check_localad_13;
    public String appname_13;
    public String iconurl_13;
    public String playstoreurl_13;
    public String check_localad_14;
    public String appname_14;
    public String iconurl_14;
    public String playstoreurl_14;
    public String check_localad_15;
    public String appname_15;
    public String iconurl_15;
    public String playstoreurl_15;
    /**
     * Three URL fields stored as plain Strings; nothing here checks their form.
     */
    public String gamezop_url;
    public String qureka_url;
    public String three_url;
    public String chkintergamead;
    /**
     * Kept as a String, so any numeric use needs parsing by the reader, and Integer.parseInt
     * throws NumberFormatException on null or non-digit text.
     */
    public String interad_duration;
    /**
     * Identifier strings, each stored unchanged.
     */
    public String admob_interid;
    public String admob_bannerid;
    public String admob_nativeid;
    public String admob_openadid;
    public String onesignalid;
    /**
     * Image and card values follow: three images, nine numbered square cards, three banner cards
     * and three more images, each a separate String.
     */
    public String image1;
    public String image2;
    public String image3;
    public String squarecard_1;
    public String squarecard_2;
    public String squarecard_3;
    public String squarecard_4;
    public String squarecard_5;
    public String squarecard_6;
    public String squarecard_7;
    public String squarecard_8;
    public String squarecard_9;
    public String bannercard1;
    public String bannercard2;
    public String bannercard3;
    public String more_image1;
    public String more_image2;
    public String more_image3;
    public String moreads_playstoreurl;
    /**
     * A long run of mode strings begins here, one per screen or action. Each holds only the text
     * it was given, and any meaning comes from the code that reads it.
     */
    public String splashstartmode;
    public String slideonenxtbtnmode;
    public String slidetwonxtbtnmode;
    public String slidethreenxtbtnmode;
    public String slideoneskipbtnmode;
    public String slidetwoskipbtnmode;
    public String slidethreeskipbtnmode;
    public String splashmode;
    public String startonebtnmode;
    public String exityesclickmode;
    public String exitnoclickmode;
    public String startonebackmode;
    public String mainbtnbackmode;
    public String howusevdobackmode;
    /**
     * Per-screen back modes, one field for each screen.
     */
    public String fbactbackmode;
    public String instaactbackmode;
    public String likeactbackmode;
    public String snackactbackmode;
    public String galleryvdobackmode;
    public String tiktokactbackmode;
    public String twitteractbackmode;
    public String wpunderallbackmode;
    public String wpmainbackpressmode;
    public String mojactbackmode;
    public String joshactbackmode;
    public String dailymotionactbackmode;
    public String chingariactbackmode;
    public String roposoactbackmode;
    public String sharechatactbackmode;
    public String takatakactbackmode;
    public String app_openappmode;
    /**
     * Native-view modes for individual screens.
     */
    public String taponenativemode;
    public String exitdialonativemode;
    public String howusenativevdoadmode;
    public String downloadnativeadmode;
    public String glleryvdnativemode;
    public String whastappnativeadmode;
    public String mainbtnnativeadmode;
    public String languagenativemode;
    public String countrynativemode;
    /**
     * Banner modes for individual screens.
     */
    public String taponebannermode;
    public String howtousebanneradmode;
    public String exitbannermode;
    public String mainbtnbanneradmode;
    public String languagebannermode;
    public String countrybannermode;
    /**
     * Click modes for single buttons and list items.
     */
    public String mainallbtnmode;
    public String countryitemclickmode;
    public String languageitemclickmode;
    public String downloadbtnmode;
    public String watermarkbtnmode;
    public String wpimageclickmode;
    public String wpvideoclickmode;
    public String savewpimgclickmode;
    public String howuseshowingmode;
    /**
     * The slide two to four native modes and the slide four button modes sit here, apart from the
     * slide one to three fields above, and slideonenativemode comes last.
     */
    public String slidetwonativemode;
    public String slidethreenativemode;
    public String slidefournativemode;
    public String slidefournxtbtnmode;
    public String slidefourskipbtnmode;
    public String slideonenativemode;
    /**
     * The last two fields are plain Strings like the rest.
     */
    public String privacypolicy;
    public String moreapps;

    /**
     * This is the only constructor, and it takes no arguments, so every value arrives after
     * construction through a setter or a direct field write.
     */
    public AdConfig2() {
    }

    /**
     * Takes a primitive boolean and autoboxes it into the Boolean field, so the field is non-null
     * once this has run; passing a null Boolean throws at the call site on unboxing.
     */
    public void setCheck_localad(boolean check_localad) {
        this.check_localad = check_localad;
    }

    /**
     * Every String setter from here on is a single assignment: null and "" are stored as given,
     * and a later call overwrites the earlier value.
     */
    public void setStartmorebtnmode(String startmorebtnmode) {
        this.startmorebtnmode = startmorebtnmode;
    }

    public void setNativecardads(String nativecardads) {
        this.nativecardads = nativecardads;
    }

    public void setAppiconads(String appiconads) {
        this.appiconads = appiconads;
    }

    public void setBannerads(String bannerads) {
        this.bannerads = bannerads;
    }

    public void setCheck_allplaybtngamemode(String check_allplaybtngamemode) {
        this.check_allplaybtngamemode = check_allplaybtngamemode;
    }

    public void setCheck_oddgamemode(String check_oddgamemode) {
        this.check_oddgamemode = check_oddgamemode;
    }

    public void setCheck_evengamemode(String check_evengamemode) {
        this.check_evengamemode = check_evengamemode;
    }

    public void setCheck_threegamemode(String check_threegamemode) {
        this.check_threegamemode = check_threegamemode;
    }

    public void setCheck_bannergamemode(String check_bannergamemode) {
        this.check_bannergamemode = check_bannergamemode;
    }

    public void setCheck_qurekabannermode(String check_qurekabannermode) {
        this.check_qurekabannermode = check_qurekabannermode;
    }

    public void setCheck_qurekanativemode(String check_qurekanativemode) {
        this.check_qurekanativemode = check_qurekanativemode;
    }

    public void setCheck_qurekaintermode(String check_qurekaintermode) {
        this.check_qurekaintermode = check_qurekaintermode;
    }

    /**
     * Because the fields are public, writing banner_N directly has the same effect as calling this
     * setter.
     */
    public void setBanner_1(String banner_1) {
        this.banner_1 = banner_1;
    }

    public void setBanner_2(String banner_2) {
        this.banner_2 = banner_2;
    }

    public void setBanner_3(String banner_3) {
        this.banner_3 = banner_3;
    }

    public void setBanner_4(String banner_4) {
        this.banner_4 = banner_4;
    }

    public void setBanner_5(String banner_5) {
        this.banner_5 = banner_5;
    }

    public void setBanner_6(String banner_6) {
        this.banner_6 = banner_6;
    }

    /**
     * Slot 1's four setters are independent: a slot filled only partly keeps null in the fields
     * whose setters were not called.
     */
    public void setCheck_localad_1(String check_localad_1) {
        this.check_localad_1 = check_localad_1;
    }

    public void setAppname_1(String appname_1) {
        this.appname_1 = appname_1;
    }

    public void setIconurl_1(String iconurl_1) {
        this.iconurl_1 = iconurl_1;
    }

    public void setPlaystoreurl_1(String playstoreurl_1) {
        this.playstoreurl_1 = playstoreurl_1;
    }

    public void setCheck_localad_2(String check_localad_2) {
        this.check_localad_2 = check_localad_2;
    }

    public void setAppname_2(String appname_2) {
        this.appname_2 = appname_2;
    }

    public void setIconurl_2(String iconurl_2) {
        this.iconurl_2 = iconurl_2;
    }

    public void setPlaystoreurl_2(String playstoreurl_2) {
        this.playstoreurl_2 = playstoreurl_2;
    }

    public void setCheck_localad_3(String check_localad_3) {
        this.check_localad_3 = check_localad_3;
    }

    public void setAppname_3(String appname_3) {
        this.appname_3 = appname_3;
    }

    public void setIconurl_3(String iconurl_3) {
        this.iconurl_3 = iconurl_3;
    }

    public void setPlaystoreurl_3(String playstoreurl_3) {
        this.playstoreurl_3 = playstoreurl_3;
    }

    public void setCheck_localad_4(String check_localad_4) {
        this.check_localad_4 = check_localad_4;
    }

    public void setAppname_4(String appname_4) {
        this.appname_4 = appname_4;
    }

    public void setIconurl_4(String iconurl_4) {
        this.iconurl_4 = iconurl_4;
    }

    public void setPlaystoreurl_4(String playstoreurl_4) {
        this.playstoreurl_4 = playstoreurl_4;
    }

    /**
     * The slot setters keep the same four-per-slot order through slot 15, so a slot's setters sit
     * next to each other.
     */
    public void setCheck_localad_5(String check_localad_5) {
        this.check_localad_5 = check_localad_5;
    }

    public void setAppname_5(String appname_5) {
        this.appname_5 = appname_5;
    }

    public void setIconurl_5(String iconurl_5) {
        this.iconurl_5 = iconurl_5;
    }

    public void setPlaystoreurl_5(String playstoreurl_5) {
        this.playstoreurl_5 = playstoreurl_5;
    }

    public void setCheck_localad_6(String check_localad_6) {
        this.check_localad_6 = check_localad_6;
    }

    public void setAppname_6(String appname_6) {
        this.appname_6 = appname_6;
    }

    public void setIconurl_6(String iconurl_6) {
        this.iconurl_6 = iconurl_6;
    }

    public void setPlaystoreurl_6(String playstoreurl_6) {
        this.playstoreurl_6 = playstoreurl_6;
    }

    public void setCheck_localad_7(String check_localad_7) {
        this.check_localad_7 = check_localad_7;
    }

    public void setAppname_7(String appname_7) {
        this.appname_7 = appname_7;
    }

    public void setIconurl_7(String iconurl_7) {
        this.iconurl_7 = iconurl_7;
    }

    public void setPlaystoreurl_7(String playstoreurl_7) {
        this.playstoreurl_7 = playstoreurl_7;
    }

    public void setCheck_localad_8(String check_localad_8) {
        this.check_localad_8 = check_localad_8;
    }

    public void setAppname_8(String appname_8) {
        this.appname_8 = appname_8;
    }

    public void setIconurl_8(String iconurl_8) {
        this.iconurl_8 = iconurl_8;
    }

    public void setPlaystoreurl_8(String playstoreurl_8) {
        this.playstoreurl_8 = playstoreurl_8;
    }

    public void setCheck_localad_9(String check_localad_9) {
        this.check_localad_9 = check_localad_9;
    }

    public void setAppname_9(String appname_9) {
        this.appname_9 = appname_9;
    }

    public void setIconurl_9(String iconurl_9) {
        this.iconurl_9 = iconurl_9;
    }

    public void setPlaystoreurl_9(String playstoreurl_9) {
        this.playstoreurl_9 = playstoreurl_9;
    }

    public void setCheck_localad_10(String check_localad_10) {
        this.check_localad_10 = check_localad_10;
    }

    public void setAppname_10(String appname_10) {
        this.appname_10 = appname_10;
    }

    public void setIconurl_10(String iconurl_10) {
        this.iconurl_10 = iconurl_10;
    }

    public void setPlaystoreurl_10(String playstoreurl_10) {
        this.playstoreurl_10 = playstoreurl_10;
    }

    public void setCheck_localad_11(String check_localad_11) {
        this.check_localad_11 = check_localad_11;
    }

    public void setAppname_11(String appname_11) {
        this.appname_11 = appname_11;
    }

    public void setIconurl_11(String iconurl_11) {
        this.iconurl_11 = iconurl_11;
    }

    public void setPlaystoreurl_11(String playstoreurl_11) {
        this.playstoreurl_11 = playstoreurl_11;
    }

    public void setCheck_localad_12(String check_localad_12) {
        this.check_localad_12 = check_localad_12;
    }

    public void setAppname_12(String appname_12) {
        this.appname_12 = appname_12;
    }

    public void setIconurl_12(String iconurl_12) {
        this.iconurl_12 = iconurl_12;
    }

    public void setPlaystoreurl_12(String playstoreurl_12) {
        this.playstoreurl_12 = playstoreurl_12;
    }

    public void setCheck_localad_13(String check_localad_13) {
        this.check_localad_13 = check_localad_13;
    }

    public void setAppname_13(String appname_13) {
        this.appname_13 = appname_13;
    }

    public void setIconurl_13(String iconurl_13) {
        this.iconurl_13 = iconurl_13;
    }

    public void setPlaystoreurl_13(String playstoreurl_13) {
        this.playstoreurl_13 = playstoreurl_13;
    }

    public void setCheck_localad_14(String check_localad_14) {
        this.check_localad_14 = check_localad_14;
    }

    public void setAppname_14(String appname_14) {
        this.appname_14 = appname_14;
    }

    public void setIconurl_14(String iconurl_14) {
        this.iconurl_14 = iconurl_14;
    }

    public void setPlaystoreurl_14(String playstoreurl_14) {
        this.playstoreurl_14 = playstoreurl_14;
    }

    /**
     * Last of the slot setters; slot 15 ends the numbered run.
     */
    public void setCheck_localad_15(String check_localad_15) {
        this.check_localad_15 = check_localad_15;
    }

    public void setAppname_15(String appname_15) {
        this.appname_15 = appname_15;
    }

    public void setIconurl_15(String iconurl_15) {
        this.iconurl_15 = iconurl_15;
    }

    public void setPlaystoreurl_15(String playstoreurl_15) {
        this.playstoreurl_15 = playstoreurl_15;
    }

    public void setGamezop_url(String gamezop_url) {
        this.gamezop_url = gamezop_url;
    }

    public void setQureka_url(String qureka_url) {
        this.qureka_url = qureka_url;
    }

    public void setThree_url(String three_url) {
        this.three_url = three_url;
    }

    public void setChkintergamead(String chkintergamead) {
        this.chkintergamead = chkintergamead;
    }

    /**
     * Stores the duration text unparsed, so "" or a non-numeric value is kept as it is.
     */
    public void setInterad_duration(String interad_duration) {
        this.interad_duration = interad_duration;
    }

    /**
     * The identifier setters store the value unchanged, with no format check.
     */
    public void setAdmob_interid(String admob_interid) {
        this.admob_interid = admob_interid;
    }

    public void setAdmob_bannerid(String admob_bannerid) {
        this.admob_bannerid = admob_bannerid;
    }

    public void setAdmob_nativeid(String admob_nativeid) {
        this.admob_nativeid = admob_nativeid;
    }

    public void setAdmob_openadid(String admob_openadid) {
        this.admob_openadid = admob_openadid;
    }

    public void setOnesignalid(String onesignalid) {
        this.onesignalid = onesignalid;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    /**
     * Nine square-card setters follow in numeric order, one per field.
     */
    public void setSquarecard_1(String squarecard_1) {
        this.squarecard_1 = squarecard_1;
    }

    public void setSquarecard_2(String squarecard_2) {
        this.squarecard_2 = squarecard_2;
    }

    public void setSquarecard_3(String squarecard_3) {
        this.squarecard_3 = squarecard_3;
    }

    public void setSquarecard_4(String squarecard_4) {
        this.squarecard_4 = squarecard_4;
    }

    public void setSquarecard_5(String squarecard_5) {
        this.squarecard_5 = squarecard_5;
    }

    public void setSquarecard_6(String squarecard_6) {
        this.squarecard_6 = squarecard_6;
    }

    public void setSquarecard_7(String squarecard_7) {
        this.squarecard_7 = squarecard_7;
    }

    public void setSquarecard_8(String squarecard_8) {
        this.squarecard_8 = squarecard_8;
    }

    public void setSquarecard_9(String squarecard_9) {
        this.squarecard_9 = squarecard_9;
    }

    public void setBannercard1(String bannercard1) {
        this.bannercard1 = bannercard1;
    }

    public void setBannercard2(String bannercard2) {
        this.bannercard2 = bannercard2;
    }

    public void setBannercard3(String bannercard3) {
        this.bannercard3 = bannercard3;
    }

    public void setMore_image1(String more_image1) {
        this.more_image1 = more_image1;
    }

    public void setMore_image2(String more_image2) {
        this.more_image2 = more_image2;
    }

    public void setMore_image3(String more_image3) {
        this.more_image3 = more_image3;
    }

    public void setMoreads_playstoreurl(String moreads_playstoreurl) {
        this.moreads_playstoreurl = moreads_playstoreurl;
    }

    /**
     * The mode setters follow the same order as the mode fields declared above.
     */
    public void setSplashstartmode(String splashstartmode) {
        this.splashstartmode = splashstartmode;
    }

    public void setSlideonenxtbtnmode(String slideonenxtbtnmode) {
        this.slideonenxtbtnmode = slideonenxtbtnmode;
    }

    public void setSlidetwonxtbtnmode(String slidetwonxtbtnmode) {
        this.slidetwonxtbtnmode = slidetwonxtbtnmode;
    }

    public void setSlidethreenxtbtnmode(String slidethreenxtbtnmode) {
        this.slidethreenxtbtnmode = slidethreenxtbtnmode;
    }

    public void setSlideoneskipbtnmode(String slideoneskipbtnmode) {
        this.slideoneskipbtnmode = slideoneskipbtnmode;
    }

    public void setSlidetwoskipbtnmode(String slidetwoskipbtnmode) {
        this.slidetwoskipbtnmode = slidetwoskipbtnmode;
    }

    public void setSlidethreeskipbtnmode(String slidethreeskipbtnmode) {
        this.slidethreeskipbtnmode = slidethreeskipbtnmode;
    }

    public void setSplashmode(String splashmode) {
        this.splashmode = splashmode;
    }

    public void setStartonebtnmode(String startonebtnmode) {
        this.startonebtnmode = startonebtnmode;
    }

    public void setExityesclickmode(String exityesclickmode) {
        this.exityesclickmode = exityesclickmode;
    }

    public void setExitnoclickmode(String exitnoclickmode) {
        this.exitnoclickmode = exitnoclickmode;
    }

    public void setStartonebackmode(String startonebackmode) {
        this.startonebackmode = startonebackmode;
    }

    public void setMainbtnbackmode(String mainbtnbackmode) {
        this.mainbtnbackmode = mainbtnbackmode;
    }

    public void setHowusevdobackmode(String howusevdobackmode) {
        this.howusevdobackmode = howusevdobackmode;
    }

    /**
     * Per-screen back-mode setters, one for each field, with no shared default value.
     */
    public void setFbactbackmode(String fbactbackmode) {
        this.fbactbackmode = fbactbackmode;
    }

    public void setInstaactbackmode(String instaactbackmode) {
        this.instaactbackmode = instaactbackmode;
    }

    public void setLikeactbackmode(String likeactbackmode) {
        this.likeactbackmode = likeactbackmode;
    }

    public void setSnackactbackmode(String snackactbackmode) {
        this.snackactbackmode = snackactbackmode;
    }

    public void setGalleryvdobackmode(String galleryvdobackmode) {
        this.galleryvdobackmode = galleryvdobackmode;
    }

    public void setTiktokactbackmode(String tiktokactbackmode) {
        this.tiktokactbackmode = tiktokactbackmode;
    }

    public void setTwitteractbackmode(String twitteractbackmode) {
        this.twitteractbackmode = twitteractbackmode;
    }

    public void setWpunderallbackmode(String wpunderallbackmode) {
        this.wpunderallbackmode = wpunderallbackmode;
    }

    public void setWpmainbackpressmode(String wpmainbackpressmode) {
        this.wpmainbackpressmode = wpmainbackpressmode;
    }

    public void setMojactbackmode(String mojactbackmode) {
        this.mojactbackmode = mojactbackmode;
    }

    public void setJoshactbackmode(String joshactbackmode) {
        this.joshactbackmode = joshactbackmode;
    }

    public void setDailymotionactbackmode(String dailymotionactbackmode) {
        this.dailymotionactbackmode = dailymotionactbackmode;
    }

    public void setChingariactbackmode(String chingariactbackmode) {
        this.chingariactbackmode = chingariactbackmode;
    }

    public void setRoposoactbackmode(String roposoactbackmode) {
        this.roposoactbackmode = roposoactbackmode;
    }

    public void setSharechatactbackmode(String sharechatactbackmode) {
        this.sharechatactbackmode = sharechatactbackmode;
    }

    public void setTakatakactbackmode(String takatakactbackmode) {
        this.takatakactbackmode = takatakactbackmode;
    }

    public void setApp_openappmode(String app_openappmode) {
        this.app_openappmode = app_openappmode;
    }

    /**
     * Native-mode setters; each assigns only its own field.
     */
    public void setTaponenativemode(String taponenativemode) {
        this.taponenativemode = taponenativemode;
    }

    public void setExitdialonativemode(String exitdialonativemode) {
        this.exitdialonativemode = exitdialonativemode;
    }

    public void setHowusenativevdoadmode(String howusenativevdoadmode) {
        this.howusenativevdoadmode = howusenativevdoadmode;
    }

    public void setDownloadnativeadmode(String downloadnativeadmode) {
        this.downloadnativeadmode = downloadnativeadmode;
    }

    public void setGlleryvdnativemode(String glleryvdnativemode) {
        this.glleryvdnativemode = glleryvdnativemode;
    }

    public void setWhastappnativeadmode(String whastappnativeadmode) {
        this.whastappnativeadmode = whastappnativeadmode;
    }

    public void setMainbtnnativeadmode(String mainbtnnativeadmode) {
        this.mainbtnnativeadmode = mainbtnnativeadmode;
    }

    public void setLanguagenativemode(String languagenativemode) {
        this.languagenativemode = languagenativemode;
    }

    public void setCountrynativemode(String countrynativemode) {
        this.countrynativemode = countrynativemode;
    }

    /**
     * Banner-mode setters; each assigns only its own field.
     */
    public void setTaponebannermode(String taponebannermode) {
        this.taponebannermode = taponebannermode;
    }

    public void setHowtousebanneradmode(String howtousebanneradmode) {
        this.howtousebanneradmode = howtousebanneradmode;
    }

    public void setExitbannermode(String exitbannermode) {
        this.exitbannermode = exitbannermode;
    }

    public void setMainbtnbanneradmode(String mainbtnbanneradmode) {
        this.mainbtnbanneradmode = mainbtnbanneradmode;
    }

    public void setLanguagebannermode(String languagebannermode) {
        this.languagebannermode = languagebannermode;
    }

    public void setCountrybannermode(String countrybannermode) {
        this.countrybannermode = countrybannermode;
    }

    /**
     * Click-mode setters; each assigns only its own field.
     */
    public void setMainallbtnmode(String mainallbtnmode) {
        this.mainallbtnmode = mainallbtnmode;
    }

    public void setCountryitemclickmode(String countryitemclickmode) {
        this.countryitemclickmode = countryitemclickmode;
    }

    public void setLanguageitemclickmode(String languageitemclickmode) {
        this.languageitemclickmode = languageitemclickmode;
    }

    public void setDownloadbtnmode(String downloadbtnmode) {
        this.downloadbtnmode = downloadbtnmode;
    }

    public void setWatermarkbtnmode(String watermarkbtnmode) {
        this.watermarkbtnmode = watermarkbtnmode;
    }

    public void setWpimageclickmode(String wpimageclickmode) {
        this.wpimageclickmode = wpimageclickmode;
    }

    public void setWpvideoclickmode(String wpvideoclickmode) {
        this.wpvideoclickmode = wpvideoclickmode;
    }

    public void setSavewpimgclickmode(String savewpimgclickmode) {
        this.savewpimgclickmode = savewpimgclickmode;
    }

    public void setHowuseshowingmode(String howuseshowingmode) {
        this.howuseshowingmode = howuseshowingmode;
    }

    /**
     * Slide mode setters, in the same order as their fields.
     */
    public void setSlidetwonativemode(String slidetwonativemode) {
        this.slidetwonativemode = slidetwonativemode;
    }

    public void setSlidethreenativemode(String slidethreenativemode) {
        this.slidethreenativemode = slidethreenativemode;
    }

    public void setSlidefournativemode(String slidefournativemode) {
        this.slidefournativemode = slidefournativemode;
    }

    public void setSlidefournxtbtnmode(String slidefournxtbtnmode) {
        this.slidefournxtbtnmode = slidefournxtbtnmode;
    }

    public void setSlidefourskipbtnmode(String slidefourskipbtnmode) {
        this.slidefourskipbtnmode = slidefourskipbtnmode;
    }

    public void setSlideonenativemode(String slideonenativemode) {
        this.slideonenativemode = slideonenativemode;
    }

    public void setPrivacypolicy(String privacypolicy) {
        this.privacypolicy = privacypolicy;
    }

    /**
     * Last setter. Each field has exactly one setter, so a new field needs its own one written in
     * this same pattern to be set the same way.
     */
    public void setMoreapps(String moreapps) {
        this.moreapps = moreapps;
    }
}
