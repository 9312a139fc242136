/*
 * Hashes a string with MD5 and returns the digest as lowercase hex.
 */
package com.melrenia.rtb.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Util {

    fun encode(str: String): String {
        try {
            val md5 = MessageDigest.getInstance("MD5")
            // Kotlin's toByteArray() encodes as UTF-8.
            val encryption = md5.digest(str.toByteArray())
            val strBuf = StringBuffer()
            for (i in encryption) {
                // Pads bytes below 0x10 with a leading zero, so byte 0x0A gives "0a" and the
                // result is always 32 characters.
                if (Integer.toHexString(0xFF and i.toInt()).length < 2) {
                    strBuf.append(0)
                }
                strBuf.append(Integer.toHexString(0xFF and i.toInt()))
            }
            return strBuf.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Reached only when MD5 is unavailable, giving an empty string.
        return ""
    }

}
