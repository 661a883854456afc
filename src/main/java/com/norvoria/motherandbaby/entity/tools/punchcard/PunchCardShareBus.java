package com.norvoria.motherandbaby.entity.tools.punchcard;

/**
 * 分享打卡
 */
public class PunchCardShareBus {
}
