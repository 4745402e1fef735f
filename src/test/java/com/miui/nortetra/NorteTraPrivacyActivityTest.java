package com.miui.nortetra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The user agreement and the privacy notice, opened from the links of the setup screen. */
@RunWith(RobolectricTestRunner.class)
public class NorteTraPrivacyActivityTest {
    @Test
    public void eachLinkShowsItsPageFromTheAppsAssets() throws Exception {
        SetupTrainingActivity setup = Robolectric.buildActivity(SetupTrainingActivity.class).setup().get();
        TextView terms = setup.findViewById(R.id.user_privacy_and_policy);
        Spanned text = (Spanned) terms.getText();
        List<String> pages = new ArrayList<>();
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(terms);
            Intent intent = shadowOf(setup).getNextStartedActivity();
            NorteTraPrivacyActivity page = Robolectric.buildActivity(NorteTraPrivacyActivity.class, intent).setup().get();
            String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
            try (InputStream html = setup.getAssets().open(url.substring("file:///android_asset/".length()))) {
                pages.add(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)) + ": " + page.getTitle() + ", "
                        + url.substring(url.lastIndexOf('/') + 1) + ", " + (html.read() > 0));
            }
        }
        assertEquals(List.of("user agreement: User agreement, user_custom_policy.html, true",
                "privacy notice: Privacy notice, user_privacy_policy_phone.html, true"), pages);
    }
}
