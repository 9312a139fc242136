/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as lowercase hex, or an empty
 * string if MD5 is unavailable.
 */
package com.melrenia.ads_library.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Util {

    fun encode(str: String) :String {
        var hashString = ""
        try {
            val digest = MessageDigest.getInstance("MD5")
            val builder = StringBuilder()
            for (b in digest.digest(str.toByteArray(Charsets.UTF_8))) {
                // Masking with 0xff maps a signed byte to 0–255, so -1 becomes "ff". Values below
                // 16, such as 10 giving "a", get a leading zero, so a successful hash is 32
                // characters.
                var hex = Integer.toHexString(b.toInt() and 0xff)
                if (hex.length < 2) {
                    hex = "0$hex"
                }
                builder.append(hex)
            }
            hashString = builder.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return hashString
    }
}
