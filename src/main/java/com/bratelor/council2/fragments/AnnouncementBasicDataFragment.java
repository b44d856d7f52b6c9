/*
 * Shows the body and lead text of one announcement, looked up in AppState by the id stored in the
 * arguments. bindView hands its views to the static populateContent. That method fills a WebView
 * from a server URL or inline HTML, and a TextView from the trimmed lead, hiding either one that
 * has nothing to show. The WebView is paused and resumed along with the fragment.
 */
package com.bratelor.council2.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.bratelor.common.fragment.BaseFragment;
import com.bratelor.council2.data.AppState;
import com.bratelor.council2.rest.model.AnnouncementDetail;

import hu.bratelor.vik_golyahet.R;

public class AnnouncementBasicDataFragment extends BaseFragment {

    @BindView(R.id.detail_basic_data_html)
    WebView webView;
    @BindView(R.id.detail_basic_data_text)
    TextView leadText;

    public static AnnouncementBasicDataFragment newInstance(int modelId) {
        final AnnouncementBasicDataFragment fragment = new AnnouncementBasicDataFragment();

        Bundle args = new Bundle();
        args.putInt("componentId", modelId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.string.title_announcement_detail;
    }

    @Override
    public int getItemType() {
        return R.layout.fragment_component_base_basic_data;
    }

    @Override
    public void bindView(View v) {
        populateContent(getContext(), getArguments().getInt("componentId"), webView, leadText);
    }

    public static void populateContent(Context ctx, int componentId, WebView webView, TextView leadText) {
        final AnnouncementDetail announcement = AppState.INSTANCE.getAnnouncement(componentId);

        // An unknown id leaves both views untouched.
        if (announcement != null) {
            final WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);

            // setMixedContentMode exists only from API 21; earlier versions keep the WebView's
            // default handling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            // A contentUrl wins over htmlContent. It is prefixed with "/" and put into the
            // base_url format string, so "news/5" becomes the argument "/news/5".
            if (announcement.contentUrl != null) {
                webView.loadUrl(ctx.getString(R.string.base_url, "/" + announcement.contentUrl));
            } else if (announcement.htmlContent != null) {
                webView.loadDataWithBaseURL(null, announcement.htmlContent, "text/html", "UTF-8", null);
            } else {
                webView.setVisibility(View.GONE);
            }

            String leadTextStr = null;
            if (announcement.lead != null) {
                leadTextStr = announcement.lead.trim();
            }
            // A lead that is null or only whitespace hides the view.
            if (leadTextStr == null || leadTextStr.isEmpty()) {
                leadText.setVisibility(View.GONE);
            } else {
                leadText.setText(leadTextStr);
            }
        }
    }

    @Override
    public void onResume() {
        // Pauses and resumes the WebView's own processing together with the fragment.
        webView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }
}
