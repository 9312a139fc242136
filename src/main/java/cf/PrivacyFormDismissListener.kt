package cf

import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/** Dismissal of the privacy options form opened from settings: an error is only logged. */
class PrivacyFormDismissListener : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) Log.w("t2_downloader", "privacy form: " + formError.message)
    }
}
