// Stand-in for AdColony's reward.
package com.adcolony.sdk;

public class AdColonyReward {
}
