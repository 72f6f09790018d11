// Stand-in for the GroMore mediation SDK class RewardItem: the reward a video verifies.
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
