package rewardad

import youtubead.YouTubeAdViewModel

/** The reward screen's view model. */
class RewardViewModel : YouTubeAdViewModel()
