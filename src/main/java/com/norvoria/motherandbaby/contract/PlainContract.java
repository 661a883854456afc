package com.norvoria.motherandbaby.contract;

/**
 *@class PlainContract
 *@Description Plain contract
 */

public interface PlainContract {}
