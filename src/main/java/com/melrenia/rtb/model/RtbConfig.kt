/*
 * Config record of an endpoint, a server node and an integer sort_by, all nullable.
 */
package com.melrenia.rtb.model

data class RtbConfig(var endpoint: String?, var server_node: String?, var sort_by: Int?)
