/*
 * Reads and writes the app's settings through one SharedPreferences file, fetched again from the
 * application context on each access rather than held in a field. Boolean lookups default to
 * false, so an unset purchase flag reads as not bought, and isVip ORs the lifetime, yearly and
 * monthly flags. The object also answers first-open, download-count and auto-download questions,
 * hands view model scopes to Java callers, and keeps a set of failed host prefixes.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import downloader.tk.TTApp
import kotlinx.coroutines.CoroutineScope

/**
 * The app's preferences, all in the `tt2_setting` file. VIP is any of the purchase flags
 * tk_life_time, tk_vip_year and tk_vip_month; the many VIP checks callers use each read one flag.
 */
object PrefsUtil {
    const val FILE = "tt2_setting"

    @JvmStatic
    fun getPrefs(context: Context): SharedPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /**
     * The getter calls getPrefs on every read, so TTApp.context must be set before the first use.
     */
    private val prefs: SharedPreferences
        get() = getPrefs(TTApp.context)

    @JvmStatic
    fun init() {
        // Evaluates the getter once and drops the result, so the file is opened before any real
        // read.
        prefs
    }

    @JvmStatic
    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /**
     * A stored null also falls back to def, so the result is never null.
     */
    @JvmStatic
    fun getString(key: String, def: String): String = prefs.getString(key, def) ?: def

    @JvmStatic
    fun isPurchased(key: String): Boolean = getBoolean(key)

    /**
     * The yearly aliases below read tk_vip_year and the monthly ones tk_vip_month; for example,
     * with only tk_vip_month true, isPremium and isVip are true but isSubscribed is false.
     */
    @JvmStatic fun isVipYearly(): Boolean = getBoolean("tk_vip_year")
    @JvmStatic fun isVipMonthly(): Boolean = getBoolean("tk_vip_month")
    @JvmStatic fun isSubscribed(): Boolean = isVipYearly()
    @JvmStatic fun hasSubscription(): Boolean = isVipYearly()
    @JvmStatic fun hasActiveSubscription(): Boolean = isVipYearly()
    @JvmStatic fun isSubscriptionActive(): Boolean = isVipYearly()
    @JvmStatic fun isYearUser(): Boolean = isVipYearly()
    @JvmStatic fun isPremium(): Boolean = isVipMonthly()
    @JvmStatic fun hasPremium(): Boolean = isVipMonthly()
    @JvmStatic fun hasPremiumAccess(): Boolean = isVipMonthly()
    @JvmStatic fun isInTrial(): Boolean = isVipMonthly()
    @JvmStatic fun isWeekUser(): Boolean = isVipMonthly()
    @JvmStatic fun isRestricted(): Boolean = isVipMonthly()

    @JvmStatic
    fun isVip(): Boolean = getBoolean("tk_life_time") || isVipYearly() || isVipMonthly()
    @JvmStatic fun isPro(): Boolean = isVip()
    @JvmStatic fun isVipActive(): Boolean = isVip()

    @JvmStatic
    fun getLanguage(): String = getString("language", "sys")

    @JvmStatic
    fun getDownloadCount(): Int = prefs.getInt("d_count", 0)

    /**
     * Zero when never stored; isGuideNeeded compares it with first_open_t_v160, so with both unset
     * the difference is 0 < 3000 and the guide counts as needed, while 1000000 against 1002500
     * (2500 apart) also counts.
     */
    @JvmStatic
    fun getFirstOpenTime(): Long = prefs.getLong("first_open_t", 0L)

    /** A user who first opened the app at this version (first_open_t and first_open_t_v160 agree). */
    @JvmStatic
    fun isGuideNeeded(): Boolean =
        kotlin.math.abs(prefs.getLong("first_open_t_v160", 0L) - getFirstOpenTime()) < 3000L

    /**
     * Only a stored 1 turns it on; the default 0 or any other value reads as off.
     */
    @JvmStatic
    fun isAutoDownloadEnabled(): Boolean = prefs.getInt("auto_download_res", 0) == 1

    /**
     * All four return the same viewModelScope, letting Java code reach the Kotlin extension
     * property.
     */
    @JvmStatic fun getScope(vm: ViewModel): CoroutineScope = vm.viewModelScope
    @JvmStatic fun getViewModelScope(vm: ViewModel): CoroutineScope = vm.viewModelScope
    @JvmStatic fun viewModelScope(vm: ViewModel): CoroutineScope = vm.viewModelScope
    @JvmStatic fun scopeOf(vm: ViewModel): CoroutineScope = vm.viewModelScope

    /** Stores a host prefix that failed, so that TkAwemeSource picks it no more (`tk_url_prefix`). */
    @JvmStatic
    fun saveFailedPrefix(host: String) {
        // Copies the stored set before adding, since the set getStringSet returns must not be
        // changed in place; a host already present leaves the set as it was.
        val failed = HashSet(prefs.getStringSet("tk_url_prefix", HashSet()) ?: HashSet())
        failed.add(host)
        prefs.edit().putStringSet("tk_url_prefix", failed).apply()
    }

    @JvmStatic
    fun reportFailedHost(host: String) = saveFailedPrefix(host)
}
