package com.melrenia.rtb.event

/*** 激励事件
 */
data class RewardEvent (val rewardId: String //激励id
        )
