package com.dalralia.wallet.data.models

data class StakingInfo(
    val staked: String,
    val stakedFormatted: String,
    val pendingRewards: String,
    val pendingRewardsFormatted: String,
    val apy: Double,
    val hasAnyStake: Boolean,
    val hasAnyRewards: Boolean
)
