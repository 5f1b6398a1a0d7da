package com.zenrinex.voddwnd.Activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.AppUtils;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.File;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The body shared by the Likee, Instagram, Twitter and TikTok screens, in the style of their
 * siblings (VM_MojActivity, VM_FacebookActivity): the link comes from the "CopyIntent" extra or,
 * when that is "", from the clipboard, and only when it carries the screen's marker. The download
 * button checks the field (empty: enter_url; not a URL or without the marker: enter_valid_url),
 * fetches the page, takes the video link from its window.data video_url or its og:video meta and
 * saves the video into the screen's folder through AppUtils.downloadFile, which says
 * download_complete. Back starts the main screen, as the siblings do.
 */
public abstract class VM_LinkDownloaderActivity extends AppCompatActivity {
    /**
     * Needs at least one literal space after "window.data", and "." does not cross line breaks, so
     * the object must sit on one line. The lazy ".+?" ends at the first "});".
     */
    static final Pattern WINDOW_DATA = Pattern.compile("window\\.data \\s*=\\s*(\\{.+?\\});");

    private final int layout;
    private final String marker;
    private final String directory;
    private final boolean windowData;
    EditText etText;

    /**
     * Subclasses pass their layout, the text a link must contain, the target folder, and which
     * extraction videoUrl uses.
     */
    VM_LinkDownloaderActivity(int layout, String marker, String directory, boolean windowData) {
        this.layout = layout;
        this.marker = marker;
        this.directory = directory;
        this.windowData = windowData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        // Runs before any button is wired, so the folder step is done before a download can start.
        AppUtils.prepareDownloadFolder();
        etText = findViewById(R.id.et_text);
        ((ImageView) findViewById(R.id.imBack)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_paste)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                pasteLink();
            }
        });
        ((TextView) findViewById(R.id.login_btn1)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                downloadLink();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the screen, so text the user typed is replaced by the extra
        // or the clipboard.
        pasteLink();
    }

    @Override
    public void onBackPressed() {
        // Starts the main screen without finish(), so this activity stays in the back stack.
        startActivity(new Intent(this, VM_MainActivity.class));
    }

    void pasteLink() {
        // Cleared first so text without the marker leaves the field empty rather than keeping an
        // older link.
        etText.setText("");
        String text = getIntent().getStringExtra("CopyIntent");
        // The intent is never changed here, so a non-empty "CopyIntent" wins on every resume. The
        // clipboard is read only when the extra is missing or "".
        if (text == null || text.equals("")) {
            ClipboardManager clipBoard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipBoard.getPrimaryClip();
            CharSequence item = clip == null ? null : clip.getItemAt(0).getText();
            text = item == null ? "" : item.toString();
        }
        // This is a substring match anywhere in the text, so the marker may sit in the host or in
        // the path.
        if (text.contains(marker)) {
            etText.setText(text);
        }
    }

    void downloadLink() {
        String url = etText.getText().toString();
        // Empty is tested first so it gets enter_url. WEB_URL must match the whole text, so extra
        // words around a link make it invalid.
        if (url.equals("")) {
            AppUtils.showToast(this, getString(R.string.enter_url));
        } else if (!Patterns.WEB_URL.matcher(url).matches() || !url.contains(marker)) {
            AppUtils.showToast(this, getString(R.string.enter_valid_url));
        } else {
            // onPostExecute hides this dialog on both success and failure.
            AppUtils.showProgressDialog(this);
            new PageTask().execute(url);
        }
    }

    /** The video link of the page: window.data's video_url, or the last og:video meta's content. */
    String videoUrl(Document doc) throws Exception {
        // With several window.data matches the last one wins, since the loop keeps overwriting
        // data. A missing video_url key throws, and PageTask turns that into null.
        if (windowData) {
            String data = null;
            Matcher m = WINDOW_DATA.matcher(doc.toString());
            while (m.find()) {
                data = m.group(1);
            }
            return data == null ? null : new JSONObject(data).getString("video_url");
        }
        // Takes the last og:video meta; with none the result is null.
        Element meta = doc.select("meta[property=\"og:video\"]").last();
        return meta == null ? null : meta.attr("content");
    }

    static String fileName(String url) {
        try {
            String name = new File(new URL(url).getPath()).getName();
            return name.equals("") ? System.currentTimeMillis() + ".mp4" : name;
        } catch (Exception e) {
            return System.currentTimeMillis() + ".mp4";
        }
    }

    class PageTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... urls) {
            try {
                // The fetch and parse run off the main thread; any failure, network or JSON, comes
                // back as null.
                return videoUrl(Jsoup.connect(urls[0]).get());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String video) {
            AppUtils.hideProgressDialog(VM_LinkDownloaderActivity.this);
            // jsoup's attr gives "" when content is absent, so "" counts as a failure just like
            // null.
            if (video == null || video.equals("")) {
                AppUtils.showToast(VM_LinkDownloaderActivity.this, getString(R.string.error_occurred));
                return;
            }
            AppUtils.downloadFile(video, directory, VM_LinkDownloaderActivity.this, fileName(video));
            // Cleared only after the download is handed over, so a failed page keeps the link for
            // another try.
            etText.setText("");
        }
    }
}
