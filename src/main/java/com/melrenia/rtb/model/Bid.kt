package com.melrenia.rtb.model

/** One bid: the markup (adm), the win notice URL, the price and the ad id. */
data class Bid(var adm: String?, var nurl: String?, var price: Double?, var adid: String?)
