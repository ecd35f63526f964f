/*
 * Hosts a WebView that shows the configured home page and hands this activity to page scripts as
 * the object android, so a script can request one picture or a comma-separated list of pictures to
 * download.
 */
package cn.garratec.toofunny;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        WebView web = findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        // Only methods marked @JavascriptInterface can be called from scripts; each call uses a
        // fresh DownFile with this activity.
        web.addJavascriptInterface(this, "android");
        web.loadUrl(getString(R.string.home_url));
    }

    @JavascriptInterface
    public void downSinglePicture(String single_url) {
        new DownFile().downSinglePicture(single_url,this);
    }

    @JavascriptInterface
    public void downAllPicture(String all_url) {
        new DownFile().downAllPicture(all_url,this);
    }
}
