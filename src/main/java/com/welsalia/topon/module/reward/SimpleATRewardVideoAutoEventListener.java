package com.welsalia.topon.module.reward;

import com.anythink.core.api.ATAdInfo;

/**
 * The reward video's events for RewardAdHelper, doing nothing; a page overrides the ones it needs.
 */
public class SimpleATRewardVideoAutoEventListener {

    /** The user earned the reward. */
    public void onReward(ATAdInfo atAdInfo) {
    }

    /** The video closed, after or without a reward. */
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
    }
}
