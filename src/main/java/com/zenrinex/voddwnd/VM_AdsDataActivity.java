/*
 * Shows a screen of promoted app entries whose visibility, names, icons, banners and link targets
 * all come from the first record of the static list VM_SplashScreen.xnsvideo_data, so that list
 * must be filled before this activity is created or only the bare layout appears. onCreate binds
 * every view, makes each name label a scrolling single-line marquee and wires the back icon. Only
 * when the list holds at least one record does it apply fifteen on/off flags to fifteen panels,
 * load images with Glide, set the names and attach one click listener per panel. Each listener
 * reads the list again when tapped and opens that slot's URL with an ACTION_VIEW intent. Slots run
 * 1 to 15: the six localad panels use slots 1 to 6 and the nine trendad panels use slots 7 to 15.
 */
package com.zenrinex.voddwnd;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * No ad data is copied into fields here; every flag, URL, name and image address is read from
 * VM_SplashScreen.xnsvideo_data at the moment it is used, including at tap time.
 */
public class VM_AdsDataActivity extends AppCompatActivity {

    /**
     * The back arrow in the layout; its click goes through onBackPressed, the same path as the
     * system back key.
     */
    ImageView ic_backImge;

    /**
     * First-group panels, each driven by the slot with its own number: localad3 uses
     * check_localad_3 for visibility and playstoreurl_3 for its link.
     */
    private LinearLayout localad1, localad2, localad3, localad4, localad5, localad6;
    /**
     * Second-group panels, where panel K is driven by slot K + 6. For example, trendad1 uses
     * check_localad_7 and playstoreurl_7, and trendad9 uses slot 15.
     */
    private LinearLayout trendad1, trendad2, trendad3, trendad4, trendad5, trendad6, trendad7, trendad8, trendad9;
    /**
     * Only six banner views exist, filled from banner_1 to banner_6; no banner field is read for
     * slots 7 to 15.
     */
    private ImageView banner1, banner2, banner3, banner4, banner5, banner6;
    /**
     * Name labels are numbered by slot, not by panel, so appname7 holds the name for the same slot
     * as trendad1.
     */
    TextView appname1, appname2, appname3, appname4, appname5, appname6, appname7, appname8, appname9, appname10, appname11, appname12, appname13, appname14, appname15;
    /**
     * Icon views are numbered by slot like the labels; icon10 shows iconurl_10, which belongs to
     * the same slot as trendad4.
     */
    ImageView icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9, icon10, icon11, icon12, icon13, icon14, icon15;

    /**
     * Section headers that this class only ever sets VISIBLE, when some panel in their group is
     * switched on; nothing here hides them, so their hidden state comes from the layout alone.
     * suggestdata is shared by two groups, localad4 to 6 and trendad4 to 6.
     */
    TextView moreappsdata, suggestdata, tredingsapps, popularapps;


