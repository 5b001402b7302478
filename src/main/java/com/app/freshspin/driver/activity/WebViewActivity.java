/*
 * Shows the privacy, terms or about page in a WebView, chosen by the openfrom extra. getIntentData
 * sets the header and passes a string resource to sendUrl, which matches that text back against
 * the resources to choose an address. The web client shows a progress bar while followed links
 * load, and onDestroy releases the ButterKnife toolbar binding.
 */
package com.app.freshspin.driver.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.freshspin.driver.R;
import com.app.freshspin.driver.databinding.ActivityWebViewBinding;
import com.app.freshspin.driver.utils.Utility;

public class WebViewActivity extends AppCompatActivity {

    ActivityWebViewBinding binding;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        // The Unbinder is kept so that onDestroy can release the toolbar click binding.
        unbinder = ButterKnife.bind(this);

        getIntentData();
    }

    private void getIntentData(){
        // Extras must include openfrom: a null value makes the string switch throw, and an unknown
        // key leaves the page blank with no header set.
        if(getIntent().getExtras() != null){
            switch (getIntent().getStringExtra("openfrom")){
                case "privacy":
                    binding.tvWebViewActivityHeader.setText(R.string.privacy_policy);
                    // sendUrl receives the resource text, not an address, and compares it against
                    // the resources again to choose the page.
                    sendUrl(getString(R.string.privacy_policy));
                    break;
                case "terms":
                    binding.tvWebViewActivityHeader.setText(R.string.terms_condition);
                    sendUrl(getString(R.string.terms_condition));
                    break;
                case "aboutus":
                    binding.tvWebViewActivityHeader.setText(R.string.about_app);
                    sendUrl(getString(R.string.aboutus));
                    break;
            }
        }
    }


    @OnClick(R.id.img_WebViewActivity_Toolbar)
    public void back() {
        onBackPressed();
    }

    /**
     * Any title other than aboutus or terms_condition, ignoring case, loads the privacy address.
     * The settings and the client are applied before loadUrl so the first page uses them; offline,
     * only a snackbar is shown.
     */
    private void sendUrl(String pageTitle) {
        if (Utility.isInternetAvailable(this)) {
            binding.webviewWebViewActivity.getSettings().setLoadWithOverviewMode(true);
            binding.webviewWebViewActivity.getSettings().setJavaScriptEnabled(true);
            binding.webviewWebViewActivity.setWebViewClient(new myWebClient());
            String url;
            if(pageTitle.equalsIgnoreCase(getString(R.string.aboutus))){
                url = "https://app-host.example/ws/v3/apid/about_us";
            }else if(pageTitle.equalsIgnoreCase(getString(R.string.terms_condition))){
                url = "https://app-host.example/ws/v3/apid/term_and_conditions";
            }else{
                url = "https://app-host.example/ws/v3/apid/privacy_policy";
            }

            binding.webviewWebViewActivity.loadUrl(url);
            binding.webviewWebViewActivity.getSettings().setSupportZoom(true);
        } else {
            Utility.snackBarShow(this,getString(R.string.noNetwrok));
        }
    }
    private class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The first loadUrl does not pass through here, so only followed links show the bar.
            // Returning true after loading keeps navigation inside this WebView.
            binding.pgbWebViewActivity.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the bar after every finished page, including the first one.
            binding.pgbWebViewActivity.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the toolbar click listener set up by ButterKnife.bind.
        unbinder.unbind();
    }
}
