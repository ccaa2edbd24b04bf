package rennonor.kidslearningalphabet;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Shows the bundled product page in a WebView.
 */
public class About_Activity extends Activity {

    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);

        // Find the WebView by its id
        webView = findViewById(R.id.webView1);

        WebSettings webSettings = webView.getSettings();

        // Hide the zoom controls and enable Javascript
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled (true);


        // Force links and redirects to open in the WebView instead of in a browser
        webView.setWebViewClient(new WebViewClient());

        // Load the bundled product page
        webView.loadUrl("file:///android_asset/product.html");

    }

    /**
     * Installing any WebViewClient keeps link navigation inside the app.
     */
    private class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The base handler returns false, so every URL keeps loading in this WebView.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
