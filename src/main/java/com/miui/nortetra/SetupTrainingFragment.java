/*
 * Builds the setup screen that shows the ready title and summary, plus a user-agreement line whose
 * two link phrases open the privacy page. onCreateView inflates the layout and calls initViews.
 * initViews writes into the host activity's header views and sets the agreement text.
 * buildAgreementText formats the full sentence, finds each link phrase and attaches a
 * ClickableTextSpan. Each span's callback passes a type string to
 * NorteTraPrivacyActivity.startPrivacyPage.
 */
package com.miui.nortetra;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.audio.ClickableTextSpan;

import logging.Logger2;

public class SetupTrainingFragment extends Fragment {
    private static final String TAG = "SetupTrainingFragment";

    /**
     * Static so other screens can reuse it. It fills R.string.title_format with five resource
     * strings in a fixed order, so the format string must take five arguments in that order.
     */
    public static SpannableStringBuilder buildAgreementText(
            final Context context) {
        Resources res = context.getResources();
        String agreementClickableTitle = res
                .getString(R.string.user_agreement_link);
        String privacyClickableTitle = res
                .getString(R.string.user_privacy_policy_title);
        String agreeTitle = res.getString(R.string.agree);
        String cancelTitle = res.getString(R.string.cancel);
        String clickTearm = res.getString(R.string.user_agree_and_privacy_policy);
        String fullText = res.getString(R.string.title_format, agreeTitle, cancelTitle,
                clickTearm, agreementClickableTitle, privacyClickableTitle);

        SpannableStringBuilder sb = new SpannableStringBuilder(fullText);
        ClickableTextSpan.ClickCallback openUserAgreementClickCallback = () -> openUserAgreement(context);
        int linkColor = context.getResources().getColor(R.color.color_clickable_text);
        // indexOf marks the first match, so a link phrase that also appears earlier in the text is
        // underlined there. For example, a title of length 14 found at index 30 gets a span over
        // 30 to 44. If the title is missing, start is -1 and the span is skipped.
        int agreementClickableStart = fullText.indexOf(agreementClickableTitle);
        int agreementClickableEnd = agreementClickableStart + agreementClickableTitle.length();
        if ((agreementClickableStart != -1) && (agreementClickableEnd <= fullText.length())) {
            sb.setSpan(new ClickableTextSpan(openUserAgreementClickCallback, true,
                            linkColor),
                    agreementClickableStart, agreementClickableEnd,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // The privacy span is found and bounded the same way, on its own, so either link can be
        // present without the other.
        ClickableTextSpan.ClickCallback openPrivacyPolicyClickCallback = () -> openPrivacyPolicy(context);
        int privacyClickableStart = fullText.indexOf(privacyClickableTitle);
        int privacyClickableEnd = privacyClickableStart + privacyClickableTitle.length();
        if ((privacyClickableStart != -1) && (privacyClickableEnd <= fullText.length())) {
            sb.setSpan(new ClickableTextSpan(openPrivacyPolicyClickCallback, true,
                            linkColor),
                    privacyClickableStart, privacyClickableEnd,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return sb;
    }

    /**
     * The title and summary are looked up on the activity, not the fragment view, so the host
     * layout must contain guide_title and guide_summary. getActivity is non-null here because this
     * only runs from onCreateView.
     */
    private void initViews(View view) {
        TextView titleTextView = getActivity().findViewById(R.id.guide_title);
        TextView summaryTextView = getActivity().findViewById(R.id.guide_summary);
        summaryTextView.setText(getActivity().getResources().getString(R.string.setup_guide_ready_sub_title));
        titleTextView.setText(getActivity().getResources().getString(R.string.setup_guide_ready_title));
        titleTextView.setVisibility(View.VISIBLE);
        TextView mTextPrivacyPolicy = (TextView) view
                .findViewById(R.id.user_privacy_and_policy);
        // Without LinkMovementMethod, taps never reach the ClickableTextSpans and the links do
        // nothing.
        mTextPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        mTextPrivacyPolicy.setText(buildAgreementText(getActivity()));
    }

    private static void openUserAgreement(Context context) {
        // The type string must match the literal that NorteTraPrivacyActivity compares against
        // when it picks the page.
        NorteTraPrivacyActivity.startPrivacyPage(context, "type_user_agreement");
    }

    private static void openPrivacyPolicy(Context context) {
        NorteTraPrivacyActivity.startPrivacyPage(context, "type_privacy_policy");
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment SetupTrainingFragment.
     */
    public static SetupTrainingFragment newInstance() {
        Logger2.debug(TAG,"SetupTrainingFragment  newInstance");
        return new SetupTrainingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Logger2.debug(TAG,"SetupTrainingFragment  onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(com.miui.nortetra.R.layout.fragment_setup_training, container, false);
        initViews(view);
        return view;
    }
}
