/*
 * Groups a nullable, mutable Bid list with an integer group and a seat string.
 */
package com.melrenia.rtb.model

data class Seatbid(var bid: MutableList<Bid>?, var group: Int?, var seat: String?)
