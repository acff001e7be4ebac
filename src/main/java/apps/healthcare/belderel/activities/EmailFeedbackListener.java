package apps.healthcare.belderel.activities;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import apps.healthcare.belderel.R;

/**
 * Opens an email chooser prefilled with the support address, a fixed subject and the version info
 * as the body.
 */
public final class EmailFeedbackListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment host;

    public EmailFeedbackListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.host = settingsFragment;
    }

    @Override
    public final void onPreferenceClick() {
        Context context = host.mStyledContext;
        String body = SettingsActivity.versionInfo;
        String recipient = "support@mail.example";
        String subject = "Query from android app";
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // set the type to 'email'
        emailIntent.setType("message/rfc822");
        String[] to = {recipient};
        emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
        // the mail subject
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        // The chooser title comes from a resource, so it follows the app's language.
        Intent chooser = Intent.createChooser(emailIntent, context.getString(R.string.choose_email_client));
// Note the Chooser below. If no applications match,
// Android displays a system message. So its always better to use a Chooser.
        context.startActivity(chooser);
    }
}
