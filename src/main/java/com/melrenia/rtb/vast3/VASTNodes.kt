package com.melrenia.rtb.vast3

import org.w3c.dom.Node

/**
 * The trimmed text (or CDATA) content of a VAST node, e.g. a Tracking or VASTAdTagURI URL; null
 * when it has none.
 */
internal fun getValue(node: Node?): String? =
    node?.textContent?.trim()?.takeIf { it.isNotEmpty() }
