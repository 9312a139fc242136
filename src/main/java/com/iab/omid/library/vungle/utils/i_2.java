/*
 * Passes JavaScript to a WebView through ScriptInjection, either as plain injection or, in the
 * overload, with a set of rules and a callback for the result.
 */
package com.iab.omid.library.vungle.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import webview.InjectionCallback;
import webview.ScriptInjection;

import java.util.Set;

public class i_2
{
    public void a(@NonNull WebView webView, @NonNull String str)
    {
        ScriptInjection.injectScript(webView, str);
    }

    public void a(@NonNull WebView webView, @NonNull String str, @NonNull Set<String> set, @NonNull InjectionCallback callback)
    {
        ScriptInjection.injectScriptWithRules(webView, str, set, callback);
    }
}
