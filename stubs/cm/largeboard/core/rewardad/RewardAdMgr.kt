// Ad service stand-in: the reward-ad manager the factory registers; no ad is ever available.
package cm.largeboard.core.rewardad

import app.core2.rewardad.RewardAdManager

class RewardAdMgr : RewardAdManager