    /**
     * Delegates to the default back handling; the back icon's listener calls this method, so the
     * icon and the system key behave alike.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before every findViewById below, because lookups search the hierarchy inflated
        // here and would return null before it.
        setContentView(R.layout.activity_adsdata);

        // All views are bound before any listener or data step touches them. An id absent from
        // activity_adsdata would give null and fail at its first use below.
        ic_backImge = (ImageView) findViewById(R.id.ic_backImge);

        localad1 = (LinearLayout) findViewById(R.id.localad1);
        localad2 = (LinearLayout) findViewById(R.id.localad2);
        localad3 = (LinearLayout) findViewById(R.id.localad3);
        localad4 = (LinearLayout) findViewById(R.id.localad4);
        localad5 = (LinearLayout) findViewById(R.id.localad5);
        localad6 = (LinearLayout) findViewById(R.id.localad6);

        trendad1 = (LinearLayout) findViewById(R.id.trendad1);
        trendad2 = (LinearLayout) findViewById(R.id.trendad2);
        trendad3 = (LinearLayout) findViewById(R.id.trendad3);
        trendad4 = (LinearLayout) findViewById(R.id.trendad4);
        trendad5 = (LinearLayout) findViewById(R.id.trendad5);
        trendad6 = (LinearLayout) findViewById(R.id.trendad6);
        trendad7 = (LinearLayout) findViewById(R.id.trendad7);
        trendad8 = (LinearLayout) findViewById(R.id.trendad8);
        trendad9 = (LinearLayout) findViewById(R.id.trendad9);

        banner1 = (ImageView) findViewById(R.id.banner1);
        banner2 = (ImageView) findViewById(R.id.banner2);
        banner3 = (ImageView) findViewById(R.id.banner3);
        banner4 = (ImageView) findViewById(R.id.banner4);
        banner5 = (ImageView) findViewById(R.id.banner5);
        banner6 = (ImageView) findViewById(R.id.banner6);

        appname1 = (TextView) findViewById(R.id.appname1);
        appname2 = (TextView) findViewById(R.id.appname2);
        appname3 = (TextView) findViewById(R.id.appname3);
        appname4 = (TextView) findViewById(R.id.appname4);
        appname5 = (TextView) findViewById(R.id.appname5);
        appname6 = (TextView) findViewById(R.id.appname6);
        appname7 = (TextView) findViewById(R.id.appname7);
        appname8 = (TextView) findViewById(R.id.appname8);
        appname9 = (TextView) findViewById(R.id.appname9);
        appname10 = (TextView) findViewById(R.id.appname10);
        appname11 = (TextView) findViewById(R.id.appname11);
        appname12 = (TextView) findViewById(R.id.appname12);
        appname13 = (TextView) findViewById(R.id.appname13);
        appname14 = (TextView) findViewById(R.id.appname14);
        appname15 = (TextView) findViewById(R.id.appname15);

        tredingsapps = (TextView) findViewById(R.id.tredingsapps);
        moreappsdata = (TextView) findViewById(R.id.moreappsdata);
        suggestdata = (TextView) findViewById(R.id.suggestdata);
        popularapps = (TextView) findViewById(R.id.popularapps);

        // A TextView marquee scrolls only when the view is single-line and selected or focused.
        // setSelected(true) starts scrolling without the label taking focus, so long names scroll
        // instead of being cut with an ellipsis. The same three calls repeat for each of the
        // fifteen labels.
        appname1.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname1.setSelected(true);
        appname1.setSingleLine(true);

        appname2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname2.setSelected(true);
        appname2.setSingleLine(true);

        appname3.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname3.setSelected(true);
        appname3.setSingleLine(true);

        appname4.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname4.setSelected(true);
        appname4.setSingleLine(true);

        appname5.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname5.setSelected(true);
        appname5.setSingleLine(true);

        appname6.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname6.setSelected(true);
        appname6.setSingleLine(true);

        appname7.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname7.setSelected(true);
        appname7.setSingleLine(true);

        appname8.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname8.setSelected(true);
        appname8.setSingleLine(true);

        appname9.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname9.setSelected(true);
        appname9.setSingleLine(true);

        appname10.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname10.setSelected(true);
        appname10.setSingleLine(true);

        appname11.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname11.setSelected(true);
        appname11.setSingleLine(true);

        appname12.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname12.setSelected(true);
        appname12.setSingleLine(true);

        appname13.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname13.setSelected(true);
        appname13.setSingleLine(true);

        appname14.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname14.setSelected(true);
        appname14.setSingleLine(true);

        appname15.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname15.setSelected(true);
        appname15.setSingleLine(true);

        // Icons only need binding before the Glide calls further down; their place after the
        // marquee setup does not matter.
        icon1 = (ImageView) findViewById(R.id.icon1);
        icon2 = (ImageView) findViewById(R.id.icon2);
        icon3 = (ImageView) findViewById(R.id.icon3);
        icon4 = (ImageView) findViewById(R.id.icon4);
        icon5 = (ImageView) findViewById(R.id.icon5);
        icon6 = (ImageView) findViewById(R.id.icon6);
        icon7 = (ImageView) findViewById(R.id.icon7);
        icon8 = (ImageView) findViewById(R.id.icon8);
        icon9 = (ImageView) findViewById(R.id.icon9);
        icon10 = (ImageView) findViewById(R.id.icon10);
        icon11 = (ImageView) findViewById(R.id.icon11);
        icon12 = (ImageView) findViewById(R.id.icon12);
        icon13 = (ImageView) findViewById(R.id.icon13);
        icon14 = (ImageView) findViewById(R.id.icon14);
        icon15 = (ImageView) findViewById(R.id.icon15);

        // Routing the click through onBackPressed, rather than calling finish, keeps any back
        // handling added to that method in one place.
        ic_backImge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Guards every data step below. With a null or empty list, panels keep their layout
        // visibility, labels stay empty, no images load and no panel listener is attached, so taps
        // on panels do nothing. Only record 0 is read; any further records are ignored.
        if (VM_SplashScreen.xnsvideo_data != null && VM_SplashScreen.xnsvideo_data.size() > 0) {
            // Each flag is three-way: "on" shows the panel and its header, "off" hides only the
            // panel, and any other string leaves the layout's visibility as it was. The flag must
            // be non-null because equals is called on it. For example, flags 1 and 2 "off" and
            // flag 3 "on" show moreappsdata through localad3 alone.
            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_1.equals("on")) {
                localad1.setVisibility(View.VISIBLE);
                moreappsdata.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_1.equals("off")) {
                localad1.setVisibility(View.GONE);
            }
            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_2.equals("on")) {
                localad2.setVisibility(View.VISIBLE);
                moreappsdata.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_2.equals("off")) {
                localad2.setVisibility(View.GONE);
            }
            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_3.equals("on")) {
                localad3.setVisibility(View.VISIBLE);
                moreappsdata.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_3.equals("off")) {
                localad3.setVisibility(View.GONE);
            }
            // Slots 4 to 6 switch on suggestdata rather than moreappsdata, splitting the six
            // localad panels into two headed groups of three.
            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_4.equals("on")) {
                localad4.setVisibility(View.VISIBLE);
                suggestdata.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_4.equals("off")) {
                localad4.setVisibility(View.GONE);
            }
            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_5.equals("on")) {
                localad5.setVisibility(View.VISIBLE);
                suggestdata.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_5.equals("off")) {
                localad5.setVisibility(View.GONE);
            }
            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_6.equals("on")) {
                localad6.setVisibility(View.VISIBLE);
                suggestdata.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_6.equals("off")) {
                localad6.setVisibility(View.GONE);
            }
            // From here on, the panel number and slot number differ by six: trendad1 answers to
            // check_localad_7, and trendad3 to check_localad_9. All three switch on tredingsapps.
            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_7.equals("on")) {
                trendad1.setVisibility(View.VISIBLE);
                tredingsapps.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_7.equals("off")) {
                trendad1.setVisibility(View.GONE);
            }
            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_8.equals("on")) {
                trendad2.setVisibility(View.VISIBLE);
                tredingsapps.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_8.equals("off")) {
                trendad2.setVisibility(View.GONE);
            }
            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_9.equals("on")) {
                trendad3.setVisibility(View.VISIBLE);
                tredingsapps.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_9.equals("off")) {
                trendad3.setVisibility(View.GONE);
            }
            // trendad4 to 6 reuse suggestdata, so that header appears if any of slots 4, 5, 6, 10,
            // 11 or 12 is "on". For example, slots 4 to 6 "off" and slot 10 "on" still show it,
            // through trendad4.
            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_10.equals("on")) {
                trendad4.setVisibility(View.VISIBLE);
                suggestdata.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_10.equals("off")) {
                trendad4.setVisibility(View.GONE);
            }
            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_11.equals("on")) {
                trendad5.setVisibility(View.VISIBLE);
                suggestdata.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_11.equals("off")) {
                trendad5.setVisibility(View.GONE);
            }
            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_12.equals("on")) {
                trendad6.setVisibility(View.VISIBLE);
                suggestdata.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_12.equals("off")) {
                trendad6.setVisibility(View.GONE);
            }
            // The last three slots, 13 to 15, drive trendad7 to 9 under the popularapps header.
            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_13.equals("on")) {
                trendad7.setVisibility(View.VISIBLE);
                popularapps.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_13.equals("off")) {
                trendad7.setVisibility(View.GONE);
            }
            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_14.equals("on")) {
                trendad8.setVisibility(View.VISIBLE);
                popularapps.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_14.equals("off")) {
                trendad8.setVisibility(View.GONE);
            }
            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_15.equals("on")) {
                trendad9.setVisibility(View.VISIBLE);
                popularapps.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_15.equals("off")) {
                trendad9.setVisibility(View.GONE);
            }

            // Glide.with(this) ties each request to this activity's lifecycle, so loads stop when
            // it is destroyed. Loads run asynchronously, so images appear after onCreate returns.
            // All fifteen icons are requested even when a panel's flag has hidden it.
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_1).into(icon1);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_2).into(icon2);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_3).into(icon3);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_4).into(icon4);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_5).into(icon5);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_6).into(icon6);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_7).into(icon7);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_8).into(icon8);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_9).into(icon9);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_10).into(icon10);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_11).into(icon11);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_12).into(icon12);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_13).into(icon13);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_14).into(icon14);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_15).into(icon15);

            // Each banner_N field goes to the banner view with the same number; only six are read,
            // regardless of the slot flags.
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).banner_1).into(banner1);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).banner_2).into(banner2);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).banner_3).into(banner3);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).banner_4).into(banner4);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).banner_5).into(banner5);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).banner_6).into(banner6);

            // Names are set for every slot whatever its flag says, so a hidden panel still holds
            // its label text if it is later shown.
            appname1.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_1);
            appname2.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_2);
            appname3.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_3);
            appname4.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_4);
            appname5.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_5);
            appname6.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_6);
            appname7.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_7);
            appname8.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_8);
            appname9.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_9);
            appname10.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_10);
            appname11.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_11);
            appname12.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_12);
            appname13.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_13);
            appname14.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_14);
            appname15.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_15);

            // Each listener calls xnsvideo_data.get(0) at tap time, not the record seen during
            // onCreate. If the static list is replaced in between, the tap uses the new record,
            // and it depends on the list still holding a record.
            localad1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // An empty URL string turns the tap into a no-op. The field must be non-null,
                    // since equals is called on it before the try block.
                    if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_1.equals("")) {
                        // The try covers parsing and launching. If no installed app can handle the
                        // URI, startActivity throws ActivityNotFoundException, which is caught and
                        // dropped, so the tap silently does nothing.
                        try {
                            // An implicit ACTION_VIEW intent names no target app; the system picks
                            // a handler from the URI's scheme and content, and may show a chooser
                            // when several apps qualify.
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            // Uri.parse does not validate the string. A malformed value still
                            // yields a Uri, and the failure, if any, surfaces from startActivity
                            // into the catch.
                            intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_1));
                            // Starting from this activity keeps it on the back stack, so returning
                            // from the opened app lands back on this screen.
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            });
            // The same pattern for slot 2; the listeners differ only in the panel they sit on and
            // the URL field they read.
            localad2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_2.equals("")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_2));
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            });
            localad3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_3.equals("")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_3));
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            });
            // localad4 opens playstoreurl_4, matching the check_localad_4 flag that sets its
            // visibility and the suggestdata header it switches on.
            localad4.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_4.equals("")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_4));
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            });
            localad5.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_5.equals("")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_5));
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            });
            localad6.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_6.equals("")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_6));
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            });
            // trendad1 opens playstoreurl_7, with the same offset of six used for its visibility
            // flag, so panel, flag, icon, name and link all refer to slot 7.
            trendad1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_7.equals("")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_7));
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            });
            trendad2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_8.equals("")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_8));
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            });
            trendad3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_9.equals("")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_9));
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            });
            // trendad4 opens playstoreurl_10. A change to the slot mapping here must match the
            // check_localad_10 flag, icon10 and appname10 above.
            trendad4.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_10.equals("")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_10));
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            });
            trendad5.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_11.equals("")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_11));
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            });
            trendad6.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_12.equals("")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_12));
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            });
            // trendad7 opens playstoreurl_13, the first of the three slots shown under the
            // popularapps header.
            trendad7.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_13.equals("")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_13));
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            });
            trendad8.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_14.equals("")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_14));
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            });
            // trendad9 opens playstoreurl_15, the last slot. After this listener onCreate ends
            // with every panel configured, and no later lifecycle method refreshes the data.
            trendad9.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // As in every panel listener, slot 15 is read again here, so an update to
                    // record 0 made after onCreate changes where this tap leads, but not the name
                    // or icon already shown.
                    if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_15.equals("")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_15));
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }
}
