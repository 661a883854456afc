package com.norvoria.motherandbaby.entity.lecture;

/**
 * 名家
 */

public class FamousCourseBus {
}
