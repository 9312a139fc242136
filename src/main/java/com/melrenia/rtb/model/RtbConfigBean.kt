/*
 * Envelope carrying an integer code, a message and a nullable ConfigData payload.
 */
package com.melrenia.rtb.model

data class RtbConfigBean(var code: Int?, var data: ConfigData?, var message: String?)
