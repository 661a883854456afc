package com.norvoria.motherandbaby.contract;

/**
 *描 述：空契约类
 */
public interface EmptyContract {
}
